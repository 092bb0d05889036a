/*
 * Drives EnrollStudentActivity through Robolectric after setUp signs in a school and waits for a
 * full RockstarSyncService sync, so the stored students and the form's data are in place. One test
 * fills every page of a new-student form for section 501 with the text, click and select helpers,
 * each of which first idles the main looper and asserts that its view is shown. The other tests
 * open stored student 900001 in edit mode through openAli to change an address, delete the
 * student, upload a photo and recreate the screen. stored checks the results on the server by
 * posting the school id to /api/students on TestSupport.PORT and searching the returned data array
 * by name.
 */
package pk.gov.valletia.sis.views.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;

/** Enrolls a new student in Katchi A (section 501), updates and deletes a stored one; the server holds the changes. */
@RunWith(RobolectricTestRunner.class)
public class EnrollStudentActivityTest {

    @Before
    public void setUp() throws Exception {
        // Spinners report a selection as a device does: once, when it changes.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared after every test, so later test classes get the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        TestSupport.finishTest();
    }

    @Test
    public void enrollsNewStudent() throws Exception {
        // Only the section id is passed and no edit-mode extra, so the activity opens an empty
        // form for a new student.
        Intent intent = new Intent().putExtra(Constants.EXTRA_CLASS_SECTION_ID, "501");
        EnrollStudentActivity activity = Robolectric.buildActivity(EnrollStudentActivity.class, intent).setup().get();

        // The steps follow the form's pages, and btn_next_basic_info and btn_next_personal_info
        // move on to the next page. Because each helper asserts that its view is shown, a field
        // reached on the wrong page fails at once with its resource name.
        text(activity, R.id.full_name_edit, "Zubair Hassan");
        click(activity, R.id.rb_Male);
        // date(-5) is five years before today; dob_2 further down gets a date one year back.
        text(activity, R.id.date_of_birth_field_2, date(-5));
        select(activity, R.id.nationality_spinner, 1);
        select(activity, R.id.religion_spinner, 1);
        // The ids and the values they take do not match: address_field gets the phone number,
        // address_edit the father's CNIC, which is asserted below as s_father_cnic, and cnic_field
        // gets "2001".
        text(activity, R.id.address_field, "03001112223");
        text(activity, R.id.address_edit_text, "House 12, Canal Road");
        select(activity, R.id.distance_spinner, 1);
        click(activity, R.id.rb_briklin_no);
        click(activity, R.id.rb_skin_no);
        click(activity, R.id.rb_hostel_no);
        click(activity, R.id.rb_refugee_no);
        click(activity, R.id.btn_next_basic_info);
        text(activity, R.id.father_name_edit, "Ahmed Khan");
        text(activity, R.id.address_edit, "3520112345690");
        text(activity, R.id.cnic_field, "2001");
        select(activity, R.id.income_bracket_spinner, 2);
        click(activity, R.id.btn_next_personal_info);
        text(activity, R.id.dob_2, date(-1));
        select(activity, R.id.subject_spinner2, 2);
        select(activity, R.id.mother_tongue_spinner, 1);
        click(activity, R.id.rb_emergency_no);
        click(activity, R.id.btn_change_status);
        select(activity, R.id.height_feet_spinner, 3);
        select(activity, R.id.height_inches_spinner, 2);
        text(activity, R.id.weight_field, "16.5");
        click(activity, R.id.rb_no);
        click(activity, R.id.rb_hearing_no);
        select(activity, R.id.hearing_difficulty_spinner, 1);
        click(activity, R.id.rb_walking_no);
        select(activity, R.id.walking_difficulty_spinner, 1);

        click(activity, R.id.enroll_button);
        // The enroll button opens a confirmation dialog; only its confirm button sends the
        // student, and the wait lasts until the server lists the name.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> stored("Zubair Hassan") != null);
        JSONObject student = stored("Zubair Hassan");
        assertEquals("501", student.getString("s_section_idFk"));
        assertEquals("Male", student.getString("s_gender"));
        assertEquals("3520112345690", student.getString("s_father_cnic"));
    }

    @Test
    public void updatesStoredStudent() throws Exception {
        EnrollStudentActivity activity = openAli();
        // Only the address changes; every other field keeps the stored student's values.
        text(activity, R.id.address_edit_text, "House 7, Mill Lane");
        click(activity, R.id.enroll_button);
        // A refusal, such as the class's age limit, shows a toast instead of the confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // When the confirmation is missing, the message carries the latest toast text, so the
        // reason for the refusal shows in the failure.
        assertNotNull("refused: " + ShadowToast.getTextOfLatestToast(), confirm);
        confirm.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> "House 7, Mill Lane".equals(stored("Ali Raza").optString("s_address")));
    }

    @Test
    public void deletesStoredStudent() throws Exception {
        EnrollStudentActivity activity = openAli();
        // Enrolled before this enrolment year began, Ali may be retained, promoted or demoted.
        for (int button : new int[]{R.id.retain_button, R.id.promote_button, R.id.demote_button}) {
            assertEquals(View.VISIBLE, activity.findViewById(button).getVisibility());
        }
        // Ali's health answers are among the form's own, so an edit does not ask them again.
        assertEquals(R.id.rb_no, ((RadioGroup) activity.findViewById(R.id.disability_glasses_radio_group)).getCheckedRadioButtonId());
        assertEquals("No difficulty", ((Spinner) activity.findViewById(R.id.seeing_difficulty_spinner)).getSelectedItem());

        // Cancel, then confirm, deletes the student. The server keeps the record with s_status
        // "0", and after the success alert is confirmed the activity finishes and the local row
        // for 900001 is gone.
        activity.findViewById(R.id.cancel_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        SweetAlertDialog outcome = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> outcome.getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("0", stored("Ali Raza").getString("s_status"));
        outcome.findViewById(R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, ((ArrayList) DbHelper.getInstance().getStudents("student_id = '900001'")).size());
    }

    @Test
    public void takesAndUploadsAStudentsPhoto() throws Exception {
        EnrollStudentActivity activity = openAli();
        // Permissions are granted after the form opens but before the photo is tapped, when they
        // are first needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertTrue(activity.findViewById(R.id.photo_image).isShown());
        activity.findViewById(R.id.photo_image).performClick();
        // Choosing btn_as_new_student in the photo dialog starts the camera for a result, which
        // the next line takes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_as_new_student).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The result is sent with no data intent, so the photo expected to be uploaded is this 40
        // by 30 JPEG, written into external storage before the result arrives.
        try (FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "student_pic.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        SweetAlertDialog outcome = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The wait ends when the upload alert leaves PROGRESS_TYPE; the server must then hold the
        // picture path named after student 900001.
        TestSupport.waitFor(() -> outcome.getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        assertEquals("uploads/students/900001.jpg", stored("Ali Raza").getString("s_picture_url"));
    }

    @Test
    public void cmstRegistrationClosesWhenScreenIsRecreated() throws Exception {
        EnrollStudentActivity ali = openAli();
        ali.registerCmst();
        // Idling runs the registration's pending transaction before the recreate, so the check
        // below covers a fragment that was really added.
        shadowOf(Looper.getMainLooper()).idle();
        EnrollStudentActivity again = TestSupport.recreated(ali);
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof EnrollContract));
    }

    /** The form of Ali Raza, enrolled in class 2 A, as the students list opens it. */
    private static EnrollStudentActivity openAli() {
        // getStudents' result is cast to a raw ArrayList and its first entry taken; the query
        // matches one student id.
        ClassStudent ali = (ClassStudent) ((ArrayList) DbHelper.getInstance().getStudents("student_id = '900001'")).get(0);
        Intent intent = new Intent().putExtra(Constants.EXTRA_IS_EDIT_MODE, true).putExtra(Constants.EXTRA_STUDENT, ali);
        EnrollStudentActivity activity = Robolectric.buildActivity(EnrollStudentActivity.class, intent).setup().get();
        return activity;
    }

    /** dd-MM-yyyy, the given number of years from today. */
    private static String date(int years) {
        // Adds the given number of years to today, going back for negative values; Locale.US keeps
        // the digits and pattern fixed, giving today's day and month with the year shifted.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, years);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }

    private static View shown(EnrollStudentActivity activity, int id) {
        // Idling first runs posted work such as page switches and visibility changes, so isShown
        // reflects the form's current state.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        return view;
    }

    private static void text(EnrollStudentActivity activity, int id, String value) {
        ((TextView) shown(activity, id)).setText(value);
    }

    private static void click(EnrollStudentActivity activity, int id) {
        shown(activity, id).performClick();
    }

    private static void select(EnrollStudentActivity activity, int id, int position) {
        ((Spinner) shown(activity, id)).setSelection(position);
    }

    /** The student of that name among the school's students on the server, or null. */
    private static JSONObject stored(String name) {
        // Opens a new connection on every call so each poll reads fresh server data. Any failure,
        // including a bad response, becomes an AssertionError, so a broken request fails the test
        // instead of being read as a student not found.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/students").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("schools_id=" + TestSupport.SCHOOL_ID).getBytes(StandardCharsets.UTF_8));
            }
            JSONArray students;
            try (InputStream in = connection.getInputStream()) {
                students = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            }
            for (int i = 0; i < students.length(); i++) {
                // Returns the first student whose student_name matches exactly; optString yields
                // an empty string when the field is absent, so such entries never match.
                if (name.equals(students.getJSONObject(i).optString("student_name"))) {
                    return students.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
