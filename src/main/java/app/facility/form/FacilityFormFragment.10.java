package app.facility.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import base.BaseFragment;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

// Binds the facility form's radio groups, fills them from a facility record,
// and shows or clears the recent construction details.
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener{

    private View rootView;

    private Spinner districtSpinner;
    private Spinner electricitySpinner;
    private Spinner eceRoomSourceSpinner;
    private Spinner biologyApparatusSpinner;
    private Spinner chemistryApparatusSpinner;
    private Spinner waterSourceSpinner;

    private RadioGroup buildingGroup;
    private RadioGroup samePlaceGroup;
    private RadioGroup samePlaceUpgradationGroup;
    private RadioGroup drinkingWaterGroup;

    private RadioGroup waterQualityGroup;
    private RadioGroup electricityGroup;
    private RadioGroup toiletGroup;
    private RadioGroup femaleToiletGroup;
    private RadioGroup boundaryGroup;
    private RadioGroup mainGateGroup;
    private RadioGroup sewerageGroup;
    private RadioGroup firstAidKitGroup;
    private RadioGroup emergencyExitGroup;
    private RadioGroup fireExtinguisherGroup;
    private RadioGroup canteenGroup;
    private RadioGroup hasPlayingGround;
    private RadioGroup libraryGroup;
    private RadioGroup scienceLabGroup;
    private RadioGroup physicsLabGroup;
    private RadioGroup biologyLabGroup;
    private RadioGroup chemistryLabGroup;
    private RadioGroup homeEconomicLabGroup;
    private RadioGroup combineLabGroup;
    private RadioGroup scienceLabFunctioningGroup;
    private RadioGroup technicalLabGroup;
    private RadioGroup computerLabFunctioningProperly;
    private RadioGroup computerLabGroup;
    private RadioGroup internetGroup;
    private RadioGroup smartBoardGroup;
    private RadioGroup printerGroup;
    private RadioGroup hasMultimedia;
    private RadioGroup eceRoomGroup;
    private RadioGroup eceRoomUnderConstruction;
    private RadioGroup trainedEceTeacherGroup;
    private RadioGroup eceTrainedTeachersGroup;
    private RadioGroup careGiverGroup;
    private RadioGroup eceKitGroup;
    private RadioGroup cricketEquipmentGroup;
    private RadioGroup footballEquipmentGroup;
    private RadioGroup hockeyEquipmentGroup;
    private RadioGroup badmintonEquipmentGroup;
    private RadioGroup volleyballEquipmentGroup;
    private RadioGroup tennisEquipmentGroup;
    private RadioGroup hasThrowballEquipment;
    private RadioGroup handBallEquipmentGroup;
    private RadioGroup netballEquipmentGroup;
    private RadioGroup basketBallEquipmentGroup;
    private RadioGroup eceStudentsOnlyGroup;
    private RadioGroup htEceTrainingGroup;
    private RadioGroup scMemberTrainingGroup;
    private RadioGroup curriculumGuideGroup;
    private RadioGroup careGiverTrainingGroup;
    private HelveticaEditText countField1;
    private HelveticaEditText countField2;
    private RadioGroup ageAppropriateFurniture;
    private RadioGroup eceRoomPainted;
    private RadioGroup eceRoomWallposters;
    private RadioGroup scienceClubGroup;
    private RadioGroup debatingGroup;
    private RadioGroup magazineGroup;
    private RadioGroup hostelGroup;
    private RadioGroup eceKitReplacementGroup;
    private RadioGroup eceTeacherPortfolioGroup;
    private RadioGroup rampGroup;
    private RadioGroup dayCareGroup;
    private RadioGroup ictGroup;
    private RadioGroup digitalResourceGroup;
    private RadioGroup anyCorporalPunishmentIncident;
    private RadioGroup corporalPunishmentIncidentReported;
    private RadioGroup anyTerroristAttack;
    private RadioGroup terroristAttackReportedGroup;
    private RadioGroup adoptedOrganizationGroup;
    private RadioGroup readingHourGroup;
    private RadioGroup meterInstalledGroup;
    private RadioGroup internetBandwidthGroup;
    private RadioGroup mobileCoverageAreaGroup;
    private RadioGroup mobileCoverageProviderGroup;
    private RadioGroup mobileCoverageTypeGroup;


    private Facility facility;

    private RadioGroup hasTreeRegister;
    private CheckBox classroomRecentlyConstructed;
    private CheckBox toiletsRecentlyConstructed;
    private CheckBox boundaryWallsRecentlyConstructed;
    private CheckBox labsRecentlyConstructed;
    private CheckBox libraryRecentlyConstructed;
    private CheckBox examHallRecentlyConstructed;

    private HelveticaEditText additionalConstructionYear;


    private RadioGroup recentConstructionGroup;

    /**
     * Looks up each radio group in rootView and attaches the shared onRadioChangeListener.
     * rootView must already hold the inflated form, and this must run before
     * populateFacilityFields, which dereferences the groups assigned here. Every id must exist in
     * that layout: findViewById returns null for an id it cannot find, and the
     * setOnCheckedChangeListener call on that group would then throw.
     */
    private void bindViews2() {
        buildingGroup = (RadioGroup) rootView.findViewById(2131364323);
        samePlaceGroup = (RadioGroup) rootView.findViewById(2131364377);
        samePlaceUpgradationGroup = (RadioGroup) rootView.findViewById(2131364415);
        waterQualityGroup = (RadioGroup) rootView.findViewById(2131364419);
        firstAidKitGroup = (RadioGroup) rootView.findViewById(2131364349);
        fireExtinguisherGroup = (RadioGroup) rootView.findViewById(2131364348);
        emergencyExitGroup = (RadioGroup) rootView.findViewById(2131364345);
        canteenGroup = (RadioGroup) rootView.findViewById(2131364325);
        recentConstructionGroup = (RadioGroup) rootView.findViewById(2131364375);
        drinkingWaterGroup = (RadioGroup) rootView.findViewById(2131364336);
        electricityGroup = (RadioGroup) rootView.findViewById(2131364344);
        toiletGroup = (RadioGroup) rootView.findViewById(2131364408);
        femaleToiletGroup = (RadioGroup) rootView.findViewById(2131364347);
        boundaryGroup = (RadioGroup) rootView.findViewById(2131364321);
        mainGateGroup = (RadioGroup) rootView.findViewById(2131364364);
        sewerageGroup = (RadioGroup) rootView.findViewById(2131364383);
        hasPlayingGround = (RadioGroup) rootView.findViewById(2131364373);
        libraryGroup = (RadioGroup) rootView.findViewById(2131364363);
        scienceLabGroup = (RadioGroup) rootView.findViewById(2131364382);
        scienceLabFunctioningGroup = (RadioGroup) rootView.findViewById(2131364397);
        technicalLabGroup = (RadioGroup) rootView.findViewById(2131364393);
        computerLabFunctioningProperly = (RadioGroup) rootView.findViewById(2131364395);
        physicsLabGroup = (RadioGroup) rootView.findViewById(2131364372);
        biologyLabGroup = (RadioGroup) rootView.findViewById(2131364320);
        chemistryLabGroup = (RadioGroup) rootView.findViewById(2131364328);
        homeEconomicLabGroup = (RadioGroup) rootView.findViewById(2131364354);
        combineLabGroup = (RadioGroup) rootView.findViewById(2131364329);
        computerLabGroup = (RadioGroup) rootView.findViewById(2131364332);
        internetGroup = (RadioGroup) rootView.findViewById(2131364359);
        printerGroup = (RadioGroup) rootView.findViewById(2131364374);
        hasMultimedia = (RadioGroup) rootView.findViewById(2131364366);
        smartBoardGroup = (RadioGroup) rootView.findViewById(2131364403);
        eceRoomGroup = (RadioGroup) rootView.findViewById(2131364376);
        eceRoomUnderConstruction = (RadioGroup) rootView.findViewById(2131364414);
        trainedEceTeacherGroup = (RadioGroup) rootView.findViewById(2131364410);
        eceTrainedTeachersGroup = (RadioGroup) rootView.findViewById(2131364370);
        careGiverGroup = (RadioGroup) rootView.findViewById(2131364326);
        eceKitGroup = (RadioGroup) rootView.findViewById(2131364360);
        eceStudentsOnlyGroup = (RadioGroup) rootView.findViewById(2131364341);
        htEceTrainingGroup = (RadioGroup) rootView.findViewById(2131364356);
        scMemberTrainingGroup = (RadioGroup) rootView.findViewById(2131364379);
        curriculumGuideGroup = (RadioGroup) rootView.findViewById(2131364334);
        careGiverTrainingGroup = (RadioGroup) rootView.findViewById(2131364409);
        ageAppropriateFurniture = (RadioGroup) rootView.findViewById(2131364314);
        eceRoomPainted = (RadioGroup) rootView.findViewById(2131364340);
        eceRoomWallposters = (RadioGroup) rootView.findViewById(2131364418);
        hasTreeRegister = (RadioGroup) rootView.findViewById(2131364412);
        scienceClubGroup = (RadioGroup) rootView.findViewById(2131364381);
        debatingGroup = (RadioGroup) rootView.findViewById(2131364335);
        magazineGroup = (RadioGroup) rootView.findViewById(2131364380);
        hostelGroup = (RadioGroup) rootView.findViewById(2131364355);
        cricketEquipmentGroup = (RadioGroup) rootView.findViewById(2131364333);
        footballEquipmentGroup = (RadioGroup) rootView.findViewById(2131364350);
        hockeyEquipmentGroup = (RadioGroup) rootView.findViewById(2131364353);
        badmintonEquipmentGroup = (RadioGroup) rootView.findViewById(2131364317);
        volleyballEquipmentGroup = (RadioGroup) rootView.findViewById(2131364416);
        tennisEquipmentGroup = (RadioGroup) rootView.findViewById(2131364406);
        hasThrowballEquipment = (RadioGroup) rootView.findViewById(2131364407);
        handBallEquipmentGroup = (RadioGroup) rootView.findViewById(2131364351);
        netballEquipmentGroup = (RadioGroup) rootView.findViewById(2131364369);
        basketBallEquipmentGroup = (RadioGroup) rootView.findViewById(2131364319);
        eceKitReplacementGroup = (RadioGroup) rootView.findViewById(2131364339);
        eceTeacherPortfolioGroup = (RadioGroup) rootView.findViewById(2131364342);
        // From here on, any change to a listed group is reported to onRadioChangeListener, whether
        // it comes from a tap or from a programmatic check. Groups looked up above but not listed
        // here get no listener and change silently: the sports equipment groups, scienceClubGroup,
        // debatingGroup, magazineGroup and hostelGroup.
        buildingGroup.setOnCheckedChangeListener(onRadioChangeListener);
        samePlaceGroup.setOnCheckedChangeListener(onRadioChangeListener);
        drinkingWaterGroup.setOnCheckedChangeListener(onRadioChangeListener);
        samePlaceUpgradationGroup.setOnCheckedChangeListener(onRadioChangeListener);
        waterQualityGroup.setOnCheckedChangeListener(onRadioChangeListener);
        canteenGroup.setOnCheckedChangeListener(onRadioChangeListener);
        emergencyExitGroup.setOnCheckedChangeListener(onRadioChangeListener);
        fireExtinguisherGroup.setOnCheckedChangeListener(onRadioChangeListener);
        firstAidKitGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceKitGroup.setOnCheckedChangeListener(onRadioChangeListener);
        recentConstructionGroup.setOnCheckedChangeListener(onRadioChangeListener);
        electricityGroup.setOnCheckedChangeListener(onRadioChangeListener);
        toiletGroup.setOnCheckedChangeListener(onRadioChangeListener);
        femaleToiletGroup.setOnCheckedChangeListener(onRadioChangeListener);
        boundaryGroup.setOnCheckedChangeListener(onRadioChangeListener);
        mainGateGroup.setOnCheckedChangeListener(onRadioChangeListener);
        sewerageGroup.setOnCheckedChangeListener(onRadioChangeListener);
        hasPlayingGround.setOnCheckedChangeListener(onRadioChangeListener);
        libraryGroup.setOnCheckedChangeListener(onRadioChangeListener);
        scienceLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        scienceLabFunctioningGroup.setOnCheckedChangeListener(onRadioChangeListener);
        technicalLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        computerLabFunctioningProperly.setOnCheckedChangeListener(onRadioChangeListener);
        physicsLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        biologyLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        chemistryLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        homeEconomicLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        combineLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        computerLabGroup.setOnCheckedChangeListener(onRadioChangeListener);
        internetGroup.setOnCheckedChangeListener(onRadioChangeListener);
        printerGroup.setOnCheckedChangeListener(onRadioChangeListener);
        hasMultimedia.setOnCheckedChangeListener(onRadioChangeListener);
        smartBoardGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceRoomGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceRoomUnderConstruction.setOnCheckedChangeListener(onRadioChangeListener);
        trainedEceTeacherGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceTrainedTeachersGroup.setOnCheckedChangeListener(onRadioChangeListener);
        careGiverGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceStudentsOnlyGroup.setOnCheckedChangeListener(onRadioChangeListener);
        htEceTrainingGroup.setOnCheckedChangeListener(onRadioChangeListener);
        scMemberTrainingGroup.setOnCheckedChangeListener(onRadioChangeListener);
        curriculumGuideGroup.setOnCheckedChangeListener(onRadioChangeListener);
        careGiverTrainingGroup.setOnCheckedChangeListener(onRadioChangeListener);
        ageAppropriateFurniture.setOnCheckedChangeListener(onRadioChangeListener);
        eceRoomPainted.setOnCheckedChangeListener(onRadioChangeListener);
        eceRoomWallposters.setOnCheckedChangeListener(onRadioChangeListener);
        eceKitReplacementGroup.setOnCheckedChangeListener(onRadioChangeListener);
        eceTeacherPortfolioGroup.setOnCheckedChangeListener(onRadioChangeListener);
        (rampGroup = (RadioGroup) rootView.findViewById(2131364310)).setOnCheckedChangeListener(onRadioChangeListener);
        (dayCareGroup = (RadioGroup) rootView.findViewById(2131364388)).setOnCheckedChangeListener(onRadioChangeListener);
        // This batch is looked up first and wired up afterwards. A null from any of these lookups
        // therefore surfaces at the listener calls below, not on the lookup line.
        ictGroup = (RadioGroup) rootView.findViewById(2131364390);
        digitalResourceGroup = (RadioGroup) rootView.findViewById(2131364389);
        anyCorporalPunishmentIncident = (RadioGroup) rootView.findViewById(2131364385);
        corporalPunishmentIncidentReported = (RadioGroup) rootView.findViewById(2131364387);
        anyTerroristAttack = (RadioGroup) rootView.findViewById(2131364386);
        terroristAttackReportedGroup = (RadioGroup) rootView.findViewById(2131364400);
        adoptedOrganizationGroup = (RadioGroup) rootView.findViewById(2131364384);
        readingHourGroup = (RadioGroup) rootView.findViewById(2131364392);
        meterInstalledGroup = (RadioGroup) rootView.findViewById(2131364391);
        internetBandwidthGroup = (RadioGroup) rootView.findViewById(2131364394);
        mobileCoverageAreaGroup = (RadioGroup) rootView.findViewById(2131364396);
        mobileCoverageProviderGroup = (RadioGroup) rootView.findViewById(2131364398);
        mobileCoverageTypeGroup = (RadioGroup) rootView.findViewById(2131364399);
        ictGroup.setOnCheckedChangeListener(onRadioChangeListener);
        digitalResourceGroup.setOnCheckedChangeListener(onRadioChangeListener);
        anyCorporalPunishmentIncident.setOnCheckedChangeListener(onRadioChangeListener);
        corporalPunishmentIncidentReported.setOnCheckedChangeListener(onRadioChangeListener);
        anyTerroristAttack.setOnCheckedChangeListener(onRadioChangeListener);
        terroristAttackReportedGroup.setOnCheckedChangeListener(onRadioChangeListener);
        adoptedOrganizationGroup.setOnCheckedChangeListener(onRadioChangeListener);
        readingHourGroup.setOnCheckedChangeListener(onRadioChangeListener);
        meterInstalledGroup.setOnCheckedChangeListener(onRadioChangeListener);
        internetBandwidthGroup.setOnCheckedChangeListener(onRadioChangeListener);
        mobileCoverageAreaGroup.setOnCheckedChangeListener(onRadioChangeListener);
        mobileCoverageProviderGroup.setOnCheckedChangeListener(onRadioChangeListener);
        mobileCoverageTypeGroup.setOnCheckedChangeListener(onRadioChangeListener);

    }

    /**
     * Copies the facility record into the bound groups. facility must be non-null and bindViews2
     * must already have run. Most answers go through setRadioFromYesNo. The adopted organization,
     * internet bandwidth and mobile coverage provider and type values go through setRadioByText
     * instead.
     */
    private void populateFacilityFields() {
        setRadioFromYesNo(buildingGroup,facility.getSi_building());
        setRadioFromYesNo(samePlaceGroup,facility.getSi_same_place());
        setRadioFromYesNo(samePlaceUpgradationGroup, facility.getSi_same_place_upgradation());
        setRadioFromYesNo(drinkingWaterGroup, facility.getSi_has_drinking_water());
        setRadioFromYesNo(waterQualityGroup, facility.getSi_water_quality());
        setRadioFromYesNo(electricityGroup, facility.getSi_has_electricity());
        setRadioFromYesNo(toiletGroup, facility.getSi_has_toilet());
        setRadioFromYesNo(femaleToiletGroup, facility.getSi_has_female_toilet());

        setRadioFromYesNo(boundaryGroup,facility.getSi_has_boundary());
        setRadioFromYesNo(mainGateGroup,facility.getSi_has_main_gate());
        setRadioFromYesNo(sewerageGroup,facility.getSi_has_sewerage());
        setRadioFromYesNo(waterQualityGroup, facility.getSi_water_quality());
        setRadioFromYesNo(firstAidKitGroup, facility.getSi_first_aid_kit_available());
        setRadioFromYesNo(fireExtinguisherGroup, facility.getSi_fire_extinguisher_available());
        setRadioFromYesNo(emergencyExitGroup, facility.getSi_emergency_exit_available());
        setRadioFromYesNo(canteenGroup, facility.getSi_canteen_available());
        setRadioFromYesNo(hasPlayingGround,facility.getSi_has_playing_ground());
        setRadioFromYesNo(libraryGroup,facility.getSi_has_library());
        setRadioFromYesNo(scienceLabGroup,facility.getSi_has_science_lab());
        setRadioFromYesNo(physicsLabGroup,facility.getSi_has_physics_lab());
        setRadioFromYesNo(biologyLabGroup,facility.getSi_has_biology_lab());
        setRadioFromYesNo(chemistryLabGroup,facility.getSi_has_chemistry_lab());
        setRadioFromYesNo(homeEconomicLabGroup,facility.getSi_has_home_economic_lab());
        setRadioFromYesNo(combineLabGroup,facility.getSi_has_combine_lab());
        setRadioFromYesNo(computerLabGroup,facility.getSi_has_computer_lab());
        setRadioFromYesNo(scienceLabFunctioningGroup,facility.getSi_is_science_lab_functioning_properly());
        setRadioFromYesNo(technicalLabGroup,facility.getSi_has_technical_lab());
        setRadioFromYesNo(computerLabFunctioningProperly,facility.getSi_is_computer_lab_functioning_properly());
        setRadioFromYesNo(internetGroup,facility.getSi_has_internet());
        setRadioFromYesNo(printerGroup,facility.getSi_has_printer());
        setRadioFromYesNo(hasMultimedia,facility.getSi_has_multimedia());
        setRadioFromYesNo(smartBoardGroup,facility.getSi_has_smart_board());
        setRadioFromYesNo(eceRoomGroup,facility.getSi_has_ece_room());
        setRadioFromYesNo(eceRoomUnderConstruction,facility.getSi_ece_room_under_construction());
        setRadioFromYesNo(trainedEceTeacherGroup,facility.getSi_is_trained_ece_teacher());
        setRadioFromYesNo(eceKitGroup,facility.getSi_has_ece_kit());
        setRadioFromYesNo(eceTrainedTeachersGroup,facility.getSi_has_ece_trained_teachers());
        setRadioFromYesNo(careGiverGroup,facility.getSi_has_care_giver());
        setRadioFromYesNo(cricketEquipmentGroup, facility.getSi_has_cricket_equipment());
        setRadioFromYesNo(footballEquipmentGroup, facility.getSi_has_football_equipment());
        setRadioFromYesNo(hockeyEquipmentGroup, facility.getSi_has_hockey_equipment());
        setRadioFromYesNo(badmintonEquipmentGroup, facility.getSi_has_badminton_equipment());
        setRadioFromYesNo(volleyballEquipmentGroup, facility.getSi_has_volleyball_equipment());
        setRadioFromYesNo(tennisEquipmentGroup, facility.getSi_has_tennis_equipment());
        setRadioFromYesNo(hasThrowballEquipment, facility.getSi_has_throwball_equipment());
        setRadioFromYesNo(handBallEquipmentGroup, facility.getSi_has_handball_equipment());
        setRadioFromYesNo(netballEquipmentGroup, facility.getSi_has_netball_equipment());
        setRadioFromYesNo(basketBallEquipmentGroup, facility.getSi_has_basketball_equipment());


        // recentConstructionGroup has to be set before populateConstructionFields runs. That
        // method chooses its branch from the button the group has checked at that moment, not from
        // the record itself.
        setRadioFromYesNo(recentConstructionGroup,facility.getSi_has_recent_construction());
        setRadioFromYesNo(canteenGroup,facility.getSi_canteen_available());
        setRadioFromYesNo(eceStudentsOnlyGroup,facility.getSi_has_ece_students_only());
        setRadioFromYesNo(htEceTrainingGroup,facility.getSi_has_ht_ece_training());
        setRadioFromYesNo(scMemberTrainingGroup,facility.getSi_has_sc_member_training());
        setRadioFromYesNo(curriculumGuideGroup,facility.getSi_has_curriculum_guide());

        setRadioFromYesNo(careGiverTrainingGroup,facility.getSi_has_care_giver_training());
        setRadioFromYesNo(ageAppropriateFurniture,facility.getSi_has_age_appropriate_furniture());
        setRadioFromYesNo(eceRoomPainted,facility.getSi_has_ece_room_painted());
        setRadioFromYesNo(eceRoomWallposters,facility.getSi_has_ece_room_wallposters());

        setRadioFromYesNo(hasTreeRegister,facility.getSi_has_tree_register());

        setRadioFromYesNo(debatingGroup,facility.getSi_has_debating_society());
        setRadioFromYesNo(scienceClubGroup,facility.getSi_has_science_club());
        setRadioFromYesNo(magazineGroup,facility.getSi_has_magazine());
        setRadioFromYesNo(hostelGroup, facility.getSi_has_hostel()); // Hostel
        setRadioFromYesNo(eceKitReplacementGroup,facility.getSi_is_ece_kit_requires_replacement());
        setRadioFromYesNo(eceTeacherPortfolioGroup,facility.getSi_is_teacher_maintaining_ece_portfolio());
        setRadioFromYesNo(rampGroup,facility.getSi_is_ramp());
        setRadioFromYesNo(dayCareGroup,facility.getSi_has_day_care());
        setRadioFromYesNo(ictGroup,facility.getSi_has_ict());
        setRadioFromYesNo(digitalResourceGroup,facility.getSi_has_digital_resource_online_teaching());
        setRadioFromYesNo(anyCorporalPunishmentIncident,facility.getSi_any_corporal_punishment_incident());
        setRadioFromYesNo(corporalPunishmentIncidentReported,facility.getSi_has_corporal_punishment_incident_reported());
        setRadioFromYesNo(anyTerroristAttack,facility.getSi_any_terrorist_attack());
        setRadioFromYesNo(terroristAttackReportedGroup,facility.getSi_terrorist_attack_reported_police());

        //Adopted school
        setRadioByText(adoptedOrganizationGroup,facility.getSi_adopted_organization_name());

        setRadioFromYesNo(readingHourGroup,facility.getSi_has_reading_hour_sessions());
        setRadioFromYesNo(meterInstalledGroup,facility.getSi_has_meter_installed());

        // Bandwidth, provider and coverage type are matched through setRadioByText rather than the
        // yes/no mapping, as is the adopted organization name above. The coverage area answer in
        // between is still a yes/no value.
        setRadioByText(internetBandwidthGroup,facility.getSi_internet_connection_bandwith());
        setRadioFromYesNo(mobileCoverageAreaGroup,facility.getSi_is_mobile_coverage_area());
        setRadioByText(mobileCoverageProviderGroup,facility.getSi_mobile_coverage_provider());
        setRadioByText(mobileCoverageTypeGroup,facility.getSi_mobile_coverage_type());



    }

    /**
     * Fills or clears the six recently constructed checkboxes and the construction year field,
     * based on which button recentConstructionGroup has checked when this is called. It reads from
     * the facility argument, which shadows the field of the same name, so the caller decides which
     * record is shown.
     */
    private void populateConstructionFields(Facility facility) {
        // Only the two ids tested here cause any change. If no button is checked,
        // getCheckedRadioButtonId returns -1, and the checkboxes and year keep whatever they
        // showed before. The same happens for any other id.
        if (recentConstructionGroup.getCheckedRadioButtonId() == 2131364123){
            // Set checkboxes
            classroomRecentlyConstructed.setChecked(blankIfNull(facility.getIs_classroom_recently_constructed()).equals("1"));
            // A box is checked only when its value is exactly "1". Any other value leaves it
            // unchecked: "1" checks the box, while "0", "01", " 1", "true" and an empty string do
            // not.
            toiletsRecentlyConstructed.setChecked(blankIfNull(facility.getIs_toilets_recently_constructed()).equals("1"));
            boundaryWallsRecentlyConstructed.setChecked(blankIfNull(facility.getIs_boundarywalls_recently_constructed()).equals("1"));
            labsRecentlyConstructed.setChecked(blankIfNull(facility.getIs_labs_recently_constructed()).equals("1"));
            libraryRecentlyConstructed.setChecked(blankIfNull(facility.getIs_library_recently_constructed()).equals("1"));
            examHallRecentlyConstructed.setChecked(blankIfNull(facility.getIs_examhall_recently_constructed()).equals("1"));
            // Set additional construction year
            additionalConstructionYear.setText(facility.getSi_additional_construction_year());
        } else if (recentConstructionGroup.getCheckedRadioButtonId() == 2131364122) {
            // When "No Recent Construction" is selected, reset fields
            classroomRecentlyConstructed.setChecked(false);
            // This branch does not read the record at all. Every checkbox is forced off and the
            // year is emptied, so anything ticked or typed earlier in these fields is lost
            // whenever this branch runs.
            toiletsRecentlyConstructed.setChecked(false);
            boundaryWallsRecentlyConstructed.setChecked(false);
            labsRecentlyConstructed.setChecked(false);
            libraryRecentlyConstructed.setChecked(false);
            examHallRecentlyConstructed.setChecked(false);
            additionalConstructionYear.setText("");  // Clear the additional construction year
        }
    }




}
