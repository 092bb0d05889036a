/*
 * Holds one transfer application listed for comments, with its location ids, applicant details and
 * remarks, and fits the CommonInfo base so it can be written to a local SQLite database.
 * getContentValues turns the fields into a ContentValues row keyed by column names from
 * TransferSummaryTables.ApplicationsForComments. insert passes this object and the database to
 * TransferSummaryTables.insert, where the write happens. The remaining members are plain accessors
 * for snake_case fields.
 */
package pk.gov.valletia.sis.models;

import app.database.tables.TransferSummaryTables;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class TransferApplicationsForCommentsModel extends CommonInfo {
	/**
	 * All data fields are Strings and stay null until set; pk_id is an int, so it reads 0 until
	 * setPk_id is called.
	 */
	private String application_id;
	private String district_id;
	private String tehsil_id;
	private String markaz_id;
	private String school_id;
	private String application_type;
	private String applicant_name;
	private String applicant_cnic;
	private String applicant_personal_number;
	private String applicant_designation;
	private String applicant_subject;
	private String applicant_grade;
	private String application_from_emis_code;
	/**
	 * application_from_emis_code and application_from_school_name are written under the EMIS_CODE
	 * and SCHOOL_NAME columns, not under columns named after the fields.
	 */
	private String application_from_school_name;
	private String application_remarks;
	private String application_category;
	private int pk_id;


	public String getApplicant_cnic() {
		return applicant_cnic;
	}

	public String getApplicant_designation() {
		return applicant_designation;
	}

	public String getApplicant_grade() {
		return applicant_grade;
	}

	public String getApplicant_name() {
		return applicant_name;
	}

	public String getApplicant_personal_number() {
		return applicant_personal_number;
	}

	public String getApplicant_subject() {
		return applicant_subject;
	}

	public String getApplication_category() {
		return application_category;
	}

	public String getApplication_from_emis_code() {
		return application_from_emis_code;
	}

	public String getApplication_from_school_name() {
		return application_from_school_name;
	}

	public String getApplication_remarks() {
		return application_remarks;
	}

	public String getApplication_id() {
		return application_id;
	}

	public String getApplication_type() {
		return application_type;
	}

	/**
	 * Builds a fresh ContentValues on every call from fourteen fields, read through their getters.
	 * district_id, tehsil_id and pk_id are not written, so changes to those fields never reach the
	 * table through this path. Null fields go in as null entries rather than being skipped. Any
	 * new column needs a matching put here.
	 */
	@Override
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(TransferSummaryTables.ApplicationsForComments.MARKAZ_ID, getMarkaz_id());
		values.put(TransferSummaryTables.ApplicationsForComments.SCHOOL_ID, getSchool_id());
		values.put(TransferSummaryTables.ApplicationsForComments.EMIS_CODE, getApplication_from_emis_code());
		values.put(TransferSummaryTables.ApplicationsForComments.SCHOOL_NAME, getApplication_from_school_name());
		values.put(TransferSummaryTables.ApplicationsForComments.APPLICATION_ID, getApplication_id());
		values.put(TransferSummaryTables.ApplicationsForComments.APPLICANT_NAME, getApplicant_name());
		values.put(TransferSummaryTables.ApplicationsForComments.CNIC, getApplicant_cnic());
		values.put(TransferSummaryTables.ApplicationsForComments.PERSONAL_NUMBER, getApplicant_personal_number());
		values.put(TransferSummaryTables.ApplicationsForComments.DESIGNATION, getApplicant_designation());
		values.put(TransferSummaryTables.ApplicationsForComments.SUBJECT, getApplicant_subject());
		values.put(TransferSummaryTables.ApplicationsForComments.GRADE, getApplicant_grade());
		values.put(TransferSummaryTables.ApplicationsForComments.APPLICATION_TYPE, getApplication_type());
		values.put(TransferSummaryTables.ApplicationsForComments.CATEGORY, getApplication_category());
		values.put(TransferSummaryTables.ApplicationsForComments.REMARKS, getApplication_remarks());

		return values;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public String getMarkaz_id() {
		return markaz_id;
	}

	/**
	 * Implements the CommonInfo accessor with the local pk_id, which getContentValues leaves out
	 * of the row.
	 */
	@Override
	public int getPk_id() {
		return pk_id;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getTehsil_id() {
		return tehsil_id;
	}

	/**
	 * Hands the write to TransferSummaryTables.insert, passing this object and the caller's
	 * database; this method itself neither opens, closes nor wraps the database in a transaction.
	 */
	@Override
	public void insert(SQLiteDatabase database) {
		TransferSummaryTables.insert(this, database);

	}

	public void setApplicant_cnic(String applicant_cnic) {
		this.applicant_cnic = applicant_cnic;
	}

	public void setApplicant_designation(String applicant_designation) {
		this.applicant_designation = applicant_designation;
	}

	public void setApplicant_grade(String applicant_grade) {
		this.applicant_grade = applicant_grade;
	}

	public void setApplicant_name(String applicant_name) {
		this.applicant_name = applicant_name;
	}

	public void setApplicant_personal_number(String applicant_personal_number) {
		this.applicant_personal_number = applicant_personal_number;
	}

	public void setApplicant_subject(String applicant_subject) {
		this.applicant_subject = applicant_subject;
	}

	public void setApplication_category(String application_category) {
		this.application_category = application_category;
	}

	public void setApplication_from_emis_code(String application_from_emis_code) {
		this.application_from_emis_code = application_from_emis_code;
	}

	public void setApplication_from_school_name(String application_from_school_name) {
		this.application_from_school_name = application_from_school_name;
	}

	public void setApplication_id(String application_id) {
		this.application_id = application_id;
	}

	public void setApplication_remarks(String application_remarks) {
		this.application_remarks = application_remarks;
	}

	public void setApplication_type(String application_type) {
		this.application_type = application_type;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setMarkaz_id(String markaz_id) {
		this.markaz_id = markaz_id;
	}

	/**
	 * pk_id changes only here; insert does not call this setter, so the field keeps whatever value
	 * was last set.
	 */
	@Override
	public void setPk_id(int pk_id) {
		this.pk_id = pk_id;
	}

	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}

	public void setTehsil_id(String tehsil_id) {
		this.tehsil_id = tehsil_id;
	}
}
