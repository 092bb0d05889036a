/*
 * Declares the Retrofit endpoints of the school information service and hands out one lazily
 * created implementation of them. The implementation is built from the shared Retrofit instance in
 * RetrofitClient, so all calls use its base URL, timeouts and Gson conversion. Form-encoded
 * endpoints take a string map as fields; multipart endpoints take each value as a separately named
 * part.
 */
package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import android.content.Context;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pk.gov.valletia.sis.models.register.cmst.RegisterCMSTResponseModel;

import retrofit2.Call;

public class ApiServices {
    private static GenerixMISService generixMISService;
    private static GenerixMISService generixMISServiceWeather;

    /**
     * Creates the service on first use and returns the same object after that, so the context only
     * matters for that first call.
     */
    static GenerixMISService getGenerixMISService(Context context) {
        if (generixMISService == null) {
            generixMISService = (GenerixMISService) RetrofitClient.getRetrofit(context).create(GenerixMISService.class);
        }
        return generixMISService;
    }

    /**
     * Each path is relative to the base URL; Retrofit builds the HTTP request from these
     * annotations when the returned Call is enqueued.
     */
    public interface GenerixMISService {
        /**
         * Every entry of the map becomes one form field of the POST body.
         */
        @FormUrlEncoded
        @POST("handle_insaf_school/get_insaf_schools")
        Call<Object> getAllSchools(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("handle_insaf_school/get_insaf_schools_detail")
        Call<Object> getSchoolDetail(@FieldMap Map<String, String> map);

        @POST("handle_students/central_model_register")
        @Multipart
        Call<RegisterCMSTResponseModel> registerCentralModelSchoolTest(@Part("X-API-KEY") RequestBody zKey, @Part("version_code") RequestBody zVersion, @Part("us_session_id") RequestBody zSession, @Part("student_id") RequestBody zStudent, @Part("teacher_id") RequestBody zTeacher, @Part("type") RequestBody zTesType, @Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST("handle_insaf_school/update_insaf_school_detail")
        Call<Object> updateInsafSchoolDetail(@FieldMap Map<String, String> map);

        /**
         * Same text parts as registration except the last one is named "cmsr_id", and no file part
         * is sent.
         */
        @POST("handle_students/central_model_status_update")
        @Multipart
        Call<RegisterCMSTResponseModel> verifyCentralModelSchoolTest(@Part("X-API-KEY") RequestBody zKey, @Part("version_code") RequestBody zVersion, @Part("us_session_id") RequestBody zSession, @Part("student_id") RequestBody zStudent, @Part("teacher_id") RequestBody zTeacher, @Part("cmsr_id") RequestBody zTesType);

    }
}
