package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of teachers open to a mutual transfer.
 */
public class TeachersForMutualIntentMainObject {
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private ArrayList<TeachersForMutualIntentSubObject> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<TeachersForMutualIntentSubObject> getData() {
        return data;
    }
}
