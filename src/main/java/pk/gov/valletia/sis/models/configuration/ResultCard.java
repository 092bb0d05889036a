package pk.gov.valletia.sis.models.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result card of one session: its year and three terms.
 */
public class ResultCard {
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("term_one")
    @Expose
    private Term termOne;
    @SerializedName("term_two")
    @Expose
    private Term termTwo;
    @SerializedName("term_three")
    @Expose
    private Term termThree;

    /**
     * The session spinner shows the year.
     */
    @Override
    public String toString() {
        return year;
    }

    public String getYear() {
        return year;
    }

    public Term getTermOne() {
        return termOne;
    }

    public Term getTermTwo() {
        return termTwo;
    }

    public Term getTermThree() {
        return termThree;
    }
}
