package pk.gov.valletia.sis.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;

/**
 * The screen shown after a logout or an expired session. Its intent carries no extras.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
