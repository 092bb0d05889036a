/*
 * Gson fills the success flag and the ComplaintModel list by reflection, as there are no setters;
 * data stays null when the response lacks it.
 */
package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of a teacher's complaints.
 */
public class ComplaintListMainObject {
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private ArrayList<ComplaintModel> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ComplaintModel> getData() {
        return data;
    }
}
