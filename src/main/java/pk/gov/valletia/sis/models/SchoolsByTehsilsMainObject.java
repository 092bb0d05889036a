package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of the schools of a tehsil.
 */
public class SchoolsByTehsilsMainObject {
    @SerializedName("data")
    private Data data;

    /**
     * The "data" object of the reply.
     */
    public static class Data {
        @SerializedName("schools")
        private ArrayList<SchoolsByTehsilDataObject> schools;

        public ArrayList<SchoolsByTehsilDataObject> getSchools() {
            return schools;
        }
    }

    public Data getData() {
        return data;
    }
}
