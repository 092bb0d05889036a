/*
 * Shows one summary row per entry: the EMIS code and name, the student and teacher totals as
 * given, and a students-per-teacher ratio computed from those totals. The totals arrive as text
 * and are parsed only to compute the ratio. The row then gets the base status styling.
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
import pk.gov.valletia.sis.models.TeacherSummary;

public class TeacherSummaryAdapter extends BaseListAdapter {
    private Activity activity;

    public TeacherSummaryAdapter(Activity activity, LinearLayout.LayoutParams[] params,
                                 ArrayList items, Constants.ListStyle listStyle,
                                 IClickListener listener) {
        super(activity, params, items, listStyle, listener);
        this.activity = activity;
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        BaseListAdapter.BaseViewHolder vh = new BaseListAdapter.TeacherSummaryViewHolder(itemView);
        return vh;
    }

    @Override
    public void bindData(BaseListAdapter.BaseViewHolder holder, int position, Object object, boolean hasStatus) {
        BaseListAdapter.TeacherSummaryViewHolder summaryHolder = (BaseListAdapter.TeacherSummaryViewHolder)holder;
        TeacherSummary object1 = (TeacherSummary) object;
        summaryHolder.primaryText.setText(object1.getS_emis_code() + " - " + object1.getX_name());
        summaryHolder.secondaryText.setText(object1.getTotal_students());
        summaryHolder.tertiaryText.setText(object1.getTotal_teachers());

        // Defaults used when parsing fails: students fall back to 0 and teachers to 1. An
        // unparseable teacher total therefore makes the ratio equal the student count, e.g. 45
        // students gives "45 / 1".
        int studentsCount = 0;
        int teachersCount = 1;

        try {
            studentsCount = Integer.parseInt(object1.getTotal_students());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            teachersCount = Integer.parseInt(object1.getTotal_teachers());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Integer division truncates: 45 students and 4 teachers give 11, shown as "11 / 1". A
        // teacher total of zero or below shows "0" and never divides.
        if (teachersCount > 0) {
            String ratio = (studentsCount/teachersCount) + " / 1";
            summaryHolder.ratioText.setText(ratio);
        } else {
            summaryHolder.ratioText.setText("0");
        }

        // Gravity is set on every bind, since the same holder is reused across rows.
        summaryHolder.primaryText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bindStatus(summaryHolder, position);
    }
}
