package app.facility.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import base.BaseFragment;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fragment holding the facility form's views and the fixed option lists for its spinners. It
 * implements View.OnClickListener so the fragment itself can be registered as the click listener
 * for its views.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;
    private ImageView imageView7;
    private ImageView imageView8;
    private RelativeLayout basicSectionLayout;
    private RelativeLayout eceLayout;
    private RelativeLayout furnitureLayout;
    private RelativeLayout canteenLayout;
    private RelativeLayout libraryPanel;
    private RelativeLayout hostelLayout;
    private RelativeLayout buildingSectionLayout;
    private RelativeLayout relativeLayout08;
    private RelativeLayout relativeLayout09;
    private RelativeLayout electricitySectionLayout;
    private RelativeLayout relativeLayout11;
    private RelativeLayout libraryLayout;
    private RelativeLayout detailsPanel;
    private RelativeLayout relativeLayout14;
    private RelativeLayout relativeLayout15;
    private RelativeLayout relativeLayout16;
    private RelativeLayout relativeLayout17;
    private RelativeLayout eceRoomLayout;
    private RelativeLayout relativeLayout19;
    private RelativeLayout relativeLayout20;
    private RelativeLayout relativeLayout21;
    private RelativeLayout eceSectionLayout;
    private RelativeLayout femaleToiletContainer;
    private RelativeLayout cricketLayout;
    private RelativeLayout footballLayout;
    private RelativeLayout ece_layout;
    private RelativeLayout cafeteriaPanel;
    private RelativeLayout hockeyLayout;
    private RelativeLayout processorLayout;
    private RelativeLayout relativeLayout30;
    private RelativeLayout relativeLayout31;
    private RelativeLayout relativeLayout32;
    private RelativeLayout relativeLayout33;
    private RelativeLayout relativeLayout34;
    private RelativeLayout relativeLayout35;
    private RelativeLayout relativeLayout36;
    private RelativeLayout relativeLayout37;
    private RelativeLayout relativeLayout38;
    private LinearLayout basicSectionContainer;
    private LinearLayout buildingSectionContainer;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private LinearLayout electricitySectionContainer;
    private LinearLayout boundarySectionContainer;
    private LinearLayout libraryContainer;
    private LinearLayout linearLayout8;
    private LinearLayout eceSectionContainer;
    private HelveticaEditText editText1;
    private HelveticaEditText editText2;
    private HelveticaEditText editText3;
    private HelveticaEditText editText4;
    private HelveticaEditText editText5;
    private HelveticaEditText editText6;
    private HelveticaEditText editText7;
    private HelveticaEditText editText8;
    private HelveticaEditText editText9;
    private HelveticaEditText editText10;
    private HelveticaEditText editText11;
    private HelveticaEditText editText12;
    private HelveticaEditText editText13;
    private HelveticaEditText editText14;
    private HelveticaEditText editText15;
    private HelveticaEditText editText16;
    private HelveticaEditText editText17;
    private HelveticaEditText editText18;
    private HelveticaEditText editText19;
    private HelveticaEditText editText20;
    private HelveticaEditText editText21;
    private HelveticaEditText editText22;
    private HelveticaEditText editText23;
    private HelveticaEditText editText24;
    private HelveticaEditText editText25;
    private HelveticaEditText editText26;
    private HelveticaEditText editText27;
    private HelveticaEditText editText28;
    private HelveticaEditText editText29;
    private HelveticaEditText editText30;
    private HelveticaEditText editText31;
    private HelveticaEditText editText32;
    private HelveticaEditText editText33;
    private HelveticaEditText editText34;
    private HelveticaEditText editText35;
    private HelveticaEditText editText36;
    private HelveticaEditText editText37;
    private HelveticaEditText editText38;
    private HelveticaEditText editText39;
    private HelveticaEditText editText40;
    private HelveticaEditText editText41;
    private HelveticaEditText editText42;
    private HelveticaEditText editText43;
    private HelveticaEditText editText44;
    private HelveticaEditText editText45;
    private HelveticaEditText editText46;
    private HelveticaEditText editText47;
    private HelveticaEditText editText48;
    private HelveticaEditText editText49;
    private HelveticaEditText editText50;
    private HelveticaEditText editText51;
    private HelveticaEditText editText52;
    private HelveticaEditText editText53;
    private HelveticaEditText editText54;
    private HelveticaEditText editText55;
    private HelveticaEditText editText56;
    private HelveticaEditText editText57;
    private HelveticaEditText editText58;
    private HelveticaEditText editText59;
    private HelveticaEditText editText60;
    private HelveticaEditText editText61;
    private HelveticaEditText editText62;
    private HelveticaEditText editText63;
    private SweetAlertDialog progressDialog;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    private CheckBox checkBox7;
    private CheckBox checkBox8;
    private CheckBox checkBox9;
    private CheckBox checkBox10;
    private CheckBox checkBox11;
    private CheckBox checkBox12;
    private CheckBox checkBox13;
    private CheckBox checkBox14;
    private CheckBox checkBox15;
    private CheckBox checkBox16;
    private CheckBox checkBox17;
    private CheckBox checkBox18;
    private CheckBox checkBox19;
    private CheckBox checkBox20;
    private CheckBox checkBox21;
    private CheckBox checkBox22;
    private CheckBox checkBox23;
    private CheckBox checkBox24;
    private CheckBox checkBox25;
    private CheckBox checkBox26;
    private CheckBox checkBox27;
    private CheckBox checkBox28;
    private CheckBox checkBox29;
    private CheckBox checkBox30;
    private CheckBox checkBox31;
    private CheckBox checkBox32;
    private CheckBox checkBox33;
    private CheckBox checkBox34;
    private CheckBox checkBox35;
    private CheckBox checkBox36;
    private CheckBox checkBox37;
    private CheckBox checkBox38;
    private CheckBox checkBox39;
    private CheckBox checkBox40;
    private CheckBox checkBox41;
    private CheckBox checkBox42;
    private CheckBox checkBox43;
    private CheckBox checkBox44;
    private CheckBox checkBox45;
    private CheckBox checkBox46;
    private CheckBox checkBox47;
    private CheckBox checkBox48;
    private CheckBox checkBox49;
    private CheckBox checkBox50;
    private CheckBox checkBox51;
    private CheckBox checkBox52;
    private CheckBox checkBox53;
    private CheckBox checkBox54;
    private CheckBox checkBox55;
    private CheckBox checkBox56;
    private CheckBox checkBox57;
    private CheckBox checkBox58;
    private CheckBox checkBox59;
    private CheckBox checkBox60;
    private CheckBox checkBox61;
    private CheckBox checkBox62;
    private CheckBox checkBox63;
    private CheckBox checkBox64;
    private CheckBox checkBox65;
    private CheckBox checkBox66;
    private CheckBox checkBox67;
    private CheckBox checkBox68;
    private CheckBox checkBox69;
    private CheckBox checkBox70;
    private CheckBox checkBox71;
    private CheckBox checkBox72;
    private CheckBox checkBox73;
    private CheckBox checkBox74;
    private CheckBox checkBox75;
    private CheckBox checkBox76;
    private CheckBox checkBox77;
    private CheckBox checkBox78;
    private CheckBox checkBox79;
    private CheckBox checkBox80;
    private CheckBox checkBox81;
    private CheckBox checkBox82;
    private CheckBox checkBox83;
    private CheckBox checkBox84;
    private CheckBox checkBox85;
    private CheckBox checkBox86;
    private CheckBox checkBox87;
    private CheckBox checkBox88;
    private CheckBox checkBox89;
    private CheckBox checkBox90;
    private CheckBox checkBox91;
    private CheckBox checkBox92;
    private CheckBox checkBox93;
    private CheckBox checkBox94;
    private CheckBox checkBox95;
    private Spinner spinner1;
    private Spinner spinner2;
    private Spinner spinner3;
    private Spinner spinner4;
    private Spinner spinner5;
    private Spinner spinner6;
    private Spinner spinner7;
    private Spinner spinner8;
    private Spinner spinner9;
    private Spinner spinner10;
    private Spinner spinner11;
    private Spinner spinner12;
    private Spinner spinner13;
    private Spinner spinner14;
    private Spinner spinner15;
    private Spinner spinner16;
    private Spinner spinner17;
    private Spinner spinner18;
    private Spinner spinner19;
    private Spinner spinner20;
    private RadioGroup radioGroup1;
    private RadioGroup radioGroup2;
    private RadioGroup radioGroup3;
    private RadioGroup radioGroup4;
    private RadioGroup radioGroup5;
    private RadioGroup radioGroup6;
    private RadioGroup radioGroup7;
    private RadioGroup radioGroup8;
    private RadioGroup radioGroup9;
    private RadioGroup radioGroup10;
    private RadioGroup radioGroup11;
    private RadioGroup radioGroup12;
    private RadioGroup radioGroup13;
    private RadioGroup radioGroup14;
    private RadioGroup radioGroup15;
    private RadioGroup radioGroup16;
    private RadioGroup radioGroup17;
    private RadioGroup radioGroup18;
    private RadioGroup radioGroup19;
    private RadioGroup radioGroup20;
    private RadioGroup radioGroup21;
    private RadioGroup radioGroup22;
    private RadioGroup radioGroup23;
    private RadioGroup radioGroup24;
    private RadioGroup radioGroup25;
    private RadioGroup radioGroup26;
    private RadioGroup radioGroup27;
    private RadioGroup radioGroup28;
    private RadioGroup radioGroup29;
    private RadioGroup radioGroup30;
    private RadioGroup radioGroup31;
    private RadioGroup radioGroup32;
    private RadioGroup radioGroup33;
    private RadioGroup radioGroup34;
    private RadioGroup radioGroup35;
    private RadioGroup radioGroup36;
    private RadioGroup radioGroup37;
    private RadioGroup radioGroup38;
    private RadioGroup radioGroup39;
    private RadioGroup radioGroup40;
    private RadioGroup radioGroup41;
    private RadioGroup radioGroup42;
    private RadioGroup radioGroup43;
    private RadioGroup radioGroup44;
    private RadioGroup radioGroup45;
    private RadioGroup radioGroup46;
    private RadioGroup radioGroup47;
    private RadioGroup radioGroup48;
    private RadioGroup radioGroup49;
    private RadioGroup radioGroup50;
    private RadioGroup radioGroup51;
    private RadioGroup radioGroup52;
    private RadioGroup radioGroup53;
    private RadioGroup radioGroup54;
    private RadioGroup radioGroup55;
    private RadioGroup radioGroup56;
    private RadioGroup radioGroup57;
    private RadioGroup radioGroup58;
    private RadioGroup radioGroup59;
    private RadioGroup radioGroup60;
    private RadioGroup radioGroup61;
    private RadioGroup radioGroup62;
    private RadioGroup radioGroup63;
    private RadioGroup radioGroup64;
    private RadioGroup radioGroup65;
    private RadioGroup radioGroup66;
    private RadioGroup radioGroup67;
    private RadioGroup radioGroup68;
    private RadioGroup radioGroup69;
    private RadioGroup radioGroup70;
    private RadioGroup radioGroup71;
    private RadioGroup radioGroup72;
    private RadioGroup radioGroup73;
    private RadioGroup radioGroup74;
    private RadioGroup radioGroup75;
    private RadioGroup radioGroup76;
    private RadioGroup radioGroup77;
    private RadioGroup radioGroup78;
    private View rootView;
    private HelveticaButton submitButton;
    private int pendingCount = 0;
    private FacilityWatcher facilityWatcher;
    private DetailTextWatcher countTextWatcher;
    /**
     * Every option array below follows the same layout. Entry 0 is the prompt text, and the real
     * choices start at index 1. For example, "On Rent" is index 3 here, and the 10 real ownership
     * choices sit at indices 1 to 10. Inserting, removing or reordering an entry shifts the
     * position of every entry after it.
     */
    private final String[] ownershipOptions = new String[]{"Select Ownership", "Education Department",
            "Some Other Govt. School", "On Rent", "Building Provided By Local Residents",
            "Municipal Building", "School Council provided building", "Property of any other Govt. institution",
            "Functioning in Mosque", "Functioning in Madrassa", "Waqf Property"};
    /**
     * Three real choices at indices 1 to 3. The mixed case is its own entry, not a combination of
     * the other two.
     */
    private final String[] constructionTypeOptions = new String[]{"Select Construction Type",
            "Completely Rough", "Completely Solid", "Partial Solid / Partial Rough"};
    /**
     * Six entries in all, five of them real choices. Both "Building Is Dangerous" and "Partial
     * Building is Dangerous" are separate choices, at indices 4 and 5.
     */
    private final String[] buildingConditionOptions = new String[]{"Select Condition",
            "Satisfactory", "Needs Minor Repairing", "Complete Building Needs Repairing",
            "Building Is Dangerous", "Partial Building is Dangerous"};
    /**
     * "Other" is the last entry, at index 5.
     */
    private final String[] waterSourceOptions = new String[]{"Select Source", "Water Well", "Hand Pump",
            "Water Pump", "Govt. Water", "Other"};
    /**
     * Reasons are listed as fixed entries; no free-text reason is held in this list.
     */
    private final String[] electricityReasonOptions = new String[]{"Select Reason", "Bill Not Paid",
            "Faulty Wiring", "No Connection"};
    /**
     * Mixed sources are single entries of their own: "Solar+WAPDA" is index 4 and "Solar+Borrowed"
     * is index 5. No separate multi-select is used for them.
     */
    private final String[] electricitySourceOptions = new String[]{"Select Source", "Wapda connection",
            "Solar power", "Borrowed", "Solar+WAPDA", "Solar+Borrowed"};
    /**
     * The prompt text here is "Select Source", the same prompt used by the water and electricity
     * source lists, even though the choices are different.
     */
    private final String[] minorityOptions = new String[]{"Select Source", "Sikh", "Hindu", "Christian", "Muslim"};
    private final String[] eceKitSourceOptions = new String[]{"Select Source", "Provided by QAED including UNICEF",
            "Provided by School", "FLC-PMIU"};
    /**
     * "Only Fence" is a separate state at index 4, distinct from "Not Completed" at index 2.
     */
    private final String[] boundaryWallOptions = new String[]{"Select State", "Completed",
            "Not Completed", "Need Repairing", "Only Fence"};
    /**
     * Heights are fixed text labels, not numbers. "Less than 5ft" is index 1 and "10ft" is index
     * 5, so any numeric comparison has to go through the index.
     */
    private final String[] wallHeightOptions = new String[]{"select Height", "Less than 5ft",
            "5ft", "6ft", "8ft", "10ft"};
    /**
     * "Not Available" appears both here and in apparatusOptions, at index 3 in each list.
     */
    private final String[] libraryArrangementOptions = new String[]{"Select Arrangement", "Satisfactory",
            "Unsatisfactory", "Not Available"};
    /**
     * Four real states at indices 1 to 4. "Reading Corner" is the last one.
     */
    private final String[] libraryStateOptions = new String[]{"Select State", "Proper Library Room Available",
            "A Few Cabinets", "Some Other Arrangement", "Reading Corner"};
    private final String[] apparatusOptions = new String[]{"Select Apparatus", "Enough",
            "Not Enough", "Not Available"};
    private final String[] eceRoomSourceOptions = new String[]{"Select option",
            "With the help from QAED", "Privately established by School", "FLC-PMIU", "Other"};
    /**
     * Has the same length as buildingConditionOptions, six entries, but the wording and order
     * differ. For example, index 4 is "Partial Dangerous" here but "Building Is Dangerous" there.
     * A position taken from one list does not name the same condition in the other.
     */
    private final String[] buildingConditionOptions2 = new String[]{"Select option", "Satisfactory",
            "Need Minor Repair", "Need Major Repair", "Partial Dangerous", "Fully Dangerous"};
    private SchoolInfo schoolInfo;
    private Facility facility;
    private ArrayList selectedFacilities = new ArrayList<>();
    /**
     * Shared focus listener. It keeps no state, so one instance can serve any number of fields.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus does nothing. The call happens only when a field loses focus, once per
            // visit to the field rather than on every keystroke.
            if (!hasFocus) {
                invokeHideOptionalFields(FacilityFormFragment.this);
            }
        }
    };

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing fragment; that
     * fragment is what it passes on. Only afterTextChanged does any work; the other two callbacks
     * are deliberately empty.
     */
    private class FacilityWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Android calls this after every change to the text, including text set from code and
         * clearing the field. Filling the form programmatically therefore triggers this call as
         * well. If the code called here edits a field this watcher is attached to, the watcher
         * fires again.
         */
        public void afterTextChanged(Editable s) {
            invokeClearLibraryFields(FacilityFormFragment.this);
        }
    }

    /**
     * Same shape as FacilityWatcher but calls invokeClearLabFields instead. It is held in
     * countTextWatcher, so that field name does not match this class name.
     */
    private class DetailTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Fires on every edit, including programmatic setText and clearing. Restoring saved values
         * into a watched field therefore runs this call too.
         */
        public void afterTextChanged(Editable s) {
            invokeClearLabFields(FacilityFormFragment.this);
        }
    }
}
