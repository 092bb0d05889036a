/*
 * Plain data holder for one summary row: a label, hover text, three counts, an id and a level.
 * Each field is text behind a plain getter and setter. Nothing here computes or checks the counts,
 * so callers must parse them, since comparing them as text would put "10" before "9".
 */
package pk.gov.valletia.sis.models;

/**
 * One school-wise or class-wise enrollment summary row of an officer's area.
 */
public class AEOSummary extends CommonInfo {
    private String x_name;
    private String hover;
    /**
     * The pending, rejected and enrolled counts are independent fields and no total is kept, so a
     * caller adds the three parsed values itself.
     */
    private String pending_count;
    private String rejected_count;
    private String enrolled_count;
    private String id;
    private String level;

    public String getX_name() {
        return x_name;
    }

    public void setX_name(String x_name) {
        this.x_name = x_name;
    }

    public String getHover() {
        return hover;
    }

    public void setHover(String hover) {
        this.hover = hover;
    }

    public String getPending_count() {
        return pending_count;
    }

    public void setPending_count(String pending_count) {
        this.pending_count = pending_count;
    }

    public String getRejected_count() {
        return rejected_count;
    }

    public void setRejected_count(String rejected_count) {
        this.rejected_count = rejected_count;
    }

    public String getEnrolled_count() {
        return enrolled_count;
    }

    public void setEnrolled_count(String enrolled_count) {
        this.enrolled_count = enrolled_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
