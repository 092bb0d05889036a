/*
 * Lists the stored tablet records. loadItems fills items from DbHelper.getTablets with a null
 * argument, and the adapter reads four named fields from each untyped row through
 * DatabaseQuery.field.
 */
package app.facility.form;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DatabaseQuery;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The tablets registered to the school, as the school screen's latest successful fetch stored
 * them: each tablet's IMEI, model, status and registration date. The values are read by the
 * names the server gives them.
 */
public class TabletRegistrationFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.registered_tablets_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "IMEI", "Model", "Status", "Registered On"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Clearing before adding keeps a reload from doubling the tablets shown.
        items.clear();
        items.addAll(DbHelper.getInstance().getTablets(null));
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                // The field names must match the stored keys exactly; tab_registered_on fills
                // index 4, the "Registered On" column.
                String[] texts = {"", AppUtil.getValue(DatabaseQuery.field(item, "tab_imei")),
                        AppUtil.getValue(DatabaseQuery.field(item, "tab_model")),
                        AppUtil.getValue(DatabaseQuery.field(item, "tab_status")),
                        AppUtil.getValue(DatabaseQuery.field(item, "tab_registered_on"))};
                // Index 0 is the "#" column and is not set here; the loop also stops at the row's
                // cell count and skips null cells.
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
