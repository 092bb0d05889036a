package app.facility.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.adapters.StringSpinnerAdapter;
import base.BaseFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.data.DbHelper;
import java.util.ArrayList;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Position 0 of every option array is a prompt, and stored answers are matched by label
     * through AppUtil.getIndex. Renaming or reordering an entry changes which stored value a saved
     * form maps back to. The building-owner listener compares against the literal "Waqf Property",
     * so that label must stay in step with the listener.
     */
    private final String[] ownershipOptions = {"Select Ownership", "Education Department", "Some Other Govt. School",
            "On Rent", "Building Provided By Local Residents", "Municipal Building",
            "School Council provided building", "Property of any other Govt. institution",
            "Functioning in Mosque", "Functioning in Madrassa", "Waqf Property"};
    private final String[] constructionTypeOptions = {"Select Construction Type", "Completely Rough",
            "Completely Solid", "Partial Solid / Partial Rough"};
    private final String[] buildingConditionOptions = {"Select Condition", "Satisfactory",
            "Needs Minor Repairing", "Complete Building Needs Repairing", "Building Is Dangerous",
            "Partial Building is Dangerous"};
    /**
     * The listener on waterSourceSpinner compares against the literal "Other", so that entry must
     * keep its exact text.
     */
    private final String[] waterSourceOptions = {"Select Source", "Water Well", "Hand Pump",
            "Water Pump", "Govt. Water", "Other"};
    /**
     * The electricity spinner's stored value is looked up in either this array or
     * electricitySourceOptions, depending on whether the facility has electricity.
     */
    private final String[] electricityReasonOptions = {"Select Reason", "Bill Not Paid",
            "Faulty Wiring", "No Connection"};
    private final String[] electricitySourceOptions = {"Select Source", "Wapda connection",
            "Solar power", "Borrowed", "Solar+WAPDA", "Solar+Borrowed"};
    private final String[] minorityOptions = {"Select Source", "Sikh", "Hindu", "Christian", "Muslim"};
    private final String[] eceKitSourceOptions = {"Select Source", "Provided by QAED including UNICEF",
            "Provided by School", "FLC-PMIU"};
    private final String[] boundaryWallOptions = {"Select State", "Completed", "Not Completed",
            "Need Repairing", "Only Fence"};
    /**
     * Shared by the inside and outside boundary-wall height spinners, so a change here affects
     * both.
     */
    private final String[] wallHeightOptions = {"select Height", "Less than 5ft", "5ft", "6ft", "8ft", "10ft"};
    /**
     * The security listener enables the dependent options only at position 1, which is
     * "Satisfactory" here. Inserting an entry before it changes which choice enables them.
     */
    private final String[] securityArrangementOptions = {"Select Arrangement", "Satisfactory",
            "Unsatisfactory", "Not Available"};
    private final String[] libraryStateOptions = {"Select State", "Proper Library Room Available",
            "A Few Cabinets", "Some Other Arrangement", "Reading Corner"};
    private final String[] apparatusOptions = {"Select Apparatus", "Enough", "Not Enough", "Not Available"};
    private final String[] eceRoomSourceOptions = {"Select option", "With the help from QAED",
            "Privately established by School", "FLC-PMIU", "Other"};
    private final String[] eceRoomConditionOptions = {"Select option", "Satisfactory", "Need Minor Repair",
            "Need Major Repair", "Partial Dangerous", "Fully Dangerous"};

    private View rootView;
    private HelveticaEditText inputField1;
    private HelveticaEditText inputField2;
    private HelveticaEditText inputField3;
    private HelveticaEditText inputField4;
    private HelveticaEditText inputField5;
    private HelveticaEditText inputField6;
    private HelveticaEditText inputField7;
    private HelveticaEditText inputField8;
    private HelveticaEditText inputField9;
    private HelveticaEditText inputField10;
    private HelveticaEditText countField1;
    private HelveticaEditText countField2;
    private HelveticaEditText countField3;
    private HelveticaEditText countField4;
    private HelveticaEditText countField5;
    private HelveticaEditText totalField;
    private HelveticaEditText summaryTotalField;
    private CheckBox checkBox19;
    private CheckBox checkBox21;
    private CheckBox checkBox23;
    private CheckBox checkBox25;
    private CheckBox checkBox27;
    private CheckBox checkBox29;
    private CheckBox checkBox31;
    private CheckBox checkBox33;
    private CheckBox checkBox35;
    private CheckBox checkBox37;
    private Spinner buildingOwnerSpinner;
    private Spinner constructionTypeSpinner;
    private Spinner buildingConditionSpinner;
    private Spinner waterSourceSpinner;
    private Spinner waqfSourceSpinner;
    private Spinner eceKitSourceSpinner;
    private Spinner electricitySpinner;
    private Spinner boundaryWallSpinner;
    private Spinner boundaryWallHeightSpinner;
    private Spinner boundaryWallOutsideHeightSpinner;
    private Spinner securitySpinner;
    private Spinner librarySpinner;
    private Spinner physicalApparatusSpinner;
    private Spinner biologyApparatusSpinner;
    private Spinner chemistryApparatusSpinner;
    private Spinner homeEconomicsApparatusSpinner;
    private Spinner combinedApparatusSpinner;
    private Spinner eceRoomSourceSpinner;
    private Spinner eceNominatedTeacherSpinner;
    private Spinner eceRoomConditionSpinner;
    private RadioGroup choiceGroup1;
    private RadioGroup choiceGroup2;
    private RadioGroup choiceGroup3;
    private RadioGroup choiceGroup4;
    private RadioGroup choiceGroup5;
    private RadioGroup choiceGroup6;
    private RadioGroup choiceGroup7;
    private RadioGroup choiceGroup8;
    private RadioGroup choiceGroup9;
    private RadioGroup choiceGroup10;
    private RadioGroup choiceGroup11;
    private RadioGroup choiceGroup12;
    private RadioGroup choiceGroup13;
    private RadioGroup choiceGroup14;
    private CheckBox checkBox61;
    private CheckBox checkBox63;
    private CheckBox checkBox65;
    private CheckBox checkBox67;
    private CheckBox chartsCheck;
    private CheckBox checkBox71;
    private CheckBox checkBox73;
    private CheckBox accessOption1;
    private CheckBox accessOption2;
    private CheckBox accessOption3;
    private CheckBox accessOption4;
    private CheckBox accessOption5;
    private CheckBox accessOption6;
    private CheckBox accessOption7;
    private CheckBox accessOption8;
    private RelativeLayout basicSectionLayout;
    private RelativeLayout eceSectionLayout;
    private RelativeLayout libraryLayout;
    private RelativeLayout buildingSectionLayout;
    private RelativeLayout electricitySectionLayout;
    private RelativeLayout relativeLayout08;
    private RelativeLayout relativeLayout09;
    private RelativeLayout relativeLayout11;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private LinearLayout basicSectionContainer;
    private LinearLayout boundarySectionContainer;
    private LinearLayout buildingSectionContainer;
    private LinearLayout eceSectionContainer;
    private LinearLayout libraryContainer;
    private LinearLayout electricitySectionContainer;
    private Facility facility;
    /**
     * Filled from DbHelper.loadBatchRows in bindSpinners, so bindSpinners must run before
     * populateSpinners for the teacher lookup to find anything.
     */
    private ArrayList eceTeachers = new ArrayList<>();

    @Override
    public boolean isDraftAllowed() {
        return false;
    }

    /**
     * Restores each spinner from the loaded facility. A stored value that matches no label is left
     * to whatever AppUtil.getIndex returns for a miss.
     */
    private void populateSpinners() {
        waterSourceSpinner.setSelection(AppUtil.getIndex(waterSourceOptions, nonEmptyOrBlank(facility.getSi_water_source())));
        buildingOwnerSpinner.setSelection(AppUtil.getIndex(ownershipOptions, nonEmptyOrBlank(facility.getSi_building_owner())));
        waqfSourceSpinner.setSelection(AppUtil.getIndex(minorityOptions, nonEmptyOrBlank(facility.getSi_waqf_source())));
        eceKitSourceSpinner.setSelection(AppUtil.getIndex(eceKitSourceOptions, nonEmptyOrBlank(facility.getSi_ece_kit_source())));
        constructionTypeSpinner.setSelection(AppUtil.getIndex(constructionTypeOptions, nonEmptyOrBlank(facility.getSi_building_construction_type())));
        buildingConditionSpinner.setSelection(AppUtil.getIndex(buildingConditionOptions, nonEmptyOrBlank(facility.getSi_building_condition())));

        // Both "1" and "Yes" count as having electricity. Any other value, blank included, is
        // looked up in the no-electricity reason list instead.
        if (nonEmptyOrBlank(facility.getSi_has_electricity()).equals("1") || nonEmptyOrBlank(facility.getSi_has_electricity()).equals("Yes")) {
            electricitySpinner.setSelection(AppUtil.getIndex(electricitySourceOptions, nonEmptyOrBlank(facility.getSi_yes_electricity_source())));
        } else {
            electricitySpinner.setSelection(AppUtil.getIndex(electricityReasonOptions, nonEmptyOrBlank(facility.getSi_no_electricity_reason())));
        }

        boundaryWallSpinner.setSelection(AppUtil.getIndex(boundaryWallOptions, nonEmptyOrBlank(facility.getSi_boundary_wall_state())));
        boundaryWallHeightSpinner.setSelection(AppUtil.getIndex(wallHeightOptions, nonEmptyOrBlank(facility.getSi_boundary_wall_height())));
        boundaryWallOutsideHeightSpinner.setSelection(AppUtil.getIndex(wallHeightOptions, nonEmptyOrBlank(facility.getSi_boundary_wall_height_outside())));
        // This first lookup uses the list loaded in bindSpinners. The block below may reload it
        // and override this selection.
        eceNominatedTeacherSpinner.setSelection(AppUtil.getIndexForTeacherName(eceTeachers, facility.getSi_ece_teacher_name()));
        securitySpinner.setSelection(AppUtil.getIndex(securityArrangementOptions, nonEmptyOrBlank(facility.getSi_security_arrangements())));
        librarySpinner.setSelection(AppUtil.getIndex(libraryStateOptions, nonEmptyOrBlank(facility.getSi_library_state())));
        physicalApparatusSpinner.setSelection(AppUtil.getIndex(apparatusOptions, nonEmptyOrBlank(facility.getSi_physical_appratus())));
        biologyApparatusSpinner.setSelection(AppUtil.getIndex(apparatusOptions, nonEmptyOrBlank(facility.getSi_biology_appratus())));
        chemistryApparatusSpinner.setSelection(AppUtil.getIndex(apparatusOptions, nonEmptyOrBlank(facility.getSi_chemistry_appratus())));
        homeEconomicsApparatusSpinner.setSelection(AppUtil.getIndex(apparatusOptions, nonEmptyOrBlank(facility.getSi_home_economic_appratus())));
        combinedApparatusSpinner.setSelection(AppUtil.getIndex(apparatusOptions, nonEmptyOrBlank(facility.getSi_combine_appratus())));
        eceRoomConditionSpinner.setSelection(AppUtil.getIndex(eceRoomConditionOptions, nonEmptyOrBlank(facility.getSi_ece_room_condition())));

        // Unlike the other reads, this one is not passed through nonEmptyOrBlank. When the room is
        // not marked as present, the room-source spinner keeps its current selection.
        if (facility.getSi_has_ece_room().equals("1") || facility.getSi_has_ece_room().equals("Yes")) {
            eceRoomSourceSpinner.setSelection(AppUtil.getIndex(eceRoomSourceOptions, nonEmptyOrBlank(facility.getSi_ece_room_source())));
        }

        if (!AppUtil.getValue(facility.getSi_ece_teacher_name()).isEmpty()) {

            // Reloads the teacher list only when a teacher name is stored, replacing the list
            // built in bindSpinners.
            eceTeachers = DbHelper.getInstance().loadBatchRows();
            int selectedTeacherIndex = AppUtil.getIndex(eceTeachers, facility.getSi_ece_teacher_name());


            // Zero or a negative index leaves the selection made earlier in this method unchanged.
            if (selectedTeacherIndex > 0) {
                eceNominatedTeacherSpinner.setSelection(selectedTeacherIndex);
            }
        }
    }

    static Spinner getEceKitSourceSpinner(FacilityFormFragment fragment) {
        return fragment.eceKitSourceSpinner;
    }

    /**
     * Finds each spinner, attaches its adapter and then its listener. Adapters are set before
     * populateSpinners restores selections.
     */
    private void bindSpinners() {
        buildingOwnerSpinner = (Spinner) rootView.findViewById(R.id.buildingOwnerSpinner);
        constructionTypeSpinner = (Spinner) rootView.findViewById(R.id.constructionSpinner);
        buildingConditionSpinner = (Spinner) rootView.findViewById(R.id.buildingConditionSpinner);
        waterSourceSpinner = (Spinner) rootView.findViewById(R.id.waterSourceSpinner);
        waqfSourceSpinner = (Spinner) rootView.findViewById(R.id.waqfSourceSpinner);
        eceKitSourceSpinner = (Spinner) rootView.findViewById(R.id.eceKitSourceSpinner);
        electricitySpinner = (Spinner) rootView.findViewById(R.id.electricitySpinner);
        boundaryWallSpinner = (Spinner) rootView.findViewById(R.id.boundaryWallSpinner);
        boundaryWallHeightSpinner = (Spinner) rootView.findViewById(R.id.boundaryWallHeightSpinner);
        boundaryWallOutsideHeightSpinner = (Spinner) rootView.findViewById(R.id.boundaryWallOutsideHeightSpinner);
        securitySpinner = (Spinner) rootView.findViewById(R.id.securitySpinner);
        librarySpinner = (Spinner) rootView.findViewById(R.id.librarySpinner);
        physicalApparatusSpinner = (Spinner) rootView.findViewById(R.id.physicalApparatusSpinner);
        biologyApparatusSpinner = (Spinner) rootView.findViewById(R.id.biologyApparatusSpinner);
        chemistryApparatusSpinner = (Spinner) rootView.findViewById(R.id.chemistryApparatusSpinner);
        homeEconomicsApparatusSpinner = (Spinner) rootView.findViewById(R.id.homeEconomicsApparatusSpinner);
        combinedApparatusSpinner = (Spinner) rootView.findViewById(R.id.combinedApparatusSpinner);
        eceRoomSourceSpinner = (Spinner) rootView.findViewById(R.id.eceRoomSourceSpinner);
        eceNominatedTeacherSpinner = (Spinner) rootView.findViewById(R.id.eceNominatedTeacherSpinner);
        eceRoomConditionSpinner = (Spinner) rootView.findViewById(R.id.eceRoomConditionSpinner);

        StringSpinnerAdapter buildingOwnerSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, ownershipOptions, false);
        buildingOwnerSpinner.setAdapter(buildingOwnerSpinnerAdapter);

        StringSpinnerAdapter waqfSourceSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, minorityOptions, false);
        waqfSourceSpinner.setAdapter(waqfSourceSpinnerAdapter);

        StringSpinnerAdapter eceKitSourceSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, eceKitSourceOptions, false);
        eceKitSourceSpinner.setAdapter(eceKitSourceSpinnerAdapter);

        StringSpinnerAdapter constructionTypeSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, constructionTypeOptions, false);
        constructionTypeSpinner.setAdapter(constructionTypeSpinnerAdapter);

        StringSpinnerAdapter buildingConditionSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, buildingConditionOptions, false);
        buildingConditionSpinner.setAdapter(buildingConditionSpinnerAdapter);

        StringSpinnerAdapter waterSourceSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, waterSourceOptions, false);
        waterSourceSpinner.setAdapter(waterSourceSpinnerAdapter);

        StringSpinnerAdapter boundaryWallSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, boundaryWallOptions, false);
        boundaryWallSpinner.setAdapter(boundaryWallSpinnerAdapter);

        StringSpinnerAdapter wallHeightSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, wallHeightOptions, false);
        boundaryWallHeightSpinner.setAdapter(wallHeightSpinnerAdapter);

        StringSpinnerAdapter outsideWallHeightSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, wallHeightOptions, false);
        boundaryWallOutsideHeightSpinner.setAdapter(outsideWallHeightSpinnerAdapter);

        StringSpinnerAdapter securitySpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, securityArrangementOptions, false);
        securitySpinner.setAdapter(securitySpinnerAdapter);

        StringSpinnerAdapter librarySpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, libraryStateOptions, false);
        librarySpinner.setAdapter(librarySpinnerAdapter);

        StringSpinnerAdapter physicalApparatusSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, apparatusOptions, false);
        physicalApparatusSpinner.setAdapter(physicalApparatusSpinnerAdapter);

        StringSpinnerAdapter biologyApparatusSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, apparatusOptions, false);
        biologyApparatusSpinner.setAdapter(biologyApparatusSpinnerAdapter);

        StringSpinnerAdapter chemistryApparatusSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, apparatusOptions, false);
        chemistryApparatusSpinner.setAdapter(chemistryApparatusSpinnerAdapter);

        StringSpinnerAdapter homeEconomicsApparatusSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, apparatusOptions, false);
        homeEconomicsApparatusSpinner.setAdapter(homeEconomicsApparatusSpinnerAdapter);

        StringSpinnerAdapter combinedApparatusSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, apparatusOptions, false);
        combinedApparatusSpinner.setAdapter(combinedApparatusSpinnerAdapter);

        StringSpinnerAdapter eceRoomSourceSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, eceRoomSourceOptions, false);
        eceRoomSourceSpinner.setAdapter(eceRoomSourceSpinnerAdapter);

        StringSpinnerAdapter eceCondSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, eceRoomConditionOptions, false);
        eceRoomConditionSpinner.setAdapter(eceCondSpinnerAdapter);

        DbHelper db = DbHelper.getInstance();
        eceTeachers = db.loadBatchRows();
        // The teacher spinner is built from the database rows, with the empty_select string passed
        // in as the prompt.
        populateSpinner(eceNominatedTeacherSpinner, getString(R.string.empty_select), eceTeachers);

        eceRoomSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This listener and the others like it only read the selected item. They store
                // nothing, and they change no other view.
                getEceRoomSourceSpinner(FacilityFormFragment.this).getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        eceRoomConditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getEceRoomConditionSpinner(FacilityFormFragment.this).getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        eceNominatedTeacherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getEceTeacherSpinner(FacilityFormFragment.this).getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buildingOwnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the exact "Waqf Property" label shows the waqf source row. Any other choice
                // hides it, the prompt included.
                if (getBuildingOwnerSpinner(FacilityFormFragment.this).getSelectedItem().equals("Waqf Property")) {
                    getRootView(FacilityFormFragment.this).findViewById(R.id.waqfRelativeLayout).setVisibility(View.VISIBLE);
                } else {
                    getRootView(FacilityFormFragment.this).findViewById(R.id.waqfRelativeLayout).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        waterSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting "Other" shows the free-text row. Listeners also fire for selections
                // set in code, so restoring "Other" from a saved form shows the row too.
                if (getWaterSourceSpinner(FacilityFormFragment.this).getSelectedItem().equals("Other")) {
                    // Copies the stored "other" text only when it is non-empty, so text already
                    // typed is not overwritten with a blank.
                    if (getFacility(FacilityFormFragment.this) != null && normalizeAnswerFor(FacilityFormFragment.this, getFacility(FacilityFormFragment.this).getSi_water_source_other()).length() > 0) {
                        getSecondaryField(FacilityFormFragment.this).setText(getFacility(FacilityFormFragment.this).getSi_water_source_other());
                    }
                    getRootView(FacilityFormFragment.this).findViewById(R.id.other_water_relativeLayout).setVisibility(View.VISIBLE);
                } else {
                    getRootView(FacilityFormFragment.this).findViewById(R.id.other_water_relativeLayout).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        waqfSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getWaqfSourceSpinner(FacilityFormFragment.this).getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        eceKitSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getEceKitSourceSpinner(FacilityFormFragment.this).getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        securitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only position 1 enables the dependent options. Every other position disables
                // them and clears the furniture checks, the prompt included, so no stale ticks
                // remain.
                if (getSecuritySpinner(FacilityFormFragment.this).getSelectedItemPosition() == 1) {
                    setCompletedOptionsEnabled(true);
                } else {
                    setCompletedOptionsEnabled(false);
                    clearFurnitureChecks();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    static Spinner getSecuritySpinner(FacilityFormFragment fragment) {
        return fragment.securitySpinner;
    }

    /**
     * Sums the five count fields and writes the same total to both total fields. For example,
     * counts 3, 0, 2, 1 and 4 show "10" in each.
     */
    private void updateTotals() {
        int total = AppUtil.getIntValue(countField1)
                + AppUtil.getIntValue(countField2)
                + AppUtil.getIntValue(countField3)
                + AppUtil.getIntValue(countField4)
                + AppUtil.getIntValue(countField5);


        totalField.setText("" + total);
        summaryTotalField.setText("" + total);

    }

    static Spinner getEceTeacherSpinner(FacilityFormFragment fragment) {
        return fragment.eceNominatedTeacherSpinner;
    }

    // Opens the section holding the first invalid input.
    private boolean validateForm() {
        // The checks run in a fixed order and stop at the first failure, so later sections are not
        // validated until earlier ones pass. The isShown guard stops an already visible section
        // from being toggled again.
        if (!validateBuilding()) {
            if (!basicSectionContainer.isShown()) {
                toggleSection(basicSectionLayout);
            }
            return false;
        }

        if (!validateClassrooms()) {
            if (!buildingSectionContainer.isShown()) {
                toggleSection(buildingSectionLayout);
            }
            return false;
        }

        if (!validateEceSectionPlaceholder()) {
            if (!linearLayout3.isShown()) {
                toggleSection(relativeLayout08);
            }
            return false;
        }

        if (!validateComputerLab()) {
            if (!linearLayout4.isShown()) {
                toggleSection(relativeLayout09);
            }
            return false;
        }

        if (!validateLabSection()) {
            if (!electricitySectionContainer.isShown()) {
                toggleSection(electricitySectionLayout);
            }
            return false;
        }

        if (!validateTreesSection()) {
            if (!boundarySectionContainer.isShown()) {
                toggleSection(relativeLayout11);
            }
            return false;
        }
        if (!validateEceSection()) {
            if (!libraryContainer.isShown()) {
                toggleSection(libraryLayout);
            }
            return false;
        }

        if (!validateLibrarySection()) {
            if (!eceSectionContainer.isShown()) {
                toggleSection(eceSectionLayout);
            }
            return false;
        }

        return true;
    }

    static Spinner getWaqfSourceSpinner(FacilityFormFragment fragment) {
        return fragment.waqfSourceSpinner;
    }

    /**
     * Disabling also clears the selection, so a disabled group never carries an answer. Enabling
     * leaves the group unselected.
     */
    void setRadioGroupEnabled(RadioGroup group, final boolean isEnabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(isEnabled);
        }
        if (!isEnabled) {
            group.clearCheck();
        }
    }

    /**
     * Unticks all ten facility boxes. setFacilityChecks uses this for a null or empty value.
     */
    void clearFacilityChecks() {
        checkBox19.setChecked(false);
        checkBox21.setChecked(false);
        checkBox23.setChecked(false);
        checkBox25.setChecked(false);
        checkBox27.setChecked(false);
        checkBox29.setChecked(false);
        checkBox31.setChecked(false);
        checkBox33.setChecked(false);
        checkBox35.setChecked(false);
        checkBox37.setChecked(false);
    }

    void clearSourceChecks() {
        checkBox61.setChecked(false);
        checkBox63.setChecked(false);
        checkBox65.setChecked(false);
        checkBox67.setChecked(false);
        chartsCheck.setChecked(false);
        checkBox71.setChecked(false);
        checkBox73.setChecked(false);
    }

    void clearRoomChecks() {
        accessOption1.setChecked(false);
        accessOption2.setChecked(false);
        accessOption3.setChecked(false);
        accessOption4.setChecked(false);
        accessOption5.setChecked(false);
        accessOption6.setChecked(false);
        accessOption7.setChecked(false);
        accessOption8.setChecked(false);
        accessOption9.setChecked(false);
        accessOption10.setChecked(false);
        accessOption11.setChecked(false);
    }

    void clearBoardChecks() {
        checkBox02.setChecked(false);
        checkBox04.setChecked(false);
        checkBox06.setChecked(false);
    }

    void clearFurnitureChecks() {
        furnitureOption1.setChecked(false);
        furnitureOption2.setChecked(false);
        furnitureOption3.setChecked(false);
        furnitureOption4.setChecked(false);
        furnitureOption5.setChecked(false);
        furnitureOption6.setChecked(false);
        furnitureOption7.setChecked(false);
    }

    void clearUtilityChecks() {
        checkBox75.setChecked(false);
        checkBox77.setChecked(false);
        checkBox79.setChecked(false);
    }

    void clearSafetyChecks() {
        checkBox81.setChecked(false);
        checkBox83.setChecked(false);
        checkBox85.setChecked(false);
    }

    /**
     * True when at least one of the ten facility boxes is ticked. Empty means none are ticked.
     */
    boolean hasFacilityChecked() {
        return checkBox19.isChecked() || checkBox21.isChecked() || checkBox23.isChecked()
                || checkBox25.isChecked() || checkBox27.isChecked() || checkBox29.isChecked()
                || checkBox31.isChecked() || checkBox33.isChecked() || checkBox35.isChecked()
                || checkBox37.isChecked();
    }

    // Checks each facility option whose label occurs in the stored value.
    void setFacilityChecks(String value) {
        // A null or empty value unticks every box, without doing any substring matching.
        if (value != null && !value.equalsIgnoreCase("")) {
            checkBox19.setChecked(value.contains(getString(2131951683)));
            checkBox21.setChecked(value.contains(getString(2131951766)));
            checkBox23.setChecked(value.contains(getString(2131951732)));
            checkBox25.setChecked(value.contains(getString(2131951783)));
            checkBox27.setChecked(value.contains(getString(2131951625)));
            checkBox29.setChecked(value.contains(getString(2131951801)));
            checkBox31.setChecked(value.contains(getString(2131951637)));
            checkBox33.setChecked(value.contains(getString(2131951628)));
            checkBox35.setChecked(value.contains(getString(2131951920)));
            checkBox37.setChecked(value.contains(getString(2131951919)));
        } else {
            clearFacilityChecks();
        }
    }

    boolean hasSourceChecked() {
        return checkBox61.isChecked() || checkBox63.isChecked() || checkBox65.isChecked()
                || checkBox67.isChecked() || chartsCheck.isChecked() || checkBox71.isChecked()
                || checkBox73.isChecked();
    }

    boolean hasRoomChecked() {
        return accessOption1.isChecked() || accessOption2.isChecked() || accessOption3.isChecked()
                || accessOption4.isChecked() || accessOption5.isChecked()
                || accessOption6.isChecked() || accessOption7.isChecked()
                || accessOption8.isChecked() || accessOption9.isChecked()
                || accessOption10.isChecked() || accessOption11.isChecked();
    }

    boolean hasBoardChecked() {
        return checkBox02.isChecked() || checkBox04.isChecked() || checkBox06.isChecked();
    }

    boolean hasFurnitureChecked() {
        return furnitureOption1.isChecked() || furnitureOption2.isChecked() || furnitureOption3.isChecked()
                || furnitureOption4.isChecked() || furnitureOption5.isChecked() || furnitureOption6.isChecked()
                || furnitureOption7.isChecked();
    }

    boolean hasUtilityChecked() {
        return checkBox75.isChecked() || checkBox77.isChecked() || checkBox79.isChecked();
    }

    boolean hasSafetyChecked() {
        return checkBox81.isChecked() || checkBox83.isChecked() || checkBox85.isChecked();
    }

    /**
     * A positive count enables the safety options. Zero or a negative count clears them first and
     * then disables them, so disabled options are never left ticked.
     */
    void updateSafetyOptions(int count) {
        if (count > 0) {
            setSafetyOptionsEnabled(true);
        } else {
            clearSafetyChecks();
            setSafetyOptionsEnabled(false);
        }
    }

    @Override
    public void showAlertDialog(String title, String body) {

        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.showCancelButton(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(body);
        progressDialog.setCancelable(false);
        progressDialog.showConfirmButton(false);


        progressDialog.show();
    }

    @Override
    public void onSchoolDataRequested(boolean loadFormPreviousValues) {
        if (loadFormPreviousValues) {
            // The school id comes from preferences and defaults to 0 when none is stored. The
            // filter then matches only a facility row whose school_idFk is 0.
            String filter = "school_idFk = " + AppPreferences.getInt("schools", 0);
            DbHelper db = DbHelper.getInstance();
            facility = db.getFacility(filter);
            // When no row matches, nothing is populated and the form keeps its current values.
            if (facility != null) {
                populateFields();
                populateFacilityFields();
                populateSportsFields();
                // Spinners are restored after the text fields. Their listeners can then read
                // facility, for example to refill the "other" water source text.
                populateSpinners();
            }
        }
    }


}
