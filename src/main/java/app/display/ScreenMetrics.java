package app.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The size of the device screen in pixels, read once from the display metrics. Layout code sizes
 * its columns and rows as fractions of these values.
 */
public class ScreenMetrics {

    public static int screenWidth;
    public static int screenHeight;
    /**
     * The same value as screenWidth.
     */
    public static int width;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        width = screenWidth;
    }
}
