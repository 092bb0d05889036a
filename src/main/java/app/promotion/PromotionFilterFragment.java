package app.promotion;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Filter screen of the promotion lists. A fragment showing a filtered list implements
 * {@link OnFilterChangeListener} to hear which entry was picked.
 */
public class PromotionFilterFragment extends Fragment {

    public interface OnFilterChangeListener {
        /**
         * The entry at pos of list was picked through view.
         */
        void onStudentSelected(View view, int pos, ArrayList list);
    }
}
