package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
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
public class ProcessStipendStudentQuartarsLock extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessStipendStudentQuartarsLock(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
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

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        if (listener != null) {
            listener.onResult(result, message);
        }
    }
}
