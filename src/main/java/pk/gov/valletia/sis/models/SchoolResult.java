/*
 * Holds one school's PEC result row: school name, student total, year, class, level and max_class,
 * then an average and a rank for each of six subjects (english, urdu, math, sci, isl, ethics). All
 * values are strings with plain accessors. The names are not uniform: the English average is
 * english_avg, while the other five carry the spsrs_ prefix and the _avg_marks suffix. Each value
 * must therefore be read through its own getter rather than by a shared naming pattern.
 */
package pk.gov.valletia.sis.models;

/**
 * PEC subject averages and ranks of one school.
 */
public class SchoolResult extends CommonInfo {
    private String spsrs_school_name;
    private String total_students;
    private String year;
    /**
     * The trailing underscore is needed because class is a Java keyword. It also keeps getClass_
     * from clashing with Object.getClass, which is final and cannot be redeclared.
     */
    private String class_;
    /**
     * class_id and class_ are separate fields; nothing here keeps them consistent.
     */
    private String class_id;
    /**
     * level is stored as text with no set of allowed values checked.
     */
    private String level;
    /**
     * The averages are declared in the order English, Urdu, math, science, isl, ethics. The ranks
     * below start with Urdu and put English fifth, so pair a subject's average and rank by name,
     * not by position.
     */
    private String english_avg;
    private String spsrs_urdu_avg_marks;
    private String spsrs_math_avg_marks;
    private String spsrs_sci_avg_marks;
    private String spsrs_isl_avg_marks;
    private String spsrs_ethics_avg_marks;
    /**
     * Ranks are text, so "10" sorts before "2" as strings; parse them before ranking schools.
     */
    private String urdu_rank;
    private String math_rank;
    private String sci_rank;
    private String isl_rank;
    private String english_rank;
    private String ethics_rank;
    /**
     * max_class is kept as given, and no relation to class_id or class_ is checked.
     */
    private String max_class;

    public String getSpsrs_school_name() {
        return spsrs_school_name;
    }

    public void setSpsrs_school_name(String spsrs_school_name) {
        this.spsrs_school_name = spsrs_school_name;
    }

    public String getTotal_students() {
        return total_students;
    }

    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEnglish_avg() {
        return english_avg;
    }

    public void setEnglish_avg(String english_avg) {
        this.english_avg = english_avg;
    }

    public String getSpsrs_urdu_avg_marks() {
        return spsrs_urdu_avg_marks;
    }

    public void setSpsrs_urdu_avg_marks(String spsrs_urdu_avg_marks) {
        this.spsrs_urdu_avg_marks = spsrs_urdu_avg_marks;
    }

    public String getSpsrs_math_avg_marks() {
        return spsrs_math_avg_marks;
    }

    public void setSpsrs_math_avg_marks(String spsrs_math_avg_marks) {
        this.spsrs_math_avg_marks = spsrs_math_avg_marks;
    }

    public String getSpsrs_sci_avg_marks() {
        return spsrs_sci_avg_marks;
    }

    public void setSpsrs_sci_avg_marks(String spsrs_sci_avg_marks) {
        this.spsrs_sci_avg_marks = spsrs_sci_avg_marks;
    }

    public String getSpsrs_isl_avg_marks() {
        return spsrs_isl_avg_marks;
    }

    public void setSpsrs_isl_avg_marks(String spsrs_isl_avg_marks) {
        this.spsrs_isl_avg_marks = spsrs_isl_avg_marks;
    }

    public String getSpsrs_ethics_avg_marks() {
        return spsrs_ethics_avg_marks;
    }

    public void setSpsrs_ethics_avg_marks(String spsrs_ethics_avg_marks) {
        this.spsrs_ethics_avg_marks = spsrs_ethics_avg_marks;
    }

    public String getUrdu_rank() {
        return urdu_rank;
    }

    public void setUrdu_rank(String urdu_rank) {
        this.urdu_rank = urdu_rank;
    }

    public String getMath_rank() {
        return math_rank;
    }

    public void setMath_rank(String math_rank) {
        this.math_rank = math_rank;
    }

    public String getSci_rank() {
        return sci_rank;
    }

    public void setSci_rank(String sci_rank) {
        this.sci_rank = sci_rank;
    }

    public String getIsl_rank() {
        return isl_rank;
    }

    public void setIsl_rank(String isl_rank) {
        this.isl_rank = isl_rank;
    }

    public String getEnglish_rank() {
        return english_rank;
    }

    public void setEnglish_rank(String english_rank) {
        this.english_rank = english_rank;
    }

    public String getEthics_rank() {
        return ethics_rank;
    }

    public void setEthics_rank(String ethics_rank) {
        this.ethics_rank = ethics_rank;
    }

    public String getMax_class() {
        return max_class;
    }

    public void setMax_class(String max_class) {
        this.max_class = max_class;
    }
}
