/*
 * Robolectric tests of StudentScreen opened in attendance-summary mode for one class section. Each
 * test starts from a signed-in school whose data the sync service has already pulled into the
 * local database, then opens the screen with section, class, summary-position and list-mode
 * extras. The tests read the bound row's cells, follow a row tap and the add dialog to the
 * EnrollStudentActivity intents they start, check that an empty section still offers the add
 * button, and check that the report button shows an error offline but saves a PDF and opens a
 * viewer when a network is active.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;
import pk.gov.valletia.sis.views.students.StudentScreen;

/** The students of Class 2 A (section 503), opened as a tap on its attendance summary row opens them. */
@RunWith(RobolectricTestRunner.class)
public class ClassStudentsFragmentTest {

    private StudentScreen screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // The sync service is started by hand with a sync_origin extra, and setup waits on the
        // sync-completed preference so the screen reads a filled database.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        // Section 503, summary position 2 and class id "3" match the row the screen would be
        // opened from; the list mode is passed as the enum's ordinal, not the enum.
        Intent intent = new Intent()
                .putExtra(Constants.KEY_CLASS_SECTION_ID, 503)
                .putExtra(Constants.KEY_POSITION_IN_SUMMARY, 2)
                .putExtra(Constants.KEY_CLASS_ID, "3")
                .putExtra(Constants.KEY_LIST_MODE, Constants.ListMode.ATTENDANCE_SUMMARY.ordinal());
        // setup() runs the activity through create, start and resume so its views exist before
        // they are looked up.
        screen = Robolectric.buildActivity(StudentScreen.class, intent).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // The adapter may still be unset when setup returns, so the test waits for it before
        // laying out.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // A RecyclerView binds no view holders until it is measured and laid out; 1000 by 2000
        // pixels leaves room for the rows read by position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Reads only adapter position 0, which must already be bound, and returns the text of the
     * TextView with the given id inside it.
     */
    private String cell(int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSectionsStudentsAndOpensOneForEditingOrANewEnrolment() {
        assertEquals(1, list.getAdapter().getItemCount());
        // The four cells are joined with "|" so one assertion checks them all in order.
        assertEquals("Ali Raza|Raza Khan|2023|Enrolled",
                cell(R.id.row_cell_2) + "|" + cell(R.id.row_cell_3) + "|" + cell(R.id.row_cell_4) + "|" + cell(R.id.row_cell_5));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // only what the add dialog starts.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnrollStudentActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra(Constants.EXTRA_IS_EDIT_MODE, false));
        assertEquals("Ali Raza", ((ClassStudent) edit.getSerializableExtra(Constants.EXTRA_STUDENT)).getStudentName());

        screen.findViewById(R.id.actionAdd).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Confirming with no radio button chosen must only warn; idling the main looper lets the
        // toast be posted before it is read.
        options.findViewById(R.id.dialogConfirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.please_select_an_option), ShadowToast.getTextOfLatestToast());
        ((RadioGroup) options.findViewById(R.id.rbGrp)).check(R.id.rbRegister);
        options.findViewById(R.id.dialogConfirmBtn).performClick();
        Intent enrol = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnrollStudentActivity.class.getName(), enrol.getComponent().getClassName());
        // The section id went in as an int extra but comes out of the enrolment intent as the
        // string "503".
        assertEquals("503", enrol.getStringExtra(Constants.EXTRA_CLASS_SECTION_ID));
    }

    @Test
    public void offersTheAddButtonForASectionWithNoStudents() throws Exception {
        // Section 501 has no students in the synced data, so this screen is built separately from
        // the one setup opened.
        Intent intent = new Intent()
                .putExtra(Constants.KEY_CLASS_SECTION_ID, 501)
                .putExtra(Constants.KEY_POSITION_IN_SUMMARY, 0)
                .putExtra(Constants.KEY_CLASS_ID, "1")
                .putExtra(Constants.KEY_LIST_MODE, Constants.ListMode.ATTENDANCE_SUMMARY.ordinal());
        StudentScreen empty = Robolectric.buildActivity(StudentScreen.class, intent).setup().get();
        RecyclerView emptyList = empty.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> emptyList.getAdapter() != null);
        assertEquals(0, emptyList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.actionAdd).getVisibility());
    }

    @Test
    public void downloadsTheClassReportOnlyWhenConnected() throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Rooting external storage at the Downloads folder's parent makes the report land under
        // downloads/app_name, the folder listed at the end.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        View report = screen.findViewById(R.id.secondaryAction);

        ConnectivityManager manager = screen.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored after the offline check.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network is what the screen sees as no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        report.performClick();
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlertType());
        // No started activity offline means the report was not opened.
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(manager).setActiveNetworkInfo(network);
        report.performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume the
        // viewer intent read next.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File[] saved = new File(downloads, screen.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // The pattern is the report-name string, an underscore, any text, then _503_, digits and
        // .pdf; for example a name ending _x_503_42.pdf matches, one lacking the section id does
        // not.
        assertTrue(saved[0].getName().matches(screen.getString(R.string.students_report_name) + "_.+_503_\\d+\\.pdf"));
    }
}
