package app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.IClickListener;

/**
 * The base of the app's screens that are fragments.
 *
 * Progress and alerts go through one dialog, {@link #progressDialog}: a progress dialog opened
 * for a request is turned into the alert that reports its outcome, so the user never sees two
 * dialogs on top of each other. The field is static, so a fragment may also close or change a
 * dialog that another screen opened.
 *
 * A form screen is told when it becomes visible through {@link #onUserVisible(boolean)}, and the
 * state of its input fields at that moment is what {@link #hasUnsavedChanges()} compares with.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, IClickListener {

    protected static SweetAlertDialog progressDialog;

    /**
     * The dialog this screen opened last, the same one as progressDialog while it is open.
     */
    protected SweetAlertDialog alertDialog;

    private boolean visibleBefore = false;
    private ArrayList<String> shownFormState;

    @Override
    public void onResume() {
        super.onResume();
        boolean firstTimeVisible = !visibleBefore;
        visibleBefore = true;
        onUserVisible(firstTimeVisible);
        shownFormState = readFormState();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Called when a row of one of the screen's lists is tapped.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Called each time the screen is shown, with true the first time. A refreshable screen is
     * asked for its school data again when it is shown again, keeping the values on screen.
     */
    public void onUserVisible(boolean firstTimeVisible) {
        if (!firstTimeVisible && isRefreshable()) {
            onSchoolDataRequested(false);
        }
    }

    public boolean isRefreshable() {
        return true;
    }

    /**
     * Fills the screen from the stored school data. With false the values on screen are kept.
     */
    public void onSchoolDataRequested(boolean loadFormPreviousValues) {
    }

    /**
     * A screen that keeps drafts loses nothing when it is left, so it never reports unsaved
     * changes.
     */
    public boolean isDraftAllowed() {
        return true;
    }

    /**
     * True when an input field differs from what it showed when the screen was last shown.
     */
    public boolean hasUnsavedChanges() {
        if (isDraftAllowed() || shownFormState == null) {
            return false;
        }
        return !shownFormState.equals(readFormState());
    }

    private ArrayList<String> readFormState() {
        ArrayList<String> state = new ArrayList<>();
        if (getView() != null) {
            readFormState(getView(), state);
        }
        return state;
    }

    private void readFormState(View view, ArrayList<String> state) {
        if (view instanceof EditText) {
            state.add(String.valueOf(((EditText) view).getText()));
        } else if (view instanceof CompoundButton) {
            state.add(String.valueOf(((CompoundButton) view).isChecked()));
        } else if (view instanceof AdapterView) {
            state.add(String.valueOf(((AdapterView) view).getSelectedItemPosition()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                readFormState(group.getChildAt(i), state);
            }
        }
    }

    /**
     * Whether the screen handles the back key itself, through {@link #handleBackPress()}.
     */
    public boolean isBackHandled() {
        return false;
    }

    public void handleBackPress() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Called when the user asks to repeat a request that failed.
     */
    public void onRetry() {
    }

    protected void showProgress(String title) {
        showProgress(title, getString(R.string.please_wait));
    }

    /**
     * Opens a progress dialog that cannot be cancelled. It has no button until an alert replaces
     * its content.
     */
    public void showProgress(String title, String message) {
        if (getActivity() == null) {
            return;
        }
        closeDialog();
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(message);
        progressDialog.show();
        alertDialog = progressDialog;
    }

    public void showProgressDialog(String title) {
        showProgress(title);
    }

    public void showProgressDialog(String title, String message) {
        showProgress(title, message);
    }

    public void showLoading(String title) {
        showProgress(title, getString(R.string.please_wait));
    }

    public void showLoadingDialog(String title) {
        showProgress(title);
    }

    protected void dismissProgress() {
        closeDialog();
    }

    public void hideProgress() {
        closeDialog();
    }

    public void hideProgressDialog() {
        closeDialog();
    }

    public void hideLoading() {
        closeDialog();
    }

    public void hideLoadingDialog() {
        closeDialog();
    }

    public void dismissLoading() {
        closeDialog();
    }

    public void dismissLoader() {
        closeDialog();
    }

    private static void closeDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Shows message as an alert of the given SweetAlertDialog type. An open progress dialog is
     * turned into the alert; otherwise a new alert opens. Its button closes it.
     */
    protected void showAlert(int alertType, String message) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new SweetAlertDialog(getActivity(), alertType);
            progressDialog.show();
        } else {
            progressDialog.changeAlertType(alertType);
        }
        alertDialog = progressDialog;
        progressDialog.setCancelable(true);
        progressDialog.setContentText(message);
        progressDialog.setConfirmText(getString(R.string.ok));
        progressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                if (progressDialog == sweetAlertDialog) {
                    progressDialog = null;
                }
            }
        });
    }

    public void showError(int alertType, String message) {
        showAlert(alertType, message);
    }

    /**
     * Shows an alert with a title. The type is the alert's title, message its text.
     */
    public void showAlert(String message, String title) {
        showAlert(SweetAlertDialog.NORMAL_TYPE, message);
        if (progressDialog != null) {
            progressDialog.setTitleText(title);
        }
    }

    public void showAlertDialog(String title, String body) {
        showAlert(body, title);
    }
}
