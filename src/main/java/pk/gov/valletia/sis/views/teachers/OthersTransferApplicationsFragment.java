/*
 * Lists the transfer applications of other staff for the school stored in preferences.
 * onViewCreated starts fetchApplications, which opens a progress dialog and posts the school id. A
 * reply is parsed into TransferApplicantModel objects and handed to showCandidates, which closes
 * the dialog and shows either the list or the info message. Failures do not close the dialog;
 * showAlert turns the same dialog into an error alert. The progressDialog field is the state all
 * these steps share: showProgress must run before a reply arrives, and onDestroyView clears the
 * field so that later callbacks change nothing.
 */
package pk.gov.valletia.sis.views.teachers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.ApiClient;

import adapters.TransferApplicantsAdapter;

import app.base.BaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.TransferApplicantModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.ScalingUtil;

public class OthersTransferApplicationsFragment extends BaseFragment {

    /**
     * Set by showProgress, changed in place by showAlert, and cleared in onDestroyView; while it
     * is null, showAlert and dismissProgress do nothing.
     */
    private SweetAlertDialog progressDialog;

    /**
     * Package-visible rather than private because the view binder in this package assigns the
     * field directly.
     */
    @BindView(R.id.candidatesRecyclerView)
    RecyclerView candidatesRecyclerView;

    @BindView(R.id.infoMessageTextView)
    TextView infoMessageTextView;

    /**
     * Closes the progress dialog before choosing a view, so the dialog is gone on both paths. A
     * null or empty list shows only the info message. Otherwise a new layout manager and a new
     * adapter are set on each call, so a repeated fetch replaces the previous list and does not
     * append to it.
     */
    private void showCandidates(ArrayList candidates) {

        dismissProgress();

        if (candidates == null || candidates.size() == 0) {
            infoMessageTextView.setVisibility(View.VISIBLE);
            candidatesRecyclerView.setVisibility(View.GONE);
        } else {
            candidatesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            TransferApplicantsAdapter adapter = new TransferApplicantsAdapter(getActivity(), candidates, true);

            candidatesRecyclerView.setAdapter(adapter);

            candidatesRecyclerView.setVisibility(View.VISIBLE);
            infoMessageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is opened before the request is sent so that either callback finds a dialog to
     * close or turn into an error.
     */
    private void fetchApplications() {

        showProgress("Getting data");

        HashMap params = buildRequestParams();

        // The result is not returned from this method; it arrives later in one of these two
        // callbacks.
        ApiClient.getInstance().sendRequest(params, Constants.URL_OTHERS_TRANSFER_APPLICATIONS, new ServerApiResponseListener() {
            @Override
            public void onError(String url, String error) {
                // The progress dialog becomes an error alert showing the server's error text and
                // stays open.
                showAlert(SweetAlertDialog.ERROR_TYPE, error);
            }

            @Override
            public void onResponse(String URL, String response) {
                // A reply after the fragment left its activity could not read its error text.
                if (isAdded()) {
                    parseApplications(response);
                }
            }
        });
    }

    /**
     * The school id goes to the server as a string. When no "schools" value is stored, "0" is
     * sent; a stored 12 becomes "12".
     */
    private HashMap buildRequestParams() {
        HashMap params = new HashMap<>();
        params.put("school_from", "" + AppPreferences.getInt("schools", 0));
        return params;
    }

    /**
     * "success" and "message" are both required, even in a successful reply, because "message" is
     * read before success is checked. If either key is missing, the reply falls into the catch and
     * shows the generic error text.
     */
    private void parseApplications(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);

            boolean success = responseJSON.getBoolean("success");
            String message = responseJSON.getString("message");

            // On a server-side failure the list stays as it was and the dialog shows the server's
            // message.
            if (!success) {
                showAlert(SweetAlertDialog.ERROR_TYPE, message);
                return;
            }

            // A reply with success true but no "data" array throws and ends in the generic error.
            JSONArray candidatesJSONArray = responseJSON.getJSONArray("data");

            ArrayList candidates = new ArrayList<>();

            // Each array element becomes one model. The sttr_ keys read with no has() check are
            // required: if any one is missing in any element, the whole list is dropped and the
            // generic error is shown. Keys guarded by has() are optional and get a default.
            for (int i = 0; i < candidatesJSONArray.length(); i++) {
                JSONObject candidateJSON = candidatesJSONArray.getJSONObject(i);

                TransferApplicantModel candidate = new TransferApplicantModel();

                candidate.setApplicantName(candidateJSON.getString("sttr_applicant_name"));
                candidate.setPersonalNo(candidateJSON.getString("sttr_personal_no"));
                candidate.setCurrentSchool(candidateJSON.getString("sttr_emis_code"));

                // Optional text fields default to an empty string. Optional score and flag fields,
                // further down, default to "0".
                String preferenceStatus = "";

                if (candidateJSON.has("stp_status")) {
                    preferenceStatus = candidateJSON.getString("stp_status");
                }

                candidate.setPreferenceStatus(preferenceStatus);
                candidate.setTenure(candidateJSON.getString("sttr_tenure"));
                candidate.setTenureScore(candidateJSON.getString("sttr_tenure_score"));
                candidate.setSeniority(candidateJSON.getString("sttr_seniority"));
                candidate.setSeniorityScore(candidateJSON.getString("sttr_seniority_score"));
                candidate.setCompassionateScore(candidateJSON.getString("sttr_cg_score"));
                candidate.setWedlockScore(candidateJSON.getString("sttr_wl_score"));
                candidate.setCompassionate(candidateJSON.getString("sttr_compasionate"));
                candidate.setWedlock(candidateJSON.getString("sttr_wedlock"));

                String rejectedReason = "";

                if (candidateJSON.has("stp_rejected_reason")) {
                    rejectedReason = candidateJSON.getString("stp_rejected_reason");
                }

                candidate.setRejectedReason(rejectedReason);

                String previousStatus = "";

                if (candidateJSON.has("st_transfer_status")) {
                    previousStatus = candidateJSON.getString("st_transfer_status");
                }

                candidate.setPreviousStatus(previousStatus);

                String note = "";

                if (candidateJSON.has("stp_note")) {
                    note = candidateJSON.getString("stp_note");
                }

                candidate.setNote(note);

                String category = "";

                if (candidateJSON.has("sttr_category")) {
                    category = candidateJSON.getString("sttr_category");
                }

                candidate.setCategory(category);

                // Score and flag defaults are "0" rather than empty. An element with no
                // sttr_disable_score key therefore carries "0".
                String disableScore = "0";

                if (candidateJSON.has("sttr_disable_score")) {
                    disableScore = candidateJSON.getString("sttr_disable_score");
                }

                candidate.setDisableScore(disableScore);

                String divorceScore = "0";

                if (candidateJSON.has("sttr_divorce_score")) {
                    divorceScore = candidateJSON.getString("sttr_divorce_score");
                }

                candidate.setDivorceScore(divorceScore);

                String widowScore = "0";

                if (candidateJSON.has("sttr_widow_score")) {
                    widowScore = candidateJSON.getString("sttr_widow_score");
                }

                candidate.setWidowScore(widowScore);

                String meritScore = "0";

                if (candidateJSON.has("stp_merit_score")) {
                    meritScore = candidateJSON.getString("stp_merit_score");
                }

                candidate.setMeritScore(meritScore);

                String seniorityText = "";

                if (candidateJSON.has("seniority_text")) {
                    seniorityText = candidateJSON.getString("seniority_text");
                }

                candidate.setSeniority_text(seniorityText);

                String is_widow = "0";

                if (candidateJSON.has("sttr_is_widow")) {
                    is_widow = candidateJSON.getString("sttr_is_widow");
                }

                candidate.setWidow(is_widow);

                String is_divorce = "0";

                if (candidateJSON.has("sttr_is_divorce")) {
                    is_divorce = candidateJSON.getString("sttr_is_divorce");
                }

                candidate.setDivorce(is_divorce);


                String is_disable = "0";

                if (candidateJSON.has("sttr_is_disable")) {
                    is_disable = candidateJSON.getString("sttr_is_disable");
                }

                candidate.setDisable(is_disable);

                String is_wedlock = "0";

                if (candidateJSON.has("sttr_is_wedlock")) {
                    is_wedlock = candidateJSON.getString("sttr_is_wedlock");
                }

                candidate.setWedLock(is_wedlock);

                // Unlike the other flag and score keys, the medical flag and the medical score are
                // read without a has() check, so both must be present in every element.
                candidate.setMedical(candidateJSON.getString("sttr_is_medical"));

                candidate.setMedicalScore(candidateJSON.getString("sttr_medical_score"));

                String qualificationScore = "0";

                if (candidateJSON.has("sttr_qualification_score")) {
                    qualificationScore = candidateJSON.getString("sttr_qualification_score");
                }

                candidate.setQualificationScore(qualificationScore);

                String qualificationDesc = "";

                if (candidateJSON.has("sttr_qualification")) {
                    qualificationDesc = candidateJSON.getString("sttr_qualification");
                }

                candidate.setQualificationDescription(qualificationDesc);

                String serviceScore = "0";

                if (candidateJSON.has("service_score")) {
                    serviceScore = candidateJSON.getString("service_score");
                }

                candidate.setServiceScore(serviceScore);

                String serviceDesc = "";

                if (candidateJSON.has("service_description")) {
                    serviceDesc = candidateJSON.getString("service_description");
                }

                candidate.setServiceDescription(serviceDesc);

                String notifiedSeniorityNoScore = "0";

                if (candidateJSON.has("sttr_notified_seniority_no")) {
                    notifiedSeniorityNoScore = candidateJSON.getString("sttr_notified_seniority_no");
                }

                candidate.setNotifiedSeniorityNoScore(notifiedSeniorityNoScore);

                String notifiedSeniorityDescription = "";

                // The notified-seniority description is taken from the
                // "sttr_notified_seniority_date" key.
                if (candidateJSON.has("sttr_notified_seniority_date")) {
                    notifiedSeniorityDescription = candidateJSON.getString("sttr_notified_seniority_date");
                }

                candidate.setNotifiedSeniorityNoDescription(notifiedSeniorityDescription);

                candidates.add(candidate);
            }

            // Reached only when every element was parsed; the list is never shown partly filled.
            showCandidates(candidates);
        } catch (Exception e) {
            // Any exception in parsing ends here. getString needs the fragment to be attached,
            // which the isAdded check in onResponse ensures.
            showAlert(SweetAlertDialog.ERROR_TYPE, getString(R.string.couldnt_perform_operation));
        }
    }

    /**
     * Changes the open progress dialog into the given alert type and text instead of opening a new
     * dialog. If no dialog exists, nothing is shown.
     */
    protected void showAlert(int alertType, String message) {
        if (progressDialog != null) {
            progressDialog.changeAlertType(alertType);
            progressDialog.setContentText(message);
        }
    }

    /**
     * Only dismisses the dialog; the field keeps its reference, so a later showAlert call still
     * changes that dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and replaces the reference to the one before. The dialog
     * cannot be cancelled, so it stays until showCandidates dismisses it or the view is destroyed.
     * getActivity() must be non-null when this is called.
     */
    public void showProgress(String titleText) {

        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(titleText);
        progressDialog.setContentText(getActivity().getString(R.string.please_wait));
        progressDialog.show();
    }

    /**
     * The layout is scaled before ButterKnife binds it, so the bound fields hold the scaled views
     * that showCandidates later changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_others_transfer_applications, null);

        ScalingUtil scalingUtil = new ScalingUtil(getActivity());
        scalingUtil.scaleRootView(rootView);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The dialog belongs to this view's window; a reply that comes later finds no dialog.
     */
    @Override
    public void onDestroyView() {
        dismissProgress();
        progressDialog = null;
        super.onDestroyView();
    }

    /**
     * The fetch runs on each creation of the view, so returning to this fragment after its view
     * was destroyed loads the list again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fetchApplications();
    }
}
