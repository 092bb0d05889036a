package app.dialogs;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The base of the app's dialogs that are fragments: the progress and error alerts they show while
 * they send to the server.
 */
public class BaseDialogFragment extends DialogFragment {

    private SweetAlertDialog progressDialog;

    protected void showProgress() {
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(R.string.processing));
        progressDialog.setContentText(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showError(String message) {
        AppUtil.showDialog(getActivity(), message, getString(R.string.error), getString(R.string.ok),
                null, null, null, SweetAlertDialog.ERROR_TYPE);
    }
}
