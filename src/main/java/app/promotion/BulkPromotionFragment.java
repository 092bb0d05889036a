package app.promotion;

import app.attendance.summary.AttendanceSummaryFragment;
import pk.gov.valletia.sis.R;

/**
 * The class sections with their enrolled and rejected counts, for promoting a section's students
 * together. The summary screen passes BULK_STUDENT_PROMOTION as the screen type, which the
 * attendance summary takes as its list mode; tapping a section opens its students in that mode.
 */
public class BulkPromotionFragment extends AttendanceSummaryFragment {

    @Override
    public String getTitle() {
        return getString(R.string.bulk_promotion_title);
    }
}
