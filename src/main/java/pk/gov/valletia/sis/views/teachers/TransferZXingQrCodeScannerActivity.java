/*
 * Runs a camera QR scanner for a transfer order and passes each readable code on to
 * TransferOrderQrCodeOutputActivity. The teacher id, CNIC and join/relieve flag from its own
 * intent go along with it. On Android M and above, onResume asks for camera permission once per
 * visit. Scanning starts from onResume or from a granted permission result, and the cameraStarted
 * flag keeps the camera from starting twice. onPause stops the camera and clears the flag so the
 * next onResume can restart it. Whatever the output screen returns, this screen finishes with
 * RESULT_OK.
 */
package pk.gov.valletia.sis.views.teachers;

import com.google.zxing.Result;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppUtil;

public class TransferZXingQrCodeScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

    /**
     * Read from the intent in onCreate and forwarded unchanged to the output screen.
     */
    private int teacherPrimaryId;
    private String teacherCnic;
    private boolean joinRelieve = false;
    private ZXingScannerView scannerView;
    private boolean permissionRequested = false;
    /**
     * Set by startScanning and cleared in onPause. It stops a second startCamera when both
     * onResume and the permission callback try to start scanning.
     */
    private boolean cameraStarted = false;

    String qrCodeResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_qr_code_scanner_layout);

        scannerView = (ZXingScannerView) findViewById(R.id.scannerView);

        if (getIntent() != null) {
            this.joinRelieve = getIntent().getBooleanExtra("key_join_relieve", false);
            this.teacherPrimaryId = getIntent().getIntExtra("key_teacher_primary_id", 0);
            this.teacherCnic = getIntent().getStringExtra("key_teacher_cnic");
        }
    }

    private void startScanning() {
        if (cameraStarted) {
            return;
        }
        cameraStarted = true;
        scannerView.startCamera();
        // Registering the handler makes this activity receive each decoded result in handleResult.
        scannerView.setResultHandler(TransferZXingQrCodeScannerActivity.this);
    }

    @Override
    public void handleResult(Result result) {
        qrCodeResult = result.getText();

        try {
            // Pattern.quote is needed because split takes a regex in which "|" means alternation.
            // Quoted, it splits on the literal "||". For example, "A||B" gives two parts and is
            // forwarded, while "AB" gives one part and is rejected.
            String[] arr = qrCodeResult.split(Pattern.quote("||"));
            if(arr.length>1)
            {
                Intent in = new Intent(TransferZXingQrCodeScannerActivity.this, TransferOrderQrCodeOutputActivity.class);
                in.putExtra("KEY_QR_CODE_OUTPUT", qrCodeResult);
                in.putExtra("key_join_relieve", this.joinRelieve);
                in.putExtra("key_teacher_primary_id", this.teacherPrimaryId);
                in.putExtra("key_teacher_cnic", this.teacherCnic);
                // The camera preview is not resumed here. The scanner stays paused while the
                // output screen is open.
                startActivityForResult(in, 150);
            }
            else
            {
                Toast.makeText(TransferZXingQrCodeScannerActivity.this, getString(R.string.transfer_invalid_qr_code),Toast.LENGTH_SHORT).show();
                // The scanner stops delivering results after each one, so the preview is resumed
                // to let the user scan another code.
                scannerView.resumeCameraPreview(TransferZXingQrCodeScannerActivity.this);
            }
        } catch (Exception ex) {
            // scan results that cannot be handled are ignored
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from the output screen, whatever its request or result code, ends this
        // screen with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
        // Clearing the flag lets the next onResume start the camera again.
        cameraStarted = false;
    }

    /**
     * The permission prompt only pauses this screen, so it is asked once per visit; a later visit
     * asks again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        permissionRequested = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Below Android M, camera permission is granted at install time, so scanning starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                }
                // Without permission, scanning waits for onRequestPermissionsResult. This also
                // applies when the prompt was already shown in this visit.
                return;
            }
        }

        startScanning();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults, for example after an interrupted request, is treated like a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        } else {
            // The rationale is true only after a denial without "don't ask again". Otherwise
            // nothing is shown and the camera stays off.
            if (ActivityCompat.shouldShowRequestPermissionRationale(TransferZXingQrCodeScannerActivity.this, Manifest.permission.CAMERA)) {
                SweetAlertDialog.OnSweetClickListener yesListener = new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Asks again from the dialog. A grant lands back in this method and starts
                        // scanning.
                        ActivityCompat.requestPermissions(TransferZXingQrCodeScannerActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
                    }
                };

                AppUtil.showDialog(TransferZXingQrCodeScannerActivity.this, "You need to grant camera permission to scan QR Code", "Grant Permission", getString(R.string.ok_text), yesListener, null, null, SweetAlertDialog.NORMAL_TYPE);
            }
        }

    }
}
