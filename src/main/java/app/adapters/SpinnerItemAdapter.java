/*
 * Adapts a list of SpinnerItem objects for an Android Spinner, displaying each item's getItem_name
 * text. Both the closed view and the drop-down rows get an asset font and a text size read from a
 * dimension resource. Each is then passed through ScalingUtil.scaleRootView. Drop-down rows also
 * use the background and text colors fixed in the constructor.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.ScalingUtil;

public class SpinnerItemAdapter extends ArrayAdapter
{
    private int backgroundColor=0;
    private int textColor=0;
    /**
     * Kept for resource lookups and for building a ScalingUtil on each view bind.
     */
    private Activity activity;

    public SpinnerItemAdapter(Activity activity,int textViewResourceId, ArrayList objects,boolean isEven)
    {
        super(activity, textViewResourceId, objects);
        this.activity=activity;
        // isEven false selects spinner_odd and true selects spinner_even.
        backgroundColor=activity.getResources().getColor(!isEven? R.color.spinner_odd:R.color.spinner_even);
        textColor=activity.getResources().getColor(R.color.spinner_default);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = super.getView(position, convertView, parent);
        if (v!=null)
        {
            TextView item_name = (TextView) v;

            item_name.setText(((SpinnerItem) SpinnerItemAdapter.this.getItem(position)).getItem_name());

            item_name.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));

            item_name.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.common_black_text));
            item_name.setInputType( InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
            // rather than being converted a second time; a new ScalingUtil is built on every call.
            item_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialog_item_name_portrait_to_landscape));
            new ScalingUtil(activity).scaleRootView(item_name);

        }
        return v;
    }

    @Override
    public TextView getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
        // The cast assumes the drop-down layout's root is a TextView; the item name replaces the
        // text ArrayAdapter would set from the item.
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        if (v != null) {
            v.setBackgroundColor(backgroundColor);
            v.setTextColor(textColor);
            v.setText(((SpinnerItem) SpinnerItemAdapter.this.getItem(position)).getItem_name());

            v.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialog_item_name_portrait_to_landscape));

            new ScalingUtil(activity).scaleRootView(v);

        }
        return v;
    }


}
