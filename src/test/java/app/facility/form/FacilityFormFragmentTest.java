package app.facility.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TabItem;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.school_info.SchoolDetailScreen;
import repository.GridItemRepository;

/** Job 12: the facility survey form shows the synced survey, is completed, saved locally and sent to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacilityFormFragmentTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void showsSavesAndSendsTheSyncedSurvey() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        String where = "school_idFk = " + TestSupport.SCHOOL_ID;
        // Captured before editing so the server record can be checked to carry the same id as the
        // synced survey.
        String siId = DbHelper.getInstance().getFacility(where).getSi_id();

        // The school screen's Facilities tab opens the form on the survey the sync stored.
        SchoolDetailScreen screen = open();
        // The fragment's tag is the enum constant's name.
        View root = screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.FACILITIES.name()).getView();
        assertEquals("8", text(root, R.id.count_field_1));
        assertEquals("Education Department", ((Spinner) root.findViewById(R.id.buildingOwnerSpinner)).getSelectedItem().toString());

        // The form is filled first, since fill answers each radio group with its first option and
        // the toggles below start from that state.
        fill(root);
        // A section comes and goes with its answer together with its fields.
        RadioGroup studentsOnly = root.findViewById(R.id.eceStudentsOnlyGroup);
        tap(studentsOnly.getChildAt(1));
        assertTrue(root.findViewById(R.id.checkBox80).isShown());
        tap(studentsOnly.getChildAt(0));
        assertFalse(root.findViewById(R.id.checkBox80).isShown());
        Spinner owner = root.findViewById(R.id.buildingOwnerSpinner);
        assertTrue(owner.isShown());
        // Spinner selection is delivered to its listener through the looper, so visibility is
        // polled. Position 10 shows the waqf source spinner and position 1 hides it again.
        owner.setSelection(10);
        TestSupport.waitFor(() -> root.findViewById(R.id.waqfSourceSpinner).isShown());
        owner.setSelection(1);
        TestSupport.waitFor(() -> !root.findViewById(R.id.waqfSourceSpinner).isShown());
        root.findViewById(R.id.facilitySubmitButton).performClick();
        // Saving is asynchronous; the poll ends once the stored facility row carries the typed 12.
        TestSupport.waitFor(() -> "12".equals(DbHelper.getInstance().getFacility(where).getSi_library_books_urdu()));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The dialog first appears in another type and switches when the save ends.
        TestSupport.waitFor(() -> dialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        // The server answers with JSON whose data object is the saved survey.
        JSONObject sent = new JSONObject(post(Constants.URL_SCHOOL_FACILITY, "schools_id=" + TestSupport.SCHOOL_ID)).getJSONObject("data");
        assertEquals(siId, sent.getString("si_id"));
        assertEquals("12", sent.getString("si_library_books_urdu"));
        assertEquals("Education Department", sent.getString("si_building_owner"));
        assertEquals("8", sent.getString("si_functional_classrooms"));
        assertEquals("1", sent.getString("si_has_biscuits"));
    }

    private static SchoolDetailScreen open() {
        // Position of the Facilities entry in that screen's tab list, or -1 if it is not there.
        int tab = GridItemRepository.getInstance().getTabItems(Constants.ListStyle.FACILITIES).stream()
                .map(TabItem::getScreenType).collect(Collectors.toList()).indexOf(Constants.ListStyle.FACILITIES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailScreen.class)
                .putExtra(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.FACILITIES.ordinal()).putExtra(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID)
                .putExtra(Constants.GRID_ITEM_INDEX, 1).putExtra(Constants.TAB_INDEX, tab);
        return Robolectric.buildActivity(SchoolDetailScreen.class, intent).setup().get();
    }

    /** Opens the eight sections, answers each shown question still unanswered with its first option, until no more appear; ticks its boxes, then types values that pass the checks. */
    private static void fill(View root) {
        // Each pair is a header to click and the container whose visibility shows whether that
        // section is open.
        int[][] sections = {{R.id.areaSectionLayout, R.id.areaContainer}, {R.id.classroomsSectionLayout, R.id.buildingContainer},
                {R.id.toiletsSectionLayout, R.id.toiletsContainer}, {R.id.waterSectionLayout, R.id.waterContainer},
                {R.id.electricitySectionLayout, R.id.electricityContainer}, {R.id.furnitureSectionLayout, R.id.furnitureContainer},
                {R.id.librarySectionLayout, R.id.libraryContainer}, {R.id.computerSectionLayout, R.id.computerContainer}};
        for (int[] section : sections) {
            // A header is clicked only while its container is hidden.
            if (!root.findViewById(section[1]).isShown()) {
                root.findViewById(section[0]).performClick();
            }
        }
        // Answering a question can reveal new ones, so passes repeat until a full pass changes
        // nothing.
        while (choose(root)) {
        }
        set(root, R.id.et_additional_construction_year, "2018");
        set(root, R.id.edit_text_05_1, "2015");
        set(root, R.id.edit_text_7, "2016");
        set(root, R.id.edit_text_06, "4");
        set(root, R.id.edit_text_08, "10");
        set(root, R.id.edit_text_12, "2");
        set(root, R.id.edit_text_14, "5");
        set(root, R.id.edit_text_33, "300");
        set(root, R.id.total_computers_edit, "10");
        set(root, R.id.functional_computer_edit, "9");
        set(root, R.id.computer_trained_students_edit, "0");
        set(root, R.id.count_field_C2, "12");
        // Runs last, so it fills only fields still empty after the explicit values and leaves
        // those alone.
        fillEdits(root);
    }

    /**
     * Returns whether anything was answered. A hidden view is skipped with its children. An
     * unanswered control gets one answer and the walk stops there without descending.
     */
    private static boolean choose(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof RadioGroup && ((RadioGroup) view).getCheckedRadioButtonId() == -1) {
            ((RadioGroup) view).getChildAt(0).performClick();
            return true;
        }
        if (view instanceof CheckBox && !((CheckBox) view).isChecked()) {
            // The result is performClick's own, true only when a click listener ran; the box is
            // ticked either way.
            return view.performClick();
        }
        // Position 0 counts as unanswered, and 1 is picked only when the spinner has more than one
        // item.
        if (view instanceof Spinner && ((Spinner) view).getSelectedItemPosition() == 0 && ((Spinner) view).getCount() > 1) {
            ((Spinner) view).setSelection(1);
            return true;
        }
        boolean changed = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Results are or-ed rather than short-circuited, so every child is visited in each
                // pass.
                changed |= choose(((ViewGroup) view).getChildAt(i));
            }
        }
        return changed;
    }

    private static void fillEdits(View view) {
        if (view instanceof EditText) {
            // Only shown, enabled and empty fields get "1".
            if (view.isShown() && view.isEnabled() && ((EditText) view).getText().length() == 0) {
                ((EditText) view).setText("1");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fillEdits(group.getChildAt(i));
            }
        }
    }

    private static void tap(View view) {
        // Asserting visibility first keeps a hidden option from being clicked without notice.
        assertTrue(view.isShown());
        view.performClick();
    }

    private static void set(View root, int id, String value) {
        assertTrue(root.findViewById(id).isShown());
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
