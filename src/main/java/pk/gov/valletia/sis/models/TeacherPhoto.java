package pk.gov.valletia.sis.models;

/**
 * A teacher's photo kept in the local database.
 */
public class TeacherPhoto extends CommonInfo {
    private String teacher_id;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
