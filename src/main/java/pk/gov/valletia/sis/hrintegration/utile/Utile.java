package pk.gov.valletia.sis.hrintegration.utile;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.Connectivity;

public class Utile {

    public static final int MEDIA_TYPE_IMAGE = 1;

    private static final int MAX_IMAGE_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;

    public static boolean isOnline(Context context) {
        return Connectivity.isConnected(context);
    }

    public static boolean isDebug() {
        return Constants.isDebug();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The date in text parsed with pattern, or null when the text is empty or does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The camera is handed a file:// Uri, which the default VM policy refuses to expose to another
     * app; the policy is relaxed before the capture is started.
     */
    public static void prepareCameraCapture() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * A new, not yet existing file in the app's pictures folder for a capture of the given media
     * type, or null for any other type or when the folder cannot be made.
     */
    public static File getOutputMediaFile(Context context, int type) {
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }

    /**
     * Reads the image at uri (a content or file Uri, or a bare file path), shows it in preview and
     * returns it as Base64 JPEG text without line breaks. Returns "" when the image cannot be read.
     */
    public static String loadImageAsBase64(Context context, Uri uri, ImageView preview) {
        try {
            Bitmap bitmap = decodeSampled(context, uri);
            if (bitmap == null) {
                return "";
            }
            if (preview != null) {
                preview.setImageBitmap(bitmap);
                preview.setVisibility(android.view.View.VISIBLE);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The signed-in user.
     */
    public static User getUser(Context context) {
        return new User(String.valueOf(AppPreferences.getInt("u_id", 0)));
    }

    private static Bitmap decodeSampled(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_IMAGE_SIDE || options.outHeight / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(context, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static class User {

        private final String userid;

        public User(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }
    }
}
