/*
 * Stand-in for the spinner date picker library (com.tsongkha spinnerdatepicker), which no registry
 * serves: the date picker view, three number spinners (day, month, year) kept between a lowest and
 * a highest date.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The spinners always sit day, month, year from left to right here, whereas the library's
        // picker orders them by the date pattern of the user's locale.
        daySpinner = addSpinner(context);
        monthSpinner = addSpinner(context);
        yearSpinner = addSpinner(context);
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.JANUARY, 1);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(yearSpinner.getValue(), monthSpinner.getValue(), 1);
                int day = Math.min(daySpinner.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH));
                setDate(yearSpinner.getValue(), monthSpinner.getValue(), day);
            }
        };
        daySpinner.setOnValueChangedListener(listener);
        monthSpinner.setOnValueChangedListener(listener);
        yearSpinner.setOnValueChangedListener(listener);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        spinner.setWrapSelectorWheel(false);
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return spinner;
    }

    void setMinDate(long millis) {
        minDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    void setMaxDate(long millis) {
        maxDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    void init(int year, int monthOfYear, int dayOfMonth) {
        setDate(year, monthOfYear, dayOfMonth);
    }

    private void setDate(int year, int monthOfYear, int dayOfMonth) {
        current.clear();
        current.set(year, monthOfYear, dayOfMonth);
        if (current.before(minDate)) {
            current.setTimeInMillis(minDate.getTimeInMillis());
        } else if (current.after(maxDate)) {
            current.setTimeInMillis(maxDate.getTimeInMillis());
        }
        boolean lowestYear = current.get(Calendar.YEAR) == minDate.get(Calendar.YEAR);
        boolean highestYear = current.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR);
        int firstMonth = lowestYear ? minDate.get(Calendar.MONTH) : Calendar.JANUARY;
        int lastMonth = highestYear ? maxDate.get(Calendar.MONTH) : Calendar.DECEMBER;
        boolean lowestMonth = lowestYear && current.get(Calendar.MONTH) == firstMonth;
        boolean highestMonth = highestYear && current.get(Calendar.MONTH) == lastMonth;

        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setValue(current.get(Calendar.YEAR));

        String[] months = new DateFormatSymbols().getShortMonths();
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        String[] shown = new String[lastMonth - firstMonth + 1];
        System.arraycopy(months, firstMonth, shown, 0, shown.length);
        monthSpinner.setDisplayedValues(shown);
        monthSpinner.setValue(current.get(Calendar.MONTH));

        daySpinner.setMinValue(lowestMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        daySpinner.setMaxValue(highestMonth ? maxDate.get(Calendar.DAY_OF_MONTH)
                : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
