/*
 * A dialog that collects a concern's subject and details, checks both and the connection, and then
 * sends them to the server together with the stored teacher id. A successful reply shows the
 * server's message in a toast and closes the dialog. A rejected or unreadable reply shows an error
 * and keeps the form open. The constructor arguments live only in fields and are never saved to a
 * Bundle, so the onCreate check and the null check in onDismiss depend on each other.
 */
package pk.gov.valletia.sis.views.teachers;

import android.content.DialogInterface;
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
import pk.gov.valletia.sis.models.RaiseConcernModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Form for raising a new concern or editing one, for the teacher saved under "st_id". The subject
 * and details are sent to the server; an edit also sends the concern's stc_id. The listener hears
 * every close of the form, saved or not.
 */
public class ConcernFormDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * This is a relative path, handed to ApiClient with the parameters.
     */
    private static final String URL_SAVE_CONCERN = "api/save_concern";

    public interface ConcernFormListener {
        void onDialogDismissed();
    }

    private RaiseConcernModel concern;
    /**
     * When this is true, or when concern is null, the form opens empty and no stc_id is sent.
     */
    private boolean newConcern;
    /**
     * Called from onDismiss. It stays null on a system re-created instance, so no callback fires
     * then.
     */
    private ConcernFormListener listener;

    private HelveticaEditText subjectInput;
    private HelveticaEditText detailInput;

    /**
     * For the system only, when it re-creates the dialog after a rotation or a restart; such an
     * instance has no concern or listener and closes itself in onCreate.
     */
    public ConcernFormDialogFragment() {
    }

    public ConcernFormDialogFragment(RaiseConcernModel concern, boolean newConcern, ConcernFormListener listener) {
        this.concern = concern;
        this.newConcern = newConcern;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Re-created by the system, without its concern and listener: close at once.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_concern_form, container, false);

        HelveticaTextView titleView = rootView.findViewById(R.id.concern_form_title);
        subjectInput = rootView.findViewById(R.id.concern_subject);
        detailInput = rootView.findViewById(R.id.concern_detail);
        HelveticaButton saveButton = rootView.findViewById(R.id.concern_save);
        HelveticaButton cancelButton = rootView.findViewById(R.id.concern_cancel);

        // A null concern is treated like a new one, so later code never reads fields from a
        // missing model.
        if (newConcern || concern == null) {
            titleView.setText(getString(R.string.raise_concern_title));
        } else {
            titleView.setText(getString(R.string.edit_concern_title));
            // Editing prefills both inputs from the model, so saving unchanged text sends the same
            // values back.
            subjectInput.setText(AppUtil.getValue(concern.getStc_subject()));
            detailInput.setText(AppUtil.getValue(concern.getStc_detail()));
        }

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.concern_save) {
            saveConcern();
        } else if (v.getId() == R.id.concern_cancel) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal reaches this method: Cancel, a successful save, the self-close in
        // onCreate and closes from outside the code. The listener is called after the base class
        // has run.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    /**
     * Checks run in order: subject, then details, then connectivity. The first one that fails
     * shows its message and stops, so no request is sent and no progress indicator appears.
     */
    private void saveConcern() {
        String subject = AppUtil.getValue(subjectInput);
        String detail = AppUtil.getValue(detailInput);
        if (subject.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_concern_subject), Toast.LENGTH_SHORT).show();
            return;
        }
        if (detail.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_concern_detail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Connectivity.isConnected(getActivity())) {
            AppUtil.showDialog(getActivity(), getString(R.string.no_internet_connection_is_available),
                    getString(R.string.no_internet_), getString(R.string.ok), null, null, null,
                    SweetAlertDialog.WARNING_TYPE);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The stored "st_id" is read on every save. If it is missing, the request carries "0" as
        // the teacher_id.
        params.put("teacher_id", "" + AppPreferences.getInt("st_id", 0));
        // An edit is told apart from a new concern on the server side only by this extra key.
        if (!newConcern && concern != null) {
            params.put("stc_id", AppUtil.getValue(concern.getStc_id()));
        }
        params.put("stc_subject", subject);
        params.put("stc_detail", detail);

        // Every path that reaches hideProgress is paired with this call, except a response that
        // arrives after the fragment is detached.
        showProgress();
        ApiClient.getInstance().sendRequest(params, URL_SAVE_CONCERN, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                // The reply can arrive after the dialog has closed. Without this guard,
                // getActivity and getString would run against a detached fragment.
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.optString("message", "");
                    // getBoolean throws when "success" is missing or not a boolean. The catch
                    // turns that, and malformed JSON, into the generic error.
                    if (object.getBoolean("success")) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        // Closing here triggers onDismiss, which tells the listener.
                        dismiss();
                    } else {
                        // A failed save keeps the dialog and its text, so the user can retry.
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
                // A transport error also leaves the form open, with the typed text intact.
                showError(error);
            }
        });
    }
}
