package pk.gov.valletia.sis.views.school_info;

import app.data.DbHelper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fragment that gathers one school's census facilities data into a single CensusFacilitiesModel.
 * The model lives as long as the fragment, and populateModel writes into it in place.
 */
public class CensusFacilitiesFragment extends Fragment {

    private HelveticaEditText editField2;
    private HelveticaEditText editField3;
    private HelveticaEditText editField4;
    private HelveticaEditText editField5;
    private HelveticaEditText editField6;
    private CheckBox checkBox4;
    /**
     * Created with the fragment so populateModel can assign fields without a null check. Fields
     * whose source record is missing keep whatever value they already held.
     */
    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();

    // Fills the census model from the school's facility, account and council records.
    private void populateModel() {

        // Both counts come first and do not depend on the school lookups below. They are stored
        // even when every record lookup returns null.
        int totalClasses = DbHelper.getInstance().countEnrolledClasses();
        int totalSections = DbHelper.getInstance().countIncompleteClasses();

        // The school id is an int from preferences, so the clause is built from digits only. If
        // the "schools" key is absent the default 0 is used, and the lookups are made for school
        // id 0.
        String whereClause = "school_idFk = " + AppPreferences.getInt("schools", 0);
        // Only the account lookup is limited to a year. An account row for any year other than
        // '2024' is not loaded, and then the account fields below are left unset.
        String whereClause1 = whereClause + " AND year ='2024'";


        // Any of these three lookups may return null. Each block below checks its own record, so
        // one missing record does not stop the others from being copied.
        Facility facility = DbHelper.getInstance().getFacility(whereClause);
        Account account = DbHelper.getInstance().getAccount(whereClause1);
        SchoolInfo schoolInfo = DbHelper.getInstance().loadSchoolInfo(whereClause);

        // Counts are stored as decimal strings. For example, 0 classes becomes "0".
        this.censusModel.totalClassesWithStudents = "" + totalClasses;
        this.censusModel.total_sections = "" + totalSections;


        // The facility fields are spread over several guarded blocks, split by topic. Every block
        // tests facility again, so a null facility skips all of them.
        if (facility != null) {
            this.censusModel.yes_no_building = facility.getSi_building();
            this.censusModel.propertyOwner = facility.getSi_building_owner();
            this.censusModel.yes_no_place = facility.getSi_same_place();
            this.censusModel.construction_type = facility.getSi_building_construction_type();
            this.censusModel.buildingCondition = facility.getSi_building_condition();
            this.censusModel.totalAreaKanal = facility.getSi_total_area_kanal();
            this.censusModel.totalAreaMarla = facility.getSi_total_area_marla();
            this.censusModel.constructedArea = facility.getSi_constructed_area_sqft();
            this.censusModel.uncoveredAreaKanal = facility.getSi_uncovered_area_kanal();
            this.censusModel.uncoveredAreaMarla = facility.getSi_uncovered_area_marla();
            this.censusModel.funcationalClassRooms = facility.getSi_functional_classrooms();
            this.censusModel.totalNonClassRooms = facility.getSi_total_non_classrooms();
            this.censusModel.dangerousClassRooms = facility.getSi_dangerous_classrooms();
            this.censusModel.nonDangerousClassRooms = facility.getSi_dangerous_non_classrooms();
            this.censusModel.underConstructClassRooms = facility.getSi_under_construction_classrooms();
            this.censusModel.openAirSections = facility.getSi_open_class_section();
            this.censusModel.yes_no_drinking_water = facility.getSi_has_drinking_water();
            this.censusModel.waterSource = facility.getSi_water_source();

            // The water source is compared with "other" ignoring case. Free text is appended only
            // when the "other" description is non-empty. For example, "Other" with "hand pump"
            // gives "Other-hand pump"; an empty description leaves just "Other".
            if (AppUtil.getValue(this.censusModel.waterSource).equalsIgnoreCase("other") && !AppUtil.getValue(facility.getSi_water_source_other()).isEmpty()) {
                this.censusModel.waterSource = this.censusModel.waterSource + "-" + facility.getSi_water_source_other();
            }

            this.censusModel.yes_no_electricity = facility.getSi_has_electricity();
            this.censusModel.electricityYesSource = facility.getSi_yes_electricity_source();
            this.censusModel.electricityNoReason = facility.getSi_no_electricity_reason();
            this.censusModel.yes_no_toilet = facility.getSi_has_toilet();
            this.censusModel.total_toilets = facility.getSi_total_toilets();
            this.censusModel.usable_toilets = facility.getSi_usable_toilets();
            this.censusModel.need_reparing_toilets = facility.getSi_need_repairing_toilets();
            this.censusModel.toiletsForTeachers = facility.getSi_teachers_toilets();
            this.censusModel.toiletsForFemaleYesNo = facility.getSi_has_female_toilet();
            this.censusModel.toiletsForFemale = facility.getSi_female_toilets();

            // The same three facility values are copied again further down into
            // ece_kit_replace_yes_no, ece_teacher_portfolio and ece_room_condition. The two sets
            // of model fields end up holding identical values.
            this.censusModel.eceKitRequiresReplacementYesNo = facility.getSi_is_ece_kit_requires_replacement();
            this.censusModel.teacherMaintainingEcePortfolioYesNo = facility.getSi_is_teacher_maintaining_ece_portfolio();
            this.censusModel.eceRoomConditionValue = facility.getSi_ece_room_condition();
            this.censusModel.yes_no_boundary_wall = facility.getSi_has_boundary();
            this.censusModel.bWallState = facility.getSi_boundary_wall_state();
            this.censusModel.yes_no_sewerage = facility.getSi_has_sewerage();
            this.censusModel.yes_no_main_gate = facility.getSi_has_main_gate();
            this.censusModel.yes_no_playground = facility.getSi_has_playing_ground();
            this.censusModel.securityArrangement = facility.getSi_security_arrangements();
            this.censusModel.playGroundArea = facility.getSi_area_play_ground();
            this.censusModel.yes_no_cricket = facility.getSi_has_cricket();
            this.censusModel.yes_no_football = facility.getSi_has_football();
            this.censusModel.yes_no_hockey = facility.getSi_has_hockey();
            this.censusModel.yes_no_badminton = facility.getSi_has_badminton();
            this.censusModel.yes_no_volleyball = facility.getSi_has_volleyball();
            this.censusModel.yes_no_tabletenis = facility.getSi_has_table_tennis();
            this.censusModel.yes_no_throwball = facility.getSi_has_throw_ball();
            this.censusModel.yes_no_handball = facility.getSi_has_hand_ball();
            this.censusModel.yes_no_netball = facility.getSi_has_net_ball();
            this.censusModel.yes_no_basketball = facility.getSi_has_basket_ball();
            this.censusModel.yes_no_cricket_equipment = facility.getSi_has_cricket_equipment();
            this.censusModel.yes_no_hockey_equipment = facility.getSi_has_hockey_equipment();
            this.censusModel.yes_no_footbal_equipment = facility.getSi_has_football_equipment();
            this.censusModel.yes_no_badminton_equipment = facility.getSi_has_badminton_equipment();
            this.censusModel.yes_no_tennis_equipment = facility.getSi_has_tennis_equipment();
            this.censusModel.yes_no_volleyball_equipment = facility.getSi_has_volleyball_equipment();
            this.censusModel.yes_no_throwball_equipment = facility.getSi_has_throwball_equipment();
            this.censusModel.yes_no_handball_equipment = facility.getSi_has_handball_equipment();
            this.censusModel.yes_no_netball_equipment = facility.getSi_has_netball_equipment();
            this.censusModel.yes_no_basketball_equipment = facility.getSi_has_basketball_equipment();
            this.censusModel.yes_no_other_playing_facilities = facility.getSi_has_other();
            this.censusModel.teacherWithFurnitures = facility.getSi_teachers_furniture();
            this.censusModel.studentsWithFurnitures = facility.getSi_students_furniture();
            this.censusModel.yes_no_library = facility.getSi_has_library();
            this.censusModel.libraryState = facility.getSi_library_state();

            this.censusModel.totalBooksCount = facility.getSi_library_books_total();
            this.censusModel.urduBooksCount = facility.getSi_library_books_urdu();
            this.censusModel.englishBooksCount = facility.getSi_library_books_english();
            this.censusModel.scienceBooksCount = facility.getSi_library_books_science();
            this.censusModel.othersBooksCount = facility.getSi_library_books_other();

            this.censusModel.religiousBooksInLibrary = facility.getSi_library_books_religious();
            this.censusModel.technologyBooksInLibrary = facility.getSi_library_books_technology();
            this.censusModel.environmentBooksInLibrary = facility.getSi_library_books_environment();
            this.censusModel.atlasBooksInLibrary = facility.getSi_library_books_atlas();
            this.censusModel.historyBooksInLibrary = facility.getSi_library_books_history();
            this.censusModel.artsBooksInLibrary = facility.getSi_library_books_arts();
            this.censusModel.urduDictionaryInLibrary = facility.getSi_library_books_urdu_dictionary();
            this.censusModel.englishDictionaryInLibrary = facility.getSi_library_books_english_dictionary();
            this.censusModel.agricultureBooksInLibrary = facility.getSi_library_books_agriculture();
            this.censusModel.philosophyBooksInLibrary = facility.getSi_library_books_philosophy();
            this.censusModel.psychologyBooksInLibrary = facility.getSi_library_books_psychology();
            this.censusModel.mathematicsBooksInLibrary = facility.getSi_library_books_mathematics();


            this.censusModel.yes_no_science_lab = facility.getSi_has_science_lab();
            this.censusModel.si_is_science_lab_functioning_properly = facility.getSi_is_science_lab_functioning_properly();
            this.censusModel.si_has_technical_lab = facility.getSi_has_technical_lab();
            this.censusModel.si_technical_lab_name = facility.getSi_technical_lab_name();

            this.censusModel.yes_no_physics = facility.getSi_has_physics_lab();
            this.censusModel.yes_no_chemistry = facility.getSi_has_chemistry_lab();
            this.censusModel.yes_no_biology = facility.getSi_has_biology_lab();
            this.censusModel.yes_no_home_economics = facility.getSi_has_home_economic_lab();
            this.censusModel.yes_no_combined = facility.getSi_has_combine_lab();

            this.censusModel.physicsAppratus = facility.getSi_physical_appratus();
            this.censusModel.chemistryAppratus = facility.getSi_chemistry_appratus();
            this.censusModel.biologyAppratus = facility.getSi_biology_appratus();
            this.censusModel.homeEconomicsAppratus = facility.getSi_home_economic_appratus();
            this.censusModel.combinedAppratus = facility.getSi_combine_appratus();

            this.censusModel.yes_no_computer_lab = facility.getSi_has_computer_lab();
            this.censusModel.si_is_computer_lab_functioning_properly = facility.getSi_is_computer_lab_functioning_properly();
            this.censusModel.functionalComputersCount = facility.getSi_functional_computer();
            this.censusModel.totalComputers = facility.getSi_total_computer();
            this.censusModel.studentsInCompClass = facility.getSi_total_computer_training_students();
            this.censusModel.yes_no_internet = facility.getSi_has_internet();

            this.censusModel.has_older_generations = facility.getSi_has_older_generations();
            this.censusModel.has_core_i3 = facility.getSi_has_core_i3();
            this.censusModel.has_core_i5 = facility.getSi_has_core_i5();
            this.censusModel.has_core_i7 = facility.getSi_has_core_i7();
            this.censusModel.has_other_models = facility.getSi_has_other_models();
            this.censusModel.other_models = facility.getSi_other_models();
            this.censusModel.has_printer = facility.getSi_has_printer();
            this.censusModel.has_multimedia = facility.getSi_has_multimedia();
            this.censusModel.has_smart_board = facility.getSi_has_smart_board();
            this.censusModel.functional_tablets = facility.getSi_functional_tablets();

            this.censusModel.atSamePlaceAfterUpgradation = facility.getSi_same_place_upgradation();
            this.censusModel.waqfSource = facility.getSi_waqf_source();
            this.censusModel.waterQuality = facility.getSi_water_quality();
            this.censusModel.boundary_wall_height = facility.getSi_boundary_wall_height();
            this.censusModel.first_aid_kit_available = facility.getSi_first_aid_kit_available();
            this.censusModel.emergency_exit_available = facility.getSi_emergency_exit_available();
            this.censusModel.fire_extinguisher_available = facility.getSi_fire_extinguisher_available();
            this.censusModel.canteen_available = facility.getSi_canteen_available();
            this.censusModel.has_soft_drinks = facility.getSi_has_soft_drinks();
            this.censusModel.has_juices = facility.getSi_has_juices();
            this.censusModel.has_packet_chips = facility.getSi_has_packet_chips();
            this.censusModel.has_biscuits = facility.getSi_has_biscuits();
            this.censusModel.has_candies = facility.getSi_has_candies();
            this.censusModel.has_samosa = facility.getSi_has_samosa();
            this.censusModel.has_naan_tikki = facility.getSi_has_naan_tikki();
            this.censusModel.has_other_products = facility.getSi_has_other_products();
            this.censusModel.other_products_name = facility.getSi_other_products_name();
            this.censusModel.no_of_chairs = facility.getSi_no_of_chairs();
            this.censusModel.no_of_tables = facility.getSi_no_of_tables();
            this.censusModel.no_of_personal_cabinets = facility.getSi_no_of_personal_cabinets();
            this.censusModel.no_of_student_chairs = facility.getSi_no_of_student_chairs();
            this.censusModel.no_of_three_seaters = facility.getSi_no_of_three_seaters();
            this.censusModel.no_of_two_seaters = facility.getSi_no_of_two_seaters();
            this.censusModel.no_of_four_seaters = facility.getSi_no_of_four_seaters();
        }

        if (account != null) {

            // Account amounts are copied exactly as stored. Only the two balance totals below are
            // computed here.
            this.censusModel.currentFtfAmount = account.getSa_sc_total_amount();
            this.censusModel.totalAddedFtfAmount = account.getSa_sc_deposit_amount();
            this.censusModel.totalGovtAddedScAmount = account.getSa_sc_govt_deposit_amount();
            this.censusModel.totalNonGovtAddedScAmount = account.getSa_sc_non_govt_deposit_amount();
            this.censusModel.totalExpendedFtfAmount = account.getSa_sc_expended_amount();

            this.censusModel.nsbStartingCashBalance = account.getNsbStartingCashBalance();
            this.censusModel.nsbStartingBankBalance = account.getNsbStartingAccountBalance();

            // The total is the cash balance plus the bank balance, each parsed to double by
            // AppUtil.getDouble. It is stored through double-to-string conversion, so "100" and
            // "50" give "150.0". Totals of 10,000,000 or more print in exponent form, for example
            // "1.0E7".
            double sbAmount = AppUtil.getDouble(account.getNsbStartingCashBalance()) + AppUtil.getDouble(account.getNsbStartingAccountBalance());
            this.censusModel.nsbStartingTotalBalance = "" + sbAmount;

            this.censusModel.nsbCurrentCashBalance = account.getNsbCurrentCashBalance();
            this.censusModel.nsbCurrentBankBalance = account.getNsbCurrentAccountBalance();

            // Same rule as the starting total: current cash plus current bank, stored as a double
            // string. For example, "2500" and "0" give "2500.0".
            double sbCurrentAmount = AppUtil.getDouble(account.getNsbCurrentCashBalance()) + AppUtil.getDouble(account.getNsbCurrentAccountBalance());
            this.censusModel.nsbCurrentTotalBalance = "" + sbCurrentAmount;

            // Copied as stored. It is not included in either computed total.
            this.censusModel.nsbLastYearRemainingBalance = account.getSa_nsb_last_year_remaining_balance();
        }

        // Council data comes from the school record rather than from facility. The member
        // breakdowns are computed by this class's count helpers and stored as strings.
        if (schoolInfo != null) {

            this.censusModel.councilMeetings = schoolInfo.getS_council_meetings();
            this.censusModel.totalCouncilMembers = schoolInfo.getS_council_members_total();
            // Only the breakdowns are computed. totalCouncilMembers is copied as stored and is not
            // derived from these counts, so the two may differ.
            this.censusModel.totalMaleMembers = "" + countMaleCouncil(schoolInfo);
            this.censusModel.totalFemaleMembers = "" + countFemaleCouncil(schoolInfo);
            this.censusModel.parentsMembers = "" + countParentCouncil(schoolInfo);
            this.censusModel.teachersMembers = "" + countTeacherCouncil(schoolInfo);
            this.censusModel.generalMembers = "" + countGeneralCouncil(schoolInfo);
            this.censusModel.councilNotificationDate = schoolInfo.getS_council_notification_date();
            this.censusModel.keyDecsionsInCouncilMeetings = schoolInfo.getS_key_decisions();
        }

        // ECE block. It is guarded by facility just like the first block, and is only separated
        // from it by topic.
        if (facility != null) {
            this.censusModel.yes_no_ece_room = facility.getSi_has_ece_room();
            this.censusModel.yes_no_ece_room_under_construction = facility.getSi_ece_room_under_construction();
            this.censusModel.yes_no_ece_equipment = facility.getSi_has_ece_kit();
            this.censusModel.yes_no_ece_trained_teachers = facility.getSi_has_ece_trained_teachers();
            this.censusModel.yes_no_caregiver = facility.getSi_has_care_giver();

            this.censusModel.ece_room_year = facility.getSi_ece_room_year();
            this.censusModel.ece_room_source = facility.getSi_ece_room_source();

            this.censusModel.has_ece_students_only = facility.getSi_has_ece_students_only();

            this.censusModel.has_katchi_in_ece_room = facility.getSi_has_katchi_in_ece_room();

            // One flag per class level found in the ECE room, from one through ten, alongside the
            // katchi flag above.
            this.censusModel.has_one_in_ece_room = facility.getSi_has_one_in_ece_room();
            this.censusModel.has_two_in_ece_room = facility.getSi_has_two_in_ece_room();
            this.censusModel.has_three_in_ece_room = facility.getSi_has_three_in_ece_room();
            this.censusModel.has_four_in_ece_room = facility.getSi_has_four_in_ece_room();
            this.censusModel.has_five_in_ece_room = facility.getSi_has_five_in_ece_room();
            this.censusModel.has_six_in_ece_room = facility.getSi_has_six_in_ece_room();
            this.censusModel.has_seven_in_ece_room = facility.getSi_has_seven_in_ece_room();
            this.censusModel.has_eight_in_ece_room = facility.getSi_has_eight_in_ece_room();
            this.censusModel.has_nine_in_ece_room = facility.getSi_has_nine_in_ece_room();
            this.censusModel.has_ten_in_ece_room = facility.getSi_has_ten_in_ece_room();
            this.censusModel.has_ht_ece_training = facility.getSi_has_ht_ece_training();
            this.censusModel.has_sc_member_training = facility.getSi_has_sc_member_training();
            this.censusModel.has_curriculum_guide = facility.getSi_has_curriculum_guide();

            // This takes the same getter as yes_no_ece_trained_teachers, so both model fields
            // always hold the same value.
            this.censusModel.has_nominated_ece_teacher = facility.getSi_has_ece_trained_teachers();
            this.censusModel.ece_teacher_name = facility.getSi_ece_teacher_name();
            this.censusModel.ece_training_year = facility.getSi_ece_training_year();

            this.censusModel.has_care_giver_training = facility.getSi_has_care_giver_training();

            this.censusModel.ece_kit_source = facility.getSi_ece_kit_source();
            // These repeat the values already assigned to eceRoomConditionValue,
            // eceKitRequiresReplacementYesNo and teacherMaintainingEcePortfolioYesNo.
            this.censusModel.ece_room_condition = facility.getSi_ece_room_condition();
            this.censusModel.ece_kit_replace_yes_no = facility.getSi_is_ece_kit_requires_replacement();
            this.censusModel.ece_teacher_portfolio = facility.getSi_is_teacher_maintaining_ece_portfolio();

            this.censusModel.has_age_appropriate_furniture = facility.getSi_has_age_appropriate_furniture();
            this.censusModel.has_ece_room_painted = facility.getSi_has_ece_room_painted();
            this.censusModel.has_ece_room_wallposters = facility.getSi_has_ece_room_wallposters();

        }

        // Recent-construction flags. Each kind of structure is recorded separately next to the
        // overall has_recent_construction flag and year.
        if (facility != null) {
            this.censusModel.has_recent_construction = facility.getSi_has_recent_construction();
            this.censusModel.recent_construction_year = facility.getSi_additional_construction_year();
            this.censusModel.is_classroom_recently_constructed = facility.getIs_classroom_recently_constructed();
            this.censusModel.is_toilets_recently_constructed = facility.getIs_toilets_recently_constructed();
            this.censusModel.is_boundarywalls_recently_constructed = facility.getIs_boundarywalls_recently_constructed();
            this.censusModel.is_labs_recently_constructed = facility.getIs_labs_recently_constructed();
            this.censusModel.is_library_recently_constructed = facility.getIs_library_recently_constructed();
            this.censusModel.is_examhall_recently_constructed = facility.getIs_examhall_recently_constructed();

        }
        if (facility != null) {
            this.censusModel.no_of_trees = facility.getSi_no_of_trees();
            this.censusModel.no_of_trees_this_year = facility.getSi_no_of_trees_this_year();
            this.censusModel.has_tree_register = facility.getSi_has_tree_register();


            this.censusModel.has_debating_society = facility.getSi_has_debating_society();
            this.censusModel.has_science_club = facility.getSi_has_science_club();
            this.censusModel.has_magazine = facility.getSi_has_magazine();
            this.censusModel.has_hostel = facility.getSi_has_hostel();


            // Food item flags are copied one by one. has_other_food has no matching name field in
            // this block.
            this.censusModel.has_dates = facility.getSi_has_dates();
            this.censusModel.has_maize = facility.getSi_has_maize();
            this.censusModel.has_milk = facility.getSi_has_milk();
            this.censusModel.has_eggs = facility.getSi_has_eggs();
            this.censusModel.has_chickpea = facility.getSi_has_chickpea();
            this.censusModel.has_chicken = facility.getSi_has_chicken();
            this.censusModel.has_wheat = facility.getSi_has_wheat();
            this.censusModel.has_fruit = facility.getSi_has_fruit();
            this.censusModel.has_rice = facility.getSi_has_rice();
            this.censusModel.has_other_food = facility.getSi_has_other_food();
        }

        // Unlike the earlier blocks, which copy raw getter values, this block passes each value
        // through AppUtil. Text and flag fields go through getYesNoValue, and count or area fields
        // go through getValue. Keep to that split when adding fields here.
        if (facility != null) {

            this.censusModel.si_is_ramp = AppUtil.getYesNoValue(facility.getSi_is_ramp());
            this.censusModel.si_teaching_learning_aid_names = AppUtil.getYesNoValue(facility.getSi_teaching_learning_aid_names());
            this.censusModel.si_has_day_care = AppUtil.getYesNoValue(facility.getSi_has_day_care());
            this.censusModel.si_has_ict = AppUtil.getYesNoValue(facility.getSi_has_ict());
            this.censusModel.si_ict_names = AppUtil.getYesNoValue(facility.getSi_ict_names());
            this.censusModel.si_has_digital_resource_online_teaching = AppUtil.getYesNoValue(facility.getSi_has_digital_resource_online_teaching());
            this.censusModel.si_any_corporal_punishment_incident = AppUtil.getYesNoValue(facility.getSi_any_corporal_punishment_incident());
            this.censusModel.si_has_corporal_punishment_incident_reported = AppUtil.getYesNoValue(facility.getSi_has_corporal_punishment_incident_reported());

            // This is a count, so it uses getValue rather than getYesNoValue, just like the other
            // numeric fields in this block.
            this.censusModel.si_corporal_punishment_incident_numbers = AppUtil.getValue(facility.getSi_corporal_punishment_incident_numbers());

            this.censusModel.si_corporal_punishment_incident_reasons = AppUtil.getYesNoValue(facility.getSi_corporal_punishment_incident_reasons());
            this.censusModel.si_any_terrorist_attack = AppUtil.getYesNoValue(facility.getSi_any_terrorist_attack());
            // Numeric count, handled with getValue like the corporal punishment count above.
            this.censusModel.si_terrorist_attack_numbers = AppUtil.getValue(facility.getSi_terrorist_attack_numbers());
            this.censusModel.si_terrorist_attack_victim = AppUtil.getYesNoValue(facility.getSi_terrorist_attack_victim());
            this.censusModel.si_terrorist_attack_reported_police = AppUtil.getYesNoValue(facility.getSi_terrorist_attack_reported_police());
            this.censusModel.si_adopted_organization_name = AppUtil.getYesNoValue(facility.getSi_adopted_organization_name());

            // The area in square feet is numeric and uses getValue, while the next field, which
            // describes constructions, uses getYesNoValue.
            this.censusModel.si_uncovered_area_sqft = AppUtil.getValue(facility.getSi_uncovered_area_sqft());
            this.censusModel.si_uncovered_area_constructions = AppUtil.getYesNoValue(facility.getSi_uncovered_area_constructions());
            this.censusModel.si_dangerous_classrooms_by_department = AppUtil.getValue(facility.getSi_dangerous_classrooms_by_department());
            this.censusModel.si_has_reading_hour_sessions = AppUtil.getYesNoValue(facility.getSi_has_reading_hour_sessions());
            this.censusModel.si_boundary_wall_height_outside = AppUtil.getYesNoValue(facility.getSi_boundary_wall_height_outside());
            this.censusModel.si_security_types = AppUtil.getYesNoValue(facility.getSi_security_types());
            this.censusModel.si_has_meter_installed = AppUtil.getYesNoValue(facility.getSi_has_meter_installed());

            // Classroom count, so it uses getValue.
            this.censusModel.si_functional_classrooms_no_electricity_wiring = AppUtil.getValue(facility.getSi_functional_classrooms_no_electricity_wiring());
            this.censusModel.si_internet_connection = AppUtil.getYesNoValue(facility.getSi_internet_connection());
            this.censusModel.si_internet_connection_bandwith = AppUtil.getYesNoValue(facility.getSi_internet_connection_bandwith());
            this.censusModel.si_is_mobile_coverage_area = AppUtil.getYesNoValue(facility.getSi_is_mobile_coverage_area());
            this.censusModel.si_mobile_coverage_provider = AppUtil.getYesNoValue(facility.getSi_mobile_coverage_provider());
            this.censusModel.si_mobile_coverage_type = AppUtil.getYesNoValue(facility.getSi_mobile_coverage_type());
        }
    }

}
