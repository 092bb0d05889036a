/*
 * Extends Person with the fields of a teacher's profile: identity and contact text, posting and
 * deputation details, qualifications and training flags, and login details. Each is held as a
 * String with a plain getter and setter. The only behavior is insert, which hands the whole object
 * to TeacherTables.insert along with a database the caller supplies. No setter validates or
 * converts its input, and no field is derived from another, so keeping related fields consistent
 * is left to whoever fills the object.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.TeacherTables;

/**
 * A teacher of the school with the profile fields of the teacher form.
 */
public class Teacher extends Person {
    /**
     * profileVerificationStatus and st_verification_status are separate fields; neither setter
     * touches the other, so each must be set on its own.
     */
    private String profileVerificationStatus;
    private String dual_national_country;
    private String urdu_name;
    private String st_dob_matric;
    private String is_dob_same;
    /**
     * Starts as an empty string instead of null, so getSt_verification_status returns non-null
     * text until setSt_verification_status is passed null; every other field here starts as null.
     */
    private String st_verification_status = "";
    private String personal_no;
    private String joining_date;
    private String rejection_reason;
    private String email;
    private String education_completion_year;
    /**
     * Yes/no values such as is_head and is_dual_national are kept as text, not booleans, so any
     * string the caller passes is stored and callers compare text.
     */
    private String is_head;
    private String is_dual_national;
    private String education_subject_id;
    private String level;
    private String marital_status;
    private String address;
    private String posting_date;
    private String st_data_of_joining_at_present_post;
    private String st_professional_qualification;
    private String st_increase_professional_qualification;
    private String st_special_students_training_institute;
    private String st_certificate_last_year;
    private String st_certificates;
    private String st_head_charge;
    private String cadre_info;
    private String st_covid_status;
    /**
     * Nothing ties is_deputed to deputation_department, deputation_from_date or
     * deputation_till_date; clearing the flag leaves the other three as they were.
     */
    private String is_deputed;
    private String deputation_department;
    private String deputation_from_date;
    private String deputation_till_date;
    private String st_notified_seniority_no;
    /**
     * cnic is free text with no format or length check; separators and leading zeros are kept as
     * set.
     */
    private String cnic;
    private String type;
    /**
     * designation and designation_name, like grade and grade_name, are stored separately; nothing
     * here looks one up from the other.
     */
    private String designation;
    private String designation_name;
    private String postedAgainstId;
    private String st_domicile;
    private String districtOfLastPromotion;
    private String districtOfInitialAppointment;
    private String initialAppointmentDesignation;
    private String initialAppointmentSubject;
    private String initialAppointmentGrade;
    private String grade;
    private String subject_id;
    /**
     * hasTrainings is stored apart from the five has_*_training fields below and is not computed
     * from them, so it can disagree with them unless the caller keeps them in step.
     */
    private String hasTrainings;
    private String has_cpd_training;
    private String has_induction_training;
    private String has_in_service_training;
    private String has_foreign_training;
    private String has_promoted_training;
    private String st_special_students_training_type;
    private String degree_id;
    private String st_transfer_status;
    private String education_subject;
    private String loginUserName;
    /**
     * loginUserName and loginPassword are plain fields with public getters and setters, so any
     * code holding the object can read them.
     */
    private String loginPassword;
    private String pictureUrl;
    private String grade_name;

    /**
     * Overrides the inherited insert and only forwards this object and the database, so what is
     * written and how errors surface depend on TeacherTables.insert. The method neither opens nor
     * closes the database.
     */
    @Override
    public void insert(SQLiteDatabase database) {
        TeacherTables.insert(this, database);
    }

    public String getProfileVerificationStatus() {
        return profileVerificationStatus;
    }

    public void setProfileVerificationStatus(String profileVerificationStatus) {
        this.profileVerificationStatus = profileVerificationStatus;
    }

    public String getDual_national_country() {
        return dual_national_country;
    }

    public void setDual_national_country(String dual_national_country) {
        this.dual_national_country = dual_national_country;
    }

    public String getUrdu_name() {
        return urdu_name;
    }

    public void setUrdu_name(String urdu_name) {
        this.urdu_name = urdu_name;
    }

    public String getSt_dob_matric() {
        return st_dob_matric;
    }

    public void setSt_dob_matric(String st_dob_matric) {
        this.st_dob_matric = st_dob_matric;
    }

    /**
     * is_dob_same is stored without being compared to st_dob_matric; the two are set
     * independently.
     */
    public String getIs_dob_same() {
        return is_dob_same;
    }

    public void setIs_dob_same(String is_dob_same) {
        this.is_dob_same = is_dob_same;
    }

    public String getSt_verification_status() {
        return st_verification_status;
    }

    public void setSt_verification_status(String st_verification_status) {
        this.st_verification_status = st_verification_status;
    }

    public String getPersonal_no() {
        return personal_no;
    }

    public void setPersonal_no(String personal_no) {
        this.personal_no = personal_no;
    }

    /**
     * joining_date, posting_date and st_data_of_joining_at_present_post are separate text values.
     * Nothing here orders or parses them, so a posting date earlier than the joining date is
     * accepted.
     */
    public String getJoining_date() {
        return joining_date;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    /**
     * rejection_reason is not cleared when the verification status changes; an old reason remains
     * until setRejection_reason replaces it.
     */
    public String getRejection_reason() {
        return rejection_reason;
    }

    public void setRejection_reason(String rejection_reason) {
        this.rejection_reason = rejection_reason;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * education_completion_year is text, so a year is not range-checked and could hold any
     * characters.
     */
    public String getEducation_completion_year() {
        return education_completion_year;
    }

    public void setEducation_completion_year(String education_completion_year) {
        this.education_completion_year = education_completion_year;
    }

    public String getIs_head() {
        return is_head;
    }

    public void setIs_head(String is_head) {
        this.is_head = is_head;
    }

    /**
     * Setting is_dual_national does not touch dual_national_country, so a cleared flag can leave a
     * country value behind.
     */
    public String getIs_dual_national() {
        return is_dual_national;
    }

    public void setIs_dual_national(String is_dual_national) {
        this.is_dual_national = is_dual_national;
    }

    public String getEducation_subject_id() {
        return education_subject_id;
    }

    public void setEducation_subject_id(String education_subject_id) {
        this.education_subject_id = education_subject_id;
    }

    /**
     * level is plain text with no range check, so any value is accepted.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosting_date() {
        return posting_date;
    }

    public void setPosting_date(String posting_date) {
        this.posting_date = posting_date;
    }

    public String getSt_data_of_joining_at_present_post() {
        return st_data_of_joining_at_present_post;
    }

    public void setSt_data_of_joining_at_present_post(String st_data_of_joining_at_present_post) {
        this.st_data_of_joining_at_present_post = st_data_of_joining_at_present_post;
    }

    public String getSt_professional_qualification() {
        return st_professional_qualification;
    }

    public void setSt_professional_qualification(String st_professional_qualification) {
        this.st_professional_qualification = st_professional_qualification;
    }

    public String getSt_increase_professional_qualification() {
        return st_increase_professional_qualification;
    }

    public void setSt_increase_professional_qualification(String st_increase_professional_qualification) {
        this.st_increase_professional_qualification = st_increase_professional_qualification;
    }

    public String getSt_special_students_training_institute() {
        return st_special_students_training_institute;
    }

    public void setSt_special_students_training_institute(String st_special_students_training_institute) {
        this.st_special_students_training_institute = st_special_students_training_institute;
    }

    public String getSt_certificate_last_year() {
        return st_certificate_last_year;
    }

    public void setSt_certificate_last_year(String st_certificate_last_year) {
        this.st_certificate_last_year = st_certificate_last_year;
    }

    /**
     * st_certificates and st_certificate_last_year are separate text fields; nothing checks one
     * against the other.
     */
    public String getSt_certificates() {
        return st_certificates;
    }

    public void setSt_certificates(String st_certificates) {
        this.st_certificates = st_certificates;
    }

    /**
     * st_head_charge is stored apart from is_head; setting one does not change the other.
     */
    public String getSt_head_charge() {
        return st_head_charge;
    }

    public void setSt_head_charge(String st_head_charge) {
        this.st_head_charge = st_head_charge;
    }

    public String getCadre_info() {
        return cadre_info;
    }

    public void setCadre_info(String cadre_info) {
        this.cadre_info = cadre_info;
    }

    public String getSt_covid_status() {
        return st_covid_status;
    }

    public void setSt_covid_status(String st_covid_status) {
        this.st_covid_status = st_covid_status;
    }

    public String getIs_deputed() {
        return is_deputed;
    }

    public void setIs_deputed(String is_deputed) {
        this.is_deputed = is_deputed;
    }

    public String getDeputation_department() {
        return deputation_department;
    }

    public void setDeputation_department(String deputation_department) {
        this.deputation_department = deputation_department;
    }

    /**
     * The from and till dates are not compared, so a till date before the from date is stored
     * without complaint.
     */
    public String getDeputation_from_date() {
        return deputation_from_date;
    }

    public void setDeputation_from_date(String deputation_from_date) {
        this.deputation_from_date = deputation_from_date;
    }

    public String getDeputation_till_date() {
        return deputation_till_date;
    }

    public void setDeputation_till_date(String deputation_till_date) {
        this.deputation_till_date = deputation_till_date;
    }

    /**
     * The seniority number is text, so comparing two values as strings orders "10" before "9";
     * parse it to a number before sorting by seniority.
     */
    public String getSt_notified_seniority_no() {
        return st_notified_seniority_no;
    }

    public void setSt_notified_seniority_no(String st_notified_seniority_no) {
        this.st_notified_seniority_no = st_notified_seniority_no;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignation_name() {
        return designation_name;
    }

    public void setDesignation_name(String designation_name) {
        this.designation_name = designation_name;
    }

    /**
     * postedAgainstId uses camel case unlike most fields here, so its accessors are
     * getPostedAgainstId and setPostedAgainstId, and any code that maps fields by name must use
     * this exact spelling.
     */
    public String getPostedAgainstId() {
        return postedAgainstId;
    }

    public void setPostedAgainstId(String postedAgainstId) {
        this.postedAgainstId = postedAgainstId;
    }

    public String getSt_domicile() {
        return st_domicile;
    }

    public void setSt_domicile(String st_domicile) {
        this.st_domicile = st_domicile;
    }

    public String getDistrictOfLastPromotion() {
        return districtOfLastPromotion;
    }

    public void setDistrictOfLastPromotion(String districtOfLastPromotion) {
        this.districtOfLastPromotion = districtOfLastPromotion;
    }

    /**
     * The district and initial-appointment fields are independent text; none is checked against
     * domicile or against the current designation, subject or grade.
     */
    public String getDistrictOfInitialAppointment() {
        return districtOfInitialAppointment;
    }

    public void setDistrictOfInitialAppointment(String districtOfInitialAppointment) {
        this.districtOfInitialAppointment = districtOfInitialAppointment;
    }

    public String getInitialAppointmentDesignation() {
        return initialAppointmentDesignation;
    }

    public void setInitialAppointmentDesignation(String initialAppointmentDesignation) {
        this.initialAppointmentDesignation = initialAppointmentDesignation;
    }

    public String getInitialAppointmentSubject() {
        return initialAppointmentSubject;
    }

    public void setInitialAppointmentSubject(String initialAppointmentSubject) {
        this.initialAppointmentSubject = initialAppointmentSubject;
    }

    public String getInitialAppointmentGrade() {
        return initialAppointmentGrade;
    }

    public void setInitialAppointmentGrade(String initialAppointmentGrade) {
        this.initialAppointmentGrade = initialAppointmentGrade;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * subject_id, education_subject_id and education_subject are distinct fields, and none is
     * filled from another.
     */
    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getHasTrainings() {
        return hasTrainings;
    }

    public void setHasTrainings(String hasTrainings) {
        this.hasTrainings = hasTrainings;
    }

    public String getHas_cpd_training() {
        return has_cpd_training;
    }

    public void setHas_cpd_training(String has_cpd_training) {
        this.has_cpd_training = has_cpd_training;
    }

    public String getHas_induction_training() {
        return has_induction_training;
    }

    public void setHas_induction_training(String has_induction_training) {
        this.has_induction_training = has_induction_training;
    }

    public String getHas_in_service_training() {
        return has_in_service_training;
    }

    public void setHas_in_service_training(String has_in_service_training) {
        this.has_in_service_training = has_in_service_training;
    }

    public String getHas_foreign_training() {
        return has_foreign_training;
    }

    public void setHas_foreign_training(String has_foreign_training) {
        this.has_foreign_training = has_foreign_training;
    }

    public String getHas_promoted_training() {
        return has_promoted_training;
    }

    public void setHas_promoted_training(String has_promoted_training) {
        this.has_promoted_training = has_promoted_training;
    }

    public String getSt_special_students_training_type() {
        return st_special_students_training_type;
    }

    public void setSt_special_students_training_type(String st_special_students_training_type) {
        this.st_special_students_training_type = st_special_students_training_type;
    }

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    /**
     * st_transfer_status is kept apart from st_verification_status; changing one leaves the other
     * unchanged.
     */
    public String getSt_transfer_status() {
        return st_transfer_status;
    }

    public void setSt_transfer_status(String st_transfer_status) {
        this.st_transfer_status = st_transfer_status;
    }

    public String getEducation_subject() {
        return education_subject;
    }

    public void setEducation_subject(String education_subject) {
        this.education_subject = education_subject;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    /**
     * Returns the password text exactly as stored; no masking or encoding happens in this class.
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    /**
     * pictureUrl is only text; nothing here fetches or checks the address.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getGrade_name() {
        return grade_name;
    }

    /**
     * Stores the name as passed without touching grade, so grade and grade_name stay as each was
     * set.
     */
    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
}
