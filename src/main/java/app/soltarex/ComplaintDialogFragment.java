/*
 * Shows either a read-only view of an existing complaint or a form for a new one in a titleless
 * dialog, and posts new complaints to the save-complaint endpoint. onCreateView picks the mode
 * from the isNewComplaint flag and whether a complaint was given, switching the detail layout,
 * form layout and submit button. In form mode the submit button leads through onClick to
 * submitComplaint, which checks both fields and connectivity, then sends subject, detail and
 * teacher id through ApiClient. The reply callback returns early if the fragment is detached, and
 * on success dismisses the dialog and asks the listener to refresh.
 */
package app.soltarex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;

import org.json.JSONObject;

import app.dialogs.BaseDialogFragment;
import app.network.ApiClient;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.ComplaintModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows a complaint's number and status, or, for a new complaint, a form whose subject and details
 * are sent to the server for the teacher saved under "st_id". After a complaint is saved the
 * listener reloads its list.
 */
public class ComplaintDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String URL_SAVE_COMPLAINT = "api/save_complaint";

    /**
     * Called only after the server confirms a save; viewing a complaint or closing the dialog
     * never calls it.
     */
    public interface Listener {
        void onRefresh();
    }

    private ComplaintModel complaint;
    private boolean isNewComplaint;
    private Listener listener;

    /**
     * Bound in both modes, but only read in form mode by submitComplaint.
     */
    private HelveticaEditText subjectInput;
    private HelveticaEditText detailInput;

    public ComplaintDialogFragment(ComplaintModel complaint, boolean isNewComplaint, Listener listener) {
        this.complaint = complaint;
        this.isNewComplaint = isNewComplaint;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; it must run before the dialog is built, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_complaint, container, false);

        HelveticaTextView titleView = rootView.findViewById(R.id.complaint_title);
        View detailsLayout = rootView.findViewById(R.id.complaint_details_layout);
        View formLayout = rootView.findViewById(R.id.complaint_form_layout);
        HelveticaButton submitButton = rootView.findViewById(R.id.complaint_submit);
        HelveticaButton closeButton = rootView.findViewById(R.id.complaint_close);
        subjectInput = rootView.findViewById(R.id.complaint_subject);
        detailInput = rootView.findViewById(R.id.complaint_detail);

        // A null complaint is forced into form mode, so the else branch can call getters on
        // complaint without a null check; for example, (false, null) still opens the new-complaint
        // form.
        if (isNewComplaint || complaint == null) {
            titleView.setText(getString(R.string.new_complaint));
            detailsLayout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            // Only form mode wires the submit click; in view mode the button is hidden and has no
            // listener.
            submitButton.setOnClickListener(this);
        } else {
            // An existing complaint shows only its number and status, and nothing in this mode can
            // be edited or sent.
            titleView.setText(getString(R.string.complaint_number, AppUtil.getValue(complaint.getComplaint_no())));
            HelveticaTextView statusView = rootView.findViewById(R.id.complaint_status);
            statusView.setText(AppUtil.getValue(complaint.getStatus()));
            detailsLayout.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
        // Close is wired in both modes.
        closeButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.complaint_submit) {
            submitComplaint();
        } else if (v.getId() == R.id.complaint_close) {
            dismiss();
        }
    }

    private void submitComplaint() {
        String subject = AppUtil.getValue(subjectInput);
        String detail = AppUtil.getValue(detailInput);
        // Subject is checked before detail, so when both are empty only the subject toast appears,
        // and nothing is sent until both have text.
        if (subject.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_complaint_subject), Toast.LENGTH_SHORT).show();
            return;
        }
        if (detail.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_complaint_detail), Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is tested only after both fields pass.
        if (!Connectivity.isConnected(getActivity())) {
            AppUtil.showDialog(getActivity(), getString(R.string.no_internet_connection_is_available),
                    getString(R.string.no_internet_), getString(R.string.ok), null, null, null,
                    SweetAlertDialog.WARNING_TYPE);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The int from preferences is sent as decimal text; with no saved st_id the request
        // carries "0".
        params.put("teacher_id", "" + AppPreferences.getInt("st_id", 0));
        params.put("subject", subject);
        params.put("detail", detail);

        showProgress();
        ApiClient.getInstance().sendRequest(params, URL_SAVE_COMPLAINT, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                // Guards the UI work below against a reply that arrives after the dialog was
                // closed or its activity destroyed.
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                try {
                    // Non-JSON text or a missing or non-boolean success field throws a
                    // JSONException, which the catch turns into the generic message.
                    JSONObject object = new JSONObject(response);
                    String message = object.optString("message", "");
                    if (object.getBoolean("success")) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        // Dismissal comes before the refresh call, and the listener is reached
                        // only when success is true.
                        dismiss();
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        showError(message);
                    }
                } catch (Exception e) {
                    showError(getString(R.string.couldnt_perform_operation));
                }
            }

            @Override
            public void onError(String url, String error) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                // The error string passed to onError is shown as it arrived.
                showError(error);
            }
        });
    }
}
