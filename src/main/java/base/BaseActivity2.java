package base;
import androidx.appcompat.app.AppCompatActivity;
public class BaseActivity2 extends AppCompatActivity {
}
