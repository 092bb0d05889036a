/*
 * Adds a school's EMIS code and name to the base record for one watch-list entry. Both are plain
 * Strings with unchecked getters and setters, null until set.
 */
package pk.gov.valletia.sis.models;

/**
 * A school on the officer's watch list.
 */
public class Watchlist extends CommonInfo {
    private String sss_school_emis_code;
    private String sss_school_name;

    public String getSss_school_emis_code() {
        return sss_school_emis_code;
    }

    public void setSss_school_emis_code(String sss_school_emis_code) {
        this.sss_school_emis_code = sss_school_emis_code;
    }

    public String getSss_school_name() {
        return sss_school_name;
    }

    public void setSss_school_name(String sss_school_name) {
        this.sss_school_name = sss_school_name;
    }
}
