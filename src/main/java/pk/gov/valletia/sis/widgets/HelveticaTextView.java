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

    private void applyFont() {
        setTypeface(HelveticaFonts.get(getContext(), getTypeface()));
    }
}
