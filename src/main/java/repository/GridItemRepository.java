package repository;

import java.util.ArrayList;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.GridItem;
import pk.gov.valletia.sis.models.TabItem;

/**
 * The tiles of the summary grid and the tabs that each tabbed screen shows.
 *
 * A screen is opened with its screen type, and its tabs are the group that holds that type. Each
 * tab carries the screen type that the screen's loadCurrentFragment handles:
 * <ul>
 * <li>grid item 0, the student summaries of SummaryScreen: enrollment, attendance, transfer-in and
 * transfer-out requests, PEC registration, bulk promotion, student edit requests, CMST
 * registration, girls' stipend, student search and quick change. Any screen type outside the
 * other two groups, ENROLLMENT (the default) among them, gets these tabs;</li>
 * <li>grid item 1, the school of SchoolDetailScreen: school information, facilities, accounts,
 * sanctioned posts, tablets, PEC, SIF report, council meetings and enrollment targets;</li>
 * <li>grid item 2, the staff of StaffScreen: one tab, as the list shown comes from the list mode
 * that the screen is opened with.</li>
 * </ul>
 */
public class GridItemRepository {

    private static GridItemRepository instance;

    private final ArrayList<GridItem> gridItems = new ArrayList<>();
    private final ArrayList<TabItem> summaryTabs = new ArrayList<>();
    private final ArrayList<TabItem> schoolTabs = new ArrayList<>();
    private final ArrayList<TabItem> staffTabs = new ArrayList<>();

    private GridItemRepository() {
        gridItems.add(new GridItem("Students"));
        gridItems.add(new GridItem("School"));
        gridItems.add(new GridItem("Staff"));

        summaryTabs.add(new TabItem("Enrollment", Constants.ListStyle.ENROLLMENT_SUMMARY));
        summaryTabs.add(new TabItem("Attendance", Constants.ListStyle.ATTENDANCE_SUMMARY));
        summaryTabs.add(new TabItem("Transfer In", Constants.ListStyle.TRANSFER_IN_REQUEST));
        summaryTabs.add(new TabItem("Transfer Out", Constants.ListStyle.TRANSFER_OUT_REQUEST));
        summaryTabs.add(new TabItem("PEC", Constants.ListStyle.PEC_REGISTRATION));
        summaryTabs.add(new TabItem("Promotion", Constants.ListStyle.BULK_STUDENT_PROMOTION));
        summaryTabs.add(new TabItem("Edit Requests", Constants.ListStyle.STUDENT_EDIT_REQUESTS));
        summaryTabs.add(new TabItem("CMST", Constants.ListStyle.CMST_REGISTRATION));
        summaryTabs.add(new TabItem("Stipend", Constants.ListStyle.GIRLS_STIPEND));
        summaryTabs.add(new TabItem("Search", Constants.ListStyle.Search_Student));
        summaryTabs.add(new TabItem("Quick Change", Constants.ListStyle.QUICK_CHANGE));

        schoolTabs.add(new TabItem("School Info", Constants.ListStyle.SCHOOL_INFO));
        schoolTabs.add(new TabItem("Facilities", Constants.ListStyle.FACILITIES));
        schoolTabs.add(new TabItem("Accounts", Constants.ListStyle.ACCOUNTS));
        schoolTabs.add(new TabItem("Posts", Constants.ListStyle.SANCTIONED_POSTS));
        schoolTabs.add(new TabItem("Tablets", Constants.ListStyle.TABLET_REGISTRATION));
        schoolTabs.add(new TabItem("PEC", Constants.ListStyle.PEC));
        schoolTabs.add(new TabItem("SIF", Constants.ListStyle.SIF_REPORT));
        schoolTabs.add(new TabItem("Council", Constants.ListStyle.COUNCIL_MEETINGS));
        schoolTabs.add(new TabItem("Targets", Constants.ListStyle.ENROLLMENT_TARGETS));

        staffTabs.add(new TabItem("Staff", Constants.ListStyle.TEACHERS));
    }

    public static synchronized GridItemRepository getInstance() {
        if (instance == null) {
            instance = new GridItemRepository();
        }
        return instance;
    }

    public ArrayList<GridItem> getGridItems() {
        return new ArrayList<>(gridItems);
    }

    /**
     * The tabs of the group that holds screenType, in the order that a TAB_INDEX extra counts.
     */
    public ArrayList<TabItem> getTabItems(Constants.ListStyle screenType) {
        if (holds(schoolTabs, screenType)) {
            return new ArrayList<>(schoolTabs);
        }
        if (holds(staffTabs, screenType)) {
            return new ArrayList<>(staffTabs);
        }
        return new ArrayList<>(summaryTabs);
    }

    private static boolean holds(ArrayList<TabItem> tabs, Constants.ListStyle screenType) {
        for (TabItem tab : tabs) {
            if (tab.getScreenType() == screenType) {
                return true;
            }
        }
        return false;
    }
}
