/*
 * Loads a picture from a content uri into a Bitmap that is sampled down to about the requested
 * size and turned upright. handleSamplingAndRotationBitmap first opens the uri only to read the
 * image's width and height. It then opens the uri again to decode at the sample size
 * calculateInSampleSize picks. rotateImageIfRequired reads the EXIF orientation, and for 90, 180
 * or 270 degrees rotateImage makes a turned copy and recycles the original.
 */
package pk.gov.valletia.sis.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Decodes the image at the uri, sampled down so that it is not much larger than maxWidth by
     * maxHeight, and turned upright by the orientation recorded in its EXIF data (read from
     * filePath when given, otherwise from the uri).
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage, String filePath,
                                                         int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels. A stream
        // cannot be rewound, so the uri is opened a second time for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream bounds = context.getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(bounds, null, options);
        }

        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream image = context.getContentResolver().openInputStream(selectedImage)) {
            bitmap = BitmapFactory.decodeStream(image, null, options);
        }
        // decodeStream returns null for data it cannot read, and that case is turned into an
        // IOException.
        if (bitmap == null) {
            throw new IOException("Unable to decode " + selectedImage);
        }
        return rotateImageIfRequired(context, bitmap, selectedImage, filePath);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Takes the smaller ratio. For example, 4000x3000 against 1000x1000 gives a width
            // ratio of 4 and a height ratio of 3, so 3; the pixel check then allows 12,000,000/9
            // against a cap of 2,000,000.
            inSampleSize = Math.min(heightRatio, widthRatio);
            // Keeps the pixel count near the requested size for images of unusual proportions.
            float totalPixels = width * height;
            float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // Raises the sample size until the decoded pixels are at most twice the request. For
            // example, 10000x1000 against 1000x1000 starts at 1, 10,000,000 pixels; 2 still gives
            // 2,500,000, and 3 gives about 1,111,111, so it stops at 3. BitmapFactory rounds a
            // sample size down to a power of two, so 3 decodes as 2.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        // A ratio can round to 0, for example a 400-pixel width against a 1000 request. Dividing
        // by zero then gives infinity, which makes the loop raise the size, and the result is
        // never below 1.
        return Math.max(inSampleSize, 1);
    }

    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage, String filePath)
            throws IOException {
        ExifInterface exif;
        // With a file path, ExifInterface reads the file itself. Without one, the EXIF data comes
        // from a third stream of the uri.
        if (filePath != null && filePath.length() > 0) {
            exif = new ExifInterface(filePath);
        } else {
            try (InputStream input = context.getContentResolver().openInputStream(selectedImage)) {
                exif = new ExifInterface(input);
            }
        }
        // A missing orientation counts as normal. Flipped or transposed values fall to default,
        // and the image is returned unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the turned pixels. The source is recycled afterwards, so callers must
        // not use the bitmap they passed in once it has been rotated.
        Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotated;
    }
}
