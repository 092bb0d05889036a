/*
 * Callbacks for a dialog's positive and negative buttons, each passing back an int action.
 */
package pk.gov.valletia.sis.listeners;

public interface OnDialogButtonClickListener {

    void onDialogPositiveButtonClick(int action);

    void onDialogNegativeButtonClick(int action);
}
