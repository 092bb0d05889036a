/*
 * Displays one transfer application in a titleless dialog and posts a typed comment for it to the
 * save-transfer-comment endpoint. onCreateView fills the labels from the application model and
 * sends both button clicks to onClick, which either closes the dialog or calls submitComment.
 * submitComment checks the input locally, sends application_id and comment through the shared
 * ApiClient, and handles the reply in a callback that first checks the fragment is still attached.
 * The application and listener come in through the constructor and are read later, when the view
 * is built and when a reply arrives.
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
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows a transfer application with its remarks and sends the comment entered on it to the
 * server. The listener hears when a comment has been saved.
 */
public class CommentsDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String URL_SAVE_TRANSFER_COMMENT = "api/save_transfer_comment";

    /**
     * Fired only after the server reports success; a failed save or closing without saving never
     * calls it.
     */
    public interface CommentsDialogListener {
        void onCommentsUpdated();
    }

    private TransferApplicationsForCommentsModel application;
    private CommentsDialogListener listener;

    /**
     * Kept as a field because submitComment reads it after onCreateView has bound it; it is null
     * before the view exists.
     */
    private HelveticaEditText commentInput;

    public CommentsDialog(TransferApplicationsForCommentsModel application, CommentsDialogListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the chosen style; setStyle must run here, before the
        // dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_comments, container, false);

        HelveticaTextView titleView = rootView.findViewById(R.id.comments_title);
        HelveticaTextView detailsView = rootView.findViewById(R.id.comments_application_details);
        HelveticaTextView remarksView = rootView.findViewById(R.id.comments_remarks);
        commentInput = rootView.findViewById(R.id.comments_input);

        titleView.setText(getString(R.string.comments_application_title, AppUtil.getValue(application.getApplication_id())));
        // These ten values are format arguments of comments_application_details, so their order
        // must match the argument positions that string expects.
        detailsView.setText(getString(R.string.comments_application_details,
                AppUtil.getValue(application.getApplicant_name()),
                AppUtil.getValue(application.getApplicant_cnic()),
                AppUtil.getValue(application.getApplicant_personal_number()),
                AppUtil.getValue(application.getApplicant_designation()),
                AppUtil.getValue(application.getApplicant_subject()),
                AppUtil.getValue(application.getApplicant_grade()),
                AppUtil.getValue(application.getApplication_from_emis_code()),
                AppUtil.getValue(application.getApplication_from_school_name()),
                AppUtil.getValue(application.getApplication_type()),
                AppUtil.getValue(application.getApplication_category())));
        String remarks = AppUtil.getValue(application.getApplication_remarks());
        // An empty remark hides the view entirely instead of showing the remarks label with
        // nothing after it.
        if (remarks.isEmpty()) {
            remarksView.setVisibility(View.GONE);
        } else {
            remarksView.setText(getString(R.string.comments_remarks, remarks));
        }

        HelveticaButton submitButton = rootView.findViewById(R.id.comments_submit);
        HelveticaButton closeButton = rootView.findViewById(R.id.comments_close);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by id; any other view is ignored.
        if (v.getId() == R.id.comments_submit) {
            submitComment();
        } else if (v.getId() == R.id.comments_close) {
            dismiss();
        }
    }

    private void submitComment() {
        String comment = AppUtil.getValue(commentInput);
        // An empty comment stops here with a toast and no request is sent.
        if (comment.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is checked only after the comment passes, so an empty comment while offline
        // shows the toast, not the no-internet dialog.
        if (!Connectivity.isConnected(getActivity())) {
            AppUtil.showDialog(getActivity(), getString(R.string.no_internet_connection_is_available),
                    getString(R.string.no_internet_), getString(R.string.ok), null, null, null,
                    SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // The server receives exactly two fields, the application id and the comment text.
        HashMap<String, String> params = new HashMap<>();
        params.put("application_id", AppUtil.getValue(application.getApplication_id()));
        params.put("comment", comment);

        // The progress shown here is hidden in both callbacks, except when the fragment is no
        // longer attached when the reply arrives.
        showProgress();
        ApiClient.getInstance().sendRequest(params, URL_SAVE_TRANSFER_COMMENT, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                // The reply can arrive after the dialog was closed; returning here avoids
                // getString and getActivity on a detached fragment, where getString throws and
                // getActivity returns null.
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                try {
                    // Text that is not a JSON object, or a missing or non-boolean success field,
                    // throws and ends in the generic error in the catch.
                    JSONObject object = new JSONObject(response);
                    // A missing message becomes an empty string, so the toast or error can show
                    // blank text.
                    String message = object.optString("message", "");
                    if (object.getBoolean("success")) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        // The dialog is dismissed before the listener is notified, and the
                        // listener is reached only on this success path.
                        dismiss();
                        if (listener != null) {
                            listener.onCommentsUpdated();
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
                // The error string handed to onError is shown unchanged.
                showError(error);
            }
        });
    }
}
