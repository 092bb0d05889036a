/*
 * Binds student search results into rows that show a 1-based serial number, the student's name,
 * and the class name followed by the section when one is set.
 */
package app.promotion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.models.ClassStudent;

public class StudentSearchAdapter extends BaseListAdapter {

	/**
	 * Kept so that row layouts can be inflated from the activity's context.
	 */
	private Activity activity;
	ArrayList items = new ArrayList();
	public StudentSearchAdapter(Activity context,
                                LinearLayout.LayoutParams[] columnLayoutParams,
                                ArrayList objects,
                                Constants.ListStyle style,
                                IClickListener itemClickListener,
                                IClickListenerWithView itemClickListenerWithView) {
		super(context, columnLayoutParams, objects, style,
                itemClickListener, itemClickListenerWithView);
		activity = context;
	}




	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflating with no parent ignores the root layout params from the XML, so full-width,
		// wrap-height params are set on the next line.
		@SuppressLint("InflateParams") View v = inflater.inflate(R.layout.row_student_search, null, false);
		v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT));
		BaseViewHolder baseViewHolder = new BaseViewHolder(v);
		return baseViewHolder;
	}

	@Override
	public void bindViewHolder(BaseViewHolder holder, int position, Object object, boolean isSelected) {
		applyRowStyle(holder, position);
		// Each item must be a ClassStudent; any other type fails at this cast.
		ClassStudent person = (ClassStudent) object;


		// Serial numbers count from 1, so position 0 shows "1".
		holder.serialText.setText(Integer.toString(position + 1));
		holder.primaryText.setText(person.getStudentName());
		// The section is added after a space only when it is non-empty: class "Five" with section
		// "B" shows "Five B", and a null or empty section shows just "Five".
		if(person.getClass_section() != null && person.getClass_section().length() >0){
			holder.secondaryText.setText(person.getClass_name()+" "+person.getClass_section());
		}else{
			holder.secondaryText.setText(person.getClass_name());
		}

	}
}
