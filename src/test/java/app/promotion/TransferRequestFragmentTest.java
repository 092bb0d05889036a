/*
 * Robolectric tests of the Transfer In tab, which lists the school's transfer-in request and lets
 * a pending one be deleted. Setup opens SummaryScreen, taps the third child of the tab radio
 * group, and waits until TransferRequestFragment fills the container and its list has exactly one
 * row. deleteTheRequest checks that row, taps it and picks Delete. One test checks that the delete
 * reaches the server and clears the local transfer-in rows. The other checks that, offline, the
 * delete is queued locally while the server still holds the request.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;

/** The Transfer In tab of the summary screen: the school's pending request, deleted online or queued offline. */
@RunWith(RobolectricTestRunner.class)
public class TransferRequestFragmentTest {

    private SummaryScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        screen = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        ((RadioGroup) screen.findViewById(R.id.rg_tabs)).getChildAt(2).performClick();
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TransferRequestFragment);
        list = screen.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A fixed layout binds the row so deleteTheRequest can read its cells.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /** Taps the request and picks the dialog's first action, the only one a pending request has. */
    private SweetAlertDialog deleteTheRequest() {
        // Name and status are joined with "|" so one assertion reports both cells when either is
        // wrong.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Zara Khan|Pending", ((TextView) row.findViewById(R.id.row_cell_2)).getText() + "|"
                + ((TextView) row.findViewById(R.id.row_cell_4)).getText());
        row.performClick();
        SweetAlertDialog choice = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        TextView action = choice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        // The confirm button must read Delete before it is tapped, so a changed action order fails
        // here and not later.
        assertEquals("Delete", action.getText().toString());
        action.performClick();
        return choice;
    }

    /**
     * Reads the server's transfer list for the test school straight over HTTP, bypassing the app,
     * so tests see what the server holds and not what the screen shows.
     */
    private static String serverRequests() throws Exception {
        URL url = new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/transfer_in_requests?schools_id=" + TestSupport.SCHOOL_ID);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void deletesThePendingRequestOnTheServer() throws Exception {
        deleteTheRequest();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        SweetAlertDialog result = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, result.getAlertType());
        // An empty data array means the server no longer holds any request for the school.
        assertTrue(serverRequests().contains("\"data\":[]"));
        // Zero local rows with request_type transfer_in shows the app also dropped its stored
        // copy.
        assertEquals(0, DbHelper.getInstance().loadSchoolTeachers("request_type = 'transfer_in'").size());
    }

    @Test
    public void queuesTheDeleteWhenOffline() throws Exception {
        // A null active network makes the app take its offline path for the delete.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        deleteTheRequest();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        SweetAlertDialog saved = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.offline_transfer_delete),
                ((TextView) saved.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());

        // loadCpdRows returns a raw list of queued offline actions; exactly one entry is expected,
        // a delete-transfer whose params carry the request id 4001.
        ArrayList queue = DbHelper.getInstance().loadCpdRows();
        assertEquals(1, queue.size());
        OfflineActivity queued = (OfflineActivity) queue.get(0);
        assertEquals(Constants.DELETE_TRANSFER_TYPE, queued.getType());
        assertTrue(queued.getParams().contains("4001"));
        // The server still lists request 4001, so nothing was sent while offline.
        assertTrue(serverRequests().contains("\"stl_id\":\"4001\""));
    }
}
