package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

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

    private static void type(AddTeacherActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static void pick(AddTeacherActivity form, int id, int position) throws Exception {
        ((Spinner) form.findViewById(id)).setSelection(position);
        TestSupport.waitFor(() -> true);
    }

    private static void pickDate(AddTeacherActivity form, int id) throws Exception {
        form.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ((TextView) form.findViewById(id)).length() > 0);
    }

    @Test
    public void explore() throws Exception {
        AddTeacherActivity form = Robolectric.buildActivity(AddTeacherActivity.class, new Intent()).setup().get();
        type(form, R.id.nameEdit, "Sana Iqbal");
        form.findViewById(R.id.femaleRadio).performClick();
        pickDate(form, R.id.dobEdit);
        type(form, R.id.cnicEdit, "3520187654321");
        pick(form, R.id.maritalStatusSpinner, 2);
        form.findViewById(R.id.nationalityNoRadio).performClick();
        type(form, R.id.mobileEdit, "03217654321");
        type(form, R.id.addressEdit, "River View, Riverside");
        pick(form, R.id.covidVaccineSpinner, 3);
        form.findViewById(R.id.trainingTabButton).performClick();
        pick(form, R.id.levelSpinner, 14);
        type(form, R.id.educationYearEdit, "2012");
        pick(form, R.id.educationSubjectSpinner, 1);
        pick(form, R.id.professionalQualSpinner, 7);
        form.findViewById(R.id.qualIncreaseNoRadio).performClick();
        form.findViewById(R.id.trainingNoRadio).performClick();
        pick(form, R.id.trainingInstituteSpinner, 1);
        form.findViewById(R.id.professionalTabButton).performClick();
        type(form, R.id.personalNoEdit, "31009876");
        type(form, R.id.seniorityNoEdit, "120");
        pick(form, R.id.teacherTypeSpinner, 2);
        pick(form, R.id.designationSpinner, 1);
        pick(form, R.id.subjectSpinner, 1);
        pick(form, R.id.gradeSpinner, 1);
        pick(form, R.id.sanctionedPostSpinner, 1);
        pick(form, R.id.initialDesignationSpinner, 1);
        pick(form, R.id.initialSubjectSpinner, 1);
        pick(form, R.id.initialGradeSpinner, 1);
        pickDate(form, R.id.joiningDateEdit);
        pickDate(form, R.id.postingDateEdit);
        pick(form, R.id.initialDistrictSpinner, 1);
        pick(form, R.id.cadreSpinner, 2);
        form.findViewById(R.id.headNoRadio).performClick();
        for (int k = 0; k < 2; k++) {
            form.findViewById(R.id.submitButton).performClick();
            TestSupport.waitFor(() -> true);
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " DIALOG " + ShadowDialog.getLatestDialog());
        }
        int[] sp = {R.id.subjectSpinner, R.id.gradeSpinner, R.id.sanctionedPostSpinner, R.id.initialSubjectSpinner, R.id.initialGradeSpinner};
        for (int id : sp) { Spinner s = form.findViewById(id); StringBuilder b = new StringBuilder();
            for (int i = 0; i < s.getAdapter().getCount(); i++) b.append(s.getAdapter().getItem(i)).append(" | ");
            System.out.println("SP " + form.getResources().getResourceEntryName(id) + " sel=" + s.getSelectedItemPosition() + " : " + b); }
    }
}
