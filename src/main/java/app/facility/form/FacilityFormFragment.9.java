package app.facility.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.HashMap;

import base.BaseFragment;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Form fragment for one Facility. It binds the form's views, fills them from the facility with
 * display limits, and posts the result. Section header layouts route their clicks to this
 * fragment's onClick.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Spinner buildingOwnerSpinner;
    private HelveticaEditText fourSeatersEdit;
    private HelveticaEditText studentChairsEdit;
    private HelveticaEditText otherProductsNameEdit;
    private HelveticaEditText additionalConstructionYearEdit;
    private HelveticaEditText eceRoomYearEdit;
    private CheckBox datesCheckBox;
    private RadioGroup additionalConstructionRadioGroup;
    private HelveticaEditText totalAreaKanalEdit;
    private HelveticaEditText eceTrainingYearEdit;
    private CheckBox maizeCheckBox;
    private HelveticaEditText totalAreaMarlaEdit;
    private HelveticaEditText treesEdit;
    private CheckBox milkCheckBox;
    private RelativeLayout areaSectionLayout;
    private HelveticaEditText constructedAreaEdit;
    private HelveticaEditText treesThisYearEdit;
    private CheckBox eggsCheckBox;
    private RelativeLayout buildingDetailsLayout;
    private HelveticaEditText uncoveredAreaKanalEdit;
    private CheckBox chickpeaCheckBox;
    private RelativeLayout constructionDetailsLayout;
    private HelveticaEditText uncoveredAreaMarlaEdit;
    private HelveticaEditText corporalPunishmentIncidentsEdit;
    private CheckBox chickenCheckBox;
    private RelativeLayout additionalConstructionYearLayout;
    private HelveticaEditText functionalClassroomsEdit;
    private HelveticaEditText terroristAttacksEdit;
    private CheckBox wheatCheckBox;
    private RelativeLayout boundaryWallLayout;
    private HelveticaEditText dangerousClassroomsEdit;
    private HelveticaEditText uncoveredAreaSqftEdit;
    private CheckBox fruitCheckBox;
    private RelativeLayout constructionYearLayout;
    private HelveticaEditText underConstructionClassroomsEdit;
    private HelveticaEditText dangerousClassroomsByDepartmentEdit;
    private CheckBox riceCheckBox;
    private RelativeLayout classroomsSectionLayout;
    private HelveticaEditText totalNonClassroomsEdit;
    private HelveticaEditText classroomsWithoutWiringEdit;
    private CheckBox otherFoodCheckBox;
    private RelativeLayout toiletsSectionLayout;
    private HelveticaEditText dangerousNonClassroomsEdit;
    private HelveticaEditText technicalLabNameEdit;
    private RelativeLayout waterSectionLayout;
    private HelveticaEditText openClassSectionsEdit;
    private RelativeLayout electricitySectionLayout;
    private RelativeLayout furnitureSectionLayout;
    private RadioGroup electricityRadioGroup;
    private HelveticaEditText totalClassSectionsEdit;
    private RelativeLayout librarySectionLayout;
    private RelativeLayout treesLayout;
    private HelveticaEditText totalToiletsEdit;
    private RelativeLayout securityLayout;
    private HelveticaEditText usableToiletsEdit;
    private RelativeLayout eceRoomYearLayout;
    private HelveticaEditText needRepairingToiletsEdit;
    private RelativeLayout eceRoomConditionLayout;
    private HelveticaEditText playGroundAreaEdit;
    private RelativeLayout eceRoomSourceLayout;
    private HelveticaEditText teachersToiletsEdit;
    private RelativeLayout computerModelsLayout;
    private HelveticaEditText femaleToiletsEdit;
    private RelativeLayout eceKitLayout;
    private RadioGroup drinkingWaterRadioGroup;
    private HelveticaEditText functionalComputersEdit;
    private RelativeLayout eceTrainingYearLayout;
    /**
     * populateFields dereferences this field without a null check, so it must be assigned before
     * that method runs.
     */
    private Facility facility;
    private HelveticaEditText totalComputersEdit;
    private RelativeLayout canteenLayout;
    private HelveticaEditText computerTrainingStudentsEdit;
    private RelativeLayout computerSectionLayout;
    private HelveticaEditText waterSourceOtherEdit;
    private RelativeLayout drinkingWaterLayout;
    private HelveticaEditText urduBooksEdit;
    private RelativeLayout washroomWaterLayout;
    private HelveticaEditText englishBooksEdit;
    private RelativeLayout eceTeachersLayout;
    private HelveticaEditText religiousBooksEdit;
    private RelativeLayout otherProductsLayout;
    private HelveticaEditText technologyBooksEdit;
    private RelativeLayout waterSourceOtherLayout;
    private RadioGroup libraryRadioGroup;
    private HelveticaEditText scienceBooksEdit;
    private RelativeLayout safetyAuditLayout;
    private RadioGroup technicalLabRadioGroup;
    private HelveticaEditText historyBooksEdit;
    private RelativeLayout firstAidLayout;
    private HelveticaEditText environmentBooksEdit;
    private RelativeLayout fireExtinguisherLayout;
    private RadioGroup computerLabRadioGroup;
    private Spinner boundaryWallSpinner;
    private HelveticaEditText atlasBooksEdit;
    private RelativeLayout fireExitLayout;
    private HelveticaEditText artsBooksEdit;
    private RelativeLayout drainageLayout;
    private HelveticaEditText philosophyBooksEdit;
    private RelativeLayout solidWasteLayout;
    private HelveticaEditText psychologyBooksEdit;
    private RelativeLayout corporalPunishmentLayout;
    private HelveticaEditText urduDictionaryBooksEdit;
    private RelativeLayout terroristAttackLayout;
    private RadioGroup eceRoomRadioGroup;
    private HelveticaEditText englishDictionaryBooksEdit;
    private RelativeLayout vulnerabilityLayout;
    private RadioGroup computerTrainingRadioGroup;
    private Spinner securityGuardSpinner;
    private HelveticaEditText agricultureBooksEdit;
    private RelativeLayout playGroundLayout;
    private RadioGroup eceTrainingRadioGroup;
    private Spinner libraryConditionSpinner;
    private HelveticaEditText mathematicsBooksEdit;
    private RelativeLayout technicalLabLayout;
    private RadioGroup canteenRadioGroup;
    private Spinner eceRoomConditionSpinner;
    private HelveticaEditText otherBooksEdit;
    private CheckBox otherModelsCheckBox;
    private LinearLayout buildingContainer;
    private RadioGroup toiletsRadioGroup;
    private HelveticaEditText totalBooksEdit;
    private LinearLayout classroomsContainer;
    private HelveticaEditText functionalTabletsEdit;
    private LinearLayout areaContainer;
    private HelveticaEditText otherModelsEdit;
    private LinearLayout toiletsContainer;
    private HelveticaEditText chairsEdit;
    private LinearLayout waterContainer;
    private HelveticaEditText personalCabinetsEdit;
    private LinearLayout electricityContainer;
    private Spinner eceRoomSourceSpinner;
    private HelveticaEditText tablesEdit;
    private LinearLayout furnitureContainer;
    private HelveticaEditText twoSeatersEdit;
    private LinearLayout libraryContainer;
    private Spinner eceKitSourceSpinner;
    private HelveticaEditText threeSeatersEdit;
    private LinearLayout computerContainer;

    private void bindViews() {
        // rootView must already be inflated with the layout holding every id below. findViewById
        // returns null for an id that is absent, and the setOnClickListener calls that follow
        // would then throw.
        areaSectionLayout = rootView.findViewById(2131364436);
        buildingDetailsLayout = rootView.findViewById(2131363673);
        constructionDetailsLayout = rootView.findViewById(2131362410);
        additionalConstructionYearLayout = rootView.findViewById(2131365451);
        boundaryWallLayout = rootView.findViewById(2131362148);
        constructionYearLayout = rootView.findViewById(2131362409);
        classroomsSectionLayout = rootView.findViewById(2131364442);
        toiletsSectionLayout = rootView.findViewById(2131364433);
        waterSectionLayout = rootView.findViewById(2131364504);
        electricitySectionLayout = rootView.findViewById(2131364522);
        furnitureSectionLayout = rootView.findViewById(2131364444);
        librarySectionLayout = rootView.findViewById(2131364456);
        securityLayout = rootView.findViewById(2131364435);
        waterSourceOtherLayout = rootView.findViewById(2131364429);
        computerSectionLayout = rootView.findViewById(2131364485);
        drinkingWaterLayout = rootView.findViewById(2131364426);
        washroomWaterLayout = rootView.findViewById(2131364427);
        eceRoomYearLayout = rootView.findViewById(2131364460);
        eceRoomConditionLayout = rootView.findViewById(2131364458);
        eceRoomSourceLayout = rootView.findViewById(2131364459);
        computerModelsLayout = rootView.findViewById(2131364490);
        eceKitLayout = rootView.findViewById(2131364462);
        eceTrainingYearLayout = rootView.findViewById(2131364461);
        playGroundLayout = rootView.findViewById(2131364513);
        canteenLayout = rootView.findViewById(2131364440);
        treesLayout = rootView.findViewById(2131364534);
        eceTeachersLayout = rootView.findViewById(2131364457);
        otherProductsLayout = rootView.findViewById(2131364527);
        textColor(2131365181, 2131100964);
        textColor(2131365186, 2131100964);
        textColor(2131365179, 2131100964);
        textColor(2131365268, 2131100964);
        textColor(2131365273, 2131100964);
        textColor(2131365202, 2131100964);
        textColor(2131365219, 2131100964);
        textColor(2131365240, 2131100964);

        // Only these section headers are registered. The other layouts found here receive no click
        // listener from this method.
        areaSectionLayout.setOnClickListener(this);
        classroomsSectionLayout.setOnClickListener(this);
        toiletsSectionLayout.setOnClickListener(this);
        waterSectionLayout.setOnClickListener(this);
        electricitySectionLayout.setOnClickListener(this);
        furnitureSectionLayout.setOnClickListener(this);
        librarySectionLayout.setOnClickListener(this);
        computerSectionLayout.setOnClickListener(this);

        // Containers are looked up after the listeners are registered. Clicks cannot arrive while
        // this method is still running, so all fields are assigned before onClick can use them.
        buildingContainer = rootView.findViewById(2131363619);
        classroomsContainer = rootView.findViewById(2131363623);
        areaContainer = rootView.findViewById(2131363611);
        toiletsContainer = rootView.findViewById(2131363684);
        waterContainer = rootView.findViewById(2131363688);
        electricityContainer = rootView.findViewById(2131363626);
        technicalLabLayout = rootView.findViewById(2131364516);
        furnitureContainer = rootView.findViewById(2131363638);
        libraryContainer = rootView.findViewById(2131363640);
        computerContainer = rootView.findViewById(2131363665);
        safetyAuditLayout = rootView.findViewById(2131364511);
        firstAidLayout = rootView.findViewById(2131364508);
        fireExtinguisherLayout = rootView.findViewById(2131364514);
        fireExitLayout = rootView.findViewById(2131364519);
        drainageLayout = rootView.findViewById(2131364518);
        solidWasteLayout = rootView.findViewById(2131364512);
        corporalPunishmentLayout = rootView.findViewById(2131364509);
        terroristAttackLayout = rootView.findViewById(2131364517);
        vulnerabilityLayout = rootView.findViewById(2131364510);
    }

    // Values longer or larger than their input fields allow are shown blank.
    private void populateFields() {

        // The year field depends on the radio group's current checked id. The groups and
        // checkboxes tested in this method must therefore be set before it is called. Any other
        // checked button, or none, hides the layout and clears the text.
        if (additionalConstructionRadioGroup.getCheckedRadioButtonId() == 2131364123) {
            int year = AppUtil.getIntValue(facility.getSi_additional_construction_year());
            // With a year that fails isValidYear, only the text is cleared and the layout's
            // visibility is left as it was. The shown text is the parsed number, not the stored
            // string.
            if (AppUtil.isValidYear(year)) {
                additionalConstructionYearLayout.setVisibility(View.VISIBLE);
                additionalConstructionYearEdit.setText("" + year);
            }else {
                additionalConstructionYearEdit.setText("");
            }
        } else {
            additionalConstructionYearLayout.setVisibility(View.GONE);
            additionalConstructionYearEdit.setText("");
        }

        if (eceTrainingRadioGroup.getCheckedRadioButtonId() == 2131364257) {
            // Unlike the block above, the text shown here is the stored string itself; only its
            // parsed value is checked by isValidYear.
            if (AppUtil.isValidYear(AppUtil.getIntValue(facility.getSi_ece_training_year()))) {
                eceTrainingYearLayout.setVisibility(View.VISIBLE);
                eceTrainingYearEdit.setText("" + facility.getSi_ece_training_year());
            }else {
                eceTrainingYearEdit.setText("");
            }
        } else {
            eceTrainingYearLayout.setVisibility(View.GONE);
            eceTrainingYearEdit.setText("");
        }

        if (eceRoomRadioGroup.getCheckedRadioButtonId() == 2131364152) {
            if (AppUtil.isValidYear(AppUtil.getIntValue(facility.getSi_ece_room_year()))) {
                eceRoomYearLayout.setVisibility(View.VISIBLE);
                eceRoomYearEdit.setText("" + facility.getSi_ece_room_year());
            }else {
                eceRoomYearEdit.setText("");
            }
        } else {
            eceRoomYearLayout.setVisibility(View.GONE);
            eceRoomYearEdit.setText("");
        }

        // Model text is kept only when the computer lab button and otherModelsCheckBox are both
        // checked. Each else branch clears the field, because an EditText keeps whatever text it
        // held before.
        if (computerLabRadioGroup.getCheckedRadioButtonId() == 2131364120) {
            if (otherModelsCheckBox.isChecked()) {
                otherModelsEdit.setText(facility.getSi_other_models());
            } else {
                otherModelsEdit.setText("");
            }
        } else {
            otherModelsEdit.setText("");
        }

        // The bound is on character count, not value. "12345678" (8 characters) is shown and
        // "123456789" is blanked. A decimal point or minus sign counts too, so "1234.567" is the
        // longest decimal that fits.
        String area = nonEmptyOrBlank(facility.getSi_constructed_area_sqft());
        if (area.length() <= 8) {
            constructedAreaEdit.setText(area);
        } else {
            constructedAreaEdit.setText("");
        }

        int total_area_kanal = AppUtil.getIntValue(facility.getSi_total_area_kanal());
        int total_area_marla = AppUtil.getIntValue(facility.getSi_total_area_marla());


        // Kanal is shown for 0 to 999 and blanked from 1000 up. The test is on the parsed int, so
        // a negative value passes and is shown.
        if (total_area_kanal < 1000) {
            totalAreaKanalEdit.setText("" + total_area_kanal);
        } else {
            totalAreaKanalEdit.setText("");
        }

        // Marla is kept under 20, since 20 marla make one kanal. 19 is shown, while 20 or more is
        // blanked.
        if (total_area_marla < 20) {
            totalAreaMarlaEdit.setText("" + total_area_marla);
        } else {
            totalAreaMarlaEdit.setText("");
        }

        int uncovered_area_kanal = AppUtil.getIntValue(facility.getSi_uncovered_area_kanal());
        int uncovered_area_marla = AppUtil.getIntValue(facility.getSi_uncovered_area_marla());


        // Uncovered area uses the same bounds as total area: kanal below 1000 and marla below 20.
        if (uncovered_area_kanal < 1000) {
            uncoveredAreaKanalEdit.setText("" + uncovered_area_kanal);
        } else {
            uncoveredAreaKanalEdit.setText("");
        }

        if (uncovered_area_marla < 20) {
            uncoveredAreaMarlaEdit.setText("" + uncovered_area_marla);
        } else {
            uncoveredAreaMarlaEdit.setText("");
        }


        // The range test uses the parsed int, but the text set is AppUtil.getValue of the raw
        // value, so the displayed string is not reformatted. 999 is shown and 1000 is blanked.
        if (AppUtil.getIntValue(facility.getSi_functional_classrooms()) < 1000) {
            functionalClassroomsEdit.setText(AppUtil.getValue(facility.getSi_functional_classrooms()));
        } else {
            functionalClassroomsEdit.setText("");
        }

        // Room and section counts below are capped at two digits by value: 99 is shown and 100 is
        // blanked.
        if (AppUtil.getIntValue(facility.getSi_dangerous_classrooms()) < 100) {
            dangerousClassroomsEdit.setText(AppUtil.getValue(facility.getSi_dangerous_classrooms()));
        } else {
            dangerousClassroomsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_under_construction_classrooms()) < 100) {
            underConstructionClassroomsEdit.setText(AppUtil.getValue(facility.getSi_under_construction_classrooms()));
        } else {
            underConstructionClassroomsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_total_non_classrooms()) < 100) {
            totalNonClassroomsEdit.setText(AppUtil.getValue(facility.getSi_total_non_classrooms()));
        } else {
            totalNonClassroomsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_dangerous_non_classrooms()) < 100) {
            dangerousNonClassroomsEdit.setText(AppUtil.getValue(facility.getSi_dangerous_non_classrooms()));
        } else {
            dangerousNonClassroomsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_open_class_section()) < 100) {
            openClassSectionsEdit.setText(AppUtil.getValue(facility.getSi_open_class_section()));
        } else {
            openClassSectionsEdit.setText("");
        }

        // Total class sections has no range or length check and is shown whatever its size.
        totalClassSectionsEdit.setText(nonEmptyOrBlank(facility.getSi_total_class_section()));


        // Toilet counts share the below-100 value cap.
        if (AppUtil.getIntValue(facility.getSi_total_toilets()) < 100) {
            totalToiletsEdit.setText(AppUtil.getValue(facility.getSi_total_toilets()));
        } else {
            totalToiletsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_usable_toilets()) < 100) {
            usableToiletsEdit.setText(AppUtil.getValue(facility.getSi_usable_toilets()));
        } else {
            usableToiletsEdit.setText("");
        }


        if (AppUtil.getIntValue(facility.getSi_female_toilets()) < 100) {
            femaleToiletsEdit.setText(AppUtil.getValue(facility.getSi_female_toilets()));
        } else {
            femaleToiletsEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_need_repairing_toilets()) < 100) {
            needRepairingToiletsEdit.setText(AppUtil.getValue(facility.getSi_need_repairing_toilets()));
        } else {
            needRepairingToiletsEdit.setText("");
        }
        if (AppUtil.getIntValue(facility.getSi_teachers_toilets()) < 100) {
            teachersToiletsEdit.setText(AppUtil.getValue(facility.getSi_teachers_toilets()));
        } else {
            teachersToiletsEdit.setText("");
        }
        // The length is checked on one call to nonEmptyOrBlank and the text comes from a second
        // call with the same argument. The furniture and book blocks below follow the same
        // pattern.
        String play_g_m = nonEmptyOrBlank(facility.getSi_area_play_ground());
        if (play_g_m.length() <= 8) {
            playGroundAreaEdit.setText(nonEmptyOrBlank(facility.getSi_area_play_ground()));
        } else {
            playGroundAreaEdit.setText("");
        }

        // Furniture counts allow at most 3 characters: "999" is shown and "1000" is blanked.
        String chairs = nonEmptyOrBlank(facility.getSi_no_of_chairs());
        if (chairs.length() <= 3) {
            chairsEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_chairs()));
        } else {
            chairsEdit.setText("");
        }
        String chairs_cab = nonEmptyOrBlank(facility.getSi_no_of_personal_cabinets());
        if (chairs_cab.length() <= 3) {
            personalCabinetsEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_personal_cabinets()));
        } else {
            personalCabinetsEdit.setText("");
        }

        String str_no_of_tables = nonEmptyOrBlank(facility.getSi_no_of_tables());
        if (str_no_of_tables.length() <= 3) {
            tablesEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_tables()));
        } else {
            tablesEdit.setText("");
        }
        String str_no_of_student_chairs = nonEmptyOrBlank(facility.getSi_no_of_student_chairs());
        if (str_no_of_student_chairs.length() <= 3) {
            studentChairsEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_student_chairs()));
        } else {
            studentChairsEdit.setText("");
        }
        String str_no_of_three_seaters = nonEmptyOrBlank(facility.getSi_no_of_three_seaters());
        if (str_no_of_three_seaters.length() <= 3) {
            threeSeatersEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_three_seaters()));
        } else {
            threeSeatersEdit.setText("");
        }
        String str_no_of_two_seaters = nonEmptyOrBlank(facility.getSi_no_of_two_seaters());
        if (str_no_of_two_seaters.length() <= 3) {
            twoSeatersEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_two_seaters()));
        } else {
            twoSeatersEdit.setText("");
        }
        String str_no_of_four_seaters = nonEmptyOrBlank(facility.getSi_no_of_four_seaters());
        if (str_no_of_four_seaters.length() <= 3) {
            fourSeatersEdit.setText(nonEmptyOrBlank(facility.getSi_no_of_four_seaters()));
        } else {
            fourSeatersEdit.setText("");
        }

        // Library book counts allow at most 5 characters: "99999" is shown and "100000" is
        // blanked.
        String str_library_books_urdu = nonEmptyOrBlank(facility.getSi_library_books_urdu());
        if (str_library_books_urdu.length() <= 5) {
            urduBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_urdu()));
        } else {
            urduBooksEdit.setText("");
        }
        String str_library_books_english = nonEmptyOrBlank(facility.getSi_library_books_english());
        if (str_library_books_english.length() <= 5) {
            englishBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_english()));
        } else {
            englishBooksEdit.setText("");
        }
        String str_library_books_science = nonEmptyOrBlank(facility.getSi_library_books_science());
        if (str_library_books_science.length() <= 5) {
            scienceBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_science()));
        } else {
            scienceBooksEdit.setText("");
        }
        String str_library_books_technology = nonEmptyOrBlank(facility.getSi_library_books_technology());
        if (str_library_books_technology.length() <= 5) {
            technologyBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_technology()));
        } else {
            technologyBooksEdit.setText("");
        }
        String str_library_books_religious = nonEmptyOrBlank(facility.getSi_library_books_religious());
        if (str_library_books_religious.length() <= 5) {
            religiousBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_religious()));
        } else {
            religiousBooksEdit.setText("");
        }
        String str_library_books_environment = nonEmptyOrBlank(facility.getSi_library_books_environment());
        if (str_library_books_environment.length() <= 5) {
            environmentBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_environment()));
        } else {
            environmentBooksEdit.setText("");
        }
        String str_library_books_atlas = nonEmptyOrBlank(facility.getSi_library_books_atlas());
        if (str_library_books_atlas.length() <= 5) {
            atlasBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_atlas()));
        } else {
            atlasBooksEdit.setText("");
        }
        String str_library_books_history = nonEmptyOrBlank(facility.getSi_library_books_history());
        if (str_library_books_history.length() <= 5) {
            historyBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_history()));
        } else {
            historyBooksEdit.setText("");
        }
        String str_library_books_arts = nonEmptyOrBlank(facility.getSi_library_books_arts());
        if (str_library_books_arts.length() <= 5) {
            artsBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_arts()));
        } else {
            artsBooksEdit.setText("");
        }
        String str_library_books_urdu_dictionary = nonEmptyOrBlank(facility.getSi_library_books_urdu_dictionary());
        if (str_library_books_urdu_dictionary.length() <= 5) {
            urduDictionaryBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_urdu_dictionary()));
        } else {
            urduDictionaryBooksEdit.setText("");
        }
        String str_library_books_english_dictionary = nonEmptyOrBlank(facility.getSi_library_books_english_dictionary());
        if (str_library_books_english_dictionary.length() <= 5) {
            englishDictionaryBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_english_dictionary()));
        } else {
            englishDictionaryBooksEdit.setText("");
        }
        String str_library_books_agriculture = nonEmptyOrBlank(facility.getSi_library_books_agriculture());
        if (str_library_books_agriculture.length() <= 5) {
            agricultureBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_agriculture()));
        } else {
            agricultureBooksEdit.setText("");
        }
        String str_library_books_philosophy = nonEmptyOrBlank(facility.getSi_library_books_philosophy());
        if (str_library_books_philosophy.length() <= 5) {
            philosophyBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_philosophy()));
        } else {
            philosophyBooksEdit.setText("");
        }
        String str_library_books_psychology = nonEmptyOrBlank(facility.getSi_library_books_psychology());
        if (str_library_books_psychology.length() <= 5) {
            psychologyBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_psychology()));
        } else {
            psychologyBooksEdit.setText("");
        }


        String str_library_books_mathematics = nonEmptyOrBlank(facility.getSi_library_books_mathematics());
        if (str_library_books_mathematics.length() <= 5) {
            mathematicsBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_mathematics()));
        } else {
            mathematicsBooksEdit.setText("");
        }

        String str_library_books_other = nonEmptyOrBlank(facility.getSi_library_books_other());
        if (str_library_books_other.length() <= 5) {
            otherBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_other()));
        } else {
            otherBooksEdit.setText("");
        }

        // The total has no length check. It is shown even when a category above was blanked, so it
        // can differ from the sum of the visible category fields.
        totalBooksEdit.setText(nonEmptyOrBlank(facility.getSi_library_books_total()));


        // Computer and tablet counts allow at most 2 characters: "99" is shown and "100" is
        // blanked.
        String functional_computer = nonEmptyOrBlank(facility.getSi_functional_computer());
        if (functional_computer.length() <= 2) {
            functionalComputersEdit.setText(nonEmptyOrBlank(facility.getSi_functional_computer()));
        } else {
            functionalComputersEdit.setText("");
        }

        String str_functional_tablets = nonEmptyOrBlank(facility.getSi_functional_tablets());
        if (str_functional_tablets.length() <= 2) {
            functionalTabletsEdit.setText(nonEmptyOrBlank(facility.getSi_functional_tablets()));
        } else {
            functionalTabletsEdit.setText("");
        }

        String total_computer = nonEmptyOrBlank(facility.getSi_total_computer());
        if (total_computer.length() <= 2) {
            totalComputersEdit.setText(nonEmptyOrBlank(facility.getSi_total_computer()));
        } else {
            totalComputersEdit.setText("");
        }

        // Training students allow 3 characters, one more than the computer counts.
        String total_computer_training_students = nonEmptyOrBlank(facility.getSi_total_computer_training_students());
        if (total_computer_training_students.length() <= 3) {
            computerTrainingStudentsEdit.setText(nonEmptyOrBlank(facility.getSi_total_computer_training_students()));
        } else {
            computerTrainingStudentsEdit.setText("");
        }
        waterSourceOtherEdit.setText(nonEmptyOrBlank(facility.getSi_water_source_other()));
        otherProductsNameEdit.setText(nonEmptyOrBlank(facility.getSi_other_products_name()));


        // This call comes before the tree fields and the technical lab block, so the visibility
        // set for technicalLabLayout below is applied after it.
        hideOptionalFields();
        // Tree counts are capped by value: 999 is shown and 1000 is blanked.
        if (AppUtil.getIntValue(facility.getSi_no_of_trees()) < 1000) {
            treesEdit.setText(AppUtil.getValue(facility.getSi_no_of_trees()));
        } else {
            treesEdit.setText("");
        }

        if (AppUtil.getIntValue(facility.getSi_no_of_trees_this_year()) < 1000) {
            treesThisYearEdit.setText(AppUtil.getValue(facility.getSi_no_of_trees_this_year()));
        } else {
            treesThisYearEdit.setText("");
        }

        // These incident, area and wiring values have no range or length check and are shown as
        // returned by AppUtil.getValue.
        corporalPunishmentIncidentsEdit.setText(AppUtil.getValue(facility.getSi_corporal_punishment_incident_numbers()));

        terroristAttacksEdit.setText(AppUtil.getValue(facility.getSi_terrorist_attack_numbers()));

        uncoveredAreaSqftEdit.setText(AppUtil.getValue(facility.getSi_uncovered_area_sqft()));

        dangerousClassroomsByDepartmentEdit.setText(AppUtil.getValue(facility.getSi_dangerous_classrooms_by_department()));

        classroomsWithoutWiringEdit.setText(AppUtil.getValue(facility.getSi_functional_classrooms_no_electricity_wiring()));
        // The technical lab counts as selected when the checked id equals the first child's id.
        // The group must have at least one child, or getChildAt(0) returns null and getId throws.
        // Unlike the blocks above, the else branch hides the layout but leaves the lab name text
        // as it was.
        if (technicalLabRadioGroup.getCheckedRadioButtonId() == technicalLabRadioGroup.getChildAt(0).getId()) {
            technicalLabLayout.setVisibility(View.VISIBLE);
            technicalLabNameEdit.setText(AppUtil.getValue(facility.getSi_technical_lab_name()));
        } else {
            technicalLabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the facility passed in, not the field of the same name. Each getter must return
     * non-null, because equals is called on its result. Only the exact string "1" checks a box;
     * "true", " 1" or "01" all leave it unchecked.
     */
    private void setFoodCheckBoxes(Facility facility) {
        datesCheckBox.setChecked(facility.getSi_has_dates().equals("1"));
        maizeCheckBox.setChecked(facility.getSi_has_maize().equals("1"));
        milkCheckBox.setChecked(facility.getSi_has_milk().equals("1"));
        eggsCheckBox.setChecked(facility.getSi_has_eggs().equals("1"));
        chickpeaCheckBox.setChecked(facility.getSi_has_chickpea().equals("1"));
        chickenCheckBox.setChecked(facility.getSi_has_chicken().equals("1"));
        wheatCheckBox.setChecked(facility.getSi_has_wheat().equals("1"));
        fruitCheckBox.setChecked(facility.getSi_has_fruit().equals("1"));
        riceCheckBox.setChecked(facility.getSi_has_rice().equals("1"));
        otherFoodCheckBox.setChecked(facility.getSi_has_other_food().equals("1"));
        setFacilityChecks(facility.getSi_teaching_learning_aid_names());
    }


    /**
     * Fills the facility from the form, picks insert or update, shows a dialog, then sends the
     * built map under the chosen tag.
     */
    private void postData() {

        fillFacility();
        String tag = Constants.FACILITY_INSERT;
        // A non-empty si_id selects FACILITY_UPDATE; a null or empty id keeps FACILITY_INSERT. The
        // id is read after fillFacility has run, so that call must not be moved below this check.
        if (facility.getSi_id() != null && facility.getSi_id().length() > 0) {
            tag = Constants.FACILITY_UPDATE;
        }

        // The dialog is shown before the request is sent. The map is built after the tag is chosen
        // and after fillFacility, so it reflects the facility as filled above.
        showAlertDialog(getString(2131953663), getString(2131953255));
        HashMap map = buildFacilityMap();
        sendSchoolRequest(tag, map);
    }


}
