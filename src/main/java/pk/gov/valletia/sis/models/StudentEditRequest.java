/*
 * Holds one request to change a student's record: ids placing the student, class, section, school
 * and area, then an old and a new value for each editable field, plus a reason and a status.
 * Nothing here compares a pair or records which fields changed. A field counts as edited only when
 * the caller finds its old and new values differ. insert passes the whole object to
 * StudentEditRequestTables, so every value must be set before that call.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.StudentEditRequestTables;

/**
 * A request to change a student's data: each edited field is kept with its old and new value.
 */
public class StudentEditRequest extends CommonInfo {
    /**
     * school_id is an int, unlike every other id here, which is a String. It reads 0 until
     * setSchool_id is called, while unset String fields read null.
     */
    private int school_id;
    /**
     * request_id and student_id are separate fields; neither is derived from the other.
     */
    private String request_id;
    private String student_id;
    /**
     * class_id and class_name, like section_id and section_name, are single values with no old/new
     * pair, so this request cannot move a student to another class.
     */
    private String class_id;
    private String class_name;
    private String section_id;
    /**
     * The tehsil, district and markaz ids are stored independently of school_id; nothing checks
     * that they agree.
     */
    private String tehsil_id;
    private String district_id;
    /**
     * Each _old/_new pair holds the value before and after the edit. Setting only the _new value
     * leaves _old null, so the caller must set both.
     */
    private String student_name_old;
    private String student_name_new;
    private String father_name_old;
    private String father_name_new;
    /**
     * In the father CNIC pair the new value is declared before the old one, the reverse of the
     * other pairs; match fields by name.
     */
    private String father_cnic_new;
    private String father_cnic_old;
    /**
     * Both dates of birth are free text; no format or order between old and new is checked here.
     */
    private String dob_old;
    private String dob_new;
    /**
     * reason is one free-text value for the whole request, not one per edited field.
     */
    private String reason;
    private String markaz_id;
    private String student_gender_old;
    private String student_gender_new;
    private String nationality_old;
    private String nationality_new;
    /**
     * The enrollment dates, like dob, are unparsed strings.
     */
    private String school_enrollment_date_old;
    private String school_enrollment_date_new;
    private String form_b_old;
    private String form_b_new;
    /**
     * section_name and s_emis_name have no old/new pair and describe where the student is, not
     * what changes.
     */
    private String section_name;
    private String s_emis_name;
    /**
     * s_is_zewar_e_taleem is a single string. Nothing here ties the s_kpztp and beneficiary pairs
     * below to its value; they are set whatever it holds.
     */
    private String s_is_zewar_e_taleem;
    private String s_kpztp_no_old;
    private String s_kpztp_no_new;
    /**
     * The beneficiary name, CNIC, relation and contact each follow the same old/new pattern. All
     * of them use the spelling shown in their names, which their accessors repeat.
     */
    private String s_benficiary_name_old;
    private String s_benficiary_name_new;
    private String s_benficiary_cnic_old;
    private String s_benficiary_cnic_new;
    private String s_benficiary_relation_old;
    private String s_benficiary_relation_new;
    private String s_benficiary_contact_old;
    private String s_benficiary_contact_new;
    /**
     * status is text, and no list of allowed values or change order is enforced here.
     */
    private String status;

    @Override
    public void insert(SQLiteDatabase database) {
        StudentEditRequestTables.insert(this, database);
    }

    public int getSchool_id() {
        return school_id;
    }

    /**
     * setSchool_id takes an int, so callers holding the id as a String must parse it first.
     */
    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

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

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getTehsil_id() {
        return tehsil_id;
    }

    public void setTehsil_id(String tehsil_id) {
        this.tehsil_id = tehsil_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getStudent_name_old() {
        return student_name_old;
    }

    public void setStudent_name_old(String student_name_old) {
        this.student_name_old = student_name_old;
    }

    public String getStudent_name_new() {
        return student_name_new;
    }

    public void setStudent_name_new(String student_name_new) {
        this.student_name_new = student_name_new;
    }

    public String getFather_name_old() {
        return father_name_old;
    }

    public void setFather_name_old(String father_name_old) {
        this.father_name_old = father_name_old;
    }

    public String getFather_name_new() {
        return father_name_new;
    }

    public void setFather_name_new(String father_name_new) {
        this.father_name_new = father_name_new;
    }

    public String getFather_cnic_new() {
        return father_cnic_new;
    }

    public void setFather_cnic_new(String father_cnic_new) {
        this.father_cnic_new = father_cnic_new;
    }

    public String getFather_cnic_old() {
        return father_cnic_old;
    }

    public void setFather_cnic_old(String father_cnic_old) {
        this.father_cnic_old = father_cnic_old;
    }

    public String getDob_old() {
        return dob_old;
    }

    public void setDob_old(String dob_old) {
        this.dob_old = dob_old;
    }

    public String getDob_new() {
        return dob_new;
    }

    public void setDob_new(String dob_new) {
        this.dob_new = dob_new;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMarkaz_id() {
        return markaz_id;
    }

    public void setMarkaz_id(String markaz_id) {
        this.markaz_id = markaz_id;
    }

    public String getStudent_gender_old() {
        return student_gender_old;
    }

    public void setStudent_gender_old(String student_gender_old) {
        this.student_gender_old = student_gender_old;
    }

    public String getStudent_gender_new() {
        return student_gender_new;
    }

    public void setStudent_gender_new(String student_gender_new) {
        this.student_gender_new = student_gender_new;
    }

    public String getNationality_old() {
        return nationality_old;
    }

    public void setNationality_old(String nationality_old) {
        this.nationality_old = nationality_old;
    }

    public String getNationality_new() {
        return nationality_new;
    }

    public void setNationality_new(String nationality_new) {
        this.nationality_new = nationality_new;
    }

    public String getSchool_enrollment_date_old() {
        return school_enrollment_date_old;
    }

    public void setSchool_enrollment_date_old(String school_enrollment_date_old) {
        this.school_enrollment_date_old = school_enrollment_date_old;
    }

    public String getSchool_enrollment_date_new() {
        return school_enrollment_date_new;
    }

    public void setSchool_enrollment_date_new(String school_enrollment_date_new) {
        this.school_enrollment_date_new = school_enrollment_date_new;
    }

    public String getForm_b_old() {
        return form_b_old;
    }

    public void setForm_b_old(String form_b_old) {
        this.form_b_old = form_b_old;
    }

    public String getForm_b_new() {
        return form_b_new;
    }

    public void setForm_b_new(String form_b_new) {
        this.form_b_new = form_b_new;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getS_emis_name() {
        return s_emis_name;
    }

    public void setS_emis_name(String s_emis_name) {
        this.s_emis_name = s_emis_name;
    }

    public String getS_is_zewar_e_taleem() {
        return s_is_zewar_e_taleem;
    }

    public void setS_is_zewar_e_taleem(String s_is_zewar_e_taleem) {
        this.s_is_zewar_e_taleem = s_is_zewar_e_taleem;
    }

    public String getS_kpztp_no_old() {
        return s_kpztp_no_old;
    }

    public void setS_kpztp_no_old(String s_kpztp_no_old) {
        this.s_kpztp_no_old = s_kpztp_no_old;
    }

    public String getS_kpztp_no_new() {
        return s_kpztp_no_new;
    }

    public void setS_kpztp_no_new(String s_kpztp_no_new) {
        this.s_kpztp_no_new = s_kpztp_no_new;
    }

    public String getS_benficiary_name_old() {
        return s_benficiary_name_old;
    }

    public void setS_benficiary_name_old(String s_benficiary_name_old) {
        this.s_benficiary_name_old = s_benficiary_name_old;
    }

    public String getS_benficiary_name_new() {
        return s_benficiary_name_new;
    }

    public void setS_benficiary_name_new(String s_benficiary_name_new) {
        this.s_benficiary_name_new = s_benficiary_name_new;
    }

    public String getS_benficiary_cnic_old() {
        return s_benficiary_cnic_old;
    }

    public void setS_benficiary_cnic_old(String s_benficiary_cnic_old) {
        this.s_benficiary_cnic_old = s_benficiary_cnic_old;
    }

    public String getS_benficiary_cnic_new() {
        return s_benficiary_cnic_new;
    }

    public void setS_benficiary_cnic_new(String s_benficiary_cnic_new) {
        this.s_benficiary_cnic_new = s_benficiary_cnic_new;
    }

    public String getS_benficiary_relation_old() {
        return s_benficiary_relation_old;
    }

    public void setS_benficiary_relation_old(String s_benficiary_relation_old) {
        this.s_benficiary_relation_old = s_benficiary_relation_old;
    }

    public String getS_benficiary_relation_new() {
        return s_benficiary_relation_new;
    }

    public void setS_benficiary_relation_new(String s_benficiary_relation_new) {
        this.s_benficiary_relation_new = s_benficiary_relation_new;
    }

    public String getS_benficiary_contact_old() {
        return s_benficiary_contact_old;
    }

    public void setS_benficiary_contact_old(String s_benficiary_contact_old) {
        this.s_benficiary_contact_old = s_benficiary_contact_old;
    }

    public String getS_benficiary_contact_new() {
        return s_benficiary_contact_new;
    }

    public void setS_benficiary_contact_new(String s_benficiary_contact_new) {
        this.s_benficiary_contact_new = s_benficiary_contact_new;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
