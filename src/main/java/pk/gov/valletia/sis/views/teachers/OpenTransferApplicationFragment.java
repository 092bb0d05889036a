/*
 * Runs a teacher's transfer application form, from choosing a transfer type through to posting the
 * application to the server. On view creation it reads the transfer configuration from the
 * arguments and loads the teacher and any stored application from the local database. It then
 * either builds a fresh application or restores the saved one, and it keeps UI state and model
 * state in step through the spinner, checkbox and radio listeners below. Preferences can be added
 * only once the visible document slots are filled. School lists are fetched per district and
 * tehsil, cached in preferences and shown a page at a time as the outer scroll view reaches its
 * bottom. A local broadcast from the vacancies screen fills the newest preference and saves a
 * draft, and submission uploads four document slots one after another before posting the
 * application itself.
 */
package pk.gov.valletia.sis.views.teachers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import app.adapters.TransferPrefAdapter;
import app.adapters.TransferSchoolAdapter;
import app.base.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.data.DbHelper;
import app.soltarex.TeacherWillingnessDialog;
import app.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.DoInBackgroundForDB;
import pk.gov.valletia.sis.asynctasks.ProcessFetchTeachingWillingnessTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.listeners.OnTransferPrefClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.OpenTransferConfigurations;
import pk.gov.valletia.sis.models.Person;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.models.TeacherWillingnessMainObject;
import pk.gov.valletia.sis.models.TeacherWillingnessSubObject;
import pk.gov.valletia.sis.models.TransferApplicationModel;
import pk.gov.valletia.sis.models.TransferDocument;
import pk.gov.valletia.sis.models.TransferPrefModel;
import pk.gov.valletia.sis.models.TransferSchoolModel;
import pk.gov.valletia.sis.models.TransferSchoolPost;
import pk.gov.valletia.sis.models.tfm_schedule_models.SchoolsMainObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Implements the preference-row callbacks, the OTP result callback and the background database
 * task callback, so the adapter, the OTP dialog and the database task all report back into this
 * fragment's state.
 */
public class OpenTransferApplicationFragment extends BaseFragment implements
        OnTransferPrefClickListener, OtpDialogFragment.OnOtpResultListener, DoInBackgroundForDB.OnPostExecutionListener {
    @BindView(R.id.tvWillingness)
    TextView tvWillingness;
    @BindView(R.id.disabilityDocAttachedView)
    ImageView disabilityDocAttachedView;
    @BindView(R.id.disabilityDocumentActionView)
    TextView disabilityDocumentActionView;
    @BindView(R.id.disabilityDocLabelView)
    TextView disabilityDocLabelView;
    @BindView(R.id.medicalDocAttachedView)
    ImageView medicalDocAttachedView;
    @BindView(R.id.medicalDocLabelView)
    TextView medicalDocLabelView;
    @BindView(R.id.messageMaritalStatus)
    TextView messageMaritalStatus;
    @BindView(R.id.transferPhaseMsgView)
    TextView transferPhaseMsgView;
    @BindView(R.id.addPrefActionView)
    TextView addPrefActionView;
    @BindView(R.id.attachedDocLabelView)
    TextView attachedDocLabelView;
    @BindView(R.id.compassionateRadioButton)
    RadioButton compassionateRadioButton;
    @BindView(R.id.deleteActionButton)
    TextView deleteActionButton;
    @BindView(R.id.disabilityDocLayout)
    LinearLayout disabilityDocLayout;
    @BindView(R.id.disabilityOptionCheckbox)
    CheckBox disabilityOptionCheckbox;
    @BindView(R.id.disabilityUnavailableReasonTextView)
    TextView disabilityUnavailableReasonTextView;
    @BindView(R.id.documentOneActionView)
    TextView documentOneActionView;
    @BindView(R.id.documentOneAttachedView)
    ImageView documentOneAttachedView;
    @BindView(R.id.documentOneLabelView)
    TextView documentOneLabelView;
    @BindView(R.id.documentOneLayout)
    LinearLayout documentOneLayout;
    @BindView(R.id.documentTwoActionView)
    TextView documentTwoActionView;
    @BindView(R.id.documentTwoAttachedView)
    ImageView documentTwoAttachedView;
    @BindView(R.id.documentTwoLabelView)
    TextView documentTwoLabelView;
    @BindView(R.id.documentTwoLayout)
    LinearLayout documentTwoLayout;
    @BindView(R.id.documentsLayout)
    RelativeLayout documentsLayout;
    @BindView(R.id.downloadApplicationActionView)
    TextView downloadApplicationActionView;
    @BindView(R.id.et_spouse_cnic)
    HelveticaEditText et_spouse_cnic;
    @BindView(R.id.maritalStatusOptionCheckbox)
    CheckBox maritalStatusOptionCheckbox;
    @BindView(R.id.medicalDocLayout)
    LinearLayout medicalDocLayout;
    @BindView(R.id.medicalDocumentActionView)
    TextView medicalDocumentActionView;
    @BindView(R.id.medicalOptionCheckbox)
    CheckBox medicalOptionCheckbox;
    @BindView(R.id.medicalUnavailableReasonTextView)
    TextView medicalUnavailableReasonTextView;
    @BindView(R.id.mySchoolApplicantsActionView)
    TextView mySchoolApplicantsActionView;
    @BindView(R.id.openMeritRadioButton)
    RadioButton openMeritRadioButton;
    @BindView(R.id.openMeritTransferLayout)
    LinearLayout openMeritTransferLayout;
    @BindView(R.id.openMeritUnavailableTextView)
    TextView openMeritUnavailableTextView;
    @BindView(R.id.openTransferActionsLayout)
    LinearLayout openTransferActionsLayout;
    @BindView(R.id.preferencesRecyclerView)
    RecyclerView preferencesRecyclerView;
    @BindView(R.id.restartActionButton)
    TextView restartActionButton;
    @BindView(R.id.schoolsListView)
    RecyclerView schoolsListView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.spMaritalStatus)
    Spinner spMaritalStatus;
    @BindView(R.id.sp_district)
    Spinner sp_district;
    @BindView(R.id.specialCircumstancesLayout)
    RelativeLayout specialCircumstancesLayout;
    @BindView(R.id.spouseCnicLayout)
    LinearLayout spouseCnicLayout;
    @BindView(R.id.spouseDistrictLayout)
    LinearLayout spouseDistrictLayout;
    @BindView(R.id.submitActionView)
    TextView submitActionView;
    /**
     * The model that is persisted as a draft and later submitted; it is either loaded from the
     * database in onViewCreated or created by createNewApplication, and many handlers write into
     * it directly.
     */
    private TransferApplicationModel application;
    private OpenTransferConfigurations config;
    private Teacher teacher;
    private String districtId;
    private String tehsilId;
    /**
     * Records which attach button launched the image picker, so handlePickedImage knows which
     * slot, document type and name to use when the picker returns.
     */
    private int pendingDocViewId;
    private TransferPrefAdapter prefAdapter;
    /**
     * Counts how many per-tehsil school responses, successes and failures alike, have come back
     * for the willingness flow; the dialog opens when it reaches the number of willingness items.
     */
    private int willingnessStep = 0;
    /**
     * Ordered preference list; the newest entry starts as an empty placeholder from addPreference
     * and is replaced when prefAddedReceiver delivers the chosen school and post.
     */
    private ArrayList<TransferPrefModel> preferences = new ArrayList<>();
    /**
     * The page of schools currently handed to the schools adapter; it grows by one page each time
     * the user scrolls to the bottom.
     */
    private ArrayList<TransferSchoolModel> displayedSchools = new ArrayList<>();
    /**
     * Every school parsed from the latest response; paging stops once displayedSchools has the
     * same size as this list.
     */
    private ArrayList<TransferSchoolModel> allSchools = new ArrayList<>();
    /**
     * Attached documents for all slots; entries are matched by type when options are unchecked and
     * by name when a slot is re-attached.
     */
    private ArrayList<TransferDocument> documents = new ArrayList<>();
    /**
     * Position of the slot currently being uploaded during submission; it runs from 0 to 4, and
     * reaching 4 triggers the application post.
     */
    private int documentIndex = 0;
    TeacherWillingnessMainObject willingnessMain;
    /**
     * Gates the add-preference button; it is set by showAddPreferenceAction and cleared by
     * resetPreferenceView.
     */
    private boolean addPrefEnabled = false;
    NestedScrollView.OnScrollChangeListener scrollListener;
    private SweetAlertDialog progressDialog = null;
    /**
     * Blocks a second submission while uploads or the post are running; every failure path sets it
     * back to false so the user can retry.
     */
    private boolean submissionInProgress = false;
    /**
     * Holds one of the three type strings below, or empty until a radio button is clicked or a
     * saved application is restored; it is sent as the "type" parameter.
     */
    private String transferType = "";
    private String typeCompassionate = "compassionate";
    private String typeOpenMerit = "open_merit";
    private String typePromotion = "promotion";
    /**
     * Phase number taken from the configuration for the chosen transfer type; phase 1 makes new
     * preferences default to the home district, and phase 2 is passed to the preference adapter.
     */
    private int transferPhase = 0;
    private String savedText = "";
    /**
     * Set while a school page or list is being produced, so onScrolled does not schedule another
     * page load on top of it.
     */
    private boolean loadingSchools = false;
    TransferSchoolAdapter schoolAdapter;
    /**
     * Inclusive bounds of the next page to copy from allSchools; loadSchoolsFromCache resets them
     * to 0 and 10 before the first page.
     */
    private int pageStart = 0;
    private int pageEnd = 20;
    private int pageSize = 10;
    /**
     * Time of the last scroll-listener registration, used by registerScrollListener to ignore
     * repeat registrations within 500 ms.
     */
    private long lastScrollTime = 0;
    /**
     * False while a saved application is being restored, so spinner callbacks do not reset the form.
     */
    boolean spinnersReady = true;
    /**
     * Handles the spouse-district choice; because the hint row has id -1, choosing it parses to
     * -1, which never matches a real home district.
     */
    private AdapterView.OnItemSelectedListener districtSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // During a restore this is false, so the restored selection neither wipes the
            // preferences nor overwrites the stored spouse district.
            if(spinnersReady){
                resetPreferenceView();
                int spouseDistrictId = Integer.parseInt(((SpinnerItem) sp_district.getSelectedItem()).getItem_id());

                Log.e(getClass().getName(), "spouseDistrictId = " + spouseDistrictId);
                // A male applicant may not pick his own home district as the spouse district: the
                // spinner jumps back to the hint and a notice is shown, while the preference view
                // stays reset.
                if (teacher.getPerson_gender().equalsIgnoreCase("male") && isSameDistrict(spouseDistrictId)) {
                    sp_district.setSelection(0);
                    AppUtil.showToast(getActivity(), getString(R.string.could_not_select_spouse_notification));
                } else {
                    // refreshAddPreferenceState reads the spinner directly through
                    // hasSelectedDistrict, so it sees the new district even though the id is
                    // stored into the application only on the next line.
                    refreshAddPreferenceState();
                    application.setSpouseDistrictId("" + spouseDistrictId);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Clears the marital-status slots: spouse fields and both marital document layouts are hidden,
     * and their documents are dropped while disability and medical documents are kept.
     */
    void resetDocumentLayouts() {
        hideSpouseFields();
        documentOneLayout.setVisibility(View.GONE);
        documentTwoLayout.setVisibility(View.GONE);
        removeNonSpecialDocuments();
    }

    /**
     * Puts every section of the form into its hidden starting state before initFormData decides
     * between a new and a restored application.
     */
    private void hideAllViews() {
        openMeritTransferLayout.setVisibility(View.GONE);
        specialCircumstancesLayout.setVisibility(View.GONE);
        openMeritUnavailableTextView.setVisibility(View.GONE);
        disabilityUnavailableReasonTextView.setVisibility(View.GONE);
        medicalUnavailableReasonTextView.setVisibility(View.GONE);
        messageMaritalStatus.setVisibility(View.GONE);
        spMaritalStatus.setVisibility(View.GONE);
        spouseCnicLayout.setVisibility(View.GONE);
        spouseDistrictLayout.setVisibility(View.GONE);
        documentsLayout.setVisibility(View.GONE);
        disabilityDocLayout.setVisibility(View.GONE);
        medicalDocLayout.setVisibility(View.GONE);
        documentOneLayout.setVisibility(View.GONE);
        documentTwoLayout.setVisibility(View.GONE);
        schoolsListView.setVisibility(View.GONE);
        preferencesRecyclerView.setVisibility(View.GONE);
        openTransferActionsLayout.setVisibility(View.GONE);
        deleteActionButton.setVisibility(View.GONE);
        downloadApplicationActionView.setVisibility(View.GONE);
        mySchoolApplicantsActionView.setVisibility(View.GONE);
        restartActionButton.setVisibility(View.GONE);
        submitActionView.setVisibility(View.GONE);
        // Made visible here, but resetPreferenceView on the next line hides it again and marks it
        // disabled, so the add action ends up hidden until something calls
        // showAddPreferenceAction.
        addPrefActionView.setVisibility(View.VISIBLE);
        resetPreferenceView();
    }

    /**
     * Returns false, rather than throwing, when the spinner has no selection or no adapter; the
     * other is...Selected helpers use the same pattern.
     */
    boolean isDivorcedSelected() {
        boolean flag = false;
        try {
            String selectedItem = (String) spMaritalStatus.getSelectedItem();
            if (selectedItem.equalsIgnoreCase(getString(R.string.divorced))) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * The dialog reports back through onOtpVerified, which starts the server delete only when the
     * OTP is valid.
     */
    private void showOtpDialog() {
        final OtpDialogFragment dialogFragment = new OtpDialogFragment(teacher.getCnic(), this);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Removes the rows the database helper matches by applicant_id for the current st_id;
     * saveDraft calls it right before inserting, and restart, delete and successful submission
     * call it before leaving.
     */
    private void clearApplicantData() {
        String whereClause = "applicant_id='" + AppPreferences.getInt("st_id", 0) + "'";
        DbHelper.getInstance().deleteSchoolPosts(whereClause);
    }

    /**
     * Routes a marital-status choice to the matching handler by comparing the selected label with
     * string resources; labels that match none of them change nothing.
     */
    private AdapterView.OnItemSelectedListener maritalSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            final String selectedItem = (String) spMaritalStatus.getSelectedItem();
            // While a saved application is restored this branch is skipped, so the restored label
            // does not reset documents or preferences.
            if(spinnersReady){
                if (selectedItem.equalsIgnoreCase(getString(R.string.default_marital_status))) {
                    Log.e(getClass().getName(), "0selectedItem = " + selectedItem);
                    onMaritalStatusDefaultSelected();
                } else if (selectedItem.equalsIgnoreCase(getString(R.string.married))) {
                    onWedlockSelected();
                    Log.e(getClass().getName(), "1selectedItem = " + selectedItem);
                } else if (selectedItem.equalsIgnoreCase(getString(R.string.spouse_of_govt))) {
                    onGovtOfficialSelected();
                    Log.e(getClass().getName(), "2selectedItem = " + selectedItem);
                } else if (selectedItem.equalsIgnoreCase(getString(R.string.divorced))) {
                    onDivorcedSelected();
                    Log.e(getClass().getName(), "3selectedItem = " + selectedItem);
                } else if (selectedItem.equalsIgnoreCase(getString(R.string.widow))) {
                    onWidowSelected();
                    Log.e(getClass().getName(), "4selectedItem = " + selectedItem);
                }
            }
            // These two run even when the dispatch above was skipped, so the attached-documents
            // label and the add-preference state always follow the current slot layout.
            updateDocumentLabelVisibility();
            refreshAddPreferenceState();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Used when the spinner shows its default label: the marital slots are cleared and the spinner
     * is kept visible so a real status can be chosen.
     */
    private void onMaritalStatusDefaultSelected() {
        Log.e(getClass().getName(), "//////////////////////////////onMaritalSatusDefaultOptionSelected/////////////////");
        resetDocumentLayouts();
        // Checkbox listeners are detached around the layout changes and then reattached; the same
        // pattern recurs below so that nothing done in between re-enters optionCheckedListener.
        setOptionListeners(null);
        spMaritalStatus.setVisibility(View.VISIBLE);
        setOptionListeners(optionCheckedListener);
        resetPreferenceView();
    }


    /**
     * Runs when the marital checkbox is ticked; reloading the options puts a fresh adapter on the
     * spinner, which returns it to its first option.
     */
    private void onMarriageStatusSelected() {
        Log.e(getClass().getName(), "//////////////////////////////onMarriageStatusOptionSelected/////////////////");
        spMaritalStatus.setVisibility(View.VISIBLE);
        setMaritalStatusOptions();
    }

    /**
     * Stores the spouse status "govt_official" and shows the spouse CNIC and district fields
     * together with the two marriage document slots.
     */
    private void onGovtOfficialSelected() {
        application.setSpouseStatus("govt_official");
        setOptionListeners(null);
        showWedlockSpouseFields();
        setOptionListeners(optionCheckedListener);
        resetPreferenceView();
    }

    /**
     * Only a female applicant may apply as divorced; she gets the divorce certificate and
     * case-copy slots. A male applicant sees the configured wedlock message and the options are
     * reset. A null teacher or any other gender value changes nothing.
     */
    private void onDivorcedSelected() {
        Person mperson = teacher;
        if (mperson != null) {
            final String gender = AppUtil.getValue(mperson.getPerson_gender());
            if (gender.equalsIgnoreCase("female")) {
                application.setSpouseStatus("");
                setOptionListeners(null);
                hideSpouseFields();
                showDocumentLabels(getString(R.string.cirtificate_of_divorce), getString(R.string.divorce_case_copy));
                setOptionListeners(optionCheckedListener);
                resetPreferenceView();
            } else if (gender.equalsIgnoreCase("male")) {
                application.setSpouseStatus("");
                AppUtil.showToast(getActivity(), "Reason:" + config.getWedlockMsg());
                setMaritalStatusOptions();
            }
        }
    }

    boolean isMarriedSelected() {
        boolean flag = false;
        try {
            String selectedItem = (String) spMaritalStatus.getSelectedItem();
            if (selectedItem.equalsIgnoreCase(getString(R.string.married))) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Request parameters for the schools-by-tehsil call: the tehsil comes from the argument, while
     * the district, markaz and user ids come from stored preferences.
     */
    public HashMap buildTehsilParams(String tehsilId){
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", String.valueOf(AppPreferences.getInt("districts", 0)));
        params.put("tehsils_id", String.valueOf(tehsilId));
        params.put("markazes_id", String.valueOf(AppPreferences.getInt("markazes", 0)));
        params.put("u_id", String.valueOf(AppPreferences.getInt("u_id", 0)));
        return params;
    }

    /**
     * When a promotion is configured and present, the open-merit label is extended with bold,
     * underlined promotion details: designation, subject, grade, seniority number and the order
     * date converted from yyyy-MM-dd to dd-MMM-yy.
     */
    void updateOpenMeritLabel() {
        if (config.getPromotionInfo() != null && config.isPromotion()) {
            String orderDate = AppUtil.convertStringDateFormatFromOneToOther(config.getPromotionInfo().getOrder_date(), "yyyy-MM-dd", "dd-MMM-yy", "");
            String label = getString(R.string.open_merit_label) +
                    " <b><u>[" +
                    config.getPromotionInfo().getDesignation() +
                    " (" + config.getPromotionInfo()
                    .getSubject() + ")" +
                    " - " + config.getPromotionInfo().getGrade() +
                    " / Seniority # " + config.getPromotionInfo().getSeniority_no() + " @ " + orderDate +
                    "]<\\/u><\\/b>";
            openMeritRadioButton.setText(Html.fromHtml(label));
        } else {
            openMeritRadioButton.setText(getString(R.string.open_merit_label_default));
        }

    }

    /**
     * If the configuration does not allow a compassionate transfer, the radio button is greyed out
     * and any special-circumstance choices are cleared.
     */
    private void disableNonCompassionate() {
        if (!this.config.isCompassionate()) {
            disableRadio(this.compassionateRadioButton);
            resetSpecialOptions();
        }
    }

    void disableRadio(RadioButton view) {
        view.setEnabled(false);
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
    }

    /**
     * Unchecking the boxes here fires optionCheckedListener if it is attached, and the documents
     * are then cleared and the panel hidden whatever the listener did.
     */
    void resetSpecialOptions(){
        disabilityOptionCheckbox.setChecked(false);
        medicalOptionCheckbox.setChecked(false);
        clearSpecialDocuments();
        specialCircumstancesLayout.setVisibility(View.GONE);
    }

    /**
     * When neither open merit nor promotion is open, the open-merit radio is greyed out with the
     * configured reason, and the special-circumstances panel is shown straight away as the only
     * route.
     */
    private void setupOpenMerit() {
        if (!this.config.isOpenMerit() && !this.config.isPromotion()) {
            openMeritRadioButton.setEnabled(false);
            openMeritRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
            openMeritUnavailableTextView.setText(this.config.getOpenMeritMsg());
            openMeritUnavailableTextView.setVisibility(View.VISIBLE);
            resetPreferenceView();
            specialCircumstancesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The marital checkbox is usable if at least one of wedlock, divorced or widow is allowed by
     * the configuration.
     */
    boolean hasMaritalOptions() {
        return this.config.isWedlock() || this.config.isDivorced() || this.config.isWidow();
    }

    /**
     * Freezes the form once preferences exist: document buttons, option checkboxes and both radio
     * buttons are disabled. The spouse CNIC is locked only if it is non-empty and valid, so an
     * empty or invalid CNIC stays editable.
     */
    private void lockApplicationForm() {
        disableDocumentActions();
        disableOptionCheckboxes();
        disableRadioButtons();
        String spouseCnic = AppUtil.getValue(et_spouse_cnic);
        if (!spouseCnic.isEmpty()) {
            if (AppUtil.isValidCnic(spouseCnic)) {
                et_spouse_cnic.setEnabled(false);
                et_spouse_cnic.setBackgroundResource(R.drawable.background_bg_his_vw);
            }
        }
    }

    private void disableRadioButtons() {
        disableRadio(this.compassionateRadioButton);
        disableRadio(this.openMeritRadioButton);
    }

    private void disableDocumentActions() {
        documentOneActionView.setClickable(false);
        documentTwoActionView.setClickable(false);
        disabilityDocumentActionView.setClickable(false);
        medicalDocumentActionView.setClickable(false);
    }

    private void disableOptionCheckboxes() {
        maritalStatusOptionCheckbox.setEnabled(false);
        maritalStatusOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
        disabilityOptionCheckbox.setEnabled(false);
        disabilityOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
        medicalOptionCheckbox.setEnabled(false);
        medicalOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
    }

    private void setupReserved1() {
    }

    private void setupReserved2() {
    }

    private void setupReserved3() {
    }

    /**
     * When disability transfers are closed, the checkbox is greyed out, the reason is shown and
     * transferPhase takes the disability phase; setupMedicalCheckbox runs after this in
     * setupViews, so its phase wins if both are closed.
     */
    private void setupDisability() {
        if (!this.config.isDisable()) {
            disableCheckBox(this.disabilityOptionCheckbox);
            this.disabilityUnavailableReasonTextView.setText(this.config.getDisabilityMsg());
            this.transferPhase = this.config.getDisablityTransferPhase();
            this.disabilityUnavailableReasonTextView.setVisibility(View.VISIBLE);
            return;
        }
        this.disabilityOptionCheckbox.setEnabled(true);
        this.disabilityOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColor));
    }

    /**
     * Enables the marital checkbox only if hasMaritalOptions finds at least one marital status
     * allowed.
     */
    private void setupMaritalCheckbox() {
        if (!hasMaritalOptions()) {
            disableCheckBox(this.maritalStatusOptionCheckbox);
            return;
        }
        this.maritalStatusOptionCheckbox.setEnabled(true);
        this.maritalStatusOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColor));
    }

    /**
     * Same rule as setupDisability for the medical option; when medical transfers are closed,
     * transferPhase becomes the medical phase.
     */
    private void setupMedicalCheckbox() {
        if (!this.config.isMedical()) {
            disableCheckBox(this.medicalOptionCheckbox);
            this.medicalUnavailableReasonTextView.setText(this.config.getMedicalMsg());
            this.transferPhase = this.config.getMedicalTransferPhase();
            this.medicalUnavailableReasonTextView.setVisibility(View.VISIBLE);
            return;
        }
        this.medicalOptionCheckbox.setEnabled(true);
        this.medicalOptionCheckbox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColor));
    }

    private void disableCheckBox(CheckBox checkBox) {
        checkBox.setEnabled(false);
        checkBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.textViewColoHint));
    }

    private RadioGroup.OnCheckedChangeListener groupListenerA = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };
    private RadioGroup.OnCheckedChangeListener groupListenerB = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };
    /**
     * Central handler for the three special-circumstance checkboxes; it shows or prunes document
     * slots and then recomputes transferPhase from the boxes that remain checked.
     */
    private CompoundButton.OnCheckedChangeListener optionCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e("Transfer documents", "" + documents.size());
            // Unchecking clears the preferences only when no option is left, then prunes the
            // documents and layouts that belong to unchecked options.
            if (!isChecked) {
                resetPreferencesIfNoOptions();
                updateDocumentVisibility();
            } else {
                int optionId = buttonView.getId();
                if (optionId == R.id.disabilityOptionCheckbox) {
                    enableDisabilityDocs();
                } else if (optionId == R.id.maritalStatusOptionCheckbox) {
                    onMarriageStatusSelected();
                } else if (optionId == R.id.medicalOptionCheckbox) {
                    showMedicalDocs();
                }
            }
            // Phase choice, worked through: all three ticked gives the compassionate phase;
            // disability with medical gives the disability phase; medical alone gives the medical
            // phase; marital alone, or nothing ticked, gives the compassionate phase.
            if (maritalStatusOptionCheckbox.isChecked() && disabilityOptionCheckbox.isChecked() && medicalOptionCheckbox.isChecked()) {
                transferPhase = config.getCompassionateTransferPhase();
            } else {
                if (disabilityOptionCheckbox.isChecked()) {
                    transferPhase = config.getDisablityTransferPhase();
                } else if (medicalOptionCheckbox.isChecked()) {
                    transferPhase = config.getMedicalTransferPhase();
                } else {
                    transferPhase = config.getCompassionateTransferPhase();
                }
            }
            updateDocumentLabelVisibility();
        }
    };

    /**
     * Shows the medical document slot and resets the preferences, because a new required document
     * makes isAllDocumentsAttached false until it is attached.
     */
    private void showMedicalDocs() {
        setOptionListeners(null);
        setMedicalDocVisible(true);
        setOptionListeners(optionCheckedListener);
        resetPreferenceView();
    }

    /**
     * Hiding also hides the shared documents container and clears the medical thumbnail; showing
     * makes both the slot and the container visible.
     */
    private void setMedicalDocVisible(boolean isVisible) {
        if (isVisible) {
            medicalDocLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.VISIBLE);
            return;
        }
        medicalDocLayout.setVisibility(View.GONE);
        documentsLayout.setVisibility(View.GONE);
        medicalDocAttachedView.setImageDrawable(null);
        medicalDocAttachedView.setImageURI(null);
    }

    private void showDisabilityDocsLayout() {
        disabilityDocLayout.setVisibility(View.VISIBLE);
        documentsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only a female applicant may apply as widow; she gets the spouse-death and nikahnama slots. A
     * male applicant sees the configured wedlock message and the options are reset.
     */
    private void onWidowSelected() {
        Person mperson = teacher;
        if (mperson != null) {
            final String gender = AppUtil.getValue(mperson.getPerson_gender());
            if (gender.equalsIgnoreCase("female")) {
                application.setSpouseStatus("");
                setOptionListeners(null);
                hideSpouseFields();
                showDocumentLabels(getString(R.string.death_of_spouse), getString(R.string.copy_of_nikahnama));
                setOptionListeners(optionCheckedListener);
                resetPreferenceView();
            } else if (gender.equalsIgnoreCase("male")) {
                application.setSpouseStatus("");
                AppUtil.showToast(getActivity(), "Reason:" + config.getWedlockMsg());
                setMaritalStatusOptions();
            }
        }
    }

    boolean isSpouseSelected() {
        boolean flag = false;
        try {
            String selectedItem = (String) spMaritalStatus.getSelectedItem();
            if (selectedItem.equalsIgnoreCase(getString(R.string.spouse_of_govt))) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    boolean isWidowSelected() {
        boolean flag = false;
        try {
            String selectedItem = (String) spMaritalStatus.getSelectedItem();
            if (selectedItem.equalsIgnoreCase(getString(R.string.widow))) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Both "married" and "spouse of government official" count as wedlock; this drives the spouse
     * fields, the spouse-district check and the wedlock request flags.
     */
    boolean isWedlockSelected() {
        return isMarriedSelected() || isSpouseSelected();
    }

    /**
     * A married female applicant gets spouse status "first_time" plus the spouse fields and
     * marriage slots; a married male applicant is refused with the configured wedlock message.
     */
    private void onWedlockSelected() {
        Person mperson = teacher;
        if (mperson != null) {
            final String gender = AppUtil.getValue(mperson.getPerson_gender());
            if (gender.equalsIgnoreCase("female")) {
                application.setSpouseStatus("first_time");
                setOptionListeners(null);
                showWedlockSpouseFields();
                setOptionListeners(optionCheckedListener);
                resetPreferenceView();
            } else if (gender.equalsIgnoreCase("male")) {
                application.setSpouseStatus("");
                AppUtil.showToast(getActivity(), "Reason:" + this.config.getWedlockMsg());
                setMaritalStatusOptions();
            }
        }
    }



    /**
     * True when none of the three special-circumstance boxes is checked.
     */
    private boolean hasNoSpecialCircumstance() {
        return (this.maritalStatusOptionCheckbox.isChecked() || this.disabilityOptionCheckbox.isChecked() || this.medicalOptionCheckbox.isChecked()) ? false : true;
    }

    private void resetPreferencesIfNoOptions() {
        if (hasNoSpecialCircumstance()) {
            resetPreferenceView();
        }
    }

    private void enableDisabilityDocs() {
        setOptionListeners(null);
        showDisabilityDocsLayout();
        setOptionListeners(optionCheckedListener);
        resetPreferenceView();
    }

    /**
     * Passing null detaches the listener from all three checkboxes; callers pass
     * optionCheckedListener to reattach it.
     */
    private void setOptionListeners(CompoundButton.OnCheckedChangeListener listener) {
        maritalStatusOptionCheckbox.setOnCheckedChangeListener(listener);
        disabilityOptionCheckbox.setOnCheckedChangeListener(listener);
        medicalOptionCheckbox.setOnCheckedChangeListener(listener);
    }

    /**
     * Brings the slots and documents in line with the checkboxes after one is unchecked. If no box
     * is left, everything special is cleared; otherwise only the parts of unchecked options are
     * removed.
     */
    private void updateDocumentVisibility() {
        if (hasNoSpecialCircumstance()) {
            clearSpecialDocuments();
            hideSpouseFields();
            preferencesRecyclerView.setVisibility(View.GONE);
            return;
        }
        if (!this.disabilityOptionCheckbox.isChecked()) {
            this.disabilityDocLayout.setVisibility(View.GONE);
            this.disabilityDocAttachedView.setImageDrawable(null);
            this.disabilityDocAttachedView.setImageURI(null);
            // Drops disability documents from the list so a stale image cannot be uploaded or
            // counted by isAllDocumentsAttached.
            Iterator<TransferDocument> iterator = this.documents.iterator();
            while (iterator.hasNext()) {
                TransferDocument doc = iterator.next();
                if (doc.getDocumentType().equalsIgnoreCase("disability")) {
                    iterator.remove();
                }
            }
        }
        if (!this.medicalOptionCheckbox.isChecked()) {
            this.medicalDocLayout.setVisibility(View.GONE);
            this.medicalDocAttachedView.setImageDrawable(null);
            this.medicalDocAttachedView.setImageURI(null);
            Iterator<TransferDocument> iterator = this.documents.iterator();
            while (iterator.hasNext()) {
                TransferDocument doc = iterator.next();
                if (doc.getDocumentType().equalsIgnoreCase("medical")) {
                    iterator.remove();
                }
            }
        }
        // Reloading the options puts the spinner back on its default so a hidden status is not
        // reported by the is...Selected helpers.
        if (!this.maritalStatusOptionCheckbox.isChecked()) {
            setMaritalStatusOptions();
            this.spMaritalStatus.setVisibility(View.GONE);
        }
        // If the spinner has no real status, the two marital slots are hidden and their documents
        // dropped.
        if (noMaritalStatusSelected()) {
            this.documentOneLayout.setVisibility(View.GONE);
            this.documentTwoLayout.setVisibility(View.GONE);
            removeNonSpecialDocuments();
        }
        if (!isWedlockSelected()) {
            hideSpouseFields();
        }
    }

    /**
     * True when the spinner shows none of widow, divorced, married or spouse of government
     * official.
     */
    private boolean noMaritalStatusSelected() {
        return (isWidowSelected() || isDivorcedSelected() || isWedlockSelected()) ? false : true;
    }

    private void hideSpouseFields() {
        this.spouseCnicLayout.setVisibility(View.GONE);
        this.spouseDistrictLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the marital documents from the list and hides every slot, the container and the
     * marital spinner; disability and medical entries stay in the documents list.
     */
    private void clearSpecialDocuments() {
        removeNonSpecialDocuments();
        this.disabilityDocLayout.setVisibility(View.GONE);
        this.disabilityDocAttachedView.setImageDrawable(null);
        this.disabilityDocAttachedView.setImageURI(null);
        this.documentsLayout.setVisibility(View.GONE);
        setMedicalDocVisible(false);
        this.spMaritalStatus.setVisibility(View.GONE);
        setMaritalStatusOptions();
    }

    /**
     * Keeps only disability and medical entries in the documents list, then hides and blanks the
     * two marital slots.
     */
    private void removeNonSpecialDocuments() {
        Iterator<TransferDocument> iterator = this.documents.iterator();
        while (iterator.hasNext()) {
            TransferDocument doc = iterator.next();
            if (!doc.getDocumentType().equalsIgnoreCase("disability") && !doc.getDocumentType().equalsIgnoreCase("medical")) {
                iterator.remove();
            }
        }
        this.documentOneLayout.setVisibility(View.GONE);
        this.documentTwoLayout.setVisibility(View.GONE);
        this.documentOneAttachedView.setImageDrawable(null);
        this.documentTwoAttachedView.setImageDrawable(null);
    }

    /**
     * Selects the first option whose text matches case-insensitively; if nothing matches, the
     * selection is left as it was. The adapter must be a StringSpinnerAdapter or the cast fails.
     */
    public void selectSpinnerItem(Spinner spinner, String value) {
        Adapter adapter = (StringSpinnerAdapter) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((String) adapter.getItem(i)).equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    private void hideAddPreferenceAction() {
        this.addPrefActionView.setVisibility(View.GONE);
    }

    /**
     * Worked case: married with two slots visible, two documents attached and a district chosen
     * gives 2 == 2 and the add action is enabled; with one document it is 1 != 2 and the
     * preference view is reset, which also clears any preferences.
     */
    void refreshAddPreferenceState() {
        if (isAllDocumentsAttached() && isSpouseDistrictOk()) {
            showAddPreferenceAction();
        } else {
            resetPreferenceView();
        }
    }

    /**
     * Clears the preferences and drops the adapter, so the next addPreference builds a new one. It
     * also detaches the scroll listener, which stops school paging until registerScrollListener
     * runs again.
     */
    private void resetPreferenceView() {
        this.preferences.clear();
        this.prefAdapter = null;
        this.preferencesRecyclerView.setVisibility(View.GONE);
        this.schoolsListView.setVisibility(View.GONE);
        this.scrollListener = null;
        this.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        this.addPrefActionView.setBackgroundResource(R.drawable.background_bg_his_vw);
        this.addPrefEnabled = false;
        hideAddPreferenceAction();
    }

    /**
     * The only place besides the draft restore that enables adding preferences; it turns the
     * button green and visible.
     */
    private void showAddPreferenceAction() {
        this.addPrefActionView.setBackgroundResource(R.drawable.button_background_green);
        this.addPrefEnabled = true;
        this.addPrefActionView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the marital options from the string array; setMaritalAdapter also reattaches the
     * selection listener.
     */
    void setMaritalStatusOptions() {
        String[] maritalStatus = getResources().getStringArray(R.array.marital_status_options);
        setMaritalAdapter(this.spMaritalStatus, maritalStatus);
    }

    /**
     * Does nothing when no progress dialog is open; otherwise it switches that dialog's type and
     * replaces its text instead of opening a new dialog.
     */
    protected void updateDialog(int type, String message) {
        if (progressDialog != null) {
            progressDialog.changeAlertType(type);
            progressDialog.setContentText(message);
        }
    }

    /**
     * Searches the same rows the district spinner was filled from and adds 1 for the hint row; for
     * example, id 7 at list index 2 gives spinner position 3. It returns -1 when the id is not
     * found.
     */
    private int findDistrictPosition(int i) {
        ArrayList<SpinnerItem> mData = getMaritalStatusItems();
        for (int i2 = 0; i2 < mData.size(); i2++) {
            if (Integer.parseInt(mData.get(i2).getItem_id()) == i) {
                return i2 + 1;
            }
        }
        return -1;
    }

    /**
     * Builds the form in a fixed order: spinners first, then the cached school selection is
     * cleared, then the scroll listeners are wired and every view hidden, and only then is the
     * application restored or created.
     */
    private void initFormData() {
        ArrayList<SpinnerItem> mData = getMaritalStatusItems();
        populateDistrictSpinner(this.sp_district, getString(R.string.select_district), mData);
        setMaritalStatusOptions();
        clearStoredSchoolSelection();
        this.sp_district.setOnItemSelectedListener(districtSelectedListener);
        updateOpenMeritLabel();
        setupRecyclerViews();
        hideAllViews();
        if (this.teacher != null) {
            AppUtil.getValue(this.teacher.getPerson_gender());
            this.et_spouse_cnic.setOnFocusChangeListener(this.spouseCnicFocusListener);
            if (!this.config.isCompassionate()) {
                this.compassionateRadioButton.setVisibility(View.INVISIBLE);
            }
            // A saved application is restored only when one was loaded and the configuration
            // reports a non-zero phase; otherwise a new application replaces whatever was loaded.
            if (application != null && this.config.getTransferPhase() != 0) {
                restoreSavedApplication();
            } else {
                createNewApplication();
            }
        }
    }

    /**
     * The hint row gets id "-1", which hasSelectedDistrict and getSelectedDistrictId treat as no
     * district chosen.
     */
    private void populateDistrictSpinner(Spinner spinner, String hint, ArrayList<SpinnerItem> items) {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
        spinnerItems.addAll(items);
        if (hint != null && !hint.isEmpty()) {
            SpinnerItem hintItem = new SpinnerItem();
            hintItem.setItem_id("-1");
            hintItem.setItem_name(hint);
            spinnerItems.add(0, hintItem);
        }
        SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItems, false);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // Only one real district besides the hint: select it directly
        if (spinnerItems.size() == 2) {
            spinner.setSelection(1);
        }
        spinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Whatever spinner is passed in, the selection listener is attached to spMaritalStatus.
     */
    private void setMaritalAdapter(Spinner marTalSpinner, String[] option) {
        StringSpinnerAdapter spinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, option, false);
        marTalSpinner.setAdapter(spinnerAdapter);
        spMaritalStatus.setOnItemSelectedListener(maritalSelectedListener);
    }

    /**
     * Shows the CNIC as 13 plain digits while editing and dash-formatted otherwise.
     */
    private View.OnFocusChangeListener spouseCnicFocusListener = new View.OnFocusChangeListener() {
        // The length filter is changed before setText so the new text fits: 13 while editing plain
        // digits, 15 for the dashed form.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            HelveticaEditText editText = (HelveticaEditText) v;
            String spouseCnic = editText.getText().toString();
            if (!hasFocus) {
                // Only exactly 13 characters are formatted, in 5-7-1 groups; for example,
                // 1234512345671 becomes 12345-1234567-1. Any other length is left as typed.
                if (spouseCnic.length() == 13) {
                    String cnicNumber = spouseCnic.replace("-", "");
                    spouseCnic = cnicNumber.substring(0, 5) + "-" + cnicNumber.substring(5, 12) + "-" + cnicNumber.substring(12);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    editText.setText(spouseCnic);
                }
            } else {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                editText.setText(spouseCnic.replace("-", ""));
            }
        }
    };

    /**
     * Returns false after showing the no-internet dialog, so callers can simply return.
     */
    private boolean isConnectedOrWarn() {
        if (Connectivity.isConnected(getActivity())) {
            return true;
        }
        showNetworkError();
        return false;
    }

    /**
     * Sends one document and drives the upload chain: success moves on through
     * advanceDocumentIndex, while failure ends the chain, clears submissionInProgress and shows
     * the error text in the open progress dialog.
     */
    private void uploadDocument(HashMap params) {
        ApiClient.getInstance().postRequest(params, Constants.URL_UPLOAD_TRANSFER_DOCUMENT, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                // Responses that arrive after the fragment is detached are ignored, so no dialog
                // or state update runs without an activity.
                if (isAdded()) {
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        String message = jSONObject.getString("message");
                        if (jSONObject.getBoolean("success")) {
                            advanceDocumentIndex();
                        } else {
                            submissionInProgress = false;
                            updateDialog(1, message);
                        }
                    } catch (Exception e) {
                        submissionInProgress = false;
                        updateDialog(1, getString(R.string.error_internal_crash));
                    }
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (isAdded()) {
                    submissionInProgress = false;
                    updateDialog(1, errorMessage);
                }
            }
        });
    }

    /**
     * Receives the school and post chosen on the vacancies screen and writes them into the newest
     * preference slot, then saves a draft.
     */
    private BroadcastReceiver prefAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            schoolsListView.setVisibility(View.GONE);
            loadingSchools = true;
            try {
                // Index of the last preference: a list of size 1 gives 0, and that first
                // preference also locks the form. With an empty list, set(0, ...) throws and the
                // exception is caught below.
                int prefCount = 0;
                if (OpenTransferApplicationFragment.this.preferences.size() > 0) {
                    prefCount = OpenTransferApplicationFragment.this.preferences.size() - 1;
                }
                if (prefCount == 0) {
                    OpenTransferApplicationFragment.this.lockApplicationForm();
                }
                TransferPrefModel pref = (TransferPrefModel) intent.getSerializableExtra(TransferVacanciesActivity.KEY_SELECTED_PREF);
                // The district and tehsil come from the most recent fetchSchools call, not from
                // the intent.
                pref.setDistrictId(districtId);
                pref.setTehsilId(tehsilId);
                pref.setStatus("Not Submitted");
                OpenTransferApplicationFragment.this.preferences.set(prefCount, pref);
                saveDraft();
                prefAdapter.resetAndRefresh();
                restartActionButton.setVisibility(View.VISIBLE);
                if (teacher.getSt_transfer_status().equalsIgnoreCase(Constants.TRANSFER_STATUS_ALLOWED)) {
                    mySchoolApplicantsActionView.setVisibility(View.VISIBLE);
                }
                submitActionView.setVisibility(View.VISIBLE);
                addPrefActionView.setBackgroundResource(R.drawable.button_background_green);
                // Once a preference exists, a wedlock applicant can no longer change the spouse
                // district or marital status.
                if (isWedlockSelected()) {
                    AppUtil.disableSpinner(OpenTransferApplicationFragment.this.sp_district);
                    AppUtil.disableSpinner(OpenTransferApplicationFragment.this.spMaritalStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Treats the two radio buttons as one choice by unchecking the other on each click, and
     * records the transfer type and phase.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.openMeritRadioButton) {
                compassionateRadioButton.setChecked(false);
                // Open merit takes priority; the radio falls back to promotion only when open
                // merit is not configured.
                if(config.isOpenMerit()){
                    transferType = typeOpenMerit;
                    transferPhase = config.getOpenMeritTransferPhase();
                }else{
                    transferType = typePromotion;
                    transferPhase = config.getPromotionTransferPhase();
                }

                if(config.isOpenMerit()){
                    transferPhase = config.getOpenMeritTransferPhase();
                }else{
                    transferPhase = config.getPromotionTransferPhase();
                }
            } else if (v.getId() == R.id.compassionateRadioButton) {
                openMeritRadioButton.setChecked(false);
                transferType = typeCompassionate;
                transferPhase = config.getCompassionateTransferPhase();
            }
            // Compassionate opens the special-circumstances panel with preferences cleared, so
            // documents come first; open merit clears special options and enables adding
            // preferences immediately.
            if (compassionateRadioButton.isChecked()) {
                resetPreferenceView();
                specialCircumstancesLayout.setVisibility(View.VISIBLE);
            } else if (openMeritRadioButton.isChecked()) {
                resetSpecialOptions();
                showAddPreferenceAction();
                if(config.isOpenMerit()){
                    transferPhase = config.getOpenMeritTransferPhase();
                }else{
                    transferPhase = config.getPromotionTransferPhase();
                }
            }
        }
    };

    private IClickListener schoolClickListener = new IClickListener() {
        @Override
        public void onItemClick(int position) {
            // Guards against a stale position after the list has been cleared by a new tehsil
            // selection.
            if (position < displayedSchools.size()) {
                openSchoolVacancies(displayedSchools.get(position));
            }
        }
    };

    /**
     * The background task's result is not used here; only the progress dialog is closed.
     */
    @Override
    public void onPostExecution(String response, int step, ArrayList list) {
        hideProgress();
    }

    /**
     * Passes unless wedlock is selected without a real spouse district.
     */
    private boolean isSpouseDistrictOk() {
        return !isWedlockSelected() || (isWedlockSelected() && hasSelectedDistrict());
    }

    /**
     * On confirmation, the stored draft rows are deleted and the activity closes, so all
     * preferences are lost.
     */
    private void confirmRestart(){
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                clearApplicantData();
                getActivity().finish();
            }
        };

        final SweetAlertDialog.OnSweetClickListener negetiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };

        String message = "Are you sure you want to restart your application? All your preferences will be lost!";
        AppUtil.showDialog(getContext(), message,  getString(R.string.warning),
                getString(R.string.yes), positiveListener, getString(R.string.not_now), negetiveListener,
                SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Replaces allSchools with the argument, appends the next page to displayedSchools and hands
     * it to the adapter. An empty argument only shows a toast and clears the loading state.
     */
    public void showSchoolList(ArrayList<TransferSchoolModel> transferSchoolsList) {
        if (transferSchoolsList.size() > 0) {
            Log.d("BinderDebug", "School List made visible=");
            this.allSchools = transferSchoolsList;

            if(Constants.isDebug()){
                Log.e(getClass().getName(),"displaySchoolsList start=" + pageStart);
                Log.e(getClass().getName(),"displaySchoolsList end=" + pageEnd);
                Log.e(getClass().getName(),"displaySchoolsList transferSchoolsList.size()=" + transferSchoolsList.size());
            }


            displayedSchools.addAll(sublistSchools(pageStart,pageEnd,transferSchoolsList));
            this.schoolAdapter.setSchools(displayedSchools);
            registerScrollListener();

            // The progress dialog is closed half a second later, after the new rows have had time
            // to appear.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, 500);
            this.loadingSchools = false;
            // The list is made visible again after a tehsil change had hidden it, and the scroll
            // listener is re-registered in case resetPreferenceView removed it.
            if (this.schoolsListView.getVisibility() == View.GONE) {
                this.schoolsListView.setVisibility(View.VISIBLE);
                registerScrollListener();
            }

            scrollSchoolsIntoView();
            return;
        }


        Toast.makeText(getActivity(), "No school found", Toast.LENGTH_SHORT).show();
        hideProgress();
        this.loadingSchools = false;
    }

    /**
     * Both ends are inclusive and end is clamped to the list size. For example, start 0 and end 10
     * on 25 schools returns indices 0..10 (11 schools); start 11 and end 20 then returns 10 more.
     */
    private ArrayList sublistSchools(int start, int end, ArrayList<TransferSchoolModel> transferSchoolsList){
        ArrayList<TransferSchoolModel> list = new ArrayList<>();
        if (end > transferSchoolsList.size()) {
            end = transferSchoolsList.size();
        }
        TransferSchoolModel schoolModel;
        for(int i = start; i <= end; i++){
            schoolModel = new TransferSchoolModel();
            if(i < transferSchoolsList.size()){
                schoolModel = transferSchoolsList.get(i);
                list.add(schoolModel);
            }
        }
        return list;
    }


    /**
     * A new application starts with type "openmerit", an empty submission date and today's
     * creation date; the transferType field stays empty until a radio button is clicked.
     */
    private void createNewApplication() {
        application = new TransferApplicationModel();
        application.setApplicantId(teacher.getPerson_id());
        application.setTransferType("openmerit");
        application.setApplicationSubmissionDate("");
        String today = AppUtil.getTodaysFormat1();
        application.setAppCreationDate(today);
        showNewApplicationLayout();
        updateDocumentLabelVisibility();
    }

    private void showNewApplicationLayout() {
        openMeritTransferLayout.setVisibility(View.VISIBLE);
        openTransferActionsLayout.setVisibility(View.VISIBLE);
        mySchoolApplicantsActionView.setVisibility(View.GONE);
        setupViews();
    }

    /**
     * The configuration checks run before the listeners are attached at the end, so greying out or
     * resetting options here does not fire optionCheckedListener.
     */
    private void setupViews() {
        setupOpenMerit();
        disableNonCompassionate();
        setupMaritalCheckbox();
        setupReserved1();
        setupReserved2();
        setupReserved3();
        setupDisability();
        setupMedicalCheckbox();
        updateOpenMeritLabel();
        openMeritRadioButton.setOnClickListener(optionClickListener);
        compassionateRadioButton.setOnClickListener(optionClickListener);
        setOptionListeners(optionCheckedListener);
    }

    private boolean isPhaseTwo() {
        return transferPhase == 2;
    }

    /**
     * The first branch always leaves loadingSchools false, so the parse below runs for each call,
     * starting again at the first page.
     */
    private void loadSchoolsFromCache(String districtsSchoolsResponse) {
        if (isAdded()) {
            if (this.loadingSchools) {
                this.loadingSchools = false;
            }
            hideProgress();
            this.displayedSchools.clear();
            if (!loadingSchools) {
                pageStart = 0;
                pageEnd = 10;
                parseVacantSchools(districtsSchoolsResponse);
                loadingSchools = false;
            }
        }
    }

    /**
     * Builds school models from the response's data array, skipping schools already used in a
     * preference. Any parsing failure shows one generic error, and a non-array data field shows
     * nothing.
     */
    private void parseVacantSchools(String schoolsByDistrict) {
        try {
            JSONObject jSONObject = new JSONObject(schoolsByDistrict);
            if ((jSONObject.get("data") instanceof JSONArray) && !jSONObject.isNull("data")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                ArrayList<TransferSchoolModel> schoolList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONArray2 = jSONArray.getJSONObject(i);
                    String schoolId = jSONArray2.getString("s_id");
                    if (!isSchoolAlreadyAdded(schoolId)) {
                        TransferSchoolModel model = new TransferSchoolModel();
                        model.setSchoolId(schoolId);
                        model.setSchoolName(jSONArray2.getString("s_name"));
                        model.setSchoolEmisCode(jSONArray2.getString("s_emis_code"));
                        model.setTransferMsg(jSONArray2.getString("transfer_msg"));
                        model.setLat(jSONArray2.getString("s_lat"));
                        model.setLng(jSONArray2.getString("s_lng"));
                        schoolList.add(model);
                        // Vacant posts are read only when present as an array; otherwise the
                        // school is kept with no posts.
                        if (jSONArray2.has("vacant_posts") && (jSONArray2.get("vacant_posts") instanceof JSONArray)) {
                            JSONArray vacantPostsArray = jSONArray2.getJSONArray("vacant_posts");
                            for (int j = 0; j < vacantPostsArray.length(); j++) {
                                TransferSchoolPost vacantModel = new TransferSchoolPost();
                                JSONObject vacantPostObject = vacantPostsArray.getJSONObject(j);
                                vacantModel.setItem_id(vacantPostObject.getString("post_id"));
                                vacantModel.setItem_name(vacantPostObject.getString("post_name"));
                                vacantModel.setRequiredTeachersCount(vacantPostObject.getString("required_count"));
                                model.getVacantPostsList().add(vacantModel);
                            }
                        }
                    }
                }
                showSchoolList(schoolList);
            }
        } catch (Exception e) {
            showError(1, getString(R.string.error_internal_crash));
        }
    }

    /**
     * Compares each preference's school id exactly with the incoming id.
     */
    private boolean isSchoolAlreadyAdded(String newSchoolId) {
        if (this.preferences != null && this.preferences.size() != 0) {
            Iterator<TransferPrefModel> it = this.preferences.iterator();
            while (it.hasNext()) {
                if (it.next().getSchoolId().contentEquals(newSchoolId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty values make onTehsilSpinnerSelected treat the cache as missing, so the next tehsil
     * choice fetches from the server.
     */
    void clearStoredSchoolSelection() {
        AppPreferences.putString(getString(R.string.prefs_open_district_id), "");
        AppPreferences.putString(getString(R.string.prefs_open_tehsil_id), "");
        AppPreferences.putString(getString(R.string.prefs_open_schools), "");
    }

    /**
     * i is the current list size, which is also the zero-based index of the new entry. i == 49
     * means the 50th preference, after which the add button is hidden; restorePreferencesView
     * applies the same limit.
     */
    private void addPreference(int i) {
        // The 50th preference is the last one allowed
        if (i == 49) {
            hideAddPreferenceAction();
        }
        TransferPrefModel prefModel = new TransferPrefModel();
        // In phase 1 the placeholder defaults to the home district from preferences.
        if (this.transferPhase == 1) {
            prefModel.setDistrictId("" + AppPreferences.getInt("districts", 0));
        }
        // For a compassionate transfer, each preference after the first reuses the first
        // preference's district.
        if (this.transferType.equals(this.typeCompassionate) && i > 0) {
            prefModel.setDistrictId(((TransferPrefModel) this.preferences.get(0)).getDistrictId());
        }
        this.preferences.add(prefModel);
        // The first add builds the adapter; later adds only notify an insertion so existing rows
        // are not rebuilt.
        if (this.prefAdapter == null) {
            setupPreferenceAdapter(true);
        } else {
            this.prefAdapter.onItemInserted();
        }
        this.preferencesRecyclerView.setVisibility(View.VISIBLE);
        scrollPreferencesIntoView();
    }

    /**
     * Posted to the scroll view so it runs after the school list has been laid out; it scrolls to
     * a fixed 300-pixel offset.
     */
    private void scrollSchoolsIntoView(){
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                OpenTransferApplicationFragment.this.scrollView.smoothScrollTo(0, 300);
            }
        });
    }

    /**
     * Posted so the scroll happens after the new preference row has been laid out.
     */
    private void scrollPreferencesIntoView(){
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                OpenTransferApplicationFragment.this.scrollView.fullScroll(130);
            }
        });
    }

    /**
     * The attached-documents heading is shown while at least one document slot is visible.
     */
    void updateDocumentLabelVisibility() {
        if (countVisibleDocuments() > 0) {
            this.attachedDocLabelView.setVisibility(View.VISIBLE);
        } else {
            this.attachedDocLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a marital document its type and name from the current status: slot 1 gets the first
     * name and any other slot the second. The return value is an empty string in every case.
     */
    private String setDocumentLabels(TransferDocument doc, int i) {
        if (isWedlockSelected()) {
            doc.setDocumentType("wedlock");
            if (1 == i) {
                doc.setDocumentName(getString(R.string.marriage_cirtificate));
            } else {
                doc.setDocumentName(getString(R.string.marriage_cirtificate_copy));
            }
        }
        if (isDivorcedSelected()) {
            doc.setDocumentType("divorced");
            if (1 == i) {
                doc.setDocumentName(getString(R.string.cirtificate_of_divorce));
            } else {
                doc.setDocumentName(getString(R.string.divorce_case_copy));
            }
        }
        if (!isWidowSelected()) {
            return "";
        }
        doc.setDocumentType("widow");
        if (1 == i) {
            doc.setDocumentName(getString(R.string.death_of_spouse));
        } else {
            doc.setDocumentName(getString(R.string.copy_of_nikahnama));
        }
        return "";
    }

    /**
     * Server documents load from their URL with memory and disk caches bypassed, so a replaced
     * file shows its new content. Local ones are decoded from their stored bytes.
     */
    private void loadDocumentImage(ImageView imageView, TransferDocument doc) {
        if (!doc.getDocumentUrl().isEmpty()) {
            Picasso.get().load(doc.getDocumentUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).resize(100, 100).centerCrop().into(imageView);
            return;
        }
        imageView.setImageBitmap(AppUtil.decodeBytesToBitmap(doc.getDocumentBytes()));
    }

    /**
     * Switching marital status drops previously attached marital documents and blanks both
     * thumbnails, so the new status's documents must be attached again.
     */
    private void showDocumentLabels(String label1, String label2) {
        Iterator<TransferDocument> iterator = this.documents.iterator();
        while (iterator.hasNext()) {
            TransferDocument doc = iterator.next();
            if (!doc.getDocumentType().equalsIgnoreCase("disability") && !doc.getDocumentType().equalsIgnoreCase("medical")) {
                iterator.remove();
            }
        }
        this.documentOneAttachedView.setImageDrawable(null);
        this.documentTwoAttachedView.setImageDrawable(null);
        this.documentOneLabelView.setText(label1);
        this.documentTwoLabelView.setText(label2);
        this.documentOneLayout.setVisibility(View.VISIBLE);
        this.documentTwoLayout.setVisibility(View.VISIBLE);
        this.documentsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any document with the same name, case-insensitively, so attaching a slot again
     * keeps a single entry; re-attaching the divorce certificate, for example, removes the earlier
     * one.
     */
    public void addDocument(TransferDocument document) {
        Iterator<TransferDocument> iterator = this.documents.iterator();
        while (iterator.hasNext()) {
            TransferDocument doc = iterator.next();
            if (doc.getDocumentName().equalsIgnoreCase(document.getDocumentName())) {
                iterator.remove();
            }
        }
        this.documents.add(document);
    }

    /**
     * Compares with the home district stored under "districts" (0 if unset).
     */
    boolean isSameDistrict(int spouseDistrict) {
        return AppPreferences.getInt("districts", 0) == spouseDistrict;
    }

    boolean hasSelectedDistrict() {
        return getSelectedDistrictId() > 0;
    }

    /**
     * Returns -1 for no selection, a non-numeric id or any failure, and the hint row also yields
     * -1.
     */
    public int getSelectedDistrictId() {
        try {
            return Integer.parseInt(((SpinnerItem) this.sp_district.getSelectedItem()).getItem_id());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Wedlock is the only status that needs the spouse CNIC and district, followed by the two
     * marriage document slots.
     */
    private void showWedlockSpouseFields() {
        this.spouseCnicLayout.setVisibility(View.VISIBLE);
        this.spouseDistrictLayout.setVisibility(View.VISIBLE);
        showDocumentLabels(getString(R.string.marriage_cirtificate), getString(R.string.marriage_cirtificate_copy));
    }

    /**
     * Passes the phase-two flag, whether a draft is being applied and the wedlock flag, so the
     * adapter's row behaviour depends on the state at creation time.
     */
    private void setupPreferenceAdapter(boolean applyingDraft) {
        this.prefAdapter = new TransferPrefAdapter(getActivity(), this, this.preferences, isPhaseTwo(), applyingDraft, this, isWedlockSelected());
        this.prefAdapter.suppressSelectionTemporarily();
        this.preferencesRecyclerView.setAdapter(this.prefAdapter);
        this.preferencesRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The final confirmation; accepting starts the document uploads and application post through
     * startSubmission.
     */
    private void confirmLockApplication() {
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                startSubmission();
            }
        };
        final SweetAlertDialog.OnSweetClickListener negetiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        String preferencesMsg = "This is your final submission of " + preferences.size() + " " + "preference(s)." + "\n" +
                "After this, your application will be locked. Would you like to proceed?";
        AppUtil.showDialog(getActivity(), preferencesMsg, "Are you sure?",
                "Lock Application", positiveListener, "Cancel", negetiveListener,
                SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Deleting a submitted application needs two steps: this confirmation, then OTP verification
     * before deleteApplicationRequest runs.
     */
    private void confirmOtpRequest() {
        SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                showOtpDialog();
            }
        };
        SweetAlertDialog.OnSweetClickListener negetiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };

        AppUtil.showDialog(getContext(), getString(R.string.confirm_delete),  "Warning",
                getString(R.string.yes_delete), positiveListener, getString(R.string.cancel), negetiveListener,
                SweetAlertDialog.WARNING_TYPE);
    }

    private void confirmDeletePreference(final int position) {
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                try {
                    // For an out-of-range position nothing is removed and the dialog stays open.
                    if (position >= 0 && position < preferences.size()) {
                        preferences.remove(position);
                        prefAdapter.refreshAll();
                        saveDraft();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        };

        final SweetAlertDialog.OnSweetClickListener negetiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };

        AppUtil.showDialog(getContext(), "Are you sure you want to delete this preference?", getString(R.string.warning),
                getString(R.string.yes), positiveListener, getString(R.string.no), negetiveListener,
                SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Hides the dialog's own buttons because the custom view supplies back and submit buttons.
     */
    private SweetAlertDialog createCustomDialog(View view) {
        SweetAlertDialog alert = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        alert.setCustomView(view);
        alert.hideConfirmButton();
        alert.showCancelButton(false);
        return alert;
    }

    /**
     * Joins each preference's server JSON with its 1-based rank; for example, two preferences give
     * "[p1,p2]" after the trailing comma is cut, and none give "[]".
     */
    private String buildPreferenceDetailJson() {
        String result = "" + "[";
        for (int i = 0; i < this.preferences.size(); i++) {
            result = result + ((TransferPrefModel) this.preferences.get(i)).getServerJson(i + 1);
            result = result + ",";
        }
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result + "]";
    }

    /**
     * The schools list hands scrolling to the outer scroll view, which is why paging listens to
     * the scroll view rather than the RecyclerView.
     */
    private void setupRecyclerViews() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        schoolsListView.setLayoutManager(layoutManager1);

        // Let the outer NestedScrollView handle scrolling of the schools list
        ViewCompat.setNestedScrollingEnabled(schoolsListView, false);

        this.schoolAdapter = new TransferSchoolAdapter(getActivity(), this.displayedSchools, this.schoolClickListener);
        schoolsListView.setAdapter(this.schoolAdapter);
        registerScrollListener();

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        preferencesRecyclerView.setLayoutManager(layoutManager2);
        preferencesRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Ignores calls within 500 ms of the previous registration; showSchoolList calls this twice in
     * a row, and the second call is skipped.
     */
    private void registerScrollListener() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastScrollTime < 500) return;

        lastScrollTime = SystemClock.elapsedRealtime();

        scrollListener = (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
        scrollView.setOnScrollChangeListener(scrollListener);
    }

    // Loads the next page of schools once the user scrolls down to the bottom
    private void onScrolled(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (view.getChildAt(view.getChildCount() - 1) != null
                && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
                && scrollY > oldScrollY && displayedSchools.size() != allSchools.size() && !this.loadingSchools) {
            // Reuses an open progress dialog instead of stacking a second one.
            if (progressDialog == null) {
                showProgress("loading data");
            }
            new Handler().postDelayed(new LoadMoreSchoolsTask(this), 1500);
        }
    }

    /**
     * Maps the stored flags back to a spinner label so a restored application can reselect it;
     * wedlock is split by comparing the spouse status with two string resources. It returns empty
     * when no flag is set.
     */
    String getMaritalStatusLabel() {
        if (application.isWedlock() && application.getSpouseStatus().equalsIgnoreCase(getString(R.string.govt_spouse))) {
            return getString(R.string.spouse_of_govt);
        } else if (application.isWedlock() && application.getSpouseStatus().equalsIgnoreCase(getString(R.string.first_time_wedlock))) {
            return getString(R.string.married);
        } else if (application.isDivorced()) {
            return getString(R.string.divorced);
        } else if (application.isWidow()) {
            return getString(R.string.widow);
        }
        return "";
    }

    /**
     * The rows from loadSectionRows are used to fill the district spinner and to find a district's
     * position in it.
     */
    ArrayList<SpinnerItem> getMaritalStatusItems() {
        return DbHelper.getInstance().loadSectionRows();
    }

    /**
     * Called by the preference adapter when a tehsil is chosen. The old list is hidden and
     * emptied, and a "-1" district or tehsil stops there.
     */
    @Override
    public void onTehsilSpinnerSelected(int tehsilPosition, String districtId, String tehsilId) {
        if (this.schoolsListView.getVisibility() == View.VISIBLE) {
            Log.d("BinderDebug", "School List made gone=");
            this.schoolsListView.setVisibility(View.GONE);
        }
        this.allSchools.clear();
        this.displayedSchools.clear();
        if (!districtId.contentEquals("-1") && !tehsilId.contentEquals("-1")) {
            Log.d("BinderDebug", "fetchSchoolsOptionsForTransfer=");
            String previousDistrictId = AppPreferences.getString(getString(R.string.prefs_open_district_id), "");
            String previousTehsilId = AppPreferences.getString(getString(R.string.prefs_open_tehsil_id), "");
            String cachedResponse = AppPreferences.getString(getString(R.string.prefs_open_schools), "");
            // The cache is reused only when the same district and tehsil are chosen again and a
            // response was stored; otherwise a fresh fetch is needed.
            if (!previousDistrictId.equalsIgnoreCase(districtId) || !previousTehsilId.equalsIgnoreCase(tehsilId) || cachedResponse.equalsIgnoreCase("")) {
                if (isConnectedOrWarn()) {
                    fetchSchools(this.teacher.getPerson_id(), districtId, tehsilId);
                    return;
                }
                // Offline, this toast follows the network dialog already shown by
                // isConnectedOrWarn.
                Toast.makeText(getActivity(), getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            loadSchoolsFromCache(cachedResponse);
        }

    }

    /**
     * Stores the ids in fields for prefAddedReceiver. A successful response is cached with its
     * district and tehsil before parsing, while an error turns the progress dialog into an error
     * message.
     */
    private void fetchSchools(String studentId, String districtId, String tehsilId){
        showProgress("Getting data");
        this.districtId = districtId;
        this.tehsilId = tehsilId;
        final String districtsId2 = districtId;
        final String tehsilsId2 = tehsilId;
        HashMap params = buildSchoolListParams(studentId, districtId, tehsilId);
        ApiClient.getInstance().postRequest(params, Constants.URL_TRANSFER_SCHOOLS, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                if (!isAdded()) {
                    return;
                }
                AppPreferences.putString(getString(R.string.prefs_open_district_id), districtsId2);
                AppPreferences.putString(getString(R.string.prefs_open_tehsil_id), tehsilsId2);
                AppPreferences.putString(getString(R.string.prefs_open_schools), response);
                loadSchoolsFromCache(response);
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (isAdded()) {
                    updateDialog(1, getString(R.string.internal_server_error));
                }
            }
        });
    }

    /**
     * Boolean flags are sent as "true" or "false" text; the transfer type and provisional flag
     * come from the current form state and configuration.
     */
    private HashMap buildSchoolListParams(String studentId, String districtId, String tehsilId){
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("st_id", studentId);
        params.put("districts_id", districtId);
        params.put("tehsils_id", tehsilId);
        params.put("is_wedlock", "" + isWedlockSelected());
        params.put("is_divorced", "" + isDivorcedSelected());
        params.put("is_widow", "" + isWidowSelected());
        params.put("is_disable", "" + disabilityOptionCheckbox.isChecked());
        params.put("is_medical", "" + medicalOptionCheckbox.isChecked());
        params.put("type", transferType);
        params.put("sttr_is_provisional", "" + AppUtil.convertStringToBoolean(config.getIs_provisional()));
        return params;
    }

    /**
     * Attaches the tehsil's schools to the willingness item at that step. Responses may come back
     * in any order, so a counter rather than the step decides when all have arrived and the dialog
     * opens.
     */
    public void handleSchoolsByTehsil(String response, int step) {
        Log.d("schools_by_tehsil", response);
        SchoolsMainObject mainObject = new Gson().fromJson(response, SchoolsMainObject.class);

        TeacherWillingnessSubObject willingnessItem = (TeacherWillingnessSubObject) willingnessMain.getData().get(step);
        willingnessItem.setSchoolsInfo(mainObject.getData());
        if (++willingnessStep == willingnessMain.getData().size()) {
            showWillingnessDialog(willingnessMain.getData());
        }
    }

    /**
     * Only a valid OTP leads to the delete request; otherwise a toast is shown and nothing
     * changes.
     */
    @Override
    public void onOtpVerified(boolean valid) {
        if (valid) {
            deleteApplicationRequest();
        } else {
            Toast.makeText(getActivity(), "OTP Validation Failed ...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clearing the cached school selection makes the next visit fetch fresh data; unregistering
     * pairs with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearStoredSchoolSelection();
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(prefAddedReceiver);
    }

    /**
     * Request code 12 matches the one pickImage starts the picker with; a cancelled pick is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            handlePickedImage(data.getData());
        }
    }

    /**
     * A new preference is refused until the previous one has a post chosen, so the list never
     * holds two empty placeholders.
     */
    @OnClick(R.id.addPrefActionView)
    public void addPreferenceButtonClick() {
        if (!addPrefEnabled) {
            Toast.makeText(getActivity(), "Please choose transfer type (with relevant documents)", Toast.LENGTH_SHORT).show();
            return;
        }
        if (preferences != null && preferences.size() > 0
                && AppUtil.getValue(preferences.get(preferences.size() - 1).getPostId()).isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.please_select_post_first), Toast.LENGTH_SHORT).show();
            return;
        }
        addPreference(preferences.size());
    }

    /**
     * Without storage permission, both permissions are requested with code 10 and the download
     * does not start on this click.
     */
    @OnClick(R.id.downloadApplicationActionView)
    public void downloadApplicationActionClicked() {
        if (!Connectivity.isConnected(getActivity())) {
            showNetworkError();
        } else if (hasStoragePermission()) {
            downloadPdf();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
        }
    }

    /**
     * The connection check comes first, then validation, and only then the preview, which leads to
     * the lock confirmation.
     */
    @OnClick(R.id.submitActionView)
    public void applyButtonClicked() {
        if (!isConnectedOrWarn()) {
            return;
        }
        if (validateForm()) {
            showApplicationPreview();
        }
    }

    @OnClick(R.id.deleteActionButton)
    public void deleteButtonClicked() {
        confirmOtpRequest();
    }

    @OnClick(R.id.restartActionButton)
    public void restartClicked() {
        confirmRestart();
    }

    /**
     * Each attach button records its own id before opening the picker; handlePickedImage uses that
     * id to route the image.
     */
    @OnClick(R.id.documentOneActionView)
    public void documentOneActionViewClicked() {
        this.pendingDocViewId = R.id.documentOneActionView;
        pickImage();
    }

    @OnClick(R.id.documentTwoActionView)
    public void documentTwoActionViewClicked() {
        this.pendingDocViewId = R.id.documentTwoActionView;
        pickImage();
    }

    @OnClick(R.id.disabilityDocumentActionView)
    public void disabilityDocActionView() {
        this.pendingDocViewId = R.id.disabilityDocumentActionView;
        pickImage();
    }

    @OnClick(R.id.medicalDocumentActionView)
    public void medicalDocActionView() {
        this.pendingDocViewId = R.id.medicalDocumentActionView;
        pickImage();
    }

    @OnClick(R.id.mySchoolApplicantsActionView)
    public void mySchoolApplicantsActionView() {
        startActivity(new Intent(getActivity(), MySchoolApplicantsListActivity.class));
    }

    /**
     * Uses the student id stored under "st_id"; when willingness is closed, the configured error
     * message is shown instead.
     */
    @OnClick(R.id.tvWillingness)
    public void loadWillingnessDialog() {
        if (this.config.isWillingness()) {
            fetchWillingness(AppPreferences.getInt("st_id", 0));
        } else {
            AppUtil.showDialog(getActivity(),this.config.getWillingness_error_message(),getString(R.string.error), getString(R.string.ok), null, null, null, 1);
        }
    }

    /**
     * After the server call, a background task processes the response, and the next step reads the
     * result back from preferences rather than from the task's result string.
     */
    private void fetchWillingness(final int studentId){
        ArrayList list = new ArrayList<>();
        list = DbHelper.getInstance().loadSectionRows();

        showLoading(getString(R.string.fetching_data));
        HashMap params = buildWillingnessParams(studentId);
        ApiClient.getInstance().sendRequest(params, Constants.URL_FETCH_TEACHER_WILLINGNESS, new IResponseListener() {
            @Override
            public void onError(VolleyError error) {
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                new ProcessFetchTeachingWillingnessTask
                        (response, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean success, String result) {
                        hideLoading();
                        // The counter is reset before the per-tehsil requests start, so a new
                        // willingness round counts from zero.
                        willingnessStep = 0;
                        loadWillingnessFromPrefs(result);
                    }
                }).execute();
            }
        });
    }

    /**
     * Each request carries its step index, so handleSchoolsByTehsil knows which willingness item
     * to fill.
     */
    public void fetchWillingnessSchools(String tehsilId, int step) {
        HashMap params = buildTehsilParams(tehsilId);
        ApiClient.getInstance().sendRequest(params, Constants.URL_SCHOOLS_BY_TEHSIL, new SchoolsByTehsilListener(this, step));
    }

    private HashMap buildWillingnessParams(int i){
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put(Constants.KEY_TEACHER_ID, Integer.toString(i));
        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        return params;
    }

    /**
     * Sends one schools request per willingness item, using that item's tehsil and its list index
     * as the step.
     */
    private void fetchWillingnessForAll(ArrayList<TeacherWillingnessSubObject> responseList) {
        for (int i = 0; i < responseList.size(); i++) {
            TeacherWillingnessSubObject object = responseList.get(i);
            String tehsilId = Integer.toString(object.getSttw_tehsil_idFK());
            fetchWillingnessSchools(tehsilId, i);
        }
    }


    /**
     * Parses the stored willingness response. Empty data opens the dialog at once; null or boolean
     * data opens it with an empty list; otherwise schools are fetched per tehsil first. Malformed
     * JSON is only logged.
     */
    private void loadWillingnessFromPrefs(String result) {
        String responseString = AppPreferences.getString("fetchTeacherWillingness", "");
        if (responseString != null && responseString.length() > 0) {
            try {
                JSONObject responseObject = new JSONObject(responseString);
                if (!responseObject.isNull("data") && !(responseObject.get("data") instanceof Boolean)) {
                    willingnessMain = new Gson().fromJson(responseString, TeacherWillingnessMainObject.class);
                    if (willingnessMain.getData().isEmpty()) {
                        showWillingnessDialog(willingnessMain.getData());
                    } else {
                        fetchWillingnessForAll(willingnessMain.getData());
                    }
                } else {
                    showWillingnessDialog(new ArrayList<TeacherWillingnessSubObject>());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both button callbacks are empty here, so this fragment takes no action on the dialog's
     * buttons.
     */
    private void showWillingnessDialog(ArrayList<TeacherWillingnessSubObject> data) {
        new TeacherWillingnessDialog(1, new OnDialogButtonClickListener() {
            @Override
            public void onDialogPositiveButtonClick(final int action) {
            }

            @Override
            public void onDialogNegativeButtonClick(int action) {
            }
        }, data).show(getChildFragmentManager(), getString(R.string.give_willingness));
    }

    /**
     * Below API 23 permissions are granted at install, so it returns true; otherwise both read and
     * write permissions must report 0 from checkSelfPermission.
     */
    public boolean hasStoragePermission() {
        boolean z = true;
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            z = false;
        }
        return z;
    }

    /**
     * Captures the form with status "draft", deletes the stored rows for this applicant and
     * inserts the current model.
     */
    private void saveDraft() {
        fillApplicationFromUi("draft");
        clearApplicantData();
        DbHelper.getInstance().insertTransferApplication(this.application);
    }

    /**
     * Maps the stored documents to slots by position only: indices 0 and 1 go to the marital
     * slots, 2 to disability and 3 to medical. Each slot that has a document is made visible with
     * its name and image.
     */
    private void showExistingDocuments(){
        TransferDocument labeldocument1 = null;
        TransferDocument labeldocument2 = null;
        TransferDocument disabilityDoc = null;
        TransferDocument medicalDocumentI = null;
        if (application.getTransferDocuments().size() >= 1) {
            labeldocument1 = (TransferDocument) application.getTransferDocuments().get(0);
        }
        if (application.getTransferDocuments().size() >= 2) {
            labeldocument2 = (TransferDocument) application.getTransferDocuments().get(1);
        }
        if (application.getTransferDocuments().size() >= 3) {
            disabilityDoc = (TransferDocument) application.getTransferDocuments().get(2);
        }
        if (application.getTransferDocuments().size() >= 4) {
            medicalDocumentI = (TransferDocument) application.getTransferDocuments().get(3);
        }

        if(labeldocument1 != null) {
            documentOneLabelView.setText(labeldocument1.getDocumentName());
            loadDocumentImage(documentOneAttachedView, labeldocument1);
            documentOneLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.VISIBLE);
        }
        if(labeldocument2 != null) {
            documentTwoLabelView.setText(labeldocument2.getDocumentName());
            loadDocumentImage(documentTwoAttachedView, labeldocument2);
            documentTwoLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.VISIBLE);
        }
        if(disabilityDoc != null) {
            disabilityDocLabelView.setText(disabilityDoc.getDocumentName());
            loadDocumentImage(disabilityDocAttachedView, disabilityDoc);
            disabilityDocLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.VISIBLE);
        }
        if(medicalDocumentI != null) {
            medicalDocLabelView.setText(medicalDocumentI.getDocumentName());
            loadDocumentImage(medicalDocAttachedView, medicalDocumentI);
            medicalDocLayout.setVisibility(View.VISIBLE);
            documentsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the local draft first, then closes the activity with RESULT_OK after the user
     * acknowledges.
     */
    private void showDeletedDialog(String responseMsg) {
        clearApplicantData();
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        };

        AppUtil.showDialog(getContext(), responseMsg,  "Deleted",
                getString(R.string.ok), positiveListener, null, null,
                SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Replaces the progressDialog reference with a new dialog that cannot be cancelled;
     * hideProgress closes whichever dialog the field currently holds.
     */
    public void showProgress(String message) {
        this.progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setTitleText(message);
        this.progressDialog.setContentText(getActivity().getString(R.string.loading_please_wait));
        this.progressDialog.show();
    }

    public void hideProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * A slot index past the end of the list, or a null entry, is skipped. For example, with two
     * documents indices 0 and 1 are uploaded, 2 and 3 are skipped, and index 4 leads to the post.
     */
    private void uploadNextDocument() {
        if (documentIndex < documents.size() && documents.get(documentIndex) != null) {
            TransferDocument document = documents.get(documentIndex);
            HashMap params = buildDocumentParams(teacher.getPerson_id(), document);
            uploadDocument(params);
        } else {
            advanceDocumentIndex();
        }
    }

    /**
     * The document content goes in "doc_text" as the encoded string stored on the document, with
     * its type, extension and name.
     */
    private HashMap buildDocumentParams(String userId, TransferDocument document) {
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("teacher_id", userId);
        params.put("doc_type", document.getDocumentType());
        params.put("doc_text", document.getDocumentBytes());
        params.put("doc_ext", document.getDocumentExt());
        params.put("doc_name", document.getDocumentName());
        return params;
    }

    /**
     * Needs at least one document and exactly as many documents as visible slots. With nothing
     * attached it returns false even when no slot is visible, so open merit enables preferences
     * through showAddPreferenceAction instead.
     */
    private boolean isAllDocumentsAttached() {
        int mVisibleDocuments = countVisibleDocuments();
        int mDocumentsCount = countDocuments();
        if (mDocumentsCount == 0 || mDocumentsCount != mVisibleDocuments) {
            return false;
        }
        return true;
    }

    /**
     * Counts the visible slot layouts among the two marital, disability and medical slots, giving
     * 0 to 4.
     */
    private int countVisibleDocuments() {
        int flag = 0;
        if (this.documentOneLayout.getVisibility() == View.VISIBLE) {
            flag = 1;
        }
        if (this.documentTwoLayout.getVisibility() == View.VISIBLE) {
            flag++;
        }
        if (this.disabilityDocLayout.getVisibility() == View.VISIBLE) {
            flag++;
        }
        if (this.medicalDocLayout.getVisibility() == View.VISIBLE) {
           flag++;
        }
        return flag;
    }

    private int countDocuments() {
        int d = 0;
        for (TransferDocument doc : this.documents) {
            if (doc != null) {
                d++;
            }
        }
        return d;
    }

    /**
     * Ignored while a submission is running; otherwise it opens the progress dialog and starts the
     * chain at slot 0.
     */
    private void startSubmission() {
        if (this.submissionInProgress) {
            return;
        }
        Log.d("SubmissionDebug", "Submission process initiated");
        this.submissionInProgress = true;
        showProgress("Submitting Application");
        this.documentIndex = 0;
        continueSubmission();
    }

    // Each of the four document slots is uploaded before the application itself is posted
    private void continueSubmission() {
        if (this.documentIndex == 4) {
            submitApplication();
        } else {
            uploadNextDocument();
        }
    }

    /**
     * Captures the form with status "submitted" before building the request, so the posted flags
     * match the current form.
     */
    private void submitApplication() {
        fillApplicationFromUi("submitted");
        HashMap params = this.buildApplicationParams(this.application);
        postApplication(params);
    }

    /**
     * Downloads the application PDF for the stored application id. On success the Base64 "data"
     * field is decoded and saved, and on failure the server message or a generic error is shown.
     */
    private void downloadPdf() {
        showLoading("Downloading Pdf");
        HashMap params = new HashMap();
        params.put("application_id", "" + application.getTransferApplicationId());
        ApiClient.getInstance().postRequest(params, Constants.URL_DOWNLOAD_TRANSFER_APPLICATION, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    boolean success = jSONObject.getBoolean("success");
                    String message = jSONObject.getString("message");
                    if (success) {
                        dismissLoading();
                        byte[] mPdfBytes = Base64.decode(jSONObject.getString("data"), 0);
                        savePdf(mPdfBytes);
                    } else {
                        showError(1, message);
                    }
                } catch (Exception e) {
                    showError(1, getString(R.string.error_internal_crash));
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (isAdded()) {
                    showError(1, errorMessage);
                }
            }
        });
    }

    /**
     * The file name depends only on the student id, so each download overwrites the previous one
     * in the app folder.
     */
    private void savePdf(byte[] pdfBytes) {
        String pdfName = "transfer_application_" + AppPreferences.getInt("st_id", 0) + ".pdf";
        File pdfFile = new File(AppUtil.getAppPath(getActivity()) + "/" + pdfName);
        if (writeFile(pdfFile, pdfBytes)) {
            openPdf(pdfFile);
        }
    }

    /**
     * Try-with-resources closes the stream on both paths; a write failure shows an error and skips
     * opening the file.
     */
    private boolean writeFile(File pdfFile, byte[] pdfBytes) {
        try (FileOutputStream mPdfOutputStream = new FileOutputStream(pdfFile)) {
            mPdfOutputStream.write(pdfBytes);
            return true;
        } catch (IOException e) {
            showErrorMessage("Pdf download failed.");
            return false;
        }
    }

    /**
     * Any failure while opening, for example no PDF viewer installed, shows a message instead of
     * crashing.
     */
    private boolean openPdf(File pdfFile) {
        try {
            AppUtil.openPdfFile(getActivity(), pdfFile);
            return true;
        } catch (Exception e) {
            showErrorMessage("Pdf could not be opened." +
                    "Install some pdf viewer from play store.");
            return false;
        }
    }

    private void showErrorMessage(String errorMessage) {
        showError(1, errorMessage);
    }

    /**
     * Moves to the next slot and re-enters continueSubmission, so uploads run one at a time, each
     * started by the previous response.
     */
    private void advanceDocumentIndex() {
        this.documentIndex++;
        continueSubmission();
    }

    /**
     * Requests JPEG or PNG images; the result comes back in onActivityResult under code 12.
     */
    private void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 12);
    }

    /**
     * Accepts the image only with a resolvable path within the 500 KB limit. The extension is
     * whatever follows the last dot (IMG_1.jpg gives "jpg"), and the pending slot decides the
     * preview, type and name.
     */
    private void handlePickedImage(Uri imageUri) {
        String imagePath = AppUtil.getPhotoFilePath(getActivity(), imageUri);
        if (imagePath != null && isFileSizeValid(imagePath)) {
            TransferDocument mTransferDocument = new TransferDocument();
            String imageExtension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            mTransferDocument.setDocumentExt(imageExtension);
            mTransferDocument.setDocumentBytes(AppUtil.getEncodedBytesFromUri(getActivity(), imageUri, imageExtension));
            switch (this.pendingDocViewId) {
                case R.id.documentOneActionView:
                    this.documentOneAttachedView.setImageURI(imageUri);
                    // Slot one gets the first label of the current marital status, and any other
                    // number the second.
                    setDocumentLabels(mTransferDocument, 1);
                    addDocument(mTransferDocument);
                    break;
                case R.id.documentTwoActionView:
                    this.documentTwoAttachedView.setImageURI(imageUri);
                    setDocumentLabels(mTransferDocument, 2);
                    addDocument(mTransferDocument);
                    break;
                case R.id.disabilityDocumentActionView:
                    this.disabilityDocAttachedView.setImageURI(imageUri);
                    mTransferDocument.setDocumentType("disability");
                    mTransferDocument.setDocumentName(getString(R.string.disability_document_label));
                    addDocument(mTransferDocument);
                    break;
                case R.id.medicalDocumentActionView:
                    this.medicalDocAttachedView.setImageURI(imageUri);
                    mTransferDocument.setDocumentType("medical");
                    mTransferDocument.setDocumentName(getString(R.string.medical_document_label));
                    addDocument(mTransferDocument);
                    break;
                default:
                    break;
            }
            // A newly attached document may complete the set, so the add-preference state is
            // rechecked.
            refreshAddPreferenceState();
            return;
        }
        AppUtil.showToast(getActivity(), getString(R.string.invalid_file_size_msg));
    }

    /**
     * The limit passed is 500, which the dialog text describes as 500 kb; an oversize file shows
     * this dialog and then the caller's toast.
     */
    private boolean isFileSizeValid(String path) {
        if (AppUtil.isFileWithinSizeLimit(path, 500)) {
            return true;
        }
        AppUtil.showDialog(getActivity(), "Size of file should not be greater than 500 kb", getString(R.string.error),
                getString(R.string.ok), null, null, null, 1);
        return false;
    }

    /**
     * Copies the form into the model before saving or posting. Open merit resets the disability,
     * divorce, wedlock and widow flags; otherwise they follow the spinner and checkboxes.
     */
    private void fillApplicationFromUi(String applicationStatus) {
        if (this.openMeritRadioButton.isChecked()) {
            this.application.setDisable(false);
            this.application.setDivorced(false);
            this.application.setWedlock(false);
            this.application.setWidow(false);
        } else {
            this.application.setDivorced(isDivorcedSelected());
            this.application.setWedlock(isWedlockSelected());
            this.application.setWidow(isWidowSelected());
            this.application.setDisable(this.disabilityOptionCheckbox.isChecked());
            this.application.setMedical(this.medicalOptionCheckbox.isChecked());
        }
        this.application.setTransferPreferencesList(this.preferences);
        this.application.setTransferPreferencesJsonString(buildPreferenceDbJson());
        this.application.setTransferDocuments(this.documents);
        this.application.setApplication_store_status(applicationStatus);
        this.application.setMutualPersonalNo("");
        // Dashes are stripped so the stored and posted CNIC is plain digits whatever format the
        // field is showing.
        this.application.setSpouseCnic(AppUtil.getValue(this.et_spouse_cnic).replaceAll("-", ""));
    }

    /**
     * Same joining as buildPreferenceDetailJson but with each preference's database JSON and no
     * rank; it is stored on the model for the local draft.
     */
    private String buildPreferenceDbJson() {
        String result = "" + "[";
        for (int i = 0; i < this.preferences.size(); i++) {
            result = result + ((TransferPrefModel) this.preferences.get(i)).getDbJson();
            result = result + ",";
        }
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result + "]";
    }

    /**
     * Boolean flags become integers for the server. Spouse status, CNIC and district are sent only
     * for wedlock and are empty strings otherwise.
     */
    private HashMap buildApplicationParams(TransferApplicationModel application) {
        HashMap params = new HashMap<>();
        params.put("sttr_teacher_idFk", application.getApplicantId());
        params.put("sttr_type", application.getTransferType());
        params.put("sttr_other_personal_number", "");
        params.put("application_store_status", application.getApplication_store_status());
        params.put("sttr_is_disable", "" + AppUtil.convertBooleanToInt(application.isDisable()));
        params.put("sttr_is_medical", "" + AppUtil.convertBooleanToInt(application.isMedical()));
        params.put("sttr_is_divorce", "" + AppUtil.convertBooleanToInt(application.isDivorced()));
        params.put("sttr_is_widow", "" + AppUtil.convertBooleanToInt(application.isWidow()));
        params.put("sttr_is_wedlock", "" + AppUtil.convertBooleanToInt(application.isWedlock()));
        params.put("preferences_count", "" + this.preferences.size());
        params.put("preferences_detail", "" + buildPreferenceDetailJson());
        params.put("app_saving_date", AppPreferences.getString("openMeritSavingDate", ""));
        params.put("creation_time", application.getAppCreationDate());
        params.put("type", transferType);
        params.put("sttr_is_provisional", config.getIs_provisional());
        if (isWedlockSelected()) {
            params.put("sttr_applicant_spouse_status", application.getSpouseStatus());
            params.put("sttr_spouse_cnic", "" + application.getSpouseCnic());
            params.put("sttr_spouse_district_idFk", "" + application.getSpouseDistrictId());

        } else {
            params.put("sttr_applicant_spouse_status", "");
            params.put("sttr_spouse_cnic", "");
            params.put("sttr_spouse_district_idFk", "");

        }
        return params;
    }

    /**
     * Posts the application after all document uploads have finished; the progress dialog stays
     * open until a response or error arrives.
     */
    private void postApplication(HashMap params){
        if(Constants.isDebug()) {
            Log.e(getClass().getName(), "postTransferApplicationToServer params.keySet= " + params.keySet().toString());
        }
        ApiClient.getInstance().postRequest(params, Constants.URL_POST_TRANSFER_APPLICATION, new ServerApiResponseListener() {

            @Override
            public void onResponse(String url, String response) {
                if(Constants.isDebug()) {
                    Log.e(getClass().getName(), "postTransferApplicationToServer onResponseurl= " + url);
                    Log.e(getClass().getName(), "postTransferApplicationToServer onResponse response= " + response);
                }
                if (isAdded()) {
                    String msg;
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        msg = mainObject.getString("message");
                        // The server's "already applied" message is treated as success, so
                        // repeating a completed submission still ends on the thank-you dialog.
                        if (mainObject.getBoolean("success") ||
                                msg.equalsIgnoreCase("You have already applied. Your application is in submitted status.")) {
                            hideProgress();
                            showThankYouDialog();
                            return;
                        }
                        submissionInProgress = false;
                        updateDialog(1, msg);
                    } catch (Exception e) {
                        submissionInProgress = false;
                        updateDialog(1, getString(R.string.error_internal_crash));
                    }
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if(Constants.isDebug()) {
                    Log.e(getClass().getName(), "postTransferApplicationToServer onError url= " + url);
                    Log.e(getClass().getName(), "postTransferApplicationToServer onError errorMessage= " + errorMessage);
                }
                if (isAdded()) {
                    submissionInProgress = false;
                    updateDialog(1, errorMessage);
                }
            }
        });
    }

    /**
     * Clears the local draft, then closes the activity with RESULT_OK once the user acknowledges.
     */
    private void showThankYouDialog() {
        clearApplicantData();
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        };
        final String responseMessage = getString(R.string.thank_you_message);

        AppUtil.showDialog(getContext(), responseMessage,  "Thank You",
                getString(R.string.ok), positiveListener, null, null,
                SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Builds an HTML summary of the teacher's profile and numbered preferences in a custom dialog.
     * Its submit button appears only while the declaration checkbox is ticked, and submit leads to
     * the lock confirmation.
     */
    private void showApplicationPreview() {
        int currentPosition;
        ArrayList<SpinnerItem> designationList = DbHelper.getInstance().loadPersonRows();
        String whereClause = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND ssp_type = 'Teachers'";
        ArrayList<SpinnerItem> censusSchoolList = DbHelper.getInstance().loadCensusRows(whereClause);
        // Uses the English name, adds the Urdu name in brackets when both exist, and falls back to
        // the Urdu name alone.
        String teacherName = AppUtil.getValue(this.teacher.getPerson_name());
        if (teacherName.isEmpty()) {
            teacherName = AppUtil.getValue(this.teacher.getUrdu_name());
        } else if (!AppUtil.getValue(this.teacher.getUrdu_name()).isEmpty()) {
            teacherName = teacherName + " (" + AppUtil.getValue(this.teacher.getUrdu_name()) + ") ";
        }
        String designationText = "";
        // A result above 0 is treated as found and the item at result minus 1 is read; 0 leaves
        // the designation suffix empty.
        currentPosition = AppUtil.getIndex(designationList, this.teacher.getSubject_id());
        if (currentPosition > 0) {
            designationText = ((SpinnerItem) designationList.get(currentPosition - 1)).getItem_name();
        }
        String postedAgainstText = "";
        currentPosition = AppUtil.getIndex(censusSchoolList, this.teacher.getPostedAgainstId());
        if (currentPosition > 0) {
            postedAgainstText = ((SpinnerItem) censusSchoolList.get(currentPosition - 1)).getItem_name();
        }
        String profileHtml = "<b>Name</b>:  " + teacherName + "<br/>";
        profileHtml = profileHtml + "<b>CNIC</b>:  " + AppUtil.getValue(this.teacher.getCnic()) + "<br/>";
        profileHtml = profileHtml + "<b>Personal No</b>:  " + AppUtil.getValue(this.teacher.getPersonal_no()) + "<br/>";
        if (AppUtil.getValue(designationText).isEmpty()) {
            profileHtml = profileHtml + "<b>Designation</b>:  " + AppUtil.getValue(this.teacher.getDesignation_name()) + "<br/>";
        } else {
            profileHtml = profileHtml + "<b>Designation</b>:  " + AppUtil.getValue(this.teacher.getDesignation_name()) + " (" + designationText + ") <br/>";
        }
        profileHtml = profileHtml + "<b>Posted Against</b>:  " + postedAgainstText + "<br/>";
        profileHtml = profileHtml + "<b>Date of Joining Service</b>:  " + AppUtil.convertDateToDisplayFormat(this.teacher.getJoining_date()) + "<br/>";
        profileHtml = profileHtml + "<b>Date of Joining Current School</b>:  " + AppUtil.convertDateToDisplayFormat(this.teacher.getPosting_date()) + "<br/>";
        String preferencesHtml = "";
        for (int i = 0; i < this.preferences.size(); i++) {
            String prefString = (("<b>" + (i + 1) + ".</b> ") + ((TransferPrefModel) this.preferences.get(i)).getPostName()) + " - " + ((TransferPrefModel) this.preferences.get(i)).getSchoolName();
            preferencesHtml = preferencesHtml + prefString + "<br/>";
        }
        View view = View.inflate(getActivity(), R.layout.dialog_transfer_preview, null);
        new ScalingUtil(getActivity()).scaleRootView(view);
        TextView profileTextView = (TextView) view.findViewById(R.id.profileTextView);
        TextView preferencesTextView = (TextView) view.findViewById(R.id.preferencesTextView);
        CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.checkBox1);
        HelveticaButton submitButton = (HelveticaButton) view.findViewById(R.id.submitButton);
        submitButton.setVisibility(View.GONE);
        profileTextView.setText(Html.fromHtml(profileHtml));
        preferencesTextView.setText(Html.fromHtml(preferencesHtml));
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }
            }
        });
        final SweetAlertDialog dialog = createCustomDialog(view);
        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
            }
        });
        view.findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                confirmLockApplication();
            }
        });
        dialog.show();
    }

    /**
     * Sends the stored application id to the delete endpoint and, on success, continues to
     * showDeletedDialog, which clears local data and closes.
     */
    private void deleteApplicationRequest() {
        HashMap params = new HashMap();
        params.put("application_id", application.getTransferApplicationId());
        showProgress("Deleting application");
        ApiClient.getInstance().postRequest(params, Constants.URL_DELETE_TRANSFER_APPLICATION, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                if (isAdded()) {
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        String message = jSONObject.getString("message");
                        if (jSONObject.getBoolean("success")) {
                            hideProgress();
                            showDeletedDialog(message);
                        } else {
                            hideProgress();
                            showError(1, message);
                        }
                    } catch (Exception e) {
                        hideProgress();
                        showError(1, getString(R.string.error_internal_crash));
                    }
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (isAdded()) {
                    hideProgress();
                    AppUtil.showDialog(getContext(), errorMessage,  "Error",
                            getString(R.string.ok), null, null, null,
                            SweetAlertDialog.ERROR_TYPE);
                    showError(1, errorMessage);
                }
            }
        });
    }

    /**
     * The outer test is false only for wedlock with a valid spouse CNIC equal to the applicant's
     * own, which ends in the "cannot be the same" toast.
     */
    private boolean validateForm() {
        String spouseCnic = this.et_spouse_cnic.getText().toString();
        if (!isWedlockSelected() || !AppUtil.isValidCnic(spouseCnic)
                || !AppUtil.getCNICWithoutDashes(spouseCnic).equalsIgnoreCase(AppUtil.getCNICWithoutDashes(this.teacher.getCnic()))) {
            // Otherwise, in order: a wedlock applicant needs a valid CNIC, at least one preference
            // is required, and the last preference must have a post. Only then does it return
            // true.
            if (isWedlockSelected() && !AppUtil.isValidCnic(spouseCnic)) {
                Toast.makeText(getContext(), "Please enter valid spouse cnic of 13 digits.", Toast.LENGTH_SHORT).show();
                return false;
            } else if (preferences.size() == 0) {
                Toast.makeText(getContext(), "It is compulsory to choose first preference school.", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (AppUtil.getValue(((TransferPrefModel) this.preferences.get(this.preferences.size() - 1)).getPostId()).isEmpty()) {
                    Toast.makeText(getContext(), "Please specify all fields of preference.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        }
        Toast.makeText(getContext(), "Applicant and Spouse CNIC cannot be the same.", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The only button just closes the dialog.
     */
    private void showNetworkError() {
        final SweetAlertDialog.OnSweetClickListener positiveListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(getActivity(), getString(R.string.error_no_internet), "Error",
                getString(R.string.close), positiveListener, null, null,
                SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Rebuilds the form from the saved application. setupViews does not run on this path, so the
     * option checkboxes have no change listener while their states are restored here.
     */
    private void restoreSavedApplication() {
        spinnersReady = false;
        if (this.teacher.getSt_transfer_status().equalsIgnoreCase(Constants.TRANSFER_STATUS_ALLOWED)) {
            mySchoolApplicantsActionView.setVisibility(View.VISIBLE);
        }
        // A saved marital status is shown selected and locked, together with the spouse district
        // spinner.
        if (hasMaritalStatusSet()) {
            AppUtil.disableSpinner(spMaritalStatus);
            AppUtil.disableSpinner(sp_district);
            spMaritalStatus.setVisibility(View.VISIBLE);
            maritalStatusOptionCheckbox.setChecked(hasMaritalStatusSet());
            selectSpinnerItem(spMaritalStatus, getMaritalStatusLabel());
            if (application.isWedlock()) {
                int spouseDistrictId = 0;
                try {
                    spouseDistrictId = Integer.parseInt(application.getSpouseDistrictId());
                } catch (Exception e) {
                }
                // The spouse district stored as text defaults to 0 if it does not parse, and
                // findDistrictPosition then returns -1.
                this.sp_district.setSelection(findDistrictPosition(spouseDistrictId));
            }
        }
        disabilityOptionCheckbox.setChecked(application.isDisable());
        medicalOptionCheckbox.setChecked(application.isMedical());
        // Any saved special circumstance makes it a compassionate application. The medical phase
        // is used when disability or medical is set; otherwise the compassionate phase.
        if (!hasNoSpecialCircumstance()) {
            specialCircumstancesLayout.setVisibility(View.VISIBLE);
            compassionateRadioButton.setChecked(true);
            transferType = typeCompassionate;
            if(!application.isMedical() && !application.isDisable()){
                transferPhase = config.getCompassionateTransferPhase();
            }else{
                transferPhase = config.getMedicalTransferPhase();
            }
        } else{
            openMeritRadioButton.setChecked(true);
            // Without special circumstances, an open-merit phase of 1 means open merit; otherwise
            // it is restored as a promotion, with the label refreshed and the applicants button
            // hidden.
            if(config.getOpenMeritTransferPhase() == 1){
                transferType = typeOpenMerit;
                transferPhase = config.getOpenMeritTransferPhase();
            }else{
                updateOpenMeritLabel();
                transferType = typePromotion;
                transferPhase = config.getPromotionTransferPhase();
                mySchoolApplicantsActionView.setVisibility(View.GONE);
            }
        }
        if (isWedlockSelected()) {
            this.et_spouse_cnic.setText(AppUtil.getValue(application.getSpouseCnic()));
            this.spouseCnicLayout.setVisibility(View.VISIBLE);
            this.spouseDistrictLayout.setVisibility(View.VISIBLE);
            application.getSpouseStatus();
            if (this.teacher.getPerson_gender().equalsIgnoreCase("female")) {
                this.spouseDistrictLayout.setVisibility(View.VISIBLE);
            }
        }
        // The fragment's lists are replaced by the application's lists, so later edits change the
        // lists the model holds.
        this.documents = application.getTransferDocuments();
        this.preferences = application.getTransferPreferencesList();
        showExistingDocuments();
        restoreDraftState();
        // A submitted application offers only the download button and, when the model allows it,
        // delete; drafts keep the normal actions.
        if (!application.getApplication_store_status().contentEquals("submitted")) {
            openTransferActionsLayout.setVisibility(View.VISIBLE);
        } else {
            openTransferActionsLayout.setVisibility(View.GONE);
            downloadApplicationActionView.setVisibility(View.VISIBLE);
            if (application.isDeleteAble()) {
                deleteActionButton.setVisibility(View.VISIBLE);
            }
        }
        openMeritTransferLayout.setVisibility(View.VISIBLE);
        updateDocumentLabelVisibility();
        // The spinners report the restored selections from callbacks they post while being laid
        // out, so the flag is set back by a post made once the first layout is done.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        spinnersReady = true;
                    }
                });
            }
        });
    }

    /**
     * Only a draft gets the add-preference action back; the flag also tells the preference adapter
     * whether it is applying a draft.
     */
    private void restoreDraftState() {
        boolean drafted = false;
        if (application.getApplication_store_status().contentEquals("draft")) {
            showAddPreferenceAction();
            drafted = true;
        }
        restorePreferencesView(drafted);
    }

    boolean hasMaritalStatusSet() {
        return application.isWedlock() || application.isDivorced() || application.isWidow();
    }

    /**
     * Restored preferences lock the form and show the list with restart and submit. The add action
     * is hidden at the 50-preference limit that addPreference also enforces.
     */
    private void restorePreferencesView(boolean isDraft) {
        if (this.preferences != null && this.preferences.size() != 0) {
            lockApplicationForm();
            setupPreferenceAdapter(isDraft);
            this.preferencesRecyclerView.setVisibility(View.VISIBLE);
            this.restartActionButton.setVisibility(View.VISIBLE);
            this.submitActionView.setVisibility(View.VISIBLE);
            if (this.preferences.size() == 50) {
                hideAddPreferenceAction();
            } else {
                this.addPrefActionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The preference number sent is the current list size, which includes the placeholder just
     * added; for example, one placeholder gives number 1. The chosen post comes back through
     * prefAddedReceiver.
     */
    private void openSchoolVacancies(TransferSchoolModel school) {
        Intent mIntent = new Intent(getActivity(), TransferVacanciesActivity.class);
        mIntent.putExtra(TransferVacanciesActivity.KEY_SELECTED_SCHOOL, school);
        mIntent.putExtra(TransferVacanciesActivity.KEY_IS_VIEW_DETAILS, false);
        mIntent.putExtra(TransferVacanciesActivity.KEY_PREFERENCE_NUMBER, this.preferences.size());
        getActivity().startActivity(mIntent);
    }

    /**
     * The preference receiver is registered with the application context here and unregistered in
     * onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.config = (OpenTransferConfigurations) getArguments().getSerializable("key_open_transfer_config");
        }
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(prefAddedReceiver, new IntentFilter(Constants.ACTION_TRANSFER_PREF_SELECTED));
        View view = inflater.inflate(R.layout.activity_open_transfer_application, null);
        ButterKnife.bind(this, view);
        new ScalingUtil(getActivity()).scaleRootView(view);
        return view;
    }


    /**
     * Without a configuration, the fragment toasts that transfers have not started and closes its
     * activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.config != null) {
            // Any open transfer type starts the phase at 1; the handlers may later change it.
            if (this.config.isOpenMerit() || this.config.isCompassionate() || this.config.isPromotion()) {
                this.transferPhase = 1;
            }
            int studentId = AppPreferences.getInt("st_id", 0);
            this.teacher = (Teacher) DbHelper.getInstance().getPersonByCode("teacher_id = " + studentId);
            // Loads an application for this teacher that was submitted on or after the phase start
            // date, or not submitted yet (empty date).
            String whereClause = "applicant_id ='" + studentId + "' AND (date(application_submission_date) >= '" + this.config.getPhaseStartDate() + "' OR application_submission_date ='')";
            this.application = DbHelper.getInstance().getTransferApplication(whereClause);
            this.transferPhaseMsgView.setText(Html.fromHtml(this.config.getTransferPhaseMsg()));
            initFormData();
            return;
        }
        try {
            AppUtil.showToast(getActivity(), getString(R.string.open_transfer_not_started));
            getActivity().finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrefDeleteActionClicked(int position) {
        confirmDeletePreference(position);
    }

    /**
     * Opens the vacancies screen in view mode for an existing preference, numbered from 1.
     */
    @Override
    public void onViewApplicantsClicked(int position) {
        TransferPrefModel prefModel = (TransferPrefModel) this.preferences.get(position);
        Intent mIntent = new Intent(getActivity(), TransferVacanciesActivity.class);
        mIntent.putExtra(TransferVacanciesActivity.KEY_SELECTED_PREF, prefModel);
        mIntent.putExtra(TransferVacanciesActivity.KEY_IS_VIEW_DETAILS, true);
        mIntent.putExtra(TransferVacanciesActivity.KEY_PREFERENCE_NUMBER, position + 1);
        getActivity().startActivity(mIntent);
    }

    /**
     * Shows the next page of the already fetched schools.
     */
    private static class LoadMoreSchoolsTask implements Runnable {
        /**
         * Held weakly so the delayed runnable does not keep a destroyed fragment alive.
         */
        WeakReference<OpenTransferApplicationFragment> transferApplicationFragmentWeakReference;

        LoadMoreSchoolsTask(OpenTransferApplicationFragment transferApplicationFragment) {
            transferApplicationFragmentWeakReference = new WeakReference<>(transferApplicationFragment);
        }

        @Override
        public void run() {
            OpenTransferApplicationFragment fragment = transferApplicationFragmentWeakReference.get();
            if (fragment != null) {
                // Moves to the next window: with pageEnd 10 and pageSize 10 the next page is
                // 11..20 inclusive, and showSchoolList appends it.
                fragment.pageStart = fragment.pageEnd + 1;
                fragment.pageEnd = fragment.pageEnd + fragment.pageSize;
                fragment.showSchoolList(fragment.allSchools);
            }
        }
    }

    /**
     * Holds the fragment strongly together with the step index it was created for.
     */
    private static class SchoolsByTehsilListener implements IResponseListener {
        private final OpenTransferApplicationFragment fragment;
        private final int step;

        SchoolsByTehsilListener(OpenTransferApplicationFragment fragment, int step) {
            this.fragment = fragment;
            this.step = step;
        }

        @Override
        public void onResponse(String response) {
            fragment.handleSchoolsByTehsil(response, step);
        }

        @Override
        public void onError(VolleyError error) {
            fragment.hideLoading();
            // A failed tehsil request still counts toward completion, so the dialog opens once
            // every request has either succeeded or failed.
            if (++fragment.willingnessStep == fragment.willingnessMain.getData().size()) {
                fragment.showWillingnessDialog(fragment.willingnessMain.getData());
            }
        }
    }
}
