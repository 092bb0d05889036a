/*
 * Runs RockstarSyncService the way AppUtil.syncAppData starts it, then checks what lands in
 * DbHelper and AppPreferences. runSync takes the start intent Robolectric recorded and drives the
 * service with it. Completion is seen through a local broadcast receiver, registered in setUp,
 * that collects every ACTION_SYNC_FINISHED intent. The tests cover a full school sync, the offline
 * queue being sent before fetching, the markaz level summaries, and a school the server refuses,
 * where no completion broadcast may arrive.
 */
package pk.gov.valletia.sis.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.data.DbHelper;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.AEOSummary;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.models.Person;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/** The sync that the screens start through AppUtil.syncAppData, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RockstarSyncServiceTest {

    /**
     * Tests wait on this list becoming non-empty. That works because JUnit builds a new test
     * instance, and so an empty list, for each test.
     */
    private final List<Intent> finished = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // The receiver is registered after signedInSchool, on the application context of this
        // test.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.add(intent);
            }
        }, new IntentFilter(Constants.ACTION_SYNC_FINISHED));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    /** Runs the service with the intent that AppUtil.syncAppData hands to the system. */
    private static void runSync() {
        AppUtil.syncAppData("1");
        // Robolectric only records a started service, so the test takes the recorded intent and
        // builds the service from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Passes no flags and start id 1.
        Robolectric.buildService(RockstarSyncService.class, started).create().startCommand(0, 1);
    }

    private static List<String> names(List<?> people) {
        List<String> names = new ArrayList<>();
        for (Object person : people) {
            names.add(((Person) person).getPerson_name());
        }
        return names;
    }

    @Test
    public void schoolSyncStoresEachDataSetAndBroadcastsCompletion() throws Exception {
        runSync();
        TestSupport.waitFor(() -> !finished.isEmpty());

        assertTrue(finished.get(0).getBooleanExtra(Constants.KEY_SYNC_SUCCESS, false));
        assertTrue(AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        assertNotEquals("0", AppPreferences.getString(Constants.KEY_LAST_SYNC_TIME, "0"));
        DbHelper db = DbHelper.getInstance();
        // The server's teacher list also holds one teacher the sync must not store. The next line
        // checks that this name is absent.
        assertTrue(names(db.getTeachers()).containsAll(List.of("Muhammad Aslam", "Fatima Zahra", "Usman Tariq")));
        assertFalse(names(db.getTeachers()).contains("Nadia Perveen"));
        assertEquals(List.of("Karim Bakhsh"), names(db.getSupportStaff()));
        assertTrue(names(db.getStudents("")).contains("Ali Raza"));
        // This is the number of class rows stored for the school from the server's seed data.
        assertEquals(7, db.getAllClassData().size());
    }

    @Test
    public void syncSendsTheOfflineQueueBeforeFetchingAndKeepsWhatIsRefused() throws Exception {
        // A teacher queued without st_cnic, plus a school info change, gives two queued rows.
        HashMap<String, String> teacher = new HashMap<>(Map.of("st_name", "Sana Iqbal", "st_designation_idFk", "1"));
        AppUtil.saveToOffline(Constants.KEY_ENROLLED, teacher, 1);
        AppUtil.saveToOffline(Constants.SCHOOL_INFO_OFFLINE_KEY, new HashMap<>(Map.of("s_street_name", "Mall Road")), 1);
        DbHelper db = DbHelper.getInstance();
        assertEquals(2, db.loadCpdRows().size());
        runSync();
        // The sync sends the queue first. The school info row is accepted and removed. The teacher
        // is refused and kept, as the retry with st_cnic below shows, so one row remains.
        TestSupport.waitFor(() -> db.loadCpdRows().size() == 1);
        assertEquals(Constants.KEY_ENROLLED, ((OfflineActivity) db.loadCpdRows().get(0)).getType());
        // A refused queue entry marks the sync unsuccessful.
        assertFalse(AppPreferences.getBoolean(Constants.KEY_SYNC_SUCCESS, true));

        // The same teacher is queued again, now with a CNIC.
        teacher.put("st_cnic", "3520187654321");
        AppUtil.saveToOffline(Constants.KEY_ENROLLED, teacher, 1);
        runSync();
        TestSupport.waitFor(() -> !finished.isEmpty());
        // The first run sent no finished broadcast, so the single one here comes from this second
        // run.
        assertEquals(1, finished.size());
        assertTrue(db.loadCpdRows().isEmpty());
        assertTrue(names(db.getTeachers()).contains("Sana Iqbal"));
        assertEquals("Mall Road", db.loadSchoolInfo("school_idFk = " + TestSupport.SCHOOL_ID).getS_street_name());
    }

    @Test
    public void markazSyncStoresTheSchoolSummaries() throws Exception {
        // Switches the signed-in level to markaz and clears the school id, so the sync runs for an
        // area.
        AppPreferences.putString("r_level", Constants.LEVEL_MARKAZ);
        AppPreferences.putInt("schools", 0);
        runSync();
        TestSupport.waitFor(() -> !finished.isEmpty());

        List<String> schools = new ArrayList<>();
        for (Object row : DbHelper.getInstance().getSummaryList(Constants.SummaryType.SCHOOL_WISE, Constants.USER_TYPE_MARKAZ, "")) {
            schools.add(((AEOSummary) row).getX_name());
        }
        assertTrue(schools.contains("Government Middle School Riverside"));
        assertFalse(DbHelper.getInstance().getSummaryList(Constants.SummaryType.CLASS_WISE, Constants.USER_TYPE_MARKAZ, "").isEmpty());
    }

    @Test
    public void refusedDataSetsEndTheSyncWithoutCompletion() throws Exception {
        // The server does not know this school id, so it refuses its data sets.
        AppPreferences.putInt("schools", 99999);
        runSync();
        // A stored config token shows the sync has reached the server. The looper then runs two
        // seconds more, giving a late broadcast time to arrive before the test asserts that none
        // did.
        TestSupport.waitFor(() -> !AppPreferences.getString(Constants.KEY_CONFIG_TOKEN, "").isEmpty());
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);

        assertTrue(finished.isEmpty());
        assertFalse(AppPreferences.getBoolean(Constants.KEY_SYNC_SUCCESS, true));
        assertFalse(AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }
}
