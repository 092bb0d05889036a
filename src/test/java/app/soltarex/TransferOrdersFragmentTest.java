/*
 * Tests a teacher's transfer orders list, which holds one order after the device syncs once as a
 * school and again as teacher 7002. Setup points external storage at the parent of Downloads,
 * grants storage permissions, hosts the fragment in a bare activity and waits for a row. Clicking
 * the application id downloads the order PDF into the app path and opens a PDF viewer, and
 * clicking the order number opens a link. A denied permission holds the download until the
 * permission result arrives, and with no network the click shows an error and stores nothing.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * A teacher's transfer orders, as the teacher sync stores them on a device that synced its school
 * before: PDF download and order link.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOrdersFragmentTest {

    /**
     * The hosting activity is used for the app path, the started intents and the permission
     * result.
     */
    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void syncTeacherAndOpen() throws Exception {
        TestSupport.signedInSchool();
        // The teacher level and id are set between the two runs, so only the second sync runs as
        // teacher 7002.
        sync();
        AppPreferences.putString("r_level", Constants.LEVEL_TEACHER);
        AppPreferences.putInt("st_id", 7002);
        sync();

        // External storage is pointed at the parent of the Downloads directory for the file
        // download.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TransferOrdersFragment()).commitNow();
        list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so setup waits for a child view before any test runs.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
    }

    private static void sync() throws Exception {
        // The flag is cleared first. Otherwise the wait after the second run would return at once
        // on the flag left by the first run.
        AppPreferences.putBoolean(Constants.KEY_SYNC_COMPLETED, false);
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void showsOrderDownloadsItsPdfAndOpensItsLink() throws Exception {
        assertEquals(1, list.getAdapter().getItemCount());
        // Once the list is shown, the newest dialog is expected to be a plain AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView applicationId = list.getChildAt(0).findViewById(R.id.row_cell_2);
        TextView orderNumber = list.getChildAt(0).findViewById(R.id.row_cell_3);
        assertEquals("6001", applicationId.getText().toString());
        assertEquals("TO-2023-118", orderNumber.getText().toString());

        // The file name carries the teacher id 7002 that setup stores.
        File pdf = new File(AppUtil.getAppPath(activity) + "transfer_application_7002.pdf");
        applicationId.performClick();
        TestSupport.waitFor(() -> pdf.exists());
        // The file must begin with the PDF signature, and a viewer intent typed application/pdf
        // follows it.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());

        orderNumber.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link must end with the order PDF path for application 6001.
        assertTrue(browser.getDataString().endsWith("student_transfer_order_pdf?application_id=6001"));
    }

    @Test
    public void downloadsPdfOnceStoragePermissionIsGranted() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the storage permissions denied, the click records a permission request instead of
        // writing the file.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        list.getChildAt(0).findViewById(R.id.row_cell_2).performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The permission result is fed back by hand, using the request code the shadow recorded,
        // and the test then waits for the file.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File pdf = new File(AppUtil.getAppPath(activity) + "transfer_application_7002.pdf");
        TestSupport.waitFor(() -> pdf.exists());
    }

    @Test
    public void offlineDownloadShowsErrorAndFetchesNothing() throws Exception {
        // A null active network makes the device appear offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.row_cell_2).performClick();

        // The error alert is read at once, with no wait. No activity has started and no PDF has
        // been written.
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Error", error.getTitleText());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(AppUtil.getAppPath(activity) + "transfer_application_7002.pdf").exists());
    }
}
