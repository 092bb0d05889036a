/*
 * Gson fills these six fields from the listed JSON keys, and there are no setters. s_id is an int,
 * so a missing key leaves it 0, while a missing string field stays null.
 */
package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A school of a tehsil with its level ids.
 */
public class SchoolsByTehsilDataObject {
    /**
     * s_id is numeric, while the level foreign ids are strings; comparing ids across them needs
     * one side converted.
     */
    @SerializedName("s_id")
    private int s_id;
    @SerializedName("s_name")
    private String s_name;
    @SerializedName("s_emis_code")
    private String s_emis_code;
    @SerializedName("s_district_idFk")
    private String s_district_idFk;
    @SerializedName("s_tehsil_idFk")
    private String s_tehsil_idFk;
    @SerializedName("s_markaz_idFk")
    private String s_markaz_idFk;

    public int getS_id() {
        return s_id;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_emis_code() {
        return s_emis_code;
    }

    public String getS_district_idFk() {
        return s_district_idFk;
    }

    public String getS_tehsil_idFk() {
        return s_tehsil_idFk;
    }

    public String getS_markaz_idFk() {
        return s_markaz_idFk;
    }
}
