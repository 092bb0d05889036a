/*
 * Holds one student's registration record as twenty string properties, each with a plain getter
 * and setter and no other behaviour. Nothing in the class parses, checks or links its values: a
 * date of birth, phone numbers, identity numbers and a picture address are all kept as the text
 * they were given, and each field stays null until it is set. Unlike the database rows in this
 * package, it does not extend CommonInfo, so it has no primary key, audit columns or insert
 * method, and it implements no interface.
 */
package pk.gov.valletia.sis.models;

/**
 * A student's central model school registration as sent to and listed by the server.
 */
public class ClassStudentRegisterCMST {
    private String schoolName;
    private String studentID;
    private String form_b;
    private String studnetName;
    /**
     * The date of birth is plain text with no format enforced, so a caller that compares or sorts
     * dates must parse it first, and a malformed value is stored as given.
     */
    private String dob;
    private String enrollmentNo;
    private String classSection;
    private String homeAddress;
    private String parentGuardianName;
    /**
     * The guardian's CNIC and mobile number are strings, so leading zeros and separators are kept,
     * and neither gets a length or digit check here.
     */
    private String parentGuardianCNIC;
    private String parentGuardianMobile;
    private String prinicipalHeadTeacherName;
    private String prinicipalHeadTeacherContactNo;
    /**
     * cmsr_id, type and status are free text with no fixed set of values in this class; any
     * comparison against them happens in callers.
     */
    private String cmsr_id;
    private String type;
    private String status;
    private String teacherID;
    /**
     * pictureUrl is only a string; this class neither loads nor validates the address it holds.
     */
    private String pictureUrl;
    /**
     * district and tehsil are held as text here and are independent of the level id columns that
     * CommonInfo adds to database rows, since this class does not extend it.
     */
    private String district;
    private String tehsil;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getForm_b() {
        return form_b;
    }

    public void setForm_b(String form_b) {
        this.form_b = form_b;
    }

    public String getStudnetName() {
        return studnetName;
    }

    public void setStudnetName(String studnetName) {
        this.studnetName = studnetName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String getClassSection() {
        return classSection;
    }

    public void setClassSection(String classSection) {
        this.classSection = classSection;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getParentGuardianName() {
        return parentGuardianName;
    }

    public void setParentGuardianName(String parentGuardianName) {
        this.parentGuardianName = parentGuardianName;
    }

    public String getParentGuardianCNIC() {
        return parentGuardianCNIC;
    }

    public void setParentGuardianCNIC(String parentGuardianCNIC) {
        this.parentGuardianCNIC = parentGuardianCNIC;
    }

    public String getParentGuardianMobile() {
        return parentGuardianMobile;
    }

    public void setParentGuardianMobile(String parentGuardianMobile) {
        this.parentGuardianMobile = parentGuardianMobile;
    }

    public String getPrinicipalHeadTeacherName() {
        return prinicipalHeadTeacherName;
    }

    public void setPrinicipalHeadTeacherName(String prinicipalHeadTeacherName) {
        this.prinicipalHeadTeacherName = prinicipalHeadTeacherName;
    }

    public String getPrinicipalHeadTeacherContactNo() {
        return prinicipalHeadTeacherContactNo;
    }

    public void setPrinicipalHeadTeacherContactNo(String prinicipalHeadTeacherContactNo) {
        this.prinicipalHeadTeacherContactNo = prinicipalHeadTeacherContactNo;
    }

    public String getCmsr_id() {
        return cmsr_id;
    }

    public void setCmsr_id(String cmsr_id) {
        this.cmsr_id = cmsr_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }
}
