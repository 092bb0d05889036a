package pk.gov.valletia.sis.models.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subject of a term with the marks obtained; termName is set while the marks are checked.
 */
public class Subject {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("obtain")
    @Expose
    private String obtain;
    @SerializedName("term_name")
    @Expose
    private String termName;

    public String getName() {
        return name;
    }

    public String getObtain() {
        return obtain;
    }

    public void setObtain(String obtain) {
        this.obtain = obtain;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
