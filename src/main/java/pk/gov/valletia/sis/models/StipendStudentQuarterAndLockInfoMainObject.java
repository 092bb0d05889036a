/*
 * Gson reads the reply's "data" array into this list. If the key is absent, getData returns null
 * rather than an empty list, so callers must check for null before iterating.
 */
package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's list of stipend quarters.
 */
public class StipendStudentQuarterAndLockInfoMainObject {
    @SerializedName("data")
    private ArrayList<StipendStudentQuarterAndLockInfoObject> data;

    public ArrayList<StipendStudentQuarterAndLockInfoObject> getData() {
        return data;
    }
}
