/*
 * Holds one transfer-willingness entry as Gson reads it from the server, with district, tehsil and
 * school ids as ints and a schools list; the setters let the entry be edited after parsing.
 */
package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One place a teacher is willing to be transferred to: district, tehsil and school ids (0 when not
 * chosen).
 */
public class TeacherWillingnessSubObject {
    /**
     * A missing key leaves this int at 0, the same value as "not chosen".
     */
    @SerializedName("sttw_district_idFK")
    private int sttw_district_idFK;
    @SerializedName("sttw_tehsil_idFK")
    private int sttw_tehsil_idFK;
    @SerializedName("sttw_school_idFK")
    private int sttw_school_idFK;
    /**
     * A raw ArrayList, so Gson fills it with its default types, such as maps for JSON objects, and
     * callers must cast each element.
     */
    @SerializedName("schoolsInfo")
    private ArrayList schoolsInfo;

    public int getSttw_district_idFK() {
        return sttw_district_idFK;
    }

    public void setSttw_district_idFK(int sttw_district_idFK) {
        this.sttw_district_idFK = sttw_district_idFK;
    }

    public int getSttw_tehsil_idFK() {
        return sttw_tehsil_idFK;
    }

    public void setSttw_tehsil_idFK(int sttw_tehsil_idFK) {
        this.sttw_tehsil_idFK = sttw_tehsil_idFK;
    }

    public int getSttw_school_idFK() {
        return sttw_school_idFK;
    }

    public void setSttw_school_idFK(int sttw_school_idFK) {
        this.sttw_school_idFK = sttw_school_idFK;
    }

    public ArrayList getSchoolsInfo() {
        return schoolsInfo;
    }

    public void setSchoolsInfo(ArrayList schoolsInfo) {
        this.schoolsInfo = schoolsInfo;
    }
}
