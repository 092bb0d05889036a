package app.utils;

import android.content.res.Resources;

/**
 * The width of the device's screen in pixels, for sizing list columns.
 */
public class DisplayInfo {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
