package app.facility.form;

import app.database.tables.FacilityTables;
import android.view.View;
import android.widget.RadioGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.HashMap;

import base.BaseFragment;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Form fragment for a facility record. It builds the key-to-value map from facility and keeps two
 * total fields in step with the count fields that feed them.
 */
public class FacilityFormFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * This must be set before buildFacilityMap is called. Every entry in that map is read from
     * this object at the time of the call, not cached.
     */
    private Facility facility;
    private SweetAlertDialog progressDialog;

    /**
     * contactField and combinedCountField hold derived totals. clearLabFields and
     * clearLibraryFields overwrite them, so any edit made directly in them is lost at the next
     * recount.
     */
    private HelveticaEditText combinedCountField, primaryCountField, staffCountField,
            addressField, femaleToiletsEdit, totalComputersEdit, functionalComputersEdit,
            countFieldC2, countFieldD2, countFieldB2, countFieldF2, countFieldG2,
            countFieldH2, computerDetailEdit, atlasBooksCount, artsBooksCount,
            countFieldL2, countFieldM2, countFieldN2, countFieldO2,
            agricultureBooksCount, countFieldQ2, countFieldR2, contactField;

    private RadioGroup chemistryGroup, choiceGroup4, anyCorporalPunishmentIncident;

    /**
     * Builds a raw key-to-value map from facility, using a mix of literal keys and constants from
     * FacilityTables.FieldKeys and Constants. Most values are passed exactly as the getters return
     * them, so they may be null, which HashMap allows. If a constant ever equals a key already
     * put, the later put overwrites the earlier value, so the order of the calls decides which
     * value is kept. facility must be non-null before this runs, because every line dereferences
     * it.
     */
    private HashMap buildFacilityMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("si_has_boundary", facility.getSi_has_boundary());
        hashMap.put("si_has_electricity", facility.getSi_has_electricity());
        hashMap.put("si_has_drinking_water", facility.getSi_has_drinking_water());
        hashMap.put("si_status", facility.getSi_status());
        hashMap.put("si_building", facility.getSi_building());
        hashMap.put("si_building_owner", facility.getSi_building_owner());
        hashMap.put("si_same_place", facility.getSi_same_place());
        hashMap.put("si_building_construction_type", facility.getSi_building_construction_type());
        hashMap.put("si_additional_construction_year", facility.getSi_additional_construction_year());
        hashMap.put("si_building_condition", facility.getSi_building_condition());
        hashMap.put("si_total_area_kanal", facility.getSi_total_area_kanal());
        hashMap.put("si_total_area_marla", facility.getSi_total_area_marla());
        hashMap.put("si_constructed_area_sqft", facility.getSi_constructed_area_sqft());
        hashMap.put("si_uncovered_area_kanal", facility.getSi_uncovered_area_kanal());
        hashMap.put("si_uncovered_area_marla", facility.getSi_uncovered_area_marla());
        hashMap.put("si_functional_classrooms", facility.getSi_functional_classrooms());
        hashMap.put("si_total_class_section", facility.getSi_total_class_section());
        hashMap.put("si_open_class_section", facility.getSi_open_class_section());
        hashMap.put("si_dangerous_classrooms", facility.getSi_dangerous_classrooms());
        hashMap.put("si_under_construction_classrooms", facility.getSi_under_construction_classrooms());
        hashMap.put("si_water_source", facility.getSi_water_source());
        hashMap.put("si_water_source_other", facility.getSi_water_source_other());
        hashMap.put("si_no_electricity_reason", facility.getSi_no_electricity_reason());
        // The outgoing key drops the "yes" found in the getter's name. The key string is what the
        // map carries, so renaming it to match the getter changes what consumers of this map
        // receive.
        hashMap.put("si_electricity_source", facility.getSi_yes_electricity_source());
        hashMap.put("si_female_toilets", facility.getSi_female_toilets());
        hashMap.put("si_has_female_toilet", facility.getSi_has_female_toilet());
        hashMap.put("si_has_toilet", facility.getSi_has_toilet());
        hashMap.put("si_total_toilets", facility.getSi_total_toilets());
        hashMap.put("si_usable_toilets", facility.getSi_usable_toilets());
        hashMap.put("si_need_repairing_toilets", facility.getSi_need_repairing_toilets());
        hashMap.put("si_teachers_toilets", facility.getSi_teachers_toilets());
        hashMap.put("si_boundary_wall_state", facility.getSi_boundary_wall_state());
        hashMap.put("si_has_main_gate", facility.getSi_has_main_gate());
        hashMap.put("si_has_sewerage", facility.getSi_has_sewerage());
        hashMap.put("si_has_playing_ground", facility.getSi_has_playing_ground());
        hashMap.put("si_has_cricket", facility.getSi_has_cricket());
        hashMap.put("si_has_football", facility.getSi_has_football());
        hashMap.put("si_has_hockey", facility.getSi_has_hockey());
        hashMap.put("si_has_badminton", facility.getSi_has_badminton());
        hashMap.put("si_has_volleyball", facility.getSi_has_volleyball());
        hashMap.put("si_has_table_tennis", facility.getSi_has_table_tennis());
        hashMap.put("si_has_other", facility.getSi_has_other());
        hashMap.put("si_has_library", facility.getSi_has_library());
        hashMap.put("si_library_state", facility.getSi_library_state());
        hashMap.put("si_library_books_total", facility.getSi_library_books_total());
        hashMap.put("si_security_arrangements", facility.getSi_security_arrangements());
        hashMap.put("si_has_science_lab", facility.getSi_has_science_lab());
        hashMap.put(FacilityTables.FieldKeys.HAS_TECHNICAL_LAB, facility.getSi_has_technical_lab());
        hashMap.put(FacilityTables.FieldKeys.TECHNICAL_LAB_NAME, facility.getSi_technical_lab_name());
        hashMap.put(FacilityTables.FieldKeys.COMPUTER_LAB_FUNCTIONING, facility.getSi_is_computer_lab_functioning_properly());
        hashMap.put(FacilityTables.FieldKeys.SCIENCE_LAB_FUNCTIONING, facility.getSi_is_science_lab_functioning_properly());
        hashMap.put("si_has_physics_lab", facility.getSi_has_physics_lab());
        hashMap.put("si_physical_appratus", facility.getSi_physical_appratus());
        hashMap.put("si_has_biology_lab", facility.getSi_has_biology_lab());
        hashMap.put("si_biology_appratus", facility.getSi_biology_appratus());
        hashMap.put("si_has_chemistry_lab", facility.getSi_has_chemistry_lab());
        hashMap.put("si_chemistry_appratus", facility.getSi_chemistry_appratus());
        hashMap.put("si_has_home_economic_lab", facility.getSi_has_home_economic_lab());
        hashMap.put("si_home_economic_appratus", facility.getSi_home_economic_appratus());
        hashMap.put("si_has_combine_lab", facility.getSi_has_combine_lab());
        hashMap.put("si_combine_appratus", facility.getSi_combine_appratus());
        hashMap.put("si_has_computer_lab", facility.getSi_has_computer_lab());
        hashMap.put("si_total_computer", facility.getSi_total_computer());
        hashMap.put("si_total_computer_training_students", facility.getSi_total_computer_training_students());
        hashMap.put("si_has_internet", facility.getSi_has_internet());
        hashMap.put("si_has_ece_room", facility.getSi_has_ece_room());
        hashMap.put("si_ece_room_under_construction", facility.getSi_ece_room_under_construction());
        hashMap.put("si_is_trained_ece_teacher", facility.getSi_is_trained_ece_teacher());
        hashMap.put("si_has_ece_trained_teachers", facility.getSi_has_ece_trained_teachers());
        hashMap.put("si_has_care_giver", facility.getSi_has_care_giver());
        hashMap.put("si_total_non_classrooms", facility.getSi_total_non_classrooms());
        hashMap.put("si_dangerous_non_classrooms", facility.getSi_dangerous_non_classrooms());
        hashMap.put("si_teachers_furniture", facility.getSi_teachers_furniture());
        hashMap.put("si_students_furniture", facility.getSi_students_furniture());
        hashMap.put("si_area_play_ground", facility.getSi_area_play_ground());
        hashMap.put("si_has_throw_ball", facility.getSi_has_throw_ball());
        hashMap.put("si_has_hand_ball", facility.getSi_has_hand_ball());
        hashMap.put("si_has_net_ball", facility.getSi_has_net_ball());
        hashMap.put("si_has_basket_ball", facility.getSi_has_basket_ball());
        hashMap.put("si_has_cricket_equipment",
                facility.getSi_has_cricket_equipment());
        hashMap.put("si_has_football_equipment",
                facility.getSi_has_football_equipment());
        hashMap.put("si_has_hockey_equipment",
                facility.getSi_has_hockey_equipment());
        hashMap.put("si_has_badminton_equipment",
                facility.getSi_has_badminton_equipment());
        hashMap.put("si_has_volleyball_equipment",
                facility.getSi_has_volleyball_equipment());
        hashMap.put("si_has_tennis_equipment",
                facility.getSi_has_tennis_equipment());
        hashMap.put("si_has_throwball_equipment",
                facility.getSi_has_throwball_equipment());
        hashMap.put("si_has_handball_equipment",
                facility.getSi_has_handball_equipment());
        hashMap.put("si_has_netball_equipment",
                facility.getSi_has_netball_equipment());
        hashMap.put("si_has_basketball_equipment",
                facility.getSi_has_basketball_equipment());
        hashMap.put("si_library_books_urdu",
                facility.getSi_library_books_urdu());
        hashMap.put("si_library_books_english",
                facility.getSi_library_books_english());
        hashMap.put("si_library_books_science",
                facility.getSi_library_books_science());
        hashMap.put("si_library_books_other",
                facility.getSi_library_books_other());
        hashMap.put("si_functional_computer",
                facility.getSi_functional_computer());
        hashMap.put(Constants.SI_SAME_PLACE_UPGRADATION,
                facility.getSi_same_place_upgradation());
        hashMap.put("si_waqf_source",
                facility.getSi_waqf_source());
        // These keys use the si_is_..._recently_constructed form, while the getters use the
        // getIs_..._recently_constructed form with plural nouns. Keep the key strings as they are
        // when the getters change.
        hashMap.put("si_is_class_recently_constructed", facility.getIs_classroom_recently_constructed());
        hashMap.put("si_is_toilet_recently_constructed", facility.getIs_toilets_recently_constructed());
        hashMap.put("si_is_boundary_recently_constructed", facility.getIs_boundarywalls_recently_constructed());
        hashMap.put("si_is_lab_recently_constructed", facility.getIs_labs_recently_constructed());
        hashMap.put("si_is_library_recently_constructed", facility.getIs_library_recently_constructed());
        hashMap.put("si_is_examhall_recently_constructed", facility.getIs_examhall_recently_constructed());

        hashMap.put("si_water_quality",
                facility.getSi_water_quality());

        hashMap.put(Constants.SI_FIRST_AID_KIT_AVAILABLE,
                facility.getSi_first_aid_kit_available());
        hashMap.put(Constants.SI_FIRE_EXTINGUISHER_AVAILABLE,
                facility.getSi_fire_extinguisher_available());
        hashMap.put(Constants.SI_EMERGENCY_EXIT_AVAILABLE,
                facility.getSi_emergency_exit_available());

        hashMap.put(Constants.SI_CANTEEN_AVAILABLE,
                facility.getSi_canteen_available());
        hashMap.put("si_has_soft_drinks",
                facility.getSi_has_soft_drinks());
        hashMap.put("si_has_juices",
                facility.getSi_has_juices());
        hashMap.put("si_has_packet_chips",
                facility.getSi_has_packet_chips());
        hashMap.put("si_has_candies",
                facility.getSi_has_candies());
        hashMap.put("si_has_samosa",
                facility.getSi_has_samosa());
        hashMap.put("si_has_naan_tikki",
                facility.getSi_has_naan_tikki());

        hashMap.put("si_other_products_name",
                facility.getSi_other_products_name());
        hashMap.put("si_has_other_products",
                facility.getSi_has_other_products());

        hashMap.put("si_library_books_religious",
                facility.getSi_library_books_religious());
        hashMap.put("si_library_books_technology",
                facility.getSi_library_books_technology());
        hashMap.put("si_library_books_environment",
                facility.getSi_library_books_environment());
        hashMap.put("si_library_books_atlas",
                facility.getSi_library_books_atlas());
        hashMap.put("si_library_books_arts",
                facility.getSi_library_books_arts());
        hashMap.put("si_library_books_history",
                facility.getSi_library_books_history());
        hashMap.put("si_library_books_urdu_dictionary",
                facility.getSi_library_books_urdu_dictionary());
        hashMap.put("si_library_books_english_dictionary",
                facility.getSi_library_books_english_dictionary());
        hashMap.put("si_library_books_agriculture",
                facility.getSi_library_books_agriculture());
        hashMap.put("si_library_books_philosophy",
                facility.getSi_library_books_philosophy());
        hashMap.put("si_library_books_psychology",
                facility.getSi_library_books_psychology());
        hashMap.put("si_library_books_mathematics",
                facility.getSi_library_books_mathematics());
        hashMap.put("si_has_printer",
                facility.getSi_has_printer());
        hashMap.put("si_has_multimedia",
                facility.getSi_has_multimedia());
        hashMap.put("si_has_smart_board",
                facility.getSi_has_smart_board());
        hashMap.put("si_functional_tablets",
                facility.getSi_functional_tablets());
        hashMap.put("si_has_ece_kit",
                facility.getSi_has_ece_kit());
        hashMap.put("si_ece_kit_source",
                facility.getSi_ece_kit_source());
        hashMap.put("si_no_of_tables",
                facility.getSi_no_of_tables());
        hashMap.put("si_no_of_personal_cabinets",
                facility.getSi_no_of_personal_cabinets());
        hashMap.put("si_no_of_student_chairs",
                facility.getSi_no_of_student_chairs());
        hashMap.put("si_no_of_chairs",
                facility.getSi_no_of_chairs());
        // These three seater counts are sent as text through + "". A null would become the four
        // letters "null" rather than an absent value, so a reader of this map cannot tell an empty
        // count from that text.
        hashMap.put("si_no_of_three_seaters",
                facility.getSi_no_of_three_seaters() + "");
        hashMap.put("si_no_of_four_seaters",
                facility.getSi_no_of_four_seaters() + "");
        hashMap.put("si_no_of_two_seaters",
                facility.getSi_no_of_two_seaters() + "");
        hashMap.put("si_has_recent_construction",
                facility.getSi_has_recent_construction());
        hashMap.put("si_boundary_wall_height",
                facility.getSi_boundary_wall_height());
        hashMap.put(FacilityTables.FieldKeys.HAS_OLDER_GENERATIONS,
                facility.getSi_has_older_generations());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I3,
                facility.getSi_has_core_i3());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I5,
                facility.getSi_has_core_i5());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I7,
                facility.getSi_has_core_i7());
        hashMap.put(FacilityTables.FieldKeys.HAS_OTHER_MODELS,
                facility.getSi_has_other_models());
        hashMap.put(FacilityTables.FieldKeys.OTHER_MODELS,
                facility.getSi_other_models());


        // For ECE ROOM/CLASS SECTION

        hashMap.put(FacilityTables.FieldKeys.ECE_ROOM_YEAR,
                facility.getSi_ece_room_year());
        hashMap.put(FacilityTables.FieldKeys.ECE_ROOM_SOURCE,
                facility.getSi_ece_room_source());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_STUDENTS_ONLY,
                facility.getSi_has_ece_students_only());
        hashMap.put(FacilityTables.FieldKeys.HAS_KATCHI_IN_ECE_ROOM,
                facility.getSi_has_katchi_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_ONE_IN_ECE_ROOM,
                facility.getSi_has_one_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_TWO_IN_ECE_ROOM,
                facility.getSi_has_two_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_THREE_IN_ECE_ROOM,
                facility.getSi_has_three_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_FOUR_IN_ECE_ROOM,
                facility.getSi_has_four_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_FIVE_IN_ECE_ROOM,
                facility.getSi_has_five_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_SIX_IN_ECE_ROOM,
                facility.getSi_has_six_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_SEVEN_IN_ECE_ROOM,
                facility.getSi_has_seven_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_EIGHT_IN_ECE_ROOM,
                facility.getSi_has_eight_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_NINE_IN_ECE_ROOM,
                facility.getSi_has_nine_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_TEN_IN_ECE_ROOM,
                facility.getSi_has_ten_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_HT_ECE_TRAINING,
                facility.getSi_has_ht_ece_training());
        hashMap.put(FacilityTables.FieldKeys.HAS_SC_MEMBER_TRAINING,
                facility.getSi_has_sc_member_training());
        hashMap.put(FacilityTables.FieldKeys.ECE_TEACHER_NAME,
                facility.getSi_ece_teacher_name());
        hashMap.put(FacilityTables.FieldKeys.ECE_TRAINING_YEAR,
                facility.getSi_ece_training_year());
        hashMap.put(FacilityTables.FieldKeys.HAS_CURRICULUM_GUIDE,
                facility.getSi_has_curriculum_guide());
        hashMap.put(FacilityTables.FieldKeys.HAS_CARE_GIVER_TRAINING,
                facility.getSi_has_care_giver_training());
        hashMap.put(FacilityTables.FieldKeys.HAS_AGE_APPROPRIATE_FURNITURE,
                facility.getSi_has_age_appropriate_furniture());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_ROOM_PAINTED,
                facility.getSi_has_ece_room_painted());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_ROOM_WALLPOSTERS,
                facility.getSi_has_ece_room_wallposters());


        // For green area

        hashMap.put(FacilityTables.FieldKeys.NO_OF_TREES,
                facility.getSi_no_of_trees());
        hashMap.put(FacilityTables.FieldKeys.NO_OF_TREES_THIS_YEAR,
                facility.getSi_no_of_trees_this_year());
        hashMap.put(FacilityTables.FieldKeys.HAS_TREE_REGISTER,
                facility.getSi_has_tree_register());

        hashMap.put(FacilityTables.FieldKeys.HAS_DEBATING_SOCIETY,
                facility.getSi_has_debating_society());
        hashMap.put(FacilityTables.FieldKeys.HAS_SCIENCE_CLUB,
                facility.getSi_has_science_club());
        hashMap.put(FacilityTables.FieldKeys.HAS_MAGAZINE,
                facility.getSi_has_magazine());
        hashMap.put(FacilityTables.FieldKeys.HAS_HOSTEL,
                facility.getSi_has_hostel());

        // FOOD AVAILABILITY AT CANTEEN

        hashMap.put(FacilityTables.FieldKeys.HAS_DATES,
                facility.getSi_has_dates());
        hashMap.put(FacilityTables.FieldKeys.HAS_MAIZE,
                facility.getSi_has_maize());
        hashMap.put(FacilityTables.FieldKeys.HAS_MILK,
                facility.getSi_has_milk());
        hashMap.put(FacilityTables.FieldKeys.HAS_EGGS,
                facility.getSi_has_eggs());
        hashMap.put(FacilityTables.FieldKeys.HAS_CHICKPEA,
                facility.getSi_has_chickpea());
        hashMap.put(FacilityTables.FieldKeys.HAS_CHICKEN,
                facility.getSi_has_chicken());
        hashMap.put(FacilityTables.FieldKeys.HAS_WHEAT,
                facility.getSi_has_wheat());
        hashMap.put(FacilityTables.FieldKeys.HAS_FRUIT,
                facility.getSi_has_fruit());
        hashMap.put(FacilityTables.FieldKeys.HAS_RICE,
                facility.getSi_has_rice());
        hashMap.put(FacilityTables.FieldKeys.HAS_OTHER_FOOD,
                facility.getSi_has_other_food());


        hashMap.put("si_ece_room_condition",
                facility.getSi_ece_room_condition());
        hashMap.put("si_is_teacher_maintaining_ece_portfolio",
                facility.getSi_is_teacher_maintaining_ece_portfolio());
        hashMap.put("si_is_ece_kit_requires_replacement",
                facility.getSi_is_ece_kit_requires_replacement());
        hashMap.put(Constants.SI_IS_RAMP,
                facility.getSi_is_ramp());
        hashMap.put(Constants.SI_TEACHING_LEARNING_AID_NAMES,
                facility.getSi_teaching_learning_aid_names());

        hashMap.put(Constants.SI_HAS_DAY_CARE,
                facility.getSi_has_day_care());
        hashMap.put(Constants.SI_HAS_ICT,
                facility.getSi_has_ict());
        hashMap.put(Constants.SI_ICT_NAMES,
                facility.getSi_ict_names());
        hashMap.put(Constants.SI_HAS_DIGITAL_RESOURCE_ONLINE_TEACHING,
                facility.getSi_has_digital_resource_online_teaching());
        hashMap.put(Constants.SI_ANY_CORPORAL_PUNISHMENT_INCIDENT,
                facility.getSi_any_corporal_punishment_incident());

        hashMap.put(Constants.SI_HAS_CORPORAL_PUNISHMENT_INCIDENT_REPORTED,
                facility.getSi_has_corporal_punishment_incident_reported());
        // The value goes through AppUtil.getIntValue and is sent as the text of the resulting int.
        // This key, and the others built the same way below, always carry a signed digit string
        // and never null.
        hashMap.put(Constants.SI_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS,
                AppUtil.getIntValue(facility.getSi_corporal_punishment_incident_numbers()) + "");
        hashMap.put(Constants.SI_CORPORAL_PUNISHMENT_INCIDENT_REASONS,
                facility.getSi_corporal_punishment_incident_reasons());
        hashMap.put(Constants.SI_ANY_TERRORIST_ATTACK,
                facility.getSi_any_terrorist_attack());
        hashMap.put(Constants.SI_TERRORIST_ATTACK_NUMBERS,
                AppUtil.getIntValue(facility.getSi_terrorist_attack_numbers()) + "");
        hashMap.put(Constants.SI_TERRORIST_ATTACK_VICTIM,
                facility.getSi_terrorist_attack_victim());
        hashMap.put(Constants.SI_TERRORIST_ATTACK_REPORTED_POLICE,
                facility.getSi_terrorist_attack_reported_police());
        hashMap.put(Constants.SI_ADOPTED_ORGANIZATION_NAME,
                facility.getSi_adopted_organization_name());
        hashMap.put(Constants.SI_UNCOVERED_AREA_SQFT,
                AppUtil.getIntValue(facility.getSi_uncovered_area_sqft()) + "");
        hashMap.put(Constants.SI_UNCOVERED_AREA_CONSTRUCTIONS,
                facility.getSi_uncovered_area_constructions());

        hashMap.put(Constants.SI_DANGEROUS_CLASSROOMS_BY_DEPARTMENT,
                AppUtil.getIntValue(facility.getSi_dangerous_classrooms_by_department()) + "");
        hashMap.put(Constants.SI_HAS_READING_HOUR_SESSIONS,
                facility.getSi_has_reading_hour_sessions());
        hashMap.put(Constants.SI_BOUNDARY_WALL_HEIGHT_OUTSIDE,
                facility.getSi_boundary_wall_height_outside());

        hashMap.put(Constants.SI_SECURITY_TYPES,
                facility.getSi_security_types());


        hashMap.put(Constants.SI_HAS_METER_INSTALLED,
                facility.getSi_has_meter_installed());
        hashMap.put(Constants.SI_FUNCTIONAL_CLASSROOMS_NO_ELECTRICITY_WIRING,
                AppUtil.getIntValue(facility.getSi_functional_classrooms_no_electricity_wiring()) + "");
        hashMap.put(Constants.SI_INTERNET_CONNECTION,
                facility.getSi_internet_connection());
        hashMap.put(Constants.SI_INTERNET_CONNECTION_BANDWITH,
                facility.getSi_internet_connection_bandwith());
        hashMap.put(Constants.SI_IS_MOBILE_COVERAGE_AREA,
                facility.getSi_is_mobile_coverage_area());
        hashMap.put(Constants.SI_MOBILE_COVERAGE_PROVIDER,
                facility.getSi_mobile_coverage_provider());
        hashMap.put(Constants.SI_MOBILE_COVERAGE_TYPE,
                facility.getSi_mobile_coverage_type());


        // The id is sent only when it is non-null, non-empty and not the literal text "null", and
        // the key is left out entirely otherwise. The null test must stay first: the && chain
        // short-circuits, so length() and equals() are never called on a null. A value of "null"
        // arrives when a null is turned into text by string concatenation, so it is treated the
        // same as no id.
        if (facility.getSi_id() != null && facility.getSi_id().length() > 0 && !facility.getSi_id().equals("null"))
            hashMap.put("si_id", facility.getSi_id());

        // Unlike si_id, the four location ids are always put, even when the getters return null,
        // so these keys are always present in the map.
        hashMap.put("schools_id", facility.getSchool_idFK());
        hashMap.put("markazes_id", facility.getS_markaz_idFk());
        hashMap.put("tehsils_id", facility.getS_tehsil_idFk());
        hashMap.put("districts_id", facility.getS_district_idFk());

        return hashMap;

    }

    // Sums the sixteen count fields into the total field.
    private void clearLabFields() {
        // The order of the terms does not affect the result. Each field goes through
        // AppUtil.getIntValue, and the int sum wraps silently past Integer.MAX_VALUE. For example,
        // B2 = 3, C2 = 5 and the other fourteen at 0 write "8".
        int labCount = AppUtil.getIntValue(countFieldB2) + AppUtil.getIntValue(countFieldC2) +
                AppUtil.getIntValue(countFieldD2) + AppUtil.getIntValue(countFieldG2) +
                AppUtil.getIntValue(countFieldR2) + AppUtil.getIntValue(countFieldF2) +
                AppUtil.getIntValue(computerDetailEdit) + AppUtil.getIntValue(atlasBooksCount) +
                AppUtil.getIntValue(countFieldH2) + AppUtil.getIntValue(artsBooksCount) +
                AppUtil.getIntValue(countFieldN2) + AppUtil.getIntValue(countFieldO2) +
                AppUtil.getIntValue(agricultureBooksCount) + AppUtil.getIntValue(countFieldL2) +
                AppUtil.getIntValue(countFieldM2) + AppUtil.getIntValue(countFieldQ2);
        // The result replaces whatever text contactField held, so a value typed there does not
        // survive a recount.
        contactField.setText(labCount + "");
    }

    // Writes the sum of the two count fields into the combined field; unparsable input counts as 0.
    private void clearLibraryFields() {
        // getText() is read at call time, so the total reflects the field contents at that moment,
        // not any later edit.
        String libraryQ1String = primaryCountField.getText().toString();
        int libraryQ1 = 0;
        // Integer.parseInt rejects surrounding spaces, decimals and anything outside the int
        // range. So " 7", "3.5" and "" all count as 0 here, while a leading "+" or "-" is
        // accepted. For example, "12" and "" give 12 + 0, which shows "12".
        try {
            libraryQ1 = Integer.parseInt(libraryQ1String);
        } catch (Exception ex) {
        }

        // This is parsed the same way as the first field, with its own fallback of 0, so a bad
        // value in one field does not zero the other.
        String libraryQ2String = staffCountField.getText().toString();
        int libraryQ2 = 0;
        try {
            libraryQ2 = Integer.parseInt(libraryQ2String);
        } catch (Exception ex) {
        }

        // Each parsed value can be as large as Integer.MAX_VALUE, so the sum wraps without an
        // error. For example, 2147483647 + 1 is written as -2147483648.
        int libraryCount = libraryQ1 + libraryQ2;

        combinedCountField.setText(libraryCount + "");
    }
}
