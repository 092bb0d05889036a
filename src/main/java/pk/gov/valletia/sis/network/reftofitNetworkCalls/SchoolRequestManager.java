/*
 * Sends the school listing and central-model registration and verification requests. Each public
 * method first shows a progress dialog, then builds the request and enqueues it through the shared
 * service. Whether the call returns or fails, the dialog is dismissed first and the caller's
 * ResponseCallback then gets a success flag, a message, a tag and the parsed body or null. Non-2xx
 * responses go through handleError, which turns the status code into a message. Only one dialog
 * reference is kept, so a request started before another returns replaces it.
 */
package pk.gov.valletia.sis.network.reftofitNetworkCalls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pk.gov.valletia.sis.models.register.cmst.RegisterCMSTResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton that keeps the Context from the most recent getInstance call, so the dialogs and
 * services are tied to the current caller's one.
 */
public class SchoolRequestManager {
    /**
     * Created on the first getInstance call; later calls only swap its context.
     */
    private static SchoolRequestManager instance;
    /**
     * Used to build dialogs and to look up the service; replaced by every getInstance call.
     */
    private Context context;
    /**
     * Holds the dialog from the latest showDialog call; dismissDialog closes this one only.
     */
    private SweetAlertDialog progressDialog;

    private SchoolRequestManager(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Because the context is overwritten on every call, dialogs of later requests attach to
     * whichever caller asked last.
     */
    public static SchoolRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new SchoolRequestManager(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Exceptions from dismiss are only printed, so the callback that follows still runs.
     */
    private void dismissDialog() {
        try {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new non-cancelable dialog is built for every request, so the user cannot close it while
     * the request is in flight.
     */
    private void showDialog(String dialogTitle) {
        try {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
            this.progressDialog = sweetAlertDialog;
            sweetAlertDialog.setCancelable(false);
            this.progressDialog.setTitleText(dialogTitle);
            this.progressDialog.setContentText("Please wait...");
            // the dialog is only shown when the context is an Activity
            Activity activity = (Activity) this.context;
            this.progressDialog.show();
        } catch (Exception e) {
            // Any failure above, the cast included, is only printed, so the request is still sent
            // without a dialog.
            e.printStackTrace();
        }
    }

    /**
     * The result is always a failure with null data. For example, a 404 gives "Server Error 404"
     * tagged "Error", a 500 gives "Server Error 500", and a 403 from registerCentralModel gives
     * "Unknown Server Error"; both of those are tagged "GetAllSchool" whichever request produced
     * them.
     */
    public void handleError(ResponseCallback callback, int error) {
        if (error == 404) {
            callback.onResult(false, "Server Error 404", "Error", null);
            return;
        }
        if (error != 500) {
            callback.onResult(false, "Unknown Server Error", "GetAllSchool", null);
        } else {
            callback.onResult(false, "Server Error 500", "GetAllSchool", null);
        }
    }

    /**
     * The map is sent unchanged as form fields to the school listing endpoint.
     */
    public void fetchSchools(Map map, final ResponseCallback callback) {
        showDialog("Loading Insaf Schools");
        ApiServices.getGenerixMISService(this.context).getAllSchools(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The dialog is closed before any branch, so it goes away on every outcome.
                SchoolRequestManager.this.dismissDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // On success the message is the body's toString and the body itself is
                        // passed as data.
                        callback.onResult(true, response.body().toString(), "GetAllSchool", response.body());
                    } else {
                        callback.onResult(false, "Response Body is Empty", "GetAllSchool", null);
                    }
                } else {
                    SchoolRequestManager.this.handleError(callback, response.code());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                SchoolRequestManager.this.dismissDialog();
                // The throwable's text is appended right after "Check Server Response" with no
                // separator.
                callback.onResult(false, "Check Server Response" + t.toString(), "GetAllSchool", null);
            }
        });
    }

    /**
     * The map must hold String values under the six keys read below, since each value is cast to
     * String; the file supplies the optional picture part.
     */
    public void registerCentralModel(Map map, File file, final ResponseCallback callback) {
        showDialog("submitting...");
        // Each value travels as a text/plain part whose name is set by the service interface, not
        // by this local variable.
        RequestBody v0TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("X-API-KEY"));
        RequestBody v1TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("version_code"));
        RequestBody v2TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("us_session_id"));
        RequestBody v3TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("student_id"));
        RequestBody v4TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("teacher_id"));
        RequestBody v5TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("type"));
        MultipartBody.Part prt = null;

        try {
            // A null file throws here and lands in the catch below, leaving prt null.
            Log.e(getClass().getName(), "getAbsolutePath = " + file.getAbsolutePath());
            Log.e(getClass().getName(), "getPath = " + file.getPath());
            Log.e(getClass().getName(), "getCanonicalPath = " + file.getCanonicalPath());
            // OkHttp reads the file when the request body is written, not at this point.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),  file);
            // The image is sent under the form field "picture" with the file's own name as its
            // filename.
            prt = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        }catch(Exception e){
            // without a readable file the request goes out without the picture part
        }



        // Arguments must follow the interface's parameter order, since each position is bound to a
        // fixed part name.
        ApiServices.getGenerixMISService(this.context).registerCentralModelSchoolTest(v0TypeBody, v1TypeBody,v2TypeBody, v3TypeBody, v4TypeBody, v5TypeBody, prt)
                .enqueue(new Callback<RegisterCMSTResponseModel>() {
                    @Override
                    public void onResponse(Call<RegisterCMSTResponseModel> call, Response<RegisterCMSTResponseModel> response) {
                        SchoolRequestManager.this.dismissDialog();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The tag is the endpoint path, which callers can use to tell this
                                // result apart from the listing request.
                                callback.onResult(true, response.body().toString(), "handle_students/central_model_register", response.body());
                            } else {
                                callback.onResult(false, "Response Body is Empty", "handle_students/central_model_register", null);
                            }
                        } else {
                            SchoolRequestManager.this.handleError(callback, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterCMSTResponseModel> call, Throwable t) {
                        SchoolRequestManager.this.dismissDialog();
                        callback.onResult(false, "Check Server Response" + t.toString(), "handle_students/central_model_register", null);
                    }
                });
    }

    /**
     * Works like registerCentralModel but sends no file and reads "cmsr_id" as its last value; its
     * results carry the registration endpoint's tag, so a shared callback cannot tell the two
     * apart by tag.
     */
    public void verifyCentralModel(Map map, final ResponseCallback callback) {
        showDialog("submitting...");
        RequestBody v0TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("X-API-KEY"));
        RequestBody v1TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("version_code"));
        RequestBody v2TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("us_session_id"));
        RequestBody v3TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("student_id"));
        RequestBody v4TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("teacher_id"));
        // This value is passed as the interface parameter named zTesType, but it goes out as the
        // "cmsr_id" part.
        RequestBody v5TypeBody = RequestBody.create(MediaType.parse("text/plain"), (String) map.get("cmsr_id"));


        ApiServices.getGenerixMISService(this.context).verifyCentralModelSchoolTest(v0TypeBody, v1TypeBody,v2TypeBody, v3TypeBody, v4TypeBody, v5TypeBody)
                .enqueue(new Callback<RegisterCMSTResponseModel>() {
                    @Override
                    public void onResponse(Call<RegisterCMSTResponseModel> call, Response<RegisterCMSTResponseModel> response) {
                        SchoolRequestManager.this.dismissDialog();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                callback.onResult(true, response.body().toString(), "handle_students/central_model_register", response.body());
                            } else {
                                callback.onResult(false, "Response Body is Empty", "handle_students/central_model_register", null);
                            }
                        } else {
                            SchoolRequestManager.this.handleError(callback, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterCMSTResponseModel> call, Throwable t) {
                        SchoolRequestManager.this.dismissDialog();
                        callback.onResult(false, "Check Server Response" + t.toString(), "handle_students/central_model_register", null);
                    }
                });
    }
}
