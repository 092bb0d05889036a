/*
 * Shows one row per AttendanceModel: the student's name, an empty secondary cell, then bindCommon,
 * followed by a Present or Absent cell coloured green or red. The status cell's click listener is
 * attached once when the row is created. A tap flips the status string stored in the model and
 * calls notifyItemChanged. That rebind runs through BaseListAdapter.onBindViewHolder back into
 * bindData, which reads the new status and repaints the cell. The marks live only in the model
 * objects of the shared list.
 */
package app.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.AttendanceModel;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * List adapter for marking the students of a section for promotion. The last cell shows the
 * student's mark, "Present" or "Absent" (no mark counts as absent), and a tap on it switches the
 * mark in the item itself, where the promotion screen reads it.
 */
public class AttendanceAdapter extends BaseListAdapter {
    /**
     * Compared exactly and case-sensitively, so a stored "present" counts as absent.
     */
    private static final String PRESENT = "Present";
    private static final String ABSENT = "Absent";

    private Activity activity;

    public AttendanceAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                             ArrayList items, Constants.ListStyle listStyle,
                             IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_attendance, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        final BaseListAdapter.AeoViewHolder holder = new BaseListAdapter.AeoViewHolder(itemView);
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is NO_POSITION (-1) during removal or rebinding, and getItem then returns
                // null, so the tap is dropped.
                int position = holder.getAdapterPosition();
                AttendanceModel item = (AttendanceModel) getItem(position);
                if (item == null) {
                    return;
                }
                // Any status other than exactly "Present", including null or an unknown word,
                // becomes "Present"; "Present" becomes "Absent".
                item.setAttendanceStatus(isPresent(item) ? ABSENT : PRESENT);
                // Only this row is rebound, which is enough to repaint its status text and colour.
                notifyItemChanged(position);
            }
        });
        return holder;
    }

    private boolean isPresent(AttendanceModel item) {
        return AppUtil.getValue(item.getAttendanceStatus()).contentEquals(PRESENT);
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        BaseListAdapter.AeoViewHolder attendanceHolder = (BaseListAdapter.AeoViewHolder) holder;
        AttendanceModel item = (AttendanceModel) object;
        attendanceHolder.primaryText.setText(AppUtil.getValue(item.getStudentName()));
        // Cleared explicitly because a recycled holder may still carry text from another row.
        attendanceHolder.secondaryText.setText("");
        attendanceHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindCommon(holder, position);

        boolean present = isPresent(item);
        attendanceHolder.statusView.setText(present ? PRESENT : ABSENT);
        attendanceHolder.statusView.setTextColor(ContextCompat.getColor(activity, present ? R.color.green_color : R.color.red));
    }
}
