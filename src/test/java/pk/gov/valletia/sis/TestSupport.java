package pk.gov.valletia.sis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** What the job tests share: the server stand-in, the signed-in school, and waiting on the app. */
public final class TestSupport {

    public static final int PORT = java.net.URI.create(System.getProperty("sis.server", "http://127.0.0.1:8085")).getPort();
    public static final int SCHOOL_ID = 30337;

    private TestSupport() {
    }

    /**
     * Starts the server stand-in with fresh seed data, forgets the app's singletons of the previous
     * test's application (and the file roots FileProvider keeps for it), and stores the signed-in
     * school as the login screen does.
     */
    public static void signedInSchool() throws Exception {
        SchoolServer.start(PORT);
        forget("app.data.DbHelper", "instance");
        forget("app.network.ApiClient", "instance");
        forget("pk.gov.valletia.sis.network.reftofitNetworkCalls.RetrofitClient", "retrofit");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        AppPreferences.putInt("schools", SCHOOL_ID);
        AppPreferences.putInt("districts", 17);
        AppPreferences.putInt("tehsils", 138);
        AppPreferences.putInt("markazes", 2660);
        AppPreferences.putString("u_session_id", "test-session");
        AppPreferences.putString("r_level", "school");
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

    private static void forget(String className, String fieldName) throws Exception {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        Field field = type.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }
}
