package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Function;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Person;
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
     * The objects of the list under the key; none when there is no list.
     */
    protected ArrayList<JSONObject> parseRows(JSONObject data, String key) throws JSONException {
        ArrayList<JSONObject> rows = new ArrayList<>();
        JSONArray jsonArray = data.optJSONArray(key);
        if (jsonArray == null) {
            return rows;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            rows.add(jsonArray.getJSONObject(i));
        }
        return rows;
    }

    /**
     * Reads each object of the list into a person. The stored rows of everyone received are
     * removed and those whose status is not "0" stored again, in one transaction; false when
     * storing failed.
     */
    protected <T extends Person> boolean replacePeople(JSONArray jsonArray, Function<JSONObject, T> read,
                                                       String table, String idColumn) throws JSONException {
        ArrayList<T> people = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            T person = read.apply(jsonArray.getJSONObject(i));
            if (person.getPerson_id() != null && !idList.contains(person.getPerson_id())) {
                idList.add(person.getPerson_id());
            }
            if (!"0".equals(person.getS_status())) {
                people.add(person);
            }
        }

        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (String id : idList) {
                db.delete(table, idColumn + " = ?", new String[]{id});
            }
            for (T person : people) {
                person.insert(db);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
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
