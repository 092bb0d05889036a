/*
 * Lists non-teaching staff from the local database. loadItems refills the inherited items list
 * with the stored support staff, and the adapter from createAdapter writes each SupportStaff into
 * the name, designation, grade and CNIC cells. No tap handling is defined here.
 */
package nonteaching;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.SupportStaff;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school's non-teaching staff as the sync stored them: name, designation, grade and CNIC.
 */
public class NonTeachingStaffFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.non_teaching_staff_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Name", "Designation", "Grade", "CNIC"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        // Clearing first keeps a reload from listing the same staff twice.
        items.addAll(DbHelper.getInstance().getSupportStaff());
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                SupportStaff staff = (SupportStaff) item;
                String designation = AppUtil.getValue(staff.getDesignation_name());
                String grade = AppUtil.getValue(staff.getGrade_name());
                // Each name field falls back to its plain field when empty. Example: with an empty
                // designation name, the value of getDesignation is shown instead. The first text
                // stays empty because the loop below starts at 1.
                String[] texts = {"", AppUtil.getValue(staff.getPerson_name()),
                        designation.isEmpty() ? AppUtil.getValue(staff.getDesignation()) : designation,
                        grade.isEmpty() ? AppUtil.getValue(staff.getGrade()) : grade,
                        AppUtil.getValue(staff.getCnic())};
                // Both bounds stop at the shorter of texts and cells, and null cells are skipped,
                // so a holder with fewer cells drops the trailing columns.
                for (int i = 1; i < texts.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(texts[i]);
                    }
                }
                bindCommon(holder, position);
            }
        };
    }
}
