/*
 * Shows the tree plantation layout and does nothing else; it reads nothing from its intent.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;

public class TreePlantationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_plantation);
    }
}
