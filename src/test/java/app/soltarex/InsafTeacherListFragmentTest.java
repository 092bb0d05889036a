/*
 * Robolectric tests of the teacher dialog that the INSAF tab's add button opens, after a full
 * sync. Setup opens StaffScreen in INSAF mode and waits for three listed teachers. openAddDialog
 * selects a position in base_filter_spinner, waits for it, taps add and waits for the form with
 * submit_button. The tests use position 3 for manual entry, 1 for same-school and 2 for
 * other-school teachers. pickDate taps a date field, accepts the picker and waits for text. The
 * list count shows whether an add went through, rising to four after success and staying at three
 * otherwise.
 */
package app.soltarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.school_info.StaffScreen;

/** InsafTeacherDialog as the INSAF tab's add button opens it: manual entry, same-school and other-school teachers. */
@RunWith(RobolectricTestRunner.class)
public class InsafTeacherListFragmentTest {

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1"))
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        Intent intent = new Intent().putExtra(Constants.KEY_LIST_MODE, Constants.ListMode.INSAF.ordinal());
        StaffScreen screen = Robolectric.buildActivity(StaffScreen.class, intent).setup().get();
        // The INSAF list's view appears after setup() returns, so it is polled before being
        // stored.
        TestSupport.waitFor(() -> screen.findViewById(R.id.recycler_view) != null);
        list = screen.findViewById(R.id.recycler_view);
        // Three rows is the baseline every test compares against after a submit.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private Dialog openAddDialog(int type) throws Exception {
        // The filter spinner and the add button belong to the activity, so they are reached
        // through the list's root view.
        Spinner filter = list.getRootView().findViewById(R.id.base_filter_spinner);
        filter.setSelection(type);
        // Waits until the spinner reports the new position, so the add button reads the chosen
        // type.
        TestSupport.waitFor(() -> filter.getSelectedItemPosition() == type);
        list.getRootView().findViewById(R.id.add).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.submit_button) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void pickDate(Dialog form, int field) throws Exception {
        form.findViewById(field).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the field shows text, since the picked date is written to the field and not
        // returned.
        TestSupport.waitFor(() -> ((TextView) form.findViewById(field)).length() > 0);
    }

    @Test
    public void addsManuallyEnteredTeacher() throws Exception {
        // Every field the manual form checks is filled, and both qualification spinners get a
        // non-first position, 1 and 7.
        Dialog form = openAddDialog(3);
        ((TextView) form.findViewById(R.id.name_field)).setText("Hina Javed");
        ((TextView) form.findViewById(R.id.cnic_field)).setText("3520188888888");
        ((TextView) form.findViewById(R.id.email_address_field)).setText("hina@school.example");
        ((TextView) form.findViewById(R.id.contact_field)).setText("03088888888");
        ((TextView) form.findViewById(R.id.address_field)).setText("Canal Road, Riverside");
        pickDate(form, R.id.dob_field);
        pickDate(form, R.id.start_date_field);
        ((Spinner) form.findViewById(R.id.spinner_qualification_subject)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_qualification)).setSelection(7);
        form.findViewById(R.id.submit_button).performClick();

        // The type 2 alert is confirmed, then the list must grow to four. The new row at index 3
        // shows the entered name and Private as its type.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == 2);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        IaspTeacherListFragmentTest.layOut(list);
        assertEquals("Hina Javed", IaspTeacherListFragmentTest.cell(list, 3, R.id.row_cell_2));
        assertEquals("Private", IaspTeacherListFragmentTest.cell(list, 3, R.id.row_cell_3));
    }

    @Test
    public void emptyManualFormIsNotSent() throws Exception {
        Dialog form = openAddDialog(3);
        // Submitting the empty form must not send anything.
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.waitFor(() -> true);

        // The form is still the latest dialog, so no alert opened. The name, CNIC and start-date
        // fields each carry an inline error instead.
        assertEquals(form, ShadowDialog.getLatestDialog());
        assertTrue(((TextView) form.findViewById(R.id.name_field)).getError() != null);
        assertTrue(((TextView) form.findViewById(R.id.cnic_field)).getError() != null);
        assertTrue(((TextView) form.findViewById(R.id.start_date_field)).getError() != null);
    }

    @Test
    public void sameSchoolTeachersAreCheckedByTheServer() throws Exception {
        Dialog form = openAddDialog(1);
        // The same-school type lists the school's three teachers inside the form.
        RecyclerView teachers = form.findViewById(R.id.teachers_recycler_view);
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 3);
        IaspTeacherListFragmentTest.layOut(teachers);
        // The second teacher's from-date comes prefilled and disabled, so it cannot be changed.
        TextView aslam = teachers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.teacher_from_date_view);
        assertEquals("2024-09-01", aslam.getText().toString());
        assertTrue(!aslam.isEnabled());

        // Submitting before the remaining from-date is set gives a type 1 alert.
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == 1);

        // After the third teacher's from-date is picked, the submit gets past the local checks. It
        // must end in an alert whose text says the qualification degree is missing.
        teachers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.teacher_from_date_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text))
                .getText().toString().contains("Qualification Degree is missing"));
        // The list stays at three, so the refused teacher was not added.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void otherSchoolTeachersComeFromChosenTehsilAndSchool() throws Exception {
        Dialog form = openAddDialog(2);
        Spinner tehsil = form.findViewById(R.id.spinner_tehsil);
        // The tehsil spinner has three entries, and choosing index 2 fills the school spinner with
        // four.
        assertEquals(3, tehsil.getCount());
        tehsil.setSelection(2);
        Spinner school = form.findViewById(R.id.spinner_school);
        TestSupport.waitFor(() -> school.getCount() == 4);
        // Choosing school index 2 should load exactly one teacher into the form's list.
        school.setSelection(2);
        RecyclerView teachers = form.findViewById(R.id.teachers_recycler_view);
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 1);
        IaspTeacherListFragmentTest.layOut(teachers);
        assertEquals("Nadia Perveen", ((TextView) teachers.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.teacher_name_view)).getText().toString());
    }
}
