/*
 * Receives a request's outcome: JSON on success, text on failure, with a tag.
 */
package listeners;

import org.json.JSONObject;

public interface ApiResponseListener {

    void onSuccess(JSONObject result, String tag);

    void onFailure(String result, String tag);
}
