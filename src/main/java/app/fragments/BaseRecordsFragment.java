package app.fragments;
public class BaseRecordsFragment extends BaseListFragment {
}
