package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of a teacher's transfer willingness entries.
 */
public class TeacherWillingnessMainObject {
    @SerializedName("data")
    private ArrayList<TeacherWillingnessSubObject> data;

    public ArrayList<TeacherWillingnessSubObject> getData() {
        return data;
    }
}
