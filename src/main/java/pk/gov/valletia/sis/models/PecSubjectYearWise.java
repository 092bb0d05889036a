/*
 * Carries one subject's average percentage and rank for a single year, all as strings stored
 * exactly as given to the setters. Unlike PECSummary it does not extend CommonInfo, so it has none
 * of that class's members.
 */
package pk.gov.valletia.sis.models;

/**
 * A subject's PEC average and rank for one year.
 */
public class PecSubjectYearWise {
    private String year;
    private String subject_name;
    /**
     * avg_percent and subject_rank stay unparsed text and are null until set.
     */
    private String avg_percent;
    private String subject_rank;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getAvg_percent() {
        return avg_percent;
    }

    public void setAvg_percent(String avg_percent) {
        this.avg_percent = avg_percent;
    }

    public String getSubject_rank() {
        return subject_rank;
    }

    public void setSubject_rank(String subject_rank) {
        this.subject_rank = subject_rank;
    }
}
