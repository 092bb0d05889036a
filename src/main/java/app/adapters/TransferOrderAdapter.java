/*
 * Lists transfer orders in BaseListAdapter rows, turning the application id and the order number
 * into underlined links where the data allows. Each clickable text view carries its value in its
 * tag, and the shared click listeners read that tag back at click time, so one listener instance
 * serves all rows. Taps on an application id, or on an order number that has a URL, go to the
 * OrderClickListener. An order number without a URL opens an "order not generated" dialog instead.
 */
package app.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.OrderClickListener;
import pk.gov.valletia.sis.models.TransferOrderItem;
import pk.gov.valletia.sis.utils.AppUtil;

public class TransferOrderAdapter extends BaseListAdapter {
    private OrderClickListener orderListener;
    private Activity activity;

    public TransferOrderAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                                ArrayList items, Constants.ListStyle listStyle,
                                IClickListener listener, OrderClickListener orderListener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
        this.orderListener = orderListener;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        BaseListAdapter.BaseViewHolder vh = new BaseListAdapter.BaseViewHolder(itemView);
        return vh;
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        TransferOrderItem item = (TransferOrderItem) object;

        // With no application id the click listener is removed, so a recycled row cannot fire with
        // a tag left over from an earlier item.
        if (AppUtil.getValue(item.getApplicationId()).isEmpty()) {
            holder.primaryText.setText("N/A");
            holder.primaryText.setOnClickListener(null);
        } else {
            String appId = "<u>" + item.getApplicationId() + "</u>";
            holder.primaryText.setText(Html.fromHtml(appId));
            holder.primaryText.setOnClickListener(applicationIdListener);
            holder.primaryText.setTag(item.getApplicationId());
        }

        // Three cases: no order number shows a blank that cannot be clicked; a number without a
        // URL is plain text that opens the info dialog; a number with a URL is underlined and
        // carries that URL in its tag.
        if (AppUtil.getValue(item.getOrderNumber()).isEmpty()) {
            holder.secondaryText.setText(" ");
            holder.secondaryText.setOnClickListener(null);
            holder.secondaryText.setTag(null);
        } else if (AppUtil.getValue(item.getOrderUrl()).isEmpty()) {
            holder.secondaryText.setText(item.getOrderNumber());
            holder.secondaryText.setOnClickListener(infoClickListener);
            holder.secondaryText.setTag(null);
        } else {
            String number = "<u>" + item.getOrderNumber() + "</u>";
            holder.secondaryText.setText(Html.fromHtml(number));
            holder.secondaryText.setOnClickListener(orderNumberListener);
            holder.secondaryText.setTag(item.getOrderUrl());
        }

        bindCommon(holder, position);
    }

    /**
     * Reads the application id that bindData stored in the tag, so it must only be attached to
     * views whose tag was set.
     */
    private View.OnClickListener applicationIdListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String applicationId = (String) v.getTag();
            orderListener.onApplicationIdClick(applicationId);
        }
    };

    private View.OnClickListener orderNumberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String orderUrl = (String) v.getTag();

            // The URL is checked again at click time; an empty tag does nothing.
            if (!AppUtil.getValue(orderUrl).isEmpty()) {
                orderListener.onOrderNumberClick(orderUrl);
            }
        }
    };

    /**
     * Needs no tag: it shows the same dialog for every row.
     */
    private View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtil.showDialog(activity, activity.getString(R.string.order_not_generated), "",
                    activity.getString(R.string.ok), null, null, null, 0);
        }
    };
}
