package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import B6.d_2;
import B6.e_2;
import B6.l_2;
import B6.o_2;
import B6.q_2;

import android.content.Context;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pk.gov.valletia.sis.models.register.cmst.RegisterCMSTResponseModel;

import z6.b_2;

/**
 * Holds one lazily built service that is reused for every later call, whatever Context is passed.
 */
public class ApiServices {
    private static GenerixMISService generixMISService;
    private static GenerixMISService generixMISServiceWeather;

    static GenerixMISService getGenerixMISService(Context context) {
        if (generixMISService == null) {
            generixMISService = (GenerixMISService) RetrofitClient.getRetrofit(context).d(GenerixMISService.class);
        }
        return generixMISService;
    }

    /**
     * The quoted paths have no leading slash, and RetrofitClient appends "/" to the decrypted
     * base, so each path is joined directly after it.
     */
    public interface GenerixMISService {
        @e_2
        @o_2("handle_insaf_school/get_insaf_schools")
        b_2<Object> getAllSchools(@d_2 Map<String, String> map);

        @e_2
        @o_2("handle_insaf_school/get_insaf_schools_detail")
        b_2<Object> getSchoolDetail(@d_2 Map<String, String> map);

        /**
         * The header names must match the server's fields exactly. The file part carries its own
         * name ("picture"), which is set in SchoolRequestManager.
         */
        @o_2("handle_students/central_model_register")
        @l_2
        b_2<RegisterCMSTResponseModel> registerCentralModelSchoolTest(@q_2("X-API-KEY") RequestBody zKey, @q_2("version_code") RequestBody zVersion, @q_2("us_session_id") RequestBody zSession, @q_2("student_id") RequestBody zStudent, @q_2("teacher_id") RequestBody zTeacher, @q_2("type") RequestBody zTesType, @q_2 MultipartBody.Part file);

        @e_2
        @o_2("handle_insaf_school/update_insaf_school_detail")
        b_2<Object> updateInsafSchoolDetail(@d_2 Map<String, String> map);

        /**
         * The sixth part carries cmsr_id even though its parameter is named zTesType.
         */
        @o_2("handle_students/central_model_status_update")
        @l_2
        b_2<RegisterCMSTResponseModel> verifyCentralModelSchoolTest(@q_2("X-API-KEY") RequestBody zKey, @q_2("version_code") RequestBody zVersion, @q_2("us_session_id") RequestBody zSession, @q_2("student_id") RequestBody zStudent, @q_2("teacher_id") RequestBody zTeacher, @q_2("cmsr_id") RequestBody zTesType);

    }
}
