package app.facility.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import base.BaseFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Facility facility;
    private int pendingCount;
    private RadioGroup choiceGroup1, choiceGroup3, choiceGroup5, choiceGroup9, choiceGroup10, choiceGroup12, choiceGroup13, adoptedOrganizationGroup, careGiverTrainingGroup, eceRoomPainted, waterQualityGroup, mainGateGroup, gateGroup, handwashGroup, cabinetGroup, hasThrowballEquipment, handBallEquipmentGroup, basketBallEquipmentGroup, electricityGroup2, extraLandGroup, itTeachingGroup;
    private RadioGroup examRadio, toiletGroup, femaleToiletGroup, drinkingWaterGroup, radioGroup07, building, radioGroup09, recentConstructionGroup, boundaryGroup, sewerageGroup, hasPlayingGround, firstAidKitGroup, emergencyExitGroup, fireExtinguisherGroup, canteenGroup, buildingSafetyGroup, footballEquipmentGroup, badmintonEquipmentGroup, ecdRadioGroup, hostelRadio, computerLabGroup, computerLabFunctioningProperly, floorGroup, computerUsageGroup, hasMultimedia;
    private CheckBox checkBox08, checkBox20, checkBox22, checkBox24, badmintonCheck, checkBox28, checkBox30, checkBox32, checkBox34, checkBox36, basketBallCheck, firstConstructionTypeCheck, secondConstructionTypeCheck, thirdConstructionTypeCheck, fourthConstructionTypeCheck, fifthConstructionTypeCheck, sixthConstructionTypeCheck, softDrinksCheck, juicesCheck, packetChipsCheck, biscuitsCheck, naanTikkiCheck, samosaCheck, otherProductsCheck, checkBox70, checkBox72, checkBox74, checkBox76, otherModelsCheckBox;
    private RelativeLayout femaleToiletContainer;
    private HelveticaEditText femaleToiletsEdit, functionalComputersEdit, totalComputersEdit, computerTrainingStudentsEdit, constructionCountEdit, staffCountField, addressEditText, editText06, editText08, editText12, editText14, functionalEdit, nonFunctionalEdit, teacherToiletsEdit, otherWaterSourceEdit, additionalConstructionYear, constructedAreaSqftEdit, countField1, classCountEditText, classTypeEntryEdit, countField3, countField4, editText26, classroomsNoElectricityWiringInput, canteenOtherProductEdit, countFieldB2, countFieldC2, countFieldD2, editText33, editText57, editText58;
    private Spinner waterSourceSpinner, electricitySpinner, boundaryWallSpinner, boundaryWallHeightSpinner, boundaryWallOutsideHeightSpinner, buildingOwnerSpinner, waqfSourceSpinner, constructionTypeSpinner, buildingConditionSpinner, securitySpinner;
    /**
     * This checks facility answers in a fixed order and stops at the first failure, after showing
     * a message or animating the field. It returns true only when every rule passes. Several
     * checks read countField1, editText12 and editText14, which the other validators also inspect.
     */
    private boolean validateFacilityDetails() {
        //drinking water
        if (drinkingWaterGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Drinking water", true);
            return false;
        }
        // Throughout, the first child of a RadioGroup is taken as the "Yes" answer. Reordering the
        // layout children changes which branch runs, and the first child must exist or getChildAt
        // returns null.
        if (drinkingWaterGroup.getCheckedRadioButtonId() == (drinkingWaterGroup.getChildAt(0)).getId()) {
            //let us see drinking water source
            if (waterSourceSpinner.getSelectedItemPosition() <= 0) {
                showMessage("Drinking water source", true);
                return false;
            }
            // This compares the selected adapter item with an exact string. It matches only when
            // the item is a String spelled the same way.
            if(waterSourceSpinner.getSelectedItem().equals("Other"))
            {
                if(otherWaterSourceEdit.length() == 0)
                {
                    //show message
                    showMessage("Please enter drinking water source", false);
                    return false;
                }
            }
        }
        //electricity
        if (electricityGroup2.getCheckedRadioButtonId() == -1) {
            showMessage("Electricity", true);
            return false;
        }
        // The same spinner is required on both answers; only the message differs between the Yes
        // radio and any other choice.
        if (electricityGroup2.getCheckedRadioButtonId() == R.id.electricityYesRadio) {
            if (electricitySpinner.getSelectedItemPosition() <= 0) {
                showMessage(getString(R.string.mepco_account_number), true);
                return false;
            }
        } else {
            if (electricitySpinner.getSelectedItemPosition() <= 0) {
                showMessage(getString(R.string.reason_of_no_electricity), true);
                return false;
            }
        }
        if(examRadio.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.running_classes_in_old_building), true);
            return false;
        }

        // The count of classrooms without wiring is required, and then it may not exceed
        // countField1, the total functional classrooms. For example, 6 against 5 is rejected.
        if(AppUtil.getValue(classroomsNoElectricityWiringInput).length() == 0)
        {
            AppUtil.startAnimation(getActivity(), classroomsNoElectricityWiringInput,(getString(R.string.classrooms_without_electric_wiring)));
            showMessage("Please enter "+ (getString(R.string.classrooms_without_electric_wiring)), false);
            return false;}

        if(AppUtil.getIntValue(classroomsNoElectricityWiringInput) > AppUtil.getIntValue(countField1))
        {
            AppUtil.startAnimation(getActivity(),classroomsNoElectricityWiringInput,(getString(R.string.classrooms_without_electrical_more_than_functional)));
            showMessage((getString(R.string.classrooms_without_electrical_more_than_functional)), false);
            return false;
        }


        // TOILETS
        if (toiletGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Toilet", true);
            return false;
        }
        // When toilets are Yes, the three counts must be entered. These failures only animate the
        // field and show no separate message.
        if (toiletGroup.getCheckedRadioButtonId() == (toiletGroup.getChildAt(0)).getId()) {
            //check functional and nonfunctional edit box
            if (AppUtil.getValue(functionalEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), functionalEdit, "Functional toilets");
                return false;
            }
            if (AppUtil.getValue(nonFunctionalEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), nonFunctionalEdit, "Non-Functional toilets");
                return false;
            }
            if (AppUtil.getValue(teacherToiletsEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), teacherToiletsEdit, "Toilets for teachers");
                return false;
            }

            // The female toilet question is required only while its container is shown.
            if (femaleToiletContainer.getVisibility() == View.VISIBLE) {
                if (femaleToiletGroup.getCheckedRadioButtonId() == -1) {
                    showMessage(getString(R.string.toilet_for_females), true);
                    return false;
                }
            }
            // This compares against the first child whether or not the container is visible. Only
            // the inner visibility test decides whether an empty female count blocks saving.
            if(femaleToiletGroup.getCheckedRadioButtonId() == (femaleToiletGroup.getChildAt(0)).getId()) {
                if (femaleToiletContainer.getVisibility() == View.VISIBLE) {
                    if (AppUtil.getValue(femaleToiletsEdit).length() == 0) {
                        AppUtil.startAnimation(getActivity(), femaleToiletsEdit, "Toilets for females");
                        return false;
                    }
                }
            }

            // A missing or non-numeric entry makes parseInt throw, and the count stays 0.
            // female_nonFunctional is parsed from femaleToiletsEdit even when
            // femaleToiletContainer is hidden.
            int functional = 0, teacherToilets = 0,female_nonFunctional = 0;
            try {
                functional = Integer.parseInt(functionalEdit.getText().toString());
            } catch (Exception e) {
            }
            try {
                teacherToilets = Integer.parseInt(teacherToiletsEdit.getText().toString());
            } catch (Exception e) {
            }
            try {
                female_nonFunctional = Integer.parseInt(femaleToiletsEdit.getText().toString());
            } catch (Exception e) {
            }
            // Teacher toilets may not exceed functional toilets. For example, 4 functional and 5
            // for teachers is rejected, while 5 and 5 passes.
            if (teacherToilets > functional) {
                //show message
                Toast.makeText(getActivity(), getString(R.string.functional_toilets_less_than_total), Toast.LENGTH_SHORT).show();

                return false;
            }

            // The female toilet count is also capped by the functional toilet count, not by the
            // non-functional count.
            if (female_nonFunctional > functional) {
                Toast.makeText(getActivity(), getString(R.string.not_more_than_total_toilets_females), Toast.LENGTH_SHORT).show();
                return false;

            }
        }
        //boundary wall state
        if(boundaryGroup.getCheckedRadioButtonId() == -1) {
            showMessage("boundary wall", true);
            return false;
        }
        if(boundaryGroup.getCheckedRadioButtonId() == (boundaryGroup.getChildAt(0)).getId()) {
            if(boundaryWallSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall state", true);
                return false;
            }
            if(boundaryWallHeightSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall height from inside", true);
                return false;
            }
            if(boundaryWallOutsideHeightSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall height from outside", true);
                return false;
            }
        }
        if (mainGateGroup.getCheckedRadioButtonId() == -1) {
            showMessage("school main gate", true);
            return false;
        }
        if(buildingSafetyGroup.getCheckedRadioButtonId() == -1){
            //show message
            showMessage(getString(R.string.is_building_safe), true);
            return false;
        }

        // Water quality is asked only when drinking water is Yes. It is checked after building
        // safety, so that message appears later in the sequence.
        if (drinkingWaterGroup.getCheckedRadioButtonId() == (drinkingWaterGroup.getChildAt(0)).getId())
        {
            if (waterQualityGroup.getCheckedRadioButtonId() == -1) {
                showMessage("Water quality", true);
                return false;
            }
        }
// SEWERAGE
        if (sewerageGroup.getCheckedRadioButtonId() == -1) {
            showMessage("sewerage", true);
            return false;
        }
// PLAYGROUND
        if (hasPlayingGround.getCheckedRadioButtonId() == -1) {
            showMessage("play ground", true);
            return false;
        }
        // The playground area is checked only when the Yes radio is chosen, and a value of 0 in
        // editText33 is rejected.
        if (hasPlayingGround.getCheckedRadioButtonId() == R.id.playGroundYesRadio) {
            //if playground available
            //i need to check area marla and kanal
            int totalMarlas = AppUtil.getIntValue(editText33);

            if(totalMarlas == 0)
            {
                //show message
                AppUtil.startAnimation(getActivity(), editText33, "value of area of playground. ");
                return false;
            }

            int kanal = 0, marla = 0;

            marla = AppUtil.getIntValue(editText14);
            kanal = AppUtil.getIntValue(editText12);
            // The limit comes from the uncovered area fields editText12 and editText14, which
            // validateBuilding checks separately. If both are zero, any playground area is
            // rejected before the limit branches.
            if (marla == 0 && kanal == 0) {
                //show message
                showMessage("Uncovered area not defined.", false);
                return false;
            }

            if (marla == 0 && kanal > 0) {
                //check totalmarla
                if (totalMarlas > kanal * 5440) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
            else if (marla > 0 && kanal == 0) {

                if (totalMarlas > marla * 272) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
            else if (marla > 0 && kanal > 0) {
                // Kanal and marla are folded into marlas (20 per kanal), then scaled by 272 to
                // compare against editText33. For example, 2 kanal 5 marla gives totalM = 45 and a
                // limit of 12240.
                int totalM = kanal * 20 + marla;
                if (totalMarlas > totalM * 272) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
        }

        //security
        if(securitySpinner.getSelectedItemPosition() <= 0){
            showMessage("security arrangements", true);
            return false;
        }else{
           // Only position 1 requires hasFurnitureChecked to pass. Other non-zero positions go
           // straight on.
           if(securitySpinner.getSelectedItemPosition() == 1){
               if(this.hasFurnitureChecked() == false){
                   showMessage(getString(R.string.any_fur_available), true);
                   return false;
               }
           }
        }
//EQUIPMENTS
//cricket

        if (checkBox20.isChecked() && choiceGroup9.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of cricket", true);
            return false;
        }
//football
        if (checkBox22.isChecked() && footballEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of foot ball", true);
            return false;
        }
//hockey
        if (checkBox24.isChecked() && choiceGroup10.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of hockey", true);
            return false;
        }
//badminton
        if (badmintonCheck.isChecked() && badmintonEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of badminton", true);
            return false;
        }
//volley
        if (checkBox28.isChecked() && choiceGroup12.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of volley ball", true);
            return false;
        }
//table tennis
        if (checkBox30.isChecked() && choiceGroup13.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of table tennis", true);
            return false;
        }
//throwball
        if (checkBox32.isChecked() && hasThrowballEquipment.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of throw ball", true);
            return false;
        }
//handball
        if (checkBox34.isChecked() && handBallEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of hand ball", true);
            return false;
        }
//netball
        if (checkBox36.isChecked() && choiceGroup1.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of net ball", true);
            return false;
        }

//basketball
        if (basketBallCheck.isChecked() && basketBallEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of basket ball", true);
            return false;
        }
//canteen
        if (canteenGroup.getCheckedRadioButtonId() == (canteenGroup.getChildAt(0)).getId()) {
            // A canteen answered Yes needs at least one product checked. The free-text check runs
            // only in the else branch, which is always reached when otherProductsCheck is on.
            if (!naanTikkiCheck.isChecked() && !samosaCheck.isChecked() && !biscuitsCheck.isChecked() && !juicesCheck.isChecked() && !softDrinksCheck.isChecked() && !packetChipsCheck.isChecked() && !otherProductsCheck.isChecked()) {
                showMessage("School Canteen Products", true);
                return false;
            } else if (otherProductsCheck.isChecked()) {
                //if other product check then is must entered
                if (canteenOtherProductEdit.getText().toString().isEmpty()) {
                    //not entered error
                    showMessage("other products in school canteen", true);
                    return false;
                }
            }
        }
        // If the lab question is unanswered, the id is -1 and this block is skipped.
        // validateComputerLab reports the missing answer instead.
        if (computerLabGroup.getCheckedRadioButtonId() == computerLabGroup.getChildAt(0).getId()) {
            //checkbox if checked
            if (!checkBox70.isChecked() && !checkBox72.isChecked() && !checkBox74.isChecked() && !checkBox76.isChecked() && !otherModelsCheckBox.isChecked()) {
                //showMessage
                showMessage("Computer Models", true);
                return false;
            } else if (otherModelsCheckBox.isChecked()) {
                //if other model checkbox checked then must be entered
                if (editText58.getText().toString().isEmpty()) {
                    //not entered
                    showMessage("Other Computer Models", true);
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * This validates building and area answers and stops at the first failure. The ownership,
     * construction and condition fields are required only when the building group's first child is
     * chosen.
     */
    private boolean validateBuilding() {
        //school running place
        if (radioGroup07.getCheckedRadioButtonId() == -1) {
            showMessage("School running place", true);
            return false;
        }
        //school upgradation place
        if (radioGroup09.getCheckedRadioButtonId() == -1) {
            showMessage("School upgradation place", true);
            return false;
        }

        // validate first aid kit....
        if (firstAidKitGroup.getCheckedRadioButtonId() == -1) {
            showMessage("First aid kit", true);
            return false;
        }
        //check fire extinguisher
        if (fireExtinguisherGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Fire Extinguisher", true);
            return false;
        }

        //emergency exit

        if (emergencyExitGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Emergency Exit", true);
            return false;
        }

        //check canteen

        if (canteenGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Canteen", true);
            return false;
        }

        // school building ownership
        if (building.getCheckedRadioButtonId() == -1) {
            showMessage("School building",true);
            return false;
        }
        if (building.getCheckedRadioButtonId() == (building.getChildAt(0)).getId()) {
            //check if owner selected
            if (buildingOwnerSpinner.getSelectedItemPosition() <= 0) {
                //show message
                showMessage("Building ownership",true);
                return false;
            } else {
                // Waqf source is required only when the selected owner item equals "Waqf Property"
                // exactly.
                if (buildingOwnerSpinner.getSelectedItem().equals("Waqf Property")) {

                    if (waqfSourceSpinner.getSelectedItemPosition() <= 0) {
                        //show  message
                        showMessage("Waqf source",true);
                        return false;
                    }
                }
            }
            // Construction type
            if (constructionTypeSpinner.getSelectedItemPosition() <= 0) {
                showMessage("Construction type",true);
                return false;
            }

            // The year check runs before the empty check at 417. An unanswered group has id -1,
            // which never equals the Yes id, so this block is skipped and 417 still catches it.
            if(recentConstructionGroup.getCheckedRadioButtonId() == R.id.recentConstructionYesRadio)
            {
                int value =  AppUtil.getIntValue(additionalConstructionYear.getText().toString());
                if(!AppUtil.isValidSchoolInfoYear(value))
                {
                    AppUtil.startAnimation(getActivity(), additionalConstructionYear, "Valid year of most recent additional construction");
                    return false;
                }

            }

            if (recentConstructionGroup.getCheckedRadioButtonId() == -1) {
                showMessage("Recent Construction", true);
                return false;
            }

            if (recentConstructionGroup.getCheckedRadioButtonId() == R.id.recentConstructionYesRadio) {

                if (firstConstructionTypeCheck.isChecked() || secondConstructionTypeCheck.isChecked() || thirdConstructionTypeCheck.isChecked() || sixthConstructionTypeCheck.isChecked() || fifthConstructionTypeCheck.isChecked() || fourthConstructionTypeCheck.isChecked()) {

                } else {
                    showMessage("Please Select Type of Recent Construction", true);
                    return false;
                }

                // This is reached only after the year has already passed
                // AppUtil.isValidSchoolInfoYear at 409.
                if (additionalConstructionYear.getText().length() < 1) {
                    showMessage(getString(R.string.most_recent_year), true);
                    return false;
                }
            }
            if(buildingConditionSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("Building condition",true);
                return false;
            }
            //constructed area in sqft
            if(constructedAreaSqftEdit.length() == 0 || constructedAreaSqftEdit.getText().toString().trim().length() == 0)
            {
                AppUtil.startAnimation(getActivity(),constructedAreaSqftEdit,"Constructed area in sqft");
                return false;
            }
        }

        //school area


        if (editText06.length()==0|| editText06.getText().toString().trim().length()==0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText06, "Kanals of total area");
            return false;
        }
        if(editText08.getText().toString().trim().length()==0)
        {
            //show error
            AppUtil.startAnimation(getActivity(), editText08, "Marlas of total area");
            return false;
        }
        else{
            //check value is in between 0-19
            int totalMarlas = AppUtil.getIntValue(editText08);
            // Marlas must stay below 20 because 20 marla are folded into one kanal in the area
            // sums.
            if(totalMarlas >= 20)
            {
                //show error
                AppUtil.startAnimation(getActivity(), editText08, "Value of marla in range of 0-19");

                showMessage("Value of marla in range of 0-19", true);
                return false;
            }
        }

        //uncovered area
        if (editText12.length() == 0 || editText12.getText().toString().trim().length() == 0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText12, "Kanals of un-covered area");
            return false;
        }
        if (editText14.length() == 0 || editText14.getText().toString().trim().length() == 0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText14, "Marlas of uncovered area.");
            return false;
        } else {
            //check value  is between 0-19
            int coverMarlas = 0;
            int unCoverMarlas = 0, unCoverKanal = 0;
            int totalMarlas = 0;
            totalMarlas = AppUtil.getIntValue(editText08);
            coverMarlas = AppUtil.getIntValue(editText06);
            unCoverKanal = AppUtil.getIntValue(editText12);
            unCoverMarlas = AppUtil.getIntValue(editText14);

            int uncoverTotalMarla = (unCoverKanal * 20) + unCoverMarlas;
            // coverMarlas is read from editText06, the field prompted as "Kanals of total area",
            // so it is multiplied by 20 and editText08 adds the marlas. For example, 3 kanal 4
            // marla gives totalC = 64.
            int totalC = (coverMarlas * 20) + totalMarlas;
            // Uncovered marlas must also be 0-19. This is checked before the area comparison, so 2
            // kanal 25 marla never reaches it.
            if (unCoverMarlas >= 20) {
                //show error
                AppUtil.startAnimation(getActivity(), editText14, "value of marla in range of 0-19");
                showMessage("Value of marla in range of 0-19", true);
                return false;
            } else if (uncoverTotalMarla * 272 > totalC * 272) {
                showMessage("Uncovered area cannot be greater than total school area.", false);
                return false;
            }

        }

        if (AppUtil.getValue(constructionCountEdit).length() == 0) {
            AppUtil.startAnimation(getActivity(), constructionCountEdit, getString(R.string.constructed_room));
            showMessage("Please enter " + (getString(R.string.constructed_room)), false);
            return false;
        }

       // When the constructed room count is positive, at least one hasSafetyChecked option is
       // required. A count of 0 skips this.
       if(AppUtil.getIntValue(constructionCountEdit) >0)
       {
           if(!this.hasSafetyChecked())
           {
               showMessage(getString(R.string.any_rooms_unsafe), true);
               return false;
           }
       }

        if(extraLandGroup.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.have_extra_land_ready), true);
            return false;
        }

        return true;
    }

    /**
     * Each classroom count is required in nesting order, and the first empty or whitespace-only
     * field stops validation. Zero is accepted, and no count is compared with another here.
     */
    private boolean validateClassrooms() {

        //total functioning class rooms
        if (countField1.length() == 0 || countField1.getText().toString().trim().length() == 0) {
            AppUtil.startAnimation(getActivity(), countField1, "total functional class rooms");
            showMessage("Please enter total functional class rooms", false);
            return false;
        } else {

            //dangerous class rooms
            if (classCountEditText.length() == 0 || classCountEditText.getText().toString().trim().length() == 0) {
                AppUtil.startAnimation(getActivity(), classCountEditText, "dangerous class rooms");
                showMessage("Please enter dangerous class rooms", false);
                return false;
            } else {
                if (AppUtil.getValue(classTypeEntryEdit).length() == 0) {
                    AppUtil.startAnimation(getActivity(), classTypeEntryEdit, getString(R.string.dangerous_classrooms_type));
                    showMessage("Please enter " + getString(R.string.dangerous_classrooms_type), false);
                    return false;
                }

                if (countField3.length() == 0 || countField3.getText().toString().trim().length() == 0) {
                    AppUtil.startAnimation(getActivity(), countField3, "under construction class rooms");
                    showMessage("Please enter under construction class rooms", false);
                    return false;
                } else {

                    if (countField4.length() == 0 || countField4.getText().toString().trim().length() == 0) {
                        AppUtil.startAnimation(getActivity(), countField4, "total non class rooms");
                        showMessage("Please enter total non class rooms", false);
                        return false;
                    } else {

                        // addressEditText is prompted as the count of dangerous non-class rooms.
                        if (addressEditText.length() == 0 || addressEditText.getText().toString().trim().length() == 0) {

                            AppUtil.startAnimation(getActivity(), addressEditText, "dangerous non class rooms");

                            showMessage("Please enter dangerous non class rooms", false);
                            return false;
                        } else {
                            if (editText26.length() == 0 || editText26.getText().toString().trim().length() == 0) {
                                AppUtil.startAnimation(getActivity(), editText26, "class sections in open air");
                                showMessage("Please enter class sections in open air", false);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;

    }

    /**
     * This validates the computer lab and IT questions in order and returns false at the first
     * missing answer or broken limit.
     */
    private boolean validateComputerLab() {

        if (computerLabGroup.getCheckedRadioButtonId() == -1) {
            showMessage("computer laboratory", true);
            return false;
        }
        if (computerLabGroup.getCheckedRadioButtonId() == (computerLabGroup.getChildAt(0)).getId()) {
            //functioning laboratory properly.

            if (computerLabFunctioningProperly.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.computer_lab_functioning), true);
                return false;
            }

            if (AppUtil.getValue(totalComputersEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), totalComputersEdit, "total computers");
                return false;
            }
            if (AppUtil.getValue(functionalComputersEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), functionalComputersEdit, "functional computers");
                return false;
            }

            if (AppUtil.getValue(editText57).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), editText57, "functional tablets");
                return false;
            }

            // Functional computers may not exceed total computers. For example, 12 functional out
            // of 10 is rejected.
            if (AppUtil.getIntValue(functionalComputersEdit) > AppUtil.getIntValue(totalComputersEdit))
            {
                //show message total
                AppUtil.startAnimation(getActivity(), functionalComputersEdit,  "functional computers less than total computers.");
                return false;
            }

            if (AppUtil.getValue(computerTrainingStudentsEdit).length() == 0)
            {
                AppUtil.startAnimation(getActivity(), computerTrainingStudentsEdit, "students in a computer class");
                return false;
            }

            int computerTrainingStudents = AppUtil.getIntValue(computerTrainingStudentsEdit);
            // The class size is capped by pendingCount, which the message presents as total
            // enrollment. If pendingCount is 0, any positive entry fails.
            if(computerTrainingStudents > pendingCount){
                showMessage("Number of students in a computer class can not be greater than total enrollment", false);
                return false;
            }
        }

        //Is there internet facility available?
        if (ecdRadioGroup.getCheckedRadioButtonId() == -1) {
            showMessage("internet availability", true);
            return false;
        }
        // Is there internet facility available? radio button is 1st

        if (ecdRadioGroup.getCheckedRadioButtonId() ==(ecdRadioGroup.getChildAt(0)).getId()) {

            if (!hasBoardChecked()) {
                showMessage(getString(R.string.any_internet_device), true);
                return false;
            }

        }

        // The internet type in hostelRadio is required only while checkBox08 is checked.
        if (checkBox08.isChecked()) {
            if (hostelRadio.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.internet_type), true);
                return false;
            }
        }

        if (choiceGroup5.getCheckedRadioButtonId() == -1) {
            showMessage(getString(R.string.internet_availability_not_available), true);
            return false;
        }

        // Computer location and head usage are asked only when choiceGroup5 is Yes.
        if(choiceGroup5.getCheckedRadioButtonId() == (choiceGroup5.getChildAt(0)).getId())
        {
            if (floorGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.location_of_computer), true);
                return false;
            }

            if (computerUsageGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.heads_use_computer), true);
                return false;
            }
        }

        if (hasMultimedia.getCheckedRadioButtonId() == -1) {
            showMessage("multimedia availability", true);
            return false;
        }

        //printer
        if (gateGroup.getCheckedRadioButtonId() == -1) {
            showMessage("printer availability", true);
            return false;
        }
        //smart board

        if (handwashGroup.getCheckedRadioButtonId() == -1) {
            showMessage("smart board availability", true);
            return false;
        }


        //computer board

        if (cabinetGroup.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.any_computer_board), true);
            return false;
        }
        else
        {
            // When the computer board is Yes, at least one option checked by hasRoomChecked is
            // required.
            if (cabinetGroup.getCheckedRadioButtonId() == (cabinetGroup.getChildAt(0)).getId())
            {
                if (!hasRoomChecked()) {
                    showMessage(getString(R.string.computer_rooms), true);
                    return false;
                }
            }
        }

        if (itTeachingGroup.getCheckedRadioButtonId() == -1) {
            showMessage(getString(R.string.using_it), true);
            return false;
        }

        return true;
    }

}
