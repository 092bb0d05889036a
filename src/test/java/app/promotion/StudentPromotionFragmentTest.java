/*
 * Robolectric tests of StudentScreen opened in bulk-promotion mode for one section. Setup only
 * signs in and syncs; each test then calls open for its section and class, marks students, and
 * uses submit to press the submit button, confirm, and wait for the alert that replaces the
 * progress state. Results are checked against the test server's student records, which post and
 * serverStudent fetch, covering promotion to the next section, passing out the last class, the
 * missing-mark warning and an unreachable server.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import pk.gov.valletia.sis.views.students.StudentScreen;
import server.SchoolServer;

/** A section's students, opened as a tap on its row of the bulk promotion summary opens them. */
@RunWith(RobolectricTestRunner.class)
public class StudentPromotionFragmentTest {

    private StudentScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // Syncing first fills the local database that open() reads; the open itself is left to
        // each test because the section differs.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Position 0 and BULK_STUDENT_PROMOTION's ordinal are fixed, only the section and class id
     * vary; the list is laid out so row 0 can be read at once.
     */
    private void open(int sectionId, String classId) throws Exception {
        Intent intent = new Intent()
                .putExtra(Constants.KEY_CLASS_SECTION_ID, sectionId)
                .putExtra(Constants.KEY_POSITION_IN_SUMMARY, 0)
                .putExtra(Constants.KEY_CLASS_ID, classId)
                .putExtra(Constants.KEY_LIST_MODE, Constants.ListMode.BULK_STUDENT_PROMOTION.ordinal());
        screen = Robolectric.buildActivity(StudentScreen.class, intent).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Submits and confirms, then waits for the server's answer. */
    private SweetAlertDialog submit() throws Exception {
        screen.findViewById(R.id.base_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The result dialog replaces the progress state, so waiting for any type other than
        // PROGRESS_TYPE catches both success and error.
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static JSONObject post(String path, String form) throws Exception {
        // Setting doOutput makes HttpURLConnection send the form as a POST body; the whole
        // response is parsed as one JSON object.
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private JSONObject serverStudent(String id) throws Exception {
        // Scans every student of school 30337 and returns the one whose s_id matches, or null if
        // none does.
        JSONArray rows = post("api/students", "schools_id=30337").getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("s_id").equals(id)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void promotesTheMarkedStudentsToTheNextClassAndCloses() throws Exception {
        // Enrolled since the sync and still pending, this student is not on the list and stays.
        String pending = post("api/enroll_student", "schools_id=30337&s_name=Omar+Farooq&s_class_idFk=3&s_section_idFk=503"
                + "&s_dob=2016-05-05&s_gender=Male").getJSONObject("data").getString("s_id");
        open(503, "3");
        // One row shows that the student enrolled on the server after the sync is not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView mark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_cell_4);
        // Rows start marked "Absent"; a tap on the cell flips it to "Present".
        assertEquals("Absent", mark.getText().toString());
        mark.performClick();
        // The cell is re-measured and looked up again because the tap rebinds the row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        mark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_cell_4);
        assertEquals("Present", mark.getText().toString());

        SweetAlertDialog answer = submit();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, answer.getAlertType());
        // After promotion student 900001 is in section 505 on the server.
        assertEquals("505", serverStudent("900001").getString("s_section_idFk"));
        // The unlisted pending student keeps section 503, showing that only listed, marked
        // students are moved.
        assertEquals("503", serverStudent(pending).getString("s_section_idFk"));
        answer.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming the success alert finishes the screen.
        TestSupport.waitFor(() -> screen.isFinishing());
    }

    @Test
    public void passesOutTheLastClass() throws Exception {
        // Bilal Ahmed of the last class, Class 7, enrolled since the sync.
        ClassStudent bilal = (ClassStudent) ((ArrayList) DbHelper.getInstance().getStudents("student_id = '900005'")).get(0);
        // Status COMPLETED is set locally and written back before the screen opens, which is the
        // state the test gives Bilal Ahmed.
        bilal.setStatusType(Constants.StatusType.COMPLETED);
        bilal.insert(null);
        // Section 507 of class id "8" is the section this test treats as the last class.
        open(507, "8");
        // For that class the submit button reads pass_all instead of a promote label.
        assertEquals(screen.getString(R.string.pass_all), ((TextView) screen.findViewById(R.id.base_submit)).getText().toString());
        screen.findViewById(R.id.markAllPresent).performClick();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, submit().getAlertType());
        // Passing out sets the student's server status to "0".
        assertEquals("0", serverStudent("900005").getString("s_status"));
    }

    @Test
    public void asksForAMarkAndReportsAnUnreachableServer() throws Exception {
        open(503, "3");
        screen.findViewById(R.id.base_submit).performClick();
        // Submitting with no student marked shows only this toast, with no confirmation dialog.
        assertEquals(screen.getString(R.string.promote_warning), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.markAllPresent).performClick();
        // The server is stopped after marking and before submitting, so the request itself fails.
        SchoolServer.stop();
        SweetAlertDialog answer = submit();
        assertEquals(SweetAlertDialog.ERROR_TYPE, answer.getAlertType());
        // The error alert carries the error_network text.
        assertTrue(((TextView) answer.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString()
                .equals(screen.getString(R.string.error_network)));
    }
}
