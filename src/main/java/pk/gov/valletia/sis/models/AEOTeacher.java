/*
 * Plain data holder for one teacher row: name, id, designation, subject, level and verification
 * status. All fields are text, each with a plain getter and setter and no checks, and an unset
 * field reads back as null.
 */
package pk.gov.valletia.sis.models;

/**
 * A teacher listed in an officer's teacher summary.
 */
public class AEOTeacher extends CommonInfo {
    private String teacher_name;
    /**
     * Free text with no enforced set of allowed statuses, so callers compare the exact strings
     * they expect.
     */
    private String verification_status;
    /**
     * The id is text, so two rows are the same teacher only by equals, not by ==.
     */
    private String teacher_id;
    private String designation;
    private String subject;
    private String level;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getVerification_status() {
        return verification_status;
    }

    public void setVerification_status(String verification_status) {
        this.verification_status = verification_status;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
