package pk.gov.valletia.sis.views.summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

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
import server.SchoolServer;

/** The summary screen as the launcher opens it: the Students tabs, each loading its fragment. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    @Test
    public void eachTabLoadsItsFragment() throws Exception {
        SummaryScreen screen = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        RadioGroup tabs = screen.findViewById(R.id.rg_tabs);
        Class<?>[] expected = {AttendanceSummaryFragment.class, AttendanceSummaryFragment.class,
                TransferRequestFragment.class, TransferOutSummaryFragment.class, EmptySummaryFragment.class,
                BulkPromotionFragment.class, StipendFragment.class, CmstRegistrationFragment.class,
                StipendStudentsFragment.class, StudentSearchFragment.class, QuickEditFragment.class};
        assertEquals(expected.length, tabs.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            if (i > 0) {
                tabs.getChildAt(i).performClick();
            }
            Class<?> type = expected[i];
            TestSupport.waitFor(() -> {
                Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
                return shown != null && shown.getClass() == type && shown.isResumed();
            });
            // The tabs that fetch first close their loading dialog once the answer is stored.
            Dialog latest = ShadowDialog.getLatestDialog();
            assertFalse(latest != null && latest.isShowing());
        }
    }
}
