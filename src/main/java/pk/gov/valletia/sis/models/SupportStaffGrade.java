/*
 * Keeps one grade as an id and name plus creation and update stamps, all strings with paired
 * accessors. The setters accept null or any text, so nothing here guarantees that a grade has a
 * name.
 */
package pk.gov.valletia.sis.models;

/**
 * A support staff grade.
 */
public class SupportStaffGrade {
    private String id;
    private String name;
    private String s_created_at;
    private String s_created_by;
    private String s_updated_at;
    private String s_updated_by;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored name, or null if setName was never called, since the field has no initial
     * value.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
