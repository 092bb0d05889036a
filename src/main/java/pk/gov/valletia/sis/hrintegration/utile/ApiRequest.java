/*
 * Wraps one Volley POST. execute shows a progress dialog the user can't close, then builds a
 * JSON-body request when a body was given and a form request otherwise. Both kinds get their
 * headers from AppUtil.getHeaderForHrms and go onto one queue shared by every instance. Every
 * reply or error path dismisses the dialog before calling the listener. Calling execute twice
 * sends two requests, each with its own dialog.
 */
package pk.gov.valletia.sis.hrintegration.utile;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import listeners.ApiResponseListener;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * One POST to the HR service under a tag. A progress dialog with the given message is shown while
 * it runs; the reply, parsed as JSON, goes to the listener's onSuccess with the tag, and a failure
 * goes to onFailure with the error text and the tag. Form parameters are sent form-encoded, a
 * JSON object as the request body.
 */
public class ApiRequest {

    /**
     * Each request gets one attempt only, because of the zero retries set in execute, so a reply
     * slower than 60 seconds ends in onFailure.
     */
    private static final int TIMEOUT_MS = 60000;

    /**
     * Created on the first execute and shared by all instances, so requests from every caller go
     * through one queue.
     */
    private static RequestQueue requestQueue;

    private final Context context;
    private final ApiResponseListener listener;
    private final String tag;
    private final String progressMessage;
    private final Map<String, String> params;
    /**
     * A non-null body selects the JSON request. A null body falls back to a form request, which
     * has no form fields when params is null too.
     */
    private final JSONObject body;
    private final String url;

    /**
     * A literal null as the fifth argument is ambiguous between the two public constructors, so
     * the caller needs a cast.
     */
    public ApiRequest(Context context, ApiResponseListener listener, String tag, String progressMessage,
                      Map<String, String> params, String url) {
        this(context, listener, tag, progressMessage, params, null, url);
    }

    public ApiRequest(Context context, ApiResponseListener listener, String tag, String progressMessage,
                      JSONObject body, String url) {
        this(context, listener, tag, progressMessage, null, body, url);
    }

    private ApiRequest(Context context, ApiResponseListener listener, String tag, String progressMessage,
                       Map<String, String> params, JSONObject body, String url) {
        this.context = context;
        this.listener = listener;
        this.tag = tag;
        this.progressMessage = progressMessage;
        this.params = params;
        this.body = body;
        this.url = url;
    }

    public void execute() {
        final SweetAlertDialog progress = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progress.setTitleText(progressMessage);
        // Only the reply and error callbacks below dismiss the dialog.
        progress.setCancelable(false);
        progress.show();

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                listener.onFailure(errorText(error), tag);
            }
        };

        Request<?> request;
        if (body != null) {
            // Volley parses this reply itself, so a reply that isn't a JSON object reaches
            // errorListener as a parse error, not onResponse.
            request = new JsonObjectRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progress.dismiss();
                    listener.onSuccess(response, tag);
                }
            }, errorListener) {
                @Override
                public Map<String, String> getHeaders() {
                    return AppUtil.getHeaderForHrms();
                }
            };
        } else {
            request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progress.dismiss();
                    // A reply that isn't a JSON object goes to onFailure as raw text instead of
                    // onSuccess. For example, the plain text "Invalid token" arrives as the
                    // failure message.
                    try {
                        listener.onSuccess(new JSONObject(response), tag);
                    } catch (JSONException e) {
                        listener.onFailure(response, tag);
                    }
                }
            }, errorListener) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley form-encodes this map as the POST body. With null params the request
                    // carries no form fields.
                    return params != null ? params : new HashMap<String, String>();
                }

                @Override
                public Map<String, String> getHeaders() {
                    return AppUtil.getHeaderForHrms();
                }
            };
        }
        // The timeout is 60 seconds with zero retries. With no retries the backoff multiplier has
        // no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets RequestQueue.cancelAll(tag) drop this request.
        request.setTag(tag);
        getRequestQueue(context).add(request);
    }

    /**
     * synchronized keeps two threads from building two queues. The application context keeps the
     * shared queue from referencing an activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * The server's reply body when there is one, otherwise the error's own message.
     */
    private static String errorText(VolleyError error) {
        // A 500 reply with body {"error":"x"} yields that body text. A TimeoutError has no network
        // response and no message, so toString gives its class name.
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            // The bytes are read as UTF-8 whatever charset the reply declares.
            return new String(response.data, StandardCharsets.UTF_8);
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
