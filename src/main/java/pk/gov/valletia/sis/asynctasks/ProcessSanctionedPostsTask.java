package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.SancPost;

/**
 * Parses the school's sanctioned posts into SanctionedPosts, replacing the stored ones.
 * <p>
 * JSON: {"success", "message", "data": false | [{"ssp_school_idFk", "ssp_district_idFk",
 * "ssp_tehsil_idFk", "ssp_markaz_idFk", and the SancPost fields under their own names: "ssp_id",
 * "ssp_type" ("Teachers" or support staff), "ssp_count", "ssp_filled", "ssp_designation_idFk",
 * "designation", "ssp_subject_idFk", "subject", "grade"}]}.
 */
public class ProcessSanctionedPostsTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessSanctionedPostsTask(String json, ITaskResultListener listener) {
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

            if (!result || !(jsonObject.opt("data") instanceof JSONArray)) {
                return result;
            }

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            ArrayList<SancPost> posts = new ArrayList<>();
            Gson gson = new Gson();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                SancPost post = gson.fromJson(object.toString(), SancPost.class);
                post.setSchool_idFK(object.getString("ssp_school_idFk"));
                post.setS_district_idFk(object.getString("ssp_district_idFk"));
                post.setS_tehsil_idFk(object.getString("ssp_tehsil_idFk"));
                post.setS_markaz_idFk(object.getString("ssp_markaz_idFk"));
                posts.add(post);
            }

            DbHelper dbHelper = DbHelper.getInstance();
            try {
                dbHelper.clearTable("SanctionedPosts");
                dbHelper.insertSancPosts(posts);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessSanctionedPosts", e.getMessage());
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
