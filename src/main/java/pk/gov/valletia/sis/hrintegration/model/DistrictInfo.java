package pk.gov.valletia.sis.hrintegration.model;

import com.google.gson.annotations.SerializedName;

/**
 * A district offered by the HR service.
 */
public class DistrictInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * The district spinner shows the name, and the form sends it as the district.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }
}
