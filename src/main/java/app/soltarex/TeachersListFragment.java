/*
 * Lists teachers from the local database in a four-column table. The add-teacher action button
 * appears only when the selected school's canAddTeacher value equals "1". In the TEACHERS list
 * style a QR button opens the transfer scanner. Tapping a row opens AddTeacherActivity with the
 * teacher's pk_id in the "key_pk_id" extra.
 */
package app.soltarex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.adapters.TeachersAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.teachers.AddTeacherActivity;
import pk.gov.valletia.sis.views.teachers.TransferZXingQrCodeScannerActivity;

public class TeachersListFragment extends BaseRecordsFragment {
    protected ArrayList teachers = new ArrayList();

    @Override
    public BaseListAdapter createAdapter() {
        return new TeachersAdapter(getActivity(), createLayoutParams(), teachers, listStyle, this);
    }

    @Override
    public String getEmptyMessage() {
        return MyApplication.getInstance().getResources().getString(R.string.empty_teacher_message);
    }

    @Override
    public String[] getColumnTitles() {
        return new String[]{"#", "Name", "CNIC", "Grade"};
    }

    @Override
    public ArrayList getItems() {
        return teachers;
    }

    @Override
    public void reloadItems() {
        // Cleared and refilled in place so the adapter keeps the same list reference.
        teachers.clear();
        teachers.addAll(DbHelper.getInstance().getTeachers());
    }

    @Override
    public void updateEmptyViews() {
        super.updateEmptyViews();
        titleView.setText(getString(R.string.title_teachers));
        // The button is hidden on every update and shown again only when the selected school
        // allows adding. The school ID comes from the "schools" preference, defaulting to 0.
        actionButton.setVisibility(View.GONE);
        String selectedSchoolQuery = "school_idFk = " + AppPreferences.getInt("schools", 0);
        SchoolInfo selectedSchool = DbHelper.getInstance().getSchoolInfo(selectedSchoolQuery);
        if (selectedSchool != null) {
            // The value must equal exactly "1"; any other value, or no matching school, leaves the
            // button hidden.
            if ((AppUtil.getValue(selectedSchool.getCanAddTeacher())).contentEquals("1")) {
                actionButton.setText(getString(R.string.action_add_teacher));
                actionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares view IDs. The QR branch can only fire in the TEACHERS style, because only then
        // is this fragment set as the QR button's listener.
        if (v.getId() == actionButton.getId()) {
            startActivity(new Intent(getActivity(), AddTeacherActivity.class));
        } else if (v.getId() == qrButton.getId()) {
            startActivity(new Intent(getActivity(), TransferZXingQrCodeScannerActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is always attached; whether the button is visible is decided in
        // updateEmptyViews.
        actionButton.setOnClickListener(this);
        if (listStyle == Constants.ListStyle.TEACHERS) {
            qrButton.setOnClickListener(this);
            qrButton.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        // Items from itemSource are cast to Teacher, whose pk_id is passed to the activity.
        Teacher teacher = (Teacher) itemSource.getItem(position);
        intent = new Intent(getActivity(), AddTeacherActivity.class);
        intent.putExtra("key_pk_id", teacher.getPk_id());
        startActivity(intent);
    }

}
