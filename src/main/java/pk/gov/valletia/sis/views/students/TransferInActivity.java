/*
 * Shows the lines that the launching intent asks for: the transfer type as a number, and the list,
 * source and target styles as names. Each line is filled in and made visible only when its extra
 * is present and usable.
 */
package pk.gov.valletia.sis.views.students;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows the transfer type and the list styles (ListStyle ordinals) that its intent carries. Opened
 * without extras it shows only its title.
 */
public class TransferInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in);

        Intent intent = getIntent();
        // The check is needed because getIntExtra would otherwise return 0 for a missing extra and
        // show a type that was never sent.
        if (intent.hasExtra(Constants.EXTRA_TRANSFER_TYPE)) {
            showLine(R.id.transfer_in_type_view,
                    getString(R.string.transfer_in_type, intent.getIntExtra(Constants.EXTRA_TRANSFER_TYPE, 0)));
        }
        showStyle(intent, Constants.EXTRA_LIST_STYLE, R.id.transfer_in_list_style_view, R.string.transfer_in_list_style);
        showStyle(intent, Constants.EXTRA_SOURCE_STYLE, R.id.transfer_in_source_style_view, R.string.transfer_in_source_style);
        showStyle(intent, Constants.EXTRA_TARGET_STYLE, R.id.transfer_in_target_style_view, R.string.transfer_in_target_style);
    }

    /**
     * Does nothing when the extra is absent or out of range, so that view keeps its layout state.
     */
    private void showStyle(Intent intent, String key, int viewId, int formatId) {
        Constants.ListStyle[] styles = Constants.ListStyle.values();
        // The value -1 marks an absent extra and can never be a valid ordinal.
        int ordinal = intent.getIntExtra(key, -1);
        // A value of 2 shows styles[2].name(). A negative value, or one equal to or above
        // values().length, is skipped and never causes an index error.
        if (ordinal >= 0 && ordinal < styles.length) {
            showLine(viewId, getString(formatId, styles[ordinal].name()));
        }
    }

    private void showLine(int viewId, String text) {
        HelveticaTextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
