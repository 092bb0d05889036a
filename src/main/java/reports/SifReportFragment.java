/*
 * loadItems builds the report as {item, value} string pairs, in order. It adds the name and code
 * lines only for the user's own school, then the fifteen SchoolInfo lines when the database holds
 * a record, then three counts. The adapter writes each pair into the first two cells and styles
 * the row with styleRow.
 */
package reports;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school information form as a report: the school's stored information, one line for each
 * item, followed by the counts of its enrolled students, teachers and non-teaching staff. The
 * school is the one the school screen was opened for, or the user's school.
 */
public class SifReportFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.sif_report_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"Item", "Value"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        // Missing arguments and a school id of 0 are treated the same way: both fall back to the
        // "schools" preference.
        int schoolId = getArguments() == null ? 0 : getArguments().getInt(Constants.EXTRA_SCHOOL_ID, 0);
        if (schoolId == 0) {
            schoolId = AppPreferences.getInt("schools", 0);
        }
        DbHelper dbHelper = DbHelper.getInstance();

        // The name and EMIS code are read from preferences, which hold the user's school, so for
        // any other school these two lines are left out.
        if (schoolId == AppPreferences.getInt("schools", 0)) {
            addLine("School", AppPreferences.getString("school_name", ""));
            addLine("EMIS Code", AppPreferences.getString(Constants.KEY_SCHOOL_CODE, ""));
        }
        SchoolInfo info = dbHelper.getSchoolInfoById(String.valueOf(schoolId));
        // Without a stored record, the report has only the counts, plus the name and code lines
        // when this is the user's school.
        if (info != null) {
            addLine("Shift", info.getS_shift());
            addLine("Medium", info.getS_medium());
            addLine("Condition", info.getS_condition());
            addLine("Area", info.getS_area());
            addLine("Official Type", info.getS_official_school_type());
            addLine("Current Type", info.getS_current_school_type());
            addLine("Kind", info.getS_kind());
            addLine("Address", info.getS_permanent_address());
            addLine("Phone", info.getS_phone_no());
            addLine("Email", info.getS_email());
            addLine("Build Year", info.getS_build_year());
            addLine("UC No", info.getS_uc_no());
            addLine("NA", info.getS_na());
            addLine("PP", info.getS_pp());
            addLine("Council Members", info.getS_council_members_total());
        }

        int enrolled = 0;
        // Only students with the COMPLETED status are counted; every other status is skipped. For
        // example, ten students of which seven are COMPLETED give "7".
        for (Object student : dbHelper.getStudents(null)) {
            if (((ClassStudent) student).getStatusType() == Constants.StatusType.COMPLETED) {
                enrolled++;
            }
        }
        addLine("Enrolled Students", String.valueOf(enrolled));
        // The staff counts are the sizes of the whole lists that DbHelper returns.
        addLine("Teachers", String.valueOf(dbHelper.getTeachers().size()));
        addLine("Non-teaching Staff", String.valueOf(dbHelper.getSupportStaff().size()));
    }

    /**
     * Each call adds a row whatever the value is, so a school record always yields its fifteen
     * lines.
     */
    private void addLine(String item, String value) {
        items.add(new String[]{item, AppUtil.getValue(value)});
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                String[] line = (String[]) item;
                // The loop starts at 0 because this table has no serial column, unlike the staff
                // lists that skip cell 0.
                for (int i = 0; i < line.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(line[i]);
                    }
                }
                styleRow(holder, position);
            }
        };
    }
}
