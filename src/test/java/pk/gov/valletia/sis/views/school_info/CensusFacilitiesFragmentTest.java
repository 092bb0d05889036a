/*
 * Checks that CensusFacilitiesFragment fills its EditText and CheckBox fields from the census and
 * facility data stored on the device. open hosts the fragment in a bare AppCompatActivity with the
 * CENSUS list style, the test school id and a census status, and text reads a field's current
 * text. Two tests first run a RockstarSyncService sync and wait for KEY_SYNC_COMPLETED, one saves
 * a SchoolCensusModel directly through DbHelper, and one changes a synced Facility before opening.
 * Assertions wait until one known field has text, because the form fills in after open has
 * returned. The last test removes the fragment before it has loaded and then calls finishTest with
 * the fragment gone.
 */
package pk.gov.valletia.sis.views.school_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import app.data.DbHelper;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolCensusModel;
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
        // Signing in comes before the sync because the sync is started for the signed-in school.
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));

        // The school's own view reads its stored census; none is stored, so no answer shows.
        View root = open(null);
        // et_yes_no_building gaining text marks the end of the load; et_functional_classroom stays
        // empty after that point because nothing is stored for it.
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
        // Nine fields, each one inside a section that the synced answers keep hidden.
        for (int id : new int[] {R.id.cb_core_i3, R.id.et_total_computers, R.id.et_other_computer_models,
                R.id.et_ece_room_established_by, R.id.et_ece_class_room_condition, R.id.et_ece_training_year,
                R.id.cb_katchi, R.id.cb_soft_drinks, R.id.et_building_waqf_by}) {
            assertFalse(submitted.findViewById(id).isShown());
        }
    }

    @Test
    public void showsTheStoredComputerLabFunctioningAnswer() throws Exception {
        TestSupport.signedInSchool();
        JSONObject census = new JSONObject();
        // The key list is split on single spaces, so the leading space of each continued string
        // literal is what separates its first key from the last key of the previous one.
        for (String key : ("building same_place has_drinking_water has_electricity has_toilet has_boundary has_sewerage"
                + " has_main_gate has_playing_ground has_cricket has_football has_hockey has_badminton has_volleyball"
                + " has_table_tennis has_throw_ball has_hand_ball has_net_ball has_basket_ball has_other has_library"
                + " has_science_lab is_science_lab_functioning_properly has_technical_lab has_physics_lab has_chemistry_lab"
                + " has_biology_lab has_home_economic_lab has_combine_lab").split(" ")) {
            census.put("csl_" + key, "0");
        }
        // Every other csl_ key is "0"; only the computer lab and its functioning answer are "1",
        // so the one "Yes" asserted below can come only from the functioning key.
        census.put("csl_has_computer_lab", "1").put("csl_is_computer_lab_functioning_properly", "1");
        SchoolCensusModel stored = new SchoolCensusModel();
        stored.setDistrict_id("17");
        stored.setTehsil_id("138");
        stored.setMarkaz_id("2660");
        stored.setSchool_id("" + TestSupport.SCHOOL_ID);
        // The census object goes inside a one-element school_data array, and that wrapper is saved
        // as the model's data string.
        stored.setData(new JSONObject().put("school_data", new JSONArray().put(census)).toString());
        // Saved without a sync, so this row is the only census data the form can read.
        DbHelper.getInstance().saveCensus(stored);

        View root = open(null);
        TestSupport.waitFor(() -> text(root, R.id.et_yes_no_building).length() > 0);
        // The stored "1" is shown as "Yes".
        assertEquals("Yes", text(root, R.id.et_yes_no_si_is_computer_lab_functioning_properly));
    }

    @Test
    public void ticksClassSevenSharingTheEceRoom() throws Exception {
        TestSupport.signedInSchool();
        Robolectric.buildService(RockstarSyncService.class, new Intent().putExtra("sync_origin", "1")).create().startCommand(0, 1);
        TestSupport.waitFor(() -> AppPreferences.getBoolean(Constants.KEY_SYNC_COMPLETED, false));
        // The synced facility row is read back by school_idFk, three of its ECE answers are
        // changed, and it is written again before the form opens; cb_seven can only be checked
        // because of these writes.
        Facility facility = DbHelper.getInstance().getFacility("school_idFk = " + TestSupport.SCHOOL_ID);
        facility.setSi_has_ece_room("Yes");
        facility.setSi_has_ece_students_only("No");
        facility.setSi_has_seven_in_ece_room("Yes");
        DbHelper.getInstance().insertFacility(facility);

        AppPreferences.putString("selected_level", Constants.LEVEL_DISTRICT);
        View root = open("Submitted");
        TestSupport.waitFor(() -> text(root, R.id.et_building_property_whom).length() > 0);
        assertTrue(((CheckBox) root.findViewById(R.id.cb_seven)).isChecked());
    }

    @Test
    public void leavingBeforeTheLoadEndsDoesNotCrash() throws Exception {
        TestSupport.signedInSchool();
        View root = open(null);
        // The cast holds because open hosts the fragment in an AppCompatActivity, so the root
        // view's context is that activity.
        FragmentManager fragments = ((AppCompatActivity) root.getContext()).getSupportFragmentManager();
        // The fragment is looked up by the tag that open gave it.
        fragments.beginTransaction().remove(fragments.findFragmentByTag(Constants.ListStyle.CENSUS.name())).commitNow();
        TestSupport.finishTest();
    }

    /**
     * Each call builds a new host activity. commitNow makes the transaction run at once, so
     * getView is already set when this returns, while the data may still be loading.
     */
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

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }
}
