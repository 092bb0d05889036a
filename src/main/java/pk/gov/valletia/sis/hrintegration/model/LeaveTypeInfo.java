package pk.gov.valletia.sis.hrintegration.model;

import com.google.gson.annotations.SerializedName;

/**
 * A leave type offered by the HR service.
 */
public class LeaveTypeInfo {
    @SerializedName("leave_type_id")
    private String leaveTypeId;
    @SerializedName("leave_type_name")
    private String leaveTypeName;

    /**
     * The leave type spinner shows the name.
     */
    @Override
    public String toString() {
        return leaveTypeName;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }
}
