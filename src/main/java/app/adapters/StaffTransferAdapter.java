/*
 * Fills transfer-log rows from TransferLog items with the teacher name and the joining and leaving
 * dates, then calls bindCommon. The dates are shown as the strings stored on the item, with no
 * parsing or reformatting.
 */
package app.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.TransferLog;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for the staff transfer log: serial number, teacher name, joining date and leaving
 * date, each date as stored.
 */
public class StaffTransferAdapter extends BaseListAdapter {
    /**
     * Used to inflate the row layout.
     */
    private Activity activity;

    public StaffTransferAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                                ArrayList items, Constants.ListStyle listStyle,
                                IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_staff_transfer, null, false);
        // The layout is inflated without a parent, so width and height are set here.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // AeoViewHolder provides the tertiary text cell that holds the leaving date.
        return new BaseListAdapter.AeoViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        BaseListAdapter.AeoViewHolder logHolder = (BaseListAdapter.AeoViewHolder) holder;
        // The list must hold TransferLog or this cast fails.
        TransferLog item = (TransferLog) object;
        logHolder.primaryText.setText(AppUtil.getValue(item.getSt_name()));
        logHolder.secondaryText.setText(AppUtil.getValue(item.getStt_joining_date()));
        logHolder.tertiaryText.setText(AppUtil.getValue(item.getStt_leaving_date()));
        // Only the name column is left-aligned; the date cells keep their own alignment.
        logHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);
    }
}
