package pk.gov.valletia.sis.views.school_info;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fragment that fills the census facilities views from censusModel. Each "Yes" answer also decides
 * whether the views that depend on it are shown or hidden.
 */
public class CensusFacilitiesFragment extends Fragment {

    private HelveticaEditText et_has_meter_installed;
    /**
     * Same rule as the field above: it must be assigned before populateCensusFields, which writes
     * to it unconditionally.
     */
    private HelveticaEditText et_classrooms_no_electricity_wiring;

    private CheckBox buildingCheckBox;
    private CheckBox boundaryWallCheckBox;
    private CheckBox drinkingWaterCheckBox;
    private CheckBox electricityCheckBox;
    private CheckBox toiletCheckBox;
    private CheckBox mainGateCheckBox;
    private CheckBox sewerageCheckBox;
    private CheckBox playgroundCheckBox;
    private CheckBox libraryCheckBox;

    /**
     * ButterKnife injects these fields, so they must stay non-private and non-static, and must not
     * be touched before the bind call has run.
     */
    @BindView(R.id.biologyLablApparatusView)
    TextView biologyLablApparatusView;

    @BindView(R.id.boundaryWallHeightLayout)
    LinearLayout boundaryWallHeightLayout;

    @BindView(R.id.boundaryWallStateLayout)
    LinearLayout boundaryWallStateLayout;

    @BindView(R.id.buildingParticularsLayout)
    LinearLayout buildingParticularsLayout;

    @BindView(R.id.buildingWaqfSourceLayout)
    RelativeLayout buildingWaqfSourceLayout;

    @BindView(R.id.cb_badminton)
    CheckBox cb_badminton;

    @BindView(R.id.cb_basketball)
    CheckBox cb_basketball;

    @BindView(R.id.cb_cricket)
    CheckBox cb_cricket;

    @BindView(R.id.cb_football)
    CheckBox cb_football;

    @BindView(R.id.cb_handball)
    CheckBox cb_handball;

    @BindView(R.id.cb_hockey)
    CheckBox cb_hockey;

    @BindView(R.id.cb_netball)
    CheckBox cb_netball;

    @BindView(R.id.cb_other)
    CheckBox cb_other;

    @BindView(R.id.cb_table_tennis)
    CheckBox cb_table_tennis;

    @BindView(R.id.cb_throwball)
    CheckBox cb_throwball;

    @BindView(R.id.cb_volley)
    CheckBox cb_volley;

    @BindView(R.id.chemistryLablApparatusView)
    TextView chemistryLablApparatusView;

    @BindView(R.id.combinedLablApparatusView)
    TextView combinedLablApparatusView;

    @BindView(R.id.drinkingWaterQualityLayout)
    LinearLayout drinkingWaterQualityLayout;

    @BindView(R.id.drinkingWaterSourceLayout)
    LinearLayout drinkingWaterSourceLayout;

    @BindView(R.id.economicsLablApparatusView)
    TextView economicsLablApparatusView;

    /**
     * Although the ID is et_source_reason, this is used as the label above the electricity field.
     * Its text switches between a "source" caption and a "reason" caption depending on the
     * electricity answer.
     */
    @BindView(R.id.et_source_reason)
    TextView electricitySourceReasonLabelView;

    @BindView(R.id.et_agriculture_books_count)
    HelveticaEditText et_agriculture_books_count;

    @BindView(R.id.et_arts_books_count)
    HelveticaEditText et_arts_books_count;

    @BindView(R.id.et_atlas_books_count)
    HelveticaEditText et_atlas_books_count;

    @BindView(R.id.et_building_condition)
    HelveticaEditText et_building_condition;

    @BindView(R.id.et_building_property_whom)
    HelveticaEditText et_building_property_whom;

    @BindView(R.id.et_building_waqf_by)
    HelveticaEditText et_building_waqf_by;

    @BindView(R.id.et_constructed_area)
    HelveticaEditText et_constructed_area;

    @BindView(R.id.et_construction_type)
    HelveticaEditText et_construction_type;

    @BindView(R.id.et_council_notification_date)
    HelveticaEditText et_council_notification_date;

    @BindView(R.id.et_current_ftf_amount)
    HelveticaEditText et_current_ftf_amount;

    @BindView(R.id.et_dangerous_classrooms)
    HelveticaEditText et_dangerous_classrooms;

    @BindView(R.id.et_dangerous_non_classrooms)
    HelveticaEditText et_dangerous_non_classrooms;

    @BindView(R.id.et_drinking_water_quality)
    HelveticaEditText et_drinking_water_quality;

    @BindView(R.id.et_emergency_exit)
    HelveticaEditText et_emergency_exit;

    @BindView(R.id.et_english_books_count)
    HelveticaEditText et_english_books_count;

    @BindView(R.id.et_english_dictionary_books_count)
    HelveticaEditText et_english_dictionary_books_count;

    @BindView(R.id.et_environment_books_count)
    HelveticaEditText et_environment_books_count;

    @BindView(R.id.et_established_place)
    HelveticaEditText et_established_place;

    @BindView(R.id.et_female_members_school_council)
    HelveticaEditText et_female_members_school_council;

    @BindView(R.id.et_female_toilets)
    HelveticaEditText et_female_toilets;

    @BindView(R.id.et_fire_exitinghuisher)
    HelveticaEditText et_fire_exitinghuisher;

    @BindView(R.id.et_first_aid_kit)
    HelveticaEditText et_first_aid_kit;

    @BindView(R.id.et_for_teachers_toilets)
    HelveticaEditText et_for_teachers_toilets;

    @BindView(R.id.et_functional_classroom)
    HelveticaEditText et_functional_classroom;

    @BindView(R.id.et_general_members_school_council)
    HelveticaEditText et_general_members_school_council;

    @BindView(R.id.et_height_boundary_wall)
    HelveticaEditText et_height_boundary_wall;

    @BindView(R.id.et_history_books_count)
    HelveticaEditText et_history_books_count;

    @BindView(R.id.et_key_decisions)
    HelveticaEditText et_key_decisions;

    @BindView(R.id.et_library_state)
    HelveticaEditText et_library_state;

    @BindView(R.id.et_male_members_school_council)
    HelveticaEditText et_male_members_school_council;

    @BindView(R.id.et_mathematics_books_count)
    HelveticaEditText et_mathematics_books_count;

    @BindView(R.id.et_need_repairing_toilets)
    HelveticaEditText et_need_repairing_toilets;

    @BindView(R.id.et_non_officially_added_sc_amount)
    HelveticaEditText et_non_officially_added_sc_amount;

    @BindView(R.id.et_nsb_staring_bank_balance)
    HelveticaEditText et_nsb_staring_bank_balance;

    @BindView(R.id.et_nsb_staring_cash_balance)
    HelveticaEditText et_nsb_staring_cash_balance;

    @BindView(R.id.et_nsb_staring_total_balance)
    HelveticaEditText et_nsb_staring_total_balance;

    @BindView(R.id.et_officially_added_sc_amount)
    HelveticaEditText et_officially_added_sc_amount;

    @BindView(R.id.et_other_books_count)
    HelveticaEditText et_other_books_count;

    @BindView(R.id.et_parents_members_school_council)
    HelveticaEditText et_parents_members_school_council;

    @BindView(R.id.et_philosophy_books_count)
    HelveticaEditText et_philosophy_books_count;

    @BindView(R.id.et_playground_area)
    HelveticaEditText et_playground_area;

    @BindView(R.id.et_psychology_books_count)
    HelveticaEditText et_psychology_books_count;

    @BindView(R.id.et_religious_books_count)
    HelveticaEditText et_religious_books_count;

    @BindView(R.id.et_science_books_count)
    HelveticaEditText et_science_books_count;

    @BindView(R.id.et_sections_openair)
    HelveticaEditText et_sections_openair;

    @BindView(R.id.et_security_arrangments)
    HelveticaEditText et_security_arrangments;

    @BindView(R.id.et_source_drinking_water)
    HelveticaEditText et_source_drinking_water;

    @BindView(R.id.et_source_reason_electricity)
    HelveticaEditText et_source_reason_electricity;

    @BindView(R.id.et_state_boundary_wall)
    HelveticaEditText et_state_boundary_wall;

    @BindView(R.id.et_students_with_furniture)
    HelveticaEditText et_students_with_furniture;

    @BindView(R.id.et_teachers_members_school_council)
    HelveticaEditText et_teachers_members_school_council;

    @BindView(R.id.et_teachers_with_furniture)
    HelveticaEditText et_teachers_with_furniture;

    private HelveticaEditText et_is_ramp;

    /**
     * Copies every census value into its view. Run it only while the fragment is attached, because
     * getString and getResources need a context and throw otherwise. Most "Yes" checks ignore
     * case, so "yes" and "YES" also open the dependent layouts. A hidden layout is not cleared, so
     * its child fields keep any text set earlier.
     */
    private void populateCensusFields() {
        et_established_place.setText(AppUtil.getValue(censusModel.yes_no_place));
        et_upgradation_palce.setText(AppUtil.getYesNoValue(censusModel.atSamePlaceAfterUpgradation));

        // The shown text is always one of two string resources. It is the first when the stored
        // value equals that resource ignoring case; any other value, including empty, shows the
        // second.
        et_yes_no_building.setText(AppUtil.getValue(censusModel.yes_no_building).equalsIgnoreCase(getString(2131953848)) ?
                getString(2131953848) : getString(2131951719));

        // Here the test is against the literal "Yes", not the resource used just above. Building
        // details and their layout appear only in that case.
        if (AppUtil.getValue(censusModel.yes_no_building).equalsIgnoreCase("Yes")) {
            et_building_property_whom.setText(AppUtil.getValue(censusModel.propertyOwner));
            et_construction_type.setText(AppUtil.getValue(censusModel.construction_type));
            et_building_condition.setText(AppUtil.getValue(censusModel.buildingCondition));
            et_constructed_area.setText(AppUtil.getValue(censusModel.constructedArea));

            // The waqf source is shown only when the owner text matches this resource string
            // ignoring case. Otherwise only the layout is hidden and et_building_waqf_by keeps its
            // old text.
            if (AppUtil.getValue(censusModel.propertyOwner).equalsIgnoreCase(getResources().getString(2131953826))) {
                et_building_waqf_by.setText(AppUtil.getValue(censusModel.waqfSource));
                buildingWaqfSourceLayout.setVisibility(View.VISIBLE);
            } else
                buildingWaqfSourceLayout.setVisibility(View.GONE);

            buildingParticularsLayout.setVisibility(View.VISIBLE);
        } else {
            // Both layouts are hidden together, so the waqf row never appears without the building
            // particulars around it.
            buildingParticularsLayout.setVisibility(View.GONE);
            buildingWaqfSourceLayout.setVisibility(View.GONE);
        }

        et_total_area_kanal.setText(AppUtil.getValue(censusModel.totalAreaKanal));
        et_total_area_marla.setText(AppUtil.getValue(censusModel.totalAreaMarla));
        et_uncovered_area_kanal.setText(AppUtil.getValue(censusModel.uncoveredAreaKanal));
        et_uncovered_area_marla.setText(AppUtil.getValue(censusModel.uncoveredAreaMarla));

        et_uncovered_area_sqft.setText(AppUtil.getValue(censusModel.si_uncovered_area_sqft));
        populateUncoveredAreaConstructions(censusModel.si_uncovered_area_constructions);
        et_adopted_organization_name.setText(AppUtil.getValue(censusModel.si_adopted_organization_name));

        et_functional_classroom.setText(AppUtil.getValue(censusModel.funcationalClassRooms));
        et_total_nonclassrooms.setText(AppUtil.getValue(censusModel.totalNonClassRooms));
        et_dangerous_classrooms.setText(AppUtil.getValue(censusModel.dangerousClassRooms));
        et_dangerous_non_classrooms.setText(AppUtil.getValue(censusModel.nonDangerousClassRooms));
        et_dangerous_classrooms_by_department.setText(AppUtil.getValue(censusModel.si_dangerous_classrooms_by_department));

        et_under_construction_classrooms.setText(AppUtil.getValue(censusModel.underConstructClassRooms));
        et_total_classes_with_students.setText(AppUtil.getValue(censusModel.totalClassesWithStudents));

        et_total_sections.setText(AppUtil.getValue(censusModel.total_sections));
        et_sections_openair.setText(AppUtil.getValue(censusModel.openAirSections));

        et_yes_no_drinking_water.setText(AppUtil.getValue(censusModel.yes_no_drinking_water));
        // Source and quality are visible only when drinking water is "Yes". When it is not,
        // neither text field is written.
        if (AppUtil.getValue(censusModel.yes_no_drinking_water).equalsIgnoreCase("Yes")) {
            drinkingWaterSourceLayout.setVisibility(View.VISIBLE);
            drinkingWaterQualityLayout.setVisibility(View.VISIBLE);
            et_source_drinking_water.setText(AppUtil.getYesNoValue(censusModel.waterSource));
            // Quality always gets one of two resource strings: the first for "Yes" and the second
            // for anything else, including empty. The raw stored value is never shown.
            if (AppUtil.getYesNoValue(censusModel.waterQuality).equalsIgnoreCase("Yes")) {
                et_drinking_water_quality.setText(getResources().getString(2131953409));
            } else {
                et_drinking_water_quality.setText(getResources().getString(2131952063));
            }
        } else {
            drinkingWaterQualityLayout.setVisibility(View.GONE);
            drinkingWaterSourceLayout.setVisibility(View.GONE);
        }

        et_yes_no_electricity.setText(AppUtil.getValue(censusModel.yes_no_electricity));
        // This is a three-way choice. "Yes" shows the source with its caption, "No" shows the
        // reason with its caption, and any other value hides the field. The caption keeps whatever
        // text it had.
        if (AppUtil.getValue(censusModel.yes_no_electricity).equalsIgnoreCase("Yes")) {
            electricitySourceReasonLabelView.setText(getString(2131951765));
            et_source_reason_electricity.setText(AppUtil.getValue(censusModel.electricityYesSource));
        } else if (AppUtil.getValue(censusModel.yes_no_electricity).equalsIgnoreCase("No")) {
            electricitySourceReasonLabelView.setText(getString(2131951749));
            et_source_reason_electricity.setText(AppUtil.getValue(censusModel.electricityNoReason));
        } else
            et_source_reason_electricity.setVisibility(View.GONE);

        et_has_meter_installed.setText(AppUtil.getYesNoValue(censusModel.si_has_meter_installed));
        et_classrooms_no_electricity_wiring.setText(AppUtil.getValue(censusModel.si_functional_classrooms_no_electricity_wiring));

        et_yes_no_toilet.setText(AppUtil.getValue(censusModel.yes_no_toilet));
        // The toilet detail layout and the female toilet row open and close together, so neither
        // is shown without the other.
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

        et_yes_no_boundarywall.setText(AppUtil.getValue(censusModel.yes_no_boundary_wall));
        // The state, inside height and outside height rows depend on the same answer and are
        // toggled as a group.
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

        et_yes_no_mainGate.setText(AppUtil.getValue(censusModel.yes_no_main_gate));
        et_is_ramp.setText(AppUtil.getYesNoValue(censusModel.si_is_ramp));
        et_first_aid_kit.setText(AppUtil.getYesNoValue(censusModel.first_aid_kit_available));
        et_emergency_exit.setText(AppUtil.getYesNoValue(censusModel.emergency_exit_available));
        et_fire_exitinghuisher.setText(AppUtil.getYesNoValue(censusModel.fire_extinguisher_available));
        et_yes_no_sewerage.setText(AppUtil.getValue(censusModel.yes_no_sewerage));

        et_security_arrangments.setText(AppUtil.getValue(censusModel.securityArrangement));
        populateSecurityTypes(censusModel.si_security_types);

        et_yes_no_playing_ground.setText(AppUtil.getValue(censusModel.yes_no_playground));
        // The playground area is written only when its layout is made visible.
        if (AppUtil.getValue(censusModel.yes_no_playground).equalsIgnoreCase("Yes")) {
            playGroundAreaLayout.setVisibility(View.VISIBLE);
            et_playground_area.setText(AppUtil.getValue(censusModel.playGroundArea));
        } else
            playGroundAreaLayout.setVisibility(View.GONE);

        populateRecentConstruction();

        populateCanteenSection();

        populateFurniture();

        //SPORTS EQUIPMENT
        if (AppUtil.getValue(censusModel.yes_no_cricket).equalsIgnoreCase("Yes")) {
            cb_cricket.setChecked(true);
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

        // Unlike the other sports, this checkbox is only ever set to true here.
        if (AppUtil.getValue(censusModel.yes_no_other_playing_facilities).equalsIgnoreCase("Yes")) {
            cb_other.setChecked(true);
        }

        //NUMBER OF TEACHERS WITH FURNITURES
        et_teachers_with_furniture.setText(AppUtil.getValue(censusModel.teacherWithFurnitures));
        et_students_with_furniture.setText(AppUtil.getValue(censusModel.studentsWithFurnitures));

        //LIBRARY
        et_yes_no_library.setText(AppUtil.getValue(censusModel.yes_no_library));
        // The book counts are written only on "Yes". Otherwise the whole block is hidden and the
        // fields keep earlier values.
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

        et_reading_hour_sessions.setText(AppUtil.getValue(censusModel.si_has_reading_hour_sessions));

        //SCIENCE LAB
        et_yes_no_laboratory.setText(AppUtil.getValue(censusModel.yes_no_science_lab));
        // This is an inverted test: any value other than "Yes", including empty, hides the whole
        // lab block and skips every lab field below.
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
             // The technical lab name row depends on its own "Yes" answer, nested inside the
             // science lab block.
             if(AppUtil.getValue(censusModel.si_has_technical_lab).equalsIgnoreCase("Yes")){
                 ll_yes_no_si_technical_lab_name.setVisibility(View.VISIBLE);
                 et_yes_no_si_technical_lab_name.setText(AppUtil.getValue(censusModel.si_technical_lab_name));
             }else{
                 ll_yes_no_si_technical_lab_name.setVisibility(View.GONE);
             }
            // INVISIBLE, not GONE, keeps each apparatus view's space in the layout, so the lab
            // rows stay aligned when a subject is "No". A view hidden here is never set back to
            // visible in this method.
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

        populateComputerLabSection();

        et_current_ftf_amount.setText(AppUtil.getValue(censusModel.currentFtfAmount));
        et_total_added_ftf_amount.setText(AppUtil.getValue(censusModel.totalAddedFtfAmount));
        et_officially_added_sc_amount.setText(AppUtil.getValue(censusModel.totalGovtAddedScAmount));
        et_total_remaining_amount.setText(AppUtil.getValue(censusModel.nsbLastYearRemainingBalance));
        et_non_officially_added_sc_amount.setText(AppUtil.getValue(censusModel.totalNonGovtAddedScAmount));
        et_total_expended_ftf_amount.setText(AppUtil.getValue(censusModel.totalExpendedFtfAmount));

        et_total_meetings_school_council.setText(AppUtil.getValue(censusModel.councilMeetings));
        et_total_members_school_council.setText(AppUtil.getValue(censusModel.totalCouncilMembers));
        et_male_members_school_council.setText(AppUtil.getValue(censusModel.totalMaleMembers));
        et_female_members_school_council.setText(AppUtil.getValue(censusModel.totalFemaleMembers));
        et_parents_members_school_council.setText(AppUtil.getValue(censusModel.parentsMembers));
        et_teachers_members_school_council.setText(AppUtil.getValue(censusModel.teachersMembers));
        et_general_members_school_council.setText(AppUtil.getValue(censusModel.generalMembers));
        et_council_notification_date.setText(AppUtil.getValue(censusModel.councilNotificationDate));
        et_key_decisions.setText(AppUtil.getValue(censusModel.keyDecsionsInCouncilMeetings));

        // An empty stored value gives empty text instead of a formatted number. Otherwise "%.0f"
        // drops the fraction with half-up rounding, for example 2499.6 becomes "2500" and 1500.5
        // becomes "1501". Digits follow the default locale.
        if (!AppUtil.getValue(censusModel.nsbStartingCashBalance).isEmpty())
            et_nsb_staring_cash_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingCashBalance)));
        else
            et_nsb_staring_cash_balance.setText("");

        // The bank balance uses the same empty check and whole-number format as the cash balance
        // above.
        if (!AppUtil.getValue(censusModel.nsbStartingBankBalance).isEmpty())
            et_nsb_staring_bank_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingBankBalance)));
        else
            et_nsb_staring_bank_balance.setText("");

        // The total balance is formatted from its own stored value, not computed from the cash and
        // bank fields, so it can differ from their sum.
        if (!AppUtil.getValue(censusModel.nsbStartingTotalBalance).isEmpty())
            et_nsb_staring_total_balance.setText(String.format("%.0f", AppUtil.getDouble(censusModel.nsbStartingTotalBalance)));
        else
            et_nsb_staring_total_balance.setText("");

        populateEceSection();

        populateFacilitiesAndFood();
    }

}
