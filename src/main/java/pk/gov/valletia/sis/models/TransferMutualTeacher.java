/*
 * Describes a teacher offered as the other party in a mutual transfer: name, personal number, id,
 * whether they are eligible, and a message for when they are not.
 */
package pk.gov.valletia.sis.models;

public class TransferMutualTeacher {
    private String teacherName;
    private String personalNumber;
    private String teacherId;
    private String ineligibleMsg;
    /**
     * isEligible defaults to false, and nothing ties it to ineligibleMsg: setting the flag neither
     * clears nor requires the message.
     */
    private boolean isEligible;

    public String getIneligibleMsg() {
        return ineligibleMsg;
    }

    public void setIneligibleMsg(String ineligibleMsg) {
        this.ineligibleMsg = ineligibleMsg;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }
}
