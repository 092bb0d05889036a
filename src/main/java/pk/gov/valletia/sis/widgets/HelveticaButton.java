/*
 * A button whose three constructors each end by swapping its typeface for a HelveticaFonts face,
 * bold when the typeface after styling is bold and regular otherwise.
 */
package pk.gov.valletia.sis.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class HelveticaButton extends AppCompatButton {

    public HelveticaButton(Context context) {
        super(context);
        applyFont();
    }

    public HelveticaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public HelveticaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // This runs after super so that any bold text style from the attributes has already been
        // applied to the typeface that is checked.
        setTypeface(HelveticaFonts.get(getContext(), getTypeface()));
    }
}
