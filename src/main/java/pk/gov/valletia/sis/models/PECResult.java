/*
 * Holds one year's PEC results for a class in an area, on top of whatever CommonInfo supplies: for
 * each of six subjects the highest, lowest and average marks with the schools behind the highest
 * and lowest, plus the best and worst school with their pass percents. Every value is a String
 * with a plain getter and setter that store and return it unchanged, so nothing is parsed, derived
 * or checked, and a field never set stays null. Names follow a fixed pattern, subject prefix then
 * max, min, avg, max_school_name and min_school_name, so another subject would need all five
 * fields and their accessors.
 */
package pk.gov.valletia.sis.models;

/**
 * PEC subject results of an area: maximum, minimum and average marks per subject with the schools
 * that scored them.
 */
public class PECResult extends CommonInfo {
    private String year;
    /**
     * The trailing underscore is needed because class is a reserved word in Java and cannot name a
     * field.
     */
    private String class_;
    /**
     * class_ and class_id are set independently; nothing keeps the label and the id in step.
     */
    private String class_id;
    /**
     * Each subject block is independent text: setting english_max to "95" and english_min to "40"
     * leaves english_avg as it was, since no average is computed here.
     */
    private String english_max;
    private String english_min;
    private String english_avg;
    /**
     * A school name is stored apart from its mark; setting one does not change the other, so both
     * must be set together to stay paired.
     */
    private String english_max_school_name;
    private String english_min_school_name;
    private String urdu_max;
    private String urdu_min;
    private String urdu_avg;
    private String urdu_max_school_name;
    private String urdu_min_school_name;
    private String math_max;
    private String math_min;
    private String math_avg;
    private String math_max_school_name;
    private String math_min_school_name;
    /**
     * Science and the subjects after it repeat the same five-field pattern as english, urdu and
     * math.
     */
    private String sci_max;
    private String sci_min;
    private String sci_avg;
    private String sci_max_school_name;
    private String sci_min_school_name;
    private String isl_max;
    private String isl_min;
    private String isl_avg;
    private String isl_max_school_name;
    private String isl_min_school_name;
    private String ethics_max;
    private String ethics_min;
    private String ethics_avg;
    private String ethics_max_school_name;
    private String ethics_min_school_name;
    /**
     * Best and worst school each pair a name with a pass percent, again as two independent
     * strings.
     */
    private String best_school;
    private String best_school_pass_percent;
    private String worst_school;
    private String worst_school_pass_percent;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The accessor ends in an underscore because Object.getClass() is final and returns a Class,
     * so a getClass() returning String would not compile.
     */
    public String getClass_() {
        return class_;
    }

    /**
     * Stores the label as given; the matching class_id is left untouched.
     */
    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    /**
     * Returns the mark as text; compare marks only after parsing, because as strings "9" sorts
     * after "80".
     */
    public String getEnglish_max() {
        return english_max;
    }

    public void setEnglish_max(String english_max) {
        this.english_max = english_max;
    }

    public String getEnglish_min() {
        return english_min;
    }

    public void setEnglish_min(String english_min) {
        this.english_min = english_min;
    }

    /**
     * Because it is text, an average like "72.5" survives as sent; parsing it with
     * Integer.parseInt would throw NumberFormatException.
     */
    public String getEnglish_avg() {
        return english_avg;
    }

    public void setEnglish_avg(String english_avg) {
        this.english_avg = english_avg;
    }

    public String getEnglish_max_school_name() {
        return english_max_school_name;
    }

    public void setEnglish_max_school_name(String english_max_school_name) {
        this.english_max_school_name = english_max_school_name;
    }

    public String getEnglish_min_school_name() {
        return english_min_school_name;
    }

    public void setEnglish_min_school_name(String english_min_school_name) {
        this.english_min_school_name = english_min_school_name;
    }

    public String getUrdu_max() {
        return urdu_max;
    }

    public void setUrdu_max(String urdu_max) {
        this.urdu_max = urdu_max;
    }

    public String getUrdu_min() {
        return urdu_min;
    }

    public void setUrdu_min(String urdu_min) {
        this.urdu_min = urdu_min;
    }

    public String getUrdu_avg() {
        return urdu_avg;
    }

    public void setUrdu_avg(String urdu_avg) {
        this.urdu_avg = urdu_avg;
    }

    public String getUrdu_max_school_name() {
        return urdu_max_school_name;
    }

    public void setUrdu_max_school_name(String urdu_max_school_name) {
        this.urdu_max_school_name = urdu_max_school_name;
    }

    public String getUrdu_min_school_name() {
        return urdu_min_school_name;
    }

    public void setUrdu_min_school_name(String urdu_min_school_name) {
        this.urdu_min_school_name = urdu_min_school_name;
    }

    public String getMath_max() {
        return math_max;
    }

    public void setMath_max(String math_max) {
        this.math_max = math_max;
    }

    public String getMath_min() {
        return math_min;
    }

    public void setMath_min(String math_min) {
        this.math_min = math_min;
    }

    public String getMath_avg() {
        return math_avg;
    }

    public void setMath_avg(String math_avg) {
        this.math_avg = math_avg;
    }

    public String getMath_max_school_name() {
        return math_max_school_name;
    }

    public void setMath_max_school_name(String math_max_school_name) {
        this.math_max_school_name = math_max_school_name;
    }

    public String getMath_min_school_name() {
        return math_min_school_name;
    }

    public void setMath_min_school_name(String math_min_school_name) {
        this.math_min_school_name = math_min_school_name;
    }

    /**
     * Science values follow the same max, min and average pattern as the subjects above and stay
     * null until set.
     */
    public String getSci_max() {
        return sci_max;
    }

    public void setSci_max(String sci_max) {
        this.sci_max = sci_max;
    }

    public String getSci_min() {
        return sci_min;
    }

    public void setSci_min(String sci_min) {
        this.sci_min = sci_min;
    }

    public String getSci_avg() {
        return sci_avg;
    }

    public void setSci_avg(String sci_avg) {
        this.sci_avg = sci_avg;
    }

    public String getSci_max_school_name() {
        return sci_max_school_name;
    }

    public void setSci_max_school_name(String sci_max_school_name) {
        this.sci_max_school_name = sci_max_school_name;
    }

    public String getSci_min_school_name() {
        return sci_min_school_name;
    }

    public void setSci_min_school_name(String sci_min_school_name) {
        this.sci_min_school_name = sci_min_school_name;
    }

    public String getIsl_max() {
        return isl_max;
    }

    public void setIsl_max(String isl_max) {
        this.isl_max = isl_max;
    }

    public String getIsl_min() {
        return isl_min;
    }

    public void setIsl_min(String isl_min) {
        this.isl_min = isl_min;
    }

    public String getIsl_avg() {
        return isl_avg;
    }

    public void setIsl_avg(String isl_avg) {
        this.isl_avg = isl_avg;
    }

    public String getIsl_max_school_name() {
        return isl_max_school_name;
    }

    public void setIsl_max_school_name(String isl_max_school_name) {
        this.isl_max_school_name = isl_max_school_name;
    }

    public String getIsl_min_school_name() {
        return isl_min_school_name;
    }

    public void setIsl_min_school_name(String isl_min_school_name) {
        this.isl_min_school_name = isl_min_school_name;
    }

    /**
     * Ethics is the last subject block; its five fields mirror those of the other subjects.
     */
    public String getEthics_max() {
        return ethics_max;
    }

    public void setEthics_max(String ethics_max) {
        this.ethics_max = ethics_max;
    }

    public String getEthics_min() {
        return ethics_min;
    }

    public void setEthics_min(String ethics_min) {
        this.ethics_min = ethics_min;
    }

    public String getEthics_avg() {
        return ethics_avg;
    }

    public void setEthics_avg(String ethics_avg) {
        this.ethics_avg = ethics_avg;
    }

    public String getEthics_max_school_name() {
        return ethics_max_school_name;
    }

    public void setEthics_max_school_name(String ethics_max_school_name) {
        this.ethics_max_school_name = ethics_max_school_name;
    }

    public String getEthics_min_school_name() {
        return ethics_min_school_name;
    }

    public void setEthics_min_school_name(String ethics_min_school_name) {
        this.ethics_min_school_name = ethics_min_school_name;
    }

    public String getBest_school() {
        return best_school;
    }

    public void setBest_school(String best_school) {
        this.best_school = best_school;
    }

    /**
     * The pass percent is text, so ranking schools needs parsing: comparing "9" and "10" as
     * strings ranks "9" higher.
     */
    public String getBest_school_pass_percent() {
        return best_school_pass_percent;
    }

    public void setBest_school_pass_percent(String best_school_pass_percent) {
        this.best_school_pass_percent = best_school_pass_percent;
    }

    public String getWorst_school() {
        return worst_school;
    }

    public void setWorst_school(String worst_school) {
        this.worst_school = worst_school;
    }

    public String getWorst_school_pass_percent() {
        return worst_school_pass_percent;
    }

    /**
     * Sets only the percent; the worst school's name is set separately through setWorst_school.
     */
    public void setWorst_school_pass_percent(String worst_school_pass_percent) {
        this.worst_school_pass_percent = worst_school_pass_percent;
    }
}
