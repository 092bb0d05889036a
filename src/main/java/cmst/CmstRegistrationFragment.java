/*
 * Shows eligible students in a list and opens one for editing. loadItems refills the inherited
 * items list from the local database, and the adapter built in createAdapter draws each
 * ClassStudent into the column cells. onItemClick gets the tapped student from that adapter and
 * hands it to the student screen.
 */
package cmst;

import android.content.Intent;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;

/**
 * The enrolled students who may sit the Central Model School test: the boys of class ids 7 to 11,
 * the classes whose student screen offers the CMST registration. Tapping a student opens that
 * screen, where the registration is sent.
 */
public class CmstRegistrationFragment extends BaseRecordsFragment {

    /**
     * These three values are passed unchanged to the database query, which selects the eligible
     * students.
     */
    private static final String ELIGIBLE_GENDER = "Male";
    private static final int FIRST_ELIGIBLE_CLASS_ID = 7;
    private static final int LAST_ELIGIBLE_CLASS_ID = 11;

    @Override
    public String getScreenTitle() {
        return getString(R.string.cmst_registration_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Name", "Class", "Enrollment No"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Clearing first keeps a reload from listing the same students twice.
        items.clear();
        items.addAll(DbHelper.getInstance().getEnrolledStudents(ELIGIBLE_GENDER,
                FIRST_ELIGIBLE_CLASS_ID, LAST_ELIGIBLE_CLASS_ID));
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                ClassStudent student = (ClassStudent) item;
                String className = AppUtil.getValue(student.getClass_name());
                String section = AppUtil.getValue(student.getClass_section());
                // The first text is left empty and the loop starts at index 1, so this method
                // never writes the "#" cell. Example: class "8" with section "B" shows "8 B", and
                // with no section just "8".
                String[] texts = {"", AppUtil.getValue(student.getStudentName()),
                        section.isEmpty() ? className : className + " " + section,
                        AppUtil.getValue(student.getEnrollmentNumber())};
                // Both bounds stop at the shorter of texts and cells, and null cells are skipped.
                for (int i = 1; i < texts.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(texts[i]);
                    }
                }
                bindCommon(holder, position);
            }
        };
    }

    @Override
    public void onItemClick(int position) {
        ClassStudent student = (ClassStudent) adapter.getItem(position);
        // A null item ends the tap without opening a screen.
        if (student == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), EnrollStudentActivity.class);
        // The student screen opens in edit mode on the tapped record, where the registration is
        // sent.
        intent.putExtra(Constants.EXTRA_IS_EDIT_MODE, true);
        intent.putExtra(Constants.EXTRA_STUDENT, student);
        startActivity(intent);
    }
}
