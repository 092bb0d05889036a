/*
 * Lets a user pick an end date for a teacher's service and send it to the server. A tap on the
 * date field opens a spinner date picker limited to the last year. dateSetListener refuses a date
 * before the teacher's start date and otherwise writes the date into the field as yyyy-MM-dd. Save
 * posts the teacher id and that date, a background task processes the reply, and the outcome is
 * read back from AppPreferences. On success an alert of type 2 is shown; its button calls the
 * caller's onDialogPositiveButtonClick(1) and dismisses this dialog.
 */
package app.soltarex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.adapters.DatePickerDialogBuilder;
import app.dialogs.BaseDialogFragment;
import app.network.ApiClient;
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

public class IaspEndDateDialog extends BaseDialogFragment implements View.OnClickListener, OnDialogButtonClickListener, SweetAlertDialog.OnSweetClickListener {

    HelveticaButton saveButton;
    AlertDialog.Builder builder;
    HelveticaEditText endDateEdit;
    /**
     * Static, so one reference is shared by every instance of this dialog. showProgress replaces
     * it and dismissProgress clears it, and submitEndDate calls them as a pair around each
     * request.
     */
    private static SweetAlertDialog progressDialog;

    int type;
    OnDialogButtonClickListener callback;
    /**
     * Supplies the start date checked by dateSetListener and the id sent by buildEndDateParams, so
     * the dialog must be built with the three-argument constructor.
     */
    InsafTeacherSubObject teacher;

    /**
     * For the system only, when it re-creates the dialog after a rotation or a restart; such an
     * instance has no teacher or callback and closes itself in onCreate.
     */
    public IaspEndDateDialog() {
    }

    /**
     * Constructor used by the adapter. Teacher and callback must be non-null, because onCreate
     * closes any instance whose callback is null.
     */
    public IaspEndDateDialog(InsafTeacherSubObject it, int type, OnDialogButtonClickListener callback) {
        this.type = type;
        this.callback = callback;
        teacher = it;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, without its teacher and callback: close at once.
        if (callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int resultCode) {

    }

    @Override
    public void onDialogNegativeButtonClick(int resultCode) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the transparent theme style as the dialog window's animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AppTransparentTheme;
    }

    @Override
    public void onClick(View v) {

        // Save submits only when the field holds text. An empty field shows a type 1 alert, which
        // onClick(SweetAlertDialog) just closes.
        switch (v.getId()) {
            case R.id.save:
                if (endDateEdit.getText().length() > 0) {
                    submitEndDate();
                } else {
                    showAlert(getActivity().getResources().getString(R.string.iasp_message_menue_date), true, 1);
                }
                break;
            case R.id.endDate: {
                showDatePicker();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no dialog there is no window to set up, so the rest is skipped.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // Touching outside the dialog does not close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstancePrefState) {

        builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View rootView = inflater.inflate(R.layout.fragment_iasp_date_dialog, null);
        bindViews(rootView);
        // Returns a plain Dialog with no title and a transparent window background, so only the
        // inflated layout is visible.
        Dialog df = new Dialog(getActivity(), R.style.AppTransparentTheme);
        df.requestWindowFeature(Window.FEATURE_NO_TITLE);
        df.setContentView(rootView);
        df.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return df;

    }

    private void bindViews(View view) {

        saveButton = view.findViewById(R.id.save);
        endDateEdit = view.findViewById(R.id.endDate);
        saveButton.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);

    }

    /**
     * Both types use this fragment as the confirm listener, and type 2 uses the s_exit_iasp title.
     * Only type 2 makes onClick(SweetAlertDialog) report success and close this dialog. Any other
     * type value shows nothing.
     */
    private void showAlert(String message, boolean closeDialog, int alerType) {
        if (alerType == 1) {
            AppUtil.showDialog(getActivity(), message, getString(R.string.Yes), getString(R.string.dialog_ok), this, null, null, alerType);
        } else if (alerType == 2) {
            AppUtil.showDialog(getActivity(), message, getString(R.string.s_exit_iasp), getString(R.string.dialog_ok), this, null, null, alerType);
        }
    }

    private void showDatePicker() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        {
            // Allow picking dates from one year ago up to today
            startDate.add(Calendar.YEAR, -1);
            new DatePickerDialogBuilder(getActivity(), dateSetListener, null,
                    startDate.getTime(), endDate.getTime()).show();
        }

    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Builds yyyy-MM-dd from the picker values. monthOfYear is zero-based, so month index
            // 2 and day 5 give "-03-05". Four-digit years pass through padTwoDigits unchanged, and
            // both dates are parsed with the same pattern.
            String date = padTwoDigits(year) + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(dayOfMonth);
            Date startDate = AppUtil.getDateFromString(teacher.getIt_start_date(), "yyyy-MM-dd");
            Date endDate = AppUtil.getDateFromString(date, "yyyy-MM-dd");
            // Only a date strictly before the start date is refused, so a date equal to it is
            // accepted. A refused pick leaves the field as it was.
            if (endDate.before(startDate)) {
                showAlert(IaspEndDateDialog.this.getActivity().getResources().getString(R.string.iasp_end_date_error), true, 1);
            } else {
                endDateEdit.setText(date);
            }
        }
    };

    /**
     * Adds one leading zero below 10: 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int dayOfMonth) {
        if (dayOfMonth < 10) {
            return "0" + dayOfMonth;
        } else {
            return dayOfMonth + "";
        }
    }

    /**
     * Sends the end date and shows the outcome. Both the error path and the task result dismiss
     * the progress dialog before the getActivity() check, so the progress reference is cleared
     * even after the fragment has left its activity.
     */
    private void submitEndDate() {
        showProgress(getString(R.string.processing));
        HashMap params = buildEndDateParams();
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.post(params, Constants.SAVE_IASP_END_DATE_URL, new ServerApiResponseListener() {
            @Override
            public void onError(String statusCode, String error) {
                dismissProgress();
                // The reply may arrive after the fragment has left its activity. With no activity
                // no alert can be built, so the error is dropped.
                if (getActivity() == null) {
                    return;
                }
                AppUtil.showDialog(getActivity(), error, getActivity().getResources().getString(R.string.error), getActivity().getResources().getString(R.string.OK), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }, "", null, 1);
            }

            @Override
            public void onResponse(String statusCode, final String response) {
                ProcessSaveIASPTeachersData task = new ProcessSaveIASPTeachersData(response, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, String message) {
                        dismissProgress();
                        if (getActivity() == null) {
                            return;
                        }
                        // The listener's isSuccess and message are not read. The outcome comes
                        // from the JSON saved in AppPreferences under "save_iasp_teacher", parsed
                        // as a MessageObject whose isError flag picks the error or success alert.
                        String message1 = AppPreferences.getString("save_iasp_teacher", "");
                        MessageObject messageObject = new Gson().fromJson(message1, MessageObject.class);
                        if (messageObject.isError()) {
                            AppUtil.showDialog(getActivity(), messageObject.getMessage(), getActivity().getResources().getString(R.string.error), getActivity().getResources().getString(R.string.OK), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            }, "", null, 1);
                        } else {
                            // Success alert of type 2. Its button reports result 1 to the caller,
                            // which in the adapter triggers a list refresh, and then closes this
                            // dialog.
                            AppUtil.showDialog(getActivity(), messageObject.getMessage(), getString(R.string.s_exit_iasp), getActivity().getResources().getString(R.string.OK), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    callback.onDialogPositiveButtonClick(1);
                                    dismiss();
                                }
                            }, "", null, 2);
                        }
                        Log.d("response", message1);
                    }
                });
                task.execute();
            }
        });
    }

    /**
     * Request body: the teacher id as a decimal string, the fixed type "end_date" and the field
     * text, which dateSetListener has written as yyyy-MM-dd.
     */
    private HashMap buildEndDateParams() {
        HashMap map = new HashMap();
        map.put(Constants.ID_KEY, Integer.toString(teacher.getIt_id()));
        map.put(Constants.TYPE_KEY, "end_date");
        map.put(Constants.END_DATE_KEY, endDateEdit.getText().toString());

        return map;
    }

    public void showProgress(String string) {
        // Not cancelable, so the user cannot dismiss it while the request runs; dismissProgress
        // removes it.
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(string);
        progressDialog.setContentText(getString(R.string.please_wait));
        progressDialog.show();
    }

    public void dismissProgress() {
        // When detached from its activity the dialog is not dismissed, but the progress reference
        // is still cleared.
        if (progressDialog != null) {
            if (getActivity() != null) {
                progressDialog.dismissWithAnimation();
            }
            progressDialog = null;
        }
    }

    /**
     * Confirm handler for the alerts opened by showAlert. Every alert is closed, and only type 2
     * also reports result 1 to the caller and closes this dialog, like the success alert in
     * submitEndDate.
     */
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        if (sDialog.getAlertType() == 2) {
            callback.onDialogPositiveButtonClick(1);
            dismiss();
        }
    }

}
