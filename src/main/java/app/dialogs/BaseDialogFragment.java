package app.dialogs;
import androidx.fragment.app.DialogFragment;
public class BaseDialogFragment extends DialogFragment {
}
