/*
 * Lists watchlist entries as BaseListAdapter rows, showing each entry's EMIS code and school name,
 * both left-aligned and vertically centered. The base class's common row binding is applied after
 * the texts are set.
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
import pk.gov.valletia.sis.models.Watchlist;

public class WatchlistAdapter extends BaseListAdapter {
    private Activity activity;

    public WatchlistAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                            ArrayList items, Constants.ListStyle listStyle,
                            IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Uses the plain BaseViewHolder; bindData fills only its primary and secondary texts.
        BaseListAdapter.BaseViewHolder vh = new BaseListAdapter.BaseViewHolder(itemView);
        return vh;
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        Watchlist object1 = (Watchlist) object;
        holder.primaryText.setText(object1.getSss_school_emis_code());
        holder.secondaryText.setText(object1.getSss_school_name());
        // Alignment is set on each bind, before bindCommon runs, so every reused holder gets it.
        holder.secondaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        holder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The shared row handling in the base class runs last, after this adapter's texts and
        // gravity are in place.
        bindCommon(holder, position);
    }
}
