package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.TransferApplicationModel;

/**
 * Parses the transfer orders issued to the logged-in teacher into the transfer applications
 * table, where the transfer orders list reads them by applicant. An order for an application
 * already stored is added to that application.
 * <p>
 * JSON: {"success", "message", "data": false | [{"transfer_application_id", "applicant_id",
 * "transfer_order_number", "transfer_order_url", "transfer_type"}]}.
 */
public class ProcessAdminOrdersTask extends ResponseTask {
    public ProcessAdminOrdersTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    private TransferApplicationModel findApplication(ArrayList<TransferApplicationModel> applications, String applicationId) {
        for (TransferApplicationModel application : applications) {
            if (applicationId.equals(application.getTransferApplicationId())) {
                return application;
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessAdminOrders");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<TransferApplicationModel> orders = new ArrayList<>();
        DbHelper dbHelper = DbHelper.getInstance();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String applicationId = object.getString("transfer_application_id");
            String applicantId = object.getString("applicant_id");

            TransferApplicationModel application = findApplication(
                    (ArrayList<TransferApplicationModel>) dbHelper.loadSectionRowsByClass(applicantId), applicationId);
            if (application == null) {
                application = new TransferApplicationModel();
                application.setTransferApplicationId(applicationId);
                application.setApplicantId(applicantId);
                application.setTransferType(object.optString("transfer_type", ""));
            }
            application.setTransferOrderNumber(object.getString("transfer_order_number"));
            application.setTransferOrderUrl(object.getString("transfer_order_url"));
            orders.add(application);
        }

        try {
            dbHelper.insertTransferApplications(orders);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}
