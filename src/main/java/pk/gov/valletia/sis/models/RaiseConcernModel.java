package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A concern raised by the teacher.
 */
public class RaiseConcernModel {
    @SerializedName("stc_id")
    private String stc_id;
    @SerializedName("stc_status")
    private String stc_status;

    public String getStc_id() {
        return stc_id;
    }

    public String getStc_status() {
        return stc_status;
    }
}
