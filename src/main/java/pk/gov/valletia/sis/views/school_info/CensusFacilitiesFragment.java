/*
 * Shows one school's census facilities answers: a background task fills a shared
 * CensusFacilitiesModel, then the main thread copies that model into the bound views and hides
 * each follow-up view whose parent answer is not Yes. onCreateView inflates and caches the root
 * view and reads the census status argument. onViewCreated binds the views, writes the
 * financial-year labels, looks up the views that are found by id, and starts StatusLoadTask. That
 * task picks the source from the level and status: loadCensusData parses stored census JSON, and
 * populateModel reads the live facility, account and school-info records. Only then does
 * populateCensusFields run, and it fans out to the per-section populate methods and the
 * substring-matching check-group helpers.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.data.DbHelper;
import butterknife.BindView;
import butterknife.ButterKnife;
import org.json.JSONObject;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolCensusModel;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fragment that gathers one school's census facilities data into a single CensusFacilitiesModel.
 * The model lives as long as the fragment, and populateModel writes into it in place.
 *
 * Shows the census facilities of the school picked in app preferences. loadCensusData copies the
 * stored census JSON into censusModel one field at a time; none of it is checked or converted
 * beyond the yes/no helpers and the two balance sums.
 *
 * Holds the view bindings and the methods that fill the canteen, computer lab and early childhood
 * education sections from the census model.
 *
 * Displays a CensusFacilitiesModel in its bound views, with one populate method per section of the
 * form.
 *
 * Fragment that fills the census facilities views from censusModel. Each "Yes" answer also decides
 * whether the views that depend on it are shown or hidden.
 */
public class CensusFacilitiesFragment extends Fragment {

    /**
     * Inflated only on the first onCreateView call and then kept, so later calls return the same
     * instance with its scaling already applied. bindCheckBoxes and bindEditFields search inside
     * this view, and onViewCreated skips both while it is still null.
     */
    private View rootView;
    /**
     * The canteen product boxes (soft drinks, juices, packet chips, biscuits, candies, samosa,
     * naan tikki, other products) are written only by populateCanteenSection, and only while the
     * canteen answer maps to Yes. The food boxes (fruit, milk, eggs, chickpea, other food, dates,
     * rice, maize, wheat, chicken) are written every time by populateFacilitiesAndFood.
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
    /**
     * Checked by populateCensusFields only when the other-playing-facilities answer reads Yes. No
     * branch sets it back to false, so for any other answer it keeps whatever state it already
     * had.
     */
    @BindView(R.id.cb_other)
    CheckBox cb_other;
    @BindView(R.id.cb_other_products)
    CheckBox cb_other_products;
    @BindView(R.id.cb_candies)
    CheckBox cb_candies;
    @BindView(R.id.cb_chicken)
    CheckBox cb_chicken;
    /**
     * These six recent-construction boxes are written only inside the Yes branch of
     * populateRecentConstruction. When there was no recent construction their layout is hidden and
     * their checked state is left alone.
     */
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
    /**
     * Each sport box mirrors its yes_no_* answer in populateCensusFields, and the matching
     * ll_*_equipment row is shown only while the box is checked. The table-tennis box pairs with
     * the tennis equipment row and field.
     */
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
     * Written by applyDisabilityAids from a single combined text. A box is checked when its string
     * resource occurs anywhere inside that text, so several aids can be ticked from one stored
     * value.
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
    /**
     * Class boxes for the ECE room. They are written only when the room exists and its ECE-only
     * answer maps to No; otherwise either eceOtherClassesLayout or the whole room block is hidden
     * and the boxes keep their earlier state.
     */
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
     * Computer model boxes, written only while the computer-lab answer reads Yes. cb_other_models
     * also decides whether otherComputerModelsLayout and its free-text model name are shown.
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
     * Shown together with computerModelsLayout and the functioning-properly row when the lab
     * answer reads Yes, and hidden with them for any other value, empty included.
     */
    @BindView(R.id.computerLabYesInfoLayout)
    LinearLayout computerLabYesInfoLayout;
    /**
     * The apparatus text views switch to INVISIBLE rather than GONE when their lab answer is not
     * Yes, so they keep their space in the layout and the rows beside them do not shift.
     */
    @BindView(R.id.chemistryLablApparatusView)
    TextView chemistryLablApparatusView;
    @BindView(R.id.biologyLablApparatusView)
    TextView biologyLablApparatusView;
    @BindView(R.id.combinedLablApparatusView)
    TextView combinedLablApparatusView;
    /**
     * Its text switches between two string resources, one for an electricity answer of Yes and one
     * for No. Any other answer leaves the layout text in place.
     */
    @BindView(R.id.electricitySourceReasonLabelView)
    TextView electricitySourceReasonLabelView;
    /**
     * updateBalanceLabels rewrites this label and the fund and NSB labels below with HTML. When
     * the fin_year_end preference is empty, every one of them keeps its layout text.
     */
    @BindView(R.id.councilMeetingsLabelView)
    TextView councilMeetingsLabelView;
    @BindView(R.id.et_total_meetings_school_council)
    HelveticaEditText et_total_meetings_school_council;
    @BindView(R.id.nsbStartingBalanceLabelView)
    TextView nsbStartingBalanceLabelView;
    /**
     * Shows the cash-plus-bank sum that was computed when the model was filled, printed with no
     * decimals. For example, 1500 and 250 are held as "1750.0" in the model and appear here as
     * 1750.
     */
    @BindView(R.id.et_nsb_staring_total_balance)
    HelveticaEditText et_nsb_staring_total_balance;
    @BindView(R.id.economicsLablApparatusView)
    TextView economicsLablApparatusView;
    /**
     * These four labels, together with officialFtfLabelView and nonOfficialFtfLabelView, name the
     * periods for the amount fields; their text comes only from updateBalanceLabels.
     */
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
     * The total and functional computer counts and the students-in-class count are written only in
     * the Yes branch of populateComputerLabSection. When the lab answer changes to anything else
     * they keep their old text.
     */
    @BindView(R.id.et_total_computers)
    HelveticaEditText et_total_computers;
    @BindView(R.id.et_functional_computers)
    HelveticaEditText et_functional_computers;
    @BindView(R.id.et_other_computer_models)
    HelveticaEditText et_other_computer_models;
    /**
     * Written whatever the computer-lab answer is. On the JSON path its key is read without a
     * presence check, so if the key is absent the copy stops before this field is reached.
     */
    @BindView(R.id.et_no_of_functional_tablets)
    HelveticaEditText et_no_of_functional_tablets;
    /**
     * Shows the stored lab answer as text, and the section compares that same text with the
     * literal Yes. The model must therefore hold Yes rather than a raw 1; on the JSON path,
     * yesNoText makes sure of that.
     */
    @BindView(R.id.et_yes_no_computer_lab)
    HelveticaEditText et_yes_no_computer_lab;
    /**
     * The furniture counts are filled by populateFurniture as plain text, with no Yes gate, so
     * they always show the current model values.
     */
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
    /**
     * The cash and bank starting balances are printed with %.0f, and Java's formatter rounds half
     * up: a stored 250.5 appears as 251, and a stored 250 appears as 250.
     */
    @BindView(R.id.et_nsb_staring_cash_balance)
    HelveticaEditText et_nsb_staring_cash_balance;
    @BindView(R.id.et_nsb_staring_bank_balance)
    HelveticaEditText et_nsb_staring_bank_balance;
    /**
     * The classroom counts are written on every populate pass, whatever the building answer, so
     * they can appear even when the building particulars are hidden.
     */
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

    /**
     * On the populateModel path this holds the DbHelper count of enrolled classes turned into
     * text, so 8 becomes "8". On the JSON path it holds the stored csl_total_classes_students
     * value, or empty when that key is absent.
     */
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
    /**
     * Shown together with drinkingWaterSourceLayout only when the drinking-water answer reads Yes;
     * hidden for every other value.
     */
    @BindView(R.id.drinkingWaterQualityLayout)
    LinearLayout drinkingWaterQualityLayout;
    /**
     * Never shows the stored quality text. It shows one of two string resources: the first when
     * the quality value maps to Yes through AppUtil.getYesNoValue, and the second for every other
     * value, empty included.
     */
    @BindView(R.id.et_drinking_water_quality)
    HelveticaEditText et_drinking_water_quality;
    /**
     * Holds the electricity source when electricity reads Yes and the reason when it reads No. Any
     * other answer hides this field, and the label above keeps its previous text.
     */
    @BindView(R.id.et_source_reason_electricity)
    HelveticaEditText et_source_reason_electricity;

    /**
     * The area fields are written on every pass, whatever the building answer, from the kanal and
     * marla values copied into the model.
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
    /**
     * The tree counts and the plantation register answer are filled by populateFacilitiesAndFood;
     * only the register goes through AppUtil.getYesNoValue.
     */
    @BindView(R.id.et_no_of_trees_on_ground)
    HelveticaEditText et_no_of_trees_on_ground;
    @BindView(R.id.et_no_of_trees_this_year)
    HelveticaEditText et_no_of_trees_this_year;
    @BindView(R.id.et_yes_no_plantation_register)
    HelveticaEditText et_yes_no_plantation_register;


    /**
     * Visible, together with toiletDetailsLayout, only when the toilet answer reads Yes.
     */
    @BindView(R.id.llFemaleToilets)
    LinearLayout llFemaleToilets;
    /**
     * These five views show the per-lab answers as stored. They are written only when the
     * science-lab answer reads Yes, so when it does not they keep their earlier text.
     */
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
    /**
     * Always written. Everything else in the science section depends on whether this stored answer
     * equals Yes, ignoring case.
     */
    @BindView(R.id.et_yes_no_laboratory)
    HelveticaEditText et_yes_no_laboratory;
    @BindView(R.id.et_yes_no_si_is_science_lab_functioning_properly)
    HelveticaEditText et_yes_no_si_is_science_lab_functioning_properly;
    @BindView(R.id.et_yes_no_si_is_computer_lab_functioning_properly)
    HelveticaEditText et_yes_no_si_is_computer_lab_functioning_properly;
    /**
     * The technical-lab name row below is shown only when this answer reads Yes, and only inside
     * the science-lab Yes branch.
     */
    @BindView(R.id.et_yes_no_si_has_technical_lab)
    HelveticaEditText et_yes_no_si_has_technical_lab;
    @BindView(R.id.et_yes_no_si_technical_lab_name)
    HelveticaEditText et_yes_no_si_technical_lab_name;


    /**
     * The toilet counts are written only when the toilet answer reads Yes. The female-toilet
     * answer goes through AppUtil.getYesNoValue, while the counts are shown as stored.
     */
    @BindView(R.id.et_total_toilets)
    HelveticaEditText et_total_toilets;
    @BindView(R.id.et_female_toilets)
    HelveticaEditText et_female_toilets;
    @BindView(R.id.et_for_teachers_toilets)
    HelveticaEditText et_for_teachers_toilets;
    @BindView(R.id.et_yes_no_female_toilet)
    HelveticaEditText et_yes_no_female_toilet;

    /**
     * The book counts are written only while the library answer reads Yes. For any other answer,
     * libraryYesInfoLayout is hidden and the counts keep whatever text they had.
     */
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
    @BindView(R.id.et_religious_books_count)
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
    /**
     * The playground answer also decides whether playGroundAreaLayout and its area value are
     * shown.
     */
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
    /**
     * Each equipment answer is written only when its sport reads Yes. For any other value its row
     * is hidden and the field keeps its earlier text.
     */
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
    /**
     * The club, magazine and hostel answers are shown through AppUtil.getYesNoValue with no gate.
     * Both loaders copy them raw, so that call is the only mapping they get.
     */
    @BindView(R.id.et_yes_no_science_club)
    HelveticaEditText et_yes_no_science_club;
    @BindView(R.id.et_yes_no_debating_society)
    HelveticaEditText et_yes_no_debating_society;
    @BindView(R.id.et_yes_no_school_magazine)
    HelveticaEditText et_yes_no_school_magazine;
    @BindView(R.id.et_yes_no_hostel_facility)
    HelveticaEditText et_yes_no_hostel_facility;
    /**
     * Set to one of two string resources, chosen by comparing the stored building answer with the
     * first resource. The building particulars below are gated separately, on the literal Yes.
     */
    @BindView(R.id.et_yes_no_building)
    HelveticaEditText et_yes_no_building;
    @BindView(R.id.et_building_waqf_by)
    HelveticaEditText et_building_waqf_by;
    @BindView(R.id.et_building_property_whom)
    HelveticaEditText et_building_property_whom;
    /**
     * Visible only when the building answer reads Yes and the property owner equals a particular
     * string resource, ignoring case; hidden in every other case.
     */
    @BindView(R.id.buildingWaqfSourceLayout)
    RelativeLayout buildingWaqfSourceLayout;
    @BindView(R.id.et_sections_openair)
    HelveticaEditText et_sections_openair;
    /**
     * The recent-construction year and its layout are filled only in the Yes branch of
     * populateRecentConstruction.
     */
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


    /**
     * Shown only for a library answer of Yes; its child fields are written only on that branch.
     */
    @BindView(R.id.libraryYesInfoLayout)
    LinearLayout libraryYesInfoLayout;
    @BindView(R.id.libraryInfoLayout)
    LinearLayout libraryInfoLayout;
    @BindView(R.id.et_library_state)
    HelveticaEditText et_library_state;

    /**
     * Shown when the building answer reads Yes and hidden otherwise; the owner, type, condition
     * and constructed-area texts are written only on the Yes branch.
     */
    @BindView(R.id.buildingParticularsLayout)
    LinearLayout buildingParticularsLayout;

    /**
     * The equipment rows follow their sport answers one to one. The tennis row is driven by the
     * table-tennis answer.
     */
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
    /**
     * Shown and hidden together with computerLabYesInfoLayout by the computer-lab answer.
     */
    @BindView(R.id.ll_is_computer_lab_functioning_properly)
    LinearLayout ll_is_computer_lab_functioning_properly;
    /**
     * Visible only when both the science-lab answer and the technical-lab answer read Yes.
     */
    @BindView(R.id.ll_yes_no_si_technical_lab_name)
    LinearLayout ll_yes_no_si_technical_lab_name;
    @BindView(R.id.et_yes_no_electricity)
    HelveticaEditText et_yes_no_electricity;
    /**
     * On the populateModel path this shows DbHelper.countIncompleteClasses as text. On the JSON
     * path it shows csl_total_class_section, or empty when that key is absent.
     */
    @BindView(R.id.et_total_sections)
    HelveticaEditText et_total_sections;
    /**
     * Shows nsbLastYearRemainingBalance, not one of the fund fields, under the label that
     * updateBalanceLabels writes as the lastAudit text.
     */
    @BindView(R.id.et_total_remaining_amount)
    HelveticaEditText et_total_remaining_amount;
    @BindView(R.id.et_total_added_ftf_amount)
    HelveticaEditText et_total_added_ftf_amount;
    /**
     * Filled from the account's total amount on the populateModel path, and from
     * csl_sc_total_initial_amount on the JSON path.
     */
    @BindView(R.id.et_current_ftf_amount)
    HelveticaEditText et_current_ftf_amount;
    @BindView(R.id.et_non_officially_added_sc_amount)
    HelveticaEditText et_non_officially_added_sc_amount;
    @BindView(R.id.et_state_boundary_wall)
    HelveticaEditText et_state_boundary_wall;
    @BindView(R.id.et_height_boundary_wall)
    HelveticaEditText et_height_boundary_wall;
    /**
     * The boundary-wall state, height and outside-height layouts are shown together only for a
     * boundary-wall answer of Yes.
     */
    @BindView(R.id.boundaryWallStateLayout)
    LinearLayout boundaryWallStateLayout;
    @BindView(R.id.boundaryWallHeightLayout)
    LinearLayout boundaryWallHeightLayout;
    @BindView(R.id.et_yes_no_boundarywall)
    HelveticaEditText et_yes_no_boundarywall;
    @BindView(R.id.et_yes_no_mainGate)
    HelveticaEditText et_yes_no_mainGate;
    /**
     * Written in both branches of populateCanteenSection, so the canteen answer is always visible
     * even when the product list is hidden.
     */
    @BindView(R.id.et_yes_no_canteen)
    HelveticaEditText et_yes_no_canteen;
    /**
     * Same rule as the other RelativeLayout fields: this type must agree with the element for
     * canteenProductsLayout in the layout XML, or binding throws when the fragment's view is
     * bound.
     *
     * ButterKnife fills these fields only when the fragment's view is bound. Every populate method
     * dereferences them, so it must not run before binding.
     */
    @BindView(R.id.canteenProductsLayout)
    RelativeLayout canteenProductsLayout;
    /**
     * Filled only when the other-products answer maps to Yes. For No, its container is hidden but
     * the text is not cleared.
     */
    @BindView(R.id.et_other_products)
    HelveticaEditText et_other_products;

    @BindView(R.id.et_yes_no_toilet)
    HelveticaEditText et_yes_no_toilet;

    /**
     * Visible only for a drinking-water answer of Yes, and paired with the quality layout.
     */
    @BindView(R.id.drinkingWaterSourceLayout)
    LinearLayout drinkingWaterSourceLayout;

    /**
     * Shows the water source after AppUtil.getYesNoValue. Both loaders may already have joined the
     * free-text source to it with a hyphen, for example Other-Canal.
     */
    @BindView(R.id.et_source_drinking_water)
    HelveticaEditText et_source_drinking_water;

    @BindView(R.id.et_yes_no_sewerage)
    HelveticaEditText et_yes_no_sewerage;

    /**
     * Opens the ECE room block. A Yes here shows the year, source and ECE-only rows; any other
     * value hides all three.
     */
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


    /**
     * On the populateModel path the male, female, parents, teachers and general counts are sums of
     * SchoolInfo's six category fields, but the total is taken as stored. The shown total
     * therefore need not equal male plus female.
     */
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

    /**
     * The notification date and key decisions are shown as stored text, with no date formatting.
     */
    @BindView(R.id.et_council_notification_date)
    HelveticaEditText et_council_notification_date;

    @BindView(R.id.et_key_decisions)
    HelveticaEditText et_key_decisions;

    /**
     * The head-teacher and council-member training answers are shown through AppUtil.getYesNoValue
     * with no gate.
     */
    @BindView(R.id.et_yes_no_ht_trained)
    HelveticaEditText et_yes_no_ht_trained;

    @BindView(R.id.et_yes_no_sc_trained)
    HelveticaEditText et_yes_no_sc_trained;

    /**
     * Written only while the ECE kit answer maps to Yes, together with the room condition and the
     * portfolio answers.
     */
    @BindView(R.id.et_kit_replace_yes_no)
    HelveticaEditText et_kit_replace_yes_no;

    /**
     * The first-aid, emergency-exit and fire-extinguisher answers are copied raw by both loaders,
     * and AppUtil.getYesNoValue maps them only here.
     */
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
     * The year, source and ECE-only layouts are shown and hidden together by the ECE room answer.
     */
    @BindView(R.id.eceRoomYearlayout)
    RelativeLayout eceRoomYearlayout;

    @BindView(R.id.et_ece_room_year)
    HelveticaEditText et_ece_room_year;

    @BindView(R.id.eceRoomSourceLayout)
    RelativeLayout eceRoomSourceLayout;

    @BindView(R.id.et_ece_room_established_by)
    HelveticaEditText et_ece_room_established_by;

    /**
     * Gated by the ECE kit answer, not by the room answer, so it can show even when the room block
     * is hidden.
     */
    @BindView(R.id.eceRoomConditionLayout)
    RelativeLayout eceRoomConditionLayout;

    @BindView(R.id.et_ece_class_room_condition)
    HelveticaEditText et_ece_class_room_condition;

    /**
     * Holds the ECE-only answer; when that answer maps to No, eceOtherClassesLayout below opens
     * with the class boxes.
     */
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

    /**
     * Visible only when the nominated-teacher answer maps to Yes; the teacher's name is written
     * only then.
     */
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

    /**
     * Opens when the caregiver answer maps to Yes, and shows the caregiver-training answer.
     */
    @BindView(R.id.careGiverTrainingLayout)
    RelativeLayout careGiverTrainingLayout;

    @BindView(R.id.et_ece_kit_source)
    HelveticaEditText et_ece_kit_source;

    /**
     * The kit source row and the replacement row both follow the ECE kit answer, through two
     * separate checks in populateEceSection.
     */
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

    /**
     * The official-deposit label. updateBalanceLabels writes it with the same period as the
     * non-official label and the expenditure label.
     */
    @BindView(R.id.official_ftf_amount_label)
    TextView officialFtfLabelView;

    /**
     * Created with the fragment so populateModel can assign fields without a null check. Fields
     * whose source record is missing keep whatever value they already held.
     *
     * Created at construction, so the model is never null, even when loading returns early or
     * throws. In that case the fields keep whatever the model held before.
     *
     * Starts as an empty model, so the populate methods have a non-null model to read even before
     * real census data is assigned.
     *
     * Starts as an empty model rather than null, so the populate methods can read its fields
     * before any real data is set.
     */
    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();

    /**
     * The census status passed in the fragment arguments. StatusLoadTask reads it to choose
     * between the stored census and the live records. It becomes null when the arguments lack the
     * key.
     */
    private String cachedValue = "";

    /**
     * Shown only when the other-products answer maps to Yes, and only inside the canteen Yes
     * branch.
     */
    @BindView(R.id.other_canteen_products_linear_layout)
    LinearLayout otherCanteenProductsLayout;

    /**
     * Shown only when the lab answer reads Yes and the other-models answer maps to Yes.
     */
    @BindView(R.id.otherComputerModelsLayout)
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
    /**
     * Refreshed from the fin_year_end preference on each updateBalanceLabels call; that method
     * reads it right after assigning it.
     */
    private String finYearEnd = "";

    /**
     * Shown and hidden together with recentConstructionLayout by the recent-construction answer.
     */
    @BindView(R.id.rl_year_of_recent_construction)
    RelativeLayout yearOfRecentConstructionLayout;
    @BindView(R.id.rl_recent_construction)
    RelativeLayout recentConstructionLayout;


    @BindView(R.id.li_total_female_toilets_layout)
    LinearLayout totalFemaleToiletsLayout;
    /**
     * Part of the boundary-wall group; visible only when the boundary-wall answer reads Yes.
     */
    @BindView(R.id.si_boundary_wall_height_outsideLayout)
    LinearLayout si_boundary_wall_height_outsideLayout;
    @BindView(R.id.sa_li_toilet_details_layout)
    LinearLayout toiletDetailsLayout;
    @BindView(R.id.li_play_ground_area_layout)
    LinearLayout playGroundAreaLayout;
    /**
     * Hidden for any science-lab answer other than Yes, which also hides the per-lab answers
     * inside it.
     */
    @BindView(R.id.sa_li_science_lab_layout)
    LinearLayout scienceLaboratoryInfoLayout;
    /**
     * Shows the physics apparatus only when the physics answer reads Yes; otherwise it becomes
     * INVISIBLE and keeps its space.
     */
    @BindView(R.id.lbl_physics_lab_apparatus)
    TextView physicsLablApparatusView;

    private HelveticaEditText editField2;
    private HelveticaEditText editField3;
    private HelveticaEditText editField4;
    private HelveticaEditText editField5;
    private HelveticaEditText editField6;
    private CheckBox checkBox4;

    private CheckBox 
            checkBox1, 
            checkBox5;
    /**
     * Found by bindEditFields, not by ButterKnife, so it stays null until onViewCreated has run
     * that step. The bandwidth, provider and type fields are written through
     * AppUtil.getYesNoValueAndNonNull.
     */
    private HelveticaEditText internetBandwidthEditText;
    private HelveticaEditText mobileCoverageEditText;
    private HelveticaEditText mobileCoverageProviderEditText;
    private HelveticaEditText mobileCoverageTypeEditText;
    private CheckBox firstChoiceCheckBox;
    private CheckBox secondChoiceCheckBox;
    private CheckBox thirdChoiceCheckBox;
    private CheckBox fourthChoiceCheckBox;
    private CheckBox fifthChoiceCheckBox;

    /**
     * Shows the ICT answer; the ICT names go separately to the second check group.
     */
    private HelveticaEditText ictEditText;

    /**
     * The attack answer and the police-report answer are shown through AppUtil.getYesNoValue, and
     * the count through AppUtil.getValue. The victim choices go to the fifth check group.
     */
    private HelveticaEditText
            terroristAttackEditText, terroristAttackNumbersEditText, terroristAttackReportedPoliceEditText;

    /**
     * The meter answer and the count of classrooms without wiring are written on every pass,
     * whatever the electricity answer.
     */
    private HelveticaEditText et_has_meter_installed;
    private HelveticaEditText et_classrooms_no_electricity_wiring;
    private CheckBox drinkingWaterCheckBox;
    private CheckBox electricityCheckBox;
    private CheckBox toiletCheckBox;
    private CheckBox mainGateCheckBox;
    private CheckBox sewerageCheckBox;
    private CheckBox playgroundCheckBox;
    private CheckBox libraryCheckBox;

    /**
     * Shows the ramp answer. Both loaders map it through AppUtil.getYesNoValue before it reaches
     * this field.
     */
    private HelveticaEditText et_is_ramp;
    /**
     * bindCheckBoxes fills the group boxes, and the apply*CheckGroup helpers write them. The
     * second group reads the ICT names, the first the punishment reasons, the fifth the attack
     * victims, the sixth the uncovered-area constructions, the fourth the security types and the
     * third the internet connection.
     */
    private CheckBox secondGroupCheckBox1;
    private CheckBox secondGroupCheckBox2;
    private CheckBox secondGroupCheckBox3;
    private CheckBox secondGroupCheckBox4;
    private CheckBox secondGroupCheckBox5;
    private CheckBox secondGroupCheckBox6;
    private CheckBox secondGroupCheckBox7;
    private CheckBox secondGroupCheckBox8;
    private CheckBox secondGroupCheckBox9;
    private CheckBox secondGroupCheckBox10;
    private CheckBox secondGroupCheckBox11;
    private CheckBox firstGroupCheckBox1;
    private CheckBox firstGroupCheckBox2;
    private CheckBox firstGroupCheckBox3;
    private CheckBox firstGroupCheckBox4;
    private CheckBox firstGroupCheckBox5;
    private CheckBox firstGroupCheckBox6;
    private CheckBox firstGroupCheckBox7;
    private CheckBox fifthGroupCheckBox1;
    private CheckBox fifthGroupCheckBox2;
    private CheckBox fifthGroupCheckBox3;
    private CheckBox sixthGroupCheckBox1;
    private CheckBox sixthGroupCheckBox2;
    private CheckBox sixthGroupCheckBox3;
    private CheckBox fourthGroupCheckBox1;
    private CheckBox fourthGroupCheckBox2;
    private CheckBox fourthGroupCheckBox3;
    private CheckBox fourthGroupCheckBox4;
    private CheckBox fourthGroupCheckBox5;
    private CheckBox fourthGroupCheckBox6;
    private CheckBox fourthGroupCheckBox7;
    private CheckBox thirdGroupCheckBox1;
    private CheckBox thirdGroupCheckBox2;
    private CheckBox thirdGroupCheckBox3;
    private HelveticaEditText inputField1;
    private HelveticaEditText inputField2;
    private HelveticaEditText inputField3;
    private HelveticaEditText inputField4;
    private HelveticaEditText inputField5;
    private HelveticaEditText inputField6;
    private HelveticaEditText inputField7;
    /**
     * Found by bindEditFields. The uncovered area, the department count of dangerous classrooms
     * and the outside wall height are shown through AppUtil.getValue; the outside height is shown
     * only inside the boundary-wall Yes branch.
     */
    private HelveticaEditText et_uncovered_area_sqft, et_adopted_organization_name,
            et_dangerous_classrooms_by_department, et_boundary_wall_height_outside, et_reading_hour_sessions;

    // Sets the financial-year dependent labels once the year end is known.
    private void updateBalanceLabels() {
        // Reads the preference on every call, so the labels follow the value stored at that
        // moment. The empty default means that a missing preference skips every label update.
        finYearEnd = AppPreferences.getString("fin_year_end", "");
        // Both a null and an empty value skip the whole block, so every label below keeps its
        // layout text, including the council and NSB labels, which do not depend on the date.
        if (finYearEnd != null && !finYearEnd.equalsIgnoreCase("")) {
            // Each label is wrapped in <b> so that Html.fromHtml renders it bold. The period start
            // comes from AppUtil.getFormattedDateFromString with a last argument of 1, and the end
            // from getFormattedDateAsString in dd-MMM-yy form. lastAudit passes 0 as that last
            // argument instead.
            String lastAudit = "<b>Balance as of " + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 0) + "</b>";
            String iTotal = "<b>Deposited during " + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Total) </b>";
            String currentBalance = "<b>Balance as of " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + "</b>";
            // Html.fromHtml treats the \n inside these strings as whitespace, so these labels wrap
            // only where the view breaks the line; only a <br> tag forces a break.
            String officialBalance = "<b>Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Official)</b>";
            String nonOfficialBalance = "<b>Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Non-Official)</b>";
            String expenditureDuring = "<b>Expenditure during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + "</b>";

            // This text does not use finYearEnd, yet it is still set only when that preference is
            // present. The <br> tag is what puts the period on its own line.
            councilMeetingsLabelView.setText(Html.fromHtml("Number of meetings of school council organized<br>(in <b>2023-24</b> )"));
            ftfCurrentAmountLabelView.setText(Html.fromHtml(currentBalance));
            ftfRemainingAmountLabelView.setText(Html.fromHtml(lastAudit));
            ftfAddedAmountLabelView.setText(Html.fromHtml(iTotal));
            officialFtfLabelView.setText(Html.fromHtml(officialBalance));
            nonOfficialFtfLabelView.setText(Html.fromHtml(nonOfficialBalance));
            ftfAmountSpentLabelView.setText(Html.fromHtml(expenditureDuring));

            // A fixed label with no date. It too is written only when fin_year_end is present.
            nsbStartingBalanceLabelView.setText(Html.fromHtml("<b>Current Balance as of today</b>"));
        }

    }

    /**
     * Adds the general female and male counts, each turned into an int by AppUtil.getIntValue. For
     * example, 2 female and 3 male give 5.
     */
    private int countGeneralCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_general_male());
    }

    /**
     * Adds the parents male and female counts; 1 and 4 give 5.
     */
    private int countParentCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_parents_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_female());
    }

    /**
     * Adds the teachers female and male counts. Each of the six category fields belongs to exactly
     * one of the three category sums.
     */
    private int countTeacherCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_male());
    }

    /**
     * Adds the female counts of the general, parents and teachers categories; 2, 1 and 1 give 4.
     * Together with countMaleCouncil it covers the same six fields as the three category sums, so
     * female plus male always equals general plus parents plus teachers.
     */
    private int countFemaleCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_female()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_female());
    }

    private int countMaleCouncil(SchoolInfo schoolInfo) {
        return AppUtil.getIntValue(schoolInfo.getS_council_category_general_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_parents_male()) +
                AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_male());
    }

    // Maps a stored "0"/"1" flag to its display text.
    private String yesNoText(String value) {
        // contentEquals compares exact characters, so " 1", "01" or "Yes" all fall through to the
        // empty result. The value must not be null, because contentEquals is called on it.
        if (value.contentEquals("0")) {
            return "No";
        } else if (value.contentEquals("1")) {
            return "Yes";
        }

        return "";
    }

    /**
     * Looks up, inside rootView, the check boxes that ButterKnife does not bind. The group boxes
     * assigned at the end are the ones the apply*CheckGroup helpers write. This must run before
     * populateCensusFields, which onViewCreated ensures by calling it before starting the load
     * task.
     */
    private void bindCheckBoxes() {
        // The ids here are literal integers. findViewById returns null for any id that is not in
        // rootView, and the field then stays null.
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

        // The answer groups shown from the census model use the boxes above.
        firstGroupCheckBox1 = rootView.findViewById(R.id.playGroundFacilityCheckBox);
        firstGroupCheckBox2 = rootView.findViewById(R.id.primaryStatusCheckBox);
        firstGroupCheckBox3 = rootView.findViewById(R.id.cornerAccessCheckBox);
        firstGroupCheckBox4 = rootView.findViewById(R.id.physicsLabItemEightCheckBox);
        firstGroupCheckBox5 = rootView.findViewById(R.id.teachersResponsibleCheckBox);
        firstGroupCheckBox6 = rootView.findViewById(R.id.conductedByTeamCheckBox);
        firstGroupCheckBox7 = rootView.findViewById(R.id.conductedByTeacherCheckBox);
        secondGroupCheckBox1 = rootView.findViewById(R.id.physicsLabItemSevenCheckBox);
        secondGroupCheckBox2 = rootView.findViewById(R.id.sportsMaterialsCheckBox);
        secondGroupCheckBox3 = rootView.findViewById(R.id.playGroundAreaCheckBox);
        secondGroupCheckBox4 = rootView.findViewById(R.id.boundaryWallCheckBox);
        secondGroupCheckBox5 = rootView.findViewById(R.id.transferOfficeOrderCheckBox);
        secondGroupCheckBox6 = rootView.findViewById(R.id.physicsLabItemThreeCheckBox);
        secondGroupCheckBox7 = rootView.findViewById(R.id.healthCheckupCheckBox);
        secondGroupCheckBox8 = rootView.findViewById(R.id.admissionCompleteCheckBox);
        secondGroupCheckBox9 = rootView.findViewById(R.id.udiseDataFileCheckBox);
        secondGroupCheckBox10 = rootView.findViewById(R.id.lateJoiningCheckBox);
        secondGroupCheckBox11 = rootView.findViewById(R.id.gpsStatusCheckBox);
        thirdGroupCheckBox1 = rootView.findViewById(R.id.buildingCheckBox);
        thirdGroupCheckBox2 = rootView.findViewById(R.id.denguePreventionCheckBox);
        thirdGroupCheckBox3 = rootView.findViewById(R.id.firstAidCheckBox);
        fifthGroupCheckBox1 = rootView.findViewById(R.id.microPlasticSlidesCheckBox);
        fifthGroupCheckBox2 = rootView.findViewById(R.id.centrifugeMachineCheckBox);
        fifthGroupCheckBox3 = rootView.findViewById(R.id.soilTestingCheckBox);
        sixthGroupCheckBox1 = rootView.findViewById(R.id.hasPlayGroundAreaCheckBox);
        sixthGroupCheckBox2 = rootView.findViewById(R.id.physicsApparatusHCheckBox);
        sixthGroupCheckBox3 = rootView.findViewById(R.id.physicsApparatusICheckBox);
        fourthGroupCheckBox1 = rootView.findViewById(R.id.cultureChartCheckBox);
        fourthGroupCheckBox2 = rootView.findViewById(R.id.biotechnologyModelCheckBox);
        fourthGroupCheckBox3 = rootView.findViewById(R.id.labItemsCheckBox);
        fourthGroupCheckBox4 = rootView.findViewById(R.id.physicsLabItemTwoCheckBox);
        fourthGroupCheckBox5 = rootView.findViewById(R.id.physicsApparatusECheckBox);
        fourthGroupCheckBox6 = rootView.findViewById(R.id.physicsApparatusFCheckBox);
        fourthGroupCheckBox7 = rootView.findViewById(R.id.physicsApparatusKCheckBox);


    }

    /**
     * Looks up, inside rootView, the text fields that ButterKnife does not bind. The fields
     * assigned after the literal-id block are the ones the populate methods write, so this must
     * also run before the load task's post-execute step.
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

        // The census answers shown as text use the fields above.
        et_adopted_organization_name = rootView.findViewById(R.id.vanEditText);
        terroristAttackEditText = rootView.findViewById(R.id.actionTakenEditText);
        et_boundary_wall_height_outside = rootView.findViewById(R.id.absentTodayEditText);
        et_dangerous_classrooms_by_department = rootView.findViewById(R.id.bicycleRightEditText);
        et_classrooms_no_electricity_wiring = rootView.findViewById(R.id.straightLineEditText);
        ictEditText = rootView.findViewById(R.id.otherExpenseEditText);
        et_has_meter_installed = rootView.findViewById(R.id.roomsUtilizationEditText);
        et_reading_hour_sessions = rootView.findViewById(R.id.tableDeskEditText);
        internetBandwidthEditText = rootView.findViewById(R.id.horizontalInclinationEditText);
        mobileCoverageEditText = rootView.findViewById(R.id.verticalInclinationEditText);
        et_is_ramp = rootView.findViewById(R.id.maintenanceAndRepairEditText);
        mobileCoverageProviderEditText = rootView.findViewById(R.id.labAndWorkshopEditText);
        mobileCoverageTypeEditText = rootView.findViewById(R.id.dayBoardingBudgetEditText);
        terroristAttackNumbersEditText = rootView.findViewById(R.id.vehicleCountEditText);
        terroristAttackReportedPoliceEditText = rootView.findViewById(R.id.miniBusEditText);
        et_uncovered_area_sqft = rootView.findViewById(R.id.bicycleLeftEditText);


    }

    // Fills the census model from the school's facility, account and council records.
    private void populateModel() {

        // Runs on the StatusLoadTask background thread. The two counts are always written, even
        // when every record below is missing. For example, 8 enrolled classes and 3 incomplete
        // ones give "8" and "3".
        int totalClasses = DbHelper.getInstance().countEnrolledClasses();
        int totalSections = DbHelper.getInstance().countIncompleteClasses();

        // The school id comes from the schools preference, while loadCensusData filters on
        // selected_schools. With the default of 0 the clause is "school_idFk = 0". The account
        // query adds a fixed year condition, so the account can be missing even when the facility
        // record exists.
        String whereClause = "school_idFk = " + AppPreferences.getInt("schools", 0);
        String whereClause1 = whereClause + " AND year ='2024'";


        // Any of these lookups may return null. Each block below checks its own record, so a
        // missing account or school info leaves those model fields as they were without stopping
        // the other blocks.
        Facility facility = DbHelper.getInstance().getFacility(whereClause);
        Account account = DbHelper.getInstance().getAccount(whereClause1);
        SchoolInfo schoolInfo = DbHelper.getInstance().loadSchoolInfo(whereClause);

        this.censusModel.totalClassesWithStudents = "" + totalClasses;
        this.censusModel.total_sections = "" + totalSections;


        // Copies values as the getters return them, without conversion, so the yes/no fields keep
        // whatever form the facility record uses. The populate methods that compare with the
        // literal Yes depend on that form.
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

            // When the source equals other in any case and the free-text source is not empty, the
            // two are joined with a hyphen: Other and Canal become Other-Canal. An empty free text
            // leaves the value as Other.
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

        // The fund amounts are copied as strings. Only the two NSB totals below are derived.
        if (account != null) {

            this.censusModel.currentFtfAmount = account.getSa_sc_total_amount();
            this.censusModel.totalAddedFtfAmount = account.getSa_sc_deposit_amount();
            this.censusModel.totalGovtAddedScAmount = account.getSa_sc_govt_deposit_amount();
            this.censusModel.totalNonGovtAddedScAmount = account.getSa_sc_non_govt_deposit_amount();
            this.censusModel.totalExpendedFtfAmount = account.getSa_sc_expended_amount();

            this.censusModel.nsbStartingCashBalance = account.getNsbStartingCashBalance();
            this.censusModel.nsbStartingBankBalance = account.getNsbStartingAccountBalance();

            // The starting total is cash plus bank, each turned into a double by
            // AppUtil.getDouble, then made text by concatenation. 1500 and 250.5 give "1750.5",
            // and 1500 and 250 give "1750.0"; populateCensusFields rounds it for display.
            double sbAmount = AppUtil.getDouble(account.getNsbStartingCashBalance()) + AppUtil.getDouble(account.getNsbStartingAccountBalance());
            this.censusModel.nsbStartingTotalBalance = "" + sbAmount;

            this.censusModel.nsbCurrentCashBalance = account.getNsbCurrentCashBalance();
            this.censusModel.nsbCurrentBankBalance = account.getNsbCurrentAccountBalance();

            // Follows the same rule for the current balances: 300 cash and 700 bank are stored as
            // "1000.0".
            double sbCurrentAmount = AppUtil.getDouble(account.getNsbCurrentCashBalance()) + AppUtil.getDouble(account.getNsbCurrentAccountBalance());
            this.censusModel.nsbCurrentTotalBalance = "" + sbCurrentAmount;

            this.censusModel.nsbLastYearRemainingBalance = account.getSa_nsb_last_year_remaining_balance();
        }

        if (schoolInfo != null) {

            this.censusModel.councilMeetings = schoolInfo.getS_council_meetings();
            this.censusModel.totalCouncilMembers = schoolInfo.getS_council_members_total();
            // Male and female are summed across categories, and each category is summed across
            // both sexes. With general 2/3, parents 4/1 and teachers 1/1 (female/male), the totals
            // are male 5 and female 7, and the categories are 5, 5 and 2.
            this.censusModel.totalMaleMembers = "" + countMaleCouncil(schoolInfo);
            this.censusModel.totalFemaleMembers = "" + countFemaleCouncil(schoolInfo);
            this.censusModel.parentsMembers = "" + countParentCouncil(schoolInfo);
            this.censusModel.teachersMembers = "" + countTeacherCouncil(schoolInfo);
            this.censusModel.generalMembers = "" + countGeneralCouncil(schoolInfo);
            this.censusModel.councilNotificationDate = schoolInfo.getS_council_notification_date();
            this.censusModel.keyDecsionsInCouncilMeetings = schoolInfo.getS_key_decisions();
        }

        // A separate null check for the ECE fields, so this block depends only on the facility
        // record and not on the account or school info above.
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

            // Read from the same getter as yes_no_ece_trained_teachers, so on this path the
            // nominated-teacher answer and the trained-teachers answer always hold the same value.
            this.censusModel.has_nominated_ece_teacher = facility.getSi_has_ece_trained_teachers();
            this.censusModel.ece_teacher_name = facility.getSi_ece_teacher_name();
            this.censusModel.ece_training_year = facility.getSi_ece_training_year();

            this.censusModel.has_care_giver_training = facility.getSi_has_care_giver_training();

            this.censusModel.ece_kit_source = facility.getSi_ece_kit_source();
            this.censusModel.ece_room_condition = facility.getSi_ece_room_condition();
            this.censusModel.ece_kit_replace_yes_no = facility.getSi_is_ece_kit_requires_replacement();
            this.censusModel.ece_teacher_portfolio = facility.getSi_is_teacher_maintaining_ece_portfolio();

            this.censusModel.has_age_appropriate_furniture = facility.getSi_has_age_appropriate_furniture();
            this.censusModel.has_ece_room_painted = facility.getSi_has_ece_room_painted();
            this.censusModel.has_ece_room_wallposters = facility.getSi_has_ece_room_wallposters();

        }

        // The recent-construction flags are copied raw. populateRecentConstruction maps each one
        // through AppUtil.getYesNoValue before it compares.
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

        // Unlike the blocks above, this block normalises each value as it copies it: answers and
        // multi-choice texts go through AppUtil.getYesNoValue, and counts through
        // AppUtil.getValue. The check-group helpers later search these texts by substring.
        if (facility != null) {

            this.censusModel.si_is_ramp = AppUtil.getYesNoValue(facility.getSi_is_ramp());
            this.censusModel.si_teaching_learning_aid_names = AppUtil.getYesNoValue(facility.getSi_teaching_learning_aid_names());
            this.censusModel.si_has_day_care = AppUtil.getYesNoValue(facility.getSi_has_day_care());
            this.censusModel.si_has_ict = AppUtil.getYesNoValue(facility.getSi_has_ict());
            this.censusModel.si_ict_names = AppUtil.getYesNoValue(facility.getSi_ict_names());
            this.censusModel.si_has_digital_resource_online_teaching = AppUtil.getYesNoValue(facility.getSi_has_digital_resource_online_teaching());
            this.censusModel.si_any_corporal_punishment_incident = AppUtil.getYesNoValue(facility.getSi_any_corporal_punishment_incident());
            this.censusModel.si_has_corporal_punishment_incident_reported = AppUtil.getYesNoValue(facility.getSi_has_corporal_punishment_incident_reported());

            this.censusModel.si_corporal_punishment_incident_numbers = AppUtil.getValue(facility.getSi_corporal_punishment_incident_numbers());

            this.censusModel.si_corporal_punishment_incident_reasons = AppUtil.getYesNoValue(facility.getSi_corporal_punishment_incident_reasons());
            this.censusModel.si_any_terrorist_attack = AppUtil.getYesNoValue(facility.getSi_any_terrorist_attack());
            this.censusModel.si_terrorist_attack_numbers = AppUtil.getValue(facility.getSi_terrorist_attack_numbers());
            this.censusModel.si_terrorist_attack_victim = AppUtil.getYesNoValue(facility.getSi_terrorist_attack_victim());
            this.censusModel.si_terrorist_attack_reported_police = AppUtil.getYesNoValue(facility.getSi_terrorist_attack_reported_police());
            this.censusModel.si_adopted_organization_name = AppUtil.getYesNoValue(facility.getSi_adopted_organization_name());

            this.censusModel.si_uncovered_area_sqft = AppUtil.getValue(facility.getSi_uncovered_area_sqft());
            this.censusModel.si_uncovered_area_constructions = AppUtil.getYesNoValue(facility.getSi_uncovered_area_constructions());
            this.censusModel.si_dangerous_classrooms_by_department = AppUtil.getValue(facility.getSi_dangerous_classrooms_by_department());
            this.censusModel.si_has_reading_hour_sessions = AppUtil.getYesNoValue(facility.getSi_has_reading_hour_sessions());
            this.censusModel.si_boundary_wall_height_outside = AppUtil.getYesNoValue(facility.getSi_boundary_wall_height_outside());
            this.censusModel.si_security_types = AppUtil.getYesNoValue(facility.getSi_security_types());
            this.censusModel.si_has_meter_installed = AppUtil.getYesNoValue(facility.getSi_has_meter_installed());

            this.censusModel.si_functional_classrooms_no_electricity_wiring = AppUtil.getValue(facility.getSi_functional_classrooms_no_electricity_wiring());
            this.censusModel.si_internet_connection = AppUtil.getYesNoValue(facility.getSi_internet_connection());
            this.censusModel.si_internet_connection_bandwith = AppUtil.getYesNoValue(facility.getSi_internet_connection_bandwith());
            this.censusModel.si_is_mobile_coverage_area = AppUtil.getYesNoValue(facility.getSi_is_mobile_coverage_area());
            this.censusModel.si_mobile_coverage_provider = AppUtil.getYesNoValue(facility.getSi_mobile_coverage_provider());
            this.censusModel.si_mobile_coverage_type = AppUtil.getYesNoValue(facility.getSi_mobile_coverage_type());
        }
    }

    /**
     * Runs on the StatusLoadTask background thread. The where clause chains four preference ids,
     * each defaulting to 0: district 3, tehsil 7, markaz 12 and school 42 give "district_idFk = 3
     * AND tehsil_idFk = 7 AND markaz_idFk = 12 AND school_idFk = 42".
     */
    private void loadCensusData() {
        String where = "district_idFk = " + AppPreferences.getInt("districts", 0) + " AND tehsil_idFk = " + AppPreferences.getInt("tehsils", 0) + " AND markaz_idFk = " + AppPreferences.getInt("markazes", 0) + " AND school_idFk = " + AppPreferences.getInt("selected_schools", 0);
        SchoolCensusModel schoolCensusModel = DbHelper.getInstance().loadSchoolCensus(where);

        // With no stored census, or no data text, the model is left untouched. The populate step
        // still runs afterwards and shows what the model holds, which for a new fragment is the
        // empty model.
        if (schoolCensusModel == null || schoolCensusModel.getData() == null) {
            return;
        }

        // Everything below sits in one try block, so the first exception stops the copy at that
        // line. Fields already assigned keep their JSON values and the later ones keep their
        // earlier values. Keys read with has() fall back to empty, while keys read straight with
        // getString must be present.
        try {
            // Expects the data text to be a JSON object whose school_data array holds the record
            // at index 0. Unparsable text, a missing school_data key or an empty array throws
            // here, before any field changes.
            JSONObject jsonObject = new JSONObject(schoolCensusModel.getData()).getJSONArray("school_data").getJSONObject(0);

            this.censusModel.total_sections                 = jsonObject.has("csl_total_class_section")             ? jsonObject.getString("csl_total_class_section")             : "";
            // The building and same-place flags are stored as 0 or 1 and are turned into No or Yes
            // here, because populateCensusFields compares these fields with the literal Yes. A
            // missing key stops the copy.
            this.censusModel.yes_no_building                = yesNoText(jsonObject.getString("csl_building"));
            this.censusModel.propertyOwner                  = jsonObject.has("csl_building_owner")                  ? jsonObject.getString("csl_building_owner")                  : "";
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
            this.censusModel.yes_no_drinking_water          = yesNoText(jsonObject.getString("csl_has_drinking_water"));
            this.censusModel.waterSource                    = jsonObject.has("csl_water_source")                    ? jsonObject.getString("csl_water_source")                    : "";

            // Uses the same joining rule as populateModel, but the free text is looked up only
            // after the source has matched other. A stored source of other with Canal becomes
            // other-Canal, keeping the source's case.
            if (AppUtil.getValue(this.censusModel.waterSource).equalsIgnoreCase("other")) {
                String waterSourceOther = jsonObject.has("csl_water_source_other") ? jsonObject.getString("csl_water_source_other") : "";
                if (!AppUtil.getValue(waterSourceOther).isEmpty()) {
                    this.censusModel.waterSource += "-" + waterSourceOther;
                }
            }

            this.censusModel.yes_no_electricity             = yesNoText(jsonObject.getString("csl_has_electricity"));
            this.censusModel.electricityYesSource           = jsonObject.has("csl_electricity_source")              ? jsonObject.getString("csl_electricity_source")              : "";
            this.censusModel.electricityNoReason            = jsonObject.has("csl_no_electricity_reason")           ? jsonObject.getString("csl_no_electricity_reason")           : "";
            this.censusModel.yes_no_toilet                  = yesNoText(jsonObject.getString("csl_has_toilet"));
            this.censusModel.total_toilets                  = jsonObject.has("csl_total_toilets")                   ? jsonObject.getString("csl_total_toilets")                   : "";
            this.censusModel.usable_toilets                 = jsonObject.has("csl_usable_toilets")                  ? jsonObject.getString("csl_usable_toilets")                  : "";
            this.censusModel.need_reparing_toilets          = jsonObject.has("csl_need_repairing_toilets")          ? jsonObject.getString("csl_need_repairing_toilets")          : "";
            this.censusModel.toiletsForTeachers             = jsonObject.has("csl_teachers_toilets")                ? jsonObject.getString("csl_teachers_toilets")                : "";
            this.censusModel.toiletsForFemale               = jsonObject.has("csl_female_toilet")                   ? jsonObject.getString("csl_female_toilet")                   : "";
            // Copied raw, unlike the toilet answer above. populateCensusFields maps it through
            // AppUtil.getYesNoValue when it shows it.
            this.censusModel.toiletsForFemaleYesNo          = jsonObject.has("csl_has_female_toilet")               ? jsonObject.getString("csl_has_female_toilet")               : "";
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
            this.censusModel.yes_no_other_playing_facilities = yesNoText(jsonObject.getString("csl_has_other"));
            // The equipment keys are optional. A key that is present goes through yesNoText, and
            // an absent one becomes empty, which the equipment field then shows as blank.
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
            this.censusModel.yes_no_library                 = yesNoText(jsonObject.getString("csl_has_library"));
            this.censusModel.libraryState                   = jsonObject.has("csl_library_state")                  ? jsonObject.getString("csl_library_state")                  : "";
            this.censusModel.totalBooksCount                = jsonObject.has("csl_library_books_total")            ? jsonObject.getString("csl_library_books_total")            : "";
            this.censusModel.urduBooksCount                 = jsonObject.has("csl_library_books_urdu")             ? jsonObject.getString("csl_library_books_urdu")             : "";
            this.censusModel.englishBooksCount              = jsonObject.has("csl_library_books_english")          ? jsonObject.getString("csl_library_books_english")          : "";
            this.censusModel.scienceBooksCount              = jsonObject.has("csl_library_books_science")          ? jsonObject.getString("csl_library_books_science")          : "";
            this.censusModel.othersBooksCount               = jsonObject.has("csl_library_books_other")            ? jsonObject.getString("csl_library_books_other")            : "";
            // These book-count keys come from Constants and, like the other counts, fall back to
            // empty when absent.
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
            // The science, functioning and technical-lab flags are required keys mapped by
            // yesNoText. The technical-lab name is optional.
            this.censusModel.yes_no_science_lab             = yesNoText(jsonObject.getString("csl_has_science_lab"));
            this.censusModel.si_is_science_lab_functioning_properly             = yesNoText(jsonObject.getString("csl_is_science_lab_functioning_properly"));

            this.censusModel.si_has_technical_lab             = yesNoText(jsonObject.getString("csl_has_technical_lab"));
            this.censusModel.si_technical_lab_name            = jsonObject.has("csl_technical_lab_name") ? jsonObject.getString("csl_technical_lab_name") : "";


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
            this.censusModel.yes_no_computer_lab            = yesNoText(jsonObject.getString("csl_has_computer_lab"));
            this.censusModel.si_is_computer_lab_functioning_properly             = yesNoText(jsonObject.getString("csl_is_computer_lab_functioning_properly"));
            this.censusModel.functionalComputersCount       = jsonObject.has("csl_functional_computer")              ? jsonObject.getString("csl_functional_computer")              : "";
            this.censusModel.totalComputers                 = jsonObject.has("csl_total_computer")                   ? jsonObject.getString("csl_total_computer")                   : "";
            this.censusModel.studentsInCompClass            = jsonObject.has("csl_total_computer_training_students") ? jsonObject.getString("csl_total_computer_training_students") : "";
            this.censusModel.yes_no_internet                = yesNoText(jsonObject.getString("csl_has_internet"));
            // These go through AppUtil.getYesNoValue instead of yesNoText, and their keys, like
            // the tablet count below, are read without has(), so each one is required.
            this.censusModel.has_multimedia                 = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_MULTIMEDIA));
            this.censusModel.has_printer                    = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_PRINTER));
            this.censusModel.has_smart_board                = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_SMART_BOARD));
            this.censusModel.functional_tablets             = jsonObject.getString(Constants.KEY_FUNCTIONAL_TABLETS);
            // Overwrites the same fund fields that populateModel fills from the account record.
            // csl_sc_total_initial_amount feeds currentFtfAmount.
            this.censusModel.totalAddedFtfAmount            = jsonObject.has("csl_sc_deposit_amount")               ? jsonObject.getString("csl_sc_deposit_amount")               : "";
            this.censusModel.totalGovtAddedScAmount         = jsonObject.has("csl_sc_govt_deposit_amount")          ? jsonObject.getString("csl_sc_govt_deposit_amount")          : "";
            this.censusModel.totalNonGovtAddedScAmount      = jsonObject.has("csl_sc_non_govt_deposit_amount")      ? jsonObject.getString("csl_sc_non_govt_deposit_amount")      : "";
            this.censusModel.nsbLastYearRemainingBalance    = jsonObject.has("csl_nsb_last_year_remaining_balance") ? jsonObject.getString("csl_nsb_last_year_remaining_balance") : "";
            this.censusModel.totalExpendedFtfAmount         = jsonObject.has("csl_sc_expended_amount")              ? jsonObject.getString("csl_sc_expended_amount")              : "";
            this.censusModel.currentFtfAmount               = jsonObject.has("csl_sc_total_initial_amount")         ? jsonObject.getString("csl_sc_total_initial_amount")         : "";

            this.censusModel.nsbStartingCashBalance         = jsonObject.has("csl_nsb_starting_cash_balance")   ? jsonObject.getString("csl_nsb_starting_cash_balance")    : "";
            this.censusModel.nsbStartingBankBalance         = jsonObject.has("csl_nsb_starting_account_balance") ? jsonObject.getString("csl_nsb_starting_account_balance") : "";
            // Computed from the two fields assigned just above, so it must stay after them. "1500"
            // and "250" give "1750.0".
            this.censusModel.nsbStartingTotalBalance        = "" + (AppUtil.getDouble(this.censusModel.nsbStartingCashBalance) +
                    AppUtil.getDouble(this.censusModel.nsbStartingBankBalance));

            this.censusModel.nsbCurrentCashBalance          = jsonObject.has("csl_nsb_current_cash_balance")   ? jsonObject.getString("csl_nsb_current_cash_balance")    : "";
            this.censusModel.nsbCurrentBankBalance          = jsonObject.has("csl_nsb_current_account_balance") ? jsonObject.getString("csl_nsb_current_account_balance") : "";
            this.censusModel.nsbCurrentTotalBalance        = "" + (AppUtil.getDouble(this.censusModel.nsbCurrentCashBalance) +
                    AppUtil.getDouble(this.censusModel.nsbCurrentBankBalance));

            // On this path the council counts are stored values, not the sums of categories that
            // populateModel computes.
            this.censusModel.councilMeetings                = jsonObject.has("csl_council_meetings")                    ? jsonObject.getString("csl_council_meetings")                    : "";
            this.censusModel.totalCouncilMembers            = jsonObject.has("csl_total_council_members")               ? jsonObject.getString("csl_total_council_members")               : "";
            this.censusModel.totalMaleMembers               = jsonObject.has("csl_council_members_male")                ? jsonObject.getString("csl_council_members_male")                : "";
            this.censusModel.totalFemaleMembers             = jsonObject.has("csl_council_members_female")              ? jsonObject.getString("csl_council_members_female")              : "";
            this.censusModel.parentsMembers                 = jsonObject.has("csl_council_category_parents")            ? jsonObject.getString("csl_council_category_parents")            : "";
            this.censusModel.teachersMembers                = jsonObject.has("csl_council_category_teachers")           ? jsonObject.getString("csl_council_category_teachers")           : "";
            this.censusModel.generalMembers                 = jsonObject.has("csl_council_category_general")            ? jsonObject.getString("csl_council_category_general")            : "";
            this.censusModel.councilNotificationDate        = jsonObject.has(Constants.KEY_COUNCIL_NOTIFICATION_DATE)   ? jsonObject.getString(Constants.KEY_COUNCIL_NOTIFICATION_DATE)   : "";
            this.censusModel.keyDecsionsInCouncilMeetings   = jsonObject.has(Constants.KEY_COUNCIL_KEY_DECISIONS)       ? jsonObject.getString(Constants.KEY_COUNCIL_KEY_DECISIONS)       : "";
            // The ECE room, construction, equipment, trained-teacher and caregiver flags are all
            // required keys mapped by yesNoText.
            this.censusModel.yes_no_ece_room                = yesNoText(jsonObject.getString("csl_has_ece_room"));
            this.censusModel.yes_no_ece_room_under_construction    = yesNoText(jsonObject.getString("csl_has_ece_room_under_construction"));
            this.censusModel.yes_no_ece_equipment                = yesNoText(jsonObject.getString(Constants.KEY_HAS_ECE_EQUIPMENT));
            this.censusModel.yes_no_ece_trained_teachers                = yesNoText(jsonObject.getString("csl_has_ece_trained_teachers"));
            this.censusModel.yes_no_caregiver                = yesNoText(jsonObject.getString("csl_has_care_giver"));
            // Replaces the enrolled-class count that populateModel would compute; an absent key
            // leaves the field empty.
            this.censusModel.totalClassesWithStudents       = jsonObject.has("csl_total_classes_students")              ? jsonObject.getString("csl_total_classes_students")        : "";
            this.censusModel.atSamePlaceAfterUpgradation       = jsonObject.has(Constants.KEY_SAME_PLACE_AFTER_UPGRADATION)              ? jsonObject.getString(Constants.KEY_SAME_PLACE_AFTER_UPGRADATION)        : "";
            this.censusModel.waqfSource       = jsonObject.has(Constants.KEY_WAQF_SOURCE)              ? jsonObject.getString(Constants.KEY_WAQF_SOURCE)        : "";
            this.censusModel.waterQuality       = jsonObject.has(Constants.KEY_WATER_QUALITY)              ? jsonObject.getString(Constants.KEY_WATER_QUALITY)        : "";
            this.censusModel.boundary_wall_height       = jsonObject.has(Constants.KEY_BOUNDARY_WALL_HEIGHT)              ? jsonObject.getString(Constants.KEY_BOUNDARY_WALL_HEIGHT)        : "";
            // Stored without conversion. The populate methods pass these values through
            // AppUtil.getYesNoValue before they compare with Yes.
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
            this.censusModel.no_of_chairs       = jsonObject                    .has(Constants.KEY_NO_OF_CHAIRS)              ? jsonObject.getString(Constants.KEY_NO_OF_CHAIRS)        : "";
            this.censusModel.no_of_tables       = jsonObject                    .has(Constants.KEY_NO_OF_TABLES)              ? jsonObject.getString(Constants.KEY_NO_OF_TABLES)        : "";
            this.censusModel.no_of_personal_cabinets       = jsonObject                    .has(Constants.KEY_NO_OF_PERSONAL_CABINETS)              ? jsonObject.getString(Constants.KEY_NO_OF_PERSONAL_CABINETS)        : "";
            this.censusModel.no_of_student_chairs       = jsonObject                    .has(Constants.KEY_NO_OF_STUDENT_CHAIRS)              ? jsonObject.getString(Constants.KEY_NO_OF_STUDENT_CHAIRS)        : "";
            this.censusModel.no_of_three_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_THREE_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_THREE_SEATERS)        : "";
            this.censusModel.no_of_two_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_TWO_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_TWO_SEATERS)        : "";
            this.censusModel.no_of_four_seaters       = jsonObject                    .has(Constants.KEY_NO_OF_FOUR_SEATERS)              ? jsonObject.getString(Constants.KEY_NO_OF_FOUR_SEATERS)        : "";
            // The recent-construction answer and its flags are optional and raw;
            // populateRecentConstruction maps them.
            this.censusModel.has_recent_construction          = jsonObject    .has(Constants.KEY_HAS_RECENT_CONSTRUCTION) ? jsonObject.getString(Constants.KEY_HAS_RECENT_CONSTRUCTION) : "";
            this.censusModel.recent_construction_year         = jsonObject    .has(Constants.KEY_RECENT_CONSTRUCTION_YEAR) ? jsonObject.getString(Constants.KEY_RECENT_CONSTRUCTION_YEAR) : "";
            this.censusModel.is_classroom_recently_constructed= jsonObject.has(Constants.KEY_CLASSROOM_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_CLASSROOM_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_toilets_recently_constructed  = jsonObject  .has(Constants.KEY_TOILETS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_TOILETS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_boundarywalls_recently_constructed= jsonObject  .has(Constants.KEY_BOUNDARY_WALLS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_BOUNDARY_WALLS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_labs_recently_constructed             = jsonObject  .has(Constants.KEY_LABS_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_LABS_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_library_recently_constructed          = jsonObject  .has(Constants.KEY_LIBRARY_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_LIBRARY_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_examhall_recently_constructed         = jsonObject .has(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) : "";
            this.censusModel.is_examhall_recently_constructed         = jsonObject .has(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) ? jsonObject.getString(Constants.KEY_EXAM_HALL_RECENTLY_CONSTRUCTED) : "";
            // The computer-model flags are optional and raw. The other-models name is shown only
            // when its flag maps to Yes.
            this.censusModel.has_older_generations                    = jsonObject  .has(Constants.KEY_HAS_OLDER_GENERATIONS) ? jsonObject.getString(Constants.KEY_HAS_OLDER_GENERATIONS) : "";
            this.censusModel.has_core_i3                             = jsonObject   .has(Constants.KEY_HAS_CORE_I3) ? jsonObject.getString(Constants.KEY_HAS_CORE_I3) : "";
            this.censusModel.has_core_i5                             = jsonObject   .has(Constants.KEY_HAS_CORE_I5) ? jsonObject.getString(Constants.KEY_HAS_CORE_I5) : "";
            this.censusModel.has_core_i7                             = jsonObject   .has(Constants.KEY_HAS_CORE_I7) ? jsonObject.getString(Constants.KEY_HAS_CORE_I7) : "";
            this.censusModel.has_other_models                        = jsonObject  .has(Constants.KEY_HAS_OTHER_MODELS) ? jsonObject.getString(Constants.KEY_HAS_OTHER_MODELS) : "";
            this.censusModel.other_models                            = jsonObject    .has(Constants.KEY_OTHER_MODELS) ? jsonObject.getString(Constants.KEY_OTHER_MODELS) : "";

            // The ECE details are optional and raw. Most go through AppUtil.getYesNoValue when
            // shown, but ece_room_condition is shown as stored.
            this.censusModel.ece_room_year                   = jsonObject   .has(Constants.KEY_ECE_ROOM_YEAR) ? jsonObject.getString(Constants.KEY_ECE_ROOM_YEAR) : "";
            this.censusModel.ece_kit_source                  = jsonObject   .has("csl_ece_kit_source") ? jsonObject.getString("csl_ece_kit_source") : "";
            this.censusModel.ece_room_condition              = jsonObject    .has(Constants.KEY_ECE_ROOM_CONDITION) ? jsonObject.getString(Constants.KEY_ECE_ROOM_CONDITION) : "";
            this.censusModel.ece_kit_replace_yes_no          = jsonObject     .has(Constants.KEY_ECE_KIT_REPLACE) ? jsonObject.getString(Constants.KEY_ECE_KIT_REPLACE) : "";
            this.censusModel.ece_teacher_portfolio           = jsonObject      .has(Constants.KEY_ECE_TEACHER_PORTFOLIO) ? jsonObject.getString(Constants.KEY_ECE_TEACHER_PORTFOLIO) : "";
            this.censusModel.ece_room_source                 = jsonObject    .has(Constants.KEY_ECE_ROOM_SOURCE) ? jsonObject.getString(Constants.KEY_ECE_ROOM_SOURCE) : "";
            this.censusModel.has_ece_students_only           = jsonObject      .has(Constants.KEY_HAS_ECE_STUDENTS_ONLY) ? jsonObject.getString(Constants.KEY_HAS_ECE_STUDENTS_ONLY) : "";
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
            this.censusModel.no_of_trees                      = jsonObject  .has(Constants.KEY_NO_OF_TREES) ? jsonObject.getString(Constants.KEY_NO_OF_TREES) : "";
            this.censusModel.no_of_trees_this_year            = jsonObject .has(Constants.KEY_NO_OF_TREES_THIS_YEAR) ? jsonObject.getString(Constants.KEY_NO_OF_TREES_THIS_YEAR) : "";
            this.censusModel.has_tree_register                = jsonObject .has(Constants.KEY_TREE_REGISTER) ? jsonObject.getString(Constants.KEY_TREE_REGISTER) : "";
            this.censusModel.has_debating_society             = jsonObject .has(Constants.KEY_DEBATING_SOCIETY) ? jsonObject.getString(Constants.KEY_DEBATING_SOCIETY) : "";
            this.censusModel.has_science_club                 = jsonObject  .has(Constants.KEY_SCIENCE_CLUB) ? jsonObject.getString(Constants.KEY_SCIENCE_CLUB) : "";
            this.censusModel.has_magazine                     = jsonObject     .has(Constants.KEY_MAGAZINE) ? jsonObject.getString(Constants.KEY_MAGAZINE) : "";
            this.censusModel.has_hostel                       = jsonObject      .has(Constants.KEY_HOSTEL) ? jsonObject.getString(Constants.KEY_HOSTEL) : "";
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
            // From here on, every key except the aid names and day care is read without has(), so
            // any of them missing ends the copy at that line.
            this.censusModel.si_is_ramp                   = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_IS_RAMP));
            this.censusModel.si_teaching_learning_aid_names = AppUtil.getYesNoValue(jsonObject.has(Constants.KEY_TEACHING_LEARNING_AID_NAMES) ? jsonObject.getString(Constants.KEY_TEACHING_LEARNING_AID_NAMES) : "");
            this.censusModel.si_has_day_care = AppUtil.getYesNoValue(jsonObject.has(Constants.KEY_HAS_DAY_CARE) ? jsonObject.getString(Constants.KEY_HAS_DAY_CARE) : "");
            this.censusModel.si_has_ict = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_HAS_ICT));
            this.censusModel.si_ict_names = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ICT_NAMES));
            this.censusModel.si_has_digital_resource_online_teaching = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_DIGITAL_RESOURCE_ONLINE_TEACHING));
            this.censusModel.si_any_corporal_punishment_incident = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ANY_CORPORAL_PUNISHMENT_INCIDENT));
            this.censusModel.si_has_corporal_punishment_incident_reported = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_REPORTED));
            // The incident count goes through AppUtil.getValue, not getYesNoValue, because it is
            // shown as a number.
            this.censusModel.si_corporal_punishment_incident_numbers = AppUtil.getValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS));
            this.censusModel.si_corporal_punishment_incident_reasons = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_CORPORAL_PUNISHMENT_INCIDENT_REASONS));
            this.censusModel.si_any_terrorist_attack = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ANY_TERRORIST_ATTACK));
            this.censusModel.si_terrorist_attack_numbers = AppUtil.getValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_NUMBERS));
            this.censusModel.si_terrorist_attack_victim = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_VICTIM));
            this.censusModel.si_terrorist_attack_reported_police = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_TERRORIST_ATTACK_REPORTED_POLICE));
            this.censusModel.si_adopted_organization_name = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_ADOPTED_ORGANIZATION_NAME));
            this.censusModel.si_uncovered_area_sqft = AppUtil.getValue(jsonObject.getString(Constants.KEY_UNCOVERED_AREA_SQFT));
            this.censusModel.si_uncovered_area_constructions = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_UNCOVERED_AREA_CONSTRUCTIONS));
            this.censusModel.si_dangerous_classrooms_by_department = AppUtil.getValue(jsonObject.getString(Constants.KEY_DANGEROUS_CLASSROOMS_BY_DEPARTMENT));
            this.censusModel.si_has_reading_hour_sessions = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_READING_HOUR_SESSIONS));
            this.censusModel.si_boundary_wall_height_outside = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_BOUNDARY_WALL_HEIGHT_OUTSIDE));
            this.censusModel.si_security_types = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_SECURITY_TYPES));
            this.censusModel.si_has_meter_installed = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_METER_INSTALLED));
            this.censusModel.si_functional_classrooms_no_electricity_wiring = AppUtil.getValue(jsonObject.getString(Constants.KEY_CLASSROOMS_NO_ELECTRICITY_WIRING));
            this.censusModel.si_internet_connection = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_INTERNET_CONNECTION));
            this.censusModel.si_internet_connection_bandwith = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_INTERNET_CONNECTION_BANDWIDTH));
            this.censusModel.si_is_mobile_coverage_area = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_AREA));
            this.censusModel.si_mobile_coverage_provider = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_PROVIDER));
            this.censusModel.si_mobile_coverage_type = AppUtil.getYesNoValue(jsonObject.getString(Constants.KEY_MOBILE_COVERAGE_TYPE));
        } catch (Exception e) {
            Log.d("Exception", "" + e);
        }
    }

    /**
     * Runs on the main thread from populateCensusFields. The canteen answer is normalised with
     * AppUtil.getYesNoValue before the compare, and its text is written in both branches so the
     * answer always shows.
     */
    private void populateCanteenSection() {
        if (AppUtil.getYesNoValue(censusModel.canteen_available).equalsIgnoreCase("Yes")) {
            canteenProductsLayout.setVisibility(View.VISIBLE);
            et_yes_no_canteen.setText(AppUtil.getYesNoValue(censusModel.canteen_available));
            if (AppUtil.getYesNoValue(censusModel.has_soft_drinks).equalsIgnoreCase("Yes")) {
                cb_soft_drinks.setChecked(true);
            } else cb_soft_drinks.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_juices).equalsIgnoreCase("Yes")) {
                cb_juices.setChecked(true);
            } else cb_juices.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_packet_chips).equalsIgnoreCase("Yes")) {
                cb_packet_chips.setChecked(true);
            } else cb_packet_chips.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_biscuits).equalsIgnoreCase("Yes")) {
                cb_biscuits.setChecked(true);
            } else cb_biscuits.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_candies).equalsIgnoreCase("Yes")) {
                cb_candies.setChecked(true);
            } else cb_candies.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_samosa).equalsIgnoreCase("Yes")) {
                cb_samosa.setChecked(true);
            } else cb_samosa.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_naan_tikki).equalsIgnoreCase("Yes")) {
                cb_naan_tikki.setChecked(true);
            } else cb_naan_tikki.setChecked(false);
            // The other-products box also controls the free-text row: a Yes shows the row and
            // fills in the name, and anything else hides the row.
            if (AppUtil.getYesNoValue(censusModel.has_other_products).equalsIgnoreCase("Yes")) {
                cb_other_products.setChecked(true);
                otherCanteenProductsLayout.setVisibility(View.VISIBLE);
                et_other_products.setText(AppUtil.getValue(censusModel.other_products_name));
            } else {
                cb_other_products.setChecked(false);
                otherCanteenProductsLayout.setVisibility(View.GONE);
            }
        } else {
            // On this branch the product boxes are left as they are; only their container is
            // hidden.
            et_yes_no_canteen.setText(AppUtil.getYesNoValue(censusModel.canteen_available));
            canteenProductsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The gate compares AppUtil.getValue of the stored answer with Yes, without getYesNoValue, so
     * this section opens only when the model already holds the text Yes.
     */
    private void populateComputerLabSection() {
        et_yes_no_computer_lab.setText(AppUtil.getValue(censusModel.yes_no_computer_lab));
        if (AppUtil.getValue(censusModel.yes_no_computer_lab).equalsIgnoreCase("Yes")) {
            ll_is_computer_lab_functioning_properly.setVisibility(View.VISIBLE);
            computerLabYesInfoLayout.setVisibility(View.VISIBLE);
            computerModelsLayout.setVisibility(View.VISIBLE);
            // Everything written inside this branch belongs to the lab: the functioning answer,
            // the model boxes and the three counts.
            et_yes_no_si_is_computer_lab_functioning_properly.setText(AppUtil.getYesNoValue(censusModel.si_is_computer_lab_functioning_properly));
            if (AppUtil.getYesNoValue(censusModel.has_older_generations).equalsIgnoreCase("Yes")) {
                cb_older_gen.setChecked(true);
            }
            else
                cb_older_gen.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_core_i3).equalsIgnoreCase("Yes")) {
                cb_core_i3.setChecked(true);
            }
            else
                cb_core_i3.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_core_i5).equalsIgnoreCase("Yes")) {
                cb_core_i5.setChecked(true);
            }
            else
                cb_core_i5.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_core_i7).equalsIgnoreCase("Yes")) {
                cb_core_i7.setChecked(true);
            }
            else
                cb_core_i7.setChecked(false);
            if (AppUtil.getYesNoValue(censusModel.has_other_models).equalsIgnoreCase("Yes")) {
                cb_other_models.setChecked(true);
                otherComputerModelsLayout.setVisibility(View.VISIBLE);
                et_other_computer_models.setText(AppUtil.getValue(censusModel.other_models));
            }
            else {
                cb_other_models.setChecked(false);
                otherComputerModelsLayout.setVisibility(View.GONE);
            }
            et_functional_computers.setText(AppUtil.getValue(censusModel.functionalComputersCount));
            et_total_computers.setText(AppUtil.getValue(censusModel.totalComputers));
            et_students_in_computer_class.setText(AppUtil.getValue(censusModel.studentsInCompClass));
        }
        else {
            ll_is_computer_lab_functioning_properly.setVisibility(View.GONE);
            computerLabYesInfoLayout.setVisibility(View.GONE);
            computerModelsLayout.setVisibility(View.GONE);
        }
        // Writes the internet answer, or an empty string when it is blank, so a previous value
        // never stays in the field.
        if (!AppUtil.getValue(censusModel.yes_no_internet).isEmpty())
            et_yes_no_internet.setText(AppUtil.getValue(censusModel.yes_no_internet));
        else
            et_yes_no_internet.setText("");
        // applyThirdCheckGroup leaves its three boxes untouched when the connection value is null
        // or empty.
        applyThirdCheckGroup(censusModel.si_internet_connection);
        // Bandwidth, provider and type use AppUtil.getYesNoValueAndNonNull, while coverage uses
        // getYesNoValue. These fields are written whatever the lab answer is.
        internetBandwidthEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_internet_connection_bandwith));
        mobileCoverageEditText.setText(AppUtil.getYesNoValue(censusModel.si_is_mobile_coverage_area));
        mobileCoverageProviderEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_mobile_coverage_provider));
        mobileCoverageTypeEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_mobile_coverage_type));
        et_yes_no_printer.setText(AppUtil.getYesNoValue(censusModel.has_printer));
        et_yes_no_multimedia.setText(AppUtil.getYesNoValue(censusModel.has_multimedia));
        et_yes_no_smart_board.setText(AppUtil.getYesNoValue(censusModel.has_smart_board));
        ictEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_ict));
        // The ICT names are matched against the second group's eleven labels by substring; a null
        // or empty value leaves those boxes untouched.
        applySecondCheckGroup(censusModel.si_ict_names);
        digitalResourceEditText.setText(AppUtil.getValue(censusModel.si_has_digital_resource_online_teaching));
        et_no_of_functional_tablets.setText(AppUtil.getValue(censusModel.functional_tablets));

    }

    /**
     * Works through five separate gates: the ECE room, the ECE kit, the nominated teacher, the
     * trained teachers and the caregiver. The room gate nests a second one on the ECE-only answer.
     * Every gate compares the AppUtil.getYesNoValue or AppUtil.getValue form of its answer with a
     * literal.
     */
    private void populateEceSection(){
        et_yes_no_ece_room.setText(AppUtil.getValue(censusModel.yes_no_ece_room));
        if (AppUtil.getValue(censusModel.yes_no_ece_room).equalsIgnoreCase("Yes")) {
            eceRoomYearlayout.setVisibility(View.VISIBLE);
            eceRoomSourceLayout.setVisibility(View.VISIBLE);
            eceRoomECEOnlyLayout.setVisibility(View.VISIBLE);
            et_ece_room_year.setText(AppUtil.getValue(censusModel.ece_room_year));
            et_ece_room_established_by.setText(AppUtil.getValue(censusModel.ece_room_source));
            et_yes_no_ece_only.setText(AppUtil.getYesNoValue(censusModel.has_ece_students_only));
            // Other classes are listed only when the room is not ECE-only, meaning the answer maps
            // to No. An empty answer hides them just as Yes does.
            if (AppUtil.getYesNoValue(censusModel.has_ece_students_only).equalsIgnoreCase("No")) {
                eceOtherClassesLayout.setVisibility(View.VISIBLE);
                if (AppUtil.getYesNoValue(censusModel.has_katchi_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_katchi.setChecked(true);
                else
                    cb_katchi.setChecked(false);

                if (AppUtil.getYesNoValue(censusModel.has_one_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_one.setChecked(true);
                else
                    cb_one.setChecked(false);

                if (AppUtil.getYesNoValue(censusModel.has_two_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_two.setChecked(true);
                else
                    cb_two.setChecked(false);


                if (AppUtil.getYesNoValue(censusModel.has_three_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_three.setChecked(true);
                else
                    cb_three.setChecked(false);

                if (AppUtil.getYesNoValue(censusModel.has_four_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_four.setChecked(true);
                else
                    cb_four.setChecked(false);


                if (AppUtil.getYesNoValue(censusModel.has_five_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_five.setChecked(true);
                else
                    cb_five.setChecked(false);
                if (AppUtil.getYesNoValue(censusModel.has_six_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_six.setChecked(true);
                else
                    cb_six.setChecked(false);
                if (AppUtil.getYesNoValue(censusModel.has_seven_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_seven.setChecked(true);
                else
                    cb_seven.setChecked(false);
                if (AppUtil.getYesNoValue(censusModel.has_eight_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_eight.setChecked(true);
                else
                    cb_eight.setChecked(false);
                if (AppUtil.getYesNoValue(censusModel.has_nine_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_nine.setChecked(true);
                else
                    cb_nine.setChecked(false);
                if (AppUtil.getYesNoValue(censusModel.has_ten_in_ece_room).equalsIgnoreCase("Yes"))
                    cb_ten.setChecked(true);
                else
                    cb_ten.setChecked(false);

            }
            else{
                eceOtherClassesLayout.setVisibility(View.GONE);
            }
        }
        else{
            eceRoomYearlayout.setVisibility(View.GONE);
            eceRoomSourceLayout.setVisibility(View.GONE);
            eceRoomECEOnlyLayout.setVisibility(View.GONE);
        }

        // The kit answer is written first, because the second kit check below reads this field's
        // text.
        et_yes_no_ece_equipment.setText(AppUtil.getYesNoValue(censusModel.yes_no_ece_equipment));
        if (AppUtil.getYesNoValue(censusModel.yes_no_ece_equipment).equalsIgnoreCase("Yes")) {
            eceKitSourceLayout.setVisibility(View.VISIBLE);
            et_ece_kit_source.setText(AppUtil.getValue(censusModel.ece_kit_source));
        }
        else{
            eceKitSourceLayout.setVisibility(View.GONE);
        }
        // Reads the text written to et_yes_no_ece_equipment just above instead of the model, so it
        // must stay after that setText. Both checks use the same getYesNoValue result, so the
        // condition, replacement and portfolio rows show exactly when the kit source row does.
        if (et_yes_no_ece_equipment.getText().toString().equalsIgnoreCase("Yes")){
            eceRoomConditionLayout.setVisibility(View.VISIBLE);
            eceKitReplaceLayout.setVisibility(View.VISIBLE);
            eceTeacherPortfolioLayout.setVisibility(View.VISIBLE);
            // The room condition is passed to setText as stored, with no AppUtil wrapper, unlike
            // the two answers beside it.
            et_ece_class_room_condition.setText(censusModel.ece_room_condition);
            et_kit_replace_yes_no.setText(AppUtil.getYesNoValue(censusModel.ece_kit_replace_yes_no));
            et_teacher_Portfolio.setText(AppUtil.getYesNoValue(censusModel.ece_teacher_portfolio));
        }
        else{
            eceRoomConditionLayout.setVisibility(View.GONE);
            eceKitReplaceLayout.setVisibility(View.GONE);
            eceTeacherPortfolioLayout.setVisibility(View.GONE);
        }
        et_yes_no_ht_trained.setText(AppUtil.getYesNoValue(censusModel.has_ht_ece_training));

        et_yes_no_sc_trained.setText(AppUtil.getYesNoValue(censusModel.has_sc_member_training));

        et_yes_no_curriculum_guide.setText(AppUtil.getYesNoValue(censusModel.has_curriculum_guide));
        et_yes_no_curriculum_guide.setText(AppUtil.getYesNoValue(censusModel.has_curriculum_guide));

        // The nominated-teacher name is written only when the answer maps to Yes, and the row is
        // hidden otherwise.
        et_yes_no_nominated_teacher.setText(AppUtil.getYesNoValue(censusModel.has_nominated_ece_teacher));
        if (AppUtil.getYesNoValue(censusModel.has_nominated_ece_teacher).equalsIgnoreCase("Yes")){
            eceNominatedTeacherLayout.setVisibility(View.VISIBLE);
            et_ece_nominated_teacher_name.setText(AppUtil.getValue(censusModel.ece_teacher_name));
        }
        else{
            eceNominatedTeacherLayout.setVisibility(View.GONE);
        }
        et_yes_no_ece_teachers.setText(AppUtil.getYesNoValue(censusModel.yes_no_ece_trained_teachers));
        if (AppUtil.getYesNoValue(censusModel.yes_no_ece_trained_teachers).equalsIgnoreCase("Yes")){
            eceTrainingYearLayout.setVisibility(View.VISIBLE);
            et_ece_training_year.setText(AppUtil.getValue(censusModel.ece_training_year));
        }
        else{
            eceTrainingYearLayout.setVisibility(View.GONE);
        }
        // The caregiver text shows the stored form through AppUtil.getValue, while the gate
        // compares its getYesNoValue form.
        et_yes_no_ece_caregiver.setText(AppUtil.getValue(censusModel.yes_no_caregiver));
        if (AppUtil.getYesNoValue(censusModel.yes_no_caregiver).equalsIgnoreCase("Yes")){
            careGiverTrainingLayout.setVisibility(View.VISIBLE);
            et_yes_no_trained_care_giver.setText(AppUtil.getYesNoValue(censusModel.has_care_giver_training));
        }
        else{
            careGiverTrainingLayout.setVisibility(View.GONE);
        }
        // The furniture, painting and wall-poster answers are written with no gate. The
        // wall-poster answer goes to et_yes_no_wall_posters.
        et_yes_no_age_appropriate_furniture.setText(AppUtil.getYesNoValue(censusModel.has_age_appropriate_furniture));
        et_yes_no_ece_painted.setText(AppUtil.getYesNoValue(censusModel.has_ece_room_painted));
        et_yes_no_wall_posters.setText(AppUtil.getYesNoValue(censusModel.has_ece_room_wallposters));
    }


    /**
     * Writes the seven furniture counts with no gate. The chair, table and cabinet counts feed the
     * teacher fields, and the seat counts feed the student fields.
     */
    private void populateFurniture() {
        et_no_of_teacher_chairs.setText(AppUtil.getValue(censusModel.no_of_chairs));
        et_no_of_teacher_tables.setText(AppUtil.getValue(censusModel.no_of_tables));
        et_no_of_teacher_personal_cabinets.setText(AppUtil.getValue(censusModel.no_of_personal_cabinets));
        et_no_of_student_chairs.setText(AppUtil.getValue(censusModel.no_of_student_chairs));
        et_no_of_three_seaters.setText(AppUtil.getValue(censusModel.no_of_three_seaters));
        et_no_of_two_seaters.setText(AppUtil.getValue(censusModel.no_of_two_seaters));
        et_no_of_four_seaters.setText(AppUtil.getValue(censusModel.no_of_four_seaters));
    }

    /**
     * The food boxes are set both ways from AppUtil.getYesNoValue, so unlike the canteen boxes
     * they are refreshed on every pass. The tail fills the safety and incident answers and the
     * aid, reason and victim check groups.
     */
    private void populateFacilitiesAndFood() {
        et_no_of_trees_on_ground.setText(AppUtil.getValue(censusModel.no_of_trees));
        et_no_of_trees_this_year.setText(AppUtil.getValue(censusModel.no_of_trees_this_year));
        et_yes_no_plantation_register.setText(AppUtil.getYesNoValue(censusModel.has_tree_register));
        et_yes_no_debating_society.setText(AppUtil.getYesNoValue(censusModel.has_debating_society));
        et_yes_no_science_club.setText(AppUtil.getYesNoValue(censusModel.has_science_club));
        et_yes_no_school_magazine.setText(AppUtil.getYesNoValue(censusModel.has_magazine));
        et_yes_no_hostel_facility.setText(AppUtil.getYesNoValue(censusModel.has_hostel));

        if (AppUtil.getYesNoValue(censusModel.has_dates).equalsIgnoreCase("Yes")) {
            cb_dates.setChecked(true);
        } else {
            cb_dates.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_maize).equalsIgnoreCase("Yes")) {
            cb_maize.setChecked(true);
        } else {
            cb_maize.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_milk).equalsIgnoreCase("Yes")) {
            cb_milk.setChecked(true);
        } else {
            cb_milk.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_eggs).equalsIgnoreCase("Yes")) {
            cb_eggs.setChecked(true);
        } else {
            cb_eggs.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_chickpea).equalsIgnoreCase("Yes")) {
            cb_chickpea.setChecked(true);
        } else {
            cb_chickpea.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_chicken).equalsIgnoreCase("Yes")) {
            cb_chicken.setChecked(true);
        } else {
            cb_chicken.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_wheat).equalsIgnoreCase("Yes")) {
            cb_wheat.setChecked(true);
        } else {
            cb_wheat.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_fruit).equalsIgnoreCase("Yes")) {
            cb_fruit.setChecked(true);
        } else {
            cb_fruit.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_rice).equalsIgnoreCase("Yes")) {
            cb_rice.setChecked(true);
        } else {
            cb_rice.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_other_food).equalsIgnoreCase("Yes")) {
            cb_other_food.setChecked(true);
        } else {
            cb_other_food.setChecked(false);
        }

        // Both loaders have already passed the aid names through AppUtil.getYesNoValue. An empty
        // value unchecks all ten aid boxes.
        applyDisabilityAids(censusModel.si_teaching_learning_aid_names);
        dayCareEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_day_care));
        corporalPunishmentIncidentEditText.setText(AppUtil.getYesNoValue(censusModel.si_any_corporal_punishment_incident));
        corporalPunishmentReportedEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_corporal_punishment_incident_reported));
        corporalPunishmentNumbersEditText.setText(AppUtil.getValue(censusModel.si_corporal_punishment_incident_numbers));
        // The punishment reasons go to the first group. A null or empty value leaves those seven
        // boxes as they were.
        applyFirstCheckGroup(censusModel.si_corporal_punishment_incident_reasons);
        terroristAttackEditText.setText(AppUtil.getYesNoValue(censusModel.si_any_terrorist_attack));
        terroristAttackNumbersEditText.setText(AppUtil.getValue(censusModel.si_terrorist_attack_numbers));
        applyFifthCheckGroup(censusModel.si_terrorist_attack_victim);
        terroristAttackReportedPoliceEditText.setText(AppUtil.getYesNoValue(censusModel.si_terrorist_attack_reported_police));
    }

    /**
     * When the recent-construction answer maps to Yes, the six item boxes and the year are filled.
     * Otherwise only the answer text is written and both layouts are hidden.
     */
    private void populateRecentConstruction() {
        if (AppUtil.getYesNoValue(censusModel.has_recent_construction).equalsIgnoreCase("Yes")) {
            recentConstructionLayout.setVisibility(View.VISIBLE);
            yearOfRecentConstructionLayout.setVisibility(View.VISIBLE);
            et_yes_no_recent_construction.setText(AppUtil.getYesNoValue(censusModel.has_recent_construction));

            if (AppUtil.getYesNoValue(censusModel.is_classroom_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_class_rooms.setChecked(true);
            } else {
                cb_class_rooms.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_toilets_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_toilets.setChecked(true);
            } else {
                cb_toilets.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_boundarywalls_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_boundary_walls.setChecked(true);
            } else {
                cb_boundary_walls.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_labs_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_labs.setChecked(true);
            } else {
                cb_labs.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_library_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_library.setChecked(true);
            } else {
                cb_library.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_examhall_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_exam_hall.setChecked(true);
            } else {
                cb_exam_hall.setChecked(false);
            }

            et_year_of_recent_construction.setText(AppUtil.getValue(censusModel.recent_construction_year));
        } else {
            et_yes_no_recent_construction.setText(AppUtil.getYesNoValue(censusModel.has_recent_construction));
            recentConstructionLayout.setVisibility(View.GONE);
            yearOfRecentConstructionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every section on the main thread, and is called only from the task's post-execute step
     * after the isAdded check. It needs the ButterKnife fields, the views found by bindCheckBoxes
     * and bindEditFields, and string resources. Sections are independent except where a later
     * check reads text written earlier.
     */
    private void populateCensusFields() {
        // The established-place answer is shown through AppUtil.getValue, and the upgradation
        // answer through AppUtil.getYesNoValue.
        et_established_place.setText(AppUtil.getValue(censusModel.yes_no_place));
        et_upgradation_palce.setText(AppUtil.getYesNoValue(censusModel.atSamePlaceAfterUpgradation));

        // Shows the first string resource when the stored building answer equals it, ignoring
        // case, and the second for every other value, empty or null included.
        et_yes_no_building.setText(AppUtil.getValue(censusModel.yes_no_building).equalsIgnoreCase(getString(2131953848)) ?
                getString(2131953848) : getString(2131951719));

        // The particulars gate compares with the literal Yes, not with the resource used just
        // above.
        if (AppUtil.getValue(censusModel.yes_no_building).equalsIgnoreCase("Yes")) {
            et_building_property_whom.setText(AppUtil.getValue(censusModel.propertyOwner));
            et_construction_type.setText(AppUtil.getValue(censusModel.construction_type));
            et_building_condition.setText(AppUtil.getValue(censusModel.buildingCondition));
            et_constructed_area.setText(AppUtil.getValue(censusModel.constructedArea));

            // The waqf source is shown only when the owner equals a particular string resource,
            // ignoring case. Any other owner hides that row.
            if (AppUtil.getValue(censusModel.propertyOwner).equalsIgnoreCase(getResources().getString(2131953826))) {
                et_building_waqf_by.setText(AppUtil.getValue(censusModel.waqfSource));
                buildingWaqfSourceLayout.setVisibility(View.VISIBLE);
            } else
                buildingWaqfSourceLayout.setVisibility(View.GONE);

            buildingParticularsLayout.setVisibility(View.VISIBLE);
        } else {
            buildingParticularsLayout.setVisibility(View.GONE);
            buildingWaqfSourceLayout.setVisibility(View.GONE);
        }

        // The areas are written outside the building gate, so they always show the model values.
        et_total_area_kanal.setText(AppUtil.getValue(censusModel.totalAreaKanal));
        et_total_area_marla.setText(AppUtil.getValue(censusModel.totalAreaMarla));
        et_uncovered_area_kanal.setText(AppUtil.getValue(censusModel.uncoveredAreaKanal));
        et_uncovered_area_marla.setText(AppUtil.getValue(censusModel.uncoveredAreaMarla));

        // The uncovered constructions go to the sixth group, and the adopting organisation is
        // shown through AppUtil.getValue.
        et_uncovered_area_sqft.setText(AppUtil.getValue(censusModel.si_uncovered_area_sqft));
        applySixthCheckGroup(censusModel.si_uncovered_area_constructions);
        et_adopted_organization_name.setText(AppUtil.getValue(censusModel.si_adopted_organization_name));

        et_functional_classroom.setText(AppUtil.getValue(censusModel.funcationalClassRooms));
        et_total_nonclassrooms.setText(AppUtil.getValue(censusModel.totalNonClassRooms));
        et_dangerous_classrooms.setText(AppUtil.getValue(censusModel.dangerousClassRooms));
        et_dangerous_non_classrooms.setText(AppUtil.getValue(censusModel.nonDangerousClassRooms));
        et_dangerous_classrooms_by_department.setText(AppUtil.getValue(censusModel.si_dangerous_classrooms_by_department));

        et_under_construction_classrooms.setText(AppUtil.getValue(censusModel.underConstructClassRooms));
        // The class and section counts come from whichever loader ran: DbHelper counts on the
        // populateModel path, or stored JSON values.
        et_total_classes_with_students.setText(AppUtil.getValue(censusModel.totalClassesWithStudents));

        et_total_sections.setText(AppUtil.getValue(censusModel.total_sections));
        et_sections_openair.setText(AppUtil.getValue(censusModel.openAirSections));

        // A drinking-water answer of Yes shows the source and quality rows. Any other value hides
        // both and leaves their text as it was.
        et_yes_no_drinking_water.setText(AppUtil.getValue(censusModel.yes_no_drinking_water));
        if (AppUtil.getValue(censusModel.yes_no_drinking_water).equalsIgnoreCase("Yes")) {
            drinkingWaterSourceLayout.setVisibility(View.VISIBLE);
            drinkingWaterQualityLayout.setVisibility(View.VISIBLE);
            et_source_drinking_water.setText(AppUtil.getYesNoValue(censusModel.waterSource));
            if (AppUtil.getYesNoValue(censusModel.waterQuality).equalsIgnoreCase("Yes")) {
                et_drinking_water_quality.setText(getResources().getString(2131953409));
            } else {
                et_drinking_water_quality.setText(getResources().getString(2131952063));
            }
        } else {
            drinkingWaterQualityLayout.setVisibility(View.GONE);
            drinkingWaterSourceLayout.setVisibility(View.GONE);
        }

        // Yes sets the source label and the source, and No sets the reason label and the reason.
        // Any other value, including empty, hides only the input field and leaves the label text
        // unchanged.
        et_yes_no_electricity.setText(AppUtil.getValue(censusModel.yes_no_electricity));
        if (AppUtil.getValue(censusModel.yes_no_electricity).equalsIgnoreCase("Yes")) {
            electricitySourceReasonLabelView.setText(getString(2131951765));
            et_source_reason_electricity.setText(AppUtil.getValue(censusModel.electricityYesSource));
        } else if (AppUtil.getValue(censusModel.yes_no_electricity).equalsIgnoreCase("No")) {
            electricitySourceReasonLabelView.setText(getString(2131951749));
            et_source_reason_electricity.setText(AppUtil.getValue(censusModel.electricityNoReason));
        } else
            et_source_reason_electricity.setVisibility(View.GONE);

        // Both values are written whatever the electricity answer is.
        et_has_meter_installed.setText(AppUtil.getYesNoValue(censusModel.si_has_meter_installed));
        et_classrooms_no_electricity_wiring.setText(AppUtil.getValue(censusModel.si_functional_classrooms_no_electricity_wiring));

        // A toilet answer of Yes opens both the detail and the female-toilet layouts and fills all
        // six values. Any other value hides both.
        et_yes_no_toilet.setText(AppUtil.getValue(censusModel.yes_no_toilet));
        if (AppUtil.getValue(censusModel.yes_no_toilet).equalsIgnoreCase("Yes")) {
            toiletDetailsLayout.setVisibility(View.VISIBLE);
            llFemaleToilets.setVisibility(View.VISIBLE);

            et_total_toilets.setText(AppUtil.getValue(censusModel.total_toilets));
            et_usable_toilets.setText(AppUtil.getValue(censusModel.usable_toilets));
            et_need_repairing_toilets.setText(AppUtil.getValue(censusModel.need_reparing_toilets));
            et_for_teachers_toilets.setText(AppUtil.getValue(censusModel.toiletsForTeachers));
            et_female_toilets.setText(AppUtil.getValue(censusModel.toiletsForFemale));
            et_yes_no_female_toilet.setText(AppUtil.getYesNoValue(censusModel.toiletsForFemaleYesNo));
        } else {
            toiletDetailsLayout.setVisibility(View.GONE);
            llFemaleToilets.setVisibility(View.GONE);
        }

        // A boundary-wall answer of Yes opens the state, height and outside-height layouts and
        // fills them; any other value hides all three.
        et_yes_no_boundarywall.setText(AppUtil.getValue(censusModel.yes_no_boundary_wall));
        if (AppUtil.getValue(censusModel.yes_no_boundary_wall).equalsIgnoreCase("Yes")) {
            boundaryWallStateLayout.setVisibility(View.VISIBLE);
            boundaryWallHeightLayout.setVisibility(View.VISIBLE);
            si_boundary_wall_height_outsideLayout.setVisibility(View.VISIBLE);
            et_state_boundary_wall.setText(AppUtil.getValue(censusModel.bWallState));
            et_height_boundary_wall.setText(AppUtil.getValue(censusModel.boundary_wall_height));
            et_boundary_wall_height_outside.setText(AppUtil.getValue(censusModel.si_boundary_wall_height_outside));
        } else {
            boundaryWallStateLayout.setVisibility(View.GONE);
            boundaryWallHeightLayout.setVisibility(View.GONE);
            si_boundary_wall_height_outsideLayout.setVisibility(View.GONE);
        }

        // The main gate and sewerage answers are shown as stored, while the ramp and safety
        // answers go through AppUtil.getYesNoValue.
        et_yes_no_mainGate.setText(AppUtil.getValue(censusModel.yes_no_main_gate));
        et_is_ramp.setText(AppUtil.getYesNoValue(censusModel.si_is_ramp));
        et_first_aid_kit.setText(AppUtil.getYesNoValue(censusModel.first_aid_kit_available));
        et_emergency_exit.setText(AppUtil.getYesNoValue(censusModel.emergency_exit_available));
        et_fire_exitinghuisher.setText(AppUtil.getYesNoValue(censusModel.fire_extinguisher_available));
        et_yes_no_sewerage.setText(AppUtil.getValue(censusModel.yes_no_sewerage));

        // The security arrangement text is shown as stored; its types go to the fourth check group
        // by substring match.
        et_security_arrangments.setText(AppUtil.getValue(censusModel.securityArrangement));
        applyFourthCheckGroup(censusModel.si_security_types);

        // A playground answer of Yes shows the area row and fills it; any other value hides the
        // row.
        et_yes_no_playing_ground.setText(AppUtil.getValue(censusModel.yes_no_playground));
        if (AppUtil.getValue(censusModel.yes_no_playground).equalsIgnoreCase("Yes")) {
            playGroundAreaLayout.setVisibility(View.VISIBLE);
            et_playground_area.setText(AppUtil.getValue(censusModel.playGroundArea));
        } else
            playGroundAreaLayout.setVisibility(View.GONE);

        // These three helpers run in the middle of the pass. They touch only their own views, so
        // their position does not affect the fields around them.
        populateRecentConstruction();

        populateCanteenSection();

        populateFurniture();

        //SPORTS EQUIPMENT
        if (AppUtil.getValue(censusModel.yes_no_cricket).equalsIgnoreCase("Yes")) {
            cb_cricket.setChecked(true);
            // The equipment text is the stored answer as is; on the JSON path it was already
            // mapped to Yes, No or empty.
            et_yes_no_cricket_equipment.setText(AppUtil.getValue(censusModel.yes_no_cricket_equipment));
            ll_cricket_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_cricket.setChecked(false);
            ll_cricket_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_football).equalsIgnoreCase("Yes")) {
            cb_football.setChecked(true);
            et_yes_no_football_equipment.setText(AppUtil.getValue(censusModel.yes_no_footbal_equipment));
            ll_football_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_football.setChecked(false);
            ll_football_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_hockey).equalsIgnoreCase("Yes")) {
            cb_hockey.setChecked(true);

            et_yes_no_hockey_equipment.setText(AppUtil.getValue(censusModel.yes_no_hockey_equipment));
            ll_hockey_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_hockey.setChecked(false);
            ll_hockey_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_badminton).equalsIgnoreCase("Yes")) {
            cb_badminton.setChecked(true);

            et_yes_no_badminton_equipment.setText(AppUtil.getValue(censusModel.yes_no_badminton_equipment));
            ll_badminton_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_badminton.setChecked(false);
            ll_badminton_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_volleyball).equalsIgnoreCase("Yes")) {
            cb_volley.setChecked(true);

            et_yes_no_volleyball_equipment.setText(AppUtil.getValue(censusModel.yes_no_volleyball_equipment));
            ll_volleyball_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_volley.setChecked(false);
            ll_volleyball_equipment.setVisibility(View.GONE);
        }

        // The table-tennis answer drives the tennis equipment field and row.
        if (AppUtil.getValue(censusModel.yes_no_tabletenis).equalsIgnoreCase("Yes")) {
            cb_table_tennis.setChecked(true);

            et_yes_no_tennis_equipment.setText(AppUtil.getValue(censusModel.yes_no_tennis_equipment));
            ll_tennis_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_table_tennis.setChecked(false);
            ll_tennis_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_handball).equalsIgnoreCase("Yes")) {
            cb_handball.setChecked(true);
            et_yes_no_handball_equipment.setText(AppUtil.getValue(censusModel.yes_no_handball_equipment));
            ll_handball_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_handball.setChecked(false);
            ll_handball_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_throwball).equalsIgnoreCase("Yes")) {
            cb_throwball.setChecked(true);

            et_yes_no_throwball_equipment.setText(AppUtil.getValue(censusModel.yes_no_throwball_equipment));
            ll_throwball_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_throwball.setChecked(false);
            ll_throwball_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_netball).equalsIgnoreCase("Yes")) {
            cb_netball.setChecked(true);
            et_yes_no_netball_equipment.setText(AppUtil.getValue(censusModel.yes_no_netball_equipment));
            ll_netball_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_netball.setChecked(false);
            ll_netball_equipment.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(censusModel.yes_no_basketball).equalsIgnoreCase("Yes")) {
            cb_basketball.setChecked(true);
            et_yes_no_basketball_equipment.setText(AppUtil.getValue(censusModel.yes_no_basketball_equipment));
            ll_basketball_equipment.setVisibility(View.VISIBLE);
        } else {
            cb_basketball.setChecked(false);
            ll_basketball_equipment.setVisibility(View.GONE);
        }

        // Sets the box only on Yes. No branch clears it, so for other answers it keeps its earlier
        // state.
        if (AppUtil.getValue(censusModel.yes_no_other_playing_facilities).equalsIgnoreCase("Yes")) {
            cb_other.setChecked(true);
        }

        //NUMBER OF TEACHERS WITH FURNITURES
        et_teachers_with_furniture.setText(AppUtil.getValue(censusModel.teacherWithFurnitures));
        et_students_with_furniture.setText(AppUtil.getValue(censusModel.studentsWithFurnitures));

        //LIBRARY
        et_yes_no_library.setText(AppUtil.getValue(censusModel.yes_no_library));
        // The library state and all seventeen book counts are written only on this branch.
        if (AppUtil.getValue(censusModel.yes_no_library).equalsIgnoreCase("Yes")) {
            libraryYesInfoLayout.setVisibility(View.VISIBLE);
            et_library_state.setText(AppUtil.getValue(censusModel.libraryState));
            et_total_books_count.setText(AppUtil.getValue(censusModel.totalBooksCount));
            et_urdu_books_count.setText(AppUtil.getValue(censusModel.urduBooksCount));
            et_english_books_count.setText(AppUtil.getValue(censusModel.englishBooksCount));
            et_science_books_count.setText(AppUtil.getValue(censusModel.scienceBooksCount));
            et_other_books_count.setText(AppUtil.getValue(censusModel.othersBooksCount));
            et_religious_books_count.setText(AppUtil.getValue(censusModel.religiousBooksInLibrary));
            et_technology_books_count.setText(AppUtil.getValue(censusModel.technologyBooksInLibrary));
            et_environment_books_count.setText(AppUtil.getValue(censusModel.environmentBooksInLibrary));
            et_atlas_books_count.setText(AppUtil.getValue(censusModel.atlasBooksInLibrary));
            et_history_books_count.setText(AppUtil.getValue(censusModel.historyBooksInLibrary));
            et_arts_books_count.setText(AppUtil.getValue(censusModel.artsBooksInLibrary));
            et_urdu_dictionary_books_count.setText(AppUtil.getValue(censusModel.urduDictionaryInLibrary));
            et_english_dictionary_books_count.setText(AppUtil.getValue(censusModel.englishDictionaryInLibrary));
            et_agriculture_books_count.setText(AppUtil.getValue(censusModel.agricultureBooksInLibrary));
            et_philosophy_books_count.setText(AppUtil.getValue(censusModel.philosophyBooksInLibrary));
            et_psychology_books_count.setText(AppUtil.getValue(censusModel.psychologyBooksInLibrary));
            et_mathematics_books_count.setText(AppUtil.getValue(censusModel.mathematicsBooksInLibrary));
        } else {
            libraryYesInfoLayout.setVisibility(View.GONE);
            //hide views of library
        }

        // The reading-hour answer is written outside the library gate, through AppUtil.getValue.
        et_reading_hour_sessions.setText(AppUtil.getValue(censusModel.si_has_reading_hour_sessions));

        //SCIENCE LAB
        et_yes_no_laboratory.setText(AppUtil.getValue(censusModel.yes_no_science_lab));
        // For any science-lab answer other than Yes, the whole science block is hidden without
        // clearing its children.
        if (!AppUtil.getValue(censusModel.yes_no_science_lab).equalsIgnoreCase("Yes")) {
            //hide views of science lab
            scienceLaboratoryInfoLayout.setVisibility(View.GONE);
        } else {
            scienceLaboratoryInfoLayout.setVisibility(View.VISIBLE);
            et_yes_no_si_is_science_lab_functioning_properly.setText(AppUtil.getValue(censusModel.si_is_science_lab_functioning_properly));
            et_yes_no_si_has_technical_lab.setText(AppUtil.getValue(censusModel.si_has_technical_lab));
            isPhysicLabYesNoView.setText(AppUtil.getValue(censusModel.yes_no_physics));
            isChemistryLabYesNoView.setText(AppUtil.getValue(censusModel.yes_no_chemistry));
            isBilogoyLabYesNoView.setText(AppUtil.getValue(censusModel.yes_no_biology));
            isEconomicsLabYesNoView.setText(AppUtil.getValue(censusModel.yes_no_home_economics));
            isCombinedLabYesNoView.setText(AppUtil.getValue(censusModel.yes_no_combined));
             // The technical-lab name shows only when that answer reads Yes, and only after the
             // lab rows have been filled.
             if(AppUtil.getValue(censusModel.si_has_technical_lab).equalsIgnoreCase("Yes")){
                 ll_yes_no_si_technical_lab_name.setVisibility(View.VISIBLE);
                 et_yes_no_si_technical_lab_name.setText(AppUtil.getValue(censusModel.si_technical_lab_name));
             }else{
                 ll_yes_no_si_technical_lab_name.setVisibility(View.GONE);
             }
            // Each apparatus view gets its text only when its lab reads Yes. Otherwise it becomes
            // INVISIBLE and keeps its space in the layout.
            if (AppUtil.getValue(censusModel.yes_no_physics).equalsIgnoreCase("Yes"))
                physicsLablApparatusView.setText(AppUtil.getValue(censusModel.physicsAppratus));
            else
                physicsLablApparatusView.setVisibility(View.INVISIBLE);

            if (AppUtil.getValue(censusModel.yes_no_chemistry).equalsIgnoreCase("Yes"))
                chemistryLablApparatusView.setText(AppUtil.getValue(censusModel.chemistryAppratus));
            else
                chemistryLablApparatusView.setVisibility(View.INVISIBLE);

            if (AppUtil.getValue(censusModel.yes_no_biology).equalsIgnoreCase("Yes")) {
                biologyLablApparatusView.setText(AppUtil.getValue(censusModel.biologyAppratus));
            } else
                biologyLablApparatusView.setVisibility(View.INVISIBLE);

            if (AppUtil.getValue(censusModel.yes_no_home_economics).equalsIgnoreCase("Yes")) {
                economicsLablApparatusView.setText(AppUtil.getValue(censusModel.homeEconomicsAppratus));
            } else
                economicsLablApparatusView.setVisibility(View.INVISIBLE);

            if (AppUtil.getValue(censusModel.yes_no_combined).equalsIgnoreCase("Yes")) {
                combinedLablApparatusView.setText(AppUtil.getValue(censusModel.combinedAppratus));
            } else
                combinedLablApparatusView.setVisibility(View.INVISIBLE);

        }

        // The computer-lab section runs after the science section, and the two share no views.
        populateComputerLabSection();

        // The fund amounts are shown as stored strings, without numeric formatting, unlike the NSB
        // balances below.
        et_current_ftf_amount.setText(AppUtil.getValue(censusModel.currentFtfAmount));
        et_total_added_ftf_amount.setText(AppUtil.getValue(censusModel.totalAddedFtfAmount));
        et_officially_added_sc_amount.setText(AppUtil.getValue(censusModel.totalGovtAddedScAmount));
        // The remaining amount shows nsbLastYearRemainingBalance from the account record or from
        // the JSON key.
        et_total_remaining_amount.setText(AppUtil.getValue(censusModel.nsbLastYearRemainingBalance));
        et_non_officially_added_sc_amount.setText(AppUtil.getValue(censusModel.totalNonGovtAddedScAmount));
        et_total_expended_ftf_amount.setText(AppUtil.getValue(censusModel.totalExpendedFtfAmount));

        // The council values are shown as stored. On the populateModel path the sexes and
        // categories were summed from SchoolInfo.
        et_total_meetings_school_council.setText(AppUtil.getValue(censusModel.councilMeetings));
        et_total_members_school_council.setText(AppUtil.getValue(censusModel.totalCouncilMembers));
        et_male_members_school_council.setText(AppUtil.getValue(censusModel.totalMaleMembers));
        et_female_members_school_council.setText(AppUtil.getValue(censusModel.totalFemaleMembers));
        et_parents_members_school_council.setText(AppUtil.getValue(censusModel.parentsMembers));
        et_teachers_members_school_council.setText(AppUtil.getValue(censusModel.teachersMembers));
        et_general_members_school_council.setText(AppUtil.getValue(censusModel.generalMembers));
        et_council_notification_date.setText(AppUtil.getValue(censusModel.councilNotificationDate));
        et_key_decisions.setText(AppUtil.getValue(censusModel.keyDecsionsInCouncilMeetings));

        // Each balance is printed as a whole number with %.0f after AppUtil.getDouble, which
        // rounds half up: "250.5" shows 251 and "1750.0" shows 1750. An empty stored value writes
        // an empty string, so no earlier number remains.
        if (!AppUtil.getValue(censusModel.nsbStartingCashBalance).isEmpty())
            et_nsb_staring_cash_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingCashBalance)));
        else
            et_nsb_staring_cash_balance.setText("");

        if (!AppUtil.getValue(censusModel.nsbStartingBankBalance).isEmpty())
            et_nsb_staring_bank_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingBankBalance)));
        else
            et_nsb_staring_bank_balance.setText("");

        if (!AppUtil.getValue(censusModel.nsbStartingTotalBalance).isEmpty())
            et_nsb_staring_total_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingTotalBalance)));
        else
            et_nsb_staring_total_balance.setText("");

        // The ECE and facilities sections run last; both only write views and read the model.
        populateEceSection();

        populateFacilitiesAndFood();
    }

    /**
     * A null or empty value leaves the seven boxes as they were. Otherwise each box is set both
     * ways by whether its string resource appears anywhere in the data. Because matching is by
     * substring, a label that occurs inside a longer selected label also checks its box.
     */
    private void applyFirstCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {
            firstGroupCheckBox1.setChecked(data.contains(getString(2131951767)));
            firstGroupCheckBox2.setChecked(data.contains(getString(2131951644)));
            firstGroupCheckBox3.setChecked(data.contains(getString(2131951738)));
            firstGroupCheckBox4.setChecked(data.contains(getString(2131951781)));
            firstGroupCheckBox5.setChecked(data.contains(getString(2131951737)));
            firstGroupCheckBox6.setChecked(data.contains(getString(2131951780)));
            firstGroupCheckBox7.setChecked(data.contains(getString(2131952139)));
            }}

    /**
     * Follows the same rule as applyFirstCheckGroup for the eleven ICT boxes: the boxes change
     * only for a non-empty value, and then each is set by a substring match.
     */
    private void applySecondCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {secondGroupCheckBox1.setChecked(data.contains(getString(2131951695)));
            secondGroupCheckBox2.setChecked(data.contains(getString(2131951744)));
            secondGroupCheckBox3.setChecked(data.contains(getString(2131951763)));
            secondGroupCheckBox4.setChecked(data.contains(getString(2131951640)));
            secondGroupCheckBox5.setChecked(data.contains(getString(2131951697)));
            secondGroupCheckBox6.setChecked(data.contains(getString(2131951740)));
            secondGroupCheckBox7.setChecked(data.contains(getString(2131951757)));
            secondGroupCheckBox8.setChecked(data.contains(getString(2131951639)));
            secondGroupCheckBox9.setChecked(data.contains(getString(2131951716)));
            secondGroupCheckBox10.setChecked(data.contains(getString(2131951684)));
            secondGroupCheckBox11.setChecked(data.contains(getString(2131952665)));
            }}

    /**
     * Follows the same rule for the three internet-connection boxes.
     */
    private void applyThirdCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {thirdGroupCheckBox1.setChecked(data.contains(getString(2131951645)));
            thirdGroupCheckBox2.setChecked(data.contains(getString(2131951677)));
            thirdGroupCheckBox3.setChecked(data.contains(getString(2131951712)));
            }}

    /**
     * Follows the same rule for the seven security-type boxes.
     */
    private void applyFourthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {fourthGroupCheckBox1.setChecked(data.contains(getString(2131951759)));
            fourthGroupCheckBox2.setChecked(data.contains(getString(2131951624)));
            fourthGroupCheckBox3.setChecked(data.contains(getString(2131951626)));
            fourthGroupCheckBox4.setChecked(data.contains(getString(2131952551)));
            fourthGroupCheckBox5.setChecked(data.contains(getString(2131952409)));
            fourthGroupCheckBox6.setChecked(data.contains(getString(2131951985)));
            fourthGroupCheckBox7.setChecked(data.contains(getString(2131951791)));
            }}

    /**
     * Follows the same rule for the three attack-victim boxes.
     */
    private void applyFifthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {fifthGroupCheckBox1.setChecked(data.contains(getString(2131953819)));
            fifthGroupCheckBox2.setChecked(data.contains(getString(2131953818)));
            fifthGroupCheckBox3.setChecked(data.contains(getString(2131953820)));
            }}

    /**
     * Follows the same rule for the three uncovered-construction boxes.
     */
    private void applySixthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {sixthGroupCheckBox1.setChecked(data.contains(getString(2131952131)));
            sixthGroupCheckBox2.setChecked(data.contains(getString(2131952129)));
            sixthGroupCheckBox3.setChecked(data.contains(getString(2131952130)));
        }}

    /**
     * Unlike the group helpers, this one checks only for null. An empty string therefore unchecks
     * all ten boxes, because no non-empty resource occurs in it.
     */
    void applyDisabilityAids(String data) {
        if (data != null) {
            cb_Hearing_amplifier.setChecked(data.contains(getString(2131951683)));
            cb_Spectacles.setChecked(data.contains(getString(2131951766)));
            cb_Perkin_machine.setChecked(data.contains(getString(2131951732)));
            cb_Tectile_material.setChecked(data.contains(getString(2131951783)));
            cb_Brail.setChecked(data.contains(getString(2131951625)));
            cb_Wheelchair.setChecked(data.contains(getString(2131951801)));
            cb_Clutches.setChecked(data.contains(getString(2131951637)));
            cb_Canes.setChecked(data.contains(getString(2131951628)));
            cb_aid_names_other.setChecked(data.contains(getString(2131951920)));
            cb_None.setChecked(data.contains(getString(2131951919)));

        }

    }

    /**
     * Inflates only on the first call, passing no parent, and returns the cached rootView
     * afterwards. ScalingUtil scales only the fresh tree, so scaling is never applied twice. The
     * status argument is read again on every call; a Bundle without the key yields null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(2131558503, null);
            ScalingUtil util = new ScalingUtil(getActivity());
            util.scaleRootView(rootView);
        }
         // The arguments can be absent. In that case cachedValue keeps its previous value, which
         // starts as an empty string.
         if(getArguments() != null) {
            cachedValue = getArguments().getString("KEY_CENSUS_STATUS");
        }
        return rootView;
    }

    /**
     * The order matters here. ButterKnife must bind before updateBalanceLabels writes the labels,
     * and bindCheckBoxes and bindEditFields must run before the task starts, because its
     * post-execute step writes the views they find. Each call starts a new task and reloads the
     * model.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds against the view passed in, which is the rootView returned by onCreateView. The
        // returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        updateBalanceLabels();
        if (rootView != null) {
            bindCheckBoxes();
            bindEditFields();
        }
        // Passes an empty Void array. The raw AsyncTask receives it as Object[], and
        // doInBackground casts it back.
        new StatusLoadTask().execute(new Void[0]);
    }

    /**
     * The inner task reads the status through this accessor and runs the steps through the three
     * below.
     */
    static String getCensusStatus(CensusFacilitiesFragment fragment) {
        return fragment.cachedValue;
    }

    /**
     * runDefaultStep loads the stored census JSON, and runPendingStep rebuilds the model from the
     * live records. Both run on the background thread and touch no views.
     */
    static void runDefaultStep(CensusFacilitiesFragment fragment) {
        fragment.loadCensusData();
    }

    static void runPendingStep(CensusFacilitiesFragment fragment) {
        fragment.populateModel();
    }

    /**
     * The only step that touches views, so it must be called on the main thread, from
     * onResultReady.
     */
    static void runPostLoadStep(CensusFacilitiesFragment fragment) {
        fragment.populateCensusFields();
    }

    // Loads the census data in the background, then refreshes the status details.
    private class StatusLoadTask extends AsyncTask {
        /**
         * Runs off the main thread. The cast works because execute was given a Void array.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return resolveStatus((Void[]) params);
        }

        /**
         * The decision table: district level with a status of Pending or Verified, in any case,
         * reads the stored census. District level with any other status, including null or empty,
         * rebuilds from the live records. Every other level reads the stored census. For example,
         * district level with status Draft runs populateModel.
         */
        protected String resolveStatus(Void... params) {
            if (AppPreferences.getString("selected_level", "").equalsIgnoreCase(Constants.LEVEL_DISTRICT)) {
                if (AppUtil.getValue(getCensusStatus(CensusFacilitiesFragment.this)).equalsIgnoreCase("Pending") || AppUtil.getValue(getCensusStatus(CensusFacilitiesFragment.this)).equalsIgnoreCase("Verified")) {
                    runDefaultStep(CensusFacilitiesFragment.this);

                } else {

                    runPendingStep(CensusFacilitiesFragment.this);

                }
            } else {

                runDefaultStep(CensusFacilitiesFragment.this);
            }
            // The result carries no data; the model was changed in place and is read by the
            // post-load step.
            return "";
        }

        /**
         * Runs on the main thread after doInBackground returns, and passes the empty result
         * through.
         */
        @Override
        protected void onPostExecute(Object result) {
            onResultReady((String) result);
        }

        protected void onResultReady(String result) {
            // Calls the base onPostExecute, which does nothing with the result here.
            super.onPostExecute(result);
            // The fragment may have been detached while the load ran. populateCensusFields reads
            // string resources, which requires an attached fragment, so the views are filled only
            // while it is added.
            if (!isAdded()) return;
            runPostLoadStep(CensusFacilitiesFragment.this);
        }
    }
}
