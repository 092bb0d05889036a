/*
 * Holds one school's facilities survey as a long list of string answers, plus the key, audit and
 * level-id fields inherited from CommonInfo, which also makes the object Serializable. Each answer
 * has a plain getter and setter that store and return the value unchanged. No answer is parsed,
 * validated or tied to any other, so yes/no flags, counts, years and names are all kept as
 * whatever text was set, and unset answers are null. Saving runs through insert, which passes the
 * whole object to FacilityTables together with a database the caller supplies.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.FacilityTables;

/**
 * The school's facilities survey (building, water, electricity, toilets, sports, library, labs,
 * ECE room, ...); every answer is kept as text.
 */
public class Facility extends CommonInfo {
    /**
     * The building answers open the survey; like every field declared in this class, this one is
     * null until set, so code that reads it for display or storage has to allow for a missing
     * answer.
     */
    private String si_building;
    private String si_building_owner;
    /**
     * si_same_place and si_same_place_upgradation further down are separate answers; setting one
     * leaves the other untouched.
     */
    private String si_same_place;
    private String si_building_construction_type;
    private String si_building_condition;
    /**
     * The total area is split across two strings, one for kanals and one for marlas, and this
     * class does not combine or normalise them. A value of 2 kanals 5 marlas is held as "2" and
     * "5" in the two fields, and any single total must be worked out by the caller.
     */
    private String si_total_area_kanal;
    private String si_total_area_marla;
    /**
     * Constructed area is kept in square feet, a different unit from the kanal and marla pair
     * above, and no conversion between them exists here.
     */
    private String si_constructed_area_sqft;
    /**
     * Uncovered area repeats the kanal and marla split. si_uncovered_area_sqft, declared much
     * later, is a third, independent field for the same area in square feet, and nothing keeps the
     * three in step.
     */
    private String si_uncovered_area_kanal;
    private String si_uncovered_area_marla;
    /**
     * Room counts are strings, so summing functional and non-classrooms needs parsing;
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, and any of
     * these fields can hold such text.
     */
    private String si_functional_classrooms;
    private String si_total_non_classrooms;
    /**
     * Dangerous classroom counts are not checked against the functional count;
     * si_dangerous_classrooms_by_department, further down, is another separate count with no link
     * to this one.
     */
    private String si_dangerous_classrooms;
    private String si_dangerous_non_classrooms;
    private String si_under_construction_classrooms;
    /**
     * si_open_class_section is declared apart from si_total_class_section near the end of the
     * field list, and neither is derived from the other.
     */
    private String si_open_class_section;
    /**
     * Drinking water is recorded as a flag, a source and a free-text other source. Setting the
     * flag to a no answer does not clear the source fields, so earlier values remain unless a
     * caller resets them.
     */
    private String si_has_drinking_water;
    private String si_water_source;
    private String si_water_source_other;
    /**
     * Electricity has two branch fields, a source for the yes case and a reason for the no case.
     * The setters are independent, so both can hold text at once, and a caller that needs one
     * branch must choose it by reading si_has_electricity itself.
     */
    private String si_has_electricity;
    private String si_yes_electricity_source;
    private String si_no_electricity_reason;
    /**
     * Toilet counts are kept separately as text with no consistency check: a total of "10", usable
     * "7" and needing repair "5" are all stored as given, even though 7 plus 5 exceeds 10.
     */
    private String si_has_toilet;
    private String si_total_toilets;
    private String si_usable_toilets;
    private String si_need_repairing_toilets;
    private String si_teachers_toilets;
    /**
     * The female toilet flag and count pair works like the other flag and value pairs: the count
     * is kept whatever the flag says.
     */
    private String si_has_female_toilet;
    private String si_female_toilets;
    /**
     * These three ECE answers are declared apart from the main ECE room group further down, but
     * they are plain string fields like that group and have no link to any of its flags.
     */
    private String si_is_ece_kit_requires_replacement;
    private String si_is_teacher_maintaining_ece_portfolio;
    private String si_ece_room_condition;
    /**
     * The boundary answers continue in si_boundary_wall_height and si_boundary_wall_height_outside
     * further down; the heights are text, so this class fixes no unit for them.
     */
    private String si_has_boundary;
    private String si_boundary_wall_state;
    /**
     * Sewerage, main gate, playing ground and security arrangements are independent answers.
     * si_security_types, near the end, is a separate field from si_security_arrangements.
     */
    private String si_has_sewerage;
    private String si_has_main_gate;
    private String si_has_playing_ground;
    private String si_security_arrangements;
    /**
     * Playground area is a string with no unit attached here, and it is not checked against the
     * total or uncovered areas.
     */
    private String si_area_play_ground;
    /**
     * One flag per sport follows, then, from si_has_cricket_equipment on, one equipment flag per
     * sport. A sport flag and its equipment flag are not linked, so either may be set without the
     * other.
     */
    private String si_has_cricket;
    private String si_has_football;
    private String si_has_hockey;
    private String si_has_badminton;
    private String si_has_volleyball;
    private String si_has_table_tennis;
    private String si_has_throw_ball;
    private String si_has_hand_ball;
    private String si_has_net_ball;
    private String si_has_basket_ball;
    private String si_has_cricket_equipment;
    private String si_has_hockey_equipment;
    private String si_has_football_equipment;
    private String si_has_badminton_equipment;
    private String si_has_tennis_equipment;
    private String si_has_volleyball_equipment;
    private String si_has_throwball_equipment;
    private String si_has_handball_equipment;
    private String si_has_netball_equipment;
    private String si_has_basketball_equipment;
    /**
     * si_has_other has no companion name field in this block, unlike the canteen products and
     * computer models later on.
     */
    private String si_has_other;
    /**
     * Furniture is recorded in two forms: these two summary answers, and the si_no_of_ counts of
     * chairs, tables, cabinets and seaters further down. There is no link between the two.
     */
    private String si_teachers_furniture;
    private String si_students_furniture;
    /**
     * The library block is a presence flag, a state and book counts. The total is a separate
     * string, not the sum of the category counts, so a total of "100" with urdu "60" and english
     * "50" is kept as given.
     */
    private String si_has_library;
    private String si_library_state;
    private String si_library_books_total;
    private String si_library_books_urdu;
    private String si_library_books_english;
    private String si_library_books_science;
    private String si_library_books_other;
    /**
     * Category counts continue after si_library_books_other with religious, technology and further
     * subjects, so that field is not the last bucket and does not absorb the ones after it.
     */
    private String si_library_books_religious;
    private String si_library_books_technology;
    private String si_library_books_environment;
    private String si_library_books_atlas;
    private String si_library_books_history;
    private String si_library_books_arts;
    private String si_library_books_urdu_dictionary;
    private String si_library_books_english_dictionary;
    private String si_library_books_agriculture;
    private String si_library_books_philosophy;
    private String si_library_books_psychology;
    private String si_library_books_mathematics;
    /**
     * The general science lab flag and its working state come first, followed by one flag per
     * specific lab; none of them is derived from another.
     */
    private String si_has_science_lab;
    private String si_is_science_lab_functioning_properly;
    /**
     * A technical lab pairs its flag with a free-text name, and the name is held whether or not
     * the flag is set.
     */
    private String si_has_technical_lab;
    private String si_technical_lab_name;
    private String si_has_physics_lab;
    private String si_has_chemistry_lab;
    private String si_has_biology_lab;
    private String si_has_home_economic_lab;
    private String si_has_combine_lab;
    /**
     * The apparatus answers follow the lab flags, one per lab type, and are text that is not tied
     * to the matching lab flag.
     */
    private String si_physical_appratus;
    private String si_chemistry_appratus;
    private String si_biology_appratus;
    private String si_home_economic_appratus;
    private String si_combine_appratus;
    /**
     * The computer answers pair a lab flag and working state with counts. si_functional_computer
     * and si_total_computer are separate strings, so a functional count of "12" against a total of
     * "10" would still be stored.
     */
    private String si_has_computer_lab;
    private String si_is_computer_lab_functioning_properly;
    private String si_functional_computer;
    private String si_total_computer;
    /**
     * The count of students in computer training is text like the other counts and has no link to
     * the computer numbers.
     */
    private String si_total_computer_training_students;
    private String si_has_internet;
    /**
     * Processor answers are one flag per generation or model, ending with si_has_other_models and
     * si_other_models, which holds a free-text list.
     */
    private String si_has_older_generations;
    private String si_has_core_i3;
    private String si_has_core_i5;
    private String si_has_core_i7;
    private String si_has_other_models;
    private String si_other_models;
    /**
     * Printer, multimedia and smart board are independent flags; si_functional_tablets is a count
     * but is held as text like the rest.
     */
    private String si_has_printer;
    private String si_has_multimedia;
    private String si_has_smart_board;
    private String si_functional_tablets;
    private String si_same_place_upgradation;
    /**
     * The waqf source and water quality are stored apart from the water source fields above and
     * are not checked against them.
     */
    private String si_waqf_source;
    private String si_water_quality;
    private String si_boundary_wall_height;
    /**
     * The safety answers for first aid, emergency exit and fire extinguisher are each a separate
     * text flag.
     */
    private String si_first_aid_kit_available;
    private String si_emergency_exit_available;
    private String si_fire_extinguisher_available;
    /**
     * The canteen flag is followed by one flag per product. Products can be set while
     * si_canteen_available says otherwise, because nothing here enforces the link.
     */
    private String si_canteen_available;
    private String si_has_soft_drinks;
    private String si_has_juices;
    private String si_has_packet_chips;
    private String si_has_biscuits;
    private String si_has_candies;
    private String si_has_samosa;
    private String si_has_naan_tikki;
    /**
     * si_has_other_products and si_other_products_name form a flag and free-text pair, and the
     * name is kept even when the flag is not set.
     */
    private String si_has_other_products;
    private String si_other_products_name;
    /**
     * Furniture counts are text, so seat totals need parsing. For example, chairs "5" and three
     * seaters "4" cannot be added as strings, because concatenating them gives "54".
     */
    private String si_no_of_chairs;
    private String si_no_of_tables;
    private String si_no_of_personal_cabinets;
    private String si_no_of_student_chairs;
    private String si_no_of_three_seaters;
    private String si_no_of_two_seaters;
    private String si_no_of_four_seaters;
    /**
     * The ECE room block starts here; the room, construction, kit, trained teacher and care giver
     * answers are independent text fields.
     */
    private String si_has_ece_room;
    private String si_ece_room_under_construction;
    private String si_has_ece_kit;
    private String si_has_ece_trained_teachers;
    private String si_has_care_giver;
    /**
     * The room's year and source are text; the year is not parsed, so any range check belongs to
     * the caller.
     */
    private String si_ece_room_year;
    private String si_ece_room_source;
    /**
     * si_has_ece_students_only is followed by eleven flags, katchi and then one through ten, each
     * named for a class in the ECE room. Nothing clears them when the students-only flag is set.
     */
    private String si_has_ece_students_only;
    private String si_has_katchi_in_ece_room;
    private String si_has_one_in_ece_room;
    private String si_has_two_in_ece_room;
    private String si_has_three_in_ece_room;
    private String si_has_four_in_ece_room;
    private String si_has_five_in_ece_room;
    private String si_has_six_in_ece_room;
    private String si_has_seven_in_ece_room;
    private String si_has_eight_in_ece_room;
    private String si_has_nine_in_ece_room;
    private String si_has_ten_in_ece_room;
    /**
     * si_has_ht_ece_training, si_has_sc_member_training and the curriculum guide flag are separate
     * answers, and the training year below is text with no format enforced.
     */
    private String si_has_ht_ece_training;
    private String si_has_sc_member_training;
    private String si_has_curriculum_guide;
    /**
     * si_ece_teacher_name holds a free-text name and is not tied to si_has_ece_trained_teachers or
     * si_is_trained_ece_teacher, which are separate flags.
     */
    private String si_ece_teacher_name;
    private String si_ece_training_year;
    private String si_has_care_giver_training;
    /**
     * Kit source, furniture, paint and wall posters are separate answers about the ECE room, with
     * no link to si_has_ece_kit above.
     */
    private String si_ece_kit_source;
    private String si_has_age_appropriate_furniture;
    private String si_has_ece_room_painted;
    private String si_has_ece_room_wallposters;
    /**
     * A recent construction flag and year are followed by six is_ fields, one per building part.
     * These fields lack the si_ prefix, and their accessors follow that as getIs_ and setIs_
     * names.
     */
    private String si_has_recent_construction;
    private String si_additional_construction_year;
    private String is_classroom_recently_constructed;
    private String is_toilets_recently_constructed;
    private String is_boundarywalls_recently_constructed;
    private String is_labs_recently_constructed;
    private String is_library_recently_constructed;
    private String is_examhall_recently_constructed;
    /**
     * The tree counts, total and this year, are two text counts that are not checked against each
     * other, so a this-year count above the total is kept.
     */
    private String si_no_of_trees;
    private String si_no_of_trees_this_year;
    private String si_has_tree_register;
    /**
     * Debating society, science club, magazine and hostel are four independent flags.
     */
    private String si_has_debating_society;
    private String si_has_science_club;
    private String si_has_magazine;
    private String si_has_hostel;
    /**
     * One flag per food item follows, with si_has_other_food as the catch-all; unlike the canteen
     * products, no name field goes with it here.
     */
    private String si_has_dates;
    private String si_has_maize;
    private String si_has_milk;
    private String si_has_eggs;
    private String si_has_chickpea;
    private String si_has_chicken;
    private String si_has_wheat;
    private String si_has_fruit;
    private String si_has_rice;
    private String si_has_other_food;
    /**
     * The ramp, teaching aid names, day care and ICT answers are unrelated text fields;
     * si_ict_names holds a free-text list next to its si_has_ict flag.
     */
    private String si_is_ramp;
    private String si_teaching_learning_aid_names;
    private String si_has_day_care;
    private String si_has_ict;
    private String si_ict_names;
    private String si_has_digital_resource_online_teaching;
    /**
     * The incident answers pair flags with counts and reasons as text; the counts are not parsed,
     * so "0" beside a yes flag is stored as given.
     */
    private String si_any_corporal_punishment_incident;
    private String si_has_corporal_punishment_incident_reported;
    private String si_corporal_punishment_incident_numbers;
    private String si_corporal_punishment_incident_reasons;
    /**
     * The attack answers follow the same flag, count and detail pattern, with
     * si_terrorist_attack_reported_police as a further separate flag.
     */
    private String si_any_terrorist_attack;
    private String si_terrorist_attack_numbers;
    private String si_terrorist_attack_victim;
    private String si_terrorist_attack_reported_police;
    /**
     * The adopting organisation's name is free text and has no flag of its own in this class.
     */
    private String si_adopted_organization_name;
    private String si_uncovered_area_sqft;
    private String si_uncovered_area_constructions;
    /**
     * Dangerous classrooms by department are counted apart from si_dangerous_classrooms above, and
     * neither count updates the other.
     */
    private String si_dangerous_classrooms_by_department;
    private String si_has_reading_hour_sessions;
    private String si_boundary_wall_height_outside;
    private String si_security_types;
    /**
     * The meter flag and the count of functional classrooms without wiring are separate from
     * si_has_electricity; none of them updates the others.
     */
    private String si_has_meter_installed;
    private String si_functional_classrooms_no_electricity_wiring;
    /**
     * Internet connection type and bandwidth are text fields, so no unit is fixed, and they are
     * independent of si_has_internet above.
     */
    private String si_internet_connection;
    private String si_internet_connection_bandwith;
    /**
     * Mobile coverage is a flag, a provider and a coverage type, all held as text.
     */
    private String si_is_mobile_coverage_area;
    private String si_mobile_coverage_provider;
    private String si_mobile_coverage_type;
    /**
     * si_status is text with no fixed set of values in this class and is distinct from the
     * inherited audit columns.
     */
    private String si_status;
    /**
     * Two more ECE teacher flags are declared here, apart from the ECE block, and are independent
     * of si_has_ece_trained_teachers.
     */
    private String si_is_trained_ece_teacher;
    private String si_has_ece_nominated_teachers;
    /**
     * si_total_class_section is a count kept apart from si_open_class_section; neither is computed
     * from the other.
     */
    private String si_total_class_section;
    /**
     * si_id is a String kept alongside the int pk_id inherited from CommonInfo; the two are
     * separate identifiers, and setting one does not change the other.
     */
    private String si_id;

    /**
     * The override is needed because CommonInfo.insert throws UnsupportedOperationException, so
     * without it saving a Facility would fail. The call hands this object and the caller's
     * database to FacilityTables.insert; this method itself neither opens nor closes that
     * database.
     */
    @Override
    public void insert(SQLiteDatabase database) {
        FacilityTables.insert(this, database);
    }

    /**
     * The getters in this class return the stored reference as is, null included; no default
     * answer is put in its place.
     */
    public String getSi_building() {
        return si_building;
    }

    /**
     * The setters store the argument without trimming or checking, so an empty string and null
     * stay distinct values.
     */
    public void setSi_building(String si_building) {
        this.si_building = si_building;
    }

    public String getSi_building_owner() {
        return si_building_owner;
    }

    public void setSi_building_owner(String si_building_owner) {
        this.si_building_owner = si_building_owner;
    }

    public String getSi_same_place() {
        return si_same_place;
    }

    public void setSi_same_place(String si_same_place) {
        this.si_same_place = si_same_place;
    }

    public String getSi_building_construction_type() {
        return si_building_construction_type;
    }

    public void setSi_building_construction_type(String si_building_construction_type) {
        this.si_building_construction_type = si_building_construction_type;
    }

    public String getSi_building_condition() {
        return si_building_condition;
    }

    public void setSi_building_condition(String si_building_condition) {
        this.si_building_condition = si_building_condition;
    }

    public String getSi_total_area_kanal() {
        return si_total_area_kanal;
    }

    public void setSi_total_area_kanal(String si_total_area_kanal) {
        this.si_total_area_kanal = si_total_area_kanal;
    }

    public String getSi_total_area_marla() {
        return si_total_area_marla;
    }

    public void setSi_total_area_marla(String si_total_area_marla) {
        this.si_total_area_marla = si_total_area_marla;
    }

    public String getSi_constructed_area_sqft() {
        return si_constructed_area_sqft;
    }

    public void setSi_constructed_area_sqft(String si_constructed_area_sqft) {
        this.si_constructed_area_sqft = si_constructed_area_sqft;
    }

    public String getSi_uncovered_area_kanal() {
        return si_uncovered_area_kanal;
    }

    public void setSi_uncovered_area_kanal(String si_uncovered_area_kanal) {
        this.si_uncovered_area_kanal = si_uncovered_area_kanal;
    }

    public String getSi_uncovered_area_marla() {
        return si_uncovered_area_marla;
    }

    public void setSi_uncovered_area_marla(String si_uncovered_area_marla) {
        this.si_uncovered_area_marla = si_uncovered_area_marla;
    }

    public String getSi_functional_classrooms() {
        return si_functional_classrooms;
    }

    public void setSi_functional_classrooms(String si_functional_classrooms) {
        this.si_functional_classrooms = si_functional_classrooms;
    }

    public String getSi_total_non_classrooms() {
        return si_total_non_classrooms;
    }

    public void setSi_total_non_classrooms(String si_total_non_classrooms) {
        this.si_total_non_classrooms = si_total_non_classrooms;
    }

    public String getSi_dangerous_classrooms() {
        return si_dangerous_classrooms;
    }

    public void setSi_dangerous_classrooms(String si_dangerous_classrooms) {
        this.si_dangerous_classrooms = si_dangerous_classrooms;
    }

    public String getSi_dangerous_non_classrooms() {
        return si_dangerous_non_classrooms;
    }

    public void setSi_dangerous_non_classrooms(String si_dangerous_non_classrooms) {
        this.si_dangerous_non_classrooms = si_dangerous_non_classrooms;
    }

    public String getSi_under_construction_classrooms() {
        return si_under_construction_classrooms;
    }

    public void setSi_under_construction_classrooms(String si_under_construction_classrooms) {
        this.si_under_construction_classrooms = si_under_construction_classrooms;
    }

    public String getSi_open_class_section() {
        return si_open_class_section;
    }

    public void setSi_open_class_section(String si_open_class_section) {
        this.si_open_class_section = si_open_class_section;
    }

    public String getSi_has_drinking_water() {
        return si_has_drinking_water;
    }

    public void setSi_has_drinking_water(String si_has_drinking_water) {
        this.si_has_drinking_water = si_has_drinking_water;
    }

    public String getSi_water_source() {
        return si_water_source;
    }

    public void setSi_water_source(String si_water_source) {
        this.si_water_source = si_water_source;
    }

    public String getSi_water_source_other() {
        return si_water_source_other;
    }

    public void setSi_water_source_other(String si_water_source_other) {
        this.si_water_source_other = si_water_source_other;
    }

    /**
     * This returns the raw flag text; a caller choosing between the yes and no electricity fields
     * compares this string itself.
     */
    public String getSi_has_electricity() {
        return si_has_electricity;
    }

    public void setSi_has_electricity(String si_has_electricity) {
        this.si_has_electricity = si_has_electricity;
    }

    public String getSi_yes_electricity_source() {
        return si_yes_electricity_source;
    }

    public void setSi_yes_electricity_source(String si_yes_electricity_source) {
        this.si_yes_electricity_source = si_yes_electricity_source;
    }

    public String getSi_no_electricity_reason() {
        return si_no_electricity_reason;
    }

    public void setSi_no_electricity_reason(String si_no_electricity_reason) {
        this.si_no_electricity_reason = si_no_electricity_reason;
    }

    public String getSi_has_toilet() {
        return si_has_toilet;
    }

    public void setSi_has_toilet(String si_has_toilet) {
        this.si_has_toilet = si_has_toilet;
    }

    public String getSi_total_toilets() {
        return si_total_toilets;
    }

    public void setSi_total_toilets(String si_total_toilets) {
        this.si_total_toilets = si_total_toilets;
    }

    public String getSi_usable_toilets() {
        return si_usable_toilets;
    }

    public void setSi_usable_toilets(String si_usable_toilets) {
        this.si_usable_toilets = si_usable_toilets;
    }

    public String getSi_need_repairing_toilets() {
        return si_need_repairing_toilets;
    }

    public void setSi_need_repairing_toilets(String si_need_repairing_toilets) {
        this.si_need_repairing_toilets = si_need_repairing_toilets;
    }

    public String getSi_teachers_toilets() {
        return si_teachers_toilets;
    }

    public void setSi_teachers_toilets(String si_teachers_toilets) {
        this.si_teachers_toilets = si_teachers_toilets;
    }

    public String getSi_has_female_toilet() {
        return si_has_female_toilet;
    }

    public void setSi_has_female_toilet(String si_has_female_toilet) {
        this.si_has_female_toilet = si_has_female_toilet;
    }

    public String getSi_female_toilets() {
        return si_female_toilets;
    }

    public void setSi_female_toilets(String si_female_toilets) {
        this.si_female_toilets = si_female_toilets;
    }

    public String getSi_is_ece_kit_requires_replacement() {
        return si_is_ece_kit_requires_replacement;
    }

    public void setSi_is_ece_kit_requires_replacement(String si_is_ece_kit_requires_replacement) {
        this.si_is_ece_kit_requires_replacement = si_is_ece_kit_requires_replacement;
    }

    public String getSi_is_teacher_maintaining_ece_portfolio() {
        return si_is_teacher_maintaining_ece_portfolio;
    }

    public void setSi_is_teacher_maintaining_ece_portfolio(String si_is_teacher_maintaining_ece_portfolio) {
        this.si_is_teacher_maintaining_ece_portfolio = si_is_teacher_maintaining_ece_portfolio;
    }

    public String getSi_ece_room_condition() {
        return si_ece_room_condition;
    }

    public void setSi_ece_room_condition(String si_ece_room_condition) {
        this.si_ece_room_condition = si_ece_room_condition;
    }

    public String getSi_has_boundary() {
        return si_has_boundary;
    }

    public void setSi_has_boundary(String si_has_boundary) {
        this.si_has_boundary = si_has_boundary;
    }

    public String getSi_boundary_wall_state() {
        return si_boundary_wall_state;
    }

    public void setSi_boundary_wall_state(String si_boundary_wall_state) {
        this.si_boundary_wall_state = si_boundary_wall_state;
    }

    public String getSi_has_sewerage() {
        return si_has_sewerage;
    }

    public void setSi_has_sewerage(String si_has_sewerage) {
        this.si_has_sewerage = si_has_sewerage;
    }

    public String getSi_has_main_gate() {
        return si_has_main_gate;
    }

    public void setSi_has_main_gate(String si_has_main_gate) {
        this.si_has_main_gate = si_has_main_gate;
    }

    public String getSi_has_playing_ground() {
        return si_has_playing_ground;
    }

    public void setSi_has_playing_ground(String si_has_playing_ground) {
        this.si_has_playing_ground = si_has_playing_ground;
    }

    public String getSi_security_arrangements() {
        return si_security_arrangements;
    }

    public void setSi_security_arrangements(String si_security_arrangements) {
        this.si_security_arrangements = si_security_arrangements;
    }

    public String getSi_area_play_ground() {
        return si_area_play_ground;
    }

    public void setSi_area_play_ground(String si_area_play_ground) {
        this.si_area_play_ground = si_area_play_ground;
    }

    public String getSi_has_cricket() {
        return si_has_cricket;
    }

    public void setSi_has_cricket(String si_has_cricket) {
        this.si_has_cricket = si_has_cricket;
    }

    public String getSi_has_football() {
        return si_has_football;
    }

    public void setSi_has_football(String si_has_football) {
        this.si_has_football = si_has_football;
    }

    public String getSi_has_hockey() {
        return si_has_hockey;
    }

    public void setSi_has_hockey(String si_has_hockey) {
        this.si_has_hockey = si_has_hockey;
    }

    public String getSi_has_badminton() {
        return si_has_badminton;
    }

    public void setSi_has_badminton(String si_has_badminton) {
        this.si_has_badminton = si_has_badminton;
    }

    public String getSi_has_volleyball() {
        return si_has_volleyball;
    }

    public void setSi_has_volleyball(String si_has_volleyball) {
        this.si_has_volleyball = si_has_volleyball;
    }

    public String getSi_has_table_tennis() {
        return si_has_table_tennis;
    }

    public void setSi_has_table_tennis(String si_has_table_tennis) {
        this.si_has_table_tennis = si_has_table_tennis;
    }

    public String getSi_has_throw_ball() {
        return si_has_throw_ball;
    }

    public void setSi_has_throw_ball(String si_has_throw_ball) {
        this.si_has_throw_ball = si_has_throw_ball;
    }

    public String getSi_has_hand_ball() {
        return si_has_hand_ball;
    }

    public void setSi_has_hand_ball(String si_has_hand_ball) {
        this.si_has_hand_ball = si_has_hand_ball;
    }

    public String getSi_has_net_ball() {
        return si_has_net_ball;
    }

    public void setSi_has_net_ball(String si_has_net_ball) {
        this.si_has_net_ball = si_has_net_ball;
    }

    public String getSi_has_basket_ball() {
        return si_has_basket_ball;
    }

    public void setSi_has_basket_ball(String si_has_basket_ball) {
        this.si_has_basket_ball = si_has_basket_ball;
    }

    public String getSi_has_cricket_equipment() {
        return si_has_cricket_equipment;
    }

    public void setSi_has_cricket_equipment(String si_has_cricket_equipment) {
        this.si_has_cricket_equipment = si_has_cricket_equipment;
    }

    public String getSi_has_hockey_equipment() {
        return si_has_hockey_equipment;
    }

    public void setSi_has_hockey_equipment(String si_has_hockey_equipment) {
        this.si_has_hockey_equipment = si_has_hockey_equipment;
    }

    public String getSi_has_football_equipment() {
        return si_has_football_equipment;
    }

    public void setSi_has_football_equipment(String si_has_football_equipment) {
        this.si_has_football_equipment = si_has_football_equipment;
    }

    public String getSi_has_badminton_equipment() {
        return si_has_badminton_equipment;
    }

    public void setSi_has_badminton_equipment(String si_has_badminton_equipment) {
        this.si_has_badminton_equipment = si_has_badminton_equipment;
    }

    public String getSi_has_tennis_equipment() {
        return si_has_tennis_equipment;
    }

    public void setSi_has_tennis_equipment(String si_has_tennis_equipment) {
        this.si_has_tennis_equipment = si_has_tennis_equipment;
    }

    public String getSi_has_volleyball_equipment() {
        return si_has_volleyball_equipment;
    }

    public void setSi_has_volleyball_equipment(String si_has_volleyball_equipment) {
        this.si_has_volleyball_equipment = si_has_volleyball_equipment;
    }

    public String getSi_has_throwball_equipment() {
        return si_has_throwball_equipment;
    }

    public void setSi_has_throwball_equipment(String si_has_throwball_equipment) {
        this.si_has_throwball_equipment = si_has_throwball_equipment;
    }

    public String getSi_has_handball_equipment() {
        return si_has_handball_equipment;
    }

    public void setSi_has_handball_equipment(String si_has_handball_equipment) {
        this.si_has_handball_equipment = si_has_handball_equipment;
    }

    public String getSi_has_netball_equipment() {
        return si_has_netball_equipment;
    }

    public void setSi_has_netball_equipment(String si_has_netball_equipment) {
        this.si_has_netball_equipment = si_has_netball_equipment;
    }

    public String getSi_has_basketball_equipment() {
        return si_has_basketball_equipment;
    }

    public void setSi_has_basketball_equipment(String si_has_basketball_equipment) {
        this.si_has_basketball_equipment = si_has_basketball_equipment;
    }

    public String getSi_has_other() {
        return si_has_other;
    }

    public void setSi_has_other(String si_has_other) {
        this.si_has_other = si_has_other;
    }

    public String getSi_teachers_furniture() {
        return si_teachers_furniture;
    }

    public void setSi_teachers_furniture(String si_teachers_furniture) {
        this.si_teachers_furniture = si_teachers_furniture;
    }

    public String getSi_students_furniture() {
        return si_students_furniture;
    }

    public void setSi_students_furniture(String si_students_furniture) {
        this.si_students_furniture = si_students_furniture;
    }

    public String getSi_has_library() {
        return si_has_library;
    }

    public void setSi_has_library(String si_has_library) {
        this.si_has_library = si_has_library;
    }

    public String getSi_library_state() {
        return si_library_state;
    }

    public void setSi_library_state(String si_library_state) {
        this.si_library_state = si_library_state;
    }

    public String getSi_library_books_total() {
        return si_library_books_total;
    }

    public void setSi_library_books_total(String si_library_books_total) {
        this.si_library_books_total = si_library_books_total;
    }

    public String getSi_library_books_urdu() {
        return si_library_books_urdu;
    }

    public void setSi_library_books_urdu(String si_library_books_urdu) {
        this.si_library_books_urdu = si_library_books_urdu;
    }

    public String getSi_library_books_english() {
        return si_library_books_english;
    }

    public void setSi_library_books_english(String si_library_books_english) {
        this.si_library_books_english = si_library_books_english;
    }

    public String getSi_library_books_science() {
        return si_library_books_science;
    }

    public void setSi_library_books_science(String si_library_books_science) {
        this.si_library_books_science = si_library_books_science;
    }

    public String getSi_library_books_other() {
        return si_library_books_other;
    }

    public void setSi_library_books_other(String si_library_books_other) {
        this.si_library_books_other = si_library_books_other;
    }

    public String getSi_library_books_religious() {
        return si_library_books_religious;
    }

    public void setSi_library_books_religious(String si_library_books_religious) {
        this.si_library_books_religious = si_library_books_religious;
    }

    public String getSi_library_books_technology() {
        return si_library_books_technology;
    }

    public void setSi_library_books_technology(String si_library_books_technology) {
        this.si_library_books_technology = si_library_books_technology;
    }

    public String getSi_library_books_environment() {
        return si_library_books_environment;
    }

    public void setSi_library_books_environment(String si_library_books_environment) {
        this.si_library_books_environment = si_library_books_environment;
    }

    public String getSi_library_books_atlas() {
        return si_library_books_atlas;
    }

    public void setSi_library_books_atlas(String si_library_books_atlas) {
        this.si_library_books_atlas = si_library_books_atlas;
    }

    public String getSi_library_books_history() {
        return si_library_books_history;
    }

    public void setSi_library_books_history(String si_library_books_history) {
        this.si_library_books_history = si_library_books_history;
    }

    public String getSi_library_books_arts() {
        return si_library_books_arts;
    }

    public void setSi_library_books_arts(String si_library_books_arts) {
        this.si_library_books_arts = si_library_books_arts;
    }

    public String getSi_library_books_urdu_dictionary() {
        return si_library_books_urdu_dictionary;
    }

    public void setSi_library_books_urdu_dictionary(String si_library_books_urdu_dictionary) {
        this.si_library_books_urdu_dictionary = si_library_books_urdu_dictionary;
    }

    public String getSi_library_books_english_dictionary() {
        return si_library_books_english_dictionary;
    }

    public void setSi_library_books_english_dictionary(String si_library_books_english_dictionary) {
        this.si_library_books_english_dictionary = si_library_books_english_dictionary;
    }

    public String getSi_library_books_agriculture() {
        return si_library_books_agriculture;
    }

    public void setSi_library_books_agriculture(String si_library_books_agriculture) {
        this.si_library_books_agriculture = si_library_books_agriculture;
    }

    public String getSi_library_books_philosophy() {
        return si_library_books_philosophy;
    }

    public void setSi_library_books_philosophy(String si_library_books_philosophy) {
        this.si_library_books_philosophy = si_library_books_philosophy;
    }

    public String getSi_library_books_psychology() {
        return si_library_books_psychology;
    }

    public void setSi_library_books_psychology(String si_library_books_psychology) {
        this.si_library_books_psychology = si_library_books_psychology;
    }

    public String getSi_library_books_mathematics() {
        return si_library_books_mathematics;
    }

    public void setSi_library_books_mathematics(String si_library_books_mathematics) {
        this.si_library_books_mathematics = si_library_books_mathematics;
    }

    public String getSi_has_science_lab() {
        return si_has_science_lab;
    }

    public void setSi_has_science_lab(String si_has_science_lab) {
        this.si_has_science_lab = si_has_science_lab;
    }

    public String getSi_is_science_lab_functioning_properly() {
        return si_is_science_lab_functioning_properly;
    }

    public void setSi_is_science_lab_functioning_properly(String si_is_science_lab_functioning_properly) {
        this.si_is_science_lab_functioning_properly = si_is_science_lab_functioning_properly;
    }

    public String getSi_has_technical_lab() {
        return si_has_technical_lab;
    }

    public void setSi_has_technical_lab(String si_has_technical_lab) {
        this.si_has_technical_lab = si_has_technical_lab;
    }

    public String getSi_technical_lab_name() {
        return si_technical_lab_name;
    }

    public void setSi_technical_lab_name(String si_technical_lab_name) {
        this.si_technical_lab_name = si_technical_lab_name;
    }

    public String getSi_has_physics_lab() {
        return si_has_physics_lab;
    }

    public void setSi_has_physics_lab(String si_has_physics_lab) {
        this.si_has_physics_lab = si_has_physics_lab;
    }

    public String getSi_has_chemistry_lab() {
        return si_has_chemistry_lab;
    }

    public void setSi_has_chemistry_lab(String si_has_chemistry_lab) {
        this.si_has_chemistry_lab = si_has_chemistry_lab;
    }

    public String getSi_has_biology_lab() {
        return si_has_biology_lab;
    }

    public void setSi_has_biology_lab(String si_has_biology_lab) {
        this.si_has_biology_lab = si_has_biology_lab;
    }

    public String getSi_has_home_economic_lab() {
        return si_has_home_economic_lab;
    }

    public void setSi_has_home_economic_lab(String si_has_home_economic_lab) {
        this.si_has_home_economic_lab = si_has_home_economic_lab;
    }

    public String getSi_has_combine_lab() {
        return si_has_combine_lab;
    }

    public void setSi_has_combine_lab(String si_has_combine_lab) {
        this.si_has_combine_lab = si_has_combine_lab;
    }

    public String getSi_physical_appratus() {
        return si_physical_appratus;
    }

    public void setSi_physical_appratus(String si_physical_appratus) {
        this.si_physical_appratus = si_physical_appratus;
    }

    public String getSi_chemistry_appratus() {
        return si_chemistry_appratus;
    }

    public void setSi_chemistry_appratus(String si_chemistry_appratus) {
        this.si_chemistry_appratus = si_chemistry_appratus;
    }

    public String getSi_biology_appratus() {
        return si_biology_appratus;
    }

    public void setSi_biology_appratus(String si_biology_appratus) {
        this.si_biology_appratus = si_biology_appratus;
    }

    public String getSi_home_economic_appratus() {
        return si_home_economic_appratus;
    }

    public void setSi_home_economic_appratus(String si_home_economic_appratus) {
        this.si_home_economic_appratus = si_home_economic_appratus;
    }

    public String getSi_combine_appratus() {
        return si_combine_appratus;
    }

    public void setSi_combine_appratus(String si_combine_appratus) {
        this.si_combine_appratus = si_combine_appratus;
    }

    public String getSi_has_computer_lab() {
        return si_has_computer_lab;
    }

    public void setSi_has_computer_lab(String si_has_computer_lab) {
        this.si_has_computer_lab = si_has_computer_lab;
    }

    public String getSi_is_computer_lab_functioning_properly() {
        return si_is_computer_lab_functioning_properly;
    }

    public void setSi_is_computer_lab_functioning_properly(String si_is_computer_lab_functioning_properly) {
        this.si_is_computer_lab_functioning_properly = si_is_computer_lab_functioning_properly;
    }

    public String getSi_functional_computer() {
        return si_functional_computer;
    }

    public void setSi_functional_computer(String si_functional_computer) {
        this.si_functional_computer = si_functional_computer;
    }

    public String getSi_total_computer() {
        return si_total_computer;
    }

    public void setSi_total_computer(String si_total_computer) {
        this.si_total_computer = si_total_computer;
    }

    public String getSi_total_computer_training_students() {
        return si_total_computer_training_students;
    }

    public void setSi_total_computer_training_students(String si_total_computer_training_students) {
        this.si_total_computer_training_students = si_total_computer_training_students;
    }

    public String getSi_has_internet() {
        return si_has_internet;
    }

    public void setSi_has_internet(String si_has_internet) {
        this.si_has_internet = si_has_internet;
    }

    public String getSi_has_older_generations() {
        return si_has_older_generations;
    }

    public void setSi_has_older_generations(String si_has_older_generations) {
        this.si_has_older_generations = si_has_older_generations;
    }

    public String getSi_has_core_i3() {
        return si_has_core_i3;
    }

    public void setSi_has_core_i3(String si_has_core_i3) {
        this.si_has_core_i3 = si_has_core_i3;
    }

    public String getSi_has_core_i5() {
        return si_has_core_i5;
    }

    public void setSi_has_core_i5(String si_has_core_i5) {
        this.si_has_core_i5 = si_has_core_i5;
    }

    public String getSi_has_core_i7() {
        return si_has_core_i7;
    }

    public void setSi_has_core_i7(String si_has_core_i7) {
        this.si_has_core_i7 = si_has_core_i7;
    }

    public String getSi_has_other_models() {
        return si_has_other_models;
    }

    public void setSi_has_other_models(String si_has_other_models) {
        this.si_has_other_models = si_has_other_models;
    }

    public String getSi_other_models() {
        return si_other_models;
    }

    public void setSi_other_models(String si_other_models) {
        this.si_other_models = si_other_models;
    }

    public String getSi_has_printer() {
        return si_has_printer;
    }

    public void setSi_has_printer(String si_has_printer) {
        this.si_has_printer = si_has_printer;
    }

    public String getSi_has_multimedia() {
        return si_has_multimedia;
    }

    public void setSi_has_multimedia(String si_has_multimedia) {
        this.si_has_multimedia = si_has_multimedia;
    }

    public String getSi_has_smart_board() {
        return si_has_smart_board;
    }

    public void setSi_has_smart_board(String si_has_smart_board) {
        this.si_has_smart_board = si_has_smart_board;
    }

    public String getSi_functional_tablets() {
        return si_functional_tablets;
    }

    public void setSi_functional_tablets(String si_functional_tablets) {
        this.si_functional_tablets = si_functional_tablets;
    }

    public String getSi_same_place_upgradation() {
        return si_same_place_upgradation;
    }

    public void setSi_same_place_upgradation(String si_same_place_upgradation) {
        this.si_same_place_upgradation = si_same_place_upgradation;
    }

    public String getSi_waqf_source() {
        return si_waqf_source;
    }

    public void setSi_waqf_source(String si_waqf_source) {
        this.si_waqf_source = si_waqf_source;
    }

    public String getSi_water_quality() {
        return si_water_quality;
    }

    public void setSi_water_quality(String si_water_quality) {
        this.si_water_quality = si_water_quality;
    }

    public String getSi_boundary_wall_height() {
        return si_boundary_wall_height;
    }

    public void setSi_boundary_wall_height(String si_boundary_wall_height) {
        this.si_boundary_wall_height = si_boundary_wall_height;
    }

    public String getSi_first_aid_kit_available() {
        return si_first_aid_kit_available;
    }

    public void setSi_first_aid_kit_available(String si_first_aid_kit_available) {
        this.si_first_aid_kit_available = si_first_aid_kit_available;
    }

    public String getSi_emergency_exit_available() {
        return si_emergency_exit_available;
    }

    public void setSi_emergency_exit_available(String si_emergency_exit_available) {
        this.si_emergency_exit_available = si_emergency_exit_available;
    }

    public String getSi_fire_extinguisher_available() {
        return si_fire_extinguisher_available;
    }

    public void setSi_fire_extinguisher_available(String si_fire_extinguisher_available) {
        this.si_fire_extinguisher_available = si_fire_extinguisher_available;
    }

    public String getSi_canteen_available() {
        return si_canteen_available;
    }

    public void setSi_canteen_available(String si_canteen_available) {
        this.si_canteen_available = si_canteen_available;
    }

    public String getSi_has_soft_drinks() {
        return si_has_soft_drinks;
    }

    public void setSi_has_soft_drinks(String si_has_soft_drinks) {
        this.si_has_soft_drinks = si_has_soft_drinks;
    }

    public String getSi_has_juices() {
        return si_has_juices;
    }

    public void setSi_has_juices(String si_has_juices) {
        this.si_has_juices = si_has_juices;
    }

    public String getSi_has_packet_chips() {
        return si_has_packet_chips;
    }

    public void setSi_has_packet_chips(String si_has_packet_chips) {
        this.si_has_packet_chips = si_has_packet_chips;
    }

    public String getSi_has_biscuits() {
        return si_has_biscuits;
    }

    public void setSi_has_biscuits(String si_has_biscuits) {
        this.si_has_biscuits = si_has_biscuits;
    }

    public String getSi_has_candies() {
        return si_has_candies;
    }

    public void setSi_has_candies(String si_has_candies) {
        this.si_has_candies = si_has_candies;
    }

    public String getSi_has_samosa() {
        return si_has_samosa;
    }

    public void setSi_has_samosa(String si_has_samosa) {
        this.si_has_samosa = si_has_samosa;
    }

    public String getSi_has_naan_tikki() {
        return si_has_naan_tikki;
    }

    public void setSi_has_naan_tikki(String si_has_naan_tikki) {
        this.si_has_naan_tikki = si_has_naan_tikki;
    }

    public String getSi_has_other_products() {
        return si_has_other_products;
    }

    public void setSi_has_other_products(String si_has_other_products) {
        this.si_has_other_products = si_has_other_products;
    }

    public String getSi_other_products_name() {
        return si_other_products_name;
    }

    public void setSi_other_products_name(String si_other_products_name) {
        this.si_other_products_name = si_other_products_name;
    }

    public String getSi_no_of_chairs() {
        return si_no_of_chairs;
    }

    public void setSi_no_of_chairs(String si_no_of_chairs) {
        this.si_no_of_chairs = si_no_of_chairs;
    }

    public String getSi_no_of_tables() {
        return si_no_of_tables;
    }

    public void setSi_no_of_tables(String si_no_of_tables) {
        this.si_no_of_tables = si_no_of_tables;
    }

    public String getSi_no_of_personal_cabinets() {
        return si_no_of_personal_cabinets;
    }

    public void setSi_no_of_personal_cabinets(String si_no_of_personal_cabinets) {
        this.si_no_of_personal_cabinets = si_no_of_personal_cabinets;
    }

    public String getSi_no_of_student_chairs() {
        return si_no_of_student_chairs;
    }

    public void setSi_no_of_student_chairs(String si_no_of_student_chairs) {
        this.si_no_of_student_chairs = si_no_of_student_chairs;
    }

    public String getSi_no_of_three_seaters() {
        return si_no_of_three_seaters;
    }

    public void setSi_no_of_three_seaters(String si_no_of_three_seaters) {
        this.si_no_of_three_seaters = si_no_of_three_seaters;
    }

    public String getSi_no_of_two_seaters() {
        return si_no_of_two_seaters;
    }

    public void setSi_no_of_two_seaters(String si_no_of_two_seaters) {
        this.si_no_of_two_seaters = si_no_of_two_seaters;
    }

    public String getSi_no_of_four_seaters() {
        return si_no_of_four_seaters;
    }

    public void setSi_no_of_four_seaters(String si_no_of_four_seaters) {
        this.si_no_of_four_seaters = si_no_of_four_seaters;
    }

    public String getSi_has_ece_room() {
        return si_has_ece_room;
    }

    public void setSi_has_ece_room(String si_has_ece_room) {
        this.si_has_ece_room = si_has_ece_room;
    }

    public String getSi_ece_room_under_construction() {
        return si_ece_room_under_construction;
    }

    public void setSi_ece_room_under_construction(String si_ece_room_under_construction) {
        this.si_ece_room_under_construction = si_ece_room_under_construction;
    }

    public String getSi_has_ece_kit() {
        return si_has_ece_kit;
    }

    public void setSi_has_ece_kit(String si_has_ece_kit) {
        this.si_has_ece_kit = si_has_ece_kit;
    }

    public String getSi_has_ece_trained_teachers() {
        return si_has_ece_trained_teachers;
    }

    public void setSi_has_ece_trained_teachers(String si_has_ece_trained_teachers) {
        this.si_has_ece_trained_teachers = si_has_ece_trained_teachers;
    }

    public String getSi_has_care_giver() {
        return si_has_care_giver;
    }

    public void setSi_has_care_giver(String si_has_care_giver) {
        this.si_has_care_giver = si_has_care_giver;
    }

    public String getSi_ece_room_year() {
        return si_ece_room_year;
    }

    public void setSi_ece_room_year(String si_ece_room_year) {
        this.si_ece_room_year = si_ece_room_year;
    }

    public String getSi_ece_room_source() {
        return si_ece_room_source;
    }

    public void setSi_ece_room_source(String si_ece_room_source) {
        this.si_ece_room_source = si_ece_room_source;
    }

    public String getSi_has_ece_students_only() {
        return si_has_ece_students_only;
    }

    public void setSi_has_ece_students_only(String si_has_ece_students_only) {
        this.si_has_ece_students_only = si_has_ece_students_only;
    }

    public String getSi_has_katchi_in_ece_room() {
        return si_has_katchi_in_ece_room;
    }

    public void setSi_has_katchi_in_ece_room(String si_has_katchi_in_ece_room) {
        this.si_has_katchi_in_ece_room = si_has_katchi_in_ece_room;
    }

    public String getSi_has_one_in_ece_room() {
        return si_has_one_in_ece_room;
    }

    public void setSi_has_one_in_ece_room(String si_has_one_in_ece_room) {
        this.si_has_one_in_ece_room = si_has_one_in_ece_room;
    }

    public String getSi_has_two_in_ece_room() {
        return si_has_two_in_ece_room;
    }

    public void setSi_has_two_in_ece_room(String si_has_two_in_ece_room) {
        this.si_has_two_in_ece_room = si_has_two_in_ece_room;
    }

    public String getSi_has_three_in_ece_room() {
        return si_has_three_in_ece_room;
    }

    public void setSi_has_three_in_ece_room(String si_has_three_in_ece_room) {
        this.si_has_three_in_ece_room = si_has_three_in_ece_room;
    }

    public String getSi_has_four_in_ece_room() {
        return si_has_four_in_ece_room;
    }

    public void setSi_has_four_in_ece_room(String si_has_four_in_ece_room) {
        this.si_has_four_in_ece_room = si_has_four_in_ece_room;
    }

    public String getSi_has_five_in_ece_room() {
        return si_has_five_in_ece_room;
    }

    public void setSi_has_five_in_ece_room(String si_has_five_in_ece_room) {
        this.si_has_five_in_ece_room = si_has_five_in_ece_room;
    }

    public String getSi_has_six_in_ece_room() {
        return si_has_six_in_ece_room;
    }

    public void setSi_has_six_in_ece_room(String si_has_six_in_ece_room) {
        this.si_has_six_in_ece_room = si_has_six_in_ece_room;
    }

    public String getSi_has_seven_in_ece_room() {
        return si_has_seven_in_ece_room;
    }

    public void setSi_has_seven_in_ece_room(String si_has_seven_in_ece_room) {
        this.si_has_seven_in_ece_room = si_has_seven_in_ece_room;
    }

    public String getSi_has_eight_in_ece_room() {
        return si_has_eight_in_ece_room;
    }

    public void setSi_has_eight_in_ece_room(String si_has_eight_in_ece_room) {
        this.si_has_eight_in_ece_room = si_has_eight_in_ece_room;
    }

    public String getSi_has_nine_in_ece_room() {
        return si_has_nine_in_ece_room;
    }

    public void setSi_has_nine_in_ece_room(String si_has_nine_in_ece_room) {
        this.si_has_nine_in_ece_room = si_has_nine_in_ece_room;
    }

    public String getSi_has_ten_in_ece_room() {
        return si_has_ten_in_ece_room;
    }

    public void setSi_has_ten_in_ece_room(String si_has_ten_in_ece_room) {
        this.si_has_ten_in_ece_room = si_has_ten_in_ece_room;
    }

    public String getSi_has_ht_ece_training() {
        return si_has_ht_ece_training;
    }

    public void setSi_has_ht_ece_training(String si_has_ht_ece_training) {
        this.si_has_ht_ece_training = si_has_ht_ece_training;
    }

    public String getSi_has_sc_member_training() {
        return si_has_sc_member_training;
    }

    public void setSi_has_sc_member_training(String si_has_sc_member_training) {
        this.si_has_sc_member_training = si_has_sc_member_training;
    }

    public String getSi_has_curriculum_guide() {
        return si_has_curriculum_guide;
    }

    public void setSi_has_curriculum_guide(String si_has_curriculum_guide) {
        this.si_has_curriculum_guide = si_has_curriculum_guide;
    }

    public String getSi_ece_teacher_name() {
        return si_ece_teacher_name;
    }

    public void setSi_ece_teacher_name(String si_ece_teacher_name) {
        this.si_ece_teacher_name = si_ece_teacher_name;
    }

    public String getSi_ece_training_year() {
        return si_ece_training_year;
    }

    public void setSi_ece_training_year(String si_ece_training_year) {
        this.si_ece_training_year = si_ece_training_year;
    }

    public String getSi_has_care_giver_training() {
        return si_has_care_giver_training;
    }

    public void setSi_has_care_giver_training(String si_has_care_giver_training) {
        this.si_has_care_giver_training = si_has_care_giver_training;
    }

    public String getSi_ece_kit_source() {
        return si_ece_kit_source;
    }

    public void setSi_ece_kit_source(String si_ece_kit_source) {
        this.si_ece_kit_source = si_ece_kit_source;
    }

    public String getSi_has_age_appropriate_furniture() {
        return si_has_age_appropriate_furniture;
    }

    public void setSi_has_age_appropriate_furniture(String si_has_age_appropriate_furniture) {
        this.si_has_age_appropriate_furniture = si_has_age_appropriate_furniture;
    }

    public String getSi_has_ece_room_painted() {
        return si_has_ece_room_painted;
    }

    public void setSi_has_ece_room_painted(String si_has_ece_room_painted) {
        this.si_has_ece_room_painted = si_has_ece_room_painted;
    }

    public String getSi_has_ece_room_wallposters() {
        return si_has_ece_room_wallposters;
    }

    public void setSi_has_ece_room_wallposters(String si_has_ece_room_wallposters) {
        this.si_has_ece_room_wallposters = si_has_ece_room_wallposters;
    }

    public String getSi_has_recent_construction() {
        return si_has_recent_construction;
    }

    public void setSi_has_recent_construction(String si_has_recent_construction) {
        this.si_has_recent_construction = si_has_recent_construction;
    }

    public String getSi_additional_construction_year() {
        return si_additional_construction_year;
    }

    public void setSi_additional_construction_year(String si_additional_construction_year) {
        this.si_additional_construction_year = si_additional_construction_year;
    }

    /**
     * The accessor name follows the field as it stands, without the si_ prefix used elsewhere in
     * the class.
     */
    public String getIs_classroom_recently_constructed() {
        return is_classroom_recently_constructed;
    }

    public void setIs_classroom_recently_constructed(String is_classroom_recently_constructed) {
        this.is_classroom_recently_constructed = is_classroom_recently_constructed;
    }

    public String getIs_toilets_recently_constructed() {
        return is_toilets_recently_constructed;
    }

    public void setIs_toilets_recently_constructed(String is_toilets_recently_constructed) {
        this.is_toilets_recently_constructed = is_toilets_recently_constructed;
    }

    public String getIs_boundarywalls_recently_constructed() {
        return is_boundarywalls_recently_constructed;
    }

    public void setIs_boundarywalls_recently_constructed(String is_boundarywalls_recently_constructed) {
        this.is_boundarywalls_recently_constructed = is_boundarywalls_recently_constructed;
    }

    public String getIs_labs_recently_constructed() {
        return is_labs_recently_constructed;
    }

    public void setIs_labs_recently_constructed(String is_labs_recently_constructed) {
        this.is_labs_recently_constructed = is_labs_recently_constructed;
    }

    public String getIs_library_recently_constructed() {
        return is_library_recently_constructed;
    }

    public void setIs_library_recently_constructed(String is_library_recently_constructed) {
        this.is_library_recently_constructed = is_library_recently_constructed;
    }

    public String getIs_examhall_recently_constructed() {
        return is_examhall_recently_constructed;
    }

    public void setIs_examhall_recently_constructed(String is_examhall_recently_constructed) {
        this.is_examhall_recently_constructed = is_examhall_recently_constructed;
    }

    public String getSi_no_of_trees() {
        return si_no_of_trees;
    }

    public void setSi_no_of_trees(String si_no_of_trees) {
        this.si_no_of_trees = si_no_of_trees;
    }

    public String getSi_no_of_trees_this_year() {
        return si_no_of_trees_this_year;
    }

    public void setSi_no_of_trees_this_year(String si_no_of_trees_this_year) {
        this.si_no_of_trees_this_year = si_no_of_trees_this_year;
    }

    public String getSi_has_tree_register() {
        return si_has_tree_register;
    }

    public void setSi_has_tree_register(String si_has_tree_register) {
        this.si_has_tree_register = si_has_tree_register;
    }

    public String getSi_has_debating_society() {
        return si_has_debating_society;
    }

    public void setSi_has_debating_society(String si_has_debating_society) {
        this.si_has_debating_society = si_has_debating_society;
    }

    public String getSi_has_science_club() {
        return si_has_science_club;
    }

    public void setSi_has_science_club(String si_has_science_club) {
        this.si_has_science_club = si_has_science_club;
    }

    public String getSi_has_magazine() {
        return si_has_magazine;
    }

    public void setSi_has_magazine(String si_has_magazine) {
        this.si_has_magazine = si_has_magazine;
    }

    public String getSi_has_hostel() {
        return si_has_hostel;
    }

    public void setSi_has_hostel(String si_has_hostel) {
        this.si_has_hostel = si_has_hostel;
    }

    public String getSi_has_dates() {
        return si_has_dates;
    }

    public void setSi_has_dates(String si_has_dates) {
        this.si_has_dates = si_has_dates;
    }

    public String getSi_has_maize() {
        return si_has_maize;
    }

    public void setSi_has_maize(String si_has_maize) {
        this.si_has_maize = si_has_maize;
    }

    public String getSi_has_milk() {
        return si_has_milk;
    }

    public void setSi_has_milk(String si_has_milk) {
        this.si_has_milk = si_has_milk;
    }

    public String getSi_has_eggs() {
        return si_has_eggs;
    }

    public void setSi_has_eggs(String si_has_eggs) {
        this.si_has_eggs = si_has_eggs;
    }

    public String getSi_has_chickpea() {
        return si_has_chickpea;
    }

    public void setSi_has_chickpea(String si_has_chickpea) {
        this.si_has_chickpea = si_has_chickpea;
    }

    public String getSi_has_chicken() {
        return si_has_chicken;
    }

    public void setSi_has_chicken(String si_has_chicken) {
        this.si_has_chicken = si_has_chicken;
    }

    public String getSi_has_wheat() {
        return si_has_wheat;
    }

    public void setSi_has_wheat(String si_has_wheat) {
        this.si_has_wheat = si_has_wheat;
    }

    public String getSi_has_fruit() {
        return si_has_fruit;
    }

    public void setSi_has_fruit(String si_has_fruit) {
        this.si_has_fruit = si_has_fruit;
    }

    public String getSi_has_rice() {
        return si_has_rice;
    }

    public void setSi_has_rice(String si_has_rice) {
        this.si_has_rice = si_has_rice;
    }

    public String getSi_has_other_food() {
        return si_has_other_food;
    }

    public void setSi_has_other_food(String si_has_other_food) {
        this.si_has_other_food = si_has_other_food;
    }

    public String getSi_is_ramp() {
        return si_is_ramp;
    }

    public void setSi_is_ramp(String si_is_ramp) {
        this.si_is_ramp = si_is_ramp;
    }

    public String getSi_teaching_learning_aid_names() {
        return si_teaching_learning_aid_names;
    }

    public void setSi_teaching_learning_aid_names(String si_teaching_learning_aid_names) {
        this.si_teaching_learning_aid_names = si_teaching_learning_aid_names;
    }

    public String getSi_has_day_care() {
        return si_has_day_care;
    }

    public void setSi_has_day_care(String si_has_day_care) {
        this.si_has_day_care = si_has_day_care;
    }

    public String getSi_has_ict() {
        return si_has_ict;
    }

    public void setSi_has_ict(String si_has_ict) {
        this.si_has_ict = si_has_ict;
    }

    public String getSi_ict_names() {
        return si_ict_names;
    }

    public void setSi_ict_names(String si_ict_names) {
        this.si_ict_names = si_ict_names;
    }

    public String getSi_has_digital_resource_online_teaching() {
        return si_has_digital_resource_online_teaching;
    }

    public void setSi_has_digital_resource_online_teaching(String si_has_digital_resource_online_teaching) {
        this.si_has_digital_resource_online_teaching = si_has_digital_resource_online_teaching;
    }

    public String getSi_any_corporal_punishment_incident() {
        return si_any_corporal_punishment_incident;
    }

    public void setSi_any_corporal_punishment_incident(String si_any_corporal_punishment_incident) {
        this.si_any_corporal_punishment_incident = si_any_corporal_punishment_incident;
    }

    public String getSi_has_corporal_punishment_incident_reported() {
        return si_has_corporal_punishment_incident_reported;
    }

    public void setSi_has_corporal_punishment_incident_reported(String si_has_corporal_punishment_incident_reported) {
        this.si_has_corporal_punishment_incident_reported = si_has_corporal_punishment_incident_reported;
    }

    public String getSi_corporal_punishment_incident_numbers() {
        return si_corporal_punishment_incident_numbers;
    }

    public void setSi_corporal_punishment_incident_numbers(String si_corporal_punishment_incident_numbers) {
        this.si_corporal_punishment_incident_numbers = si_corporal_punishment_incident_numbers;
    }

    public String getSi_corporal_punishment_incident_reasons() {
        return si_corporal_punishment_incident_reasons;
    }

    public void setSi_corporal_punishment_incident_reasons(String si_corporal_punishment_incident_reasons) {
        this.si_corporal_punishment_incident_reasons = si_corporal_punishment_incident_reasons;
    }

    public String getSi_any_terrorist_attack() {
        return si_any_terrorist_attack;
    }

    public void setSi_any_terrorist_attack(String si_any_terrorist_attack) {
        this.si_any_terrorist_attack = si_any_terrorist_attack;
    }

    public String getSi_terrorist_attack_numbers() {
        return si_terrorist_attack_numbers;
    }

    public void setSi_terrorist_attack_numbers(String si_terrorist_attack_numbers) {
        this.si_terrorist_attack_numbers = si_terrorist_attack_numbers;
    }

    public String getSi_terrorist_attack_victim() {
        return si_terrorist_attack_victim;
    }

    public void setSi_terrorist_attack_victim(String si_terrorist_attack_victim) {
        this.si_terrorist_attack_victim = si_terrorist_attack_victim;
    }

    public String getSi_terrorist_attack_reported_police() {
        return si_terrorist_attack_reported_police;
    }

    public void setSi_terrorist_attack_reported_police(String si_terrorist_attack_reported_police) {
        this.si_terrorist_attack_reported_police = si_terrorist_attack_reported_police;
    }

    public String getSi_adopted_organization_name() {
        return si_adopted_organization_name;
    }

    public void setSi_adopted_organization_name(String si_adopted_organization_name) {
        this.si_adopted_organization_name = si_adopted_organization_name;
    }

    public String getSi_uncovered_area_sqft() {
        return si_uncovered_area_sqft;
    }

    public void setSi_uncovered_area_sqft(String si_uncovered_area_sqft) {
        this.si_uncovered_area_sqft = si_uncovered_area_sqft;
    }

    public String getSi_uncovered_area_constructions() {
        return si_uncovered_area_constructions;
    }

    public void setSi_uncovered_area_constructions(String si_uncovered_area_constructions) {
        this.si_uncovered_area_constructions = si_uncovered_area_constructions;
    }

    public String getSi_dangerous_classrooms_by_department() {
        return si_dangerous_classrooms_by_department;
    }

    public void setSi_dangerous_classrooms_by_department(String si_dangerous_classrooms_by_department) {
        this.si_dangerous_classrooms_by_department = si_dangerous_classrooms_by_department;
    }

    public String getSi_has_reading_hour_sessions() {
        return si_has_reading_hour_sessions;
    }

    public void setSi_has_reading_hour_sessions(String si_has_reading_hour_sessions) {
        this.si_has_reading_hour_sessions = si_has_reading_hour_sessions;
    }

    public String getSi_boundary_wall_height_outside() {
        return si_boundary_wall_height_outside;
    }

    public void setSi_boundary_wall_height_outside(String si_boundary_wall_height_outside) {
        this.si_boundary_wall_height_outside = si_boundary_wall_height_outside;
    }

    public String getSi_security_types() {
        return si_security_types;
    }

    public void setSi_security_types(String si_security_types) {
        this.si_security_types = si_security_types;
    }

    public String getSi_has_meter_installed() {
        return si_has_meter_installed;
    }

    public void setSi_has_meter_installed(String si_has_meter_installed) {
        this.si_has_meter_installed = si_has_meter_installed;
    }

    public String getSi_functional_classrooms_no_electricity_wiring() {
        return si_functional_classrooms_no_electricity_wiring;
    }

    public void setSi_functional_classrooms_no_electricity_wiring(String si_functional_classrooms_no_electricity_wiring) {
        this.si_functional_classrooms_no_electricity_wiring = si_functional_classrooms_no_electricity_wiring;
    }

    public String getSi_internet_connection() {
        return si_internet_connection;
    }

    public void setSi_internet_connection(String si_internet_connection) {
        this.si_internet_connection = si_internet_connection;
    }

    public String getSi_internet_connection_bandwith() {
        return si_internet_connection_bandwith;
    }

    public void setSi_internet_connection_bandwith(String si_internet_connection_bandwith) {
        this.si_internet_connection_bandwith = si_internet_connection_bandwith;
    }

    public String getSi_is_mobile_coverage_area() {
        return si_is_mobile_coverage_area;
    }

    public void setSi_is_mobile_coverage_area(String si_is_mobile_coverage_area) {
        this.si_is_mobile_coverage_area = si_is_mobile_coverage_area;
    }

    public String getSi_mobile_coverage_provider() {
        return si_mobile_coverage_provider;
    }

    public void setSi_mobile_coverage_provider(String si_mobile_coverage_provider) {
        this.si_mobile_coverage_provider = si_mobile_coverage_provider;
    }

    public String getSi_mobile_coverage_type() {
        return si_mobile_coverage_type;
    }

    public void setSi_mobile_coverage_type(String si_mobile_coverage_type) {
        this.si_mobile_coverage_type = si_mobile_coverage_type;
    }

    public String getSi_status() {
        return si_status;
    }

    public void setSi_status(String si_status) {
        this.si_status = si_status;
    }

    public String getSi_is_trained_ece_teacher() {
        return si_is_trained_ece_teacher;
    }

    public void setSi_is_trained_ece_teacher(String si_is_trained_ece_teacher) {
        this.si_is_trained_ece_teacher = si_is_trained_ece_teacher;
    }

    public String getSi_has_ece_nominated_teachers() {
        return si_has_ece_nominated_teachers;
    }

    public void setSi_has_ece_nominated_teachers(String si_has_ece_nominated_teachers) {
        this.si_has_ece_nominated_teachers = si_has_ece_nominated_teachers;
    }

    public String getSi_total_class_section() {
        return si_total_class_section;
    }

    public void setSi_total_class_section(String si_total_class_section) {
        this.si_total_class_section = si_total_class_section;
    }

    public String getSi_id() {
        return si_id;
    }

    public void setSi_id(String si_id) {
        this.si_id = si_id;
    }
}
