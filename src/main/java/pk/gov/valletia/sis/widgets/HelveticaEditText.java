/*
 * An edit text whose three constructors each end by swapping its typeface for a HelveticaFonts
 * face, bold when the typeface after styling is bold and regular otherwise.
 */
package pk.gov.valletia.sis.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class HelveticaEditText extends AppCompatEditText {

    public HelveticaEditText(Context context) {
        super(context);
        applyFont();
    }

    public HelveticaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public HelveticaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // This runs after super so that any bold text style from the attributes has already been
        // applied to the typeface that is checked.
        setTypeface(HelveticaFonts.get(getContext(), getTypeface()));
    }
}
