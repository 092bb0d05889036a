/*
 * Opens StaffScreen as its grid item does, with the TEACHERS screen type, grid item index 2 and a
 * ListMode, and reads the rows of its RecyclerView. open, rows, cell and setOnline are public and
 * static, so other test classes can use them. Tests check the rows that two modes show, that the
 * NonTeaching and TEACHERS_ATTENDANCE lists appear after a completed RockstarSyncService sync,
 * that INST_LEADERSHIP opened offline shows "No Internet" until one online open has loaded it, and
 * that a teacher fetch made after SchoolServer is stopped ends in a showing error alert.
 */
package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import nonteaching.NonTeachingStaffFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.teachers.TeacherAttendanceCustomFragment;
import server.SchoolServer;

/** The staff screen as its grid item opens it: one list per list mode, fetched first where the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class StaffScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Each call builds a new activity; screens opened earlier in a test are not closed.
     */
    public static StaffScreen open(Constants.ListMode mode) {
        Intent intent = new Intent().putExtra(Constants.SCREEN_TYPE, Constants.ListStyle.TEACHERS.ordinal())
                .putExtra(Constants.KEY_LIST_MODE, mode.ordinal())
                .putExtra(Constants.GRID_ITEM_INDEX, 2);
        return Robolectric.buildActivity(StaffScreen.class, intent).setup().get();
    }

    /** The rows of the list once it holds count rows, laid out so that their cells can be read. */
    public static RecyclerView rows(StaffScreen screen, int count) throws Exception {
        TestSupport.waitFor(() -> screen.findViewById(R.id.recycler_view) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Throws a NullPointerException for a row that has not been laid out, or when the cell is not
     * in the row.
     */
    public static String cell(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Changes the state of the current active NetworkInfo rather than replacing it, so it depends
     * on one being present.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(online
                ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void eachListModeShowsItsStaff() throws Exception {
        StaffScreen teachers = open(Constants.ListMode.TEACHERS);
        // In TEACHERS mode the title reads "Staff".
        assertEquals("Staff", ((TextView) teachers.findViewById(R.id.title_txv)).getText().toString());
        RecyclerView list = rows(teachers, 3);
        assertEquals("Fatima Zahra", cell(list, 0, R.id.row_cell_2));
        assertEquals("3520133333333", cell(list, 2, R.id.row_cell_3));

        RecyclerView leaders = rows(open(Constants.ListMode.INST_LEADERSHIP), 2);
        assertEquals("Muhammad Aslam", cell(leaders, 0, R.id.row_cell_2));
        assertEquals("2018-02-28", cell(leaders, 1, R.id.row_cell_5));
        // Once the leadership rows are shown, the latest dialog is no longer showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storedListsOfTheSyncNeedNoFetch() throws Exception {
        // With the sync complete, both screens below are expected to show the stored support-staff
        // and attendance lists.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        StaffScreen support = open(Constants.ListMode.NonTeaching);
        assertTrue(shown(support) instanceof NonTeachingStaffFragment);
        assertEquals("Naib Qasid", cell(rows(support, 1), 0, R.id.row_cell_3));
        StaffScreen attendance = open(Constants.ListMode.TEACHERS_ATTENDANCE);
        assertTrue(shown(attendance) instanceof TeacherAttendanceCustomFragment);
        assertEquals("31001003", cell(rows(attendance, 3), 2, R.id.row_cell_4));
    }

    @Test
    public void offlineLeadershipNeedsOneEarlierFetch() throws Exception {
        // Offline with nothing fetched before, the latest dialog's title reads "No Internet".
        setOnline(false);
        open(Constants.ListMode.INST_LEADERSHIP);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());

        // One online open loads the two leadership rows; the offline open that follows must show
        // the same rows.
        setOnline(true);
        rows(open(Constants.ListMode.INST_LEADERSHIP), 2);
        setOnline(false);
        assertEquals("Abdul Ghafoor", cell(rows(open(Constants.ListMode.INST_LEADERSHIP), 2), 1, R.id.row_cell_2));
    }

    @Test
    public void failedTeacherFetchShowsWhy() throws Exception {
        SchoolServer.stop();
        open(Constants.ListMode.TEACHERS);
        // The alert must have become an error and still be showing, not dismissed.
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Waits for the fragment because the screen adds it to frm_container after it starts.
     */
    private static Fragment shown(StaffScreen screen) throws Exception {
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frm_container) != null);
        return screen.getSupportFragmentManager().findFragmentById(R.id.frm_container);
    }
}
