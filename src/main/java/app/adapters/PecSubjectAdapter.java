/*
 * Binds PecSubjectYearWise rows into the table-style rows of BaseListAdapter, putting year,
 * subject name, average percent and subject rank into fixed column slots.
 */
package app.adapters;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.PecSubjectYearWise;
import pk.gov.valletia.sis.utils.AppUtil;

public class PecSubjectAdapter extends BaseListAdapter
{
    private Activity activity;
    private int defaultValue=0;

    public PecSubjectAdapter(Activity activity,LinearLayout.LayoutParams cellLayoutParams[],ArrayList listData,Constants.ListStyle listStyle,IClickListener clickListener)
    {
        super(activity,cellLayoutParams,listData,listStyle,clickListener);
        this.activity=activity;

    }

    /**
     * Expects an AeoViewHolder, and leaves the fourth and fifth column views untouched. The
     * average is formatted by AppUtil.convertTo2Decimal and suffixed with " %". Only after the
     * texts are set does applyRowStyle style the row by its position.
     */
    @Override
    public void bindRow(TableListAdapter.BaseViewHolder holder, int pos, Object item , boolean isSelected) {
        PecSubjectYearWise subject = (PecSubjectYearWise) item;
        TableListAdapter.AeoViewHolder cellHolder=(TableListAdapter.AeoViewHolder)holder;



        ((TableListAdapter.AeoViewHolder) holder).firstColumnText.setText(subject.getYear());
        ((TableListAdapter.AeoViewHolder) holder).secondColumnText.setText(subject.getSubject_name());
        ((TableListAdapter.AeoViewHolder) holder).thirdColumnText.setText(AppUtil.convertTo2Decimal(subject.getAvg_percent())+" %");
        ((TableListAdapter.AeoViewHolder) holder).sixthColumnText.setText(subject.getSubject_rank());


        applyRowStyle(cellHolder, pos);
    }






}
