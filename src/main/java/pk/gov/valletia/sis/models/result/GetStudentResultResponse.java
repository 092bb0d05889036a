package pk.gov.valletia.sis.models.result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's reply with a student's stored results.
 */
public class GetStudentResultResponse {
    @SerializedName("data")
    @Expose
    private List<StudentResultData> data;

    public List<StudentResultData> getData() {
        return data;
    }
}
