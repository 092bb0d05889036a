package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.school_info.StaffScreen;
import pk.gov.valletia.sis.views.school_info.StaffScreenTest;
import pk.gov.valletia.sis.views.teachers.AddTeacherActivity;
import pk.gov.valletia.sis.views.teachers.TransferZXingQrCodeScannerActivity;
import server.SchoolServer;

/** The teachers tab of the staff screen: its rows, adding a teacher and the QR transfer. */
@RunWith(RobolectricTestRunner.class)
public class TeachersListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    @Test
    public void teacherRowsOpenTheTeacherForm() throws Exception {
        StaffScreen screen = StaffScreenTest.open(Constants.ListMode.TEACHERS);
        RecyclerView list = StaffScreenTest.rows(screen, 3);
        View add = screen.findViewById(R.id.bt_save_data);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddTeacherActivity.class.getName(), started.getComponent().getClassName());
        screen.findViewById(R.id.base_qr).performClick();
        assertEquals(TransferZXingQrCodeScannerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        started = shadowOf(screen).getNextStartedActivity();
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class, started).setup().get();
        TestSupport.waitFor(() -> form.findViewById(2131365243) != null);
        System.out.println("TITLE " + ((android.widget.TextView) form.findViewById(2131365243)).getText());
    }
}
