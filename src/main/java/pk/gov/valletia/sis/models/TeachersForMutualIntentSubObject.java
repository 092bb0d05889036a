/*
 * Holds one teacher open to a mutual transfer as Gson reads it: contact details, the d_name and
 * t_name values, and the school's EMIS code, name and coordinates. All fields are read-only
 * Strings set only by parsing.
 */
package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher open to a mutual transfer, with the school's location.
 */
public class TeachersForMutualIntentSubObject {
    @SerializedName("cnic")
    private String cnic;
    @SerializedName("contact_no")
    private String contact_no;
    @SerializedName("d_name")
    private String d_name;
    @SerializedName("t_name")
    private String t_name;
    @SerializedName("s_emis_code")
    private String s_emis_code;
    @SerializedName("s_name")
    private String s_name;
    /**
     * The coordinates are text. Placing the school on a map needs Double.parseDouble, which throws
     * on null or non-numeric text.
     */
    @SerializedName("s_lat")
    private String s_lat;
    @SerializedName("s_lng")
    private String s_lng;

    public String getCnic() {
        return cnic;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getD_name() {
        return d_name;
    }

    public String getT_name() {
        return t_name;
    }

    public String getS_emis_code() {
        return s_emis_code;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_lat() {
        return s_lat;
    }

    public String getS_lng() {
        return s_lng;
    }
}
