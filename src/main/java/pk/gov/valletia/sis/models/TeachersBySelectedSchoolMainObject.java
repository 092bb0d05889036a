package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of a school's teachers for the Insaf teacher dialog.
 */
public class TeachersBySelectedSchoolMainObject {
    @SerializedName("data")
    private ArrayList<TeachersBySelectedSchoolSubObject> data;

    public ArrayList<TeachersBySelectedSchoolSubObject> getData() {
        return data;
    }
}
