/*
 * Publishes the Application object through a static field set in onCreate, for code that holds no
 * Context.
 */
package pk.gov.valletia.sis;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Must not be called before onCreate has set instance, or it throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
