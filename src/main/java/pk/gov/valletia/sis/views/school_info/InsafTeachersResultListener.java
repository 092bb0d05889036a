package pk.gov.valletia.sis.views.school_info;

import android.util.Log;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the raw response only to log it after the list opens. The task's result flags are not
 * used.
 */
class InsafTeachersResultListener implements ITaskResultListener {
    final InsafTeachersListener parent;
    final String response;

    InsafTeachersResultListener(InsafTeachersListener parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onResult(boolean fBuffered, String errorMsg) {
        parent.screen.hideLoading();
        StaffScreen.onInsafTeachersFetched(parent.screen, parent.bundle);

        Log.d("response", response);
    }
}
