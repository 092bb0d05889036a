/*
 * A two-step dialog that asks the server to send a one-time password as soon as its view exists,
 * then sends the entered code back for checking. Verify stays disabled until the send request
 * succeeds. Any failure in the send step shows an error and closes the dialog. The verify step
 * closes the dialog and reports true or false to the listener whenever a response arrives.
 * Transport errors and offline checks in that step leave the dialog open for another try.
 */
package pk.gov.valletia.sis.views.teachers;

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
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Asks the server to send a one-time password to the mobile number registered with the given CNIC,
 * then sends the code the user enters back to the server for verification. The listener receives
 * the server's verdict.
 */
public class OtpDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String URL_SEND_OTP = "api/send_otp";
    private static final String URL_VERIFY_OTP = "api/verify_otp";

    public interface OnOtpResultListener {
        void onOtpVerified(boolean valid);
    }

    /**
     * Sent with both requests, so the code is checked against the same CNIC it was sent for.
     */
    private String cnic;
    private OnOtpResultListener listener;

    private HelveticaTextView messageView;
    private HelveticaEditText otpInput;
    /**
     * Kept as a field because the send callback enables it after the view is built.
     */
    private HelveticaButton verifyButton;

    /**
     * For the system only, when it re-creates the dialog after a rotation or a restart; such an
     * instance has no CNIC or listener and closes itself in onCreate.
     */
    public OtpDialogFragment() {
    }

    public OtpDialogFragment(String cnic, OnOtpResultListener listener) {
        this.cnic = cnic;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Re-created by the system, without its CNIC and listener: close at once.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_otp, container, false);
        messageView = rootView.findViewById(R.id.otp_message);
        otpInput = rootView.findViewById(R.id.otp_input);
        verifyButton = rootView.findViewById(R.id.otp_verify);
        HelveticaButton cancelButton = rootView.findViewById(R.id.otp_cancel);
        verifyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // This stops a code from being submitted before the server confirms it was sent.
        verifyButton.setEnabled(false);
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // buttons or the request callbacks.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is started here, not in onCreate, because its callback writes to messageView
        // and verifyButton, which exist only from onCreateView on.
        requestOtp();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.otp_verify) {
            verifyOtp();
        } else if (v.getId() == R.id.otp_cancel) {
            dismiss();
        }
    }

    /**
     * Shows the warning dialog as a side effect. The caller decides whether to close the dialog.
     */
    private boolean isConnectedOrWarn() {
        if (Connectivity.isConnected(getActivity())) {
            return true;
        }
        AppUtil.showDialog(getActivity(), getString(R.string.no_internet_connection_is_available),
                getString(R.string.no_internet_), getString(R.string.ok), null, null, null,
                SweetAlertDialog.WARNING_TYPE);
        return false;
    }

    private void requestOtp() {
        // Without a connection no code can arrive, so the dialog closes at once.
        if (!isConnectedOrWarn()) {
            dismiss();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.PARAM_CNIC, AppUtil.getValue(cnic));

        showProgress();
        ApiClient.getInstance().sendRequest(params, URL_SEND_OTP, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.optString("message", "");
                    if (object.getBoolean("success")) {
                        // An empty server message falls back to the app's own "sent" text.
                        messageView.setText(message.isEmpty() ? getString(R.string.otp_sent) : message);
                        verifyButton.setEnabled(true);
                    } else {
                        // A refused send closes the dialog, and the listener is never called.
                        showError(message);
                        dismiss();
                    }
                } catch (Exception e) {
                    showError(getString(R.string.couldnt_perform_operation));
                    dismiss();
                }
            }

            @Override
            public void onError(String url, String error) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                showError(error);
                dismiss();
            }
        });
    }

    /**
     * An empty entry gives a toast and no request. Verify can be pressed again.
     */
    private void verifyOtp() {
        String otp = AppUtil.getValue(otpInput);
        if (otp.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        // If offline, the dialog stays open with the typed code.
        if (!isConnectedOrWarn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.PARAM_CNIC, AppUtil.getValue(cnic));
        params.put("otp", otp);

        showProgress();
        ApiClient.getInstance().sendRequest(params, URL_VERIFY_OTP, new ServerApiResponseListener() {
            @Override
            public void onResponse(String url, String response) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                // A missing or non-boolean "success" and malformed JSON are all treated as an
                // invalid code, not as an error message.
                boolean valid = false;
                try {
                    valid = new JSONObject(response).getBoolean("success");
                } catch (Exception e) {
                    valid = false;
                }
                // The dialog closes before the listener runs. The listener field is still set, so
                // the result is delivered after dismissal.
                dismiss();
                if (listener != null) {
                    listener.onOtpVerified(valid);
                }
            }

            // A transport error leaves the dialog open with Verify enabled and does not call the
            // listener, so the user can retry the same code.
            @Override
            public void onError(String url, String error) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                showError(error);
            }
        });
    }
}
