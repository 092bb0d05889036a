/*
 * Declares a frame decoder that gives frames as bitmaps, steps and resets a frame index, reports
 * size and frame count, and gets and returns bitmaps, int arrays and byte arrays through a
 * BitmapProvider.
 */
package frames;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameDecoder {

    interface BitmapProvider {
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        void releaseBitmap(Bitmap bitmap);
        int[] obtainIntArray(int size);

        void releaseIntArray(int[] array);

        byte[] obtainByteArray(int size);

        void releaseByteArray(byte[] bytes);
    }

    Bitmap getNextFrame();

    ByteBuffer getData();

    void advance();

    void clear();

    int getFrameCount();

    int getCurrentFrameIndex();

    void setBitmapConfig(Bitmap.Config config);

    void resetFrameIndex();

    int getWidth();

    int getHeight();
}
