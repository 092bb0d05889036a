/*
 * Shows the extras that open this screen, one text view for each. The QR code text is split into
 * one part per line, and the teacher id and CNIC appear only when their extras are present. The
 * join/relieve line is always shown, as yes or no. showLine fills a view and makes it visible, so
 * the view for an absent extra keeps its layout visibility.
 */
package pk.gov.valletia.sis.views.teachers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows a scanned transfer order QR code, one "||"-separated part a line, with the teacher extras
 * that the scanner passes on.
 */
public class TransferOrderQrCodeOutputActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_order_qr_code_output);

        Intent intent = getIntent();
        String qrCodeOutput = intent.getStringExtra("KEY_QR_CODE_OUTPUT");
        if (qrCodeOutput != null) {
            // split takes a regular expression in which "|" means "or", so the separator is
            // quoted; for example "A||B||C" becomes "A", "B" and "C" on three lines.
            showLine(R.id.transfer_order_parts_view,
                    TextUtils.join("\n", qrCodeOutput.split(Pattern.quote("||"))));
        }
        // This checks hasExtra because getIntExtra would return the default 0 when the extra is
        // absent, and that would show an id of 0.
        if (intent.hasExtra("key_teacher_primary_id")) {
            showLine(R.id.transfer_order_teacher_id_view,
                    getString(R.string.transfer_order_teacher_id, intent.getIntExtra("key_teacher_primary_id", 0)));
        }
        String teacherCnic = intent.getStringExtra("key_teacher_cnic");
        if (teacherCnic != null) {
            showLine(R.id.transfer_order_teacher_cnic_view,
                    getString(R.string.transfer_order_teacher_cnic, teacherCnic));
        }
        // A missing extra reads as false, so this line then shows "no".
        boolean joinRelieve = intent.getBooleanExtra("key_join_relieve", false);
        showLine(R.id.transfer_order_join_relieve_view,
                getString(R.string.transfer_order_join_relieve, getString(joinRelieve ? R.string.yes : R.string.no)));
    }

    /**
     * viewId must name a HelveticaTextView in this layout; otherwise the cast or the setText call
     * fails.
     */
    private void showLine(int viewId, String text) {
        HelveticaTextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
