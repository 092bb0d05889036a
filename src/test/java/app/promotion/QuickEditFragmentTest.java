/*
 * Robolectric tests of the Quick Change tab of SummaryScreen, where one field is set for many
 * students before a single save. Setup syncs the school, removes one student from deworming in the
 * local database, opens the tab and waits for its five rows. One test sets a religion in one mode
 * and a deworming status in another, saves, and reads both back from the test server; the other
 * stops the server to get the failure alert, then switches to a class with no students and checks
 * that save only toasts.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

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
import pk.gov.valletia.sis.views.summaries.SummaryScreen;
import server.SchoolServer;

/** The Quick Change tab of the students' summary screen: one field of many students at once. */
@RunWith(RobolectricTestRunner.class)
public class QuickEditFragmentTest {

    private SummaryScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // Starting the sync by hand and waiting for its completed flag fills the local database
        // that the tab reads.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        // Ali Raza is not offered for deworming.
        ClassStudent ali = (ClassStudent) ((ArrayList) DbHelper.getInstance().getStudents("student_id = '900001'")).get(0);
        // Zeroing the deworm flag and writing the student back before the screen opens is why the
        // deworming mode later lists four rows, not five.
        ali.setShow_deworm(0);
        ali.insert(null);
        // Tab index 10 opens the screen directly on Quick Change.
        screen = Robolectric.buildActivity(SummaryScreen.class, new Intent().putExtra(Constants.TAB_INDEX, 10)).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // Waiting for exactly five rows ensures the full class is bound before any spinner is
        // used.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private void choose(Spinner spinner, int position) throws Exception {
        // Passing false selects without animation; the re-layout and main-looper idle that follow
        // let the adapter rebind and selection listeners run before rows are read.
        spinner.setSelection(position, false);
        TestSupport.waitFor(() -> true);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner rowSpinner(int row) {
        // The row must already be bound after a layout, otherwise findViewHolderForAdapterPosition
        // returns null.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.quick_edit_spinner);
    }

    private void save() {
        screen.findViewById(R.id.bt_save_data).performClick();
        // Saving asks for confirmation in a SweetAlert dialog, so its confirm button is pressed at
        // once.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private JSONObject serverStudent(String id) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/students").openConnection();
        // With doOutput set, HttpURLConnection sends the written form as a POST body despite the
        // variable's name.
        get.setDoOutput(true);
        try (OutputStream out = get.getOutputStream()) {
            out.write("schools_id=30337".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = get.getInputStream()) {
            JSONArray rows = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("s_id").equals(id)) {
                    return rows.getJSONObject(i);
                }
            }
        }
        // null means the server has no student with that s_id.
        return null;
    }

    @Test
    public void sendsEditsOfEveryTypeForTheRightStudents() throws Exception {
        Spinner type = screen.findViewById(R.id.base_type_spinner);
        // Type position 2 gives rows whose spinner holds the religions that are checked later as
        // s_religion.
        choose(type, 2);
        Spinner religion = rowSpinner(0);
        // The last entry is chosen; with six items, for example, other is 5.
        int other = religion.getCount() - 1;
        String chosenReligion = religion.getItemAtPosition(other).toString();
        choose(religion, other);

        choose(type, 3);
        // Switching to type 3, deworming, drops the student excluded in setup, so row 0 is now
        // student 900002.
        assertEquals(4, list.getAdapter().getItemCount());
        choose(rowSpinner(0), 1);

        save();
        // Success is awaited before reading the server, since the update completes asynchronously.
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals(chosenReligion, serverStudent("900001").getString("s_religion"));
        assertEquals(screen.getString(R.string.yes), serverStudent("900002").getString("s_deworming_status"));
    }

    @Test
    public void warnsOfAnEmptyClassAndOfAFailedUpdate() throws Exception {
        // With the test server stopped the update cannot reach it, which yields the
        // could_not_update_data alert.
        SchoolServer.stop();
        save();
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals(screen.getString(R.string.could_not_update_data), ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());

        // The class's students load off the main thread; the list is laid out once they are in.
        Spinner classes = screen.findViewById(R.id.base_class_spinner);
        // The current adapter is held so the wait below can detect the new one the class change
        // installs.
        RecyclerView.Adapter shown = list.getAdapter();
        // The loop starts at 1, skipping the spinner's first entry; if several classes start with
        // "Katchi", the last one wins.
        for (int i = 1; i < classes.getCount(); i++) {
            if (classes.getItemAtPosition(i).toString().startsWith("Katchi")) {
                classes.setSelection(i, false);
            }
        }
        TestSupport.waitFor(() -> list.getAdapter() != shown);
        assertEquals(0, list.getAdapter().getItemCount());
        screen.findViewById(R.id.bt_save_data).performClick();
        // With no rows, save shows this toast instead of the confirmation dialog.
        assertEquals(screen.getString(R.string.quick_data_upadate_alert), ShadowToast.getTextOfLatestToast());
    }
}
