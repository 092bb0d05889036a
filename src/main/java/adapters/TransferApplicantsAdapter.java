package adapters;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Cards of the transfer applications other teachers made; the same cards as
 * TransferApplicantAdapter.
 */
public class TransferApplicantsAdapter extends TransferApplicantAdapter {

    public TransferApplicantsAdapter(Activity activity, ArrayList items, boolean withoutDistance) {
        super(activity, items, withoutDistance);
    }
}
