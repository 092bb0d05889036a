package app.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;

/**
 * The adapter behind the app's list screens. It keeps the caller's list by reference, so a screen
 * that refills its list in place only has to notify the adapter.
 *
 * A tap on a row marks it as the selected row and is reported to both click listeners. Each
 * subclass fills the cells in one of the bind methods, which all receive the row's item and
 * whether it is the selected row.
 */
public abstract class BaseListAdapter extends TableListAdapter {

    protected ArrayList items;
    protected Constants.ListStyle listStyle;
    protected IClickListener clickListener;
    protected IClickListenerWithView clickListenerWithView;
    private int selectedPosition = -1;

    public BaseListAdapter(Activity activity, LinearLayout.LayoutParams[] columnParams, ArrayList items,
                           Constants.ListStyle listStyle, IClickListener clickListener) {
        this(activity, columnParams, items, listStyle, clickListener, null);
    }

    public BaseListAdapter(Activity activity, LinearLayout.LayoutParams[] columnParams, ArrayList items,
                           Constants.ListStyle listStyle, IClickListener clickListener,
                           IClickListenerWithView clickListenerWithView) {
        super(activity, columnParams);
        this.items = items == null ? new ArrayList() : items;
        this.listStyle = listStyle;
        this.clickListener = clickListener;
        this.clickListenerWithView = clickListenerWithView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public Object getItemAt(int position) {
        return getItem(position);
    }

    public ArrayList getItems() {
        return items;
    }

    public ArrayList getDataList() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items == null ? new ArrayList() : items;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        Object item = getItem(position);
        boolean selected = position == selectedPosition;
        bindViewHolder(holder, position, item, selected);
        bindData(holder, position, item, selected);
        bindRow(holder, position, item, selected);
        bindItem(holder, position, item, selected);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = clicked;
                if (clickListener != null) {
                    clickListener.onItemClick(clicked);
                }
                if (clickListenerWithView != null) {
                    clickListenerWithView.onItemClick(clicked, view);
                }
            }
        });
    }

    public void bindViewHolder(BaseViewHolder holder, int position, Object item, boolean selected) {
    }

    public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
    }

    public void bindRow(BaseViewHolder holder, int position, Object item, boolean selected) {
    }

    public void bindItem(BaseViewHolder holder, int position, Object item, boolean selected) {
    }

    /**
     * Numbers the row and styles it. For rows whose first cell holds the serial number and that
     * the adapter does not number itself.
     */
    public void bindCommon(BaseViewHolder holder, int position) {
        numberAndStyle(holder, position);
    }

    public void bindStatus(BaseViewHolder holder, int position) {
        numberAndStyle(holder, position);
    }

    public void bindRowStyle(AeoViewHolder holder, int position) {
        numberAndStyle(holder, position);
    }

    /**
     * Styles the row and leaves its texts as they are.
     */
    public void applyRowStyle(BaseViewHolder holder, int position) {
        styleCells(holder, position);
    }

    public void styleRow(BaseViewHolder holder, int position) {
        styleCells(holder, position);
    }

    public void bindBaseViews(BaseViewHolder holder, int position) {
        styleCells(holder, position);
    }
}
