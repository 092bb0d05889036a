package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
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
public class ProcessAdminOrdersTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessAdminOrdersTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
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
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            if (!result || !(jsonObject.opt("data") instanceof JSONArray)) {
                return result;
            }

            JSONArray jsonArray = jsonObject.getJSONArray("data");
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

        } catch (JSONException e) {
            Log.e("ProcessAdminOrders", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        if (listener != null) {
            listener.onResult(result, message);
        }
    }
}
