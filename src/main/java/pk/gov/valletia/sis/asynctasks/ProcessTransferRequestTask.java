/*
 * Turns a list answer of transfer requests into TransferRequest objects and swaps them into the
 * TRANSFER_REQUEST table for one request type. ResponseTask.storeList checks "success" and passes
 * a "data" list to store. store reads every element before it touches the database. Then, in one
 * transaction, it deletes the stored rows of its own request type and inserts the new ones, so
 * rows of any other type stay as they are. The listener gets false when the answer can't be read
 * or storing throws.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the school's transfer-out requests (its students asked for by other schools) into
 * TRANSFER_REQUEST (request_type "transfer_out"), replacing the stored transfer-out requests.
 * <p>
 * JSON: {"success", "message", "data": false | [{the student keys read by AppUtil.updateStudentObj
 * (see ProcessStudentResponse), "stl_id", "request_status" (Pending, Approved or Rejected),
 * "request_school_id", "request_district_id", "request_tehsil_id", "request_markaz_id"}]}.
 */
public class ProcessTransferRequestTask extends ResponseTask {
    /**
     * The rows deleted and written by the default constructor are only those whose request_type
     * equals this text.
     */
    private static final String TRANSFER_OUT_REQUEST_TYPE = "transfer_out";

    private final String requestType;
    private final String tag;

    public ProcessTransferRequestTask(String json, ITaskResultListener listener) {
        this(json, listener, TRANSFER_OUT_REQUEST_TYPE, "ProcessTransferOut");
    }

    /**
     * Keeps the requests of the given type instead.
     */
    protected ProcessTransferRequestTask(String json, ITaskResultListener listener, String requestType, String tag) {
        super(json, listener);
        this.requestType = requestType;
        this.tag = tag;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The tag only labels the log line when the answer is not valid JSON; storeList returns
        // false then, and onPostExecute hands that false to the listener.
        return storeList(tag);
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<TransferRequest> requests = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws on an element that is not an object, and getString throws when
            // "stl_id" or "request_status" is missing. Either aborts the whole list before the
            // delete, so storeData returns false and the stored rows stay untouched.
            JSONObject object = jsonArray.getJSONObject(i);
            TransferRequest request = new TransferRequest();
            AppUtil.updateStudentObj(object, request);
            request.setStl_id(object.getString(Constants.STL_ID));
            request.setRequest_status(object.getString("request_status"));
            request.setRequest_type(requestType);
            // optString with "" stores a missing place id as an empty string instead of failing
            // the request.
            request.setRequest_school_id(object.optString("request_school_id", ""));
            request.setRequest_district_id(object.optString("request_district_id", ""));
            request.setRequest_tehsil_id(object.optString("request_tehsil_id", ""));
            request.setRequest_markaz_id(object.optString("request_markaz_id", ""));
            requests.add(request);
        }

        DbHelper dbHelper = DbHelper.getInstance();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Deletes before inserting, inside the transaction. An answer with "data": []
                // still reaches store, so it clears every row of this type and inserts nothing.
                db.delete("TRANSFER_REQUEST", "request_type = ?", new String[]{requestType});
                dbHelper.insertTransferRequests(requests);
                // Without this mark, endTransaction rolls the delete back, so an exception from
                // the insert leaves the old rows in place.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}
