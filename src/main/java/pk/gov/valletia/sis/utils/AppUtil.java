/*
 * Static helpers for an Android school-records app. They cover form-field validation, text and
 * date conversion, image scaling and Base64 encoding, spinner and dialog setup, and device
 * queries. They also copy server JSON records into student, teacher, staff, class and edit-request
 * models. Much of the shared state lives in AppPreferences: location ids under "schools",
 * "districts", "tehsils" and "markazes", the session id, per-entity sync times, and a stored
 * student configuration JSON that several helpers re-parse on each call. The JSON parsers lean on
 * getValue and getIntValue to turn null, blank and the text "null" into "" or 0. Offline work is
 * stored through DbHelper as URL-encoded parameter strings from mapToString, and spinners built by
 * setSpinnerAdapter carry a prompt at position 0 that the getIndex lookups account for.
 */
package pk.gov.valletia.sis.utils;

import L4.d_2;

import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.data.DbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import app.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.FCMTokenListener;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.ClassStudentRegisterCMST;
import pk.gov.valletia.sis.models.Designation;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.StudentEditRequest;
import pk.gov.valletia.sis.models.Summary;
import pk.gov.valletia.sis.models.SupportStaff;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.models.configuration.ClassAgeLimit;
import pk.gov.valletia.sis.models.configuration.ResultCard;
import pk.gov.valletia.sis.models.configuration.StudentConfigurationResponse;
import pk.gov.valletia.sis.models.configuration.Subject;
import pk.gov.valletia.sis.models.result.StudentResultData;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.views.LoginActivity;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class AppUtil {
    /**
     * Pattern strings shared by the date helpers below. The dd-MMM-yy form, also held by
     * date_format_for_display, is the one getFormattedDateFromString passes to
     * getFormattedMonthStringForAccounts.
     */
    public static final String date_format_yyyy_mm_dd = "yyyy-MM-dd";
    private static final String ALGORITHM = "AES";
    public static final String date_format_dd_mm_yyyy = "dd-MM-yyyy";
    public static final String date_format_dd_mm_yyyy_hh_mm_ss = "dd-MM-yyyy:";
    public static final String date_format_for_display = "dd-MMM-yy";
    public static final String date_format_dd_MMM_yy = "dd-MMM-yy";
    /**
     * These two are not final, so getTodaysFormat1 formats with whatever value date_time_format_1
     * holds at the moment it runs.
     */
    public static String date_time_format_1 = "yyyy-MM-dd HH:mm:ss";
    public static String date_time_format_2 = "dd-MMM-yy HH:mm:ss";


    private static final String regularExpressionForGmail = "^[a-z0-9](\\.?[a-z0-9]){5,}@gmail\\.com$";


    public static boolean isAboveLollipop() {
        return true;
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the current task before the
     * login screen starts, so Back cannot return to a screen from the previous session; CLEAR_TOP
     * also drops any LoginActivity instance already on top.
     */
    public static void showLoginScreen(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * getValue turns null, blank or the literal text "null" into "", which fails at once.
     * Otherwise spaces are stripped before counting, so "Al i" counts as 3 characters and passes,
     * while a name of 51 non-space characters fails; other characters are not checked.
     */
    public static boolean isValidName(String str) {
        if (getValue(str).isEmpty())
            return false;
        str = str.replace(" ", "");
        if (str.length() < 3 || str.length() > 50)
            return false;
        return true;
    }

    /**
     * Wraps getReligionList as an array; any exception while converting yields an empty array
     * instead of propagating to the form.
     */
    public static String[] getReligionArray(String religion1) {

        String[] REGIONS = new String[0];
        try {
            REGIONS = getReligionList(religion1).toArray(new String[0]);
        } catch (Exception e) {
        }

        return REGIONS;
    }

    public static int convertBooleanToInt(boolean value) {
        // 1 represents true and 0 represents false
        return value ? 1 : 0;
    }

    /**
     * Starts from the religions in the stored student configuration, which
     * getStudentConfigurationResponse re-parses on every call, so inserting into that list never
     * changes stored data. A missing or unreadable configuration leaves the fresh empty list. A
     * non-empty oldValue is inserted at position 0 so a previously saved value stays selectable;
     * it is not de-duplicated, so it can appear twice.
     */
    public static List<String> getReligionList(String oldValue) {
        List<String> religions = new ArrayList<>();
        try {
            StudentConfigurationResponse request = AppUtil.getStudentConfigurationResponse();
            List<String> regionLis = request.getData().getReligions();


            // An empty configured list is not adopted, so the fresh ArrayList is kept and the
            // insertion below still has a list to add to.
            if (!regionLis.isEmpty()) {

                religions = regionLis;
            }
        } catch (Exception e) {
        }

        //if Old value is not null and not empty
        try {
            if (oldValue != null && !oldValue.equalsIgnoreCase(""))
                religions.add(0, oldValue);
        } catch (Exception e) {
        }


        return religions;
    }


    /**
     * Picks result cards from the stored configuration by school type. Type 10 keeps only the
     * first card, and type 2 keeps only the second when at least two exist. Any other case returns
     * the whole configured list, including type 10 with an empty list and type 2 with a single
     * card. A missing configuration throws inside the try and leaves the empty list.
     */
    public static List<ResultCard> getResultCards(int schoolType){
        List<ResultCard> cards = new ArrayList<>();

        try {
            StudentConfigurationResponse request = AppUtil.getStudentConfigurationResponse();
            List<ResultCard> regionLis = request.getData().getResultCard();
            if (schoolType == 10 && !regionLis.isEmpty()) {
                cards.add(regionLis.get(0));
            }else if (schoolType == 2 && regionLis.size() > 1) {
                cards.add(regionLis.get(1));
            }else {
                cards  = regionLis;
            }
        } catch (Exception e) {
        }

        return cards;
    }

    public static void showToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Chains getBitmapFromUri and getBytesFromBitmap, so the result is the image recompressed at
     * quality 60 as PNG or JPEG according to format, then Base64 encoded.
     */
    public static String getEncodedBytesFromUri(Activity activity, Uri uri, String format) {
        Bitmap bitmap = getBitmapFromUri(activity, uri);
        return getBytesFromBitmap(bitmap, format);
    }

    /**
     * Reads the MediaStore DATA column of the first row for the content URI. A null cursor returns
     * null. An empty cursor makes getString throw, which is caught, so null is returned in that
     * case too. The cursor is closed whenever it was non-null.
     */
    public static String getPhotoFilePath(Activity activity, Uri uri) {

        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String imagePath = null;
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                imagePath = cursor.getString(0);
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * Returns null after printing the stack trace when the content resolver cannot open or decode
     * the URI.
     */
    public static Bitmap getBitmapFromUri(Context mContext, Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Compresses to PNG when format is "png" in any letter case and to JPEG otherwise, both at
     * quality 60; PNG is lossless and ignores the quality value. The bytes are then Base64 encoded
     * with the DEFAULT flag, which wraps the output with line breaks.
     */
    public static String getBytesFromBitmap(Bitmap bitmap, String format) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (format.equalsIgnoreCase("png"))
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, stream);
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }


    /**
     * Two-pass decode. The first pass only fills outWidth and outHeight, then
     * calculateInSampleSize picks a divisor against a 400x400 target. The second pass decodes the
     * pixels at that reduced size from the same byte array.
     */
    public static Bitmap decodeBytesToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, 400, 400);
        options.inJustDecodeBounds = false;
        Log.d("ImageResizingDebug", "SampleSize=" + options.inSampleSize);
        Bitmap scaledBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return scaledBitmap;
    }

    /**
     * Same two-pass pattern as decodeBytesToBitmap, but reading a drawable resource against a
     * target size chosen by the caller.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }


    /**
     * Returns 1 when the image already fits both bounds. Otherwise each side's ratio to its target
     * is rounded to the nearest integer and the smaller ratio wins. 1600x1200 against 400x400
     * gives width 4, height 3, result 3. 1000x300 gives width round(2.5)=3, height round(0.75)=1,
     * result 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        return inSampleSize;
    }


    /**
     * A null EditText, blank text or the literal "null" all give ""; any other text is returned
     * trimmed.
     */
    public static String getValue(EditText editText) {
        String value = "";
        if (editText != null)
            value = editText.getText().toString().trim();
        if (value != null && value.trim().length() > 0 && !value.trim().equals("null"))
            return value;
        else return "";
    }

    /**
     * Inclusive range test. Non-numeric text parses as 0 in getIntValue, so it passes only when
     * min is 0 or below.
     */
    public static boolean isValidIntValue(HelveticaEditText editText, int min, int max) {
        int value = getIntValue(editText);
        return value >= min && value <= max;
    }

    /**
     * The input type must equal TYPE_CLASS_NUMBER exactly; number fields with extra flags, such as
     * decimal or signed, take the text branch. In the number branch a positive integer is
     * required, so "0" or unparsable text fails. In the text branch any non-blank text other than
     * "null" passes.
     */
    public static boolean isValidValue(HelveticaEditText editText) {
        if (editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
            if (getIntValue(editText) > 0)
                return true;
            return false;
        }
        if (getValue(editText).length() > 0)
            return true;
        return false;
    }


    /**
     * Reads the field through getValue, then applies the patterns of the String overload.
     */
    public static boolean isValidContactNumber(HelveticaEditText editText) {
        String mobile = AppUtil.getValue(editText);
        return isValidContactNumber(mobile);
    }


    /**
     * Non-numeric text becomes 0 and so fails the year range check.
     */
    public static boolean isValidYear(HelveticaEditText editText) {
        int year = getIntValue(editText);
        return isValidYear(year);
    }


    /**
     * Dashes are removed before the length test, so "12345-1234567-1" counts as 13 characters.
     * Only length and runs are checked, not whether every character is a digit. A run of eight
     * equal characters, such as eight trailing 8s, rejects the number.
     */
    public static boolean isValidCnic(String cnic) {

        if (AppUtil.getValue(cnic).isEmpty())
            return false;
        cnic = cnic.replace("-", "");
        cnic = cnic.trim();
        if (cnic.length() != 13)
            return false;
        if (doesCNICContainsRepeatedDigits(cnic))
            return false;
        return true;
    }

    /**
     * Slides an eight-character window across the string. The loop stops before length minus 7, so
     * for 13 characters the windows start at positions 0 to 5, and the last one ends on the final
     * character. Runs of seven or fewer equal characters pass.
     */
    private static boolean doesCNICContainsRepeatedDigits(String cnic) {
        for (int i = 0; i < cnic.length() - 7; i++)
            if (cnic.charAt(i) == cnic.charAt(i + 1)
                    && cnic.charAt(i) == cnic.charAt(i + 2)
                    && cnic.charAt(i) == cnic.charAt(i + 3)
                    && cnic.charAt(i) == cnic.charAt(i + 4)
                    && cnic.charAt(i) == cnic.charAt(i + 5)
                    && cnic.charAt(i) == cnic.charAt(i + 6)
                    && cnic.charAt(i) == cnic.charAt(i + 7))
                return true;
        return false;
    }


    /**
     * Both patterns require exactly 11 digits beginning with 0. The second pattern accepts any
     * non-zero second digit, so an 03 prefix or, for example, an 04 prefix passes. A 00 prefix,
     * 10-digit numbers and 12-digit numbers fail. getValue maps null or "null" to "", which
     * matches neither pattern.
     */
    public static boolean isValidContactNumber(String contact) {
        contact = AppUtil.getValue(contact);
        if (contact.matches("^03[0-9]{9}$"))
            return true;
        if (contact.matches("^0[1-9]{1}[0-9]{9}$"))
            return true;
        return false;
    }


    /**
     * Returns the original, untrimmed string when it has non-blank content other than the literal
     * "null". Null, blank and "null" (ignoring surrounding spaces) become "". The JSON parsers in
     * this class use it because org.json's getString returns a JSON null as the text "null".
     */
    public static String getValue(String str) {
        if (str != null && str.trim().length() > 0 && !str.trim().equals("null"))
            return str;
        else
            return "";
    }

    public static boolean isValidYear(String year) {
        return isValidYear(getIntValue(year));
    }

    /**
     * Accepts years after 1900 up to and including the current calendar year on the device clock.
     */
    public static boolean isValidYear(int year) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (year <= currentYear && year > 1900)
            return true;
        return false;
    }


    /**
     * Only whole integers parse: "12.5", blank text or a null field all yield 0 after the
     * exception is printed. The String overload instead falls back to a double and would give 12.
     */
    public static int getIntValue(HelveticaEditText editText) {
        int value = 0;
        try {
            String val = editText.getText().toString().trim();
            value = Integer.parseInt(val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Uppercases only the first character and leaves the rest as given; blank or "null" input
     * returns "".
     */
    public static String capitalizeFirstLetter(String value) {
        if (getValue(value).isEmpty())
            return "";
        String temp = value.substring(0, 1).toUpperCase() + value.substring(1);
        return temp;
    }

    /**
     * A character is capitalised when the previous one was a space. The initial prevChar is a
     * space, so the first letter counts too. Other letters keep their case, so "mIxed case"
     * becomes "MIxed Case". Tabs and other separators do not start a new word. Null returns "".
     */
    public static String capitailizeWords(String input) {
        if (input == null) {
            return "";
        }
        StringBuffer output = new StringBuffer();
        char prevChar = ' ';
        for (int i = 0; i < input.length(); i++) {
            if (prevChar == ' ' && (input.charAt(i) != ' ')) {
                // We have a first character of the word....
                // Convert to Uppercase.
                output.append(Character.toUpperCase(input.charAt(i)));
            } else {
                output.append(input.charAt(i));
            }
            prevChar = input.charAt(i);
        }
        return output.toString();
    }


    /**
     * Starts the sync service through the application instance and tags the intent with the
     * caller's origin under "sync_origin".
     */
    public static void syncAppData(String from) {
        Intent i = new Intent(MyApplication.getInstance(), RockstarSyncService.class);
        i.putExtra("sync_origin", from);
        MyApplication.getInstance().startService(i);
    }

    /**
     * Writes "0" to every per-entity sync time key. clearOldSchoolData performs the same reset as
     * its last step.
     */
    public static void clearSyncTimePrefValues() {

        AppPreferences.putString(Constants.SYNC_TIME_STUDENTS, "0");
        AppPreferences.putString(Constants.SYNC_TIME_TEACHERS, "0");
        AppPreferences.putString(Constants.SYNC_TIME_CLASSES, "0");
        AppPreferences.putString(Constants.SYNC_TIME_ATTENDANCE, "0");
        AppPreferences.putString(Constants.SYNC_TIME_SUPPORT_STAFF, "0");
        AppPreferences.putString(Constants.SYNC_TIME_SCHOOL_INFO, "0");
        AppPreferences.putString(Constants.SYNC_TIME_REQUESTS, "0");
        AppPreferences.putString(Constants.SYNC_TIME_LEAVES, "0");
        AppPreferences.putString(Constants.SYNC_TIME_TRANSFERS, "0");
        AppPreferences.putString(Constants.SYNC_TIME_EDIT_REQUESTS, "0");
        AppPreferences.putString(Constants.SYNC_TIME_RESULTS, "0");
    }

    public static boolean isValidSchoolInfoYear(HelveticaEditText editText) {
        int year = getIntValue(editText);
        return isValidSchoolInfoYear(year);
    }

    public static boolean isValidSchoolInfoYear(String year) {
        return isValidSchoolInfoYear(getIntValue(year));
    }

    /**
     * Same check as isValidYear, except the lower bound is 1800 and inclusive.
     */
    public static boolean isValidSchoolInfoYear(int year) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (year <= currentYear && year >= 1800)
            return true;
        return false;
    }


    /**
     * As with getIntValue for the same field type, any parse failure, including a null field,
     * yields 0.0.
     */
    public static double getDoubleValue(HelveticaEditText editText) {
        double value = 0;
        try {
            String val = editText.getText().toString().trim();
            value = Double.parseDouble(val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }


    private boolean hasInternetCheckPassed(Context context) {
        return Connectivity.isConnected(context);
    }

    /**
     * Assumes the spinner's adapter is a StringSpinnerAdapter holding String items. Matches ignore
     * case, and the first hit is selected. With no match the current selection is left as is.
     */
    public static void selectSpinnerItemByValue(Spinner spnr, String value) {
        StringSpinnerAdapter adapter = (StringSpinnerAdapter) spnr.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (((String) adapter.getItem(position)).equalsIgnoreCase(value)) {
                spnr.setSelection(position);
                return;
            }
        }
    }

    /**
     * Only the exact strings "1" and "0" are mapped; anything else, such as "Yes", is returned
     * unchanged.
     */
    public static String getYesNoValue(String str) {
        if (str.equals("1"))
            str = "Yes";
        else if (str.equals("0"))
            str = "No";
        return str;
    }

    /**
     * Inverse of getYesNoValue and case-sensitive, so "yes" in lower case passes through
     * unchanged.
     */
    public static String getZeroOneValue(String str) {
        if (str.equals("Yes"))
            str = "1";
        else if (str.equals("No"))
            str = "0";
        return str;
    }

    /**
     * Copies a server student record into the given ClassStudent, setting each field as its key is
     * read. Keys read with a bare getString are mandatory. A missing mandatory key throws
     * JSONException, which is caught at the end, so the student keeps only the fields set before
     * that key. Optional keys fall back to "", 0, false or the logged-in user's stored location
     * preferences.
     */
    @SuppressLint("LongLogTag")
    public static void updateStudentObj(JSONObject json_student, ClassStudent student) {
        try {
            // s_id is read first, so a record without it leaves every field of the student
            // untouched.
            student.setPerson_id(json_student.getString("s_id"));
            if (json_student.has("student_name")) {
                student.setPerson_name(!json_student.isNull("student_name") ? json_student.getString("student_name") : "");
            }
            student.setDob(json_student.getString("s_dob"));
            student.setS_fg_relation(json_student.getString("s_fg_relation"));
            student.setInitial_enroll_date(json_student.getString("s_school_enrollment_date"));
            student.setInitial_enroll_class(json_student.getString("s_school_enrolled_class"));
            student.setClass_name(json_student.has("c_name") ? json_student.getString("c_name") : "");
            student.setClass_id(json_student.getString("s_class_idFk"));
            student.setSection_id(json_student.getString("s_section_idFk"));
            student.setClass_section(json_student.has("scs_name") ? json_student.getString("scs_name") : "");
            student.setPerson_gender(json_student.getString("s_gender"));
            student.setMobile_no(json_student.getString("s_fg_contact_no"));
            student.setAddress(json_student.getString("s_address"));
            // Only the three known verification states change the status; any other value keeps
            // the status the object already had. A Rejected record without s_verification_reason
            // throws at this point.
            if (json_student.getString("s_verification_status").equals("Rejected")) {
                student.setStatusType(Constants.StatusType.REJECTED);
                student.setS_verification_reason(json_student.getString("s_verification_reason"));
            } else if (json_student.getString("s_verification_status").equals("Pending")) {
                student.setStatusType(Constants.StatusType.PENDING);
                student.setS_verification_reason("");
            } else if (json_student.getString("s_verification_status").equals("Enrolled")) {
                student.setStatusType(Constants.StatusType.COMPLETED);
                student.setS_verification_reason("");
            }
            student.setS_status(json_student.getString("s_status"));
            student.setS_urdu_name(json_student.getString("s_urdu_name"));
            student.setS_fg_urdu_name(json_student.getString("s_fg_urdu_name"));
            student.setS_attendance(json_student.has("sce_attendance") ? json_student.getString("sce_attendance") : "");
            // isNull is also true for an absent key, so a missing distance and a JSON-null
            // distance both give "".
            student.setDistance(!json_student.isNull("s_school_distance") ? json_student.getString("s_school_distance") : "");
            student.setS_import_source(json_student.has(Constants.S_IMPORT_SOURCE) ? json_student.getString(Constants.S_IMPORT_SOURCE) : "SIS");
            student.setS_dropped_out(json_student.has("s_dropped_out") ? json_student.getString("s_dropped_out") : "");
            student.setS_class_admission_date(json_student.getString("s_class_admission_date"));
            // Location ids missing from the record come from the stored preferences. The school id
            // falls back to the int under "schools"; the district, tehsil and markaz ids fall back
            // to their int preference turned into text.
            student.setSchool_id(json_student.has("s_school_idFk") ? json_student.getInt("s_school_idFk") : AppPreferences.getInt("schools", 0));
            student.setS_district_idFk(json_student.has("s_district_idFk") ? json_student.getString("s_district_idFk") : AppPreferences.getInt("districts", 0) + "");
            student.setS_tehsil_idFk(json_student.has("s_tehsil_idFk") ? json_student.getString("s_tehsil_idFk") : AppPreferences.getInt("tehsils", 0) + "");
            student.setS_markaz_idFk(json_student.has("s_markaz_idFk") ? json_student.getString("s_markaz_idFk") : AppPreferences.getInt("markazes", 0) + "");
            student.setEditable(json_student.has("s_is_editable") ? json_student.getInt("s_is_editable") : 0);
            student.setDeletable(json_student.has("s_is_deletable") ? json_student.getInt("s_is_deletable") : 0);
            student.setS_unique_id(json_student.has("s_unique_id") ? json_student.getString("s_unique_id") : "");
            student.setS_created_at(json_student.has("s_created_at") ? json_student.getString("s_created_at") : "");
            student.setS_created_by(json_student.has("s_created_by") ? json_student.getString("s_created_by") : "");
            student.setS_updated_at(json_student.has("s_updated_at") ? json_student.getString("s_updated_at") : "");
            student.setS_updated_by(json_student.has("s_updated_by") ? json_student.getString("s_updated_by") : "");
            student.setPec_registration_status(json_student.has("s_pec_status") ? json_student.getString("s_pec_status") : "");
            student.setPec_subject(json_student.has(Constants.PEC_SUBJECT) ? json_student.getString(Constants.PEC_SUBJECT) : "");
            // A JSON null, the text "null" or an empty value all default to "No"; anything else is
            // kept as sent.
            student.setS_is_briklin(!json_student.isNull("s_is_briklin") && json_student.getString("s_is_briklin") != null && !json_student.getString("s_is_briklin").equals("null") && json_student.getString("s_is_briklin").length() != 0 ? json_student.getString("s_is_briklin") : "No");
            student.setS_is_special(!json_student.isNull("s_is_special") && json_student.getString("s_is_special") != null && !json_student.getString("s_is_special").equals("null") && json_student.getString("s_is_special").length() != 0 ? json_student.getString("s_is_special") : "No");
            // The beneficiary fields are read only when s_kpztp_no is present, and
            // s_benificiary_name and s_guardian_cnic then become mandatory for the rest of the
            // record.
            if (json_student.has("s_kpztp_no")) {
                student.setKpztp_no(json_student.getString("s_kpztp_no") == null ? "" : json_student.getString("s_kpztp_no"));
                student.setBeneficiary_name(json_student.getString("s_benificiary_name") == null ? "" : json_student.getString("s_benificiary_name"));
                student.setBeneficiary_cnic(json_student.getString("s_guardian_cnic") == null ? "" : json_student.getString("s_guardian_cnic"));
            }
            if (json_student.has("s_major"))
                student.setSubject(json_student.getString("s_major") == null ? "" : json_student.getString("s_major"));
            if (json_student.has("s_medium"))
                student.setMedium_of_education(json_student.getString("s_medium") == null ? "" : json_student.getString("s_medium"));
            if (json_student.has("s_emergency_campaign"))
                student.setS_emergency_campaign(json_student.getString("s_emergency_campaign") == null ? "" : json_student.getString("s_emergency_campaign"));
            if (json_student.has("s_emergency_campaign_year"))
                student.setS_emergency_campaign_year(json_student.getString("s_emergency_campaign_year") == null ? "" : json_student.getString("s_emergency_campaign_year"));
            if (json_student.has("s_is_repeating"))
                student.setS_is_repeating(json_student.getString("s_is_repeating") == null ? "" : json_student.getString("s_is_repeating"));
            if (json_student.has("s_shift"))
                student.setShift(json_student.getString("s_shift") == null ? "" : json_student.getString("s_shift"));

            // Promotion, demotion and retention states default to false when the server omits
            // them; getBoolean also accepts the strings "true" and "false".
            student.setS_promotion_date(json_student.has("s_promote_date") ? json_student.getString("s_promote_date") : "");
            student.setS_is_promoted(json_student.has("is_promote") ? json_student.getBoolean("is_promote") : false);
            student.setS_is_demoted(json_student.has("is_demote") ? json_student.getBoolean("is_demote") : false);
            student.setS_is_retained(json_student.has("is_retain") ? json_student.getBoolean("is_retain") : false);

            student.setPhotoUrl(json_student.has("s_picture_url") ? json_student.getString("s_picture_url") : "");
            student.setIsInsafStudent(json_student.has(Constants.IS_INSAF_STUDENT) ? json_student.getInt(Constants.IS_INSAF_STUDENT) : 0);

            // These keys are mandatory, and getValue strips the "null" text org.json returns for
            // JSON nulls, so absent values are stored as "" rather than "null".
            student.setbFormNumber(AppUtil.getValue(json_student.getString("s_form_b")));
            student.setEnrollmentNumber(AppUtil.getValue(json_student.getString("s_enrollment_number")));

            student.setFather_name(AppUtil.getValue(json_student.getString("s_father_name")));
            student.setFather_cnic(AppUtil.getValue(json_student.getString("s_father_cnic")));

            student.setMotherCnic(AppUtil.getValue(json_student.getString("s_mother_cnic")));
            student.setMotherName(AppUtil.getValue(json_student.getString("s_mother_name")));
            student.setGuardian_cnic(AppUtil.getValue(json_student.getString("s_student_guardian_cnic")));
            student.setGuardianName(AppUtil.getValue(json_student.getString("s_student_guardian_name")));

            student.setDoesWearGlasses(AppUtil.getValue(json_student.getString("s_does_wear_glasses")));
            student.setDoesUsesHearingAid(AppUtil.getValue(json_student.getString("s_does_use_hearing_aid")));
            student.setDoesUsesWalkingAid(AppUtil.getValue(json_student.getString("s_does_use_walking_aid")));

            student.setSeeingDifficulty(AppUtil.getValue(json_student.getString("s_seeing_difficulty")));
            student.setHearingDifficulty(AppUtil.getValue(json_student.getString("s_hearing_difficulty")));
            student.setWalkingDifficulty(AppUtil.getValue(json_student.getString("s_walking_difficulty")));
            student.setReadWriteDifficulty(AppUtil.getValue(json_student.getString("s_readwrite_difficulty")));
            student.setRememberingDifficulty(AppUtil.getValue(json_student.getString("s_remembering_difficulty")));
            student.setConcentratingDifficulty(AppUtil.getValue(json_student.getString("s_concentrating_difficulty")));

            // Availability flags arrive as integers; only the value 1 enables the action, and any
            // other number or an absent key disables it.
            student.set_is_promote_enabled(json_student.has("is_promote_available") ? (json_student.getInt("is_promote_available") == 1) : false);
            student.set_is_demote_enabled(json_student.has("is_demote_available") ? (json_student.getInt("is_demote_available") == 1) : false);
            student.set_is_retained_enabled(json_student.has("is_retain_available") ? (json_student.getInt("is_retain_available") == 1) : false);


            student.setS_income_bracket(AppUtil.getValue(json_student.getString("s_income_bracket")));
            student.setS_is_nchd_feeder(json_student.has(Constants.S_IS_NCHD_FEEDER) ? AppUtil.getValue(json_student.getString(Constants.S_IS_NCHD_FEEDER)) : "0");
            student.setS_nationality(json_student.has(Constants.S_NATIONALITY) ? AppUtil.getValue(json_student.getString(Constants.S_NATIONALITY)) : "");
            student.setS_form_b_foreign(json_student.has(Constants.S_FORM_B_FOREIGN) ? AppUtil.getValue(json_student.getString(Constants.S_FORM_B_FOREIGN)) : "");
            student.setS_father_cnic_foreign(json_student.has(Constants.S_FATHER_CNIC_FOREIGN) ? AppUtil.getValue(json_student.getString(Constants.S_FATHER_CNIC_FOREIGN)) : "");
            student.setS_student_guardian_cnic_foreign(json_student.has(Constants.S_STUDENT_GUARDIAN_CNIC_FOREIGN) ? AppUtil.getValue(json_student.getString(Constants.S_STUDENT_GUARDIAN_CNIC_FOREIGN)) : "");

            student.setS_covid_status(AppUtil.getValue(json_student.getString("s_covid_status")));
            student.setS_religion(AppUtil.getValue(json_student.getString("s_religion")));
            student.setS_deworming_status(AppUtil.getValue(json_student.getString("s_deworming_status")));
            // Boolean flags from the server are stored as 1 or 0; an absent key gives 0.
            student.setShow_deworm(json_student.has("show_deworm") ? json_student.getBoolean("show_deworm") ? 1 : 0 : 0);
            student.setEdit_deworm(json_student.has("edit_deworm") ? json_student.getBoolean("edit_deworm") ? 1 : 0 : 0);

            student.setS_general_physical_health(AppUtil.getValue(json_student.getString("s_general_physical_health")));
            // Vital signs go through getIntValue, so "null" or blank becomes 0 and a decimal such
            // as "36.6" is truncated to 36. Weight alone keeps its raw text.
            student.setS_height_feet(getIntValue(json_student.getString("s_height_feet")));
            student.setS_height_inches(getIntValue(json_student.getString("s_height_inches")));
            student.setS_weight(json_student.getString("s_weight"));
            student.setS_blood_pressure_up(AppUtil.getIntValue(json_student.getString("s_blood_pressure_up")));
            student.setS_blood_pressure_down(AppUtil.getIntValue(json_student.getString("s_blood_pressure_down")));
            student.setS_temperature(AppUtil.getIntValue(json_student.getString("s_temperature")));
            student.setS_pulse_rate(AppUtil.getIntValue(json_student.getString("s_pulse_rate")));
            student.setS_respiratory_rate(AppUtil.getIntValue(json_student.getString("s_respiratory_rate")));
            student.setS_skin_marks(AppUtil.getValue(json_student.getString("s_skin_marks")));
            student.setS_skin_marks_detail(AppUtil.getValue(json_student.getString("s_skin_marks_detail")));
            student.setS_drug_history(AppUtil.getValue(json_student.getString("s_drug_history")));
            student.setS_drug_history_detail(AppUtil.getValue(json_student.getString("s_drug_history_detail")));
            student.setS_bunking_routine(AppUtil.getValue(json_student.getString("s_bunking_routine")));
            student.setS_bunking_routine_detail(AppUtil.getValue(json_student.getString("s_bunking_routine_detail")));
            student.setS_interest_substance(AppUtil.getValue(json_student.getString("s_interest_substance")));
            student.setS_interest_substance_detail(AppUtil.getValue(json_student.getString("s_interest_substance_detail")));
            student.setS_academic_decline(AppUtil.getValue(json_student.getString("s_academic_decline")));
            student.setS_academic_decline_detail(AppUtil.getValue(json_student.getString("s_academic_decline_detail")));
            student.setS_late_coming(AppUtil.getValue(json_student.getString("s_late_coming")));
            student.setS_late_coming_detail(AppUtil.getValue(json_student.getString("s_late_coming_detail")));
            student.setS_sleep_wake_cycle(AppUtil.getValue(json_student.getString("s_sleep_wake_cycle")));
            student.setS_sleep_wake_cycle_detail(AppUtil.getValue(json_student.getString("s_sleep_wake_cycle_detail")));

            student.setShow_centre_model_register(json_student.has("show_centre_model_register") ? json_student.getBoolean("show_centre_model_register") ? 1 : 0 : 0);

            student.setbFormEditable(json_student.has("b_form_edit") ? json_student.getBoolean("b_form_edit") : false);
            student.setDobEditable(json_student.has("is_dob_editable") ? json_student.getBoolean("is_dob_editable") : false);
            student.setDobNadraVerified(json_student.has("dob_nadra_verified") ? json_student.getBoolean("dob_nadra_verified") : false);
            student.setFatherCnicEditable(json_student.has("is_father_cnic_editable") ? json_student.getBoolean("is_father_cnic_editable") : false);
            student.setFatherGuardianCnicEditable(json_student.has("is_father_guardian_cnic_editable") ? json_student.getBoolean("is_father_guardian_cnic_editable") : false);
            student.setFatherGuardianRelationEditable(json_student.has("is_father_guardian_relation_editable") ? json_student.getBoolean("is_father_guardian_relation_editable") : false);

            if (json_student.has("s_is_refugee"))
                student.setIs_student_refugee(getIntValue(json_student.getString("s_is_refugee")));
            if (json_student.has("s_refugee_status"))
                student.setRefugee_status(getValue(json_student.getString("s_refugee_status")));
            if (json_student.has("s_refugee_card_no"))
                student.setRefugee_card_number(getValue(json_student.getString("s_refugee_card_no")));

            // An absent key and a JSON null both end up as -1; a present but non-numeric text
            // becomes 0 through getIntValueNull_IsMinusOne.
            if (json_student.has("s_ece_completed"))
                student.setIs_completed_organized_ece(getIntValueNull_IsMinusOne(json_student.getString("s_ece_completed")));
            else
                student.setIs_completed_organized_ece(-1);


            // Debug logging of the promotion flags, for class ids "0" and "1" only; it does not
            // change the student.
            if ("0".equals(student.getClass_id())) {
                Log.d("Promotion Enabled for ece " + student.getClass_id(), "" + student.get_is_promote_enabled());
                Log.d("Demotion Enabled for ece " + student.getClass_id(), "" + student.get_is_demote_enabled());
            }

            if ("1".equals(student.getClass_id())) {
                Log.d("Promotion Enabled for katchi " + student.getClass_id(), "" + student.get_is_promote_enabled());
                Log.d("Demotion Enabled for katchi " + student.getClass_id(), "" + student.get_is_demote_enabled());

            }
        } catch (JSONException e) {
            Log.d("Exception", "" + e);
            e.printStackTrace();
        }
    }

    /**
     * Null, blank or "null" text becomes "". Otherwise "1" and "0" map to Yes and No, and any
     * other text passes through.
     */
    public static String getYesNoValueAndNonNull(String str) {
        if (str != null && str.trim().length() > 0 && !str.trim().equals("null")) {
            if (str.equals("1"))
                str = "Yes";
            else if (str.equals("0"))
                str = "No";
        } else
            str = "";
        return str;
    }

    /**
     * Parses an int and, failing that, a double truncated toward zero, so "7.9" gives 7. Only null
     * or "null" keep -1. Blank or non-numeric text reaches getDouble, which returns 0.0, so the
     * result is 0.
     */
    public static int getIntValueNull_IsMinusOne(String input) {
        int value = -1;
        if (input != null && !input.equalsIgnoreCase("null")) {
            try {
                value = Integer.valueOf(input.trim());
            } catch (Exception ex) {
                try {
                    value = getDouble(input.trim()).intValue();
                } catch (Exception ex2) {
                }
            }
        }
        return value;

    }

    /**
     * Null, "", "null" in any case, and unparsable text all give 0.0. The primitive is autoboxed,
     * so the result is never null.
     */
    public static Double getDouble(String doubleValue) {
        double value = 0;
        try {
            if (doubleValue != null && !doubleValue.equalsIgnoreCase("") && !doubleValue.equalsIgnoreCase("null"))
                value = Double.parseDouble(doubleValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Same parsing chain as getIntValueNull_IsMinusOne, but null and "null" also yield 0, so every
     * failure returns 0.
     */
    public static int getIntValue(String input) {
        int value = 0;
        if (input != null && !input.equalsIgnoreCase("null")) {
            try {
                value = Integer.valueOf(input.trim());
            } catch (Exception ex) {
                try {
                    value = getDouble(input.trim()).intValue();
                } catch (Exception ex2) {
                }
            }
        }
        return value;

    }

    /**
     * All values are read into locals before any setter runs. A missing mandatory key, read with a
     * bare getString, therefore throws before the teacher is touched, and the JSONException is
     * only printed. Optional keys default to "", to "0" for the training flags, or to "No" for
     * deputation. Most optional values pass through getValue to drop the "null" text.
     */
    public static void updateTeacherObj(Teacher teacher, JSONObject json_teacher) {
        try {
            String person_id = json_teacher.getString(Constants.ST_ID);
            String person_name = json_teacher.getString(Constants.ST_NAME);
            String cnic = json_teacher.getString(Constants.ST_CNIC);
            String person_gender = json_teacher.has(Constants.ST_GENDER) ? json_teacher.getString(Constants.ST_GENDER) : "";
            String is_head = json_teacher.getString("st_is_head");
            String subject = json_teacher.getString("st_subject_idFk");
            String grade = json_teacher.getString("st_grade_idFk");
            String designation = json_teacher.getString("st_designation_idFk");
            String designation_name = json_teacher.has("st_designation") ? json_teacher.getString("st_designation") : "";
            String type = json_teacher.getString("st_type_idFk");
            String joining_date = json_teacher.getString("st_date_of_joining_in_service");
            String posting_date = json_teacher.getString("st_date_of_posting_in_current_school");
            String personal_no = json_teacher.getString("st_personal_no");
            String address = json_teacher.getString("st_residential_address");
            String email = json_teacher.getString("st_email_address");
            String mobile_no = json_teacher.getString("st_contact_no");
            String marital_status = json_teacher.getString("st_marital_status");
            String markaz_idFk = json_teacher.getString("st_markaz_idFk");
            String school_idFk = json_teacher.getString("st_school_idFk");
            String tehsil_idFk = json_teacher.getString("st_tehsil_idFk");
            String district_idFk = json_teacher.getString("st_district_idFk");
            String status = json_teacher.getString("st_status");
            String urdu_name = json_teacher.has("st_urdu_name") ? json_teacher.getString("st_urdu_name") : "";
            String dob = json_teacher.has("st_dob") ? json_teacher.getString("st_dob") : "";
            String dob_matric = json_teacher.has("st_dob_matric") ? json_teacher.getString("st_dob_matric") : "";
            String is_dob_same = json_teacher.has("st_dob_same_cnic") ? json_teacher.getString("st_dob_same_cnic") : "";
            String verification_status = json_teacher.has("st_verification_status") ? json_teacher.getString("st_verification_status") : "";
            String professional_qualification = json_teacher.has("st_professional_qualification") ? json_teacher.getString("st_professional_qualification") : "";
            String st_increase_professional_qualification = json_teacher.has("st_increase_professional_qualification") ? json_teacher.getString("st_increase_professional_qualification") : "";
            String certificates = json_teacher.has("st_certificates") ? json_teacher.getString("st_certificates") : "";
            String certificate_last_year = json_teacher.has("st_certificate_last_year") ? json_teacher.getString("st_certificate_last_year") : "";
            String head_charge = json_teacher.has("st_head_charge") ? json_teacher.getString("st_head_charge") : "";
            String is_dual_national = getValue(json_teacher.has("st_is_dual_nationality") ? json_teacher.getString("st_is_dual_nationality") : "");
            String dual_national_country_string = getValue(json_teacher.has("st_dual_nationality") ? json_teacher.getString("st_dual_nationality") : "");
            String domicile_id = getValue(json_teacher.has("st_domicile_idFk") ? json_teacher.getString("st_domicile_idFk") : "");
            String date_of_joining_at_present_post = getValue(json_teacher.has("st_date_of_joining_at_present_post") ? json_teacher.getString("st_date_of_joining_at_present_post") : "");
            String login_username = getValue(json_teacher.has("st_username") ? json_teacher.getString("st_username") : "");
            String login_password = getValue(json_teacher.has("st_password") ? json_teacher.getString("st_password") : "");
            String posted_against_id = getValue(json_teacher.has("st_post_idFk") ? json_teacher.getString("st_post_idFk") : "");
            String profile_verification_status = getValue(json_teacher.has("st_mark_status") ? json_teacher.getString("st_mark_status") : "");
            String district_of_last_promotion = getValue(json_teacher.has("district_of_last_promotion") ? json_teacher.getString("district_of_last_promotion") : "");
            String pic_url = getValue(json_teacher.has("st_pic_url") ? json_teacher.getString("st_pic_url") : "");
            String district_of_initial_appointment = getValue(json_teacher.has("st_initial_appointment_district_idFk") ? json_teacher.getString("st_initial_appointment_district_idFk") : "");
            String initial_appointment_designation = getValue(json_teacher.has("st_initial_appointment_designation_idFk") ? json_teacher.getString("st_initial_appointment_designation_idFk") : "");
            String initial_appointment_subject = getValue(json_teacher.has("st_initial_appointment_subject_idFk") ? json_teacher.getString("st_initial_appointment_subject_idFk") : "");
            String initial_appointment_grade = getValue(json_teacher.has("st_initial_appointment_grade_idFk") ? json_teacher.getString("st_initial_appointment_grade_idFk") : "");
            String has_trainings = getValue(json_teacher.has(Constants.HAS_TRAININGS) ? json_teacher.getString(Constants.HAS_TRAININGS) : "0");
            String has_cpd_training = getValue(json_teacher.has(Constants.HAS_CPD_TRAINING) ? json_teacher.getString(Constants.HAS_CPD_TRAINING) : "0");
            String has_induction_training = getValue(json_teacher.has(Constants.HAS_INDUCTION_TRAINING) ? json_teacher.getString(Constants.HAS_INDUCTION_TRAINING) : "0");
            String has_in_service_training = getValue(json_teacher.has(Constants.HAS_IN_SERVICE_TRAINING) ? json_teacher.getString(Constants.HAS_IN_SERVICE_TRAINING) : "0");
            String has_foreign_training = getValue(json_teacher.has(Constants.HAS_FOREIGN_TRAINING) ? json_teacher.getString(Constants.HAS_FOREIGN_TRAINING) : "0");
            String has_promoted_training = getValue(json_teacher.has(Constants.HAS_PROMOTED_TRAINING) ? json_teacher.getString(Constants.HAS_PROMOTED_TRAINING) : "0");
            String cadre = getValue(json_teacher.has(Constants.CADRE_INFO) ? json_teacher.getString(Constants.CADRE_INFO) : "");
            String is_deputed = getValue(json_teacher.has(Constants.IS_DEPUTED) ? json_teacher.getString(Constants.IS_DEPUTED) : "No");
            String deputation_department = getValue(json_teacher.has(Constants.DEPUTATION_DEPARTMENT) ? json_teacher.getString(Constants.DEPUTATION_DEPARTMENT) : "");
            String deputation_from_date = getValue(json_teacher.has(Constants.DEPUTATION_FROM_DATE) ? json_teacher.getString(Constants.DEPUTATION_FROM_DATE) : "");
            String deputation_till_date = getValue(json_teacher.has(Constants.DEPUTATION_TILL_DATE) ? json_teacher.getString(Constants.DEPUTATION_TILL_DATE) : "");
            String covid_status = getValue(json_teacher.has(Constants.ST_COVID_STATUS) ? json_teacher.getString(Constants.ST_COVID_STATUS) : "");
            String transfer_status = json_teacher.getString("st_transfer_status");
            String training_institute = getValue(json_teacher.has(Constants.TRAINING_INSTITUTE) ? json_teacher.getString(Constants.TRAINING_INSTITUTE) : "");
            String special_students_training_type = getValue(json_teacher.has(Constants.SPECIAL_STUDENTS_TRAINING_TYPE) ? json_teacher.getString(Constants.SPECIAL_STUDENTS_TRAINING_TYPE) : "");
            String st_notified_seniority_no = getValue(json_teacher.has(Constants.NOTIFIED_SENIORITY_NO) ? json_teacher.getString(Constants.NOTIFIED_SENIORITY_NO) : "");

            // The stored vaccine code is turned into its display label; a code getValueForVaccine
            // does not recognise becomes "".
            if (covid_status.length() > 0) {
                covid_status = AppUtil.getValueForVaccine(covid_status);
            }
            String degree_id;
            String degree;
            String subject_id;
            String completion_year;
            String level;
            // Degree details may arrive nested under degree_info, where every field but the
            // subject id is mandatory. Otherwise they come as flat std_* keys on the teacher,
            // where each one is optional.
            if (json_teacher.has("degree_info")) {
                JSONObject degree_info = json_teacher.getJSONObject("degree_info");
                degree_id = degree_info.getString("std_id");
                degree = degree_info.getString("std_subject");
                subject_id = degree_info.has("std_subject_idFk") ? degree_info.getString("std_subject_idFk") : "";
                completion_year = degree_info.getString("std_year_of_completion");
                level = degree_info.getString("std_level");
            } else {
                degree_id = getValue(json_teacher.has("std_id") ? json_teacher.getString("std_id") : "");
                degree = getValue(json_teacher.has("std_subject") ? json_teacher.getString("std_subject") : "");
                subject_id = getValue(json_teacher.has("std_subject_idFk") ? json_teacher.getString("std_subject_idFk") : "");
                completion_year = getValue(json_teacher.has("std_year_of_completion") ? json_teacher.getString("std_year_of_completion") : "");
                level = getValue(json_teacher.has("std_level") ? json_teacher.getString("std_level") : "");
            }

            teacher.setUrdu_name(urdu_name);
            teacher.setPerson_id(person_id);
            teacher.setPerson_name(person_name);
            teacher.setPerson_gender(person_gender);
            teacher.setCnic(cnic);
            teacher.setGrade(grade);
            teacher.setType(type);
            teacher.setDesignation(designation);
            teacher.setDesignation_name(designation_name);
            teacher.setGrade(grade);
            // getString returns a JSON null as the text "null", which is stored as "" here.
            teacher.setDob(dob == null | dob.equals("null") ? "" : dob);
            teacher.setSt_dob_matric(dob_matric == null | dob_matric.equals("null") ? "" : dob_matric);
            teacher.setIs_dob_same(is_dob_same);
            teacher.setSubject_id(subject);
            teacher.setEducation_completion_year(completion_year);
            teacher.setEducation_subject(degree);
            teacher.setEducation_subject_id(subject_id);
            teacher.setDegree_id(degree_id);
            teacher.setIs_head(is_head);
            teacher.setLevel(level);
            teacher.setJoining_date(joining_date);
            teacher.setPosting_date(posting_date);
            teacher.setPersonal_no(personal_no);
            teacher.setAddress(address);
            teacher.setMobile_no(mobile_no);
            if (email == null || email.equals("null")) {
                email = "";
            }
            teacher.setEmail(email);
            teacher.setMarital_status(marital_status);
            teacher.setS_markaz_idFk(markaz_idFk);
            teacher.setS_tehsil_idFk(tehsil_idFk);
            teacher.setS_district_idFk(district_idFk);
            teacher.setSchool_idFK(school_idFk);
            teacher.setS_status(status);
            teacher.setSt_verification_status(verification_status);
            teacher.setSt_professional_qualification(professional_qualification);
            teacher.setSt_increase_professional_qualification(st_increase_professional_qualification);
            teacher.setSt_certificates(certificates);
            teacher.setSt_certificate_last_year(certificate_last_year);
            teacher.setSt_head_charge(head_charge);
            teacher.setIs_dual_national(is_dual_national);
            teacher.setDual_national_country(dual_national_country_string);
            teacher.setSt_domicile(domicile_id);
            teacher.setSt_data_of_joining_at_present_post(date_of_joining_at_present_post);
            teacher.setLoginUserName(login_username);
            teacher.setLoginPassword(login_password);
            teacher.setPostedAgainstId(posted_against_id);
            teacher.setProfileVerificationStatus(profile_verification_status);
            teacher.setDistrictOfLastPromotion(district_of_last_promotion);
            teacher.setPictureUrl(pic_url);
            teacher.setDistrictOfInitialAppointment(district_of_initial_appointment);
            teacher.setInitialAppointmentDesignation(initial_appointment_designation);
            teacher.setInitialAppointmentGrade(initial_appointment_grade);
            teacher.setInitialAppointmentSubject(initial_appointment_subject);
            teacher.setHasTrainings(has_trainings);
            teacher.setHas_cpd_training(has_cpd_training);
            teacher.setHas_induction_training(has_induction_training);
            teacher.setHas_in_service_training(has_in_service_training);
            teacher.setHas_foreign_training(has_foreign_training);
            teacher.setHas_promoted_training(has_promoted_training);
            teacher.setCadre_info(cadre);
            teacher.setIs_deputed(is_deputed);
            teacher.setDeputation_department(deputation_department);
            teacher.setDeputation_from_date(deputation_from_date);
            teacher.setDeputation_till_date(deputation_till_date);
            teacher.setSt_covid_status(covid_status);
            teacher.setSt_transfer_status(transfer_status);
            teacher.setSt_special_students_training_institute(training_institute);
            teacher.setSt_special_students_training_type(special_students_training_type);
            teacher.setSt_notified_seniority_no(st_notified_seniority_no);

            // verification_status defaults to "", so this comparison always has a value to test. A
            // rejected teacher gets the fixed reason from Constants rather than one from the
            // record.
            if (teacher.getSt_verification_status().equals("Rejected")) {
                teacher.setRejection_reason(Constants.REJECTION_REASON);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-everything-then-set pattern as updateTeacherObj: a missing mandatory key throws
     * before any setter runs, leaving the staff object unchanged.
     */
    public static void updateSupportStaff(SupportStaff ss, JSONObject json_ss) {
        try {
            String person_id = json_ss.getString(Constants.SNTS_ID);
            String person_name = json_ss.getString(Constants.SNTS_NAME);
            String cnic = json_ss.getString(Constants.SNTS_CNIC);
            String personal_no = json_ss.getString(Constants.SNTS_PERSONAL_NO);
            String person_gender = json_ss.has(Constants.SNTS_GENDER) ? json_ss.getString(Constants.SNTS_GENDER) : "";
            String grade = json_ss.getString("snts_grade");
            String designation = json_ss.getString("snts_designation_idFk");
            String designation_name = json_ss.has(Constants.SNTS_DESIGNATION_NAME) ? json_ss.getString(Constants.SNTS_DESIGNATION_NAME) : "";
            String posted_against = json_ss.has("snts_post_idFk") ? json_ss.getString("snts_post_idFk") : "";
            String contact = json_ss.getString("snts_contact_no");
            String markaz_idFk = json_ss.getString("snts_markaz_idFk");
            String school_idFk = json_ss.getString("snts_school_idFk");
            String tehsil_idFk = json_ss.getString("snts_tehsil_idFk");
            String district_idFk = json_ss.getString("snts_district_idFk");
            String status = json_ss.getString("snts_status");
            String urdu_name = json_ss.has("snts_urdu_name") ? json_ss.getString("snts_urdu_name") : "";
            String dob = json_ss.has("snts_dob") ? json_ss.getString("snts_dob") : "";
            String verification_status = json_ss.has("snts_verification_status") ? json_ss.getString("snts_verification_status") : "";

            ss.setUrdu_name(urdu_name);
            ss.setPerson_id(person_id);
            ss.setPerson_name(person_name);
            ss.setPerson_gender(person_gender);
            ss.setCnic(cnic);
            ss.setPersonal_no(personal_no);
            ss.setGrade(grade);
            ss.setDesignation(designation);
            ss.setPosted_against(posted_against);
            ss.setDob(dob == null | dob.equals("null") ? "" : dob);
            ss.setMobile_no(contact);
            ss.setS_markaz_idFk(markaz_idFk);
            ss.setS_tehsil_idFk(tehsil_idFk);
            ss.setS_district_idFk(district_idFk);
            ss.setSchool_idFK(school_idFk);
            ss.setS_status(status);
            ss.setSt_verification_status(verification_status);
            ss.setDesignation_name(designation_name);

            if (ss.getSt_verification_status().equals("Rejected")) {
                ss.setRejection_reason(Constants.REJECTION_REASON);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the stored location ids, blanks the user, session and school strings, clears the
     * initialisation and sync flags, and finally resets every sync time through
     * clearSyncTimePrefValues.
     */
    public static void clearOldSchoolData() {
        AppPreferences.putInt("schools", 0);
        AppPreferences.putInt("districts", 0);
        AppPreferences.putInt("tehsils", 0);
        AppPreferences.putInt("markazes", 0);
        AppPreferences.putString("r_level", "");
        AppPreferences.putString("u_name", "");
        AppPreferences.putString("u_username", "");
        AppPreferences.putString("u_email", "");
        AppPreferences.putString("u_cnic", "");
        AppPreferences.putString("u_contact_no", "");
        AppPreferences.putString("u_session_id", "");
        AppPreferences.putString("district_name", "");
        AppPreferences.putString("tehsil_name", "");
        AppPreferences.putString("markaz_name", "");
        AppPreferences.putString("schools_type", "");
        AppPreferences.putString("school_name", "");
        AppPreferences.putString(Constants.EMIS_CODE, "");
        AppPreferences.putBoolean("school_data_initialized", false);
        AppPreferences.putBoolean("app_initialized", false);
        AppPreferences.putBoolean(Constants.SYNC_COMPLETED, false);
        AppPreferences.putBoolean(Constants.INITIAL_DATA_LOADED, false);
        AppUtil.clearSyncTimePrefValues();
    }

    /**
     * Every key is mandatory and read before any setter. A missing key, or a deworm flag that is
     * not an integer string (Integer.parseInt rejects "true"), therefore leaves classData
     * untouched. The broad catch covers both JSONException and NumberFormatException.
     */
    public static void updateClassObj(ClassData classData, JSONObject json_class) {
        try {
            String class_id = json_class.getString("scs_class_idFk");
            String class_name = json_class.getString("c_name");
            String class_section_id = json_class.getString("scs_id");
            String class_section_name = json_class.getString("scs_name");
            String enrolled_students = json_class.getString("total_enrolled");
            String school_idFK = json_class.getString("scs_school_idFk");
            String district_idFk = json_class.getString("scs_district_idFk");
            String tehsil_idFk = json_class.getString("scs_tehsil_idFk");
            String markaz_idFk = json_class.getString("scs_markaz_idFk");
            String status = json_class.getString("scs_status");
            String created_at = json_class.getString("scs_created_at");
            String created_by = json_class.getString("scs_created_by");
            String updated_at = json_class.getString("scs_updated_at");
            String updated_by = json_class.getString("scs_updated_by");
            String is_verendah_available = json_class.getString("scs_is_veranda");
            int show_deworm = Integer.parseInt(json_class.getString("show_deworm"));
            int edit_deworm = Integer.parseInt(json_class.getString("edit_deworm"));

            classData.setClass_id(class_id);
            classData.setClass_name(class_name);
            classData.setClass_section_id(class_section_id);
            classData.setClass_section_name(class_section_name);
            classData.setEnrolled_students(enrolled_students);
            classData.setSchool_idFK(school_idFK);
            classData.setS_district_idFk(district_idFk);
            classData.setS_tehsil_idFk(tehsil_idFk);
            classData.setS_markaz_idFk(markaz_idFk);
            classData.setScs_status(status);
            classData.setS_created_at(created_at);
            classData.setS_created_by(created_by);
            classData.setS_updated_at(updated_at);
            classData.setS_updated_by(updated_by);
            classData.setShow_deworm(show_deworm);
            classData.setEdit_deworm(edit_deworm);
            // Veranda availability is stored as Yes/No text; null, blank or "null" becomes "".
            classData.setScs_is_veranda(getYesNoValueAndNonNull(is_verendah_available));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a TransferRequest and returns it under the ClassStudent type, so callers needing
     * request fields cast it back, as insertTransferRequests does. The location and school ids are
     * fixed in the code, and the date of birth is blank.
     */
    public static ClassStudent getDummyStudent(String person_id, String person_name, String father_name,
                                               String class_name, String class_id, String section_id, String class_section) {
        TransferRequest student = new TransferRequest();
        student.setPerson_id(person_id);
        student.setPerson_name(person_name);
        student.setDob("");
        student.setFather_name(father_name);
        student.setClass_name(class_name);
        student.setClass_id(class_id);
        student.setSection_id(section_id);
        student.setClass_section(class_section);
        student.setS_district_idFk("17");
        student.setS_tehsil_idFk("138");
        student.setS_markaz_idFk("2660");
        student.setSchool_idFK("30337");
        student.setSchool_id(30337);

        return student;
    }


    /**
     * Serialises params with mapToString and stores them as a new offline activity tagged with the
     * current school id. It then shows a success dialog whose close button dismisses it and, when
     * isFinish is true, finishes the activity. The record is written before the dialog appears.
     */
    public static void insertOnlyOfflineActivity(
            final FragmentActivity context, final String type,
            HashMap<String, String> params,
            final String message, final String title, final boolean isFinish) {
        OfflineActivity offlineActivity = new OfflineActivity();
        offlineActivity.setParams(mapToString(params));
        offlineActivity.setType(type);
        offlineActivity.setSchool_id(AppPreferences.getInt("schools", 0));
        DbHelper.getInstance().insertOfflineActivity(offlineActivity, type);
        AppUtil.showDialog(context, message,
                title, context.getString(R.string.close),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (isFinish) {
                            context.finish();
                        }
                    }
                }, null, null, SweetAlertDialog.SUCCESS_TYPE);
    }

    public static void insertTransferRequests() {
        ArrayList<ClassStudent> requests = new ArrayList<>();
        TransferRequest request = (TransferRequest) getDummyStudent("35789", "Test offline",
                "Ryfufhg", "Katchi", "1", "251590", "Apple");
        request.setRequest_status("Rejected");
        request.setRequest_type(Constants.REQUEST_TYPE_TRANSFER);
        requests.add(request);

        request = (TransferRequest) getDummyStudent("35788", "Std off one",
                "Fjidjfufh", "Katchi", "1", "251590", "Apple");
        request.setRequest_status("Pending");
        request.setRequest_type(Constants.REQUEST_TYPE_TRANSFER);
        requests.add(request);

    }

    /**
     * Maps a ListMode to the ListStyle constant of the same name; valueOf throws
     * IllegalArgumentException if no such constant exists.
     */
    public static void addSummaryTotal(ArrayList<Object> list, Constants.ListMode listMode) {
        addSummaryTotal(list, Constants.ListStyle.valueOf(listMode.name()));
    }

    /**
     * Appends one total row to a list whose items must all be Summary objects; the unchecked cast
     * fails on the first other item. Counts go through getIntValue, so blank or "null" counts add
     * 0. An empty list gets no total row.
     */
    public static void addSummaryTotal(ArrayList<Object> list, Constants.ListStyle listStyle) {
        int total_present = 0;
        int total_absent = 0;
        int total_enrolled = 0;
        int total_pending = 0;
        int total_rejected = 0;
        if (list.size() > 0) {
            for (Summary summary : (ArrayList<Summary>) (ArrayList) list) {
                if (listStyle == Constants.ListStyle.ENROLLMENT_SUMMARY
                        || listStyle == Constants.ListStyle.SCHOOL_WISE
                        || listStyle == Constants.ListStyle.CLASS_WISE ) {
                    total_rejected += getIntValue(summary.getRejected_count());
                    total_pending += getIntValue(summary.getPending_count());
                    total_enrolled += getIntValue(summary.getEnrolled_count());
                } else {
                    total_absent += getIntValue(summary.getAbsent_count());
                    total_present += getIntValue(summary.getPresent_count());
                    total_enrolled += getIntValue(summary.getEnrolled_count());
                }
            }
            Summary total = new Summary();
            if (listStyle == Constants.ListStyle.ENROLLMENT_SUMMARY
                    || listStyle == Constants.ListStyle.SCHOOL_WISE
                    || listStyle == Constants.ListStyle.CLASS_WISE ) {
                // For enrollment-style lists, pending records are added into the enrolled total,
                // while rejected ones are reported separately. Rows of 10 enrolled with 2 pending
                // and 5 enrolled with 1 pending give an enrolled total of 18.
                total.setEnrolled_count((total_enrolled + total_pending) + "");
                total.setRejected_count((total_rejected) + "");
            } else {
                // For attendance-style lists, present and absent are summed and the summed
                // enrolled count is stored as total students.
                total.setPresent_count((total_present) + "");
                total.setAbsent_count(total_absent + "");
                total.setTotal_students(total_enrolled + "");
            }
            list.add(total);
        }
    }


    /**
     * Expects yyyy-MM-dd text and rebuilds it as dd-MMM-yy by splitting the string, not by parsing
     * a date. A four-digit year keeps only its last two digits, and month "07" becomes "Jul"
     * through getMMMformat. A month outside "01" to "12" leaves an empty middle part. Fewer than
     * three dash-separated parts throws ArrayIndexOutOfBoundsException. An empty input returns "".
     */
    public static String CovertDateFormat_To_DD_MMM_YY(String date) {
        String convertedDate = "";
        if (!date.isEmpty()) {
            String[] dateArray = date.split("-");
            String day = dateArray[2];
            String month = dateArray[1];
            String year = dateArray[0].substring(2);

            String mmmDate = AppUtil.getMMMformat(month);
            convertedDate = day + "-" + mmmDate + "-" + year;
        }
        return convertedDate;
    }

    /**
     * Loads the logged-in teacher by the "st_id" preference through a hand-built where clause.
     * Returns whether a notified seniority number is stored; null, "null" in any case and "" count
     * as missing. The logs run only when Constants.isDebug() is true.
     */
    public static boolean isTeacherNotifiedSeniorityNoEntered() {
        int st_id = AppPreferences.getInt("st_id", 0);
        Teacher teacher = (Teacher) DbHelper.getInstance().getPersonByCode("teacher_id = " + st_id);

        if (Constants.isDebug()) {
            Log.e("AppUtil", "teacher.getPerson_name() = " + teacher.getPerson_name());
            Log.e("AppUtil", "teacher.getUrdu_name() = " + teacher.getUrdu_name());
            Log.e("AppUtil", "teacher.getSt_notified_seniority_no() = " + teacher.getSt_notified_seniority_no());
        }

        return !(teacher.getSt_notified_seniority_no() == null
                || teacher.getSt_notified_seniority_no().equalsIgnoreCase("null")
                || teacher.getSt_notified_seniority_no().equalsIgnoreCase(""));
    }

    /**
     * Each date is parsed with its own pattern. The result is true only when the first date is
     * strictly later than the second; equal instants or any parse failure give false.
     */
    public static boolean isSelectedDataAfter(String firstDate, String firstDateFormat, String secondDate, String secondDateFormat) {

        DateFormat formatter = new SimpleDateFormat(secondDateFormat);
        DateFormat formatter1 = new SimpleDateFormat(firstDateFormat);
        boolean isAfter = false;
        try {
            Date date = formatter1.parse(firstDate);
            Date selectedDate = formatter.parse(secondDate);

            isAfter = date.after(selectedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }


    /**
     * Mirror of isSelectedDataAfter using a strictly-before test; the local named isAfter holds
     * that before result. Parse failures give false.
     */
    public static boolean isSelectedDateBefore(String firstDate, String firstDateFormat, String secondDate, String secondDateFormat) {

        DateFormat formatter = new SimpleDateFormat(secondDateFormat);
        DateFormat formatter1 = new SimpleDateFormat(firstDateFormat);
        boolean isAfter = false;
        try {
            Date date = formatter1.parse(firstDate);
            Date selectedDate = formatter.parse(secondDate);

            isAfter = date.before(selectedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }


    /**
     * Decodes the file and stretches it to exactly 768x1024 without keeping the aspect ratio. It
     * stamps the current local time in red 30-pixel text, 270 pixels in from the right edge and 10
     * up from the bottom. It then overwrites the original file with a quality-70 JPEG. The stamped
     * bitmap is returned even when writing the file fails.
     */
    public static Bitmap getTimestampedBitmap(Activity mContext, String destination) {
        int newWidth = 768;
        int newHeight = 1024;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(destination), newWidth, newHeight, true);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Calendar currentLocalTime = Calendar.getInstance();
        String text = sdf.format(currentLocalTime.getTime());

        Canvas canvas = new Canvas(resizedBitmap);

        Paint paint = new Paint();
        paint.setTextSize(30);
        paint.setColor(0xffff0000);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawText(text, resizedBitmap.getWidth() - 270,
                resizedBitmap.getHeight() - 10, paint);

        // overwrite the original file with the stamped image
        try {
            // The old file is deleted before being reopened for writing; try-with-resources closes
            // the stream even if compression throws.
            File file = new File(destination);
            if (file.exists()) {
                file.delete();
            }
            file = new File(destination);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                outputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resizedBitmap;
    }

    /**
     * Returns the first signing certificate as a hex character string, or "" when the package has
     * none or the lookup throws.
     */
    public static String getPackageSignature() {
        try {
            Signature[] signatures = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                return signatures[0].toCharsString();
            }
        } catch (Exception e) {
            Log.d("", "Exception thrown when detecting if app is signed by a release keystore.");
        }
        return "";
    }


    /**
     * Uses the first 16 characters of the signature string as the raw bytes of an AES key; 16
     * bytes is the AES-128 key length.
     */
    private static Key generateKey() {
        // Build a 16 bytes key from the package signature
        byte[] keyBytes = getPackageSignature().substring(0, 16).getBytes();

        Key key = new SecretKeySpec(keyBytes, ALGORITHM);
        return key;
    }

    // Plain Base64 encoding, no cipher is applied
    public static String encrypt(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * Base64-decodes the text back into a String; like encrypt, no cipher is involved.
     */
    public static String decrypt(String encryptedData) {
        return new String(Base64.decode(encryptedData, Base64.DEFAULT));
    }

    /**
     * Fills a StudentEditRequest from a server record in which every key is optional and defaults
     * to "", with the school id defaulting to 0. JSONException still reaches the caller when a
     * present value has the wrong type, such as a non-numeric school id for getInt. Fields are set
     * as they are read, so a throw leaves the earlier fields filled.
     */
    public static void updateStudentEditRequest(JSONObject json_edit_request, StudentEditRequest editRequest) throws JSONException {
        editRequest.setRequest_id(json_edit_request.has(Constants.REQUEST_ID) ? json_edit_request.getString(Constants.REQUEST_ID) : "");
        editRequest.setStudent_id(json_edit_request.has(Constants.STUDENT_ID) ? json_edit_request.getString(Constants.STUDENT_ID) : "");
        editRequest.setClass_id(json_edit_request.has(Constants.CLASS_ID_FK) ? json_edit_request.getString(Constants.CLASS_ID_FK) : "");
        editRequest.setClass_name(json_edit_request.has(Constants.C_NAME) ? json_edit_request.getString(Constants.C_NAME) : "");
        editRequest.setSection_id(json_edit_request.has(Constants.SECTION_ID_FK) ? json_edit_request.getString(Constants.SECTION_ID_FK) : "");
        editRequest.setTehsil_id(json_edit_request.has(Constants.TEHSIL_ID_FK) ? json_edit_request.getString(Constants.TEHSIL_ID_FK) : "");
        editRequest.setDistrict_id(json_edit_request.has(Constants.DISTRICT_ID_FK) ? json_edit_request.getString(Constants.DISTRICT_ID_FK) : "");
        editRequest.setSchool_id(json_edit_request.has(Constants.SCHOOL_ID_FK) ? json_edit_request.getInt(Constants.SCHOOL_ID_FK) : 0);

        editRequest.setStudent_name_old(json_edit_request.has(Constants.STUDENT_NAME_OLD) ? json_edit_request.getString(Constants.STUDENT_NAME_OLD) : "");
        editRequest.setStudent_name_new(json_edit_request.has(Constants.STUDENT_NAME_NEW) ? json_edit_request.getString(Constants.STUDENT_NAME_NEW) : "");

        editRequest.setFather_name_old(json_edit_request.has(Constants.FATHER_NAME_OLD) ? json_edit_request.getString(Constants.FATHER_NAME_OLD) : "");
        editRequest.setFather_name_new(json_edit_request.has(Constants.FATHER_NAME_NEW) ? json_edit_request.getString(Constants.FATHER_NAME_NEW) : "");

        editRequest.setFather_cnic_new(json_edit_request.has(Constants.FATHER_CNIC_NEW) ? json_edit_request.getString(Constants.FATHER_CNIC_NEW) : "");
        editRequest.setFather_cnic_old(json_edit_request.has(Constants.FATHER_CNIC_OLD) ? json_edit_request.getString(Constants.FATHER_CNIC_OLD) : "");

        editRequest.setDob_old(json_edit_request.has(Constants.DOB_OLD) ? json_edit_request.getString(Constants.DOB_OLD) : "");
        editRequest.setDob_new(json_edit_request.has(Constants.DOB_NEW) ? json_edit_request.getString(Constants.DOB_NEW) : "");

        String status = json_edit_request.has(Constants.STATUS) ? json_edit_request.getString(Constants.STATUS) : "";

        // Server status strings become the app's state constants; an unrecognised or empty status
        // leaves the request's previous state unchanged.
        if (status.contentEquals(Constants.SERVER_STATUS_PENDING)) {
            editRequest.setStatus(Constants.STATE_PENDING);
        } else if (status.contentEquals(Constants.SERVER_STATUS_APPROVED)) {
            editRequest.setStatus(Constants.STATE_APPROVED);
        } else if (status.contentEquals(Constants.SERVER_STATUS_REJECTED)) {
            editRequest.setStatus(Constants.STATE_REJECTED);
        }

        editRequest.setReason(json_edit_request.has(Constants.REASON) ? json_edit_request.getString(Constants.REASON) : "");
        editRequest.setMarkaz_id(json_edit_request.has(Constants.MARKAZ_ID_FK) ? json_edit_request.getString(Constants.MARKAZ_ID_FK) : "");

        editRequest.setStudent_gender_old(json_edit_request.has(Constants.GENDER_OLD) ? json_edit_request.getString(Constants.GENDER_OLD) : "");
        editRequest.setStudent_gender_new(json_edit_request.has(Constants.GENDER_NEW) ? json_edit_request.getString(Constants.GENDER_NEW) : "");

        editRequest.setNationality_old(json_edit_request.has(Constants.NATIONALITY_OLD) ? json_edit_request.getString(Constants.NATIONALITY_OLD) : "");
        editRequest.setNationality_new(json_edit_request.has(Constants.NATIONALITY_NEW) ? json_edit_request.getString(Constants.NATIONALITY_NEW) : "");

        editRequest.setSchool_enrollment_date_old(json_edit_request.has(Constants.ENROLLMENT_DATE_OLD) ? json_edit_request.getString(Constants.ENROLLMENT_DATE_OLD) : "");
        editRequest.setSchool_enrollment_date_new(json_edit_request.has(Constants.ENROLLMENT_DATE_NEW) ? json_edit_request.getString(Constants.ENROLLMENT_DATE_NEW) : "");

        editRequest.setForm_b_old(json_edit_request.has(Constants.FORM_B_OLD) ? json_edit_request.getString(Constants.FORM_B_OLD) : "");
        editRequest.setForm_b_new(json_edit_request.has(Constants.FORM_B_NEW) ? json_edit_request.getString(Constants.FORM_B_NEW) : "");

        editRequest.setSection_name(json_edit_request.has(Constants.SECTION_NAME) ? json_edit_request.getString(Constants.SECTION_NAME) : "");
        editRequest.setS_emis_name(json_edit_request.has(Constants.EMIS_NAME) ? json_edit_request.getString(Constants.EMIS_NAME) : "");

        editRequest.setS_is_zewar_e_taleem(json_edit_request.has(Constants.IS_ZEWAR_E_TALEEM) ? json_edit_request.getString(Constants.IS_ZEWAR_E_TALEEM) : "");
        // Old and new kpztp numbers that parse to 0 are stored as "". That covers blank, "null"
        // and non-numeric text, so a zero is never shown as a real number.
        String zetpOldNoIn = (json_edit_request.has(Constants.KPZTP_NO_OLD) ? json_edit_request.getString(Constants.KPZTP_NO_OLD) : "");
        String kpztp_oldNo = (AppUtil.getIntValue(zetpOldNoIn) == 0 ? "" : zetpOldNoIn);
        editRequest.setS_kpztp_no_old(kpztp_oldNo);
        String zetpNewNoIn = (json_edit_request.has(Constants.KPZTP_NO_NEW) ? json_edit_request.getString(Constants.KPZTP_NO_NEW) : "");
        String kpztp_newNo = (AppUtil.getIntValue(zetpNewNoIn) == 0 ? "" : zetpNewNoIn);
        editRequest.setS_kpztp_no_new(kpztp_newNo);
        editRequest.setS_benficiary_name_old(json_edit_request.has(Constants.BENEFICIARY_NAME_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_NAME_OLD) : "");
        editRequest.setS_benficiary_name_new(json_edit_request.has(Constants.BENEFICIARY_NAME_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_NAME_NEW) : "");
        editRequest.setS_benficiary_cnic_old(json_edit_request.has(Constants.BENEFICIARY_CNIC_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_CNIC_OLD) : "");
        editRequest.setS_benficiary_cnic_new(json_edit_request.has(Constants.BENEFICIARY_CNIC_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_CNIC_NEW) : "");
        editRequest.setS_benficiary_relation_old(json_edit_request.has(Constants.BENEFICIARY_RELATION_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_RELATION_OLD) : "");
        editRequest.setS_benficiary_relation_new(json_edit_request.has(Constants.BENEFICIARY_RELATION_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_RELATION_NEW) : "");
        editRequest.setS_benficiary_contact_old(json_edit_request.has(Constants.BENEFICIARY_CONTACT_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_CONTACT_OLD) : "");
        editRequest.setS_benficiary_contact_new(json_edit_request.has(Constants.BENEFICIARY_CONTACT_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_CONTACT_NEW) : "");
    }

    /**
     * Field for field the same mapping as updateStudentEditRequest. It has the same optional keys,
     * the same status translation and the same zero-to-blank rule for kpztp numbers, so both
     * methods produce identical objects from the same record.
     */
    public static void updateChildrenList(JSONObject json_edit_request, StudentEditRequest editRequest) throws JSONException {
        editRequest.setRequest_id(json_edit_request.has(Constants.REQUEST_ID) ? json_edit_request.getString(Constants.REQUEST_ID) : "");
        editRequest.setStudent_id(json_edit_request.has(Constants.STUDENT_ID) ? json_edit_request.getString(Constants.STUDENT_ID) : "");
        editRequest.setClass_id(json_edit_request.has(Constants.CLASS_ID_FK) ? json_edit_request.getString(Constants.CLASS_ID_FK) : "");
        editRequest.setClass_name(json_edit_request.has(Constants.C_NAME) ? json_edit_request.getString(Constants.C_NAME) : "");
        editRequest.setSection_id(json_edit_request.has(Constants.SECTION_ID_FK) ? json_edit_request.getString(Constants.SECTION_ID_FK) : "");
        editRequest.setTehsil_id(json_edit_request.has(Constants.TEHSIL_ID_FK) ? json_edit_request.getString(Constants.TEHSIL_ID_FK) : "");
        editRequest.setDistrict_id(json_edit_request.has(Constants.DISTRICT_ID_FK) ? json_edit_request.getString(Constants.DISTRICT_ID_FK) : "");
        editRequest.setSchool_id(json_edit_request.has(Constants.SCHOOL_ID_FK) ? json_edit_request.getInt(Constants.SCHOOL_ID_FK) : 0);

        editRequest.setStudent_name_old(json_edit_request.has(Constants.STUDENT_NAME_OLD) ? json_edit_request.getString(Constants.STUDENT_NAME_OLD) : "");
        editRequest.setStudent_name_new(json_edit_request.has(Constants.STUDENT_NAME_NEW) ? json_edit_request.getString(Constants.STUDENT_NAME_NEW) : "");

        editRequest.setFather_name_old(json_edit_request.has(Constants.FATHER_NAME_OLD) ? json_edit_request.getString(Constants.FATHER_NAME_OLD) : "");
        editRequest.setFather_name_new(json_edit_request.has(Constants.FATHER_NAME_NEW) ? json_edit_request.getString(Constants.FATHER_NAME_NEW) : "");

        editRequest.setFather_cnic_new(json_edit_request.has(Constants.FATHER_CNIC_NEW) ? json_edit_request.getString(Constants.FATHER_CNIC_NEW) : "");
        editRequest.setFather_cnic_old(json_edit_request.has(Constants.FATHER_CNIC_OLD) ? json_edit_request.getString(Constants.FATHER_CNIC_OLD) : "");

        editRequest.setDob_old(json_edit_request.has(Constants.DOB_OLD) ? json_edit_request.getString(Constants.DOB_OLD) : "");
        editRequest.setDob_new(json_edit_request.has(Constants.DOB_NEW) ? json_edit_request.getString(Constants.DOB_NEW) : "");

        String status = json_edit_request.has(Constants.STATUS) ? json_edit_request.getString(Constants.STATUS) : "";

        if (status.contentEquals(Constants.SERVER_STATUS_PENDING)) {
            editRequest.setStatus(Constants.STATE_PENDING);
        } else if (status.contentEquals(Constants.SERVER_STATUS_APPROVED)) {
            editRequest.setStatus(Constants.STATE_APPROVED);
        } else if (status.contentEquals(Constants.SERVER_STATUS_REJECTED)) {
            editRequest.setStatus(Constants.STATE_REJECTED);
        }

        editRequest.setReason(json_edit_request.has(Constants.REASON) ? json_edit_request.getString(Constants.REASON) : "");
        editRequest.setMarkaz_id(json_edit_request.has(Constants.MARKAZ_ID_FK) ? json_edit_request.getString(Constants.MARKAZ_ID_FK) : "");

        editRequest.setStudent_gender_old(json_edit_request.has(Constants.GENDER_OLD) ? json_edit_request.getString(Constants.GENDER_OLD) : "");
        editRequest.setStudent_gender_new(json_edit_request.has(Constants.GENDER_NEW) ? json_edit_request.getString(Constants.GENDER_NEW) : "");

        editRequest.setNationality_old(json_edit_request.has(Constants.NATIONALITY_OLD) ? json_edit_request.getString(Constants.NATIONALITY_OLD) : "");
        editRequest.setNationality_new(json_edit_request.has(Constants.NATIONALITY_NEW) ? json_edit_request.getString(Constants.NATIONALITY_NEW) : "");

        editRequest.setSchool_enrollment_date_old(json_edit_request.has(Constants.ENROLLMENT_DATE_OLD) ? json_edit_request.getString(Constants.ENROLLMENT_DATE_OLD) : "");
        editRequest.setSchool_enrollment_date_new(json_edit_request.has(Constants.ENROLLMENT_DATE_NEW) ? json_edit_request.getString(Constants.ENROLLMENT_DATE_NEW) : "");

        editRequest.setForm_b_old(json_edit_request.has(Constants.FORM_B_OLD) ? json_edit_request.getString(Constants.FORM_B_OLD) : "");
        editRequest.setForm_b_new(json_edit_request.has(Constants.FORM_B_NEW) ? json_edit_request.getString(Constants.FORM_B_NEW) : "");

        editRequest.setSection_name(json_edit_request.has(Constants.SECTION_NAME) ? json_edit_request.getString(Constants.SECTION_NAME) : "");
        editRequest.setS_emis_name(json_edit_request.has(Constants.EMIS_NAME) ? json_edit_request.getString(Constants.EMIS_NAME) : "");

        editRequest.setS_is_zewar_e_taleem(json_edit_request.has(Constants.IS_ZEWAR_E_TALEEM) ? json_edit_request.getString(Constants.IS_ZEWAR_E_TALEEM) : "");
        String zetpOldNoIn = (json_edit_request.has(Constants.KPZTP_NO_OLD) ? json_edit_request.getString(Constants.KPZTP_NO_OLD) : "");
        String kpztp_oldNo = (AppUtil.getIntValue(zetpOldNoIn) == 0 ? "" : zetpOldNoIn);
        editRequest.setS_kpztp_no_old(kpztp_oldNo);
        String zetpNewNoIn = (json_edit_request.has(Constants.KPZTP_NO_NEW) ? json_edit_request.getString(Constants.KPZTP_NO_NEW) : "");
        String kpztp_newNo = (AppUtil.getIntValue(zetpNewNoIn) == 0 ? "" : zetpNewNoIn);
        editRequest.setS_kpztp_no_new(kpztp_newNo);
        editRequest.setS_benficiary_name_old(json_edit_request.has(Constants.BENEFICIARY_NAME_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_NAME_OLD) : "");
        editRequest.setS_benficiary_name_new(json_edit_request.has(Constants.BENEFICIARY_NAME_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_NAME_NEW) : "");
        editRequest.setS_benficiary_cnic_old(json_edit_request.has(Constants.BENEFICIARY_CNIC_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_CNIC_OLD) : "");
        editRequest.setS_benficiary_cnic_new(json_edit_request.has(Constants.BENEFICIARY_CNIC_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_CNIC_NEW) : "");
        editRequest.setS_benficiary_relation_old(json_edit_request.has(Constants.BENEFICIARY_RELATION_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_RELATION_OLD) : "");
        editRequest.setS_benficiary_relation_new(json_edit_request.has(Constants.BENEFICIARY_RELATION_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_RELATION_NEW) : "");
        editRequest.setS_benficiary_contact_old(json_edit_request.has(Constants.BENEFICIARY_CONTACT_OLD) ? json_edit_request.getString(Constants.BENEFICIARY_CONTACT_OLD) : "");
        editRequest.setS_benficiary_contact_new(json_edit_request.has(Constants.BENEFICIARY_CONTACT_NEW) ? json_edit_request.getString(Constants.BENEFICIARY_CONTACT_NEW) : "");
    }


    /**
     * Linear scan of the grade rows loaded from the database on each call. Returns the first
     * designation whose std_id equals the argument exactly, or null.
     */
    public static Designation getSelectedDesignation(String std_id) {
        ArrayList<Designation> list = DbHelper.getInstance().loadGradeRows();
        for (Designation designation : list) {
            if (designation.getStd_id().contentEquals(std_id))
                return designation;
        }
        return null;
    }

    /**
     * Matching is case-sensitive against the lowercase pattern, so an address with capital letters
     * in the local part fails even though the mailbox is the same.
     */
    public static boolean validateGmailEmail(String gmailID) {
        return gmailID.matches(regularExpressionForGmail);
    }

    /**
     * Counts grade items whose numeric name lies within the selected designation's min and max
     * grades, inclusive. With min 14 and max 17, items "14", "16" and "18" give 2. An unknown
     * designation gives 0, and a non-numeric grade name counts as grade 0.
     */
    public static int getEligibleGradesCount(String std_id, ArrayList<SpinnerItem> all_grades) {
        ArrayList<SpinnerItem> eligible_grades_list = new ArrayList<>();
        Designation selected_designation = getSelectedDesignation(std_id);
        if (selected_designation != null) {
            //Go for only minimum and maximum grades
            int min_grade = getIntValue(selected_designation.getMin_grade());
            int max_grade = getIntValue(selected_designation.getMax_grade());

            for (SpinnerItem item : all_grades) {
                int grade = getIntValue(item.getItem_name());
                if (grade >= min_grade && grade <= max_grade) {
                    eligible_grades_list.add(item);
                }
            }
        }
        return eligible_grades_list.size();
    }

    /**
     * Builds dd-MMM-year text with a zero-padded day; month is 0-based as in Calendar, so day 5
     * and month 0 give "05-Jan-" followed by the unpadded year. The day of month is set to 1
     * before the month. Otherwise, on the 31st, setting a shorter month would roll into the next
     * month and print the wrong name. Month names follow the device locale.
     */
    public static String getFormattedMonthString(int year, int month, int day) {
        String dateString = "";
        String monthString = "";
        if (day < 10) dateString = "0" + day;
        else dateString = "" + day;

        DateFormat formatter = new SimpleDateFormat("MMM");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        monthString = formatter.format(calendar.getTime());
        dateString = dateString + "-" + monthString + "-" + year;

        return dateString;
    }


    /**
     * Sets day, month (0-based) and year on a lenient Calendar, so out-of-range days roll over.
     * Day 0 becomes the last day of the previous month, and day 32 of a 31-day month becomes the
     * 1st of the next. Month names are formatted in US English regardless of device locale.
     */
    public static String getFormattedMonthStringForAccounts(int year, int month, int day, String format) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        return formatter.format(calendar.getTime());
    }


    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // The result is in the device's default time zone, so the same milliseconds can print as
        // different days on devices in different zones.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The view only supplies the window token; the keyboard is hidden for the whole window that
     * contains it.
     */
    public static void hideSoftKeyboard(View view, Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requests the keyboard through the window's soft-input mode rather than by focusing a
     * particular field.
     */
    public static void showSoftKeyboard(Activity mActivity) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static String getTodaysFormat() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    /**
     * Converts yyyy-MM-dd to dd-MMM-yy; text that does not parse is returned unchanged.
     */
    public static String convertDateToDisplayFormat(String date) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yy");
        Date date1 = null;
        try {
            date1 = originalFormat.parse(date);
            return targetFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Tries dd-MMM-yyyy first and falls back to yyyy-MM-dd. Null, empty, or text that fits neither
     * pattern returns false. Only year, month and day are compared with the device's current date,
     * so the time of day is ignored.
     */
    public static boolean isEqualToday(String parsedDate) {
        boolean isEquals = false;
        if (parsedDate == null || parsedDate.length() == 0)
            return isEquals;
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date todaysDate = new Date();
        Date d1 = null;
        try {
            d1 = format1.parse(parsedDate);
        } catch (Exception ex) {
            try {
                d1 = format2.parse(parsedDate);
            } catch (ParseException ex1) {
                ex1.printStackTrace();
                return isEquals;
            }
        }
        Date d2 = new Date();

        Calendar date1 = Calendar.getInstance();
        date1.setTimeInMillis(d1.getTime());

        Calendar date2 = Calendar.getInstance();
        date2.setTimeInMillis(d2.getTime());
        if (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) && date1.get(Calendar.DATE) == date2.get(Calendar.DATE)) {
            isEquals = true;
        }
        return isEquals;
    }


    /**
     * Today as dd-MMM-yyyy; logout stores this text as the logout date.
     */
    public static String getTodaysMonthFormat() {
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        return formatter.format(new Date());
    }

    /**
     * Reformats between two patterns; on a parse failure the original text is returned unchanged.
     */
    public static String getDateString(String strDate, String oldFormat, String newFormat) {
        DateFormat originalFormat = new SimpleDateFormat(oldFormat);
        DateFormat targetFormat = new SimpleDateFormat(newFormat);
        Date date1 = null;
        try {
            date1 = originalFormat.parse(strDate);
            strDate = targetFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }


    /**
     * Same as getDateString, but it also catches non-parse exceptions thrown inside the try, such
     * as one for a null date, and returns the input unchanged.
     */
    public static String getDateString2(String strDate, String oldFormat, String newFormat) {
        DateFormat originalFormat = new SimpleDateFormat(oldFormat);
        DateFormat targetFormat = new SimpleDateFormat(newFormat);
        Date date1 = null;
        try {
            date1 = originalFormat.parse(strDate);
            strDate = targetFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        return strDate;
    }


    /**
     * Header map with a single fixed key entry for API requests. A new map is built on each call,
     * so callers may add their own headers to it.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-API-KEY", "YOUR_API_KEY");
        return headers;
    }


    /**
     * Copies obtained marks from the flat result record into the three term subject lists by fixed
     * position: 0 English, 1 Urdu, 2 Maths, 3 General Science, 4 Social Studies, 5 Islamiyat, 6
     * Quran, 7 Computer, 8 Ethics. Each list must hold at least nine subjects in that order, or
     * get throws IndexOutOfBoundsException. setRequestResultData reads the same positions back.
     */
    public static void updateResultData(ResultCard resultCard, StudentResultData data) {
        List<Subject> subjects_t1 = resultCard.getTermOne().getSubjects();
        List<Subject> subjects_t2 = resultCard.getTermTwo().getSubjects();
        List<Subject> subjects_total = resultCard.getTermThree().getSubjects();

        subjects_t1.get(0).setObtain(data.getSrcTermOneEnglishObtained());
        subjects_t1.get(1).setObtain(data.getSrcTermOneUrduObtained());
        subjects_t1.get(2).setObtain(data.getSrcTermOneMathsObtained());
        subjects_t1.get(3).setObtain(
                data.getSrcTermOneGeneralScienceObtained());
        subjects_t1.get(4).setObtain(
                data.getSrcTermOneSocialStudiesObtained());
        subjects_t1.get(5).setObtain(data.getSrcTermOneIslamiyatObtained());
        subjects_t1.get(6).setObtain(data.getSrcTermOneQuranObtained());
        subjects_t1.get(7).setObtain(data.getSrcTermOneComputerObtained());
        subjects_t1.get(8).setObtain(data.getSrcTermOneEthicsObtained());

        subjects_t2.get(0).setObtain(data.getSrcTermTwoEnglishObtained());
        subjects_t2.get(1).setObtain(data.getSrcTermTwoUrduObtained());
        subjects_t2.get(2).setObtain(data.getSrcTermTwoMathsObtained());
        subjects_t2.get(3).setObtain(
                data.getSrcTermTwoGeneralScienceObtained());
        subjects_t2.get(4).setObtain(
                data.getSrcTermTwoSocialStudiesObtained());
        subjects_t2.get(5).setObtain(data.getSrcTermTwoIslamiyatObtained());
        subjects_t2.get(6).setObtain(data.getSrcTermTwoQuranObtained());
        subjects_t2.get(7).setObtain(data.getSrcTermTwoComputerObtained());
        subjects_t2.get(8).setObtain(data.getSrcTermTwoEthicsObtained());

        subjects_total.get(0).setObtain(data.getSrcTermFinalEnglishObtained());
        subjects_total.get(1).setObtain(data.getSrcTermFinalUrduObtained());
        subjects_total.get(2).setObtain(data.getSrcTermFinalMathsObtained());
        subjects_total.get(3).setObtain(
                data.getSrcTermFinalGeneralScienceObtained());
        subjects_total.get(4
        ).setObtain(data.getSrcTermFinalSocialStudiesObtained());
        subjects_total.get(5).setObtain(data.getSrcTermFinalIslamiyatObtained());
        subjects_total.get(6).setObtain(data.getSrcTermFinalQuranObtained());
        subjects_total.get(7).setObtain(data.getSrcTermFinalComputerObtained());
        subjects_total.get(8).setObtain(data.getSrcTermFinalEthicsObtained());

    }


    /**
     * Walks the enabled terms in the order one, two, final and returns the first subject whose
     * obtained value is missing, non-numeric or "-1"; it returns null when all pass. Each visited
     * subject is tagged with its term name before the test, so the caller can name the failing
     * term. A null obtained value makes parseDouble throw, which is caught and returns that
     * subject.
     */
    public static Subject validateResultData(ResultCard resultCard) {

        List<Subject> subjects_t1 = resultCard.getTermOne().getSubjects();
        List<Subject> subjects_t2 = resultCard.getTermTwo().getSubjects();
        List<Subject> subjects_total = resultCard.getTermThree().getSubjects();

        if (resultCard.getTermOne().getEnable() == 1) {
            for (int i = 0; i < subjects_t1.size(); i++) {
                Subject subject = subjects_t1.get(i);
                subject.setTermName("Term One");
                try {
                    Double.parseDouble(subject.getObtain());
                } catch (Exception e) {
                    return subject;

                }
                if (subject.getObtain() == null || subject.getObtain().isEmpty() || subject.getObtain().equalsIgnoreCase("-1")) {
                    return subject;
                }
            }
        }

        if (resultCard.getTermTwo().getEnable() == 1) {
            for (int i = 0; i < subjects_t2.size(); i++) {
                Subject subject = subjects_t2.get(i);
                subject.setTermName("Term Two");
                try {
                    Double.parseDouble(subject.getObtain());
                } catch (Exception e) {
                    return subject;

                }

                if (subject.getObtain() == null || subject.getObtain().isEmpty() || subject.getObtain().equalsIgnoreCase("-1")) {
                    return subject;
                }
            }
        }

        if (resultCard.getTermThree().getEnable() == 1) {
            for (int i = 0; i < subjects_total.size(); i++) {
                Subject subject = subjects_total.get(i);
                subject.setTermName("Term Final");
                try {
                    Double.parseDouble(subject.getObtain());
                } catch (Exception e) {
                    return subject;

                }
                if (subject.getObtain() == null || subject.getObtain().isEmpty() || subject.getObtain().equalsIgnoreCase("-1")) {
                    return subject;
                }
            }
        }

        return null;
    }

    /**
     * Total device memory in whole megabytes: bytes divided by 1048576, so 3221225472 bytes gives
     * 3072.
     */
    public static long getDeviceRam(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        try {
            return mi.totalMem / 1048576L;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0L;
    }

    /**
     * Compares the megabyte count from getDeviceRam with 600, so any device reporting 600 MB or
     * more passes.
     */
    public static boolean isRamAbove1GB(Context context) {
        return getDeviceRam(context) >= 600L;
    }


    /*GETTER METHOD FOR GETTING THE REAL WIDTH AND REAL HEIGHT OF ANDROID PHONE*/

    public static Point getRealScreenSize(Activity activity) {

        // getRealMetrics reports the full display size including system bars; getScreenSize below
        // uses getSize instead.
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;
        Point point = new Point();
        point.x = realWidth;
        point.y = realHeight;
        return point;


    }

    public static Point getScreenSize(Activity activity)
    {
        Point point = new Point();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getSize reports the area available to the app window, which can be smaller than the real
        // size returned by getRealScreenSize.
        display.getSize(point);
        return point;
    }



    /**
     * Checks only that a GPS provider exists on the device, not that it is switched on;
     * isLocationEnabled checks the enabled state.
     */
    public static boolean hasGps(Context context) {
        LocationManager mLocationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        if (mLocationManager == null)
            return false;
        final List<String> providers = mLocationManager.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * FEATURE_CAMERA refers to a rear-facing camera, so a device with only a front camera returns
     * false.
     */
    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }


    /**
     * Maps a stored vaccine code to its display label, ignoring case; setValueForVaccine is the
     * inverse. Unknown codes give "".
     */
    public static String getValueForVaccine(String value) {
        if (value.equalsIgnoreCase(Constants.NONE)) {
            return "None";
        } else if (value.equalsIgnoreCase(Constants.ONE_DOSES_TAKEN)) {
            return "1 dose taken";
        } else if (value.equalsIgnoreCase(Constants.TWO_DOSES_TAKEN)) {
            return "2 doses taken";
        } else if (value.equalsIgnoreCase(Constants.BOOSTER_TAKEN)) {
            return "Booster taken";
        } else {
            return "";
        }

    }

    /**
     * Finds the first item whose id equals object_id and returns its position plus one. That
     * matches a spinner whose position 0 is the prompt added by setSpinnerAdapter. No match
     * returns 0, which selects the prompt. Null items and null ids are skipped.
     */
    public static int getIndex(ArrayList<SpinnerItem> spinner_list, String object_id) {

        int selectedObject = -1;

        for (int i = 0; i < spinner_list.size(); i++) {
            SpinnerItem spinnerItem = spinner_list.get(i);
            if (spinnerItem != null && spinnerItem.getItem_id() != null) {
                if (spinnerItem.getItem_id().equals(object_id)) {
                    selectedObject = i;
                    break;
                }
            }
        }
        return selectedObject += 1;
    }


    /**
     * Same +1 shift as getIndex, but it matches the item name exactly and case-sensitively; a miss
     * selects position 0.
     */
    public static int getIndexForTeacherName(ArrayList<SpinnerItem> spinner_list, String name) {

        int selectedObject = -1;

        for (int i = 0; i < spinner_list.size(); i++) {
            SpinnerItem spinnerItem = spinner_list.get(i);
            if (spinnerItem != null && spinnerItem.getItem_name() != null) {
                if (spinnerItem.getItem_name().contentEquals(name)) {
                    selectedObject = i;
                    break;
                }
            }
        }
        return selectedObject += 1;
    }


    /**
     * Inverse of getValueForVaccine: display label to stored code, ignoring case, with "" for any
     * other text.
     */
    public static String setValueForVaccine(String value) {
        if (value.equalsIgnoreCase("None")) {
            return Constants.NONE;
        } else if (value.equalsIgnoreCase("1 dose taken")) {
            return Constants.ONE_DOSES_TAKEN;
        } else if (value.equalsIgnoreCase("2 doses taken")) {
            return Constants.TWO_DOSES_TAKEN;
        } else if (value.equalsIgnoreCase("Booster taken")) {
            return Constants.BOOSTER_TAKEN;
        } else {
            return "";
        }
    }

    /**
     * Returns the stored selected id for the given level as text. An unrecognised level returns
     * "", while an unset preference for a known level gives "0".
     */
    public static String getIdForLevel(String r_level) {
        String str_id = "";
        if (r_level.equals(Constants.LEVEL_MARKAZ))
            str_id = AppPreferences.getInt("selected_markazes", 0) + "";
        else if (r_level.equals(Constants.LEVEL_DISTRICT))
            str_id = AppPreferences.getInt("selected_districts", 0) + "";
        else if (r_level.equals(Constants.LEVEL_TEHSIL))
            str_id = AppPreferences.getInt("selected_tehsils", 0) + "";
        else if (r_level.equals(Constants.LEVEL_SCHOOL))
            str_id = AppPreferences.getInt("selected_schools", 0) + "";
        return str_id;
    }


    /**
     * Prefers the English name and falls back to the Urdu one. A single space, not "", is returned
     * when neither is usable or the student is null, so the result is never empty.
     */
    public static String getPersonName(ClassStudent student) {
        if (student != null) {
            if (student.getPerson_name() != null && student.getPerson_name().length() > 0 && !student.getPerson_name().equals("null")) {
                return student.getPerson_name();
            } else if (student.getS_urdu_name() != null && student.getS_urdu_name().length() > 0 && !student.getS_urdu_name().equals("null")) {
                return student.getS_urdu_name();
            }
        }
        return " ";
    }

    /**
     * Opposite preference to the student version: the Urdu name wins when present, and a single
     * space is the fallback.
     */
    public static String getPersonName(Teacher teacher) {
        if (teacher != null) {
            if (teacher.getUrdu_name() != null && teacher.getUrdu_name().length() > 0 && !teacher.getUrdu_name().equals("null")) {
                return teacher.getUrdu_name();
            } else if (teacher.getPerson_name() != null && teacher.getPerson_name().length() > 0 && !teacher.getPerson_name().equals("null")) {
                return teacher.getPerson_name();
            }
        }
        return " ";
    }


    /**
     * Same choice as getPersonName(ClassStudent), but without the null check on the student
     * itself.
     */
    public static String getStudentName(ClassStudent student) {

        if (student.getPerson_name() != null && student.getPerson_name().length() > 0 && !student.getPerson_name().equals("null")) {
            return student.getPerson_name();
        } else if (student.getS_urdu_name() != null && student.getS_urdu_name().length() > 0 && !student.getS_urdu_name().equals("null")) {
            return student.getS_urdu_name();
        }
        return " ";
    }


    /**
     * Encodes a map as a form-urlencoded string: keys and values are UTF-8 encoded and pairs are
     * joined with "&". A null key or value is written as empty. Pair order follows the map's
     * iteration order, not insertion order. For example {"name": "A B"} becomes "name=A+B";
     * stringToMap reverses it.
     */
    public static String mapToString(Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            String value = map.get(key);
            try {
                stringBuilder.append((key != null ? URLEncoder.encode(key, "UTF-8") : ""));
                stringBuilder.append("=");
                stringBuilder.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Because mapToString encodes any "=" or "&" inside keys and values, each pair splits into at
     * most a key and a value. A pair without "=" maps its key to "", and a repeated key keeps its
     * last value.
     */
    public static HashMap<String, String> stringToMap(String mapAsString) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String pair : mapAsString.split("&")) {
            String[] parts = pair.split("=");
            try {
                map.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }
        return map;
    }


    /**
     * Sends a logout request with no parameters. Only a successful response clears local state.
     * Failures and unsuccessful responses leave every preference as it was, and this method does
     * not open the login screen.
     */
    public static void logout(final Context mContext) {
        try {
            HashMap<String, String> params = new HashMap<>();
            ApiClient.getInstance().sendRequest(params, Constants.URL_LOGOUT, new IResponseListener() {
                @Override
                public void onError(VolleyError error) {
                    // Connection, unknown-host, timeout, network, server and parse errors fall
                    // through without action. For other errors the response body is parsed for its
                    // first error message inside a try that ignores every failure.
                    if ((error == null || !(error instanceof NoConnectionError))
                            && (error.getCause() == null || !(error.getCause() instanceof UnknownHostException))
                            && !(error instanceof TimeoutError) && !(error instanceof NetworkError) && !(error instanceof ServerError)
                            && !(error instanceof ParseError)) {
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            byte[] responseData = networkResponse.data;
                            if (responseData != null) {
                                try {
                                    String strBody = new String(responseData, StandardCharsets.UTF_8);
                                    JSONObject body = new JSONObject(strBody);
                                    body.getJSONArray("errors").getJSONObject(0).getString("message");
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String message = json.getString("message");
                            boolean success = json.getBoolean("success");

                            // The level and user id are copied to the LAST_ keys before u_id is
                            // overwritten; reversing these steps would store 0 as the last user.
                            // The teacher and student sync times are then reset to "0" alongside
                            // the cleared sync flags.
                            if (success) {
                                AppPreferences.putString(Constants.LAST_R_LEVEL, AppPreferences.getString("r_level", ""));
                                AppPreferences.putInt(Constants.LAST_U_ID, AppPreferences.getInt("u_id", 0));

                                AppPreferences.putInt("u_id", 0);
                                AppPreferences.putString(Constants.LOGOUT_DATE, AppUtil.getTodaysMonthFormat());
                                AppPreferences.putBoolean(Constants.SYNC_COMPLETED, false);
                                AppPreferences.putBoolean(Constants.INITIAL_DATA_LOADED, false);
                                AppPreferences.putString(Constants.SYNC_TIME_TEACHERS, "0");
                                AppPreferences.putString(Constants.SYNC_TIME_STUDENTS, "0");
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Linear membership test over the varargs; an empty list returns false.
     */
    public static boolean isIn(int valueToBeCheck, int... values) {
        for (int i : values) {
            if (i == valueToBeCheck) {
                return true;
            }
        }
        return false;
    }


    /**
     * Copies the caller's list, so listItems itself is not changed, then inserts a prompt item
     * with class id "-1" at position 0. When exactly one real item exists the spinner preselects
     * it; otherwise the prompt stays selected. The getIndex helpers add 1 to list positions to
     * allow for this prompt.
     */
    public static void setSpinnerAdapter(Activity mContext, Spinner spnr_items, String defaultText, ArrayList<SpinnerItem> listItems) {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
        spinnerItems.addAll(listItems);

        ClassSpinnerItem selectSchoolItem = new ClassSpinnerItem();
        selectSchoolItem.setClass_id("-1");
        selectSchoolItem.setItem_name(defaultText);
        spinnerItems.add(0, selectSchoolItem);

        SpinnerItemAdapter spnrClasspinnerItemAdapter = new SpinnerItemAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, spinnerItems, false);

        spnrClasspinnerItemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnr_items.setAdapter(spnrClasspinnerItemAdapter);
        if (spinnerItems.size() == 2) {
            spnr_items.setSelection(1);
        }
        spnrClasspinnerItemAdapter.notifyDataSetChanged();
    }


    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void playStoreRatingDialog(Activity mContext) {

        new G4.a_2((AppCompatActivity) mContext)
            .d(5)
            .b(3)
            .e(4)
            .c(3)
            .f(d_2.FOUR)
            .h();
    }

    /**
     * Rejects an insertion when the field's current text followed by the new characters would
     * start with 0 and then another digit, for example "0" then "5". Returning null accepts the
     * change as typed. The check always appends the new text at the end, whatever the cursor
     * position.
     */
    public static InputFilter FILTER_ZERO_PREFIX = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
            if ((dest.toString() + s.toString()).matches("^0\\d+")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Any SIM state other than ABSENT, including unknown or locked, counts as inserted.
     */
    public static boolean isSimInserted(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }


    /**
     * Parses and formats in the same time zone, the device default when timeZone is "", so only
     * the text pattern changes, not the instant. A parse failure returns the original text. Both
     * the input and the result are written to the error log.
     */
    public static String convertStringDateFormatFromOneToOther(
            String srcDate, String srcDateFormat, String resultDateFormat, String timeZone) {

        Log.e("date str org", srcDate);
        DateFormat destinationDateFormat = new SimpleDateFormat(resultDateFormat);
        DateFormat originalFormat = new SimpleDateFormat(srcDateFormat);
        if (timeZone.equalsIgnoreCase("")) {
            destinationDateFormat.setTimeZone(TimeZone.getDefault());
            originalFormat.setTimeZone(TimeZone.getDefault());
        } else {
            destinationDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            originalFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        Date date = null;
        try {
            date = originalFormat.parse(srcDate);
            srcDate = destinationDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("date str converted", srcDate);
        return srcDate;
    }


    /**
     * Null, blank or "null" give "". Otherwise "1" and "0" become Yes and No, and other text is
     * returned unchanged.
     */
    public static String convertBooleanToYesNoString(String str) {
        if (getValue(str).isEmpty())
            return "";
        if (str.equals("1"))
            str = "Yes";
        else if (str.equals("0"))
            str = "No";
        return str;
    }


    /**
     * Any required teacher field that getValue reduces to "" marks the record incomplete. The
     * personal number is required only when the joining date is older than 18 months or does not
     * parse. The joining date is first rewritten from yyyy-MM-dd to dd-MM-yyyy for that check.
     */
    public static boolean isRecordIncomplete(Teacher teacher) {
        if (getValue(teacher.getPerson_name()).length() == 0 ||
                getValue(teacher.getCnic()).length() == 0 ||
                getValue(teacher.getMarital_status()).length() == 0 ||
                getValue(teacher.getMobile_no()).length() == 0 ||
                getValue(teacher.getAddress()).length() == 0 ||
                getValue(teacher.getLevel()).length() == 0 ||
                getValue(teacher.getEducation_completion_year()).length() == 0 ||
                getValue(teacher.getEducation_subject()).length() == 0 ||
                getValue(teacher.getSt_increase_professional_qualification()).length() == 0 ||
                getValue(teacher.getSt_certificates()).length() == 0 ||
                getValue(teacher.getType()).length() == 0 ||
                getValue(teacher.getDesignation()).length() == 0 ||
                getValue(teacher.getGrade()).length() == 0 ||
                getValue(teacher.getIs_head()).length() == 0 ||
                getValue(teacher.getIs_dual_national()).length() == 0 ||
                (!isJoiningDateWithin18Months(convertToDMYFormat(getValue(teacher.getJoining_date()))) && getValue(teacher.getPersonal_no()).length() == 0) ||
                getValue(teacher.getPosting_date()).length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reorders a dash-separated date whose first part has four characters, such as yyyy-MM-dd,
     * into dd-MM-yyyy. A first part of any other length leaves the text unchanged. A first part of
     * "null" turns the whole value into "". Null input becomes "".
     */
    public static String convertToDMYFormat(String date) {
        date = date != null ? date : "";
        if (!date.equals("")) {
            String[] fromDateArr = date.split("-");
            if (!fromDateArr[0].equals("null")) {
                if (fromDateArr[0].length() == 4) {
                    date = fromDateArr[2] + "-" + fromDateArr[1] + "-" + fromDateArr[0];
                }
            } else date = "";
        }
        return date;
    }

    /**
     * Parses the dd-MM-yyyy date at midnight and checks that it is no earlier than 18 months
     * before the current moment; the boundary counts as within. Unparseable text returns false.
     */
    public static boolean isJoiningDateWithin18Months(String joiningDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
        boolean isWithin18Months = false;
        try {
            Date inputDate = format.parse(joiningDate + " 00:00:00");

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -18);
            Date monthsAgo = cal.getTime();
            if (inputDate.compareTo(monthsAgo) >= 0) {
                isWithin18Months = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isWithin18Months;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss and compares only year, month and day with the device clock in
     * the default time zone; a parse failure returns false.
     */
    public static boolean isToday(String createdDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isToday = false;
        try {
            Date d1 = format.parse(createdDate);
            Date d2 = new Date();

            Calendar date1 = Calendar.getInstance();
            date1.setTimeInMillis(d1.getTime());

            Calendar date2 = Calendar.getInstance();
            date2.setTimeInMillis(d2.getTime());
            if (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                    && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
                    && date1.get(Calendar.DATE) == date2.get(Calendar.DATE)) {
                isToday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isToday;
    }

    /**
     * Uses the platform's EMAIL_ADDRESS pattern against the whole text; null returns false.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Takes the later of the created date and a fixed floor date in the code, adds three days, and
     * returns true while the current time is on or before that instant. Records created before the
     * floor are measured from the floor instead of their own date. A parse failure returns false.
     */
    public static boolean enableExtraEditing(String createdDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isToday = false;
        try {
            Date d1 = format.parse(createdDate);
            Date d2 = format.parse("2017-04-20 00:00:00");

            Date maxDate = new Date();

            if (d1.compareTo(d2) > 0) {
                maxDate = d1;
            } else maxDate = d2;

            Calendar date1 = Calendar.getInstance();
            date1.setTimeInMillis(maxDate.getTime());

            date1.add(Calendar.DATE, 3);
            Date maxAddedDays = new Date(date1.getTimeInMillis());

            Date todaysDate = new Date();
            if (todaysDate.compareTo(maxAddedDays) <= 0) {
                isToday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isToday;
    }

    /**
     * Empty text is treated as 0.00, and non-numeric text throws NumberFormatException. "3.14159"
     * gives "3.14" and "5" gives "5.00". The decimal separator follows the device locale.
     */
    public static String convertTo2Decimal(String textToFormat) {
        DecimalFormat df = new DecimalFormat("0.00");
        double yourNum = Double.parseDouble(textToFormat.length() == 0 ? "0.00" : textToFormat);
        return df.format(yourNum);
    }

    /**
     * Parses dd-MMM-yy; on failure the current date and time are returned instead of null.
     */
    public static Date getFormattedDate(String joiningDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy");
        try {
            Date d1 = format.parse(joiningDate);
            return d1;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * @param givenDateString        Date in yyyy-MM-dd form to adjust
     * @param yearsToBeSubtracted    number of years to subtract from @givenDate
     * @param monthsDifference       number subtracted from the day of @givenDate
     * @param daysDifference         number of days to add to @givenDate
     * @return the adjusted date as dd-MMM-yy, or null if it cannot be built
     */

    public static String getFormattedDateFromString(String givenDateString,
                                              int yearsToBeSubtracted,
                                              int monthsDifference,
                                              int daysDifference) {
        // The yyyy-MM-dd parts are split on dashes outside the try, so text with fewer than three
        // parts or non-numeric parts throws to the caller. Adjustments of zero or less are
        // ignored. Day arithmetic is left to the lenient Calendar: day 5 minus a monthsDifference
        // of 7 gives day -2, which rolls back into the previous month.
        int day = Integer.parseInt(givenDateString.split("-")[2].toString());
        int month = Integer.parseInt(givenDateString.split("-")[1].toString());
        int year = Integer.parseInt(givenDateString.split("-")[0].toString());
        if (monthsDifference > 0) {
            day = day - monthsDifference;
        }
        if (daysDifference > 0) {
            day = day + daysDifference;
        }
        if (yearsToBeSubtracted > 0) {
            year = year - yearsToBeSubtracted;
        }
        try {
            // The month goes back to 0-based for Calendar, and the result uses the dd-MMM-yy
            // pattern with US month names.
            return getFormattedMonthStringForAccounts(year, month - 1, day, date_format_dd_MMM_yy);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * True only when the GPS provider is enabled; any exception from the lookup, including a
     * missing location service, gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationProviders = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationProviders.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Chooses the message by error type in a fixed order: auth failure, then server error, then no
     * connection or unknown host, then the shouldShowCom variant, then a generic time-out text. A
     * dialog passed in is reused and switched to the error type; otherwise a new one is made. It
     * is shown only if not already showing, and any exception while building it is swallowed.
     */
    public static void processErrorResponse(VolleyError error, FragmentActivity context,
                                            SweetAlertDialog dialog,
                                            SweetAlertDialog.OnSweetClickListener confirmClickListener, boolean shouldShowCom) {
        String title = "Error";
        try {
            String msg;
            if (error != null && (error instanceof com.android.volley.AuthFailureError)) {
                msg = "You have been logged out. Login again or contact administrator ";
            } else if (error != null && (error instanceof ServerError)) {
                msg = context.getString(R.string.time_out_error);
            } else if ((error != null && (error instanceof NoConnectionError))
                    || (error != null && error.getCause() != null && error.getCause() instanceof UnknownHostException)) {
                title = context.getString(R.string.no_internet_access);
                msg = context.getString(R.string.time_out_error);
            } else if (shouldShowCom) {
                title = context.getString(R.string.no_internet_access);
                msg = context.getString(R.string.time_out_error_for_com);
            } else {
                msg = context.getString(R.string.time_out_error);
            }
            if (dialog == null) {
                dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            } else {
                dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
            dialog.setTitleText(title);
            dialog.setConfirmText(context.getString(R.string.close));
            dialog.setContentText(msg);
            dialog.setConfirmClickListener(confirmClickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Updates the existing offline activity with primary key id instead of inserting a new one;
     * the params are re-serialised and the current school id is stored again.
     */
    public static void saveToOffline(String type, HashMap<String, String> params, int id) {
        OfflineActivity offlineActivity = new OfflineActivity();
        offlineActivity.setPk_id(id);
        offlineActivity.setParams(mapToString(params));
        offlineActivity.setType(type);
        offlineActivity.setSchool_id(AppPreferences.getInt("schools", 0));
        DbHelper.getInstance().updateOfflineActivity(offlineActivity, type);
    }

    /**
     * Saves first and then shows the success dialog, so the record is written even if the user
     * never closes the dialog.
     */
    public static void saveToOffline(final FragmentActivity context, String type, HashMap<String, String> params,
                                     String message, String title, final int id, final boolean isFinish) {
        saveToOffline(type, params, id);

        AppUtil.showDialog(context, message, title, context.getString(R.string.close),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (isFinish) {
                            context.finish();
                        }
                    }
                }, null, null, SweetAlertDialog.SUCCESS_TYPE);
    }

    public static void disableSpinner(Spinner spinner) {
        spinner.setEnabled(false);
        spinner.setClickable(false);
    }


    /**
     * Both lists become JSON array strings sent side by side, so the value at each position
     * belongs to the student at the same position. The lists must therefore be the same length and
     * order. The date is today's date on the device, as dd-MM-yyyy.
     */
    public static HashMap<String, String> getAttendanceParams(ArrayList<String> student_ids,
                                                              ArrayList<String> attendance_values) {
        JSONArray student_ids_as_json = new JSONArray(student_ids);
        JSONArray attendance_values_as_json = new JSONArray(attendance_values);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put(Constants.U_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params_map.put(Constants.ATTENDANCE_DATE, formatter.format(new Date()));
        params_map.put(Constants.PARAM_STUDENT_ID, student_ids_as_json.toString());
        params_map.put(Constants.ATTENDANCE_VALUES, attendance_values_as_json.toString());
        return params_map;
    }

    /**
     * Prefixes the message with the localised error_please_enter string, sets it as the field
     * error and plays the shake animation.
     */
    public static void startAnimation(Activity mContext, HelveticaEditText editText, String msg) {
        msg = mContext.getString(R.string.error_please_enter) + " " + msg;
        editText.setError(msg);
        editText.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_error));
    }

    public static void startAnimation(Activity mContext, HelveticaTextView textView, String msg) {
        msg = mContext.getString(R.string.error_please_enter) + " " + msg;
        textView.setError(msg);
        textView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_error));
    }


    /**
     * Same as startAnimation, but the message is used exactly as given, without the prefix.
     */
    public static void startAnimationWithText(Activity mContext, HelveticaEditText editText, String msg) {
        editText.setError(msg);
        editText.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_error));
    }

    /**
     * Case-insensitive search that returns the raw array position with no +1 shift. A miss, a null
     * id or "" all return 0, which is also the position of the first entry.
     */
    public static int getIndexStringSpinner(String[] spinner_list, String object_id) {

        int selectedObject = 0;

        for (int i = 0; i < spinner_list.length; i++) {
            if (spinner_list[i] != null) {
                if (object_id != null && !object_id.equalsIgnoreCase("")) {
                    if (spinner_list[i].equalsIgnoreCase(object_id)) {
                        selectedObject = i;
                        break;
                    }
                }
            }
        }
        return selectedObject;
    }


    /**
     * Builds the header text from stored session values. School users see "EMIS code - school
     * name", and markaz and tehsil users see their name with that area. Every other level, not
     * only district, falls through to the district name.
     */
    public static String getBannerText() {
        String str = "";
        String r_level = AppPreferences.getString("r_level", "");
        if (r_level.equals(Constants.LEVEL_SCHOOL)) {
            str = AppPreferences.getString(Constants.EMIS_CODE, "") + " - " + AppPreferences.getString("school_name", "");
            str = str.trim();
        } else if (r_level.equals(Constants.LEVEL_MARKAZ)) {
            str = AppPreferences.getString("u_name", "").trim() + " (" + AppPreferences.getString("markaz_name", "") + ")";
        } else if (r_level.equals(Constants.LEVEL_TEHSIL)) {
            str = AppPreferences.getString("u_name", "").trim() + " (" + AppPreferences.getString("tehsil_name", "") + ")";
        } else
            str = AppPreferences.getString("u_name", "").trim() + " (" + AppPreferences.getString("district_name", "") + ")";
        return str;
    }

    /**
     * Parses with the given pattern, or with MM/dd/yyyy when format is null; returns null when
     * parsing fails.
     */
    public static java.util.Date getDateFromString(String inputString, String format) {
        java.util.Date date = null;
        String dateFormat = format == null ? "MM/dd/yyyy" : format;
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            date = formatter.parse(inputString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Returns true only when all the strings are distinct: HashSet.add returns false on the first
     * repeat, so ("a","b","a") gives false and ("a","b") gives true.
     */
    public static boolean isArrayEqual(String... arr) {
        Set<String> s = new HashSet<>();
        for (String a : arr)
            if (!s.add(a))
                return false;
        return true;
    }


    /**
     * Same distinctness test, but empty strings are skipped, so any number of "" entries never
     * causes a false; ("a","","","b") gives true.
     */
    public static boolean isNonEmptyArrayEqual(String... arr) {
        Set<String> s = new HashSet<>();
        for (String a : arr)
            if (!a.isEmpty())
                if (!s.add(a))
                    return false;
        return true;
    }


    public static String getTodaysFormat1() {
        DateFormat formatter = new SimpleDateFormat(date_time_format_1);
        return formatter.format(new Date());
    }

    /**
     * Same search as getIndexForTeacherName: an exact, case-sensitive name match returns its
     * position plus one, and a miss returns 0.
     */
    public static int getIndexOfSpinnerList(ArrayList<SpinnerItem> spinner_list, String object_name) {

        int selectedObject = -1;

        for (int i = 0; i < spinner_list.size(); i++) {
            SpinnerItem spinnerItem = spinner_list.get(i);
            if (spinnerItem != null && spinnerItem.getItem_name() != null) {
                if (spinnerItem.getItem_name().contentEquals(object_name)) {
                    selectedObject = i;
                    break;
                }
            }
        }
        return selectedObject += 1;
    }

    /**
     * Reads the first line of /proc/meminfo and keeps the last number on it, the total in kB. It
     * then picks the largest unit that gives a value above 1. The divisors are one step above
     * their labels because the value is already in kB: "MemTotal: 3891204 kB" divided by 1048576
     * is 3.71, giving "3.71 GB". Read errors return "".
     */
    public static String getTotalRAM() {
        DecimalFormat df2 = new DecimalFormat("#.##");
        String tRam = "";
        double GB = 1024 * 1024;
        double KB = 1024;
        double TB = KB * 1024 * 1024;
        String firstLine = "";
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            firstLine = reader.readLine();
            //Split
            Matcher m = Pattern.compile("(\\d+)").matcher(firstLine);
            String text = "";
            while (m.find()) {
                text = m.group(1);
            }
            reader.close();
            double totalRam = Double.parseDouble(text);
            double ad = totalRam / KB;
            double ab = totalRam / GB;
            double hh = totalRam / TB;
            if (hh > 1) tRam = df2.format(hh).concat(" TB");
            else if (ab > 1) tRam = df2.format(ab).concat(" GB");
            else if (ad > 1) tRam = df2.format(ad).concat(" MB");
            else tRam = df2.format(totalRam).concat(" KB");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return tRam;
    }

    /**
     * Decodes the file at full size and re-encodes it as a quality-70 JPEG, Base64 encoded with
     * line breaks.
     */
    public static String convertToBase64Image(String mFileImagePath) {
        Bitmap bm = BitmapFactory.decodeFile(mFileImagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] byteArrayImage = baos.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }


    public static String getCNICWithoutDashes(String cnic) {
        // Dashes are removed and the result trimmed only when a dash is present; text without
        // dashes is returned untrimmed.
        cnic = cnic.contains("-") ? cnic.replace("-", "").trim() : cnic;
        return cnic;
    }

    /**
     * Size is counted in whole kilobytes, truncated, so 1500 bytes counts as 1 KB, and the limit
     * is inclusive. A missing file has length 0 and therefore passes.
     */
    public static boolean isFileWithinSizeLimit(String pathname, int sizeLimit) {
        try {
            long sizeInKb = new File(pathname).length() / 1024;
            return sizeInKb <= sizeLimit ? true : false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A button appears only when its listener is non-null, so passing null hides it even when a
     * title is given. A neutral listener also colours the confirm, cancel and neutral buttons. The
     * dialog is non-cancelable, so one of its buttons has to dismiss it.
     */
    public static void showDialog(Context context, String message, String title, String buttonTitle, SweetAlertDialog.OnSweetClickListener onClickListener,
                                  String cancelButtonTitle, SweetAlertDialog.OnSweetClickListener cancelOnClickListener,
                                  String neutralButtonTitle, SweetAlertDialog.OnSweetClickListener neutralOnClickListener, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        if (onClickListener != null) {
            dialog.setConfirmText(buttonTitle);
            dialog.setConfirmClickListener(onClickListener);
        }
        if (cancelOnClickListener != null) {
            dialog.setCancelText(cancelButtonTitle);
            dialog.setCancelClickListener(cancelOnClickListener);
        }
        if (neutralOnClickListener != null) {
            dialog.setNeutralText(neutralButtonTitle);
            dialog.setNeutralClickListener(neutralOnClickListener);
            dialog.setConfirmButtonBackgroundColor(android.graphics.Color.parseColor("#4CAF50")).setCancelButtonBackgroundColor(android.graphics.Color.parseColor("#F44336")).setNeutralButtonBackgroundColor(android.graphics.Color.GRAY);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Variant without neutral-button handling; confirm and cancel still appear only when their
     * listeners are non-null, and the dialog is non-cancelable.
     */
    public static void showDialog(Context context, String message, String title, String buttonTitle, SweetAlertDialog.OnSweetClickListener onClickListener,
                                  String cancelButtonTitle, SweetAlertDialog.OnSweetClickListener cancelOnClickListener,
                                  SweetAlertDialog.OnSweetClickListener neutralOnClickListener, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        if (onClickListener != null) {
            dialog.setConfirmText(buttonTitle);
            dialog.setConfirmClickListener(onClickListener);
        }
        if (cancelOnClickListener != null) {
            dialog.setCancelText(cancelButtonTitle);
            dialog.setCancelClickListener(cancelOnClickListener);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same confirm and cancel rules, but the shown dialog is returned so the caller can update or
     * dismiss it later.
     */
    public static SweetAlertDialog showDialog(Context context, String message, String title, String buttonTitle, SweetAlertDialog.OnSweetClickListener onClickListener,
                                              String cancelButtonTitle, SweetAlertDialog.OnSweetClickListener cancelOnClickListener, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        if (onClickListener != null) {
            dialog.setConfirmText(buttonTitle);
            dialog.setConfirmClickListener(onClickListener);
        }
        if (cancelOnClickListener != null) {
            dialog.setCancelText(cancelButtonTitle);
            dialog.setCancelClickListener(cancelOnClickListener);
        }
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Diagonal in inches from pixel size divided by densityDpi: 1080x1920 at 480 dpi gives 2.25 by
     * 4 inches, a diagonal near 4.59. densityDpi is a bucketed value, so the result is
     * approximate; isTablet uses the measured xdpi and ydpi instead.
     */
    public static double getScreenInches(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        double dens = dm.densityDpi;
        double wi = (double) width / (double) dens;
        double hi = (double) height / (double) dens;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);
        new StringBuilder().append(width).append(" px");
        new StringBuilder().append(height).append(" px");
        new StringBuilder().append(String.format("%.2f", screenInches)).append(" inches");
        return screenInches;
    }

    /**
     * Diagonal from pixel size over the measured horizontal and vertical dpi; any diagonal of 7
     * inches or more counts as a tablet.
     */
    public static boolean isTablet(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float wi = width / dm.xdpi;
        float hi = height / dm.ydpi;
        double screenInches = Math.sqrt(wi * wi + hi * hi);

        if (screenInches >= 10 || screenInches >= 7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-null device id from the telephony service is taken as an available slot.
     */
    public static boolean isSimSlotAvailable(Context context) {
        TelephonyManager tkManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        return tkManager.getDeviceId() != null;
    }

    /**
     * Returns whatever number the SIM reports, which may be null or empty; the caller needs
     * phone-state permission at run time.
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }


    /**
     * Returns false on the first permission not granted. A null context or null array skips the
     * check and returns true, as does an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getTodayCreatedDateFormat() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * Input must be yyyy-MM-dd; unlike the other converters here, a parse failure is rethrown as a
     * RuntimeException.
     */
    public static String getFormattedDateAsString(String inputDate, String outputFormat) {
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormatter = new SimpleDateFormat(outputFormat);

        try {
            return outputFormatter.format(inputFormatter.parse(inputDate));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True only for the fully mounted state; a read-only mount is reported by
     * isExternalStorageReadOnly instead.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static boolean isExternalStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the path of an app-named folder under the public Downloads directory and creates that
     * folder when it is absent. The returned path ends with a separator so a file name can be
     * appended directly.
     */
    public static String getAppPath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator
                + context.getResources().getString(R.string.app_name)
                + File.separator);
        if (!dir.exists()) {
            dir.mkdir();
        }
        dir.getPath();
        return dir.getPath() + File.separator;
    }

    /**
     * Opens a map search for the coordinate pair in whatever app handles the web URI; any failure,
     * such as no handler being installed, is ignored.
     */
    public static void openGoogleMapsInWebBrowser(Context context, String latitude, String longitude) {
        try {
            String uri = "https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Formats with two decimals in the default locale, so the decimal separator can be a comma on
     * some devices.
     */
    public static String getDoubleUptoTwoPlaces(double value) {
        String stringValue = "";
        try {
            stringValue = String.format("%.2f", value);
        } catch (Exception e) {

        }
        return stringValue;
    }

    /**
     * Null, "null" in any case, and unparsable text give 0.0; surrounding spaces are trimmed
     * before parsing.
     */
    public static double getDoubleValue(String value) {
        double dValue = 0;
        try {
            if (value != null && !value.equalsIgnoreCase("null")) {
                dValue = Double.parseDouble(value.trim());
            }
        } catch (Exception ex) {

        }
        return dValue;
    }

    /**
     * Gson serialisation of any object; any failure returns "".
     */
    public static String objectToString(Object object) {
        String jsonString = "";
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(object);
        } catch (Exception e) {

        }
        return jsonString;
    }


    /**
     * Reverse of updateResultData, using the same nine fixed positions. Only enabled terms are
     * copied, so the fields of disabled terms stay at their defaults. A null obtained mark is
     * stored as the text "null" because of the string concatenation.
     */
    public static StudentResultData setRequestResultData(ResultCard resultCard) {
        StudentResultData data = new StudentResultData();
        List<Subject> termOne = resultCard.getTermOne().getSubjects();
        List<Subject> termTwo = resultCard.getTermTwo().getSubjects();
        List<Subject> termFinal = resultCard.getTermThree().getSubjects();

        if (resultCard.getTermOne().getEnable() == 1) {
            data.setSrcTermOneEnglishObtained(termOne.get(0).getObtain() + "");
            data.setSrcTermOneUrduObtained(termOne.get(1).getObtain() + "");
            data.setSrcTermOneMathsObtained(termOne.get(2).getObtain() + "");
            data.setSrcTermOneGeneralScienceObtained(
                    termOne.get(3).getObtain() + "");
            data.setSrcTermOneSocialStudiesObtained(
                    termOne.get(4).getObtain() + "");
            data.setSrcTermOneIslamiyatObtained(
                    termOne.get(5).getObtain() + "");
            data.setSrcTermOneQuranObtained(
                    termOne.get(6).getObtain() + "");
            data.setSrcTermOneComputerObtained(
                    termOne.get(7).getObtain() + "");
            data.setSrcTermOneEthicsObtained(
                    termOne.get(8).getObtain() + "");
        }

        if (resultCard.getTermTwo().getEnable() == 1) {
            data.setSrcTermTwoEnglishObtained(termTwo.get(0).getObtain() + "");
            data.setSrcTermTwoUrduObtained(termTwo.get(1).getObtain() + "");
            data.setSrcTermTwoMathsObtained(termTwo.get(2).getObtain() + "");
            data.setSrcTermTwoGeneralScienceObtained(
                    termTwo.get(3).getObtain() + "");
            data.setSrcTermTwoSocialStudiesObtained(
                    termTwo.get(4).getObtain() + "");
            data.setSrcTermTwoIslamiyatObtained(termTwo.get(5).getObtain() + "");
            data.setSrcTermTwoQuranObtained(termTwo.get(6).getObtain() + "");
            data.setSrcTermTwoComputerObtained(termTwo.get(7).getObtain() + "");
            data.setSrcTermTwoEthicsObtained(
                    termTwo.get(8).getObtain() + "");
        }

        if (resultCard.getTermThree().getEnable() == 1) {
            data.setSrcTermFinalEnglishObtained(
                    termFinal.get(0).getObtain() + "");

            data.setSrcTermFinalUrduObtained(termFinal.get(1).getObtain() + "");
            data.setSrcTermFinalMathsObtained(termFinal.get(2).getObtain() + "");
            data.setSrcTermFinalGeneralScienceObtained(
                    termFinal.get(3).getObtain() + "");
            data.setSrcTermFinalSocialStudiesObtained(
                    termFinal.get(4).getObtain() + "");
            data.setSrcTermFinalIslamiyatObtained(
                    termFinal.get(5).getObtain() + "");
            data.setSrcTermFinalQuranObtained(termFinal.get(6).getObtain() + "");
            data.setSrcTermFinalComputerObtained(
                    termFinal.get(7).getObtain() + "");
            data.setSrcTermFinalEthicsObtained(
                    termFinal.get(8).getObtain() + "");
        }
        return data;
    }


    public static int getVersionCode() {
        PackageInfo pInfo = null;
        try {
            // Reads this application's own PackageInfo, with flags 0 since only the version fields
            // are needed.
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionCode;
    }

    public static String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Copies the app's SQLite database file from the data directory to the root of external
     * storage as SIS.db. It does so only when external storage is writable and the source file
     * exists. transferFrom copies the whole size in one call, and both channels close through
     * try-with-resources. Every failure is only printed.
     */
    public static void exportData() {

        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                String currentSqliteDBPath = "/data/pk.gov.valletia.sis/databases/SIS.db";
                String currentSqliteDBBackupPath = "SIS.db";
                File currentDB = new File(data, currentSqliteDBPath);
                File backupDB = new File(sd, currentSqliteDBBackupPath);

                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps the file in a content URI from the FileProvider registered under the
     * file_provider_authority string, and sets a PDF or spreadsheet MIME type. It grants the
     * viewer read access; without that grant the receiving app cannot open the URI.
     */
    public static void openDownloadedFile(Context context, final File file, boolean isFileTypePDF) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context,
                context.getString(R.string.file_provider_authority),
                file);
        if (isFileTypePDF) {
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static String getFormattedDateTime(Date dateToBeFormatted, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(dateToBeFormatted);
    }

    /**
     * PDF-only form of openDownloadedFile, with the same provider authority and read grant.
     */
    public static void openPdfFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = FileProvider.getUriForFile(context,
                context.getString(R.string.file_provider_authority),
                file);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Asynchronous: nothing is returned directly. The listener is called later with ("", false)
     * when the task failed and with (token, true) otherwise.
     */
    public static void getFCMToken(FCMTokenListener listener) {
        Log.d("AppUtil", "getFCMToken ");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("AppUtil", "Fetching FCM registration token failed", task.getException());
                            listener.onComplete("", false);
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        listener.onComplete(token, true);
                    }
                });
    }

    public static String getAmPmFormattedTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy, hh:mm a");
        return sdf.format(date);

    }

    public static String get24HourFormattedTime(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Header map with one fixed key entry for the HRMS requests, rebuilt on each call.
     */
    public static Map<String, String> getHeaderForHrms() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Key", "YOUR_HRMS_KEY");
        return headers;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns endDate minus startDate in years, rounded to two decimals. The millisecond
     * difference is truncated to whole days and divided by 365.25, so 3652 days gives 9.9986,
     * rounded to 10.0. An end before the start gives a negative value, and a parse failure gives
     * 0.0.
     */
    public static double getYearsDifference(String startDateStr, String endDateStr, String dateFormat) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);

        try {
            Date startDate = dateFormatter.parse(startDateStr);
            Date endDate = dateFormatter.parse(endDateStr);

            Calendar startCal = Calendar.getInstance();
            startCal.setTime(endDate);

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(startDate);

            long diffInMillis = startCal.getTimeInMillis() - endCal.getTimeInMillis();
            long diffInDays = diffInMillis / (60 * 60 * 24 * 1000);
            double diffInYears = diffInDays / 365.25;
            diffInYears = Math.round(diffInYears * 100.0) / 100.0;


            if (Constants.isDebug()) {
                Log.e("AppUtil", "startDateStr = " + startDateStr);
                Log.e("AppUtil", "endDateStr = " + endDateStr);
                Log.e("AppUtil", "diffInMillis = " + diffInMillis);
                Log.e("AppUtil", "diffInDays = " + diffInDays);
                Log.e("AppUtil", "diffInYears = " + diffInYears);
            }

            return diffInYears;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    /**
     * Returns the first age limit whose class id matches, or null when none matches or reading the
     * stored configuration fails.
     */
    public static ClassAgeLimit getClassAgeLimit(int class_id) {
        try {
            StudentConfigurationResponse studentConfigurationResponse = AppUtil.getStudentConfigurationResponse();
            List<ClassAgeLimit> limitList = studentConfigurationResponse.getData().getClassAgeLimits();
            for (ClassAgeLimit classAgeLimit : limitList) {
                if (classAgeLimit.getClassId() == class_id) {
                    return classAgeLimit;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Passes when the age from startDate to endDate lies within the class's limits, both ends
     * inclusive: limits 4 to 6 and an age of 5.5 pass. With no configured limit both bounds stay
     * 0, so only an age of 0.0 passes. Any exception leaves the result false.
     */
    public static boolean ageAccordingToRequirement(Context context, String startDate, String endDate, String clas_id, String dateFormat) {
        boolean isAgeAccordingToRequirement = false;
        try {
            int maxAge = 0;
            int minAge = 0;
            ClassAgeLimit limit = getClassAgeLimit(AppUtil.getIntValue(clas_id));
            if (limit != null) {
                minAge = limit.getMinAge();
                maxAge = limit.getMaxAge();
            }
            double age = AppUtil.getYearsDifference(startDate, endDate, dateFormat);

            if (minAge <= age && maxAge >= age) {
                isAgeAccordingToRequirement = true;
            }
            if (Constants.isDebug()) {
                Log.e(context.getClass().getName(), "minYears = " + minAge);
                Log.e(context.getClass().getName(), "maxYears = " + maxAge);
                Log.e(context.getClass().getName(), "age = " + age);
                Log.e(context.getClass().getName(), "ageAccording = " + isAgeAccordingToRequirement);
                Log.e(context.getClass().getName(), "farmat = " + dateFormat);
            }
        } catch (Exception ex) {

        }
        return isAgeAccordingToRequirement;
    }


    /**
     * Parses the configuration JSON stored under "student_configuration_data" afresh on every
     * call, so each caller gets its own object and may change its lists; any parse exception
     * returns null.
     */
    public static StudentConfigurationResponse getStudentConfigurationResponse() {
        try {
            String configStr = AppPreferences.getString("student_configuration_data", "");
            return (new Gson()).fromJson(configStr, StudentConfigurationResponse.class);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Starts from getDefaultParams, which supplies the location ids and session id, and adds the
     * student fields. Fields with an explicit null check are sent as ""; the others go in as
     * returned, and the address is trimmed first. The student id is added only when it is a real
     * id rather than blank, "0" or "null", so a new student is sent without one.
     */
    public static HashMap<String, String> getEnrollStudentReqParams(ClassStudent student) {
        HashMap<String, String> params_map = getDefaultParams();

        params_map.put("s_name", student.getPerson_name());
        params_map.put("s_father_name", student.getFather_name());
        params_map.put("s_fg_cnic", student.getFather_cnic());
        params_map.put("s_fg_contact_no", student.getMobile_no());
        params_map.put(Constants.s_FG_RELATION, student.getS_fg_relation());
        params_map.put(Constants.s_GENDER, student.getPerson_gender());
        params_map.put(Constants.s_DOB, student.getDob());
        params_map.put(Constants.s_ADDRESS, student.getAddress().trim());
        params_map.put(Constants.CLASS_ID, student.getClass_id());
        params_map.put(Constants.s_SECTION_ID, student.getSection_id());
        params_map.put(Constants.s_SCHOOL_ENROLLMENT_DATE, student.getInitial_enroll_date());
        params_map.put(Constants.s_SCHOOL_DISTANCE, student.getDistance());
        params_map.put(Constants.s_URDU_NAME, student.getS_urdu_name());
        params_map.put(Constants.PARAM_CLASS_NAME, student.getClass_name());

        params_map.put(Constants.s_is_briklin, student.getS_is_briklin());
        params_map.put(Constants.s_is_special, student.getS_is_special());

        /*params for Kp Zewar-e-taleem*/
        String kpztp_no = student.getKpztp_no() == null ? "" : student.getKpztp_no();
        params_map.put(Constants.s_is_zewar_e_taleem, kpztp_no);

        String benificiary_name = student.getBeneficiary_name() == null ? "" : student.getBeneficiary_name();
        params_map.put(Constants.s_benificiary, benificiary_name);

        String b_cnic = student.getBeneficiary_cnic() == null ? "" : student.getBeneficiary_cnic();
        params_map.put(Constants.s_guardian_cnic, b_cnic);


        String emergencyCampaign = student.getS_emergency_campaign() == null ? "" : student.getS_emergency_campaign();
        params_map.put(Constants.s_emergency_campaign, emergencyCampaign);

        String campaignYear = student.getS_emergency_campaign_year() == null ? "" : student.getS_emergency_campaign_year();
        params_map.put(Constants.s_emergency_campaign_year, campaignYear);


        String medium = student.getMedium_of_education() == null ? "" : student.getMedium_of_education();
        params_map.put(Constants.s_medium, medium);

        String subject = student.getSubject() == null ? "" : student.getSubject();
        params_map.put(Constants.s_major, subject);

        params_map.put(Constants.s_benificiary_contact, student.getS_benificiary_contact());

        params_map.put(Constants.s_benificiary_relation, student.getS_benificiary_relation());

        //Explicitly Enroll Duplicated Student
        params_map.put(Constants.s_explicit_overwrite, student.getExplicit_duplicate() + "");

        if (student.getPerson_id() != null && student.getPerson_id().length() > 0 && !student.getPerson_id().equals("0") && !student.getPerson_id().equals("null"))
            params_map.put(Constants.PARAM_STUDENT_ID, student.getPerson_id());

        return params_map;
    }

    /**
     * Parses the data array item by item. A JSONException at the top level or in any item stops
     * parsing, and the items parsed so far are still returned.
     */
    public static ArrayList<ClassStudentRegisterCMST> parseClassStudentRegisterCMST(String responseBody) {
        ArrayList<ClassStudentRegisterCMST> pendingList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(responseBody);
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ClassStudentRegisterCMST obj = new ClassStudentRegisterCMST();
                updateClassStudentRegisterCMSTRequest(object, obj);
                pendingList.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pendingList;
    }


    /**
     * The first six keys are optional and default to "", while every key after them is mandatory
     * and throws JSONException when missing. Class and section names are joined with "-".
     */
    public static void updateClassStudentRegisterCMSTRequest(JSONObject json_edit_request, ClassStudentRegisterCMST editRequest) throws JSONException {
        editRequest.setSchoolName(json_edit_request.has(Constants.LEVEL_SCHOOL) ? json_edit_request.getString(Constants.LEVEL_SCHOOL) : "");
        editRequest.setStudentID(json_edit_request.has(Constants.STUDENT_ID) ? json_edit_request.getString(Constants.STUDENT_ID) : "");
        editRequest.setForm_b(json_edit_request.has(Constants.FORM_B) ? json_edit_request.getString(Constants.FORM_B) : "");
        editRequest.setStudnetName(json_edit_request.has(Constants.STUDENT_NAME) ? json_edit_request.getString(Constants.STUDENT_NAME) : "");
        editRequest.setDob(json_edit_request.has(Constants.DOB) ? json_edit_request.getString(Constants.DOB) : "");
        editRequest.setEnrollmentNo(json_edit_request.has(Constants.ENROLLMENT_NUMBER) ? json_edit_request.getString(Constants.ENROLLMENT_NUMBER) : "");
        String classSec = json_edit_request.getString(Constants.CLASS_NAME) +
                "-" + json_edit_request.getString(Constants.CLASS_SEC_NAME);
        editRequest.setClassSection(classSec);
        editRequest.setHomeAddress(json_edit_request.getString("student_address"));

        editRequest.setParentGuardianName(json_edit_request.getString("father_guardian_name"));
        editRequest.setParentGuardianCNIC(json_edit_request.getString("father_guardian_cnic"));
        editRequest.setParentGuardianMobile(json_edit_request.getString("father_guardian_contact"));

        editRequest.setPrinicipalHeadTeacherName(json_edit_request.getString("head_teacher_name"));
        editRequest.setPrinicipalHeadTeacherContactNo(json_edit_request.getString("head_teacher_contact"));

        editRequest.setCmsr_id(json_edit_request.getString("cmsr_id"));
        editRequest.setType(json_edit_request.getString("cmsr_type"));
        editRequest.setStatus(json_edit_request.getString("cmsr_status"));
        editRequest.setTeacherID(json_edit_request.getString("teacher_id"));
        editRequest.setPictureUrl(json_edit_request.getString("picture_path"));
    }

    /**
     * Returns "" unless feet and weight are positive. Otherwise it divides weight by the square of
     * the height in meters, to two decimals in the default locale: 5 ft 6 in is 1.6764 m, and a
     * weight of 60 gives 21.35.
     */
    public static String calculateBMI(int heightFeet, int heightInches, double weight) {
        String bmi = "";
        if (heightFeet > 0 && weight > 0.0) {
            // convert feet and inches to meters
            double heightInMeters = heightFeet * 0.3048 + heightInches * 0.0254;
            bmi = String.format("%.2f", weight / (heightInMeters * heightInMeters));
        }
        return bmi;
    }

    /**
     * True only for "true" in any letter case or for "1"; "yes", "2" and every blank or null-like
     * value give false.
     */
    public static boolean convertStringToBoolean(String value) {
        if (value != null && !value.isEmpty() && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("false") && !value.equals("0")) {
            return value.equalsIgnoreCase("true") || value.equals("1");
        }
        return false;
    }

    /**
     * Round-trips the record through Gson into a generic map and stringifies each value. Numeric
     * fields come back as doubles, so 5 becomes "5.0". Gson drops null fields by default, so those
     * keys are absent from the result.
     */
    public static HashMap<String, String> convertStudentResultDataToHashMap(StudentResultData data) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> objectMap = gson.fromJson(gson.toJson(data), type);
        HashMap<String, String> stringMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
            stringMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringMap;
    }

    /**
     * Converts dd-MMM-yyyy to dd-MM-yyyy, returning null on any failure.
     */
    public static String convertDateMonthFromWordToDigit(String date) {
        DateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            return targetFormat.format(originalFormat.parse(date));
        } catch (Exception e) {
            return null;
        }
    }

    public static InputFilter editTextLengthInputFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    public static InputFilter editTextTwoDecimalPlacesInputFilter() {
        // accept the edit only if the resulting text has at most two decimal places
        return (source, start, end, dest, dstart, dend) -> {
            // The candidate text is the current text with the replaced range swapped for the new
            // input, so edits in the middle are checked too. "12.3" plus "4" gives "12.34" and
            // passes, while "12.345" fails. A lone "." or an empty field also passes.
            if ((dest.subSequence(0, dstart).toString() + source.toString()
                    + dest.subSequence(dend, dest.length()).toString()).matches("^(\\d+)?(\\.\\d{0,2})?$")) {
                return source;
            }
            return "";
        };
    }

    /**
     * Strips dashes and re-inserts them as groups of 5, 7 and 1 characters, so "1234512345671"
     * becomes "12345-1234567-1". Anything not exactly 13 characters after stripping, and blank
     * input, gives "".
     */
    public static String formatCnicWithDashes(String cnic) {
        if (getValue(cnic).isEmpty())
            return "";
        String digits = cnic.replace("-", "");
        return digits.length() == 13 ? digits.substring(0, 5) + "-" + digits.substring(5, 12) + "-" + digits.substring(12) : "";
    }

    /**
     * Parses a whole number and adds US thousands separators, so "1234567" gives "1,234,567";
     * decimals or other text format as "0".
     */
    public static String formatCurrency(String amount) {
        int value;
        try {
            value = Integer.parseInt(amount);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    /**
     * Builds a register entry from local student data. The father's name and CNIC fall back to the
     * guardian's when null or empty. The class section is joined with "-" only when a section is
     * set. Fields known only to the server are left "".
     */
    public static ClassStudentRegisterCMST getClassStudentRegisterCMST(ClassStudent student) {
        ClassStudentRegisterCMST cmst = new ClassStudentRegisterCMST();
        cmst.setPictureUrl("");
        cmst.setSchoolName(AppPreferences.getString("school_name", ""));
        cmst.setStudnetName(student.getStudentName());
        cmst.setStudentID(student.getPerson_id());
        cmst.setDob(student.getDob());
        cmst.setEnrollmentNo(student.getEnrollmentNumber());
        if (student.getClass_section() != null && !student.getClass_section().equalsIgnoreCase("")) {
            cmst.setClassSection(student.getClass_name() + "-" + student.getClass_section());
        } else {
            cmst.setClassSection(student.getClass_name());
        }
        cmst.setHomeAddress(student.getAddress());
        cmst.setDistrict("");
        cmst.setTehsil("");
        String parentName = student.getFather_name() != null && !student.getFather_name().equalsIgnoreCase("")
                ? student.getFather_name() : student.getGuardianName();
        String parentCnic = student.getFather_cnic() != null && !student.getFather_cnic().equalsIgnoreCase("")
                ? student.getFather_cnic() : student.getGuardian_cnic();
        cmst.setParentGuardianName(parentName);
        cmst.setParentGuardianCNIC(parentCnic);
        cmst.setParentGuardianMobile(student.getMobile_no());
        cmst.setType("");
        cmst.setStatus("");
        cmst.setPrinicipalHeadTeacherName("");
        cmst.setPrinicipalHeadTeacherContactNo("");
        cmst.setTeacherID("");
        return cmst;
    }

    /**
     * Returns the checked button's label, or "" when nothing is checked, which RadioGroup reports
     * as id -1.
     */
    public static String getCheckedRadioButtonValue(RadioGroup radioGroup) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        return checkedId != -1
                ? ((RadioButton) radioGroup.findViewById(checkedId)).getText().toString() : "";
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    // Difference between two dates in whole years
    public static long getDateDifferenceBetweenTwoDates(String startDate, String endDate, String format) {
        // The difference is absolute, so argument order does not matter. Days are truncated from
        // milliseconds and then divided by 365, so 800 days gives 2. A parse failure returns 0.
        long difference = 0L;
        try {
            DateFormat formatter = new SimpleDateFormat(format);
            Date date = formatter.parse(startDate);
            difference = Math.abs(formatter.parse(endDate).getTime() - date.getTime()) / 86400000L;
            Log.e("HERE", "HERE: " + Long.toString(difference));
            difference /= 365L;
            Log.e("HERE", "HERE: " + Long.toString(difference));
            Log.e("HERE", "HERE: " + startDate);
        } catch (Exception e) {
            Log.e("DIDN'T WORK", "exception " + e);
        }
        return difference;
    }

    /**
     * month is 0-based and is incremented before padding; month 0 and day 5 give "-01-05" after
     * the year.
     */
    public static String getDateFormattedString(int year, int month, int day) {
        int monthOfYear = month + 1;
        return year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear) + "-" + (day < 10 ? "0" + day : "" + day);
    }

    /**
     * Base request parameters: the four stored location ids as text (0 when unset) and the session
     * id.
     */
    public static HashMap<String, String> getDefaultParams() {
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put(Constants.PARAM_SCHOOLS, "" + AppPreferences.getInt("schools", 0));
        params_map.put(Constants.PARAM_DISTRICTS, "" + AppPreferences.getInt("districts", 0));
        params_map.put(Constants.PARAM_TEHSILS, "" + AppPreferences.getInt("tehsils", 0));
        params_map.put(Constants.PARAM_MARKAZES, "" + AppPreferences.getInt("markazes", 0));
        params_map.put(Constants.U_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        return params_map;
    }

    /**
     * The same four location ids under different key constants, without the session id.
     */
    public static HashMap<String, String> getDefaultParamsNew() {
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put(Constants.DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        params_map.put(Constants.TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        params_map.put(Constants.MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        params_map.put(Constants.SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        return params_map;
    }

    /**
     * Returns null on failure, unlike getFormattedDate(String, String), which falls back to the
     * current date.
     */
    public static Date getFormattedDateFromString(String date, String format) {
        DateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public static String getFormattedDateString(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    /**
     * Expects a SpinnerItemAdapter of ClassSpinnerItem entries and matches class ids ignoring
     * case. A cast failure or a null class id ends the search through the catch, and a miss also
     * returns 0.
     */
    public static int getIndexOfSpinner(Spinner spinner, String classId) {
        try {
            Adapter adapter = (SpinnerItemAdapter) spinner.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                ClassSpinnerItem item = (ClassSpinnerItem) adapter.getItem(i);
                if (item != null && item.getClass_id().equalsIgnoreCase(classId)) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Exact match returning the raw position with no prompt shift; no match gives 0.
     */
    public static int getIndex(String[] items, String value) {
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (item != null && item.equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only two-digit month numbers are mapped; "7" or "13" give "".
     */
    public static String getMMMformat(String month) {
        switch (month) {
            case "01":
                return "Jan";
            case "02":
                return "Feb";
            case "03":
                return "Mar";
            case "04":
                return "Apr";
            case "05":
                return "May";
            case "06":
                return "Jun";
            case "07":
                return "Jul";
            case "08":
                return "Aug";
            case "09":
                return "Sep";
            case "10":
                return "Oct";
            case "11":
                return "Nov";
            case "12":
                return "Dec";
            default:
                return "";
        }
    }

    public static String getProductName() {
        return Build.MANUFACTURER + " " + Build.PRODUCT;
    }

    /**
     * Logs the Java heap totals in megabytes. Each value is divided as a long before conversion to
     * Double, so fractions are lost and the two decimals always print as ".00". The method returns
     * true in every case.
     */
    public static boolean getRealMemorySnapshot() {
        new Double(Debug.getNativeHeapAllocatedSize());
        new Double(1.048576E06);
        new Double(Debug.getNativeHeapSize());
        new Double(Debug.getNativeHeapFreeSize());
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        Log.d("tag",
                "debug.memory: allocated: " + df.format(new Double(Runtime.getRuntime().totalMemory() / 1048576L))
                + "MB of " + df.format(new Double(Runtime.getRuntime().maxMemory() / 1048576L)) + "MB ("
                + df.format(new Double(Runtime.getRuntime().freeMemory() / 1048576L)) + "MB free)");
        return true;
    }

    public static Point getScreenDimension(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Renders the full stack trace into a string; if that fails, a fixed placeholder message is
     * returned.
     */
    public static String getStackTrace(Exception exception) {
        String trace = " exception in getStackTrace ";
        try {
            StringWriter writer = new StringWriter();
            exception.printStackTrace(new PrintWriter(writer));
            trace = writer.toString();
        } catch (Exception e) {
        }
        return trace;
    }

    /**
     * Returns the matching resource string when value equals, ignoring case, either of two string
     * resources looked up by numeric id; otherwise it returns "". setValueForDeworming performs
     * the same mapping.
     */
    public static String getValueForDeworming(Context context, String value) {
        return value.equalsIgnoreCase(context.getString(2131953848)) ? context.getString(2131953848)
                : value.equalsIgnoreCase(context.getString(2131952915)) ? context.getString(2131952915) : "";
    }

    public static String setValueForDeworming(Context context, String value) {
        return value.equalsIgnoreCase(context.getString(2131953848)) ? context.getString(2131953848)
                : value.equalsIgnoreCase(context.getString(2131952915)) ? context.getString(2131952915) : "";
    }

    /**
     * Builds a SQL WHERE clause selecting one level's row: that level's column equals id and the
     * other three location columns are 0, while province requires all four to be 0. For district
     * level and id "5" the clause tests district_idFk = 5 with the others at 0. id is concatenated
     * directly, so it must already be numeric text. An unknown level yields only " WHERE ".
     */
    public static String getWhereClause(String r_level, String id) {
        String whereClause = " WHERE ";
        if (r_level.equals(Constants.LEVEL_MARKAZ)) {
            whereClause = " WHERE markaz_idFk = " + id + " AND district_idFk = 0 AND tehsil_idFk = 0 AND school_idFk = 0";
        } else if (r_level.equals(Constants.LEVEL_DISTRICT)) {
            whereClause = " WHERE district_idFk = " + id + " AND markaz_idFk = 0 AND tehsil_idFk = 0 AND school_idFk = 0";
        } else if (r_level.equals(Constants.LEVEL_TEHSIL)) {
            whereClause = " WHERE tehsil_idFk = " + id + " AND district_idFk = 0 AND markaz_idFk = 0 AND school_idFk = 0";
        } else if (r_level.equals(Constants.LEVEL_SCHOOL)) {
            whereClause = " WHERE school_idFk = " + id + " AND district_idFk = 0 AND markaz_idFk = 0 AND tehsil_idFk = 0";
        } else if (r_level.equals(Constants.LEVEL_PROVINCE)) {
            whereClause = " WHERE " + "markaz_idFk = 0 AND district_idFk = 0 AND tehsil_idFk = 0 AND school_idFk = 0";
        }
        return whereClause;
    }

    /**
     * Yes and No in any case become "1" and "0", blank or "null" become "", and anything else
     * passes through. getZeroOneValue is the case-sensitive form without blank handling.
     */
    public static String getZeroOneValueAndNonNull(String str) {
        if (str != null && str.trim().length() > 0 && !str.trim().equals("null")) {
            if (str.equalsIgnoreCase("Yes"))
                str = "1";
            else if (str.equalsIgnoreCase("No"))
                str = "0";
        } else
            str = "";
        return str;
    }

    /**
     * Delegates to ClassStudent.validateData with a null argument and returns its result text
     * unchanged.
     */
    public static String isStudentDataComplete(ClassStudent student) {
        return student.validateData(null);
    }

    /**
     * Relies on the group's first child being the yes option and its second the no option. "1"
     * checks child 0 and "0" checks child 1; any other value leaves the group unchanged.
     */
    public static void setRadioValue(RadioGroup radioGroup, String value) {
        if (getValue(value).equals("1")) {
            radioGroup.check(radioGroup.getChildAt(0).getId());
        } else if (getValue(value).equals("0")) {
            radioGroup.check(radioGroup.getChildAt(1).getId());
        }
    }

    /**
     * Checks the first button whose label exactly equals the value. A null value skips the loop,
     * and no match leaves the group as is. Every child must be a RadioButton or the cast throws.
     */
    public static void setRadioValueWithMulti(RadioGroup radioGroup, String value) {
        for (int i = 0; i < radioGroup.getChildCount() && value != null; i++) {
            String text = ((RadioButton) radioGroup.getChildAt(i)).getText().toString();
            if (getValue(value).contentEquals(text)) {
                radioGroup.check(radioGroup.getChildAt(i).getId());
                break;
            }
        }
    }

    /**
     * The spinner must have a selected view that is a TextView. Its text is replaced by the
     * message in red with an error marker; this changes only the display, not the adapter's data.
     */
    public static void setSpinnerError(Spinner spinner, String message) {
        TextView selectedView = (TextView) spinner.getSelectedView();
        selectedView.setError("Error");
        selectedView.setTextColor(0xffff0000);
        selectedView.setText(message);
    }

    /**
     * Falls back to the current date and time when parsing fails, unlike
     * getFormattedDateFromString(String, String), which returns null.
     */
    public static Date getFormattedDate(String date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
