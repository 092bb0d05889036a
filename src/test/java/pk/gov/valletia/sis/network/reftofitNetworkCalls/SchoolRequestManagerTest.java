/*
 * Calls SchoolRequestManager's Retrofit methods against SchoolServer and checks the success flag,
 * message, tag and data each call reports through ResponseCallback. The callback appends to a
 * shared list. await waits on the main looper until the nth result exists, so the calls within one
 * test are checked in order. Each test clears the manager singleton and rebuilds it on a fresh
 * activity.
 */
package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.TestSupport;

/** The Retrofit calls of the central model test and the Insaf schools, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SchoolRequestManagerTest {

    /**
     * A copy-on-write list, so appends from the callback and reads from the waiting test thread
     * cannot clash, whichever thread delivers the reply.
     */
    private final List<Object[]> results = new CopyOnWriteArrayList<>();
    private final ResponseCallback callback = (success, message, tag, data) -> results.add(new Object[]{success, message, tag, data});
    private SchoolRequestManager manager;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // TestSupport has already cleared this field. Clearing it here again makes sure
        // getInstance builds a manager around this test's activity.
        Field instance = SchoolRequestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = SchoolRequestManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Counts from 1: await(2) waits until two results exist and returns the one at index 1.
     */
    private Object[] await(int count) throws InterruptedException {
        TestSupport.waitFor(() -> results.size() >= count);
        return results.get(count - 1);
    }

    /**
     * Builds the form fields shared by the student calls plus one extra key. Callers may overwrite
     * any field, as the refusal test does with student_id.
     */
    private static Map<String, String> student(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("X-API-KEY", "key");
        params.put("version_code", "1");
        params.put("us_session_id", "test-session");
        params.put("student_id", "900001");
        params.put("teacher_id", "7001");
        params.put(key, value);
        return params;
    }

    @Test
    public void registersAndVerifiesAStudentWithPicture() throws Exception {
        // A three-byte temporary file is sent as the picture part.
        File picture = File.createTempFile("student", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        manager.registerCentralModel(student("type", "Baseline"), picture, callback);
        Object[] registered = await(1);
        assertEquals(true, registered[0]);
        assertEquals("Student has been registered", registered[1]);

        manager.verifyCentralModel(student("cmsr_id", "1"), callback);
        Object[] verified = await(2);
        assertEquals(true, verified[0]);
        assertEquals("Registration has been verified", verified[1]);
    }

    @Test
    public void reportsARefusedRegistration() throws Exception {
        Map<String, String> unknown = student("type", "Baseline");
        // This student id is unknown to the server, and the HTTP status comes back as the message
        // with success false.
        unknown.put("student_id", "900099");
        manager.registerCentralModel(unknown, File.createTempFile("student", ".jpg"), callback);
        Object[] refused = await(1);
        assertEquals(false, refused[0]);
        assertEquals("Server Error 404", refused[1]);
    }

    @Test
    public void fetchesInsafSchoolsOfTheAreaAndReportsARefusal() throws Exception {
        Map<String, String> area = new HashMap<>();
        area.put("markazes_id", "2660");
        manager.fetchSchools(area, callback);
        Object[] schools = await(1);
        assertEquals(true, schools[0]);
        // The data slot carries the school list payload. It is checked as text so the test does
        // not depend on its type.
        assertTrue(String.valueOf(schools[3]).contains("Government Middle School Riverside"));

        // With no area given the server refuses the call. The failure carries the generic message
        // and the request's tag.
        manager.fetchSchools(new HashMap<>(), callback);
        Object[] refused = await(2);
        assertEquals(false, refused[0]);
        assertEquals("Unknown Server Error", refused[1]);
        assertEquals("GetAllSchool", refused[2]);
    }
}
