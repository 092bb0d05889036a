/*
 * onCreateView inflates the layout, reads the arguments, binds the views and, when no date is
 * stored, stores today's date in the shared KEY_ATTENDING_DATE preference. onViewCreated then sets
 * the title and header row and calls reloadData. Subclasses supply getTitle, getTableHeaders,
 * loadData and getSummaryList. The base versions give an empty title, no headers, no loading and
 * an empty list, which shows the empty text. Because the date is a preference, a date picked here
 * is the one that other readers of that key see.
 */
package summaries;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.adapters.BaseListAdapter;
import app.base.BaseFragment;
import app.display.ScreenMetrics;
import app.ui.ColumnHeaderBuilder;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Summary;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;

/**
 * A table of per-class counts for the attendance date kept under KEY_ATTENDING_DATE: with three
 * columns the class with its rejected and enrolled counts, otherwise a serial number, the class
 * and its absent, present and total counts. The date is shown above the table, and tapping it
 * opens {@link #showDatePicker()}.
 *
 * The screen loads its rows through {@link #reloadData()}, which calls {@link #loadData()} to
 * fill the list and then {@link #onDataLoaded()} to show it.
 */
public class BaseSummaryFragment extends BaseFragment {

    protected View contentView;
    protected TextView dateTextView;
    protected HelveticaButton syncButton;
    protected HelveticaButton absentButton;
    protected HelveticaButton enrolledButton;
    protected HelveticaButton rejectedButton;
    /**
     * This is null until the first setSummaryData call creates it; later calls reuse it with new
     * items.
     */
    protected BaseListAdapter adapter;
    /**
     * This mode stays the default unless readArguments finds a mode key or a screen type that maps
     * to a mode.
     */
    protected Constants.ListMode listMode = Constants.ListMode.ATTENDANCE_SUMMARY;
    /**
     * This is null when the arguments carry no KEY_SCHOOL_DTO.
     */
    protected Serializable school;
    /**
     * Attendance can be changed only for today's date.
     */
    protected boolean editable = true;

    private TextView titleView;
    private LinearLayout columnsView;
    private RecyclerView recyclerView;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.base_summary_fragment, container, false);
        // The arguments are read before any data loads, so the adapter sees the final listMode.
        readArguments(getArguments());

        titleView = (TextView) contentView.findViewById(R.id.base_title);
        dateTextView = (TextView) contentView.findViewById(R.id.base_date);
        syncButton = (HelveticaButton) contentView.findViewById(R.id.base_sync);
        absentButton = (HelveticaButton) contentView.findViewById(R.id.base_absent_pdf);
        enrolledButton = (HelveticaButton) contentView.findViewById(R.id.base_enrolled_pdf);
        rejectedButton = (HelveticaButton) contentView.findViewById(R.id.base_rejected_pdf);
        columnsView = (LinearLayout) contentView.findViewById(R.id.base_columns);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        emptyView = (TextView) contentView.findViewById(R.id.base_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Storing today's date here gives both the date label and the first reloadData a date to
        // work from.
        if (AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "").isEmpty()) {
            AppPreferences.putString(Constants.KEY_ATTENDING_DATE, AppUtil.getTodaysMonthFormat());
        }
        dateTextView.setText(AppPreferences.getString(Constants.KEY_ATTENDING_DATE, ""));
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(getTitle());
        // With null headers no header row is built, and columnsView keeps its inflated content.
        String[] headers = getTableHeaders();
        if (headers != null) {
            columnsView.removeAllViews();
            new ColumnHeaderBuilder().addHeaderRow(columnsView, getColumnLayoutParams(), getActivity(), headers);
        }
        // The data is loaded last because setSummaryData needs the recycler and empty views bound
        // above.
        reloadData();
    }

    /**
     * The list mode is a ListMode ordinal under KEY_LIST_MODE, or the screen type under
     * SCREEN_TYPE, taken as the list mode of the same name.
     */
    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        if (args.containsKey(Constants.KEY_LIST_MODE)) {
            int ordinal = args.getInt(Constants.KEY_LIST_MODE, -1);
            // A missing key reads as -1, so it fails this range check, as does an out-of-range
            // ordinal; either way the default mode stays.
            if (ordinal >= 0 && ordinal < Constants.ListMode.values().length) {
                listMode = Constants.ListMode.values()[ordinal];
            }
        } else if (args.containsKey(Constants.SCREEN_TYPE)) {
            int ordinal = args.getInt(Constants.SCREEN_TYPE, -1);
            if (ordinal >= 0 && ordinal < Constants.ListStyle.values().length) {
                String name = Constants.ListStyle.values()[ordinal].name();
                // The mode is matched by name, so a screen type with no ListMode of the same name
                // leaves the default in place.
                for (Constants.ListMode mode : Constants.ListMode.values()) {
                    if (mode.name().equals(name)) {
                        listMode = mode;
                    }
                }
            }
        }
        // The school is read whichever way the mode was chosen.
        school = args.getSerializable(Constants.KEY_SCHOOL_DTO);
    }

    /**
     * Loads the rows for the current date and shows them.
     */
    public void reloadData() {
        String date = AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "");
        // Any date other than today, such as yesterday's, makes the screen read-only until today
        // is picked again.
        editable = date.isEmpty() || AppUtil.isEqualToday(date);
        loadData();
        onDataLoaded();
    }

    protected void loadData() {
    }

    public void onDataLoaded() {
        // The base class shows whatever getSummaryList returns, so a subclass only needs to fill
        // data in loadData and return it here.
        setSummaryData(getSummaryList());
    }

    public ArrayList getSummaryList() {
        return new ArrayList();
    }

    /**
     * Shows list in the table, or the empty text when it has no rows.
     */
    public void setSummaryData(ArrayList list) {
        // A detached fragment has no activity for the adapter, so the update is skipped.
        if (getActivity() == null) {
            return;
        }
        // A null list is shown as an empty table.
        ArrayList rows = list == null ? new ArrayList() : list;
        if (adapter == null) {
            adapter = new SummaryRowsAdapter(this, rows);
            recyclerView.setAdapter(adapter);
        } else {
            // The adapter is reused, so its items are swapped and it is told to redraw.
            adapter.setItems(rows);
            adapter.notifyDataSetChanged();
        }
        boolean empty = rows.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public String getTitle() {
        return "";
    }

    public String[] getTableHeaders() {
        return null;
    }

    /**
     * Columns of equal width across the screen, one for each table header.
     */
    public LinearLayout.LayoutParams[] getColumnLayoutParams() {
        String[] headers = getTableHeaders();
        // With null or empty headers the table gets a single full-width column. For example, 5
        // headers on a screen 1080 px wide give columns 216 px wide and 108 px tall.
        int columns = headers == null || headers.length == 0 ? 1 : headers.length;
        LinearLayout.LayoutParams[] params = new LinearLayout.LayoutParams[columns];
        for (int i = 0; i < columns; i++) {
            params[i] = new LinearLayout.LayoutParams(ScreenMetrics.screenWidth / columns,
                    (int) (ScreenMetrics.screenWidth * 0.1));
        }
        return params;
    }

    /**
     * Lets the user pick another attendance date and shows the counts for it.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The stored date is parsed with "dd-MMM-yyyy"; if parsing gives null, the picker opens on
        // today.
        Date shown = AppUtil.getFormattedDateFromString(
                AppPreferences.getString(Constants.KEY_ATTENDING_DATE, ""), "dd-MMM-yyyy");
        if (shown != null) {
            calendar.setTime(shown);
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = AppUtil.getFormattedMonthString(year, month, dayOfMonth);
                // The date is stored before reloadData so that the reload reads the new date and
                // sets editable from it.
                AppPreferences.putString(Constants.KEY_ATTENDING_DATE, date);
                dateTextView.setText(date);
                reloadData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    /**
     * Binds Summary rows to the table. The row without a class name is the totals row.
     */
    private static class SummaryRowsAdapter extends BaseListAdapter {

        private final BaseSummaryFragment fragment;

        SummaryRowsAdapter(BaseSummaryFragment fragment, ArrayList rows) {
            // No list style is passed; the row layout comes from the fragment's column parameters.
            super(fragment.getActivity(), fragment.getColumnLayoutParams(), rows, null, fragment);
            this.fragment = fragment;
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, int position, Object item, boolean selected) {
            Summary summary = (Summary) item;
            String className = AppUtil.getValue(summary.getClass_name());
            String section = AppUtil.getValue(summary.getClass_section_name());
            // An empty class name marks the totals row. Otherwise the section is appended, so
            // "Class 1" with "A" becomes "Class 1 A", and with no section it stays "Class 1".
            String classText = className.isEmpty()
                    ? fragment.getString(R.string.base_summary_total)
                    : (section.isEmpty() ? className : className + " " + section);
            String[] headers = fragment.getTableHeaders();
            String[] texts;
            // Three headers select the class, rejected and enrolled layout; any other header count
            // gets the five-column layout.
            if (headers != null && headers.length == 3) {
                // The enrollment summary counts the pending students with the enrolled ones, as
                // the total row of AppUtil.addSummaryTotal does.
                String enrolled = AppUtil.getValue(summary.getEnrolled_count());
                if (fragment.listMode == Constants.ListMode.ENROLLMENT_SUMMARY) {
                    // For example, an enrolled count of "20" and a pending count of "3" show as
                    // "23".
                    enrolled = Integer.toString(AppUtil.getIntValue(enrolled) + AppUtil.getIntValue(summary.getPending_count()));
                }
                texts = new String[]{classText, AppUtil.getValue(summary.getRejected_count()), enrolled};
            } else {
                // When the total is empty, the enrolled count is shown as the total.
                String total = AppUtil.getValue(summary.getTotal_students());
                if (total.isEmpty()) {
                    total = AppUtil.getValue(summary.getEnrolled_count());
                }
                // Class rows are numbered from their position, so position 0 shows "1"; the totals
                // row gets a blank serial.
                texts = new String[]{className.isEmpty() ? "" : Integer.toString(position + 1), classText,
                        AppUtil.getValue(summary.getAbsent_count()),
                        AppUtil.getValue(summary.getPresent_count()), total};
            }
            // Cells beyond the texts are set to "" so that a recycled holder does not keep text
            // from an earlier row.
            for (int i = 0; i < holder.cells.length; i++) {
                if (holder.cells[i] != null) {
                    holder.cells[i].setText(i < texts.length ? texts[i] : "");
                }
            }
            applyRowStyle(holder, position);
        }
    }
}
