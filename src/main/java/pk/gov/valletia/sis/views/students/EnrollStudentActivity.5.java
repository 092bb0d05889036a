package pk.gov.valletia.sis.views.students;

import base.BaseActivity2;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Student enrollment screen implementation.
 */
public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    /**
     * Index 0 is a prompt, not a subject.
     */
    private static final String[] subjectOptions = {"Select subject", "Biology", "Computer Science-Science", "Computer Science-Arts", "Other", "Arts"};
    private HelveticaEditText admissionNumberField;
    private HelveticaEditText dobSecondaryField;
    private Spinner mediumSpinner;
    private HelveticaEditText dateOfLeavingField;
    private HelveticaEditText fatherCnicField;
    private HelveticaEditText admissionEditText;
    private HelveticaEditText dateOfBirthField;
    private Spinner readWriteDifficultySpinner;
    private Spinner rememberingDifficultySpinner;
    private HelveticaEditText addressField3;
    private Spinner concentratingDifficultySpinner;
    private Spinner shiftSpinner;
    private Spinner incomeBracketSpinner;
    private HelveticaEditText bloodPressureUpEditText;
    private ClassStudent transferStudent;
    private HelveticaEditText dateOfBirthField2;
    private StudentAction pendingAction;
    private ClassData classData;
    private HelveticaTextView effectiveDateText;
    private HelveticaEditText bFormNumberEditText;
    private boolean formChanged = false;
    private ClassStudent student;
    private HelveticaEditText weightField;

    private String dateTag = "";

    private void showPromoteDemoteDialog(final ClassData data, final ArrayList<SpinnerItem> spinnerItems) {
        // Inflate the custom promote/demote dialog layout.
        View dialogView = (View) getLayoutInflater().inflate(2131558561, null);
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 0);
        alertDialog.setCustomView(dialogView);
        // Hide the default buttons; the custom view has its own.
        alertDialog.showCancelButton(false);
        alertDialog.showConfirmButton(false);
        TextView dialogTitle = (TextView) dialogView.findViewById(2131364999);
        TextView studentNameText = (HelveticaEditText) dialogView.findViewById(2131362726);
        Spinner promoteDemoteSpinner = (Spinner) dialogView.findViewById(2131364802);
        HelveticaButton confirmButton = (HelveticaButton) dialogView.findViewById(2131362044);
        if (pendingAction == StudentAction.PROMOTE) {
            dialogTitle.setText("Promote Student");
            confirmButton.setText("Promote");
        } else {
            dialogTitle.setText("Demote Student");
            confirmButton.setText("Demote");
        }
        studentNameText.setText(AppUtil.getValue(data.getClass_name()));
        setSpinnerItems(promoteDemoteSpinner, getString(2131953515), spinnerItems);
        alertDialog.show();
        // The listener is attached after show(), which works because clicks run later on the same
        // UI thread.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // Require a section, then promote or demote into it.
            @Override
            public void onClick(View view) {
                // Position 0 means no section has been chosen yet, so nothing proceeds until one
                // is picked.
                if (promoteDemoteSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(EnrollStudentActivity.this, "Select section", 0).show();
                } else {
                    SpinnerItem targetItem = (SpinnerItem) promoteDemoteSpinner.getSelectedItem();
                    // The title above follows pendingAction, but the action sent here follows
                    // getActionType, so the two can differ.
                    if (getActionType(EnrollStudentActivity.this) == StudentAction.PROMOTE) {
                        EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, targetItem, Constants.G, getString(2131953296));
                    } else {
                        EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, targetItem, Constants.H, getString(2131952222));
                    }
                }
            }
        });
    }

    /**
     * Fields are read as day-month-year split on hyphens, e.g. "15-03-2010" sets the start to day
     * 15, month value 3, year 2009. A field that fails to parse keeps the current time in whatever
     * parts were not yet set, so parsing never aborts the check.
     */
    private boolean isEndDateBeforeStart() {
        try {
            Calendar startDate = Calendar.getInstance();
            try {
                // One year before the date in the first field
                int day = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[0]);
                int month = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[1]);
                int year = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[2]);
                startDate.set(Calendar.DAY_OF_MONTH, day);
                startDate.set(Calendar.MONTH, month);
                startDate.set(Calendar.YEAR, year - 1);
            } catch (Exception e) {
                //do nothing
            }
            Calendar endDate = Calendar.getInstance();
            try {
                int day = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[0]);
                int month = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[1]);
                int year = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[2]);
                endDate.set(Calendar.DAY_OF_MONTH, day);
                endDate.set(Calendar.MONTH, month);
                endDate.set(Calendar.YEAR, year);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Strictly before, so equal dates return false.
            if (endDate.before(startDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

            e.printStackTrace();
            // Any unexpected error counts as "not before", so callers never block on it.
            return false;

        }
    }

    private void showConfirmationDialog(String dialogTitle, String message, String confirmText, final ClassData data, final SpinnerItem spinnerItem, final String actionKey) {
        SweetAlertDialog.OnSweetClickListener confirm = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The dialog is dismissed before proceeding, so the next step does not open on top
                // of it.
                sweetAlertDialog.dismissWithAnimation();
                EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, spinnerItem, actionKey, confirmText);
            }
        };
        SweetAlertDialog.OnSweetClickListener cancel = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Cancel only closes the dialog and changes no state.
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this, message, dialogTitle, getString(2131953848), confirm, getString(2131952915), cancel, 3);
    }

    /**
     * parseInt throws if the class id is null or not numeric, and the same holds for the other
     * class checks.
     */
    private boolean isClassTwo() {
        return Integer.parseInt(classData.getClass_id()) == 2;
    }

    private void showFieldError(HelveticaEditText field, String errorMessage) {
        // The message gets a prefix from a string resource, and the shake animation draws
        // attention to the field.
        field.setError(getString(2131953127) + " " + errorMessage);
        field.startAnimation(AnimationUtils.loadAnimation(this, 2130772029));
    }

    public enum StudentAction {
        DELETE,
        ENROLL,
        DROP_OUT,
        TRANSFER_OUT,
        ACCEPT_TRANSFER_OUT,
        TRANSFER_IN,
        RETAIN,
        PROMOTE,
        DEMOTE,
        PASSOUT,
        LEAVE_SCHOOL,
        CONFIRMING_CORRECT_ENTRY,
        REMOVING_INCORRECT_ENTRY,
        REGISTER_CMST
    }

    private boolean isClassTwelveOrThirteen() {
        return Integer.parseInt(classData.getClass_id()) == 12 || Integer.parseInt(classData.getClass_id()) == 13;
    }

    /**
     * Connectivity is checked before permissions, so an offline device gets the alert and no
     * permission prompt. When permissions are requested, the action dialog is not shown from here,
     * and the result comes back with request code 22.
     */
    private void ensureEnrollmentPrerequisites() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(2131952921), getString(2131952127));
        } else if (!hasStoragePermission()) {
            // Request the storage and camera runtime permissions before the student flow continues.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 22);
        } else {
            showActionDialog();
        }
    }

    private boolean isClassTenOrEleven() {
        return Integer.parseInt(classData.getClass_id()) == 10 || Integer.parseInt(classData.getClass_id()) == 11;
    }

    private void showTransferInDialog() {
        // formChanged decides whether the transfer record or the current student is named, so the
        // one it picks must not be null.
        showConfirmDialog(getString(2131953747), formChanged ? getString(2131951956) + " " + AppUtil.getPersonName(transferStudent) + " in class " + transferStudent.getClass_name() + " ?" : getString(2131951956) + " " + AppUtil.getPersonName(student) + " in class " + student.getClass_name() + " ?", StudentAction.TRANSFER_IN);
    }
}
