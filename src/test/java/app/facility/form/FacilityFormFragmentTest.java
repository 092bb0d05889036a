package app.facility.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolFacilityTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Facility;
import server.SchoolServer;

/** Job 12: the facility survey form is filled, saved locally and sent to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacilityFormFragmentTest {

    @After
    public void tearDown() {
        SchoolServer.stop();
    }

    @Test
    public void fillSaveAndSend() throws Exception {
        TestSupport.signedInSchool();
        // The sync after login stores the school's survey; the form opens on it.
        String where = "school_idFk = " + TestSupport.SCHOOL_ID;
        new ProcessSchoolFacilityTask(post(Constants.URL_SCHOOL_FACILITY, "schools_id=" + TestSupport.SCHOOL_ID), null).execute();
        TestSupport.waitFor(() -> DbHelper.getInstance().getFacility(where) != null);
        String siId = DbHelper.getInstance().getFacility(where).getSi_id();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FacilityFormFragment fragment = open(host);
        View root = fragment.getView();
        assertNotNull(root);

        fill(root);
        root.findViewById(R.id.facilitySubmitButton).performClick();
        TestSupport.waitFor(() -> "12".equals(DbHelper.getInstance().getFacility(where).getSi_library_books_urdu()));
        // The progress dialog turns into the success alert, which its confirm button closes.
        SweetAlertDialog dialog = FacilityFormFragment.getDialog(fragment);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlertType());
        Button confirm = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());

        Facility saved = DbHelper.getInstance().getFacility(where);
        assertEquals("Yes", saved.getSi_has_library());
        assertEquals("12", saved.getSi_library_books_urdu());
        assertEquals("2015", saved.getSi_ece_room_year());

        JSONObject sent = new JSONObject(post(Constants.URL_SCHOOL_FACILITY, "schools_id=" + TestSupport.SCHOOL_ID))
                .getJSONObject("data");
        assertEquals(siId, saved.getSi_id());
        assertEquals(siId, String.valueOf(sent.getLong("si_id")));
        assertEquals("12", sent.getString("si_library_books_urdu"));
        assertEquals("Yes", sent.getString("si_has_library"));
        assertTrue(sent.getString("si_security_types").length() > 0);
        assertEquals("0", sent.getString("si_has_ece_trained_teachers"));

        // A second form on the same school shows what was saved.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        View again = open(host).getView();
        assertEquals("12", text(again, R.id.count_field_C2));
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox77)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox85)).isChecked());
        RadioGroup nominated = again.findViewById(R.id.eceTrainedTeachersGroup);
        assertEquals(nominated.getChildAt(1).getId(), nominated.getCheckedRadioButtonId());
    }

    /** Adds the form as SchoolDetailScreen.replaceFragment does. */
    private static FacilityFormFragment open(AppCompatActivity host) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.FACILITIES.ordinal());
        bundle.putInt(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID);
        bundle.putInt(Constants.EXTRA_DISTRICT_ID, 17);
        bundle.putInt(Constants.EXTRA_TEHSIL_ID, 138);
        FacilityFormFragment fragment = new FacilityFormFragment();
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, Constants.ListStyle.FACILITIES.name())
                .commitNow();
        return fragment;
    }

    /** Answers every question with its first option, then types values that pass the checks. */
    private static void fill(View root) {
        choose(root);
        // No ECE teacher is stored, so none can be named.
        answer(root, R.id.eceTrainedTeachersGroup, 1);
        fillEdits(root);
        set(root, R.id.et_additional_construction_year, "2018");
        set(root, R.id.edit_text_05_1, "2015");
        set(root, R.id.edit_text_7, "2016");
        set(root, R.id.edit_text_06, "4");
        set(root, R.id.edit_text_08, "10");
        set(root, R.id.edit_text_12, "2");
        set(root, R.id.edit_text_14, "5");
        set(root, R.id.edit_text_33, "300");
        set(root, R.id.count_field_1, "8");
        set(root, R.id.total_computers_edit, "10");
        set(root, R.id.functional_computer_edit, "9");
        set(root, R.id.computer_trained_students_edit, "0");
        set(root, R.id.count_field_C2, "12");
    }

    private static void choose(View view) {
        if (view instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) view;
            group.check(group.getChildAt(0).getId());
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(true);
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            if (spinner.getCount() > 1) {
                spinner.setSelection(1);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                choose(group.getChildAt(i));
            }
        }
    }

    private static void fillEdits(View view) {
        if (view instanceof EditText) {
            if (view.isEnabled()) {
                ((EditText) view).setText("1");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fillEdits(group.getChildAt(i));
            }
        }
    }

    private static void answer(View root, int groupId, int child) {
        RadioGroup group = root.findViewById(groupId);
        group.check(group.getChildAt(child).getId());
    }

    private static void set(View root, int id, String value) {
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
