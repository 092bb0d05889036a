/*
 * Abstract base that adds a person's id, name, gender, date of birth, mobile number and s_status
 * to CommonInfo. Because it is abstract it cannot be created directly, so every instance is one of
 * its subclasses. Each value is a String stored as given, with no format check on dob or
 * mobile_no.
 */
package pk.gov.valletia.sis.models;

/**
 * A person held in the local database: a student, a teacher or a member of the support staff.
 */
public abstract class Person extends CommonInfo {
    private String person_id;
    private String person_name;
    private String person_gender;
    /**
     * dob is free text; no date format is enforced here, so callers must agree on one before
     * parsing it.
     */
    private String dob;
    private String mobile_no;
    private String s_status;

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_gender() {
        return person_gender;
    }

    public void setPerson_gender(String person_gender) {
        this.person_gender = person_gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }
}
