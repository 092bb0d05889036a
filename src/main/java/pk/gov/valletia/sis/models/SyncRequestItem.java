package pk.gov.valletia.sis.models;

import java.util.HashMap;

import pk.gov.valletia.sis.listeners.ServerApiResponseListener;

/**
 * One request of a sync run: the api path, its parameters and the listener for its reply.
 */
public class SyncRequestItem {
    public String requestApiUrl;
    public HashMap<String, String> requestParams;
    public ServerApiResponseListener apiResponseListener;
}
