/*
 * Robolectric tests of the Stipend tab of SummaryScreen, which lists the school's quarters with a
 * lock action and a report download per row. Setup opens the tab, waits until the fragment is a
 * StipendStudentsFragment and lays out the list. One test locks an open quarter, confirms the
 * success alert and waits for the refreshed list to show it locked; the other locks the same
 * quarter on the server first, checks the refusal message, then downloads a quarter report as a
 * non-empty PDF.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;

/** The Stipend tab of the students' summary screen: the quarters of the school's girls. */
@RunWith(RobolectricTestRunner.class)
public class StipendStudentsFragmentTest {

    private SummaryScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // Tab index 8 opens the screen on the Stipend tab; this setup runs no sync.
        screen = Robolectric.buildActivity(SummaryScreen.class, new Intent().putExtra(Constants.TAB_INDEX, 8)).setup().get();
        // The check is an instanceof on whatever fragment that id holds, so the wait also covers
        // the tab's fragment not yet being attached.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(2131362415) instanceof StipendStudentsFragment);
        list = screen.findViewById(R.id.recycler_view);
        layout();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Measuring and laying out binds the view holders that cell() reads; it is repeated whenever
     * the list may have changed.
     */
    private void layout() {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private TextView cell(int row, int id) {
        // The returned view is null-checked nowhere, so the row must be bound by a prior layout.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void locksAnOpenQuarterAndShowsItLockedAfterTheRefresh() throws Exception {
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("2024 / April - June", cell(1, R.id.row_cell_2).getText().toString());
        // Row 0's quarter is already locked in the server data, so only row 1 is open to the test.
        assertEquals("Locked", cell(0, R.id.row_cell_3).getText().toString());

        cell(1, R.id.row_cell_3).performClick();
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the success dialog is what leads to the refreshed list the next wait expects.
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Layout runs inside the wait because rows are rebound only after the refresh, and a stale
        // holder would still show the old text.
        TestSupport.waitFor(() -> {
            layout();
            return "Locked".equals(cell(1, R.id.row_cell_3).getText().toString());
        });
        assertEquals("Locked", cell(3, R.id.row_cell_3).getText().toString());
    }

    @Test
    public void showsTheServersRefusalAndDownloadsTheQuarterReport() throws Exception {
        // Locking April to June 2024 directly on the server makes the app's own lock of row 1
        // refused.
        HttpURLConnection lock = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/lock_quarter").openConnection();
        lock.setDoOutput(true);
        try (OutputStream out = lock.getOutputStream()) {
            out.write("schools_id=30337&start_month=4&end_month=6&year=2024".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, lock.getResponseCode());

        cell(1, R.id.row_cell_3).performClick();
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        SweetAlertDialog refusal = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This quarter is already locked",
                ((TextView) refusal.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Dismissing the refusal keeps it from being read as the latest dialog later on.
        refusal.dismiss();

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Rooting external storage at the Downloads parent puts the report under
        // downloads/app_name, which is listed below.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Cell 4 of a row starts that quarter's report download.
        cell(0, R.id.row_cell_4).performClick();
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        File[] saved = new File(downloads, screen.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // A non-empty file shows content was written, not only a name created.
        assertTrue(saved[0].length() > 0);
    }
}
