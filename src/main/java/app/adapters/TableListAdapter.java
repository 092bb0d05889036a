package app.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * A list shown as a table: each row is a line of text cells, one for each column, sized by the
 * column layout params that the list screen also uses for its title row.
 *
 * Row layouts mark their cells with the ids row_cell_1 to row_cell_6. A layout without those ids
 * has its text views taken as the cells in the order they appear. Rows that the adapter builds
 * itself have one cell for each column param.
 */
public abstract class TableListAdapter extends RecyclerView.Adapter<TableListAdapter.BaseViewHolder> {

    private static final int[] CELL_IDS = {
            R.id.row_cell_1, R.id.row_cell_2, R.id.row_cell_3,
            R.id.row_cell_4, R.id.row_cell_5, R.id.row_cell_6
    };

    protected Activity activity;
    protected LinearLayout.LayoutParams[] columnParams;

    protected TableListAdapter(Activity activity, LinearLayout.LayoutParams[] columnParams) {
        this.activity = activity;
        this.columnParams = columnParams;
    }

    /**
     * A plain table row with one cell for each column.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        int columns = columnParams == null ? 1 : Math.max(1, Math.min(columnParams.length, CELL_IDS.length));
        for (int i = 0; i < columns; i++) {
            HelveticaTextView cell = new HelveticaTextView(activity);
            cell.setId(CELL_IDS[i]);
            cell.setGravity(Gravity.CENTER);
            if (columnParams != null) {
                cell.setLayoutParams(new LinearLayout.LayoutParams(columnParams[i]));
            }
            row.addView(cell);
        }
        return new AeoViewHolder(row);
    }

    /**
     * Numbers the row in its first cell, starting at 1, and applies the row style.
     */
    protected void numberAndStyle(BaseViewHolder holder, int position) {
        if (holder.cells.length > 0 && holder.cells[0] != null) {
            holder.cells[0].setText(Integer.toString(position + 1));
        }
        styleCells(holder, position);
    }

    /**
     * Sizes the cells by the column params and gives the row its background and text colour.
     * Rows alternate between two backgrounds, so neighbouring rows can be told apart.
     */
    protected void styleCells(BaseViewHolder holder, int position) {
        int background = position % 2 == 0 ? R.color.base_row_even : R.color.base_row_odd;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), background));
        for (int i = 0; i < holder.cells.length; i++) {
            TextView cell = holder.cells[i];
            if (cell == null) {
                continue;
            }
            cell.setTextColor(ContextCompat.getColor(cell.getContext(), R.color.base_row_text));
            cell.setBackgroundColor(ContextCompat.getColor(cell.getContext(), background));
            if (columnParams != null && i < columnParams.length && cell.getParent() instanceof LinearLayout) {
                cell.setLayoutParams(new LinearLayout.LayoutParams(columnParams[i]));
            }
        }
    }

    public void setTextColorRes(BaseViewHolder holder, int colorRes) {
        for (TextView cell : holder.cells) {
            if (cell != null) {
                cell.setTextColor(ContextCompat.getColor(cell.getContext(), colorRes));
            }
        }
    }

    public void setBackgroundRes(BaseViewHolder holder, int colorRes) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), colorRes));
        for (TextView cell : holder.cells) {
            if (cell != null) {
                cell.setBackgroundColor(ContextCompat.getColor(cell.getContext(), colorRes));
            }
        }
    }

    /**
     * The cells of one row. The names are the columns as the adapters call them: the first
     * column holds the serial number, the second the name or main text, and so on.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public final TextView[] cells;
        public TextView serialText;
        public TextView numberText;
        public TextView primaryText;
        public TextView nameText;
        public TextView secondaryText;
        public TextView countText;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cells = findCells(itemView);
            serialText = cell(0);
            numberText = cell(0);
            primaryText = cell(1);
            nameText = cell(1);
            secondaryText = cell(2);
            countText = cell(2);
        }

        protected TextView cell(int index) {
            return index < cells.length ? cells[index] : null;
        }

        private static TextView[] findCells(View itemView) {
            TextView[] byId = new TextView[CELL_IDS.length];
            int found = 0;
            for (int i = 0; i < CELL_IDS.length; i++) {
                View view = itemView.findViewById(CELL_IDS[i]);
                if (view instanceof TextView) {
                    byId[i] = (TextView) view;
                    found++;
                }
            }
            if (found > 0) {
                return byId;
            }
            ArrayList<TextView> inOrder = new ArrayList<>();
            collectTextViews(itemView, inOrder);
            TextView[] cells = new TextView[CELL_IDS.length];
            for (int i = 0; i < cells.length && i < inOrder.size(); i++) {
                cells[i] = inOrder.get(i);
            }
            return cells;
        }

        private static void collectTextViews(View view, ArrayList<TextView> out) {
            if (view instanceof TextView) {
                out.add((TextView) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collectTextViews(group.getChildAt(i), out);
                }
            }
        }
    }

    /**
     * A row with up to six columns.
     */
    public static class AeoViewHolder extends BaseViewHolder {
        public TextView firstColumnText;
        public TextView serialNo;
        public TextView serialView;
        public TextView serialNumberText;
        public TextView secondColumnText;
        public TextView nameView;
        public TextView titleText;
        public TextView thirdColumnText;
        public TextView typeView;
        public TextView statusText;
        public TextView tertiaryText;
        public TextView statusView;
        public TextView actionView;
        public HelveticaTextView actionText;
        public TextView sixthColumnText;

        public AeoViewHolder(View itemView) {
            super(itemView);
            firstColumnText = cell(0);
            serialNo = cell(0);
            serialView = cell(0);
            serialNumberText = cell(0);
            secondColumnText = cell(1);
            nameView = cell(1);
            titleText = cell(1);
            thirdColumnText = cell(2);
            typeView = cell(2);
            statusText = cell(2);
            tertiaryText = cell(3);
            statusView = cell(3);
            actionView = cell(3);
            actionText = cell(3) instanceof HelveticaTextView ? (HelveticaTextView) cell(3) : null;
            sixthColumnText = cell(5);
        }
    }

    /**
     * A school line with its student and teacher totals and their ratio.
     */
    public static class TeacherSummaryViewHolder extends BaseViewHolder {
        public TextView tertiaryText;
        public TextView ratioText;

        public TeacherSummaryViewHolder(View itemView) {
            super(itemView);
            tertiaryText = cell(3);
            ratioText = cell(4);
        }
    }
}
