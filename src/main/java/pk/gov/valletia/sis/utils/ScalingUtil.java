/*
 * Multiplies the fixed pixel sizes, margins, paddings and text sizes of an inflated view tree by
 * the ratio of the screen's shorter side, in dp, to a 360dp design width. The constructor fixes
 * the factor once. scaleRootView then walks the tree depth-first and calls scaleView on each view
 * before its children.
 */
package pk.gov.valletia.sis.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Scales an inflated view tree from the 360dp-wide design to the device: fixed sizes, margins,
 * paddings and text sizes are multiplied by the ratio of the screen's shorter side to 360dp.
 * Each call scales again, so a view is passed once after it is inflated.
 */
public class ScalingUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    private final float factor;

    public ScalingUtil(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the shorter side gives the same factor in portrait and landscape. For example,
        // 1080x2340 px at density 3 is 360dp, a factor of 1.0, while a 600dp-wide tablet gets
        // about 1.67.
        float shortSideDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        factor = shortSideDp / DESIGN_WIDTH_DP;
    }

    public ScalingUtil(Fragment fragment) {
        this(fragment.requireContext());
    }

    public void scaleRootView(View view) {
        if (view == null) {
            return;
        }
        scaleView(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleRootView(group.getChildAt(i));
            }
        }
    }

    private void scaleView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and zero
            // keep their meaning.
            if (params.width > 0) {
                params.width = scale(params.width);
            }
            if (params.height > 0) {
                params.height = scale(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scale(margins.leftMargin), scale(margins.topMargin),
                        scale(margins.rightMargin), scale(margins.bottomMargin));
            }
            // Setting the params back makes the view lay itself out again with the changed values.
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft()), scale(view.getPaddingTop()),
                scale(view.getPaddingRight()), scale(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is already in pixels, so the new size is set in COMPLEX_UNIT_PX to keep
            // it from being multiplied by the density a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        }
    }

    private int scale(int size) {
        // Rounds to the nearest pixel; for example, a 15px margin with a factor of 1.2 becomes
        // 18px.
        return Math.round(size * factor);
    }
}
