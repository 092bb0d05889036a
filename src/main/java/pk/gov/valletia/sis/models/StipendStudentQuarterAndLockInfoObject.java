package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A stipend student's quarter: the year, its first and last month, whether it is locked (1) or
 * open (0), and the student's name and section.
 */
public class StipendStudentQuarterAndLockInfoObject {
    @SerializedName("s_year")
    private int s_year;
    @SerializedName("s_start_month")
    private int s_start_month;
    @SerializedName("s_end_month")
    private int s_end_month;
    @SerializedName("s_is_locked")
    private int s_is_locked;
    @SerializedName("student_name")
    private String student_name;
    @SerializedName("section_name")
    private String section_name;

    public int getS_year() {
        return s_year;
    }

    public int getS_start_month() {
        return s_start_month;
    }

    public int getS_end_month() {
        return s_end_month;
    }

    public int getS_is_locked() {
        return s_is_locked;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getSection_name() {
        return section_name;
    }
}
