/*
 * Gson fills the five stc_ fields from JSON keys of the same names. With no setters or
 * constructor, a parsed reply is the only way to give them values, and any key missing from the
 * JSON leaves its field null.
 */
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
    @SerializedName("stc_subject")
    private String stc_subject;
    @SerializedName("stc_detail")
    private String stc_detail;
    /**
     * The creation time is kept as the server's text, not parsed into a date type.
     */
    @SerializedName("stc_created_at")
    private String stc_created_at;

    public String getStc_id() {
        return stc_id;
    }

    public String getStc_status() {
        return stc_status;
    }

    public String getStc_subject() {
        return stc_subject;
    }

    public String getStc_detail() {
        return stc_detail;
    }

    public String getStc_created_at() {
        return stc_created_at;
    }
}
