package app.facility.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import base.BaseFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fragment that binds the facility form's views and fills them from a Facility. Bind methods must
 * run before the populate methods because those dereference the bound fields directly.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener
{

    private View rootView;
    private HelveticaEditText editText01;
    private CheckBox checkBox01;
    private CheckBox checkBox02;
    private ImageView imageView1;
    private HelveticaEditText editText02;
    private CheckBox checkBox03;
    private CheckBox checkBox04;
    private ImageView imageView2;
    private HelveticaEditText canteenOtherProductEdit;
    private CheckBox checkBox05;
    private CheckBox checkBox06;
    private ImageView imageView3;
    private HelveticaEditText additionalConstructionYear;
    private HelveticaEditText eceRoomYearEdit;
    private CheckBox checkBox07;
    private CheckBox checkBox08;
    private ImageView imageView4;
    private HelveticaEditText editText06;
    private HelveticaEditText eceTrainingYear;
    private CheckBox checkBox09;
    private CheckBox checkBox10;
    private ImageView imageView5;
    private HelveticaEditText editText08;
    private HelveticaEditText editText09;
    private CheckBox checkBox11;
    private ImageView imageView6;
    private HelveticaEditText constructedAreaSqftEdit;
    private HelveticaEditText editText11;
    private CheckBox checkBox12;
    private ImageView imageView7;
    private HelveticaEditText editText12;
    private HelveticaEditText editText13;
    private CheckBox checkBox13;
    private ImageView imageView8;
    private HelveticaEditText editText14;
    private HelveticaEditText editText17;
    private CheckBox checkBox14;
    private HelveticaEditText countField1;
    private HelveticaEditText constructionCountEdit;
    private CheckBox checkBox15;
    private HelveticaEditText classCountEditText;
    private HelveticaEditText corporalPunishmentCountEdit;
    private CheckBox checkBox16;
    private HelveticaEditText countField3;
    private HelveticaEditText classTypeEntryEdit;
    private CheckBox checkBox17;
    private HelveticaEditText countField4;
    private HelveticaEditText classroomsNoElectricityWiringInput;
    private CheckBox checkBox18;
    private HelveticaEditText addressEditText;
    private HelveticaEditText editText25;
    private CheckBox checkBox19;
    private HelveticaEditText editText26;
    private CheckBox checkBox20;
    private CheckBox checkBox21;
    private RadioGroup gateGroup;
    private HelveticaEditText editText27;
    private CheckBox checkBox22;
    private CheckBox checkBox23;
    private HelveticaEditText completedCountField;
    private CheckBox checkBox24;
    private CheckBox checkBox25;
    private HelveticaEditText editText29;
    private CheckBox badmintonCheck;
    private CheckBox checkBox27;
    private HelveticaEditText editText30;
    private CheckBox checkBox28;
    private CheckBox checkBox29;
    private HelveticaEditText editText31;
    private CheckBox checkBox30;
    private CheckBox checkBox31;
    private HelveticaEditText staffCountField;
    private CheckBox checkBox32;
    private CheckBox checkBox33;
    private HelveticaEditText editText33;
    private CheckBox checkBox34;
    private CheckBox checkBox35;
    private HelveticaEditText editText34;
    private CheckBox checkBox36;
    private CheckBox checkBox37;
    private RelativeLayout eceRoomLayout;
    private HelveticaEditText femaleToiletsEdit;
    private CheckBox basketBallCheck;
    private CheckBox accessOption1;
    private HelveticaEditText functionalComputersEdit;
    private CheckBox checkBox40;
    private CheckBox accessOption2;
    private Facility facility;
    private HelveticaEditText editText59;
    private CheckBox checkBox42;
    private CheckBox accessOption3;
    private HelveticaEditText totalComputersEdit;
    private CheckBox checkBox44;
    private CheckBox accessOption4;
    private FacilityWatcher facilityWatcher;
    private HelveticaEditText computerTrainingStudentsEdit;
    private CheckBox boundaryWallsRecentlyConstructed;
    private CheckBox accessOption5;
    private DetailTextWatcher countTextWatcher;
    private HelveticaEditText countFieldC2;
    private CheckBox checkBox48;
    private CheckBox accessOption6;
    private RelativeLayout cricketLayout;
    private CheckBox checkBox50;
    private CheckBox accessOption7;
    private RelativeLayout footballLayout;
    private CheckBox checkBox52;
    private CheckBox accessOption8;
    private CheckBox softDrinksCheck;
    private CheckBox accessOption9;
    private RadioGroup handwashGroup;
    private CheckBox juicesCheck;
    private CheckBox accessOption10;
    private RelativeLayout hockeyLayout;
    private CheckBox packetChipsCheck;
    private CheckBox accessOption11;
    private RelativeLayout processorLayout;
    private RadioGroup ecdRadioGroup;
    private CheckBox biscuitsCheck;
    private CheckBox checkBox61;
    private RadioGroup computerLabGroup;
    private Spinner chemistryApparatusSpinner;
    private CheckBox otherProductsCheck;
    private CheckBox checkBox63;
    private RadioGroup computerUsageGroup;
    private Spinner waqfSourceSpinner;
    private CheckBox candiesCheck;
    private CheckBox checkBox65;
    private RadioGroup multimediaGroup;
    private Spinner buildingOwnerSpinner;
    private CheckBox samosaCheck;
    private CheckBox checkBox67;
    private RadioGroup sportsRadioGroup;
    private Spinner constructionTypeSpinner;
    private CheckBox naanTikkiCheck;
    private CheckBox chartsCheck;
    private RadioGroup labsRadioGroup;
    private Spinner buildingConditionSpinner;
    private CheckBox checkBox70;
    private CheckBox checkBox71;
    private RadioGroup eceRadioGroup;
    private CheckBox checkBox72;
    private CheckBox checkBox73;
    private CheckBox checkBox74;
    private CheckBox checkBox75;
    private RelativeLayout relativeLayout37;
    private CheckBox checkBox76;
    private CheckBox checkBox77;
    private Spinner waterSourceSpinner;
    private CheckBox otherModelsCheckBox;
    private CheckBox checkBox79;
    private CheckBox checkBox80;
    private CheckBox checkBox81;
    private CheckBox checkBox82;
    private CheckBox checkBox83;
    private Spinner librarySpinner;
    private CheckBox checkBox84;
    private CheckBox checkBox85;
    private CheckBox checkBox86;
    private CheckBox checkBox87;
    private CheckBox checkBox88;
    private CheckBox checkBox89;
    private CheckBox checkBox90;
    private CheckBox checkBox91;
    private CheckBox checkBox92;
    private CheckBox checkBox93;
    private CheckBox checkBox94;
    private CheckBox checkBox95;


    /**
     * Only the sports checkboxes, otherProductsCheck and otherModelsCheckBox get
     * onCheckChangeListener here. Every other checkbox is bound silently, so toggling it runs no
     * listener code.
     */
    private void bindSportsViews()
    {
        // The listener reference is read at the moment of each call. If onCheckChangeListener is
        // reassigned after this method runs, these boxes keep the old instance.
        checkBox20 = rootView.findViewById(R.id.checkBox20);
        checkBox20.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox22 = rootView.findViewById(R.id.checkBox22);
        checkBox22.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox24 = rootView.findViewById(R.id.checkBox24);
        checkBox24.setOnCheckedChangeListener(onCheckChangeListener);
        badmintonCheck = rootView.findViewById(R.id.badmintonCheck);
        badmintonCheck.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox28 = rootView.findViewById(R.id.checkBox28);
        checkBox28.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox30 = rootView.findViewById(R.id.checkBox30);
        checkBox30.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox32 = rootView.findViewById(R.id.checkBox32);
        checkBox32.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox34 = rootView.findViewById(R.id.checkBox34);
        checkBox34.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox36 = rootView.findViewById(R.id.checkBox36);
        checkBox36.setOnCheckedChangeListener(onCheckChangeListener);
        basketBallCheck = rootView.findViewById(R.id.basketBallCheck);
        basketBallCheck.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox40 = rootView.findViewById(R.id.checkBox40);
        checkBox40.setOnCheckedChangeListener(onCheckChangeListener);
        // From here on, views are looked up without a listener. Adding one later would make
        // populateSportsFields fire it too, because setChecked calls the listener whenever the
        // state changes.
        checkBox42 = rootView.findViewById(R.id.checkBox42);
        checkBox44 = rootView.findViewById(R.id.checkBox44);
        boundaryWallsRecentlyConstructed = rootView.findViewById(R.id.boundaryWallsRecentlyConstructed);
        checkBox48 = rootView.findViewById(R.id.checkBox48);
        checkBox50 = rootView.findViewById(R.id.checkBox50);
        checkBox52 = rootView.findViewById(R.id.checkBox52);
        softDrinksCheck = rootView.findViewById(R.id.softDrinksCheck);
        juicesCheck = rootView.findViewById(R.id.juicesCheck);
        packetChipsCheck = rootView.findViewById(R.id.packetChipsCheck);
        biscuitsCheck = rootView.findViewById(R.id.biscuitsCheck);
        otherProductsCheck = rootView.findViewById(R.id.otherProductsCheck);
        otherProductsCheck.setOnCheckedChangeListener(onCheckChangeListener);
        samosaCheck = rootView.findViewById(R.id.samosaCheck);
        candiesCheck = rootView.findViewById(R.id.candiesCheck);
        naanTikkiCheck = rootView.findViewById(R.id.naanTikkiCheck);
        checkBox70 = rootView.findViewById(R.id.checkBox70);
        checkBox72 = rootView.findViewById(R.id.checkBox72);
        checkBox74 = rootView.findViewById(R.id.checkBox74);
        checkBox76 = rootView.findViewById(R.id.checkBox76);
        otherModelsCheckBox = rootView.findViewById(R.id.otherModelsCheckBox);
        otherModelsCheckBox.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox80 = rootView.findViewById(R.id.checkBox80);
        checkBox82 = rootView.findViewById(R.id.checkBox82);
        checkBox84 = rootView.findViewById(R.id.checkBox84);
        checkBox86 = rootView.findViewById(R.id.checkBox86);
        checkBox88 = rootView.findViewById(R.id.checkBox88);
        checkBox90 = rootView.findViewById(R.id.checkBox90);
        checkBox92 = rootView.findViewById(R.id.checkBox92);
        checkBox94 = rootView.findViewById(R.id.checkBox94);
        // This field maps to the id checkBox_01, not checkBox01. The field names do not always
        // match the layout ids.
        checkBox01 = rootView.findViewById(R.id.checkBox_01);
        checkBox03 = rootView.findViewById(R.id.checkBox03);
        checkBox05 = rootView.findViewById(R.id.checkBox05);
        checkBox07 = rootView.findViewById(R.id.checkBox07);
        checkBox11 = rootView.findViewById(R.id.checkBox11);
        checkBox09 = rootView.findViewById(R.id.checkBox09);
        checkBox12 = rootView.findViewById(R.id.checkBox12);
        checkBox13 = rootView.findViewById(R.id.checkBox13);
        checkBox14 = rootView.findViewById(R.id.checkBox14);
        checkBox15 = rootView.findViewById(R.id.checkBox15);
        checkBox16 = rootView.findViewById(R.id.checkBox16);
        checkBox17 = rootView.findViewById(R.id.checkBox17);
        checkBox18 = rootView.findViewById(R.id.checkBox18);
        checkBox19 = rootView.findViewById(R.id.checkBox19);
        checkBox21 = rootView.findViewById(R.id.checkBox21);
        checkBox23 = rootView.findViewById(R.id.checkBox23);
        checkBox25 = rootView.findViewById(R.id.checkBox25);
        checkBox27 = rootView.findViewById(R.id.checkBox27);
        checkBox29 = rootView.findViewById(R.id.checkBox29);
        checkBox31 = rootView.findViewById(R.id.checkBox31);
        checkBox33 = rootView.findViewById(R.id.checkBox33);
        checkBox35 = rootView.findViewById(R.id.checkBox35);
        checkBox37 = rootView.findViewById(R.id.checkBox37);
        accessOption1 = rootView.findViewById(R.id.accessOption1);
        accessOption2 = rootView.findViewById(R.id.accessOption2);
        accessOption3 = rootView.findViewById(R.id.accessOption3);
        accessOption4 = rootView.findViewById(R.id.accessOption4);
        accessOption5 = rootView.findViewById(R.id.accessOption5);
        accessOption6 = rootView.findViewById(R.id.accessOption6);
        accessOption7 = rootView.findViewById(R.id.accessOption7);
        accessOption8 = rootView.findViewById(R.id.accessOption8);
        accessOption9 = rootView.findViewById(R.id.accessOption9);
        accessOption10 = rootView.findViewById(R.id.accessOption10);
        accessOption11 = rootView.findViewById(R.id.accessOption11);
        checkBox61 = rootView.findViewById(R.id.checkBox61);
        checkBox63 = rootView.findViewById(R.id.checkBox63);
        checkBox65 = rootView.findViewById(R.id.checkBox65);
        checkBox67 = rootView.findViewById(R.id.checkBox67);
        chartsCheck = rootView.findViewById(R.id.chartsCheck);
        checkBox71 = rootView.findViewById(R.id.checkBox71);
        checkBox73 = rootView.findViewById(R.id.checkBox73);
        checkBox75 = rootView.findViewById(R.id.checkBox75);
        checkBox77 = rootView.findViewById(R.id.checkBox77);
        checkBox79 = rootView.findViewById(R.id.checkBox79);
        checkBox81 = rootView.findViewById(R.id.checkBox81);
        checkBox83 = rootView.findViewById(R.id.checkBox83);
        checkBox85 = rootView.findViewById(R.id.checkBox85);
        checkBox87 = rootView.findViewById(R.id.checkBox87);
        checkBox89 = rootView.findViewById(R.id.checkBox89);
        checkBox91 = rootView.findViewById(R.id.checkBox91);
        checkBox93 = rootView.findViewById(R.id.checkBox93);
        checkBox95 = rootView.findViewById(R.id.checkBox95);
        checkBox02 = rootView.findViewById(R.id.checkBox02);
        checkBox04 = rootView.findViewById(R.id.checkBox04);
        checkBox06 = rootView.findViewById(R.id.checkBox06);
        checkBox08 = rootView.findViewById(R.id.checkBox08);
        checkBox10 = rootView.findViewById(R.id.checkBox10);
    }

    /**
     * Static accessor that hands out the layout field as currently held by the given fragment. It
     * returns whatever is stored, including null.
     */
    static RelativeLayout getCricketLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.cricketLayout;
    }

    /**
     * Restores the sports checkboxes and then the dependent sections from facility, which must be
     * non-null. applyProcessorChecks and applyEceRoomChecks read the radio groups' current
     * selection, so computerLabGroup and eceRadioGroup must already be restored before this runs.
     */
    private void populateSportsFields()
    {
        // The sports flags count as set only on the exact, case-sensitive string "Yes". "yes" or
        // "1" leaves the box unchecked. The processor and ECE room flags below use "1" instead.
        checkBox20.setChecked(nonEmptyOrBlank(facility.getSi_has_cricket()).equals("Yes"));
        checkBox22.setChecked(nonEmptyOrBlank(facility.getSi_has_football()).equals("Yes"));
        checkBox24.setChecked(nonEmptyOrBlank(facility.getSi_has_hockey()).equals("Yes"));
        badmintonCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_badminton()).equals("Yes"));
        checkBox28.setChecked(nonEmptyOrBlank(facility.getSi_has_volleyball()).equals("Yes"));
        checkBox30.setChecked(nonEmptyOrBlank(facility.getSi_has_table_tennis()).equals("Yes"));
        checkBox32.setChecked(nonEmptyOrBlank(facility.getSi_has_throw_ball()).equals("Yes"));
        checkBox34.setChecked(nonEmptyOrBlank(facility.getSi_has_hand_ball()).equals("Yes"));
        checkBox36.setChecked(nonEmptyOrBlank(facility.getSi_has_net_ball()).equals("Yes"));
        basketBallCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_basket_ball()).equals("Yes"));
        checkBox40.setChecked(nonEmptyOrBlank(facility.getSi_has_other()).equals("Yes"));

        // Each setChecked(true) on a box bound with onCheckChangeListener fires that listener.
        // Restoring values therefore runs the same side effects as a user tap.
        populateConstructionFields(facility);

        populateCanteenItems(facility);

        applyProcessorChecks(facility);
        applyEceRoomChecks(facility);

        setFoodCheckBoxes(facility);


        setGroupTwoCheckboxes(facility.getSi_ict_names());

        setGroupOneCheckboxes(facility.getSi_corporal_punishment_incident_reasons());

        restoreStatusSelection(facility.getSi_terrorist_attack_victim());

        restoreOptionSelection(facility.getSi_uncovered_area_constructions());

        restoreReasonSelection(facility.getSi_security_types());

        restoreSourceSelection(facility.getSi_internet_connection());
    }


    static RelativeLayout getFootballLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.footballLayout;
    }

    private void bindImageViews()
    {
        imageView1 = rootView.findViewById(R.id.image_view1);
        imageView2 = rootView.findViewById(R.id.image_view2);
        imageView3 = rootView.findViewById(R.id.image_view3);
        imageView4 = rootView.findViewById(R.id.image_view4);
        imageView5 = rootView.findViewById(R.id.image_view5);
        imageView6 = rootView.findViewById(R.id.image_view6);
        imageView7 = rootView.findViewById(R.id.image_view7);
        imageView8 = rootView.findViewById(R.id.image_view8);
    }

    static RelativeLayout getProcessorLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.processorLayout;
    }

    /**
     * Syncs the five processor checkboxes with the lab answer. With "yes" it restores them from
     * facility, where "1" means checked. With "no" it clears them.
     */
    private void applyProcessorChecks(Facility facility){
        // getCheckedRadioButtonId returns -1 when nothing is selected. In that case neither branch
        // matches and the checkboxes keep their current state.
        if (computerLabGroup.getCheckedRadioButtonId() == R.id.yesRadio1) {
            checkBox70.setChecked(nonEmptyOrBlank(facility.getSi_has_older_generations()).equals("1"));
            checkBox72.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i3()).equals("1"));
            checkBox74.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i5()).equals("1"));
            checkBox76.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i7()).equals("1"));
            otherModelsCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_other_models()).equals("1"));
        } else {
            if (computerLabGroup.getCheckedRadioButtonId() == R.id.noRadio1) {

                // Clearing otherModelsCheckBox fires onCheckChangeListener if it was checked.
                checkBox70.setChecked(false);
                checkBox72.setChecked(false);
                checkBox74.setChecked(false);
                checkBox76.setChecked(false);
                otherModelsCheckBox.setChecked(false);
        }
    }
    }

    static RelativeLayout getHockeyLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.hockeyLayout;
    }

    /**
     * Unlike applyProcessorChecks, any answer other than eceRoomYesRadio counts as "no", including
     * no selection at all. In that case the room layout is hidden and every class box is cleared.
     */
    private void applyEceRoomChecks(Facility facility){
        if (eceRadioGroup.getCheckedRadioButtonId() == R.id.eceRoomYesRadio) {

            checkBox80.setChecked(nonEmptyOrBlank(facility.getSi_has_katchi_in_ece_room()).equals("1"));
            checkBox82.setChecked(nonEmptyOrBlank(facility.getSi_has_one_in_ece_room()).equals("1"));
            checkBox84.setChecked(nonEmptyOrBlank(facility.getSi_has_two_in_ece_room()).equals("1"));
            checkBox86.setChecked(nonEmptyOrBlank(facility.getSi_has_three_in_ece_room()).equals("1"));
            checkBox88.setChecked(nonEmptyOrBlank(facility.getSi_has_four_in_ece_room()).equals("1"));
            checkBox90.setChecked(nonEmptyOrBlank(facility.getSi_has_five_in_ece_room()).equals("1"));
            checkBox92.setChecked(nonEmptyOrBlank(facility.getSi_has_six_in_ece_room()).equals("1"));
            checkBox94.setChecked(nonEmptyOrBlank(facility.getSi_has_seven_in_ece_room()).equals("1"));
            // The class flags map onto non-sequential boxes. Katchi through seven go to checkBox80
            // to checkBox94 (even numbers only), and eight, nine and ten go to checkBox01,
            // checkBox03 and checkBox05.
            checkBox01.setChecked(nonEmptyOrBlank(facility.getSi_has_eight_in_ece_room()).equals("1"));
            checkBox03.setChecked(nonEmptyOrBlank(facility.getSi_has_nine_in_ece_room()).equals("1"));
            checkBox05.setChecked(nonEmptyOrBlank(facility.getSi_has_ten_in_ece_room()).equals("1"));

        } else{
            // Only this branch changes eceRoomLayout visibility. The yes branch does not make it
            // visible again.
            eceRoomLayout.setVisibility(View.GONE);
            checkBox80.setChecked(false);
            checkBox82.setChecked(false);
            checkBox84.setChecked(false);
            checkBox86.setChecked(false);
            checkBox88.setChecked(false);
            checkBox90.setChecked(false);
            checkBox92.setChecked(false);
            checkBox94.setChecked(false);
            checkBox01.setChecked(false);
            checkBox03.setChecked(false);
            checkBox05.setChecked(false);
        }
    }
    /**
     * Returns relativeLayout37, whatever that field currently holds.
     */
    static RelativeLayout getSecurityLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.relativeLayout37;
    }

    /**
     * Binds the text fields and attaches their listeners. facilityWatcher, countTextWatcher and
     * focusListener are read during this call, so they must be assigned before it. Calling this
     * twice on the same views would attach every watcher twice, and each change would then be
     * reported twice.
     */
    private void bindEditTexts()
    {
        {
            additionalConstructionYear = rootView.findViewById(R.id.et_additional_construction_year);
            editText13 = rootView.findViewById(R.id.edit_text_13);
            editText06 = rootView.findViewById(R.id.edit_text_06);
            editText08 = rootView.findViewById(R.id.edit_text_08);
            // As elsewhere in this method, the field name differs from the layout id
            // (edit_text_10). Look views up by id when matching the layout.
            constructedAreaSqftEdit = rootView.findViewById(R.id.edit_text_10);
            editText12 = rootView.findViewById(R.id.edit_text_12);
            editText14 = rootView.findViewById(R.id.edit_text_14);
            countField1 = rootView.findViewById(R.id.count_field_1);

            classCountEditText = rootView.findViewById(R.id.class_count_edit_text);

            countField3 = rootView.findViewById(R.id.count_field_3);
            // countField4 is bound to edit_text_15.
            countField4 = rootView.findViewById(R.id.edit_text_15);

            addressEditText = rootView.findViewById(R.id.edit_text_05);
            editText26 = rootView.findViewById(R.id.edit_text_26);
            completedCountField = rootView.findViewById(R.id.completed_count_field);
            editText27 = rootView.findViewById(R.id.edit_text_27);
            editText29 = rootView.findViewById(R.id.edit_text_29);
            chairsInput = rootView.findViewById(R.id.chairs_input);
            editText61 = rootView.findViewById(R.id.edit_text_61);
            editText60 = rootView.findViewById(R.id.edit_text_60);
            editText63 = rootView.findViewById(R.id.edit_text_63);
            editText62 = rootView.findViewById(R.id.edit_text_62);
            editText01 = rootView.findViewById(R.id.edit_text_01);
            editText02 = rootView.findViewById(R.id.edit_text_02);
            canteenOtherProductEdit = rootView.findViewById(R.id.other_product_input);

            eceRoomYearEdit = rootView.findViewById(R.id.edit_text_05_1);
            eceTrainingYear = rootView.findViewById(R.id.edit_text_7);
            editText33 = rootView.findViewById(R.id.edit_text_33);

            countField1.setOnFocusChangeListener(focusListener);

            classCountEditText.setOnFocusChangeListener(focusListener);

            countField3.setOnFocusChangeListener(focusListener);

            addressEditText.setOnFocusChangeListener(focusListener);

            countField4.setOnFocusChangeListener(focusListener);

            // Disabled so the user cannot type here. Only code sets this field's text.
            completedCountField.setEnabled(false);
            // getResources requires the fragment to be attached to a context, so this method can
            // run only while attached. The drawable replaces the disabled look.
            completedCountField.setBackgroundDrawable(getResources().getDrawable(R.drawable.enable_edittext_bg));

            editText30 = rootView.findViewById(R.id.edit_text_30);
            editText31 = rootView.findViewById(R.id.edit_text_31);
            staffCountField = rootView.findViewById(R.id.edit_text_32);
            editText34 = rootView.findViewById(R.id.edit_text_34);
            femaleToiletsEdit = rootView.findViewById(R.id.edit_text_35);
            addressField = rootView.findViewById(R.id.edit_text_36);
            countFieldC2 = rootView.findViewById(R.id.count_field_C2);
            countFieldD2 = rootView.findViewById(R.id.count_field_D2);
            countFieldG2 = rootView.findViewById(R.id.count_field_G2);
            countFieldF2 = rootView.findViewById(R.id.count_field_F2);
            artsBooksCount = rootView.findViewById(R.id.art_books);
            countFieldO2 = rootView.findViewById(R.id.count_field_O2);
            countFieldN2 = rootView.findViewById(R.id.count_field_N2);
            countFieldH2 = rootView.findViewById(R.id.count_field_H2);
            agricultureBooksCount = rootView.findViewById(R.id.agriculture_books);

            countFieldL2 = rootView.findViewById(R.id.count_field_L2);
            countFieldM2 = rootView.findViewById(R.id.count_field_M2);

            computerDetailEdit = rootView.findViewById(R.id.computer_detail_edit);
            atlasBooksCount = rootView.findViewById(R.id.atlas_books);
            // The Q2 and R2 fields are bound to the ids ending in Q1 and R1.
            countFieldQ2 = rootView.findViewById(R.id.count_field_Q1);
            countFieldR2 = rootView.findViewById(R.id.count_field_R1);

            // contactField is bound to the view with id dueDate.
            contactField = rootView.findViewById(R.id.dueDate);

            functionalComputersEdit = rootView.findViewById(R.id.functional_computer_edit);
            editText57 = rootView.findViewById(R.id.edit_text_57);
            editText59 = rootView.findViewById(R.id.edit_text_59);
            totalComputersEdit = rootView.findViewById(R.id.total_computers_edit);
            computerTrainingStudentsEdit = rootView.findViewById(R.id.computer_trained_students_edit);


            editText58 = rootView.findViewById(R.id.count_field_9);

            editText09 = rootView.findViewById(R.id.edit_text_09);

            editText11 = rootView.findViewById(R.id.edit_text_11);

            // One facilityWatcher instance serves both fields. It receives the same callbacks no
            // matter which of the two changed.
            editText31.addTextChangedListener(facilityWatcher);
            staffCountField.addTextChangedListener(facilityWatcher);

            // The single countTextWatcher instance is shared by all sixteen count fields below. A
            // field left out of this list does not reach it.
            countFieldC2.addTextChangedListener(countTextWatcher);
            countFieldD2.addTextChangedListener(countTextWatcher);
            countFieldG2.addTextChangedListener(countTextWatcher);
            countFieldR2.addTextChangedListener(countTextWatcher);
            countFieldQ2.addTextChangedListener(countTextWatcher);
            addressField.addTextChangedListener(countTextWatcher);
            artsBooksCount.addTextChangedListener(countTextWatcher);
            atlasBooksCount.addTextChangedListener(countTextWatcher);
            computerDetailEdit.addTextChangedListener(countTextWatcher);
            countFieldN2.addTextChangedListener(countTextWatcher);
            countFieldO2.addTextChangedListener(countTextWatcher);
            agricultureBooksCount.addTextChangedListener(countTextWatcher);

            countFieldM2.addTextChangedListener(countTextWatcher);
            countFieldL2.addTextChangedListener(countTextWatcher);
            countFieldF2.addTextChangedListener(countTextWatcher);
            countFieldH2.addTextChangedListener(countTextWatcher);

            editText17 = rootView.findViewById(R.id.edit_text_17);
            constructionCountEdit = rootView.findViewById(R.id.edit_text_20);
            corporalPunishmentCountEdit = rootView.findViewById(R.id.edit_text_22);
            classTypeEntryEdit = rootView.findViewById(R.id.edit_text_18);
            classroomsNoElectricityWiringInput = rootView.findViewById(R.id.edit_text_19);
            editText25 = rootView.findViewById(R.id.edit_text_21);

            // Every edit passes the typed number on to onStudentCountChanged
            corporalPunishmentCountEdit.addTextChangedListener(new TextWatcher()
            {

                public void afterTextChanged(Editable s)
                {

                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                // This also runs on programmatic setText. Restoring a saved value therefore calls
                // onStudentCountChanged just as typing does, once per change.
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count)
                {
                    // s already holds the full new text at this point, so the whole field is
                    // parsed on each change, not just the typed characters.
                    String value = s.toString();
                    int value_1 = AppUtil.getIntValue(value);
                    onStudentCountChanged(value_1);
                }
            });
        }

    }

}
