/*
 * Runs a two-step data sync as an IntentService: first it replays the offline requests stored in
 * the local database, then it fetches a set of server APIs chosen by the stored user level and
 * hands each answer to a processing task. onHandleIntent resets the shared state and starts the
 * offline step, and sendOfflineActivities walks the queue and reports the step's outcome to
 * onResult, which then starts fetching. In the fetch step, onResponse starts one task per URL with
 * this service as its result listener. onResult and onError count answers in executedAPICount
 * until it equals the size of syncRequestsList. onSyncProcessCompleted then, only if both success
 * flags hold, reads the sync time from the server and broadcasts the outcome.
 */
package pk.gov.valletia.sis.services;

import app.data.DbHelper;
import app.network.ApiClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.asynctasks.ProcessAccountsTask;
import pk.gov.valletia.sis.asynctasks.ProcessAdminOrdersTask;
import pk.gov.valletia.sis.asynctasks.ProcessCPDDataSchoolTask;
import pk.gov.valletia.sis.asynctasks.ProcessClassDataTask;
import pk.gov.valletia.sis.asynctasks.ProcessConfigurationTask;
import pk.gov.valletia.sis.asynctasks.ProcessNonTeachingConfigurationTask;
import pk.gov.valletia.sis.asynctasks.ProcessSanctionedPostsTask;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolConfigsTask;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolFacilityTask;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolInfoTask2;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolSBIPStatusTaskRockStar;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolTeachersTask;
import pk.gov.valletia.sis.asynctasks.ProcessStudentConfigurationDataResponse;
import pk.gov.valletia.sis.asynctasks.ProcessStudentResponse;
import pk.gov.valletia.sis.asynctasks.ProcessSummaryTask;
import pk.gov.valletia.sis.asynctasks.ProcessSupportStaffDataTask;
import pk.gov.valletia.sis.asynctasks.ProcessTeacherDataTask;
import pk.gov.valletia.sis.asynctasks.ProcessWatchlistTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.models.SyncRequestItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Implements both listener interfaces, so the same instance receives raw API answers through
 * onResponse and onError and processing task results through onResult.
 */
public class RockstarSyncService extends IntentService implements ITaskResultListener, ServerApiResponseListener {
    /**
     * Value of currentStep while the offline queue is sent; in this step onResult treats its one
     * call as the end of the whole step, not as one fetch answer.
     */
    private static final int STEP_SENDING_OFFLINE_DATA = 0;
    private static final int STEP_FETCHING_SERVER_DATA = 1;
    private static final String TAG = "RockstarSyncService";
    /**
     * URLs fetched when r_level equals Constants.LEVEL_SCHOOL; each has a matching branch in
     * onResponse.
     */
    private static final String SCHOOL_SYNC_APIS_URLS[] = {
            Constants.URL_CONFIGURATION,
            Constants.URL_SCHOOL_CONFIGS,
            Constants.URL_NON_TEACHING_CONFIGURATION,
            Constants.URL_CLASS_DATA,
            Constants.URL_SCHOOL_INFO,
            Constants.URL_SCHOOL_FACILITY,
            Constants.URL_SANCTIONED_POSTS,
            Constants.URL_ACCOUNTS,
            Constants.URL_SUPPORT_STAFF_DATA,
            Constants.URL_SCHOOL_TEACHERS,
            Constants.URL_STUDENTS,
            Constants.URL_STUDENT_CONFIGURATION_DATA
    };

    /**
     * URLs fetched for any r_level other than teacher or school, including the district, tehsil
     * and markaz levels and an empty level.
     */
    private static final String OFFICER_SYNC_APIS_URLS[] = {
        Constants.URL_SUMMARY,
        Constants.URL_WATCHLIST,
        Constants.URL_CONFIGURATION,
        Constants.URL_CPD_DATA_SCHOOL,
        Constants.URL_SCHOOL_SBIP_STATUS
    };

    /**
     * URLs fetched when r_level equals Constants.LEVEL_TEACHER.
     */
    private static final String TEACHER_LOGIN_APIS_URL[] = {
            Constants.URL_CONFIGURATION,
            Constants.URL_TEACHER_DATA,
            Constants.URL_SANCTIONED_POSTS,
            Constants.URL_ADMIN_ORDERS
    };

    /**
     * Last sync time read from the sync time API; it is also stored in preferences under
     * KEY_LAST_SYNC_TIME.
     */
    String syncDateTime = "";
    /**
     * Selects how onResult treats a result: STEP_SENDING_OFFLINE_DATA or
     * STEP_FETCHING_SERVER_DATA.
     */
    private int currentStep = 0;
    /**
     * Fetch answers counted so far: onResult counts task results and onError counts failed
     * requests. The run completes when this reaches syncRequestsList.size().
     */
    private int executedAPICount = 0;
    /**
     * Requests of the current run. The compose methods only append, so onHandleIntent clears the
     * list first; otherwise a second run would double the expected count.
     */
    private ArrayList<SyncRequestItem> syncRequestsList = new ArrayList<>();
    /**
     * Cleared by any failed fetch or failed task result; it also sets KEY_SYNC_SUCCESS and the
     * broadcast's success extra.
     */
    private boolean didAllFetchApisWorkedWell = true;
    /**
     * Cleared when an offline request fails; together with the fetch flag it gates
     * onSyncProcessCompleted.
     */
    private boolean offlineActivitySendingSuccess = true;
    /**
     * Error text of the latest failed offline request, passed to onResult when the queue ends.
     */
    private String offlineActivitySendingMessage = "";
    /**
     * The sync_origin intent extra, sent with every fetch request, or "0" when empty.
     */
    private String syncOrigin = "";

    /**
     * IntentService uses the given name for its worker thread.
     */
    public RockstarSyncService() {
        super(TAG);
    }

    /**
     * Appends one request per officer URL, each with parameters built for its own URL and this
     * service as its listener.
     */
    private void composeOfficerApisList()
    {
        for (int i = 0; i < OFFICER_SYNC_APIS_URLS.length; i++)
        {
            SyncRequestItem syncRequestItem = new SyncRequestItem();

            syncRequestItem.requestApiUrl = OFFICER_SYNC_APIS_URLS[i];
            syncRequestItem.requestParams = getRequestParams(syncRequestItem.requestApiUrl);
            syncRequestItem.apiResponseListener = this;

            syncRequestsList.add(syncRequestItem);
        }
    }

    /**
     * Picks the URL list by the stored r_level: teacher and school have their own lists, and every
     * other value gets the officer list.
     */
    private void composeRequestsList() {

        if (AppPreferences.getString("r_level","").equals(Constants.LEVEL_TEACHER)){
            composeTeachersLoginApisList();
        }
        else if (AppPreferences.getString("r_level","").equals(Constants.LEVEL_SCHOOL)){
            composeSchoolApisList();
        }
        else{
            composeOfficerApisList();
        }


    }

    /**
     * Appends twelve requests, one per school URL, built the same way as the officer list.
     */
    private void composeSchoolApisList() {

        for (int i = 0; i < SCHOOL_SYNC_APIS_URLS.length; i++) {
            SyncRequestItem syncRequestItem = new SyncRequestItem();

            syncRequestItem.requestApiUrl = SCHOOL_SYNC_APIS_URLS[i];
            syncRequestItem.requestParams = getRequestParams(syncRequestItem.requestApiUrl);
            syncRequestItem.apiResponseListener = this;

            syncRequestsList.add(syncRequestItem);
        }
    }

    /**
     * Appends four requests, one per teacher URL, built the same way as the other lists.
     */
    private void composeTeachersLoginApisList()
    {
        for (int i = 0; i < TEACHER_LOGIN_APIS_URL.length; i++) {
            SyncRequestItem syncRequestItem = new SyncRequestItem();

            syncRequestItem.requestApiUrl = TEACHER_LOGIN_APIS_URL[i];
            syncRequestItem.requestParams = getRequestParams(syncRequestItem.requestApiUrl);
            syncRequestItem.apiResponseListener = this;

            syncRequestsList.add(syncRequestItem);
        }
    }

    /**
     * Runs the task on the shared thread pool, so tasks for several responses can run at once
     * instead of one after another on AsyncTask's default serial executor.
     */
    private void executeProcessingTask(AsyncTask taskInstance) {
        taskInstance.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Sends every composed request without waiting for answers. Answers come back in any order, so
     * completion is counted rather than tracked per URL.
     */
    private void fireVolleyRequestsToServer() {

        for (SyncRequestItem requestItem : syncRequestsList) {
            ApiClient.getInstance().sendApiRequest(
                    requestItem.requestParams,
                    requestItem.requestApiUrl,
                    requestItem.apiResponseListener);
        }
    }

    /**
     * Builds one fetch's parameters: location ids by level, extras for some URLs, then r_level,
     * last sync time and sync origin. For example, with r_level equal to LEVEL_TEHSIL and stored
     * districts 5 and tehsils 12, it gives districts_id "5" and tehsils_id "12"; an id that is not
     * stored becomes "0".
     */
    private HashMap<String, String> getRequestParams(String apiURL) {
        HashMap<String, String> requestParams = new HashMap<>();

        /*  Added currently logged-in groups districts,tehsil, markaz, schools and level in request    */
        if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_DISTRICT)) {
            requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        } else if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_TEHSIL)) {
            requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
            requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        } else if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_MARKAZ)) {
            requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
            requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
            requestParams.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        }
        else if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_SCHOOL)) {
            requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
            requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
            requestParams.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
            requestParams.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        }
        else if (AppPreferences.getString("r_level", "").equals(Constants.LEVEL_TEACHER)) {
            requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
            requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
            requestParams.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
            requestParams.put("schools_id", "" + AppPreferences.getInt("schools", 0));

            // The teacher id goes out under two keys, st_id and sttr_teacher_idFk, with the same
            // value.
            requestParams.put("st_id", "" + AppPreferences.getInt("st_id", 0));
            requestParams.put("sttr_teacher_idFk", "" + AppPreferences.getInt("st_id", 0));
        }

        // Configuration requests carry the stored config token, or an empty string if none is
        // stored.
        if (apiURL.contentEquals(Constants.URL_CONFIGURATION)) {
            requestParams.put(
                    Constants.KEY_CONFIG_TOKEN,
                    AppPreferences.getString(Constants.KEY_CONFIG_TOKEN, ""));
        } else if (apiURL.contentEquals(Constants.URL_SCHOOL_DAILY_DATA)) {
            requestParams.put(
                    Constants.PARAM_DATE,
                    AppUtil.getTodaysFormat());
            requestParams.put(
                    Constants.PARAM_SCHOOL_ID,
                    "" + AppPreferences.getInt("schools", 0));
            requestParams.put(
                    Constants.PARAM_TEHSIL_ID,
                    "" + AppPreferences.getInt("tehsils", 0));
        } else if (apiURL.contentEquals(Constants.URL_ACCOUNTS)) {
            // Accounts requests carry the value stored under PREF_ACCOUNTS_VALUE, or an empty
            // string.
            requestParams.put(
                    Constants.PARAM_ACCOUNTS_VALUE,
                    AppPreferences.getString(Constants.PREF_ACCOUNTS_VALUE, ""));
        }
        else if (apiURL.contentEquals(Constants.URL_SCHOOL_SBIP_STATUS))
        {
            // SBIP status requests also carry the session id and the markaz id under the key
            // markaz_id, in addition to any level ids.
            requestParams.put(
                    Constants.PARAM_SESSION_ID,
                    AppPreferences.getString("u_session_id", ""));
            requestParams.put(
                    "markaz_id",
                    "" + AppPreferences.getInt("markazes", 0));
        }

        // Every request carries r_level, whatever the URL or level.
        requestParams.put(
                "r_level",
                AppPreferences.getString("r_level", ""));

        // Always sent as "0" here, whatever is stored under KEY_LAST_SYNC_TIME.
        requestParams.put(Constants.KEY_LAST_SYNC_TIME,"0");
        // An empty origin is sent as "0".
        requestParams.put("sync_origin", syncOrigin.length()>0?syncOrigin:"0");

        return requestParams;
    }

    /**
     * Finishes a run only while both the fetch flag and the offline flag are true; otherwise it
     * returns without storing a time or broadcasting.
     */
    private void onSyncProcessCompleted(final String message) {
        if (didAllFetchApisWorkedWell && offlineActivitySendingSuccess) {
            // KEY_LAST_SYNC_TIME first gets the config sync time (default "0"), so a time is
            // stored even if the sync time request fails.
            final String configSyncTime = AppPreferences.getString(Constants.KEY_CONFIG_SYNC_TIME, "0");
            AppPreferences.putString(Constants.KEY_LAST_SYNC_TIME, configSyncTime);

            /*
             * Getting Sync time form config
             * */
            ApiClient.getInstance().sendRequest( new HashMap(), Constants.URL_SYNC_TIME, new IResponseListener() {
                @Override
                public void onResponse(String _response) {
                    try {
                        // Only a non-empty answer with a non-null data node leads to a broadcast.
                        // An empty answer or one without data ends the run with no broadcast, and
                        // a parse error is only printed.
                        if (_response!=null && _response.length()>0)
                        {
                            JSONObject response = new JSONObject(_response);
                            if(response.has("data") && !response.isNull("data")) {
                                JSONObject dataNode = response.getJSONObject("data");
                                // getString throws JSONException if the data node lacks
                                // u_last_sync_datetime, and that skips the broadcast.
                                syncDateTime = dataNode.getString("u_last_sync_datetime");
                                AppPreferences.putString(Constants.KEY_LAST_SYNC_TIME, syncDateTime);

                                Log.e("Sync Time Config , ", configSyncTime);
                                Log.e("SyncTime from ServerAPI", syncDateTime);

                                broadcastSyncCompleted(message, syncDateTime);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // When the request fails, the broadcast carries the config sync time stored
                    // just before.
                    broadcastSyncCompleted(message, configSyncTime);
                }
            });
        }
    }

    /**
     * Records the sync as completed and tells the listeners, with the given last sync time.
     */
    private void broadcastSyncCompleted(String message, String syncDateTime) {
        // KEY_SYNC_SUCCESS was reset to false when the run started; KEY_SYNC_COMPLETED marks that
        // this run reached the broadcast.
        AppPreferences.putBoolean(Constants.KEY_SYNC_SUCCESS, didAllFetchApisWorkedWell);

        AppPreferences.putBoolean(Constants.KEY_SYNC_COMPLETED, true);

        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // get it.
        final Intent intent = new Intent(Constants.ACTION_SYNC_COMPLETED);
        intent.putExtra(Constants.KEY_SYNC_SUCCESS, didAllFetchApisWorkedWell);
        intent.putExtra(Constants.KEY_SYNC_MESSAGE, message);
        intent.putExtra("u_last_sync_datetime", syncDateTime);

        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
                .sendBroadcast(intent);
    }

    /**
     * Sends the queued offline requests one after another, oldest first, each to the path its type
     * names; a request the server accepts leaves the queue. When all are answered, the step's
     * outcome goes to onResult, which goes on to fetching (at once for an empty queue).
     */
    private void sendOfflineActivities(final ArrayList queue, final int index) {
        // Reached after the last item, or at once for an empty queue; it reports the success flag
        // and the last error of the whole step.
        if (index == queue.size()) {
            onResult(offlineActivitySendingSuccess, offlineActivitySendingMessage);
            return;
        }
        // The item's getType() serves as the request URL, and getParams() is turned into the
        // parameter map.
        final OfflineActivity activity = (OfflineActivity) queue.get(index);
        ApiClient.getInstance().sendApiRequest(AppUtil.stringToMap(activity.getParams()), activity.getType(),
                new ServerApiResponseListener() {
                    @Override
                    public void onResponse(String url, String response) {
                        JSONObject answer;
                        try {
                            // An answer that is not JSON becomes an empty object, so optBoolean
                            // gives false and the raw answer becomes the error message.
                            answer = new JSONObject(response);
                        } catch (JSONException e) {
                            answer = new JSONObject();
                        }
                        if (answer.optBoolean("success")) {
                            // Only an accepted request is removed from the database; failed ones
                            // stay queued for a later run.
                            DbHelper.getInstance().deleteOfflineActivity(activity.getId());
                            sendOfflineActivities(queue, index + 1);
                        } else {
                            // Calls this anonymous listener's own onError, not the service's, so
                            // the failure is recorded for the offline step and the queue goes on.
                            onError(url, answer.optString("message", response));
                        }
                    }

                    @Override
                    public void onError(String url, String error) {
                        // A failure does not stop the queue: the next item is still sent, and the
                        // text of the last failure is the one reported.
                        offlineActivitySendingSuccess = false;
                        offlineActivitySendingMessage = error;
                        sendOfflineActivities(queue, index + 1);
                    }
                });
    }

    /**
     * Switches to the fetch step and resets the counter before any request is sent, so answers are
     * counted against the new list.
     */
    private void startFetchingServerData() {
        currentStep = STEP_FETCHING_SERVER_DATA;
        executedAPICount = 0;
        composeRequestsList();
        fireVolleyRequestsToServer();
    }

    /**
     * A failed fetch request counts as answered, so the run can still reach completion. It also
     * clears didAllFetchApisWorkedWell, so onSyncProcessCompleted then returns without a
     * broadcast.
     */
    @Override
    public void onError(String url, String error) {
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "onError url=" + url);
            Log.e(getClass().getName(), "onError errorMessage=" + error);
        }
        didAllFetchApisWorkedWell = false;
        executedAPICount++;
        if (executedAPICount == syncRequestsList.size()) {
            try {
                onSyncProcessCompleted("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the IntentService worker thread. It only resets state and starts the offline step;
     * the rest of the run happens in the listener callbacks.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {

        AppPreferences.getBoolean(Constants.KEY_SYNC_SUCCESS, false);
        // Reset to false at the start, so it stays false unless this run reaches
        // broadcastSyncCompleted.
        AppPreferences.putBoolean(Constants.KEY_SYNC_SUCCESS, false);

        syncOrigin = workIntent.getStringExtra("sync_origin");
        Log.e("Sync Origin:  ", syncOrigin);

        ApiClient.getInstance().setListener(this);

        // Resets all per-run state; the same instance can handle later intents, and values from
        // the previous run would otherwise carry into this one.
        currentStep = STEP_SENDING_OFFLINE_DATA;
        syncRequestsList.clear();
        didAllFetchApisWorkedWell = true;
        offlineActivitySendingSuccess = true;
        offlineActivitySendingMessage = "";

        // Starts the queue at index 0; an empty queue goes straight to onResult and so to
        // fetching.
        sendOfflineActivities(DbHelper.getInstance().getOfflineActivities(), 0);

    }

    /**
     * This is invoked on all API calls to server.
     */
    @Override
    public void onResponse(String url, String response) {
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "onResponse url=" + url);
            Log.e(getClass().getName(), "onResponse response=" + response);
            Log.d(TAG, "ApiResponse=" + url);
        }

        // Dispatches by URL to the task that handles that answer, with this service as the task's
        // result listener. Each URL in the three lists has a branch; a URL that matches none
        // starts no task and adds nothing to executedAPICount.
        if (url.contentEquals(Constants.URL_CONFIGURATION)) {
            executeProcessingTask(new ProcessConfigurationTask(response, this));
        } else if (url.contentEquals(Constants.URL_NON_TEACHING_CONFIGURATION)) {
            executeProcessingTask(new ProcessNonTeachingConfigurationTask(response, this));
        } else if (url.contentEquals(Constants.URL_SCHOOL_CONFIGS)) {
            executeProcessingTask(new ProcessSchoolConfigsTask(response, this));
        } else if (url.contentEquals(Constants.URL_CLASS_DATA)) {
            executeProcessingTask(new ProcessClassDataTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_ACCOUNTS)) {
            executeProcessingTask(new ProcessAccountsTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_SCHOOL_INFO)) {
            executeProcessingTask(new ProcessSchoolInfoTask2(response, this));
        }
        else if (url.contentEquals(Constants.URL_SCHOOL_FACILITY)) {
            executeProcessingTask(new ProcessSchoolFacilityTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_SANCTIONED_POSTS)) {
            executeProcessingTask(new ProcessSanctionedPostsTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_SUPPORT_STAFF_DATA)) {
            executeProcessingTask(new ProcessSupportStaffDataTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_SCHOOL_TEACHERS)) {
            executeProcessingTask(new ProcessSchoolTeachersTask(response, this));
        } else if (url.contentEquals(Constants.URL_TEACHER_DATA)) {
            executeProcessingTask(new ProcessTeacherDataTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_STUDENTS)) {
            executeProcessingTask(new ProcessStudentResponse(response, this));
        }
        else if (url.contentEquals(Constants.URL_STUDENT_CONFIGURATION_DATA)) {
            executeProcessingTask(new ProcessStudentConfigurationDataResponse(response, this));
        }
        else if (url.contentEquals(Constants.URL_SUMMARY)) {
            executeProcessingTask(new ProcessSummaryTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_WATCHLIST)) {
            executeProcessingTask(new ProcessWatchlistTask(response, this));
        }

        else if (url.contentEquals(Constants.URL_ADMIN_ORDERS)) {
            executeProcessingTask(new ProcessAdminOrdersTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_CPD_DATA_SCHOOL)) {
            executeProcessingTask(new ProcessCPDDataSchoolTask(response, this));
        }
        else if (url.contentEquals(Constants.URL_SCHOOL_SBIP_STATUS))
            executeProcessingTask(new ProcessSchoolSBIPStatusTaskRockStar(response, this));
    }

    /**
     * In the fetch step it counts task results; in the offline step the single call from
     * sendOfflineActivities decides whether fetching starts.
     */
    @Override
    public void onResult(boolean isSuccess, String message) {

        // Any failure clears both flags, so a failure in either step stops onSyncProcessCompleted
        // from broadcasting.
        if (!isSuccess) {
            didAllFetchApisWorkedWell = false;
            offlineActivitySendingSuccess = false;
        }

        if (currentStep == STEP_SENDING_OFFLINE_DATA) {
            // Success here sets the offline flag back to true and starts fetching.
            if (isSuccess)
            {
                offlineActivitySendingSuccess = true;
                startFetchingServerData();
            } else {
                // After a failed offline step both flags are false, so this call returns without a
                // broadcast and no fetch is started.
                try {
                    offlineActivitySendingSuccess = false;
                    onSyncProcessCompleted(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    offlineActivitySendingSuccess = false;
                }
            }
        }
        else
        {
            // Every task result counts toward the total, whether it succeeded or not. The run
            // completes when task results plus failed requests equal the number of requests; for a
            // teacher login that is 4 of 4.
            executedAPICount++;
            if (executedAPICount == syncRequestsList.size())
            {
                try {
                    onSyncProcessCompleted("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
