/*
 * Lists teachers in BaseListAdapter rows, showing name, designation and a subject name looked up
 * in rows that DbHelper loads once when the adapter is built. Each bind fills the three texts of
 * an AeoViewHolder and then applies the row style. On top of that style, rows whose verification
 * status is "Rejected" get white text on a light red background.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.AEOTeacher;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppUtil;

import app.data.DbHelper;

public class AeoTeacherAdapter extends BaseListAdapter {
    private Activity activity;
    /**
     * Rows from DbHelper loadPersonRows, read as SpinnerItem entries to turn a subject id into a
     * display name; assigned only in the constructor, so later database changes are not seen.
     */
    private ArrayList subjects;

    public AeoTeacherAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                             ArrayList items, Constants.ListStyle listStyle,
                             IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;

        subjects = DbHelper.getInstance().loadPersonRows();
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        BaseListAdapter.BaseViewHolder vh = new BaseListAdapter.AeoViewHolder(itemView);
        return vh;
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        BaseListAdapter.AeoViewHolder aeoViewHolder = (BaseListAdapter.AeoViewHolder) holder;
        AEOTeacher item = (AEOTeacher) object;
        aeoViewHolder.primaryText.setText(item.getTeacher_name());
        aeoViewHolder.secondaryText.setText(AppUtil.getValue(item.getDesignation()) + " ");
        // A positive getIndex result is used as one past the list position: a result of 3 reads
        // subjects.get(2). Zero or less falls back to the raw subject text with a trailing space.
        int index = AppUtil.getIndex(subjects, item.getSubject());
        if (index > 0) {
            aeoViewHolder.tertiaryText.setText(((SpinnerItem)subjects.get(index - 1)).getItem_name());
        } else {
            aeoViewHolder.tertiaryText.setText(AppUtil.getValue(item.getSubject()) + " ");
        }
        bindRowStyle(aeoViewHolder, position);
    }

    /**
     * The base styling runs first, so the rejected colors set afterwards win over it.
     */
    @Override
    public void bindRowStyle(BaseListAdapter.AeoViewHolder holder, int position) {
        super.bindRowStyle(holder, position);
        AEOTeacher item = (AEOTeacher)getItem(position);
        highlightRejected(item.getVerification_status(), holder);
    }

    public void highlightRejected(String status, BaseListAdapter.AeoViewHolder holder) {
        // The match is exact and case-sensitive; a null status leaves the base style in place.
        if (status != null && status.equals("Rejected")) {
            setTextColorRes(holder, R.color.white_color);
            setBackgroundRes(holder, R.color.light_red_color);
        }
    }
}
