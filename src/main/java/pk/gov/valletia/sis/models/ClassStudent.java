/*
 * Holds a student's enrollment fields and checks a draft against the school's stored students
 * before it is saved. Every check starts from otherStudents, which reads the students of the
 * school id stored in preferences and skips this same person and rejected ones. studentsWithCnic
 * narrows that list to students linked to a parent CNIC, and the duplicate, twin and limit checks
 * work on it. Text compares ignore case, outer spaces and the literal text "null"; CNIC compares
 * also ignore dashes and spaces. Each check calls DbHelper's getStudents again, so several checks
 * in a row query the database several times.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.data.DbHelper;
import app.database.tables.StudentsDataTables;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * A student of the school with the enrollment form's fields.
 */
public class ClassStudent extends Person {
    /**
     * otherStudents compares this with REJECTED, so a stored student with that status is left out
     * of every duplicate and limit check.
     */
    private Constants.StatusType statusType;
    /**
     * The checks below never read this field. They take the school from the int stored in
     * preferences under "schools".
     */
    private int school_id;
    /**
     * Height is split across two ints: 4 ft 7 in is stored as 4 here and 7 in s_height_inches.
     * Nothing keeps inches below 12.
     */
    private int s_height_feet;
    private int s_height_inches;
    /**
     * The upper and lower readings are separate ints. Nothing here checks that the upper one is
     * the larger.
     */
    private int s_blood_pressure_up;
    private int s_blood_pressure_down;
    /**
     * An int, so a fractional reading such as 98.6 can only be held rounded. An unset field also
     * reads as 0.
     */
    private int s_temperature;
    private int s_pulse_rate;
    private int s_respiratory_rate;
    /**
     * Only stored and copied; none of the duplicate checks here read it.
     */
    private int explicit_duplicate;
    private String s_promotion_date;
    /**
     * The promoted, demoted and retained flags are independent booleans. Nothing here stops more
     * than one from being true.
     */
    private boolean s_is_demoted;
    private boolean s_is_retained;
    private String s_class_admission_date;
    private boolean s_is_promoted;
    /**
     * isThisStudentAllowedInThisClass compares this field. A blank value never matches, so the
     * per-class limit then never refuses.
     */
    private String class_id;
    private int show_deworm;
    private String initial_enroll_class;
    private String initial_enroll_date;
    /**
     * validateData accepts either this or guardianName and reports a gap only when both are blank.
     */
    private String father_name;
    private String motherName;
    private String guardianName;
    private int show_centre_model_register;
    private String photoUrl;
    /**
     * These flags are text, not booleans, and no set of values is enforced.
     */
    private String s_is_briklin;
    private String s_is_nchd_feeder;
    private String s_is_special;
    private String s_fg_relation;
    /**
     * An int flag beside the text fields refugee_status and refugee_card_number. No rule here ties
     * the three together.
     */
    private int is_student_refugee;
    private String refugee_status;
    private String refugee_card_number;
    private int isInsafStudent;
    /**
     * Both campaign fields are text and are only stored and copied.
     */
    private String s_emergency_campaign;
    private String s_emergency_campaign_year;
    private String subject;
    private String pec_subject;
    private String shift;
    private String s_income_bracket;
    private String medium_of_education;
    /**
     * An int, while the similar yes-or-no fields above are text.
     */
    private int is_completed_organized_ece;
    /**
     * getStudentName falls back to this when the English name is blank, so an Urdu name alone
     * satisfies validateData.
     */
    private String s_urdu_name;
    private String s_fg_urdu_name;
    private String s_nationality;
    /**
     * Compared, with dashes and spaces ignored, only against other students' bFormNumber. The
     * foreign Form-B is checked separately against s_form_b_foreign.
     */
    private String bFormNumber;
    /**
     * This and the three other father or guardian CNIC fields are what studentsWithCnic searches.
     * A CNIC passed to a check may match any of the four on another student.
     */
    private String father_cnic;
    private String guardian_cnic;
    private String s_form_b_foreign;
    private String s_father_cnic_foreign;
    private String s_student_guardian_cnic_foreign;
    /**
     * Matched case-insensitively after trimming, so " ab12" and "AB12" count as the same
     * enrollment number.
     */
    private String enrollmentNumber;
    /**
     * Not among the fields studentsWithCnic searches, so the mother's CNIC plays no part in the
     * duplicate, twin or limit checks.
     */
    private String motherCnic;
    /**
     * The seeing, hearing, walking and learning answers are free text; no method here reads them.
     */
    private String doesWearGlasses;
    private String seeingDifficulty;
    private String doesUsesHearingAid;
    private String hearingDifficulty;
    private String doesUsesWalkingAid;
    private String walkingDifficulty;
    /**
     * Each of these answers has a matching _detail text field below. Nothing here requires the
     * detail when an answer is set.
     */
    private String s_skin_marks;
    private String s_drug_history;
    private String s_bunking_routine;
    private String s_interest_substance;
    private String s_academic_decline;
    private String s_late_coming;
    private String s_sleep_wake_cycle;
    private String readWriteDifficulty;
    private String rememberingDifficulty;
    private String concentratingDifficulty;
    private String s_covid_status;
    private String s_religion;
    private String s_deworming_status;
    private String address;
    private String s_general_physical_health;
    /**
     * Weight is text while height and vital signs are ints, so its unit and format are whatever
     * the caller stored.
     */
    private String s_weight;
    private String s_skin_marks_detail;
    private String s_drug_history_detail;
    private String s_bunking_routine_detail;
    private String s_interest_substance_detail;
    private String s_academic_decline_detail;
    private String s_late_coming_detail;
    private String s_sleep_wake_cycle_detail;
    /**
     * Beneficiary fields are only stored and copied. The CNIC checks never search
     * beneficiary_cnic.
     */
    private String beneficiary_name;
    private String kpztp_no;
    private String beneficiary_cnic;
    private String s_benificiary_contact;
    private String s_benificiary_urdu_name;
    private String s_benificiary_relation;
    private String s_verification_reason;
    /**
     * An int flag, while the promote, demote and retain switches below are booleans; callers must
     * read each with its own type.
     */
    private int deletable;
    private boolean is_promote_enabled;
    private boolean is_demote_enabled;
    private boolean is_retained_enabled;
    private String distance;
    private String class_name;
    private String class_section;
    /**
     * validateData requires this field; class_section_id, the other section field, is not checked
     * by it.
     */
    private String section_id;
    private int edit_deworm;
    private String class_section_id;
    /**
     * These editable and verified flags are only stored. The setters of the matching fields don't
     * consult them.
     */
    private boolean bFormEditable;
    private boolean dobNadraVerified;
    private boolean dobEditable;
    private boolean fatherCnicEditable;
    private boolean fatherGuardianCnicEditable;
    private boolean fatherGuardianRelationEditable;
    private String pec_registration_status;
    private String s_attendance;
    private String s_import_source;
    private String s_dropped_out;
    /**
     * Another int flag that no method here consults.
     */
    private int editable;
    private String s_unique_id;
    private String s_is_repeating;

    /**
     * With 5 stored students already sharing a CNIC, 5 < 5 is false and the school check refuses;
     * with 4 it still passes.
     */
    private static final int MAX_CHILDREN_PER_SCHOOL = 5;
    /**
     * Two stored classmates sharing the CNIC give 2 < 2, which is false, so a third child in one
     * class is refused.
     */
    private static final int MAX_CHILDREN_PER_CLASS = 2;

    /**
     * Leaves every field at its default: null text, 0 ints, false booleans and a null statusType.
     */
    public ClassStudent() {
    }

    /**
     * A copy of other with every field, its person and row fields included.
     */
    public ClassStudent(ClassStudent other) {
        // Inherited values are copied through the parent setters. Only those listed here travel,
        // so an inherited field not named stays at its default in the copy.
        setPk_id(other.getPk_id());
        setS_created_at(other.getS_created_at());
        setS_created_by(other.getS_created_by());
        setS_updated_at(other.getS_updated_at());
        setS_updated_by(other.getS_updated_by());
        setS_markaz_idFk(other.getS_markaz_idFk());
        setS_tehsil_idFk(other.getS_tehsil_idFk());
        setS_district_idFk(other.getS_district_idFk());
        setSchool_idFK(other.getSchool_idFK());
        setPerson_id(other.getPerson_id());
        setPerson_name(other.getPerson_name());
        setPerson_gender(other.getPerson_gender());
        setDob(other.getDob());
        setMobile_no(other.getMobile_no());
        setS_status(other.getS_status());
        // Own fields are copied by reference, sharing the same String and enum objects. A field
        // added to this class must also be added here, or copies lose it.
        this.statusType = other.statusType;
        this.school_id = other.school_id;
        this.s_height_feet = other.s_height_feet;
        this.s_height_inches = other.s_height_inches;
        this.s_blood_pressure_up = other.s_blood_pressure_up;
        this.s_blood_pressure_down = other.s_blood_pressure_down;
        this.s_temperature = other.s_temperature;
        this.s_pulse_rate = other.s_pulse_rate;
        this.s_respiratory_rate = other.s_respiratory_rate;
        this.explicit_duplicate = other.explicit_duplicate;
        this.s_promotion_date = other.s_promotion_date;
        this.s_is_demoted = other.s_is_demoted;
        this.s_is_retained = other.s_is_retained;
        this.s_class_admission_date = other.s_class_admission_date;
        this.s_is_promoted = other.s_is_promoted;
        this.class_id = other.class_id;
        this.show_deworm = other.show_deworm;
        this.initial_enroll_class = other.initial_enroll_class;
        this.initial_enroll_date = other.initial_enroll_date;
        this.father_name = other.father_name;
        this.motherName = other.motherName;
        this.guardianName = other.guardianName;
        this.show_centre_model_register = other.show_centre_model_register;
        this.photoUrl = other.photoUrl;
        this.s_is_briklin = other.s_is_briklin;
        this.s_is_nchd_feeder = other.s_is_nchd_feeder;
        this.s_is_special = other.s_is_special;
        this.s_fg_relation = other.s_fg_relation;
        this.is_student_refugee = other.is_student_refugee;
        this.refugee_status = other.refugee_status;
        this.refugee_card_number = other.refugee_card_number;
        this.isInsafStudent = other.isInsafStudent;
        this.s_emergency_campaign = other.s_emergency_campaign;
        this.s_emergency_campaign_year = other.s_emergency_campaign_year;
        this.subject = other.subject;
        this.pec_subject = other.pec_subject;
        this.shift = other.shift;
        this.s_income_bracket = other.s_income_bracket;
        this.medium_of_education = other.medium_of_education;
        this.is_completed_organized_ece = other.is_completed_organized_ece;
        this.s_urdu_name = other.s_urdu_name;
        this.s_fg_urdu_name = other.s_fg_urdu_name;
        this.s_nationality = other.s_nationality;
        this.bFormNumber = other.bFormNumber;
        this.father_cnic = other.father_cnic;
        this.guardian_cnic = other.guardian_cnic;
        this.s_form_b_foreign = other.s_form_b_foreign;
        this.s_father_cnic_foreign = other.s_father_cnic_foreign;
        this.s_student_guardian_cnic_foreign = other.s_student_guardian_cnic_foreign;
        this.enrollmentNumber = other.enrollmentNumber;
        this.motherCnic = other.motherCnic;
        this.doesWearGlasses = other.doesWearGlasses;
        this.seeingDifficulty = other.seeingDifficulty;
        this.doesUsesHearingAid = other.doesUsesHearingAid;
        this.hearingDifficulty = other.hearingDifficulty;
        this.doesUsesWalkingAid = other.doesUsesWalkingAid;
        this.walkingDifficulty = other.walkingDifficulty;
        this.s_skin_marks = other.s_skin_marks;
        this.s_drug_history = other.s_drug_history;
        this.s_bunking_routine = other.s_bunking_routine;
        this.s_interest_substance = other.s_interest_substance;
        this.s_academic_decline = other.s_academic_decline;
        this.s_late_coming = other.s_late_coming;
        this.s_sleep_wake_cycle = other.s_sleep_wake_cycle;
        this.readWriteDifficulty = other.readWriteDifficulty;
        this.rememberingDifficulty = other.rememberingDifficulty;
        this.concentratingDifficulty = other.concentratingDifficulty;
        this.s_covid_status = other.s_covid_status;
        this.s_religion = other.s_religion;
        this.s_deworming_status = other.s_deworming_status;
        this.address = other.address;
        this.s_general_physical_health = other.s_general_physical_health;
        this.s_weight = other.s_weight;
        this.s_skin_marks_detail = other.s_skin_marks_detail;
        this.s_drug_history_detail = other.s_drug_history_detail;
        this.s_bunking_routine_detail = other.s_bunking_routine_detail;
        this.s_interest_substance_detail = other.s_interest_substance_detail;
        this.s_academic_decline_detail = other.s_academic_decline_detail;
        this.s_late_coming_detail = other.s_late_coming_detail;
        this.s_sleep_wake_cycle_detail = other.s_sleep_wake_cycle_detail;
        this.beneficiary_name = other.beneficiary_name;
        this.kpztp_no = other.kpztp_no;
        this.beneficiary_cnic = other.beneficiary_cnic;
        this.s_benificiary_contact = other.s_benificiary_contact;
        this.s_benificiary_urdu_name = other.s_benificiary_urdu_name;
        this.s_benificiary_relation = other.s_benificiary_relation;
        this.s_verification_reason = other.s_verification_reason;
        this.deletable = other.deletable;
        this.is_promote_enabled = other.is_promote_enabled;
        this.is_demote_enabled = other.is_demote_enabled;
        this.is_retained_enabled = other.is_retained_enabled;
        this.distance = other.distance;
        this.class_name = other.class_name;
        this.class_section = other.class_section;
        this.section_id = other.section_id;
        this.edit_deworm = other.edit_deworm;
        this.class_section_id = other.class_section_id;
        this.bFormEditable = other.bFormEditable;
        this.dobNadraVerified = other.dobNadraVerified;
        this.dobEditable = other.dobEditable;
        this.fatherCnicEditable = other.fatherCnicEditable;
        this.fatherGuardianCnicEditable = other.fatherGuardianCnicEditable;
        this.fatherGuardianRelationEditable = other.fatherGuardianRelationEditable;
        this.pec_registration_status = other.pec_registration_status;
        this.s_attendance = other.s_attendance;
        this.s_import_source = other.s_import_source;
        this.s_dropped_out = other.s_dropped_out;
        this.editable = other.editable;
        this.s_unique_id = other.s_unique_id;
        this.s_is_repeating = other.s_is_repeating;
    }

    /**
     * Overrides the parent's insert so that students are written through StudentsDataTables.
     */
    @Override
    public void insert(SQLiteDatabase database) {
        StudentsDataTables.insert(this, database);
    }

    /**
     * The English name, or the Urdu name when there is none, or "".
     */
    public String getStudentName() {
        // The text "null" counts as blank, so a name stored as "null" falls back to the Urdu name.
        if (!isBlank(getPerson_name())) {
            return getPerson_name();
        }
        if (!isBlank(s_urdu_name)) {
            return s_urdu_name;
        }
        return "";
    }

    /**
     * True when another student of the school already has this enrollment number.
     */
    public boolean doesStudentExistsWithSameEnrollmentNumber() {
        // A blank enrollment number never clashes, so students without one always pass.
        if (isBlank(enrollmentNumber)) {
            return false;
        }
        // Each call reads the school's students again through otherStudents.
        for (ClassStudent other : otherStudents()) {
            if (sameText(other.enrollmentNumber, enrollmentNumber)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when another student of the school already has this Form-B number (local or foreign).
     */
    public boolean doesStudentExistsWithSameFormB() {
        // Only when both numbers are blank does the check return false at once.
        if (isBlank(bFormNumber) && isBlank(s_form_b_foreign)) {
            return false;
        }
        for (ClassStudent other : otherStudents()) {
            // Local is compared with local and foreign with foreign. "12345-1234567-1" matches
            // another student's "1234512345671" in the same field, but not the same number in the
            // other field.
            if (sameCnic(other.bFormNumber, bFormNumber) || sameCnic(other.s_form_b_foreign, s_form_b_foreign)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when another student with the same name has cnic as father's or guardian's CNIC.
     */
    public boolean isDuplicateRecord(String cnic) {
        // A blank cnic gives an empty list, so the result is false. Names are compared through
        // getStudentName on both sides, ignoring case and outer spaces.
        for (ClassStudent other : studentsWithCnic(cnic)) {
            if (sameText(other.getStudentName(), getStudentName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A father's or guardian's CNIC may stand for at most five students of the school.
     */
    public boolean isThisStudentAllowedInThisSchool(String cnic) {
        // Counts every other student of the school linked to cnic in any of the four CNIC fields.
        // A blank cnic counts 0 and is always allowed.
        return studentsWithCnic(cnic).size() < MAX_CHILDREN_PER_SCHOOL;
    }

    /**
     * A father's or guardian's CNIC may stand for at most two students of one class.
     */
    public boolean isThisStudentAllowedInThisClass(String cnic) {
        // Uses the same list as the school check, narrowed to students whose class_id matches this
        // one.
        int count = 0;
        for (ClassStudent other : studentsWithCnic(cnic)) {
            if (sameText(other.class_id, class_id)) {
                count++;
            }
        }
        return count < MAX_CHILDREN_PER_CLASS;
    }

    /**
     * True when another student with this father's or guardian's CNIC has the same date of birth.
     */
    public boolean isTwinStudent(String cnic) {
        // findTwin returns null for a blank date of birth, so a student without one is never a
        // twin.
        return findTwin(cnic) != null;
    }

    /**
     * The name of the stored student that shares cnic with this one: the twin when there is one,
     * else the first such student, else "".
     */
    public String getExistingStudentNameFromDB(String cnic) {
        // When there is no twin, this reads the students twice: once in findTwin and once below.
        ClassStudent twin = findTwin(cnic);
        if (twin != null) {
            return twin.getStudentName();
        }
        ArrayList<ClassStudent> students = studentsWithCnic(cnic);
        // Takes the first match in the order getStudents returned. With no match the result is
        // empty text.
        return students.isEmpty() ? "" : students.get(0).getStudentName();
    }

    /**
     * Checks the fields every enrollment needs. The names of the missing ones are added to missing
     * when it is given; the message lists them, or is "" when nothing is missing.
     */
    public String validateData(List<String> missing) {
        ArrayList<String> fields = new ArrayList<>();
        // getStudentName is checked here, so an Urdu name alone satisfies it.
        if (isBlank(getStudentName())) {
            fields.add("student name");
        }
        if (isBlank(getPerson_gender())) {
            fields.add("gender");
        }
        if (isBlank(getDob())) {
            fields.add("date of birth");
        }
        if (isBlank(father_name) && isBlank(guardianName)) {
            fields.add("father or guardian name");
        }
        // Any one of the four CNIC fields satisfies this; the mother's CNIC does not.
        if (isBlank(father_cnic) && isBlank(guardian_cnic)
                && isBlank(s_father_cnic_foreign) && isBlank(s_student_guardian_cnic_foreign)) {
            fields.add("father or guardian CNIC");
        }
        // Blank text and the text "null" both count as missing, as everywhere isBlank is used.
        if (isBlank(class_id)) {
            fields.add("class");
        }
        if (isBlank(section_id)) {
            fields.add("section");
        }
        // missing may be null. When it is given, the names are appended to it, and it is not
        // cleared first.
        if (missing != null) {
            missing.addAll(fields);
        }
        // With gender and section blank, the message is "Missing: gender, section" and both names
        // are added to missing.
        return fields.isEmpty() ? "" : "Missing: " + TextUtils.join(", ", fields);
    }

    /**
     * Returns the first stored student linked to cnic whose date of birth equals this one's, or
     * null.
     */
    private ClassStudent findTwin(String cnic) {
        if (isBlank(getDob())) {
            return null;
        }
        for (ClassStudent other : studentsWithCnic(cnic)) {
            // Dates are compared as text, so the same day written in two formats is not a match.
            if (sameText(other.getDob(), getDob())) {
                return other;
            }
        }
        return null;
    }

    /**
     * Collects other students that have cnic in any of their four father or guardian CNIC fields.
     */
    private ArrayList<ClassStudent> studentsWithCnic(String cnic) {
        ArrayList<ClassStudent> students = new ArrayList<>();
        if (isBlank(cnic)) {
            return students;
        }
        for (ClassStudent other : otherStudents()) {
            // A father's CNIC on this form also matches another student's guardian CNIC or foreign
            // CNIC.
            if (sameCnic(other.father_cnic, cnic) || sameCnic(other.guardian_cnic, cnic)
                    || sameCnic(other.s_father_cnic_foreign, cnic)
                    || sameCnic(other.s_student_guardian_cnic_foreign, cnic)) {
                students.add(other);
            }
        }
        return students;
    }

    /**
     * The school's stored students other than this one; rejected students are left out.
     */
    private ArrayList<ClassStudent> otherStudents() {
        ArrayList<ClassStudent> others = new ArrayList<>();
        // The filter is built from the int stored under "schools", with 0 as the default.
        // getStudents returns an untyped list, which is why each item is tested with instanceof
        // below.
        ArrayList stored = DbHelper.getInstance().getStudents("school_id = " + AppPreferences.getInt("schools", 0));
        // A null list counts as no stored students: every duplicate check then returns false and
        // every limit check allows.
        if (stored == null) {
            return others;
        }
        for (Object item : stored) {
            if (!(item instanceof ClassStudent)) {
                continue;
            }
            ClassStudent other = (ClassStudent) item;
            // A new student with a blank person_id skips nobody. An edited student skips its own
            // stored row, so it doesn't clash with itself.
            if (!isBlank(getPerson_id()) && sameText(other.getPerson_id(), getPerson_id())) {
                continue;
            }
            if (other.statusType == Constants.StatusType.REJECTED) {
                continue;
            }
            others.add(other);
        }
        return others;
    }

    private static boolean isBlank(String value) {
        // null, "  " and " NULL " all count as blank.
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    private static boolean sameText(String first, String second) {
        // Two blank values are never equal, so empty fields never produce a match.
        return !isBlank(first) && !isBlank(second) && first.trim().equalsIgnoreCase(second.trim());
    }

    private static boolean sameCnic(String first, String second) {
        // Only dashes and whitespace are removed; other characters such as dots still take part in
        // the compare.
        return !isBlank(first) && !isBlank(second)
                && first.replaceAll("[-\\s]", "").equalsIgnoreCase(second.replaceAll("[-\\s]", ""));
    }

    public Constants.StatusType getStatusType() {
        return statusType;
    }

    public void setStatusType(Constants.StatusType statusType) {
        this.statusType = statusType;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getS_height_feet() {
        return s_height_feet;
    }

    public void setS_height_feet(int s_height_feet) {
        this.s_height_feet = s_height_feet;
    }

    public int getS_height_inches() {
        return s_height_inches;
    }

    public void setS_height_inches(int s_height_inches) {
        this.s_height_inches = s_height_inches;
    }

    public int getS_blood_pressure_up() {
        return s_blood_pressure_up;
    }

    public void setS_blood_pressure_up(int s_blood_pressure_up) {
        this.s_blood_pressure_up = s_blood_pressure_up;
    }

    public int getS_blood_pressure_down() {
        return s_blood_pressure_down;
    }

    public void setS_blood_pressure_down(int s_blood_pressure_down) {
        this.s_blood_pressure_down = s_blood_pressure_down;
    }

    public int getS_temperature() {
        return s_temperature;
    }

    public void setS_temperature(int s_temperature) {
        this.s_temperature = s_temperature;
    }

    public int getS_pulse_rate() {
        return s_pulse_rate;
    }

    public void setS_pulse_rate(int s_pulse_rate) {
        this.s_pulse_rate = s_pulse_rate;
    }

    public int getS_respiratory_rate() {
        return s_respiratory_rate;
    }

    public void setS_respiratory_rate(int s_respiratory_rate) {
        this.s_respiratory_rate = s_respiratory_rate;
    }

    public int getExplicit_duplicate() {
        return explicit_duplicate;
    }

    public void setExplicit_duplicate(int explicit_duplicate) {
        this.explicit_duplicate = explicit_duplicate;
    }

    public String getS_promotion_date() {
        return s_promotion_date;
    }

    public void setS_promotion_date(String s_promotion_date) {
        this.s_promotion_date = s_promotion_date;
    }

    public boolean getS_is_demoted() {
        return s_is_demoted;
    }

    public void setS_is_demoted(boolean s_is_demoted) {
        this.s_is_demoted = s_is_demoted;
    }

    public boolean getS_is_retained() {
        return s_is_retained;
    }

    public void setS_is_retained(boolean s_is_retained) {
        this.s_is_retained = s_is_retained;
    }

    public String getS_class_admission_date() {
        return s_class_admission_date;
    }

    public void setS_class_admission_date(String s_class_admission_date) {
        this.s_class_admission_date = s_class_admission_date;
    }

    public boolean getS_is_promoted() {
        return s_is_promoted;
    }

    public void setS_is_promoted(boolean s_is_promoted) {
        this.s_is_promoted = s_is_promoted;
    }

    public String getClass_id() {
        return class_id;
    }

    /**
     * Changing the class changes which classmates isThisStudentAllowedInThisClass counts.
     */
    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getShow_deworm() {
        return show_deworm;
    }

    public void setShow_deworm(int show_deworm) {
        this.show_deworm = show_deworm;
    }

    public String getInitial_enroll_class() {
        return initial_enroll_class;
    }

    public void setInitial_enroll_class(String initial_enroll_class) {
        this.initial_enroll_class = initial_enroll_class;
    }

    public String getInitial_enroll_date() {
        return initial_enroll_date;
    }

    public void setInitial_enroll_date(String initial_enroll_date) {
        this.initial_enroll_date = initial_enroll_date;
    }

    public String getFather_name() {
        return father_name;
    }

    /**
     * Stored as given; trimming and "null" handling happen only when validateData reads the field.
     */
    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public int getShow_centre_model_register() {
        return show_centre_model_register;
    }

    public void setShow_centre_model_register(int show_centre_model_register) {
        this.show_centre_model_register = show_centre_model_register;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getS_is_briklin() {
        return s_is_briklin;
    }

    public void setS_is_briklin(String s_is_briklin) {
        this.s_is_briklin = s_is_briklin;
    }

    public String getS_is_nchd_feeder() {
        return s_is_nchd_feeder;
    }

    public void setS_is_nchd_feeder(String s_is_nchd_feeder) {
        this.s_is_nchd_feeder = s_is_nchd_feeder;
    }

    public String getS_is_special() {
        return s_is_special;
    }

    public void setS_is_special(String s_is_special) {
        this.s_is_special = s_is_special;
    }

    public String getS_fg_relation() {
        return s_fg_relation;
    }

    public void setS_fg_relation(String s_fg_relation) {
        this.s_fg_relation = s_fg_relation;
    }

    public int getIs_student_refugee() {
        return is_student_refugee;
    }

    public void setIs_student_refugee(int is_student_refugee) {
        this.is_student_refugee = is_student_refugee;
    }

    public String getRefugee_status() {
        return refugee_status;
    }

    public void setRefugee_status(String refugee_status) {
        this.refugee_status = refugee_status;
    }

    public String getRefugee_card_number() {
        return refugee_card_number;
    }

    public void setRefugee_card_number(String refugee_card_number) {
        this.refugee_card_number = refugee_card_number;
    }

    public int getIsInsafStudent() {
        return isInsafStudent;
    }

    public void setIsInsafStudent(int isInsafStudent) {
        this.isInsafStudent = isInsafStudent;
    }

    public String getS_emergency_campaign() {
        return s_emergency_campaign;
    }

    public void setS_emergency_campaign(String s_emergency_campaign) {
        this.s_emergency_campaign = s_emergency_campaign;
    }

    public String getS_emergency_campaign_year() {
        return s_emergency_campaign_year;
    }

    public void setS_emergency_campaign_year(String s_emergency_campaign_year) {
        this.s_emergency_campaign_year = s_emergency_campaign_year;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPec_subject() {
        return pec_subject;
    }

    public void setPec_subject(String pec_subject) {
        this.pec_subject = pec_subject;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getS_income_bracket() {
        return s_income_bracket;
    }

    public void setS_income_bracket(String s_income_bracket) {
        this.s_income_bracket = s_income_bracket;
    }

    public String getMedium_of_education() {
        return medium_of_education;
    }

    public void setMedium_of_education(String medium_of_education) {
        this.medium_of_education = medium_of_education;
    }

    public int getIs_completed_organized_ece() {
        return is_completed_organized_ece;
    }

    public void setIs_completed_organized_ece(int is_completed_organized_ece) {
        this.is_completed_organized_ece = is_completed_organized_ece;
    }

    public String getS_urdu_name() {
        return s_urdu_name;
    }

    /**
     * Also feeds getStudentName whenever the English name is blank.
     */
    public void setS_urdu_name(String s_urdu_name) {
        this.s_urdu_name = s_urdu_name;
    }

    public String getS_fg_urdu_name() {
        return s_fg_urdu_name;
    }

    public void setS_fg_urdu_name(String s_fg_urdu_name) {
        this.s_fg_urdu_name = s_fg_urdu_name;
    }

    public String getS_nationality() {
        return s_nationality;
    }

    public void setS_nationality(String s_nationality) {
        this.s_nationality = s_nationality;
    }

    public String getbFormNumber() {
        return bFormNumber;
    }

    /**
     * Kept with dashes and spaces as typed; sameCnic strips them only when comparing.
     */
    public void setbFormNumber(String bFormNumber) {
        this.bFormNumber = bFormNumber;
    }

    public String getFather_cnic() {
        return father_cnic;
    }

    /**
     * Stored as typed. The CNIC checks take their cnic as an argument, so setting this doesn't
     * change which number they search for.
     */
    public void setFather_cnic(String father_cnic) {
        this.father_cnic = father_cnic;
    }

    public String getGuardian_cnic() {
        return guardian_cnic;
    }

    public void setGuardian_cnic(String guardian_cnic) {
        this.guardian_cnic = guardian_cnic;
    }

    public String getS_form_b_foreign() {
        return s_form_b_foreign;
    }

    public void setS_form_b_foreign(String s_form_b_foreign) {
        this.s_form_b_foreign = s_form_b_foreign;
    }

    public String getS_father_cnic_foreign() {
        return s_father_cnic_foreign;
    }

    public void setS_father_cnic_foreign(String s_father_cnic_foreign) {
        this.s_father_cnic_foreign = s_father_cnic_foreign;
    }

    public String getS_student_guardian_cnic_foreign() {
        return s_student_guardian_cnic_foreign;
    }

    public void setS_student_guardian_cnic_foreign(String s_student_guardian_cnic_foreign) {
        this.s_student_guardian_cnic_foreign = s_student_guardian_cnic_foreign;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    /**
     * A blank value here turns the enrollment-number check off for this student.
     */
    public void setEnrollmentNumber(String enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }

    public String getMotherCnic() {
        return motherCnic;
    }

    public void setMotherCnic(String motherCnic) {
        this.motherCnic = motherCnic;
    }

    public String getDoesWearGlasses() {
        return doesWearGlasses;
    }

    public void setDoesWearGlasses(String doesWearGlasses) {
        this.doesWearGlasses = doesWearGlasses;
    }

    public String getSeeingDifficulty() {
        return seeingDifficulty;
    }

    public void setSeeingDifficulty(String seeingDifficulty) {
        this.seeingDifficulty = seeingDifficulty;
    }

    public String getDoesUsesHearingAid() {
        return doesUsesHearingAid;
    }

    public void setDoesUsesHearingAid(String doesUsesHearingAid) {
        this.doesUsesHearingAid = doesUsesHearingAid;
    }

    public String getHearingDifficulty() {
        return hearingDifficulty;
    }

    public void setHearingDifficulty(String hearingDifficulty) {
        this.hearingDifficulty = hearingDifficulty;
    }

    public String getDoesUsesWalkingAid() {
        return doesUsesWalkingAid;
    }

    public void setDoesUsesWalkingAid(String doesUsesWalkingAid) {
        this.doesUsesWalkingAid = doesUsesWalkingAid;
    }

    public String getWalkingDifficulty() {
        return walkingDifficulty;
    }

    public void setWalkingDifficulty(String walkingDifficulty) {
        this.walkingDifficulty = walkingDifficulty;
    }

    public String getS_skin_marks() {
        return s_skin_marks;
    }

    public void setS_skin_marks(String s_skin_marks) {
        this.s_skin_marks = s_skin_marks;
    }

    public String getS_drug_history() {
        return s_drug_history;
    }

    public void setS_drug_history(String s_drug_history) {
        this.s_drug_history = s_drug_history;
    }

    public String getS_bunking_routine() {
        return s_bunking_routine;
    }

    public void setS_bunking_routine(String s_bunking_routine) {
        this.s_bunking_routine = s_bunking_routine;
    }

    public String getS_interest_substance() {
        return s_interest_substance;
    }

    public void setS_interest_substance(String s_interest_substance) {
        this.s_interest_substance = s_interest_substance;
    }

    public String getS_academic_decline() {
        return s_academic_decline;
    }

    public void setS_academic_decline(String s_academic_decline) {
        this.s_academic_decline = s_academic_decline;
    }

    public String getS_late_coming() {
        return s_late_coming;
    }

    public void setS_late_coming(String s_late_coming) {
        this.s_late_coming = s_late_coming;
    }

    public String getS_sleep_wake_cycle() {
        return s_sleep_wake_cycle;
    }

    public void setS_sleep_wake_cycle(String s_sleep_wake_cycle) {
        this.s_sleep_wake_cycle = s_sleep_wake_cycle;
    }

    public String getReadWriteDifficulty() {
        return readWriteDifficulty;
    }

    public void setReadWriteDifficulty(String readWriteDifficulty) {
        this.readWriteDifficulty = readWriteDifficulty;
    }

    public String getRememberingDifficulty() {
        return rememberingDifficulty;
    }

    public void setRememberingDifficulty(String rememberingDifficulty) {
        this.rememberingDifficulty = rememberingDifficulty;
    }

    public String getConcentratingDifficulty() {
        return concentratingDifficulty;
    }

    public void setConcentratingDifficulty(String concentratingDifficulty) {
        this.concentratingDifficulty = concentratingDifficulty;
    }

    public String getS_covid_status() {
        return s_covid_status;
    }

    public void setS_covid_status(String s_covid_status) {
        this.s_covid_status = s_covid_status;
    }

    public String getS_religion() {
        return s_religion;
    }

    public void setS_religion(String s_religion) {
        this.s_religion = s_religion;
    }

    public String getS_deworming_status() {
        return s_deworming_status;
    }

    public void setS_deworming_status(String s_deworming_status) {
        this.s_deworming_status = s_deworming_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getS_general_physical_health() {
        return s_general_physical_health;
    }

    public void setS_general_physical_health(String s_general_physical_health) {
        this.s_general_physical_health = s_general_physical_health;
    }

    public String getS_weight() {
        return s_weight;
    }

    public void setS_weight(String s_weight) {
        this.s_weight = s_weight;
    }

    public String getS_skin_marks_detail() {
        return s_skin_marks_detail;
    }

    public void setS_skin_marks_detail(String s_skin_marks_detail) {
        this.s_skin_marks_detail = s_skin_marks_detail;
    }

    public String getS_drug_history_detail() {
        return s_drug_history_detail;
    }

    public void setS_drug_history_detail(String s_drug_history_detail) {
        this.s_drug_history_detail = s_drug_history_detail;
    }

    public String getS_bunking_routine_detail() {
        return s_bunking_routine_detail;
    }

    public void setS_bunking_routine_detail(String s_bunking_routine_detail) {
        this.s_bunking_routine_detail = s_bunking_routine_detail;
    }

    public String getS_interest_substance_detail() {
        return s_interest_substance_detail;
    }

    public void setS_interest_substance_detail(String s_interest_substance_detail) {
        this.s_interest_substance_detail = s_interest_substance_detail;
    }

    public String getS_academic_decline_detail() {
        return s_academic_decline_detail;
    }

    public void setS_academic_decline_detail(String s_academic_decline_detail) {
        this.s_academic_decline_detail = s_academic_decline_detail;
    }

    public String getS_late_coming_detail() {
        return s_late_coming_detail;
    }

    public void setS_late_coming_detail(String s_late_coming_detail) {
        this.s_late_coming_detail = s_late_coming_detail;
    }

    public String getS_sleep_wake_cycle_detail() {
        return s_sleep_wake_cycle_detail;
    }

    public void setS_sleep_wake_cycle_detail(String s_sleep_wake_cycle_detail) {
        this.s_sleep_wake_cycle_detail = s_sleep_wake_cycle_detail;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public String getKpztp_no() {
        return kpztp_no;
    }

    public void setKpztp_no(String kpztp_no) {
        this.kpztp_no = kpztp_no;
    }

    public String getBeneficiary_cnic() {
        return beneficiary_cnic;
    }

    public void setBeneficiary_cnic(String beneficiary_cnic) {
        this.beneficiary_cnic = beneficiary_cnic;
    }

    public String getS_benificiary_contact() {
        return s_benificiary_contact;
    }

    public void setS_benificiary_contact(String s_benificiary_contact) {
        this.s_benificiary_contact = s_benificiary_contact;
    }

    public String getS_benificiary_urdu_name() {
        return s_benificiary_urdu_name;
    }

    public void setS_benificiary_urdu_name(String s_benificiary_urdu_name) {
        this.s_benificiary_urdu_name = s_benificiary_urdu_name;
    }

    public String getS_benificiary_relation() {
        return s_benificiary_relation;
    }

    public void setS_benificiary_relation(String s_benificiary_relation) {
        this.s_benificiary_relation = s_benificiary_relation;
    }

    public String getS_verification_reason() {
        return s_verification_reason;
    }

    public void setS_verification_reason(String s_verification_reason) {
        this.s_verification_reason = s_verification_reason;
    }

    public int getDeletable() {
        return deletable;
    }

    public void setDeletable(int deletable) {
        this.deletable = deletable;
    }

    /**
     * A plain flag behind an underscore-led accessor; no method here reads it.
     */
    public boolean get_is_promote_enabled() {
        return is_promote_enabled;
    }

    public void set_is_promote_enabled(boolean is_promote_enabled) {
        this.is_promote_enabled = is_promote_enabled;
    }

    public boolean get_is_demote_enabled() {
        return is_demote_enabled;
    }

    public void set_is_demote_enabled(boolean is_demote_enabled) {
        this.is_demote_enabled = is_demote_enabled;
    }

    public boolean get_is_retained_enabled() {
        return is_retained_enabled;
    }

    public void set_is_retained_enabled(boolean is_retained_enabled) {
        this.is_retained_enabled = is_retained_enabled;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_section() {
        return class_section;
    }

    public void setClass_section(String class_section) {
        this.class_section = class_section;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public int getEdit_deworm() {
        return edit_deworm;
    }

    public void setEdit_deworm(int edit_deworm) {
        this.edit_deworm = edit_deworm;
    }

    public String getClass_section_id() {
        return class_section_id;
    }

    public void setClass_section_id(String class_section_id) {
        this.class_section_id = class_section_id;
    }

    /**
     * Only a stored flag; setbFormNumber accepts changes whatever it says.
     */
    public boolean isbFormEditable() {
        return bFormEditable;
    }

    public void setbFormEditable(boolean bFormEditable) {
        this.bFormEditable = bFormEditable;
    }

    public boolean isDobNadraVerified() {
        return dobNadraVerified;
    }

    public void setDobNadraVerified(boolean dobNadraVerified) {
        this.dobNadraVerified = dobNadraVerified;
    }

    public boolean isDobEditable() {
        return dobEditable;
    }

    public void setDobEditable(boolean dobEditable) {
        this.dobEditable = dobEditable;
    }

    public boolean isFatherCnicEditable() {
        return fatherCnicEditable;
    }

    public void setFatherCnicEditable(boolean fatherCnicEditable) {
        this.fatherCnicEditable = fatherCnicEditable;
    }

    public boolean isFatherGuardianCnicEditable() {
        return fatherGuardianCnicEditable;
    }

    public void setFatherGuardianCnicEditable(boolean fatherGuardianCnicEditable) {
        this.fatherGuardianCnicEditable = fatherGuardianCnicEditable;
    }

    public boolean isFatherGuardianRelationEditable() {
        return fatherGuardianRelationEditable;
    }

    public void setFatherGuardianRelationEditable(boolean fatherGuardianRelationEditable) {
        this.fatherGuardianRelationEditable = fatherGuardianRelationEditable;
    }

    public String getPec_registration_status() {
        return pec_registration_status;
    }

    public void setPec_registration_status(String pec_registration_status) {
        this.pec_registration_status = pec_registration_status;
    }

    public String getS_attendance() {
        return s_attendance;
    }

    public void setS_attendance(String s_attendance) {
        this.s_attendance = s_attendance;
    }

    public String getS_import_source() {
        return s_import_source;
    }

    public void setS_import_source(String s_import_source) {
        this.s_import_source = s_import_source;
    }

    public String getS_dropped_out() {
        return s_dropped_out;
    }

    public void setS_dropped_out(String s_dropped_out) {
        this.s_dropped_out = s_dropped_out;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public String getS_unique_id() {
        return s_unique_id;
    }

    /**
     * Not used by the duplicate checks, which match on person_id, enrollment number, Form-B and
     * the father or guardian CNICs only.
     */
    public void setS_unique_id(String s_unique_id) {
        this.s_unique_id = s_unique_id;
    }

    public String getS_is_repeating() {
        return s_is_repeating;
    }

    /**
     * Text, unlike the boolean promotion flags; nothing here relates it to s_is_retained.
     */
    public void setS_is_repeating(String s_is_repeating) {
        this.s_is_repeating = s_is_repeating;
    }
}
