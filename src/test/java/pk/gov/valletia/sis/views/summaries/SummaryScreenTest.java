/*
 * Runs the summary screen under Robolectric for a school set up by TestSupport.signedInSchool(),
 * with TestSupport.finishTest() after each test. The first test clicks each radio tab in turn and
 * waits until the matching fragment is resumed in the container with no loading dialog left open.
 * The second test runs a full sync first, so the screen reads synced data. It then checks that the
 * Enrolled cells of the enrolment rows add up to the figure in the last row.
 */
package pk.gov.valletia.sis.views.summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.attendance.summary.AttendanceSummaryFragment;
import app.promotion.BulkPromotionFragment;
import app.promotion.EmptySummaryFragment;
import app.promotion.QuickEditFragment;
import app.promotion.StipendFragment;
import app.promotion.StipendStudentsFragment;
import app.promotion.StudentSearchFragment;
import app.promotion.TransferOutSummaryFragment;
import app.promotion.TransferRequestFragment;
import cmst.CmstRegistrationFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;

/** The summary screen as the launcher opens it: the Students tabs, each loading its fragment; the enrolment counts. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void eachTabLoadsItsFragment() throws Exception {
        // setup() takes the activity through create, start and resume, so the first tab's fragment
        // should appear without any click.
        SummaryScreen screen = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        RadioGroup tabs = screen.findViewById(R.id.rg_tabs);
        // The order must follow the children of rg_tabs, since child i is clicked and expected[i]
        // awaited; the first two tabs both expect the attendance summary fragment.
        Class<?>[] expected = {AttendanceSummaryFragment.class, AttendanceSummaryFragment.class,
                TransferRequestFragment.class, TransferOutSummaryFragment.class, EmptySummaryFragment.class,
                BulkPromotionFragment.class, StipendFragment.class, CmstRegistrationFragment.class,
                StipendStudentsFragment.class, StudentSearchFragment.class, QuickEditFragment.class};
        // Adding or removing a tab without updating this array fails here, before any clicking.
        assertEquals(expected.length, tabs.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            // Tab 0 is not clicked, since its fragment is expected from setup alone.
            if (i > 0) {
                tabs.getChildAt(i).performClick();
            }
            // Copied to a local because a lambda may only capture effectively final variables, and
            // i is not.
            Class<?> type = expected[i];
            TestSupport.waitFor(() -> {
                Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
                // isResumed() makes the wait last until the fragment has finished its lifecycle,
                // not only until it has been added.
                return shown != null && shown.getClass() == type && shown.isResumed();
            });
            // The tabs that fetch first close their loading dialog once the answer is stored.
            Dialog latest = ShadowDialog.getLatestDialog();
            // A null latest dialog also passes, so tabs that show no loading dialog are fine.
            assertFalse(latest != null && latest.isShowing());
        }
    }

    @Test
    public void enrollmentRowsAddUpToTheTotal() throws Exception {
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1, carrying the
        // sync_origin extra.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        RecyclerView list = Robolectric.buildActivity(SummaryScreen.class).setup().get().findViewById(R.id.recycler_view);
        // More than one item is needed because the last item is the total row; a lone item would
        // be the total alone.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Measuring with 0 (an UNSPECIFIED spec) and laying out at 1000 by 2000 binds view
        // holders, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // With 5 items, rows 0 to 3 are summed and row 4 holds the total.
        int total = list.getAdapter().getItemCount() - 1;
        int rows = 0;
        for (int i = 0; i < total; i++) {
            rows += enrolled(list, i);
        }
        // Three enrolled students and one pending of the school.
        assertEquals(4, enrolled(list, total));
        assertEquals(4, rows);
    }

    /** The Enrolled cell of one row. */
    private static int enrolled(RecyclerView list, int position) {
        // Throws if the position was not laid out or the cell text is not an integer.
        return Integer.parseInt(((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_cell_3)).getText().toString());
    }
}
