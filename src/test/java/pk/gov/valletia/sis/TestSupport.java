package pk.gov.valletia.sis;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import pk.gov.valletia.sis.utils.AppPreferences;
import retrofit2.Retrofit;
import server.SchoolServer;

/** What the job tests share: the server stand-in, the signed-in school, and waiting on the app. */
public final class TestSupport {

    public static final int PORT = java.net.URI.create(System.getProperty("sis.server", "http://127.0.0.1:8085")).getPort();
    public static final int SCHOOL_ID = 30337;

    private TestSupport() {
    }

    /**
     * Starts the server stand-in with fresh seed data, stops and forgets what the app keeps in
     * static fields from the previous test's application (singletons, request queues, open dialogs,
     * the file roots FileProvider keeps), and stores the signed-in school as the login screen does.
     */
    public static void signedInSchool() throws Exception {
        Object client = get("app.network.ApiClient", "instance");
        stop(client == null ? null : field(client.getClass(), "requestQueue").get(client));
        stop(get("pk.gov.valletia.sis.hrintegration.utile.ApiRequest", "requestQueue"));
        forget("pk.gov.valletia.sis.hrintegration.utile.ApiRequest", "requestQueue");
        SchoolServer.start(PORT);
        forget("app.data.DbHelper", "instance");
        forget("app.network.ApiClient", "instance");
        forget("pk.gov.valletia.sis.network.reftofitNetworkCalls.RetrofitClient", "retrofit");
        forget("pk.gov.valletia.sis.network.reftofitNetworkCalls.ApiServices", "generixMISService", "generixMISServiceWeather");
        forget("pk.gov.valletia.sis.network.reftofitNetworkCalls.SchoolRequestManager", "instance");
        forget("app.base.BaseFragment", "progressDialog");
        forget("app.promotion.StipendQuarterAdapter", "progressDialog");
        for (String dialog : new String[]{"TeacherWillingnessDialog", "IaspEndDateDialog", "InsafTeacherDialog", "EditTeacherDialog"}) {
            forget("app.soltarex." + dialog, "progressDialog");
        }
        set("pk.gov.valletia.sis.hrintegration.utile.Globals", "lastClickTime", 0L);
        set("pk.gov.valletia.sis.hrintegration.utile.Globals", "refreshRequired", false);
        for (String field : new String[]{"primaryKeyId", "selectedClassId", "selectedValue"}) {
            set("pk.gov.valletia.sis.views.students.EnrollStudentActivity", field, "");
        }
        forget("pk.gov.valletia.sis.views.students.EnrollStudentActivity", "cachedOptions");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        AppPreferences.putInt("schools", SCHOOL_ID);
        AppPreferences.putInt("districts", 17);
        AppPreferences.putInt("tehsils", 138);
        AppPreferences.putInt("markazes", 2660);
        AppPreferences.putString("u_session_id", "test-session");
        AppPreferences.putString("r_level", "school");
        AppPreferences.putInt("selected_schools", SCHOOL_ID);
        AppPreferences.putString("selected_level", "school");
        AppPreferences.putString("school_status", "Functional");
        AppPreferences.putString("start_date_enrollment_year", "2024-04-01");
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ends a test: runs the main looper until the work that the test started has landed (no
     * request of the app's Volley queues or of Retrofit in flight, no AsyncTask running or queued,
     * nothing left on the main looper), so none of it reaches the next test; then stops the server
     * stand-in.
     */
    public static void finishTest() throws Exception {
        waitFor(() -> settled() && shadowOf(Looper.getMainLooper()).isIdle());
        SchoolServer.stop();
    }

    private static boolean settled() {
        try {
            Object client = get("app.network.ApiClient", "instance");
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            Retrofit retrofit = (Retrofit) get("pk.gov.valletia.sis.network.reftofitNetworkCalls.RetrofitClient", "retrofit");
            return inFlight(client == null ? null : field(client.getClass(), "requestQueue").get(client)) == 0
                    && inFlight(get("pk.gov.valletia.sis.hrintegration.utile.ApiRequest", "requestQueue")) == 0
                    && (retrofit == null || ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0)
                    && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests of a Volley queue that have not been delivered yet. */
    private static int inFlight(Object queue) throws Exception {
        return queue == null ? 0 : ((Collection<?>) field(RequestQueue.class, "mCurrentRequests").get(queue)).size();
    }

    /** Stops a Volley queue of a previous test's application, so none of its replies reach this test. */
    private static void stop(Object queue) {
        if (queue instanceof RequestQueue) {
            ((RequestQueue) queue).cancelAll(request -> true);
            ((RequestQueue) queue).stop();
        }
    }

    private static void forget(String className, String... fieldNames) throws Exception {
        for (String fieldName : fieldNames) {
            set(className, fieldName, null);
        }
    }

    private static Object get(String className, String fieldName) throws Exception {
        Field field = field(className, fieldName);
        return field == null ? null : field.get(null);
    }

    private static void set(String className, String fieldName, Object value) throws Exception {
        Field field = field(className, fieldName);
        if (field != null) {
            field.set(null, value);
        }
    }

    private static Field field(String className, String fieldName) throws Exception {
        try {
            return field(Class.forName(className), fieldName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Field field(Class<?> type, String fieldName) throws Exception {
        Field field = type.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    /**
     * A new instance of the screen, with its intent, given its fragments' saved state as after a
     * rotation (the activity's own onSaveInstanceState needs a newer lifecycle-runtime than is here).
     */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentActivity> T recreated(T screen) throws Exception {
        Field fragments = field(FragmentActivity.class, "mFragments");
        Bundle state = new Bundle();
        state.putParcelable("android:support:fragments", ((FragmentController) fragments.get(screen)).saveAllState());
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }
}
