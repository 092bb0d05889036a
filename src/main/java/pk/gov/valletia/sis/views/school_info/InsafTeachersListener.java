/*
 * Handles the server reply to StaffScreen's Insaf teacher request. A reply goes to a
 * ProcessGETInsafTeachersListing task, whose InsafTeachersResultListener later opens the list.
 */
package pk.gov.valletia.sis.views.school_info;

import android.os.Bundle;

import pk.gov.valletia.sis.asynctasks.ProcessGETInsafTeachersListing;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;

class InsafTeachersListener implements ServerApiResponseListener {
    final StaffScreen screen;
    final Bundle bundle;

    InsafTeachersListener(StaffScreen screen, Bundle bundle) {
        this.screen = screen;
        this.bundle = bundle;
    }

    @Override
    public void onError(String requestID, String errorMsg) {
        // An error only hides the loader: no fragment opens and no message shows.
        screen.hideLoading();
    }

    @Override
    public void onResponse(String requestID, String response) {
        new ProcessGETInsafTeachersListing(response,
                new InsafTeachersResultListener(this, response)).execute();
    }
}
