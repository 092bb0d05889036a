package pk.gov.valletia.sis.widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The two Helvetica faces of the app's widgets, read from the assets once.
 */
final class HelveticaFonts {

    private static final String REGULAR = "font/HelvLight_Regular.ttf";
    private static final String BOLD = "font/Helvetica_Bold.ttf";

    private static Typeface regular;
    private static Typeface bold;

    private HelveticaFonts() {
    }

    /**
     * The bold face for a view whose current typeface is bold, the regular face otherwise.
     */
    static synchronized Typeface get(Context context, Typeface current) {
        if (current != null && current.isBold()) {
            if (bold == null) {
                bold = Typeface.createFromAsset(context.getApplicationContext().getAssets(), BOLD);
            }
            return bold;
        }
        if (regular == null) {
            regular = Typeface.createFromAsset(context.getApplicationContext().getAssets(), REGULAR);
        }
        return regular;
    }
}
