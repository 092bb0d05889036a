/*
 * Holds the school profile as strings: council meeting and member counts, six council member
 * counts split by category and gender, shift, condition, medium and close reason, location and
 * local-government names, constituency codes, build and upgrade years, and canAddTeacher. The
 * setters store values exactly as given. Nothing here checks that the six category counts add up
 * to the member total, or that upgrade years come after the build year. insert passes the object
 * to SchoolInfoTables, so the saved row reflects whichever setters were called before it.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.SchoolInfoTables;

/**
 * The school's profile as edited in the school information form and kept in School_Info.
 */
public class SchoolInfo extends CommonInfo {
    /**
     * The meeting count is held as text; parse it before any arithmetic.
     */
    private String s_council_meetings;
    /**
     * The member total is stored on its own, not summed from the six category fields below. For
     * example, categories 2, 2, 1, 1, 3 and 3 make 12, while this field keeps whatever was set,
     * such as "10".
     */
    private String s_council_members_total;
    /**
     * The notification date is free text with no format enforced here.
     */
    private String s_council_notification_date;
    /**
     * Key decisions are kept as a single free-text string.
     */
    private String s_key_decisions;
    /**
     * The six category fields cover general, parents and teachers, each split by female and male.
     * They are declared in mixed order: general lists female first, while parents lists male
     * first. Match them by name, not by position.
     */
    private String s_council_category_general_female;
    private String s_council_category_general_male;
    private String s_council_category_parents_male;
    private String s_council_category_parents_female;
    private String s_council_category_teachers_female;
    private String s_council_category_teachers_male;
    /**
     * s_shift and secondLevelShift are separate values; neither is set or cleared from the other.
     */
    private String s_shift;
    /**
     * s_condition and s_close_reason are set independently, so changing the condition does not
     * clear a close reason stored earlier.
     */
    private String s_condition;
    private String s_medium;
    private String s_close_reason;
    /**
     * secondLevelShift is the only field here in camelCase, and its accessors follow that
     * spelling.
     */
    private String secondLevelShift;
    private String s_area;
    /**
     * The official and current school types are two fields; nothing here requires them to match or
     * to differ.
     */
    private String s_official_school_type;
    private String s_current_school_type;
    private String s_kind;
    /**
     * s_moza, the street name and the UC name are free-text parts of the location, stored as
     * given.
     */
    private String s_moza;
    private String s_street_name;
    private String s_uc_name;
    /**
     * The phone number and email are plain strings with no format check.
     */
    private String s_phone_no;
    /**
     * s_permanent_address is one free-text string, separate from the street name and UC fields
     * above.
     */
    private String s_permanent_address;
    private String s_email;
    /**
     * Each local-government body field below is an independent string. None excludes another, so
     * any number of them can be set at once.
     */
    private String s_metro_corp;
    private String s_municipal_corp;
    private String s_municipal_committee;
    private String s_joint_edu_auth;
    private String s_tehsil_council;
    private String s_town_committee;
    private String s_neighbor_council;
    private String s_punchayat_council;
    /**
     * s_uc_no is kept apart from s_uc_name; the two are not derived from each other.
     */
    private String s_uc_no;
    /**
     * s_na and s_pp are stored as the text given.
     */
    private String s_na;
    private String s_pp;
    /**
     * The build year and the four upgrade years are text. Comparing them as strings orders "1998"
     * before "2005" only while every value has four digits. Parse them before checking any order.
     */
    private String s_build_year;
    private String s_upgrade_primary_year;
    private String s_upgrade_middle_year;
    private String s_upgrade_high_year;
    private String s_upgrade_high_sec_year;
    /**
     * canAddTeacher is a String, not a boolean, so callers compare its text, and it is null until
     * set.
     */
    private String canAddTeacher;

    @Override
    public void insert(SQLiteDatabase database) {
        SchoolInfoTables.insert(this, database);
    }

    public String getS_council_meetings() {
        return s_council_meetings;
    }

    public void setS_council_meetings(String s_council_meetings) {
        this.s_council_meetings = s_council_meetings;
    }

    public String getS_council_members_total() {
        return s_council_members_total;
    }

    public void setS_council_members_total(String s_council_members_total) {
        this.s_council_members_total = s_council_members_total;
    }

    public String getS_council_notification_date() {
        return s_council_notification_date;
    }

    public void setS_council_notification_date(String s_council_notification_date) {
        this.s_council_notification_date = s_council_notification_date;
    }

    public String getS_key_decisions() {
        return s_key_decisions;
    }

    public void setS_key_decisions(String s_key_decisions) {
        this.s_key_decisions = s_key_decisions;
    }

    public String getS_council_category_general_female() {
        return s_council_category_general_female;
    }

    public void setS_council_category_general_female(String s_council_category_general_female) {
        this.s_council_category_general_female = s_council_category_general_female;
    }

    public String getS_council_category_general_male() {
        return s_council_category_general_male;
    }

    public void setS_council_category_general_male(String s_council_category_general_male) {
        this.s_council_category_general_male = s_council_category_general_male;
    }

    public String getS_council_category_parents_male() {
        return s_council_category_parents_male;
    }

    public void setS_council_category_parents_male(String s_council_category_parents_male) {
        this.s_council_category_parents_male = s_council_category_parents_male;
    }

    public String getS_council_category_parents_female() {
        return s_council_category_parents_female;
    }

    public void setS_council_category_parents_female(String s_council_category_parents_female) {
        this.s_council_category_parents_female = s_council_category_parents_female;
    }

    public String getS_council_category_teachers_female() {
        return s_council_category_teachers_female;
    }

    public void setS_council_category_teachers_female(String s_council_category_teachers_female) {
        this.s_council_category_teachers_female = s_council_category_teachers_female;
    }

    public String getS_council_category_teachers_male() {
        return s_council_category_teachers_male;
    }

    public void setS_council_category_teachers_male(String s_council_category_teachers_male) {
        this.s_council_category_teachers_male = s_council_category_teachers_male;
    }

    public String getS_shift() {
        return s_shift;
    }

    public void setS_shift(String s_shift) {
        this.s_shift = s_shift;
    }

    public String getS_condition() {
        return s_condition;
    }

    public void setS_condition(String s_condition) {
        this.s_condition = s_condition;
    }

    public String getS_medium() {
        return s_medium;
    }

    public void setS_medium(String s_medium) {
        this.s_medium = s_medium;
    }

    public String getS_close_reason() {
        return s_close_reason;
    }

    public void setS_close_reason(String s_close_reason) {
        this.s_close_reason = s_close_reason;
    }

    public String getSecondLevelShift() {
        return secondLevelShift;
    }

    public void setSecondLevelShift(String secondLevelShift) {
        this.secondLevelShift = secondLevelShift;
    }

    public String getS_area() {
        return s_area;
    }

    public void setS_area(String s_area) {
        this.s_area = s_area;
    }

    public String getS_official_school_type() {
        return s_official_school_type;
    }

    public void setS_official_school_type(String s_official_school_type) {
        this.s_official_school_type = s_official_school_type;
    }

    public String getS_current_school_type() {
        return s_current_school_type;
    }

    public void setS_current_school_type(String s_current_school_type) {
        this.s_current_school_type = s_current_school_type;
    }

    public String getS_kind() {
        return s_kind;
    }

    public void setS_kind(String s_kind) {
        this.s_kind = s_kind;
    }

    public String getS_moza() {
        return s_moza;
    }

    public void setS_moza(String s_moza) {
        this.s_moza = s_moza;
    }

    public String getS_street_name() {
        return s_street_name;
    }

    public void setS_street_name(String s_street_name) {
        this.s_street_name = s_street_name;
    }

    public String getS_uc_name() {
        return s_uc_name;
    }

    public void setS_uc_name(String s_uc_name) {
        this.s_uc_name = s_uc_name;
    }

    public String getS_phone_no() {
        return s_phone_no;
    }

    public void setS_phone_no(String s_phone_no) {
        this.s_phone_no = s_phone_no;
    }

    public String getS_permanent_address() {
        return s_permanent_address;
    }

    public void setS_permanent_address(String s_permanent_address) {
        this.s_permanent_address = s_permanent_address;
    }

    public String getS_email() {
        return s_email;
    }

    public void setS_email(String s_email) {
        this.s_email = s_email;
    }

    public String getS_metro_corp() {
        return s_metro_corp;
    }

    public void setS_metro_corp(String s_metro_corp) {
        this.s_metro_corp = s_metro_corp;
    }

    public String getS_municipal_corp() {
        return s_municipal_corp;
    }

    public void setS_municipal_corp(String s_municipal_corp) {
        this.s_municipal_corp = s_municipal_corp;
    }

    public String getS_municipal_committee() {
        return s_municipal_committee;
    }

    public void setS_municipal_committee(String s_municipal_committee) {
        this.s_municipal_committee = s_municipal_committee;
    }

    public String getS_joint_edu_auth() {
        return s_joint_edu_auth;
    }

    public void setS_joint_edu_auth(String s_joint_edu_auth) {
        this.s_joint_edu_auth = s_joint_edu_auth;
    }

    public String getS_tehsil_council() {
        return s_tehsil_council;
    }

    public void setS_tehsil_council(String s_tehsil_council) {
        this.s_tehsil_council = s_tehsil_council;
    }

    public String getS_town_committee() {
        return s_town_committee;
    }

    public void setS_town_committee(String s_town_committee) {
        this.s_town_committee = s_town_committee;
    }

    public String getS_neighbor_council() {
        return s_neighbor_council;
    }

    public void setS_neighbor_council(String s_neighbor_council) {
        this.s_neighbor_council = s_neighbor_council;
    }

    public String getS_punchayat_council() {
        return s_punchayat_council;
    }

    public void setS_punchayat_council(String s_punchayat_council) {
        this.s_punchayat_council = s_punchayat_council;
    }

    public String getS_uc_no() {
        return s_uc_no;
    }

    public void setS_uc_no(String s_uc_no) {
        this.s_uc_no = s_uc_no;
    }

    public String getS_na() {
        return s_na;
    }

    public void setS_na(String s_na) {
        this.s_na = s_na;
    }

    public String getS_pp() {
        return s_pp;
    }

    public void setS_pp(String s_pp) {
        this.s_pp = s_pp;
    }

    public String getS_build_year() {
        return s_build_year;
    }

    public void setS_build_year(String s_build_year) {
        this.s_build_year = s_build_year;
    }

    public String getS_upgrade_primary_year() {
        return s_upgrade_primary_year;
    }

    public void setS_upgrade_primary_year(String s_upgrade_primary_year) {
        this.s_upgrade_primary_year = s_upgrade_primary_year;
    }

    public String getS_upgrade_middle_year() {
        return s_upgrade_middle_year;
    }

    public void setS_upgrade_middle_year(String s_upgrade_middle_year) {
        this.s_upgrade_middle_year = s_upgrade_middle_year;
    }

    public String getS_upgrade_high_year() {
        return s_upgrade_high_year;
    }

    public void setS_upgrade_high_year(String s_upgrade_high_year) {
        this.s_upgrade_high_year = s_upgrade_high_year;
    }

    public String getS_upgrade_high_sec_year() {
        return s_upgrade_high_sec_year;
    }

    public void setS_upgrade_high_sec_year(String s_upgrade_high_sec_year) {
        this.s_upgrade_high_sec_year = s_upgrade_high_sec_year;
    }

    public String getCanAddTeacher() {
        return canAddTeacher;
    }

    public void setCanAddTeacher(String canAddTeacher) {
        this.canAddTeacher = canAddTeacher;
    }
}
