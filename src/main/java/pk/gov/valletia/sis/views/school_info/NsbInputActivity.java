/*
 * Shows the NSB year from the launching intent on a fixed layout, but only when the intent carries
 * that extra.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Shows the NSB year that its intent carries under "key_nsb_selected_year".
 */
public class NsbInputActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nsb_input);

        // The year line is made visible only when the extra exists, so the 0 default is never
        // displayed.
        if (getIntent().hasExtra("key_nsb_selected_year")) {
            HelveticaTextView yearView = findViewById(R.id.nsb_year_view);
            yearView.setText(getString(R.string.nsb_year, getIntent().getIntExtra("key_nsb_selected_year", 0)));
            yearView.setVisibility(View.VISIBLE);
        }
    }
}
