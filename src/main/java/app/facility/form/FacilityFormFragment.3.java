package app.facility.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import app.base.BaseFragment;
import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private HelveticaEditText additionalConstructionYear,constructedAreaSqftEdit,completedCountField;

    private RadioGroup cabinetGroup,choiceGroup3,ecdRadioGroup,anyTerroristAttack,
            cctvGroup,libraryGroup, scienceLabGroup, biologyGroup;


    private HelveticaEditText editText34, editText06, editText08, editText26, editText27,
            editText31, editText29 ;

    private final String[] electricityReasonOptions   = {"Select Reason", "Bill Not Paid", "Faulty Wiring","No Connection"};
    private final String[] electricitySourceOptions   = {"Select Source", "Wapda connection", "Solar power","Borrowed","Solar+WAPDA","Solar+Borrowed"};


    private CheckBox checkBox75, checkBox77, otherModelsCheckBox, checkBox79;

    private CheckBox checkBox81, checkBox83, checkBox85;

    private CheckBox checkBox87, checkBox89, checkBox91, checkBox93, checkBox95;



    private CheckBox checkBox06 , checkBox08, checkBox10;

    private CheckBox checkBox02 , checkBox04, otherProductsCheck;

    private void restoreSourceSelection(String selection) {
        // Restores only when the group's first child button is checked, so the first child must
        // stay the option that enables these boxes; any other answer, or a null or empty value,
        // clears them.
        if (ecdRadioGroup.getCheckedRadioButtonId() == ecdRadioGroup.getChildAt(0).getId()
                && selection != null && !selection.equalsIgnoreCase("")) {
            // Each box is ticked if its string resource appears anywhere in the saved text, so
            // order and separators do not matter, but one option text contained in another would
            // tick both.
            checkBox06.setChecked(selection.contains(getString(R.string.ecd_water_options)));
            checkBox08.setChecked(selection.contains(getString(R.string.ecd_washroom_options)));
            checkBox10.setChecked(selection.contains(getString(R.string.ecd_separate_boys)));
        } else {
            clearBoardChecks();
        }
    }

    private void restoreReasonSelection(String selection) {
        // Null or empty text clears the boxes; no radio answer gates this list.
        if (selection != null && !selection.equalsIgnoreCase("")) {
            checkBox87.setChecked(selection.contains(getString(R.string.furniture_benches)));
            checkBox89.setChecked(selection.contains(getString(R.string.furniture_tables)));
            checkBox91.setChecked(selection.contains(getString(R.string.furniture_cupboards)));
            checkBox93.setChecked(selection.contains(getString(R.string.furniture_teacher_chair)));
            checkBox95.setChecked(selection.contains(getString(R.string.furniture_teacher_table)));

            checkBox02.setChecked(selection.contains(getString(R.string.ecd_waste_disposal_options)));
            checkBox04.setChecked(selection.contains(getString(R.string.furniture_green_teaching)));

        } else {
            clearFurnitureChecks();
        }
    }

    private void restoreStatusSelection(String selection) {
        // As above, the boxes are filled only while the first child of this group is checked;
        // otherwise they are cleared.
        if (anyTerroristAttack.getCheckedRadioButtonId() == anyTerroristAttack.getChildAt(0).getId()
                && selection != null && !selection.equalsIgnoreCase("")) {
            checkBox75.setChecked(selection.contains(getString(R.string.attack_in_school_no_incident)));
            checkBox77.setChecked(selection.contains(getString(R.string.attack_in_school_minor)));
            checkBox79.setChecked(selection.contains(getString(R.string.attack_in_school_major)));
        } else {
            clearUtilityChecks();
        }
    }

    private void restoreOptionSelection(String selection) {
        if (selection != null && !selection.equalsIgnoreCase("")) {
            checkBox81.setChecked(selection.contains(getString(R.string.cctv_installed)));
            checkBox83.setChecked(selection.contains(getString(R.string.cctv_working)));
            checkBox85.setChecked(selection.contains(getString(R.string.cctv_footage)));
        } else {
            clearSafetyChecks();
        }
    }


    private void showMessage(String label, boolean isError) {
        if (isError) {
            // With isError the label is wrapped in a prompt; otherwise it is shown as given.
            Toast.makeText(getActivity(), "Please select option for " + label, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), label, Toast.LENGTH_SHORT).show();
        }
    }

    private String getCheckedText(RadioGroup group) {
        int selectedId = group.getCheckedRadioButtonId();
        // -1 means nothing is checked, and then the result is an empty string, never null.
        return selectedId != -1 ? ((RadioButton) group.findViewById(selectedId)).getText().toString() : "";
    }

    private void setTextColorById(int viewId,int colorResId) {
        ((HelveticaTextView) rootView.findViewById(viewId)).setTextColor(getResources().getColor(colorResId));
    }

    private int countSelectedItems() {
        // Counts rows through the shared DbHelper instance, not from this form's views.
        return DbHelper.getInstance().countRows("female");
    }
}
