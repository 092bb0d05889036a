package pk.gov.valletia.sis.views.school_info;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class CensusFacilitiesFragment extends Fragment {


    @BindView(R.id.council_reorganized_label)
    TextView councilMeetingsLabelView;
    @BindView(R.id.sa_nsb_starting_balance_label)
    TextView nsbStartingBalanceLabelView;

    @BindView(R.id.overall_ftf_amount_label)
    TextView ftfCurrentAmountLabelView;

    @BindView(R.id.other_ftf_amount_label)
    TextView ftfRemainingAmountLabelView;

    @BindView(R.id.overall_ftf_collected_amount_label)
    TextView ftfAddedAmountLabelView;

    @BindView(R.id.official_ftf_amount_label)
    TextView officialFtfLabelView;

    @BindView(R.id.sa_NonOfficial_ftf_amount_label)
    TextView nonOfficialFtfLabelView;

    @BindView(R.id.sa_amount_spent_ftf_amount_label)
    TextView ftfAmountSpentLabelView;

    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();

    private String cachedValue = "";

    @BindView(R.id.tt_minor_career_excursion_layout)
    LinearLayout otherCanteenProductsLayout;

    @BindView(R.id.tt_recdPhysicalSe_layout)
    LinearLayout otherComputerModelsLayout;

    private CheckBox microPlasticSlidesCheckBox;
    private CheckBox centrifugeMachineCheckBox;
    private CheckBox soilTestingCheckBox;
    private CheckBox hasPlayGroundAreaCheckBox;
    private CheckBox physicsApparatusHCheckBox;
    private CheckBox physicsApparatusICheckBox;
    private CheckBox cultureChartCheckBox;
    private HelveticaEditText maintenanceAndRepairEditText;
    private CheckBox biotechnologyModelCheckBox;
    private HelveticaEditText dayCareEditText;
    private CheckBox labItemsCheckBox;
    private HelveticaEditText otherExpenseEditText;
    private CheckBox physicsLabItemTwoCheckBox;
    private HelveticaEditText digitalResourceEditText;
    private CheckBox physicsApparatusECheckBox;
    private HelveticaEditText corporalPunishmentIncidentEditText;
    private CheckBox physicsApparatusFCheckBox;
    private HelveticaEditText corporalPunishmentReportedEditText;
    private CheckBox physicsApparatusKCheckBox;
    private HelveticaEditText corporalPunishmentNumbersEditText;
    private HelveticaEditText actionTakenEditText;
    private HelveticaEditText vehicleCountEditText;
    private HelveticaEditText miniBusEditText;
    private HelveticaEditText vanEditText;
    private HelveticaEditText bicycleLeftEditText;
    private HelveticaEditText bicycleRightEditText;
    private HelveticaEditText tableDeskEditText;
    private HelveticaEditText absentTodayEditText;
    private HelveticaEditText roomsUtilizationEditText;
    private HelveticaEditText straightLineEditText;
    private HelveticaEditText horizontalInclinationEditText;
    private HelveticaEditText verticalInclinationEditText;
    private HelveticaEditText labAndWorkshopEditText;
    private HelveticaEditText dayBoardingBudgetEditText;
    private View rootView;
    private CheckBox playGroundFacilityCheckBox;
    private CheckBox primaryStatusCheckBox;
    private CheckBox cornerAccessCheckBox;
    private CheckBox physicsLabItemEightCheckBox;
    private CheckBox teachersResponsibleCheckBox;
    private CheckBox conductedByTeamCheckBox;
    private CheckBox conductedByTeacherCheckBox;
    private CheckBox physicsLabItemSevenCheckBox;
    private CheckBox sportsMaterialsCheckBox;
    private CheckBox playGroundAreaCheckBox;
    private CheckBox boundaryWallCheckBox;
    private CheckBox transferOfficeOrderCheckBox;
    private CheckBox physicsLabItemThreeCheckBox;
    private CheckBox healthCheckupCheckBox;
    private CheckBox admissionCompleteCheckBox;
    private CheckBox udiseDataFileCheckBox;
    private CheckBox lateJoiningCheckBox;
    private CheckBox gpsStatusCheckBox;
    private CheckBox buildingCheckBox;
    private CheckBox denguePreventionCheckBox;
    private CheckBox firstAidCheckBox;
    private String finYearEnd = "";

    // Sets the financial-year dependent labels once the year end is known.
    private void updateBalanceLabels() {
        // Re-read on every call, so the labels follow the latest stored year end rather than a
        // value cached in this fragment.
        finYearEnd = AppPreferences.getString("fin_year_end", "");
        // With a null or empty year end nothing below runs, and every label keeps the text from
        // its layout.
        if (finYearEnd != null && !finYearEnd.equalsIgnoreCase("")) {
            String lastAudit = "<b>Balance as of " + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 0) + "</b>";
            // The deposit and expenditure labels all cover the same span: from the date built by
            // getFormattedDateFromString(finYearEnd, 1, 0, 1) up to finYearEnd. Keep the arguments
            // identical across these strings so the periods agree.
            String iTotal = "<b>Deposited during " + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Total) </b>";
            // Closing balance is shown as of finYearEnd itself, while lastAudit uses the (1, 0, 0)
            // variant for the opening balance.
            String currentBalance = "<b>Balance as of " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + "</b>";
            String officialBalance = "<b>Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Official)</b>";
            String nonOfficialBalance = "<b>Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Non-Official)</b>";
            String expenditureDuring = "<b>Expenditure during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + "</b>";

            councilMeetingsLabelView.setText(Html.fromHtml("Number of meetings of school council organized<br>(in <b>2023-24</b> )"));
            ftfCurrentAmountLabelView.setText(Html.fromHtml(currentBalance));
            ftfRemainingAmountLabelView.setText(Html.fromHtml(lastAudit));
            ftfAddedAmountLabelView.setText(Html.fromHtml(iTotal));
            officialFtfLabelView.setText(Html.fromHtml(officialBalance));
            nonOfficialFtfLabelView.setText(Html.fromHtml(nonOfficialBalance));
            ftfAmountSpentLabelView.setText(Html.fromHtml(expenditureDuring));

            // This text does not depend on finYearEnd, yet it is only set when a year end is
            // present.
            nsbStartingBalanceLabelView.setText(Html.fromHtml("<b>Current Balance as of today</b>"));
        }

    }

    /**
     * General, parent and teacher counts together read the same six fields as the female and male
     * counts together. countGeneralCouncil + countParentCouncil + countTeacherCouncil therefore
     * always equals countFemaleCouncil + countMaleCouncil.
     */
    private int countGeneralCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_general_male());
    }

    private int countParentCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_parents_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_female());
    }

    private int countTeacherCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_male());
    }

    /**
     * Sums the female field of each of the three council categories.
     */
    private int countFemaleCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_female());
    }

    /**
     * Sums the male field of each of the three council categories.
     */
    private int countMaleCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_male());
    }

    // Maps a stored "0"/"1" flag to its display text.
    private String yesNoText(String value) {
        // value must be non-null, since contentEquals is called on it. Any value other than
        // exactly "0" or "1", such as "2", " 1" or "", falls through to the empty string.
        if (value.contentEquals("0")) {
            return "No";
        } else if (value.contentEquals("1")) {
            return "Yes";
        }

        return "";
    }

    @BindView(R.id.rl_year_of_recent_construction)
    RelativeLayout yearOfRecentConstructionLayout;
    @BindView(R.id.rl_recent_construction)
    RelativeLayout recentConstructionLayout;

    /**
     * rootView must already hold the inflated layout before this runs. The ids are literal
     * resource integers and must stay in step with the generated R values. If an id is not found
     * in rootView, findViewById returns null and that field stays null.
     */
    private void bindCheckBoxes() {
        playGroundFacilityCheckBox = rootView.findViewById(2131362194);
        primaryStatusCheckBox = rootView.findViewById(2131362203);
        cornerAccessCheckBox = rootView.findViewById(2131362206);
        physicsLabItemEightCheckBox = rootView.findViewById(2131362188);
        teachersResponsibleCheckBox = rootView.findViewById(2131362195);
        conductedByTeamCheckBox = rootView.findViewById(2131362202);
        conductedByTeacherCheckBox = rootView.findViewById(2131362204);
        physicsLabItemSevenCheckBox = rootView.findViewById(2131362187);
        sportsMaterialsCheckBox = rootView.findViewById(2131362197);
        playGroundAreaCheckBox = rootView.findViewById(2131362193);
        boundaryWallCheckBox = rootView.findViewById(2131362264);
        transferOfficeOrderCheckBox = rootView.findViewById(2131362208);
        physicsLabItemThreeCheckBox = rootView.findViewById(2131362189);
        healthCheckupCheckBox = rootView.findViewById(2131362201);
        admissionCompleteCheckBox = rootView.findViewById(2131362210);
        udiseDataFileCheckBox = rootView.findViewById(2131362200);
        lateJoiningCheckBox = rootView.findViewById(2131362209);
        gpsStatusCheckBox = rootView.findViewById(2131362238);
        buildingCheckBox = rootView.findViewById(2131362317);
        denguePreventionCheckBox = rootView.findViewById(2131362316);
        firstAidCheckBox = rootView.findViewById(2131362318);


        // These three and the groups below are assigned in the same way as the block above. The
        // grouping only separates the lookups and does not affect behaviour.
        microPlasticSlidesCheckBox = rootView.findViewById(2131362231);
        centrifugeMachineCheckBox = rootView.findViewById(2131362229);
        soilTestingCheckBox = rootView.findViewById(2131362230);


        hasPlayGroundAreaCheckBox = rootView.findViewById(2131362205);


        physicsApparatusHCheckBox = rootView.findViewById(2131362182);
        physicsApparatusICheckBox = rootView.findViewById(2131362184);

        cultureChartCheckBox = rootView.findViewById(2131362258);
        biotechnologyModelCheckBox = rootView.findViewById(2131362248);
        labItemsCheckBox = rootView.findViewById(2131362217);
        physicsLabItemTwoCheckBox = rootView.findViewById(2131362212);
        physicsApparatusECheckBox = rootView.findViewById(2131362190);
        physicsApparatusFCheckBox = rootView.findViewById(2131362191);
        physicsApparatusKCheckBox = rootView.findViewById(2131362196);


    }


    @BindView(R.id.li_total_female_toilets_layout)
    LinearLayout totalFemaleToiletsLayout;
    @BindView(R.id.si_boundary_wall_height_outsideLayout)
    LinearLayout si_boundary_wall_height_outsideLayout;
    @BindView(R.id.sa_li_toilet_details_layout)
    LinearLayout toiletDetailsLayout;
    @BindView(R.id.li_play_ground_area_layout)
    LinearLayout playGroundAreaLayout;
    @BindView(R.id.sa_li_science_lab_layout)
    LinearLayout scienceLaboratoryInfoLayout;
    @BindView(R.id.lbl_physics_lab_apparatus)
    TextView physicsLablApparatusView;

    /**
     * Same preconditions as bindCheckBoxes: rootView must be set first, and the literal ids must
     * match the inflated layout, or the corresponding field is left null.
     */
    private void bindEditFields() {
        maintenanceAndRepairEditText = rootView.findViewById(2131363014);
        dayCareEditText = rootView.findViewById(2131363007);
        otherExpenseEditText = rootView.findViewById(2131363009);
        digitalResourceEditText = rootView.findViewById(2131363008);
        corporalPunishmentIncidentEditText = rootView.findViewById(2131363000);
        corporalPunishmentReportedEditText = rootView.findViewById(2131363006);
        corporalPunishmentNumbersEditText = rootView.findViewById(2131363003);
        actionTakenEditText = rootView.findViewById(2131363001);
        vehicleCountEditText = rootView.findViewById(2131363018);
        miniBusEditText = rootView.findViewById(2131363019);
        vanEditText = rootView.findViewById(2131362999);
        bicycleLeftEditText = rootView.findViewById(2131363020);
        bicycleRightEditText = rootView.findViewById(2131363004);
        tableDeskEditText = rootView.findViewById(2131363011);
        absentTodayEditText = rootView.findViewById(2131363002);
        roomsUtilizationEditText = rootView.findViewById(2131363010);
        straightLineEditText = rootView.findViewById(2131363005);
        horizontalInclinationEditText = rootView.findViewById(2131363012);
        verticalInclinationEditText = rootView.findViewById(2131363013);
        labAndWorkshopEditText = rootView.findViewById(2131363015);
        dayBoardingBudgetEditText = rootView.findViewById(2131363016);


    }

}
