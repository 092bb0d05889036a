package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.services.RockstarSyncService;
import pk.gov.valletia.sis.utils.AppPreferences;

/** Job 11: the census facilities form shows the facility answers that the sync stored. */
@RunWith(RobolectricTestRunner.class)
public class CensusFacilitiesFragmentTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    @Test
    public void showsTheSyncedFacility() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));

        // The school's own view reads its stored census; none is stored, so no answer shows.
        View root = open(null);
        TestSupport.waitFor(() -> text(root, R.id.et_yes_no_building).length() > 0);
        assertEquals("", text(root, R.id.et_functional_classroom));

        // A district officer looking at a submitted census sees the school's own answers.
        AppPreferences.putString("selected_level", Constants.LEVEL_DISTRICT);
        View submitted = open("Submitted");
        TestSupport.waitFor(() -> text(submitted, R.id.et_building_property_whom).length() > 0);
        assertEquals("Education Department", text(submitted, R.id.et_building_property_whom));
        assertEquals("8", text(submitted, R.id.et_functional_classroom));
        // Its computer lab, canteen, ECE room, ECE kit and ECE-trained answers are not "Yes" and its
        // owner is not Waqf: those sections hide together with their fields.
        assertTrue(submitted.findViewById(R.id.et_functional_classroom).isShown());
        assertTrue(submitted.findViewById(R.id.et_building_property_whom).isShown());
        for (int id : new int[] {R.id.cb_core_i3, R.id.et_total_computers, R.id.et_other_computer_models,
                R.id.et_ece_room_established_by, R.id.et_ece_class_room_condition, R.id.et_ece_training_year,
                R.id.cb_katchi, R.id.cb_soft_drinks, R.id.et_building_waqf_by}) {
            assertFalse(submitted.findViewById(id).isShown());
        }
    }

    private static View open(String status) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.CENSUS.ordinal());
        bundle.putInt(Constants.EXTRA_SCHOOL_ID, TestSupport.SCHOOL_ID);
        bundle.putString("KEY_CENSUS_STATUS", status);
        CensusFacilitiesFragment fragment = new CensusFacilitiesFragment();
        fragment.setArguments(bundle);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, Constants.ListStyle.CENSUS.name())
                .commitNow();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }
}
