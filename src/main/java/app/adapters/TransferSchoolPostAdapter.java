/*
 * Shows school posts as a single-choice list, one radio button per row, with the post name and its
 * required teacher count. selectedPosition holds the chosen row, or -1 for none. A tap on the row
 * or its radio button stores the position, tells the click listener and rebinds every row, so only
 * the chosen one stays checked.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.TransferSchoolPost;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;

public class TransferSchoolPostAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList items;
    private IClickListener listener;
    /**
     * Position of the checked row, not an item id; it stays -1 until the first tap, so no row
     * starts checked.
     */
    private int selectedPosition = -1;

    public class SchoolPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public RadioButton radioButton;
        public TextView titleView;
        public TextView subtitleView;

        public SchoolPostViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radiobutton);
            this.titleView = (TextView) itemView.findViewById(R.id.title_view);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle_view);

            // The row and the radio button both route to the same onClick, so tapping either one
            // selects the row.
            this.itemView.setOnClickListener(this);
            this.radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // Clicks with no adapter position, or at or past the end of items, are ignored.
            if (position != RecyclerView.NO_POSITION && position < items.size()) {
                selectedPosition = position;
                listener.onItemClick(position);
                // A full rebind is needed because the previously checked row must be unchecked,
                // and its position is not kept.
                notifyDataSetChanged();
            }
        }
    }

    public TransferSchoolPostAdapter(Activity activity, ArrayList items, IClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SchoolPostViewHolder holder, int position) {
        TransferSchoolPost item = (TransferSchoolPost) items.get(position);
        holder.titleView.setText(item.getItem_name());
        holder.subtitleView.setText(AppUtil.getValue(item.getRequiredTeachersCount()));

        // The checked state is set in both branches, so a recycled holder never keeps a stale
        // check.
        if (position == selectedPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public SchoolPostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = View.inflate(activity, R.layout.item_school_post, null);
        new ScalingUtil(activity).scaleRootView(itemView);
        SchoolPostViewHolder vh = new SchoolPostViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SchoolPostViewHolder) holder, position);
    }
}
