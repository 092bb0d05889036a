/*
 * Adapts a list of ClassSpinnerItem objects for an Android Spinner, showing each item's
 * getItem_name text instead of the text ArrayAdapter would build from the item. The closed spinner
 * view and the drop-down rows are styled separately. The closed view gets black text and a font
 * loaded from assets. Drop-down rows take a background and text color chosen once in the
 * constructor.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.ClassSpinnerItem;

/**
 * Spinner adapter for ClassSpinnerItem lists.
 */

public class ClassSpinnerAdapter extends ArrayAdapter
{

    private int backgroundColor=0;
    private int textColor=0;

    public ClassSpinnerAdapter(Context context, int textViewResourceId,
                               ArrayList objects, boolean isOdd) {
        super(context, textViewResourceId, objects);
        // When isOdd is false the spinner_odd color is used, and when it is true spinner_even, so
        // callers pick the row shade with this flag.
        backgroundColor=context.getResources().getColor(!isOdd? R.color.spinner_odd:R.color.spinner_even);
        textColor=context.getResources().getColor(R.color.spinner_default);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A negative position is moved to 0 only when the list has items; on an empty list it
        // passes through unchanged to the superclass.
        if(position < 0)
        {
            if(getCount() > 0)
            {
                position = 0;
            }
        }

        View v = super.getView(position, convertView, parent);

        if (v!=null)
        {
            // The cast relies on the inflated layout's root being a TextView; the item name then
            // replaces the superclass's text.
            TextView item_name = (TextView) v;

            item_name.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.common_black_text));
            item_name.setInputType( InputType.TYPE_TEXT_FLAG_MULTI_LINE);



            item_name.setText(((ClassSpinnerItem) ClassSpinnerAdapter.this.getItem(position)).getItem_name());

            item_name.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));

        }
        return v;
    }

    @Override
    public TextView getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        if (v != null) {
            v.setBackgroundColor(backgroundColor);
            v.setTextColor(textColor);
            v.setText(((ClassSpinnerItem) ClassSpinnerAdapter.this.getItem(position)).getItem_name());

            v.setTypeface(Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "font/HelvLight_Regular.ttf"));
        }
        return v;
    }


}
