/*
 * Drives the teacher form under Robolectric against a local test server. Before each test it signs
 * in and runs a full sync, so lookup lists and seeded teachers are in the local database. Forms
 * are filled tab by tab from three step tables, then submitted through a confirm dialog; the
 * helper waits for a SweetAlert dialog of the expected alert type. Results are read from that
 * dialog, the server's JSON, the staff list, or the offline activity queue. Offline cases mark the
 * shadowed network disconnected before submitting.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.school_info.StaffScreenTest;

/** The teacher form as the teachers list opens it: adding, editing after the verification status, offline. */
@RunWith(RobolectricTestRunner.class)
public class AddTeacherActivityTest {

    /** Per tab: the texts typed, the spinner positions picked, the radios and date fields tapped. */
    private static final Object[][] PERSONAL = {{R.id.nameEdit, "Sana Iqbal"}, {R.id.cnicEdit, "3520187654321"},
            {R.id.mobileEdit, "03217654321"}, {R.id.addressEdit, "River View, Riverside"}, {R.id.maritalStatusSpinner, 2},
            {R.id.covidVaccineSpinner, 3}, {R.id.femaleRadio}, {R.id.nationalityNoRadio}, {R.id.dobEdit}};
    /**
     * Spinner positions index the adapters as the sync filled them, so changing the seeded lookup
     * data can change what each step picks.
     */
    private static final Object[][] TRAINING = {{R.id.educationYearEdit, "2012"}, {R.id.levelSpinner, 14},
            {R.id.educationSubjectSpinner, 1}, {R.id.professionalQualSpinner, 7}, {R.id.trainingInstituteSpinner, 1},
            {R.id.qualIncreaseNoRadio}, {R.id.trainingNoRadio}};
    /**
     * headYesRadio makes the teacher a head, which the add test relies on to find the teacher in
     * the leadership list.
     */
    private static final Object[][] PROFESSIONAL = {{R.id.personalNoEdit, "31009876"}, {R.id.seniorityNoEdit, "120"},
            {R.id.teacherTypeSpinner, 2}, {R.id.designationSpinner, 1}, {R.id.subjectSpinner, 1}, {R.id.gradeSpinner, 1},
            {R.id.sanctionedPostSpinner, 1}, {R.id.initialDesignationSpinner, 1}, {R.id.initialSubjectSpinner, 1},
            {R.id.initialGradeSpinner, 1}, {R.id.initialDistrictSpinner, 1}, {R.id.cadreSpinner, 2}, {R.id.headYesRadio}, {R.id.headChargeSpinner, 1},
            {R.id.joiningDateEdit}, {R.id.postingDateEdit}};

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // Synced here because open() and edit() both read lookup data and teachers from the local
        // database.
        sync();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private static void sync() throws Exception {
        // Cleared first, so the wait below waits for this sync and does not return at once on a
        // flag left true by an earlier one.
        AppPreferences.putBoolean(Constants.KEY_SYNC_COMPLETED, false);
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    private static AddTeacherActivity open(Intent intent) throws Exception {
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class, intent).setup().get();
        // The form counts as ready once titleView can be found.
        TestSupport.waitFor(() -> form.findViewById(R.id.titleView) != null);
        return form;
    }

    private static AddTeacherActivity edit(String teacherId) throws Exception {
        // The teacher is looked up by a where clause built from the id, and its pk_id is passed as
        // key_pk_id, which opens the form as Update rather than Add.
        Teacher t = (Teacher) DbHelper.getInstance().getTeacher("teacher_id = '" + teacherId + "'");
        return open(new Intent().putExtra("key_pk_id", t.getPk_id()));
    }

    private static String title(AddTeacherActivity form) {
        return ((TextView) form.findViewById(R.id.titleView)).getText().toString();
    }

    /**
     * Each step's shape picks the action: {id, String} types text, {id, Integer} selects that
     * spinner position, and {id} alone clicks the view. Clicking an EditText opens an AlertDialog
     * whose positive button is pressed to accept its preset value.
     */
    private static void enter(AddTeacherActivity form, Object[][] tab) throws Exception {
        for (Object[] step : tab) {
            int id = (Integer) step[0];
            // The String test must come first, since both two-element shapes reach this line.
            if (step.length == 2 && step[1] instanceof String) {
                ((TextView) form.findViewById(id)).setText((String) step[1]);
            } else if (step.length == 2) {
                ((Spinner) form.findViewById(id)).setSelection((Integer) step[1]);
            } else if (form.findViewById(id) instanceof android.widget.EditText) {
                form.findViewById(id).performClick();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else {
                form.findViewById(id).performClick();
            }
            // Called with a condition that is already true after every step, so whatever
            // TestSupport.waitFor does before checking also runs between steps.
            TestSupport.waitFor(() -> true);
        }
    }

    /**
     * The training and professional steps come after their tab buttons are clicked, so those tabs
     * are shown when their fields are set.
     */
    private static void fill(AddTeacherActivity form) throws Exception {
        enter(form, PERSONAL);
        form.findViewById(R.id.trainingTabButton).performClick();
        enter(form, TRAINING);
        form.findViewById(R.id.professionalTabButton).performClick();
        enter(form, PROFESSIONAL);
    }

    /**
     * Clicks submit, confirms the first dialog, then waits until the newest dialog is a
     * SweetAlertDialog of the given alert type and returns it. If that outcome never appears, the
     * wait is what fails.
     */
    private static SweetAlertDialog submit(AddTeacherActivity form, int outcome) throws Exception {
        form.findViewById(R.id.submitButton).performClick();
        // This is the confirmation raised by the submit click; only its confirm button starts the
        // save.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == outcome);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String server(String pathAndQuery) throws Exception {
        // A plain GET to the local test server on TestSupport.PORT, with the body decoded as
        // UTF-8.
        URL url = new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + pathAndQuery);
        return new String(url.openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void addedTeacherIsSentAndCanBeEdited() throws Exception {
        // An intent without key_pk_id opens the form in add mode.
        AddTeacherActivity form = open(new Intent());
        assertEquals("Add Teacher", title(form));
        fill(form);
        SweetAlertDialog saved = submit(form, SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("Teacher has been added", saved.getContentText());
        // Confirming the success dialog is what finishes the activity.
        saved.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());
        JSONObject added = new JSONObject(server("api/teacher_data?st_id=7005")).getJSONObject("data");
        assertEquals("3520187654321", added.getString("st_cnic"));
        assertEquals("1", added.getString("st_designation_idFk"));
        // Added as a head, the teacher is listed among the school's leaders after the seeded head.
        assertEquals("Sana Iqbal", StaffScreenTest.cell(StaffScreenTest.rows(StaffScreenTest.open(Constants.ListMode.INST_LEADERSHIP), 3), 1, R.id.row_cell_2));

        // Synced again so the local teacher table holds the added teacher before edit() queries
        // it.
        sync();
        AddTeacherActivity again = edit(added.getString("st_id"));
        assertEquals("Update Teacher (Unverified)", title(again));
        // Robolectric reports a spinner selection at once, so the initial grades are narrowed to the
        // designation before the stored grade is picked by its place in the full list; pick it anew.
        again.findViewById(R.id.professionalTabButton).performClick();
        // The new address is the value the server check below looks for.
        enter(again, new Object[][]{{R.id.initialGradeSpinner, 1}, {R.id.addressEdit, "Mill Lane, Riverside"}});
        submit(again, SweetAlertDialog.SUCCESS_TYPE);
        // A substring match on the raw JSON, so the key and value must appear exactly in this
        // form.
        assertTrue(server("api/teacher_data?st_id=7005").contains("\"st_residential_address\":\"Mill Lane, Riverside\""));
    }

    @Test
    public void verificationStatusDecidesWhatStaysOpenAndExitCloses() throws Exception {
        AddTeacherActivity verified = edit("7001");
        assertEquals("Update Teacher (Verified)", title(verified));
        // A verified teacher opens with stored values shown, such as the head radio, and with
        // personal fields such as name and date of birth locked.
        assertTrue(((RadioButton) verified.findViewById(R.id.headYesRadio)).isChecked());
        assertFalse(verified.findViewById(R.id.dobEdit).isEnabled());
        assertFalse(verified.findViewById(R.id.nameEdit).isEnabled());

        AddTeacherActivity sentBack = edit("7003");
        assertEquals("Update Teacher (Unverified)", title(sentBack));
        // An unverified teacher gets the date of birth back for editing, while CNIC stays locked.
        assertTrue(sentBack.findViewById(R.id.dobEdit).isEnabled());
        assertFalse(sentBack.findViewById(R.id.cnicEdit).isEnabled());
        // clickMenuItem calls the activity's options-item handling for exitButton.
        shadowOf(sentBack).clickMenuItem(R.id.exitButton);
        assertTrue(sentBack.isFinishing());
    }

    @Test
    public void incompleteFormIsRefusedAndOfflineTeacherWaitsInTheQueue() throws Exception {
        AddTeacherActivity form = open(new Intent());
        // An empty submit must set an error on the name field and raise no dialog, so validation
        // stops before the confirmation.
        form.findViewById(R.id.submitButton).performClick();
        assertNotNull(((TextView) form.findViewById(R.id.nameEdit)).getError());
        // This holds because Robolectric resets the latest dialog between tests and nothing
        // earlier in this test showed one.
        assertNull(ShadowDialog.getLatestDialog());
        fill(form);
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed active network is set to disconnected so the form takes its offline path,
        // which still ends in a success dialog.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        submit(form, SweetAlertDialog.SUCCESS_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());

        // Reads the first queued entry, which assumes the queue was empty before this submission.
        OfflineActivity queued = (OfflineActivity) DbHelper.getInstance().getOfflineActivities().get(0);
        assertEquals(Constants.KEY_ENROLLED, queued.getType());
        // Queued params are stored as one string and read back through AppUtil.stringToMap.
        assertEquals("Sana Iqbal", AppUtil.stringToMap(queued.getParams()).get("st_name"));
        // The school's staff list on the server must not contain the CNIC, showing that nothing
        // was sent.
        assertFalse(server("api/staff_teachers?schools_id=30337").contains("3520187654321"));
    }

    @Test
    public void newTeacherWithPromotionDesignationKeepsThePromotionDistrict() throws Exception {
        // Position 3 in the designation list becomes one that takes a last promotion district.
        DbHelper.getInstance().getWritableDatabase().execSQL("UPDATE table_designation SET std_name = 'EST' WHERE std_id = '3'");
        AddTeacherActivity form = open(new Intent());
        fill(form);
        // After fill, the designation is switched to position 3, and subject and grade are picked
        // again. presentPostDateEdit, which no table fills, is tapped as well.
        enter(form, new Object[][]{{R.id.designationSpinner, 3}, {R.id.subjectSpinner, 1}, {R.id.gradeSpinner, 1}, {R.id.presentPostDateEdit}});
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        submit(form, SweetAlertDialog.SUCCESS_TYPE);
        OfflineActivity queued = (OfflineActivity) DbHelper.getInstance().getOfflineActivities().get(0);
        // Read from the queued params, since offline submission never reaches the server.
        assertEquals("17", AppUtil.stringToMap(queued.getParams()).get("district_of_last_promotion"));
    }
}
