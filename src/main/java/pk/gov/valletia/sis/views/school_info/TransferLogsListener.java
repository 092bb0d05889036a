/*
 * Passes the transfer log reply to StaffScreen. A reply goes through ProcessTransferLogsTask and
 * TransferLogsResultListener, and a request error goes straight to onTransferLogsFetched.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.Bundle;

import pk.gov.valletia.sis.asynctasks.ProcessTransferLogsTask;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;

class TransferLogsListener implements ServerApiResponseListener {
    final StaffScreen screen;
    final Bundle bundle;

    TransferLogsListener(StaffScreen screen, Bundle bundle) {
        this.screen = screen;
        this.bundle = bundle;
    }

    @Override
    public void onResponse(String requestID, String response) {
        new ProcessTransferLogsTask(response,
                new TransferLogsResultListener(this)).execute();
    }

    @Override
    public void onError(String requestID, String errorMsg) {
        // False counts as a failed fetch; the error shows only if transfer data was never stored
        // before.
        StaffScreen.onTransferLogsFetched(screen, bundle, false, errorMsg);
    }
}
