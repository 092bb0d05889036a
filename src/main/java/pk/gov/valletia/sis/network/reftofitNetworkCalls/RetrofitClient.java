package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppUtil;

import z6.s_2;

public abstract class RetrofitClient {
    private static s_2 retrofit;

    /**
     * Synchronized, so concurrent first calls still build only one instance. The Context argument
     * is not used.
     */
    static synchronized s_2 getRetrofit(Context context) {
        if (retrofit == null) {
            String baseURL = AppUtil.decrypt(Constants.ENCRYPTED_BASE_URL) + "/";
            OkHttpClient.Builder builder = new OkHttpClient().y();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // All three builder settings get the same value: 1 minute each.
            builder.e(1L, timeUnit);
            builder.d(1L, timeUnit);
            builder.f(1L, timeUnit);
            retrofit = new s_2.b_2().f(builder.b()).a(A6.a_2.d()).b(baseURL).d();
        }
        return retrofit;
    }
}
