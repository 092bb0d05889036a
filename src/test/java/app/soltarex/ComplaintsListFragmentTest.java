/*
 * Robolectric tests of ComplaintsListFragment, added on its own to a plain AppCompatActivity.
 * Setup syncs, stores st_id 7002, adds the fragment with commitNow and waits until it holds two
 * complaints. rows() lays out the list before each read, and openNewComplaint taps the action
 * button and waits for the form dialog. The tests cover opening a complaint's details and sending
 * a new one, which adds a third row. They also check that a refresh against a stopped server
 * closes its progress alert. The last test checks that a missing subject or a missing connection
 * keeps the form open and sends nothing.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** The complaints of the selected teacher (Fatima Zahra, 7002), and a new complaint sent from it. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsListFragmentTest {

    private ComplaintsListFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        // st_id is set before the fragment exists, since setup waits for that teacher's two
        // complaints right after the add.
        AppPreferences.putInt("st_id", 7002);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ComplaintsListFragment();
        // commitNow attaches the fragment at once, so getView() is non-null for the helpers and
        // the tests.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.waitFor(() -> fragment.getItems().size() == 2);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Lays the list out again on every call, because rows added after a submit are not bound until
     * the next layout.
     */
    private RecyclerView rows() {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private Dialog openNewComplaint() throws Exception {
        fragment.getView().findViewById(R.id.btnAction).performClick();
        // Waits for the dialog that holds complaint_submit, since an earlier dialog may still be
        // the latest one.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.complaint_submit) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newComplaintIsSentAndListed() throws Exception {
        RecyclerView list = rows();
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("C-1021", ((TextView) first.findViewById(R.id.row_cell_2)).getText().toString());
        first.performClick();
        // The detail dialog is recognised by its complaint_status view, not by being the latest
        // dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.complaint_status) != null);
        assertEquals("In Progress", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.complaint_status)).getText().toString());
        // Closing the details first means the next latest dialog is the new complaint form.
        ShadowDialog.getLatestDialog().findViewById(R.id.complaint_close).performClick();

        Dialog form = openNewComplaint();
        ((TextView) form.findViewById(R.id.complaint_subject)).setText("Arrears of allowance");
        ((TextView) form.findViewById(R.id.complaint_detail)).setText("The allowance for 2024 is not paid.");
        form.findViewById(R.id.complaint_submit).performClick();

        // Three items means the two loaded complaints plus the new one. The new one is expected at
        // index 2 with its server-given number and Pending status, after the registration toast.
        TestSupport.waitFor(() -> fragment.getItems().size() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("has been registered"));
        View added = rows().findViewHolderForAdapterPosition(2).itemView;
        assertEquals("C-1051", ((TextView) added.findViewById(R.id.row_cell_2)).getText().toString());
        assertEquals("Pending", ((TextView) added.findViewById(R.id.row_cell_3)).getText().toString());
    }

    @Test
    public void failedRefreshClosesItsProgress() throws Exception {
        // With the server stopped, the refresh request fails; the test passes only if the progress
        // alert is dismissed on that failure too.
        SchoolServer.stop();
        fragment.getView().findViewById(R.id.tv_action_refresh).performClick();
        SweetAlertDialog progress = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, progress.getAlertType());
        TestSupport.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void complaintNeedsSubjectAndConnection() throws Exception {
        Dialog form = openNewComplaint();
        ((TextView) form.findViewById(R.id.complaint_detail)).setText("The allowance for 2024 is not paid.");
        // Detail without a subject is refused with a toast before any request is made.
        form.findViewById(R.id.complaint_submit).performClick();
        assertEquals("Please enter the subject of the complaint.", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.complaint_subject)).setText("Arrears of allowance");
        ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leads to the no-connection alert. The form must stay open and the
        // list keep its two items.
        shadowOf(cm).setActiveNetworkInfo(null);
        form.findViewById(R.id.complaint_submit).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("No internet connection is available.", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertTrue(form.isShowing());
        assertEquals(2, fragment.getItems().size());
    }
}
