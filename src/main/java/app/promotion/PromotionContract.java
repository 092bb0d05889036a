package app.promotion;

import android.view.View;

import java.util.ArrayList;

/**
 * Callbacks between the promotion lists and the fragments that show them.
 */
public interface PromotionContract {

    /**
     * Receives an action on a row: the view acted on, its position and the list it belongs to.
     */
    interface ActionListener {
        void onItemAction(View view, int position, ArrayList data);
    }
}
