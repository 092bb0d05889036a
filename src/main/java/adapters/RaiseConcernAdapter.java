/*
 * Turns each RaiseConcernModel in the shared list into one row, with the creation date as the
 * primary text and the status, first letter capitalised, as the secondary text; bindCommon then
 * finishes the row. The Edit and Delete buttons get their click listeners once, when the row view
 * is created. At click time each listener looks up the concern currently at the holder's adapter
 * position, so a recycled or moved row always reports the item it shows now.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.RaiseConcernModel;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for the concerns a teacher raised: serial number, date and status, with Edit and
 * Delete actions under each row that hand the row's concern to their listeners.
 */
public class RaiseConcernAdapter extends BaseListAdapter {
    /**
     * Used only to inflate the row layout.
     */
    private Activity activity;
    private OnEditClickListener editListener;
    private OnDeleteClickListener deleteListener;

    public interface OnEditClickListener {
        void onEditClick(RaiseConcernModel cp);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(RaiseConcernModel cp);
    }

    public RaiseConcernAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                               ArrayList items, Constants.ListStyle listStyle, IClickListener listener,
                               OnEditClickListener editListener, OnDeleteClickListener deleteListener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_raise_concern, null, false);
        // The layout is inflated without a parent, so its root layout attributes are dropped; full
        // width and content height are set here instead.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.findViewById(R.id.concern_edit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives NO_POSITION (-1) while the row is being removed or
                // rebound. BaseListAdapter.getItem returns null for that and for any out-of-range
                // index, so such a click is ignored.
                RaiseConcernModel concern = (RaiseConcernModel) getItem(holder.getAdapterPosition());
                if (concern != null) {
                    editListener.onEditClick(concern);
                }
            }
        });
        itemView.findViewById(R.id.concern_delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position lookup and null guard as the Edit button.
                RaiseConcernModel concern = (RaiseConcernModel) getItem(holder.getAdapterPosition());
                if (concern != null) {
                    deleteListener.onDeleteClick(concern);
                }
            }
        });
        return holder;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        // The object is getItem(position) from BaseListAdapter.onBindViewHolder, and the list must
        // hold RaiseConcernModel or the cast fails. hasStatus actually receives whether this row
        // is the selected one, and it is not used here.
        RaiseConcernModel concern = (RaiseConcernModel) object;
        holder.primaryText.setText(AppUtil.getValue(concern.getStc_created_at()));
        holder.secondaryText.setText(AppUtil.capitalizeFirstLetter(concern.getStc_status()));
        bindCommon(holder, position);
    }
}
