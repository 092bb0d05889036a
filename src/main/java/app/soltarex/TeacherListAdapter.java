/*
 * Shows one row per teacher with name, CNIC and start date, and lets the date be changed only for
 * teachers not flagged as Insaf teachers. bindItem fills each row and enables or disables its date
 * view. A tap on the date runs the holder's onClick, which opens the picker and sends the picked
 * date, with the row position, to OnFromDateSetListener. The adapter keeps the caller's list by
 * reference and never writes to it, so a redrawn row shows whatever date the listener has stored
 * there.
 */
package app.soltarex;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import app.adapters.DatePickerDialogBuilder;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.TeachersBySelectedSchoolSubObject;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;

/**
 * Teachers of the chosen school, each with a start date. A teacher already flagged as an Insaf
 * teacher keeps the date shown; for the others a tap on the date opens a picker limited to the
 * past year, and the picked date goes to OnFromDateSetListener as yyyy-MM-dd.
 */
public class TeacherListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private Context context;
    /**
     * Read by position at both bind and click time. Its size bounds getItemCount and the click
     * guard.
     */
    private ArrayList teachers;
    private OnFromDateSetListener dateListener;
    private OnTeacherActionListener actionListener;

    public interface OnFromDateSetListener {
        void onFromDateChanged(int teacherPosition, String date);
    }

    public interface OnTeacherActionListener {
    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView cnicView;
        public TextView fromDateView;

        public TeacherViewHolder(View itemView) {
            super(itemView);

            this.nameView = (TextView) itemView.findViewById(R.id.teacher_name_view);
            this.cnicView = (TextView) itemView.findViewById(R.id.teacher_cnic_view);
            this.fromDateView = (TextView) itemView.findViewById(R.id.teacher_from_date_view);

            this.fromDateView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Captured once, so the picker callback reports the row that was tapped even if the
            // list moves later. getAdapterPosition is negative while the row is unbound or
            // pending, and the check below drops that case.
            final int position = getAdapterPosition();
            if (position < 0 || position >= teachers.size()) {
                return;
            }
            TeachersBySelectedSchoolSubObject teacher = (TeachersBySelectedSchoolSubObject) teachers.get(position);
            // A second guard alongside the disabled view set in bindItem, so a click that still
            // arrives never opens the picker.
            if (teacher.isIs_insaf_teacher()) {
                return;
            }
            // Both calendars start at now, and the minimum is moved back one year, so only the
            // past year up to today can be picked.
            Calendar minDate = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();
            minDate.add(Calendar.YEAR, -1);
            new DatePickerDialogBuilder(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The code adds one because monthOfYear counts from zero. For example,
                    // monthOfYear 2 and dayOfMonth 5 give the -03-05 part of yyyy-MM-dd.
                    String date = year + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(dayOfMonth);
                    dateListener.onFromDateChanged(position, date);
                    // Rebinds only this row, so its date view picks up the value the listener
                    // kept.
                    notifyItemChanged(position);
                }
            }, null, minDate.getTime(), maxDate.getTime()).show();
        }
    }

    public TeacherListAdapter(Activity activity, ArrayList teachers, OnFromDateSetListener dateListener,
                              OnTeacherActionListener actionListener, Context context) {
        this.activity = activity;
        this.teachers = teachers;
        this.dateListener = dateListener;
        this.actionListener = actionListener;
        this.context = context;
    }

    /**
     * Left-pads to two digits: 7 becomes "07", and 12 stays "12".
     */
    private String padTwoDigits(int number) {
        return number < 10 ? "0" + number : "" + number;
    }

    public void bindItem(TeacherViewHolder holder, int position) {
        TeachersBySelectedSchoolSubObject teacher = (TeachersBySelectedSchoolSubObject) teachers.get(position);
        holder.nameView.setText(AppUtil.getValue(teacher.getSt_name()));
        holder.cnicView.setText(AppUtil.getValue(teacher.getSt_cnic()));
        holder.fromDateView.setText(AppUtil.getValue(teacher.getFrom_date()));
        // Set on every bind because holders are reused across rows, and a view left disabled would
        // carry over to another teacher.
        holder.fromDateView.setEnabled(!teacher.isIs_insaf_teacher());
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the RecyclerView layout params are set by hand to fill the
        // width and wrap the height.
        View itemView = View.inflate(activity, R.layout.item_teacher_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        new ScalingUtil(activity).scaleRootView(itemView);
        return new TeacherViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TeacherViewHolder) holder, position);
    }
}
