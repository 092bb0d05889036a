/*
 * Filters each edit so that only letters, as judged by Character.isLetter in any script, and plain
 * spaces reach the field. An edit made only of allowed characters is accepted as it is; otherwise
 * just its allowed characters are kept.
 */
package pk.gov.valletia.sis.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Lets only letters and spaces into a name field; any other typed or pasted character is dropped.
 */
public class NameAlphabetsFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean allowed = true;
        for (int i = start; i < end; i++) {
            if (!isAllowed(source.charAt(i))) {
                allowed = false;
                break;
            }
        }
        // Returning null makes Android accept the source unchanged. Otherwise the rebuilt text
        // drops the rest; for example, pasting "Ali1 B" becomes "Ali B".
        if (allowed) {
            return null;
        }
        SpannableStringBuilder kept = new SpannableStringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                kept.append(c);
            }
        }
        return kept;
    }

    private static boolean isAllowed(char c) {
        return Character.isLetter(c) || c == ' ';
    }
}
