/*
 * Shows and edits one student's result card for a session year picked in a spinner, keeping a
 * local SQLite copy alongside the server copy. onCreateView reads the student's identity and
 * class, and the class selects the result cards. onViewCreated fills the spinner with those cards,
 * and each selection calls fetchResult. A fetched result is stored locally, then updateResultUI
 * reloads it from the database, merges it into the selected card and rebuilds the table.
 * Submitting validates the card and builds a record; it then either posts the record or, offline,
 * stores it and queues its parameters as offline activity.
 */
package app.promotion;

import app.base.BaseFragment;
import app.data.DbHelper;
import app.database.tables.StudentResultTable;
import app.network.ApiClient;
import app.results.ResultTableAdapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.configuration.ResultCard;
import pk.gov.valletia.sis.models.configuration.Subject;
import pk.gov.valletia.sis.models.configuration.Term;
import pk.gov.valletia.sis.models.result.GetStudentResultResponse;
import pk.gov.valletia.sis.models.result.ResultResponse;
import pk.gov.valletia.sis.models.result.StudentResultData;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;

public class StudentResultFragment extends BaseFragment {

    Spinner sessionSpinner;
    /**
     * Card for the current session, assigned only in updateResultUI. buildResultFromCard and
     * validateInput read this field rather than the spinner, so they depend on updateResultUI
     * having run at least once.
     */
    ResultCard selectedResultCard;
    /**
     * Record built by the most recent submitMarks. saveListener stores this same object locally
     * once the server replies with a message.
     */
    StudentResultData studentResultData = null;
    private final String logTag = "studentResultFragment";
    private RecyclerView resultsRecycler;
    private ResultTableAdapter resultAdapter;
    private HelveticaButton submitButton;
    private List resultCards;
    String studentId, rollNo, cnic, studentName;
    int classId;

    /**
     * Handles the fetch reply by storing the first returned record and then rebuilding the table
     * from the database. A parse failure is only logged and skips the rebuild, but hideProgress
     * still runs.
     */
    private IResponseListener fetchListener = new IResponseListener() {
        @Override
        public void onError(VolleyError error) {

            // Logging is wrapped so that any failure while reporting the error cannot skip
            // hideProgress below.
            try {
                Log.e(logTag, error.getMessage());
                error.printStackTrace();
            }catch (Exception e){
            }
            hideProgress();
        }

        @Override
        public void onResponse(String response) {
            Log.e(logTag, "onresponse save other_healthApi");
            Log.e(logTag, "response: " + response);
            try {

                Gson gson = new Gson();
                GetStudentResultResponse getStudentResultResponse = gson.fromJson(response, GetStudentResultResponse.class);
                // Only the first entry is kept. With an empty list nothing is saved, but
                // updateResultUI still shows whatever was stored earlier for this student and
                // year.
                if (!getStudentResultResponse.getData().isEmpty()) {
                    StudentResultData studentResultData = getStudentResultResponse.getData().get(0);
                    saveResultLocally(studentResultData);

                }
                updateResultUI();
            } catch (Exception e) {
                Log.e(logTag, "fetch result response handling failed", e);
            }
            hideProgress();
        }
    };

    private IResponseListener saveListener = new IResponseListener() {
        @Override
        public void onError(VolleyError error) {
            try {
                Log.e(logTag, error.getMessage());
                error.printStackTrace();
            }catch (Exception e){
            }
            hideProgress();
        }

        @Override
        public void onResponse(String response) {
            Log.e(logTag, "onresponse save other_healthApi");
            Log.e(logTag, "response: " + response);
            try {

                Gson gson = new Gson();
                ResultResponse resultResponse = gson.fromJson(response, ResultResponse.class);
                // A non-empty message counts as acceptance: it is shown and the submitted record
                // is stored locally. An empty message shows and stores nothing. A null message
                // throws into the silent catch, so only hideProgress runs.
                if (!resultResponse.getMessage().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), resultResponse.getMessage(), Toast.LENGTH_LONG).show();
                    if (studentResultData != null)
                        saveResultLocally(studentResultData);
                }
            } catch (Exception e) {
            }
            hideProgress();
        }
    };


    /**
     * Builds the request from the app's default parameters plus student id, school id and year.
     * School id comes from the "schools" preference, or 0 when unset. The spinner must have a
     * selected item, or getYear is called on null.
     */
    private HashMap buildFetchParams() {
        HashMap params = AppUtil.getDefaultParams();
        ResultCard selectedCard = (ResultCard) sessionSpinner.getSelectedItem();
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "s_id = " + studentId);
            Log.e(getClass().getName(), "AppPreferences.getInt(Constants.SCHOOL_ID, 0) = " + AppPreferences.getInt("schools", 0));
            Log.e(getClass().getName(), "year = " + selectedCard.getYear());
        }

        params.put("s_id", studentId);
        params.put(Constants.SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        params.put("year", selectedCard.getYear());
        return params;
    }

    /**
     * Starts from the record's own fields. Because putAll runs first, the s_id, school id and year
     * put afterwards override any same-named entries taken from the record.
     */
    private HashMap buildSaveParams(StudentResultData studentResultData) {
        HashMap params = AppUtil.getDefaultParams();
        HashMap srcParams = AppUtil.convertStudentResultDataToHashMap(studentResultData);
        params.putAll(srcParams);
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "s_id = " + studentId);
            Log.e(getClass().getName(), "AppPreferences.getInt(Constants.SCHOOL_ID, 0) = " + AppPreferences.getInt("schools", 0));
            Log.e(getClass().getName(), "year = " + studentResultData.getSrcYear());
        }

        params.put("s_id", studentId);
        params.put(Constants.SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        params.put("year", studentResultData.getSrcYear());
        return params;
    }

    /**
     * Rebuilds the adapter from the three terms' subject lists and enable flags. The recycler is
     * looked up through the activity, not the fragment view. Any failure, such as a term being
     * null, is printed and leaves the previous table in place.
     */
    private void showResultTable(ResultCard selectedCard) {
        try {
            resultsRecycler = getActivity().findViewById(R.id.results_recycler);
            resultsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            Term firstTerm = selectedCard.getTermOne();
            Term secondTerm = selectedCard.getTermTwo();
            Term thirdTerm = selectedCard.getTermThree();
            resultAdapter = new ResultTableAdapter(getActivity(),
                    firstTerm.getSubjects(),
                    secondTerm.getSubjects(),
                    thirdTerm.getSubjects(),
                    firstTerm.getEnable(),
                    secondTerm.getEnable(),
                    thirdTerm.getEnable()
            );
            resultsRecycler.setAdapter(resultAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSpinner() {
        setupSessionSpinner();
    }

    /**
     * Online, asks the server for the selected year's result and lets fetchListener refresh the
     * table. Offline, refreshes straight from the local database, so an offline screen shows only
     * locally stored results.
     */
    private void fetchResult() {
        if (Connectivity.isConnected(getActivity())) {
            HashMap getParams = buildFetchParams();
            showProgress("Student Result", getString(R.string.please_wait));
            try {
                ApiClient.getInstance().send(getParams, Constants.STUDENT_RESULT_URL, fetchListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            updateResultUI();
        }
    }


    private void bindSubmitButton() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput())
                    submitMarks();
            }
        });
    }

    /**
     * The record is assigned to the field before sending so that saveListener can store the same
     * object. Parameters are built before the connectivity check because the offline branch queues
     * them for a later upload.
     */
    private void submitMarks() {
        studentResultData = buildResultFromCard();
        studentResultData.setSrcStudentIdFk(studentId);
        HashMap params = buildSaveParams(studentResultData);
        if (Connectivity.isConnected(getActivity())) {

            showProgress("Student Result", getString(R.string.please_wait_saving));
            try {
                ApiClient.getInstance().send(params, Constants.SAVE_RESULT_URL, saveListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline, the record is saved locally first, then the same parameters are queued as
            // an offline result save.
            saveResultLocally(studentResultData);
            AppUtil.insertOnlyOfflineActivity(getActivity(), Constants.RESULT_SAVE_TYPE, params, getString(R.string.confirm_offline_data), getString(R.string.homepage_activity_result), true);
        }
    }

    StudentResultData loadStoredResult(String studentId, String year) {
        StudentResultData studentResultData = null;
        try {
            DbHelper dbHelper = DbHelper.getInstance();
            // Both values are quoted with sqlEscapeString because the clause reaches the database
            // as raw SQL text. For example, id 12 and year X give src_student_idFk = '12' and
            // src_year = 'X'. Any failure returns null, which updateResultUI treats as having no
            // stored record.
            String whereClause = "src_student_idFk = " + DatabaseUtils.sqlEscapeString(studentId)
                    + " and src_year = " + DatabaseUtils.sqlEscapeString(year);

            studentResultData = dbHelper.loadStudentResult(whereClause);
        } catch (Exception e) {
        }
        return studentResultData;
    }


    StudentResultData buildResultFromCard() {

        // Starts from the marks entered in the selected card, then fills identity fields from the
        // fragment arguments. The record id is set empty.
        StudentResultData studentResultData = AppUtil.setRequestResultData(selectedResultCard);
        studentResultData.setSrcYear(selectedResultCard.getYear());
        studentResultData.setSrcId("");
        studentResultData.setSrcRollNo(rollNo);
        studentResultData.setSrcFgCnic(cnic);
        studentResultData.setSrcFgName(studentName);
        return studentResultData;
    }

    /**
     * Failures are only logged, so callers cannot tell whether the row was written.
     */
    void saveResultLocally(StudentResultData studentResultData) {
        DbHelper dbHelper = DbHelper.getInstance();
        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            StudentResultTable.saveStudentResult(studentResultData, db);

            Log.e(getClass().getName(), "saveResultInDB ok");

        } catch (Exception ex) {
            Log.e(getClass().getName(), "saveResultInDB ex.getMessage()=" + ex.getMessage());
        }
    }

    /**
     * Without arguments, the identity fields stay null and classId stays 0. classId is still
     * passed to getResultCards. This must run before setupSessionSpinner, which uses resultCards
     * as its data.
     */
    void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            studentId = arguments.getString("st_id", "");
            rollNo = arguments.getString("src_roll_no", "");
            cnic = arguments.getString("src_fg_cnic", "");
            studentName = arguments.getString("src_fg_name", "");
            classId = arguments.getInt("class_id", 0);
        }
        resultCards = AppUtil.getResultCards(classId);
    }

    /**
     * A Spinner reports its initial selection once laid out, so fetchResult runs when the screen
     * first appears and again on every change of session.
     */
    void setupSessionSpinner() {
        ArrayAdapter<ResultCard> adapter =
                new ArrayAdapter<ResultCard>(getActivity(), android.R.layout.simple_spinner_dropdown_item, resultCards);
        sessionSpinner.setAdapter(adapter);
        sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fetchResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Takes the spinner's card as the current one. If a stored record exists for this student and
     * year, updateResultData merges it into the card before the table is drawn. Without a stored
     * record, the card is drawn as it stands.
     */
    void updateResultUI() {
        selectedResultCard = (ResultCard) sessionSpinner.getSelectedItem();
        StudentResultData studentResultData = loadStoredResult("" + studentId, selectedResultCard.getYear());
        Log.e(getClass().getName(), "updateResultUI s_id=" + studentId);
        if (studentResultData != null) {
            studentResultData.setSrcYear(selectedResultCard.getYear());
            Log.e(getClass().getName(), "updateResultUI studentResultData.getSrcYear()=" + studentResultData.getSrcYear());
            Log.e(getClass().getName(), "updateResultUI selectedResultCard.getYear()=" + selectedResultCard.getYear());
            AppUtil.updateResultData(selectedResultCard, studentResultData);
        }
        showResultTable(selectedResultCard);
    }

    /**
     * Marks are checked first, and the first invalid subject and its term name go into the toast.
     * The session check runs only when all marks pass.
     */
    boolean validateInput() {
        // validate grades
        ResultCard selectedResultCard = (ResultCard) sessionSpinner.getSelectedItem();
        Subject subject = AppUtil.validateResultData(this.selectedResultCard);
        if (subject != null) {
            Toast.makeText(getActivity(), "Please enter valid obtain marks of " + subject.getName() + " of " + subject.getTermName(), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (selectedResultCard == null) {
                Toast.makeText(getActivity(), "Please select session.", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(getClass().getName(), "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(getClass().getName(), "onCreateView");
        // Arguments are read here because onViewCreated, which runs next, builds the spinner from
        // resultCards.
        readArguments();
        return inflater.inflate(R.layout.student_result_fragment_layout, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(getClass().getName(), "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(getClass().getName(), "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(getClass().getName(), "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(getClass().getName(), "onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(getClass().getName(), "onViewCreated");
        // The spinner is set up before the button is bound. Its first selection then triggers the
        // fetch that sets selectedResultCard, which submitting relies on.
        sessionSpinner = view.findViewById(R.id.spinner_session_year);
        submitButton = view.findViewById(R.id.btnSubmit);
        initSpinner();
        bindSubmitButton();
    }

    @Override
    public void showProgress(String title, String message) {
        super.showProgress(title, message);
    }
}
