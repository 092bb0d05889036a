package app.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.soltarex.CommentsDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for transfer applications awaiting comments. At school level a row shows the
 * application number and the applicant; at every other level the applicant and the school the
 * application comes from, matching the screen's column titles.
 */
public class TransferApplicationsAdapter extends BaseListAdapter {
    private Activity activity;
    private CommentsDialog.CommentsDialogListener commentsListener;

    public TransferApplicationsAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                                       ArrayList items, Constants.ListStyle listStyle,
                                       IClickListener listener, CommentsDialog.CommentsDialogListener commentsListener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
        this.commentsListener = commentsListener;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_transfer_applications, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseListAdapter.BaseViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        TransferApplicationsForCommentsModel item = (TransferApplicationsForCommentsModel) object;
        // The level is read on every bind, as the screen reads it after its list is created.
        if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_SCHOOL)) {
            holder.primaryText.setText(AppUtil.getValue(item.getApplication_id()));
            holder.secondaryText.setText(AppUtil.getValue(item.getApplicant_name()));
        } else {
            holder.primaryText.setText(AppUtil.getValue(item.getApplicant_name()));
            holder.secondaryText.setText(AppUtil.getValue(item.getApplication_from_school_name())
                    + " (" + AppUtil.getValue(item.getApplication_from_emis_code()) + ")");
        }
        holder.secondaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);
    }
}
