package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.base.BaseFragment;
import app.display.ScreenMetrics;
import app.ui.ColumnHeaderBuilder;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * A screen that lists records in a table: a title, optional filter, search and action rows, the
 * column titles, the rows and a text shown instead of the rows when there are none.
 *
 * A subclass supplies the adapter, the rows, the column titles and widths and the texts; it hides
 * or fills the optional parts of the screen. Its methods are called in this order:
 * <ol>
 * <li>when the view is created: the views are looked up and the list style and class section are
 * read from the arguments;</li>
 * <li>when the activity is created: the title is set, the screen set-up methods run
 * ({@link #initViews()}, {@link #setupViews()}, {@link #updateHeader()},
 * {@link #updateHeaderViews()}, {@link #hideViews()}, {@link #hideExtraViews()},
 * {@link #hideEmptyViews()}), the column titles are shown, the first-load methods run
 * ({@link #resetList()}, {@link #populateScreen()}, {@link #populateScreenData()}), the rows are
 * loaded and shown, and last {@link #onRefresh()} may fetch newer data from the server;</li>
 * <li>each later time the screen is resumed, and on {@link #refreshList()}: the rows are loaded
 * again and shown.</li>
 * </ol>
 * Rows are loaded through {@link #loadItems()}, {@link #reloadItems()}, {@link #loadData()},
 * {@link #loadStudents()}, {@link #refreshOnUiThread()} and {@link #loadTeachersFromPrefs()}; a
 * subclass overrides the one it needs. Showing them creates the adapter
 * anew through {@link #createAdapter()}, then {@link #updateEmptyViews()} runs and, for an empty
 * list, {@link #setupEmptyView()}; a list with rows is then shown.
 */
public class BaseListFragment extends BaseFragment {

    private final int layoutRes;
    private boolean resumedBefore = false;

    protected View rootView;
    protected TextView titleView;
    protected View headerLayout;
    protected View headerView;
    protected View headerActionsView;
    protected View subHeaderView;
    protected View summaryLayout;
    protected View extraHeaderView;
    protected View actionContainer;
    protected View actionView;
    protected TextView headerLabel;
    protected HelveticaButton reportButton;
    protected View filterContainer;
    protected View filterView;
    protected View filterLayout;
    protected TextView monthText;
    protected View sortLayout;
    protected View searchLayout;
    protected View advancedSearchToggle;
    protected View advancedSearchPanel;
    protected ImageView advancedSearchIndicator;
    protected HelveticaEditText studentNameField;
    protected HelveticaEditText formBField;
    protected HelveticaEditText enrollmentField;
    protected HelveticaEditText guardianNameField;
    protected HelveticaEditText cnicField;
    protected HelveticaEditText extraSearchField;
    protected HelveticaButton searchButton;
    protected HelveticaButton resetButton;
    protected View secondaryView;
    protected HelveticaButton downloadButton;
    protected HelveticaButton cancelSearchButton;
    protected HelveticaButton addButton;
    protected HelveticaButton actionButton;
    protected RecyclerView recyclerView;
    protected TextView emptyView;
    protected View footerLayout;
    protected View footerView;
    protected TextView headerText;
    protected HelveticaButton markAllButton;
    protected HelveticaButton submitButton;
    LinearLayout columnsView;
    TextView countView;

    /**
     * The adapter on screen, under each of the names the screens use for it.
     */
    protected BaseListAdapter listAdapter;
    protected BaseListAdapter itemSource;
    protected BaseListAdapter adapter;

    protected ArrayList items = new ArrayList();
    protected ArrayList dataList = new ArrayList();
    protected ArrayList itemList = new ArrayList();
    protected ArrayList gradeList = new ArrayList();

    /**
     * The list style from the arguments, under each of the names the screens use for it.
     */
    protected Constants.ListStyle listStyle;
    protected Constants.ListStyle listMode;
    protected Constants.ListStyle listContainer;
    protected Constants.ListStyle adapterOptions;

    protected int classSectionId;
    protected int sectionId;
    protected String classId = "";

    private final View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRefresh();
            refreshList();
        }
    };

    public BaseListFragment() {
        this(R.layout.base_list_fragment);
    }

    BaseListFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutRes, container, false);
        readArguments(getArguments());
        bindViews(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (titleView != null) {
            titleView.setText(getTitle());
        }
        initViews();
        setupViews();
        updateHeader();
        updateHeaderViews();
        hideViews();
        hideExtraViews();
        hideEmptyViews();
        showColumnTitles();

        resetList();
        populateScreen();
        populateScreenData();
        loadRows();
        displayList();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedBefore) {
            refreshList();
        }
        resumedBefore = true;
    }

    /**
     * The list style comes from the screen type the host passes: a ListStyle ordinal under
     * SCREEN_TYPE, EXTRA_SCREEN_TYPE or EXTRA_LIST_STYLE, or a ListMode ordinal under KEY_LIST_MODE,
     * which is taken as the list style of the same name.
     */
    private void readArguments(Bundle args) {
        Constants.ListStyle style = Constants.ListStyle.ENROLLMENT;
        if (args != null) {
            Constants.ListStyle[] styles = Constants.ListStyle.values();
            int ordinal = -1;
            if (args.containsKey(Constants.SCREEN_TYPE)) {
                ordinal = args.getInt(Constants.SCREEN_TYPE, -1);
            } else if (args.containsKey(Constants.EXTRA_SCREEN_TYPE)) {
                ordinal = args.getInt(Constants.EXTRA_SCREEN_TYPE, -1);
            } else if (args.containsKey(Constants.EXTRA_LIST_STYLE)) {
                ordinal = args.getInt(Constants.EXTRA_LIST_STYLE, -1);
            } else if (args.containsKey(Constants.KEY_LIST_MODE)) {
                int mode = args.getInt(Constants.KEY_LIST_MODE, -1);
                Constants.ListMode[] modes = Constants.ListMode.values();
                if (mode >= 0 && mode < modes.length) {
                    for (Constants.ListStyle candidate : styles) {
                        if (candidate.name().equals(modes[mode].name())) {
                            style = candidate;
                        }
                    }
                }
            }
            if (ordinal >= 0 && ordinal < styles.length) {
                style = styles[ordinal];
            }
            classSectionId = args.getInt(Constants.CLASS_SECTION_ID_KEY, 0);
            classId = args.getString(Constants.KEY_CLASS_ID, "");
        }
        sectionId = classSectionId;
        listStyle = style;
        listMode = style;
        listContainer = style;
        adapterOptions = style;
    }

    void bindViews(View root) {
        bindCommonViews(root);
        headerLayout = root.findViewById(R.id.base_header);
        headerView = headerLayout;
        headerActionsView = root.findViewById(R.id.base_header_actions);
        root.findViewById(R.id.tv_action_refresh).setOnClickListener(refreshClickListener);
        subHeaderView = root.findViewById(R.id.base_summary);
        summaryLayout = subHeaderView;
        extraHeaderView = root.findViewById(R.id.base_extra_header);
        actionContainer = root.findViewById(R.id.base_action_row);
        actionView = actionContainer;
        headerLabel = (TextView) root.findViewById(R.id.base_action_label);
        reportButton = (HelveticaButton) root.findViewById(R.id.secondaryAction);
        filterContainer = root.findViewById(R.id.base_filters);
        filterView = filterContainer;
        filterLayout = filterContainer;
        monthText = (TextView) root.findViewById(R.id.base_month);
        searchLayout = root.findViewById(R.id.base_search);
        advancedSearchToggle = root.findViewById(R.id.ll_advance_search);
        advancedSearchPanel = root.findViewById(R.id.base_search_panel);
        advancedSearchIndicator = (ImageView) root.findViewById(R.id.base_search_arrow);
        studentNameField = (HelveticaEditText) root.findViewById(R.id.base_search_name);
        formBField = (HelveticaEditText) root.findViewById(R.id.base_search_form_b);
        enrollmentField = (HelveticaEditText) root.findViewById(R.id.base_search_enrollment);
        guardianNameField = (HelveticaEditText) root.findViewById(R.id.base_search_guardian);
        cnicField = (HelveticaEditText) root.findViewById(R.id.base_search_cnic);
        extraSearchField = (HelveticaEditText) root.findViewById(R.id.base_search_extra);
        searchButton = (HelveticaButton) root.findViewById(R.id.btn_search);
        resetButton = (HelveticaButton) root.findViewById(R.id.btn_reset);
        addButton = (HelveticaButton) root.findViewById(R.id.actionAdd);
        actionButton = (HelveticaButton) root.findViewById(R.id.btnAction);
        footerLayout = root.findViewById(R.id.base_footer);
        footerView = footerLayout;
        headerText = (TextView) root.findViewById(R.id.base_footer_label);
        markAllButton = (HelveticaButton) root.findViewById(R.id.markAllPresent);
        submitButton = (HelveticaButton) root.findViewById(R.id.base_submit);
        countView = (TextView) root.findViewById(R.id.base_count);
    }

    /**
     * The views that the list and the records layouts share.
     */
    void bindCommonViews(View root) {
        titleView = (TextView) root.findViewById(R.id.base_title);
        sortLayout = root.findViewById(R.id.sorting_spinner_layout);
        secondaryView = root.findViewById(R.id.base_secondary);
        downloadButton = (HelveticaButton) root.findViewById(R.id.zist_download);
        cancelSearchButton = (HelveticaButton) root.findViewById(R.id.zist_cancel_search);
        columnsView = (LinearLayout) root.findViewById(R.id.base_columns);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        emptyView = (TextView) root.findViewById(R.id.base_empty);
    }

    /**
     * Shows the column titles above the rows, sized like the row cells.
     */
    void showColumnTitles() {
        String[] titles = getColumnTitles();
        if (columnsView == null || titles == null || getActivity() == null) {
            return;
        }
        columnsView.removeAllViews();
        new ColumnHeaderBuilder().addHeaderRow(columnsView, getColumnLayoutParams(), getActivity(), titles);
    }

    void loadRows() {
        loadItems();
        reloadItems();
        loadData();
        loadStudents();
        refreshOnUiThread();
        loadTeachersFromPrefs();
    }

    /**
     * Puts a new adapter for the current rows on screen and updates the empty text.
     */
    private void displayList() {
        BaseListAdapter created = createAdapter();
        if (created != null) {
            listAdapter = created;
            itemSource = created;
            adapter = created;
            if (recyclerView != null) {
                recyclerView.setAdapter(created);
            }
        }
        showListState();
    }

    private void showListState() {
        updateEmptyViews();
        if (currentItems().isEmpty()) {
            setupEmptyView();
        } else if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList currentItems() {
        ArrayList current = getItems();
        if (current == null && listAdapter != null) {
            current = listAdapter.getItems();
        }
        return current == null ? new ArrayList() : current;
    }

    /**
     * Loads the rows again and shows them.
     */
    public void refreshList() {
        loadRows();
        displayList();
    }

    public void refreshView() {
        refreshList();
    }

    /**
     * Shows the rows that are in the list already, without loading them again.
     */
    public void loadListScreen() {
        displayList();
    }

    /**
     * Shows list on the adapter already on screen, or puts a new adapter on screen when there is
     * none yet.
     */
    public void showList(ArrayList list) {
        if (listAdapter == null) {
            displayList();
            return;
        }
        if (list != null && list != listAdapter.getItems()) {
            listAdapter.setItems(list);
        }
        if (list != null) {
            items = list;
        }
        listAdapter.notifyDataSetChanged();
        showListState();
    }

    public void updateList(ArrayList list) {
        showList(list);
    }

    /**
     * Called when a sync of the app data has finished; closes its progress dialog.
     */
    public void onSyncFinished() {
        hideProgress();
    }

    /**
     * Leaves the screen: back to the screen under it, or out of the activity when it is the first.
     */
    public void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    public BaseListAdapter createAdapter() {
        return getAdapter();
    }

    public BaseListAdapter getAdapter() {
        return null;
    }

    public String getTitle() {
        return getScreenTitle();
    }

    public String getScreenTitle() {
        return "";
    }

    public String getEmptyMessage() {
        return emptyMessage();
    }

    public String emptyMessage() {
        return getString(R.string.base_empty_list);
    }

    public String[] getColumnTitles() {
        return getColumnHeaders();
    }

    public String[] getColumnHeaders() {
        return columnTitles();
    }

    public String[] columnTitles() {
        return null;
    }

    public LinearLayout.LayoutParams[] getColumnLayoutParams() {
        return createLayoutParams();
    }

    public LinearLayout.LayoutParams[] createLayoutParams() {
        return createColumnParams();
    }

    public LinearLayout.LayoutParams[] createColumnParams() {
        return buildColumnParams();
    }

    public LinearLayout.LayoutParams[] buildColumnParams() {
        return getLayoutParams();
    }

    public LinearLayout.LayoutParams[] getLayoutParams() {
        return createColumnLayoutParams();
    }

    /**
     * Columns of equal width across the screen, one for each column title, each row a tenth of
     * the screen width high.
     */
    public LinearLayout.LayoutParams[] createColumnLayoutParams() {
        String[] titles = getColumnTitles();
        int columns = titles == null || titles.length == 0 ? 1 : titles.length;
        int margin = 2;
        int width = (ScreenMetrics.screenWidth - margin * (columns - 1)) / columns;
        LinearLayout.LayoutParams[] params = new LinearLayout.LayoutParams[columns];
        for (int i = 0; i < columns; i++) {
            params[i] = new LinearLayout.LayoutParams(width, (int) (ScreenMetrics.screenWidth * 0.1));
            if (i > 0) {
                params[i].setMargins(margin, 0, 0, 0);
            }
        }
        return params;
    }

    public ArrayList getItems() {
        return getListData();
    }

    public ArrayList getListData() {
        return getConcerns();
    }

    public ArrayList getConcerns() {
        return getQuickChangeList();
    }

    public ArrayList getQuickChangeList() {
        return items;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void updateHeader() {
    }

    protected void updateHeaderViews() {
    }

    public void hideViews() {
    }

    protected void hideExtraViews() {
    }

    /**
     * Hides the empty text until the rows are shown.
     */
    public void hideEmptyViews() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void resetList() {
    }

    public void populateScreen() {
    }

    public void populateScreenData() {
    }

    /**
     * Fetches newer rows from the server. Called once the screen is first shown and when the user
     * asks to refresh.
     */
    public void onRefresh() {
    }

    public void loadItems() {
    }

    public void reloadItems() {
    }

    public void loadData() {
    }

    public void loadStudents() {
    }

    public void refreshOnUiThread() {
    }

    public void loadTeachersFromPrefs() {
    }

    public void updateEmptyViews() {
        updateEmptyView();
    }

    /**
     * Shows the rows, or the empty text in their place when there are none, and the row count.
     */
    public void updateEmptyView() {
        int count = currentItems().size();
        boolean empty = count == 0;
        if (emptyView != null) {
            emptyView.setText(getEmptyMessage());
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (countView != null && isAdded()) {
            countView.setText(getString(R.string.base_count, count));
        }
    }

    /**
     * Called when the list is empty, after {@link #updateEmptyViews()}.
     */
    public void setupEmptyView() {
        if (emptyView != null) {
            emptyView.setText(getEmptyMessage());
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
