package pk.gov.valletia.sis.models.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The youngest and oldest age, in years, for enrolling in a class.
 */
public class ClassAgeLimit {
    @SerializedName("class_id")
    @Expose
    private int classId;
    @SerializedName("min_age")
    @Expose
    private int minAge;
    @SerializedName("max_age")
    @Expose
    private int maxAge;

    public int getClassId() {
        return classId;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }
}
