/*
 * A dialog that shows a student's registration for the central model school test, lets the user
 * pick a picture from the gallery, and sends both through SchoolRequestManager. Picking a picture
 * goes through the callback's storage permission check and asks for permission when it is missing;
 * the gallery result then sets pictureFile. Submitting checks the picture rule, then the
 * connection, then may ask for confirmation before sendRegistration runs. A successful response
 * shows a success alert and closes the dialog, while a failure leaves it open.
 */
package pk.gov.valletia.sis.views.students;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudentRegisterCMST;
import pk.gov.valletia.sis.network.reftofitNetworkCalls.ResponseCallback;
import pk.gov.valletia.sis.network.reftofitNetworkCalls.SchoolRequestManager;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Registration of a student for the central model school test. Shows the student's details with
 * a picture chosen from the device, and sends the registration through SchoolRequestManager.
 * When pictureRequired is set, the registration is not sent without a picture.
 */
public class EnrollContract extends DialogFragment implements View.OnClickListener {

    /**
     * These request codes tell the gallery result apart from the permission result in the
     * callbacks below.
     */
    private static final int REQUEST_PICK_PICTURE = 31;
    private static final int REQUEST_STORAGE_PERMISSION = 32;

    private ClassStudentRegisterCMST registration;
    private String title;
    private boolean pictureRequired;
    private EnrollContractCallback callback;

    private ImageView pictureView;
    /**
     * The chosen picture on disk. It stays null until a readable file is picked, and the
     * required-picture check tests it.
     */
    private File pictureFile;

    /**
     * For the system only, when it re-creates the dialog after a rotation or a restart; such an
     * instance has no registration or callback and closes itself in onCreate.
     */
    public EnrollContract() {
    }

    /**
     * The only constructor that gives a usable dialog. registration and callback must be non-null,
     * because onCreateView, onClick and submit use them without checks.
     */
    public EnrollContract(ClassStudentRegisterCMST registration, String title, boolean pictureRequired,
                          EnrollContractCallback callback) {
        this.registration = registration;
        this.title = title;
        this.pictureRequired = pictureRequired;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; the theme argument of 0 keeps the default theme for that
        // style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Re-created by the system, without its registration and callback: close at once.
        if (callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_enroll_contract, container, false);

        HelveticaTextView titleView = rootView.findViewById(R.id.contract_title);
        HelveticaTextView detailsView = rootView.findViewById(R.id.contract_details);
        pictureView = rootView.findViewById(R.id.contract_picture);
        HelveticaButton pictureButton = rootView.findViewById(R.id.contract_choose_picture);
        HelveticaButton submitButton = rootView.findViewById(R.id.contract_submit);
        HelveticaButton cancelButton = rootView.findViewById(R.id.contract_cancel);

        // The same title labels the submit button and the confirmation prompt.
        titleView.setText(title);
        // Each of the eleven registration values goes through AppUtil.getValue, in the order the
        // string resource's placeholders expect.
        detailsView.setText(getString(R.string.contract_student_details,
                AppUtil.getValue(registration.getSchoolName()),
                AppUtil.getValue(registration.getStudnetName()),
                AppUtil.getValue(registration.getStudentID()),
                AppUtil.getValue(registration.getForm_b()),
                AppUtil.getValue(registration.getDob()),
                AppUtil.getValue(registration.getEnrollmentNo()),
                AppUtil.getValue(registration.getClassSection()),
                AppUtil.getValue(registration.getHomeAddress()),
                AppUtil.getValue(registration.getParentGuardianName()),
                AppUtil.getValue(registration.getParentGuardianCNIC()),
                AppUtil.getValue(registration.getParentGuardianMobile())));
        submitButton.setText(title);

        pictureButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contract_choose_picture) {
            // The host screen decides whether the permission is held. If it isn't, both storage
            // permissions are requested, and the answer arrives in onRequestPermissionsResult.
            if (callback.hasStoragePermission()) {
                pickPicture();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        } else if (v.getId() == R.id.contract_submit) {
            submit();
        } else if (v.getId() == R.id.contract_cancel) {
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // The grant results are not read; the permission is asked of the callback again. A
            // grant then goes straight to the gallery, and a denial shows a toast.
            if (callback.hasStoragePermission()) {
                pickPicture();
            } else {
                Toast.makeText(getActivity(), getString(R.string.contract_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void pickPicture() {
        // Opens a picker over the device's external images; its result returns to onActivityResult
        // under REQUEST_PICK_PICTURE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored and leaves any earlier picture
        // in place.
        if (requestCode == REQUEST_PICK_PICTURE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The content URI is turned into a file path because the upload takes a File. A null
            // path, or one that is not a regular file, is rejected with a toast and keeps the
            // earlier picture.
            String path = AppUtil.getPhotoFilePath(getActivity(), uri);
            if (path != null && new File(path).isFile()) {
                pictureFile = new File(path);
                // The preview is loaded from the URI, and the view is made visible only after a
                // good pick.
                pictureView.setImageURI(uri);
                pictureView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getActivity(), getString(R.string.contract_picture_unreadable), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void submit() {
        // The checks run in order: picture, then connection, then confirmation. Any failing check
        // stops the submit before anything is sent.
        if (pictureRequired && pictureFile == null) {
            Toast.makeText(getActivity(), getString(R.string.contract_choose_picture_first), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Connectivity.isConnected(getActivity())) {
            AppUtil.showDialog(getActivity(), getString(R.string.no_internet_connection_is_available),
                    getString(R.string.no_internet_), getString(R.string.ok), null, null, null,
                    SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // The host can skip the yes or cancel prompt, and the registration is then sent at once.
        if (callback.shouldSkipConfirmation()) {
            sendRegistration();
            return;
        }
        // Only the yes button sends the registration; cancel just closes the prompt and leaves
        // this dialog open.
        AppUtil.showDialog(getActivity(),
                getString(R.string.contract_confirm_message, AppUtil.getValue(registration.getStudnetName())),
                title, getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        sendRegistration();
                    }
                }, getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }, SweetAlertDialog.WARNING_TYPE);
    }

    private void sendRegistration() {
        // The request carries the API key header, the app version, the session id, and the
        // student, teacher and type from the registration. pictureFile is null here when no
        // picture was required or picked.
        HashMap<String, String> params = new HashMap<>();
        params.put("X-API-KEY", AppUtil.getValue(AppUtil.getHeaders().get("X-API-KEY")));
        params.put("version_code", "" + AppUtil.getVersionCode());
        params.put("us_session_id", AppPreferences.getString(Constants.KEY_U_SESSION_ID, ""));
        params.put("student_id", AppUtil.getValue(registration.getStudentID()));
        params.put("teacher_id", AppUtil.getValue(registration.getTeacherID()));
        params.put("type", AppUtil.getValue(registration.getType()));

        SchoolRequestManager.getInstance(getActivity()).registerCentralModel(params, pictureFile, new ResponseCallback() {
            @Override
            public void onResult(boolean success, String message, String requestTag, Object data) {
                // The response can arrive after the dialog was closed, and this check stops
                // getActivity and getString from being used on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                if (success) {
                    AppUtil.showDialog(getActivity(), message, getString(R.string.success), getString(R.string.ok),
                            null, null, null, SweetAlertDialog.SUCCESS_TYPE);
                    // Only a success closes the dialog; after an error it stays open so the user
                    // can send again.
                    dismiss();
                } else {
                    AppUtil.showDialog(getActivity(), message, getString(R.string.error), getString(R.string.ok),
                            null, null, null, SweetAlertDialog.ERROR_TYPE);
                }
            }
        });
    }
}
