/*
 * Binds ComplaintModel items into rows showing the complaint number and the status with its first
 * letter capitalised, then calls bindCommon. Only the primary and secondary texts are used, so a
 * plain BaseViewHolder is enough. Row taps go through BaseListAdapter, which records the selected
 * position and passes it to the click listener.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.soltarex.ComplaintDialogFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.ComplaintModel;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for the teacher's complaints: serial number, complaint number and status. A tap
 * on a row goes to the click listener, which opens the complaint.
 */
public class ComplaintsAdapter extends BaseListAdapter {
    /**
     * Used to inflate the row layout.
     */
    private Activity activity;
    private ComplaintDialogFragment.Listener dialogListener;

    public ComplaintsAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                             ArrayList items, Constants.ListStyle listStyle,
                             IClickListener listener, ComplaintDialogFragment.Listener dialogListener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
        this.dialogListener = dialogListener;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_complaints, null, false);
        // The layout is inflated without a parent, so width and height are set here.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseListAdapter.BaseViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        // The list must hold ComplaintModel or this cast fails; the last parameter receives the
        // row's selected flag and is unused.
        ComplaintModel item = (ComplaintModel) object;
        holder.primaryText.setText(AppUtil.getValue(item.getComplaint_no()));
        holder.secondaryText.setText(AppUtil.capitalizeFirstLetter(item.getStatus()));
        // Called after the texts are set so that it finishes the row as filled.
        bindCommon(holder, position);
    }
}
