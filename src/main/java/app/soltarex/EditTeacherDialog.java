/*
 * A full-screen dialog that asks for a reason before editing a teacher record, then posts the
 * request to the edit-teacher endpoint. The reason comes from a radio group; choosing "other"
 * reveals a free-text field whose content is sent as an extra parameter. Pressing submit with no
 * reason selected shows an error alert instead of posting. The server response is handed to
 * ProcessSaveIASPTeachersData. When that task finishes, a MessageObject read from preferences
 * under "save_iasp_teacher" decides between an error and a success alert. Confirming success calls
 * the callback with 1 and closes the dialog, and a static progress dialog covers the request.
 */
package app.soltarex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import app.dialogs.BaseDialogFragment;
import app.network.ApiClient;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessSaveIASPTeachersData;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.InsafTeacherSubObject;
import pk.gov.valletia.sis.models.MessageObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class EditTeacherDialog extends BaseDialogFragment
        implements View.OnClickListener, OnDialogButtonClickListener,
        SweetAlertDialog.OnSweetClickListener, RadioGroup.OnCheckedChangeListener {
    HelveticaButton submitButton;
    AlertDialog.Builder dialogBuilder;
    int index;
    OnDialogButtonClickListener callback;
    /**
     * Stays empty until a radio button is picked. The submit check in onClick relies on its length
     * being above zero.
     */
    String selectedReason = "";
    HelveticaEditText nameEditText, otherReasonEditText, infoEditText;
    RadioGroup reasonGroup;
    /**
     * Supplies the prefilled name and the ID sent in the request.
     */
    InsafTeacherSubObject teacher;
    /**
     * Static, so it is shared by all instances. Each showProgress call replaces the reference.
     */
    private static SweetAlertDialog progressDialog;

    public EditTeacherDialog(InsafTeacherSubObject teacher, int index, OnDialogButtonClickListener callback) {
        this.index = index;
        this.callback = callback;
        this.teacher = teacher;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is available here because onCreateDialog has already run.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.tutoFullScreenDialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // An empty reason shows an error alert with this dialog as its click listener, and no
            // request is sent.
            if (selectedReason.length() > 0) {
                submitEdit();
            } else {
                showMessageDialog(getActivity().getResources().getString(R.string.enter_reason_msg), true, SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because it becomes the dialog's whole content view.
        View dialogView = inflater.inflate(R.layout.dialog_edit_teacher, null);

        bindViews(dialogView);

        Dialog dialog = new Dialog(getActivity(), R.style.tutoFullScreenDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // A fully transparent background lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        return dialog;
    }

    @Override
    public void onDialogPositiveButtonClick(int alertType) {

    }

    @Override
    public void onDialogNegativeButtonClick(int alertType) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing and clearing the static progress dialog here means it does not outlive this
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getDialog() can be null, for example when the fragment is not shown as a dialog. The
        // window calls below are then skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Stops an outside tap from closing the form while a reason is being entered.
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void bindViews(View view) {
        submitButton = (HelveticaButton) view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        otherReasonEditText = (HelveticaEditText) view.findViewById(R.id.etOther);
        nameEditText = (HelveticaEditText) view.findViewById(R.id.etName);
        infoEditText = (HelveticaEditText) view.findViewById(R.id.etInfo);
        reasonGroup = (RadioGroup) view.findViewById(R.id.rgReason);
        reasonGroup.setOnCheckedChangeListener(this);

        // Depends on teacher having been set in the constructor before the views are bound.
        nameEditText.setText(teacher.getIt_name());
        infoEditText.setText(getActivity().getResources().getString(R.string.edit_alert));
    }

    private void submitEdit() {
        // Both request callbacks dismiss this progress dialog before doing anything else.
        showProgress(getString(R.string.processing));

        HashMap params = buildRequestParams();

        ApiClient.getInstance().postData(params, Constants.URL_EDIT_TEACHER,
                new ServerApiResponseListener() {
                    public void onError(String errorCode, String message) {
                        dismissProgress();
                        // The fragment may have detached while the request ran. Returning early
                        // keeps getActivity() from being used when it is null.
                        if (getActivity() == null) {
                            return;
                        }
                        AppUtil.showDialog(getActivity(), message,
                                getActivity().getResources().getString(R.string.error),
                                getActivity().getResources().getString(R.string.ok),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                },
                                "", null, SweetAlertDialog.ERROR_TYPE);
                    }

                    public void onResponse(String code, String response) {
                        // The task's result and message arguments are not used. The outcome is
                        // read afterwards from the JSON stored under "save_iasp_teacher".
                        new ProcessSaveIASPTeachersData(response,
                                new ITaskResultListener() {
                                    @Override
                                    public void onResult(boolean result, String message) {
                                        dismissProgress();
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        String msg = AppPreferences.getString("save_iasp_teacher", "");
                                        MessageObject messageObject = new Gson().fromJson(msg, MessageObject.class);

                                        if (messageObject.isError()) {
                                            AppUtil.showDialog(getActivity(), messageObject.getMessage(),
                                                    getActivity().getResources().getString(R.string.error),
                                                    getActivity().getResources().getString(R.string.ok),
                                                    new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismissWithAnimation();
                                                        }
                                                    },
                                                    "", null, SweetAlertDialog.ERROR_TYPE);
                                        } else {
                                            AppUtil.showDialog(getActivity(), messageObject.getMessage(),
                                                    getActivity().getResources().getString(R.string.success),
                                                    getActivity().getResources().getString(R.string.ok),
                                                    new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismissWithAnimation();

                                                            // Runs only when the success alert is confirmed: the
                                                            // callback receives 1, then this dialog closes.
                                                            callback.onDialogPositiveButtonClick(1);
                                                            dismiss();

                                                        }
                                                    },
                                                    "", null, SweetAlertDialog.SUCCESS_TYPE);
                                        }

                                        Log.d("response", msg);

                                    }
                                }).execute();
                    }
                });
    }

    /**
     * The teacher ID is sent as a string, alongside the action "edit_aeo" and the reason text. The
     * other-reason field is added only when the reason matches the localized "other" string,
     * ignoring case. For example, picking rbGrade sends the grade string and no other-reason
     * parameter.
     */
    private HashMap buildRequestParams() {
        HashMap params = new HashMap();

        params.put(Constants.PARAM_TEACHER_ID, Integer.toString(teacher.getIt_id()));
        params.put(Constants.PARAM_ACTION, "edit_aeo");
        params.put(Constants.PARAM_REASON, selectedReason);

        if (selectedReason.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
            String reason = otherReasonEditText.getText().toString();
            params.put(Constants.PARAM_OTHER_REASON, otherReasonEditText.getText().toString());
        }

        return params;
    }

    /**
     * Only the error and success types show an alert; any other type does nothing. This dialog is
     * the alert's click listener, so its onClick(SweetAlertDialog) handles the button.
     */
    private void showMessageDialog(String message, boolean isError, int errorType) {
        if (errorType == SweetAlertDialog.ERROR_TYPE) {
            AppUtil.showDialog(getActivity(), message, getString(R.string.oops), getString(R.string.dismiss), this, null, null, errorType);
        } else if (errorType == SweetAlertDialog.SUCCESS_TYPE) {
            AppUtil.showDialog(getActivity(), message, getString(R.string.success), getString(R.string.dismiss), this, null, null, errorType);
        }
    }

    public void dismissProgress() {
        // Does nothing once the dialog is detached from its activity. By then onDestroy has
        // dismissed and cleared progressDialog.
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
                progressDialog = null;
            }
        }
    }

    public void showProgress(String title) {
        // A new progress dialog is created on each call and stored in the static field.
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(getString(R.string.please_wait));
        progressDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the ID of the checked button. Choosing grade hides and clears the free-text field,
        // so switching back to other starts empty.
        switch (i) {
            case R.id.rbGrade:
                otherReasonEditText.setVisibility(View.GONE);
                otherReasonEditText.setText("");
                selectedReason = getActivity().getResources().getString(R.string.grade);
                break;
            case R.id.rbOther:
                selectedReason = getActivity().getResources().getString(R.string.other);
                otherReasonEditText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        // Only alerts whose type equals 2 notify the callback with 1 and close this dialog. Other
        // alerts are just dismissed.
        if (sweetAlertDialog.getAlertType() == 2) {
            callback.onDialogPositiveButtonClick(1);
            dismiss();
        }
    }
}
