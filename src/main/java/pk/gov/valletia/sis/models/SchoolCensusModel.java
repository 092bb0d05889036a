/*
 * Holds a school's saved census: data carries the census as one string, status its state, and the
 * district, tehsil, markaz and school ids place it. It does not extend CommonInfo and has no
 * insert of its own.
 */
package pk.gov.valletia.sis.models;

/**
 * A school's census as saved locally: the census JSON and its status, keyed by the four level ids.
 */
public class SchoolCensusModel {
    /**
     * data is one opaque string; splitting it into separate fields is left to the callers.
     */
    private String data;
    /**
     * The four ids are independent strings; nothing here checks that the school belongs to the
     * given markaz, tehsil and district.
     */
    private String district_id;
    private String tehsil_id;
    private String markaz_id;
    private String school_id;
    /**
     * status is text, and no list of allowed values is checked here.
     */
    private String status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getTehsil_id() {
        return tehsil_id;
    }

    public void setTehsil_id(String tehsil_id) {
        this.tehsil_id = tehsil_id;
    }

    public String getMarkaz_id() {
        return markaz_id;
    }

    public void setMarkaz_id(String markaz_id) {
        this.markaz_id = markaz_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
