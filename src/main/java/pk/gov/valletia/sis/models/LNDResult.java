/*
 * Holds one month's LND marks for an area as plain strings, on top of whatever CommonInfo
 * supplies, with a getter and a setter per field that store and return values unchanged.
 */
package pk.gov.valletia.sis.models;

/**
 * LND marks of one month for an area.
 */
public class LNDResult extends CommonInfo {
    /**
     * Month and year are separate strings; nothing here checks that together they form a real
     * date.
     */
    private String lr_month;
    private String lr_year;
    /**
     * The three marks are text, so comparing them needs parsing first: as strings "9" sorts after
     * "80".
     */
    private String english;
    private String urdu;
    private String math;
    private String lr_name;
    private String lr_id;

    public String getLr_month() {
        return lr_month;
    }

    public void setLr_month(String lr_month) {
        this.lr_month = lr_month;
    }

    public String getLr_year() {
        return lr_year;
    }

    public void setLr_year(String lr_year) {
        this.lr_year = lr_year;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getUrdu() {
        return urdu;
    }

    public void setUrdu(String urdu) {
        this.urdu = urdu;
    }

    public String getMath() {
        return math;
    }

    public void setMath(String math) {
        this.math = math;
    }

    public String getLr_name() {
        return lr_name;
    }

    public void setLr_name(String lr_name) {
        this.lr_name = lr_name;
    }

    public String getLr_id() {
        return lr_id;
    }

    public void setLr_id(String lr_id) {
        this.lr_id = lr_id;
    }
}
