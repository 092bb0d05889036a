/*
 * Forwards the transfer log task's outcome unchanged to StaffScreen.onTransferLogsFetched, with
 * the parent listener's screen and arguments.
 */
package pk.gov.valletia.sis.views.school_info;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

class TransferLogsResultListener implements ITaskResultListener {
    final TransferLogsListener parent;

    TransferLogsResultListener(TransferLogsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean fBuffered, String errorMsg) {
        StaffScreen.onTransferLogsFetched(parent.screen, parent.bundle, fBuffered, errorMsg);
    }
}
