/*
 * Lists one row per JSON object in a stored preference array. loadItems parses that array into
 * items, and the adapter from createAdapter reads class_name, target and enrolled from each object
 * into cells 1 to 3 of the row.
 */
package app.facility.form;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.BaseListAdapter;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * The enrollment target of each class and the students enrolled against it, from the counts that
 * the school screen fetched and kept in the "enrollment_target_counts" preference before showing
 * this list.
 */
public class EnrollmentTargetsFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.enrollment_targets_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Class", "Target", "Enrolled"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        try {
            // The "[]" default turns a missing preference into an empty list rather than a parse
            // error.
            JSONArray rows = new JSONArray(AppPreferences.getString("enrollment_target_counts", "[]"));
            for (int i = 0; i < rows.length(); i++) {
                items.add(rows.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                JSONObject row = (JSONObject) item;
                // optString gives "" for a missing key and the text of a number, so a target of 40
                // is shown as "40".
                String[] texts = {"", row.optString("class_name"), row.optString("target"),
                        row.optString("enrolled")};
                // Starting at 1 leaves the "#" cell unset here, and the bound on cells.length
                // drops trailing values when the row has fewer cells than texts.
                for (int i = 1; i < texts.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(texts[i]);
                    }
                }
                bindCommon(holder, position);
            }
        };
    }
}
