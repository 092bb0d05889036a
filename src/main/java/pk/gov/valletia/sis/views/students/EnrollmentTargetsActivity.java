/*
 * Shows the enrollment targets layout and does nothing else; it reads nothing from its intent.
 */
package pk.gov.valletia.sis.views.students;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;

public class EnrollmentTargetsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollment_targets);
    }
}
