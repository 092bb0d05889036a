/*
 * Fills student rows from ClassStudent items: the name, fatherOrGuardian's choice of name, a
 * session year taken from a date string, and the enrolment status in the fifth cell, after which
 * bindCommon finishes the row. The session year is the first four-digit run in the promotion date,
 * or in the class admission date when the promotion date is empty. statusText maps the status enum
 * to a label string. fatherOrGuardian is package-visible and static, so other code in the package
 * can reuse the same fallback.
 */
package app.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for the students of a class section: serial number, name, father or guardian,
 * session year and enrolment status.
 */
public class ClassStudentAdapter extends BaseListAdapter {
    /**
     * Matches the first run of four consecutive digits anywhere in the string, whatever the date
     * layout.
     */
    private static final Pattern YEAR = Pattern.compile("\\d{4}");

    private Activity activity;

    public ClassStudentAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                               ArrayList items, Constants.ListStyle listStyle,
                               IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    /**
     * The father's name, or the guardian's when no father's name is stored.
     */
    static String fatherOrGuardian(ClassStudent student) {
        // Empty father names fall back to the guardian name, which may also be empty.
        String father = AppUtil.getValue(student.getFather_name());
        return father.isEmpty() ? AppUtil.getValue(student.getGuardianName()) : father;
    }

    /**
     * The year the student came into the class: that of the promotion date, or of the class
     * admission date for a student never promoted.
     */
    private String sessionYear(ClassStudent student) {
        String date = AppUtil.getValue(student.getS_promotion_date());
        if (date.isEmpty()) {
            date = AppUtil.getValue(student.getS_class_admission_date());
        }
        // For example, "2021-04-01" and "01/04/2021" both give "2021", while "12345" gives "1234".
        // A date with no four-digit run is returned unchanged, including "".
        Matcher year = YEAR.matcher(date);
        return year.find() ? year.group() : date;
    }

    private String statusText(Constants.StatusType statusType) {
        // No status gives an empty cell.
        if (statusType == null) {
            return "";
        }
        switch (statusType) {
            case REJECTED:
                return activity.getString(R.string.rejected);
            case PENDING:
                return activity.getString(R.string.pending);
            // Any status other than REJECTED and PENDING is shown as enrolled.
            default:
                return activity.getString(R.string.student_status_enrolled);
        }
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_class_student, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // AeoViewHolder is needed because bindData casts to it to reach tertiaryText and cells.
        return new BaseListAdapter.AeoViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        BaseListAdapter.AeoViewHolder studentHolder = (BaseListAdapter.AeoViewHolder) holder;
        ClassStudent student = (ClassStudent) object;
        studentHolder.primaryText.setText(AppUtil.getValue(student.getStudentName()));
        studentHolder.secondaryText.setText(fatherOrGuardian(student));
        studentHolder.tertiaryText.setText(sessionYear(student));
        // cells[4] is the fifth cell, after serial, name, guardian and year, so the layout must
        // provide at least five cells or this index fails.
        studentHolder.cells[4].setText(statusText(student.getStatusType()));
        // The name columns are left-aligned; the other cells keep the alignment set by the layout
        // or by bindCommon.
        studentHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        studentHolder.secondaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);
    }
}
