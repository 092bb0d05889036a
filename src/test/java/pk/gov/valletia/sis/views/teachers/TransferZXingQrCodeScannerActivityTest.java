/*
 * Starts TransferZXingQrCodeScannerActivity with the join/relieve extras and feeds scan results
 * straight to handleResult, with no camera involved. A text split by "||" must open
 * TransferOrderQrCodeOutputActivity for result with request code 150, carrying the raw text and
 * the three extras unchanged. Once that screen answers, the scanner finishes with RESULT_OK. A
 * text without "||" starts nothing and shows a toast, and the last test checks that the camera
 * permission is asked again only after the screen is stopped and restarted, not on a pause and
 * resume.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.sis.R;

/** The scanner as the teacher's join/relieve screen starts it; the camera hands it a result. */
@RunWith(RobolectricTestRunner.class)
public class TransferZXingQrCodeScannerActivityTest {

    private ActivityController<TransferZXingQrCodeScannerActivity> open() {
        // Granting the camera first keeps setup() from stopping at a permission request; the
        // permission test builds the screen without this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("key_join_relieve", true)
                .putExtra("key_teacher_primary_id", 7002).putExtra("key_teacher_cnic", "3520122222222");
        return Robolectric.buildActivity(TransferZXingQrCodeScannerActivity.class, intent).setup();
    }

    @Test
    public void transferOrderCodeOpensItsOutputAndClosesWithOk() {
        TransferZXingQrCodeScannerActivity activity = open().get();
        // handleResult is called directly with a zxing Result, as the camera would deliver it; raw
        // bytes and result points are left null.
        activity.handleResult(new Result("ORD-2024-17||7002||30337", null, null, BarcodeFormat.QR_CODE));

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TransferOrderQrCodeOutputActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(150, next.requestCode);
        assertEquals("ORD-2024-17||7002||30337", next.intent.getStringExtra("KEY_QR_CODE_OUTPUT"));
        assertTrue(next.intent.getBooleanExtra("key_join_relieve", false));
        assertEquals(7002, next.intent.getIntExtra("key_teacher_primary_id", 0));
        assertEquals("3520122222222", next.intent.getStringExtra("key_teacher_cnic"));

        // Even a cancelled result from the output screen ends the scanner with RESULT_OK.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void codeWithoutSeparatorIsRefused() {
        TransferZXingQrCodeScannerActivity activity = open().get();
        activity.handleResult(new Result("https://example.org/order", null, null, BarcodeFormat.QR_CODE));

        // Nothing is started, and the refusal shows only as the invalid-code toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.transfer_invalid_qr_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedCameraIsAskedOncePerVisit() {
        // Built with no Intent extras and no granted camera, so setup() makes the first request.
        ActivityController<TransferZXingQrCodeScannerActivity> controller = Robolectric.buildActivity(TransferZXingQrCodeScannerActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // The prompt pauses the screen and resumes it when the user denies.
        controller.pause().resume();
        // A pause and resume, as when the prompt is denied, must not ask again: the very same
        // request object is still the last one.
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());

        controller.pause().stop().restart().resume();
        // A full stop and restart counts as a new visit, so a new request is made.
        assertNotSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
    }
}
