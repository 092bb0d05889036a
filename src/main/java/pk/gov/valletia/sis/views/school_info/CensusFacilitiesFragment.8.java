package pk.gov.valletia.sis.views.school_info;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class CensusFacilitiesFragment extends Fragment {
    private View rootView;

    /**
     * Holds the census status from the "KEY_CENSUS_STATUS" argument. It stays "" when no arguments
     * are given.
     */
    private String cachedValue = "";

    @BindView(R.id.cb_aid_names_other)
    CheckBox cb_aid_names_other;
    @BindView(R.id.cb_None)
    CheckBox cb_None;
    @BindView(R.id.cb_Canes)
    CheckBox cb_Canes;
    @BindView(R.id.cb_Clutches)
    CheckBox cb_Clutches;
    @BindView(R.id.cb_Wheelchair)
    CheckBox cb_Wheelchair;
    @BindView(R.id.cb_Brail)
    CheckBox cb_Brail;
    @BindView(R.id.cb_Tectile_material)
    CheckBox cb_Tectile_material;
    @BindView(R.id.cb_Perkin_machine)
    CheckBox cb_Perkin_machine;
    @BindView(R.id.cb_Spectacles)
    CheckBox cb_Spectacles;
    @BindView(R.id.cb_Hearing_amplifier)
    CheckBox cb_Hearing_amplifier;
    private CheckBox secondGroupCheckBox1;
    private CheckBox secondGroupCheckBox2;
    private CheckBox secondGroupCheckBox3;
    private CheckBox secondGroupCheckBox4;
    private CheckBox secondGroupCheckBox5;
    private CheckBox secondGroupCheckBox6;
    private CheckBox secondGroupCheckBox7;
    private CheckBox secondGroupCheckBox8;
    private CheckBox secondGroupCheckBox9;
    private CheckBox secondGroupCheckBox10;
    private CheckBox secondGroupCheckBox11;
    private CheckBox firstGroupCheckBox1;
    private CheckBox firstGroupCheckBox2;
    private CheckBox firstGroupCheckBox3;
    private CheckBox firstGroupCheckBox4;
    private CheckBox firstGroupCheckBox5;
    private CheckBox firstGroupCheckBox6;
    private CheckBox firstGroupCheckBox7;
    private CheckBox fifthGroupCheckBox1;
    private CheckBox fifthGroupCheckBox2;
    private CheckBox fifthGroupCheckBox3;
    private CheckBox sixthGroupCheckBox1;
    private CheckBox sixthGroupCheckBox2;
    private CheckBox sixthGroupCheckBox3;
    private CheckBox fourthGroupCheckBox1;
    private CheckBox fourthGroupCheckBox2;
    private CheckBox fourthGroupCheckBox3;
    private CheckBox fourthGroupCheckBox4;
    private CheckBox fourthGroupCheckBox5;
    private CheckBox fourthGroupCheckBox6;
    private CheckBox fourthGroupCheckBox7;
    private CheckBox thirdGroupCheckBox1;
    private CheckBox thirdGroupCheckBox2;
    private CheckBox thirdGroupCheckBox3;
    private HelveticaEditText inputField1;
    private HelveticaEditText inputField2;
    private HelveticaEditText inputField3;
    private HelveticaEditText inputField4;
    private HelveticaEditText inputField5;
    private HelveticaEditText inputField6;
    private HelveticaEditText inputField7;

    private void applyFirstCheckGroup(String data) {
        // Only a null or empty string leaves this group unchanged. Otherwise every box is reset:
        // checked when data contains its label as a case-sensitive substring, so a label found
        // inside a longer one also matches.
        if (data != null && !data.equalsIgnoreCase(""))
        {
            firstGroupCheckBox1.setChecked(data.contains(getString(2131951767)));
            firstGroupCheckBox2.setChecked(data.contains(getString(2131951644)));
            firstGroupCheckBox3.setChecked(data.contains(getString(2131951738)));
            firstGroupCheckBox4.setChecked(data.contains(getString(2131951781)));
            firstGroupCheckBox5.setChecked(data.contains(getString(2131951737)));
            firstGroupCheckBox6.setChecked(data.contains(getString(2131951780)));
            firstGroupCheckBox7.setChecked(data.contains(getString(2131952139)));
            }}

    private void applySecondCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {secondGroupCheckBox1.setChecked(data.contains(getString(2131951695)));
            secondGroupCheckBox2.setChecked(data.contains(getString(2131951744)));
            secondGroupCheckBox3.setChecked(data.contains(getString(2131951763)));
            secondGroupCheckBox4.setChecked(data.contains(getString(2131951640)));
            secondGroupCheckBox5.setChecked(data.contains(getString(2131951697)));
            secondGroupCheckBox6.setChecked(data.contains(getString(2131951740)));
            secondGroupCheckBox7.setChecked(data.contains(getString(2131951757)));
            secondGroupCheckBox8.setChecked(data.contains(getString(2131951639)));
            secondGroupCheckBox9.setChecked(data.contains(getString(2131951716)));
            secondGroupCheckBox10.setChecked(data.contains(getString(2131951684)));
            secondGroupCheckBox11.setChecked(data.contains(getString(2131952665)));
            }}

    private void applyThirdCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {thirdGroupCheckBox1.setChecked(data.contains(getString(2131951645)));
            thirdGroupCheckBox2.setChecked(data.contains(getString(2131951677)));
            thirdGroupCheckBox3.setChecked(data.contains(getString(2131951712)));
            }}

    private void applyFourthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {fourthGroupCheckBox1.setChecked(data.contains(getString(2131951759)));
            fourthGroupCheckBox2.setChecked(data.contains(getString(2131951624)));
            fourthGroupCheckBox3.setChecked(data.contains(getString(2131951626)));
            fourthGroupCheckBox4.setChecked(data.contains(getString(2131952551)));
            fourthGroupCheckBox5.setChecked(data.contains(getString(2131952409)));
            fourthGroupCheckBox6.setChecked(data.contains(getString(2131951985)));
            fourthGroupCheckBox7.setChecked(data.contains(getString(2131951791)));
            }}

    private void applyFifthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {fifthGroupCheckBox1.setChecked(data.contains(getString(2131953819)));
            fifthGroupCheckBox2.setChecked(data.contains(getString(2131953818)));
            fifthGroupCheckBox3.setChecked(data.contains(getString(2131953820)));
            }}

    private void applySixthCheckGroup(String data) {
        if (data != null && !data.equalsIgnoreCase(""))
        {sixthGroupCheckBox1.setChecked(data.contains(getString(2131952131)));
            sixthGroupCheckBox2.setChecked(data.contains(getString(2131952129)));
            sixthGroupCheckBox3.setChecked(data.contains(getString(2131952130)));
        }}

    void applyDisabilityAids(String data) {
        // Only null is skipped here. Unlike the group methods, an empty string still runs every
        // check below.
        if (data != null) {
            cb_Hearing_amplifier.setChecked(data.contains(getString(2131951683)));
            cb_Spectacles.setChecked(data.contains(getString(2131951766)));
            cb_Perkin_machine.setChecked(data.contains(getString(2131951732)));
            cb_Tectile_material.setChecked(data.contains(getString(2131951783)));
            cb_Brail.setChecked(data.contains(getString(2131951625)));
            cb_Wheelchair.setChecked(data.contains(getString(2131951801)));
            cb_Clutches.setChecked(data.contains(getString(2131951637)));
            cb_Canes.setChecked(data.contains(getString(2131951628)));
            cb_aid_names_other.setChecked(data.contains(getString(2131951920)));
            cb_None.setChecked(data.contains(getString(2131951919)));

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated and scaled only the first time and then reused when the fragment's
        // view is recreated. Passing a null parent means no layout params come from the container.
        if (rootView == null) {
            rootView = inflater.inflate(2131558503, null);
            ScalingUtil util = new ScalingUtil(getActivity());
            util.scaleRootView(rootView);
        }
         if(getArguments() != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "" default.
            cachedValue = getArguments().getString("KEY_CENSUS_STATUS");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first so the @BindView boxes are set for everything called below.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (rootView != null) {
            setListeners();
            setDefaults();
        }
        new StatusLoadTask().execute(new Void[0]);
    }

    // Loads the census data in the background, then refreshes the status details.
    private class StatusLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute is given a Void[] and that same array arrives here.
            return resolveStatus((Void[]) params);
        }

        protected String resolveStatus(Void... params) {
            if (AppPreferences.getString("selected_level", "").equalsIgnoreCase(Constants.L4)) {
                // At level L4, a status of "Pending" or "Verified" (any case) takes the default
                // step and any other status takes the pending step. Every other level always takes
                // the default step.
                if (AppUtil.getValue(getCensusStatus(CensusFacilitiesFragment.this)).equalsIgnoreCase("Pending") || AppUtil.getValue(getCensusStatus(CensusFacilitiesFragment.this)).equalsIgnoreCase("Verified")) {
                    runDefaultStep(CensusFacilitiesFragment.this);

                } else {

                    runPendingStep(CensusFacilitiesFragment.this);

                }
            } else {

                runDefaultStep(CensusFacilitiesFragment.this);
            }
            // The result is always "". onPostExecute passes it on, so only the order of steps
            // matters, not the value.
            return "";
        }

        @Override
        protected void onPostExecute(Object result) {
            onResultReady((String) result);
        }

        protected void onResultReady(String result) {
            super.onPostExecute(result);
            // Runs on the main thread only after the background step has returned, so the status
            // details always load after the data step.
            runPostLoadStep(CensusFacilitiesFragment.this);
        }
    }

    /**
     * These static helpers take the fragment explicitly and are what StatusLoadTask calls for each
     * step.
     */
    static String getCensusStatus(CensusFacilitiesFragment fragment) {
        return fragment.cachedValue;
    }

    static void runDefaultStep(CensusFacilitiesFragment fragment) {
        fragment.loadCensusData();
    }

    static void runPendingStep(CensusFacilitiesFragment fragment) {
        fragment.populateModel();
    }

    static void runPostLoadStep(CensusFacilitiesFragment fragment) {
        fragment.loadStatusDetails();
    }



}
