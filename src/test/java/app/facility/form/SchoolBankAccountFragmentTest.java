/*
 * Robolectric tests for the bank account tab of the school detail screen. setUp posts to
 * api/accounts and hands the response to ProcessAccountsTask, waiting for its callback to report
 * success. It then opens the screen on the accounts tab and keeps the fragment's view. Tests
 * choose a bank and type a number, submit and confirm through SweetAlert dialogs, then read the
 * result back from the server or the local store. Others check the validation toasts, the offline
 * warning and the NSB year list opening its input or summary screen.
 */
package app.facility.form;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import app.data.DbHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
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
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.asynctasks.ProcessAccountsTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.views.school_info.NsbInputActivity;
import pk.gov.valletia.sis.views.school_info.NsbSummaryActivity;
import pk.gov.valletia.sis.views.school_info.SchoolDetailScreen;

/** Job 14: the accounts tab checks the bank account, sends it to the server stand-in and opens the NSB years. */
@RunWith(RobolectricTestRunner.class)
public class SchoolBankAccountFragmentTest {

    /**
     * Twenty-four characters mixing letters and digits, the form the checks accept as an IBAN.
     */
    private static final String IBAN = "PK36SCBL0000001123456702";

    private SchoolDetailScreen screen;
    private View form;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        // A one-element array, because a lambda cannot assign a local variable.
        boolean[] stored = {false};
        new ProcessAccountsTask(post("api/accounts", "schools_id=" + TestSupport.SCHOOL_ID), (success, message) -> stored[0] = success).execute();
        TestSupport.waitFor(() -> stored[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailScreen.class)
                .putExtra(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.ACCOUNTS.ordinal()).putExtra(Constants.TAB_INDEX, 2);
        screen = Robolectric.buildActivity(SchoolDetailScreen.class, intent).setup().get();
        // The fragment is attached asynchronously, so its view is read only once the tag lookup
        // succeeds.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.ACCOUNTS.name()) != null);
        form = screen.getSupportFragmentManager().findFragmentByTag(Constants.ListStyle.ACCOUNTS.name()).getView();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void accountIsSavedOnTheServer() throws Exception {
        // Bank position 2 is saved as National Bank, as checked below.
        fill(2, IBAN);
        ((EditText) form.findViewById(R.id.govt_deposit_input)).setText("1500");
        ((EditText) form.findViewById(R.id.non_govt_deposit_input)).setText("250");
        // The total is recomputed as the deposits are typed: 1500 + 250 = 1750.
        assertEquals("1750", ((EditText) form.findViewById(R.id.total_deposit_input)).getText().toString());

        submitAndConfirm();
        // The dialog shows progress until the request ends; only then is its message final.
        TestSupport.waitFor(() -> alert().getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        assertEquals("Account information has been saved", alert().getContentText());

        // The form's 2025 record is saved as a record of its own; the seeded 2024 record keeps its number.
        JSONArray accounts = new JSONObject(post("api/accounts", "schools_id=" + TestSupport.SCHOOL_ID))
                .getJSONObject("data").getJSONArray("accounts");
        // The server lists the seeded 2024 record first and the new 2025 record second.
        assertEquals("2024", accounts.getJSONObject(0).getString("year"));
        assertEquals("0011223344", accounts.getJSONObject(0).getString("sa_sc_account_no"));
        JSONObject account = accounts.getJSONObject(1);
        assertEquals("2025", account.getString("year"));
        assertEquals(IBAN, account.getString("sa_sc_account_no"));
        assertEquals("National Bank", account.getString("sa_sc_bank_name"));
        assertEquals("1750", account.getString("sa_sc_deposit_amount"));
    }

    @Test
    public void badAccountNumbersAndNoConnectionAreRefused() throws Exception {
        // The checks run before any dialog: no bank, then "12345", which is neither 16 digits nor
        // 24 characters, then 24 characters that are all digits.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Please select a bank", ShadowToast.getTextOfLatestToast());
        fill(1, "12345");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter 16 digits of BOP account or 24 characters IBAN", ShadowToast.getTextOfLatestToast());
        fill(3, "123456789012345678901234");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("24 characters IBAN cannot have all digits", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Sixteen digits pass the checks, so the confirm dialog appears, and the missing network
        // shows up only after confirming.
        fill(1, "1234567890123456");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        submitAndConfirm();
        assertEquals(SweetAlertDialog.WARNING_TYPE, alert().getAlertType());
        assertEquals("Connect to internet in order to create account", alert().getContentText());
    }

    @Test
    public void nsbYearsOpenTheirInputOrSummaryScreen() {
        // Positions 2 and 6 give the years 2020 and 2024; earlier years open the input screen and
        // 2024 opens the summary.
        Intent input = pickYear(2);
        assertEquals(NsbInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(2020, input.getIntExtra("key_nsb_selected_year", 0));
        Intent summary = pickYear(6);
        assertEquals(NsbSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(2024, summary.getIntExtra("key_nsb_selected_year", 0));
    }

    @Test
    public void newYearRecordIsStoredForTheSchool() throws Exception {
        fill(2, IBAN);
        submitAndConfirm();
        TestSupport.waitFor(() -> alert().getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        Account saved = DbHelper.getInstance().getAccount("school_idFk = " + TestSupport.SCHOOL_ID + " AND year ='2025'");
        assertEquals(IBAN, saved.getSa_sc_account_no());
        // The new record also carries the district id 17.
        assertEquals("17", saved.getS_district_idFk());
    }

    /** Picks an item of the NSB year list; returns the screen it opens. */
    private Intent pickYear(int position) {
        ((Spinner) form.findViewById(R.id.account_years_spinner)).setSelection(position);
        // Selection reaches the spinner's listener through the main looper, so it is idled before
        // the started screen is read.
        shadowOf(screen.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private void fill(int bank, String number) {
        ((Spinner) form.findViewById(R.id.account_bank_name_spinner)).setSelection(bank);
        // Idling lets the bank spinner's listener run before the number is typed.
        shadowOf(screen.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.bank_account_number_input)).setText(number);
    }

    private void submitAndConfirm() {
        form.findViewById(R.id.submit_button).performClick();
        // The confirm button id comes from the SweetAlert library's own layout.
        alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(screen.getMainLooper()).idle();
    }

    private static SweetAlertDialog alert() {
        // The latest dialog must be a SweetAlertDialog, or the cast fails.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/" + path).openConnection();
        // No method is set; enabling output makes HttpURLConnection send a POST. No content type
        // is set here.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
