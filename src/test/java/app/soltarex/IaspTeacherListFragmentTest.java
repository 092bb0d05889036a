/*
 * Robolectric tests of StaffScreen opened in INSAF list mode, with the mode passed as its enum
 * ordinal. teacherRows waits for the fragment tagged INSAF and for exactly three rows, then lays
 * them out. layOut and cell are static so InsafTeacherListFragmentTest reuses them. The tests
 * cover ending a confirmed teacher's service through IaspEndDateDialog, and the add check with no
 * type chosen. They also check that saving an end date needs a date and a reachable server. The
 * last test checks that the end-date dialog is gone once the activity is recreated.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.views.school_info.StaffScreen;
import server.SchoolServer;

/** The INSAF tab of StaffScreen: the school's Insaf teachers, and ending a confirmed one's service. */
@RunWith(RobolectricTestRunner.class)
public class IaspTeacherListFragmentTest {

    private StaffScreen screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        Intent intent = new Intent().putExtra(Constants.KEY_LIST_MODE, Constants.ListMode.INSAF.ordinal());
        screen = Robolectric.buildActivity(StaffScreen.class, intent).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Fixed 1000 by 2000 bounds make RecyclerView bind its rows; without a layout
     * findViewHolderForAdapterPosition returns null.
     */
    static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * The row must already be bound by layOut, or findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    static String cell(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private RecyclerView teacherRows() throws Exception {
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("INSAF") != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Three rows are expected, with statuses Pending, Service Ended and Confirmed in that
        // order.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        return list;
    }

    @Test
    public void endsConfirmedTeachersService() throws Exception {
        RecyclerView list = teacherRows();
        assertEquals("Sadia Malik", cell(list, 0, R.id.row_cell_2));
        assertEquals("Pending", cell(list, 0, R.id.row_cell_4));
        assertEquals("Service Ended", cell(list, 1, R.id.row_cell_4));
        assertEquals("Confirmed", cell(list, 2, R.id.row_cell_4));

        // Row index 2 is the confirmed teacher; tapping its status cell opens the end-date dialog,
        // recognised by its endDate view.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.row_cell_4).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.endDate) != null);
        // Tapping endDate opens a date picker, and its positive button accepts the picker's
        // preselected date.
        ShadowDialog.getLatestDialog().findViewById(R.id.endDate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog fragment is found among the screen's fragments so its endDateEdit and
        // saveButton fields can be used directly.
        IaspEndDateDialog endDateDialog = (IaspEndDateDialog) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof IaspEndDateDialog).findFirst().get();
        TestSupport.waitFor(() -> endDateDialog.endDateEdit.length() > 0);
        endDateDialog.saveButton.performClick();
        // Save is awaited until the latest alert is a SweetAlertDialog of type 2, which is then
        // confirmed.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == 2);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The list changes after the confirm, so each poll lays it out again before reading row
        // 2's status.
        TestSupport.waitFor(() -> {
            layOut(list);
            return cell(list, 2, R.id.row_cell_4).equals("Service Ended");
        });
    }

    @Test
    public void addNeedsTypeAndEndDateNeedsDateAndServer() throws Exception {
        RecyclerView list = teacherRows();
        // Add with the type filter untouched shows the error_filter message.
        screen.findViewById(R.id.add).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(screen.getString(R.string.error_filter), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The row_cell_3 cell of the confirmed row also opens the end-date dialog.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.row_cell_3).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.endDate) != null);
        Dialog endDate = ShadowDialog.getLatestDialog();
        // Saving with no date shows iasp_message_menue_date.
        endDate.findViewById(R.id.save).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(screen.getString(R.string.iasp_message_menue_date), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        ((TextView) endDate.findViewById(R.id.endDate)).setText("2026-01-15");
        SchoolServer.stop();
        endDate.findViewById(R.id.save).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == 1);
        assertTrue(endDate.isShowing());
        assertEquals("Confirmed", cell(list, 2, R.id.row_cell_4));
    }

    @Test
    public void endDateDialogClosesWhenScreenIsRecreated() throws Exception {
        teacherRows().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.row_cell_4).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.endDate) != null);
        // recreated returns the new activity; its fragment manager must hold no IaspEndDateDialog,
        // so the dialog is not restored.
        StaffScreen again = TestSupport.recreated(screen);
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof IaspEndDateDialog));
    }
}
