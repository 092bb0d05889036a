/*
 * Opens the platform DatePickerDialog on the default date, or on today when none is given. It then
 * sets the lower and upper limits on the dialog's DatePicker in epoch milliseconds before showing
 * it. show returns the dialog that is already on screen.
 */
package app.adapters;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens the platform date picker on the given date. With upToToday set and no highest date
 * given, no date after today can be picked.
 */
public class DatePickerHelper {
    private Activity activity;
    private DatePickerDialog.OnDateSetListener listener;
    private Date defaultDate;
    private Date minDate;
    private Date maxDate;
    private boolean upToToday;

    public DatePickerHelper(Activity activity, DatePickerDialog.OnDateSetListener listener,
                            Date defaultDate, Date minDate, Date maxDate, boolean upToToday) {
        this.activity = activity;
        this.listener = listener;
        this.defaultDate = defaultDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.upToToday = upToToday;
    }

    public DatePickerDialog show() {
        Calendar calendar = Calendar.getInstance();
        if (defaultDate != null) {
            calendar.setTime(defaultDate);
        }
        // Calendar.MONTH is zero-based, which is what the platform dialog expects.
        DatePickerDialog dialog = new DatePickerDialog(activity, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        // An explicit maxDate takes precedence over upToToday. With maxDate null and upToToday
        // set, the limit is the time at which show runs.
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        } else if (upToToday) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
        return dialog;
    }
}
