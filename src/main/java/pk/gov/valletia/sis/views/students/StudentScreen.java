package pk.gov.valletia.sis.views.students;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.data.DbHelper;
import app.promotion.ClassStudentsFragment;
import app.promotion.StudentPromotionFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;

/**
 * The students of the class section in its intent. The extras (class section id, class id, list
 * mode, school) are handed to ClassStudentsFragment as its arguments, or to
 * StudentPromotionFragment when the section was picked for bulk promotion, with IS_LAST_INDEX set
 * when the class is the school's last class (the last of its stored classes, which are listed by
 * class id), so that its students are passed out.
 */
public class StudentScreen extends BaseActivity {

    @Override
    public boolean usesDefaultNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_screen);
        setTitle(R.string.fragment_title_students);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            Fragment fragment = getIntent().getIntExtra(Constants.KEY_LIST_MODE, -1) == Constants.ListMode.BULK_STUDENT_PROMOTION.ordinal()
                    ? new StudentPromotionFragment() : new ClassStudentsFragment();
            Bundle arguments = extras != null ? new Bundle(extras) : new Bundle();
            ArrayList classes = DbHelper.getInstance().getClassDataList(null);
            arguments.putBoolean("IS_LAST_INDEX", !classes.isEmpty() && ((ClassData) classes.get(classes.size() - 1)).getClass_id()
                    .equals(getIntent().getStringExtra(Constants.KEY_CLASS_ID)));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
