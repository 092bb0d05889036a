/*
 * Exercises the transfer list mode of the staff screen against the local test server, with each
 * test signing in a school before it runs and ending through TestSupport after. The first test
 * reads the column title and the cells of two fetched rows, then goes offline and reopens the
 * screen to check that the stored rows still appear. The second test stops the server first and
 * expects an error alert over an empty list.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.views.school_info.StaffScreen;
import pk.gov.valletia.sis.views.school_info.StaffScreenTest;
import server.SchoolServer;

/** The transfer log of the staff screen: fetched, stored and shown; kept for offline use. */
@RunWith(RobolectricTestRunner.class)
public class StaffTransferFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void transferLogShowsJoiningAndLeaving() throws Exception {
        StaffScreen screen = StaffScreenTest.open(Constants.ListMode.TRANSFERS);
        RecyclerView logs = StaffScreenTest.rows(screen, 2);
        ViewGroup titles = screen.findViewById(R.id.base_columns);
        // The titles row is the first child of base_columns, and its fourth child holds the
        // leaving-date title that only the transfer layout shows.
        assertEquals("Leaving Date", ((TextView) ((ViewGroup) titles.getChildAt(0)).getChildAt(3)).getText().toString());
        assertEquals("Fatima Zahra", StaffScreenTest.cell(logs, 0, R.id.row_cell_2));
        assertEquals("2019-08-20", StaffScreenTest.cell(logs, 0, R.id.row_cell_3));
        // The first row has a joining date but no leaving date, so its leaving cell is empty,
        // while the second row fills that cell.
        assertEquals("", StaffScreenTest.cell(logs, 0, R.id.row_cell_4));
        assertEquals("2016-04-30", StaffScreenTest.cell(logs, 1, R.id.row_cell_4));

        // Going offline and reopening makes the screen show what the first open kept, so the
        // second row must still be there.
        StaffScreenTest.setOnline(false);
        logs = StaffScreenTest.rows(StaffScreenTest.open(Constants.ListMode.TRANSFERS), 2);
        assertEquals("Nadia Perveen", StaffScreenTest.cell(logs, 1, R.id.row_cell_2));
    }

    @Test
    public void unreachableServerShowsTheErrorOverAnEmptyLog() throws Exception {
        SchoolServer.stop();
        StaffScreen screen = StaffScreenTest.open(Constants.ListMode.TRANSFERS);
        // The error alert comes up asynchronously, so the test polls until the newest dialog is an
        // error-type SweetAlertDialog instead of checking once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        // No rows are shown, and the alert stays open over the empty list.
        assertEquals(0, StaffScreenTest.rows(screen, 0).getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
