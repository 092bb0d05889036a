/*
 * Tests the teachers list mode of the staff screen and the mutual-transfer fragment against the
 * local test server, after each setUp signs in a school and runs one full sync. The staff test
 * checks the add button, the activities started by the add and QR buttons, and that a row opens a
 * filled teacher form. The mutual-transfer tests host the fragment for a teacher id, wait for its
 * mutualIntentInfo field to be set, and then add, refuse or remove an intent, checking the server
 * through get_mutual_availability. Two tests cover the fragment being removed, or the server
 * stopping, while loading is still pending.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.school_info.StaffScreen;
import pk.gov.valletia.sis.views.school_info.StaffScreenTest;
import pk.gov.valletia.sis.views.teachers.AddTeacherActivity;
import pk.gov.valletia.sis.views.teachers.TransferZXingQrCodeScannerActivity;
import server.SchoolServer;

/** The teachers tab of the staff screen (its rows, adding a teacher, the QR transfer) and the mutual-transfer screen. */
@RunWith(RobolectricTestRunner.class)
public class TeachersListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // The sync service is started directly with an origin extra, and the test waits for the
        // sync-completed flag, so every test starts on synced data.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void teacherRowsOpenTheTeacherForm() throws Exception {
        StaffScreen screen = StaffScreenTest.open(Constants.ListMode.TEACHERS);
        RecyclerView list = StaffScreenTest.rows(screen, 3);
        TextView add = screen.findViewById(R.id.bt_save_data);
        assertEquals(View.VISIBLE, add.getVisibility());
        // In teacher mode the shared bottom button is shown and carries the add-teacher string.
        assertEquals(screen.getString(R.string.action_add_teacher), add.getText().toString());

        add.performClick();
        // Robolectric records started intents instead of launching them, so each click is checked
        // through the next started activity.
        assertEquals(AddTeacherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.base_qr).performClick();
        assertEquals(TransferZXingQrCodeScannerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Clicking the second row records an intent for the teacher form. The test builds that
        // activity from the same intent and waits for it before it reads the name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> form.findViewById(R.id.titleView) != null);
        assertEquals("Muhammad Aslam", ((TextView) form.findViewById(R.id.nameEdit)).getText().toString());
    }

    /**
     * Stores the teacher id, hosts a new fragment in a bare activity and waits until the fragment
     * has set mutualIntentInfo before it returns.
     */
    private static MutualTransferTeachersFragment mutualScreen(int teacherId) throws Exception {
        AppPreferences.putInt("st_id", teacherId);
        MutualTransferTeachersFragment fragment = new MutualTransferTeachersFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        TestSupport.waitFor(() -> fragment.mutualIntentInfo != null);
        return fragment;
    }

    /**
     * Waits for the newest dialog to be a SweetAlertDialog of the given type and presses its
     * confirm button. Tests call it once per alert, in the order the alerts appear.
     */
    private static void confirm(int type) throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /**
     * Reads a teacher's saved intents straight from the test server, so the tests can check what
     * was stored or removed.
     */
    private static String mutualIntents(int teacherId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/get_mutual_availability").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("st_id=" + teacherId).getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void addedMutualIntentListsTheMatchingTeachers() throws Exception {
        MutualTransferTeachersFragment screen = mutualScreen(7002);
        View view = screen.getView();
        // Teacher 7002 starts with no saved intent, so remove is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.remove_button).getVisibility());
        Spinner districts = view.findViewById(R.id.district_spinner);
        districts.setSelection(1);
        Spinner tehsils = view.findViewById(R.id.tehsil_spinner);
        // District 1 gives three tehsil entries, and choosing the third must leave tehsil id 138
        // on the server.
        TestSupport.waitFor(() -> tehsils.getCount() == 3);
        assertEquals("Riverside", tehsils.getItemAtPosition(2).toString());
        tehsils.setSelection(2);
        ((TextView) view.findViewById(R.id.contact_number_field)).setText("03022222222");
        view.findViewById(R.id.add_button).performClick();
        confirm(SweetAlertDialog.SUCCESS_TYPE);

        RecyclerView teachers = view.findViewById(R.id.rv);
        // The matching teachers arrive after the success alert is confirmed. Exactly one is
        // expected, and the list is laid out by hand so holder 0 exists.
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 1);
        teachers.measure(0, 0);
        teachers.layout(0, 0, 1000, 2000);
        View row = teachers.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the identity number masked in the middle, and the school as its code and
        // name.
        assertEquals("352*******444", ((TextView) row.findViewById(R.id.cnic_text)).getText().toString());
        assertEquals("37330338 - Government Primary School Mill Lane", ((TextView) row.findViewById(R.id.school_text)).getText().toString());
        assertTrue(mutualIntents(7002).contains("\"mt_transfer_tehsil_idFk\":\"138\""));
        // Once the added intent loads back, remove becomes visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.remove_button).getVisibility());
    }

    @Test
    public void incompleteIntentIsNotSentAndSavedOneCanBeRemoved() throws Exception {
        View view = mutualScreen(7002).getView();
        // Pressing add with no contact number sets an error on that field, and nothing reaches the
        // server for 7002.
        view.findViewById(R.id.add_button).performClick();
        assertNotNull(((TextView) view.findViewById(R.id.contact_number_field)).getError());
        assertTrue(mutualIntents(7002).contains("\"data\":[]"));

        // Teacher 7004 already has a saved intent, and the fragment fills the contact and tehsil
        // fields from it.
        View saved = mutualScreen(7004).getView();
        assertEquals("03044444444", ((TextView) saved.findViewById(R.id.contact_number_field)).getText().toString());
        assertEquals("Riverside", ((Spinner) saved.findViewById(R.id.tehsil_spinner)).getSelectedItem().toString());
        saved.findViewById(R.id.remove_button).performClick();
        // Removing asks first with a warning alert and then reports success, and after both
        // confirms the server holds no intent for 7004.
        confirm(SweetAlertDialog.WARNING_TYPE);
        confirm(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(mutualIntents(7004).contains("\"data\":[]"));
    }

    @Test
    public void leavingBeforeTheSavedIntentLoadsDoesNotCrash() throws Exception {
        AppPreferences.putInt("st_id", 7004);
        MutualTransferTeachersFragment fragment = new MutualTransferTeachersFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // The fragment is removed right after it is added, before its load can finish. finishTest
        // then runs, and the field must still be null, with no crash from the late answer.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        TestSupport.finishTest();
        assertTrue(fragment.mutualIntentInfo == null);
    }

    @Test
    public void removeStaysHiddenUntilTheAddedIntentIsLoaded() throws Exception {
        View view = mutualScreen(7002).getView();
        ((Spinner) view.findViewById(R.id.district_spinner)).setSelection(1);
        ((TextView) view.findViewById(R.id.contact_number_field)).setText("03022222222");
        // Here only the district and contact are set, and add still goes through to a success
        // alert.
        view.findViewById(R.id.add_button).performClick();
        // The test waits for the success alert without confirming it, so the server is stopped
        // before the confirm leads the fragment to reload.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        // The saved entry cannot be fetched again, so there is nothing the remove button could remove.
        SchoolServer.stop();
        confirm(SweetAlertDialog.SUCCESS_TYPE);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the reload failing, remove stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.remove_button).getVisibility());
    }
}
