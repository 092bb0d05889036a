package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.facility.form.CouncilMeetingsFragment;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class SchoolDetailScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void tearDown() {
        SchoolServer.stop();
    }

    private static SchoolDetailScreen open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailScreen.class);
        intent.putExtra(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.SCHOOL_INFO.ordinal());
        intent.putExtra(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID);
        intent.putExtra(Constants.GRID_ITEM_INDEX, 1);
        intent.putExtra(Constants.TAB_INDEX, tab);
        return Robolectric.buildActivity(SchoolDetailScreen.class, intent).setup().get();
    }

    @Test
    public void probe() throws Exception {
        SchoolDetailScreen screen = open(7);
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("COUNCIL_MEETINGS") != null);
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("COUNCIL_MEETINGS");
        TestSupport.waitFor(() -> texts(f.getView()).contains("Purchase of benches"));
        System.out.println(texts(f.getView()));
    }

    @Test
    public void probePdf() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SchoolDetailScreen screen = open(0);
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SCHOOL_INFO") != null);
        screen.findViewById(pk.gov.valletia.sis.R.id.footer_btn_prev).performClick();
        Intent service = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("service " + service);
        pk.gov.valletia.sis.utils.AppPreferences.putBoolean(Constants.KEY_SYNC_SUCCESS, true);
        app.content.LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(Constants.ACTION_SYNC_COMPLETED));
        try { TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null); } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("dialog " + d + " " + ((cn.pedant.SweetAlert.SweetAlertDialog) d).getTitleText() + " / " + ((cn.pedant.SweetAlert.SweetAlertDialog) d).getContentText());
            java.io.File f = new java.io.File(pk.gov.valletia.sis.utils.AppUtil.getAppPath(screen) + "/School__summary.pdf");
            System.out.println("file " + f + " " + f.exists() + " ext=" + android.os.Environment.getExternalStorageDirectory());
            pk.gov.valletia.sis.utils.AppUtil.openPdfFile(screen, f);
            throw e; }
        Intent view = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        System.out.println("view " + view + " " + view.getData());
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
