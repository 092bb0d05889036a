/*
 * Carries one summary row for a class section as text fields with paired getters and setters.
 * Nothing is computed or validated, so counts arrive and leave as strings. Any arithmetic, such as
 * adding present and absent, needs the caller to parse them first.
 */
package pk.gov.valletia.sis.models;

/**
 * One row of a class-section summary (enrollment or attendance counts); all counts are kept as
 * text.
 */
public class Summary {
    private String class_id;
    private String class_name;
    private String class_section_id;
    private String class_section_name;
    /**
     * scs_is_veranda is a String rather than a boolean, so whatever text the source holds is kept
     * unchanged and callers must compare it as text.
     */
    private String scs_is_veranda;
    /**
     * The count fields are independent and nothing here keeps them consistent. For example,
     * present_count plus absent_count need not equal total_students unless whoever fills the
     * object makes them so.
     */
    private String enrolled_count;
    private String present_count;
    private String absent_count;
    private String pending_count;
    private String rejected_count;
    private String total_students;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_section_id() {
        return class_section_id;
    }

    public void setClass_section_id(String class_section_id) {
        this.class_section_id = class_section_id;
    }

    public String getClass_section_name() {
        return class_section_name;
    }

    public void setClass_section_name(String class_section_name) {
        this.class_section_name = class_section_name;
    }

    public String getScs_is_veranda() {
        return scs_is_veranda;
    }

    public void setScs_is_veranda(String scs_is_veranda) {
        this.scs_is_veranda = scs_is_veranda;
    }

    public String getEnrolled_count() {
        return enrolled_count;
    }

    public void setEnrolled_count(String enrolled_count) {
        this.enrolled_count = enrolled_count;
    }

    public String getPresent_count() {
        return present_count;
    }

    public void setPresent_count(String present_count) {
        this.present_count = present_count;
    }

    public String getAbsent_count() {
        return absent_count;
    }

    public void setAbsent_count(String absent_count) {
        this.absent_count = absent_count;
    }

    public String getPending_count() {
        return pending_count;
    }

    public void setPending_count(String pending_count) {
        this.pending_count = pending_count;
    }

    public String getRejected_count() {
        return rejected_count;
    }

    public void setRejected_count(String rejected_count) {
        this.rejected_count = rejected_count;
    }

    /**
     * Returns the stored text as is, which is null until setTotal_students runs.
     */
    public String getTotal_students() {
        return total_students;
    }

    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }
}
