package pk.gov.valletia.sis.views.aeos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.soltarex.InsafTeacherListFragment;
import app.soltarex.InsafWatchlistFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** The markaz officer's watchlist: the SBIP schools of the markaz, and the Insaf teachers of a tapped school. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistActivityTest {

    /**
     * Built anew by setUp for every test, so no test sees fragments left by another.
     */
    private WatchlistActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // Written before the sync service and the activity are created, so anything either of them
        // reads while starting already sees the markaz level.
        AppPreferences.putString("r_level", Constants.LEVEL_MARKAZ);
        AppPreferences.putInt("schools", 0);
        // The wait below holds the test until the service sets KEY_SYNC_COMPLETED; building the
        // activity earlier could show it before the sync has stored anything.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        // An empty extra filter together with the default status filter is what the activity gets
        // when nothing has been narrowed.
        Intent intent = new Intent().putExtra(Constants.KEY_STATUS_FILTER, Constants.DEFAULT_STATUS_FILTER)
                .putExtra(Constants.KEY_EXTRA_FILTER, "");
        activity = Robolectric.buildActivity(WatchlistActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * The wait asks for exactly count rows, not at least count, so a list still loading or holding
     * more rows keeps it waiting. measure and layout at 1000 by 2000 bind the visible view
     * holders; without them findViewHolderForAdapterPosition in cell returns null.
     */
    private RecyclerView rows(int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Call only after rows has laid the list out; for a row that has no bound holder this throws a
     * NullPointerException.
     */
    private static TextView cell(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * Null when the container holds no fragment, which replyAfterLeavingTheWatchlistIsDropped
     * relies on.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tappedSchoolShowsItsInsafTeachers() throws Exception {
        // Three school rows; row 1's third cell reads "3", and its teacher list below also holds
        // three rows.
        RecyclerView schools = rows(3);
        assertEquals("Government Middle School Riverside - 37330337", cell(schools, 1, R.id.row_cell_2).getText().toString());
        assertEquals("3", cell(schools, 1, R.id.row_cell_3).getText().toString());

        cell(schools, 1, R.id.row_cell_2).performClick();
        TestSupport.waitFor(() -> shown() instanceof InsafTeacherListFragment);
        // The teacher fragment uses the same recycler_view id, so rows finds the new list once the
        // fragment has replaced the watchlist.
        RecyclerView teachers = rows(3);
        assertEquals("Sadia Malik", cell(teachers, 0, R.id.row_cell_2).getText().toString());
        assertEquals("Muhammad Aslam", cell(teachers, 2, R.id.row_cell_2).getText().toString());
        // Each row's action as the AEO sees it: open at the AEO, confirmed by the DDEO.
        assertEquals("Request", cell(teachers, 0, R.id.row_cell_4).getText().toString());
        assertEquals("Yes", cell(teachers, 2, R.id.row_cell_4).getText().toString());

        // The first home press goes back from the teacher list to the watchlist; only the second
        // one, with the watchlist showing, finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        TestSupport.waitFor(() -> shown() instanceof InsafWatchlistFragment);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void schoolWithoutInsafTeachersOpensAnEmptyList() throws Exception {
        RecyclerView schools = rows(3);
        // The third cell of a row opens the school just as its second cell does.
        cell(schools, 2, R.id.row_cell_3).performClick();
        TestSupport.waitFor(() -> shown() instanceof InsafTeacherListFragment);
        // The empty view becoming visible marks the end of the load, so the zero count below is
        // not read from a list that is still loading.
        TestSupport.waitFor(() -> activity.findViewById(R.id.base_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void failedFetchKeepsTheLastSchoolsTeachersHidden() throws Exception {
        // One school is opened and left first, so a teacher list has already been loaded. The
        // later fetch, made with the server stopped, must end in an error alert with the watchlist
        // still in place, not in the earlier school's teachers.
        cell(rows(3), 1, R.id.row_cell_2).performClick();
        TestSupport.waitFor(() -> shown() instanceof InsafTeacherListFragment);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        TestSupport.waitFor(() -> shown() instanceof InsafWatchlistFragment);
        SchoolServer.stop();
        cell(rows(3), 2, R.id.row_cell_2).performClick();
        TestSupport.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertTrue(shown() instanceof InsafWatchlistFragment);
    }

    @Test
    public void replyAfterLeavingTheWatchlistIsDropped() throws Exception {
        // The fragment is removed right after the tap, before its reply can come in; finishTest
        // runs inside the test so that whatever is still pending completes while the container is
        // empty, and the check after it shows that nothing put a fragment back.
        cell(rows(3), 1, R.id.row_cell_2).performClick();
        activity.getSupportFragmentManager().beginTransaction().remove(shown()).commitNow();
        TestSupport.finishTest();
        assertTrue(shown() == null);
    }

    @Test
    public void notRecommendedTeacherCanBeRequestedForEdit() throws Exception {
        RecyclerView schools = rows(3);
        // School row 0 has a single teacher whose action still reads "Request".
        cell(schools, 0, R.id.row_cell_2).performClick();
        TestSupport.waitFor(() -> shown() instanceof InsafTeacherListFragment);
        RecyclerView teachers = rows(1);
        assertEquals("Request", cell(teachers, 0, R.id.row_cell_4).getText().toString());

        cell(teachers, 0, R.id.row_cell_4).performClick();
        // Other dialogs can be the latest one first, so the wait asks for one that contains
        // btnSubmit.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.rbGrade).performClick();
        edit.findViewById(R.id.btnSubmit).performClick();
        // Confirming the success alert must also close the edit dialog, which the wait after the
        // click checks.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !edit.isShowing());

        // The request goes straight to the server, bypassing the app, so the assertion reads what
        // the server stored rather than what the list shows.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/iasp_teachers").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write("schools_id=30339".getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The whole answer is the assertion message, so a failure prints what the server returned.
        assertTrue(answer, answer.contains("\"it_status\":\"Edit Requested\""));
    }
}
