/*
 * Holds one PEC summary row for a class and year: pass percentage, average marks, class name and
 * id, student total, the school's code, name and id, rank and max_class. Every field is a String
 * that starts null and changes only through its setter. Nothing here parses, checks or derives a
 * value, so numeric fields such as pass_percentage, total_students and rank must be parsed by
 * whoever reads them.
 */
package pk.gov.valletia.sis.models;

/**
 * PEC exam pass summary of one class and year.
 */
public class PECSummary extends CommonInfo {
    /**
     * Percentages are kept as text, so ordering them as strings misplaces values: with
     * String.compareTo, "9.5" sorts after "10.0".
     */
    private String pass_percentage;
    private String average_marks;
    private String class_name;
    private String class_id;
    private String year;
    /**
     * total_students is a count held as text and is not tied to any other field; parse it before
     * any arithmetic.
     */
    private String total_students;
    private String s_emis_code;
    private String school_name;
    private String school_id;
    /**
     * rank is text as well, so "10" compares below "9" as a string; parse it to a number before
     * sorting summaries by rank.
     */
    private String rank;
    private String max_class;

    public String getPass_percentage() {
        return pass_percentage;
    }

    public void setPass_percentage(String pass_percentage) {
        this.pass_percentage = pass_percentage;
    }

    public String getAverage_marks() {
        return average_marks;
    }

    public void setAverage_marks(String average_marks) {
        this.average_marks = average_marks;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTotal_students() {
        return total_students;
    }

    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }

    public String getS_emis_code() {
        return s_emis_code;
    }

    public void setS_emis_code(String s_emis_code) {
        this.s_emis_code = s_emis_code;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMax_class() {
        return max_class;
    }

    public void setMax_class(String max_class) {
        this.max_class = max_class;
    }
}
