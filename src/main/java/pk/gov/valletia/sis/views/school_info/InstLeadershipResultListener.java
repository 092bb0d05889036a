/*
 * Forwards the leadership task's outcome unchanged to StaffScreen.onInstLeadershipFetched, using
 * the screen and arguments its parent InstLeadershipListener holds.
 */
package pk.gov.valletia.sis.views.school_info;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

class InstLeadershipResultListener implements ITaskResultListener {
    final InstLeadershipListener parent;

    InstLeadershipResultListener(InstLeadershipListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean fBuffered, String errorMsg) {
        StaffScreen.onInstLeadershipFetched(parent.screen, parent.bundle, fBuffered, errorMsg);
    }
}
