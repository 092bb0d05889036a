package pk.gov.valletia.sis.asynctasks;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Reads the server's answer to locking a stipend quarter and reports whether the lock succeeded
 * with the server's message. StipendStudentsFragment fetches the quarters again afterwards, so
 * nothing is kept here.
 * <p>
 * JSON: {"success", "message"}.
 */
public class ProcessStipendStudentQuartarsLock extends ResponseTask {
    public ProcessStipendStudentQuartarsLock(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");
        } catch (JSONException e) {
            Log.e("ProcessStipendLock", e.getMessage());
            result = false;
        }
        return result;
    }
}
