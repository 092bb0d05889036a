/*
 * Runs the program in its launcher on a fixed screen size: it signs in a school, runs a full sync
 * and presses Enter. The intent that Enter records is turned back into an activity class by name
 * and built with that same intent. The visible text of the new window is then printed by walking
 * its view tree. The test asserts nothing, and if Enter records no intent it prints a note and
 * stops.
 */
package pk.gov.valletia.sis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.happypatch.MainActivity;
import com.example.happypatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;

/** Starts the program in its host: the launcher, its Enter button, then the screen that opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.findViewById(R.id.patch_enter).performClick();
        // The target is read from the recorded intent, so this works for whatever screen Enter
        // names.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            System.out.println("Enter started nothing");
            return;
        }
        // asSubclass throws if the named class is not an Activity, which fails the run.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Prints each visible TextView with text, depth first. A view that is not visible cuts off its
     * whole subtree, because its children are never visited.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
