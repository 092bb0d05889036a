package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.widgets.HelveticaButton;

/**
 * A list screen of stored records with filter spinners above the table. It works like
 * {@link BaseListFragment}; the tab titles, when a screen gives them, fill the filter spinner and
 * the filter options fill the type spinner.
 */
public class BaseRecordsFragment extends BaseListFragment {

    protected HelveticaButton qrButton;
    protected Spinner filterSpinner;
    protected Spinner classSpinner;
    protected Spinner quickEditTypeSpinner;
    protected Spinner spinner;
    protected View firstFilterView;
    protected View secondFilterView;
    /**
     * Holds the column title row.
     */
    protected LinearLayout optionsContainer;
    /**
     * The column widths and titles last shown above the rows.
     */
    protected LinearLayout.LayoutParams[] columnLayoutParams;
    protected String[] columnTitles;
    protected Constants.ListStyle rowLayout;

    public BaseRecordsFragment() {
        super(R.layout.base_records_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rowLayout = listStyle;
        fillSpinner(filterSpinner, getTabTitles());
        fillSpinner(quickEditTypeSpinner, getFilterOptions());
        return view;
    }

    private void fillSpinner(Spinner target, String[] entries) {
        if (target == null || entries == null || getActivity() == null) {
            return;
        }
        ArrayAdapter<String> entriesAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, entries);
        target.setAdapter(entriesAdapter);
        target.setVisibility(View.VISIBLE);
    }

    @Override
    void bindViews(View root) {
        bindCommonViews(root);
        qrButton = (HelveticaButton) root.findViewById(R.id.base_qr);
        addButton = (HelveticaButton) root.findViewById(R.id.add);
        actionButton = (HelveticaButton) root.findViewById(R.id.bt_save_data);
        filterSpinner = (Spinner) root.findViewById(R.id.base_filter_spinner);
        classSpinner = (Spinner) root.findViewById(R.id.base_class_spinner);
        quickEditTypeSpinner = (Spinner) root.findViewById(R.id.base_type_spinner);
        spinner = (Spinner) root.findViewById(R.id.proms_markazes);
        firstFilterView = root.findViewById(R.id.linear_filters);
        secondFilterView = root.findViewById(R.id.secondFilterLayout);
        optionsContainer = columnsView;
    }

    @Override
    void showColumnTitles() {
        columnTitles = getColumnTitles();
        columnLayoutParams = getColumnLayoutParams();
        super.showColumnTitles();
    }

    @Override
    void loadRows() {
        super.loadRows();
        reloadData();
    }

    /**
     * Loads the records again; called with the other row loaders.
     */
    public void reloadData() {
    }

    /**
     * Titles of the record groups a user can pick from, or null for a screen without groups.
     */
    public String[] getTabTitles() {
        return null;
    }

    /**
     * The kinds of records a user can pick from, or null for a screen without that choice.
     */
    public String[] getFilterOptions() {
        return null;
    }
}
