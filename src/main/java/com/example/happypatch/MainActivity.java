/*
 * Shows a two-button screen where one button starts this package's own activity marked as the
 * entry point and the other ends the app's process. The entry is found at run time from the
 * manifest's meta-data, not from a fixed class name. Any failure during that lookup appears as a
 * short toast. A separate public handler opens a web page in whatever app handles view intents.
 */
package com.example.happypatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patch);

        Button enterBtn = (Button) findViewById(R.id.patch_enter);
        enterBtn.setOnClickListener(this);

        Button exitBtn = (Button) findViewById(R.id.patch_exit);
        exitBtn.setOnClickListener(this);

    }

    private void enter() throws Exception {
        PackageManager pm = getPackageManager();
        // GET_META_DATA is needed so each ai.metaData is filled in; without it every bundle would
        // be null and no entry would ever be found.
        PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
        ActivityInfo[] activities = pi.activities;
        for (ActivityInfo ai: activities) {
            Bundle metaData = ai.metaData;
            if (metaData != null) {
                String role = metaData.getString("role");
                // Only the first activity in manifest order whose "role" value equals "entry" is
                // launched; if none matches, the method returns without doing anything.
                if ("entry".equals(role)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(ai.packageName, ai.name));
                    startActivity(intent);
                    return;
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.patch_enter) {
            try {
                enter();
            } catch (Exception e) {
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(this, e.getMessage(), 0).show();
            }
        } else if (viewId == R.id.patch_exit) {
            // Ends the whole process at once, not just this activity.
            Process.killProcess(Process.myPid());
        }
    }
    /**
     * The single View parameter matches the signature Android requires for a handler named in a
     * layout's onClick attribute.
     */
    public void subscribe(View view)
    {
        Uri uri = Uri.parse(new String("https://files.example/projects/app-mod/files/"));
        // ACTION_VIEW with an https URI lets the system pick a browser; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
