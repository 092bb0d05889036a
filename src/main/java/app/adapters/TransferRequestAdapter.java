/*
 * Shows the transfer-in requests passed in as items. Each row is inflated from
 * item_transfer_request, and bindData fills in the student name, the text from
 * ClassStudentAdapter.fatherOrGuardian and the request status before it calls bindCommon. Unlike
 * the teachers list, the constructor also passes a click listener that takes a view on to
 * BaseListAdapter.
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
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for transfer-in requests: serial number, student name, father or guardian, and the
 * request status.
 */
public class TransferRequestAdapter extends BaseListAdapter {
    private Activity activity;

    public TransferRequestAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                                  ArrayList items, Constants.ListStyle listStyle,
                                  IClickListener listener, IClickListenerWithView listenerWithView) {
        // Both listeners are only handed on to BaseListAdapter; this class uses neither of them
        // itself.
        super(activity, params, items, listStyle, listener, listenerWithView);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root keeps none of its own layout
        // params, and the next line sets full-width, content-height params by hand.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_transfer_request, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseListAdapter.AeoViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        // The cast holds for holders built by onCreateViewHolder above, which makes an
        // AeoViewHolder; a holder of another type would throw here.
        BaseListAdapter.AeoViewHolder requestHolder = (BaseListAdapter.AeoViewHolder) holder;
        TransferRequest item = (TransferRequest) object;
        requestHolder.primaryText.setText(AppUtil.getValue(item.getStudentName()));
        requestHolder.secondaryText.setText(ClassStudentAdapter.fatherOrGuardian(item));
        requestHolder.statusView.setText(AppUtil.getValue(item.getRequest_status()));
        requestHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        requestHolder.secondaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Numbers the first cell and styles the row once the cells are filled.
        bindCommon(holder, position);
    }
}
