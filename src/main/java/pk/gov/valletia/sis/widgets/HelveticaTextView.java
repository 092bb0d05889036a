package pk.gov.valletia.sis.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HelveticaTextView extends AppCompatTextView {

    public HelveticaTextView(Context context) {
        super(context);
        applyFont();
    }

    public HelveticaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public HelveticaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Shows the given drawables at the left, top, right and bottom of the text (0 for none), or
     * removes them all when show is false.
     */
    public void setIcon(boolean show, int left, int top, int right, int bottom) {
        if (show) {
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void applyFont() {
        setTypeface(HelveticaFonts.get(getContext(), getTypeface()));
    }
}
