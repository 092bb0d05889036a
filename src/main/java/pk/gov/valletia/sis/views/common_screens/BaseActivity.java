package pk.gov.valletia.sis.views.common_screens;
import androidx.appcompat.app.AppCompatActivity;
public class BaseActivity extends AppCompatActivity {
}
