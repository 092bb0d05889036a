/*
 * Lists teachers offered for a mutual transfer, marking each one as eligible in green or as
 * ineligible in red with its reason. Taps reach the click listener only for eligible items, so
 * ineligible rows are shown but cannot be picked. The list given to the constructor is held by
 * reference, so changes to it appear after the usual notify calls.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.TransferMutualTeacher;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;

public class TransferMutualTeacherAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList items;
    private IClickListener listener;

    /**
     * The holder registers itself as the click handler for its whole row when it is created, so
     * one handler serves every item later bound to it.
     */
    public class MutualTeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView statusView;

        public MutualTeacherViewHolder(View itemView) {
            super(itemView);

            this.nameView = (TextView) itemView.findViewById(R.id.name_view);
            this.statusView = (TextView) itemView.findViewById(R.id.status_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // A click with no adapter position, or whose position is at or past the end of items,
            // is ignored, for example while the list is updated or after it has shrunk.
            if (position != RecyclerView.NO_POSITION && position < items.size()) {
                TransferMutualTeacher item = (TransferMutualTeacher) items.get(position);
                // Eligibility is read again from the list at click time rather than taken from
                // what the row last showed.
                if (item.isEligible()) {
                    listener.onItemClick(position);
                }
            }
        }
    }

    public TransferMutualTeacherAdapter(Activity activity, ArrayList items, IClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(MutualTeacherViewHolder holder, int position) {
        TransferMutualTeacher item = (TransferMutualTeacher) items.get(position);

        // Built as "number - name", with each part passed through AppUtil.getValue first.
        String name = AppUtil.getValue(item.getPersonalNumber())
                + " - " + AppUtil.getValue(item.getTeacherName());

        holder.nameView.setText(name);

        // Both text and color are set in each branch, so a recycled holder never keeps the other
        // state's color.
        if (!item.isEligible()) {
            holder.statusView.setText(item.getIneligibleMsg());
            holder.statusView.setTextColor(Color.RED);
        } else {
            holder.statusView.setText("Eligible for transfer");
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.green_color));
        }
    }

    @Override
    public MutualTeacherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, then scaled by ScalingUtil before the holder looks up its
        // views.
        View itemView = View.inflate(activity, R.layout.item_mutual_teacher, null);
        new ScalingUtil(activity).scaleRootView(itemView);
        MutualTeacherViewHolder vh = new MutualTeacherViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MutualTeacherViewHolder) holder, position);
    }
}
