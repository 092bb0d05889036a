package pk.gov.valletia.sis.views.aeos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.soltarex.InsafWatchlistFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;

/**
 * Hosts the watchlist of schools, and the teacher list that a tapped school opens above it, in
 * R.id.container. The up arrow asks the list on top to go back; a back press goes first to a
 * school change listener that handles it.
 */
public class WatchlistActivity extends BaseActivity {

    private SummaryStats.SummaryStatsListener listener;
    private SummaryStats.SchoolChangeListener schoolChangeListener;

    @Override
    public boolean usesDefaultNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchlist);
        setTitle(R.string.watchlist_title);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After a pop the list under the removed one is on top again and takes the up arrow back.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment shown = fragmentManager.findFragmentById(R.id.container);
                if (shown instanceof SummaryStats.SummaryStatsListener) {
                    listener = (SummaryStats.SummaryStatsListener) shown;
                }
            }
        });

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            Fragment fragment = new InsafWatchlistFragment();
            fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
            fragmentManager.beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public void setListener(SummaryStats.SummaryStatsListener listener) {
        this.listener = listener;
    }

    public void setSchoolChangeListener(SummaryStats.SchoolChangeListener schoolChangeListener) {
        this.schoolChangeListener = schoolChangeListener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && listener != null) {
            listener.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (schoolChangeListener != null && schoolChangeListener.isBackHandled()) {
            schoolChangeListener.handleBackPress();
            return;
        }
        super.onBackPressed();
    }
}
