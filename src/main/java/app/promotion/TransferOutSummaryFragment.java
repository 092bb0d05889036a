/*
 * Lists the stored transfer-out requests in four columns with fixed widths. loadItems fills the
 * list from DbHelper by request type, TransferRequestAdapter draws the rows, and onItemClick opens
 * the student's screen for a request still pending, carrying the request and its ids as extras.
 */
package app.promotion;

import android.content.Intent;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.adapters.TransferRequestAdapter;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;

/**
 * The school's transfer-out requests, as the summary screen stored them before showing this list.
 * Tapping a pending request opens the student's screen, where the request can be accepted.
 */
public class TransferOutSummaryFragment extends BaseRecordsFragment {

    /**
     * The request type passed to DbHelper to select the outgoing transfers among the stored
     * requests.
     */
    private static final String TRANSFER_OUT_REQUEST_TYPE = "transfer_out";

    @Override
    public String getScreenTitle() {
        return getString(R.string.transfer_out_requests_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Name", "Father/Guardian", "Status"};
    }

    /**
     * The same widths as the transfer-in list.
     */
    @Override
    public LinearLayout.LayoutParams[] createColumnLayoutParams() {
        // Row height is a tenth of the screen width; at width 1080 it is 108, and the columns are
        // 113, 372, 372 and 216 pixels wide.
        int height = (int) (ScreenMetrics.screenWidth * .1);
        LinearLayout.LayoutParams[] layoutParams = {
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.105), height),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.345), height),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.345), height),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.200), height),
        };
        // Every column but the first gets a 2-pixel left margin; at width 1080 the row uses 1073
        // plus 6, or 1079 pixels.
        for (int i = 1; i < layoutParams.length; i++) {
            layoutParams[i].setMargins(2, 0, 0, 0);
        }
        return layoutParams;
    }

    @Override
    public BaseListAdapter createAdapter() {
        // rowLayout is copied from listStyle in BaseRecordsFragment.onCreateView, so it is set
        // before the adapter is made.
        return new TransferRequestAdapter(getActivity(), createColumnLayoutParams(), items, rowLayout, this, null);
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Cleared first, so loading again replaces the rows instead of adding them twice.
        items.clear();
        items.addAll(DbHelper.getInstance().getTransferRequestsByType(TRANSFER_OUT_REQUEST_TYPE));
    }

    /**
     * The student's screen accepts the request by its stl_id, which it reads from
     * EXTRA_CENTRE_REGISTER_LAYOUT. Requests already decided open nothing.
     */
    @Override
    public void onItemClick(int position) {
        TransferRequest request = (TransferRequest) adapter.getItem(position);
        // The status is compared ignoring case, so "pending" and "PENDING" also open the screen.
        if (request == null || !AppUtil.getValue(request.getRequest_status()).equalsIgnoreCase("Pending")) {
            return;
        }
        Intent intent = new Intent(getActivity(), EnrollStudentActivity.class);
        intent.putExtra(Constants.EXTRA_IS_EDIT_MODE, true);
        intent.putExtra(Constants.EXTRA_FORM_CHANGED, true);
        intent.putExtra(Constants.EXTRA_CENTRE_REGISTER_LAYOUT, request.getStl_id());
        intent.putExtra(Constants.EXTRA_SECTION_ID, request.getSection_id());
        // The whole request goes as the student extra, so TransferRequest must be Serializable or
        // Parcelable for this putExtra.
        intent.putExtra(Constants.EXTRA_STUDENT, request);
        startActivity(intent);
    }
}
