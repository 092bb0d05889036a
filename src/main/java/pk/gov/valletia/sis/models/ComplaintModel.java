package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * A complaint of the teacher, listed by number and status.
 */
public class ComplaintModel {
    @SerializedName("complaint_no")
    private String complaint_no;
    @SerializedName("status")
    private String status;

    public String getComplaint_no() {
        return complaint_no;
    }

    public String getStatus() {
        return status;
    }
}
