/*
 * Reads the "inst_leadership_data" preference as a JSON array and keeps each element as a row.
 * bindData fills cells 1 to 4 of each row from the st_name, st_designation, from_date and to_date
 * fields, then calls bindCommon. Cell 0, under "#", is not written here.
 */
package stafflists;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.BaseListAdapter;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * The heads of the institution, present and past, from the list that the staff screen's latest
 * successful fetch kept in the "inst_leadership_data" preference: name, designation and the
 * period in charge.
 */
public class InstLeadershipFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.inst_leadership_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Name", "Designation", "From", "To"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        try {
            // The default "[]" gives an empty list, with no exception, when the preference has
            // never been stored.
            JSONArray rows = new JSONArray(AppPreferences.getString("inst_leadership_data", "[]"));
            for (int i = 0; i < rows.length(); i++) {
                items.add(rows.getJSONObject(i));
            }
        } catch (JSONException e) {
            // On malformed text or an element that is not an object, the rows added before the
            // failure stay and the rest are dropped.
            e.printStackTrace();
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                JSONObject row = (JSONObject) item;
                // optString returns "" for a missing key, so an incomplete entry shows blank cells
                // instead of throwing.
                String[] texts = {"", row.optString("st_name"), row.optString("st_designation"),
                        row.optString("from_date"), row.optString("to_date")};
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
