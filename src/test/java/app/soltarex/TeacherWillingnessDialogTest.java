/*
 * Drives the willingness dialog of the open transfer application fragment under Robolectric
 * against the local test server. openWillingness syncs, sets the teacher id, hosts the fragment
 * with a configuration that has willingness turned on, and clicks the willingness label to get the
 * child dialog. Row spinners are set in order, district then tehsil then school, and each step
 * waits for the next list to load. Results are checked through the alerts and by posting the same
 * teacher id to the server's fetch endpoint.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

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
import pk.gov.valletia.sis.models.OpenTransferConfigurations;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.teachers.OpenTransferApplicationFragment;

/** The willingness dialog of the open transfer application: saving the chosen schools, refusing incomplete rows. */
@RunWith(RobolectricTestRunner.class)
public class TeacherWillingnessDialogTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Starts the sync service once with a sync origin extra and blocks until the service sets the
     * sync-completed flag, so the dialog opens only after a finished sync.
     */
    static void sync() throws Exception {
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    private static Dialog openWillingness() throws Exception {
        sync();
        // This is the same teacher id the tests post when they read back the saved willingness.
        AppPreferences.putInt("st_id", 7003);
        Bundle args = new Bundle();
        // Gson builds the configuration from a lenient JSON literal with unquoted keys and
        // single-quoted strings, and willingness is set to true.
        args.putSerializable("key_open_transfer_config", new Gson().fromJson("{openMerit:true, willingness:true, transferPhase:1,"
                + " openMeritTransferPhase:1, is_provisional:'0', phaseStartDate:'2024-01-01', transferPhaseMsg:'Phase 1 is open'}",
                OpenTransferConfigurations.class));
        OpenTransferApplicationFragment fragment = new OpenTransferApplicationFragment();
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling the main looper runs posted work so
        // the view exists before the click.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.tvWillingness).performClick();
        // The dialog is a child fragment that appears after the click, so the test waits for the
        // child list to be non-empty and takes its first entry.
        TestSupport.waitFor(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        return ((TeacherWillingnessDialog) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
    }

    private static Spinner spinner(RecyclerView rows, int id) {
        // Measuring and laying out the list by hand gives it child views without a real window,
        // and only the first row is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(0).findViewById(id);
    }

    /**
     * Polls until the newest dialog is a SweetAlertDialog of the given type and returns it, so a
     * test can read its text or press its confirm button.
     */
    static SweetAlertDialog alert(int type) throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static String post(String path, String form) throws Exception {
        // Posts a form body to the test server on the loopback address at TestSupport's port and
        // returns the raw response text.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void givenWillingnessIsSaved() throws Exception {
        Dialog dialog = openWillingness();
        assertEquals("Save", ((TextView) dialog.findViewById(R.id.saveButton)).getText().toString());
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        spinner(rows, R.id.willingness_district_spinner).setSelection(1);
        // Choosing district 1 loads its tehsils, and the test waits for a count of 3 before it
        // reads and chooses the second entry.
        TestSupport.waitFor(() -> spinner(rows, R.id.willingness_tehsil_spinner).getCount() == 3);
        assertEquals("Hillcrest", spinner(rows, R.id.willingness_tehsil_spinner).getItemAtPosition(1).toString());
        spinner(rows, R.id.willingness_tehsil_spinner).setSelection(1);
        TestSupport.waitFor(() -> spinner(rows, R.id.willingness_school_spinner).getCount() > 1);
        spinner(rows, R.id.willingness_school_spinner).setSelection(1);
        TestSupport.waitFor(() -> true);

        dialog.findViewById(R.id.saveButton).performClick();
        // Saving raises a success alert, and confirming it is followed by the dialog closing.
        alert(SweetAlertDialog.SUCCESS_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        String saved = post("api/fetch_teacher_willingness", "st_id=7003");
        // The stored rows must include tehsil id 139, which was set from the dialog's choice. The
        // full answer is passed as the failure message.
        assertTrue(saved, saved.contains("\"sttw_tehsil_idFK\":139"));
    }

    @Test
    public void incompleteWillingnessIsRefused() throws Exception {
        Dialog dialog = openWillingness();
        // Only the district is chosen, so tehsil and school stay unset.
        spinner(dialog.findViewById(R.id.recyclerView), R.id.willingness_district_spinner).setSelection(1);
        TestSupport.waitFor(() -> true);
        dialog.findViewById(R.id.saveButton).performClick();
        // Saving with fields missing gives a warning alert with this text.
        SweetAlertDialog error = alert(SweetAlertDialog.WARNING_TYPE);
        assertEquals("Please complete all required data.",
                ((TextView) error.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        error.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After the warning is confirmed, the dialog stays open and the server still reports no
        // willingness for teacher 7003.
        assertTrue(dialog.isShowing());
        assertTrue(post("api/fetch_teacher_willingness", "st_id=7003").contains("No willingness given yet"));
    }
}
