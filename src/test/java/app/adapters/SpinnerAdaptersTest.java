/*
 * Robolectric tests for the spinner adapters. Each test gets a new Activity and a FrameLayout
 * parent from setUp, and the adapters are built with android's dropdown row layout. The first test
 * checks texts and colours for SpinnerItemAdapter and StringSpinnerAdapter. The second checks the
 * scaled text size on an xhdpi screen, and the third checks what ClassSpinnerAdapter shows for
 * position -1.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.SpinnerItem;

/** The spinner adapters as the forms set them up, with android's dropdown row layout. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerAdaptersTest {

    private static final int ROW = android.R.layout.simple_spinner_dropdown_item;

    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // A new activity is built before every test, so no test sees views or state from another.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    private static int background(TextView row) {
        // This cast fails the test if a dropdown row's background is not a plain ColorDrawable.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void spinnersShowTheItemNamesWithTheRowColours() {
        Spinner spinner = new Spinner(activity);
        // With the last argument false, row 1 is expected to get spinner_odd; StringSpinnerAdapter
        // below, built with true, is expected to give row 1 spinner_even.
        spinner.setAdapter(new SpinnerItemAdapter(activity, ROW,
                new ArrayList<>(List.of(new SpinnerItem("0", "Select"), new SpinnerItem("7", "Urdu"))), false));
        spinner.setSelection(1);
        assertEquals("Urdu", ((SpinnerItem) spinner.getSelectedItem()).getItem_name());
        // The closed view and the dropdown row use different text colours: common_black_text for
        // the closed view and spinner_default for the row.
        TextView closed = (TextView) spinner.getAdapter().getView(1, null, parent);
        assertEquals("Urdu", closed.getText().toString());
        assertEquals(color(R.color.common_black_text), closed.getCurrentTextColor());
        TextView row = (TextView) spinner.getAdapter().getDropDownView(1, null, parent);
        assertEquals(color(R.color.spinner_odd), background(row));
        assertEquals(color(R.color.spinner_default), row.getCurrentTextColor());

        StringSpinnerAdapter strings = new StringSpinnerAdapter(activity, ROW, new String[]{"Select", "Morning"}, true);
        assertEquals("Morning", ((TextView) strings.getView(1, null, parent)).getText().toString());
        assertEquals(color(R.color.spinner_even), background(strings.getDropDownView(1, null, parent)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rowTextIsTheDimensionScaledOnceOnADenseScreen() {
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(activity, ROW,
                new ArrayList<>(List.of(new SpinnerItem("7", "Urdu"))), false);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected size is the dimension times the shorter screen side, divided by density and
        // by 360. For example, a 24 px dimension on a 720 px short side at density 2 gives 24 ×
        // 720 / 2 / 360 = 24.
        float expected = activity.getResources().getDimension(R.dimen.dialog_item_name_portrait_to_landscape)
                * Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density / 360f;
        // Both views must match this single scaling within 0.5 px, so applying the scaling twice
        // would fail unless the factor is close to 1.
        assertEquals(expected, ((TextView) adapter.getView(0, null, parent)).getTextSize(), 0.5f);
        assertEquals(expected, adapter.getDropDownView(0, null, parent).getTextSize(), 0.5f);
    }

    @Test
    public void classSpinnerShowsTheFirstClassWhenNothingIsSelected() {
        ClassSpinnerItem katchi = new ClassSpinnerItem();
        katchi.setItem_name("Katchi - A");
        ClassSpinnerItem one = new ClassSpinnerItem();
        one.setItem_name("Class 1 - A");
        ClassSpinnerAdapter adapter = new ClassSpinnerAdapter(activity, ROW, new ArrayList<>(List.of(katchi, one)), false);

        // Position -1 stands for no selection, and the closed view is expected to show the first
        // class then.
        assertEquals("Katchi - A", ((TextView) adapter.getView(-1, null, parent)).getText().toString());
        assertEquals("Class 1 - A", adapter.getDropDownView(1, null, parent).getText().toString());
    }
}
