/*
 * Handles the reply to StaffScreen's teacher request. A reply is parsed by
 * ProcessSchoolTeachersTask, which reports through TeachersResultListener. A request error is
 * handled here: the loader hides, the stored teacher list opens and the error shows.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.Bundle;

import pk.gov.valletia.sis.asynctasks.ProcessSchoolTeachersTask;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;

class TeachersListener implements ServerApiResponseListener {
    final StaffScreen screen;
    final Bundle bundle;

    TeachersListener(StaffScreen screen, Bundle bundle) {
        this.screen = screen;
        this.bundle = bundle;
    }

    @Override
    public void onError(String requestID, String errorMsg) {
        // As a failed fetch in TeachersResultListener: the stored list opens and the error shows.
        screen.hideLoading();
        StaffScreen.onTeachersFetched(screen, bundle);
        // An empty error message falls back to a string resource.
        screen.showMessage(1, errorMsg.isEmpty() ? screen.getString(2131952421) : errorMsg);
    }

    @Override
    public void onResponse(String requestID, String response) {
        new ProcessSchoolTeachersTask(response,
                new TeachersResultListener(this)).execute();
    }
}
