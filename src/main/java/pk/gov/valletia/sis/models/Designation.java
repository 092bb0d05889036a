/*
 * Plain holder of seven string properties: std_id, std_name, std_type_idFk and two min/max grade
 * pairs. The grades are text, so nothing here compares them or checks that a minimum is below its
 * maximum. A caller doing so must parse them first, because as strings "9" sorts after "17". It
 * does not extend CommonInfo, so it has no audit columns and no insert.
 */
package pk.gov.valletia.sis.models;

/**
 * A teacher designation with the grades it allows.
 */
public class Designation {
    private String std_id;
    private String min_grade;
    private String max_grade;
    private String min_teacher_grade;
    private String max_teacher_grade;
    private String std_name;
    private String std_type_idFk;

    public String getStd_id() {
        return std_id;
    }

    public void setStd_id(String std_id) {
        this.std_id = std_id;
    }

    public String getMin_grade() {
        return min_grade;
    }

    public void setMin_grade(String min_grade) {
        this.min_grade = min_grade;
    }

    public String getMax_grade() {
        return max_grade;
    }

    public void setMax_grade(String max_grade) {
        this.max_grade = max_grade;
    }

    public String getMin_teacher_grade() {
        return min_teacher_grade;
    }

    public void setMin_teacher_grade(String min_teacher_grade) {
        this.min_teacher_grade = min_teacher_grade;
    }

    public String getMax_teacher_grade() {
        return max_teacher_grade;
    }

    public void setMax_teacher_grade(String max_teacher_grade) {
        this.max_teacher_grade = max_teacher_grade;
    }

    public String getStd_name() {
        return std_name;
    }

    public void setStd_name(String std_name) {
        this.std_name = std_name;
    }

    public String getStd_type_idFk() {
        return std_type_idFk;
    }

    public void setStd_type_idFk(String std_type_idFk) {
        this.std_type_idFk = std_type_idFk;
    }
}
