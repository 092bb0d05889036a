package pk.gov.valletia.sis.models.register.cmst;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to a central model school registration or verification.
 */
public class RegisterCMSTResponseModel {
    @SerializedName("message")
    private String message;

    /**
     * The reply's message, which the request manager passes on as the result text.
     */
    @Override
    public String toString() {
        return message == null ? "" : message;
    }
}
