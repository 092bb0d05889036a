package pk.gov.valletia.sis.listeners;

/**
 * The first argument names the request (its path or tag); the second is the response body or the
 * error message.
 */
public interface ServerApiResponseListener {

    void onResponse(String url, String response);

    void onError(String url, String error);
}
