package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.DbHelper;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AddTeacherActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        AppPreferences.putInt("selected_schools", TestSupport.SCHOOL_ID);
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    private static AddTeacherActivity edit(String teacherId) throws Exception {
        Teacher t = (Teacher) DbHelper.getInstance().getTeacher("teacher_id = '" + teacherId + "'");
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class,
                new Intent().putExtra("key_pk_id", t.getPk_id())).setup().get();
        TestSupport.waitFor(() -> form.findViewById(2131365243) != null);
        return form;
    }

    @Test
    public void explore() throws Exception {
        System.out.println("POSTS " + new com.google.gson.Gson().toJson(DbHelper.getInstance().getSancPosts("school_idFk = 30337")));
        System.out.println("POSTS2 " + DbHelper.getInstance().getSancPosts("school_idFk = 30337 AND ssp_type = 'Teachers'").size());
        AddTeacherActivity form = edit("7003");
        System.out.println("TITLE " + ((TextView) form.findViewById(2131365243)).getText());
        int[] spinners = {2131364741, 2131364772, 2131364833, 2131364789, 2131364737, 2131364757, 2131364775, 2131364766, 2131364767, 2131364765, 2131364769, 2131364770, 2131364716, 2131364829, 2131364773, 2131364758, 2131364788, 2131364823, 2131364731, 2131364787, 2131364732};
        for (int id : spinners) {
            Spinner s = form.findViewById(id);
            StringBuilder b = new StringBuilder();
            for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) b.append(s.getAdapter().getItem(i)).append(" | ");
            System.out.println("SP " + form.getResources().getResourceEntryName(id) + " sel=" + s.getSelectedItemPosition() + " en=" + s.isEnabled() + " : " + b);
        }
        for (int k = 0; k < 3; k++) {
            form.findViewById(2131362052).performClick();
            TestSupport.waitFor(() -> true);
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
    }
}
