/*
 * Plain data holder, not extending CommonInfo, that pairs a student's id and name with a class, a
 * section and an attendance status. All fields are text behind plain accessors with no checks.
 */
package pk.gov.valletia.sis.models;

/**
 * A student's attendance mark in the promotion attendance list.
 */
public class AttendanceModel {
    private String studentId;
    /**
     * Free text with no fixed set of values. A new object holds null until a status is set.
     */
    private String attendanceStatus;
    private String studentName;
    private String classId;
    private String sectionId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
