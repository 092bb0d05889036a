package pk.gov.valletia.sis.models.configuration;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A term of a result card: whether marks can be entered (1) and its subjects.
 */
public class Term {
    @SerializedName("enable")
    @Expose
    private int enable;
    @SerializedName("subjects")
    @Expose
    private List<Subject> subjects;

    public int getEnable() {
        return enable;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }
}
