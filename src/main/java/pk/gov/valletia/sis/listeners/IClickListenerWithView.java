/*
 * Item-click callback passing both the position and the clicked view.
 */
package pk.gov.valletia.sis.listeners;

import android.view.View;

public interface IClickListenerWithView {

    void onItemClick(int position, View view);
}
