/*
 * Drives MyLeaveAddActivity through Robolectric against SchoolServer as a signed-in regular female
 * teacher. Opening the screen waits until the leave type spinner holds the four types the server
 * returns. Dates are set through the spinner date picker dialogs by reflection. The camera is
 * played by writing a JPEG to the URI the activity hands out. Save is checked both for its form
 * rules and for finishing the screen. Every date is an offset from a Monday at least a week ahead,
 * so the chosen days never depend on the day the tests run.
 */
package pk.gov.valletia.sis.hrintegration.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.hrintegration.utile.Globals;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** A regular female teacher applies for leave through the HR service, with a photo from the camera. */
@RunWith(RobolectricTestRunner.class)
public class MyLeaveAddActivityTest {

    private MyLeaveAddActivity activity;
    private Calendar monday;

    @Before
    public void signIn() throws Exception {
        TestSupport.signedInSchool();
        // These are the teacher's profile values, stored before any activity is built.
        AppPreferences.putInt("u_id", 501);
        AppPreferences.putString("employment_type", "Regular");
        AppPreferences.putString("gender", "Female");
        // Zeroed so that a last-click time left in this static field cannot affect the first
        // press.
        Globals.lastClickTime = 0;
        // Starts seven days ahead and walks to the next Monday. On a Wednesday it adds 7, which
        // lands on a Wednesday, then adds 5 more, which gives the Monday 12 days out.
        monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, 7);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(MyLeaveAddActivity.class).setup().get();
        Spinner types = activity.findViewById(R.id.typeSpinner);
        // No test touches the form until the leave type list has arrived from the server.
        TestSupport.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
    }

    private void click(int viewId) {
        // Advancing the paused main looper by 1100 ms before each press keeps successive presses
        // more than a second apart on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(viewId).performClick();
    }

    /** Opens the date field's picker, turns it to the day after monday by the given days, and presses OK. */
    private void pick(int viewId, int days) throws Exception {
        click(viewId);
        // The picker is the newest dialog, opened by the click on the date field.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = (Calendar) monday.clone();
        day.add(Calendar.DAY_OF_MONTH, days);
        // The dialog keeps its picker in a private field and the picker's init method is not
        // public, so both are reached by reflection. This sets the day without scrolling the
        // spinners.
        java.lang.reflect.Field field = DatePickerDialog.class.getDeclaredField("datePicker");
        field.setAccessible(true);
        Method turn = DatePicker.class.getDeclaredMethod("init", int.class, int.class, int.class);
        turn.setAccessible(true);
        turn.invoke(field.get(dialog), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing OK delivers the date to the activity; idling then runs whatever that posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitsEarnedLeaveWithEntitlementPhoto() throws Exception {
        open();
        ((Spinner) activity.findViewById(R.id.typeSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // From day 0 to day 2 counts both ends: Monday, Tuesday and Wednesday give "3".
        pick(R.id.from_full_leave, 0);
        pick(R.id.to_full_leave, 2);
        assertEquals("3", ((TextView) activity.findViewById(R.id.no_of_days)).getText().toString());
        ((EditText) activity.findViewById(R.id.leave_purpose)).setText("Sister's wedding");
        // The report back date is the day after the leave's last day.
        pick(R.id.report_back, 3);

        // The permissions are granted up front, so the entitlement button goes on without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        click(R.id.btnLeaveEntitlement);
        // Menu item 1 is the choice that starts the camera for a result, as the next line picks
        // up.
        activity.onContextItemSelected(new RoboMenuItem(1));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The activity passes the photo's file URI as the "output" extra. Writing a 40 by 30 JPEG
        // there stands in for the camera app.
        Uri output = camera.intent.getParcelableExtra("output");
        try (FileOutputStream photo = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Delivering RESULT_OK makes the activity take the photo, which shows as the image view
        // turning visible.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageLeaveEntitlement).getVisibility());

        // Cleared so that the final assertion proves the successful submit set this flag.
        Globals.refreshRequired = false;
        click(R.id.save);
        // The first save is refused because no sub type is chosen yet.
        assertEquals(activity.getString(R.string.select_sub_type), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((Spinner) activity.findViewById(R.id.subTypeSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.save);
        // With a sub type chosen, the submit goes to the server and the screen finishes once the
        // reply is handled.
        TestSupport.waitFor(() -> activity.isFinishing());
        assertTrue(Globals.refreshRequired);
    }

    @Test
    public void formRulesStopTheSubmit() throws Exception {
        open();
        // Day -1 is still at least six days after today, so this refusal is not about a past date.
        pick(R.id.from_full_leave, -1);
        assertEquals(activity.getString(R.string.msg_select_later_date), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.from_full_leave)).getText().toString());

        pick(R.id.from_full_leave, 0);
        pick(R.id.to_full_leave, 1);
        ((EditText) activity.findViewById(R.id.leave_purpose)).setText("Rest");
        // Here the report back day is the leave's last day, not the day after as in the first
        // test, and save refuses it.
        pick(R.id.report_back, 1);
        click(R.id.save);
        assertEquals(activity.getString(R.string.msg_select_valid_reporting_date), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closesWhenLeaveTypesCannotBeLoaded() throws Exception {
        // The server is stopped before the activity is built, so loading the leave types fails and
        // the screen must close itself.
        SchoolServer.stop();
        activity = Robolectric.buildActivity(MyLeaveAddActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.isFinishing());
    }
}
