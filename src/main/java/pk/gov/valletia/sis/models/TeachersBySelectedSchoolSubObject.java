/*
 * Holds one teacher of a school as Gson reads it from the server, with the teacher's identity,
 * contact, subject and qualification fields all kept as Strings. Only from_date and
 * is_insaf_teacher have setters, so those two are the fields that change after parsing, while the
 * rest are read-only.
 */
package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher of the chosen school; from_date and the Insaf flag are set in the dialog.
 */
public class TeachersBySelectedSchoolSubObject {
    @SerializedName("st_id")
    private String st_id;
    @SerializedName("st_school_idFk")
    private String st_school_idFk;
    @SerializedName("st_name")
    private String st_name;
    @SerializedName("st_cnic")
    private String st_cnic;
    @SerializedName("st_email_address")
    private String st_email_address;
    /**
     * The birth date is kept as the server's text, and no date format is checked here.
     */
    @SerializedName("st_dob")
    private String st_dob;
    @SerializedName("st_contact_no")
    private String st_contact_no;
    @SerializedName("st_residential_address")
    private String st_residential_address;
    @SerializedName("st_subject_idFk")
    private String st_subject_idFk;
    @SerializedName("st_increase_professional_qualification")
    private String st_increase_professional_qualification;
    /**
     * This field also has a SerializedName key, so a from_date sent by the server fills it before
     * any later set. It is null when the key is absent.
     */
    @SerializedName("from_date")
    private String from_date;
    /**
     * A primitive boolean, so it is false when the JSON has no is_insaf_teacher key.
     */
    @SerializedName("is_insaf_teacher")
    private boolean is_insaf_teacher;

    public String getSt_id() {
        return st_id;
    }

    public String getSt_school_idFk() {
        return st_school_idFk;
    }

    public String getSt_name() {
        return st_name;
    }

    public String getSt_cnic() {
        return st_cnic;
    }

    public String getSt_email_address() {
        return st_email_address;
    }

    public String getSt_dob() {
        return st_dob;
    }

    public String getSt_contact_no() {
        return st_contact_no;
    }

    public String getSt_residential_address() {
        return st_residential_address;
    }

    public String getSt_subject_idFk() {
        return st_subject_idFk;
    }

    public String getSt_increase_professional_qualification() {
        return st_increase_professional_qualification;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public boolean isIs_insaf_teacher() {
        return is_insaf_teacher;
    }

    public void setIs_insaf_teacher(boolean is_insaf_teacher) {
        this.is_insaf_teacher = is_insaf_teacher;
    }
}
