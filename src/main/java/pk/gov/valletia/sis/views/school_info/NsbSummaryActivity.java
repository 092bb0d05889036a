/*
 * Fills up to three lines of a summary layout from the intent extras. The year and school lines
 * appear only when their extras are present, while the mode line is always shown and falls back to
 * view mode when no edit flag is passed. showLine sets each text and reveals its view.
 */
package pk.gov.valletia.sis.views.school_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows the NSB year, the school and the mode that its intent carries.
 */
public class NsbSummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nsb_summary);

        Intent intent = getIntent();
        if (intent.hasExtra("key_nsb_selected_year")) {
            showLine(R.id.nsb_year_view, getString(R.string.nsb_year, intent.getIntExtra("key_nsb_selected_year", 0)));
        }
        String schoolId = intent.getStringExtra(Constants.KEY_SCHOOL_ID);
        // An empty school id counts as missing, so its line stays hidden.
        if (schoolId != null && !schoolId.isEmpty()) {
            showLine(R.id.nsb_school_view, getString(R.string.nsb_school, schoolId));
        }
        boolean editMode = intent.getBooleanExtra(Constants.KEY_IS_EDIT_MODE, false);
        showLine(R.id.nsb_mode_view, getString(editMode ? R.string.nsb_edit_mode : R.string.nsb_view_mode));
    }

    /**
     * Lines that are never passed here keep the visibility set in the layout.
     */
    private void showLine(int viewId, String text) {
        HelveticaTextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
