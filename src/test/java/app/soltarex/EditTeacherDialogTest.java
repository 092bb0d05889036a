/*
 * One Robolectric test that walks from the markaz watchlist to a teacher's edit dialog and checks
 * that a reason is required. It stores markaz level and schools 0, runs the sync helper from
 * TeacherWillingnessDialogTest, and opens WatchlistActivity with the default status filter. It
 * taps the first of three schools, waits for InsafTeacherListFragment, and taps the only teacher's
 * status cell. Submitting without a reason gives an error and leaves the dialog open. Choosing
 * Other with text succeeds, closes the dialog and stores the reason on the server.
 */
package app.soltarex;

import static org.junit.Assert.assertTrue;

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
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.aeos.WatchlistActivity;

/** The edit request of a not recommended Insaf teacher, as the markaz watchlist's teacher list opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditTeacherDialogTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void editRequestNeedsAReason() throws Exception {
        // Both preferences are written before the sync and the activity start, so each reads the
        // markaz level.
        AppPreferences.putString("r_level", Constants.LEVEL_MARKAZ);
        AppPreferences.putInt("schools", 0);
        TeacherWillingnessDialogTest.sync();
        WatchlistActivity activity = Robolectric.buildActivity(WatchlistActivity.class, new Intent()
                .putExtra(Constants.KEY_STATUS_FILTER, Constants.DEFAULT_STATUS_FILTER).putExtra(Constants.KEY_EXTRA_FILTER, "")).setup().get();
        RecyclerView schools = activity.findViewById(R.id.recycler_view);
        // The watchlist must show exactly three schools before the first one is tapped.
        TestSupport.waitFor(() -> schools.getAdapter() != null && schools.getAdapter().getItemCount() == 3);
        schools.measure(0, 0);
        schools.layout(0, 0, 1000, 2000);
        schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_cell_2).performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InsafTeacherListFragment);
        // The same recycler_view id is looked up again after the fragment swap, since the
        // container now shows the teacher list's own view.
        RecyclerView teachers = activity.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 1);
        teachers.measure(0, 0);
        teachers.layout(0, 0, 1000, 2000);
        // Tapping the status cell of the only teacher opens the edit dialog, recognised by its
        // btnSubmit view.
        teachers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_cell_4).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        Dialog edit = ShadowDialog.getLatestDialog();

        edit.findViewById(R.id.btnSubmit).performClick();
        // The alert helper returns the latest alert of the given type; confirming it dismisses
        // only the alert, so the edit dialog must still show.
        TeacherWillingnessDialogTest.alert(SweetAlertDialog.ERROR_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(edit.isShowing());

        // Picking rbOther enables a typed reason, and that text is what the server should store.
        edit.findViewById(R.id.rbOther).performClick();
        ((TextView) edit.findViewById(R.id.etOther)).setText("Wrong subject entered");
        edit.findViewById(R.id.btnSubmit).performClick();
        TeacherWillingnessDialogTest.alert(SweetAlertDialog.SUCCESS_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !edit.isShowing());
        // The post helper asks the server for the teacher list of school 30339; the reply must
        // carry the typed text under it_edit_reason.
        assertTrue(TeacherWillingnessDialogTest.post("api/iasp_teachers", "schools_id=30339").contains("\"it_edit_reason\":\"Wrong subject entered\""));
    }
}
