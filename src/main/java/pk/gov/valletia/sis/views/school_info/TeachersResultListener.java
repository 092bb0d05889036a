package pk.gov.valletia.sis.views.school_info;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Hides the loading dialog and opens the teacher list whatever the task reports; a failed fetch
 * also shows its message.
 */
class TeachersResultListener implements ITaskResultListener {
    final TeachersListener parent;

    TeachersResultListener(TeachersListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean fBuffered, String errorMsg) {
        parent.screen.hideLoading();

        StaffScreen.onTeachersFetched(parent.screen,
                parent.bundle);
        if (!fBuffered) {
            parent.screen.showMessage(1, errorMsg.isEmpty() ? parent.screen.getString(2131952421) : errorMsg);
        }
    }
}
