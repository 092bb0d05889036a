/*
 * Hosts OthersTransferApplicationsFragment in the applicants container of its layout.
 */
package pk.gov.valletia.sis.views.teachers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;

public class MySchoolApplicantsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school_applicants_list);
        // After re-creation the fragment manager restores the fragment it already holds. Adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.applicants_container, new OthersTransferApplicationsFragment()).commit();
        }
    }
}
