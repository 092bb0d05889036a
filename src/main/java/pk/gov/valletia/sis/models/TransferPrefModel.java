/*
 * Holds one preference of a transfer application and turns it into JSON in two ways. getServerJson
 * builds a small org.json object with the preference number and the district, tehsil, school and
 * post ids. getDbJson hands the whole object to Gson, so names, EMIS code, status and reason are
 * kept as well. Being Serializable, the object can also be written whole with Java serialization.
 */
package pk.gov.valletia.sis.models;

import java.io.Serializable;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One preference of a transfer application: the chosen post at a school, with the district and
 * tehsil it was picked in and its status.
 */
public class TransferPrefModel implements Serializable {
    private String districtId;
    private String tehsilId;
    /**
     * Starts as an empty string rather than null, so schoolId appears in the Gson text even before
     * a school is picked.
     */
    private String schoolId = "";
    private String schoolName;
    private String schoolEmisCode;
    private String postId;
    private String postName;
    private String status;
    private String statusReason;

    /**
     * The preference as the server takes it in an application's preference list, numbered from 1.
     */
    public String getServerJson(int preferenceNumber) {
        JSONObject json = new JSONObject();
        try {
            // Goes in as a number, not text, so the third preference in a list gives
            // "preference_no":3.
            json.put("preference_no", preferenceNumber);
            // A null id becomes an empty string so every key is present. For example, a preference
            // with only a district set sends district_id filled and tehsil_id, school_id and
            // post_id all empty.
            json.put("district_id", districtId == null ? "" : districtId);
            json.put("tehsil_id", tehsilId == null ? "" : tehsilId);
            json.put("school_id", schoolId == null ? "" : schoolId);
            json.put("post_id", postId == null ? "" : postId);
        } catch (JSONException e) {
            // The exception is only logged, and the method still returns whatever was put before
            // it.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The preference with all its fields, as kept with a locally stored application.
     */
    public String getDbJson() {
        // Gson leaves out null fields by default. So, unlike getServerJson, unset values are
        // omitted rather than written empty, and schoolId appears unless it was set to null.
        return new Gson().toJson(this);
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getTehsilId() {
        return tehsilId;
    }

    public void setTehsilId(String tehsilId) {
        this.tehsilId = tehsilId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolEmisCode() {
        return schoolEmisCode;
    }

    public void setSchoolEmisCode(String schoolEmisCode) {
        this.schoolEmisCode = schoolEmisCode;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}
