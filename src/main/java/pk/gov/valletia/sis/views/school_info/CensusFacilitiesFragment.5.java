package pk.gov.valletia.sis.views.school_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

// Holds the view bindings and the methods that fill the canteen, computer lab and early childhood
// education sections from the census model.
public class CensusFacilitiesFragment extends Fragment {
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
     * ButterKnife fills these fields only when the fragment's view is bound. Every populate method
     * dereferences them, so it must not run before binding.
     */
    @BindView(R.id.ll_canteen_products)
    RelativeLayout canteenProductsLayout;
    @BindView(R.id.careGiverTrainingLayout)
    RelativeLayout careGiverTrainingLayout;

    @BindView(R.id.cb_biscuits)
    CheckBox cb_biscuits;
    @BindView(R.id.cb_candies)
    CheckBox cb_candies;
    @BindView(R.id.cb_core_i3)
    CheckBox cb_core_i3;
    @BindView(R.id.cb_core_i5)
    CheckBox cb_core_i5;
    @BindView(R.id.cb_core_i7)
    CheckBox cb_core_i7;
    @BindView(R.id.cb_eight)
    CheckBox cb_eight;
    @BindView(R.id.cb_five)
    CheckBox cb_five;
    @BindView(R.id.cb_four)
    CheckBox cb_four;
    @BindView(R.id.cb_juices)
    CheckBox cb_juices;
    @BindView(R.id.cb_katchi)
    CheckBox cb_katchi;
    @BindView(R.id.cb_naan_tikki)
    CheckBox cb_naan_tikki;
    @BindView(R.id.cb_nine)
    CheckBox cb_nine;
    @BindView(R.id.cb_older_gen)
    CheckBox cb_older_gen;
    @BindView(R.id.cb_one)
    CheckBox cb_one;
    @BindView(R.id.cb_other_models)
    CheckBox cb_other_models;
    @BindView(R.id.cb_other_products)
    CheckBox cb_other_products;
    @BindView(R.id.cb_packet_chips)
    CheckBox cb_packet_chips;
    @BindView(R.id.cb_samosa)
    CheckBox cb_samosa;
    @BindView(R.id.cb_six)
    CheckBox cb_six;
    @BindView(R.id.cb_soft_drinks)
    CheckBox cb_soft_drinks;
    @BindView(R.id.cb_ten)
    CheckBox cb_ten;
    @BindView(R.id.cb_three)
    CheckBox cb_three;
    @BindView(R.id.cb_two)
    CheckBox cb_two;

    @BindView(R.id.computerLabYesInfoLayout)
    LinearLayout computerLabYesInfoLayout;
    @BindView(R.id.computerModelsLayout)
    LinearLayout computerModelsLayout;

    @BindView(R.id.eceKitReplaceLayout)
    RelativeLayout eceKitReplaceLayout;
    @BindView(R.id.eceKitSourceLayout)
    RelativeLayout eceKitSourceLayout;
    @BindView(R.id.eceNominatedTeacherLayout)
    RelativeLayout eceNominatedTeacherLayout;
    @BindView(R.id.eceOtherClassesLayout)
    RelativeLayout eceOtherClassesLayout;
    @BindView(R.id.eceRoomConditionLayout)
    RelativeLayout eceRoomConditionLayout;
    @BindView(R.id.eceRoomECEOnlyLayout)
    RelativeLayout eceRoomECEOnlyLayout;
    @BindView(R.id.eceRoomSourceLayout)
    RelativeLayout eceRoomSourceLayout;
    @BindView(R.id.eceRoomYearlayout)
    RelativeLayout eceRoomYearlayout;
    @BindView(R.id.eceTeacherPortfolioLayout)
    RelativeLayout eceTeacherPortfolioLayout;
    @BindView(R.id.eceTrainingYearLayout)
    RelativeLayout eceTrainingYearLayout;

    @BindView(R.id.et_ece_class_room_condition)
    HelveticaEditText et_ece_class_room_condition;
    @BindView(R.id.et_ece_kit_source)
    HelveticaEditText et_ece_kit_source;
    @BindView(R.id.et_ece_nominated_teacher_name)
    HelveticaEditText et_ece_nominated_teacher_name;
    @BindView(R.id.ece_room_established_by)
    HelveticaEditText et_ece_room_established_by;
    @BindView(R.id.ece_room_year)
    HelveticaEditText et_ece_room_year;
    @BindView(R.id.et_ece_training_year)
    HelveticaEditText et_ece_training_year;
    @BindView(R.id.et_functional_computers)
    HelveticaEditText et_functional_computers;
    @BindView(R.id.et_kit_replace_yes_no)
    HelveticaEditText et_kit_replace_yes_no;
    @BindView(R.id.et_no_of_functional_tablets)
    HelveticaEditText et_no_of_functional_tablets;
    @BindView(R.id.et_other_computer_models)
    HelveticaEditText et_other_computer_models;
    @BindView(R.id.et_other_products)
    HelveticaEditText et_other_products;
    @BindView(R.id.et_students_in_computer_class)
    HelveticaEditText et_students_in_computer_class;
    @BindView(R.id.et_teacher_Portfolio)
    HelveticaEditText et_teacher_Portfolio;
    @BindView(R.id.et_total_computers)
    HelveticaEditText et_total_computers;
    @BindView(R.id.et_yes_no_age_appropriate_furniture)
    HelveticaEditText et_yes_no_age_appropriate_furniture;
    @BindView(R.id.et_yes_no_canteen)
    HelveticaEditText et_yes_no_canteen;
    @BindView(R.id.et_yes_no_computer_lab)
    HelveticaEditText et_yes_no_computer_lab;
    @BindView(R.id.et_yes_no_curriculum_guide)
    HelveticaEditText et_yes_no_curriculum_guide;
    @BindView(R.id.et_yes_no_ece_caregiver)
    HelveticaEditText et_yes_no_ece_caregiver;
    @BindView(R.id.et_yes_no_ece_equipment)
    HelveticaEditText et_yes_no_ece_equipment;
    @BindView(R.id.et_yes_no_ece_only)
    HelveticaEditText et_yes_no_ece_only;
    @BindView(R.id.et_yes_no_ece_painted)
    HelveticaEditText et_yes_no_ece_painted;
    @BindView(R.id.et_yes_no_ece_room)
    HelveticaEditText et_yes_no_ece_room;
    @BindView(R.id.et_yes_no_ece_teachers)
    HelveticaEditText et_yes_no_ece_teachers;
    @BindView(R.id.et_yes_no_ht_trained)
    HelveticaEditText et_yes_no_ht_trained;
    @BindView(R.id.et_yes_no_internet)
    HelveticaEditText et_yes_no_internet;
    @BindView(R.id.et_yes_no_multimedia)
    HelveticaEditText et_yes_no_multimedia;
    @BindView(R.id.et_yes_no_nominated_teacher)
    HelveticaEditText et_yes_no_nominated_teacher;
    @BindView(R.id.et_yes_no_printer)
    HelveticaEditText et_yes_no_printer;
    @BindView(R.id.et_yes_no_sc_trained)
    HelveticaEditText et_yes_no_sc_trained;
    @BindView(R.id.et_yes_no_si_is_science_lab_functioning_properly)
    HelveticaEditText et_yes_no_si_is_science_lab_functioning_properly;
    @BindView(R.id.et_yes_no_smart_board)
    HelveticaEditText et_yes_no_smart_board;

    @BindView(R.id.ll_is_computer_lab_functioning_properly)
    LinearLayout ll_is_computer_lab_functioning_properly;

    /**
     * Not bound by ButterKnife either. Both must be assigned before populateComputerLabSection
     * reaches them.
     */
    private HelveticaEditText ictEditText;
    private HelveticaEditText digitalResourceEditText;

    @BindView(R.id.other_canteen_products_linear_layout)
    LinearLayout otherCanteenProductsLayout;
    @BindView(R.id.otherComputerModelsLayout)
    LinearLayout otherComputerModelsLayout;

    /**
     * Starts as an empty model, so the populate methods have a non-null model to read even before
     * real census data is assigned.
     */
    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();

    /**
     * Shows the canteen answer in both branches. The product check boxes and the "other products"
     * row are refreshed only when the answer is "Yes".
     */
    private void populateCanteenSection() {
        // The check boxes are written only when the canteen answer is "Yes". On any other answer
        // they keep whatever state they had before, and only their container is hidden.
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
            // The free-text row for other products is visible only while its check box is ticked.
            // On "No" the row is hidden, and its old text is left in the field.
            if (AppUtil.getYesNoValue(censusModel.has_other_products).equalsIgnoreCase("Yes")) {
                cb_other_products.setChecked(true);
                otherCanteenProductsLayout.setVisibility(View.VISIBLE);
                et_other_products.setText(AppUtil.getValue(censusModel.other_products_name));
            } else {
                cb_other_products.setChecked(false);
                otherCanteenProductsLayout.setVisibility(View.GONE);
            }
        } else {
            et_yes_no_canteen.setText(AppUtil.getYesNoValue(censusModel.canteen_available));
            canteenProductsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the computer lab, connectivity and ICT fields. Lab detail rows are shown only for a
     * "Yes" lab answer, and the remaining fields are filled in either case.
     */
    private void populateComputerLabSection() {
        et_yes_no_computer_lab.setText(AppUtil.getValue(censusModel.yes_no_computer_lab));
        // This gate compares the getValue result, while most other gates here use getYesNoValue.
        // The field must hold the literal word "Yes", in any case, for the lab details to show.
        if (AppUtil.getValue(censusModel.yes_no_computer_lab).equalsIgnoreCase("Yes")) {
            ll_is_computer_lab_functioning_properly.setVisibility(View.VISIBLE);
            computerLabYesInfoLayout.setVisibility(View.VISIBLE);
            computerModelsLayout.setVisibility(View.VISIBLE);
            // The functioning-properly answer is read from the computer lab field, even though the
            // target view's name mentions a science lab.
            et_yes_no_si_is_science_lab_functioning_properly.setText(AppUtil.getYesNoValue(censusModel.si_is_computer_lab_functioning_properly));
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
            // Same rule as the canteen products: the free-text model row appears only when "other
            // models" is ticked.
            if (AppUtil.getYesNoValue(censusModel.has_other_models).equalsIgnoreCase("Yes")) {
                cb_other_models.setChecked(true);
                otherComputerModelsLayout.setVisibility(View.VISIBLE);
                et_other_computer_models.setText(AppUtil.getValue(censusModel.other_models));
            }
            else {
                cb_other_models.setChecked(false);
                otherComputerModelsLayout.setVisibility(View.GONE);
            }
            // The counts are copied only for a "Yes" lab. On "No" their rows are hidden and any
            // earlier text stays in place.
            et_functional_computers.setText(AppUtil.getValue(censusModel.functionalComputersCount));
            et_total_computers.setText(AppUtil.getValue(censusModel.totalComputers));
            et_students_in_computer_class.setText(AppUtil.getValue(censusModel.studentsInCompClass));
        }
        else {
            // Hiding the rows does not clear the check boxes or counts inside them.
            ll_is_computer_lab_functioning_properly.setVisibility(View.GONE);
            computerLabYesInfoLayout.setVisibility(View.GONE);
            computerModelsLayout.setVisibility(View.GONE);
        }
        // The internet, mobile coverage, printer, multimedia, smart board, ICT and tablet fields
        // are filled whatever the lab answer is. They are not hidden with the lab rows.
        if (!AppUtil.getValue(censusModel.yes_no_internet).isEmpty())
            et_yes_no_internet.setText(AppUtil.getValue(censusModel.yes_no_internet));
        else
            et_yes_no_internet.setText("");
        applyThirdCheckGroup(censusModel.si_internet_connection);
        internetBandwidthEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_internet_connection_bandwith));
        mobileCoverageEditText.setText(AppUtil.getYesNoValue(censusModel.si_is_mobile_coverage_area));
        mobileCoverageProviderEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_mobile_coverage_provider));
        mobileCoverageTypeEditText.setText(AppUtil.getYesNoValueAndNonNull(censusModel.si_mobile_coverage_type));
        et_yes_no_printer.setText(AppUtil.getYesNoValue(censusModel.has_printer));
        et_yes_no_multimedia.setText(AppUtil.getYesNoValue(censusModel.has_multimedia));
        et_yes_no_smart_board.setText(AppUtil.getYesNoValue(censusModel.has_smart_board));
        ictEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_ict));
        applySecondCheckGroup(censusModel.si_ict_names);
        digitalResourceEditText.setText(AppUtil.getValue(censusModel.si_has_digital_resource_online_teaching));
        et_no_of_functional_tablets.setText(AppUtil.getValue(censusModel.functional_tablets));

    }

    /**
     * Fills the early childhood education section. Each Yes/No answer controls the visibility of
     * its dependent rows, and dependent values are written only when shown.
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
            // Other classes sharing the room are listed only on an explicit "No". An empty or
            // unrecognised answer hides the list, just like "Yes" does.
            if (AppUtil.getYesNoValue(censusModel.has_ece_students_only).equalsIgnoreCase("No")) {
                // Each class check box is set explicitly, so a reused view never keeps a tick from
                // an earlier record.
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
            // The "other classes" row is not hidden here. It keeps the visibility from the last
            // time this section was filled.
            eceRoomYearlayout.setVisibility(View.GONE);
            eceRoomSourceLayout.setVisibility(View.GONE);
            eceRoomECEOnlyLayout.setVisibility(View.GONE);
        }

        // The kit source is shown only for a "Yes" equipment answer. On any other answer its old
        // text is left in the hidden field.
        et_yes_no_ece_equipment.setText(AppUtil.getYesNoValue(censusModel.yes_no_ece_equipment));
        if (AppUtil.getYesNoValue(censusModel.yes_no_ece_equipment).equalsIgnoreCase("Yes")) {
            eceKitSourceLayout.setVisibility(View.VISIBLE);
            et_ece_kit_source.setText(AppUtil.getValue(censusModel.ece_kit_source));
        }
        else{
            eceKitSourceLayout.setVisibility(View.GONE);
        }
        // This re-reads the text set from the model above rather than the model itself, so it must
        // stay after that setText call. Because both use the same getYesNoValue result, the room
        // condition, kit replacement and teacher portfolio rows follow the same Yes/No answer as
        // the kit source row.
        if (et_yes_no_ece_equipment.getText().toString().equalsIgnoreCase("Yes")){
            eceRoomConditionLayout.setVisibility(View.VISIBLE);
            eceKitReplaceLayout.setVisibility(View.VISIBLE);
            eceTeacherPortfolioLayout.setVisibility(View.VISIBLE);
            // The raw model value is passed straight to setText, without the AppUtil helpers used
            // for every other field.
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

        et_yes_no_nominated_teacher.setText(AppUtil.getYesNoValue(censusModel.has_nominated_ece_teacher));
        // The teacher name is written only when a nominated teacher exists.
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
        // The text comes from getValue, but the visibility gate below uses getYesNoValue. The two
        // can disagree if those helpers map the stored value differently.
        et_yes_no_ece_caregiver.setText(AppUtil.getValue(censusModel.yes_no_caregiver));
        // The caregiver training row appears only for a "Yes" caregiver answer.
        if (AppUtil.getYesNoValue(censusModel.yes_no_caregiver).equalsIgnoreCase("Yes")){
            careGiverTrainingLayout.setVisibility(View.VISIBLE);
            et_yes_no_trained_care_giver.setText(AppUtil.getYesNoValue(censusModel.has_care_giver_training));
        }
        else{
            careGiverTrainingLayout.setVisibility(View.GONE);
        }
        et_yes_no_age_appropriate_furniture.setText(AppUtil.getYesNoValue(censusModel.has_age_appropriate_furniture));
        et_yes_no_ece_painted.setText(AppUtil.getYesNoValue(censusModel.has_ece_room_painted));
        et_yes_no_wall_posters.setText(AppUtil.getYesNoValue(censusModel.has_ece_room_wallposters));
    }
}
