/*
 * Builds the single Retrofit instance that every service in this package shares.
 */
package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppUtil;

import retrofit2.Retrofit;

public abstract class RetrofitClient {
    private static Retrofit retrofit;

    /**
     * Synchronized so concurrent first calls cannot build two instances; after the first call the
     * cached instance is returned.
     */
    static synchronized Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            // Retrofit requires a base URL that ends in "/", so one is appended to the decrypted
            // value.
            String baseURL = AppUtil.decrypt(Constants.ENCRYPTED_BASE_URL) + "/";
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // Read, connect and write timeouts are each one minute.
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.readTimeout(1L, timeUnit);
            builder.connectTimeout(1L, timeUnit);
            builder.writeTimeout(1L, timeUnit);
            retrofit = new Retrofit.Builder().client(builder.build()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).baseUrl(baseURL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }
}
