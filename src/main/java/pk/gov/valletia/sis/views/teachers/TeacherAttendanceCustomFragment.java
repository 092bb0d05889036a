/*
 * Lists the teachers that DbHelper.getTeachers returns, as rows of name, designation and personal
 * number. loadItems empties and refills the items list, which is the same list that getItems
 * returns and that createAdapter hands to its adapter. The adapter's bindData writes text into
 * cells 1 to 3 and then calls bindCommon for the rest of the row.
 */
package pk.gov.valletia.sis.views.teachers;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school's teachers as the sync stored them, for the staff screen's attendance list: name,
 * designation and personal number.
 */
public class TeacherAttendanceCustomFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.teacher_attendance_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Name", "Designation", "Personal No"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Clearing first makes a reload replace the rows instead of appending a second copy,
        // because the adapter keeps the same list object.
        items.clear();
        items.addAll(DbHelper.getInstance().getTeachers());
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                Teacher teacher = (Teacher) item;
                String designation = AppUtil.getValue(teacher.getDesignation_name());
                // An empty designation name falls back to the designation field, so a teacher with
                // designation name "" and designation "SST" shows "SST".
                String[] texts = {"", AppUtil.getValue(teacher.getPerson_name()),
                        designation.isEmpty() ? AppUtil.getValue(teacher.getDesignation()) : designation,
                        AppUtil.getValue(teacher.getPersonal_no())};
                // Starting at 1 leaves cell 0, under the "#" title, untouched here. The bound on
                // cells.length means a row with only three cells drops the personal number instead
                // of throwing.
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
