package pk.gov.valletia.sis.models.tfm_schedule_models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import pk.gov.valletia.sis.models.SchoolsByTehsilDataObject;

/**
 * The server's list of the schools of a tehsil for the transfer willingness form.
 */
public class SchoolsMainObject {
    @SerializedName("data")
    private ArrayList<SchoolsByTehsilDataObject> data;

    public ArrayList<SchoolsByTehsilDataObject> getData() {
        return data;
    }
}
