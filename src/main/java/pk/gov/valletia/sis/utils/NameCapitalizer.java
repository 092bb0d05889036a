package pk.gov.valletia.sis.utils;

import android.view.View;
import android.widget.EditText;

/**
 * When its field loses focus, rewrites the name with each word capitalized and the rest in lower
 * case, and single spaces between the words.
 */
public class NameCapitalizer implements View.OnFocusChangeListener {

    private final EditText editText;

    public NameCapitalizer(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        String text = editText.getText().toString();
        String capitalized = capitalize(text);
        if (!capitalized.equals(text)) {
            editText.setText(capitalized);
        }
    }

    private static String capitalize(String text) {
        StringBuilder builder = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1).toLowerCase());
        }
        return builder.toString();
    }
}
