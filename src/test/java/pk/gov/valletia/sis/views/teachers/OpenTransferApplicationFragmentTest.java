package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OpenTransferConfigurations;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** Job 31: a teacher fills an open merit transfer application, picks a vacant post and submits it. */
@RunWith(RobolectricTestRunner.class)
public class OpenTransferApplicationFragmentTest {

    private AppCompatActivity host;
    private View root;

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        AppPreferences.putInt("st_id", 7003);
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    @Test
    public void submitsOpenMeritApplication() throws Exception {
        open();
        root.findViewById(R.id.addPrefActionView).performClick();
        assertEquals("Please choose transfer type (with relevant documents)", ShadowToast.getTextOfLatestToast());
        click(R.id.openMeritRadioButton);
        click(R.id.addPrefActionView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView prefs = root.findViewById(R.id.preferencesRecyclerView);
        ((Spinner) prefs.getChildAt(0).findViewById(R.id.tehsil_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView schools = root.findViewById(R.id.schoolsListView);
        TestSupport.waitFor(() -> schools.getVisibility() == View.VISIBLE && schools.getChildCount() > 0);
        schools.getChildAt(0).findViewById(R.id.btn_select).performClick();

        Intent vacancies = shadowOf(host).getNextStartedActivity();
        TransferVacanciesActivity activity = Robolectric.buildActivity(TransferVacanciesActivity.class, vacancies).setup().get();
        RecyclerView posts = activity.findViewById(R.id.posts_list_recycler_view);
        posts.getChildAt(0).performClick();
        activity.findViewById(R.id.apply_action_view).performClick();
        confirm();
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, root.findViewById(R.id.submitActionView).getVisibility());

        click(R.id.submitActionView);
        Dialog preview = ShadowDialog.getLatestDialog();
        ((CheckBox) preview.findViewById(R.id.checkBox1)).setChecked(true);
        preview.findViewById(R.id.submitButton).performClick();
        confirm();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null
                && ShadowDialog.getLatestDialog().isShowing() && host.isFinishing() == false
                && "Thank You".equals(title()));
        JSONArray applicants = new JSONObject(post("api/transfer_applicants", "school_to=30338&post_id=21")).getJSONArray("data");
        assertEquals("7003", applicants.getJSONObject(0).getString("sttr_teacher_idFk"));
        confirm();
        assertTrue(host.isFinishing());
    }

    private void open() {
        OpenTransferConfigurations config = new Gson().fromJson("{openMerit:true, compassionate:true, disable:true,"
                + " medical:true, wedlock:true, divorced:true, widow:true, willingness:true, transferPhase:1,"
                + " openMeritTransferPhase:1, compassionateTransferPhase:1, disablityTransferPhase:1,"
                + " medicalTransferPhase:1, is_provisional:'0', phaseStartDate:'2024-01-01',"
                + " transferPhaseMsg:'Phase 1 is open'}", OpenTransferConfigurations.class);
        Bundle args = new Bundle();
        args.putSerializable("key_open_transfer_config", config);
        OpenTransferApplicationFragment fragment = new OpenTransferApplicationFragment();
        fragment.setArguments(args);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title() {
        android.widget.TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.title_text);
        return t == null ? "" : t.getText().toString();
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
