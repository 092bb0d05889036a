/*
 * Queues POST requests to the school-information server and hands each reply to a listener. Every
 * public method builds a request with formRequest (form fields) or jsonRequest (one UTF-8 JSON
 * body) and passes it to enqueue, which sets the timeout, turns off retries and caching, and adds
 * it to the single Volley queue. Parameters are merged with the app's defaults by withDefaults
 * when the request is built. The ServerApiResponseListener forms fall back to the listener stored
 * by setListener, and they read that shared field when the reply arrives, not when the request is
 * sent. getInstance builds the one instance from the application context, so that context must
 * already exist.
 */
package app.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Sends the app's requests to the school-information server through one Volley queue.
 *
 * Every request is a POST to the server base address ({@code AppUtil.decrypt(Constants.ENCRYPTED_BASE_URL)})
 * followed by "/" and the given path. The default parameters from {@link AppUtil#getDefaultParams()}
 * go with every request; a key the caller sets itself keeps the caller's value.
 *
 * Methods that take a {@link ServerApiResponseListener} and the plain {@code sendRequest} and
 * {@code sendPostRequest} forms send the parameters form-encoded. The forms declared to throw
 * {@link JSONException} send them as one JSON object in the request body.
 *
 * A {@link ServerApiResponseListener} gets the path it asked for back as the first argument of
 * both callbacks. On an error the second argument is the body the server answered with, or, when
 * there is none, a message that tells what went wrong.
 */
public class ApiClient {

    /**
     * Thirty seconds per attempt; with zero retries set in enqueue, this is the whole wait before
     * a TimeoutError reaches the error callback.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApiClient instance;

    /**
     * The application context, used only to look up the error texts in errorMessage.
     */
    private final Context context;
    /**
     * One queue for every request; Volley.newRequestQueue starts its dispatcher threads when the
     * instance is built.
     */
    private final RequestQueue requestQueue;

    /**
     * Receives the replies of requests sent without a listener of their own.
     */
    private ServerApiResponseListener listener;

    /**
     * Private, so getInstance is the only way to obtain a client.
     */
    private ApiClient(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = Volley.newRequestQueue(this.context);
    }

    /**
     * Synchronized, so two threads making the first call cannot each create a client with its own
     * queue.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(MyApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Replaces the fallback for every ServerApiResponseListener request sent with a null listener,
     * including requests already queued, because the field is read only when their reply comes in.
     */
    public void setListener(ServerApiResponseListener listener) {
        this.listener = listener;
    }

    /**
     * The IResponseListener forms differ only in the body: this one and sendPostRequest send form
     * fields, the forms that declare JSONException send JSON, and all of them pass the raw
     * VolleyError on failure.
     */
    public void sendRequest(Map<String, String> params, String path, IResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void sendPostRequest(Map<String, String> params, String path, IResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    /**
     * The JSONException can only come from building the JSON object in jsonRequest, before enqueue
     * is reached, so when it is thrown nothing is queued.
     */
    public void postRequest(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    public void post(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    public void send(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    public void fetchData(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    public void submitTeacherWillingness(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    public void getSchoolsByTehsil(Map<String, String> params, String path, IResponseListener responseListener) throws JSONException {
        enqueue(jsonRequest(path, params, responseListener));
    }

    /**
     * All the ServerApiResponseListener forms send form fields and behave the same; the error
     * callback gets a text from errorMessage rather than the VolleyError.
     */
    public void sendRequest(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void postRequest(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void post(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void postServerRequest(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void sendServiceRequest(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void sendApiRequest(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void getTeachersBySchool(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void saveIaspTeachers(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    public void postData(Map<String, String> params, String path, ServerApiResponseListener responseListener) {
        enqueue(formRequest(path, params, responseListener));
    }

    private void enqueue(Request<String> request) {
        // A POST that timed out may still have reached the server, so it is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so no reply is stored in or read from Volley's cache for these
        // POSTs.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * The base address is decrypted on every call, and the path is appended as given after one
     * added slash.
     */
    private static String urlFor(String path) {
        return AppUtil.decrypt(Constants.ENCRYPTED_BASE_URL) + "/" + path;
    }

    /**
     * The default parameters first, then the caller's, so the caller's values win. A caller's null
     * keeps the default, or is sent empty when there is none.
     */
    private static Map<String, String> withDefaults(Map<String, String> params) {
        // The defaults go into a new map, so the merge below writes nothing into the map
        // getDefaultParams returned.
        HashMap<String, String> all = new HashMap<>(AppUtil.getDefaultParams());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Example: defaults {a=1} and caller {a=null, b=null, c=3} give {a=1, b="", c=3}.
                all.put(entry.getKey(), entry.getValue() == null ? all.getOrDefault(entry.getKey(), "") : entry.getValue());
            }
        }
        return all;
    }

    private Request<String> formRequest(String path, Map<String, String> params, IResponseListener responseListener) {
        // Merged once when the request is built, so changes the caller makes to its map afterwards
        // are not sent.
        final Map<String, String> body = withDefaults(params);
        return new StringRequest(Request.Method.POST, urlFor(path),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // With no listener the reply is dropped; this form has no fallback to the
                        // stored listener.
                        if (responseListener != null) {
                            responseListener.onResponse(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (responseListener != null) {
                            // This form passes the raw VolleyError, not the text that errorMessage
                            // builds.
                            responseListener.onError(error);
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map into the POST body using its default parameter
                // encoding.
                return body;
            }
        };
    }

    private Request<String> formRequest(final String path, Map<String, String> params, ServerApiResponseListener responseListener) {
        final Map<String, String> body = withDefaults(params);
        return new StringRequest(Request.Method.POST, urlFor(path),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Chosen when the reply arrives, so a setListener call made after sending
                        // still changes who receives it.
                        ServerApiResponseListener target = responseListener != null ? responseListener : listener;
                        if (target != null) {
                            target.onResponse(path, response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ServerApiResponseListener target = responseListener != null ? responseListener : listener;
                        if (target != null) {
                            // The path is passed back so one listener serving several requests can
                            // tell which one failed.
                            target.onError(path, errorMessage(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }
        };
    }

    private Request<String> jsonRequest(String path, Map<String, String> params, IResponseListener responseListener) throws JSONException {
        // Every value goes in as a JSON string, because the merged map holds only strings; a
        // number stays quoted, for example "5".
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : withDefaults(params).entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        // Serialized once, so each getBody call returns the same bytes.
        final byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        return new StringRequest(Request.Method.POST, urlFor(path),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (responseListener != null) {
                            responseListener.onResponse(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (responseListener != null) {
                            responseListener.onError(error);
                        }
                    }
                }) {
            // Overriding both the content type and getBody replaces Volley's form encoding;
            // getParams is not used for this request.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body;
            }
        };
    }

    /**
     * The server's own answer when it sent one, otherwise a text for the kind of failure.
     */
    private String errorMessage(VolleyError error) {
        // A null error is allowed here and ends with the generic connection text.
        NetworkResponse response = error == null ? null : error.networkResponse;
        // An empty body counts as no answer, so the message falls through to the failure kind.
        if (response != null && response.data != null && response.data.length > 0) {
            // Decoded as UTF-8 whatever charset the response headers name.
            return new String(response.data, StandardCharsets.UTF_8);
        }
        if (error instanceof TimeoutError) {
            return context.getString(R.string.time_out_error);
        }
        // An UnknownHostException cause means the server's host name could not be resolved, which
        // is reported as no network as well.
        if (error instanceof NoConnectionError
                || (error != null && error.getCause() instanceof UnknownHostException)) {
            return context.getString(R.string.no_network);
        }
        // Any other failure, such as a server error status with an empty body, ends here.
        return context.getString(R.string.error_connecting_to_server);
    }
}
