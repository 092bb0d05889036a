package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.TransferOrderItem;

/**
 * Parses the transfer orders issued to the logged-in teacher into the admin orders table, where
 * the transfer orders list reads them after the teacher's applications. A new order for an
 * application replaces the one stored.
 * <p>
 * JSON: {"success", "message", "data": false | [{"transfer_application_id",
 * "transfer_order_number", "transfer_order_url"}]}.
 */
public class ProcessAdminOrdersTask extends ResponseTask {
    public ProcessAdminOrdersTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessAdminOrders");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        ArrayList<TransferOrderItem> orders = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            TransferOrderItem order = new TransferOrderItem();
            order.setApplicationId(object.getString("transfer_application_id"));
            order.setOrderNumber(object.getString("transfer_order_number"));
            order.setOrderUrl(object.getString("transfer_order_url"));
            orders.add(order);
        }

        DbHelper.getInstance().insertAdminOrders(orders);
        return true;
    }
}
