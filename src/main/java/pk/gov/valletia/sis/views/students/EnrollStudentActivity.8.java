package pk.gov.valletia.sis.views.students;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import base.BaseActivity2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import app.data.DbHelper;
import java.util.HashMap;

import network.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    private RadioGroup genderRadioGroup, skinMarksRadioGroup, bunkingRoutineRadioGroup, lateComingRadioGroup;
    private RelativeLayout nextRelativeLayout, islamiatLayout, leaveRelativeLayout, deleteLayout, demoteLayout, passOutLayout;
    private LinearLayout contactLayout, addressLayout, classLayout, classLayout2, bplContainer, academicLayout, reasonLayout, documentLayout, documentLayout1, dewormLayout, deleteContainer, hearingContainer;
    private StudentAction pendingAction;
    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one. The local delete reads it.
     */
    public static String primaryKeyId = "";
    private HelveticaEditText bFormNumberEditText, chronicIllnessField, bunkingRoutineDetailEditText, drugHistoryDetailEditText, birthCertificateField, employerField, cnicField2, beneficiaryUrduNameEditText, contactField, addressEdit, bunkingRoutinePreviousEditText;
    private String centreRegisterLayout = "";
    private Spinner religionSpinner, classSpinner, nationalitySpinner, shiftSpinner, heightFeetSpinner, heightInchesSpinner, concentratingDifficultySpinner, rememberingDifficultySpinner, walkingAidDifficultySpinner;
    private ClassData classData;
    private ClassStudent student, transferStudent;
    /**
     * Starts null and is static, so getCachedOptions returns null until something assigns it.
     */
    private static String[] cachedOptions = null;
    private HelveticaTextView actionLabelTextView, effectiveDateText, bmiText;
    private boolean formChanged = false;

    /**
     * Index 0 in each option array is a prompt entry, so a selection at position 0 means nothing
     * was chosen.
     */
    private static final String[] distanceOptions = {
            "Select approximate distance of school from home"
            , "Less than 1 KM"
            , "1 ~ 3 KM"
            , "3 ~ 10 KM"
            , "Greater than 10 KM"
    };

    private static final String[] subjectOptions = {
            "Select subject",
            "Biology",
            "Computer Science-Science",
            "Computer Science-Arts",
            "Other",
            "Arts"
    };

    private static final String[] schoolTypeOptions2 = {"Select", "Public", "Private", "Hifz/Madrassa"};

    private static final String[] refugeeStatusOptions = {"Select refugee status", "Registered", "Un-Registered"};

    private boolean isEligibleForTransfer(){

        // All three must hold: the p6 preference is true (default false), the class id is 7 to 11
        // inclusive, and male is checked. For example, class "7" and "11" qualify but "12" does
        // not. A non-numeric class id throws NumberFormatException.
        return AppPreferences.getBoolean( Constants.p6, false ) && (Integer.parseInt( classData.getClass_id() ) >= 7
                && Integer.parseInt( classData.getClass_id() ) <= 11) && genderRadioGroup.getCheckedRadioButtonId() == R.id.rbtn_male;
    }

    /**
     * pendingAction holds one of these so a later confirmation knows which operation to carry out.
     */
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
        PASSOUT, LEAVE_SCHOOL, CONFIRMING_CORRECT_ENTRY,
        REMOVING_INCORRECT_ENTRY,
        REGISTER_CMST


    }

    /**
     * Package-level static accessors let other classes in this package reach private views and
     * methods of a given instance.
     */
    static LinearLayout getDocumentLayout1( EnrollStudentActivity activity ) {
        return activity.documentLayout1;
    }

    static void callUpdateForm( EnrollStudentActivity activity ) {
        activity.updateForm();
    }

    static LinearLayout getDocumentLayout( EnrollStudentActivity activity ) {
        return activity.documentLayout;
    }

    static void callUpdateFormState( EnrollStudentActivity activity ) {
        activity.updateFormState();
    }

    static LinearLayout getDewormLayout( EnrollStudentActivity activity ) {
        return activity.dewormLayout;
    }

    static void callSubmitForm( EnrollStudentActivity activity ) {
        activity.submitForm();
    }

    static LinearLayout getDeleteContainer( EnrollStudentActivity activity ) {
        return activity.deleteContainer;
    }

    static void callProcessTransferRequest( EnrollStudentActivity activity, TransferRequest request ) {
        activity.processTransferRequest( request );
    }

    static LinearLayout getReasonLayout( EnrollStudentActivity activity ) {
        return activity.reasonLayout;
    }

    static String[] getRefugeeStatusOptions() {
        return refugeeStatusOptions;
    }

    static LinearLayout getHearingContainer( EnrollStudentActivity activity ) {
        return activity.hearingContainer;
    }

    static String[] getCachedOptions() {
        return cachedOptions;
    }

    static RelativeLayout getNextRelativeLayout( EnrollStudentActivity activity ) {
        return activity.nextRelativeLayout;
    }

    static String[] getSchoolTypeOptions() {
        return schoolTypeOptions2;
    }

    static RelativeLayout getIslamiatLayout( EnrollStudentActivity activity ) {
        return activity.islamiatLayout;
    }

    static RelativeLayout getLeaveRelativeLayout( EnrollStudentActivity activity ) {
        return activity.leaveRelativeLayout;
    }

    static RelativeLayout getDeleteLayout( EnrollStudentActivity activity ) {
        return activity.deleteLayout;
    }

    static RelativeLayout getPassOutLayout( EnrollStudentActivity activity ) {
        return activity.passOutLayout;
    }

    private void sendStatusRequest( final String action, HashMap params, final String progressDialogTitle ) {

        // The shared dialog is retitled before posting because every callback below writes its
        // result into alertDialog rather than opening a new one.
        overrideDialogText( progressDialogTitle, getString( R.string.please_wait ) );
        try {
            ApiClient.getInstance().post( params, action, new IResponseListener() {
                @Override
                public void onError( VolleyError error ) {

                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );

                }

                @Override
                public void onResponse( String response ) {

                    try {

                        boolean success;
                        JSONObject jsonObject = new JSONObject( response );
                        String message = jsonObject.getString( "message" );
                        success = jsonObject.getBoolean( "success" );
                        if ( !success ) {

                            alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                            alertDialog.setContentText( message );
                        } else {

                            // The action constant picks the success message and the local
                            // callback. sendDropOutRequest also posts Constants.K, so a drop-out
                            // success takes the pass-out branch below. An action matching none of
                            // these keeps the server's own message.
                            if ( action.contentEquals( Constants.G ) ) { //Promotion

                                message = "Student has been promoted successfully";

                                String promotionDate = "";
                                // getJSONObject throws if "data" is absent. Even after the server
                                // reported success, the catch below then shows the save-file error
                                // and skips the local callback.
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                // A missing date key leaves an empty string for the callback.
                                // Promotion and demotion both read s_promote_date, while retention
                                // reads s_class_admission_date.
                                if ( dataObject.has( "s_promote_date" ) )
                                    promotionDate = dataObject.getString( "s_promote_date" );

                                onStudentPromoted( EnrollStudentActivity.this, promotionDate );
                            } else if ( action.contentEquals( Constants.H ) ) { //Demote
                                message = "Student has been demoted successfully";
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                String demoteDate = "";
                                if ( dataObject.has( "s_promote_date" ) )
                                    demoteDate = dataObject.getString( "s_promote_date" );
                                onStudentDemoted( EnrollStudentActivity.this, demoteDate );


                            } else if ( action.contentEquals( Constants.I ) ) { //Retain
                                message = "Student has been retained successfully";
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                String retainDate = "";
                                if ( dataObject.has( "s_class_admission_date" ) )
                                    retainDate = dataObject.getString( "s_class_admission_date" );
                                onStudentRetained( EnrollStudentActivity.this, retainDate );
                            } else if ( action.contentEquals( Constants.K ) ) { //Pass out
                                message = "Student has been passed out successfully";
                                onStudentPassedOut( EnrollStudentActivity.this );
                            }

                            alertDialog.setContentText( message );
                            alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                            alertDialog.setConfirmText( getString( R.string.okay ) );
                            // Confirming the success dialog finishes the activity. Failure paths
                            // leave it open so the user can retry.
                            alertDialog.setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick( SweetAlertDialog sDialog ) {

                                    sDialog.dismissWithAnimation();
                                    finish();
                                }
                            } );
                        }
                    } catch ( JSONException e ) {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                        alertDialog.setContentText( getString( R.string.error_device_unable_to_save_file ) );
                    }
                }
            } );
        } catch ( Exception exception ) {
            alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
            alertDialog.setContentText( getString( R.string.error_device_unable_to_save_file ) );
        }

    }


    private void sendEnrollRequest() {

        showProgress();

        HashMap<String, String> params = AppUtil.getDefaultParamsNew();
        params.put( Constants.g3, student.getPerson_id() );
        // centreRegisterLayout is sent as-is and stays an empty string unless set elsewhere in the
        // class.
        params.put( Constants.P5, centreRegisterLayout );

        IResponseListener mEnrollmentResponseListener = new IResponseListener() {
            @Override
            public void onError( VolleyError error ) {

                alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );
            }

            @Override
            public void onResponse( String response ) {

                try {

                    JSONObject jsonObject = new JSONObject( response );
                    String message = jsonObject.getString( "message" );
                    // The server message is shown whether or not success is true. A response
                    // missing "message" or "success" falls to the generic save error.
                    alertDialog.setContentText( message );
                    boolean success = jsonObject.getBoolean( "success" );
                    if ( success ) {
                        alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                        // The local enrolled callback runs before finish(), using the photo path
                        // taken from this activity while it still exists.
                        onStudentEnrolled( EnrollStudentActivity.this, getPhotoPath( EnrollStudentActivity.this ) );
                        finish();

                    } else {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    }

                } catch ( JSONException e ) {
                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_unable_to_save_record ) );
                }
            }
        };

        try {
            if ( false ) {
                throw ( JSONException ) null;
            }
            if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
                ApiClient.getInstance().post( params, Constants.T, mEnrollmentResponseListener );
            } else {
                showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

            }
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

    }

    private void sendDropOutRequest() {

        HashMap<String, String> params = buildStudentParams();
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
            sendStatusRequest( Constants.K, params, getString( R.string.dropping_out_student ) );

        } else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

    }

    private void sendClassSectionRequest( ClassData lastSelectedClass, SpinnerItem lastSelectedSection, String action, String progressDialogText ) {

        // The student's class and section are overwritten before the connectivity check. They stay
        // changed locally even when offline or when the request fails.
        student.setClass_id( lastSelectedClass.getClass_id() );
        student.setClass_name( lastSelectedClass.getClass_name() );
        student.setSection_id( lastSelectedSection.getItem_id() );
        student.setClass_section( lastSelectedSection.getItem_name() );

        HashMap<String, String> params = buildTransferParams( lastSelectedClass.getClass_id(), lastSelectedSection.getItem_id() );
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) )
            sendStatusRequest( action, params, progressDialogText );
        else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );


    }

    private void confirmAcceptTransferOut() {

        String title;
        String message;
        title = getString( R.string.record_confirmation );

        // When formChanged is true the prompt names transferStudent, otherwise the current
        // student.
        if ( formChanged ) {

            message = " Are you sure you want to accept transfer out request for  " + AppUtil.getPersonName( transferStudent );

        } else {

            message = " Are you sure you want to accept transfer out request for  " +  AppUtil.getPersonName( student );

        }

        // The request itself is sent only after the user confirms, tagged as ACCEPT_TRANSFER_OUT.
        showConfirmDialog( title, message, StudentAction.ACCEPT_TRANSFER_OUT );
    }

    private void sendRetainRequest() {

        // Retention sends only the student id params. Promotion-style moves use
        // buildTransferParams with the target class and section.
        HashMap<String, String> params = buildStudentIdParams();
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) )
            sendStatusRequest( Constants.I, params, getString( R.string.retaining_student ) );
        else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

    }

    private void sendDeleteRequest( String deleteReason ) {

        showProgress();

        HashMap<String, String> params = AppUtil.getDefaultParamsNew();
        params.put( Constants.g3, student.getPerson_id() );
        // The delete reason goes under F5 next to the person id; nothing here checks it for
        // emptiness.
        params.put( Constants.F5, deleteReason );


        IResponseListener mStudentDeleteResponseListener = new IResponseListener() {
            @Override
            public void onError( VolleyError error ) {

                if ( alertDialog != null ) {
                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );
                }
            }

            @Override
            public void onResponse( String response ) {


                try {

                    JSONObject jsonObject = new JSONObject( response );
                    String message = jsonObject.getString( "message" );
                    alertDialog.setContentText( message );
                    boolean success = jsonObject.getBoolean( "success" );
                    if ( success ) {

                        if ( alertDialog != null ) {

                            alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                            alertDialog.setConfirmText( getString( R.string.okay ) );
                            alertDialog.setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick( SweetAlertDialog sDialog ) {

                                    sDialog.dismissWithAnimation();
                                    try {
                                        // The local StudentsData row is removed only after the
                                        // user confirms the success dialog. It is keyed by the
                                        // static primaryKeyId, not by student. If the removal
                                        // throws, it is logged and the activity still finishes.
                                        DbHelper.getInstance().deleteRows( "StudentsData", "pk_id = " + primaryKeyId );
                                    } catch ( Exception e ) {
                                        e.printStackTrace();
                                    }

                                    finish();
                                }
                            } );
                        }

                    } else {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    }

                } catch ( Exception e ) {
                    e.printStackTrace();
                }

            }
        };

        try {
            if ( false ) {
                throw ( JSONException ) null;
            }
            if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
                ApiClient.getInstance().post( params, Constants.R, mStudentDeleteResponseListener );
            } else {
                showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

            }
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

    }

    private void confirmDelete() {

        // pendingAction becomes DELETE even when student is null and no action is opened.
        pendingAction = StudentAction.DELETE;
        if ( student != null )
            super.openAction( Constants.J, student );
        else
            showToast( getString( R.string.error_something_went_wrong_restart ) );

    }

    private boolean isFormValid() {
        // Checks run in a fixed order and the first match ends validation, so an existing
        // enrollment number is reported before any Form-B or CNIC problem. For each kind of check
        // the father CNIC is tested before the guardian CNIC.
        if ( student.doesStudentExistsWithSameEnrollmentNumber() ) {
            showAlert(getString(R.string.error),getString(R.string.error_enrollment_number_already_exists) );
            return false;
        }

        //Validating enrollment logic
        if ( nationalitySpinner.getSelectedItem().toString().contentEquals( getString( R.string.pakistani ) ) ) {

            if ( student.doesStudentExistsWithSameFormB() ) {
                showAlert( getString( R.string.error ), getString( R.string.error_formb_already_exists ) );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && student.isDuplicateRecord(student.getFather_cnic())) {
                //same name and same father cnic
                showAlert( getString( R.string.error ), "A student with same name and same father cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && student.isDuplicateRecord(student.getGuardian_cnic())) {
                //same name and same guardian cnic
                showAlert( getString( R.string.error ), "A student with same name and same guardian cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getFather_cnic())) {
                //selected father cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getGuardian_cnic())) {
                //selected guardian cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getFather_cnic())) {
                //selected father cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getGuardian_cnic())) {
                //selected guardian cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && student.isTwinStudent( student.getFather_cnic() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getFather_cnic() );

                // The possible-twin case opens a confirmation instead of failing outright, but
                // still returns false. Submission then depends on the user's answer in that
                // dialog, not on this return value.
                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && student.isTwinStudent( student.getGuardian_cnic() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getGuardian_cnic() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            }

        } else if ( nationalitySpinner.getSelectedItem().toString().contentEquals( getString( R.string.foreigner ) ) ) {

            // Foreign students are checked against the foreign CNIC fields, not getFather_cnic and
            // getGuardian_cnic, with the same ordering and messages as the Pakistani branch.
            if ( student.doesStudentExistsWithSameFormB() ) {
                showAlert( getString( R.string.error ), getString( R.string.error_formb_already_exists ) );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && student.isDuplicateRecord(student.getS_father_cnic_foreign())) {
                //same name and same father cnic
                showAlert( getString( R.string.error ), "A student with same name and same father cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && student.isDuplicateRecord(student.getS_student_guardian_cnic_foreign())) {
                //same name and same guardian cnic
                showAlert( getString( R.string.error ), "A student with same name and same guardian cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getS_father_cnic_foreign())) {
                //selected father cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getS_student_guardian_cnic_foreign())) {
                //selected guardian cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getS_father_cnic_foreign())) {
                //selected father cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getS_student_guardian_cnic_foreign())) {
                //selected guardian cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && student.isTwinStudent( student.getS_father_cnic_foreign() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getS_father_cnic_foreign() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && student.isTwinStudent( student.getS_student_guardian_cnic_foreign() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getS_student_guardian_cnic_foreign() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            }
        }

        return true;
    }

}
