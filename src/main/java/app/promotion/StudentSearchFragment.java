/*
 * Searches students held in the local database using form fields and shows the matches; tapping a
 * match opens the enrollment screen in edit mode. buildSearchQuery turns the filled fields into an
 * SQL condition string, which searchStudents passes to DbHelper.loadTeacherGradeRows. When nothing
 * matches, a prompt offers a server sync. The syncing flag keeps that prompt from opening twice.
 * Sync completion comes back as a local broadcast, received only between onResume and onPause, and
 * reloads the list. loadData keeps a snapshot in allStudents so that reset can restore the full
 * list without another query.
 */
package app.promotion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.data.DbHelper;
import app.fragments.BaseListFragment;
import app.utils.DisplayInfo;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class StudentSearchFragment extends BaseListFragment implements IClickListenerWithView, OnSweetClickListener {


	StudentSearchAdapter adapter;
	/**
	 * Rows currently shown; every search, reset and reload replaces this list's contents.
	 */
	protected ArrayList students = new ArrayList();
	/**
	 * Snapshot taken in loadData; clearSearch copies it back into students.
	 */
	protected ArrayList allStudents = new ArrayList();
	/**
	 * Condition text from the last buildSearchQuery, also used by loadData.
	 */
	String  searchQuery = "";

	/**
	 * True while the sync prompt is open or a sync is running. It is cleared on "no", on a missing
	 * connection and when the sync-completed broadcast arrives.
	 */
	protected boolean syncing = false;
	@Override
	public BaseListAdapter createAdapter() {
		adapter = new StudentSearchAdapter(getActivity(), getColumnLayoutParams(), students, listStyle, this,this);
		return adapter;
	}

	@Override
	public String getEmptyMessage() {
		return "No students data found.";
	}


	@Override
	public String[] getColumnTitles() {
		String[] columns = new String[] { MyApplication.getInstance().getResources().getString(R.string.serial_no),
				MyApplication.getInstance().getResources().getString(R.string.student_name),
				MyApplication.getInstance().getResources().getString(R.string.current_class) };
		return columns;
	}


	@Override
	public ArrayList getItems() {
		return students;
	}


	@Override
	public void loadData() {

		students.clear();
		// Uses the current searchQuery, so a reload after a search keeps the same filter.
		ArrayList studentsList = DbHelper.getInstance().loadTeacherGradeRows(searchQuery);
		students.addAll(studentsList);
		allStudents.clear();
		allStudents.addAll(students);
	}

	/**
	 * Restores the snapshot from the last loadData rather than querying again, so rows added since
	 * then appear only after a reload.
	 */
	private void clearSearch() {
		searchQuery = "";
		studentNameField.setText("");
		formBField.setText("");
		enrollmentField.setText("");
		guardianNameField.setText("");
		cnicField.setText("");
		extraSearchField.setText("");

		students.clear();
		students.addAll(allStudents);
		if (adapter != null) {
			adapter.setItems(students);
			adapter.notifyDataSetChanged();
		} else {
			createAdapter();
		}

	}
	/**
	 * The parameter shadows the field; onClick passes the field right after building it.
	 */
	private void searchStudents(String searchQuery) {

		students.clear();
		ArrayList studentsList = DbHelper.getInstance().loadTeacherGradeRows(searchQuery);
		students.addAll(studentsList);



		if (adapter != null) {
			adapter.setItems(students);
			adapter.notifyDataSetChanged();
		} else {
			createAdapter();
		}
		// An empty result is taken as the local data being incomplete, so the user is offered a
		// server sync.
		if(students.size() < 1){
			showSyncPrompt();
		}

		Log.d("student_info",students.size()+"");
	}
	/**
	 * Syncs application data with the server if a connection
	 * is available, otherwise shows an error dialog.
	 */
	protected void startSync() {
		if (!Connectivity.isConnected(getActivity())) {

			// Cleared here so that a later empty search can offer the prompt again.
			syncing = false;
			AppUtil.showDialog(getActivity(),
					getString(R.string.error_general),
					getString(R.string.error_oops),
					getString(R.string.ok), null, null, null,
					SweetAlertDialog.ERROR_TYPE);
			return;
		}

		syncing = true;
		showProgress("Updating data");
		// The sync finishes elsewhere; its end arrives as ACTION_SYNC_COMPLETED in syncReceiver,
		// which clears the progress state and reloads.
		AppUtil.syncAppData("1");

	}

	private void reloadData()
	{
		refreshList();
	}

	// Doubles single quotes so user input cannot break out of the SQL literal
	private String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien, which stays one literal inside the quotes.
		return value.replace("'", "''");
	}

	/**
	 * Builds the condition from the filled fields, joining them with " and ". Returns false when a
	 * length check fails or no field was filled. With name "Ali" and a 13-character Form-B, the
	 * result is student_name Like '%Ali%' and s_form_b_number like '<value>'.
	 */
	private boolean buildSearchQuery() {
		searchQuery = "";

		if(studentNameField.getText().length() > 0) {
			searchQuery = searchQuery + "student_name Like \'%"+escapeSql(studentNameField.getText().toString().trim())+"%\'";
		}

		if(formBField.getText().length() > 0) {
			// Together these tests mean the length must be exactly 13; the check counts the
			// untrimmed text, while the value added to the query is trimmed.
			if(formBField.getText().length() < 13 || formBField.getText().length() > 13){
				showFieldError(formBField, getString(R.string.invalid_form_B));
				return false;
			}
			// The connector is added only when an earlier condition exists, so the string never
			// begins with " and".
			if(searchQuery.length() > 0) {
				searchQuery = searchQuery + " and s_form_b_number like \'" + escapeSql(formBField.getText().toString().trim())+"\'";
			}else{
				searchQuery = searchQuery +   "s_form_b_number like \'" + escapeSql(formBField.getText().toString().trim())+"\'";
			}
		}
		if(enrollmentField.getText().length() > 0) {

			if(searchQuery.length() > 0) {
				searchQuery = searchQuery + " and s_enrollment_number like \'" + escapeSql(enrollmentField.getText().toString().trim())+"\'";
			}else{
				searchQuery = searchQuery + "s_enrollment_number like \'" + escapeSql(enrollmentField.getText().toString().trim())+"\'";
			}

		}
		if(guardianNameField.getText().length() > 0) {

			if(searchQuery.length() > 0) {
				// Father and guardian names are grouped in parentheses so the OR does not loosen
				// the other AND conditions.
				searchQuery = searchQuery + " and (father_name like \'%" + escapeSql(guardianNameField.getText().toString().trim()) + "%\' or s_guardian_name like \'%"+escapeSql(guardianNameField.getText().toString().trim())+"%\')";
			}else{
				searchQuery = searchQuery + " (father_name like \'%" + escapeSql(guardianNameField.getText().toString().trim()) + "%\' or s_guardian_name like \'%"+escapeSql(guardianNameField.getText().toString().trim())+"%\')";
			}

		}
		if(cnicField.getText().length() > 0) {
			if(cnicField.getText().length() < 13 || cnicField.getText().length() > 13){
				showFieldError(cnicField, getString(R.string.invalid_cnic));
				return false;
			}
			if(searchQuery.length() > 0) {
				searchQuery = searchQuery + " and (father_cnic like \'" + escapeSql(cnicField.getText().toString().trim()) + "\' or guardian_cnic like \'"+escapeSql(cnicField.getText().toString().trim())+"\')";
			}else{
				searchQuery = searchQuery + " (father_cnic like \'" + escapeSql(cnicField.getText().toString().trim()) + "\' or guardian_cnic like \'"+escapeSql(cnicField.getText().toString().trim())+"\')";
			}

		}

		// A failed validation also lands on false, so onClick shows the general dialog as well as
		// the field error.
		if(searchQuery.length() >=1){
			return true;
		}else{
			return false;
		}

	}
	/**
	 * Show a dialog asking the user whether to load
	 * data from the server.
	 */
	private void showSyncPrompt()
	{
		OnSweetClickListener yes, no;
		yes = new OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismissWithAnimation();
				startSync();

			}
		};
		no = new OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismissWithAnimation();
				syncing = false;
			}
		};

		// Prevents a second prompt while one is open or a sync is running; the flag is set before
		// the dialog appears.
		if (!syncing) {
			syncing = true;
			AppUtil.showDialog(getActivity(), getString(R.string.confirm),
					getString(R.string.load_data_from_server),
					getString(R.string.yes), yes, getString(R.string.no), no,
					SweetAlertDialog.WARNING_TYPE);
		}
	}

	@Override
	public void onClick(SweetAlertDialog sDialog) {

		// Used as the confirm action of the validation dialog opened in onClick(View).
		sDialog.dismissWithAnimation();

	}

	private void showFieldError(HelveticaEditText editText, String errorMessage)
	{
		// Prefixes the message with the generic error label and shakes the field to draw
		// attention.
		editText.setError(getString(R.string.Err) + " " +errorMessage);
		Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
		editText.startAnimation(shake);
	}
	@Override
	public LayoutParams[] getColumnLayoutParams() {

		// Widths are 10.5% + 55% + 33% = 98.5% of screen width, with a 2 px left margin on the
		// last two columns.
		LayoutParams[] listItemParams = new LayoutParams[]{
				new LayoutParams((int) (DisplayInfo.screenWidth * .105), (int) (DisplayInfo.screenWidth * 0.10)),
				new LayoutParams((int) (DisplayInfo.screenWidth * .55), (int) (DisplayInfo.screenWidth * 0.10)),
				new LayoutParams((int) (DisplayInfo.screenWidth * .33), (int) (DisplayInfo.screenWidth * 0.10)),
		};
		for (int i = 1; i < listItemParams.length; i++) {
			listItemParams[i].setMargins(2, 0, 0, 0);
		}
		return listItemParams;
	}

	/**
	 * Sets the text color of a text view in the root view.
	 */
	private void setViewTextColor(int viewId, int color)
	{
		// The id must refer to a HelveticaTextView in rootView, or this cast fails.
		HelveticaTextView helveticaTextView = (HelveticaTextView) rootView.findViewById(viewId);
		helveticaTextView.setTextColor(getResources().getColor(color));
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(R.id.tv_action_add).setVisibility(View.GONE);
		view.findViewById(R.id.tv_action_refresh).setVisibility(View.GONE);
		headerActionsView.setVisibility(View.GONE);
		setViewTextColor(R.id.class_students_label, R.color.bright_blue);

		// Search, reset and the advanced-search header are all routed to onClick(View), which
		// tells them apart by id.
		searchButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		advancedSearchToggle.setOnClickListener(this);
		advancedSearchToggle.setVisibility(View.VISIBLE);
		// The advanced panel starts open, so the first toggle tap hides it.
		advancedSearchPanel.setVisibility(View.VISIBLE);

		return view;
	}

	@Override
	public void onItemClick(int position) {
		super.onItemClick(position);
		// The clicked student is passed to EnrollStudentActivity with the edit-mode flag set, so
		// that screen opens this student for editing.
		ClassStudent studentInfo= (ClassStudent) listAdapter.getItem(position);



		Intent intent = new Intent(getActivity(),EnrollStudentActivity.class);
		intent.putExtra(Constants.EXTRA_EDIT_MODE,true);
		intent.putExtra(Constants.EXTRA_STUDENT,studentInfo);
		startActivity(intent);
		Log.d(""," "+position);
	}

	@Override
	public void onItemClick(int position, View view) {


	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means sync results are handled only while
		// the screen is in front.
		LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(syncReceiver,new IntentFilter(Constants.ACTION_SYNC_COMPLETED));
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}else {
			createAdapter();
		}

	}
	@Override
	public void onPause() {
		super.onPause();
		try {
			// Unregistering is wrapped in a try block, so a failure is printed and onPause still
			// completes.
			LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(syncReceiver);
		}catch (Exception e){
			e.printStackTrace();

		}

	}

	private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
		/**
		 * Reloads the list when a sync operation finishes.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("AlertDebug", "syncCompletedReceiver");
			// Cleared before reloading so that an empty result afterwards can prompt again.
			syncing = false;

			reloadData();
			onSyncFinished();

			//Update the adapter data.
			if (getActivity() != null) {
				// The adapter is pointed back at students and redrawn, or built if the fragment
				// has none yet.
				if (adapter != null) {
					adapter.setItems(students);
					adapter.notifyDataSetChanged();
				} else {
					createAdapter();
				}
			}

		}
	};
	public void toggleVisibility(View view)
	{
		View belowView = null;
		ImageView indicator = null;
		// Only the advanced-search header has a matching panel and arrow indicator.
		if (view.getId() == R.id.ll_advance_search) {
			belowView = advancedSearchPanel;
			indicator = advancedSearchIndicator;
		}

		// A visible panel is hidden and its arrow points right; a hidden one is shown and its
		// arrow points down.
		if (belowView.isShown()) {
			belowView.setVisibility(View.GONE);
			indicator.setImageResource(R.drawable.arrow_right);
			playAnimation(belowView, R.anim.slide_in_top);

		} else {
			belowView.setVisibility(View.VISIBLE);
			indicator.setImageResource(R.drawable.arrow_down);
			playAnimation(belowView, R.anim.slide_in_bottom);
		}
	}
	public void playAnimation(View view, int animation)
	{
		Animation animate = AnimationUtils.loadAnimation(getActivity(), animation);

		// Resetting and clearing the old animation lets a repeated tap restart the slide from the
		// beginning.
		if (animate != null) {
			animate.reset();
			if (view != null) {
				view.clearAnimation();
				view.startAnimation(animate);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_search:
				// A failed build shows a general validation dialog whose OK button is handled by
				// onClick(SweetAlertDialog).
				if(buildSearchQuery()){
					searchStudents(searchQuery);
				}else {
					AppUtil.showDialog(getActivity(),
							getString(R.string.field_validation),
							getString(R.string.error_oops),
							getString(R.string.ok), this, null, null,
							SweetAlertDialog.ERROR_TYPE);
				}

				break;
			case R.id.ll_advance_search:
				toggleVisibility(v);
				break;
			case R.id.btn_reset:
				clearSearch();
				break;
		}
	}
}
