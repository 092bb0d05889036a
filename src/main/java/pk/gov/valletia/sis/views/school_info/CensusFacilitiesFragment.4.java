package pk.gov.valletia.sis.views.school_info;

import android.util.Log;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import app.data.DbHelper;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.models.SchoolCensusModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Shows the census facilities of the school picked in app preferences. loadCensusData copies the
 * stored census JSON into censusModel one field at a time; none of it is checked or converted
 * beyond the yes/no helpers and the two balance sums.
 */
public class CensusFacilitiesFragment extends Fragment {

    /**
     * Created at construction, so the model is never null, even when loading returns early or
     * throws. In that case the fields keep whatever the model held before.
     */
    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();

    private CheckBox 
            checkBox1, 
            checkBox5;

    /**
     * Fills censusModel from the locally stored census record of the selected school. It has two
     * kinds of reads. A field guarded by has() falls back to "" when its key is absent. A bare
     * getString() treats its key as required, and a missing key throws and ends the method. So a
     * record that lacks one required key yields a model filled only up to that point.
     */
    private void loadCensusData() {
        // Every id defaults to 0 when its preference is unset, so with nothing selected the query
        // asks for ids of 0 rather than failing. The ids are ints joined straight into the clause,
        // so only numbers reach the SQL text.
        String where = "district_idFk = " + AppPreferences.getInt("districts", 0) + " AND tehsil_idFk = " + AppPreferences.getInt("tehsils", 0) + " AND markaz_idFk = " + AppPreferences.getInt("markazes", 0) + " AND school_idFk = " + AppPreferences.getInt("selected_schools", 0);
        SchoolCensusModel schoolCensusModel = DbHelper.getInstance().loadSchoolCensus(where);

        // No stored census, or a row with no data, leaves the model as it was and shows nothing
        // new. It is not treated as an error.
        if (schoolCensusModel == null || schoolCensusModel.getData() == null) {
            return;
        }

        // One try covers every assignment. Any parse error or missing required key stops the copy
        // at that line, so the order of the lines decides which fields survive a partial record.
        try {
            // Only the first object of "school_data" is read and any later ones are ignored. An
            // empty array, a missing array or malformed text throws here, before any field is
            // touched.
            JSONObject jsonObject = new JSONObject(schoolCensusModel.getData()).getJSONArray("school_data").getJSONObject(0);

            // Optional field: an absent key gives "" instead of an exception.
            this.censusModel.total_sections                 = jsonObject.has("csl_total_class_section")             ? jsonObject.getString("csl_total_class_section")             : "";
            // First required key. If "csl_building" is missing, only total_sections has been set
            // when the copy stops.
            this.censusModel.yes_no_building                = yesNoText(jsonObject.getString("csl_building"));
            this.censusModel.propertyOwner                  = jsonObject.has("csl_building_owner")                  ? jsonObject.getString("csl_building_owner")                  : "";
            // Required key. A record without it keeps only the first three fields.
            this.censusModel.yes_no_place                   = yesNoText(jsonObject.getString("csl_same_place"));
            this.censusModel.construction_type              = jsonObject.has("csl_building_construction_type")      ? jsonObject.getString("csl_building_construction_type")      : "";
            this.censusModel.buildingCondition              = jsonObject.has("csl_building_condition")              ? jsonObject.getString("csl_building_condition")              : "";
            this.censusModel.totalAreaKanal                 = jsonObject.has("csl_total_area_kanal")                ? jsonObject.getString("csl_total_area_kanal")                : "";
            this.censusModel.totalAreaMarla                 = jsonObject.has("csl_total_area_marla")                ? jsonObject.getString("csl_total_area_marla")                : "";
            this.censusModel.constructedArea                = jsonObject.has("csl_constructed_area_sqft")           ? jsonObject.getString("csl_constructed_area_sqft")           : "";
            this.censusModel.uncoveredAreaKanal             = jsonObject.has("csl_uncovered_area_kanal")            ? jsonObject.getString("csl_uncovered_area_kanal")            : "";
            this.censusModel.uncoveredAreaMarla             = jsonObject.has("csl_uncovered_area_marla")            ? jsonObject.getString("csl_uncovered_area_marla")            : "";
            this.censusModel.funcationalClassRooms          = jsonObject.has("csl_functional_classrooms")           ? jsonObject.getString("csl_functional_classrooms")           : "";
            this.censusModel.totalNonClassRooms             = jsonObject.has("csl_total_non_classrooms")            ? jsonObject.getString("csl_total_non_classrooms")            : "";
            this.censusModel.dangerousClassRooms            = jsonObject.has("csl_dangerous_classrooms")            ? jsonObject.getString("csl_dangerous_classrooms")            : "";
            this.censusModel.nonDangerousClassRooms         = jsonObject.has("csl_dangerous_non_classrooms")        ? jsonObject.getString("csl_dangerous_non_classrooms")        : "";
            this.censusModel.underConstructClassRooms       = jsonObject.has("csl_under_construction_classrooms")   ? jsonObject.getString("csl_under_construction_classrooms")   : "";
            this.censusModel.openAirSections                = jsonObject.has("csl_open_class_section")              ? jsonObject.getString("csl_open_class_section")              : "";
            // Required. Everything from the water source on depends on this key being present.
            this.censusModel.yes_no_drinking_water          = yesNoText(jsonObject.getString("csl_has_drinking_water"));
            // Must be assigned before the "other" check below, which reads it and may extend it.
            this.censusModel.waterSource                    = jsonObject.has("csl_water_source")                    ? jsonObject.getString("csl_water_source")                    : "";

            // The compare ignores case, so "Other" and "OTHER" match too. The free-text source is
            // appended only when it is non-empty. For example, source "other" and other text
            // "canal" become "other-canal", while "other" with blank text stays "other".
            if (AppUtil.getValue(this.censusModel.waterSource).equalsIgnoreCase("other")) {
                String waterSourceOther = jsonObject.has("csl_water_source_other") ? jsonObject.getString("csl_water_source_other") : "";
                if (!AppUtil.getValue(waterSourceOther).isEmpty()) {
                    this.censusModel.waterSource += "-" + waterSourceOther;
                }
            }

            // Required. The optional source and no-electricity reason that follow are both read no
            // matter what this answer is.
            this.censusModel.yes_no_electricity             = yesNoText(jsonObject.getString("csl_has_electricity"));
            this.censusModel.electricityYesSource           = jsonObject.has("csl_electricity_source")              ? jsonObject.getString("csl_electricity_source")              : "";
            this.censusModel.electricityNoReason            = jsonObject.has("csl_no_electricity_reason")           ? jsonObject.getString("csl_no_electricity_reason")           : "";
            // Required. The toilet counts below are optional and keep their raw strings, so they
            // are never checked against each other.
            this.censusModel.yes_no_toilet                  = yesNoText(jsonObject.getString("csl_has_toilet"));
            this.censusModel.total_toilets                  = jsonObject.has("csl_total_toilets")                   ? jsonObject.getString("csl_total_toilets")                   : "";
            this.censusModel.usable_toilets                 = jsonObject.has("csl_usable_toilets")                  ? jsonObject.getString("csl_usable_toilets")                  : "";
            this.censusModel.need_reparing_toilets          = jsonObject.has("csl_need_repairing_toilets")          ? jsonObject.getString("csl_need_repairing_toilets")          : "";
            this.censusModel.toiletsForTeachers             = jsonObject.has("csl_teachers_toilets")                ? jsonObject.getString("csl_teachers_toilets")                : "";
            this.censusModel.toiletsForFemale               = jsonObject.has("csl_female_toilet")                   ? jsonObject.getString("csl_female_toilet")                   : "";
            // This yes/no value is kept raw, unlike the required flags around it that go through
            // yesNoText.
            this.censusModel.toiletsForFemaleYesNo          = jsonObject.has("csl_has_female_toilet")               ? jsonObject.getString("csl_has_female_toilet")               : "";
            // The required sewerage, gate, playground and sport flags that follow each stop the
            // copy at the first one missing.
            this.censusModel.yes_no_boundary_wall           = yesNoText(jsonObject.getString("csl_has_boundary"));
            this.censusModel.bWallState                     = jsonObject.has("csl_boundary_wall_state")             ? jsonObject.getString("csl_boundary_wall_state")             : "";
            this.censusModel.yes_no_sewerage                = yesNoText(jsonObject.getString("csl_has_sewerage"));
            this.censusModel.yes_no_main_gate               = yesNoText(jsonObject.getString("csl_has_main_gate"));
            this.censusModel.yes_no_playground              = yesNoText(jsonObject.getString("csl_has_playing_ground"));
            this.censusModel.playGroundArea                 = jsonObject.has("csl_area_play_ground")                ? jsonObject.getString("csl_area_play_ground")                : "";
            this.censusModel.securityArrangement            = jsonObject.has("csl_security_arrangements")           ? jsonObject.getString("csl_security_arrangements")           : "";
            this.censusModel.yes_no_cricket                 = yesNoText(jsonObject.getString("csl_has_cricket"));
            this.censusModel.yes_no_football                = yesNoText(jsonObject.getString("csl_has_football"));
            this.censusModel.yes_no_hockey                  = yesNoText(jsonObject.getString("csl_has_hockey"));
            this.censusModel.yes_no_badminton               = yesNoText(jsonObject.getString("csl_has_badminton"));
            this.censusModel.yes_no_volleyball              = yesNoText(jsonObject.getString("csl_has_volleyball"));
            this.censusModel.yes_no_tabletenis              = yesNoText(jsonObject.getString("csl_has_table_tennis"));
            this.censusModel.yes_no_throwball               = yesNoText(jsonObject.getString("csl_has_throw_ball"));
            this.censusModel.yes_no_handball                = yesNoText(jsonObject.getString("csl_has_hand_ball"));
            this.censusModel.yes_no_netball                 = yesNoText(jsonObject.getString("csl_has_net_ball"));
            this.censusModel.yes_no_basketball              = yesNoText(jsonObject.getString("csl_has_basket_ball"));
            // The sports flags above are required, but the equipment flags below are optional. An
            // absent equipment key stays "" and is not passed through yesNoText.
            this.censusModel.yes_no_other_playing_facilities = yesNoText(jsonObject.getString("csl_has_other"));
            // yesNoText is applied only when the key exists, so a missing key leaves "" rather
            // than a converted value.
            this.censusModel.yes_no_cricket_equipment        = jsonObject.has("csl_has_cricket_equipment")         ? yesNoText(jsonObject.getString("csl_has_cricket_equipment"))         : "";
            this.censusModel.yes_no_hockey_equipment         = jsonObject.has("csl_has_hockey_equipment")          ? yesNoText(jsonObject.getString("csl_has_hockey_equipment"))          : "";
            this.censusModel.yes_no_footbal_equipment        = jsonObject.has("csl_has_football_equipment")        ? yesNoText(jsonObject.getString("csl_has_football_equipment"))        : "";
            this.censusModel.yes_no_badminton_equipment      = jsonObject.has("csl_has_badminton_equipment")       ? yesNoText(jsonObject.getString("csl_has_badminton_equipment"))       : "";
            this.censusModel.yes_no_tennis_equipment         = jsonObject.has("csl_has_tennis_equipment")          ? yesNoText(jsonObject.getString("csl_has_tennis_equipment"))          : "";
            this.censusModel.yes_no_volleyball_equipment     = jsonObject.has("csl_has_volleyball_equipment")      ? yesNoText(jsonObject.getString("csl_has_volleyball_equipment"))      : "";
            this.censusModel.yes_no_throwball_equipment      = jsonObject.has("csl_has_throwball_equipment")       ? yesNoText(jsonObject.getString("csl_has_throwball_equipment"))       : "";
            this.censusModel.yes_no_handball_equipment       = jsonObject.has("csl_has_handball_equipment")        ? yesNoText(jsonObject.getString("csl_has_handball_equipment"))        : "";
            this.censusModel.yes_no_netball_equipment        = jsonObject.has("csl_has_netball_equipment")         ? yesNoText(jsonObject.getString("csl_has_netball_equipment"))         : "";
            this.censusModel.yes_no_basketball_equipment     = jsonObject.has("csl_has_basketball_equipment")      ? yesNoText(jsonObject.getString("csl_has_basketball_equipment"))      : "";
            this.censusModel.teacherWithFurnitures           = jsonObject.has("csl_teachers_furniture")            ? jsonObject.getString("csl_teachers_furniture")            : "";
            this.censusModel.studentsWithFurnitures          = jsonObject.has("csl_students_furniture")            ? jsonObject.getString("csl_students_furniture")            : "";
            // Required. The book counts below are optional raw strings and are not summed against
            // totalBooksCount.
            this.censusModel.yes_no_library                 = yesNoText(jsonObject.getString("csl_has_library"));
            this.censusModel.libraryState                   = jsonObject.has("csl_library_state")                  ? jsonObject.getString("csl_library_state")                  : "";
            this.censusModel.totalBooksCount                = jsonObject.has("csl_library_books_total")            ? jsonObject.getString("csl_library_books_total")            : "";
            this.censusModel.urduBooksCount                 = jsonObject.has("csl_library_books_urdu")             ? jsonObject.getString("csl_library_books_urdu")             : "";
            this.censusModel.englishBooksCount              = jsonObject.has("csl_library_books_english")          ? jsonObject.getString("csl_library_books_english")          : "";
            this.censusModel.scienceBooksCount              = jsonObject.has("csl_library_books_science")          ? jsonObject.getString("csl_library_books_science")          : "";
            this.censusModel.othersBooksCount               = jsonObject.has("csl_library_books_other")            ? jsonObject.getString("csl_library_books_other")            : "";
            // The key names for these book categories come from Constants and must match the keys
            // in the stored JSON.
            this.censusModel.religiousBooksInLibrary        = jsonObject.has(Constants.KEY_RELIGIOUS_BOOKS)        ? jsonObject.getString(Constants.KEY_RELIGIOUS_BOOKS)        : "";
            this.censusModel.technologyBooksInLibrary       = jsonObject.has(Constants.KEY_TECHNOLOGY_BOOKS)       ? jsonObject.getString(Constants.KEY_TECHNOLOGY_BOOKS)       : "";
            this.censusModel.environmentBooksInLibrary      = jsonObject.has(Constants.KEY_ENVIRONMENT_BOOKS)      ? jsonObject.getString(Constants.KEY_ENVIRONMENT_BOOKS)      : "";
            this.censusModel.atlasBooksInLibrary            = jsonObject.has(Constants.KEY_ATLAS_BOOKS)            ? jsonObject.getString(Constants.KEY_ATLAS_BOOKS)            : "";
            this.censusModel.historyBooksInLibrary          = jsonObject.has(Constants.KEY_HISTORY_BOOKS)          ? jsonObject.getString(Constants.KEY_HISTORY_BOOKS)          : "";
            this.censusModel.artsBooksInLibrary             = jsonObject.has(Constants.KEY_ARTS_BOOKS)             ? jsonObject.getString(Constants.KEY_ARTS_BOOKS)             : "";
            this.censusModel.urduDictionaryInLibrary        = jsonObject.has(Constants.KEY_URDU_DICTIONARY)        ? jsonObject.getString(Constants.KEY_URDU_DICTIONARY)        : "";
            this.censusModel.englishDictionaryInLibrary     = jsonObject.has(Constants.KEY_ENGLISH_DICTIONARY)     ? jsonObject.getString(Constants.KEY_ENGLISH_DICTIONARY)     : "";
            this.censusModel.agricultureBooksInLibrary      = jsonObject.has(Constants.KEY_AGRICULTURE_BOOKS)      ? jsonObject.getString(Constants.KEY_AGRICULTURE_BOOKS)      : "";
            this.censusModel.philosophyBooksInLibrary       = jsonObject.has(Constants.KEY_PHILOSOPHY_BOOKS)       ? jsonObject.getString(Constants.KEY_PHILOSOPHY_BOOKS)       : "";
            this.censusModel.psychologyBooksInLibrary       = jsonObject.has(Constants.KEY_PSYCHOLOGY_BOOKS)       ? jsonObject.getString(Constants.KEY_PSYCHOLOGY_BOOKS)       : "";
            this.censusModel.mathematicsBooksInLibrary      = jsonObject.has(Constants.KEY_MATHEMATICS_BOOKS)      ? jsonObject.getString(Constants.KEY_MATHEMATICS_BOOKS)      : "";
            // The science-lab flags and the technical-lab flag are required. The technical lab
            // name is optional.
            this.censusModel.yes_no_science_lab             = yesNoText(jsonObject.getString("csl_has_science_lab"));
            this.censusModel.si_is_science_lab_functioning_properly             = yesNoText(jsonObject.getString("csl_is_science_lab_functioning_properly"));

            this.censusModel.si_has_technical_lab             = yesNoText(jsonObject.getString("csl_has_technical_lab"));
            this.censusModel.si_technical_lab_name            = jsonObject.has("csl_technical_lab_name") ? jsonObject.getString("csl_technical_lab_name") : "";


            // The lab flags are required, but the apparatus fields below are optional raw strings,
            // even though their keys are named like flags.
            this.censusModel.yes_no_physics                 = yesNoText(jsonObject.getString("csl_has_physics_lab"));
            this.censusModel.yes_no_chemistry               = yesNoText(jsonObject.getString("csl_has_chemistry_lab"));
            this.censusModel.yes_no_biology                 = yesNoText(jsonObject.getString("csl_has_biology_lab"));
            this.censusModel.yes_no_home_economics          = yesNoText(jsonObject.getString("csl_has_home_economic_lab"));
            this.censusModel.yes_no_combined                = yesNoText(jsonObject.getString("csl_has_combine_lab"));
            this.censusModel.physicsAppratus                = jsonObject.has("csl_has_physics_appratus")            ? jsonObject.getString("csl_has_physics_appratus")            : "";
            this.censusModel.chemistryAppratus              = jsonObject.has("csl_has_chemistry_appratus")          ? jsonObject.getString("csl_has_chemistry_appratus")          : "";
            this.censusModel.biologyAppratus                = jsonObject.has("csl_has_biology_appratus")            ? jsonObject.getString("csl_has_biology_appratus")            : "";
            this.censusModel.homeEconomicsAppratus          = jsonObject.has("csl_has_home_economic_appratus")      ? jsonObject.getString("csl_has_home_economic_appratus")      : "";
            this.censusModel.combinedAppratus               = jsonObject.has("csl_has_combine_appratus")            ? jsonObject.getString("csl_has_combine_appratus")            : "";
            // Required. A record without the computer-lab key drops every later field, including
            // all the balance and council data.
            this.censusModel.yes_no_computer_lab            = yesNoText(jsonObject.getString("csl_has_computer_lab"));
            this.censusModel.si_is_computer_lab_functioning_properly             = yesNoText(jsonObject.getString("csl_is_science_lab_functioning_properly"));
            this.censusModel.functionalComputersCount       = jsonObject.has("csl_functional_computer")              ? jsonObject.getString("csl_functional_computer")              : "";
            this.censusModel.totalComputers                 = jsonObject.has("csl_total_computer")                   ? jsonObject.getString("csl_total_computer")                   : "";
            this.censusModel.studentsInCompClass            = jsonObject.has("csl_total_computer_training_students") ? jsonObject.getString("csl_total_computer_training_students") : "";
            this.censusModel.yes_no_internet                = yesNoText(jsonObject.getString("csl_has_internet"));
            // These three use AppUtil.getYesNoValue instead of yesNoText, and their keys are
            // required.
            this.censusModel.has_multimedia                 = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_MULTIMEDIA));
            this.censusModel.has_printer                    = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_PRINTER));
            this.censusModel.has_smart_board                = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_SMART_BOARD));
            // Required and copied as-is, with no yes/no or number handling.
            this.censusModel.functional_tablets             = jsonObject.getString(Constants.KEY_FUNCTIONAL_TABLETS);
            // The fund amounts are kept as raw strings. Only the two balance totals further down
            // are computed.
            this.censusModel.totalAddedFtfAmount            = jsonObject.has("csl_sc_deposit_amount")               ? jsonObject.getString("csl_sc_deposit_amount")               : "";
            this.censusModel.totalGovtAddedScAmount         = jsonObject.has("csl_sc_govt_deposit_amount")          ? jsonObject.getString("csl_sc_govt_deposit_amount")          : "";
            this.censusModel.totalNonGovtAddedScAmount      = jsonObject.has("csl_sc_non_govt_deposit_amount")      ? jsonObject.getString("csl_sc_non_govt_deposit_amount")      : "";
            this.censusModel.nsbLastYearRemainingBalance    = jsonObject.has("csl_nsb_last_year_remaining_balance") ? jsonObject.getString("csl_nsb_last_year_remaining_balance") : "";
            this.censusModel.totalExpendedFtfAmount         = jsonObject.has("csl_sc_expended_amount")              ? jsonObject.getString("csl_sc_expended_amount")              : "";
            this.censusModel.currentFtfAmount               = jsonObject.has("csl_sc_total_initial_amount")         ? jsonObject.getString("csl_sc_total_initial_amount")         : "";

            // Cash and bank must be set before the total below, which reads both from the model.
            this.censusModel.nsbStartingCashBalance         = jsonObject.has("csl_nsb_starting_cash_balance")   ? jsonObject.getString("csl_nsb_starting_cash_balance")    : "";
            this.censusModel.nsbStartingBankBalance         = jsonObject.has("csl_nsb_starting_account_balance") ? jsonObject.getString("csl_nsb_starting_account_balance") : "";
            // The total is derived, not read from the record. It is the sum of two doubles turned
            // into text, so it always has a decimal part, e.g. "1500" plus "250" gives "1750.0"
            // and "1500" plus "250.5" gives "1750.5".
            this.censusModel.nsbStartingTotalBalance        = "" + (AppUtil.getDouble(this.censusModel.nsbStartingCashBalance) +
                    AppUtil.getDouble(this.censusModel.nsbStartingBankBalance));

            // Same order rule as the starting balance: both parts are assigned before the current
            // total is computed.
            this.censusModel.nsbCurrentCashBalance          = jsonObject.has("csl_nsb_current_cash_balance")   ? jsonObject.getString("csl_nsb_current_cash_balance")    : "";
            this.censusModel.nsbCurrentBankBalance          = jsonObject.has("csl_nsb_current_account_balance") ? jsonObject.getString("csl_nsb_current_account_balance") : "";
            // Derived the same way as the starting total, e.g. "900" plus "100" gives "1000.0".
            // Any stored total in the record is not used.
            this.censusModel.nsbCurrentTotalBalance        = "" + (AppUtil.getDouble(this.censusModel.nsbCurrentCashBalance) +
                    AppUtil.getDouble(this.censusModel.nsbCurrentBankBalance));

            // The council fields are optional raw strings. Male plus female and the category
            // counts are not checked against the total.
            this.censusModel.councilMeetings                = jsonObject.has("csl_council_meetings")                    ? jsonObject.getString("csl_council_meetings")                    : "";
            this.censusModel.totalCouncilMembers            = jsonObject.has("csl_total_council_members")               ? jsonObject.getString("csl_total_council_members")               : "";
            this.censusModel.totalMaleMembers               = jsonObject.has("csl_council_members_male")                ? jsonObject.getString("csl_council_members_male")                : "";
            this.censusModel.totalFemaleMembers             = jsonObject.has("csl_council_members_female")              ? jsonObject.getString("csl_council_members_female")              : "";
            this.censusModel.parentsMembers                 = jsonObject.has("csl_council_category_parents")            ? jsonObject.getString("csl_council_category_parents")            : "";
            this.censusModel.teachersMembers                = jsonObject.has("csl_council_category_teachers")           ? jsonObject.getString("csl_council_category_teachers")           : "";
            this.censusModel.generalMembers                 = jsonObject.has("csl_council_category_general")            ? jsonObject.getString("csl_council_category_general")            : "";
            // The date is kept as the stored text, with no parsing or format check.
            this.censusModel.councilNotificationDate        = jsonObject.has(Constants.KEY_COUNCIL_NOTIFICATION_DATE)   ? jsonObject.getString(Constants.KEY_COUNCIL_NOTIFICATION_DATE)   : "";
            this.censusModel.keyDecsionsInCouncilMeetings   = jsonObject.has(Constants.KEY_COUNCIL_KEY_DECISIONS)       ? jsonObject.getString(Constants.KEY_COUNCIL_KEY_DECISIONS)       : "";
            // The ECE room, under-construction, equipment, trained-teacher and caregiver flags are
            // all required.
            this.censusModel.yes_no_ece_room                = yesNoText(jsonObject.getString("csl_has_ece_room"));
            this.censusModel.yes_no_ece_room_under_construction    = yesNoText(jsonObject.getString("csl_has_ece_room_under_construction"));
            // Unlike its neighbours, this required key is taken from Constants.
            this.censusModel.yes_no_ece_equipment                = yesNoText(jsonObject.getString(Constants.KEY_HAS_ECE_EQUIPMENT));
            this.censusModel.yes_no_ece_trained_teachers                = yesNoText(jsonObject.getString("csl_has_ece_trained_teachers"));
            this.censusModel.yes_no_caregiver                = yesNoText(jsonObject.getString("csl_has_care_giver"));
            // From here to the food fields, every read is guarded by has(), so a record missing
            // these keys still fills the model up to the ramp flag.
            this.censusModel.totalClassesWithStudents       = jsonObject.has("csl_total_classes_students")              ? jsonObject.getString("csl_total_classes_students")        : "";
            this.censusModel.atSamePlaceAfterUpgradation       = jsonObject.has(Constants.KEY_SAME_PLACE_AFTER_UPGRADATION)              ? jsonObject.getString(Constants.KEY_SAME_PLACE_AFTER_UPGRADATION)        : "";
            this.censusModel.waqfSource       = jsonObject.has(Constants.KEY_WAQF_SOURCE)              ? jsonObject.getString(Constants.KEY_WAQF_SOURCE)        : "";
            this.censusModel.waterQuality       = jsonObject.has(Constants.KEY_WATER_QUALITY)              ? jsonObject.getString(Constants.KEY_WATER_QUALITY)        : "";
            this.censusModel.boundary_wall_height       = jsonObject.has(Constants.KEY_BOUNDARY_WALL_HEIGHT)              ? jsonObject.getString(Constants.KEY_BOUNDARY_WALL_HEIGHT)        : "";
            this.censusModel.first_aid_kit_available       = jsonObject         .has(Constants.KEY_FIRST_AID_KIT)              ? jsonObject.getString(Constants.KEY_FIRST_AID_KIT)        : "";
            this.censusModel.emergency_exit_available       = jsonObject       .has(Constants.KEY_EMERGENCY_EXIT)              ? jsonObject.getString(Constants.KEY_EMERGENCY_EXIT)        : "";
            this.censusModel.fire_extinguisher_available       = jsonObject    .has(Constants.KEY_FIRE_EXTINGUISHER)              ? jsonObject.getString(Constants.KEY_FIRE_EXTINGUISHER)        : "";
            this.censusModel.canteen_available       = jsonObject              .has(Constants.KEY_CANTEEN)              ? jsonObject.getString(Constants.KEY_CANTEEN)        : "";
            this.censusModel.has_soft_drinks       = jsonObject                 .has(Constants.KEY_SOFT_DRINKS)              ? jsonObject.getString(Constants.KEY_SOFT_DRINKS)        : "";
            this.censusModel.has_juices       = jsonObject                               .has(Constants.KEY_JUICES)              ? jsonObject.getString(Constants.KEY_JUICES)        : "";
            this.censusModel.has_packet_chips       = jsonObject                     .has(Constants.KEY_PACKET_CHIPS)              ? jsonObject.getString(Constants.KEY_PACKET_CHIPS)        : "";
            this.censusModel.has_biscuits       = jsonObject                           .has(Constants.KEY_BISCUITS)              ? jsonObject.getString(Constants.KEY_BISCUITS)        : "";
            this.censusModel.has_candies       = jsonObject                            .has(Constants.KEY_CANDIES)              ? jsonObject.getString(Constants.KEY_CANDIES)        : "";
            this.censusModel.has_samosa       = jsonObject                             .has(Constants.KEY_SAMOSA)              ? jsonObject.getString(Constants.KEY_SAMOSA)        : "";
            this.censusModel.has_naan_tikki       = jsonObject                         .has(Constants.KEY_NAAN_TIKKI)              ? jsonObject.getString(Constants.KEY_NAAN_TIKKI)        : "";
            this.censusModel.has_other_products       = jsonObject                     .has(Constants.KEY_OTHER_PRODUCTS)              ? jsonObject.getString(Constants.KEY_OTHER_PRODUCTS)        : "";
            this.censusModel.other_products_name       = jsonObject                    .has(Constants.KEY_OTHER_PRODUCTS_NAME)              ? jsonObject.getString(Constants.KEY_OTHER_PRODUCTS_NAME)        : "";
            // The furniture counts are raw strings and are never summed or checked for being
            // numbers.
            this.censusModel.no_of_chairs       = jsonObject                    .has(Constants.KEY_NO_OF_CHAIRS)              ? jsonObject.getString(Constants.KEY_NO_OF_CHAIRS)        : "";
            this.censusModel.no_of_tables       = jsonObject                    .has(Constants.KEY_NO_OF_TABLES)              ? jsonObject.getString(Constants.KEY_NO_OF_TABLES)        : "";
            this.censusModel.no_of_personal_cabinets       = jsonObject                    .has(Constants.KEY_NO_OF_PERSONAL_CABINETS)              ? jsonObject.getString(Constants.KEY_NO_OF_PERSONAL_CABINETS)        : "";
            this.censusModel.no_of_student_chairs       = jsonObject                    .has(Constants.KEY_NO_OF_STUDENT_CHAIRS)              ? jsonObject.getString(Constants.KEY_NO_OF_STUDENT_CHAIRS)        : "";
            this.censusModel.no_of_three_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_THREE_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_THREE_SEATERS)        : "";
            this.censusModel.no_of_two_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_TWO_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_TWO_SEATERS)        : "";
            this.censusModel.no_of_four_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_FOUR_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_FOUR_SEATERS)        : "";
            // These construction flags are kept raw, without yes/no conversion, and the year is
            // not checked against any range.
            this.censusModel.has_recent_construction          = jsonObject    .has(Constants.KEY_HAS_RECENT_CONSTRUCTION) ? jsonObject.getString(Constants.KEY_HAS_RECENT_CONSTRUCTION) : "";
            this.censusModel.recent_construction_year         = jsonObject    .has(Constants.KEY_RECENT_CONSTRUCTION_YEAR) ? jsonObject.getString(Constants.KEY_RECENT_CONSTRUCTION_YEAR) : "";
            this.censusModel.is_classroom_recently_constructed= jsonObject.has(Constants.KEY_CLASSROOM_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_CLASSROOM_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_toilets_recently_constructed  = jsonObject  .has(Constants.KEY_TOILETS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_TOILETS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_boundarywalls_recently_constructed= jsonObject  .has(Constants.KEY_BOUNDARY_WALLS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_BOUNDARY_WALLS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_labs_recently_constructed             = jsonObject  .has(Constants.KEY_LABS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_LABS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_library_recently_constructed          = jsonObject  .has(Constants.KEY_LIBRARY_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_LIBRARY_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_examhall_recently_constructed         = jsonObject .has(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_examhall_recently_constructed         = jsonObject .has(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.has_older_generations                    = jsonObject  .has(Constants.KEY_HAS_OLDER_GENERATIONS) ? jsonObject.getString(Constants.KEY_HAS_OLDER_GENERATIONS) : "";
            // The processor flags are independent optional strings, so several can be set at once.
            this.censusModel.has_core_i3                             = jsonObject   .has(Constants.KEY_HAS_CORE_I3) ? jsonObject.getString(Constants.KEY_HAS_CORE_I3) : "";
            this.censusModel.has_core_i5                             = jsonObject   .has(Constants.KEY_HAS_CORE_I5) ? jsonObject.getString(Constants.KEY_HAS_CORE_I5) : "";
            this.censusModel.has_core_i7                             = jsonObject   .has(Constants.KEY_HAS_CORE_I7) ? jsonObject.getString(Constants.KEY_HAS_CORE_I7) : "";
            this.censusModel.has_other_models                        = jsonObject  .has(Constants.KEY_HAS_OTHER_MODELS) ? jsonObject.getString(Constants.KEY_HAS_OTHER_MODELS) : "";
            this.censusModel.other_models                            = jsonObject    .has(Constants.KEY_OTHER_MODELS) ? jsonObject.getString(Constants.KEY_OTHER_MODELS) : "";

            // The ECE kit source uses a literal key while its neighbours use Constants. Both must
            // match the stored JSON.
            this.censusModel.ece_room_year                   = jsonObject   .has(Constants.KEY_ECE_ROOM_YEAR) ? jsonObject.getString(Constants.KEY_ECE_ROOM_YEAR) : "";
            this.censusModel.ece_kit_source                  = jsonObject   .has("csl_ece_kit_source") ? jsonObject.getString("csl_ece_kit_source") : "";
            this.censusModel.ece_room_condition              = jsonObject    .has(Constants.KEY_ECE_ROOM_CONDITION) ? jsonObject.getString(Constants.KEY_ECE_ROOM_CONDITION) : "";
            this.censusModel.ece_kit_replace_yes_no          = jsonObject     .has(Constants.KEY_ECE_KIT_REPLACE) ? jsonObject.getString(Constants.KEY_ECE_KIT_REPLACE) : "";
            this.censusModel.ece_teacher_portfolio           = jsonObject      .has(Constants.KEY_ECE_TEACHER_PORTFOLIO) ? jsonObject.getString(Constants.KEY_ECE_TEACHER_PORTFOLIO) : "";
            this.censusModel.ece_room_source                 = jsonObject    .has(Constants.KEY_ECE_ROOM_SOURCE) ? jsonObject.getString(Constants.KEY_ECE_ROOM_SOURCE) : "";
            this.censusModel.has_ece_students_only           = jsonObject      .has(Constants.KEY_HAS_ECE_STUDENTS_ONLY) ? jsonObject.getString(Constants.KEY_HAS_ECE_STUDENTS_ONLY) : "";
            // There is one optional flag per class level held in the ECE room. Each one absent
            // stays "".
            this.censusModel.has_katchi_in_ece_room          = jsonObject     .has(Constants.KEY_KATCHI_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_KATCHI_IN_ECE_ROOM) : "";
            this.censusModel.has_one_in_ece_room             = jsonObject        .has(Constants.KEY_ONE_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_ONE_IN_ECE_ROOM) : "";
            this.censusModel.has_two_in_ece_room             = jsonObject        .has(Constants.KEY_TWO_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_TWO_IN_ECE_ROOM) : "";
            this.censusModel.has_three_in_ece_room           = jsonObject      .has(Constants.KEY_THREE_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_THREE_IN_ECE_ROOM) : "";
            this.censusModel.has_four_in_ece_room            = jsonObject       .has(Constants.KEY_FOUR_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_FOUR_IN_ECE_ROOM) : "";
            this.censusModel.has_five_in_ece_room            = jsonObject       .has(Constants.KEY_FIVE_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_FIVE_IN_ECE_ROOM) : "";
            this.censusModel.has_six_in_ece_room             = jsonObject        .has(Constants.KEY_SIX_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_SIX_IN_ECE_ROOM) : "";
            this.censusModel.has_seven_in_ece_room           = jsonObject      .has(Constants.KEY_SEVEN_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_SEVEN_IN_ECE_ROOM) : "";
            this.censusModel.has_eight_in_ece_room           = jsonObject      .has(Constants.KEY_EIGHT_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_EIGHT_IN_ECE_ROOM) : "";
            this.censusModel.has_nine_in_ece_room            = jsonObject       .has(Constants.KEY_NINE_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_NINE_IN_ECE_ROOM) : "";
            this.censusModel.has_ten_in_ece_room             = jsonObject        .has(Constants.KEY_TEN_IN_ECE_ROOM) ? jsonObject.getString(Constants.KEY_TEN_IN_ECE_ROOM) : "";
            this.censusModel.has_ht_ece_training             = jsonObject        .has(Constants.KEY_HT_ECE_TRAINING) ? jsonObject.getString(Constants.KEY_HT_ECE_TRAINING) : "";
            this.censusModel.has_sc_member_training          = jsonObject     .has(Constants.KEY_SC_MEMBER_TRAINING) ? jsonObject.getString(Constants.KEY_SC_MEMBER_TRAINING) : "";
            this.censusModel.has_nominated_ece_teacher       = jsonObject  .has(Constants.KEY_NOMINATED_ECE_TEACHER) ? jsonObject.getString(Constants.KEY_NOMINATED_ECE_TEACHER) : "";
            this.censusModel.ece_teacher_name                = jsonObject   .has(Constants.KEY_ECE_TEACHER_NAME) ? jsonObject.getString(Constants.KEY_ECE_TEACHER_NAME) : "";
            this.censusModel.ece_training_year               = jsonObject  .has(Constants.KEY_ECE_TRAINING_YEAR) ? jsonObject.getString(Constants.KEY_ECE_TRAINING_YEAR) : "";
            this.censusModel.has_curriculum_guide            = jsonObject.has(Constants.KEY_CURRICULUM_GUIDE) ? jsonObject.getString(Constants.KEY_CURRICULUM_GUIDE) : "";
            this.censusModel.has_care_giver_training         = jsonObject.has(Constants.KEY_CARE_GIVER_TRAINING) ? jsonObject.getString(Constants.KEY_CARE_GIVER_TRAINING) : "";
            this.censusModel.has_age_appropriate_furniture   = jsonObject.has(Constants.KEY_AGE_APPROPRIATE_FURNITURE) ? jsonObject.getString(Constants.KEY_AGE_APPROPRIATE_FURNITURE) : "";
            this.censusModel.has_ece_room_painted            = jsonObject  .has(Constants.KEY_ECE_ROOM_PAINTED) ? jsonObject.getString(Constants.KEY_ECE_ROOM_PAINTED) : "";
            this.censusModel.has_ece_room_wallposters        = jsonObject  .has(Constants.KEY_ECE_ROOM_WALLPOSTERS) ? jsonObject.getString(Constants.KEY_ECE_ROOM_WALLPOSTERS) : "";
            // The tree counts are raw strings. The count for this year is not checked against the
            // total.
            this.censusModel.no_of_trees                      = jsonObject  .has(Constants.KEY_NO_OF_TREES) ? jsonObject.getString(Constants.KEY_NO_OF_TREES) : "";
            this.censusModel.no_of_trees_this_year            = jsonObject .has(Constants.KEY_NO_OF_TREES_THIS_YEAR) ? jsonObject.getString(Constants.KEY_NO_OF_TREES_THIS_YEAR) : "";
            this.censusModel.has_tree_register                = jsonObject .has(Constants.KEY_TREE_REGISTER) ? jsonObject.getString(Constants.KEY_TREE_REGISTER) : "";
            this.censusModel.has_debating_society             = jsonObject .has(Constants.KEY_DEBATING_SOCIETY) ? jsonObject.getString(Constants.KEY_DEBATING_SOCIETY) : "";
            this.censusModel.has_science_club                 = jsonObject  .has(Constants.KEY_SCIENCE_CLUB) ? jsonObject.getString(Constants.KEY_SCIENCE_CLUB) : "";
            this.censusModel.has_magazine                     = jsonObject     .has(Constants.KEY_MAGAZINE) ? jsonObject.getString(Constants.KEY_MAGAZINE) : "";
            this.censusModel.has_hostel                       = jsonObject      .has(Constants.KEY_HOSTEL) ? jsonObject.getString(Constants.KEY_HOSTEL) : "";
            // The food flags are optional raw strings, one per item.
            this.censusModel.has_dates                       = jsonObject     .has(Constants.KEY_DATES) ? jsonObject.getString(Constants.KEY_DATES) : "";
            this.censusModel.has_maize                        = jsonObject     .has(Constants.KEY_MAIZE) ? jsonObject.getString(Constants.KEY_MAIZE) : "";
            this.censusModel.has_milk                         = jsonObject  .has(Constants.KEY_MILK) ? jsonObject.getString(Constants.KEY_MILK) : "";
            this.censusModel.has_eggs                         = jsonObject  .has(Constants.KEY_EGGS) ? jsonObject.getString(Constants.KEY_EGGS) : "";
            this.censusModel.has_chickpea                     = jsonObject .has(Constants.KEY_CHICKPEA) ? jsonObject.getString(Constants.KEY_CHICKPEA) : "";
            this.censusModel.has_chicken                      = jsonObject  .has(Constants.KEY_CHICKEN) ? jsonObject.getString(Constants.KEY_CHICKEN) : "";
            this.censusModel.has_wheat                        = jsonObject    .has(Constants.KEY_WHEAT) ? jsonObject.getString(Constants.KEY_WHEAT) : "";
            this.censusModel.has_fruit                        = jsonObject   .has(Constants.KEY_FRUIT) ? jsonObject.getString(Constants.KEY_FRUIT) : "";
            this.censusModel.has_rice                         = jsonObject    .has(Constants.KEY_RICE) ? jsonObject.getString(Constants.KEY_RICE) : "";
            this.censusModel.has_other_food                   = jsonObject.has(Constants.KEY_OTHER_FOOD) ? jsonObject.getString(Constants.KEY_OTHER_FOOD) : "";
            // From here the reads are required again, except the next two, so a record that lacks
            // any of these keys keeps all earlier fields but none after the missing one.
            this.censusModel.si_is_ramp                   = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_IS_RAMP));
            // Optional, but getYesNoValue is still applied, and it receives "" when the key is
            // absent.
            this.censusModel.si_teaching_learning_aid_names = AppUtil.getYesNoValue(jsonObject.has(Constants.KEY_TEACHING_LEARNING_AID_NAMES) ? jsonObject.getString(Constants.KEY_TEACHING_LEARNING_AID_NAMES) : "");
            // Same as the line above: optional, and "" is passed to getYesNoValue when the key is
            // missing.
            this.censusModel.si_has_day_care = AppUtil.getYesNoValue(jsonObject.has(Constants.KEY_HAS_DAY_CARE) ? jsonObject.getString(Constants.KEY_HAS_DAY_CARE) : "");
            this.censusModel.si_has_ict = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_ICT));
            this.censusModel.si_ict_names = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ICT_NAMES));
            this.censusModel.si_has_digital_resource_online_teaching = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_DIGITAL_RESOURCE_ONLINE_TEACHING));
            this.censusModel.si_any_corporal_punishment_incident = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ANY_CORPORAL_PUNISHMENT_INCIDENT));
            this.censusModel.si_has_corporal_punishment_incident_reported = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_REPORTED));
            // The incident count goes through getValue, not getYesNoValue, because it is a number.
            this.censusModel.si_corporal_punishment_incident_numbers = AppUtil.getValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS));
            this.censusModel.si_corporal_punishment_incident_reasons = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_REASONS));
            this.censusModel.si_any_terrorist_attack = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ANY_TERRORIST_ATTACK));
            // A count, so it goes through getValue like the punishment count above.
            this.censusModel.si_terrorist_attack_numbers = AppUtil.getValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_NUMBERS));
            this.censusModel.si_terrorist_attack_victim = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_VICTIM));
            this.censusModel.si_terrorist_attack_reported_police = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_REPORTED_POLICE));
            this.censusModel.si_adopted_organization_name = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ADOPTED_ORGANIZATION_NAME));
            // An area in square feet, read as a required value through getValue.
            this.censusModel.si_uncovered_area_sqft = AppUtil.getValue(jsonObject.getString(Constants.KEY_UNCOVERED_AREA_SQFT));
            this.censusModel.si_uncovered_area_constructions = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_UNCOVERED_AREA_CONSTRUCTIONS));
            // A count, read through getValue.
            this.censusModel.si_dangerous_classrooms_by_department = AppUtil.getValue(jsonObject.getString(Constants.KEY_DANGEROUS_CLASSROOMS_BY_DEPARTMENT));
            this.censusModel.si_has_reading_hour_sessions = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_READING_HOUR_SESSIONS));
            this.censusModel.si_boundary_wall_height_outside = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_BOUNDARY_WALL_HEIGHT_OUTSIDE));
            this.censusModel.si_security_types = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_SECURITY_TYPES));
            this.censusModel.si_has_meter_installed = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_METER_INSTALLED));
            // A classroom count, read through getValue and required like its neighbours.
            this.censusModel.si_functional_classrooms_no_electricity_wiring = AppUtil.getValue(jsonObject.getString(Constants.KEY_CLASSROOMS_NO_ELECTRICITY_WIRING));
            this.censusModel.si_internet_connection = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_INTERNET_CONNECTION));
            this.censusModel.si_internet_connection_bandwith = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_INTERNET_CONNECTION_BANDWIDTH));
            this.censusModel.si_is_mobile_coverage_area = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_AREA));
            this.censusModel.si_mobile_coverage_provider = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_PROVIDER));
            // Last field. It is assigned only when every required key above was present.
            this.censusModel.si_mobile_coverage_type = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_TYPE));
        } catch (Exception e) {
            // The error is only logged at debug level. The caller gets no signal, and whatever was
            // assigned before the failure stays in the model.
            Log.d("Exception", "" + e);
        }
    }

}
