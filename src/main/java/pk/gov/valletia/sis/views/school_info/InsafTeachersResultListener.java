package pk.gov.valletia.sis.views.school_info;

import android.util.Log;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the raw response only to log it after the list opens. The list opens whatever the result;
 * a failed one also shows its message.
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
        // A failed fetch still opens the list, as the other staff lists do, and shows why.
        if (!fBuffered) {
            parent.screen.showMessage(1, errorMsg.isEmpty() ? parent.screen.getString(2131952421) : errorMsg);
        }

        Log.d("response", response);
    }
}
