/*
 * Shows the vacant posts of one school so that a teacher can choose a post for a transfer
 * preference, or, in view-details mode, shows the applicants already queued for a chosen post.
 * Intent extras pick the mode and supply the school or preference. In selection mode, the adapter
 * reports taps through onItemClick. The apply button then leads through a confirm dialog and a
 * success dialog to selectPost, which broadcasts the new preference and closes the screen. In
 * view-details mode, loadApplicants posts the school and post ids. It then parses the JSON reply
 * into applicant models and shows them in the waiting list, or shows an empty-list message.
 */
package pk.gov.valletia.sis.views.teachers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.TransferApplicantModel;
import pk.gov.valletia.sis.models.TransferPrefModel;
import pk.gov.valletia.sis.models.TransferSchoolModel;
import pk.gov.valletia.sis.models.TransferSchoolPost;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;

import adapters.TransferApplicantAdapter;
import app.adapters.TransferSchoolPostAdapter;
import app.network.ApiClient;

public class TransferVacanciesActivity extends BaseActivity implements IClickListener {
    /**
     * These keys are read as intent extras in onCreate. KEY_SELECTED_PREF also names the extra of
     * the outgoing broadcast that carries the chosen preference.
     */
    public static String KEY_SELECTED_SCHOOL = "KEY_SELECTED_SCHOOL";
    public static String KEY_SELECTED_PREF = "KEY_SELECTED_PREF";
    public static String KEY_IS_VIEW_DETAILS = "KEY_IS_VIEW_DETAILS";
    public static String KEY_PREFERENCE_NUMBER = "KEY_PREFERENCE_NUMBER";
    @BindView(R.id.pref_number_text_view) TextView prefNumberTextView;
    @BindView(R.id.heading_title_view) TextView headingTitleView;
    @BindView(R.id.posts_list_layout) LinearLayout postsListLayout;
    @BindView(R.id.content_layout) LinearLayout postContentLayout;
    @BindView(R.id.post_content_layout) LinearLayout actionButtonsLayout;
    @BindView(R.id.posts_list_recycler_view) RecyclerView postsListRecyclerView;
    @BindView(R.id.post_content_recycler_view) RecyclerView waitingListRecyclerView;
    @BindView(R.id.empty_list_text_view) TextView emptyListTextView;
    @BindView(R.id.apply_action_view) TextView applyActionView;
    @BindView(R.id.info_text_view) TextView infoTextView;
    private TransferSchoolModel selectedSchool;
    private TransferPrefModel selectedPref;
    /**
     * Filled by collectVacantPosts in selection mode only. It stays empty in view-details mode,
     * and onItemClick positions index into it.
     */
    private ArrayList posts = new ArrayList();
    /**
     * A value of -1 means no post is selected yet. applyClicked refuses to proceed while it is -1.
     */
    private int selectedPosition = -1;
    private boolean viewDetails = false;
    private int preferenceNumber;

    @Override
    public boolean allowsBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewDetails defaults to false (selection mode), and preferenceNumber defaults to 1 when
        // the extra is missing.
        if (getIntent() != null) {
            selectedSchool = (TransferSchoolModel) getIntent().getSerializableExtra(KEY_SELECTED_SCHOOL);
            selectedPref = (TransferPrefModel) getIntent().getSerializableExtra(KEY_SELECTED_PREF);
            viewDetails = getIntent().getBooleanExtra(KEY_IS_VIEW_DETAILS, false);
            preferenceNumber = getIntent().getIntExtra(KEY_PREFERENCE_NUMBER,1);
        }
        // The order matters. The root is scaled before it is set as content, ButterKnife.bind
        // needs the content view in place to find the views, and populateViews uses the bound
        // fields.
        View root = View.inflate(this, R.layout.activity_select_transfer_school_post,null);
        new ScalingUtil(this).scaleRootView(root);
        setContentView(root);
        ButterKnife.bind(this);
        populateViews();
    }

    private void populateViews() {
        // Both content layouts start hidden so that only the one for the current mode becomes
        // visible.
        hideContent();
        String school = AppPreferences.getString(Constants.PREF_KEY_TRANSFER_TITLE, "");
        // The school title comes from preferences and falls back to an empty string, giving for
        // example "Preference # 2 - " when no title is stored.
        prefNumberTextView.setText("Preference # " + preferenceNumber + " - "+ school);
        // View-details mode works from selectedPref (post and school). Selection mode works from
        // selectedSchool and its vacant posts.
        if (viewDetails) {
            postContentLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the apply area but keeps its space in the layout.
            actionButtonsLayout.setVisibility(View.INVISIBLE);
            String heading = selectedPref.getPostName() + "\n" + AppUtil.getValue(selectedPref.getSchoolName() + " (" + selectedPref.getSchoolEmisCode() + ")");
            headingTitleView.setText(heading);
            infoTextView.setText(Html.fromHtml("This is a provisionary list of submitted applications. Finalisation & selection is subject to verification by concerned authorities. For further details, please visit <u><font color='#005f7f'>https://sis.example/dashboard#etransfer_tab</font></u>"));
            infoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDashboardUrl();
                }
            });
            // The applicant list appears only after the network reply reaches showApplicants.
            loadApplicants();
        } else {
            posts = collectVacantPosts();
            postsListLayout.setVisibility(View.VISIBLE);
            postsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The activity is passed as the IClickListener, so taps on a row arrive in onItemClick
            // with that row's position in posts.
            postsListRecyclerView.setAdapter(new TransferSchoolPostAdapter(this, posts, this));
            // The apply button only looks disabled until a post is tapped. It still receives
            // clicks, and applyClicked shows a toast while nothing is selected.
            applyActionView.setBackgroundResource(R.drawable.btn_bg_disable);
            String heading = AppUtil.getValue(selectedSchool.getSchoolName()) + " (" + AppUtil.getValue(selectedSchool.getSchoolEmisCode()) + ")";
            headingTitleView.setText(heading);
        }
    }

    private void hideContent(){
        postsListLayout.setVisibility(View.GONE);
        postContentLayout.setVisibility(View.GONE);
    }

    // All "sss" posts are merged into a single entry whose required count is their sum
    private ArrayList collectVacantPosts() {
        ArrayList vacantPosts = new ArrayList();
        TransferSchoolPost singleSsPost = null;
        // A null school, a null list or an empty list all give an empty result.
        if (selectedSchool != null && selectedSchool.getVacantPostsList() != null && selectedSchool.getVacantPostsList().size() > 0) {
            for (int i = 0; i < selectedSchool.getVacantPostsList().size(); i++) {
                TransferSchoolPost post = (TransferSchoolPost) selectedSchool.getVacantPostsList().get(i);
                // The match is case-insensitive, so "SSS" and "sss" are merged alike. Every other
                // post keeps its own entry in list order.
                if (!post.getItem_name().equalsIgnoreCase("sss")) {
                    vacantPosts.add(post);
                } else if (singleSsPost == null) {
                    singleSsPost = post;
                } else {
                    // Counts are converted with AppUtil.getIntValue, added, and stored back as a
                    // string. Example: PST(3), SSS(2), EST(1), SSS(4) gives PST(3), EST(1),
                    // SSS(6).
                    singleSsPost.setRequiredTeachersCount("" + (AppUtil.getIntValue(singleSsPost.getRequiredTeachersCount()) + AppUtil.getIntValue(post.getRequiredTeachersCount())));
                }
            }
        }
        // The merged entry is appended after all other posts, whatever position the first "sss"
        // post held.
        if (singleSsPost != null) {
            vacantPosts.add(singleSsPost);
        }
        return vacantPosts;
    }

    @OnClick(R.id.close_image_view)
    public void closeClicked() {
        finish();
    }

    @OnClick(R.id.apply_action_view)
    public void applyClicked() {
        // Guards posts.get below, since no row has been tapped while the value is -1.
        if (selectedPosition == -1) {
            Toast.makeText(this, "You need to select post", Toast.LENGTH_SHORT).show();
            return;
        }
        TransferSchoolPost selectedPost = (TransferSchoolPost) posts.get(selectedPosition);
        String title = "Preference # "+preferenceNumber;
        String content = selectedPost.getItem_name() + " in " + selectedSchool.getSchoolName();
        // Confirming does not save the choice by itself. The preference is only broadcast after
        // the success dialog's OK button calls selectPost.
        confirmApply(title, content);
    }

    /**
     * Builds a fresh preference from the selected post's id and name and from the school's id,
     * name and EMIS code. It then broadcasts the preference and closes this screen.
     */
    private void selectPost() {
        TransferSchoolPost post = (TransferSchoolPost) posts.get(selectedPosition);
        TransferPrefModel pref = new TransferPrefModel();
        pref.setPostId(post.getItem_id());
        pref.setPostName(post.getItem_name());
        pref.setSchoolId(selectedSchool.getSchoolId());
        pref.setSchoolName(selectedSchool.getSchoolName());
        pref.setSchoolEmisCode(selectedSchool.getSchoolEmisCode());
        broadcastSelectedPref(pref);
        finish();
    }

    private void broadcastSelectedPref(TransferPrefModel selectedPref) {
        // Only receivers registered with LocalBroadcastManager for ACTION_TRANSFER_PREF_SELECTED
        // in this app process get the preference, under KEY_SELECTED_PREF. Using the application
        // context gives the same process-wide instance every time.
        Intent i = new Intent(Constants.ACTION_TRANSFER_PREF_SELECTED);
        i.putExtra(KEY_SELECTED_PREF, selectedPref);
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(i);
    }

    @Override
    public void onItemClick(int position) {
        // Only the latest tap counts. A second tap replaces the earlier position.
        this.selectedPosition = position;
        applyActionView.setBackgroundResource(R.drawable.btn_bg);
    }

    /**
     * The progress dialog stays up until showApplicants hides it after a parsed reply.
     */
    private void loadApplicants() {
        showProgressDialog("Getting data");
        HashMap<String, String> params = buildApplicantsParams();
        ApiClient.getInstance().sendRequest(params, Constants.URL_TRANSFER_APPLICANTS, new ServerApiResponseListener() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Network or server errors are shown in a message dialog of type 1 with the
                // server's text.
                TransferVacanciesActivity.this.showMessageDialog(1, errorMessage);
            }

            @Override
            public void onResponse(String url, String response) {
                parseApplicants(response);
            }
        });
    }

    private HashMap buildApplicantsParams() {
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings, built by concatenation with an empty string. The keys
        // "school_to" and "post_id" are what the applicants endpoint receives.
        params.put("school_to", "" + selectedPref.getSchoolId());
        params.put("post_id", "" + selectedPref.getPostId());
        return params;
    }

    /**
     * Accepts a JSON object with a boolean "success", a string "message" and, on success, an array
     * "data". A missing required key makes a getter throw, and the catch then shows the generic
     * error message.
     */
    private void parseApplicants(String response) {
        try {
            JSONObject root = new JSONObject(response);
            // "message" is read before the success check, so it must be present even in successful
            // replies.
            boolean success = root.getBoolean("success");
            String message = root.getString("message");
            // On failure, the server's message is shown and no list is built.
            if (!success) {
                showMessageDialog(1, message);
                return;
            }
            JSONArray data = root.getJSONArray("data");
            ArrayList applicants = new ArrayList();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                TransferApplicantModel model = new TransferApplicantModel();
                // Fields read with plain getString are required, and any one of them missing in
                // any element aborts the whole parse.
                model.setApplicantName(object.getString("sttr_applicant_name"));
                model.setPersonalNo(object.getString("sttr_personal_no"));
                model.setCurrentSchool(object.getString("sttr_emis_code"));
                model.setAppliedPost(object.getString("applied_post"));
                model.setAppliedPostId(object.getString("stp_preference_post_idFk"));
                model.setPreference(object.getString("stp_preference_post_no"));
                model.setPreferenceStatus(object.getString("stp_status"));
                model.setTenure(object.getString("sttr_tenure"));
                model.setTenureScore(object.getString("sttr_tenure_score"));
                model.setSeniority(object.getString("sttr_seniority"));
                model.setSeniorityScore(object.getString("sttr_seniority_score"));
                model.setCompassionateScore(object.getString("sttr_cg_score"));
                model.setWedlockScore(object.getString("sttr_wl_score"));
                model.setCompassionate(object.getString("sttr_compasionate"));
                model.setWedlock(object.getString("sttr_wedlock"));
                model.setDistance(object.getString("stp_preference_distance"));
                model.setDistanceScore(object.getString("stp_preference_distance_score"));
                model.setSeniorityNumber(object.getString("seniority_number"));
                // Optional fields are checked with has() first. Missing text fields become "", and
                // missing scores and flags become "0".
                model.setRejectedReason(object.has("stp_rejected_reason") ? object.getString("stp_rejected_reason") : "");
                model.setPreviousStatus(object.has("st_transfer_status") ? object.getString("st_transfer_status") : "");
                model.setNote(object.has("stp_note") ? object.getString("stp_note") : "");
                model.setCategory(object.has("sttr_category") ? object.getString("sttr_category") : "");
                model.setDisableScore(object.has("sttr_disable_score") ? object.getString("sttr_disable_score") : "0");
                model.setMedicalScore(object.has("sttr_medical_score") ? object.getString("sttr_medical_score") : "0");
                model.setDivorceScore(object.has("sttr_divorce_score") ? object.getString("sttr_divorce_score") : "0");
                model.setWidowScore(object.has("sttr_widow_score") ? object.getString("sttr_widow_score") : "0");
                model.setMeritScore(object.has("stp_merit_score") ? object.getString("stp_merit_score") : "0");
                model.setSeniority_text(object.has("seniority_text") ? object.getString("seniority_text") : "");
                model.setWidow(object.has("sttr_is_widow") ? object.getString("sttr_is_widow") : "0");
                model.setDivorce(object.has("sttr_is_divorce") ? object.getString("sttr_is_divorce") : "0");
                model.setDisable(object.has("sttr_is_disable") ? object.getString("sttr_is_disable") : "0");
                model.setMedical(object.has("sttr_is_medical") ? object.getString("sttr_is_medical") : "0");
                model.setWedLock(object.has("sttr_is_wedlock") ? object.getString("sttr_is_wedlock") : "0");
                model.setQualificationScore(object.has("sttr_qualification_score") ? object.getString("sttr_qualification_score") : "0");
                model.setQualificationDescription(object.has("sttr_qualification") ? object.getString("sttr_qualification") : "");
                model.setServiceScore(object.has("service_score") ? object.getString("service_score") : "0");
                model.setServiceDescription(object.has("service_description") ? object.getString("service_description") : "");
                model.setNotifiedSeniorityNoScore(object.has("sttr_notified_seniority_no") ? object.getString("sttr_notified_seniority_no") : "0");
                model.setNotifiedSeniorityNoDescription(object.has("sttr_notified_seniority_date") ? object.getString("sttr_notified_seniority_date") : "");
                applicants.add(model);
            }
            // An empty "data" array still reaches showApplicants, which then shows the empty-list
            // text.
            showApplicants(applicants);
        } catch (Exception e) {
            showMessageDialog(1, getString(R.string.something_went_wrong));
            e.printStackTrace();
        }
    }

    private void showApplicants(ArrayList applicants) {
        hideProgressDialog();
        postContentLayout.setVisibility(View.VISIBLE);
        // A null or empty list shows the empty message in place of the recycler view.
        if (applicants == null || applicants.size() == 0) {
            emptyListTextView.setVisibility(View.VISIBLE);
            waitingListRecyclerView.setVisibility(View.GONE);
        } else {
            waitingListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            waitingListRecyclerView.setAdapter(new TransferApplicantAdapter(this, applicants, false));
            waitingListRecyclerView.setVisibility(View.VISIBLE);
            emptyListTextView.setVisibility(View.GONE);
        }
    }

    private void openDashboardUrl() {
        // Opens the same dashboard address shown in the info text, through whatever app handles
        // ACTION_VIEW for that URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sis.example/dashboard#etransfer_tab"));
        startActivity(browserIntent);
    }

    private void confirmApply(String title, String content) {
        // A warning-type dialog with Save and Cancel. Cancel only dismisses it, so the selection
        // stays and apply can be pressed again.
        AppUtil.showDialog(this, content, title, "Save", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                showSaveSuccessDialog();
            }
        }, "Cancel", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }, SweetAlertDialog.WARNING_TYPE);
    }

    private void showSaveSuccessDialog() {
        SweetAlertDialog.OnSweetClickListener listener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // selectPost broadcasts the preference and calls finish. The dialog is dismissed
                // after that as the screen closes.
                selectPost();
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this, getString(R.string.transfer_application_saved_message), "Saved", getString(R.string.ok_text), listener, null, null, SweetAlertDialog.SUCCESS_TYPE);
    }
}
