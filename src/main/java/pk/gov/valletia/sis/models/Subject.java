/*
 * Holds one subject row as plain strings: an id, a name, and who created or last updated it and
 * when. Each field has a getter and setter with no checks, so any value, including null, is stored
 * as passed.
 */
package pk.gov.valletia.sis.models;

/**
 * A teacher subject as stored in teacher_subjects.
 */
public class Subject {
    /**
     * The id and the s_created_at and s_updated_at values are text, so no format or ordering is
     * enforced here; callers compare them as strings.
     */
    private String sts_id;
    private String sts_name;
    private String s_created_at;
    private String s_created_by;
    private String s_updated_at;
    private String s_updated_by;

    public String getSts_id() {
        return sts_id;
    }

    public void setSts_id(String sts_id) {
        this.sts_id = sts_id;
    }

    public String getSts_name() {
        return sts_name;
    }

    public void setSts_name(String sts_name) {
        this.sts_name = sts_name;
    }

    public String getS_created_at() {
        return s_created_at;
    }

    public void setS_created_at(String s_created_at) {
        this.s_created_at = s_created_at;
    }

    public String getS_created_by() {
        return s_created_by;
    }

    public void setS_created_by(String s_created_by) {
        this.s_created_by = s_created_by;
    }

    public String getS_updated_at() {
        return s_updated_at;
    }

    public void setS_updated_at(String s_updated_at) {
        this.s_updated_at = s_updated_at;
    }

    public String getS_updated_by() {
        return s_updated_by;
    }

    public void setS_updated_by(String s_updated_by) {
        this.s_updated_by = s_updated_by;
    }
}
