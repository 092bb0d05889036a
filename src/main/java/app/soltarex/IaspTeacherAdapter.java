/*
 * Binds teacher records into list rows and decides each row's status label and click behaviour.
 * The label follows a fixed precedence: a set end date comes first, then AEO pending, AEO
 * confirmed with no DDEO status, AEO rejected, and finally the DDEO status. Only a row whose DDEO
 * status is confirmed gets click handlers. Those handlers open IaspEndDateDialog for that teacher,
 * and its positive result calls RefreshListener.refresh, which the owning fragment answers by
 * fetching the list again.
 */
package app.soltarex;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.models.InsafTeacherSubObject;
import pk.gov.valletia.sis.utils.AppUtil;

public class IaspTeacherAdapter extends BaseListAdapter implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Holds the same list object that is handed to the superclass, so changes the owner makes to
     * that list in place are seen here too.
     */
    ArrayList teachers = new ArrayList();
    private Context context;
    String statusFilter;
    private RefreshListener listener;
    private int selectedPosition = 0;

    public IaspTeacherAdapter(Activity activity, LinearLayout.LayoutParams[] layoutParams,
                              ArrayList list, Constants.ListStyle listStyle,
                              IClickListener iClickListener, IClickListenerWithView iClickListenerWithView, RefreshListener listener, String statusFilter) {
        super(activity, layoutParams, list, listStyle, iClickListener, iClickListenerWithView);
        selectedPosition = 0;
        context = activity;
        this.listener = listener;
        teachers = list;
        this.statusFilter = statusFilter;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the XML root's layout params are not applied. Full-width,
        // wrap-height RecyclerView params are set here instead.
        View v = LayoutInflater.from(context).inflate(R.layout.row_teacher_insaf, null, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        AeoViewHolder viewHolder = new AeoViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder1, final int position, Object data, boolean isSelected) {
        AeoViewHolder holder = (AeoViewHolder) holder1;
        final InsafTeacherSubObject teacher = ((InsafTeacherSubObject) data);
        // Serial numbers are one-based: position 0 shows 1.
        holder.serialNo.setText(Integer.toString(position + 1));

        teacher.getIt_status();
        holder.nameView.setText(teacher.getIt_name());
        holder.typeView.setText(teacher.getIt_type());
        holder.typeView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        bindBaseViews(holder, position);

        // Row views are recycled, so each status branch clears both click listeners; otherwise a
        // row could keep a handler left by a confirmed teacher. Statuses are matched
        // case-insensitively against the text of the string resources.
        if (!AppUtil.getValue(teacher.getIt_end_date()).isEmpty()) {
            holder.statusView.setText(context.getResources().getString(R.string.service_ended));
            holder.statusView.setOnClickListener(null);
            holder.typeView.setOnClickListener(null);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_blue));

        } else if (teacher.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.pending))) {
            holder.statusView.setText(context.getResources().getString(R.string.pending));
            holder.statusView.setOnClickListener(null);
            holder.typeView.setOnClickListener(null);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.insaf_pending));

        } else if (teacher.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.confirmed)) && AppUtil.getValue(teacher.getIt_ddeo_status()).isEmpty()) {
            holder.statusView.setText(context.getResources().getString(R.string.pending));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.insaf_pending));
            holder.statusView.setOnClickListener(null);
            holder.typeView.setOnClickListener(null);
        } else if (teacher.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {
            holder.statusView.setText(context.getResources().getString(R.string.rejected));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.rejected));
            holder.statusView.setOnClickListener(null);
            holder.typeView.setOnClickListener(null);
        } else if (!AppUtil.getValue(teacher.getIt_ddeo_status()).isEmpty()) {
            // Reached when none of the AEO checks above matched. For example, AEO confirmed with
            // DDEO confirmed fails the empty-DDEO test and lands in the last inner branch.
            if (teacher.getIt_ddeo_status().equalsIgnoreCase(context.getResources().getString(R.string.pending))) {
                holder.statusView.setText(context.getResources().getString(R.string.pending));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.insaf_pending));
                holder.statusView.setOnClickListener(null);
                holder.typeView.setOnClickListener(null);
            } else if (teacher.getIt_ddeo_status().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {
                holder.statusView.setText(context.getResources().getString(R.string.rejected));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.rejected));
                holder.statusView.setOnClickListener(null);
                holder.typeView.setOnClickListener(null);
            } else if (teacher.getIt_ddeo_status().equalsIgnoreCase(context.getResources().getString(R.string.confirmed))) {
                holder.statusView.setText(context.getResources().getString(R.string.confirmed));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_confirmed));

                // Tapping the type column opens the end-date dialog with 1, and tapping the status
                // column opens it with 2. Both refresh the list when the dialog reports a positive
                // result.
                holder.typeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context passed to the constructor must be an AppCompatActivity,
                        // since its support fragment manager hosts the dialog.
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        IaspEndDateDialog iaspEndDateDialog = new IaspEndDateDialog(teacher, 1, new OnDialogButtonClickListener() {
                            @Override
                            public void onDialogPositiveButtonClick(int resultCode) {
                                listener.refresh();
                            }

                            @Override
                            public void onDialogNegativeButtonClick(int resultCode) {

                            }
                        });
                        iaspEndDateDialog.show(fm, "");
                    }

                });
                holder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        new IaspEndDateDialog(teacher, 2, new OnDialogButtonClickListener() {
                            @Override
                            public void onDialogPositiveButtonClick(int resultCode) {
                                listener.refresh();
                            }


                            @Override
                            public void onDialogNegativeButtonClick(int resultCode) {

                            }
                        }).show(fm, "");
                    }

                });
            }

        }
        holder.statusView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Confirm handler that only closes the alert.
     */
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }

    /**
     * Implemented by the owner of the list. It is called after an end date is saved, so the owner
     * can reload the rows.
     */
    public interface RefreshListener {
        public void refresh();
    }
}
