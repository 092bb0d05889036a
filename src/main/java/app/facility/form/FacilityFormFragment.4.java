package app.facility.form;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import base.BaseFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Form screen for a school facility survey. fillFacility reads its widgets into a Facility record,
 * and it also acts as a View.OnClickListener.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    private Spinner buildingOwnerSpinner, constructionTypeSpinner, buildingConditionSpinner,
            waterSourceSpinner, waqfSourceSpinner, boundaryWallHeightSpinner,
            boundaryWallOutsideHeightSpinner, eceRoomConditionSpinner;

    /**
     * Written by fillFacility, which creates it on first use and reuses it afterwards.
     */
    private Facility facility;

    /**
     * Most of these groups rely on child order: child 0 is the affirmative answer and child 1 the
     * negative. Reordering the buttons in a layout swaps the stored answers.
     */
    private RadioGroup building, samePlaceGroup, samePlaceUpgradationGroup, drinkingWaterGroup, waterQualityGroup,
            electricityGroup2, toiletGroup, femaleToiletGroup, boundaryGroup, mainGateGroup, sewerageGroup,
            firstAidKitGroup, emergencyExitGroup, fireExtinguisherGroup, canteenGroup, hasPlayingGround,
            libraryGroup, scienceLabGroup, cctvGroup, biologyGroup, chemistryGroup, homeEconomicsGroup,
            combineLabGroup, doorGroup, technicalLabGroup, computerLabFunctioningProperly, computerLabGroup,
            ecdRadioGroup, handwashGroup, gateGroup, hasMultimedia;

    /**
     * Several groups here are matched against fixed R.id values rather than child positions.
     * Renaming those ids in a layout changes what gets stored.
     */
    private RadioGroup hasThrowballEquipment, handBallEquipmentGroup, netballEquipmentGroup, basketBallEquipmentGroup,
            recentConstructionGroup, eceRoomSittingGroup, boundaryWallGroup, electricityGroup,
            computerLabFunctioningGroup, careGiverTrainingGroup, ageAppropriateFurniture, eceRoomPainted,
            eceRoomWallposters, hasTreeRegister, debatingGroup, scienceClubGroup, magazineGroup, hostelGroup,
            drinkingWaterGroup2, ecePortfolioGroup, buildingSafetyGroup, playgroundGroup, cabinetGroup,
            digitalResourceGroup, anyCorporalPunishmentIncident, corporalPunishmentIncidentReported,
            anyTerroristAttack, terroristAttackReportedGroup, adoptedOrganizationGroup, libraryAvailabilityGroup,
            examRadio, hostelRadio, mobileCoverageAreaGroup, mobileCoverageProviderGroup, mobileCoverageTypeGroup;

    private CheckBox cricketCheck, footballCheck, hockeyCheck, badmintonCheck, volleyballCheck, tableTennisCheck,
            throwBallCheck, handBallCheck, netBallCheck, basketBallCheck, otherSportsCheck,
            classroomRecentlyConstructedCheck, toiletsRecentlyConstructedCheck, boundaryWallsRecentlyConstructed,
            labsRecentlyConstructedCheck, libraryRecentlyConstructedCheck, examHallRecentlyConstructedCheck,
            softDrinksCheck, juicesCheck, packetChipsCheck, biscuitsCheck, otherProductsCheck, candiesCheck,
            samosaCheck, naanTikkiCheck, olderGenerationsCheck, classEightInEceRoomCheck, classNineInEceRoomCheck,
            classTenInEceRoomCheck, datesCheck, maizeCheck, milkCheck, eggsCheck, chickpeaCheck, chickenCheck,
            wheatCheck, fruitCheck, riceCheck, otherFoodCheck;

    private HelveticaEditText additionalConstructionYear, totalAreaKanalEdit, totalAreaMarlaEdit, constructedAreaSqftEdit,
            uncoveredAreaKanalEdit, uncoveredAreaMarlaEdit, functionalClassroomsEdit, classCountEditText,
            underConstructionClassroomsEdit, totalNonClassroomsEdit, addressEditText, openClassSectionEdit,
            completedCountField, totalToiletsEdit, usableToiletsEdit, repairToiletsEdit, playGroundAreaEdit,
            teachersToiletsEdit, femaleToiletsEdit, functionalComputersEdit, totalComputersEdit,
            computerTrainingStudentsEdit, waterSourceOtherEdit, urduBooksEdit, englishBooksEdit, addressField,
            technologyBooksEdit, scienceBooksEdit, historyBooksEdit, computerDetailEdit, atlasBooksCount,
            artsBooksCount, philosophyBooksEdit, psychologyBooksEdit, urduDictionaryBooksEdit, fourSeatersEdit,
            studentChairsEdit, canteenOtherProductEdit, eceRoomYearEdit, eceTrainingYear, treesEdit,
            treesThisYearEdit, corporalPunishmentCountEdit, terroristAttackCountEdit, constructionCountEdit,
            classTypeEntryEdit, classroomsNoElectricityWiringInput, technicalLabNameEdit;

    /**
     * Its visibility decides whether the female-toilet answers are kept at all.
     */
    private RelativeLayout femaleToiletContainer;

    /**
     * Copies every form widget into facility as strings. A three-way radio question maps the first
     * child, the second child and no choice to an affirmative value, a negative value and "". Some
     * fields use "Yes"/"No" and others "1"/"0", and each field must keep its own set. Details that
     * depend on a parent answer are mostly blanked when that answer is negative or missing. Some
     * blocks write nothing when unanswered, so those fields keep what the reused Facility already
     * held.
     */
    private void fillFacility() {
        // The first call makes a fresh Facility. Later calls overwrite the same instance in place.
        if (facility == null)
            facility = new Facility();

        // Each child needs its own id. When nothing is checked, getCheckedRadioButtonId returns
        // -1, which is also the id of a child that has none, so that child would count as the
        // answer.
        if(samePlaceGroup.getCheckedRadioButtonId()==samePlaceGroup.getChildAt(0).getId()) {
            facility.setSi_same_place("Yes");
        }else if(samePlaceGroup.getCheckedRadioButtonId()==samePlaceGroup.getChildAt(1).getId()) {
            facility.setSi_same_place("No");
        }else{
            facility.setSi_same_place("");
        }

        // This question stores "1"/"0", while the one above stores "Yes"/"No". The value set
        // follows the field, not the widget type.
        if(samePlaceUpgradationGroup.getCheckedRadioButtonId()==samePlaceUpgradationGroup.getChildAt(0).getId()) {
            facility.setSi_same_place_upgradation("1");
        }else if(samePlaceUpgradationGroup.getCheckedRadioButtonId()==samePlaceUpgradationGroup.getChildAt(1).getId()) {
            facility.setSi_same_place_upgradation("0");
        }else{
            facility.setSi_same_place_upgradation("");
        }

        // Owner, construction type, year, condition and covered area are only read when a building
        // exists. Otherwise they are stored as "".
        if(building.getCheckedRadioButtonId()==building.getChildAt(0).getId()) {
            facility.setSi_building("Yes");
            facility.setSi_building_owner((String) buildingOwnerSpinner.getSelectedItem());
            // Needs a selected owner, because getSelectedItem returns null on an empty spinner.
            // The label must match the spinner entry exactly, or the waqf source is blanked.
            if(buildingOwnerSpinner.getSelectedItem().equals("Waqf Property")) {
                facility.setSi_waqf_source((String) waqfSourceSpinner.getSelectedItem());
            }else{
                facility.setSi_waqf_source("");
            }
            facility.setSi_building_construction_type((String) constructionTypeSpinner.getSelectedItem());
            // The recent-construction block further down clears this year again when its negative
            // id is checked.
            facility.setSi_additional_construction_year(additionalConstructionYear.getText().toString());
            facility.setSi_building_condition((String) buildingConditionSpinner.getSelectedItem());
            facility.setSi_constructed_area_sqft(constructedAreaSqftEdit.getText().toString());
        }else if(building.getCheckedRadioButtonId()==building.getChildAt(1).getId()){
            facility.setSi_building("No");
            facility.setSi_building_owner("");
            facility.setSi_building_construction_type("");
            facility.setSi_additional_construction_year("");
            facility.setSi_building_condition("");
            facility.setSi_constructed_area_sqft("");
        }else{
            facility.setSi_building("");
            facility.setSi_building_owner("");
            facility.setSi_building_construction_type("");
            facility.setSi_additional_construction_year("");
            facility.setSi_building_condition("");
            facility.setSi_constructed_area_sqft("");
        }

        // Areas are copied as typed, whatever the building answer. Nothing is parsed, so empty
        // input stays "".
        facility.setSi_total_area_kanal(totalAreaKanalEdit.getText().toString());
        facility.setSi_total_area_marla(totalAreaMarlaEdit.getText().toString());

        facility.setSi_uncovered_area_kanal(uncoveredAreaKanalEdit.getText().toString());
        facility.setSi_uncovered_area_marla(uncoveredAreaMarlaEdit.getText().toString());

        facility.setSi_adopted_organization_name(radioAnswer(adoptedOrganizationGroup));
        facility.setSi_has_ict(radioAnswer(cabinetGroup));
        facility.setSi_ict_names(getAccessSelection());
        facility.setSi_has_digital_resource_online_teaching(radioAnswer(digitalResourceGroup));
        facility.setSi_any_corporal_punishment_incident(radioAnswer(anyCorporalPunishmentIncident));
        facility.setSi_has_corporal_punishment_incident_reported(radioAnswer(corporalPunishmentIncidentReported));
        facility.setSi_corporal_punishment_incident_numbers(corporalPunishmentCountEdit.getText().toString());
        facility.setSi_corporal_punishment_incident_reasons(getServiceSelection());

        facility.setSi_any_terrorist_attack(radioAnswer(anyTerroristAttack));
        facility.setSi_terrorist_attack_numbers(terroristAttackCountEdit.getText().toString());
        facility.setSi_terrorist_attack_victim(getLanguageSelection());
        facility.setSi_terrorist_attack_reported_police(radioAnswer(terroristAttackReportedGroup));

        facility.setSi_adopted_organization_name(radioAnswer(adoptedOrganizationGroup));
        facility.setSi_uncovered_area_sqft(constructionCountEdit.getText().toString());
        facility.setSi_uncovered_area_constructions(getMediaSelection());
        facility.setSi_dangerous_classrooms_by_department(classTypeEntryEdit.getText().toString());

        facility.setSi_has_reading_hour_sessions(radioAnswer(libraryAvailabilityGroup));
        // Security types are kept only when the spinner is at position 1. Any other position
        // stores "".
        if(securitySpinner.getSelectedItemPosition()==1){
            facility.setSi_security_types(getSportsSelection());
        }else{
            facility.setSi_security_types("");
        }

        facility.setSi_has_meter_installed(radioAnswer(examRadio));
        facility.setSi_functional_classrooms_no_electricity_wiring(classroomsNoElectricityWiringInput.getText().toString());
        facility.setSi_internet_connection(getSubSelection());
        facility.setSi_internet_connection_bandwith(radioAnswer(hostelRadio));
        facility.setSi_is_mobile_coverage_area(radioAnswer(mobileCoverageAreaGroup));
        facility.setSi_mobile_coverage_provider(radioAnswer(mobileCoverageProviderGroup));
        facility.setSi_mobile_coverage_type(radioAnswer(mobileCoverageTypeGroup));

        facility.setSi_functional_classrooms(functionalClassroomsEdit.getText().toString());
        // Sources pair with setters by purpose, not widget name: dangerous classrooms come from
        // classCountEditText, dangerous non-classrooms from addressEditText, and total sections
        // from completedCountField.
        facility.setSi_dangerous_classrooms(classCountEditText.getText().toString());
        facility.setSi_under_construction_classrooms(underConstructionClassroomsEdit.getText().toString());

        facility.setSi_total_non_classrooms(totalNonClassroomsEdit.getText().toString());
        facility.setSi_dangerous_non_classrooms(addressEditText.getText().toString());

        facility.setSi_total_class_section(completedCountField.getText().toString());
        facility.setSi_open_class_section(openClassSectionEdit.getText().toString());


        // Source and its free-text alternative are read only for an affirmative answer. The free
        // text is copied whichever source was picked.
        if (drinkingWaterGroup.getCheckedRadioButtonId() == drinkingWaterGroup.getChildAt(0).getId()) {
            facility.setSi_has_drinking_water("Yes");
            facility.setSi_water_source((String) waterSourceSpinner.getSelectedItem());
            facility.setSi_water_source_other(waterSourceOtherEdit.getText().toString());
        } else if (drinkingWaterGroup.getCheckedRadioButtonId() == drinkingWaterGroup.getChildAt(1).getId()) {
            facility.setSi_has_drinking_water("No");
            facility.setSi_water_source("");
            facility.setSi_water_source_other("");

        } else {
            facility.setSi_has_drinking_water("");
            facility.setSi_water_source("");
            facility.setSi_water_source_other("");
        }

        if (waterQualityGroup.getCheckedRadioButtonId() == waterQualityGroup.getChildAt(0).getId()) {
            facility.setSi_water_quality("1");
        } else if (waterQualityGroup.getCheckedRadioButtonId() == waterQualityGroup.getChildAt(1).getId()) {
            facility.setSi_water_quality("0");
        } else {
            facility.setSi_water_quality("");
        }

        // Unlike the neighbouring questions, this one and the next two write nothing when
        // unanswered. A reused Facility therefore keeps its earlier value.
        if(emergencyExitGroup.getCheckedRadioButtonId()==emergencyExitGroup.getChildAt(0).getId()){
            facility.setSi_emergency_exit_available("1");
        }else if(emergencyExitGroup.getCheckedRadioButtonId()==emergencyExitGroup.getChildAt(1).getId()){
            facility.setSi_emergency_exit_available("0");

        }

        if(fireExtinguisherGroup.getCheckedRadioButtonId()==fireExtinguisherGroup.getChildAt(0).getId()){
            facility.setSi_fire_extinguisher_available("1");
        }else if(fireExtinguisherGroup.getCheckedRadioButtonId()==fireExtinguisherGroup.getChildAt(1).getId()){
            facility.setSi_fire_extinguisher_available("0");
        }

        if(firstAidKitGroup.getCheckedRadioButtonId()==firstAidKitGroup.getChildAt(0).getId()){
            facility.setSi_first_aid_kit_available("1");
        }else if(firstAidKitGroup.getCheckedRadioButtonId()==firstAidKitGroup.getChildAt(1).getId()){
            facility.setSi_first_aid_kit_available("0");
        }

        // electricitySpinner serves both branches: on "Yes" its item is the source, on "No" the
        // reason. The field that doesn't apply is blanked, so after this block the two never both
        // hold a value.
        if (electricityGroup2.getCheckedRadioButtonId() == electricityGroup2.getChildAt(0).getId()) {
            facility.setSi_has_electricity("Yes");
            facility.setSi_yes_electricity_source((String) electricitySpinner.getSelectedItem());
            facility.setSi_no_electricity_reason("");
        } else if (electricityGroup2.getCheckedRadioButtonId() == electricityGroup2.getChildAt(1).getId()) {
            facility.setSi_has_electricity("No");
            facility.setSi_no_electricity_reason((String) electricitySpinner.getSelectedItem());
            facility.setSi_yes_electricity_source("");
        } else {
            facility.setSi_has_electricity("");
            facility.setSi_no_electricity_reason("");
            facility.setSi_yes_electricity_source("");
        }

        // The female-toilet values set in the negative and unanswered branches are replaced by the
        // block below. That block writes both fields in every case.
        if (toiletGroup.getCheckedRadioButtonId() == toiletGroup.getChildAt(0).getId()) {
            facility.setSi_has_toilet("Yes");
            facility.setSi_total_toilets(totalToiletsEdit.getText().toString());
            facility.setSi_usable_toilets(usableToiletsEdit.getText().toString());
            facility.setSi_need_repairing_toilets(repairToiletsEdit.getText().toString());
            facility.setSi_teachers_toilets(teachersToiletsEdit.getText().toString());

        } else if (toiletGroup.getCheckedRadioButtonId() == toiletGroup.getChildAt(1).getId()) {
            facility.setSi_has_toilet("No");
            facility.setSi_has_female_toilet("No");
            facility.setSi_female_toilets("");
            facility.setSi_total_toilets("");
            facility.setSi_usable_toilets("");
            facility.setSi_need_repairing_toilets("");
            facility.setSi_teachers_toilets("");
        } else {
            facility.setSi_has_female_toilet("No");
            facility.setSi_female_toilets("");
            facility.setSi_has_toilet("");
            facility.setSi_total_toilets("");
            facility.setSi_usable_toilets("");
            facility.setSi_need_repairing_toilets("");
            facility.setSi_teachers_toilets("");
        }

        // A hidden container drops the female-toilet answer even if a button inside it is still
        // checked. A visible container with no choice also stores "".
        if (femaleToiletContainer.getVisibility()==View.VISIBLE && femaleToiletGroup.getCheckedRadioButtonId() == femaleToiletGroup.getChildAt(0).getId()) {
            facility.setSi_has_female_toilet("Yes");
            facility.setSi_female_toilets(femaleToiletsEdit.getText().toString());
        } else if (femaleToiletContainer.getVisibility()==View.VISIBLE && femaleToiletGroup.getCheckedRadioButtonId() == femaleToiletGroup.getChildAt(1).getId()) {
            facility.setSi_has_female_toilet("No");
            facility.setSi_female_toilets("");
        } else {
            facility.setSi_has_female_toilet("");
            facility.setSi_female_toilets("");
        }

        if (boundaryGroup.getCheckedRadioButtonId() == boundaryGroup.getChildAt(0).getId()) {
            facility.setSi_has_boundary("Yes");
            facility.setSi_boundary_wall_state((String) boundaryWallSpinner.getSelectedItem());
            facility.setSi_boundary_wall_height((String) boundaryWallHeightSpinner.getSelectedItem());
            facility.setSi_boundary_wall_height_outside((String) boundaryWallOutsideHeightSpinner.getSelectedItem());
        } else if (boundaryGroup.getCheckedRadioButtonId() == boundaryGroup.getChildAt(1).getId()) {
            facility.setSi_has_boundary("No");
            facility.setSi_boundary_wall_state("");
            facility.setSi_boundary_wall_height("");
            facility.setSi_boundary_wall_height_outside("");
        } else {
            facility.setSi_has_boundary("");
            facility.setSi_boundary_wall_state("");
            facility.setSi_boundary_wall_height("");
            facility.setSi_boundary_wall_height_outside("");
        }

        if (mainGateGroup.getCheckedRadioButtonId() == mainGateGroup.getChildAt(0).getId()) {
            facility.setSi_has_main_gate("Yes");
        } else if (mainGateGroup.getCheckedRadioButtonId() == mainGateGroup.getChildAt(1).getId()) {
            facility.setSi_has_main_gate("No");
        } else {
            facility.setSi_has_main_gate("");
        }

        if (buildingSafetyGroup.getCheckedRadioButtonId() == buildingSafetyGroup.getChildAt(0).getId()) {
            facility.setSi_is_ramp("Yes");
        } else if (buildingSafetyGroup.getCheckedRadioButtonId() == buildingSafetyGroup.getChildAt(1).getId()) {
            facility.setSi_is_ramp("No");
        } else {
            facility.setSi_is_ramp("");
        }

        if (sewerageGroup.getCheckedRadioButtonId() == sewerageGroup.getChildAt(0).getId()) {
            facility.setSi_has_sewerage("Yes");
        } else if (sewerageGroup.getCheckedRadioButtonId() == sewerageGroup.getChildAt(1).getId()) {
            facility.setSi_has_sewerage("No");
        } else {
            facility.setSi_has_sewerage("");
        }

        if (hasPlayingGround.getCheckedRadioButtonId() == hasPlayingGround.getChildAt(0).getId()) {
            facility.setSi_has_playing_ground("Yes");
            facility.setSi_area_play_ground(playGroundAreaEdit.getText().toString());
        } else if (hasPlayingGround.getCheckedRadioButtonId() == hasPlayingGround.getChildAt(1).getId()) {
            facility.setSi_has_playing_ground("No");
            facility.setSi_area_play_ground("");
        } else {
            facility.setSi_has_playing_ground("");
            facility.setSi_area_play_ground("");
        }

        // Position 0 of securitySpinner counts as no selection and is stored as "".
        if(securitySpinner.getSelectedItemPosition()>0){
            facility.setSi_security_arrangements((String) securitySpinner.getSelectedItem());
        }else{
            facility.setSi_security_arrangements("");
        }

        // Furniture answers are always stored blank here. Seat and chair counts are recorded
        // separately further down.
        facility.setSi_teachers_furniture("");
        facility.setSi_students_furniture("");

        // For every sport, equipment is compared with a fixed button id, not a child position. If
        // the sport is ticked, any other state of that group, including no choice, records "No".
        // If the sport is unticked, equipment is "".
        if(cricketCheck.isChecked()) {
            facility.setSi_has_cricket("Yes");
            if(cricketEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice9_1){
                facility.setSi_has_cricket_equipment("Yes");
            }else{
                facility.setSi_has_cricket_equipment("No");
            }

        }else{
            facility.setSi_has_cricket("No");
            facility.setSi_has_cricket_equipment("");
        }



        if(footballCheck.isChecked()) {
            facility.setSi_has_football("Yes");
            if(footballEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice10_1){
                facility.setSi_has_football_equipment("Yes");
            }else{
                facility.setSi_has_football_equipment("No");
            }

        }else{
            facility.setSi_has_football("No");
            facility.setSi_has_football_equipment("");
        }

        if(hockeyCheck.isChecked()) {
            facility.setSi_has_hockey("Yes");
            if(hockeyEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice11_1){
                facility.setSi_has_hockey_equipment("Yes");
            }else{
                facility.setSi_has_hockey_equipment("No");
            }

        }else{
            facility.setSi_has_hockey("No");
            facility.setSi_has_hockey_equipment("");
        }

        if(badmintonCheck.isChecked()) {
            facility.setSi_has_badminton("Yes");
            if(badmintonEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice12_1){
                facility.setSi_has_badminton_equipment("Yes");
            }else{
                facility.setSi_has_badminton_equipment("No");
            }

        }else{
            facility.setSi_has_badminton("No");
            facility.setSi_has_badminton_equipment("");
        }

        if(volleyballCheck.isChecked()) {
            facility.setSi_has_volleyball("Yes");
            if(volleyballEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice13_1){
                facility.setSi_has_volleyball_equipment("Yes");
            }else{
                facility.setSi_has_volleyball_equipment("No");
            }

        }else{
            facility.setSi_has_volleyball("No");
            facility.setSi_has_volleyball_equipment("");
        }

        if(tableTennisCheck.isChecked()) {
            facility.setSi_has_table_tennis("Yes");
            if(tennisEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice14_1){
                facility.setSi_has_tennis_equipment("Yes");
            }else{
                facility.setSi_has_tennis_equipment("No");
            }

        }else{
            facility.setSi_has_table_tennis("No");
            facility.setSi_has_tennis_equipment("");
        }

        if(throwBallCheck.isChecked()) {
            facility.setSi_has_throw_ball("Yes");
            if(hasThrowballEquipment.getCheckedRadioButtonId()==R.id.radio_choice15_1){
                facility.setSi_has_throwball_equipment("Yes");
            }else{
                facility.setSi_has_throwball_equipment("No");
            }

        }else{
            facility.setSi_has_throw_ball("No");
            facility.setSi_has_throwball_equipment("");
        }

        if(handBallCheck.isChecked()) {
            facility.setSi_has_hand_ball("Yes");
            if(handBallEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice16_1){
                facility.setSi_has_handball_equipment("Yes");
            }else{
                facility.setSi_has_handball_equipment("No");
            }

        }else{
            facility.setSi_has_hand_ball("No");
            facility.setSi_has_handball_equipment("");
        }

        if(netBallCheck.isChecked()) {
            facility.setSi_has_net_ball("Yes");
            if(netballEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice17_1){
                facility.setSi_has_netball_equipment("Yes");
            }else{
                facility.setSi_has_netball_equipment("No");
            }

        }else{
            facility.setSi_has_net_ball("No");
            facility.setSi_has_netball_equipment("");
        }

        if(basketBallCheck.isChecked()) {
            facility.setSi_has_basket_ball("Yes");
            if(basketBallEquipmentGroup.getCheckedRadioButtonId()==R.id.radio_choice18_1){
                facility.setSi_has_basketball_equipment("Yes");
            }else{
                facility.setSi_has_basketball_equipment("No");
            }

        }else{
            facility.setSi_has_basket_ball("No");
            facility.setSi_has_basketball_equipment("");
        }

        // Other sports have no equipment question; only Yes/No is stored.
        facility.setSi_has_other(otherSportsCheck.isChecked()?"Yes":"No");
        // Every filled record is marked "Yes" here, whatever was answered.
        facility.setSi_status("Yes");

        // Book counts are raw text. The total comes from contactField, religious books from
        // addressField and environment books from computerDetailEdit.
        if(libraryGroup.getCheckedRadioButtonId()==libraryGroup.getChildAt(0).getId()) {
            facility.setSi_has_library("Yes");
            facility.setSi_library_state((String) librarySpinner.getSelectedItem());
            facility.setSi_library_books_total(contactField.getText().toString());
            facility.setSi_library_books_urdu(urduBooksEdit.getText().toString());
            facility.setSi_library_books_english(englishBooksEdit.getText().toString());
            facility.setSi_library_books_science(scienceBooksEdit.getText().toString());
            facility.setSi_library_books_religious(addressField.getText().toString());
            facility.setSi_library_books_technology(technologyBooksEdit.getText().toString());
            facility.setSi_library_books_environment(computerDetailEdit.getText().toString());
            facility.setSi_library_books_atlas(atlasBooksCount.getText().toString());
            facility.setSi_library_books_history(historyBooksEdit.getText().toString());
            facility.setSi_library_books_arts(artsBooksCount.getText().toString());
            facility.setSi_library_books_urdu_dictionary(urduDictionaryBooksEdit.getText().toString());
            facility.setSi_library_books_english_dictionary(englishDictionaryBooksEdit.getText().toString());
            facility.setSi_library_books_agriculture(agricultureBooksCount.getText().toString());
            facility.setSi_library_books_philosophy(philosophyBooksEdit.getText().toString());
            facility.setSi_library_books_psychology(psychologyBooksEdit.getText().toString());
            facility.setSi_library_books_mathematics(mathematicsBooksEdit.getText().toString());
            facility.setSi_library_books_other(otherBooksEdit.getText().toString());

        }else if(libraryGroup.getCheckedRadioButtonId() == libraryGroup.getChildAt(1).getId()){
            facility.setSi_has_library("No");
            facility.setSi_library_state("");
            facility.setSi_library_books_total("");
            facility.setSi_library_books_urdu("");
            facility.setSi_library_books_english("");
            facility.setSi_library_books_science("");
            facility.setSi_library_books_religious("");
            facility.setSi_library_books_technology("");
            facility.setSi_library_books_environment("");
            facility.setSi_library_books_atlas("");
            facility.setSi_library_books_history("");
            facility.setSi_library_books_arts("");
            facility.setSi_library_books_urdu_dictionary("");
            facility.setSi_library_books_english_dictionary("");
            facility.setSi_library_books_agriculture("");
            facility.setSi_library_books_philosophy("");
            facility.setSi_library_books_psychology("");
            facility.setSi_library_books_mathematics("");
            facility.setSi_library_books_other("");
        }else{
            // The unanswered branch blanks only the state, the total and five subject counts. The
            // other subject counts keep whatever the reused Facility held.
            facility.setSi_has_library("");
            facility.setSi_library_state("");
            facility.setSi_library_books_total("");
            facility.setSi_library_books_urdu("");
            facility.setSi_library_books_english("");
            facility.setSi_library_books_science("");
            facility.setSi_library_books_other("");
        }




        if (scienceLabGroup.getCheckedRadioButtonId() == scienceLabGroup.getChildAt(0).getId()) {
            facility.setSi_has_science_lab("Yes");

            // A checked id that matches neither child writes nothing here.
            if (doorGroup.getCheckedRadioButtonId() != -1) {
                if (doorGroup.getCheckedRadioButtonId() == doorGroup.getChildAt(0).getId()) {
                    facility.setSi_is_science_lab_functioning_properly("Yes");
                } else if (doorGroup.getCheckedRadioButtonId() == doorGroup.getChildAt(1).getId()) {
                    facility.setSi_is_science_lab_functioning_properly("No");
                }
            } else {
                facility.setSi_is_science_lab_functioning_properly("");
            }

            // The technical, physics, biology, chemistry, home-economics and combined lab
            // questions are read only when a science lab exists.
            if (technicalLabGroup.getCheckedRadioButtonId() == technicalLabGroup.getChildAt(0).getId()) {
                facility.setSi_has_technical_lab("Yes");
                facility.setSi_technical_lab_name(technicalLabNameEdit.getText().toString());
            } else if (technicalLabGroup.getCheckedRadioButtonId() == technicalLabGroup.getChildAt(1).getId()) {
                facility.setSi_has_technical_lab("No");
                facility.setSi_technical_lab_name("");
            } else {
                facility.setSi_has_technical_lab("");
                facility.setSi_technical_lab_name("");
            }

            // The physics-lab answer comes from cctvGroup, and its apparatus from districtSpinner.
            if (cctvGroup.getCheckedRadioButtonId() == cctvGroup.getChildAt(0).getId()) {
                facility.setSi_has_physics_lab("Yes");
                facility.setSi_physical_appratus((String) districtSpinner.getSelectedItem());
            } else if (cctvGroup.getCheckedRadioButtonId() == cctvGroup.getChildAt(1).getId()) {
                facility.setSi_has_physics_lab("No");
                facility.setSi_physical_appratus("");
            }else {
                facility.setSi_has_physics_lab("");
                facility.setSi_physical_appratus("");
            }

            if (biologyGroup.getCheckedRadioButtonId() == biologyGroup.getChildAt(0).getId()) {
                facility.setSi_has_biology_lab("Yes");
                facility.setSi_biology_appratus((String) biologyApparatusSpinner.getSelectedItem());
            } else if (biologyGroup.getCheckedRadioButtonId() == biologyGroup.getChildAt(1).getId()) {
                facility.setSi_has_biology_lab("No");
                facility.setSi_biology_appratus("");
            }else {
                facility.setSi_has_biology_lab("");
                facility.setSi_biology_appratus("");
            }

            if (chemistryGroup.getCheckedRadioButtonId() == chemistryGroup.getChildAt(0).getId()) {
                facility.setSi_has_chemistry_lab("Yes");
                facility.setSi_chemistry_appratus((String) chemistryApparatusSpinner.getSelectedItem());
            } else if (chemistryGroup.getCheckedRadioButtonId() == chemistryGroup.getChildAt(1).getId()) {
                facility.setSi_has_chemistry_lab("No");
                facility.setSi_chemistry_appratus("");
            } else {
                facility.setSi_has_chemistry_lab("");
                facility.setSi_chemistry_appratus("");
            }

            if (homeEconomicsGroup.getCheckedRadioButtonId() == homeEconomicsGroup.getChildAt(0).getId()) {
                facility.setSi_has_home_economic_lab("Yes");
                facility.setSi_home_economic_appratus((String) homeEconomicsApparatusSpinner.getSelectedItem());
            } else if (homeEconomicsGroup.getCheckedRadioButtonId() == homeEconomicsGroup.getChildAt(1).getId()) {
                facility.setSi_has_home_economic_lab("No");
                facility.setSi_home_economic_appratus("");
            } else {
                facility.setSi_has_home_economic_lab("");
                facility.setSi_home_economic_appratus("");
            }

            if (combineLabGroup.getCheckedRadioButtonId() == combineLabGroup.getChildAt(0).getId()) {
                facility.setSi_has_combine_lab("Yes");
                facility.setSi_combine_appratus((String) combinedApparatusSpinner.getSelectedItem());
            } else if (combineLabGroup.getCheckedRadioButtonId() == combineLabGroup.getChildAt(1).getId()) {
                facility.setSi_has_combine_lab("No");
                facility.setSi_combine_appratus("");
            } else {
                facility.setSi_has_combine_lab("");
                facility.setSi_combine_appratus("");
            }


        } else if (scienceLabGroup.getCheckedRadioButtonId() == scienceLabGroup.getChildAt(1).getId()) {
            // A negative science-lab answer cascades. Every sub-lab and the functioning flag
            // become "No" rather than "", and all names and apparatus are blanked.
            facility.setSi_has_science_lab("No");
            facility.setSi_is_science_lab_functioning_properly("No");
            facility.setSi_has_technical_lab("No");
            facility.setSi_has_physics_lab("No");
            facility.setSi_has_biology_lab("No");
            facility.setSi_has_chemistry_lab("No");
            facility.setSi_has_home_economic_lab("No");
            facility.setSi_has_combine_lab("No");

            facility.setSi_technical_lab_name("");
            facility.setSi_physical_appratus("");
            facility.setSi_biology_appratus("");
            facility.setSi_chemistry_appratus("");
            facility.setSi_home_economic_appratus("");
            facility.setSi_combine_appratus("");

        } else {
            facility.setSi_has_science_lab("");
            facility.setSi_is_science_lab_functioning_properly("");
            facility.setSi_has_technical_lab("");
            facility.setSi_has_physics_lab("");
            facility.setSi_has_biology_lab("");
            facility.setSi_has_chemistry_lab("");
            facility.setSi_has_home_economic_lab("");
            facility.setSi_has_combine_lab("");

            facility.setSi_technical_lab_name("");
            facility.setSi_physical_appratus("");
            facility.setSi_biology_appratus("");
            facility.setSi_chemistry_appratus("");
            facility.setSi_home_economic_appratus("");
            facility.setSi_combine_appratus("");
        }


        // Model flags come from the checkboxes as "1"/"0" when a lab exists. They are "0" for a
        // negative answer and "" when unanswered. The other-models text is copied even if its
        // checkbox is clear.
        if (computerLabGroup.getCheckedRadioButtonId() == computerLabGroup.getChildAt(0).getId()) {
            facility.setSi_has_computer_lab("Yes");

            if(computerLabFunctioningProperly.getCheckedRadioButtonId() != -1) {
                if (computerLabFunctioningProperly.getCheckedRadioButtonId() ==
                        computerLabFunctioningProperly.getChildAt(0).getId()) {
                    facility.setSi_is_computer_lab_functioning_properly("Yes");
                } else if (computerLabFunctioningProperly.getCheckedRadioButtonId() ==
                        computerLabFunctioningProperly.getChildAt(1).getId()) {
                    facility.setSi_is_computer_lab_functioning_properly("No");
                }
            }else {
                facility.setSi_is_computer_lab_functioning_properly("");
            }

            facility.setSi_functional_computer(functionalComputersEdit.getText().toString());
            facility.setSi_total_computer(totalComputersEdit.getText().toString());
            facility.setSi_total_computer_training_students(computerTrainingStudentsEdit.getText().toString());
            facility.setSi_has_older_generations(olderGenerationsCheck.isChecked()?"1":"0");
            facility.setSi_has_core_i3(coreI3Check.isChecked()?"1":"0");
			facility.setSi_has_core_i5(coreI5Check.isChecked()?"1":"0");
			facility.setSi_has_core_i7(coreI7Check.isChecked()?"1":"0");
			facility.setSi_has_other_models(otherModelsCheckBox.isChecked()?"1":"0");
			facility.setSi_other_models(otherModelsEdit.getText().toString());

        } else if (computerLabGroup.getCheckedRadioButtonId() == computerLabGroup.getChildAt(1).getId()) {
            facility.setSi_has_computer_lab("No");
            facility.setSi_is_computer_lab_functioning_properly("No");
            facility.setSi_functional_computer("");
            facility.setSi_total_computer("");
            facility.setSi_total_computer_training_students("");
			facility.setSi_has_older_generations("0");
			facility.setSi_has_core_i3("0");
			facility.setSi_has_core_i5("0");
			facility.setSi_has_core_i7("0");
			facility.setSi_has_other_models("0");
			facility.setSi_other_models("");
        }else{
            facility.setSi_has_computer_lab("");
            facility.setSi_is_computer_lab_functioning_properly("");
            facility.setSi_total_computer("");
            facility.setSi_functional_computer("");
            facility.setSi_total_computer_training_students("");
            facility.setSi_has_older_generations("");
            facility.setSi_has_core_i3("");
            facility.setSi_has_core_i5("");
            facility.setSi_has_core_i7("");
            facility.setSi_has_other_models("");
            facility.setSi_other_models("");
        }

        // Internet, printer, multimedia and smart-board answers come from ecdRadioGroup,
        // gateGroup, hasMultimedia and handwashGroup, in that order.
        if(ecdRadioGroup.getCheckedRadioButtonId()==ecdRadioGroup.getChildAt(0).getId()){
            facility.setSi_has_internet("Yes");
        }else if(ecdRadioGroup.getCheckedRadioButtonId()==ecdRadioGroup.getChildAt(1).getId()){
            facility.setSi_has_internet("No");
        }else{
            facility.setSi_has_internet("");
        }

        if(gateGroup.getCheckedRadioButtonId()==gateGroup.getChildAt(0).getId()){
            facility.setSi_has_printer("1");
        }else if(gateGroup.getCheckedRadioButtonId()==gateGroup.getChildAt(1).getId()){
            facility.setSi_has_printer("0");
        }else{
            facility.setSi_has_printer("");
        }

        if(hasMultimedia.getCheckedRadioButtonId()==hasMultimedia.getChildAt(0).getId()){
            facility.setSi_has_multimedia("1");
        }else if(hasMultimedia.getCheckedRadioButtonId()==hasMultimedia.getChildAt(1).getId()){
            facility.setSi_has_multimedia("0");
        }else{
            facility.setSi_has_multimedia("");
        }

        if(handwashGroup.getCheckedRadioButtonId()==handwashGroup.getChildAt(0).getId()){
            facility.setSi_has_smart_board("1");
        }else if(handwashGroup.getCheckedRadioButtonId()==handwashGroup.getChildAt(1).getId()){
            facility.setSi_has_smart_board("0");
        }else{
            facility.setSi_has_smart_board("");
        }




        // Copied on every call, whatever the computer-lab answer.
        facility.setSi_functional_tablets(functionalTabletsEdit.getText().toString());

        // An unanswered ECE-room question stores "0" rather than "". In that case room year and
        // source are left untouched.
        String eceRoomValue = "0";
        if(eceRadioGroup.getCheckedRadioButtonId()!=-1) {
            // Any checked id other than child 0 counts as "No".
            eceRoomValue = eceRadioGroup.getCheckedRadioButtonId() == eceRadioGroup.getChildAt(0).getId()?"Yes":"No";

            facility.setSi_has_ece_room(eceRoomValue);

            if(eceRadioGroup.getCheckedRadioButtonId() == eceRadioGroup.getChildAt(0).getId()) {
                facility.setSi_ece_room_year(eceRoomYearEdit.getText().toString());
                // Needs a selected source, since toString is called on the selected item.
                facility.setSi_ece_room_source(eceRoomSourceSpinner.getSelectedItem().toString());

                // Only child 1 means the room is shared, and only then are the per-class ticks
                // stored. Child 0 or no choice marks the room as ECE-only, with every class flag
                // "0".
                if (eceRoomSittingGroup.getCheckedRadioButtonId() == eceRoomSittingGroup.getChildAt(1).getId()) {
                    facility.setSi_has_ece_students_only("0");
                    facility.setSi_has_katchi_in_ece_room(katchiInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_one_in_ece_room(classOneInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_two_in_ece_room(classTwoInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_three_in_ece_room(classThreeInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_four_in_ece_room(classFourInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_five_in_ece_room(classFiveInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_six_in_ece_room(classSixInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_seven_in_ece_room(classSevenInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_eight_in_ece_room(classEightInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_nine_in_ece_room(classNineInEceRoomCheck.isChecked() ? "1" : "0");
                    facility.setSi_has_ten_in_ece_room(classTenInEceRoomCheck.isChecked() ? "1" : "0");
                }else{
		            String eceRoom = "1";
                    facility.setSi_has_ece_students_only(eceRoom);
                    facility.setSi_has_katchi_in_ece_room("0");
                    facility.setSi_has_one_in_ece_room("0");
                    facility.setSi_has_two_in_ece_room("0");
                    facility.setSi_has_three_in_ece_room("0");
                    facility.setSi_has_four_in_ece_room("0");
                    facility.setSi_has_five_in_ece_room("0");
                    facility.setSi_has_six_in_ece_room("0");
                    facility.setSi_has_seven_in_ece_room("0");
                    facility.setSi_has_eight_in_ece_room("0");
                    facility.setSi_has_nine_in_ece_room("0");
                    facility.setSi_has_ten_in_ece_room("0");
                }
            }else{
                facility.setSi_ece_room_year("");
                facility.setSi_ece_room_source("");
            }
            
        }else{
            facility.setSi_has_ece_room("0");
        }

        if(eceRoomUnderConstruction.getCheckedRadioButtonId()!= -1) {
            facility.setSi_ece_room_under_construction(eceRoomUnderConstruction.getCheckedRadioButtonId() ==
                    eceRoomUnderConstruction.getChildAt(0).getId() ? "Yes" : "No");
        }else{
            facility.setSi_ece_room_under_construction("");
        }

        // No choice and any id other than radiovalue7_1 both store "0" with a blank year.
        if(eceTrainingGroup.getCheckedRadioButtonId()!= -1) {

            if(eceTrainingGroup.getCheckedRadioButtonId() == R.id.radiovalue7_1) {
                facility.setSi_is_trained_ece_teacher("1");
                facility.setSi_ece_training_year(eceTrainingYear.getText().toString());
            }else{
                facility.setSi_is_trained_ece_teacher("0");
                facility.setSi_ece_training_year("");
            }
        }else{
            facility.setSi_is_trained_ece_teacher("0");
            facility.setSi_ece_training_year("");
        }

        // Matched by a fixed id. Anything else, including no choice, stores "0" and no teacher
        // name.
        if(eceNominatedTeacherGroup.getCheckedRadioButtonId() == R.id.radiovalue8_1) {
            facility.setSi_has_ece_nominated_teachers("1");
            facility.setSi_ece_teacher_name(eceNominatedTeacherSpinner.getSelectedItem().toString());
        }else{
            facility.setSi_has_ece_nominated_teachers("0");
            facility.setSi_ece_teacher_name("");

        }

        // Training is only judged once the care-giver question is answered, and then an unanswered
        // training counts as "0". With no care-giver answer, both fields are "".
        if(careGiverGroup.getCheckedRadioButtonId()!= -1) {

            facility.setSi_has_care_giver(careGiverGroup.getCheckedRadioButtonId() ==
                    careGiverGroup.getChildAt(0).getId() ? "Yes" : "No");

            if(careGiverTrainingGroup.getCheckedRadioButtonId()== -1){
                facility.setSi_has_care_giver_training("0");
            }else {
                if (careGiverTrainingGroup.getCheckedRadioButtonId() == careGiverTrainingGroup.getChildAt(0).getId()) {
                    facility.setSi_has_care_giver_training("1");
                } else {
                    facility.setSi_has_care_giver_training("0");
                }
            }
        }else{
            facility.setSi_has_care_giver("");
            facility.setSi_has_care_giver_training("");
        }

        // An unanswered question is stored like the negative answer: "0" with no source.
        if(eceKitGroup.getCheckedRadioButtonId() == eceKitGroup.getChildAt(0).getId()) {
            facility.setSi_has_ece_kit("1");
            facility.setSi_ece_kit_source((String)eceKitSourceSpinner.getSelectedItem());
        }else if(eceKitGroup.getCheckedRadioButtonId() == eceKitGroup.getChildAt(1).getId()){
            facility.setSi_has_ece_kit("0");
            facility.setSi_ece_kit_source("");
        }else{
            facility.setSi_has_ece_kit("0");
            facility.setSi_ece_kit_source("");
        }

        // The inner test repeats the outer one, so this branch always stores "1". The net rule
        // here and for the next five questions: "1" only for the first child, "0" for the second
        // child or no choice.
        if(ageAppropriateFurniture.getCheckedRadioButtonId()  == ageAppropriateFurniture.getChildAt(0).getId()) {

            facility.setSi_has_age_appropriate_furniture(ageAppropriateFurniture
                    .getCheckedRadioButtonId() == ageAppropriateFurniture.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_age_appropriate_furniture("0");
        }

        // This question is read from boundaryWallGroup. The next one comes from electricityGroup,
        // and the curriculum-guide one from computerLabFunctioningGroup.
        if(boundaryWallGroup.getCheckedRadioButtonId()  == boundaryWallGroup.getChildAt(0).getId()) {

            facility.setSi_has_ht_ece_training(boundaryWallGroup
                    .getCheckedRadioButtonId() == boundaryWallGroup.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_ht_ece_training("0");
        }

        if(electricityGroup.getCheckedRadioButtonId()  == electricityGroup.getChildAt(0).getId()) {

            facility.setSi_has_sc_member_training(electricityGroup
                    .getCheckedRadioButtonId() == electricityGroup.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_sc_member_training("0");
        }


        if(computerLabFunctioningGroup.getCheckedRadioButtonId()  == computerLabFunctioningGroup.getChildAt(0).getId()) {

            facility.setSi_has_curriculum_guide(computerLabFunctioningGroup
                    .getCheckedRadioButtonId() == computerLabFunctioningGroup.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_curriculum_guide("0");
        }

        if(eceRoomPainted.getCheckedRadioButtonId()  == eceRoomPainted.getChildAt(0).getId()) {

            facility.setSi_has_ece_room_painted(eceRoomPainted
                    .getCheckedRadioButtonId() == eceRoomPainted.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_ece_room_painted("0");
        }

        if(eceRoomWallposters.getCheckedRadioButtonId()  == eceRoomWallposters.getChildAt(0).getId()) {

            facility.setSi_has_ece_room_wallposters(eceRoomWallposters
                    .getCheckedRadioButtonId() == eceRoomWallposters.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_ece_room_wallposters("0");
        }

        // Matched by fixed ids. When neither button is checked nothing is written, so a reused
        // Facility keeps its earlier construction answers.
        if(recentConstructionGroup.getCheckedRadioButtonId()==R.id.radio107_1) {
            facility.setSi_has_recent_construction("1");
            facility.setIs_classroom_recently_constructed(classroomRecentlyConstructedCheck.isChecked()?"1":"0");
            facility.setIs_toilets_recently_constructed(toiletsRecentlyConstructedCheck.isChecked()?"1":"0");
            facility.setIs_boundarywalls_recently_constructed(boundaryWallsRecentlyConstructed.isChecked()?"1":"0");
            facility.setIs_labs_recently_constructed(labsRecentlyConstructedCheck.isChecked()?"1":"0");
            facility.setIs_library_recently_constructed(libraryRecentlyConstructedCheck.isChecked()?"1":"0");
            facility.setIs_examhall_recently_constructed(examHallRecentlyConstructedCheck.isChecked()?"1":"0");

        }else if(recentConstructionGroup.getCheckedRadioButtonId()==R.id.radio107_2){
            facility.setSi_has_recent_construction("0");
            facility.setIs_classroom_recently_constructed("0");
            facility.setIs_toilets_recently_constructed("0");
            facility.setIs_boundarywalls_recently_constructed("0");
            facility.setIs_labs_recently_constructed("0");
            facility.setIs_library_recently_constructed("0");
            facility.setIs_examhall_recently_constructed("0");
            // Clears the year the building block may have set earlier. This assignment runs later,
            // so its value wins whenever the negative id is checked.
            facility.setSi_additional_construction_year("");
        }

        // Matched by fixed ids, as above. With no choice nothing is written here.
        if(canteenGroup.getCheckedRadioButtonId()==R.id.radio108_1) {
            facility.setSi_canteen_available("1");
            facility.setSi_has_soft_drinks(softDrinksCheck.isChecked()?"1":"0");
            facility.setSi_has_juices(juicesCheck.isChecked()?"1":"0");
            facility.setSi_has_packet_chips(packetChipsCheck.isChecked()?"1":"0");
            facility.setSi_has_samosa(samosaCheck.isChecked()?"1":"0");
            facility.setSi_has_naan_tikki(naanTikkiCheck.isChecked()?"1":"0");
            facility.setSi_has_candies(candiesCheck.isChecked()?"1":"0");
            facility.setSi_has_biscuits(biscuitsCheck.isChecked()?"1":"0");
            facility.setSi_has_other_products(otherProductsCheck.isChecked()?"1":"0");
            facility.setSi_other_products_name(canteenOtherProductEdit.getText().toString());
        }else if(canteenGroup.getCheckedRadioButtonId()==R.id.radio108_2){
            facility.setSi_canteen_available("0");
            facility.setSi_has_soft_drinks("0");
            facility.setSi_has_juices("0");
            facility.setSi_has_packet_chips("0");
            facility.setSi_has_biscuits("0");
            facility.setSi_has_other_products("0");
            facility.setSi_other_products_name("");
        }

        // Counts are copied as typed; empty input stays "".
        facility.setSi_no_of_three_seaters(threeSeatersEdit.getText().toString());
        facility.setSi_no_of_two_seaters(twoSeatersEdit.getText().toString());
        facility.setSi_no_of_four_seaters(fourSeatersEdit.getText().toString());
        facility.setSi_no_of_chairs(chairsInput.getText().toString());
        facility.setSi_no_of_tables(tablesEdit.getText().toString());
        facility.setSi_no_of_student_chairs(studentChairsEdit.getText().toString());
        facility.setSi_no_of_personal_cabinets(personalCabinetsEdit.getText().toString());
        facility.setSi_no_of_trees(treesEdit.getText().toString());
        facility.setSi_no_of_trees_this_year(treesThisYearEdit.getText().toString());
        // Stores "1" only for radio66_1; no choice counts as "0".
        facility.setSi_has_tree_register(hasTreeRegister.getCheckedRadioButtonId()==R.id.radio66_1?"1":"0");

        // These four store "1" when the second button (_2) is checked. The tree register above
        // uses _1 instead. Keep each id in step with its layout order.
        facility.setSi_has_debating_society(debatingGroup.getCheckedRadioButtonId()==R.id.radio67_2?"1":"0");
        facility.setSi_has_science_club(scienceClubGroup.getCheckedRadioButtonId()==R.id.radio68_2?"1":"0");
        facility.setSi_has_magazine(magazineGroup.getCheckedRadioButtonId()==R.id.radio69_2?"1":"0");
        facility.setSi_has_hostel(hostelGroup.getCheckedRadioButtonId()==R.id.radio71_2?"1":"0");

        // Food flags are copied on every call, independent of any canteen or ECE answer.
        facility.setSi_has_dates(datesCheck.isChecked()?"1":"0");
		facility.setSi_has_maize(maizeCheck.isChecked()?"1":"0");
		facility.setSi_has_milk(milkCheck.isChecked()?"1":"0");
		facility.setSi_has_eggs(eggsCheck.isChecked()?"1":"0");
		facility.setSi_has_chickpea(chickpeaCheck.isChecked()?"1":"0");
		facility.setSi_has_chicken(chickenCheck.isChecked()?"1":"0");
		facility.setSi_has_wheat(wheatCheck.isChecked()?"1":"0");
		facility.setSi_has_fruit(fruitCheck.isChecked()?"1":"0");
		facility.setSi_has_rice(riceCheck.isChecked()?"1":"0");
		facility.setSi_has_other_food(otherFoodCheck.isChecked()?"1":"0");


        facility.setSi_teaching_learning_aid_names(getTypeSelection());

        if(ecePortfolioGroup.getCheckedRadioButtonId() == ecePortfolioGroup.getChildAt(0).getId()) {
            facility.setSi_is_teacher_maintaining_ece_portfolio("Yes");
        }else if(ecePortfolioGroup.getCheckedRadioButtonId() == ecePortfolioGroup.getChildAt(1).getId()){
            facility.setSi_is_teacher_maintaining_ece_portfolio("No");
        }else{
            facility.setSi_is_teacher_maintaining_ece_portfolio("");
        }

        // The kit-replacement answer is read from drinkingWaterGroup2, and the day-care answer
        // below from playgroundGroup.
        if(drinkingWaterGroup2.getCheckedRadioButtonId() == drinkingWaterGroup2.getChildAt(0).getId()) {
            facility.setSi_is_ece_kit_requires_replacement("Yes");
        }else if(drinkingWaterGroup2.getCheckedRadioButtonId() == drinkingWaterGroup2.getChildAt(1).getId()){
            facility.setSi_is_ece_kit_requires_replacement("No");
        }else{
            facility.setSi_is_ece_kit_requires_replacement("");
        }


        // Copied on every call, even when no ECE room was reported.
        facility.setSi_ece_room_condition((String) eceRoomConditionSpinner.getSelectedItem());

        if(playgroundGroup.getCheckedRadioButtonId() == playgroundGroup.getChildAt(0).getId()){
            facility.setSi_has_day_care("Yes");
        }else if(playgroundGroup.getCheckedRadioButtonId() == playgroundGroup.getChildAt(1).getId()){
            facility.setSi_has_day_care("No");
        }else{
            facility.setSi_has_day_care("");
        }
    }

} // end class
