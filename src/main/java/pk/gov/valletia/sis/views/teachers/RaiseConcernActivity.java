/*
 * Screen for raising concerns. It shows a teacher summary as HTML above a container that holds
 * RaiseConcernListFragment. onCreate inflates and scales the layout, sets it as content, binds the
 * views and then fills them. Binding must happen after setContentView, and the fields must be
 * bound before loadTeacherInfo uses them.
 */
package pk.gov.valletia.sis.views.teachers;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;

public class RaiseConcernActivity extends BaseActivity {

    @BindView(R.id.teacherInfoTextView)
    TextView teacherInfoTextView;

    @BindView(R.id.fragmentContainerLayout)
    LinearLayout fragmentContainerLayout;

    @Override
    public boolean isHomeScreen() {
        // Returning false marks this activity as something other than the home screen for
        // BaseActivity.
        return false;
    }

    private void loadTeacherInfo() {
        teacherInfoTextView.setText(Html.fromHtml(getTeacherInfoHtml()));
        addListFragment();
    }

    /**
     * replace rather than add, so the container holds one list fragment even when the activity is
     * created again. commitAllowingStateLoss lets the commit go through after state has been
     * saved, at the cost of that change possibly being lost on restore.
     */
    private void addListFragment() {
        RaiseConcernListFragment newListFragment = new RaiseConcernListFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainerLayout, newListFragment).commitAllowingStateLoss();

        fragmentContainerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent so that ScalingUtil can scale the whole tree
        // before it is attached.
        View rootView = View.inflate(this, R.layout.activity_raise_concern, null);

        ScalingUtil scalingUtil = new ScalingUtil(this);
        scalingUtil.scaleRootView(rootView);
        setContentView(rootView);

        ButterKnife.bind(this);

        loadTeacherInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The home item is hidden only when the base class reports that the menu was built. The
        // method returns true in both cases, so the menu is always shown.
        if (super.onCreateOptionsMenu(menu)) {
            menuItemHome.setVisible(false);
        }

        return true;
    }
}
