package app.facility.form;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DatabaseQuery;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school council's meetings, as the school screen fetched and stored them before showing this
 * list: the date of each meeting, the members present and the decisions taken. The values are
 * read by the names the server gives them.
 */
public class CouncilMeetingsFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.council_meetings_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Date", "Members Present", "Decisions"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        items.addAll(DbHelper.getInstance().getCouncils());
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                String[] texts = {"", AppUtil.getValue(DatabaseQuery.field(item, "scm_date")),
                        AppUtil.getValue(DatabaseQuery.field(item, "scm_members_present")),
                        AppUtil.getValue(DatabaseQuery.field(item, "scm_decisions"))};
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
