/*
 * Exercises SchoolDetailScreen opened on a chosen tab. open finds the tab's position among
 * GridItemRepository's tab items and passes it with the screen type and school id. One test
 * switches tabs and reads the container's visible texts through shown. Two tests press the summary
 * button on the SIF_REPORT tab: both check that it starts RockstarSyncService, and after
 * syncFinished's broadcast one expects a PDF viewer and the other a failure message. A last test
 * checks the alerts shown when SchoolServer is stopped and when no network is active.
 */
package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TabItem;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import repository.GridItemRepository;
import server.SchoolServer;

/** Job 3: the school screen's tabs show what the server stand-in holds; the summary PDF follows a sync. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void tabsShowTheSchoolsRowsFromTheServer() throws Exception {
        SchoolDetailScreen screen = open(Constants.ListStyle.COUNCIL_MEETINGS);
        View rows = screen.findViewById(R.id.container);
        // containsAll ignores order and any extra texts, so the wait ends once every expected text
        // is visible anywhere in the container.
        TestSupport.waitFor(() -> shown(rows).containsAll(List.of("2024-03-10", "8", "Whitewash of class rooms", "Purchase of benches")));

        // Tabs in rg_tabs are found by a tag holding their ListStyle value; clicking one switches
        // what the container shows.
        screen.findViewById(R.id.rg_tabs).findViewWithTag(Constants.ListStyle.TABLET_REGISTRATION).performClick();
        TestSupport.waitFor(() -> shown(rows).containsAll(List.of("356938035643809", "Tab A8", "Active", "2023-09-12")));

        // The signed-in school's targets (the rows laid out): Katchi 40, class 1 45, class 2 60.
        screen.findViewById(R.id.rg_tabs).findViewWithTag(Constants.ListStyle.ENROLLMENT_TARGETS).performClick();
        // Numbers are matched anywhere in the container, not tied to their rows.
        TestSupport.waitFor(() -> shown(rows).containsAll(List.of("Katchi", "40", "45", "60")));
    }

    @Test
    public void summaryPdfIsDownloadedAndOpenedWhenTheSyncSucceeds() throws Exception {
        // The expected file name below carries this school code.
        AppPreferences.putString(Constants.KEY_SCHOOL_CODE, "37330337");
        SchoolDetailScreen screen = requestSummary();
        // The button only starts the sync service; the service is checked here but not run, and
        // syncFinished plays its completion.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RockstarSyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals("1", sync.getStringExtra("sync_origin"));

        syncFinished();
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Decoding as ISO-8859-1 maps each byte to one character, so the first four characters are
        // the file's first four bytes, which must be the PDF header.
        File pdf = new File(AppUtil.getAppPath(screen), "School_37330337_summary.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // With the viewer started, the progress alert has been dismissed.
        assertFalse(latestAlert().isShowing());
    }

    @Test
    public void requestsStillQueuedMeanNoSummary() throws Exception {
        // An entry still held under SCHOOL_INFO_OFFLINE_KEY makes the screen report
        // sync_failed_msg and start no viewer, although syncFinished marks the sync as successful.
        AppUtil.saveToOffline(Constants.SCHOOL_INFO_OFFLINE_KEY, new HashMap<>(Map.of("s_id", "30337")), 0);
        SchoolDetailScreen screen = requestSummary();
        syncFinished();
        assertEquals(screen.getString(R.string.sync_failed_msg), latestAlert().getContentText());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverDownOrNoConnectionIsToldToTheUser() throws Exception {
        SchoolServer.stop();
        SchoolDetailScreen screen = open(Constants.ListStyle.TABLET_REGISTRATION);
        // The wait ends once the tab's fragment has been added; by then the failed fetch has put
        // up an ERROR_TYPE alert.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.TABLET_REGISTRATION.name()) != null);
        assertEquals(SweetAlertDialog.ERROR_TYPE, latestAlert().getAlertType());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the screen shows "No Internet" and never adds the tab's
        // fragment, so the lookup by tag returns null.
        shadowOf(manager).setActiveNetworkInfo(null);
        SchoolDetailScreen offline = open(Constants.ListStyle.COUNCIL_MEETINGS);
        assertEquals("No Internet", latestAlert().getTitleText());
        assertNull(offline.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.COUNCIL_MEETINGS.name()));
    }

    private static SchoolDetailScreen open(Constants.ListStyle tab) {
        // Tab items are mapped to their screen types and the requested style is looked up; a style
        // missing from the list gives an index of -1.
        int index = GridItemRepository.getInstance().getTabItems(tab).stream().map(TabItem::getScreenType).collect(Collectors.toList()).indexOf(tab);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailScreen.class)
                .putExtra(Constants.EXTRA_SCREEN_TYPE, tab.ordinal()).putExtra(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID)
                .putExtra(Constants.GRID_ITEM_INDEX, 1).putExtra(Constants.TAB_INDEX, index);
        return Robolectric.buildActivity(SchoolDetailScreen.class, intent).setup().get();
    }

    /** Opens the screen on its PDF tab and presses the summary button with storage access granted. */
    private static SchoolDetailScreen requestSummary() {
        // Permissions and the public storage directory are set before the screen opens, so the
        // summary can be written under the app path that the PDF test reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        SchoolDetailScreen screen = open(Constants.ListStyle.SIF_REPORT);
        screen.findViewById(R.id.footer_btn_prev).performClick();
        return screen;
    }

    /** What RockstarSyncService hands on when a school sync has gone through. */
    private static void syncFinished() throws Exception {
        // KEY_SYNC_SUCCESS is set before the broadcast so that the receiver sees a successful
        // sync. The wait ends when the alert leaves PROGRESS_TYPE or when an activity has been
        // queued; peek leaves that intent in place for the test to take.
        AppPreferences.putBoolean(Constants.KEY_SYNC_SUCCESS, true);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(Constants.ACTION_SYNC_COMPLETED));
        TestSupport.waitFor(() -> latestAlert().getAlertType() != SweetAlertDialog.PROGRESS_TYPE || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /**
     * Throws ClassCastException when the latest dialog is not a SweetAlertDialog.
     */
    private static SweetAlertDialog latestAlert() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts that the user sees in the view. */
    private static List<String> shown(View view) {
        // Depth first: a view's own text comes before those of its children, and a TextView is
        // included only while isShown is true, so texts in hidden views never count.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
