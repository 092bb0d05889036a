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

/**
 * Form fragment for school facility data. Each validate method checks its section's fields in a
 * fixed order, shows a prompt for the first missing one and returns false. So the user sees only
 * one problem at a time.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Validates the ECE section. A "yes" answer on a group makes its dependent fields required,
     * and a "no" answer skips them. Returns true only when every required answer is present.
     */
    private boolean validateEceSection() {

        // -1 from getCheckedRadioButtonId means no button in the group is checked.
        if (eceRadioGroup.getCheckedRadioButtonId() == -1) {
            showMessage("early child education (ECE) room", true);
            return false;
        }

        if (eceRadioGroup.getCheckedRadioButtonId() == R.id.ece_room_yes) {
            if (eceRoomYearEdit.getText().toString().equals("") || eceRoomYearEdit.getText().toString() == null) {
                showMessage("early child education (ECE) year established", true);
                return false;
            }
            // The year has to be 2013 or later. 2012 fails with this toast, and 2013 passes on to
            // the next check.
            if (Integer.parseInt(eceRoomYearEdit.getText().toString()) < 2013) {
                Toast.makeText(getActivity(), "Please enter ECE year after 2012", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Position 0 is treated as no choice, and an empty spinner reports -1, so both fail
            // here.
            if (eceRoomSourceSpinner.getSelectedItemPosition() <= 0) {
                showMessage("early child education (ECE) Room Source", true);
                return false;
            }
            if (eceRoomSittingGroup.getCheckedRadioButtonId() == -1) {
                showMessage("early child education (ECE) Room sitting", true);
                return false;
            }
            if (eceRoomSittingGroup.getCheckedRadioButtonId() == R.id.other_class_sitting_yes) {
                // When other classes share the room, at least one of these nine class boxes must
                // be ticked.
                if (!checkBox80.isChecked() && !checkBox82.isChecked() && !checkBox84.isChecked() && !checkBox86.isChecked() && !checkBox88.isChecked()
                        && !checkBox90.isChecked() && !checkBox92.isChecked() && !checkBox03.isChecked() && !checkBox05.isChecked()) {

                    showMessage("Which classes sit in ECE Room", true);
                    return false;
                }
            } else {
                // This range check runs only when other classes do not sit in the room. When they
                // do, the year only has to pass the 2013 check above.
                if (!AppUtil.isValidSchoolInfoYear(AppUtil.getIntValue(eceRoomYearEdit.getText().toString()))) {
                    AppUtil.startAnimation(getActivity(), eceRoomYearEdit, "valid year of ECE room Established.");
                    return false;
                }
            }
        }


        if (eceNominatedTeacherGroup.getCheckedRadioButtonId() == -1) {
            showMessage("ECE nominated teacher", true);
            return false;
        }

        // The teacher name is required only when a nominated teacher is reported.
        if (eceNominatedTeacherGroup.getCheckedRadioButtonId() == R.id.ece_teacher_yes) {

            if (eceNominatedTeacherSpinner.getSelectedItemPosition() <= 0) {
                showMessage("ECE nominated teacher name", true);
                return false;
            }
        }

        if (eceTrainingGroup.getCheckedRadioButtonId() == -1) {
            showMessage("ECE teacher training", true);
            return false;
        }


        if (eceTrainingGroup.getCheckedRadioButtonId() == R.id.ece_training_yes) {

            // An empty training year gets both the message and the field animation, unlike the
            // room year above, which gets only the message.
            if (eceTrainingYear.getText().toString().equals("") || eceTrainingYear.getText() == null) {
                showMessage("ECE teacher training year", true);
                AppUtil.startAnimation(getActivity(), eceTrainingYear, "ECE Training Year.");
                return false;
            } else {
                if (!AppUtil.isValidSchoolInfoYear(AppUtil.getIntValue(eceTrainingYear.getText().toString()))) {
                    AppUtil.startAnimation(getActivity(), eceTrainingYear, "valid year of ECE Training Year.");
                    return false;
                }
            }


        }

        // Training is asked for only when a care giver is reported. Here a missing training answer
        // is caught before the care giver group itself is required.
        if (careGiverGroup.getCheckedRadioButtonId() == R.id.caregiver_yes) {
            if (careGiverTrainingGroup.getCheckedRadioButtonId() == -1) {
                showMessage("ECE Care Giver Training", true);
                return false;
            }
        }


        if (choiceGroup8.getCheckedRadioButtonId() == -1) {
            showMessage("early child education (ECE) Kit", true);
            return false;
        }

        // The first child of the group counts as the answer that needs a kit source, so reordering
        // the radio buttons in the layout changes which answer demands it. getChildAt(0) also
        // requires the group to have at least one child.
        if (choiceGroup8.getCheckedRadioButtonId() == choiceGroup8.getChildAt(0).getId()) {
            if (eceKitSourceSpinner.getSelectedItemPosition() <= 0) {
                showMessage("ECE Kit source", true);
                return false;
            }
        }


        if (eceTrainingGroup.getCheckedRadioButtonId() == -1) {
            showMessage("ECE Trained Teacher", true);
            return false;
        }

        if (eceNominatedTeacherGroup.getCheckedRadioButtonId() == -1) {
            showMessage("ECE Nominated teachers", true);
            return false;
        }

        if (careGiverGroup.getCheckedRadioButtonId() == -1) {
            showMessage("care giver", true);
            return false;
        }

        if (careGiverGroup.getCheckedRadioButtonId() == R.id.caregiver_yes) {
            if (careGiverTrainingGroup.getCheckedRadioButtonId() == -1) {
                showMessage("care giver training", true);
                return false;
            }
        }

        // The remaining groups are required whatever was answered above.
        if (ageAppropriateFurniture.getCheckedRadioButtonId() == -1) {
            showMessage("age-appropriate furniture", true);
            return false;
        }

        if (eceRoomPainted.getCheckedRadioButtonId() == -1) {
            showMessage("ECE room painted", true);
            return false;
        }
        if (eceRoomWallposters.getCheckedRadioButtonId() == -1) {
            showMessage("ECE room wall posters", true);
            return false;
        }
        if (computerLabFunctioningGroup.getCheckedRadioButtonId() == -1) {
            showMessage("ECE Curriculum guide", true);
            return false;
        }
        return true;

    }

    /**
     * Validates the activities and facility part of the form. The tree counts come first, then
     * each group in turn, with source and utility details required only for their first answer.
     */
    private boolean validateActivitiesSection() {
        // The two tree counts gate the whole section and are checked before anything else, even
        // though their messages come at the end. If trees on ground is empty, the message at 239
        // shows. If only trees planted is empty, the message at 235 shows.
        if (!treesOnGroundEdit.getText().toString().equals("") && treesOnGroundEdit.getText().toString() != null) {
            if (!treesPlantedEdit.getText().toString().equals("") && treesPlantedEdit.getText().toString() != null) {
                if (debatingGroup.getCheckedRadioButtonId() == -1) {
                    showMessage("debating society", true);
                    return false;
                }
                if (hasTreeRegister.getCheckedRadioButtonId() == -1) {
                    showMessage("tree plantation register", true);
                    return false;
                }
                if (scienceClubGroup.getCheckedRadioButtonId() == -1) {
                    showMessage("science club / Society", true);
                    return false;
                }
                if (magazineGroup.getCheckedRadioButtonId() == -1) {
                    showMessage("school magazine", true);
                    return false;
                }
                if (hostelGroup.getCheckedRadioButtonId() == -1) {
                    showMessage("hostel facilities", true);
                    return false;
                }
                // At least one of the ten local food boxes must be ticked.
                if (!localFoodCheck1.isChecked() && !localFoodCheck2.isChecked() && !localFoodCheck3.isChecked() && !localFoodCheck4.isChecked() && !localFoodCheck5.isChecked()
                        && !localFoodCheck6.isChecked() && !localFoodCheck7.isChecked() && !localFoodCheck8.isChecked() && !localFoodCheck9.isChecked() && !localFoodCheck10.isChecked()) {
                    showMessage("local food availability", true);
                    return false;
                }
                if (!hasFacilityChecked()) {
                    showMessage(getString(2131953580), true);
                    return false;
                }
                if (facilityStatusGroup.getCheckedRadioButtonId() == -1) {
                    showMessage(getString(2131953565), true);
                    return false;
                }
                if (sourceGroup.getCheckedRadioButtonId() == -1) {
                    showMessage(getString(2131953556), true);
                    return false;
                }
                // Source type and its details are required only when the first source answer is
                // checked.
                if (sourceGroup.getCheckedRadioButtonId() == sourceGroup.getChildAt(0).getId()) {
                    if (sourceTypeGroup.getCheckedRadioButtonId() == -1) {
                        showMessage(getString(2131953564), true);
                        return false;
                    }
                    // The first source type needs free-text detail. Any other type needs
                    // hasSourceChecked() to be true instead.
                    if (sourceTypeGroup.getCheckedRadioButtonId() == sourceTypeGroup.getChildAt(0).getId()) {
                        if (AppUtil.getValue(sourceDetailEdit).length() == 0) {
                            showMessage(getString(2131953559), true);
                            AppUtil.startAnimation(getActivity(), sourceDetailEdit, getString(2131953559));
                            return false;
                        }
                    } else if (!hasSourceChecked()) {
                        showMessage(getString(2131953560), true);
                        return false;
                    }
                }
                if (utilityGroup.getCheckedRadioButtonId() == -1) {
                    showMessage(getString(2131953557), true);
                    return false;
                }
                // The first utility answer needs detail text, hasUtilityChecked() and a utility
                // status, and they are checked in that order. Any other answer skips all three.
                if (utilityGroup.getCheckedRadioButtonId() == utilityGroup.getChildAt(0).getId()) {
                    if (AppUtil.getValue(utilityDetailEdit).length() == 0) {
                        showMessage(getString(2131953583), true);
                        AppUtil.startAnimation(getActivity(), utilityDetailEdit, getString(2131953583));
                        return false;
                    }
                    if (!hasUtilityChecked()) {
                        showMessage(getString(2131953585), true);
                        return false;
                    }
                    if (utilityStatusGroup.getCheckedRadioButtonId() == -1) {
                        showMessage(getString(2131953584), true);
                        return false;
                    }
                }
                return true;
            }
            showMessage("No.f Trees planted this year", true);
            AppUtil.startAnimation(getActivity(), treesPlantedEdit, "no. of trees planted this year");
            return false;
        }
        showMessage("No.f Trees on Ground", true);
        AppUtil.startAnimation(getActivity(), treesOnGroundEdit, "no. of trees on ground");
        return false;
    }

    // Treats null, empty and the text "null" as an empty value.
    private String nullToEmpty(String s) {
        if (s != null && s.length() > 0 && !s.equals("null")) {
            return s;
        }
        return "";
    }

    /**
     * Validates the library section. The state and every book count are required only when the
     * first library answer is checked.
     */
    private boolean validateLibrarySection() {
        if (libraryGroup.getCheckedRadioButtonId() == -1) {
            showMessage("library", true);
            return false;
        }
        if (libraryGroup.getCheckedRadioButtonId() == libraryGroup.getChildAt(0).getId()) {
            if (librarySpinner.getSelectedItemPosition() <= 0) {
                showMessage("library state", true);
                return false;
            }
            // Only emptiness is tested, so a count of "0" passes and "" fails. Checks stop at the
            // first empty field, in this order, and that field gets the animated prompt.
            if (religiousBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), religiousBooksCount, "Religious books count");
                return false;
            }
            if (urduBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), urduBooksCount, "Urdu books count");
                return false;
            }
            if (englishBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), englishBooksCount, "English books count");
                return false;
            }
            if (scienceBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), scienceBooksCount, "Science books count");
                return false;
            }
            if (technologyBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), technologyBooksCount, "Technology books count");
                return false;
            }
            if (environmentBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), environmentBooksCount, "Environment (Natural History) books count");
                return false;
            }
            if (atlasBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), atlasBooksCount, "Atlas books count");
                return false;
            }
            if (historyBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), historyBooksCount, "History books count");
                return false;
            }
            if (artsBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), artsBooksCount, "Arts and Crafts books count");
                return false;
            }
            if (urduDictionariesCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), urduDictionariesCount, "Urdu Dictionaries count");
                return false;
            }
            if (englishDictionariesCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), englishDictionariesCount, "English Dictionaries count");
                return false;
            }
            if (agricultureBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), agricultureBooksCount, "Agriculture book count");
                return false;
            }
            if (philosophyBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), philosophyBooksCount, "Philosophy book count");
                return false;
            }
            if (psychologyBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), psychologyBooksCount, "Psychology book count");
                return false;
            }
            if (mathematicsBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), mathematicsBooksCount, "Mathematics book count");
                return false;
            }
            if (otherBooksCount.length() == 0) {
                AppUtil.startAnimation(getActivity(), otherBooksCount, "Other books count");
                return false;
            }
        }
        // This question is required whether or not the school has a library.
        if (libraryQuestionGroup.getCheckedRadioButtonId() == -1) {
            showMessage(getString(2131953569), true);
            return false;
        }
        return true;
    }

    /**
     * GONE removes the layouts from measurement as well as from view, so the form closes up the
     * space they held.
     */
    private void hideOptionalLayouts() {
        optionalLayout1.setVisibility(View.GONE);
        optionalLayout2.setVisibility(View.GONE);
        optionalLayout3.setVisibility(View.GONE);
        optionalLayout4.setVisibility(View.GONE);
        optionalLayout5.setVisibility(View.GONE);
        optionalLayout6.setVisibility(View.GONE);
        optionalLayout7.setVisibility(View.GONE);
    }

    /**
     * Validates the science lab section. Nothing beyond the first question is required unless the
     * first lab answer is checked.
     */
    private boolean validateScienceLabSection() {
        if (scienceLabGroup.getCheckedRadioButtonId() == -1) {
            showMessage("school science laboratory", true);
            return false;
        }
        if (scienceLabGroup.getCheckedRadioButtonId() == scienceLabGroup.getChildAt(0).getId()) {
            if (scienceLabStatusGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(2131953576), true);
                return false;
            }
            if (scienceLabDetailGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(2131953570), true);
                return false;
            }
            // Detail text is required only when the first detail answer is checked.
            if (scienceLabDetailGroup.getCheckedRadioButtonId() == scienceLabDetailGroup.getChildAt(0).getId() && AppUtil.getValue(scienceLabDetailEdit).isEmpty()) {
                showMessage(getString(2131953581), true);
                AppUtil.startAnimation(getActivity(), scienceLabDetailEdit, getString(2131953581));
                return false;
            }
            if (physicsGroup.getCheckedRadioButtonId() == -1) {
                showMessage("physics", true);
                return false;
            }
            // Each subject follows the same rule: the group must be answered, and its first answer
            // also needs an apparatus choice past position 0.
            if (physicsGroup.getCheckedRadioButtonId() == physicsGroup.getChildAt(0).getId() && physicsApparatusSpinner.getSelectedItemPosition() <= 0) {
                showMessage("physics practical apparatus", true);
                return false;
            }
            if (biologyGroup.getCheckedRadioButtonId() == -1) {
                showMessage("biology", true);
                return false;
            }
            if (biologyGroup.getCheckedRadioButtonId() == biologyGroup.getChildAt(0).getId() && biologyApparatusSpinner.getSelectedItemPosition() <= 0) {
                showMessage("biology practical apparatus", true);
                return false;
            }
            if (chemistryGroup.getCheckedRadioButtonId() == -1) {
                showMessage("chemistry", true);
                return false;
            }
            if (chemistryGroup.getCheckedRadioButtonId() == chemistryGroup.getChildAt(0).getId() && chemistryApparatusSpinner.getSelectedItemPosition() <= 0) {
                showMessage("chemistry practical apparatus", true);
                return false;
            }
            if (homeEconomicsGroup.getCheckedRadioButtonId() == -1) {
                showMessage("home economics", true);
                return false;
            }
            if (homeEconomicsGroup.getCheckedRadioButtonId() == homeEconomicsGroup.getChildAt(0).getId() && homeEconomicsApparatusSpinner.getSelectedItemPosition() <= 0) {
                showMessage("home economics practical apparatus", true);
                return false;
            }
            if (combineLabGroup.getCheckedRadioButtonId() == -1) {
                showMessage("combined science laboratory", true);
                return false;
            }
            if (combineLabGroup.getCheckedRadioButtonId() == combineLabGroup.getChildAt(0).getId() && combinedApparatusSpinner.getSelectedItemPosition() <= 0) {
                showMessage("combined science laboratory practical apparatus", true);
                return false;
            }
        }
        return true;
    }

    // Fills the canteen product check boxes from the saved facility, or clears them.
    private void fillCanteenProducts(Facility facility) {
        // Only the two checked-button ids compared here do anything. With any other selection, or
        // none, the product boxes keep their current state.
        if (canteenGroup.getCheckedRadioButtonId() == 2131364105) {
            // A box is ticked only when the stored flag is exactly "1". So null, "", "null" and
            // "0" all leave it unticked. The facility must be non-null in this branch.
            softDrinksCheck.setChecked(nullToEmpty(facility.getSi_has_soft_drinks()).equals("1"));
            juicesCheck.setChecked(nullToEmpty(facility.getSi_has_juices()).equals("1"));
            packetChipsCheck.setChecked(nullToEmpty(facility.getSi_has_packet_chips()).equals("1"));
            biscuitsCheck.setChecked(nullToEmpty(facility.getSi_has_biscuits()).equals("1"));
            candiesCheck.setChecked(nullToEmpty(facility.getSi_has_candies()).equals("1"));
            samosaCheck.setChecked(nullToEmpty(facility.getSi_has_samosa()).equals("1"));
            naanTikkiCheck.setChecked(nullToEmpty(facility.getSi_has_naan_tikki()).equals("1"));
            otherProductsCheck.setChecked(nullToEmpty(facility.getSi_has_other_products()).equals("1"));
        } else if (canteenGroup.getCheckedRadioButtonId() == 2131364104) {
            softDrinksCheck.setChecked(false);
            juicesCheck.setChecked(false);
            packetChipsCheck.setChecked(false);
            biscuitsCheck.setChecked(false);
            candiesCheck.setChecked(false);
            samosaCheck.setChecked(false);
            naanTikkiCheck.setChecked(false);
            otherProductsCheck.setChecked(false);
        }
    }

    private RadioGroup eceRadioGroup;
    private RadioGroup eceRoomSittingGroup;
    private RadioGroup eceNominatedTeacherGroup;
    private RadioGroup ageAppropriateFurniture;

    private RadioGroup computerLabFunctioningGroup;
    private RadioGroup canteenGroup;
    private RadioGroup libraryGroup;
    private RadioGroup libraryQuestionGroup;

    private RadioGroup eceRoomPainted;

    private RadioGroup choiceGroup1;
    private RadioGroup choiceGroup2;
    private RadioGroup choiceGroup3;
    private RadioGroup choiceGroup4;
    private RadioGroup choiceGroup5;
    private RadioGroup choiceGroup6;
    private RadioGroup choiceGroup7;
    private RadioGroup choiceGroup8;


    private RadioGroup scienceLabGroup;
    private RadioGroup scienceLabStatusGroup;
    private RadioGroup scienceLabDetailGroup;
    private RadioGroup physicsGroup;
    private RadioGroup biologyGroup;
    private RadioGroup chemistryGroup;
    private RadioGroup homeEconomicsGroup;
    private RadioGroup combineLabGroup;

    private RadioGroup hasTreeRegister;
    private RadioGroup debatingGroup;

    private RadioGroup facilityStatusGroup;
    private RadioGroup sourceGroup;
    private RadioGroup sourceTypeGroup;
    private RadioGroup utilityGroup;
    private RadioGroup utilityStatusGroup;

    private RadioGroup scienceClubGroup;
    private RadioGroup magazineGroup;
    private RadioGroup hostelGroup;
    private RadioGroup eceRoomWallposters;
    private RadioGroup eceTrainingGroup;
    private RadioGroup careGiverGroup;
    private RadioGroup careGiverTrainingGroup;

    private Spinner librarySpinner;

    private RelativeLayout optionalLayout1;
    private RelativeLayout optionalLayout2;
    private RelativeLayout optionalLayout3;
    private RelativeLayout optionalLayout4;
    private RelativeLayout optionalLayout5;
    private RelativeLayout optionalLayout6;
    private RelativeLayout optionalLayout7;
    private RelativeLayout toggleLayout;


    private HelveticaEditText eceRoomYearEdit;
    private HelveticaEditText eceTrainingYear;
    private HelveticaEditText treesOnGroundEdit;
    private HelveticaEditText treesPlantedEdit;
    private HelveticaEditText sourceDetailEdit;
    private HelveticaEditText utilityDetailEdit;
    private HelveticaEditText scienceLabDetailEdit;
    private HelveticaEditText detailEdit;


    private HelveticaEditText urduBooksCount;
    private HelveticaEditText englishBooksCount;
    private HelveticaEditText religiousBooksCount;
    private HelveticaEditText technologyBooksCount;
    private HelveticaEditText scienceBooksCount;
    private HelveticaEditText historyBooksCount;
    private HelveticaEditText environmentBooksCount;
    private HelveticaEditText atlasBooksCount;
    private HelveticaEditText artsBooksCount;
    private HelveticaEditText philosophyBooksCount;
    private HelveticaEditText psychologyBooksCount;
    private HelveticaEditText urduDictionariesCount;
    private HelveticaEditText englishDictionariesCount;
    private HelveticaEditText agricultureBooksCount;
    private HelveticaEditText mathematicsBooksCount;
    private HelveticaEditText otherBooksCount;


    private CheckBox checkBox03;
    private CheckBox checkBox05;

    private CheckBox localFoodCheck1;
    private CheckBox localFoodCheck2;
    private CheckBox localFoodCheck3;
    private CheckBox localFoodCheck4;
    private CheckBox localFoodCheck5;
    private CheckBox localFoodCheck6;
    private CheckBox localFoodCheck7;
    private CheckBox localFoodCheck8;
    private CheckBox localFoodCheck9;
    private CheckBox localFoodCheck10;

    private CheckBox checkBox80;
    private CheckBox checkBox82;
    private CheckBox checkBox84;
    private CheckBox checkBox86;
    private CheckBox checkBox88;
    private CheckBox checkBox90;
    private CheckBox checkBox92;

    private Spinner physicsApparatusSpinner;
    private Spinner biologyApparatusSpinner;
    private Spinner chemistryApparatusSpinner;
    private Spinner eceNominatedTeacherSpinner;
    private Spinner homeEconomicsApparatusSpinner;
    private Spinner combinedApparatusSpinner;
    private Spinner eceRoomSourceSpinner;
    private Spinner eceKitSourceSpinner;


    private CheckBox softDrinksCheck;
    private CheckBox juicesCheck;
    private CheckBox packetChipsCheck;
    private CheckBox biscuitsCheck;

    private CheckBox candiesCheck;
    private CheckBox samosaCheck;
    private CheckBox naanTikkiCheck;
    private CheckBox otherProductsCheck;

}
