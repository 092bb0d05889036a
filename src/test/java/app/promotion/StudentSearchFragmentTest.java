/*
 * Robolectric tests of the summary screen's student search, run against synced students. Each test
 * signs a school in, runs the sync service until the completed-sync preference is set, then opens
 * SummaryScreen on tab index 9 and waits for the search button. The search helper types into one
 * field, taps search and lays out the shared result list so its rows can be read. The tests cover
 * a single name match that opens the enrol screen in edit mode, the sync offered when nothing
 * matches, and field checks. TestSupport.finishTest runs after every test.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;

/** The Search tab of the students' summary screen, over the synced students. */
@RunWith(RobolectricTestRunner.class)
public class StudentSearchFragmentTest {

    /**
     * Kept as a field so a test can drive the activity's lifecycle, as the pause and resume test
     * does.
     */
    private ActivityController<SummaryScreen> controller;
    private SummaryScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // The search reads what the sync stored, so the service is started here and setup blocks
        // until it sets KEY_SYNC_COMPLETED; opening the screen first could search an empty store.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        controller = Robolectric.buildActivity(SummaryScreen.class, new Intent().putExtra(Constants.TAB_INDEX, 9)).setup();
        screen = controller.get();
        // The tab's views may appear only after setup() returns, so setup polls for the search
        // button before any test taps it.
        TestSupport.waitFor(() -> screen.findViewById(R.id.btn_search) != null);
        list = screen.findViewById(R.id.recycler_view);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Sets one field, taps search, then measures and lays out the list in fixed 1000 by 2000
     * bounds; without a layout RecyclerView binds no rows and findViewHolderForAdapterPosition
     * returns null.
     */
    private void search(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.btn_search).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void findsAStudentByNameAndOpensItForEditing() {
        search(R.id.base_search_name, "sana");
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_cell_2);
        assertEquals("Sana Bibi", name.getText().toString());

        // Tapping the row launches nothing under Robolectric; getNextStartedActivity returns the
        // intent the screen tried to start, so its target and extras can be checked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnrollStudentActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra(Constants.EXTRA_IS_EDIT_MODE, false));
        assertEquals("Sana Bibi", ((ClassStudent) edit.getSerializableExtra(Constants.EXTRA_STUDENT)).getStudentName());
    }

    @Test
    public void endsTheOfferedSyncAfterTheScreenWasPausedAndResumed() throws Exception {
        // Pausing and resuming before the search checks that the sync offer and its progress still
        // work after a lifecycle round trip.
        controller.pause().resume();
        search(R.id.base_search_name, "nobody");
        // Confirming the warning that an empty search shows starts the sync, and the latest dialog
        // is then a progress alert.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        SweetAlertDialog progress = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, progress.getAlertType());
        // The screen's startService call is only recorded, so the test takes that intent and runs
        // the service itself; the progress alert closes only once that sync ends.
        Robolectric.buildService(RockstarSyncService.class, shadowOf(screen.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> !progress.isShowing());
        // The sync is over, so the next empty search offers it again.
        search(R.id.base_search_name, "nobody");
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }

    @Test
    public void rejectsEmptyOrShortFieldsAndOffersASyncWhenNothingMatches() {
        // With every field empty, search shows an error alert instead of running.
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());

        // This 12-character value in the form B field gets an inline error on the field itself and
        // no alert.
        search(R.id.base_search_form_b, "352019876543");
        assertNotNull(((EditText) screen.findViewById(R.id.base_search_form_b)).getError());

        ((EditText) screen.findViewById(R.id.base_search_form_b)).setText("");
        search(R.id.base_search_name, "nobody");
        assertEquals(0, list.getAdapter().getItemCount());
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, prompt.getAlertType());

        ConnectivityManager manager = screen.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline, so confirming the sync offer ends
        // in an error alert rather than a progress alert.
        shadowOf(manager).setActiveNetworkInfo(null);
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }
}
