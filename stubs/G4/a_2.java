/*
 * Stand-in for the builder of an in-app rating prompt library that no registry serves. h() counts
 * a launch and, once enough launches and days have passed, asks the user for a star rating; a
 * rating at or above the threshold opens the app's store page. After a rating it asks no more.
 * d/b: launches and days before the first prompt; e/c: launches and days before it asks again;
 * f: the star threshold.
 */
package G4;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import L4.d_2;

public class a_2 {
    private static final String PREFS = "rating_prompt";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_SINCE = "since";
    private static final String KEY_ASKED = "asked";
    private static final String KEY_RATED = "rated";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final AppCompatActivity activity;
    private int launchesBeforeFirst;
    private int daysBeforeFirst;
    private int launchesBeforeAgain;
    private int daysBeforeAgain;
    private d_2 threshold = d_2.FOUR;

    public a_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    public a_2 d(int launches) {
        launchesBeforeFirst = launches;
        return this;
    }

    public a_2 b(int days) {
        daysBeforeFirst = days;
        return this;
    }

    public a_2 e(int launches) {
        launchesBeforeAgain = launches;
        return this;
    }

    public a_2 c(int days) {
        daysBeforeAgain = days;
        return this;
    }

    public a_2 f(d_2 threshold) {
        this.threshold = threshold;
        return this;
    }

    public void h() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, 0);
        if (prefs.getBoolean(KEY_RATED, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long since = prefs.getLong(KEY_SINCE, now);
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        boolean asked = prefs.getBoolean(KEY_ASKED, false);
        int neededLaunches = asked ? launchesBeforeAgain : launchesBeforeFirst;
        int neededDays = asked ? daysBeforeAgain : daysBeforeFirst;
        if (launches < neededLaunches || now - since < neededDays * DAY_MILLIS) {
            prefs.edit().putInt(KEY_LAUNCHES, launches).putLong(KEY_SINCE, since).apply();
            return;
        }
        prefs.edit().putInt(KEY_LAUNCHES, 0).putLong(KEY_SINCE, now).putBoolean(KEY_ASKED, true).apply();

        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(ratingBar)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_RATED, true).apply();
                        if (ratingBar.getRating() >= threshold.getStars()) {
                            openStorePage();
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private void openStorePage() {
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            // no store app on this device: the rating stays recorded, nothing opens
        }
    }
}
