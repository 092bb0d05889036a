/*
 * Shows the stored student edit requests in five columns. loadItems replaces the list with
 * DbHelper's rows, and the adapter writes the student name, class with section, reason and status
 * into each row.
 */
package app.promotion;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.StudentEditRequest;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The students' edit requests that the summary screen fetched and stored before showing this
 * list: the student, the class, the reason given and the request's status.
 */
public class StipendFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.student_edit_requests_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Student", "Class", "Reason", "Status"};
    }

    @Override
    public ArrayList getItems() {
        // The same list that loadItems fills and the adapter shows.
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        items.addAll(DbHelper.getInstance().getStudentEditRequests());
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                // The list must hold only StudentEditRequest objects, or this cast throws.
                StudentEditRequest request = (StudentEditRequest) item;
                String className = AppUtil.getValue(request.getClass_name());
                String section = AppUtil.getValue(request.getSection_name());
                // Class and section are joined with a space: class "5" and section "A" show "5 A";
                // an empty section shows just "5".
                String[] texts = {"", AppUtil.getValue(request.getStudent_name_old()),
                        section.isEmpty() ? className : className + " " + section,
                        AppUtil.getValue(request.getReason()), AppUtil.getValue(request.getStatus())};
                // Index 0 is skipped, so the first column is not written here; the bound also
                // stops early when a row has fewer cells than texts.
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
