/*
 * Callback through which each request reports a success flag, a message, a tag naming the request,
 * and the parsed body or null.
 */
package pk.gov.valletia.sis.network.reftofitNetworkCalls;

public interface ResponseCallback {
    void onResult(boolean success, String message, String requestTag, Object data);
}
