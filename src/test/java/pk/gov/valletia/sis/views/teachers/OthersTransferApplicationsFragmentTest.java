/*
 * Runs MySchoolApplicantsListActivity under Robolectric against the local test server, picking the
 * school through the "schools" preference before each launch. Every test waits for the screen's
 * asynchronous load to settle its views, then checks one outcome: the applicant list, the
 * empty-school message, the progress dialog turning into an error, or destroying the screen
 * mid-load closing its dialog.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** The transfer applications of the school's teachers, on the "my school applicants" screen. */
@RunWith(RobolectricTestRunner.class)
public class OthersTransferApplicationsFragmentTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * The preference is written before the activity is built, so it is already stored when setup()
     * takes the screen through create, start and resume.
     */
    private MySchoolApplicantsListActivity open(int schoolId) {
        AppPreferences.putInt("schools", schoolId);
        return Robolectric.buildActivity(MySchoolApplicantsListActivity.class).setup().get();
    }

    @Test
    public void showsApplicationsOfTheSchoolsTeachers() throws Exception {
        MySchoolApplicantsListActivity activity = open(30338);
        RecyclerView list = activity.findViewById(R.id.candidatesRecyclerView);
        // Rows are bound only after the load returns, so the test polls until the list is visible
        // and has at least one child before reading row 0.
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);

        TextView name = list.getChildAt(0).findViewById(R.id.applicant_name_view);
        assertTrue(name.getText().toString().contains("Nadia Perveen"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void schoolWithoutApplicationsShowsMessage() throws Exception {
        MySchoolApplicantsListActivity activity = open(30337);
        TextView info = activity.findViewById(R.id.infoMessageTextView);
        TestSupport.waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.candidatesRecyclerView).getVisibility());
    }

    @Test
    public void refusedRequestTurnsProgressIntoError() throws Exception {
        // The dialog is captured right after launch and before waiting, so the test proves that
        // this same dialog turns into an error rather than a new dialog appearing.
        open(0);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> dialog.getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void leavingTheScreenClosesItsDialog() throws Exception {
        // With the server stopped the load cannot complete, so the dialog is still open when
        // destroy() runs, and only the screen's own teardown can have closed it.
        SchoolServer.stop();
        Robolectric.buildActivity(MySchoolApplicantsListActivity.class).setup().destroy();
        TestSupport.finishTest();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
