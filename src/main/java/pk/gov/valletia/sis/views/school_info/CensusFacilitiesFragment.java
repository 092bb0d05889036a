package pk.gov.valletia.sis.views.school_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class CensusFacilitiesFragment extends Fragment {

    /**
     * This field has no annotation, so binding never fills it. The code that inflates the layout
     * has to store the root here itself. The bound fields below point into whichever view
     * hierarchy was last bound. If the fragment's view is destroyed and recreated, they keep
     * pointing at the old views until bind runs again.
     */
    private View rootView;
    /**
     * ButterKnife fills these fields from generated code, so they must stay neither private nor
     * static. Marking one private stops the build.
     */
    @BindView(R.id.cb_soft_drinks)
    CheckBox cb_soft_drinks;
    @BindView(R.id.cb_fruit)
    CheckBox cb_fruit;
    @BindView(R.id.cb_juices)
    CheckBox cb_juices;
    @BindView(R.id.cb_milk)
    CheckBox cb_milk;
    @BindView(R.id.cb_eggs)
    CheckBox cb_eggs;
    @BindView(R.id.cb_biscuits)
    CheckBox cb_biscuits;
    @BindView(R.id.cb_packet_chips)
    CheckBox cb_packet_chips;
    @BindView(R.id.cb_samosa)
    CheckBox cb_samosa;
    @BindView(R.id.cb_naan_tikki)
    CheckBox cb_naan_tikki;
    @BindView(R.id.cb_chickpea)
    CheckBox cb_chickpea;
    @BindView(R.id.cb_other_food)
    CheckBox cb_other_food;
    @BindView(R.id.cb_dates)
    CheckBox cb_dates;
    @BindView(R.id.cb_rice)
    CheckBox cb_rice;
    @BindView(R.id.cb_maize)
    CheckBox cb_maize;
    @BindView(R.id.cb_wheat)
    CheckBox cb_wheat;
    @BindView(R.id.cb_other)
    CheckBox cb_other;
    @BindView(R.id.cb_other_products)
    CheckBox cb_other_products;
    @BindView(R.id.cb_candies)
    CheckBox cb_candies;
    @BindView(R.id.cb_chicken)
    CheckBox cb_chicken;
    @BindView(R.id.cb_exam_hall)
    CheckBox cb_exam_hall;
    @BindView(R.id.cb_labs)
    CheckBox cb_labs;
    @BindView(R.id.cb_library)
    CheckBox cb_library;
    @BindView(R.id.cb_class_rooms)
    CheckBox cb_class_rooms;
    @BindView(R.id.cb_toilets)
    CheckBox cb_toilets;
    @BindView(R.id.cb_boundary_walls)
    CheckBox cb_boundary_walls;
    @BindView(R.id.cb_football)
    CheckBox cb_football;
    @BindView(R.id.cb_cricket)
    CheckBox cb_cricket;
    @BindView(R.id.cb_basketball)
    CheckBox cb_basketball;
    @BindView(R.id.cb_volley)
    CheckBox cb_volley;
    @BindView(R.id.cb_netball)
    CheckBox cb_netball;
    @BindView(R.id.cb_throwball)
    CheckBox cb_throwball;
    @BindView(R.id.cb_hockey)
    CheckBox cb_hockey;
    @BindView(R.id.cb_badminton)
    CheckBox cb_badminton;
    @BindView(R.id.cb_table_tennis)
    CheckBox cb_table_tennis;
    @BindView(R.id.cb_handball)
    CheckBox cb_handball;
    /**
     * The aid checkboxes keep the capitalised ids used in the layout, such as cb_Spectacles and
     * cb_Brail. Each annotation must match the XML id exactly, so the casing has to stay as it is.
     */
    @BindView(R.id.cb_Spectacles)
    CheckBox cb_Spectacles;
    @BindView(R.id.cb_Hearing_amplifier)
    CheckBox cb_Hearing_amplifier;
    @BindView(R.id.cb_Wheelchair)
    CheckBox cb_Wheelchair;
    @BindView(R.id.cb_Clutches)
    CheckBox cb_Clutches;
    @BindView(R.id.cb_Canes)
    CheckBox cb_Canes;
    @BindView(R.id.cb_Brail)
    CheckBox cb_Brail;
    @BindView(R.id.cb_Perkin_machine)
    CheckBox cb_Perkin_machine;
    @BindView(R.id.cb_Tectile_material)
    CheckBox cb_Tectile_material;
    @BindView(R.id.cb_None)
    CheckBox cb_None;
    @BindView(R.id.cb_aid_names_other)
    CheckBox cb_aid_names_other;
    @BindView(R.id.cb_katchi)
    CheckBox cb_katchi;
    @BindView(R.id.cb_one)
    CheckBox cb_one;
    @BindView(R.id.cb_two)
    CheckBox cb_two;
    @BindView(R.id.cb_three)
    CheckBox cb_three;
    @BindView(R.id.cb_four)
    CheckBox cb_four;
    @BindView(R.id.cb_five)
    CheckBox cb_five;
    @BindView(R.id.cb_six)
    CheckBox cb_six;
    @BindView(R.id.cb_seven)
    CheckBox cb_seven;
    @BindView(R.id.cb_eight)
    CheckBox cb_eight;
    @BindView(R.id.cb_nine)
    CheckBox cb_nine;
    @BindView(R.id.cb_ten)
    CheckBox cb_ten;
    /**
     * Checkbox ids from cb_core_i3 to cb_other_models sit next to computerModelsLayout and
     * et_other_computer_models. All of them must be present in the layout together for binding to
     * succeed.
     */
    @BindView(R.id.cb_core_i3)
    CheckBox cb_core_i3;
    @BindView(R.id.cb_core_i5)
    CheckBox cb_core_i5;
    @BindView(R.id.cb_core_i7)
    CheckBox cb_core_i7;
    @BindView(R.id.cb_older_gen)
    CheckBox cb_older_gen;
    @BindView(R.id.cb_other_models)
    CheckBox cb_other_models;
    /**
     * The LinearLayout and RelativeLayout fields are containers bound alongside the inputs they
     * hold. Removing or renaming a container id in the XML breaks binding even if no code here
     * reads that field.
     */
    @BindView(R.id.computerLabYesInfoLayout)
    LinearLayout computerLabYesInfoLayout;
    @BindView(R.id.chemistryLablApparatusView)
    TextView chemistryLablApparatusView;
    @BindView(R.id.biologyLablApparatusView)
    TextView biologyLablApparatusView;
    @BindView(R.id.combinedLablApparatusView)
    TextView combinedLablApparatusView;
    @BindView(R.id.electricitySourceReasonLabelView)
    TextView electricitySourceReasonLabelView;
    @BindView(R.id.councilMeetingsLabelView)
    TextView councilMeetingsLabelView;
    @BindView(R.id.et_total_meetings_school_council)
    HelveticaEditText et_total_meetings_school_council;
    @BindView(R.id.nsbStartingBalanceLabelView)
    TextView nsbStartingBalanceLabelView;
    @BindView(R.id.et_nsb_staring_total_balance)
    HelveticaEditText et_nsb_staring_total_balance;
    @BindView(R.id.economicsLablApparatusView)
    TextView economicsLablApparatusView;
    @BindView(R.id.ftfAddedAmountLabelView)
    TextView ftfAddedAmountLabelView;
    @BindView(R.id.ftfAmountSpentLabelView)
    TextView ftfAmountSpentLabelView;
    @BindView(R.id.ftfRemainingAmountLabelView)
    TextView ftfRemainingAmountLabelView;
    @BindView(R.id.ftfCurrentAmountLabelView)
    TextView ftfCurrentAmountLabelView;
    @BindView(R.id.nonOfficialFtfLabelView)
    TextView nonOfficialFtfLabelView;
    @BindView(R.id.et_total_expended_ftf_amount)
    HelveticaEditText et_total_expended_ftf_amount;
    @BindView(R.id.et_officially_added_sc_amount)
    HelveticaEditText et_officially_added_sc_amount;


    @BindView(R.id.computerModelsLayout)
    LinearLayout computerModelsLayout;

    /**
     * Each HelveticaEditText field needs the XML element with that id to be a HelveticaEditText or
     * a subclass of it. A plain EditText at that id makes the binding cast fail.
     */
    @BindView(R.id.et_total_computers)
    HelveticaEditText et_total_computers;
    @BindView(R.id.et_functional_computers)
    HelveticaEditText et_functional_computers;
    @BindView(R.id.et_other_computer_models)
    HelveticaEditText et_other_computer_models;
    @BindView(R.id.et_no_of_functional_tablets)
    HelveticaEditText et_no_of_functional_tablets;
    @BindView(R.id.et_yes_no_computer_lab)
    HelveticaEditText et_yes_no_computer_lab;
    @BindView(R.id.et_no_of_four_seaters)
    HelveticaEditText et_no_of_four_seaters;
    @BindView(R.id.et_no_of_three_seaters)
    HelveticaEditText et_no_of_three_seaters;
    @BindView(R.id.et_no_of_two_seaters)
    HelveticaEditText et_no_of_two_seaters;
    @BindView(R.id.et_no_of_student_chairs)
    HelveticaEditText et_no_of_student_chairs;
    @BindView(R.id.et_no_of_teacher_chairs)
    HelveticaEditText et_no_of_teacher_chairs;
    @BindView(R.id.et_no_of_teacher_tables)
    HelveticaEditText et_no_of_teacher_tables;
    @BindView(R.id.et_no_of_teacher_personal_cabinets)
    HelveticaEditText et_no_of_teacher_personal_cabinets;
    @BindView(R.id.et_nsb_staring_cash_balance)
    HelveticaEditText et_nsb_staring_cash_balance;
    @BindView(R.id.et_nsb_staring_bank_balance)
    HelveticaEditText et_nsb_staring_bank_balance;
    @BindView(R.id.et_functional_classroom)
    HelveticaEditText et_functional_classroom;
    @BindView(R.id.et_under_construction_classrooms)
    HelveticaEditText et_under_construction_classrooms;
    @BindView(R.id.et_dangerous_classrooms)
    HelveticaEditText et_dangerous_classrooms;
    @BindView(R.id.et_students_with_furniture)
    HelveticaEditText et_students_with_furniture;
    @BindView(R.id.et_teachers_with_furniture)
    HelveticaEditText et_teachers_with_furniture;

    @BindView(R.id.et_total_classes_with_students)
    HelveticaEditText et_total_classes_with_students;
    @BindView(R.id.et_total_nonclassrooms)
    HelveticaEditText et_total_nonclassrooms;
    @BindView(R.id.et_dangerous_non_classrooms)
    HelveticaEditText et_dangerous_non_classrooms;
    @BindView(R.id.et_usable_toilets)
    HelveticaEditText et_usable_toilets;
    @BindView(R.id.et_need_repairing_toilets)
    HelveticaEditText et_need_repairing_toilets;
    @BindView(R.id.drinkingWaterQualityLayout)
    LinearLayout drinkingWaterQualityLayout;
    @BindView(R.id.et_drinking_water_quality)
    HelveticaEditText et_drinking_water_quality;
    @BindView(R.id.et_source_reason_electricity)
    HelveticaEditText et_source_reason_electricity;

    /**
     * Land area is held in two separate fields, kanal and marla, for the total and again for the
     * uncovered area. So one area value always spans a pair of inputs, and nothing in this class
     * combines them.
     */
    @BindView(R.id.et_total_area_kanal)
    HelveticaEditText et_total_area_kanal;
    @BindView(R.id.et_total_area_marla)
    HelveticaEditText et_total_area_marla;
    @BindView(R.id.et_uncovered_area_kanal)
    HelveticaEditText et_uncovered_area_kanal;
    @BindView(R.id.et_uncovered_area_marla)
    HelveticaEditText et_uncovered_area_marla;
    @BindView(R.id.et_constructed_area)
    HelveticaEditText et_constructed_area;
    @BindView(R.id.et_playground_area)
    HelveticaEditText et_playground_area;
    @BindView(R.id.et_no_of_trees_on_ground)
    HelveticaEditText et_no_of_trees_on_ground;
    @BindView(R.id.et_no_of_trees_this_year)
    HelveticaEditText et_no_of_trees_this_year;
    @BindView(R.id.et_yes_no_plantation_register)
    HelveticaEditText et_yes_no_plantation_register;


    @BindView(R.id.llFemaleToilets)
    LinearLayout llFemaleToilets;
    @BindView(R.id.isPhysicLabYesNoView)
    TextView isPhysicLabYesNoView;
    @BindView(R.id.isChemistryLabYesNoView)
    TextView isChemistryLabYesNoView;
    @BindView(R.id.isBilogoyLabYesNoView)
    TextView isBilogoyLabYesNoView;
    @BindView(R.id.isCombinedLabYesNoView)
    TextView isCombinedLabYesNoView;
    @BindView(R.id.isEconomicsLabYesNoView)
    TextView isEconomicsLabYesNoView;
    @BindView(R.id.et_yes_no_laboratory)
    HelveticaEditText et_yes_no_laboratory;
    @BindView(R.id.et_yes_no_si_is_science_lab_functioning_properly)
    HelveticaEditText et_yes_no_si_is_science_lab_functioning_properly;
    @BindView(R.id.et_yes_no_si_is_computer_lab_functioning_properly)
    HelveticaEditText et_yes_no_si_is_computer_lab_functioning_properly;
    @BindView(R.id.et_yes_no_si_has_technical_lab)
    HelveticaEditText et_yes_no_si_has_technical_lab;
    @BindView(R.id.et_yes_no_si_technical_lab_name)
    HelveticaEditText et_yes_no_si_technical_lab_name;


    @BindView(R.id.et_total_toilets)
    HelveticaEditText et_total_toilets;
    @BindView(R.id.et_male_toilets)
    HelveticaEditText et_female_toilets;
    @BindView(R.id.et_for_teachers_toilets)
    HelveticaEditText et_for_teachers_toilets;
    @BindView(R.id.et_yes_no_female_toilet)
    HelveticaEditText et_yes_no_female_toilet;

    @BindView(R.id.et_total_books_count)
    HelveticaEditText et_total_books_count;
    @BindView(R.id.et_urdu_books_count)
    HelveticaEditText et_urdu_books_count;
    @BindView(R.id.et_english_books_count)
    HelveticaEditText et_english_books_count;
    @BindView(R.id.et_science_books_count)
    HelveticaEditText et_science_books_count;
    @BindView(R.id.et_arts_books_count)
    HelveticaEditText et_arts_books_count;
    @BindView(R.id.et_islamiat_books_count)
    HelveticaEditText et_religious_books_count;
    @BindView(R.id.et_history_books_count)
    HelveticaEditText et_history_books_count;
    @BindView(R.id.et_environment_books_count)
    HelveticaEditText et_environment_books_count;
    @BindView(R.id.et_philosophy_books_count)
    HelveticaEditText et_philosophy_books_count;
    @BindView(R.id.et_technology_books_count)
    HelveticaEditText et_technology_books_count;
    @BindView(R.id.et_psychology_books_count)
    HelveticaEditText et_psychology_books_count;
    @BindView(R.id.et_agriculture_books_count)
    HelveticaEditText et_agriculture_books_count;
    @BindView(R.id.et_english_dictionary_books_count)
    HelveticaEditText et_english_dictionary_books_count;
    @BindView(R.id.et_urdu_dictionary_books_count)
    HelveticaEditText et_urdu_dictionary_books_count;
    @BindView(R.id.et_atlas_books_count)
    HelveticaEditText et_atlas_books_count;
    @BindView(R.id.et_mathematics_books_count)
    HelveticaEditText et_mathematics_books_count;
    @BindView(R.id.et_other_books_count)
    HelveticaEditText et_other_books_count;
    @BindView(R.id.et_yes_no_library)
    HelveticaEditText et_yes_no_library;
    @BindView(R.id.et_yes_no_playing_ground)
    HelveticaEditText et_yes_no_playing_ground;
    @BindView(R.id.et_yes_no_internet)
    HelveticaEditText et_yes_no_internet;
    @BindView(R.id.et_yes_no_printer)
    HelveticaEditText et_yes_no_printer;
    @BindView(R.id.et_yes_no_smart_board)
    HelveticaEditText et_yes_no_smart_board;
    @BindView(R.id.et_yes_no_curriculum_guide)
    HelveticaEditText et_yes_no_curriculum_guide;
    @BindView(R.id.et_yes_no_wall_posters)
    HelveticaEditText et_yes_no_wall_posters;
    @BindView(R.id.et_yes_no_multimedia)
    HelveticaEditText et_yes_no_multimedia;
    @BindView(R.id.et_yes_no_tennis_equipment)
    HelveticaEditText et_yes_no_tennis_equipment;
    @BindView(R.id.et_yes_no_cricket_equipment)
    HelveticaEditText et_yes_no_cricket_equipment;
    @BindView(R.id.et_yes_no_football_equipment)
    HelveticaEditText et_yes_no_football_equipment;
    @BindView(R.id.et_yes_no_throwball_equipment)
    HelveticaEditText et_yes_no_throwball_equipment;
    @BindView(R.id.et_yes_no_badminton_equipment)
    HelveticaEditText et_yes_no_badminton_equipment;
    @BindView(R.id.et_yes_no_netball_equipment)
    HelveticaEditText et_yes_no_netball_equipment;
    @BindView(R.id.et_yes_no_volleyball_equipment)
    HelveticaEditText et_yes_no_volleyball_equipment;
    @BindView(R.id.et_yes_no_handball_equipment)
    HelveticaEditText et_yes_no_handball_equipment;
    @BindView(R.id.et_yes_no_hockey_equipment)
    HelveticaEditText et_yes_no_hockey_equipment;
    @BindView(R.id.et_yes_no_basketball_equipment)
    HelveticaEditText et_yes_no_basketball_equipment;
    @BindView(R.id.et_yes_no_science_club)
    HelveticaEditText et_yes_no_science_club;
    @BindView(R.id.et_yes_no_debating_society)
    HelveticaEditText et_yes_no_debating_society;
    @BindView(R.id.et_yes_no_school_magazine)
    HelveticaEditText et_yes_no_school_magazine;
    @BindView(R.id.et_yes_no_hostel_facility)
    HelveticaEditText et_yes_no_hostel_facility;
    @BindView(R.id.et_yes_no_building)
    HelveticaEditText et_yes_no_building;
    @BindView(R.id.et_building_waqf_by)
    HelveticaEditText et_building_waqf_by;
    @BindView(R.id.et_building_property_whom)
    HelveticaEditText et_building_property_whom;
    /**
     * This is declared as RelativeLayout while most sibling containers are LinearLayout. The
     * declared type must match, or be a superclass of, the class used for this id in the layout
     * XML. Otherwise the cast inside binding fails at runtime. Changing the XML container type
     * means changing this declaration too.
     */
    @BindView(R.id.buildingWaqfSourceLayout)
    RelativeLayout buildingWaqfSourceLayout;
    @BindView(R.id.et_sections_openair)
    HelveticaEditText et_sections_openair;
    @BindView(R.id.et_year_of_recent_construction)
    HelveticaEditText et_year_of_recent_construction;
    @BindView(R.id.et_construction_type)
    HelveticaEditText et_construction_type;
    @BindView(R.id.et_yes_no_recent_construction)
    HelveticaEditText et_yes_no_recent_construction;
    @BindView(R.id.et_upgradation_palce)
    HelveticaEditText et_upgradation_palce;
    @BindView(R.id.et_established_place)
    HelveticaEditText et_established_place;
    @BindView(R.id.et_building_condition)
    HelveticaEditText et_building_condition;


    @BindView(R.id.libraryYesInfoLayout)
    LinearLayout libraryYesInfoLayout;
    @BindView(R.id.libraryInfoLayout)
    LinearLayout libraryInfoLayout;
    @BindView(R.id.et_library_state)
    HelveticaEditText et_library_state;

    @BindView(R.id.buildingParticularsLayout)
    LinearLayout buildingParticularsLayout;

    @BindView(R.id.ll_badminton_equipment)
    LinearLayout ll_badminton_equipment;
    @BindView(R.id.ll_basketball_equipment)
    LinearLayout ll_basketball_equipment;
    @BindView(R.id.ll_cricket_equipment)
    LinearLayout ll_cricket_equipment;
    @BindView(R.id.ll_football_equipment)
    LinearLayout ll_football_equipment;
    @BindView(R.id.ll_handball_equipment)
    LinearLayout ll_handball_equipment;
    @BindView(R.id.ll_hockey_equipment)
    LinearLayout ll_hockey_equipment;
    @BindView(R.id.ll_netball_equipment)
    LinearLayout ll_netball_equipment;
    @BindView(R.id.ll_tennis_equipment)
    LinearLayout ll_tennis_equipment;
    @BindView(R.id.ll_throwball_equipment)
    LinearLayout ll_throwball_equipment;
    @BindView(R.id.ll_volleyball_equipment)
    LinearLayout ll_volleyball_equipment;
    @BindView(R.id.ll_is_computer_lab_functioning_properly)
    LinearLayout ll_is_computer_lab_functioning_properly;
    @BindView(R.id.ll_yes_no_si_technical_lab_name)
    LinearLayout ll_yes_no_si_technical_lab_name;
    @BindView(R.id.et_yes_no_electricity)
    HelveticaEditText et_yes_no_electricity;
    @BindView(R.id.et_total_sections)
    HelveticaEditText et_total_sections;
    @BindView(R.id.et_total_remaining_amount)
    HelveticaEditText et_total_remaining_amount;
    @BindView(R.id.et_total_added_ftf_amount)
    HelveticaEditText et_total_added_ftf_amount;
    @BindView(R.id.et_current_ftf_amount)
    HelveticaEditText et_current_ftf_amount;
    @BindView(R.id.et_non_officially_added_sc_amount)
    HelveticaEditText et_non_officially_added_sc_amount;
    @BindView(R.id.et_state_boundary_wall)
    HelveticaEditText et_state_boundary_wall;
    @BindView(R.id.et_height_boundary_wall)
    HelveticaEditText et_height_boundary_wall;
    @BindView(R.id.boundaryWallStateLayout)
    LinearLayout boundaryWallStateLayout;
    @BindView(R.id.boundaryWallHeightLayout)
    LinearLayout boundaryWallHeightLayout;
    @BindView(R.id.et_yes_no_boundarywall)
    HelveticaEditText et_yes_no_boundarywall;
    @BindView(R.id.et_yes_no_mainGate)
    HelveticaEditText et_yes_no_mainGate;
    @BindView(R.id.et_yes_no_canteen)
    HelveticaEditText et_yes_no_canteen;
    /**
     * Same rule as the other RelativeLayout fields: this type must agree with the element for
     * canteenProductsLayout in the layout XML, or binding throws when the fragment's view is
     * bound.
     */
    @BindView(R.id.canteenProductsLayout)
    RelativeLayout canteenProductsLayout;
    @BindView(R.id.et_other_products)
    HelveticaEditText et_other_products;

    @BindView(R.id.et_yes_no_toilet)
    HelveticaEditText et_yes_no_toilet;

    @BindView(R.id.drinkingWaterSourceLayout)
    LinearLayout drinkingWaterSourceLayout;

    @BindView(R.id.et_source_drinking_water)
    HelveticaEditText et_source_drinking_water;

    @BindView(R.id.et_yes_no_sewerage)
    HelveticaEditText et_yes_no_sewerage;

    @BindView(R.id.et_yes_no_ece_room)
    HelveticaEditText et_yes_no_ece_room;

    @BindView(R.id.et_yes_no_age_appropriate_furniture)
    HelveticaEditText et_yes_no_age_appropriate_furniture;

    @BindView(R.id.et_yes_no_ece_room_construction)
    HelveticaEditText et_yes_no_ece_room_construction;

    @BindView(R.id.et_yes_no_ece_equipment)
    HelveticaEditText et_yes_no_ece_equipment;

    @BindView(R.id.et_yes_no_ece_only)
    HelveticaEditText et_yes_no_ece_only;

    @BindView(R.id.et_yes_no_ece_painted)
    HelveticaEditText et_yes_no_ece_painted;

    @BindView(R.id.et_yes_no_ece_teachers)
    HelveticaEditText et_yes_no_ece_teachers;


    @BindView(R.id.et_total_members_school_council)
    HelveticaEditText et_total_members_school_council;

    @BindView(R.id.et_male_members_school_council)
    HelveticaEditText et_male_members_school_council;

    @BindView(R.id.et_female_members_school_council)
    HelveticaEditText et_female_members_school_council;

    @BindView(R.id.et_teachers_members_school_council)
    HelveticaEditText et_teachers_members_school_council;

    @BindView(R.id.et_parents_members_school_council)
    HelveticaEditText et_parents_members_school_council;

    @BindView(R.id.et_general_members_school_council)
    HelveticaEditText et_general_members_school_council;

    @BindView(R.id.et_council_notification_date)
    HelveticaEditText et_council_notification_date;

    @BindView(R.id.et_key_decisions)
    HelveticaEditText et_key_decisions;

    @BindView(R.id.et_yes_no_ht_trained)
    HelveticaEditText et_yes_no_ht_trained;

    @BindView(R.id.et_yes_no_sc_trained)
    HelveticaEditText et_yes_no_sc_trained;

    @BindView(R.id.et_kit_replace_yes_no)
    HelveticaEditText et_kit_replace_yes_no;

    @BindView(R.id.et_first_aid_kit)
    HelveticaEditText et_first_aid_kit;

    @BindView(R.id.et_yes_no_trained_care_giver)
    HelveticaEditText et_yes_no_trained_care_giver;

    @BindView(R.id.et_yes_no_ece_caregiver)
    HelveticaEditText et_yes_no_ece_caregiver;

    @BindView(R.id.et_fire_exitinghuisher)
    HelveticaEditText et_fire_exitinghuisher;

    @BindView(R.id.et_emergency_exit)
    HelveticaEditText et_emergency_exit;

    @BindView(R.id.et_security_arrangments)
    HelveticaEditText et_security_arrangments;

    @BindView(R.id.et_yes_no_drinking_water)
    HelveticaEditText et_yes_no_drinking_water;


    /**
     * The ECE layouts from here on are declared RelativeLayout, each of which must match its XML
     * element. internetInCompLabLayout is the exception, declared LinearLayout, so check each one
     * separately when editing the layout.
     */
    @BindView(R.id.eceRoomYearlayout)
    RelativeLayout eceRoomYearlayout;

    @BindView(R.id.et_ece_room_year)
    HelveticaEditText et_ece_room_year;

    @BindView(R.id.eceRoomSourceLayout)
    RelativeLayout eceRoomSourceLayout;

    @BindView(R.id.et_ece_room_established_by)
    HelveticaEditText et_ece_room_established_by;

    @BindView(R.id.eceRoomConditionLayout)
    RelativeLayout eceRoomConditionLayout;

    @BindView(R.id.et_ece_class_room_condition)
    HelveticaEditText et_ece_class_room_condition;

    @BindView(R.id.eceRoomECEOnlyLayout)
    RelativeLayout eceRoomECEOnlyLayout;

    @BindView(R.id.eceOtherClassesLayout)
    RelativeLayout eceOtherClassesLayout;

    @BindView(R.id.eceTeacherPortfolioLayout)
    RelativeLayout eceTeacherPortfolioLayout;
    // ECE Tab Layout Sections
    @BindView(R.id.eceTrainingYearLayout)
    RelativeLayout eceTrainingYearLayout;

    @BindView(R.id.et_ece_training_year)
    HelveticaEditText et_ece_training_year;

    @BindView(R.id.eceNominatedTeacherLayout)
    RelativeLayout eceNominatedTeacherLayout;

    @BindView(R.id.et_yes_no_nominated_teacher)
    HelveticaEditText et_yes_no_nominated_teacher;

    @BindView(R.id.et_ece_nominated_teacher_name)
    HelveticaEditText et_ece_nominated_teacher_name;

    @BindView(R.id.et_teacher_Portfolio)
    HelveticaEditText et_teacher_Portfolio;

    @BindView(R.id.internetInCompLabLayout)
    LinearLayout internetInCompLabLayout;

    @BindView(R.id.et_students_in_computer_class)
    HelveticaEditText et_students_in_computer_class;

    @BindView(R.id.careGiverTrainingLayout)
    RelativeLayout careGiverTrainingLayout;

    @BindView(R.id.et_ece_kit_source)
    HelveticaEditText et_ece_kit_source;

    @BindView(R.id.eceKitSourceLayout)
    RelativeLayout eceKitSourceLayout;

    @BindView(R.id.eceKitReplaceLayout)
    RelativeLayout eceKitReplaceLayout;

    private HelveticaEditText firstInputField;
    private HelveticaEditText secondInputField;
    private HelveticaEditText thirdInputField;
    private HelveticaEditText fourthInputField;
    private HelveticaEditText fifthInputField;
    private HelveticaEditText sixthInputField;
    private CheckBox firstOptionCheckBox;
    private CheckBox secondOptionCheckBox;
    private CheckBox thirdOptionCheckBox;
    private CheckBox fourthOptionCheckBox;
    private CheckBox fifthOptionCheckBox;
    private CheckBox sixthOptionCheckBox;
    private CheckBox seventhOptionCheckBox;
    private CheckBox eighthOptionCheckBox;
    private CheckBox ninthOptionCheckBox;
    private CheckBox tenthOptionCheckBox;
    private CheckBox eleventhOptionCheckBox;
    private CheckBox twelfthOptionCheckBox;
    private CheckBox thirteenthOptionCheckBox;
    private CheckBox fourteenthOptionCheckBox;
    private CheckBox fifteenthOptionCheckBox;
    private CheckBox sixteenthOptionCheckBox;
    private CheckBox seventeenthOptionCheckBox;
    private CheckBox eighteenthOptionCheckBox;
    private CheckBox nineteenthOptionCheckBox;
    private CheckBox twentiethOptionCheckBox;
    private CheckBox twentyFirstOptionCheckBox;
    private CheckBox twentySecondOptionCheckBox;
    private CheckBox twentyThirdOptionCheckBox;
    private CheckBox twentyFourthOptionCheckBox;
    private CheckBox twentyFifthOptionCheckBox;
    private CheckBox twentySixthOptionCheckBox;
    private HelveticaEditText seventhInputField;
    private CheckBox twentySeventhOptionCheckBox;
    private HelveticaEditText eighthInputField;
    private CheckBox twentyEighthOptionCheckBox;
    private HelveticaEditText ninthInputField;
    private CheckBox twentyNinthOptionCheckBox;
    private HelveticaEditText tenthInputField;
    private CheckBox thirtiethOptionCheckBox;

}
