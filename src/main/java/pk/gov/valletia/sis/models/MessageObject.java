package pk.gov.valletia.sis.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to an action: whether it succeeded or failed, and its message.
 */
public class MessageObject {
    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private boolean error;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
