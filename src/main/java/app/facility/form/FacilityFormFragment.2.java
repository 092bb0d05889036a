package app.facility.form;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import java.util.ArrayList;
import base.BaseFragment;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * This fragment holds the facility survey form. Its two listeners keep dependent sections shown,
 * hidden, enabled or cleared so that they match the current radio and checkbox answers. The
 * helpers below fill groups, spinners and checkboxes from stored answer strings.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    private RadioGroup typeGroup, hasMultimedia, biologyGroup, computerLabGroup, scienceLabGroup,
            hasThrowballEquipment, sportsFacilityGroup, eceRadioGroup, libraryGroup, drinkingWaterGroup,
            childTypeGroup, floorGroup, handwashGroup, doorGroup, recentConstructionGroup, accessGroup,
            combineLabGroup, eceRoomSittingGroup, sourceGroup, boundaryWallGroup, eceRoomUnderConstruction,
            eceTrainingGroup, ecdRadioGroup, gateGroup, debatingGroup, computerUsageGroup, cctvGroup,
            buildingSafetyGroup, cabinetGroup, footballEquipmentGroup, basketBallEquipmentGroup,
            handBallEquipmentGroup, anyCorporalPunishmentIncident, magazineGroup,
            computerLabFunctioningProperly;
    private Spinner districtSpinner, buildingOwnerSpinner, sectionTypeSpinner, eceKitSourceSpinner,
            boundaryWallHeightSpinner;
    private HelveticaEditText totalComputersEdit, functionalComputersEdit, classCountEditText,
            additionalConstructionYear, addressEditText, remarksEditText, roomCountEdit, teacherCountEdit,
            studentCountEdit, detailsEditText;
    private RelativeLayout libraryPanel, cafeteriaPanel, eceLayout, canteenLayout, hostelLayout,
            detailsPanel, furnitureLayout;
    private CheckBox accessOption1, accessOption2, accessOption3, accessOption4, accessOption5,
            accessOption6, accessOption7, accessOption8, accessOption9, accessOption10, accessOption11,
            sourceOption1, sourceOption2, sourceOption3, sourceOption4, sourceOption5, sourceOption6,
            sourceOption7;

    // Shows or hides the form sections that depend on the answer picked in each radio group.
    private RadioGroup.OnCheckedChangeListener onRadioChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The switch is keyed on the group's view id, and i is the id of the newly checked
            // button. Most cases treat child 0 as the answer that reveals a section and any other
            // child as the one that hides it. When a group is cleared, Android passes -1, which
            // also lands in the hiding branch.
            switch (radioGroup.getId()) {
                case 2131364320:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363616).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363616).setVisibility(View.GONE);
                    }
                    break;

                case 2131364321:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363617).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364435).setVisibility(View.VISIBLE);
                        getProcessorLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363617).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364435).setVisibility(View.GONE);
                        getProcessorLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                    }
                    break;

                case 2131364323:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        accessShowSectionLayouts(FacilityFormFragment.this);
                    } else {
                        accessHideSectionLayouts(FacilityFormFragment.this);
                    }
                    break;

                case 2131364325:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364439).setVisibility(View.VISIBLE);
                        // The checkbox listener only fires when the box changes state, so
                        // re-showing the parent has to read the box directly. Otherwise 2131364492
                        // would stay out of step with a box that was ticked while the parent was
                        // hidden.
                        if (getPlayAreaCheckBox(FacilityFormFragment.this).isChecked()) {
                            getRootView(FacilityFormFragment.this).findViewById(2131364492).setVisibility(View.VISIBLE);
                        } else {
                            getRootView(FacilityFormFragment.this).findViewById(2131364492).setVisibility(View.GONE);
                        }
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364439).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364492).setVisibility(View.GONE);
                    }
                    break;

                case 2131364326:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364440).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364440).setVisibility(View.GONE);
                    }
                    break;

                case 2131364328:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363622).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363622).setVisibility(View.GONE);
                    }
                    break;

                case 2131364329:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363624).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363624).setVisibility(View.GONE);
                    }
                    break;

                case 2131364332:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getSecurityLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364445).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364446).setVisibility(View.VISIBLE);
                        // As with the play-area row, 2131364491 is reset from the current CCTV box
                        // state when the section reappears. The hiding branch hides it no matter
                        // what the box holds.
                        if (getCctvCheckBox(FacilityFormFragment.this).isChecked()) {
                            getRootView(FacilityFormFragment.this).findViewById(2131364491).setVisibility(View.VISIBLE);
                        } else {
                            getRootView(FacilityFormFragment.this).findViewById(2131364491).setVisibility(View.GONE);
                        }
                    } else {
                        getSecurityLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364445).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364446).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364491).setVisibility(View.GONE);
                    }
                    break;

                case 2131364336:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        // The school type group is re-enabled before its rows are shown, so the
                        // user can answer it as soon as it appears.
                        setRadioGroupEnabled(getSchoolTypeGroup(FacilityFormFragment.this), true);
                        getRootView(FacilityFormFragment.this).findViewById(2131363634).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131363635).setVisibility(View.VISIBLE);
                    } else if (i == radioGroup.getChildAt(1).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363634).setVisibility(View.GONE);
                        // Disabling the group keeps its current selection; it only stops the user
                        // from changing it.
                        setRadioGroupEnabled(getSchoolTypeGroup(FacilityFormFragment.this), false);
                    }
                    break;

                case 2131364339:
                    radioGroup.getChildAt(0).getId();
                    break;

                case 2131364341:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        // This case is inverted: child 0 hides 2131364490 and any other answer
                        // shows it. Case 2131364376 also sets 2131364490, so whichever group
                        // changed last decides what is visible.
                        getRootView(FacilityFormFragment.this).findViewById(2131364490).setVisibility(View.GONE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364490).setVisibility(View.VISIBLE);
                    }
                    break;

                case 2131364344:
                    // This case tests a fixed button id, not child 0. Only that button loads
                    // getSourceOptions and its header; every other id, including -1 on clear,
                    // loads the alternate list. 2131363642 is shown in both branches.
                    if (i == 2131364156) {
                        StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item,
                                getSourceOptions(FacilityFormFragment.this), false);
                        // Setting a new adapter replaces the spinner's items, so any earlier
                        // selection in the second spinner is lost whenever this group changes.
                        getSecondSpinner(FacilityFormFragment.this).setAdapter(adapter);
                        HelveticaTextView tvHeader = (HelveticaTextView) getRootView(FacilityFormFragment.this)
                                .findViewById(2131365337);
                        // The header text is switched together with the adapter, so the label
                        // always matches the list that is loaded.
                        tvHeader.setText(getString(2131951765));
                    } else {
                        StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item,
                                getAlternateSourceOptions(FacilityFormFragment.this), false);
                        getSecondSpinner(FacilityFormFragment.this).setAdapter(adapter);
                        HelveticaTextView tvHeader = (HelveticaTextView) getRootView(FacilityFormFragment.this)
                                .findViewById(2131365337);
                        tvHeader.setText(getString(2131951749));
                    }
                    getRootView(FacilityFormFragment.this).findViewById(2131363642).setVisibility(View.VISIBLE);
                    break;

                case 2131364347:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getCricketLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getCricketLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                        // The count is emptied when the section hides, so a value typed earlier
                        // does not stay behind in a field the user can no longer see.
                        getExtraCountField(FacilityFormFragment.this).setText("");
                    }
                    break;

                case 2131364354:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363657).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363657).setVisibility(View.GONE);
                    }
                    break;

                case 2131364359:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        setSubOptionsEnabled(true);
                    } else {
                        // Checks are cleared before the options are disabled, so no checked box is
                        // left that can no longer be unticked.
                        clearBoardChecks();
                        setSubOptionsEnabled(false);
                    }
                    break;

                case 2131364360:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363640).setVisibility(View.VISIBLE);
                        getFootballLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                        getEceLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363640).setVisibility(View.GONE);
                        getFootballLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                        getEceLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                    }
                    break;

                case 2131364363:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364481).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364481).setVisibility(View.GONE);
                    }
                    break;

                case 2131364370:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364462).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364462).setVisibility(View.GONE);
                    }
                    break;

                case 2131364372:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363677).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363677).setVisibility(View.GONE);
                    }
                    break;

                case 2131364373:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364496).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364496).setVisibility(View.GONE);
                    }
                    break;

                case 2131364375:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364487).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131365451).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364487).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131365451).setVisibility(View.GONE);
                    }
                    break;

                case 2131364376:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364460).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364458).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364459).setVisibility(View.VISIBLE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364490).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364460).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364458).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364459).setVisibility(View.GONE);
                        getRootView(FacilityFormFragment.this).findViewById(2131364490).setVisibility(View.GONE);
                    }
                    break;

                case 2131364382:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363650).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363650).setVisibility(View.GONE);
                    }
                    break;

                case 2131364385:
                    // The section is enabled only when child 0 is checked. Any other id, including
                    // -1, disables it.
                    setSectionEnabled(i == radioGroup.getChildAt(0).getId());
                    break;

                case 2131364386:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getExtraDetailEdit(FacilityFormFragment.this).setEnabled(true);
                        setLanguageChecksEnabled(true);
                        setRadioGroupEnabled(getToiletGroup(FacilityFormFragment.this), true);
                    } else {
                        // A "no" answer disables the detail field and empties it, clears the
                        // utility checks, and locks the toilet group. Switching back to child 0
                        // re-enables all of these, but the cleared text and checks are not
                        // restored.
                        getExtraDetailEdit(FacilityFormFragment.this).setEnabled(false);
                        getExtraDetailEdit(FacilityFormFragment.this).setText("");
                        clearUtilityChecks();
                        setLanguageChecksEnabled(false);
                        setRadioGroupEnabled(getToiletGroup(FacilityFormFragment.this), false);
                    }
                    break;

                case 2131364390:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getHockeyLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getHockeyLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                        // Hiding the layout also clears the room checks, so hidden boxes do not
                        // keep old answers.
                        clearRoomChecks();
                    }
                    break;

                case 2131364393:
                    Log.e(getClass().getName(), "rg_si_has_technical_lab");
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getTechnicalLabLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getTechnicalLabLayout(FacilityFormFragment.this).setVisibility(View.GONE);
                    }
                    break;

                case 2131364395:
                    Log.e(getClass().getName(), "rg_si_is_computer_lab_functioning_properly");
                    break;

                case 2131364396:
                    // The sports-facility and drinking-water groups are enabled and disabled
                    // together; their selections are not cleared here.
                    if (i == radioGroup.getChildAt(0).getId()) {
                        setRadioGroupEnabled(getSportsFacilityGroup(FacilityFormFragment.this), true);
                        setRadioGroupEnabled(getDrinkingWaterGroup(FacilityFormFragment.this), true);
                    } else {
                        setRadioGroupEnabled(getSportsFacilityGroup(FacilityFormFragment.this), false);
                        setRadioGroupEnabled(getDrinkingWaterGroup(FacilityFormFragment.this), false);
                    }
                    break;

                case 2131364397:
                    Log.e(getClass().getName(), "rg_si_is_science_lab_functioning_properly");
                    break;

                case 2131364408:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363695).setVisibility(View.VISIBLE);
                        // The food layout is shown only when the section opens and at least one
                        // item is already selected. The hiding branch hides 2131363695 only.
                        if (accessCountSelectedItems(FacilityFormFragment.this) > 0) {
                            getFoodLayout(FacilityFormFragment.this).setVisibility(View.VISIBLE);
                        }
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363695).setVisibility(View.GONE);
                    }
                    break;

                case 2131364410:
                    if (i == radioGroup.getChildAt(0).getId()) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364461).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364461).setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    // Shows the detail row that belongs to each checkbox while it is checked.
    private CompoundButton.OnCheckedChangeListener onCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        // Each checkbox id maps to exactly one row that is shown while the box is checked and
        // hidden otherwise. Rows 2131364491 and 2131364492 are also set by the radio listener, so
        // the last event to fire decides whether they are visible.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case 2131362216:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363610).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363610).setVisibility(View.GONE);
                    }
                    break;

                case 2131362218:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363614).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363614).setVisibility(View.GONE);
                    }
                    break;

                case 2131362241:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363629).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363629).setVisibility(View.GONE);
                    }
                    break;

                case 2131362252:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363645).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363645).setVisibility(View.GONE);
                    }
                    break;

                case 2131362259:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363649).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363649).setVisibility(View.GONE);
                    }
                    break;

                case 2131362261:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363656).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363656).setVisibility(View.GONE);
                    }
                    break;

                case 2131362275:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363667).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363667).setVisibility(View.GONE);
                    }
                    break;

                case 2131362286:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364491).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364491).setVisibility(View.GONE);
                    }
                    break;

                case 2131362287:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131364492).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131364492).setVisibility(View.GONE);
                    }
                    break;

                case 2131362304:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363693).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363693).setVisibility(View.GONE);
                    }
                    break;

                case 2131362310:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363694).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363694).setVisibility(View.GONE);
                    }
                    break;

                case 2131362319:
                    if (isChecked) {
                        getRootView(FacilityFormFragment.this).findViewById(2131363697).setVisibility(View.VISIBLE);
                    } else {
                        getRootView(FacilityFormFragment.this).findViewById(2131363697).setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * These static helpers each forward one call to a private instance method of the given
     * fragment. The anonymous listeners call them with FacilityFormFragment.this.
     */
    static void accessShowSectionLayouts(FacilityFormFragment fragment) {
        fragment.showSectionLayouts();
    }

    static int accessCountSelectedItems(FacilityFormFragment fragment) {
        return fragment.countSelectedItems();
    }

    static String accessNonEmptyOrBlank(FacilityFormFragment fragment, String value) {
        return fragment.nonEmptyOrBlank(value);
    }

    static void accessHideSectionLayouts(FacilityFormFragment fragment) {
        fragment.hideSectionLayouts();
    }

    static void accessHideOptionalFields(FacilityFormFragment fragment) {
        fragment.hideOptionalFields();
    }

    static void accessClearLabFields(FacilityFormFragment fragment) {
        fragment.clearLabFields();
    }

    static void accessClearLibraryFields(FacilityFormFragment fragment) {
        fragment.clearLibraryFields();
    }

    /**
     * "1" or "Yes" checks child 0, and "0" or "No" checks child 1. Matching is exact and
     * case-sensitive, so "yes" or "true" leaves the group unchanged. The value is passed through
     * nonEmptyOrBlank before each comparison.
     */
    private void setRadioFromYesNo(RadioGroup group, String value) {
        if (nonEmptyOrBlank(value).contentEquals("1")
                || nonEmptyOrBlank(value).contentEquals("Yes")) {
            group.check(group.getChildAt(0).getId());
        } else if (nonEmptyOrBlank(value).contentEquals("0")
                || nonEmptyOrBlank(value).contentEquals("No")) {
            group.check(group.getChildAt(1).getId());
        }
    }

    /**
     * The first button whose label text equals the value exactly is checked, and the search stops
     * there. If nothing matches, the group is left unchanged. Every child must be a RadioButton,
     * or the cast throws ClassCastException.
     */
    private void setRadioByText(RadioGroup group, String value) {
        Log.e(getClass().getName(), "setRadioValueWithMulti value = " + value);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            String rbText = rb.getText().toString();
            Log.e(getClass().getName(), "setRadioValueWithMulti rbText = " + rbText);
            if (nonEmptyOrBlank(value).contentEquals(rbText)) {
                group.check(group.getChildAt(i).getId());
                return;
            }
        }
    }

    /**
     * The items are copied into a new list, so adding the prompt does not change the caller's
     * list. A null or empty prompt adds nothing; otherwise a SpinnerItem with id "-1" is inserted
     * at index 0.
     */
    private void populateSpinner(Spinner spinner, String defaultPrompt, ArrayList items) {
        ArrayList spinnerItems = new ArrayList();
        spinnerItems.addAll(items);
        if (defaultPrompt != null && !defaultPrompt.isEmpty()) {
            SpinnerItem prompt = new SpinnerItem();
            prompt.setItem_id("-1");
            prompt.setItem_name(defaultPrompt);
            spinnerItems.add(0, prompt);
        }
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, spinnerItems, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // With only the prompt and one real item, select the real item
        if (spinnerItems.size() == 2) {
            spinner.setSelection(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * This applies only when child 0 of sourceGroup is checked and the answer is non-empty;
     * otherwise every source box is cleared. Each box is set by substring search for its label, so
     * for an answer "A, B" the boxes labelled "A" and "B" are ticked. A label that appears inside
     * another label's text also matches.
     */
    private void setGroupOneCheckboxes(String answer) {
        if (sourceGroup.getCheckedRadioButtonId() == sourceGroup.getChildAt(0)
                .getId() && answer != null && !answer.equalsIgnoreCase("")) {
            sourceOption1.setChecked(answer.contains(getString(2131951767)));
            sourceOption2.setChecked(answer.contains(getString(2131951644)));
            sourceOption3.setChecked(answer.contains(getString(2131951738)));
            sourceOption4.setChecked(answer.contains(getString(2131951781)));
            sourceOption5.setChecked(answer.contains(getString(2131951737)));
            sourceOption6.setChecked(answer.contains(getString(2131951780)));
            sourceOption7.setChecked(answer.contains(getString(2131952139)));
        } else {
            clearSourceChecks();
        }
    }

    /**
     * Same rule as the source boxes, gated on child 0 of accessGroup. Matching is by substring,
     * and it is case-sensitive because String.contains is used.
     */
    private void setGroupTwoCheckboxes(String answer) {
        if (accessGroup.getCheckedRadioButtonId() == accessGroup.getChildAt(0).getId() && answer != null && !answer.equalsIgnoreCase("")) {
            accessOption1.setChecked(answer.contains(getString(2131951695)));
            accessOption2.setChecked(answer.contains(getString(2131951744)));
            accessOption3.setChecked(answer.contains(getString(2131951763)));
            accessOption4.setChecked(answer.contains(getString(2131951640)));
            accessOption5.setChecked(answer.contains(getString(2131951697)));
            accessOption6.setChecked(answer.contains(getString(2131951740)));
            accessOption7.setChecked(answer.contains(getString(2131951757)));
            accessOption8.setChecked(answer.contains(getString(2131951639)));
            accessOption9.setChecked(answer.contains(getString(2131951716)));
            accessOption10.setChecked(answer.contains(getString(2131951684)));
            accessOption11.setChecked(answer.contains(getString(2131952665)));
        } else {
            clearRoomChecks();
        }
    }

    /**
     * The detail panel is shown only when the selected section type's text equals string
     * 2131953826; otherwise its visibility is left unchanged. The spinner must already have a
     * selected item, because getSelectedItem() is dereferenced.
     */
    private void showSectionLayouts() {
        libraryPanel.setVisibility(View.VISIBLE);
        if (sectionTypeSpinner.getSelectedItem().toString().contentEquals(getString(2131953826))) {
            detailsPanel.setVisibility(View.VISIBLE);
        }
        cafeteriaPanel.setVisibility(View.VISIBLE);
        eceLayout.setVisibility(View.VISIBLE);
        canteenLayout.setVisibility(View.VISIBLE);
        hostelLayout.setVisibility(View.VISIBLE);
        furnitureLayout.setVisibility(View.VISIBLE);
    }
}
