package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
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
public class ProcessSanctionedPostsTask extends ResponseTask {
    public ProcessSanctionedPostsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessSanctionedPosts");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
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
        return result;
    }
}
