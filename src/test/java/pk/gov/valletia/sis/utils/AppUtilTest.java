/*
 * Tests the AppUtil helpers the screens build on, using a bare FragmentActivity and the signed-in
 * school from TestSupport. They cover the offline queue keyed by record id, date conversion
 * between server and display forms, logout followed by the login screen, and the round trip of the
 * encoded server address.
 */
package pk.gov.valletia.sis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.DbHelper;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.views.LoginActivity;

/** The AppUtil calls that the screens build on: offline queue, dates, logout, server address. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    private static Map<String, String> queued(int recordId) {
        // Finds the queued row by the record id stored as pk_id and turns its stored params string
        // back into a map.
        OfflineActivity stored = DbHelper.getInstance().getOfflineActivity("pk_id = " + recordId);
        return AppUtil.stringToMap(stored.getParams());
    }

    @Test
    public void offlineQueueKeepsTheLatestRequestOfARecord() {
        HashMap<String, String> params = new HashMap<>();
        params.put("s_name", "Ali Raza");
        // The comma and ampersand check that the params survive conversion to a string and back
        // unchanged.
        params.put("s_address", "House 12, Canal Road & Bazaar");
        // This overload also shows a dialog, and pressing its confirm button finishes the
        // activity.
        AppUtil.saveToOffline(activity, "student_update", params, "Saved until online", "Offline", 12, true);

        assertEquals(params, queued(12));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());

        params.put("s_name", "Ali Raza Khan");
        // Saving again for record 12 with the same type replaces the row instead of adding one.
        // The count stays 1 and the newer name wins.
        AppUtil.saveToOffline("student_update", params, 12);
        assertEquals(1, DbHelper.getInstance().countOfflineActivities("type = 'student_update'"));
        assertEquals("Ali Raza Khan", queued(12).get("s_name"));
    }

    @Test
    public void datesConvertBetweenServerAndDisplayFormats() {
        // The server form, year-month-day, becomes day, short month name and two-digit year.
        assertEquals("01-Feb-24", AppUtil.convertDateToDisplayFormat("2024-02-01"));
        assertEquals("2024-02-01", AppUtil.getDateString("01-02-2024", AppUtil.date_format_dd_mm_yyyy, AppUtil.date_format_yyyy_mm_dd));
        // Text that does not parse comes back unchanged.
        assertEquals("not a date", AppUtil.getDateString("not a date", AppUtil.date_format_dd_mm_yyyy, AppUtil.date_format_yyyy_mm_dd));
        assertTrue(AppUtil.isEqualToday(AppUtil.getTodaysFormat()));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        AppPreferences.putInt("u_id", 55);
        AppPreferences.putBoolean(Constants.SYNC_COMPLETED, true);

        AppUtil.logout(activity);
        AppUtil.showLoginScreen(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // u_id is polled until it reads 0, not read once.
        TestSupport.waitFor(() -> AppPreferences.getInt("u_id", -1) == 0);
        // The id and level from before logout are kept under the LAST_ keys; the level "school"
        // came from signedInSchool.
        assertEquals(55, AppPreferences.getInt(Constants.LAST_U_ID, 0));
        assertEquals(Constants.LEVEL_SCHOOL, AppPreferences.getString(Constants.LAST_R_LEVEL, ""));
        assertEquals(false, AppPreferences.getBoolean(Constants.SYNC_COMPLETED, true));
    }

    @Test
    public void serverAddressIsReadFromItsEncodedSetting() {
        // The stored encoded base URL decodes to the test server's address, and encoding then
        // decoding gives back the input.
        assertEquals("http://127.0.0.1:" + TestSupport.PORT, AppUtil.decrypt(Constants.ENCRYPTED_BASE_URL));
        assertEquals("http://127.0.0.1:9", AppUtil.decrypt(AppUtil.encrypt("http://127.0.0.1:9")));
    }
}
