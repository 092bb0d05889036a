/*
 * Hosts OpenTransferApplicationFragment in a bare AppCompatActivity with a fixed
 * OpenTransferConfigurations argument, and drives it with taps. Results are checked in its views,
 * child dialog fragments, Robolectric's latest dialog and toast, and a local test server. Before
 * every test the school signs in, a sync fills the local database, and st_id is set to 7003; tests
 * acting as another teacher change st_id, and where needed r_level, and sync again. Applications
 * are seeded into DbHelper as Gson-built TransferApplicationModel objects, and server state is
 * seeded or read with form posts. tap() idles the main looper around each click so queued UI work
 * runs before the next assertion.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import app.data.DbHelper;
import app.soltarex.TeacherWillingnessDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.OpenTransferConfigurations;
import pk.gov.valletia.sis.models.TransferApplicationModel;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;

/** Job 31: teacher 7002, who holds a transfer order, applies for an open merit transfer; 7003 downloads and deletes one, gives willingness. */
@RunWith(RobolectricTestRunner.class)
public class OpenTransferApplicationFragmentTest {
    /**
     * Both are replaced on every open() call, so the helpers always act on the most recent form.
     */
    private AppCompatActivity host;
    private OpenTransferApplicationFragment fragment;

    @Before
    public void signIn() throws Exception {
        TestSupport.signedInSchool();
        sync();
        // Set after the sync, so the default applicant is 7003 for every test that does not change
        // it.
        AppPreferences.putInt("st_id", 7003);
    }

    private static void sync() throws Exception {
        AppPreferences.putBoolean(Constants.KEY_SYNC_COMPLETED, false);
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void teacherWithTransferOrderSubmitsOpenMeritApplication() throws Exception {
        // Teacher 7002 signs in; the teacher sync stores the transfer order issued to her.
        AppPreferences.putString("r_level", Constants.LEVEL_TEACHER);
        AppPreferences.putInt("st_id", 7002);
        sync();
        // Exactly one category row from the sync is needed before the open-merit flow can start.
        assertEquals(1, DbHelper.getInstance().loadCategoryRows().size());
        open();
        click(R.id.openMeritRadioButton);
        // The first click adds a preference row; the second, with no post chosen in that row, is
        // refused with a toast instead of adding another.
        click(R.id.addPrefActionView);
        click(R.id.addPrefActionView);
        assertEquals(fragment.getString(R.string.please_select_post_first), ShadowToast.getTextOfLatestToast());
        // Advances the main looper's clock three seconds so delayed work runs before the tehsil
        // spinner is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Spinner tehsils = ((RecyclerView) view(R.id.preferencesRecyclerView)).getChildAt(0).findViewById(R.id.tehsil_spinner);
        assertEquals("Hillcrest", tehsils.getItemAtPosition(1).toString());
        // Under Robolectric, tapping a Spinner opens a popup whose content is a ListView; clicking
        // position 1 picks the entry asserted above.
        tap(tehsils);
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, 1, 1);
        RecyclerView schools = view(R.id.schoolsListView);
        TestSupport.waitFor(() -> schools.getVisibility() == View.VISIBLE && schools.getChildCount() > 0);
        tap(schools.getChildAt(0).findViewById(R.id.btn_select));
        // Robolectric does not launch started activities, so the captured intent is used to build
        // TransferVacanciesActivity by hand.
        Intent vacancies = shadowOf(host).getNextStartedActivity();
        TransferVacanciesActivity activity = Robolectric.buildActivity(TransferVacanciesActivity.class, vacancies).setup().get();
        // Picks the first post, applies, and accepts two confirmations in turn, after which the
        // vacancies screen must finish.
        tap(((RecyclerView) activity.findViewById(R.id.posts_list_recycler_view)).getChildAt(0));
        tap(activity.findViewById(R.id.apply_action_view));
        confirm();
        confirm();
        assertTrue(activity.isFinishing());
        click(R.id.submitActionView);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkBox1)).setChecked(true);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
        confirm();
        TestSupport.waitFor(() -> "Thank You".equals(dialogTitle()));
        // The server's applicant list for that school and post must start with this teacher.
        assertEquals("7002", post("api/transfer_applicants", "school_to=30340&post_id=41").getJSONArray("data").getJSONObject(0).getString("sttr_teacher_idFk"));
        confirm();
        assertTrue(host.isFinishing());
    }

    @Test
    public void downloadsAndDeletesSubmittedApplicationWithOtp() throws Exception {
        // The application is posted to the server first, then mirrored locally as submitted and
        // deletable under the server's application id, so the form offers download and delete.
        JSONObject sent = post("api/post_transfer_application", "sttr_teacher_idFk=7003&sttr_type=openmerit&preferences_detail="
                + "[{\"preference_no\":1,\"district_id\":17,\"tehsil_id\":139,\"school_id\":30340,\"post_id\":41}]");
        DbHelper.getInstance().insertTransferApplication(new Gson().fromJson("{applicantId:'7003', application_store_status:'submitted',"
                + " isDeleteAble:true, transferApplicationId:" + sent.getJSONObject("data").getString("application_id") + "}", TransferApplicationModel.class));
        // Grants storage permissions, points external storage at the parent of Downloads, and
        // creates Downloads, so the download has somewhere to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        open();
        click(R.id.downloadApplicationActionView);
        // The download ends by starting an activity to view the file, whose MIME type is then
        // checked.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(host).getNextStartedActivity().getType());
        // A wrong code shows the failure toast, and deleteWithOtp still waits for the dialog to
        // close.
        deleteWithOtp("0");
        assertEquals("OTP Validation Failed ...", ShadowToast.getTextOfLatestToast());
        deleteWithOtp(null);
        TestSupport.waitFor(() -> "Deleted".equals(dialogTitle()));
        // Nothing remains among the other transfer applications for the school, showing the
        // server-side delete happened.
        assertEquals(0, post("api/others_transfer_applications", "school_from=30337").getJSONArray("data").length());
    }

    @Test
    public void willingnessDialogListsSchoolsOfEachTehsil() throws Exception {
        // Willingness is seeded on the server for 7003, and the dialog is expected to load it.
        post("api/save_teacher_willingness", "st_id=7003&willingness_data=[{\"sttw_district_idFK\":\"17\",\"sttw_tehsil_idFK\":\"139\",\"sttw_school_idFK\":\"30340\"}]");
        open();
        click(R.id.tvWillingness);
        TestSupport.waitFor(() -> child() instanceof TeacherWillingnessDialog);
        Spinner school = ((RecyclerView) child().getDialog().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.willingness_school_spinner);
        // Compared by prefix, since the item text may carry more after the school name.
        assertTrue(school.getSelectedItem().toString().startsWith("Government Primary School Hilltop"));
    }

    @Test
    public void secondPreferenceShowsDeleteOnFirst() {
        openDraft("");
        click(R.id.addPrefActionView);
        RecyclerView prefs = view(R.id.preferencesRecyclerView);
        // The draft's stored preference plus the added one make two rows, and the first must then
        // show its delete button.
        assertEquals(2, prefs.getChildCount());
        assertEquals(View.VISIBLE, prefs.getChildAt(0).findViewById(R.id.delete_button).getVisibility());
    }

    @Test
    public void reboundPreferenceKeepsStoredTehsil() {
        openDraft("");
        // Spinners are given three seconds of looper time to load before row 0 is rebound; the
        // stored tehsil must survive the rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView prefs = view(R.id.preferencesRecyclerView);
        prefs.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner tehsil = prefs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tehsil_spinner);
        assertEquals("Hillcrest", tehsil.getSelectedItem().toString());
    }

    @Test
    public void restoredDivorceDraftKeepsPreferencesAndTakesMarriedChoice() {
        // Set before openDraft, which reads st_id to fill applicantId.
        AppPreferences.putInt("st_id", 7002);
        openDraft(", isDivorced:true, transferDocuments:[{documentType:'divorced'}, {documentType:'divorced'}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(R.id.preferencesRecyclerView).isShown());
        // Choosing married on a restored divorce draft must reveal the spouse CNIC field.
        fragment.selectSpinnerItem(view(R.id.spMaritalStatus), fragment.getString(R.string.married));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(R.id.spouseCnicLayout).isShown());
    }

    /** Opens the form on a draft of the signed-in teacher that holds one chosen preference, plus the given fields. */
    private void openDraft(String fields) {
        // The extra fields are spliced into the JSON object, so a non-empty string must start with
        // a comma; Gson parses the unquoted keys leniently.
        DbHelper.getInstance().insertTransferApplication(new Gson().fromJson("{applicantId:'" + AppPreferences.getInt("st_id", 0) + "', application_store_status:'draft',"
                + " transferPreferencesList:[{districtId:'17', tehsilId:'139', postId:'41', status:'Not Submitted'}]" + fields + "}", TransferApplicationModel.class));
        open();
    }

    /** Deletes through the OTP dialog; a null otp types the code the server sends. */
    private void deleteWithOtp(String otp) throws Exception {
        click(R.id.deleteActionButton);
        confirm();
        // Waits until the OTP dialog exists and its verify button is enabled.
        TestSupport.waitFor(() -> child() != null && child().getView().findViewById(R.id.otp_verify).isEnabled());
        ((EditText) child().getView().findViewById(R.id.otp_input)).setText(otp != null ? otp
                : post("api/send_otp", "cnic=3520133333333").getJSONObject("data").getString("otp"));
        tap(child().getView().findViewById(R.id.otp_verify));
        // Waits for the dialog to close after verifying, whether the code was accepted or not.
        TestSupport.waitFor(() -> child() == null);
    }

    private DialogFragment child() {
        // Returns the first child fragment cast to DialogFragment, or null when there are none.
        return fragment.getChildFragmentManager().getFragments().isEmpty() ? null : (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
    }

    /** Nothing in the app opens the form yet, so it is hosted the way a screen adds a fragment, with its configuration. */
    private void open() {
        Bundle args = new Bundle();
        // The configuration enables open merit, compassionate and willingness, so those parts of
        // the form are available.
        args.putSerializable("key_open_transfer_config", new Gson().fromJson("{openMerit:true, compassionate:true, willingness:true,"
                + " transferPhase:1, openMeritTransferPhase:1, is_provisional:'0', phaseStartDate:'2024-01-01', transferPhaseMsg:'Phase 1'}",
                OpenTransferConfigurations.class));
        fragment = new OpenTransferApplicationFragment();
        fragment.setArguments(args);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() works as soon as open()
        // returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    private void click(int id) {
        tap(view(id));
    }

    private static String dialogTitle() {
        // Reads title_text of the latest dialog, so a dialog must already be showing.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString();
    }

    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    }

    /** Touches a view, which must be shown. */
    private static void tap(View view) {
        // Idling first lets pending UI work settle before visibility is checked. The isShown
        // assertion makes a hidden target fail at the tap, not later.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        // setDoOutput(true) turns the request into a POST. The form string is written unencoded,
        // so JSON inside values is sent as is.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a failed server call fails the test here.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void otpDialogClosesWhenScreenIsRecreated() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Shown with an empty result listener and an empty tag, with no form around it.
        new OtpDialogFragment("3520133333333", valid -> { }).show(screen.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        Object shown = ShadowDialog.getLatestDialog();
        // After recreation no fragment may be restored, and the latest dialog must still be the
        // one first shown, so no new dialog appeared.
        AppCompatActivity again = TestSupport.recreated(screen);
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty() && ShadowDialog.getLatestDialog() == shown);
    }
}
