package pk.gov.valletia.sis.views.common_screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.base.BaseFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.Connectivity;

/**
 * The base of the app's screens that are activities.
 *
 * It sets up the action bar in {@link #setupTabs()}, which runs at the end of onCreate, and adds
 * a home item to the options menu of every screen but the home screen. A screen that
 * {@link #usesDefaultNavigation()} shows the up arrow, which acts as the back key.
 *
 * Progress and alerts go through one dialog at a time: a progress dialog opened for a request is
 * turned into the alert that reports its outcome. A screen that builds its own dialog hands it
 * over with {@link #setAlertDialog(SweetAlertDialog)} so the same methods close or change it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * What the screen shows, read from its intent by the screen itself.
     */
    protected Constants.ListStyle screenType = Constants.ListStyle.ENROLLMENT;
    protected Constants.ListMode listMode = Constants.ListMode.ENROLLMENT;
    protected int selectedId;
    protected int gridItemIndex;
    protected int districtId;
    protected int tehsilId;
    protected int schoolId;
    protected int categoryId;
    protected int subCategoryId;

    /**
     * The home item of the options menu, under each of the names the screens use for it. It is
     * null until the menu is created, and on the home screen.
     */
    protected MenuItem menuItem;
    protected MenuItem menuItemHome;
    protected MenuItem actionMenuItem;

    private SweetAlertDialog activeDialog;
    private String alertTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isOfflineAllowed() && !Connectivity.isConnected(this)) {
            showAlert(SweetAlertDialog.ERROR_TYPE, getString(R.string.no_internet_connection_is_available));
        }
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        super.onDestroy();
    }

    /**
     * Sets up the action bar. Screens with tabs add them after calling this.
     */
    public void setupTabs() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(usesDefaultNavigation());
        }
    }

    /**
     * Whether the up arrow is shown in the action bar.
     */
    public boolean usesDefaultNavigation() {
        return false;
    }

    /**
     * The home screen has no home item in its menu.
     */
    public boolean isHomeScreen() {
        return false;
    }

    /**
     * A screen that returns false ignores the back key and is closed by its own controls.
     */
    public boolean allowsBack() {
        return true;
    }

    /**
     * A screen that returns false tells the user when it is opened without a connection.
     */
    public boolean isOfflineAllowed() {
        return true;
    }

    public boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isHomeScreen()) {
            return super.onCreateOptionsMenu(menu);
        }
        menuItem = menu.add(Menu.NONE, R.id.base_menu_home, Menu.NONE, R.string.base_home);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItemHome = menuItem;
        actionMenuItem = menuItem;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.base_menu_home) {
            goHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back to the app's first screen, closing the screens above it.
     */
    private void goHome() {
        Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (home != null) {
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
        finish();
    }

    /**
     * A shown fragment that handles the back key itself gets it first.
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment) fragment).isBackHandled()) {
                ((BaseFragment) fragment).handleBackPress();
                return;
            }
        }
        if (!allowsBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The logged-in teacher's name and school, as markup for Html.fromHtml.
     */
    public String getTeacherInfoHtml() {
        return "<b>" + AppPreferences.getString("u_name", "") + "</b><br/>"
                + AppPreferences.getString("school_name", "");
    }

    /**
     * How to fill in and send the screen's form, as markup for Html.fromHtml.
     */
    public String getInstructionsHtml() {
        return getString(R.string.base_form_instructions);
    }

    public void setAlertDialog(SweetAlertDialog dialog) {
        if (activeDialog != null && activeDialog != dialog && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        activeDialog = dialog;
    }

    public void setActiveDialog(SweetAlertDialog dialog) {
        setAlertDialog(dialog);
    }

    public void trackDialog(SweetAlertDialog dialog) {
        setAlertDialog(dialog);
    }

    /**
     * Opens a progress dialog that cannot be cancelled.
     */
    public void showProgressDialog(String title) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setCancelable(false);
        dialog.setTitleText(title);
        dialog.setContentText(getString(R.string.please_wait));
        setAlertDialog(dialog);
        dialog.show();
    }

    public void showLoading(String title) {
        showProgressDialog(title);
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

    /**
     * Ends the wait for a request that went through.
     */
    public void handlePostAPiPhase() {
        closeDialog();
    }

    private void closeDialog() {
        if (activeDialog != null) {
            if (activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
            activeDialog = null;
        }
    }

    /**
     * The title of the next alert.
     */
    public void setAlertTitle(String title) {
        alertTitle = title;
    }

    /**
     * Shows message as an alert of the given SweetAlertDialog type. An open dialog is turned into
     * the alert; otherwise a new alert opens. Its button closes it.
     */
    public void showAlert(int alertType, String message) {
        if (isFinishing()) {
            return;
        }
        SweetAlertDialog dialog = activeDialog;
        if (dialog == null || !dialog.isShowing()) {
            dialog = new SweetAlertDialog(this, alertType);
            activeDialog = dialog;
            dialog.show();
        } else {
            dialog.changeAlertType(alertType);
        }
        if (alertTitle != null) {
            dialog.setTitleText(alertTitle);
            alertTitle = null;
        }
        dialog.setCancelable(true);
        dialog.setContentText(message);
        dialog.setConfirmText(getString(R.string.ok));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                if (activeDialog == sweetAlertDialog) {
                    activeDialog = null;
                }
            }
        });
    }

    public void showMessage(int alertType, String message) {
        showAlert(alertType, message);
    }

    public void showMessageDialog(int alertType, String message) {
        showAlert(alertType, message);
    }
}
