/*
 * Shows a list of stipend students with a serial number and three quarter columns, for the school
 * and area saved in preferences. loadData reads a JSON object saved in preferences, parses it with
 * Gson and orders the rows by section and then by name. Tapping a row sends a request built from
 * the saved session and location ids. The server response goes to a background processing task.
 * When that task reports back, the adapter is dropped and onResume builds a fresh one over the
 * shared students list.
 */
package app.promotion;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseListFragment;
import app.network.ApiClient;
import app.utils.DisplayInfo;
import app.utils.StudentNameComparator;
import app.utils.StudentSectionComparator;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessStipendStudentQuartarsAndInfo;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.StipendStudentQuarterAndLockInfoMainObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

public class StipendStudentsFragment extends BaseListFragment implements IClickListenerWithView {



	/**
	 * Null means the next onResume builds a new adapter through createAdapter instead of notifying
	 * this one.
	 */
	StipendQuarterAdapter adapter;
	/**
	 * Shared row list: loadData fills it and the adapter is built over it.
	 */
	protected ArrayList students = new ArrayList();

	/**
	 * Location ids are stored as ints and sent as strings, so a missing preference goes out as "0"
	 * rather than being left out.
	 */
	private HashMap buildRequestParams() {
		HashMap params = new HashMap();

		// Pass current session ID with request
		params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
		params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
		params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
		params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
		params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
		params.put("r_level", AppPreferences.getString("r_level", ""));
		return params;
	}

	/**
	 * Progress stays on screen until either onError or the processing task's callback hides it.
	 */
	private void fetchStipendStudents()
	{
		showProgress(getString(R.string.please_wait));

		// Build request parameters
		HashMap params = buildRequestParams();
		// Request type "0" is added on top of the shared parameters for this call only.
		params.put(Constants.KEY_REQUEST_TYPE, "0");
		// Initialize network client to call API
		ApiClient apiClient = ApiClient.getInstance();
		apiClient.sendRequest( params,Constants.URL_STIPEND_STUDENTS,new ServerApiResponseListener() {

			@Override
			public void onError(String url, String message) {

				// On error the progress indicator is hidden, the message is shown, and the current
				// list stays as it is.
				hideProgress();
				// The response can arrive after the fragment has left its activity, and a Toast
				// needs a context.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onResponse(String message, String response) {
				ProcessStipendStudentQuartarsAndInfo processTask = new ProcessStipendStudentQuartarsAndInfo(response, new ITaskResultListener() {

					@Override
					public void onResult(boolean status, String errorMessage) {
						hideProgress();

						// Dropping the adapter makes the onResume call below build a new one over
						// the students list, instead of only notifying the old adapter.
						adapter = null;
						onResume();
					}
				});

				processTask.execute();

			}

		});
	}
	@Override
	public BaseListAdapter createAdapter() {
		// This fragment is passed as both the plain click listener and the click-with-view
		// listener, and the new adapter is kept in the field for onResume.
		adapter = new StipendQuarterAdapter(getActivity(), getColumnLayoutParams(), students, listStyle, this,this);
		return adapter;
	}

	@Override
	public String getEmptyMessage() {
		return "No students data found.";
	}


	@Override
	public String[] getColumnTitles() {
		// Four titles, one for each of the four column widths from getColumnLayoutParams.
		String[] columns = new String[] { getResources().getString(R.string.serial_no),
				getResources().getString(R.string.first_quarter),
				getResources().getString(R.string.second_quarter),
				getResources().getString(R.string.third_quarter)};
		return columns;
	}


	@Override
	public ArrayList getItems() {
		return students;
	}


	@Override
	public void loadData() {

		// Clearing first keeps repeated loads from adding the same students twice.
		students.clear();
		ArrayList studentsTemp = new ArrayList();
		String savedMainObj = AppPreferences.getString("save_students_stipend_info","");
		// An empty saved string means nothing is stored, so the list stays empty and the empty
		// message shows.
		if(savedMainObj != null && savedMainObj.length() > 0) {
			Gson gson = new Gson();
			StipendStudentQuarterAndLockInfoMainObject data = gson.fromJson(savedMainObj, StipendStudentQuarterAndLockInfoMainObject.class);
			if(data.getData().size() > 0){
				studentsTemp.addAll(data.getData());

				// Collections.sort is stable, so sorting by name and then by section leaves rows
				// grouped by section with names in order inside each group; for example, students
				// in section A sorted as Ali, Zara keep that order.
				Collections.sort(studentsTemp, new StudentNameComparator());
				Collections.sort(studentsTemp, new StudentSectionComparator());

				students.addAll(studentsTemp);
			}
		}


	}


	@Override
	public void updateHeader() {

		super.updateHeader();

		// Set the screen title
		titleView.setText(getString(R.string.stipend_students));

		// Hide the add button
		addButton.setVisibility(View.GONE);
		// The where clause uses the saved school id, or 0 when none is saved.
		String where = "school_idFk = " + AppPreferences.getInt("schools", 0);

		SchoolInfo schoolInfo = DbHelper.getInstance().loadSchoolInfo(where);
		// Show the add button only if the school allows adding
		if (schoolInfo != null
				&& AppUtil.getValue(
				schoolInfo.getCanAddTeacher()).contentEquals("1")) {
			addButton.setText(getString(R.string.add_stipend_students));
			addButton.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(R.id.tv_action_add).setVisibility(View.GONE);
		view.findViewById(R.id.tv_action_refresh).setVisibility(View.GONE);
		headerActionsView.setVisibility(View.GONE);


		return view;
	}

	@Override
	public LayoutParams[] getColumnLayoutParams() {

		// Widths are fractions of screen width: 10% + 30% + 29% + 29% = 98%, leaving room for the
		// margins. Each row is 10% of the width tall; on a 1000 px screen the columns are 100,
		// 300, 290 and 290 px wide and 100 px high.
		LayoutParams[] listItemParams = new LayoutParams[]{
				new LayoutParams((int) (DisplayInfo.screenWidth * .10), (int) (DisplayInfo.screenWidth * 0.10)),
				new LayoutParams((int) (DisplayInfo.screenWidth * .30), (int) (DisplayInfo.screenWidth * 0.10)),
				new LayoutParams((int) (DisplayInfo.screenWidth * .29), (int) (DisplayInfo.screenWidth * 0.10)),
				new LayoutParams((int) (DisplayInfo.screenWidth * .29), (int) (DisplayInfo.screenWidth * 0.10))
		};
		// Starting at 1 leaves the serial column without a left margin; the other three each get a
		// 2 px gap.
		for (int i = 1; i < listItemParams.length; i++) {
			listItemParams[i].setMargins(2, 0, 0, 0);
		}
		return listItemParams;
	}

	@Override
	public void onItemClick(int position, View view) {
		// Any row tap with a view starts a full fetch; the position is not used.
		fetchStipendStudents();

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onItemClick(int position) {
		super.onItemClick(position);

		Log.d("position_stipend_girl"," "+position);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The first resume, or one after a fetch, has no adapter and builds one; later resumes
		// only refresh the existing adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}else {
			createAdapter();
		}

	}
}
