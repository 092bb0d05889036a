/*
 * Adapts plain strings, given as an array or a list, for an Android Spinner. Unlike the other
 * spinner adapters it never sets the text itself, so each row shows the text ArrayAdapter produces
 * from the item. Both views get an asset font and a pixel text size from a dimension resource
 * before ScalingUtil.scaleRootView processes them. Drop-down rows also take the colors chosen in
 * the constructor.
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
import pk.gov.valletia.sis.utils.ScalingUtil;

public class StringSpinnerAdapter extends ArrayAdapter
{
    private Activity activity;
    private int backgroundColor=0;
    private int textColor=0;
    private ScalingUtil scaler;

    /**
     * The two constructors differ only in whether the items arrive as an array or as a list; both
     * set the same fields the same way.
     */
    public StringSpinnerAdapter(Activity activity, int textViewResourceId,
                                String[] objects, boolean isEven) {
        super(activity, textViewResourceId, objects);
        this.activity=activity;
        this.scaler=new ScalingUtil(activity);
        // isEven false selects spinner_odd, true selects spinner_even.
        backgroundColor=activity.getResources().getColor(!isEven? R.color.spinner_odd:R.color.spinner_even);
        textColor=activity.getResources().getColor(R.color.spinner_default);
    }

    public StringSpinnerAdapter(Activity activity, int textViewResourceId,
                                ArrayList objects, boolean isEven) {
        super(activity, textViewResourceId, objects);
        this.activity=activity;
        this.scaler=new ScalingUtil(activity);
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

            item_name.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));

            item_name.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.common_black_text));
            item_name.setInputType( InputType.TYPE_TEXT_FLAG_MULTI_LINE);

            // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so no extra
            // density conversion happens before ScalingUtil runs.
            item_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialog_item_name_portrait_to_landscape));
            new ScalingUtil(activity).scaleRootView(item_name);

        }
        return v;
    }

    @Override
    public TextView getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
        // The cast assumes the drop-down layout's root is a TextView, so the colors, font and size
        // apply to the row text directly.
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        if (v != null) {

            v.setBackgroundColor(backgroundColor);
            v.setTextColor(textColor);

            v.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialog_item_name_portrait_to_landscape));

            new ScalingUtil(activity).scaleRootView(v);
        }
        return v;
    }


}
