/*
 * Holds the list Gson reads from the reply's "data" key; getData returns that same list, or null
 * when the key is absent.
 */
package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of Insaf teachers.
 */
public class InsafTeacherMainObject {
    @SerializedName("data")
    private ArrayList<InsafTeacherSubObject> data;

    public ArrayList<InsafTeacherSubObject> getData() {
        return data;
    }
}
