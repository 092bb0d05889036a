package app.facility.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import app.data.DbHelper;
import app.database.tables.FacilityTables;
import app.base.BaseFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.network.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Fragment holding the facility form's views and the fixed option lists for its spinners. It
 * implements View.OnClickListener so the fragment itself can be registered as the click listener
 * for its views.
 *
 * This fragment holds the facility survey form. Its two listeners keep dependent sections shown,
 * hidden, enabled or cleared so that they match the current radio and checkbox answers. The
 * helpers below fill groups, spinners and checkboxes from stored answer strings.
 *
 * Form screen for a school facility survey. fillFacility reads its widgets into a Facility record,
 * and it also acts as a View.OnClickListener.
 *
 * Form fragment for a facility record. It builds the key-to-value map from facility and keeps two
 * total fields in step with the count fields that feed them.
 *
 * Form fragment for school facility data. Each validate method checks its section's fields in a
 * fixed order, shows a prompt for the first missing one and returns false. So the user sees only
 * one problem at a time.
 *
 * Fragment that binds the facility form's views and fills them from a Facility. Bind methods must
 * run before the populate methods because those dereference the bound fields directly.
 *
 * Form fragment for one Facility. It binds the form's views, fills them from the facility with
 * display limits, and posts the result. Section header layouts route their clicks to this
 * fragment's onClick.
 *
 * Binds the facility form's radio groups, fills them from a facility record,
 * and shows or clears the recent construction details.
 *
 * Form fragment for one school's facility record. Clicks on the submit button post the form, and
 * clicks on any other registered view expand or collapse a section.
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
    /**
     * Its visibility decides whether the female-toilet answers are kept at all.
     */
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
    /**
     * This counts grade rows in the PENDING or COMPLETED status, read once when the view is first
     * created.
     */
    private int pendingCount = 0;
    private FacilityWatcher facilityWatcher;
    private DetailTextWatcher countTextWatcher;
    /**
     * Every option array below follows the same layout. Entry 0 is the prompt text, and the real
     * choices start at index 1. For example, "On Rent" is index 3 here, and the 10 real ownership
     * choices sit at indices 1 to 10. Inserting, removing or reordering an entry shifts the
     * position of every entry after it.
     *
     * Position 0 of every option array is a prompt, and stored answers are matched by label
     * through AppUtil.getIndex. Renaming or reordering an entry changes which stored value a saved
     * form maps back to. The building-owner listener compares against the literal "Waqf Property",
     * so that label must stay in step with the listener.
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
     *
     * The listener on waterSourceSpinner compares against the literal "Other", so that entry must
     * keep its exact text.
     */
    private final String[] waterSourceOptions = new String[]{"Select Source", "Water Well", "Hand Pump",
            "Water Pump", "Govt. Water", "Other"};
    /**
     * Reasons are listed as fixed entries; no free-text reason is held in this list.
     *
     * The electricity spinner's stored value is looked up in either this array or
     * electricitySourceOptions, depending on whether the facility has electricity.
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
     *
     * Shared by the inside and outside boundary-wall height spinners, so a change here affects
     * both.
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
    /**
     * Written by fillFacility, which creates it on first use and reuses it afterwards.
     *
     * This must be set before buildFacilityMap is called. Every entry in that map is read from
     * this object at the time of the call, not cached.
     *
     * populateFields dereferences this field without a null check, so it must be assigned before
     * that method runs.
     */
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
    private HelveticaEditText constructedAreaSqftEdit,completedCountField;

    private RadioGroup choiceGroup3,anyTerroristAttack;


    private HelveticaEditText editText06, editText08;


    private CheckBox otherModelsCheckBox;



    private CheckBox checkBox06 , checkBox08;

    private CheckBox checkBox02 , checkBox04, otherProductsCheck;

    private Spinner constructionTypeSpinner, buildingConditionSpinner,
            waterSourceSpinner, waqfSourceSpinner,
            boundaryWallOutsideHeightSpinner, eceRoomConditionSpinner;

    /**
     * Most of these groups rely on child order: child 0 is the affirmative answer and child 1 the
     * negative. Reordering the buttons in a layout swaps the stored answers.
     */
    private RadioGroup building, samePlaceGroup, samePlaceUpgradationGroup, waterQualityGroup,
            electricityGroup2, toiletGroup, femaleToiletGroup, boundaryGroup, mainGateGroup, sewerageGroup,
            firstAidKitGroup, emergencyExitGroup, fireExtinguisherGroup, canteenGroup, hasPlayingGround,
            chemistryGroup, homeEconomicsGroup,
            technicalLabGroup;

    /**
     * Several groups here are matched against fixed R.id values rather than child positions.
     * Renaming those ids in a layout changes what gets stored.
     */
    private RadioGroup netballEquipmentGroup,
            electricityGroup,
            computerLabFunctioningGroup, careGiverTrainingGroup, ageAppropriateFurniture, eceRoomPainted,
            eceRoomWallposters, hasTreeRegister, scienceClubGroup, hostelGroup,
            drinkingWaterGroup2, ecePortfolioGroup, playgroundGroup,
            digitalResourceGroup, corporalPunishmentIncidentReported,
            terroristAttackReportedGroup, adoptedOrganizationGroup, libraryAvailabilityGroup,
            examRadio, hostelRadio, mobileCoverageAreaGroup, mobileCoverageProviderGroup, mobileCoverageTypeGroup;

    private CheckBox cricketCheck, footballCheck, hockeyCheck, badmintonCheck, volleyballCheck, tableTennisCheck,
            throwBallCheck, handBallCheck, netBallCheck, basketBallCheck, otherSportsCheck,
            classroomRecentlyConstructedCheck, toiletsRecentlyConstructedCheck, boundaryWallsRecentlyConstructed,
            labsRecentlyConstructedCheck, libraryRecentlyConstructedCheck, examHallRecentlyConstructedCheck,
            softDrinksCheck, juicesCheck, packetChipsCheck, biscuitsCheck, candiesCheck,
            samosaCheck, naanTikkiCheck, olderGenerationsCheck, classEightInEceRoomCheck, classNineInEceRoomCheck,
            classTenInEceRoomCheck, datesCheck, maizeCheck, milkCheck, eggsCheck, chickpeaCheck, chickenCheck,
            wheatCheck, fruitCheck, riceCheck, otherFoodCheck;

    private HelveticaEditText totalAreaKanalEdit, totalAreaMarlaEdit,
            uncoveredAreaKanalEdit, uncoveredAreaMarlaEdit, functionalClassroomsEdit,
            underConstructionClassroomsEdit, totalNonClassroomsEdit, openClassSectionEdit,
            totalToiletsEdit, usableToiletsEdit, repairToiletsEdit, playGroundAreaEdit,
            teachersToiletsEdit, femaleToiletsEdit,
            computerTrainingStudentsEdit, waterSourceOtherEdit, urduBooksEdit, englishBooksEdit, addressField,
            technologyBooksEdit, scienceBooksEdit, historyBooksEdit, computerDetailEdit, atlasBooksCount,
            artsBooksCount, philosophyBooksEdit, psychologyBooksEdit, urduDictionaryBooksEdit, fourSeatersEdit,
            studentChairsEdit, canteenOtherProductEdit, eceRoomYearEdit, eceTrainingYear, treesEdit,
            treesThisYearEdit, corporalPunishmentCountEdit, terroristAttackCountEdit, constructionCountEdit,
            classTypeEntryEdit, classroomsNoElectricityWiringInput, technicalLabNameEdit;

    /**
     * contactField and combinedCountField hold derived totals. clearLabFields and
     * clearLibraryFields overwrite them, so any edit made directly in them is lost at the next
     * recount.
     */
    private HelveticaEditText combinedCountField, primaryCountField, staffCountField,
            countFieldC2, countFieldD2, countFieldB2, countFieldF2, countFieldG2,
            countFieldH2,
            countFieldL2, countFieldM2, countFieldN2, countFieldO2,
            agricultureBooksCount, countFieldQ2, countFieldR2, contactField;

    private RadioGroup choiceGroup4;
    private RadioGroup choiceGroup1, choiceGroup5, choiceGroup9, choiceGroup10, choiceGroup12, choiceGroup13, extraLandGroup, itTeachingGroup;
    private RadioGroup radioGroup07, radioGroup09, badmintonEquipmentGroup;
    private CheckBox firstConstructionTypeCheck, secondConstructionTypeCheck, thirdConstructionTypeCheck, fourthConstructionTypeCheck, fifthConstructionTypeCheck, sixthConstructionTypeCheck;
    private HelveticaEditText functionalEdit, nonFunctionalEdit, teacherToiletsEdit, otherWaterSourceEdit, countField1, countField3, countField4;
    private Spinner electricitySpinner, boundaryWallSpinner, securitySpinner;
    private RadioGroup eceNominatedTeacherGroup;
    private RadioGroup libraryQuestionGroup;
    private RadioGroup choiceGroup2;
    private RadioGroup choiceGroup6;
    private RadioGroup choiceGroup7;
    private RadioGroup choiceGroup8;
    private RadioGroup scienceLabStatusGroup;
    private RadioGroup scienceLabDetailGroup;
    private RadioGroup physicsGroup;

    private RadioGroup facilityStatusGroup;
    private RadioGroup sourceTypeGroup;
    private RadioGroup utilityGroup;
    private RadioGroup utilityStatusGroup;
    private RadioGroup careGiverGroup;

    private Spinner librarySpinner;

    private RelativeLayout optionalLayout1;
    private RelativeLayout optionalLayout2;
    private RelativeLayout optionalLayout3;
    private RelativeLayout optionalLayout4;
    private RelativeLayout optionalLayout5;
    private RelativeLayout optionalLayout6;
    private RelativeLayout optionalLayout7;
    private RelativeLayout toggleLayout;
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
    private HelveticaEditText philosophyBooksCount;
    private HelveticaEditText psychologyBooksCount;
    private HelveticaEditText urduDictionariesCount;
    private HelveticaEditText englishDictionariesCount;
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

    private Spinner physicsApparatusSpinner;
    private Spinner biologyApparatusSpinner;
    private Spinner chemistryApparatusSpinner;
    private Spinner eceNominatedTeacherSpinner;
    private Spinner homeEconomicsApparatusSpinner;
    private Spinner combinedApparatusSpinner;
    private Spinner eceRoomSourceSpinner;
    private HelveticaEditText editText01;
    private CheckBox checkBox01;
    private HelveticaEditText editText02;
    private CheckBox checkBox07;
    private CheckBox checkBox09;
    private HelveticaEditText editText09;
    private RadioGroup multimediaGroup;
    private RadioGroup sportsRadioGroup;
    private CheckBox chartsCheck;
    private RadioGroup labsRadioGroup;
    private HelveticaEditText otherProductsNameEdit;
    private HelveticaEditText additionalConstructionYearEdit;
    private CheckBox datesCheckBox;
    private RadioGroup additionalConstructionRadioGroup;
    private HelveticaEditText eceTrainingYearEdit;
    private CheckBox maizeCheckBox;
    private CheckBox milkCheckBox;
    private RelativeLayout areaSectionLayout;
    private HelveticaEditText constructedAreaEdit;
    private CheckBox eggsCheckBox;
    private RelativeLayout buildingDetailsLayout;
    private CheckBox chickpeaCheckBox;
    private RelativeLayout constructionDetailsLayout;
    private HelveticaEditText corporalPunishmentIncidentsEdit;
    private CheckBox chickenCheckBox;
    private RelativeLayout additionalConstructionYearLayout;
    private HelveticaEditText terroristAttacksEdit;
    private CheckBox wheatCheckBox;
    private RelativeLayout boundaryWallLayout;
    private HelveticaEditText dangerousClassroomsEdit;
    private HelveticaEditText uncoveredAreaSqftEdit;
    private CheckBox fruitCheckBox;
    private RelativeLayout constructionYearLayout;
    private HelveticaEditText dangerousClassroomsByDepartmentEdit;
    private CheckBox riceCheckBox;
    private RelativeLayout classroomsSectionLayout;
    private HelveticaEditText classroomsWithoutWiringEdit;
    private CheckBox otherFoodCheckBox;
    private RelativeLayout toiletsSectionLayout;
    private HelveticaEditText dangerousNonClassroomsEdit;
    private RelativeLayout waterSectionLayout;
    private HelveticaEditText openClassSectionsEdit;
    private RelativeLayout furnitureSectionLayout;
    private RadioGroup electricityRadioGroup;
    private HelveticaEditText totalClassSectionsEdit;
    private RelativeLayout librarySectionLayout;
    private RelativeLayout treesLayout;
    private RelativeLayout securityLayout;
    private RelativeLayout eceRoomYearLayout;
    private HelveticaEditText needRepairingToiletsEdit;
    private RelativeLayout eceRoomConditionLayout;
    private RelativeLayout eceRoomSourceLayout;
    private RelativeLayout computerModelsLayout;
    private RelativeLayout eceKitLayout;
    private RadioGroup drinkingWaterRadioGroup;
    private RelativeLayout eceTrainingYearLayout;
    private RelativeLayout computerSectionLayout;
    private RelativeLayout drinkingWaterLayout;
    private RelativeLayout washroomWaterLayout;
    private RelativeLayout eceTeachersLayout;
    private HelveticaEditText religiousBooksEdit;
    private RelativeLayout otherProductsLayout;
    private RelativeLayout waterSourceOtherLayout;
    private RadioGroup libraryRadioGroup;
    private RelativeLayout safetyAuditLayout;
    private RadioGroup technicalLabRadioGroup;
    private RelativeLayout firstAidLayout;
    private HelveticaEditText environmentBooksEdit;
    private RelativeLayout fireExtinguisherLayout;
    private RadioGroup computerLabRadioGroup;
    private HelveticaEditText atlasBooksEdit;
    private RelativeLayout fireExitLayout;
    private HelveticaEditText artsBooksEdit;
    private RelativeLayout drainageLayout;
    private RelativeLayout solidWasteLayout;
    private RelativeLayout corporalPunishmentLayout;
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
    private HelveticaEditText otherBooksEdit;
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
    private HelveticaEditText tablesEdit;
    private LinearLayout furnitureContainer;
    private HelveticaEditText twoSeatersEdit;
    private HelveticaEditText threeSeatersEdit;
    private LinearLayout computerContainer;

    private RadioGroup buildingGroup;
    private RadioGroup physicsLabGroup;
    private RadioGroup biologyLabGroup;
    private RadioGroup chemistryLabGroup;
    private RadioGroup homeEconomicLabGroup;
    private RadioGroup scienceLabFunctioningGroup;
    private RadioGroup internetGroup;
    private RadioGroup smartBoardGroup;
    private RadioGroup printerGroup;
    private RadioGroup eceRoomGroup;
    private RadioGroup trainedEceTeacherGroup;
    private RadioGroup eceTrainedTeachersGroup;
    private RadioGroup eceKitGroup;
    private RadioGroup cricketEquipmentGroup;
    private RadioGroup hockeyEquipmentGroup;
    private RadioGroup volleyballEquipmentGroup;
    private RadioGroup tennisEquipmentGroup;
    private RadioGroup eceStudentsOnlyGroup;
    private RadioGroup htEceTrainingGroup;
    private RadioGroup scMemberTrainingGroup;
    private RadioGroup curriculumGuideGroup;
    private HelveticaEditText countField2;
    private RadioGroup eceKitReplacementGroup;
    private RadioGroup eceTeacherPortfolioGroup;
    private RadioGroup rampGroup;
    private RadioGroup dayCareGroup;
    private RadioGroup ictGroup;
    private RadioGroup readingHourGroup;
    private RadioGroup meterInstalledGroup;
    private RadioGroup internetBandwidthGroup;
    private CheckBox classroomRecentlyConstructed;
    private CheckBox toiletsRecentlyConstructed;
    private CheckBox labsRecentlyConstructed;
    private CheckBox libraryRecentlyConstructed;
    private CheckBox examHallRecentlyConstructed;
    /**
     * The security listener enables the dependent options only at position 1, which is
     * "Satisfactory" here. Inserting an entry before it changes which choice enables them.
     */
    private final String[] securityArrangementOptions = {"Select Arrangement", "Satisfactory",
            "Unsatisfactory", "Not Available"};
    private final String[] eceRoomConditionOptions = {"Select option", "Satisfactory", "Need Minor Repair",
            "Need Major Repair", "Partial Dangerous", "Fully Dangerous"};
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
    private HelveticaEditText countField5;
    private HelveticaEditText totalField;
    private HelveticaEditText summaryTotalField;
    private Spinner physicalApparatusSpinner;
    private RadioGroup choiceGroup11;
    private RadioGroup choiceGroup14;
    /**
     * Filled from DbHelper.loadBatchRows in bindSpinners, so bindSpinners must run before
     * populateSpinners for the teacher lookup to find anything.
     *
     * The initial list is replaced with database rows in onCreateView.
     */
    private ArrayList eceTeachers = new ArrayList<>();
    private RadioGroup sectionRadioGroup;
    private RadioGroup choiceGroup;
    private HelveticaEditText programNameEdit;
    private HelveticaEditText facilityNameField;

    private CheckBox checkBox0;
    private Spinner schemeSpinner;
    private Spinner tehsilSpinner;
    private Spinner unionCouncilSpinner;
    private HelveticaEditText chairsInput;
    private CheckBox furnitureOption1, furnitureOption2, furnitureOption3, furnitureOption4,
            furnitureOption5, furnitureOption6, furnitureOption7;
    private CheckBox coreI3Check, coreI5Check, coreI7Check, katchiInEceRoomCheck, classOneInEceRoomCheck,
            classTwoInEceRoomCheck, classThreeInEceRoomCheck, classFourInEceRoomCheck,
            classFiveInEceRoomCheck, classSixInEceRoomCheck, classSevenInEceRoomCheck;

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

    static String normalizeAnswerFor(FacilityFormFragment fragment, String value) {
        return fragment.nonEmptyOrBlank(value);
    }

    static void accessHideSectionLayouts(FacilityFormFragment fragment) {
        fragment.hideSectionLayouts();
    }

    static void invokeHideOptionalFields(FacilityFormFragment fragment) {
        fragment.hideOptionalFields();
    }

    static void invokeClearLabFields(FacilityFormFragment fragment) {
        fragment.clearLabFields();
    }

    static void invokeClearLibraryFields(FacilityFormFragment fragment) {
        fragment.clearLibraryFields();
    }

    /**
     * Accessors the anonymous listeners use to reach one field of the given fragment each. They
     * return whatever the field holds at the time of the call, null included.
     */
    static View getRootView(FacilityFormFragment fragment) {
        return fragment.rootView;
    }

    static SweetAlertDialog getDialog(FacilityFormFragment fragment) {
        return fragment.progressDialog;
    }

    static Facility getFacility(FacilityFormFragment fragment) {
        return fragment.facility;
    }

    static CheckBox getCctvCheckBox(FacilityFormFragment fragment) {
        return fragment.otherModelsCheckBox;
    }

    static CheckBox getPlayAreaCheckBox(FacilityFormFragment fragment) {
        return fragment.otherProductsCheck;
    }

    static RadioGroup getSchoolTypeGroup(FacilityFormFragment fragment) {
        return fragment.waterQualityGroup;
    }

    static Spinner getSecondSpinner(FacilityFormFragment fragment) {
        return fragment.electricitySpinner;
    }

    static String[] getSourceOptions(FacilityFormFragment fragment) {
        return fragment.electricitySourceOptions;
    }

    static String[] getAlternateSourceOptions(FacilityFormFragment fragment) {
        return fragment.electricityReasonOptions;
    }

    static HelveticaEditText getExtraCountField(FacilityFormFragment fragment) {
        return fragment.femaleToiletsEdit;
    }

    static HelveticaEditText getExtraDetailEdit(FacilityFormFragment fragment) {
        return fragment.terroristAttackCountEdit;
    }

    static RadioGroup getToiletGroup(FacilityFormFragment fragment) {
        return fragment.terroristAttackReportedGroup;
    }

    static RelativeLayout getTechnicalLabLayout(FacilityFormFragment fragment) {
        return fragment.technicalLabLayout;
    }

    static RadioGroup getSportsFacilityGroup(FacilityFormFragment fragment) {
        return fragment.mobileCoverageProviderGroup;
    }

    static RadioGroup getDrinkingWaterGroup(FacilityFormFragment fragment) {
        return fragment.mobileCoverageTypeGroup;
    }

    static RelativeLayout getFoodLayout(FacilityFormFragment fragment) {
        return fragment.femaleToiletContainer;
    }

    static RelativeLayout getEceLayout(FacilityFormFragment fragment) {
        return fragment.ece_layout;
    }

    static RadioGroup getInternetTypeGroup(FacilityFormFragment fragment) {
        return fragment.hostelRadio;
    }

    static Spinner getBuildingOwnerSpinner(FacilityFormFragment fragment) {
        return fragment.buildingOwnerSpinner;
    }

    static Spinner getWaterSourceSpinner(FacilityFormFragment fragment) {
        return fragment.waterSourceSpinner;
    }

    static Spinner getEceRoomConditionSpinner(FacilityFormFragment fragment) {
        return fragment.eceRoomConditionSpinner;
    }

    static Spinner getEceRoomSourceSpinner(FacilityFormFragment fragment) {
        return fragment.eceRoomSourceSpinner;
    }

    static HelveticaEditText getSecondaryField(FacilityFormFragment fragment) {
        return fragment.waterSourceOtherEdit;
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

    /**
     * Counterpart of showSectionLayouts: hides the same panels, the detail panel included.
     */
    private void hideSectionLayouts() {
        libraryPanel.setVisibility(View.GONE);
        detailsPanel.setVisibility(View.GONE);
        cafeteriaPanel.setVisibility(View.GONE);
        eceLayout.setVisibility(View.GONE);
        canteenLayout.setVisibility(View.GONE);
        hostelLayout.setVisibility(View.GONE);
        furnitureLayout.setVisibility(View.GONE);
    }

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
            checkBox77.setChecked(selection.contains(getString(R.string.furniture_benches)));
            checkBox79.setChecked(selection.contains(getString(R.string.furniture_tables)));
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
            checkBox85.setChecked(selection.contains(getString(R.string.attack_in_school_no_incident)));
            checkBox87.setChecked(selection.contains(getString(R.string.attack_in_school_minor)));
            checkBox89.setChecked(selection.contains(getString(R.string.attack_in_school_major)));
        } else {
            clearUtilityChecks();
        }
    }

    private void restoreOptionSelection(String selection) {
        if (selection != null && !selection.equalsIgnoreCase("")) {
            checkBox81.setChecked(selection.contains(getString(R.string.cctv_installed)));
            checkBox83.setChecked(selection.contains(getString(R.string.cctv_working)));
            checkBox75.setChecked(selection.contains(getString(R.string.cctv_footage)));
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

    private String radioAnswer(RadioGroup group) {
        int selectedId = group.getCheckedRadioButtonId();
        // -1 means nothing is checked, and then the result is an empty string, never null.
        return selectedId != -1 ? ((RadioButton) group.findViewById(selectedId)).getText().toString() : "";
    }

    private void textColor(int viewId,int colorResId) {
        ((HelveticaTextView) rootView.findViewById(viewId)).setTextColor(getResources().getColor(colorResId));
    }

    private int countSelectedItems() {
        // Counts rows through the shared DbHelper instance, not from this form's views.
        return DbHelper.getInstance().countRows("female");
    }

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

            if(eceTrainingGroup.getCheckedRadioButtonId() == R.id.ece_training_yes) {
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
        if(eceNominatedTeacherGroup.getCheckedRadioButtonId() == R.id.ece_teacher_yes) {
            facility.setSi_has_ece_trained_teachers("1");
            facility.setSi_ece_teacher_name(eceNominatedTeacherSpinner.getSelectedItem().toString());
        }else{
            facility.setSi_has_ece_trained_teachers("0");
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

        if(boundaryWallGroup.getCheckedRadioButtonId()  == boundaryWallGroup.getChildAt(0).getId()) {

            facility.setSi_has_ht_ece_training(boundaryWallGroup
                    .getCheckedRadioButtonId() == boundaryWallGroup.getChildAt(0).getId() ? "1" : "0");
        }else{
            facility.setSi_has_ht_ece_training("0");
        }

        if(scMemberTrainingGroup.getCheckedRadioButtonId()  == scMemberTrainingGroup.getChildAt(0).getId()) {

            facility.setSi_has_sc_member_training(scMemberTrainingGroup
                    .getCheckedRadioButtonId() == scMemberTrainingGroup.getChildAt(0).getId() ? "1" : "0");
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
            facility.setSi_has_candies("0");
            facility.setSi_has_samosa("0");
            facility.setSi_has_naan_tikki("0");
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

    /**
     * Builds a raw key-to-value map from facility, using a mix of literal keys and constants from
     * FacilityTables.FieldKeys and Constants. Most values are passed exactly as the getters return
     * them, so they may be null, which HashMap allows. If a constant ever equals a key already
     * put, the later put overwrites the earlier value, so the order of the calls decides which
     * value is kept. facility must be non-null before this runs, because every line dereferences
     * it.
     */
    private HashMap buildFacilityMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("si_has_boundary", facility.getSi_has_boundary());
        hashMap.put("si_has_electricity", facility.getSi_has_electricity());
        hashMap.put("si_has_drinking_water", facility.getSi_has_drinking_water());
        hashMap.put("si_status", facility.getSi_status());
        hashMap.put("si_building", facility.getSi_building());
        hashMap.put("si_building_owner", facility.getSi_building_owner());
        hashMap.put("si_same_place", facility.getSi_same_place());
        hashMap.put("si_building_construction_type", facility.getSi_building_construction_type());
        hashMap.put("si_additional_construction_year", facility.getSi_additional_construction_year());
        hashMap.put("si_building_condition", facility.getSi_building_condition());
        hashMap.put("si_total_area_kanal", facility.getSi_total_area_kanal());
        hashMap.put("si_total_area_marla", facility.getSi_total_area_marla());
        hashMap.put("si_constructed_area_sqft", facility.getSi_constructed_area_sqft());
        hashMap.put("si_uncovered_area_kanal", facility.getSi_uncovered_area_kanal());
        hashMap.put("si_uncovered_area_marla", facility.getSi_uncovered_area_marla());
        hashMap.put("si_functional_classrooms", facility.getSi_functional_classrooms());
        hashMap.put("si_total_class_section", facility.getSi_total_class_section());
        hashMap.put("si_open_class_section", facility.getSi_open_class_section());
        hashMap.put("si_dangerous_classrooms", facility.getSi_dangerous_classrooms());
        hashMap.put("si_under_construction_classrooms", facility.getSi_under_construction_classrooms());
        hashMap.put("si_water_source", facility.getSi_water_source());
        hashMap.put("si_water_source_other", facility.getSi_water_source_other());
        hashMap.put("si_no_electricity_reason", facility.getSi_no_electricity_reason());
        // The outgoing key drops the "yes" found in the getter's name. The key string is what the
        // map carries, so renaming it to match the getter changes what consumers of this map
        // receive.
        hashMap.put("si_electricity_source", facility.getSi_yes_electricity_source());
        hashMap.put("si_female_toilets", facility.getSi_female_toilets());
        hashMap.put("si_has_female_toilet", facility.getSi_has_female_toilet());
        hashMap.put("si_has_toilet", facility.getSi_has_toilet());
        hashMap.put("si_total_toilets", facility.getSi_total_toilets());
        hashMap.put("si_usable_toilets", facility.getSi_usable_toilets());
        hashMap.put("si_need_repairing_toilets", facility.getSi_need_repairing_toilets());
        hashMap.put("si_teachers_toilets", facility.getSi_teachers_toilets());
        hashMap.put("si_boundary_wall_state", facility.getSi_boundary_wall_state());
        hashMap.put("si_has_main_gate", facility.getSi_has_main_gate());
        hashMap.put("si_has_sewerage", facility.getSi_has_sewerage());
        hashMap.put("si_has_playing_ground", facility.getSi_has_playing_ground());
        hashMap.put("si_has_cricket", facility.getSi_has_cricket());
        hashMap.put("si_has_football", facility.getSi_has_football());
        hashMap.put("si_has_hockey", facility.getSi_has_hockey());
        hashMap.put("si_has_badminton", facility.getSi_has_badminton());
        hashMap.put("si_has_volleyball", facility.getSi_has_volleyball());
        hashMap.put("si_has_table_tennis", facility.getSi_has_table_tennis());
        hashMap.put("si_has_other", facility.getSi_has_other());
        hashMap.put("si_has_library", facility.getSi_has_library());
        hashMap.put("si_library_state", facility.getSi_library_state());
        hashMap.put("si_library_books_total", facility.getSi_library_books_total());
        hashMap.put("si_security_arrangements", facility.getSi_security_arrangements());
        hashMap.put("si_has_science_lab", facility.getSi_has_science_lab());
        hashMap.put(FacilityTables.FieldKeys.HAS_TECHNICAL_LAB, facility.getSi_has_technical_lab());
        hashMap.put(FacilityTables.FieldKeys.TECHNICAL_LAB_NAME, facility.getSi_technical_lab_name());
        hashMap.put(FacilityTables.FieldKeys.COMPUTER_LAB_FUNCTIONING, facility.getSi_is_computer_lab_functioning_properly());
        hashMap.put(FacilityTables.FieldKeys.SCIENCE_LAB_FUNCTIONING, facility.getSi_is_science_lab_functioning_properly());
        hashMap.put("si_has_physics_lab", facility.getSi_has_physics_lab());
        hashMap.put("si_physical_appratus", facility.getSi_physical_appratus());
        hashMap.put("si_has_biology_lab", facility.getSi_has_biology_lab());
        hashMap.put("si_biology_appratus", facility.getSi_biology_appratus());
        hashMap.put("si_has_chemistry_lab", facility.getSi_has_chemistry_lab());
        hashMap.put("si_chemistry_appratus", facility.getSi_chemistry_appratus());
        hashMap.put("si_has_home_economic_lab", facility.getSi_has_home_economic_lab());
        hashMap.put("si_home_economic_appratus", facility.getSi_home_economic_appratus());
        hashMap.put("si_has_combine_lab", facility.getSi_has_combine_lab());
        hashMap.put("si_combine_appratus", facility.getSi_combine_appratus());
        hashMap.put("si_has_computer_lab", facility.getSi_has_computer_lab());
        hashMap.put("si_total_computer", facility.getSi_total_computer());
        hashMap.put("si_total_computer_training_students", facility.getSi_total_computer_training_students());
        hashMap.put("si_has_internet", facility.getSi_has_internet());
        hashMap.put("si_has_ece_room", facility.getSi_has_ece_room());
        hashMap.put("si_ece_room_under_construction", facility.getSi_ece_room_under_construction());
        hashMap.put("si_is_trained_ece_teacher", facility.getSi_is_trained_ece_teacher());
        hashMap.put("si_has_ece_trained_teachers", facility.getSi_has_ece_trained_teachers());
        hashMap.put("si_has_care_giver", facility.getSi_has_care_giver());
        hashMap.put("si_total_non_classrooms", facility.getSi_total_non_classrooms());
        hashMap.put("si_dangerous_non_classrooms", facility.getSi_dangerous_non_classrooms());
        hashMap.put("si_teachers_furniture", facility.getSi_teachers_furniture());
        hashMap.put("si_students_furniture", facility.getSi_students_furniture());
        hashMap.put("si_area_play_ground", facility.getSi_area_play_ground());
        hashMap.put("si_has_throw_ball", facility.getSi_has_throw_ball());
        hashMap.put("si_has_hand_ball", facility.getSi_has_hand_ball());
        hashMap.put("si_has_net_ball", facility.getSi_has_net_ball());
        hashMap.put("si_has_basket_ball", facility.getSi_has_basket_ball());
        hashMap.put("si_has_cricket_equipment",
                facility.getSi_has_cricket_equipment());
        hashMap.put("si_has_football_equipment",
                facility.getSi_has_football_equipment());
        hashMap.put("si_has_hockey_equipment",
                facility.getSi_has_hockey_equipment());
        hashMap.put("si_has_badminton_equipment",
                facility.getSi_has_badminton_equipment());
        hashMap.put("si_has_volleyball_equipment",
                facility.getSi_has_volleyball_equipment());
        hashMap.put("si_has_tennis_equipment",
                facility.getSi_has_tennis_equipment());
        hashMap.put("si_has_throwball_equipment",
                facility.getSi_has_throwball_equipment());
        hashMap.put("si_has_handball_equipment",
                facility.getSi_has_handball_equipment());
        hashMap.put("si_has_netball_equipment",
                facility.getSi_has_netball_equipment());
        hashMap.put("si_has_basketball_equipment",
                facility.getSi_has_basketball_equipment());
        hashMap.put("si_library_books_urdu",
                facility.getSi_library_books_urdu());
        hashMap.put("si_library_books_english",
                facility.getSi_library_books_english());
        hashMap.put("si_library_books_science",
                facility.getSi_library_books_science());
        hashMap.put("si_library_books_other",
                facility.getSi_library_books_other());
        hashMap.put("si_functional_computer",
                facility.getSi_functional_computer());
        hashMap.put(Constants.SI_SAME_PLACE_UPGRADATION,
                facility.getSi_same_place_upgradation());
        hashMap.put("si_waqf_source",
                facility.getSi_waqf_source());
        // These keys use the si_is_..._recently_constructed form, while the getters use the
        // getIs_..._recently_constructed form with plural nouns. Keep the key strings as they are
        // when the getters change.
        hashMap.put("si_is_class_recently_constructed", facility.getIs_classroom_recently_constructed());
        hashMap.put("si_is_toilet_recently_constructed", facility.getIs_toilets_recently_constructed());
        hashMap.put("si_is_boundary_recently_constructed", facility.getIs_boundarywalls_recently_constructed());
        hashMap.put("si_is_lab_recently_constructed", facility.getIs_labs_recently_constructed());
        hashMap.put("si_is_library_recently_constructed", facility.getIs_library_recently_constructed());
        hashMap.put("si_is_examhall_recently_constructed", facility.getIs_examhall_recently_constructed());

        hashMap.put("si_water_quality",
                facility.getSi_water_quality());

        hashMap.put(Constants.SI_FIRST_AID_KIT_AVAILABLE,
                facility.getSi_first_aid_kit_available());
        hashMap.put(Constants.SI_FIRE_EXTINGUISHER_AVAILABLE,
                facility.getSi_fire_extinguisher_available());
        hashMap.put(Constants.SI_EMERGENCY_EXIT_AVAILABLE,
                facility.getSi_emergency_exit_available());

        hashMap.put(Constants.SI_CANTEEN_AVAILABLE,
                facility.getSi_canteen_available());
        hashMap.put("si_has_soft_drinks",
                facility.getSi_has_soft_drinks());
        hashMap.put("si_has_juices",
                facility.getSi_has_juices());
        hashMap.put("si_has_packet_chips",
                facility.getSi_has_packet_chips());
        hashMap.put("si_has_candies",
                facility.getSi_has_candies());
        hashMap.put("si_has_biscuits",
                facility.getSi_has_biscuits());
        hashMap.put("si_has_samosa",
                facility.getSi_has_samosa());
        hashMap.put("si_has_naan_tikki",
                facility.getSi_has_naan_tikki());

        hashMap.put("si_other_products_name",
                facility.getSi_other_products_name());
        hashMap.put("si_has_other_products",
                facility.getSi_has_other_products());

        hashMap.put("si_library_books_religious",
                facility.getSi_library_books_religious());
        hashMap.put("si_library_books_technology",
                facility.getSi_library_books_technology());
        hashMap.put("si_library_books_environment",
                facility.getSi_library_books_environment());
        hashMap.put("si_library_books_atlas",
                facility.getSi_library_books_atlas());
        hashMap.put("si_library_books_arts",
                facility.getSi_library_books_arts());
        hashMap.put("si_library_books_history",
                facility.getSi_library_books_history());
        hashMap.put("si_library_books_urdu_dictionary",
                facility.getSi_library_books_urdu_dictionary());
        hashMap.put("si_library_books_english_dictionary",
                facility.getSi_library_books_english_dictionary());
        hashMap.put("si_library_books_agriculture",
                facility.getSi_library_books_agriculture());
        hashMap.put("si_library_books_philosophy",
                facility.getSi_library_books_philosophy());
        hashMap.put("si_library_books_psychology",
                facility.getSi_library_books_psychology());
        hashMap.put("si_library_books_mathematics",
                facility.getSi_library_books_mathematics());
        hashMap.put("si_has_printer",
                facility.getSi_has_printer());
        hashMap.put("si_has_multimedia",
                facility.getSi_has_multimedia());
        hashMap.put("si_has_smart_board",
                facility.getSi_has_smart_board());
        hashMap.put("si_functional_tablets",
                facility.getSi_functional_tablets());
        hashMap.put("si_has_ece_kit",
                facility.getSi_has_ece_kit());
        hashMap.put("si_ece_kit_source",
                facility.getSi_ece_kit_source());
        hashMap.put("si_no_of_tables",
                facility.getSi_no_of_tables());
        hashMap.put("si_no_of_personal_cabinets",
                facility.getSi_no_of_personal_cabinets());
        hashMap.put("si_no_of_student_chairs",
                facility.getSi_no_of_student_chairs());
        hashMap.put("si_no_of_chairs",
                facility.getSi_no_of_chairs());
        // These three seater counts are sent as text through + "". A null would become the four
        // letters "null" rather than an absent value, so a reader of this map cannot tell an empty
        // count from that text.
        hashMap.put("si_no_of_three_seaters",
                facility.getSi_no_of_three_seaters() + "");
        hashMap.put("si_no_of_four_seaters",
                facility.getSi_no_of_four_seaters() + "");
        hashMap.put("si_no_of_two_seaters",
                facility.getSi_no_of_two_seaters() + "");
        hashMap.put("si_has_recent_construction",
                facility.getSi_has_recent_construction());
        hashMap.put("si_boundary_wall_height",
                facility.getSi_boundary_wall_height());
        hashMap.put(FacilityTables.FieldKeys.HAS_OLDER_GENERATIONS,
                facility.getSi_has_older_generations());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I3,
                facility.getSi_has_core_i3());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I5,
                facility.getSi_has_core_i5());
        hashMap.put(FacilityTables.FieldKeys.HAS_CORE_I7,
                facility.getSi_has_core_i7());
        hashMap.put(FacilityTables.FieldKeys.HAS_OTHER_MODELS,
                facility.getSi_has_other_models());
        hashMap.put(FacilityTables.FieldKeys.OTHER_MODELS,
                facility.getSi_other_models());


        // For ECE ROOM/CLASS SECTION

        hashMap.put(FacilityTables.FieldKeys.ECE_ROOM_YEAR,
                facility.getSi_ece_room_year());
        hashMap.put(FacilityTables.FieldKeys.ECE_ROOM_SOURCE,
                facility.getSi_ece_room_source());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_STUDENTS_ONLY,
                facility.getSi_has_ece_students_only());
        hashMap.put(FacilityTables.FieldKeys.HAS_KATCHI_IN_ECE_ROOM,
                facility.getSi_has_katchi_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_ONE_IN_ECE_ROOM,
                facility.getSi_has_one_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_TWO_IN_ECE_ROOM,
                facility.getSi_has_two_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_THREE_IN_ECE_ROOM,
                facility.getSi_has_three_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_FOUR_IN_ECE_ROOM,
                facility.getSi_has_four_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_FIVE_IN_ECE_ROOM,
                facility.getSi_has_five_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_SIX_IN_ECE_ROOM,
                facility.getSi_has_six_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_SEVEN_IN_ECE_ROOM,
                facility.getSi_has_seven_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_EIGHT_IN_ECE_ROOM,
                facility.getSi_has_eight_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_NINE_IN_ECE_ROOM,
                facility.getSi_has_nine_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_TEN_IN_ECE_ROOM,
                facility.getSi_has_ten_in_ece_room());
        hashMap.put(FacilityTables.FieldKeys.HAS_HT_ECE_TRAINING,
                facility.getSi_has_ht_ece_training());
        hashMap.put(FacilityTables.FieldKeys.HAS_SC_MEMBER_TRAINING,
                facility.getSi_has_sc_member_training());
        hashMap.put(FacilityTables.FieldKeys.ECE_TEACHER_NAME,
                facility.getSi_ece_teacher_name());
        hashMap.put(FacilityTables.FieldKeys.ECE_TRAINING_YEAR,
                facility.getSi_ece_training_year());
        hashMap.put(FacilityTables.FieldKeys.HAS_CURRICULUM_GUIDE,
                facility.getSi_has_curriculum_guide());
        hashMap.put(FacilityTables.FieldKeys.HAS_CARE_GIVER_TRAINING,
                facility.getSi_has_care_giver_training());
        hashMap.put(FacilityTables.FieldKeys.HAS_AGE_APPROPRIATE_FURNITURE,
                facility.getSi_has_age_appropriate_furniture());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_ROOM_PAINTED,
                facility.getSi_has_ece_room_painted());
        hashMap.put(FacilityTables.FieldKeys.HAS_ECE_ROOM_WALLPOSTERS,
                facility.getSi_has_ece_room_wallposters());


        // For green area

        hashMap.put(FacilityTables.FieldKeys.NO_OF_TREES,
                facility.getSi_no_of_trees());
        hashMap.put(FacilityTables.FieldKeys.NO_OF_TREES_THIS_YEAR,
                facility.getSi_no_of_trees_this_year());
        hashMap.put(FacilityTables.FieldKeys.HAS_TREE_REGISTER,
                facility.getSi_has_tree_register());

        hashMap.put(FacilityTables.FieldKeys.HAS_DEBATING_SOCIETY,
                facility.getSi_has_debating_society());
        hashMap.put(FacilityTables.FieldKeys.HAS_SCIENCE_CLUB,
                facility.getSi_has_science_club());
        hashMap.put(FacilityTables.FieldKeys.HAS_MAGAZINE,
                facility.getSi_has_magazine());
        hashMap.put(FacilityTables.FieldKeys.HAS_HOSTEL,
                facility.getSi_has_hostel());

        // FOOD AVAILABILITY AT CANTEEN

        hashMap.put(FacilityTables.FieldKeys.HAS_DATES,
                facility.getSi_has_dates());
        hashMap.put(FacilityTables.FieldKeys.HAS_MAIZE,
                facility.getSi_has_maize());
        hashMap.put(FacilityTables.FieldKeys.HAS_MILK,
                facility.getSi_has_milk());
        hashMap.put(FacilityTables.FieldKeys.HAS_EGGS,
                facility.getSi_has_eggs());
        hashMap.put(FacilityTables.FieldKeys.HAS_CHICKPEA,
                facility.getSi_has_chickpea());
        hashMap.put(FacilityTables.FieldKeys.HAS_CHICKEN,
                facility.getSi_has_chicken());
        hashMap.put(FacilityTables.FieldKeys.HAS_WHEAT,
                facility.getSi_has_wheat());
        hashMap.put(FacilityTables.FieldKeys.HAS_FRUIT,
                facility.getSi_has_fruit());
        hashMap.put(FacilityTables.FieldKeys.HAS_RICE,
                facility.getSi_has_rice());
        hashMap.put(FacilityTables.FieldKeys.HAS_OTHER_FOOD,
                facility.getSi_has_other_food());


        hashMap.put("si_ece_room_condition",
                facility.getSi_ece_room_condition());
        hashMap.put("si_is_teacher_maintaining_ece_portfolio",
                facility.getSi_is_teacher_maintaining_ece_portfolio());
        hashMap.put("si_is_ece_kit_requires_replacement",
                facility.getSi_is_ece_kit_requires_replacement());
        hashMap.put(Constants.SI_IS_RAMP,
                facility.getSi_is_ramp());
        hashMap.put(Constants.SI_TEACHING_LEARNING_AID_NAMES,
                facility.getSi_teaching_learning_aid_names());

        hashMap.put(Constants.SI_HAS_DAY_CARE,
                facility.getSi_has_day_care());
        hashMap.put(Constants.SI_HAS_ICT,
                facility.getSi_has_ict());
        hashMap.put(Constants.SI_ICT_NAMES,
                facility.getSi_ict_names());
        hashMap.put(Constants.SI_HAS_DIGITAL_RESOURCE_ONLINE_TEACHING,
                facility.getSi_has_digital_resource_online_teaching());
        hashMap.put(Constants.SI_ANY_CORPORAL_PUNISHMENT_INCIDENT,
                facility.getSi_any_corporal_punishment_incident());

        hashMap.put(Constants.SI_HAS_CORPORAL_PUNISHMENT_INCIDENT_REPORTED,
                facility.getSi_has_corporal_punishment_incident_reported());
        // The value goes through AppUtil.getIntValue and is sent as the text of the resulting int.
        // This key, and the others built the same way below, always carry a signed digit string
        // and never null.
        hashMap.put(Constants.SI_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS,
                AppUtil.getIntValue(facility.getSi_corporal_punishment_incident_numbers()) + "");
        hashMap.put(Constants.SI_CORPORAL_PUNISHMENT_INCIDENT_REASONS,
                facility.getSi_corporal_punishment_incident_reasons());
        hashMap.put(Constants.SI_ANY_TERRORIST_ATTACK,
                facility.getSi_any_terrorist_attack());
        hashMap.put(Constants.SI_TERRORIST_ATTACK_NUMBERS,
                AppUtil.getIntValue(facility.getSi_terrorist_attack_numbers()) + "");
        hashMap.put(Constants.SI_TERRORIST_ATTACK_VICTIM,
                facility.getSi_terrorist_attack_victim());
        hashMap.put(Constants.SI_TERRORIST_ATTACK_REPORTED_POLICE,
                facility.getSi_terrorist_attack_reported_police());
        hashMap.put(Constants.SI_ADOPTED_ORGANIZATION_NAME,
                facility.getSi_adopted_organization_name());
        hashMap.put(Constants.SI_UNCOVERED_AREA_SQFT,
                AppUtil.getIntValue(facility.getSi_uncovered_area_sqft()) + "");
        hashMap.put(Constants.SI_UNCOVERED_AREA_CONSTRUCTIONS,
                facility.getSi_uncovered_area_constructions());

        hashMap.put(Constants.SI_DANGEROUS_CLASSROOMS_BY_DEPARTMENT,
                AppUtil.getIntValue(facility.getSi_dangerous_classrooms_by_department()) + "");
        hashMap.put(Constants.SI_HAS_READING_HOUR_SESSIONS,
                facility.getSi_has_reading_hour_sessions());
        hashMap.put(Constants.SI_BOUNDARY_WALL_HEIGHT_OUTSIDE,
                facility.getSi_boundary_wall_height_outside());

        hashMap.put(Constants.SI_SECURITY_TYPES,
                facility.getSi_security_types());


        hashMap.put(Constants.SI_HAS_METER_INSTALLED,
                facility.getSi_has_meter_installed());
        hashMap.put(Constants.SI_FUNCTIONAL_CLASSROOMS_NO_ELECTRICITY_WIRING,
                AppUtil.getIntValue(facility.getSi_functional_classrooms_no_electricity_wiring()) + "");
        hashMap.put(Constants.SI_INTERNET_CONNECTION,
                facility.getSi_internet_connection());
        hashMap.put(Constants.SI_INTERNET_CONNECTION_BANDWITH,
                facility.getSi_internet_connection_bandwith());
        hashMap.put(Constants.SI_IS_MOBILE_COVERAGE_AREA,
                facility.getSi_is_mobile_coverage_area());
        hashMap.put(Constants.SI_MOBILE_COVERAGE_PROVIDER,
                facility.getSi_mobile_coverage_provider());
        hashMap.put(Constants.SI_MOBILE_COVERAGE_TYPE,
                facility.getSi_mobile_coverage_type());


        // The id is sent only when it is non-null, non-empty and not the literal text "null", and
        // the key is left out entirely otherwise. The null test must stay first: the && chain
        // short-circuits, so length() and equals() are never called on a null. A value of "null"
        // arrives when a null is turned into text by string concatenation, so it is treated the
        // same as no id.
        if (facility.getSi_id() != null && facility.getSi_id().length() > 0 && !facility.getSi_id().equals("null"))
            hashMap.put("si_id", facility.getSi_id());

        // Unlike si_id, the four location ids are always put, even when the getters return null,
        // so these keys are always present in the map.
        hashMap.put("schools_id", facility.getSchool_idFK());
        hashMap.put("markazes_id", facility.getS_markaz_idFk());
        hashMap.put("tehsils_id", facility.getS_tehsil_idFk());
        hashMap.put("districts_id", facility.getS_district_idFk());

        return hashMap;

    }

    // Sums the sixteen count fields into the total field.
    private void clearLabFields() {
        // The order of the terms does not affect the result. Each field goes through
        // AppUtil.getIntValue, and the int sum wraps silently past Integer.MAX_VALUE. For example,
        // B2 = 3, C2 = 5 and the other fourteen at 0 write "8".
        int labCount = AppUtil.getIntValue(countFieldB2) + AppUtil.getIntValue(countFieldC2) +
                AppUtil.getIntValue(countFieldD2) + AppUtil.getIntValue(countFieldG2) +
                AppUtil.getIntValue(countFieldR2) + AppUtil.getIntValue(countFieldF2) +
                AppUtil.getIntValue(computerDetailEdit) + AppUtil.getIntValue(atlasBooksCount) +
                AppUtil.getIntValue(countFieldH2) + AppUtil.getIntValue(artsBooksCount) +
                AppUtil.getIntValue(countFieldN2) + AppUtil.getIntValue(countFieldO2) +
                AppUtil.getIntValue(agricultureBooksCount) + AppUtil.getIntValue(countFieldL2) +
                AppUtil.getIntValue(countFieldM2) + AppUtil.getIntValue(countFieldQ2);
        // The result replaces whatever text contactField held, so a value typed there does not
        // survive a recount.
        contactField.setText(labCount + "");
    }

    // Writes the sum of the two count fields into the combined field; unparsable input counts as 0.
    private void clearLibraryFields() {
        // getText() is read at call time, so the total reflects the field contents at that moment,
        // not any later edit.
        String libraryQ1String = primaryCountField.getText().toString();
        int libraryQ1 = 0;
        // Integer.parseInt rejects surrounding spaces, decimals and anything outside the int
        // range. So " 7", "3.5" and "" all count as 0 here, while a leading "+" or "-" is
        // accepted. For example, "12" and "" give 12 + 0, which shows "12".
        try {
            libraryQ1 = Integer.parseInt(libraryQ1String);
        } catch (Exception ex) {
        }

        // This is parsed the same way as the first field, with its own fallback of 0, so a bad
        // value in one field does not zero the other.
        String libraryQ2String = staffCountField.getText().toString();
        int libraryQ2 = 0;
        try {
            libraryQ2 = Integer.parseInt(libraryQ2String);
        } catch (Exception ex) {
        }

        // Each parsed value can be as large as Integer.MAX_VALUE, so the sum wraps without an
        // error. For example, 2147483647 + 1 is written as -2147483648.
        int libraryCount = libraryQ1 + libraryQ2;

        combinedCountField.setText(libraryCount + "");
    }
    /**
     * This checks facility answers in a fixed order and stops at the first failure, after showing
     * a message or animating the field. It returns true only when every rule passes. Several
     * checks read countField1, editText12 and editText14, which the other validators also inspect.
     */
    private boolean validateFacilityDetails() {
        //drinking water
        if (drinkingWaterGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Drinking water", true);
            return false;
        }
        // Throughout, the first child of a RadioGroup is taken as the "Yes" answer. Reordering the
        // layout children changes which branch runs, and the first child must exist or getChildAt
        // returns null.
        if (drinkingWaterGroup.getCheckedRadioButtonId() == (drinkingWaterGroup.getChildAt(0)).getId()) {
            //let us see drinking water source
            if (waterSourceSpinner.getSelectedItemPosition() <= 0) {
                showMessage("Drinking water source", true);
                return false;
            }
            // This compares the selected adapter item with an exact string. It matches only when
            // the item is a String spelled the same way.
            if(waterSourceSpinner.getSelectedItem().equals("Other"))
            {
                if(otherWaterSourceEdit.length() == 0)
                {
                    //show message
                    showMessage("Please enter drinking water source", false);
                    return false;
                }
            }
        }
        //electricity
        if (electricityGroup2.getCheckedRadioButtonId() == -1) {
            showMessage("Electricity", true);
            return false;
        }
        // The same spinner is required on both answers; only the message differs between the Yes
        // radio and any other choice.
        if (electricityGroup2.getCheckedRadioButtonId() == R.id.electricityYesRadio) {
            if (electricitySpinner.getSelectedItemPosition() <= 0) {
                showMessage(getString(R.string.mepco_account_number), true);
                return false;
            }
        } else {
            if (electricitySpinner.getSelectedItemPosition() <= 0) {
                showMessage(getString(R.string.reason_of_no_electricity), true);
                return false;
            }
        }
        if(examRadio.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.running_classes_in_old_building), true);
            return false;
        }

        // The count of classrooms without wiring is required, and then it may not exceed
        // countField1, the total functional classrooms. For example, 6 against 5 is rejected.
        if(AppUtil.getValue(classroomsNoElectricityWiringInput).length() == 0)
        {
            AppUtil.startAnimation(getActivity(), classroomsNoElectricityWiringInput,(getString(R.string.classrooms_without_electric_wiring)));
            showMessage("Please enter "+ (getString(R.string.classrooms_without_electric_wiring)), false);
            return false;}

        if(AppUtil.getIntValue(classroomsNoElectricityWiringInput) > AppUtil.getIntValue(countField1))
        {
            AppUtil.startAnimation(getActivity(),classroomsNoElectricityWiringInput,(getString(R.string.classrooms_without_electrical_more_than_functional)));
            showMessage((getString(R.string.classrooms_without_electrical_more_than_functional)), false);
            return false;
        }


        // TOILETS
        if (toiletGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Toilet", true);
            return false;
        }
        // When toilets are Yes, the three counts must be entered. These failures only animate the
        // field and show no separate message.
        if (toiletGroup.getCheckedRadioButtonId() == (toiletGroup.getChildAt(0)).getId()) {
            //check functional and nonfunctional edit box
            if (AppUtil.getValue(functionalEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), functionalEdit, "Functional toilets");
                return false;
            }
            if (AppUtil.getValue(nonFunctionalEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), nonFunctionalEdit, "Non-Functional toilets");
                return false;
            }
            if (AppUtil.getValue(teacherToiletsEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), teacherToiletsEdit, "Toilets for teachers");
                return false;
            }

            // The female toilet question is required only while its container is shown.
            if (femaleToiletContainer.getVisibility() == View.VISIBLE) {
                if (femaleToiletGroup.getCheckedRadioButtonId() == -1) {
                    showMessage(getString(R.string.toilet_for_females), true);
                    return false;
                }
            }
            // This compares against the first child whether or not the container is visible. Only
            // the inner visibility test decides whether an empty female count blocks saving.
            if(femaleToiletGroup.getCheckedRadioButtonId() == (femaleToiletGroup.getChildAt(0)).getId()) {
                if (femaleToiletContainer.getVisibility() == View.VISIBLE) {
                    if (AppUtil.getValue(femaleToiletsEdit).length() == 0) {
                        AppUtil.startAnimation(getActivity(), femaleToiletsEdit, "Toilets for females");
                        return false;
                    }
                }
            }

            // A missing or non-numeric entry makes parseInt throw, and the count stays 0.
            // female_nonFunctional is parsed from femaleToiletsEdit even when
            // femaleToiletContainer is hidden.
            int functional = 0, teacherToilets = 0,female_nonFunctional = 0;
            try {
                functional = Integer.parseInt(functionalEdit.getText().toString());
            } catch (Exception e) {
            }
            try {
                teacherToilets = Integer.parseInt(teacherToiletsEdit.getText().toString());
            } catch (Exception e) {
            }
            try {
                female_nonFunctional = Integer.parseInt(femaleToiletsEdit.getText().toString());
            } catch (Exception e) {
            }
            // Teacher toilets may not exceed functional toilets. For example, 4 functional and 5
            // for teachers is rejected, while 5 and 5 passes.
            if (teacherToilets > functional) {
                //show message
                Toast.makeText(getActivity(), getString(R.string.functional_toilets_less_than_total), Toast.LENGTH_SHORT).show();

                return false;
            }

            // The female toilet count is also capped by the functional toilet count, not by the
            // non-functional count.
            if (female_nonFunctional > functional) {
                Toast.makeText(getActivity(), getString(R.string.not_more_than_total_toilets_females), Toast.LENGTH_SHORT).show();
                return false;

            }
        }
        //boundary wall state
        if(boundaryGroup.getCheckedRadioButtonId() == -1) {
            showMessage("boundary wall", true);
            return false;
        }
        if(boundaryGroup.getCheckedRadioButtonId() == (boundaryGroup.getChildAt(0)).getId()) {
            if(boundaryWallSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall state", true);
                return false;
            }
            if(boundaryWallHeightSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall height from inside", true);
                return false;
            }
            if(boundaryWallOutsideHeightSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("boundary wall height from outside", true);
                return false;
            }
        }
        if (mainGateGroup.getCheckedRadioButtonId() == -1) {
            showMessage("school main gate", true);
            return false;
        }
        if(buildingSafetyGroup.getCheckedRadioButtonId() == -1){
            //show message
            showMessage(getString(R.string.is_building_safe), true);
            return false;
        }

        // Water quality is asked only when drinking water is Yes. It is checked after building
        // safety, so that message appears later in the sequence.
        if (drinkingWaterGroup.getCheckedRadioButtonId() == (drinkingWaterGroup.getChildAt(0)).getId())
        {
            if (waterQualityGroup.getCheckedRadioButtonId() == -1) {
                showMessage("Water quality", true);
                return false;
            }
        }
// SEWERAGE
        if (sewerageGroup.getCheckedRadioButtonId() == -1) {
            showMessage("sewerage", true);
            return false;
        }
// PLAYGROUND
        if (hasPlayingGround.getCheckedRadioButtonId() == -1) {
            showMessage("play ground", true);
            return false;
        }
        // The playground area is checked only when the Yes radio is chosen, and a value of 0 in
        // editText33 is rejected.
        if (hasPlayingGround.getCheckedRadioButtonId() == R.id.playGroundYesRadio) {
            //if playground available
            //i need to check area marla and kanal
            int totalMarlas = AppUtil.getIntValue(editText33);

            if(totalMarlas == 0)
            {
                //show message
                AppUtil.startAnimation(getActivity(), editText33, "value of area of playground. ");
                return false;
            }

            int kanal = 0, marla = 0;

            marla = AppUtil.getIntValue(editText14);
            kanal = AppUtil.getIntValue(editText12);
            // The limit comes from the uncovered area fields editText12 and editText14, which
            // validateBuilding checks separately. If both are zero, any playground area is
            // rejected before the limit branches.
            if (marla == 0 && kanal == 0) {
                //show message
                showMessage("Uncovered area not defined.", false);
                return false;
            }

            if (marla == 0 && kanal > 0) {
                //check totalmarla
                if (totalMarlas > kanal * 5440) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
            else if (marla > 0 && kanal == 0) {

                if (totalMarlas > marla * 272) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
            else if (marla > 0 && kanal > 0) {
                // Kanal and marla are folded into marlas (20 per kanal), then scaled by 272 to
                // compare against editText33. For example, 2 kanal 5 marla gives totalM = 45 and a
                // limit of 12240.
                int totalM = kanal * 20 + marla;
                if (totalMarlas > totalM * 272) {
                    showMessage("playground area cannot be greater than uncovered area of school.", false);
                    return false;
                }
            }
        }

        //security
        if(securitySpinner.getSelectedItemPosition() <= 0){
            showMessage("security arrangements", true);
            return false;
        }else{
           // Only position 1 requires hasFurnitureChecked to pass. Other non-zero positions go
           // straight on.
           if(securitySpinner.getSelectedItemPosition() == 1){
               if(this.hasFurnitureChecked() == false){
                   showMessage(getString(R.string.any_fur_available), true);
                   return false;
               }
           }
        }
//EQUIPMENTS
//cricket

        if (checkBox20.isChecked() && choiceGroup9.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of cricket", true);
            return false;
        }
//football
        if (checkBox22.isChecked() && footballEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of foot ball", true);
            return false;
        }
//hockey
        if (checkBox24.isChecked() && choiceGroup10.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of hockey", true);
            return false;
        }
//badminton
        if (badmintonCheck.isChecked() && badmintonEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of badminton", true);
            return false;
        }
//volley
        if (checkBox28.isChecked() && choiceGroup12.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of volley ball", true);
            return false;
        }
//table tennis
        if (checkBox30.isChecked() && choiceGroup13.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of table tennis", true);
            return false;
        }
//throwball
        if (checkBox32.isChecked() && hasThrowballEquipment.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of throw ball", true);
            return false;
        }
//handball
        if (checkBox34.isChecked() && handBallEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of hand ball", true);
            return false;
        }
//netball
        if (checkBox36.isChecked() && choiceGroup1.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of net ball", true);
            return false;
        }

//basketball
        if (basketBallCheck.isChecked() && basketBallEquipmentGroup.getCheckedRadioButtonId() == -1) {
            showMessage("equipment of basket ball", true);
            return false;
        }
//canteen
        if (canteenGroup.getCheckedRadioButtonId() == (canteenGroup.getChildAt(0)).getId()) {
            // A canteen answered Yes needs at least one product checked. The free-text check runs
            // only in the else branch, which is always reached when otherProductsCheck is on.
            if (!naanTikkiCheck.isChecked() && !samosaCheck.isChecked() && !biscuitsCheck.isChecked() && !candiesCheck.isChecked() && !juicesCheck.isChecked() && !softDrinksCheck.isChecked() && !packetChipsCheck.isChecked() && !otherProductsCheck.isChecked()) {
                showMessage("School Canteen Products", true);
                return false;
            } else if (otherProductsCheck.isChecked()) {
                //if other product check then is must entered
                if (canteenOtherProductEdit.getText().toString().isEmpty()) {
                    //not entered error
                    showMessage("other products in school canteen", true);
                    return false;
                }
            }
        }
        // If the lab question is unanswered, the id is -1 and this block is skipped.
        // validateComputerLab reports the missing answer instead.
        if (computerLabGroup.getCheckedRadioButtonId() == computerLabGroup.getChildAt(0).getId()) {
            //checkbox if checked
            if (!checkBox70.isChecked() && !checkBox72.isChecked() && !checkBox74.isChecked() && !checkBox76.isChecked() && !otherModelsCheckBox.isChecked()) {
                //showMessage
                showMessage("Computer Models", true);
                return false;
            } else if (otherModelsCheckBox.isChecked()) {
                //if other model checkbox checked then must be entered
                if (editText58.getText().toString().isEmpty()) {
                    //not entered
                    showMessage("Other Computer Models", true);
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * This validates building and area answers and stops at the first failure. The ownership,
     * construction and condition fields are required only when the building group's first child is
     * chosen.
     */
    private boolean validateBuilding() {
        //school running place
        if (radioGroup07.getCheckedRadioButtonId() == -1) {
            showMessage("School running place", true);
            return false;
        }
        //school upgradation place
        if (radioGroup09.getCheckedRadioButtonId() == -1) {
            showMessage("School upgradation place", true);
            return false;
        }

        // validate first aid kit....
        if (firstAidKitGroup.getCheckedRadioButtonId() == -1) {
            showMessage("First aid kit", true);
            return false;
        }
        //check fire extinguisher
        if (fireExtinguisherGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Fire Extinguisher", true);
            return false;
        }

        //emergency exit

        if (emergencyExitGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Emergency Exit", true);
            return false;
        }

        //check canteen

        if (canteenGroup.getCheckedRadioButtonId() == -1) {
            showMessage("Canteen", true);
            return false;
        }

        // school building ownership
        if (building.getCheckedRadioButtonId() == -1) {
            showMessage("School building",true);
            return false;
        }
        if (building.getCheckedRadioButtonId() == (building.getChildAt(0)).getId()) {
            //check if owner selected
            if (buildingOwnerSpinner.getSelectedItemPosition() <= 0) {
                //show message
                showMessage("Building ownership",true);
                return false;
            } else {
                // Waqf source is required only when the selected owner item equals "Waqf Property"
                // exactly.
                if (buildingOwnerSpinner.getSelectedItem().equals("Waqf Property")) {

                    if (waqfSourceSpinner.getSelectedItemPosition() <= 0) {
                        //show  message
                        showMessage("Waqf source",true);
                        return false;
                    }
                }
            }
            // Construction type
            if (constructionTypeSpinner.getSelectedItemPosition() <= 0) {
                showMessage("Construction type",true);
                return false;
            }

            // The year check runs before the empty check at 417. An unanswered group has id -1,
            // which never equals the Yes id, so this block is skipped and 417 still catches it.
            if(recentConstructionGroup.getCheckedRadioButtonId() == R.id.radio107_1)
            {
                int value =  AppUtil.getIntValue(additionalConstructionYear.getText().toString());
                if(!AppUtil.isValidSchoolInfoYear(value))
                {
                    AppUtil.startAnimation(getActivity(), additionalConstructionYear, "Valid year of most recent additional construction");
                    return false;
                }

            }

            if (recentConstructionGroup.getCheckedRadioButtonId() == -1) {
                showMessage("Recent Construction", true);
                return false;
            }

            if (recentConstructionGroup.getCheckedRadioButtonId() == R.id.radio107_1) {

                if (firstConstructionTypeCheck.isChecked() || secondConstructionTypeCheck.isChecked() || thirdConstructionTypeCheck.isChecked() || sixthConstructionTypeCheck.isChecked() || fifthConstructionTypeCheck.isChecked() || fourthConstructionTypeCheck.isChecked()) {

                } else {
                    showMessage("Please Select Type of Recent Construction", true);
                    return false;
                }

                // This is reached only after the year has already passed
                // AppUtil.isValidSchoolInfoYear at 409.
                if (additionalConstructionYear.getText().length() < 1) {
                    showMessage(getString(R.string.most_recent_year), true);
                    return false;
                }
            }
            if(buildingConditionSpinner.getSelectedItemPosition() <= 0)
            {
                //show message
                showMessage("Building condition",true);
                return false;
            }
            //constructed area in sqft
            if(constructedAreaSqftEdit.length() == 0 || constructedAreaSqftEdit.getText().toString().trim().length() == 0)
            {
                AppUtil.startAnimation(getActivity(),constructedAreaSqftEdit,"Constructed area in sqft");
                return false;
            }
        }

        //school area


        if (editText06.length()==0|| editText06.getText().toString().trim().length()==0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText06, "Kanals of total area");
            return false;
        }
        if(editText08.getText().toString().trim().length()==0)
        {
            //show error
            AppUtil.startAnimation(getActivity(), editText08, "Marlas of total area");
            return false;
        }
        else{
            //check value is in between 0-19
            int totalMarlas = AppUtil.getIntValue(editText08);
            // Marlas must stay below 20 because 20 marla are folded into one kanal in the area
            // sums.
            if(totalMarlas >= 20)
            {
                //show error
                AppUtil.startAnimation(getActivity(), editText08, "Value of marla in range of 0-19");

                showMessage("Value of marla in range of 0-19", true);
                return false;
            }
        }

        //uncovered area
        if (editText12.length() == 0 || editText12.getText().toString().trim().length() == 0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText12, "Kanals of un-covered area");
            return false;
        }
        if (editText14.length() == 0 || editText14.getText().toString().trim().length() == 0) {
            //show error
            AppUtil.startAnimation(getActivity(), editText14, "Marlas of uncovered area.");
            return false;
        } else {
            //check value  is between 0-19
            int coverMarlas = 0;
            int unCoverMarlas = 0, unCoverKanal = 0;
            int totalMarlas = 0;
            totalMarlas = AppUtil.getIntValue(editText08);
            coverMarlas = AppUtil.getIntValue(editText06);
            unCoverKanal = AppUtil.getIntValue(editText12);
            unCoverMarlas = AppUtil.getIntValue(editText14);

            int uncoverTotalMarla = (unCoverKanal * 20) + unCoverMarlas;
            // coverMarlas is read from editText06, the field prompted as "Kanals of total area",
            // so it is multiplied by 20 and editText08 adds the marlas. For example, 3 kanal 4
            // marla gives totalC = 64.
            int totalC = (coverMarlas * 20) + totalMarlas;
            // Uncovered marlas must also be 0-19. This is checked before the area comparison, so 2
            // kanal 25 marla never reaches it.
            if (unCoverMarlas >= 20) {
                //show error
                AppUtil.startAnimation(getActivity(), editText14, "value of marla in range of 0-19");
                showMessage("Value of marla in range of 0-19", true);
                return false;
            } else if (uncoverTotalMarla * 272 > totalC * 272) {
                showMessage("Uncovered area cannot be greater than total school area.", false);
                return false;
            }

        }

        if (AppUtil.getValue(constructionCountEdit).length() == 0) {
            AppUtil.startAnimation(getActivity(), constructionCountEdit, getString(R.string.constructed_room));
            showMessage("Please enter " + (getString(R.string.constructed_room)), false);
            return false;
        }

       // When the constructed room count is positive, at least one hasSafetyChecked option is
       // required. A count of 0 skips this.
       if(AppUtil.getIntValue(constructionCountEdit) >0)
       {
           if(!this.hasSafetyChecked())
           {
               showMessage(getString(R.string.any_rooms_unsafe), true);
               return false;
           }
       }

        if(extraLandGroup.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.have_extra_land_ready), true);
            return false;
        }

        return true;
    }

    /**
     * Each classroom count is required in nesting order, and the first empty or whitespace-only
     * field stops validation. Zero is accepted, and no count is compared with another here.
     */
    private boolean validateClassrooms() {

        //total functioning class rooms
        if (countField1.length() == 0 || countField1.getText().toString().trim().length() == 0) {
            AppUtil.startAnimation(getActivity(), countField1, "total functional class rooms");
            showMessage("Please enter total functional class rooms", false);
            return false;
        } else {

            //dangerous class rooms
            if (classCountEditText.length() == 0 || classCountEditText.getText().toString().trim().length() == 0) {
                AppUtil.startAnimation(getActivity(), classCountEditText, "dangerous class rooms");
                showMessage("Please enter dangerous class rooms", false);
                return false;
            } else {
                if (AppUtil.getValue(classTypeEntryEdit).length() == 0) {
                    AppUtil.startAnimation(getActivity(), classTypeEntryEdit, getString(R.string.dangerous_classrooms_type));
                    showMessage("Please enter " + getString(R.string.dangerous_classrooms_type), false);
                    return false;
                }

                if (countField3.length() == 0 || countField3.getText().toString().trim().length() == 0) {
                    AppUtil.startAnimation(getActivity(), countField3, "under construction class rooms");
                    showMessage("Please enter under construction class rooms", false);
                    return false;
                } else {

                    if (countField4.length() == 0 || countField4.getText().toString().trim().length() == 0) {
                        AppUtil.startAnimation(getActivity(), countField4, "total non class rooms");
                        showMessage("Please enter total non class rooms", false);
                        return false;
                    } else {

                        // addressEditText is prompted as the count of dangerous non-class rooms.
                        if (addressEditText.length() == 0 || addressEditText.getText().toString().trim().length() == 0) {

                            AppUtil.startAnimation(getActivity(), addressEditText, "dangerous non class rooms");

                            showMessage("Please enter dangerous non class rooms", false);
                            return false;
                        } else {
                            if (editText26.length() == 0 || editText26.getText().toString().trim().length() == 0) {
                                AppUtil.startAnimation(getActivity(), editText26, "class sections in open air");
                                showMessage("Please enter class sections in open air", false);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;

    }

    /**
     * This validates the computer lab and IT questions in order and returns false at the first
     * missing answer or broken limit.
     */
    private boolean validateComputerLab() {

        if (computerLabGroup.getCheckedRadioButtonId() == -1) {
            showMessage("computer laboratory", true);
            return false;
        }
        if (computerLabGroup.getCheckedRadioButtonId() == (computerLabGroup.getChildAt(0)).getId()) {
            //functioning laboratory properly.

            if (computerLabFunctioningProperly.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.computer_lab_functioning), true);
                return false;
            }

            if (AppUtil.getValue(totalComputersEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), totalComputersEdit, "total computers");
                return false;
            }
            if (AppUtil.getValue(functionalComputersEdit).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), functionalComputersEdit, "functional computers");
                return false;
            }

            if (AppUtil.getValue(editText57).length() == 0) {
                //show message
                AppUtil.startAnimation(getActivity(), editText57, "functional tablets");
                return false;
            }

            // Functional computers may not exceed total computers. For example, 12 functional out
            // of 10 is rejected.
            if (AppUtil.getIntValue(functionalComputersEdit) > AppUtil.getIntValue(totalComputersEdit))
            {
                //show message total
                AppUtil.startAnimation(getActivity(), functionalComputersEdit,  "functional computers less than total computers.");
                return false;
            }

            if (AppUtil.getValue(computerTrainingStudentsEdit).length() == 0)
            {
                AppUtil.startAnimation(getActivity(), computerTrainingStudentsEdit, "students in a computer class");
                return false;
            }

            int computerTrainingStudents = AppUtil.getIntValue(computerTrainingStudentsEdit);
            // The class size is capped by pendingCount, which the message presents as total
            // enrollment. If pendingCount is 0, any positive entry fails.
            if(computerTrainingStudents > pendingCount){
                showMessage("Number of students in a computer class can not be greater than total enrollment", false);
                return false;
            }
        }

        //Is there internet facility available?
        if (ecdRadioGroup.getCheckedRadioButtonId() == -1) {
            showMessage("internet availability", true);
            return false;
        }
        // Is there internet facility available? radio button is 1st

        if (ecdRadioGroup.getCheckedRadioButtonId() ==(ecdRadioGroup.getChildAt(0)).getId()) {

            if (!hasBoardChecked()) {
                showMessage(getString(R.string.any_internet_device), true);
                return false;
            }

        }

        // The internet type in hostelRadio is required only while checkBox08 is checked.
        if (checkBox08.isChecked()) {
            if (hostelRadio.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.internet_type), true);
                return false;
            }
        }

        if (choiceGroup5.getCheckedRadioButtonId() == -1) {
            showMessage(getString(R.string.internet_availability_not_available), true);
            return false;
        }

        // Computer location and head usage are asked only when choiceGroup5 is Yes.
        if(choiceGroup5.getCheckedRadioButtonId() == (choiceGroup5.getChildAt(0)).getId())
        {
            if (floorGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.location_of_computer), true);
                return false;
            }

            if (computerUsageGroup.getCheckedRadioButtonId() == -1) {
                showMessage(getString(R.string.heads_use_computer), true);
                return false;
            }
        }

        if (hasMultimedia.getCheckedRadioButtonId() == -1) {
            showMessage("multimedia availability", true);
            return false;
        }

        //printer
        if (gateGroup.getCheckedRadioButtonId() == -1) {
            showMessage("printer availability", true);
            return false;
        }
        //smart board

        if (handwashGroup.getCheckedRadioButtonId() == -1) {
            showMessage("smart board availability", true);
            return false;
        }


        //computer board

        if (cabinetGroup.getCheckedRadioButtonId() == -1)
        {
            showMessage(getString(R.string.any_computer_board), true);
            return false;
        }
        else
        {
            // When the computer board is Yes, at least one option checked by hasRoomChecked is
            // required.
            if (cabinetGroup.getCheckedRadioButtonId() == (cabinetGroup.getChildAt(0)).getId())
            {
                if (!hasRoomChecked()) {
                    showMessage(getString(R.string.computer_rooms), true);
                    return false;
                }
            }
        }

        if (itTeachingGroup.getCheckedRadioButtonId() == -1) {
            showMessage(getString(R.string.using_it), true);
            return false;
        }

        return true;
    }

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

        if (eceRadioGroup.getCheckedRadioButtonId() == R.id.eceRoomYesRadio) {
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
    private String nonEmptyOrBlank(String s) {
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
    private void hideOptionalFields() {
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
    private void populateCanteenItems(Facility facility) {
        // Only the two checked-button ids compared here do anything. With any other selection, or
        // none, the product boxes keep their current state.
        if (canteenGroup.getCheckedRadioButtonId() == 2131364105) {
            // A box is ticked only when the stored flag is exactly "1". So null, "", "null" and
            // "0" all leave it unticked. The facility must be non-null in this branch.
            softDrinksCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_soft_drinks()).equals("1"));
            juicesCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_juices()).equals("1"));
            packetChipsCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_packet_chips()).equals("1"));
            biscuitsCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_biscuits()).equals("1"));
            candiesCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_candies()).equals("1"));
            samosaCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_samosa()).equals("1"));
            naanTikkiCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_naan_tikki()).equals("1"));
            otherProductsCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_other_products()).equals("1"));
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


    /**
     * Only the sports checkboxes, otherProductsCheck and otherModelsCheckBox get
     * onCheckChangeListener here. Every other checkbox is bound silently, so toggling it runs no
     * listener code.
     */
    private void bindSportsViews()
    {
        // The listener reference is read at the moment of each call. If onCheckChangeListener is
        // reassigned after this method runs, these boxes keep the old instance.
        checkBox20 = rootView.findViewById(R.id.checkBox20);
        checkBox20.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox22 = rootView.findViewById(R.id.checkBox22);
        checkBox22.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox24 = rootView.findViewById(R.id.checkBox24);
        checkBox24.setOnCheckedChangeListener(onCheckChangeListener);
        badmintonCheck = rootView.findViewById(R.id.badmintonCheck);
        badmintonCheck.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox28 = rootView.findViewById(R.id.checkBox28);
        checkBox28.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox30 = rootView.findViewById(R.id.checkBox30);
        checkBox30.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox32 = rootView.findViewById(R.id.checkBox32);
        checkBox32.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox34 = rootView.findViewById(R.id.checkBox34);
        checkBox34.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox36 = rootView.findViewById(R.id.checkBox36);
        checkBox36.setOnCheckedChangeListener(onCheckChangeListener);
        basketBallCheck = rootView.findViewById(R.id.basketBallCheck);
        basketBallCheck.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox40 = rootView.findViewById(R.id.checkBox40);
        checkBox40.setOnCheckedChangeListener(onCheckChangeListener);
        // From here on, views are looked up without a listener. Adding one later would make
        // populateSportsFields fire it too, because setChecked calls the listener whenever the
        // state changes.
        checkBox42 = rootView.findViewById(R.id.checkBox42);
        checkBox44 = rootView.findViewById(R.id.checkBox44);
        boundaryWallsRecentlyConstructed = rootView.findViewById(R.id.boundaryWallsRecentlyConstructed);
        checkBox48 = rootView.findViewById(R.id.checkBox48);
        checkBox50 = rootView.findViewById(R.id.checkBox50);
        checkBox52 = rootView.findViewById(R.id.checkBox52);
        softDrinksCheck = rootView.findViewById(R.id.softDrinksCheck);
        juicesCheck = rootView.findViewById(R.id.juicesCheck);
        packetChipsCheck = rootView.findViewById(R.id.packetChipsCheck);
        biscuitsCheck = rootView.findViewById(R.id.biscuitsCheck);
        otherProductsCheck = rootView.findViewById(R.id.otherProductsCheck);
        otherProductsCheck.setOnCheckedChangeListener(onCheckChangeListener);
        samosaCheck = rootView.findViewById(R.id.samosaCheck);
        candiesCheck = rootView.findViewById(R.id.candiesCheck);
        naanTikkiCheck = rootView.findViewById(R.id.naanTikkiCheck);
        checkBox70 = rootView.findViewById(R.id.checkBox70);
        checkBox72 = rootView.findViewById(R.id.checkBox72);
        checkBox74 = rootView.findViewById(R.id.checkBox74);
        checkBox76 = rootView.findViewById(R.id.checkBox76);
        otherModelsCheckBox = rootView.findViewById(R.id.otherModelsCheckBox);
        otherModelsCheckBox.setOnCheckedChangeListener(onCheckChangeListener);
        checkBox80 = rootView.findViewById(R.id.checkBox80);
        checkBox82 = rootView.findViewById(R.id.checkBox82);
        checkBox84 = rootView.findViewById(R.id.checkBox84);
        checkBox86 = rootView.findViewById(R.id.checkBox86);
        checkBox88 = rootView.findViewById(R.id.checkBox88);
        checkBox90 = rootView.findViewById(R.id.checkBox90);
        checkBox92 = rootView.findViewById(R.id.checkBox92);
        checkBox94 = rootView.findViewById(R.id.checkBox94);
        // This field maps to the id checkBox_01, not checkBox01. The field names do not always
        // match the layout ids.
        checkBox01 = rootView.findViewById(R.id.checkBox_01);
        checkBox03 = rootView.findViewById(R.id.checkBox03);
        checkBox05 = rootView.findViewById(R.id.checkBox05);
        checkBox07 = rootView.findViewById(R.id.checkBox07);
        checkBox11 = rootView.findViewById(R.id.checkBox11);
        checkBox09 = rootView.findViewById(R.id.checkBox09);
        checkBox12 = rootView.findViewById(R.id.checkBox12);
        checkBox13 = rootView.findViewById(R.id.checkBox13);
        checkBox14 = rootView.findViewById(R.id.checkBox14);
        checkBox15 = rootView.findViewById(R.id.checkBox15);
        checkBox16 = rootView.findViewById(R.id.checkBox16);
        checkBox17 = rootView.findViewById(R.id.checkBox17);
        checkBox18 = rootView.findViewById(R.id.checkBox18);
        checkBox19 = rootView.findViewById(R.id.checkBox19);
        checkBox21 = rootView.findViewById(R.id.checkBox21);
        checkBox23 = rootView.findViewById(R.id.checkBox23);
        checkBox25 = rootView.findViewById(R.id.checkBox25);
        checkBox27 = rootView.findViewById(R.id.checkBox27);
        checkBox29 = rootView.findViewById(R.id.checkBox29);
        checkBox31 = rootView.findViewById(R.id.checkBox31);
        checkBox33 = rootView.findViewById(R.id.checkBox33);
        checkBox35 = rootView.findViewById(R.id.checkBox35);
        checkBox37 = rootView.findViewById(R.id.checkBox37);
        accessOption1 = rootView.findViewById(R.id.accessOption1);
        accessOption2 = rootView.findViewById(R.id.accessOption2);
        accessOption3 = rootView.findViewById(R.id.accessOption3);
        accessOption4 = rootView.findViewById(R.id.accessOption4);
        accessOption5 = rootView.findViewById(R.id.accessOption5);
        accessOption6 = rootView.findViewById(R.id.accessOption6);
        accessOption7 = rootView.findViewById(R.id.accessOption7);
        accessOption8 = rootView.findViewById(R.id.accessOption8);
        accessOption9 = rootView.findViewById(R.id.accessOption9);
        accessOption10 = rootView.findViewById(R.id.accessOption10);
        accessOption11 = rootView.findViewById(R.id.accessOption11);
        checkBox61 = rootView.findViewById(R.id.checkBox61);
        checkBox63 = rootView.findViewById(R.id.checkBox63);
        checkBox65 = rootView.findViewById(R.id.checkBox65);
        checkBox67 = rootView.findViewById(R.id.checkBox67);
        chartsCheck = rootView.findViewById(R.id.chartsCheck);
        checkBox71 = rootView.findViewById(R.id.checkBox71);
        checkBox73 = rootView.findViewById(R.id.checkBox73);
        checkBox75 = rootView.findViewById(R.id.checkBox75);
        checkBox77 = rootView.findViewById(R.id.checkBox77);
        checkBox79 = rootView.findViewById(R.id.checkBox79);
        checkBox81 = rootView.findViewById(R.id.checkBox81);
        checkBox83 = rootView.findViewById(R.id.checkBox83);
        checkBox85 = rootView.findViewById(R.id.checkBox85);
        checkBox87 = rootView.findViewById(R.id.checkBox87);
        checkBox89 = rootView.findViewById(R.id.checkBox89);
        checkBox91 = rootView.findViewById(R.id.checkBox91);
        checkBox93 = rootView.findViewById(R.id.checkBox93);
        checkBox95 = rootView.findViewById(R.id.checkBox95);
        checkBox02 = rootView.findViewById(R.id.checkBox02);
        checkBox04 = rootView.findViewById(R.id.checkBox04);
        checkBox06 = rootView.findViewById(R.id.checkBox06);
        checkBox08 = rootView.findViewById(R.id.checkBox08);
        checkBox10 = rootView.findViewById(R.id.checkBox10);
    }

    /**
     * Static accessor that hands out the layout field as currently held by the given fragment. It
     * returns whatever is stored, including null.
     */
    static RelativeLayout getCricketLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.cricketLayout;
    }

    /**
     * Restores the sports checkboxes and then the dependent sections from facility, which must be
     * non-null. applyProcessorChecks and applyEceRoomChecks read the radio groups' current
     * selection, so computerLabGroup and eceRadioGroup must already be restored before this runs.
     */
    private void populateSportsFields()
    {
        // The sports flags count as set only on the exact, case-sensitive string "Yes". "yes" or
        // "1" leaves the box unchecked. The processor and ECE room flags below use "1" instead.
        checkBox20.setChecked(nonEmptyOrBlank(facility.getSi_has_cricket()).equals("Yes"));
        checkBox22.setChecked(nonEmptyOrBlank(facility.getSi_has_football()).equals("Yes"));
        checkBox24.setChecked(nonEmptyOrBlank(facility.getSi_has_hockey()).equals("Yes"));
        badmintonCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_badminton()).equals("Yes"));
        checkBox28.setChecked(nonEmptyOrBlank(facility.getSi_has_volleyball()).equals("Yes"));
        checkBox30.setChecked(nonEmptyOrBlank(facility.getSi_has_table_tennis()).equals("Yes"));
        checkBox32.setChecked(nonEmptyOrBlank(facility.getSi_has_throw_ball()).equals("Yes"));
        checkBox34.setChecked(nonEmptyOrBlank(facility.getSi_has_hand_ball()).equals("Yes"));
        checkBox36.setChecked(nonEmptyOrBlank(facility.getSi_has_net_ball()).equals("Yes"));
        basketBallCheck.setChecked(nonEmptyOrBlank(facility.getSi_has_basket_ball()).equals("Yes"));
        checkBox40.setChecked(nonEmptyOrBlank(facility.getSi_has_other()).equals("Yes"));

        // Each setChecked(true) on a box bound with onCheckChangeListener fires that listener.
        // Restoring values therefore runs the same side effects as a user tap.
        populateConstructionFields(facility);

        populateCanteenItems(facility);

        applyProcessorChecks(facility);
        applyEceRoomChecks(facility);

        setFoodCheckBoxes(facility);


        setGroupTwoCheckboxes(facility.getSi_ict_names());

        setGroupOneCheckboxes(facility.getSi_corporal_punishment_incident_reasons());

        restoreStatusSelection(facility.getSi_terrorist_attack_victim());

        restoreOptionSelection(facility.getSi_uncovered_area_constructions());

        restoreReasonSelection(facility.getSi_security_types());

        restoreSourceSelection(facility.getSi_internet_connection());
    }


    static RelativeLayout getFootballLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.footballLayout;
    }

    private void bindImageViews()
    {
        imageView1 = rootView.findViewById(R.id.image_view1);
        imageView2 = rootView.findViewById(R.id.image_view2);
        imageView3 = rootView.findViewById(R.id.image_view3);
        imageView4 = rootView.findViewById(R.id.image_view4);
        imageView5 = rootView.findViewById(R.id.image_view5);
        imageView6 = rootView.findViewById(R.id.image_view6);
        imageView7 = rootView.findViewById(R.id.image_view7);
        imageView8 = rootView.findViewById(R.id.image_view8);
    }

    static RelativeLayout getProcessorLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.processorLayout;
    }

    /**
     * Syncs the five processor checkboxes with the lab answer. With "yes" it restores them from
     * facility, where "1" means checked. With "no" it clears them.
     */
    private void applyProcessorChecks(Facility facility){
        // getCheckedRadioButtonId returns -1 when nothing is selected. In that case neither branch
        // matches and the checkboxes keep their current state.
        if (computerLabGroup.getCheckedRadioButtonId() == R.id.yesRadio1) {
            checkBox70.setChecked(nonEmptyOrBlank(facility.getSi_has_older_generations()).equals("1"));
            checkBox72.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i3()).equals("1"));
            checkBox74.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i5()).equals("1"));
            checkBox76.setChecked(nonEmptyOrBlank(facility.getSi_has_core_i7()).equals("1"));
            otherModelsCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_other_models()).equals("1"));
        } else {
            if (computerLabGroup.getCheckedRadioButtonId() == R.id.noRadio1) {

                // Clearing otherModelsCheckBox fires onCheckChangeListener if it was checked.
                checkBox70.setChecked(false);
                checkBox72.setChecked(false);
                checkBox74.setChecked(false);
                checkBox76.setChecked(false);
                otherModelsCheckBox.setChecked(false);
        }
    }
    }

    static RelativeLayout getHockeyLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.hockeyLayout;
    }

    /**
     * Unlike applyProcessorChecks, any answer other than eceRoomYesRadio counts as "no", including
     * no selection at all. In that case the room layout is hidden and every class box is cleared.
     */
    private void applyEceRoomChecks(Facility facility){
        if (eceRadioGroup.getCheckedRadioButtonId() == R.id.eceRoomYesRadio) {

            checkBox80.setChecked(nonEmptyOrBlank(facility.getSi_has_katchi_in_ece_room()).equals("1"));
            checkBox82.setChecked(nonEmptyOrBlank(facility.getSi_has_one_in_ece_room()).equals("1"));
            checkBox84.setChecked(nonEmptyOrBlank(facility.getSi_has_two_in_ece_room()).equals("1"));
            checkBox86.setChecked(nonEmptyOrBlank(facility.getSi_has_three_in_ece_room()).equals("1"));
            checkBox88.setChecked(nonEmptyOrBlank(facility.getSi_has_four_in_ece_room()).equals("1"));
            checkBox90.setChecked(nonEmptyOrBlank(facility.getSi_has_five_in_ece_room()).equals("1"));
            checkBox92.setChecked(nonEmptyOrBlank(facility.getSi_has_six_in_ece_room()).equals("1"));
            checkBox94.setChecked(nonEmptyOrBlank(facility.getSi_has_seven_in_ece_room()).equals("1"));
            // The class flags map onto non-sequential boxes. Katchi through seven go to checkBox80
            // to checkBox94 (even numbers only), and eight, nine and ten go to checkBox01,
            // checkBox03 and checkBox05.
            checkBox01.setChecked(nonEmptyOrBlank(facility.getSi_has_eight_in_ece_room()).equals("1"));
            checkBox03.setChecked(nonEmptyOrBlank(facility.getSi_has_nine_in_ece_room()).equals("1"));
            checkBox05.setChecked(nonEmptyOrBlank(facility.getSi_has_ten_in_ece_room()).equals("1"));

        } else{
            // Only this branch changes eceRoomLayout visibility. The yes branch does not make it
            // visible again.
            eceRoomLayout.setVisibility(View.GONE);
            checkBox80.setChecked(false);
            checkBox82.setChecked(false);
            checkBox84.setChecked(false);
            checkBox86.setChecked(false);
            checkBox88.setChecked(false);
            checkBox90.setChecked(false);
            checkBox92.setChecked(false);
            checkBox94.setChecked(false);
            checkBox01.setChecked(false);
            checkBox03.setChecked(false);
            checkBox05.setChecked(false);
        }
    }
    /**
     * Returns relativeLayout37, whatever that field currently holds.
     */
    static RelativeLayout getSecurityLayout(FacilityFormFragment facilityFormFragment) {
        return facilityFormFragment.relativeLayout37;
    }

    /**
     * Binds the text fields and attaches their listeners. facilityWatcher, countTextWatcher and
     * focusListener are read during this call, so they must be assigned before it. Calling this
     * twice on the same views would attach every watcher twice, and each change would then be
     * reported twice.
     */
    private void bindEditTexts()
    {
        {
            additionalConstructionYear = rootView.findViewById(R.id.et_additional_construction_year);
            editText13 = rootView.findViewById(R.id.edit_text_13);
            editText06 = rootView.findViewById(R.id.edit_text_06);
            editText08 = rootView.findViewById(R.id.edit_text_08);
            // As elsewhere in this method, the field name differs from the layout id
            // (edit_text_10). Look views up by id when matching the layout.
            constructedAreaSqftEdit = rootView.findViewById(R.id.edit_text_10);
            editText12 = rootView.findViewById(R.id.edit_text_12);
            editText14 = rootView.findViewById(R.id.edit_text_14);
            countField1 = rootView.findViewById(R.id.count_field_1);

            classCountEditText = rootView.findViewById(R.id.class_count_edit_text);

            countField3 = rootView.findViewById(R.id.count_field_3);
            // countField4 is bound to edit_text_15.
            countField4 = rootView.findViewById(R.id.edit_text_15);

            addressEditText = rootView.findViewById(R.id.edit_text_05);
            editText26 = rootView.findViewById(R.id.edit_text_26);
            completedCountField = rootView.findViewById(R.id.completed_count_field);
            editText27 = rootView.findViewById(R.id.edit_text_27);
            editText29 = rootView.findViewById(R.id.edit_text_29);
            chairsInput = rootView.findViewById(R.id.chairs_input);
            editText61 = rootView.findViewById(R.id.edit_text_61);
            editText60 = rootView.findViewById(R.id.edit_text_60);
            editText63 = rootView.findViewById(R.id.edit_text_63);
            editText62 = rootView.findViewById(R.id.edit_text_62);
            editText01 = rootView.findViewById(R.id.edit_text_01);
            editText02 = rootView.findViewById(R.id.edit_text_02);
            canteenOtherProductEdit = rootView.findViewById(R.id.other_product_input);

            eceRoomYearEdit = rootView.findViewById(R.id.edit_text_05_1);
            eceTrainingYear = rootView.findViewById(R.id.edit_text_7);
            editText33 = rootView.findViewById(R.id.edit_text_33);

            countField1.setOnFocusChangeListener(focusListener);

            classCountEditText.setOnFocusChangeListener(focusListener);

            countField3.setOnFocusChangeListener(focusListener);

            addressEditText.setOnFocusChangeListener(focusListener);

            countField4.setOnFocusChangeListener(focusListener);

            // Disabled so the user cannot type here. Only code sets this field's text.
            completedCountField.setEnabled(false);
            // getResources requires the fragment to be attached to a context, so this method can
            // run only while attached. The drawable replaces the disabled look.
            completedCountField.setBackgroundDrawable(getResources().getDrawable(R.drawable.enable_edittext_bg));

            editText30 = rootView.findViewById(R.id.edit_text_30);
            editText31 = rootView.findViewById(R.id.edit_text_31);
            staffCountField = rootView.findViewById(R.id.edit_text_32);
            editText34 = rootView.findViewById(R.id.edit_text_34);
            femaleToiletsEdit = rootView.findViewById(R.id.edit_text_35);
            addressField = rootView.findViewById(R.id.edit_text_36);
            countFieldC2 = rootView.findViewById(R.id.count_field_C2);
            countFieldD2 = rootView.findViewById(R.id.count_field_D2);
            countFieldG2 = rootView.findViewById(R.id.count_field_G2);
            countFieldF2 = rootView.findViewById(R.id.count_field_F2);
            artsBooksCount = rootView.findViewById(R.id.art_books);
            countFieldO2 = rootView.findViewById(R.id.count_field_O2);
            countFieldN2 = rootView.findViewById(R.id.count_field_N2);
            countFieldH2 = rootView.findViewById(R.id.count_field_H2);
            agricultureBooksCount = rootView.findViewById(R.id.agriculture_books);

            countFieldL2 = rootView.findViewById(R.id.count_field_L2);
            countFieldM2 = rootView.findViewById(R.id.count_field_M2);

            computerDetailEdit = rootView.findViewById(R.id.computer_detail_edit);
            atlasBooksCount = rootView.findViewById(R.id.atlas_books);
            // The Q2 and R2 fields are bound to the ids ending in Q1 and R1.
            countFieldQ2 = rootView.findViewById(R.id.count_field_Q1);
            countFieldR2 = rootView.findViewById(R.id.count_field_R1);

            // contactField is bound to the view with id dueDate.
            contactField = rootView.findViewById(R.id.dueDate);

            functionalComputersEdit = rootView.findViewById(R.id.functional_computer_edit);
            editText57 = rootView.findViewById(R.id.edit_text_57);
            editText59 = rootView.findViewById(R.id.edit_text_59);
            totalComputersEdit = rootView.findViewById(R.id.total_computers_edit);
            computerTrainingStudentsEdit = rootView.findViewById(R.id.computer_trained_students_edit);


            editText58 = rootView.findViewById(R.id.count_field_9);

            editText09 = rootView.findViewById(R.id.edit_text_09);

            editText11 = rootView.findViewById(R.id.edit_text_11);

            // One facilityWatcher instance serves both fields. It receives the same callbacks no
            // matter which of the two changed.
            editText31.addTextChangedListener(facilityWatcher);
            staffCountField.addTextChangedListener(facilityWatcher);

            // The single countTextWatcher instance is shared by all sixteen count fields below. A
            // field left out of this list does not reach it.
            countFieldC2.addTextChangedListener(countTextWatcher);
            countFieldD2.addTextChangedListener(countTextWatcher);
            countFieldG2.addTextChangedListener(countTextWatcher);
            countFieldR2.addTextChangedListener(countTextWatcher);
            countFieldQ2.addTextChangedListener(countTextWatcher);
            addressField.addTextChangedListener(countTextWatcher);
            artsBooksCount.addTextChangedListener(countTextWatcher);
            atlasBooksCount.addTextChangedListener(countTextWatcher);
            computerDetailEdit.addTextChangedListener(countTextWatcher);
            countFieldN2.addTextChangedListener(countTextWatcher);
            countFieldO2.addTextChangedListener(countTextWatcher);
            agricultureBooksCount.addTextChangedListener(countTextWatcher);

            countFieldM2.addTextChangedListener(countTextWatcher);
            countFieldL2.addTextChangedListener(countTextWatcher);
            countFieldF2.addTextChangedListener(countTextWatcher);
            countFieldH2.addTextChangedListener(countTextWatcher);

            editText17 = rootView.findViewById(R.id.edit_text_17);
            constructionCountEdit = rootView.findViewById(R.id.edit_text_20);
            corporalPunishmentCountEdit = rootView.findViewById(R.id.edit_text_22);
            classTypeEntryEdit = rootView.findViewById(R.id.edit_text_18);
            classroomsNoElectricityWiringInput = rootView.findViewById(R.id.edit_text_19);
            editText25 = rootView.findViewById(R.id.edit_text_21);

            // Every edit passes the typed number on to onStudentCountChanged
            corporalPunishmentCountEdit.addTextChangedListener(new TextWatcher()
            {

                public void afterTextChanged(Editable s)
                {

                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                // This also runs on programmatic setText. Restoring a saved value therefore calls
                // onStudentCountChanged just as typing does, once per change.
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count)
                {
                    // s already holds the full new text at this point, so the whole field is
                    // parsed on each change, not just the typed characters.
                    String value = s.toString();
                    int value_1 = AppUtil.getIntValue(value);
                    onStudentCountChanged(value_1);
                }
            });
        }

    }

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
        // Other parts of this form reach these views under these names.
        basicSectionContainer = rootView.findViewById(R.id.areaContainer);
        buildingSectionContainer = rootView.findViewById(R.id.buildingContainer);
        linearLayout3 = rootView.findViewById(R.id.toiletsContainer);
        linearLayout4 = rootView.findViewById(R.id.waterContainer);
        electricitySectionContainer = rootView.findViewById(R.id.electricityContainer);
        boundarySectionContainer = rootView.findViewById(R.id.furnitureContainer);
        eceSectionContainer = rootView.findViewById(R.id.computerContainer);
        basicSectionLayout = rootView.findViewById(R.id.areaSectionLayout);
        buildingSectionLayout = rootView.findViewById(R.id.classroomsSectionLayout);
        relativeLayout08 = rootView.findViewById(R.id.toiletsSectionLayout);
        relativeLayout09 = rootView.findViewById(R.id.waterSectionLayout);
        relativeLayout11 = rootView.findViewById(R.id.furnitureSectionLayout);
        libraryLayout = rootView.findViewById(R.id.librarySectionLayout);
        eceSectionLayout = rootView.findViewById(R.id.computerSectionLayout);
        eceLayout = rootView.findViewById(R.id.buildingDetailsLayout);
        furnitureLayout = rootView.findViewById(R.id.constructionDetailsLayout);
        libraryPanel = rootView.findViewById(R.id.constructionYearLayout);
        hostelLayout = rootView.findViewById(R.id.safetyAuditLayout);
        cafeteriaPanel = rootView.findViewById(R.id.vulnerabilityLayout);
        detailsPanel = rootView.findViewById(R.id.waqfRelativeLayout);
        eceRoomLayout = rootView.findViewById(R.id.computerModelsLayout);
        processorLayout = rootView.findViewById(R.id.boundaryWallLayout);
        femaleToiletContainer = rootView.findViewById(R.id.washroomWaterLayout);
        cricketLayout = rootView.findViewById(R.id.drinkingWaterLayout);
        footballLayout = rootView.findViewById(R.id.eceTeachersLayout);
        ece_layout = rootView.findViewById(R.id.otherProductsLayout);
        hockeyLayout = rootView.findViewById(R.id.treesLayout);
        relativeLayout37 = rootView.findViewById(R.id.playGroundLayout);
        optionalLayout1 = rootView.findViewById(R.id.firstAidLayout);
        optionalLayout2 = rootView.findViewById(R.id.fireExtinguisherLayout);
        optionalLayout3 = rootView.findViewById(R.id.fireExitLayout);
        optionalLayout4 = rootView.findViewById(R.id.drainageLayout);
        optionalLayout5 = rootView.findViewById(R.id.solidWasteLayout);
        optionalLayout6 = rootView.findViewById(R.id.corporalPunishmentLayout);
        optionalLayout7 = rootView.findViewById(R.id.terroristAttackLayout);
        sectionRadioGroup = sourceTypeGroup = rootView.findViewById(R.id.corporalPunishmentIncidentReported);
        accessGroup = cabinetGroup = rootView.findViewById(R.id.ictGroup);
        additionalConstructionRadioGroup = rootView.findViewById(R.id.recentConstructionGroup);
        biologyGroup = rootView.findViewById(R.id.biologyLabGroup);
        boundaryWallGroup = rootView.findViewById(R.id.htEceTrainingGroup);
        building = rootView.findViewById(R.id.buildingGroup);
        buildingSafetyGroup = rootView.findViewById(R.id.rampGroup);
        cctvGroup = physicsGroup = rootView.findViewById(R.id.physicsLabGroup);
        chemistryGroup = rootView.findViewById(R.id.chemistryLabGroup);
        choiceGroup1 = rootView.findViewById(R.id.netballEquipmentGroup);
        choiceGroup9 = rootView.findViewById(R.id.cricketEquipmentGroup);
        choiceGroup10 = rootView.findViewById(R.id.hockeyEquipmentGroup);
        choiceGroup12 = rootView.findViewById(R.id.volleyballEquipmentGroup);
        choiceGroup13 = rootView.findViewById(R.id.tennisEquipmentGroup);
        choiceGroup5 = rootView.findViewById(R.id.mobileCoverageAreaGroup);
        floorGroup = rootView.findViewById(R.id.mobileCoverageProviderGroup);
        computerUsageGroup = rootView.findViewById(R.id.mobileCoverageTypeGroup);
        choiceGroup8 = rootView.findViewById(R.id.eceKitGroup);
        computerLabFunctioningGroup = rootView.findViewById(R.id.curriculumGuideGroup);
        computerLabRadioGroup = rootView.findViewById(R.id.computerLabGroup);
        doorGroup = scienceLabStatusGroup = rootView.findViewById(R.id.scienceLabFunctioningGroup);
        drinkingWaterGroup2 = rootView.findViewById(R.id.eceKitReplacementGroup);
        ecdRadioGroup = rootView.findViewById(R.id.internetGroup);
        eceNominatedTeacherGroup = rootView.findViewById(R.id.eceTrainedTeachersGroup);
        ecePortfolioGroup = facilityStatusGroup = rootView.findViewById(R.id.eceTeacherPortfolioGroup);
        eceRadioGroup = eceRoomRadioGroup = rootView.findViewById(R.id.eceRoomGroup);
        eceRoomSittingGroup = rootView.findViewById(R.id.eceStudentsOnlyGroup);
        eceTrainingGroup = eceTrainingRadioGroup = rootView.findViewById(R.id.trainedEceTeacherGroup);
        electricityGroup2 = rootView.findViewById(R.id.electricityGroup);
        examRadio = rootView.findViewById(R.id.meterInstalledGroup);
        extraLandGroup = rootView.findViewById(R.id.adoptedOrganizationGroup);
        gateGroup = rootView.findViewById(R.id.printerGroup);
        handwashGroup = rootView.findViewById(R.id.smartBoardGroup);
        homeEconomicsGroup = rootView.findViewById(R.id.homeEconomicLabGroup);
        hostelRadio = rootView.findViewById(R.id.internetBandwidthGroup);
        itTeachingGroup = rootView.findViewById(R.id.digitalResourceGroup);
        libraryAvailabilityGroup = libraryQuestionGroup = rootView.findViewById(R.id.readingHourGroup);
        playgroundGroup = rootView.findViewById(R.id.dayCareGroup);
        radioGroup07 = rootView.findViewById(R.id.samePlaceGroup);
        radioGroup09 = rootView.findViewById(R.id.samePlaceUpgradationGroup);
        scienceLabDetailGroup = technicalLabRadioGroup = rootView.findViewById(R.id.technicalLabGroup);
        sourceGroup = rootView.findViewById(R.id.anyCorporalPunishmentIncident);
        utilityGroup = rootView.findViewById(R.id.anyTerroristAttack);
        utilityStatusGroup = rootView.findViewById(R.id.terroristAttackReportedGroup);
        districtSpinner = physicsApparatusSpinner = rootView.findViewById(R.id.physicalApparatusSpinner);
        sectionTypeSpinner = rootView.findViewById(R.id.buildingOwnerSpinner);
        datesCheck = datesCheckBox = localFoodCheck1 = rootView.findViewById(R.id.checkBox07);
        maizeCheck = maizeCheckBox = localFoodCheck2 = rootView.findViewById(R.id.checkBox11);
        milkCheck = milkCheckBox = localFoodCheck3 = rootView.findViewById(R.id.checkBox09);
        eggsCheck = eggsCheckBox = localFoodCheck4 = rootView.findViewById(R.id.checkBox12);
        chickpeaCheck = chickpeaCheckBox = localFoodCheck5 = rootView.findViewById(R.id.checkBox13);
        chickenCheck = chickenCheckBox = localFoodCheck6 = rootView.findViewById(R.id.checkBox14);
        wheatCheck = wheatCheckBox = localFoodCheck7 = rootView.findViewById(R.id.checkBox15);
        fruitCheck = fruitCheckBox = localFoodCheck8 = rootView.findViewById(R.id.checkBox16);
        riceCheck = riceCheckBox = localFoodCheck9 = rootView.findViewById(R.id.checkBox17);
        otherFoodCheck = otherFoodCheckBox = localFoodCheck10 = rootView.findViewById(R.id.checkBox18);
        katchiInEceRoomCheck = rootView.findViewById(R.id.checkBox80);
        classOneInEceRoomCheck = rootView.findViewById(R.id.checkBox82);
        classTwoInEceRoomCheck = rootView.findViewById(R.id.checkBox84);
        classThreeInEceRoomCheck = rootView.findViewById(R.id.checkBox86);
        classFourInEceRoomCheck = rootView.findViewById(R.id.checkBox88);
        classFiveInEceRoomCheck = rootView.findViewById(R.id.checkBox90);
        classSixInEceRoomCheck = rootView.findViewById(R.id.checkBox92);
        classSevenInEceRoomCheck = rootView.findViewById(R.id.checkBox94);
        classEightInEceRoomCheck = rootView.findViewById(R.id.checkBox_01);
        classNineInEceRoomCheck = rootView.findViewById(R.id.checkBox03);
        classTenInEceRoomCheck = rootView.findViewById(R.id.checkBox05);
        classroomRecentlyConstructed = classroomRecentlyConstructedCheck = firstConstructionTypeCheck = rootView.findViewById(R.id.checkBox42);
        toiletsRecentlyConstructed = toiletsRecentlyConstructedCheck = secondConstructionTypeCheck = rootView.findViewById(R.id.checkBox44);
        labsRecentlyConstructed = labsRecentlyConstructedCheck = fourthConstructionTypeCheck = rootView.findViewById(R.id.checkBox48);
        libraryRecentlyConstructed = libraryRecentlyConstructedCheck = fifthConstructionTypeCheck = rootView.findViewById(R.id.checkBox50);
        examHallRecentlyConstructed = examHallRecentlyConstructedCheck = sixthConstructionTypeCheck = rootView.findViewById(R.id.checkBox52);
        thirdConstructionTypeCheck = rootView.findViewById(R.id.boundaryWallsRecentlyConstructed);
        olderGenerationsCheck = rootView.findViewById(R.id.checkBox70);
        coreI3Check = rootView.findViewById(R.id.checkBox72);
        coreI5Check = rootView.findViewById(R.id.checkBox74);
        coreI7Check = rootView.findViewById(R.id.checkBox76);
        cricketCheck = rootView.findViewById(R.id.checkBox20);
        footballCheck = rootView.findViewById(R.id.checkBox22);
        hockeyCheck = rootView.findViewById(R.id.checkBox24);
        volleyballCheck = rootView.findViewById(R.id.checkBox28);
        tableTennisCheck = rootView.findViewById(R.id.checkBox30);
        throwBallCheck = rootView.findViewById(R.id.checkBox32);
        handBallCheck = rootView.findViewById(R.id.checkBox34);
        netBallCheck = rootView.findViewById(R.id.checkBox36);
        otherSportsCheck = rootView.findViewById(R.id.checkBox40);
        furnitureOption1 = rootView.findViewById(R.id.checkBox02);
        furnitureOption2 = rootView.findViewById(R.id.checkBox04);
        furnitureOption3 = rootView.findViewById(R.id.checkBox91);
        furnitureOption4 = rootView.findViewById(R.id.checkBox93);
        furnitureOption5 = rootView.findViewById(R.id.checkBox95);
        furnitureOption6 = rootView.findViewById(R.id.checkBox77);
        furnitureOption7 = rootView.findViewById(R.id.checkBox79);
        sourceOption1 = rootView.findViewById(R.id.checkBox61);
        sourceOption2 = rootView.findViewById(R.id.checkBox63);
        sourceOption3 = rootView.findViewById(R.id.checkBox65);
        sourceOption4 = rootView.findViewById(R.id.checkBox67);
        sourceOption5 = rootView.findViewById(R.id.chartsCheck);
        sourceOption6 = rootView.findViewById(R.id.checkBox71);
        sourceOption7 = rootView.findViewById(R.id.checkBox73);
        additionalConstructionYearEdit = rootView.findViewById(R.id.et_additional_construction_year);
        constructedAreaEdit = rootView.findViewById(R.id.edit_text_10);
        totalAreaKanalEdit = rootView.findViewById(R.id.edit_text_06);
        totalAreaMarlaEdit = rootView.findViewById(R.id.edit_text_08);
        uncoveredAreaKanalEdit = rootView.findViewById(R.id.edit_text_12);
        uncoveredAreaMarlaEdit = rootView.findViewById(R.id.edit_text_14);
        uncoveredAreaSqftEdit = rootView.findViewById(R.id.edit_text_20);
        waterSourceOtherEdit = otherWaterSourceEdit = rootView.findViewById(R.id.edit_text_13);
        functionalClassroomsEdit = rootView.findViewById(R.id.count_field_1);
        dangerousClassroomsEdit = countField2 = rootView.findViewById(R.id.class_count_edit_text);
        underConstructionClassroomsEdit = rootView.findViewById(R.id.count_field_3);
        totalNonClassroomsEdit = rootView.findViewById(R.id.edit_text_15);
        dangerousNonClassroomsEdit = countField5 = rootView.findViewById(R.id.edit_text_05);
        openClassSectionEdit = openClassSectionsEdit = rootView.findViewById(R.id.edit_text_26);
        totalClassSectionsEdit = rootView.findViewById(R.id.completed_count_field);
        chairsEdit = rootView.findViewById(R.id.chairs_input);
        personalCabinetsEdit = rootView.findViewById(R.id.edit_text_61);
        tablesEdit = rootView.findViewById(R.id.edit_text_60);
        studentChairsEdit = rootView.findViewById(R.id.edit_text_63);
        threeSeatersEdit = rootView.findViewById(R.id.edit_text_62);
        twoSeatersEdit = rootView.findViewById(R.id.edit_text_01);
        fourSeatersEdit = rootView.findViewById(R.id.edit_text_02);
        dangerousClassroomsByDepartmentEdit = rootView.findViewById(R.id.edit_text_18);
        classroomsWithoutWiringEdit = rootView.findViewById(R.id.edit_text_19);
        technicalLabNameEdit = scienceLabDetailEdit = rootView.findViewById(R.id.edit_text_17);
        terroristAttackCountEdit = terroristAttacksEdit = utilityDetailEdit = rootView.findViewById(R.id.edit_text_21);
        corporalPunishmentIncidentsEdit = sourceDetailEdit = rootView.findViewById(R.id.edit_text_22);
        treesEdit = treesOnGroundEdit = rootView.findViewById(R.id.edit_text_09);
        treesThisYearEdit = treesPlantedEdit = rootView.findViewById(R.id.edit_text_11);
        combinedCountField = totalToiletsEdit = rootView.findViewById(R.id.edit_text_30);
        primaryCountField = usableToiletsEdit = functionalEdit = rootView.findViewById(R.id.edit_text_31);
        repairToiletsEdit = needRepairingToiletsEdit = nonFunctionalEdit = rootView.findViewById(R.id.edit_text_32);
        playGroundAreaEdit = rootView.findViewById(R.id.edit_text_33);
        teachersToiletsEdit = teacherToiletsEdit = rootView.findViewById(R.id.edit_text_34);
        eceTrainingYearEdit = rootView.findViewById(R.id.edit_text_7);
        functionalTabletsEdit = rootView.findViewById(R.id.edit_text_57);
        otherModelsEdit = rootView.findViewById(R.id.count_field_9);
        otherProductsNameEdit = rootView.findViewById(R.id.other_product_input);
        countFieldB2 = religiousBooksEdit = religiousBooksCount = rootView.findViewById(R.id.edit_text_36);
        environmentBooksEdit = environmentBooksCount = rootView.findViewById(R.id.computer_detail_edit);
        atlasBooksEdit = rootView.findViewById(R.id.atlas_books);
        artsBooksEdit = rootView.findViewById(R.id.art_books);
        agricultureBooksEdit = rootView.findViewById(R.id.agriculture_books);
        totalBooksEdit = rootView.findViewById(R.id.dueDate);
        urduBooksEdit = urduBooksCount = rootView.findViewById(R.id.count_field_C2);
        englishBooksEdit = englishBooksCount = rootView.findViewById(R.id.count_field_D2);
        scienceBooksEdit = scienceBooksCount = rootView.findViewById(R.id.count_field_G2);
        technologyBooksEdit = technologyBooksCount = rootView.findViewById(R.id.count_field_F2);
        historyBooksEdit = historyBooksCount = rootView.findViewById(R.id.count_field_O2);
        urduDictionaryBooksEdit = urduDictionariesCount = rootView.findViewById(R.id.count_field_N2);
        englishDictionaryBooksEdit = englishDictionariesCount = rootView.findViewById(R.id.count_field_H2);
        philosophyBooksEdit = philosophyBooksCount = rootView.findViewById(R.id.count_field_L2);
        psychologyBooksEdit = psychologyBooksCount = rootView.findViewById(R.id.count_field_M2);
        mathematicsBooksEdit = mathematicsBooksCount = rootView.findViewById(R.id.count_field_Q1);
        otherBooksEdit = otherBooksCount = rootView.findViewById(R.id.count_field_R1);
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
     * Reads the facility passed in, not the field of the same name. Only the exact string "1"
     * checks a box; "true", " 1" or "01" all leave it unchecked.
     */
    private void setFoodCheckBoxes(Facility facility) {
        datesCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_dates()).equals("1"));
        maizeCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_maize()).equals("1"));
        milkCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_milk()).equals("1"));
        eggsCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_eggs()).equals("1"));
        chickpeaCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_chickpea()).equals("1"));
        chickenCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_chicken()).equals("1"));
        wheatCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_wheat()).equals("1"));
        fruitCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_fruit()).equals("1"));
        riceCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_rice()).equals("1"));
        otherFoodCheckBox.setChecked(nonEmptyOrBlank(facility.getSi_has_other_food()).equals("1"));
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
            classroomRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_classroom_recently_constructed()).equals("1"));
            // A box is checked only when its value is exactly "1". Any other value leaves it
            // unchecked: "1" checks the box, while "0", "01", " 1", "true" and an empty string do
            // not.
            toiletsRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_toilets_recently_constructed()).equals("1"));
            boundaryWallsRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_boundarywalls_recently_constructed()).equals("1"));
            labsRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_labs_recently_constructed()).equals("1"));
            libraryRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_library_recently_constructed()).equals("1"));
            examHallRecentlyConstructed.setChecked(nonEmptyOrBlank(facility.getIs_examhall_recently_constructed()).equals("1"));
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

        // When the room is not marked as present, the room-source spinner keeps its current
        // selection.
        if (nonEmptyOrBlank(facility.getSi_has_ece_room()).equals("1") || nonEmptyOrBlank(facility.getSi_has_ece_room()).equals("Yes")) {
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

        if (!validateFacilityDetails()) {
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

        if (!validateScienceLabSection()) {
            if (!electricitySectionContainer.isShown()) {
                toggleSection(electricitySectionLayout);
            }
            return false;
        }

        if (!validateActivitiesSection()) {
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
        checkBox06.setChecked(false);
        checkBox08.setChecked(false);
        checkBox10.setChecked(false);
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
        checkBox85.setChecked(false);
        checkBox87.setChecked(false);
        checkBox89.setChecked(false);
    }

    void clearSafetyChecks() {
        checkBox81.setChecked(false);
        checkBox83.setChecked(false);
        checkBox75.setChecked(false);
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
        return checkBox06.isChecked() || checkBox08.isChecked() || checkBox10.isChecked();
    }

    boolean hasFurnitureChecked() {
        return furnitureOption1.isChecked() || furnitureOption2.isChecked() || furnitureOption3.isChecked()
                || furnitureOption4.isChecked() || furnitureOption5.isChecked() || furnitureOption6.isChecked()
                || furnitureOption7.isChecked();
    }

    boolean hasUtilityChecked() {
        return checkBox85.isChecked() || checkBox87.isChecked() || checkBox89.isChecked();
    }

    boolean hasSafetyChecked() {
        return checkBox81.isChecked() || checkBox83.isChecked() || checkBox75.isChecked();
    }

    /**
     * A positive count enables the safety options. Zero or a negative count clears them first and
     * then disables them, so disabled options are never left ticked.
     */
    void onStudentCountChanged(int count) {
        if (count > 0) {
            setMediaChecksEnabled(true);
        } else {
            clearSafetyChecks();
            setMediaChecksEnabled(false);
        }
    }

    @Override
    public void showAlertDialog(String title, String body) {

        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.showCancelButton(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(body);
        progressDialog.setCancelable(false);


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
                populateFacilityFields();
                populateSportsFields();
                populateFields();
                // Spinners are restored after the text fields. Their listeners can then read
                // facility, for example to refill the "other" water source text.
                populateSpinners();
            }
        }
    }

    /**
     * Disabling also clears the count text and the source checks, so stale answers are not sent
     * with a disabled section.
     */
    void setSectionEnabled(boolean enabled)
    {
        setRadioGroupEnabled(sectionRadioGroup,enabled);
        corporalPunishmentCountEdit.setEnabled(enabled);
        setServiceChecksEnabled(enabled);
        if (!enabled){
            corporalPunishmentCountEdit.setText("");
            clearSourceChecks();
        }
    }

    void setServiceChecksEnabled(boolean enabled){
        checkBox61.setEnabled(enabled);
        checkBox63.setEnabled(enabled);
        checkBox65.setEnabled(enabled);
        checkBox67.setEnabled(enabled);
        chartsCheck.setEnabled(enabled);
        checkBox71.setEnabled(enabled);
        checkBox73.setEnabled(enabled);
    }

    /**
     * Enabling replaces any earlier listener on checkBox08, so repeated calls do not stack
     * listeners. The internet-type group only follows checkBox08 once that box next changes state;
     * enabling does not set the group itself.
     */
    void setSubOptionsEnabled(boolean enabled){
        checkBox06.setEnabled(enabled);
        checkBox08.setEnabled(enabled);
        checkBox10.setEnabled(enabled);
        if (!enabled){
            setRadioGroupEnabled(hostelRadio, false);

        }else {
            checkBox08.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setRadioGroupEnabled(getInternetTypeGroup(FacilityFormFragment.this),b);
                }
            });
        }
    }

    /**
     * The listener only acts when the dialog's confirm button is clicked. An auth failure logs out
     * and opens the login screen. A missing connection or unknown host queues the request offline
     * with id 0, and any other error just closes the dialog.
     */
    protected void showErrorDialog(final String requestName, final HashMap data, final VolleyError error, boolean silentDefault) {
        SweetAlertDialog.OnSweetClickListener listener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                if (error instanceof AuthFailureError) {
                    AppUtil.logout(getActivity());
                    AppUtil.showLoginScreen(getActivity());
                } else if (error != null && (error instanceof NoConnectionError ||
                        (error.getCause() != null && error.getCause() instanceof UnknownHostException))) {
                    AppUtil.saveToOffline(
                            getActivity(),
                            requestName,
                            data,
                            getString(2131953436),
                            getString(2131953665),
                            0,false);
                }
            }
        };

        AppUtil.processErrorResponse(error, getActivity(), progressDialog, listener,silentDefault);
    }

    void setCompletedOptionsEnabled(boolean enabled){
        checkBox02.setEnabled(enabled);
        checkBox04.setEnabled(enabled);
        checkBox91.setEnabled(enabled);
        checkBox93.setEnabled(enabled);
        checkBox95.setEnabled(enabled);
        checkBox77.setEnabled(enabled);
        checkBox79.setEnabled(enabled);
    }

    void setLanguageChecksEnabled(boolean enabled){
        checkBox85.setEnabled(enabled);
        checkBox87.setEnabled(enabled);
        checkBox89.setEnabled(enabled);
    }

    /**
     * Nothing happens if either the animation or the view is null. Clearing first replaces an
     * animation that is still running from a previous toggle.
     */
    public void animateView(View viewToAnimate, int anim) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), anim);

        if (animation != null) {
            animation.reset();

            if (viewToAnimate != null) {
                viewToAnimate.clearAnimation();
                viewToAnimate.startAnimation(animation);
            }
        }
    }

    void setMediaChecksEnabled(boolean enabled){

        checkBox81.setEnabled(enabled);
        checkBox83.setEnabled(enabled);
        checkBox75.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so a later call returns the same view without reading the
        // database again. Fields keep the values from the first load until the fragment is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(2131558589, null);

            new ScalingUtil(this).scaleRootView(rootView);
            // Status is matched by enum ordinal, so reordering Constants.StatusType changes which
            // stored rows this counts. The count covers rows that are PENDING or COMPLETED.
            pendingCount = DbHelper.getInstance().loadGradeRowsByCode("status = "+ Constants.StatusType.PENDING.ordinal()+" OR status = "+Constants.StatusType.COMPLETED.ordinal()).size();

            // With no stored "schools" preference, this looks up school id 0.
            String id = "school_idFk = " + AppPreferences.getInt("schools", 0);
            facility = DbHelper.getInstance().getFacility(id);
            schoolInfo = DbHelper.getInstance().loadSchoolInfo(id);
            eceTeachers = DbHelper.getInstance().loadBatchRows();
            facilityWatcher = new FacilityWatcher();
            countTextWatcher = new DetailTextWatcher();

            bindViews2();
            bindSportsViews();
            bindSpinners();
            bindEditTexts();
            bindViews();

            // This must run after the views are bound and before the saved values are applied.
            // Disabling clears the count field and the source checks, so running it after
            // population would wipe loaded data.
            setSectionEnabled(false);

            // A null facility means there is no saved record, and the fields keep their layout
            // defaults.
            if (facility != null) {
                populateFacilityFields();
                populateSportsFields();
                populateFields();
                populateSpinners();

            }

            bindImageViews();
            int count = DbHelper.getInstance().countIncompleteClasses();
            // The int is turned into text first, because setText(int) would treat the number as a
            // string resource id.
            completedCountField.setText(""+count);
            int enrollmentCount = DbHelper.getInstance().countEnrolledClasses();
            editText29.setText(""+enrollmentCount);
            submitButton = (HelveticaButton) rootView.findViewById(2131362132);
            submitButton.setOnClickListener(this);
        }

        return rootView;
    }

    /**
     * Each header id maps to one container and its arrow image. The collapsed and expanded arrows
     * use different drawables.
     */
    public void toggleSection(View v) {
        View container = null;
        ImageView targetImageView = null;

        if (v.getId() == 2131364436) {
            container = basicSectionContainer;
            targetImageView = imageView1;
        } else if (v.getId() == 2131364442) {
            container = buildingSectionContainer;
            targetImageView = imageView2;
        } else if (v.getId() == 2131364433) {
            targetImageView = imageView3;
            container = linearLayout3;
        } else if (v.getId() == 2131364504) {
            container = linearLayout4;
            targetImageView = imageView4;
        } else if (v.getId() == 2131364522) {
            container = electricitySectionContainer;
            targetImageView = imageView5;
        } else if (v.getId() == 2131364444) {
            container = boundarySectionContainer;
            targetImageView = imageView6;
        } else if (v.getId() == 2131364456) {
            container = libraryContainer;
            targetImageView = imageView7;
        } else if (v.getId() == 2131364485) {
            container = eceSectionContainer;
            targetImageView = imageView8;
        }

        // isShown() is also false when an ancestor is hidden, so in that case the click expands
        // the container.
        if (container.isShown()) {
            container.setVisibility(View.GONE);
            targetImageView.setImageResource(2131231282);
            animateView(container, R.anim.slide_out_top);
        } else {
            container.setVisibility(View.VISIBLE);
            targetImageView.setImageResource(2131231220);
            animateView(container, R.anim.slide_in_top);
        }
    }

    // Each selection getter joins the labels of the checked options with commas.
    String getTypeSelection(){

        List type = new ArrayList();
        if (checkBox19.isChecked())
        {
            type.add(getString(2131951683));
        }
        if (checkBox21.isChecked())
        {
            type.add(getString(2131951766));
        }
        if (checkBox23.isChecked())
        {
            type.add(getString(2131951732));
        }
        if (checkBox25.isChecked())
        {
            type.add(getString(2131951783));
        }
        if (checkBox27.isChecked())
        {
            type.add(getString(2131951625));
        }
        if (checkBox29.isChecked())
        {
            type.add(getString(2131951801));
        }
        if (checkBox31.isChecked())
        {
            type.add(getString(2131951637));
        }
        if (checkBox33.isChecked())
        {
            type.add(getString(2131951628));
        }
        if (checkBox35.isChecked())
        {
            type.add(getString(2131951920));
        }
        if (checkBox37.isChecked())
        {
            type.add(getString(2131951919));
        }

        // With nothing checked this returns an empty string. Labels follow the fixed order of the
        // checks above, not the order in which they were tapped. A label that contains a comma
        // would look like two labels when the string is split.
        return TextUtils.join(",", type);

    }

    String getServiceSelection(){

        List service = new ArrayList();
        if (checkBox61.isChecked())
        {
            service.add(getString(2131951767));
        }
        if (checkBox63.isChecked())
        {
            service.add(getString(2131951644));
        }
        if (checkBox65.isChecked())
        {
            service.add(getString(2131951738));
        }
        if (checkBox67.isChecked())
        {
            service.add(getString(2131951781));
        }
        if (chartsCheck.isChecked())
        {
            service.add(getString(2131951737));
        }
        if (checkBox71.isChecked())
        {
            service.add(getString(2131951780));
        }
        if (checkBox73.isChecked())
        {
            service.add(getString(2131952139));
        }

        // With nothing checked this returns an empty string. Labels follow the fixed order of the
        // checks above.
        return TextUtils.join(",", service);

    }
    String getAccessSelection(){

        List access = new ArrayList();
        if (accessOption1.isChecked())
        {
            access.add(getString(2131951695));
        }
        if (accessOption2.isChecked())
        {
            access.add(getString(2131951744));
        }
        if (accessOption3.isChecked())
        {
            access.add(getString(2131951763));
        }
        if (accessOption4.isChecked())
        {
            access.add(getString(2131951640));
        }
        if (accessOption5.isChecked())
        {
            access.add(getString(2131951697));
        }
        if (accessOption6.isChecked())
        {
            access.add(getString(2131951740));
        }
        if (accessOption7.isChecked())
        {
            access.add(getString(2131951757));
        }
        if (accessOption8.isChecked())
        {
            access.add(getString(2131951639));
        }
        if (accessOption9.isChecked())
        {
            access.add(getString(2131951716));
        }
        if (accessOption10.isChecked())
        {
            access.add(getString(2131951684));
        }
        if (accessOption11.isChecked())
        {
            access.add(getString(2131952665));
        }

        // With nothing checked this returns an empty string, and the order is fixed by the code
        // above.
        return TextUtils.join(",", access);

    }

    String getSubSelection(){

        List access = new ArrayList();
        if (checkBox06.isChecked())
        {
            access.add(getString(2131951645));
        }
        if (checkBox08.isChecked())
        {
            access.add(getString(2131951677));
        }
        if (checkBox10.isChecked())
        {
            access.add(getString(2131951712));
        }

        // This reads only the three sub-option boxes that setSubOptionsEnabled toggles.
        return TextUtils.join(",", access);

    }

    String getSportsSelection(){

        List access = new ArrayList();
        if (checkBox02.isChecked())
        {   access.add(getString(2131951759));
        }
        if (checkBox04.isChecked())
        {   access.add(getString(2131951624));
        }
        if (checkBox91.isChecked())
        {   access.add(getString(2131951626));
        }
        if (checkBox93.isChecked())
        {
            access.add(getString(2131952551));
        }

        if (checkBox95.isChecked())
        {
            access.add(getString(2131952409));
        }
        if (checkBox77.isChecked())
        {
            access.add(getString(2131951985));
        }
        if (checkBox79.isChecked())
        {
            access.add(getString(2131951791));
        }

        // This reads the same seven boxes that setCompletedOptionsEnabled toggles.
        return TextUtils.join(",", access);

    }

    String getLanguageSelection(){

        List access = new ArrayList();
        if (checkBox85.isChecked())
        {   access.add(getString(2131953819));
        }
        if (checkBox87.isChecked())
        {   access.add(getString(2131953818));
        }
        if (checkBox89.isChecked())
        {   access.add(getString(2131953820));
        }

        // This reads the same three boxes that setLanguageChecksEnabled toggles.
        return TextUtils.join(",", access);

    }

    String getMediaSelection(){

        List media = new ArrayList();
        if (checkBox81.isChecked())
        {
            media.add(getString(2131952131));
        }
        if (checkBox83.isChecked())
        {
            media.add(getString(2131952129));
        }
        if (checkBox75.isChecked())
        {
            media.add(getString(2131952130));
        }

        // This reads the same three boxes that setMediaChecksEnabled toggles.
        return TextUtils.join(",", media);

    }
    @Override
    public void onClick(View v) {

        // Data is posted only when validateForm() passes. Every other clicked view is treated as a
        // section header.
        if (v.getId() == 2131362132) {

            if (validateForm()){
                postData();
            }
        }else {
            toggleSection(v);
        }

    }

    /**
     * params go to both the live request and the offline queue unchanged, so a queued retry sends
     * the same values.
     */
    protected void sendSchoolRequest(String endpoint, final HashMap params){
        IResponseListener listener = new IResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // The update endpoint is used only when the facility already has a non-empty si_id
                // from an earlier successful save. Otherwise the save endpoint is used.
                String tag = Constants.URL_SAVE_FACILITY;
                if (getFacility(FacilityFormFragment.this).getSi_id() != null && getFacility(FacilityFormFragment.this).getSi_id().length() > 0)
                    tag = Constants.URL_UPDATE_FACILITY;
                // error due to network issue
                if ((error instanceof NoConnectionError) ||
                        (error != null && error.getCause() != null &&
                                error.getCause() instanceof UnknownHostException)
                        || (error instanceof TimeoutError)) {

                    // dismiss progress dialog
                    if (getDialog(FacilityFormFragment.this) != null) getDialog(FacilityFormFragment.this).dismiss();

                    // The facility is written locally before the request is queued, and its pk_id
                    // is passed so the queued entry is tied to that row.
                    DbHelper.getInstance().insertFacility(getFacility(FacilityFormFragment.this));

                    // keep the request so it can be sent later
                    AppUtil.saveToOffline(
                            getActivity(),
                            tag,
                            params,
                            getString(2131953433),
                            getString(2131953665),
                            getFacility(FacilityFormFragment.this).getPk_id(),false);
                } else {
                    // show error dialog
                    showErrorDialog(tag, params, error, false);
                }
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject mainObj = new JSONObject(response);
                    // A response with success false turns the dialog into an error showing the
                    // server's message. No confirm listener is set on that path.
                    if (mainObj.getBoolean("success")) {

                        JSONObject data = mainObj.getJSONObject("data");
                        int siId = data.getInt("si_id");

                        // Storing the returned id means the next submission of this facility picks
                        // the update endpoint.
                        getFacility(FacilityFormFragment.this).setSi_id(""+siId);

                        DbHelper.getInstance().insertFacility(getFacility(FacilityFormFragment.this));

                        // turn the dialog to success type
                        getDialog(FacilityFormFragment.this).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        getDialog(FacilityFormFragment.this).setContentText(mainObj.getString("message"));
                        getDialog(FacilityFormFragment.this).setConfirmText(getString(2131952246));
                        getDialog(FacilityFormFragment.this).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    } else {
                        // show error dialog
                        getDialog(FacilityFormFragment.this).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        getDialog(FacilityFormFragment.this).setContentText(mainObj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getDialog(FacilityFormFragment.this).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    getDialog(FacilityFormFragment.this).setContentText("Error:Invalid response");
                }
            }
        };
        try {
            ApiClient.getInstance().postRequest(params, endpoint, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing fragment; that
     * fragment is what it passes on. Only afterTextChanged does any work; the other two callbacks
     * are deliberately empty.
     */
    private class FacilityWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Android calls this after every change to the text, including text set from code and
         * clearing the field. Filling the form programmatically therefore triggers this call as
         * well. If the code called here edits a field this watcher is attached to, the watcher
         * fires again.
         */
        @Override
        public void afterTextChanged(Editable s) {
            invokeClearLibraryFields(FacilityFormFragment.this);
        }
    }

    /**
     * Same shape as FacilityWatcher but calls invokeClearLabFields instead. It is held in
     * countTextWatcher, so that field name does not match this class name.
     */
    private class DetailTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Fires on every edit, including programmatic setText and clearing. Restoring saved values
         * into a watched field therefore runs this call too.
         */
        @Override
        public void afterTextChanged(Editable s) {
            invokeClearLabFields(FacilityFormFragment.this);
        }
    }
}
