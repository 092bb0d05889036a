/*
 * Adds the fields of a support staff record to those inherited from Person, each a String with a
 * plain getter and setter. Both a value and a display name are kept for designation and for grade,
 * and the setters do not link them, so a caller changing one should set the other too.
 */
package pk.gov.valletia.sis.models;

/**
 * A member of the school's non-teaching staff.
 */
public class SupportStaff extends Person {
    private String grade;
    private String urdu_name;
    /**
     * cnic and personal_no are plain text with no format check, so separators or leading zeros are
     * kept exactly as set.
     */
    private String cnic;
    private String personal_no;
    private String designation;
    private String posted_against;
    /**
     * st_verification_status and rejection_reason are set independently; no setter clears
     * rejection_reason when the status changes, so an old reason stays until it is overwritten.
     */
    private String st_verification_status;
    private String designation_name;
    private String grade_name;
    private String rejection_reason;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUrdu_name() {
        return urdu_name;
    }

    public void setUrdu_name(String urdu_name) {
        this.urdu_name = urdu_name;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getPersonal_no() {
        return personal_no;
    }

    public void setPersonal_no(String personal_no) {
        this.personal_no = personal_no;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPosted_against() {
        return posted_against;
    }

    public void setPosted_against(String posted_against) {
        this.posted_against = posted_against;
    }

    public String getSt_verification_status() {
        return st_verification_status;
    }

    public void setSt_verification_status(String st_verification_status) {
        this.st_verification_status = st_verification_status;
    }

    public String getDesignation_name() {
        return designation_name;
    }

    public void setDesignation_name(String designation_name) {
        this.designation_name = designation_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getRejection_reason() {
        return rejection_reason;
    }

    public void setRejection_reason(String rejection_reason) {
        this.rejection_reason = rejection_reason;
    }
}
