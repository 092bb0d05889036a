package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AddTeacherActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        AppPreferences.putInt("selected_schools", TestSupport.SCHOOL_ID);
        sync();
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    private static void sync() throws Exception {
        AppPreferences.putBoolean(Constants.KEY_SYNC_COMPLETED, false);
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    private static AddTeacherActivity open(Intent intent) throws Exception {
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> form.findViewById(R.id.titleView) != null);
        return form;
    }

    private static AddTeacherActivity edit(String teacherId) throws Exception {
        Teacher t = (Teacher) DbHelper.getInstance().getTeacher("teacher_id = '" + teacherId + "'");
        return open(new Intent().putExtra("key_pk_id", t.getPk_id()));
    }

    private static void type(AddTeacherActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static void pick(AddTeacherActivity form, int id, int position) throws Exception {
        ((Spinner) form.findViewById(id)).setSelection(position);
        TestSupport.waitFor(() -> true);
    }

    private static void pickDate(AddTeacherActivity form, int id) throws Exception {
        form.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ((TextView) form.findViewById(id)).length() > 0);
    }

    /** Fills the three tabs of an empty form in the order a user meets them. */
    private static void fill(AddTeacherActivity form) throws Exception {
        type(form, R.id.nameEdit, "Sana Iqbal");
        form.findViewById(R.id.femaleRadio).performClick();
        pickDate(form, R.id.dobEdit);
        type(form, R.id.cnicEdit, "3520187654321");
        pick(form, R.id.maritalStatusSpinner, 2);
        form.findViewById(R.id.nationalityNoRadio).performClick();
        type(form, R.id.mobileEdit, "03217654321");
        type(form, R.id.addressEdit, "River View, Riverside");
        pick(form, R.id.covidVaccineSpinner, 3);
        form.findViewById(R.id.trainingTabButton).performClick();
        pick(form, R.id.levelSpinner, 14);
        type(form, R.id.educationYearEdit, "2012");
        pick(form, R.id.educationSubjectSpinner, 1);
        pick(form, R.id.professionalQualSpinner, 7);
        form.findViewById(R.id.qualIncreaseNoRadio).performClick();
        form.findViewById(R.id.trainingNoRadio).performClick();
        pick(form, R.id.trainingInstituteSpinner, 1);
        form.findViewById(R.id.professionalTabButton).performClick();
        type(form, R.id.personalNoEdit, "31009876");
        type(form, R.id.seniorityNoEdit, "120");
        pick(form, R.id.teacherTypeSpinner, 2);
        pick(form, R.id.designationSpinner, 1);
        pick(form, R.id.subjectSpinner, 1);
        pick(form, R.id.gradeSpinner, 1);
        pick(form, R.id.sanctionedPostSpinner, 1);
        pick(form, R.id.initialDesignationSpinner, 1);
        pick(form, R.id.initialSubjectSpinner, 1);
        pick(form, R.id.initialGradeSpinner, 1);
        pickDate(form, R.id.joiningDateEdit);
        pickDate(form, R.id.postingDateEdit);
        pick(form, R.id.initialDistrictSpinner, 1);
        pick(form, R.id.cadreSpinner, 2);
        form.findViewById(R.id.headNoRadio).performClick();
    }

    /** Submits, confirms the question and waits for the dialog of the given type. */
    private static SweetAlertDialog submit(AddTeacherActivity form, int outcome) throws Exception {
        form.findViewById(R.id.submitButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == outcome);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static JSONObject teacher(String cnic) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/staff_teachers").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write("schools_id=30337".getBytes(StandardCharsets.UTF_8));
        }
        org.json.JSONArray rows = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("st_cnic").equals(cnic)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void addedTeacherIsSentAndCanBeEdited() throws Exception {
        AddTeacherActivity form = open(new Intent());
        assertEquals("Add Teacher", ((TextView) form.findViewById(R.id.titleView)).getText().toString());
        fill(form);
        submit(form, SweetAlertDialog.SUCCESS_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());
        JSONObject added = teacher("3520187654321");
        assertEquals("Sana Iqbal", added.getString("st_name"));
        assertEquals("1", added.getString("st_designation_idFk"));

        sync();
        AddTeacherActivity again = edit(added.getString("st_id"));
        assertEquals("Update Teacher (Unverified)", ((TextView) again.findViewById(R.id.titleView)).getText().toString());
        // Robolectric reports a spinner selection at once, so the initial grades are narrowed to the
        // designation before the stored grade is picked by its place in the full list; pick it anew.
        again.findViewById(R.id.professionalTabButton).performClick();
        pick(again, R.id.initialGradeSpinner, 1);
        type(again, R.id.addressEdit, "Mill Lane, Riverside");
        submit(again, SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("Mill Lane, Riverside", teacher("3520187654321").getString("st_residential_address"));
    }
}
