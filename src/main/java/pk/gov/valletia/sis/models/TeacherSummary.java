/*
 * Holds one row of an officer's summary: a name, rejected and enrolled counts, teacher and student
 * totals, a school EMIS code, an id, a level and a can_add_teacher value. Every field is a String
 * with a plain getter and setter and no checks, and each is null until set.
 */
package pk.gov.valletia.sis.models;

/**
 * Teacher counts of one school or area in an officer's summary.
 */
public class TeacherSummary extends CommonInfo {
    private String x_name;
    /**
     * Counts are text, for example "12", so adding rejected and enrolled needs Integer.parseInt
     * first, which throws on null or empty text.
     */
    private String rejected_count;
    private String enrolled_count;
    private String total_teachers;
    private String total_students;
    private String s_emis_code;
    private String id;
    private String level;
    private String can_add_teacher;

    public String getX_name() {
        return x_name;
    }

    public void setX_name(String x_name) {
        this.x_name = x_name;
    }

    public String getRejected_count() {
        return rejected_count;
    }

    public void setRejected_count(String rejected_count) {
        this.rejected_count = rejected_count;
    }

    public String getEnrolled_count() {
        return enrolled_count;
    }

    public void setEnrolled_count(String enrolled_count) {
        this.enrolled_count = enrolled_count;
    }

    public String getTotal_teachers() {
        return total_teachers;
    }

    public void setTotal_teachers(String total_teachers) {
        this.total_teachers = total_teachers;
    }

    public String getTotal_students() {
        return total_students;
    }

    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }

    public String getS_emis_code() {
        return s_emis_code;
    }

    public void setS_emis_code(String s_emis_code) {
        this.s_emis_code = s_emis_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCan_add_teacher() {
        return can_add_teacher;
    }

    public void setCan_add_teacher(String can_add_teacher) {
        this.can_add_teacher = can_add_teacher;
    }
}
