/*
 * Configures and shows the spinner-style date picker. The constructor stores the listener and up
 * to three dates, setNeutralButton can optionally add a third button, and show reads all of this
 * to build, display and return the dialog. A single Calendar converts each date into year,
 * zero-based month and day for the library builder.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens the spinner date picker. A null default date opens on today, and a null lowest or
 * highest date leaves that end of the range open.
 */
public class DatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener listener;
    private Date defaultDate;
    private Date minDate;
    private Date maxDate;
    private CharSequence neutralText;
    private DialogInterface.OnClickListener neutralListener;

    public DatePickerDialogBuilder(Context context, DatePickerDialog.OnDateSetListener listener,
                                   Date defaultDate, Date minDate, Date maxDate) {
        this.context = context;
        this.listener = listener;
        this.defaultDate = defaultDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    /**
     * Returns this for chaining. It only takes effect when called before show, which is where the
     * fields are read.
     */
    public DatePickerDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
        return this;
    }

    public DatePickerDialog show() {
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                .context(context)
                .callback(listener);

        // The default date is read first. If it is null, the fresh Calendar still holds the
        // current time, so today is used before minDate or maxDate overwrite the Calendar.
        Calendar calendar = Calendar.getInstance();
        if (defaultDate != null) {
            calendar.setTime(defaultDate);
        }
        builder.defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (minDate != null) {
            calendar.setTime(minDate);
            builder.minDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (maxDate != null) {
            calendar.setTime(maxDate);
            builder.maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        DatePickerDialog dialog = builder.build();
        // Added only after build. A null text leaves the dialog with no neutral button, and the
        // listener may be null.
        if (neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        }
        dialog.show();
        // Returned already showing, so the caller can keep it and dismiss it later.
        return dialog;
    }
}
