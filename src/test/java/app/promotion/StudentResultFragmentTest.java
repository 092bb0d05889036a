/*
 * Robolectric tests of the result step of EnrollStudentActivity in edit mode for student 900001,
 * reached by pressing next on the enrolment form. Setup syncs, loads the student from the local
 * database, opens the form, moves to the results table and lays it out. fillMarks, mark and
 * serverResult are shared: one test checks the stored term-one mark, saves term two and reads both
 * back from the server; the other checks the validation toasts and that a submit with no network
 * is queued locally rather than sent.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;

/** Ali Raza's result card, opened from the result step of his enrolment form. */
@RunWith(RobolectricTestRunner.class)
public class StudentResultFragmentTest {

    private EnrollStudentActivity form;
    private RecyclerView table;

    @Before
    public void setUp() throws Exception {
        // Spinners report a selection as a device does: once, when it changes.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The spinner property is set before any activity is built so the form uses it from
        // creation.
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        ClassStudent ali = (ClassStudent) ((ArrayList) DbHelper.getInstance().getStudents("student_id = '900001'")).get(0);
        // Passing the loaded student with edit mode on opens the form filled with his stored data.
        Intent intent = new Intent().putExtra(Constants.EXTRA_IS_EDIT_MODE, true).putExtra(Constants.EXTRA_STUDENT, ali);
        form = Robolectric.buildActivity(EnrollStudentActivity.class, intent).setup().get();
        // Next moves to the result step; the table and its adapter appear only after that, hence
        // the wait.
        form.findViewById(R.id.btn_next_enroll_info).performClick();
        TestSupport.waitFor(() -> form.findViewById(R.id.results_recycler) != null
                && ((RecyclerView) form.findViewById(R.id.results_recycler)).getAdapter() != null);
        table = form.findViewById(R.id.results_recycler);
        // Laying out binds the subject rows that mark() reads by position.
        table.measure(0, 0);
        table.layout(0, 0, 1000, 2000);
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the property keeps it from reaching tests run after this one.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        TestSupport.finishTest();
    }

    private EditText mark(int subjectRow, int field) {
        // The subject row must be bound, otherwise findViewHolderForAdapterPosition returns null.
        return table.findViewHolderForAdapterPosition(subjectRow).itemView.findViewById(field);
    }

    /** Fills the empty marks of term one and the marks of term two, English taking the given one. */
    private void fillMarks(String termTwoEnglish) {
        // Rows 1 to 9 are the subject rows filled here, row 1 being English.
        for (int row = 1; row <= 9; row++) {
            EditText termOne = mark(row, R.id.result_term_one_field);
            // Only empty term-one fields are filled, so a stored mark such as English's 78 stays
            // untouched.
            if (termOne.getText().length() == 0) {
                termOne.setText("50");
            }
            // An empty argument leaves English term two blank, which produces the term-two
            // validation toast.
            mark(row, R.id.result_term_two_field).setText(row == 1 ? termTwoEnglish : "70");
        }
    }

    private JSONObject serverResult() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/student_result").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("s_id=900001&year=2024".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            // Returns the first result row for student 900001 and year 2024.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data").getJSONObject(0);
        }
    }

    @Test
    public void showsTheStoredMarksAndSavesTheNextTerm() throws Exception {
        // 78 comes from the synced data, showing the stored mark was loaded into the table.
        assertEquals("78", mark(1, R.id.result_term_one_field).getText().toString());
        fillMarks("65");
        form.findViewById(R.id.btnSubmit).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // the wait polls.
        TestSupport.waitFor(() -> "Result has been saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject saved = serverResult();
        assertEquals("65", saved.getString("src_term_two_english_obtained"));
        // Term one is sent unchanged alongside the new term-two mark.
        assertEquals("78", saved.getString("src_term_one_english_obtained"));
    }

    @Test
    public void refusesAMissingMarkAndQueuesTheResultWhenOffline() throws Exception {
        form.findViewById(R.id.btnSubmit).performClick();
        // With all marks blank, the first failure reported is general science in term one.
        assertEquals("Please enter valid obtain marks of general_science of Term One", ShadowToast.getTextOfLatestToast());
        // Term one is now complete but English term two is empty, so the check moves to that
        // field.
        fillMarks("");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter valid obtain marks of english of Term Two", ShadowToast.getTextOfLatestToast());

        fillMarks("65");
        // A null active network makes the form treat itself as offline.
        shadowOf(form.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        form.findViewById(R.id.btnSubmit).performClick();
        // Offline, the submit leaves one queued entry in the local offline table.
        assertEquals(1, DbHelper.getInstance().getOfflineActivities().size());
        // optString returns "" when the field is missing, so this confirms the result never
        // reached the server.
        assertEquals("", serverResult().optString("src_term_two_english_obtained"));
    }
}
