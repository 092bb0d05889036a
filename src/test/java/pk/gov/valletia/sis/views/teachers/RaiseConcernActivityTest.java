/*
 * Drives RaiseConcernActivity for teacher 7002, set through the "st_id" preference, against the
 * local test server. The tests cover the concern form's validation, adding, editing and deleting a
 * concern, the refusal to delete a resolved one, the offline check, and what happens to the form
 * when its screen is recreated. form() looks up the open form anew on each call, in the child
 * fragment manager of the RaiseConcernListFragment held in fragmentContainerLayout.
 * concernsOnServer() asks the server itself, so each step is checked both on screen and at the
 * source.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.utils.AppPreferences;

/** The signed-in teacher's concerns: listed, raised through the form, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class RaiseConcernActivityTest {

    private RaiseConcernActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestSupport.signedInSchool();
        AppPreferences.putInt("st_id", 7002);
        activity = Robolectric.buildActivity(RaiseConcernActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The setup expects two concerns for teacher 7002, and the tests rely on row 0 being an
        // open one the teacher may delete and row 1 a resolved one.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private DialogFragment form() {
        RaiseConcernListFragment fragment = (RaiseConcernListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerLayout);
        // The form is shown with an empty tag in the list fragment's child manager, and this
        // lookup gives null when no form is open, so callers test for null before getView().
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("");
    }

    /**
     * Reads the server's concern list directly; the IOException is rethrown as an unchecked
     * AssertionError so the method can be called from the condition lambdas and fail the test.
     */
    private static String concernsOnServer() {
        try (InputStream in = new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/get_concerns?teacher_id=7002").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void raisesEditsAndDeletesConcern() throws Exception {
        activity.findViewById(R.id.actionAdd).performClick();
        TestSupport.waitFor(() -> form() != null && form().getView() != null);
        // Both fields are empty here and the expected toast is the subject one, so the subject
        // check comes first.
        form().getView().findViewById(R.id.concern_save).performClick();
        assertEquals(activity.getString(R.string.enter_concern_subject), ShadowToast.getTextOfLatestToast());

        ((EditText) form().getView().findViewById(R.id.concern_subject)).setText("Salary arrears");
        ((EditText) form().getView().findViewById(R.id.concern_detail)).setText("Arrears since March are unpaid.");
        form().getView().findViewById(R.id.concern_save).performClick();
        // The new concern becomes the third row, index 2, which the edit step below opens.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertTrue(concernsOnServer().contains("Salary arrears"));

        list.getChildAt(2).findViewById(R.id.concern_edit_button).performClick();
        TestSupport.waitFor(() -> form() != null && form().getView() != null);
        EditText detail = form().getView().findViewById(R.id.concern_detail);
        // The edit form must come back filled with the saved detail.
        assertEquals("Arrears since March are unpaid.", detail.getText().toString());
        detail.setText("Arrears since March 2024 are unpaid.");
        form().getView().findViewById(R.id.concern_save).performClick();
        // Waiting for the form to be gone as well shows that a successful save dismisses it.
        TestSupport.waitFor(() -> concernsOnServer().contains("March 2024") && form() == null);

        list.getChildAt(0).findViewById(R.id.concern_delete_button).performClick();
        // Delete asks for confirmation in a SweetAlertDialog, whose button id comes from that
        // library's own R class.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !concernsOnServer().contains("Seniority list") && list.getChildCount() == 2);
        // After the delete the resolved concern moves up to row 0, where row_cell_3 shows its
        // status.
        assertEquals("Resolved", ((TextView) list.getChildAt(0).findViewById(R.id.row_cell_3)).getText().toString());
    }

    @Test
    public void resolvedConcernCannotBeDeletedAndOfflineFormIsNotSent() throws Exception {
        list.getChildAt(1).findViewById(R.id.concern_delete_button).performClick();
        assertEquals(activity.getString(R.string.this_function_not_allowed), ShadowToast.getTextOfLatestToast());

        // Robolectric's ConnectivityManager now reports no active network, so the save below must
        // stop before any request is sent.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.actionAdd).performClick();
        TestSupport.waitFor(() -> form() != null && form().getView() != null);
        ((EditText) form().getView().findViewById(R.id.concern_subject)).setText("Transfer");
        ((EditText) form().getView().findViewById(R.id.concern_detail)).setText("Posting order not received.");
        form().getView().findViewById(R.id.concern_save).performClick();
        assertEquals(activity.getString(R.string.no_internet_connection_is_available),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The form stays open and the server never receives the concern.
        assertTrue(form() != null && !concernsOnServer().contains("Transfer"));
    }

    @Test
    public void formClosesWhenScreenIsRecreated() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A bare AppCompatActivity hosts the form, so its restoring is tested apart from the
        // concern screen; idling the main looper runs the pending show transaction.
        new ConcernFormDialogFragment(null, true, () -> { }).show(screen.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity again = TestSupport.recreated(screen);
        // No fragment survives recreation, so the form is not restored with the new activity.
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
    }
}
