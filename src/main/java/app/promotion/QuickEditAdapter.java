package app.promotion;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.adapters.StringSpinnerAdapter;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Rows for quick edits of students: serial number, name, B-Form number and a spinner for the
 * field of the current edit type (1 COVID vaccination, 2 religion, 3 deworming; any other type
 * shows no spinner). A choice is written into the student and the list is handed to
 * ItemClickListener.replaceStudent with the row's position.
 */
public class QuickEditAdapter extends BaseListAdapter {
    private Activity activity;
    private ItemClickListener itemClickListener;
    private int editType = 0;

    public interface ItemClickListener {
        void replaceStudent(View v, int position, ArrayList list);
    }

    /**
     * The column titles are drawn by the screen above the rows; the rows only need the widths.
     */
    public QuickEditAdapter(Activity activity, LinearLayout.LayoutParams[] params, ArrayList items,
                            String[] columnTitles, IClickListener listener,
                            IClickListenerWithView listenerWithView, ItemClickListener itemClickListener) {
        super(activity, params, items, Constants.ListStyle.QUICK_CHANGE, listener, listenerWithView);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    public void setEditType(int editType) {
        this.editType = editType;
        notifyDataSetChanged();
    }

    /**
     * The choices for the current type, the first being the "select" hint; null for a type that
     * edits nothing.
     */
    private String[] getOptions() {
        switch (editType) {
            case 1:
                return activity.getResources().getStringArray(R.array.covid_status);
            case 2:
                return AppUtil.getReligionArray(activity.getString(R.string.text_select));
            case 3:
                return activity.getResources().getStringArray(R.array.list_boards);
            default:
                return null;
        }
    }

    /**
     * The student's value as the spinner shows it.
     */
    private String getShownValue(ClassStudent student) {
        switch (editType) {
            case 1:
                return AppUtil.getValueForVaccine(AppUtil.getValue(student.getS_covid_status()));
            case 2:
                return AppUtil.getValue(student.getS_religion());
            case 3:
                return AppUtil.getValueForDeworming(activity, AppUtil.getValue(student.getS_deworming_status()));
            default:
                return "";
        }
    }

    /**
     * Writes a spinner choice into the student in the form it is stored and sent. Returns false
     * when the student already holds that value.
     */
    private boolean applyChoice(ClassStudent student, String choice) {
        switch (editType) {
            case 1: {
                String value = AppUtil.setValueForVaccine(choice);
                if (value.equals(AppUtil.getValue(student.getS_covid_status()))) return false;
                student.setS_covid_status(value);
                return true;
            }
            case 2: {
                if (choice.equals(AppUtil.getValue(student.getS_religion()))) return false;
                student.setS_religion(choice);
                return true;
            }
            case 3: {
                String value = AppUtil.setValueForDeworming(activity, choice);
                if (value.equals(AppUtil.getValue(student.getS_deworming_status()))) return false;
                student.setS_deworming_status(value);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_quick_edit, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        final Spinner spinner = (Spinner) itemView.findViewById(R.id.quick_edit_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = holder.getAdapterPosition();
                ClassStudent student = (ClassStudent) getItem(position);
                // Position 0 is the hint, which leaves the student as it is.
                if (student == null || i <= 0) {
                    return;
                }
                if (applyChoice(student, spinner.getSelectedItem().toString())) {
                    itemClickListener.replaceStudent(spinner, position, items);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return holder;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        ClassStudent student = (ClassStudent) object;
        holder.primaryText.setText(AppUtil.getValue(student.getStudentName()));
        holder.secondaryText.setText(AppUtil.getValue(student.getbFormNumber()));
        holder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);

        Spinner spinner = (Spinner) holder.itemView.findViewById(R.id.quick_edit_spinner);
        if (columnParams != null && columnParams.length > 3) {
            spinner.setLayoutParams(new LinearLayout.LayoutParams(columnParams[3]));
        }
        String[] options = getOptions();
        if (options == null) {
            spinner.setVisibility(View.INVISIBLE);
            return;
        }
        spinner.setVisibility(View.VISIBLE);
        spinner.setAdapter(new StringSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, options, false));
        spinner.setSelection(AppUtil.getIndex(options, getShownValue(student)), false);
        // As on the enrolment form, a student's deworming status can be changed only when its
        // edit_deworm flag is 1.
        spinner.setEnabled(editType != 3 || student.getEdit_deworm() == 1);
    }
}
