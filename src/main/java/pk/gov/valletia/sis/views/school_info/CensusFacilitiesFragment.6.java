package pk.gov.valletia.sis.views.school_info;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import pk.gov.valletia.sis.models.CensusFacilitiesModel;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Displays a CensusFacilitiesModel in its bound views, with one populate method per section of the
 * form.
 */
public class CensusFacilitiesFragment extends Fragment {

    private CheckBox firstOptionCheckBox, secondOptionCheckBox, thirdOptionCheckBox, fourthOptionCheckBox, fifthOptionCheckBox, sixthOptionCheckBox;

    @BindView
    CheckBox cb_dates, cb_maize, cb_milk, cb_eggs, cb_chickpea, cb_chicken, cb_wheat, cb_fruit, cb_rice, cb_other_food;

    @BindView
    CheckBox cb_class_rooms, cb_toilets, cb_boundary_walls,
            cb_labs, cb_library, cb_exam_hall;

    @BindView
    HelveticaEditText et_no_of_teacher_chairs, et_no_of_teacher_tables,
            et_no_of_teacher_personal_cabinets, et_no_of_student_chairs,
            et_no_of_three_seaters, et_no_of_two_seaters, et_no_of_four_seaters, et_no_of_trees_on_ground, et_no_of_trees_this_year,
            et_yes_no_plantation_register, et_yes_no_debating_society, et_yes_no_science_club, et_yes_no_school_magazine,
            et_yes_no_hostel_facility, et_yes_no_recent_construction, et_year_of_recent_construction;

    private HelveticaEditText dayCareEditText,
            corporalPunishmentIncidentEditText,
            corporalPunishmentReportedEditText,
            corporalPunishmentNumbersEditText,
            terroristAttackEditText, terroristAttackNumbersEditText, terroristAttackReportedPoliceEditText;

    @BindView
    RelativeLayout recentConstructionLayout,
            yearOfRecentConstructionLayout;


    /**
     * Starts as an empty model rather than null, so the populate methods can read its fields
     * before any real data is set.
     */
    private CensusFacilitiesModel censusModel = new CensusFacilitiesModel();


    /**
     * Writes each furniture count into its field using getValue. The order of the calls does not
     * matter because each line is independent.
     */
    private void populateFurniture() {
        et_no_of_teacher_chairs.setText(AppUtil.getValue(censusModel.no_of_chairs));
        et_no_of_teacher_tables.setText(AppUtil.getValue(censusModel.no_of_tables));
        et_no_of_teacher_personal_cabinets.setText(AppUtil.getValue(censusModel.no_of_personal_cabinets));
        et_no_of_student_chairs.setText(AppUtil.getValue(censusModel.no_of_student_chairs));
        et_no_of_three_seaters.setText(AppUtil.getValue(censusModel.no_of_three_seaters));
        et_no_of_two_seaters.setText(AppUtil.getValue(censusModel.no_of_two_seaters));
        et_no_of_four_seaters.setText(AppUtil.getValue(censusModel.no_of_four_seaters));
    }

    /**
     * Copies the tree, society, hostel and food answers into the views. It then fills the day
     * care, corporal punishment and terrorist attack fields through the group helpers. Counts go
     * through getValue and yes/no flags through getYesNoValue.
     */
    private void populateFacilitiesAndFood() {
        et_no_of_trees_on_ground.setText(AppUtil.getValue(censusModel.no_of_trees));
        et_no_of_trees_this_year.setText(AppUtil.getValue(censusModel.no_of_trees_this_year));
        et_yes_no_plantation_register.setText(AppUtil.getYesNoValue(censusModel.has_tree_register));
        et_yes_no_debating_society.setText(AppUtil.getYesNoValue(censusModel.has_debating_society));
        et_yes_no_science_club.setText(AppUtil.getYesNoValue(censusModel.has_science_club));
        et_yes_no_school_magazine.setText(AppUtil.getYesNoValue(censusModel.has_magazine));
        et_yes_no_hostel_facility.setText(AppUtil.getYesNoValue(censusModel.has_hostel));

        // Each food checkbox is ticked only for a case-insensitive "Yes". Every other value
        // unticks it, and the explicit false clears any tick left from an earlier populate.
        if (AppUtil.getYesNoValue(censusModel.has_dates).equalsIgnoreCase("Yes")) {
            cb_dates.setChecked(true);
        } else {
            cb_dates.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_maize).equalsIgnoreCase("Yes")) {
            cb_maize.setChecked(true);
        } else {
            cb_maize.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_milk).equalsIgnoreCase("Yes")) {
            cb_milk.setChecked(true);
        } else {
            cb_milk.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_eggs).equalsIgnoreCase("Yes")) {
            cb_eggs.setChecked(true);
        } else {
            cb_eggs.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_chickpea).equalsIgnoreCase("Yes")) {
            cb_chickpea.setChecked(true);
        } else {
            cb_chickpea.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_chicken).equalsIgnoreCase("Yes")) {
            cb_chicken.setChecked(true);
        } else {
            cb_chicken.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_wheat).equalsIgnoreCase("Yes")) {
            cb_wheat.setChecked(true);
        } else {
            cb_wheat.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_fruit).equalsIgnoreCase("Yes")) {
            cb_fruit.setChecked(true);
        } else {
            cb_fruit.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_rice).equalsIgnoreCase("Yes")) {
            cb_rice.setChecked(true);
        } else {
            cb_rice.setChecked(false);
        }

        if (AppUtil.getYesNoValue(censusModel.has_other_food).equalsIgnoreCase("Yes")) {
            cb_other_food.setChecked(true);
        } else {
            cb_other_food.setChecked(false);
        }

        applyDisabilityAids(censusModel.si_teaching_learning_aid_names);
        dayCareEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_day_care));
        corporalPunishmentIncidentEditText.setText(AppUtil.getYesNoValue(censusModel.si_any_corporal_punishment_incident));
        corporalPunishmentReportedEditText.setText(AppUtil.getYesNoValue(censusModel.si_has_corporal_punishment_incident_reported));
        corporalPunishmentNumbersEditText.setText(AppUtil.getValue(censusModel.si_corporal_punishment_incident_numbers));
        applyFirstCheckGroup(censusModel.si_corporal_punishment_incident_reasons);
        terroristAttackEditText.setText(AppUtil.getYesNoValue(censusModel.si_any_terrorist_attack));
        terroristAttackNumbersEditText.setText(AppUtil.getValue(censusModel.si_terrorist_attack_numbers));
        applyFifthCheckGroup(censusModel.si_terrorist_attack_victim);
        terroristAttackReportedPoliceEditText.setText(AppUtil.getYesNoValue(censusModel.si_terrorist_attack_reported_police));
    }

    /**
     * Shows the construction details only when the model's answer reads "Yes", compared ignoring
     * case. Any other result from getYesNoValue is treated as no and collapses both layouts with
     * GONE.
     */
    private void populateRecentConstruction() {
        if (AppUtil.getYesNoValue(censusModel.has_recent_construction).equalsIgnoreCase("Yes")) {
            recentConstructionLayout.setVisibility(View.VISIBLE);
            yearOfRecentConstructionLayout.setVisibility(View.VISIBLE);
            // The answer text is written in both branches, so this field always reflects the model
            // whatever the outcome.
            et_yes_no_recent_construction.setText(AppUtil.getYesNoValue(censusModel.has_recent_construction));

            // Same rule as the food boxes: only "Yes" ticks the box, and anything else clears it.
            if (AppUtil.getYesNoValue(censusModel.is_classroom_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_class_rooms.setChecked(true);
            } else {
                cb_class_rooms.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_toilets_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_toilets.setChecked(true);
            } else {
                cb_toilets.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_boundarywalls_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_boundary_walls.setChecked(true);
            } else {
                cb_boundary_walls.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_labs_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_labs.setChecked(true);
            } else {
                cb_labs.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_library_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_library.setChecked(true);
            } else {
                cb_library.setChecked(false);
            }

            if (AppUtil.getYesNoValue(censusModel.is_examhall_recently_constructed).equalsIgnoreCase("Yes")) {
                cb_exam_hall.setChecked(true);
            } else {
                cb_exam_hall.setChecked(false);
            }

            et_year_of_recent_construction.setText(AppUtil.getValue(censusModel.recent_construction_year));
        } else {
            // Without recent construction, only the answer text is refreshed and both layouts are
            // hidden. The six construction checkboxes and the year field are not touched here, so
            // they keep whatever state they had before.
            et_yes_no_recent_construction.setText(AppUtil.getYesNoValue(censusModel.has_recent_construction));
            recentConstructionLayout.setVisibility(View.GONE);
            yearOfRecentConstructionLayout.setVisibility(View.GONE);
        }
    }


}
