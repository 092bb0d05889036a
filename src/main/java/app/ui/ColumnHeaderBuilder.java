package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the title row above a table list: one cell for each title, each cell sized by the
 * layout params of its column so the titles line up with the row cells below them.
 */
public class ColumnHeaderBuilder {

    /**
     * Adds one row to container. A title without a matching params entry is not shown.
     */
    public LinearLayout addHeaderRow(ViewGroup container, LinearLayout.LayoutParams[] params,
                                     Context context, String... titles) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int count = titles == null ? 0 : titles.length;
        if (params != null) {
            count = Math.min(count, params.length);
        }
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(context);
            cell.setText(titles[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setTypeface(cell.getTypeface(), android.graphics.Typeface.BOLD);
            if (params != null) {
                cell.setLayoutParams(new LinearLayout.LayoutParams(params[i]));
            }
            row.addView(cell);
        }
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
