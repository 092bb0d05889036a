/*
 * Callback for a click on a list item, given by its position.
 */
package pk.gov.valletia.sis.listeners;

public interface IClickListener {

    void onItemClick(int position);
}
