package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.utils.AppPreferences;
import server.SchoolServer;

/** Job 11: the census facilities form shows the school's stored facility answers. */
@RunWith(RobolectricTestRunner.class)
public class CensusFacilitiesFragmentTest {

    @After
    public void tearDown() {
        SchoolServer.stop();
    }

    @Test
    public void showsTheStoredFacility() throws Exception {
        TestSupport.signedInSchool();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // A survey saved by the facility form carries every answer, unanswered ones as "".
        Facility facility = new Facility();
        for (Field field : Facility.class.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(facility, "");
            }
        }
        facility.setSchool_idFK(String.valueOf(TestSupport.SCHOOL_ID));
        facility.setSi_is_ramp("Yes");
        facility.setSi_has_meter_installed("No");
        facility.setSi_functional_classrooms_no_electricity_wiring("3");
        facility.setSi_any_terrorist_attack("Yes");
        facility.setSi_terrorist_attack_numbers("2");
        facility.setSi_terrorist_attack_victim(host.getString(R.string.attack_in_school_minor));
        facility.setSi_security_types(host.getString(R.string.furniture_benches));
        facility.setSi_internet_connection(host.getString(R.string.ecd_washroom_options));
        DbHelper.getInstance().insertFacility(facility);
        // A district officer looking at a submitted census sees the school's own answers.
        AppPreferences.putString("selected_level", Constants.L4);

        Bundle bundle = new Bundle();
        bundle.putInt(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.CENSUS.ordinal());
        bundle.putInt(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID);
        bundle.putString("KEY_CENSUS_STATUS", "Submitted");
        CensusFacilitiesFragment fragment = new CensusFacilitiesFragment();
        fragment.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, Constants.ListStyle.CENSUS.name())
                .commitNow();
        View root = fragment.getView();
        TestSupport.waitFor(() -> text(root, R.id.maintenanceAndRepairEditText).length() > 0);

        assertEquals("Yes", text(root, R.id.maintenanceAndRepairEditText));
        assertEquals("No", text(root, R.id.roomsUtilizationEditText));
        assertEquals("3", text(root, R.id.straightLineEditText));
        assertEquals("2", text(root, R.id.vehicleCountEditText));
        assertTrue(checked(root, R.id.centrifugeMachineCheckBox));
        assertFalse(checked(root, R.id.microPlasticSlidesCheckBox));
        assertTrue(checked(root, R.id.physicsApparatusFCheckBox));
        assertTrue(checked(root, R.id.denguePreventionCheckBox));
    }

    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    private static boolean checked(View root, int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }
}
