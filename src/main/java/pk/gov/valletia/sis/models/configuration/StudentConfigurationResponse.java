/*
 * Holds the student configuration reply as Gson reads it. The top level has one data key, whose
 * nested Data object carries the religion names, the result cards and the class age limits. Each
 * list, and data itself, stays null if its key is missing, so callers check getData() and each
 * list before use.
 */
package pk.gov.valletia.sis.models.configuration;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The student configuration the server sends: religions, result cards and class age limits.
 */
public class StudentConfigurationResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * The "data" object of the configuration.
     */
    public static class Data {
        @SerializedName("religions")
        @Expose
        private List<String> religions;
        @SerializedName("result_card")
        @Expose
        private List<ResultCard> resultCard;
        @SerializedName("class_age_limits")
        @Expose
        private List<ClassAgeLimit> classAgeLimits;

        public List<String> getReligions() {
            return religions;
        }

        public List<ResultCard> getResultCard() {
            return resultCard;
        }

        public List<ClassAgeLimit> getClassAgeLimits() {
            return classAgeLimits;
        }
    }

    public Data getData() {
        return data;
    }
}
