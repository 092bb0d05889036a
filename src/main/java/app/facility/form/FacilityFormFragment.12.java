package app.facility.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseFragment;
import app.data.DbHelper;
import network.ApiClient;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Form fragment for one school's facility record. Clicks on the submit button post the form, and
 * clicks on any other registered view expand or collapse a section.
 */
public class FacilityFormFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RadioGroup sectionRadioGroup;
    private RadioGroup boundaryWallGroup;
    private RadioGroup hostelGroup;
    private RadioGroup playgroundGroup;
    private RadioGroup libraryAvailabilityGroup;
    private RadioGroup computerUsageGroup;
    private RadioGroup magazineGroup;
    private RadioGroup chemistryGroup;
    private RadioGroup eceRoomSittingGroup;
    private RadioGroup hostelRadio;
    private RadioGroup corporalPunishmentIncidentReported;
    private RadioGroup examRadio;
    private RadioGroup adoptedOrganizationGroup;
    private RadioGroup anyTerroristAttack;
    private RadioGroup buildingSafetyGroup;
    private RadioGroup drinkingWaterGroup;
    private RadioGroup choiceGroup;
    private HelveticaEditText femaleToiletsEdit;
    private HelveticaEditText completedCountField;
    private HelveticaEditText editText29;
    private HelveticaEditText staffCountField;
    private HelveticaEditText corporalPunishmentCountEdit;
    private HelveticaEditText computerDetailEdit;
    private HelveticaEditText programNameEdit;
    private HelveticaEditText facilityNameField;
    private HelveticaEditText addressField;
    /**
     * The initial list is replaced with database rows in onCreateView.
     */
    private ArrayList eceTeachers = new ArrayList();
    private SweetAlertDialog progressDialog;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;
    private ImageView imageView7;
    private ImageView imageView8;
    private LinearLayout basicSectionContainer;
    private LinearLayout buildingSectionContainer;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private LinearLayout electricitySectionContainer;
    private LinearLayout boundarySectionContainer;
    private LinearLayout libraryContainer;
    private LinearLayout eceSectionContainer;

    private CheckBox checkBox0;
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

    /**
     * This counts grade rows in the PENDING or COMPLETED status, read once when the view is first
     * created.
     */
    private int pendingCount;
    private FacilityWatcher facilityWatcher;
    private DetailTextWatcher countTextWatcher;
    private CheckBox checkBox61;
    private CheckBox checkBox63;
    private CheckBox checkBox65;
    private CheckBox checkBox67;
    private CheckBox chartsCheck;
    private CheckBox checkBox71;
    private CheckBox checkBox73;
    private CheckBox checkBox75;
    private CheckBox checkBox77;
    private CheckBox checkBox79;
    private CheckBox checkBox81;
    private CheckBox checkBox83;
    private CheckBox checkBox85;
    private CheckBox checkBox87;
    private CheckBox checkBox89;
    private CheckBox checkBox91;
    private CheckBox checkBox93;
    private CheckBox checkBox95;
    private CheckBox accessOption6;
    private CheckBox accessOption7;
    private CheckBox accessOption2;
    private CheckBox accessOption8;
    private CheckBox accessOption3;
    private CheckBox accessOption5;
    private CheckBox accessOption4;
    private CheckBox accessOption9;
    private CheckBox accessOption10;
    private CheckBox accessOption11;
    private CheckBox accessOption1;
    private CheckBox checkBox06;
    private CheckBox checkBox02;
    private CheckBox checkBox04;
    private CheckBox checkBox08;
    private CheckBox checkBox10;
    private Spinner schemeSpinner;
    private Spinner tehsilSpinner;
    private Spinner boundaryWallHeightSpinner;
    private Spinner districtSpinner;
    private Spinner waqfSourceSpinner;
    private Spinner constructionTypeSpinner;
    private Spinner buildingConditionSpinner;
    private Spinner electricitySpinner;
    private Spinner securitySpinner;
    private Spinner unionCouncilSpinner;
    private Spinner buildingOwnerSpinner;
    private Spinner boundaryWallSpinner;
    private Spinner eceKitSourceSpinner;
    private Spinner eceRoomSourceSpinner;
    private HelveticaButton submitButton;
    private Facility facility;
    private SchoolInfo schoolInfo;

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
            animateView(container, 2130772033);
        } else {
            container.setVisibility(View.VISIBLE);
            targetImageView.setImageResource(2131231220);
            animateView(container, 2130772030);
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
                }
            }
        };
        ApiClient.getInstance().postRequest(params, endpoint, listener);
    }

    /**
     * This runs after every change, including text set in code, and it calls
     * invokeClearLibraryFields each time.
     */
    private class FacilityWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            invokeClearLibraryFields(FacilityFormFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


    }

    /**
     * This runs after every change, including text set in code, and it calls invokeClearLabFields
     * each time.
     */
    private class DetailTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

            invokeClearLabFields(FacilityFormFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
