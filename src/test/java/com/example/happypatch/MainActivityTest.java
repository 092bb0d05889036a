/*
 * Checks the launcher's buttons under Robolectric. Enter records an intent for the school app's
 * summary screen, Exit has a click listener attached, and Subscribe records a view intent for a
 * fixed address.
 */
package com.example.happypatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void enterStartsTheEntryActivityAndExitIsWired() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.patch_enter).performClick();
        // Started activities are only recorded, so the test reads the next started intent instead
        // of a new screen.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("pk.gov.valletia.sis.views.summaries.SummaryScreen", next.getComponent().getClassName());

        View exit = activity.findViewById(R.id.patch_exit);
        // Exit is not clicked. The test only checks that a listener is attached.
        assertTrue(exit.hasOnClickListeners());
    }

    @Test
    public void subscribeOpensItsAddressInAViewer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.patch_subscribe).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Subscribe must produce a view intent whose data string matches the fixed address
        // exactly.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://files.example/projects/app-mod/files/", next.getDataString());
    }
}
