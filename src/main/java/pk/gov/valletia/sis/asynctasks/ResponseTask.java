package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Works on one answer of the server ({"success", "message", "data"}) off the main thread, then
 * tells the listener the result and the answer's message.
 */
public abstract class ResponseTask extends AsyncTask {
    protected String json;
    protected ITaskResultListener listener;
    protected String message = "";

    protected ResponseTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    /**
     * Reads "success" and "message"; the list in "data" of a successful answer goes to store,
     * whose answer becomes the result. An answer that can't be read gives false.
     */
    protected boolean storeList(String tag) {
        return storeData(tag, JSONArray.class);
    }

    /**
     * As storeList, for an answer whose "data" is one object.
     */
    protected boolean storeObject(String tag) {
        return storeData(tag, JSONObject.class);
    }

    private boolean storeData(String tag, Class<?> type) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            Object data = jsonObject.opt("data");
            if (!result || !type.isInstance(data)) {
                return result;
            }
            return data instanceof JSONArray ? store((JSONArray) data) : store((JSONObject) data);
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the list of a successful answer; false when keeping it failed.
     */
    protected boolean store(JSONArray jsonArray) throws Exception {
        return true;
    }

    /**
     * Keeps the object of a successful answer; false when keeping it failed.
     */
    protected boolean store(JSONObject data) throws Exception {
        return true;
    }

    /**
     * Keeps the whole answer in a preference, or an empty one when the answer is no JSON object.
     * The result is the answer's "success", or when byError is set, the absence of its "error".
     */
    protected boolean keepAnswer(String tag, String pref, boolean byError) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean result = byError ? !jsonObject.optBoolean("error", false) : jsonObject.optBoolean("success", false);
            message = jsonObject.optString("message", "");
            AppPreferences.putString(pref, json);
            return result;
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
            AppPreferences.putString(pref, "");
            return false;
        }
    }

    /**
     * Keeps the answer in a preference; no list ("data": false or null) is kept as an empty one.
     */
    protected boolean keepList(String tag, String pref) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean result = jsonObject.optBoolean("success", false);
            message = jsonObject.optString("message", "");

            if (!(jsonObject.opt("data") instanceof JSONArray)) {
                jsonObject.put("data", new JSONArray());
            }
            AppPreferences.putString(pref, jsonObject.toString());
            return result;
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        if (listener != null) {
            listener.onResult(result, message);
        }
    }
}
