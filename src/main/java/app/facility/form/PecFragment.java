/*
 * Shows the stored PEC summaries of one school. loadItems works out the school id and asks
 * DbHelper for that school's summaries, and the adapter casts each row to PECSummary and writes
 * five of its fields into cells 0 to 4.
 */
package app.facility.form;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.PECSummary;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school's PEC examination results from the stored summaries: for each year and class the
 * students examined, the pass percentage and the average marks. The school is the one the school
 * screen was opened for, or the user's school.
 */
public class PecFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.pec_results_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"Year", "Class", "Students", "Pass %", "Average Marks"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        // With no arguments, or no EXTRA_SCHOOL_ID in them, the id starts as 0.
        int schoolId = getArguments() == null ? 0 : getArguments().getInt(Constants.EXTRA_SCHOOL_ID, 0);
        // An id of 0 means none was given, so the id comes from the "schools" preference. With no
        // id in the arguments and a preference of 57, the query gets "57"; if the preference is
        // also missing, it gets "0".
        if (schoolId == 0) {
            schoolId = AppPreferences.getInt("schools", 0);
        }
        items.addAll(DbHelper.getInstance().getSchoolPecSummaries(String.valueOf(schoolId)));
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                PECSummary summary = (PECSummary) item;
                // Each entry lines up with the column title at the same index, from Year through
                // Average Marks.
                String[] texts = {AppUtil.getValue(summary.getYear()), AppUtil.getValue(summary.getClass_name()),
                        AppUtil.getValue(summary.getTotal_students()), AppUtil.getValue(summary.getPass_percentage()),
                        AppUtil.getValue(summary.getAverage_marks())};
                // There is no "#" column, so the loop starts at 0 and every title gets a value.
                // The row is then styled with styleRow rather than bindCommon.
                for (int i = 0; i < texts.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(texts[i]);
                    }
                }
                styleRow(holder, position);
            }
        };
    }
}
