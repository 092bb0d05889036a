package app.promotion;

import app.fragments.BaseRecordsFragment;

/**
 * The summary screen's fallback: a list with no rows, which shows only the empty-list text.
 */
public class EmptySummaryFragment extends BaseRecordsFragment {
}
