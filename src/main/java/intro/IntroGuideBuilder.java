/*
 * Runs a one-shot hint over an activity. The setters only store values for show, which waits
 * startDelay seconds on the main thread, then calls attachHint to place a dimmed overlay over the
 * content view. A preference keyed by the activity's class name is written only when the overlay
 * is attached, so a failed attempt can be tried again. The frame drawable and all sizes come from
 * createFrameDrawable and dp, using the stored shape, padding and margin.
 */
package intro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.utils.AppPreferences;

import shapes.IntroShape;

/**
 * Shows a one-time hint over the action bar of an activity, where its menu sits: the screen is
 * dimmed, the bar is framed in the chosen shape, the frame blinks a number of times and a line of
 * text explains it. A tap anywhere removes the hint. Once shown for an activity it is not shown
 * there again.
 */
public class IntroGuideBuilder {

    /**
     * The activity's class name is appended to this, so each activity has its own shown flag.
     */
    private static final String PREF_SHOWN_PREFIX = "intro_guide_shown_";

    private final AppCompatActivity activity;
    private int startDelay;
    private int repeatCount;
    private int padding;
    private int margin;
    /**
     * FOUR is the only shape that createFrameDrawable checks.
     */
    private IntroShape shape = IntroShape.FOUR;

    public IntroGuideBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Seconds to wait before the hint appears.
     */
    public IntroGuideBuilder setStartDelay(int seconds) {
        this.startDelay = seconds;
        return this;
    }

    /**
     * How many times the frame blinks.
     */
    public IntroGuideBuilder setRepeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    /**
     * Gap in dp between the framed element and the frame.
     */
    public IntroGuideBuilder setPadding(int dp) {
        this.padding = dp;
        return this;
    }

    /**
     * Gap in dp between the frame and the hint text.
     */
    public IntroGuideBuilder setMargin(int dp) {
        this.margin = dp;
        return this;
    }

    public IntroGuideBuilder setShape(IntroShape shape) {
        this.shape = shape;
        return this;
    }

    public void show() {
        if (activity == null) {
            return;
        }
        final String prefKey = PREF_SHOWN_PREFIX + activity.getClass().getName();
        if (AppPreferences.getBoolean(prefKey, false)) {
            return;
        }
        // Example: a delay of 2 waits 2000 ms, and a negative delay is clamped to 0.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked again because another show may have attached the hint during
                // the wait, and a finishing activity gets no hint.
                if (activity.isFinishing() || AppPreferences.getBoolean(prefKey, false)) {
                    return;
                }
                // The flag is set only on success, so when the content view is missing the hint
                // can appear on a later show.
                if (attachHint()) {
                    AppPreferences.putBoolean(prefKey, true);
                }
            }
        }, Math.max(0, startDelay) * 1000L);
    }

    private boolean attachHint() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        // Without a visible action bar, the hint frames the whole content view instead.
        View target = activity.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar);
        if (target == null || target.getVisibility() != View.VISIBLE) {
            target = content;
        }

        // Window positions of both views are taken so the frame can be placed relative to content,
        // the overlay's parent.
        int[] contentLocation = new int[2];
        int[] targetLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        target.getLocationInWindow(targetLocation);

        int paddingPx = dp(padding);
        int marginPx = dp(margin);

        final FrameLayout overlay = new FrameLayout(activity);
        // Alpha 153 of 255 dims the screen to about 60 percent black.
        overlay.setBackgroundColor(Color.argb(153, 0, 0, 0));
        // A clickable overlay takes every tap, so the views below cannot be touched while the hint
        // is up.
        overlay.setClickable(true);

        View frame = new View(activity);
        frame.setBackground(createFrameDrawable());
        // Example: a bar 1080 px wide with 10 px padding gives a frame 1100 px wide. The size is
        // at least 1 px plus padding even before layout, when the width is 0.
        int frameWidth = Math.max(target.getWidth(), 1) + 2 * paddingPx;
        int frameHeight = Math.max(target.getHeight(), 1) + 2 * paddingPx;
        // The offset can be negative when the bar sits above the content view. Example: bar at y
        // 63, content at y 210, padding 10 gives 63 - 210 - 10 = -157, clamped to 0.
        int frameLeft = Math.max(0, targetLocation[0] - contentLocation[0] - paddingPx);
        int frameTop = Math.max(0, targetLocation[1] - contentLocation[1] - paddingPx);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        frameParams.leftMargin = frameLeft;
        frameParams.topMargin = frameTop;
        overlay.addView(frame, frameParams);

        TextView hintText = new TextView(activity);
        hintText.setText(activity.getString(R.string.intro_guide_hint));
        hintText.setTextColor(Color.WHITE);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = frameLeft + marginPx;
        textParams.rightMargin = marginPx;
        // When the frame covers the content view, the text goes inside its top edge, since below
        // the frame would be off screen.
        textParams.topMargin = target == content ? frameTop + marginPx : frameTop + frameHeight + marginPx;
        overlay.addView(hintText, textParams);

        // A tap stops the animation and removes the overlay, and show never re-adds it because the
        // flag is already set.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.clearAnimation();
                content.removeView(overlay);
            }
        });

        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (repeatCount > 0) {
            AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
            blink.setDuration(500);
            blink.setRepeatMode(Animation.REVERSE);
            // Each blink is a fade and a return, so count 3 gives 5 repeats, six 500 ms halves in
            // all.
            blink.setRepeatCount(repeatCount * 2 - 1);
            frame.startAnimation(blink);
        }
        return true;
    }

    private GradientDrawable createFrameDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // Other shape values leave the drawable's default shape.
        if (shape == IntroShape.FOUR) {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }
        drawable.setColor(Color.TRANSPARENT);
        // The white stroke is 3 dp wide over a transparent fill, so the framed element stays
        // visible.
        drawable.setStroke(dp(3), Color.WHITE);
        return drawable;
    }

    /**
     * The cast truncates. Example: 4 dp at density 2.625 is 10.5, giving 10 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
