/*
 * Callback for a Volley call: the string reply, or the VolleyError.
 */
package pk.gov.valletia.sis.listeners;

import com.android.volley.VolleyError;

public interface IResponseListener {

    void onResponse(String response);

    void onError(VolleyError error);
}
