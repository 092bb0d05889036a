/*
 * Fills each row of the teachers list from a Teacher item. The row view comes from the
 * item_teachers layout, and bindData, which receives the item as a plain Object, writes the name,
 * CNIC and grade into the holder's text fields before it hands the holder to bindCommon.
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
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for the school's teachers: serial number, name, CNIC and grade.
 */
public class TeachersAdapter extends BaseListAdapter {
    private Activity activity;

    public TeachersAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                           ArrayList items, Constants.ListStyle listStyle,
                           IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the inflater keeps none of the layout root's own layout params, so
        // the next line sets them: full width, with the height of the content.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_teachers, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseListAdapter.AeoViewHolder(itemView);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        // The cast relies on onCreateViewHolder above building an AeoViewHolder; a holder of any
        // other type would throw ClassCastException here.
        BaseListAdapter.AeoViewHolder teacherHolder = (BaseListAdapter.AeoViewHolder) holder;
        // Every item in the list must be a Teacher, or this cast throws.
        Teacher teacher = (Teacher) object;
        teacherHolder.primaryText.setText(AppUtil.getValue(teacher.getPerson_name()));
        teacherHolder.secondaryText.setText(AppUtil.getValue(teacher.getCnic()));
        // The grade's name when stored, otherwise the grade as stored.
        String grade = AppUtil.getValue(teacher.getGrade_name());
        teacherHolder.tertiaryText.setText(grade.isEmpty() ? AppUtil.getValue(teacher.getGrade()) : grade);
        // Only the name cell is given start-aligned, vertically centred text here; the other cells
        // keep the gravity from their layout.
        teacherHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);
    }
}
