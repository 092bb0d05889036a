/*
 * Checks that ProcessSupportStaffDataTask stores the support staff answer of SchoolServer and
 * later deletes the rows the answer marks with status "0". The test fetches the raw JSON with a
 * plain HTTP POST, hands it to the task, and waits on the main looper until the task's callback
 * has appended a result. TestSupport.signedInSchool prepares each test and TestSupport.finishTest
 * lets pending work settle before the server stops.
 */
package pk.gov.valletia.sis.asynctasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DbHelper;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.SupportStaff;
import pk.gov.valletia.sis.utils.AppPreferences;

/** The support staff answer of the stand-in, as the sync hands it to the task. */
@RunWith(RobolectricTestRunner.class)
public class ProcessSupportStaffDataTaskTest {

    /**
     * Holds one entry per finished task run, in callback order; process compares its size before
     * and after a run to know that run has reported.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    private void process(String json) throws InterruptedException {
        // Recording the size first lets process run twice in one test: the second wait ends only
        // when a second result arrives, not on the first one.
        int before = results.size();
        new ProcessSupportStaffDataTask(json, (success, message) -> results.add(success)).execute();
        TestSupport.waitFor(() -> results.size() > before);
    }

    private static List<String> staffNames() {
        List<String> names = new ArrayList<>();
        for (Object staff : DbHelper.getInstance().getSupportStaff()) {
            names.add(((SupportStaff) staff).getPerson_name());
        }
        return names;
    }

    @Test
    public void storesStaffAndRemovesThoseTheServerMarksRemoved() throws Exception {
        // The answer is fetched with a plain connection rather than the app's network layer, so
        // only the task's parsing and storing is under test.
        String answer = post("api/support_staff_data", "schools_id=" + TestSupport.SCHOOL_ID);

        process(answer);
        assertTrue(results.get(0));
        assertEquals(List.of("Karim Bakhsh"), staffNames());
        // The value must begin with "20", which a timestamp that starts with a year in the 2000s
        // does.
        assertTrue(AppPreferences.getString(Constants.PREF_SUPPORT_STAFF_SYNC_TIME, "").startsWith("20"));

        // This is the same answer with every status flag turned from "1" to "0", so the stored
        // staff must now be deleted and the list left empty.
        process(answer.replace("\"snts_status\":\"1\"", "\"snts_status\":\"0\""));
        assertTrue(results.get(1));
        assertEquals(List.of(), staffNames());
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
