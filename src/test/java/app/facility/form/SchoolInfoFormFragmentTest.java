/*
 * Robolectric tests for the school information tab of the school detail screen. setUp fetches the
 * profile from api/school_info and stores it with ProcessSchoolInfoTask2, waiting for success. It
 * then opens the screen with the SCHOOL_INFO type and keeps the fragment's view. One test edits
 * fields, checks the recomputed council total, saves, and reads the profile back from both the
 * server and the local store. The other checks that validation errors block the save and that with
 * the server stopped the edit is queued offline and saved locally.
 */
package app.facility.form;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.asynctasks.ProcessSchoolInfoTask2;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.school_info.SchoolDetailScreen;
import server.SchoolServer;

/** Job 13: the school information tab shows the synced profile, checks it and sends it to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SchoolInfoFormFragmentTest {

    private View form;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // A one-element array so that the callback lambda can set it.
        boolean[] stored = {false};
        new ProcessSchoolInfoTask2(post("api/school_info", "schools_id=" + TestSupport.SCHOOL_ID), (success, message) -> stored[0] = success).execute();
        TestSupport.waitFor(() -> stored[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailScreen.class)
                .putExtra(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.SCHOOL_INFO.ordinal());
        SchoolDetailScreen screen = Robolectric.buildActivity(SchoolDetailScreen.class, intent).setup().get();
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.SCHOOL_INFO.name()) != null);
        form = screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.SCHOOL_INFO.name()).getView();
        // The fragment must have created its view, or every lookup below fails.
        assertNotNull(form);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        assertEquals("Canal Road", text(R.id.street));
        assertEquals("9", text(R.id.council_members));
        set(R.id.street, "Mall Road");
        set(R.id.general_male, "4");
        // The council total is recomputed as fields change: setting general_male to 4 raises it
        // from 9 to 11 without saving.
        assertEquals("11", text(R.id.council_members));

        form.findViewById(R.id.btn_sync).performClick();
        TestSupport.waitFor(() -> alert().getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("School information has been saved", alert().getContentText());

        JSONObject school = new JSONObject(post("api/school_info", "schools_id=" + TestSupport.SCHOOL_ID)).getJSONObject("data");
        assertEquals("Mall Road", school.getString("s_street_name"));
        assertEquals("11", school.getString("s_council_members_total"));
        // The edit is also written to the local profile, not only sent to the server.
        assertEquals("Mall Road", DbHelper.getInstance().loadSchoolInfo("school_idFk = " + TestSupport.SCHOOL_ID).getS_street_name());
    }

    @Test
    public void missingFieldsStopTheSaveAndNoConnectionQueuesIt() throws Exception {
        set(R.id.street, "");
        form.findViewById(R.id.btn_sync).performClick();
        assertEquals("Please selection option for village name", ShadowToast.getTextOfLatestToast());
        // The empty street both raises a toast and marks the field with an error.
        assertNotNull(((EditText) form.findViewById(R.id.street)).getError());

        set(R.id.street, "Mall Road");
        set(R.id.email, "not-an-email");
        form.findViewById(R.id.btn_sync).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.email)).getError());
        // An invalid email stops the save before anything is queued.
        assertTrue(DbHelper.getInstance().loadCpdRows().isEmpty());

        set(R.id.email, "office@school.example");
        // With the server stopped the request fails, and the save falls back to queuing.
        SchoolServer.stop();
        form.findViewById(R.id.btn_sync).performClick();
        TestSupport.waitFor(() -> DbHelper.getInstance().loadCpdRows().size() == 1);
        // The single queued row has the school info offline type, and its params string holds the
        // edited fields.
        OfflineActivity queued = (OfflineActivity) DbHelper.getInstance().loadCpdRows().get(0);
        assertEquals(Constants.SCHOOL_INFO_OFFLINE_KEY, queued.getType());
        assertEquals("Mall Road", AppUtil.stringToMap(queued.getParams()).get("s_street_name"));
        // The local profile is updated even though the server could not be reached.
        assertEquals("Mall Road", DbHelper.getInstance().loadSchoolInfo("school_idFk = " + TestSupport.SCHOOL_ID).getS_street_name());
    }

    private static SweetAlertDialog alert() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private void set(int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST; the response is read whole as
        // UTF-8.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
