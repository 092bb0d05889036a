/*
 * Checks the list of transfer applications awaiting comments and its comments dialog. setUp signs
 * in a school and writes one application row through DbHelper. A head teacher opens the row and
 * submits a comment, and the test reads the comment back from the server. An empty comment is
 * refused with a toast, and with the markaz level set, the list shows the applicant and their
 * school.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;
import pk.gov.valletia.sis.utils.AppPreferences;

/** The transfer applications that wait for the school's or the markaz's comments, and the comments dialog. */
@RunWith(RobolectricTestRunner.class)
public class TransferCommentsFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        TransferApplicationsForCommentsModel application = new TransferApplicationsForCommentsModel();
        application.setApplication_id("6101");
        application.setSchool_id("30337");
        application.setMarkaz_id("2660");
        application.setApplicant_name("Nadia Perveen");
        application.setApplication_from_emis_code("37330338");
        application.setApplication_from_school_name("Government Primary School Mill Lane");
        ArrayList<TransferApplicationsForCommentsModel> rows = new ArrayList<>();
        rows.add(application);
        // After this single row is written, open() expects exactly one entry in the list.
        DbHelper.getInstance().insertTransferApplicationsForComments(rows);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Hosts a fresh fragment in a new activity on each call, waits for the adapter to hold exactly
     * one row, and lays the list out by hand so holder 0 exists.
     */
    private static RecyclerView open() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TransferCommentsFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Reads a text cell from the first row only, since every test here has one row.
     */
    private static String cell(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void headTeacherCommentsOnAnApplication() throws Exception {
        RecyclerView list = open();
        // At school level, the second cell holds the application id and the third holds the
        // applicant.
        assertEquals("6101", cell(list, R.id.row_cell_2));
        assertEquals("Nadia Perveen", cell(list, R.id.row_cell_3));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title is built from the application id.
        assertEquals("Application # 6101", ((TextView) dialog.findViewById(R.id.comments_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.comments_input)).setText("Relieved once a substitute joins");
        dialog.findViewById(R.id.comments_submit).performClick();
        // A toast confirms the save. The test waits for its text and then expects the dialog to be
        // closed.
        TestSupport.waitFor(() -> "Comment has been saved".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        // The server is asked for the applications with school_from 30338, and its answer must
        // echo the submitted comment. The answer is also the failure message.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestSupport.PORT + "/api/others_transfer_applications").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write("school_from=30338".getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"comment\":\"Relieved once a substitute joins\""));
    }

    @Test
    public void emptyCommentIsNotSentAndMarkazSeesTheApplicantsSchool() throws Exception {
        RecyclerView list = open();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty input shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.comments_submit).performClick();
        assertEquals("Please enter your comments.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With the role level set to markaz, a second open changes the columns, and the third
        // title names the applicant's school.
        AppPreferences.putString("r_level", Constants.LEVEL_MARKAZ);
        list = open();
        ViewGroup titles = (ViewGroup) ((ViewGroup) list.getRootView().findViewById(R.id.base_columns)).getChildAt(0);
        assertEquals("Applicant's School", ((TextView) titles.getChildAt(2)).getText().toString());
        assertEquals("Nadia Perveen", cell(list, R.id.row_cell_2));
        // The school cell joins the school name with its code in brackets.
        assertEquals("Government Primary School Mill Lane (37330338)", cell(list, R.id.row_cell_3));
    }
}
