package app.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs that are fragments.
 */
public class BaseDialogFragment extends DialogFragment {
}
