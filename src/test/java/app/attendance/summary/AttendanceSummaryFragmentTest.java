/*
 * Robolectric tests for the Attendance tab of the summary screen. Each test signs a school in and
 * runs the sync service once, waiting until it reports completion. It then opens the summary
 * screen, switches to the second tab and waits for the attendance fragment to be in the container.
 * The tests drive the date view through the platform date picker. They check the fetched
 * per-section rows and their totals, that a section row starts the student screen, the
 * absent-students PDF and its permission retry, and the refusals for a Sunday and for an offline
 * day.
 */
package app.attendance.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.students.StudentScreen;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;
import server.SchoolServer;

/** The Attendance tab of the summary screen: a past day's attendance fetched by date, per section. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSummaryFragmentTest {

    /**
     * Built in setUp and shared by every test in the class.
     */
    private SummaryScreen screen;
    private TextView dateView;

    @Before
    public void setUp() throws Exception {
        // The sync must finish before the screen opens, because the fragment shows what the sync
        // stored; waitFor polls the completion flag.
        TestSupport.signedInSchool();
        // Robolectric does not run a service on its own, so create() and startCommand() call its
        // lifecycle methods directly.
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        screen = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        ((RadioGroup) screen.findViewById(R.id.rg_tabs)).getChildAt(1).performClick();
        // Changing the tab commits a fragment transaction, so the test waits until the attendance
        // fragment is actually in the container before using its views.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AttendanceSummaryFragment);
        dateView = screen.findViewById(R.id.base_date);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * The month is zero-based, as in DatePickerDialog, so 9 is October. Clicking the positive
     * button runs the app's date listener, and idling the main looper lets work it posted finish
     * before the caller asserts.
     */
    private void pickDate(int year, int month, int day) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Class, absent and present of one table row. */
    private static String row(RecyclerView list, int position) {
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder text = new StringBuilder();
        // Each of the three cells is followed by '|', so the totals row reads "Total|1|2|".
        for (int id : new int[]{R.id.row_cell_2, R.id.row_cell_3, R.id.row_cell_4}) {
            text.append(((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fetchesAPastDaysAttendanceAndOpensASectionsStudents() throws Exception {
        pickDate(2024, 9, 1);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Fetching is asynchronous: the poll ends only when all 8 rows are bound and the last one,
        // position 7, is the totals row.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8
                && row(list, 7).equals("Total|1|2|"));
        assertEquals("01-Oct-2024", dateView.getText().toString());
        // The class cell starts with the class name, so only its section suffix and the two counts
        // are matched.
        assertTrue(row(list, 2).endsWith(" A|0|1|"));
        assertTrue(row(list, 3).endsWith(" B|1|0|"));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the totals row started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(503, next.getIntExtra(Constants.KEY_CLASS_SECTION_ID, 0));

        // The totals row opens nothing.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The absent students' PDF names no day: it lists today's absentees, here Sana.
        Field data = SchoolServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Method rows = data.getType().getDeclaredMethod("list", String.class);
        rows.setAccessible(true);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ((List<Map<String, Object>>) rows.invoke(data.get(null), "attendance"))
                .add(new HashMap<>(Map.of("sa_student_idFk", "900002", "sa_date", today, "sa_status", "Absent")));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Points the external storage root at the parent of Downloads, so the path the app builds
        // falls inside the directory this test lists.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // The permission is granted up front so that the click goes straight to the download; the
        // next test covers the request path.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.base_absent_pdf).performClick();
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        File[] saved = new File(downloads, screen.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // ISO-8859-1 maps each byte to one char, so ASCII text in the file can be matched with
        // contains.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1");
        assertTrue(pdf.contains("Absent students on " + today) && pdf.contains("Sana Bibi"));
    }

    @Test
    public void grantingStorageAccessRetriesTheTappedDownload() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // No permission is granted here, so the click makes the screen ask for one instead of
        // writing the file.
        screen.findViewById(R.id.base_absent_pdf).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Granting in the shadow application lets the retried download pass its permission check.
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // All zeros: PERMISSION_GRANTED for each permission asked for.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The download runs again and opens the PDF viewer.
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && "application/pdf".equals(next.getType());
        });
    }

    @Test
    public void refusesSundayAndAnUnstoredDayOffline() throws Exception {
        // The date shown before any pick; a refused pick must leave it unchanged.
        String today = dateView.getText().toString();
        // This day is a Sunday, so the pick is rejected with a toast.
        pickDate(2024, 9, 6);
        assertEquals("Attendance is not allowed on Sunday", ShadowToast.getTextOfLatestToast());
        assertEquals(today, dateView.getText().toString());

        // A null active network makes the app see no connection.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A past weekday not stored locally can't be fetched offline, so an error alert appears
        // and neither the view nor the stored attending date moves.
        pickDate(2024, 9, 1);
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlertType());
        assertEquals(today, dateView.getText().toString());
        assertEquals(today, AppPreferences.getString(Constants.KEY_ATTENDING_DATE, ""));
    }
}
