/*
 * Holds the app's SQLite database, SIS.db, behind one shared SQLiteOpenHelper. onCreate creates
 * the tables on a new install, and onUpgrade migrates older files through a chain of cumulative
 * version branches. Most public methods pass straight through to per-table helper classes. Many
 * write methods open the writable database, wrap the helper's inserts in a transaction and commit
 * only when nothing threw; failures are printed and not rethrown. A few methods run their own SQL:
 * section and class counts and summaries join ClassData with StudentsData for the school id held
 * in preferences, attendance summaries read the attendance table for the stored date, and the last
 * few queries bind parameters. Callers reach all of it through getInstance().
 */
package app.data;

import app.database.tables.AccountTables;
import app.database.tables.AdminOrderTables;
import app.database.tables.AeoTeacherTables;
import app.database.tables.AeoVisitTables;
import app.database.tables.BulkDataTables;
import app.database.tables.CensusDetailTables;
import app.database.tables.CensusStatusTables;
import app.database.tables.ClassDataTables;
import app.database.tables.ClassSummaryTables;
import app.database.tables.ConfigDetailTables;
import app.database.tables.CouncilTables;
import app.database.tables.CpdMonthTables;
import app.database.tables.CpdSchoolTables;
import app.database.tables.DesignationGradeTables;
import app.database.tables.DesignationSubjectTables;
import app.database.tables.DesignationTables;
import app.database.tables.ELearnDetailTables;
import app.database.tables.ELearnTables;
import app.database.tables.ExpenseDetailTables;
import app.database.tables.ExpenseSummaryTables;
import app.database.tables.FacilityTables;
import app.database.tables.NsbExpenseTables;
import app.database.tables.NsbReceiptTables;
import app.database.tables.OfflineActivityTables;
import app.database.tables.PecResultTables;
import app.database.tables.PecSummaryTables;
import app.database.tables.PostTables;
import app.database.tables.ReportTables;
import app.database.tables.ResultStatusTables;
import app.database.tables.ResultSummaryTables;
import app.database.tables.ResultTables;
import app.database.tables.SancPostTables;
import app.database.tables.SanctionTables;
import app.database.tables.SbipStatusTables;
import app.database.tables.SchemaTables;
import app.database.tables.SchoolCensusTables;
import app.database.tables.SchoolClassTables;
import app.database.tables.SchoolConfigTables;
import app.database.tables.SchoolInfoTables;
import app.database.tables.SchoolListTables;
import app.database.tables.SchoolResultTables;
import app.database.tables.SchoolSummaryDetailTables;
import app.database.tables.SchoolSummaryTables;
import app.database.tables.StudentEditRequestTables;
import app.database.tables.StudentResultTables;
import app.database.tables.StudentsDataTables;
import app.database.tables.SubjectMappingTables;
import app.database.tables.SupportStaffDesignationTable;
import app.database.tables.SupportStaffDetailTables;
import app.database.tables.SupportStaffGradeTable;
import app.database.tables.SupportStaffTables;
import app.database.tables.TabletTables;
import app.database.tables.TeacherGradeTables;
import app.database.tables.TeacherPhotoTables;
import app.database.tables.TeacherSubjectTables;
import app.database.tables.TeacherSummaryTables;
import app.database.tables.TeacherTables;
import app.database.tables.TeacherTypeDesignationTables;
import app.database.tables.TeacherTypeTables;
import app.database.tables.TransferApplicationTables;
import app.database.tables.TransferLogTables;
import app.database.tables.TransferRequestTables;
import app.database.tables.TransferSummaryTables;
import app.database.tables.TreeTables;
import app.database.tables.WatchListTables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.CommonInfo;
import pk.gov.valletia.sis.models.CouncilMeetingModel;
import pk.gov.valletia.sis.models.CpdMonth;
import pk.gov.valletia.sis.models.CpdSchool;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.NsbExpense;
import pk.gov.valletia.sis.models.NsbReceipt;
import pk.gov.valletia.sis.models.OfflineActivity;
import pk.gov.valletia.sis.models.Person;
import pk.gov.valletia.sis.models.SancPost;
import pk.gov.valletia.sis.models.SchoolCensusModel;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.SchoolSBIPStatus;
import pk.gov.valletia.sis.models.StudentEditRequest;
import pk.gov.valletia.sis.models.Summary;
import pk.gov.valletia.sis.models.Tablet;
import pk.gov.valletia.sis.models.TeacherPhoto;
import pk.gov.valletia.sis.models.TransferApplicationModel;
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;
import pk.gov.valletia.sis.models.TransferLog;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.models.TreeDetails;
import pk.gov.valletia.sis.models.elearn.ELearnNewModel;
import pk.gov.valletia.sis.models.result.StudentResultData;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * SQLiteOpenHelper for SIS.db; getWritableDatabase() and getReadableDatabase() on it give the
 * connection used by the raw queries and transactions of the methods below.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Filled lazily by getInstance() and then reused for the life of the process, so every caller
     * works on the same helper and its open database.
     */
    private static DbHelper instance;
    /**
     * Set by the constructor to the context it was built with; onUpgrade hands it to
     * AppUtil.logout when migrating a version-1 file.
     */
    private static Context context;

    private DbHelper(Context c) {
        // Version 105 is compared with the version stored in the file. An older file triggers
        // onUpgrade with its old number, and a missing file triggers onCreate. Raising this number
        // requires a matching oldVersion branch at the end of onUpgrade.
        super(c, "SIS.db", null, 105);
        context = c;
    }

    // Rebuilds StudentsData from the temporary table and swaps it in place of the old one
    private void replaceStudentsTable(SQLiteDatabase db) {
        // The four statements share one transaction, so the drop and rename commit only together
        // with the copy. If any step throws, nothing of this method is committed and the exception
        // is only printed.
        db.beginTransaction();
        try {
            // Order matters: TempStudentsData must exist before the copy fills it, and
            // StudentsData may only be dropped after the copy has read its rows.
            db.execSQL(StudentsDataTables.getCreateTempTableQuery() + ";");
            db.execSQL(StudentsDataTables.getCopyToTempTableQuery() + ";");
            db.execSQL("DROP TABLE StudentsData;");
            // Renaming last gives the rebuilt table the name every other query uses; until this
            // statement runs the copied rows exist only in TempStudentsData.
            db.execSQL("ALTER TABLE TempStudentsData RENAME TO StudentsData;");
            db.setTransactionSuccessful();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the helper exists, and the
     * second test inside the lock stops two threads that both saw null from each building a
     * helper.
     */
    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    // Built from MyApplication's context, so callers never have to supply one.
                    instance = new DbHelper(MyApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    public ArrayList getNsbExpenses(int key) {
        return NsbExpenseTables.getList(key);
    }

    /**
     * Inserts the school classes in one transaction. Either every row of the list is committed,
     * or, when SchoolClassTables.insertAll throws, none are; the error is only printed, so the
     * caller cannot tell the two outcomes apart.
     */
    public void insertSchoolClasses(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            SchoolClassTables.insertAll(list, db);
            // Reached only after insertAll returns normally; endTransaction in finally then
            // commits, and it rolls back instead when this line was skipped. The same pattern runs
            // through the transactional methods below.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stamps obj with the current time and the stored school name as updater, then updates the row
     * whose pk_id equals obj's id using values exactly as passed in. The stamps set on obj reach
     * the table only if values already carries them.
     */
    public void updateRecord(SQLiteDatabase db, String TABLE_NAME, ContentValues values, CommonInfo obj) {
        // Formatted with a 24-hour clock in the device's default time zone, the same pattern
        // insertRecord uses, so stamps compare correctly as text.
        String currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        obj.setS_updated_at(currentTimeStamp);
        // The updater name is the school_name preference; until that preference is written, an
        // empty string is recorded.
        String user_name = AppPreferences.getString("school_name", "");
        obj.setS_updated_by(user_name);

        // update returns how many rows matched. A result of 0 means no row had this pk_id and
        // nothing changed, which is only logged.
        int row = db.update(TABLE_NAME, values, "pk_id = " + obj.getPk_id(), null);
        Log.e(TABLE_NAME + "  Added", row + "");
    }

    public ArrayList getNsbExpenses(int key, int secondKey) {
        return NsbExpenseTables.getList(key, secondKey);
    }

    public void insertSubjectMappings(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        // Here beginTransaction runs before the try, so the endTransaction in finally always pairs
        // with a transaction that was actually begun.
        db.beginTransaction();

        try {
            SubjectMappingTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches the SBIP status row on the model's district, tehsil, markaz and school ids together.
     * A row kept for another level, whose keys differ in any of the four, is left untouched.
     */
    public void saveSchoolSbipStatus(SchoolSBIPStatus model) {
        SbipStatusTables.updateStatus("district_idFk = " + model.getDistrict_id()
                +" AND tehsil_idFk = " + model.getTehsil_id()
                +" AND markaz_idFk = " + model.getMarkaz_id()
                +" AND school_idFk = " + model.getSchool_id()
                , getWritableDatabase(), model.getStatus());
    }

    public NsbExpense getNsbExpense(String key) {
        return NsbExpenseTables.get(key);
    }

    /**
     * CONFLICT_REPLACE makes this an upsert: when the row clashes with an existing one on a unique
     * or primary key, SQLite deletes the old row and inserts this one. There is no transaction
     * here, and the returned row id is discarded.
     */
    public void insertClassData(ClassData classData) {
        getWritableDatabase().insertWithOnConflict("ClassData", null, classData.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public NsbReceipt getNsbReceipt(String key) {
        return NsbReceiptTables.get(key);
    }

    /**
     * Stores the eleven teacher, designation, school-list and expense lists in a single
     * transaction. A throw from any helper rolls back all of them, including lists already
     * inserted earlier in the sequence.
     */
    public void saveAllTables(
            ArrayList teacherTypes,
            ArrayList designations,
            ArrayList teacherSubjects,
            ArrayList teacherGrades,
            ArrayList typeDesignations,
            ArrayList designationGrades,
            ArrayList designationSubjects,
            ArrayList schoolSummaryDetails,
            ArrayList schoolLists,
            ArrayList expenseSummaries,
            ArrayList expenseDetails
    ) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            TeacherTypeTables.insertAll(teacherTypes, db);
            TeacherTypeDesignationTables.insertAll(typeDesignations, db);
            DesignationGradeTables.insertAll(designationGrades, db);
            DesignationSubjectTables.insertAll(designationSubjects, db);
            DesignationTables.insertAll(designations, db);
            TeacherSubjectTables.insertAll(teacherSubjects, db);
            TeacherGradeTables.insertAll(teacherGrades, db);
            SchoolSummaryDetailTables.insertAll(schoolSummaryDetails, db);
            SchoolListTables.insertAll(schoolLists, db);
            ExpenseSummaryTables.insertAll(expenseSummaries, db);
            ExpenseDetailTables.insertAll(expenseDetails, db);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted; as with SQLiteDatabase.delete, a null whereClause
     * removes every row of the table.
     */
    public int deleteRows(String table, String whereClause) {
        return getWritableDatabase().delete(table, whereClause, null);
    }

    public ArrayList getResults() {
        return ResultTables.getAll();
    }

    public ArrayList getNsbReceipts(int key) {
        return NsbReceiptTables.getList(key);
    }

    /**
     * Wraps the model's own insert in a transaction; a throw from insert rolls it back and is only
     * printed.
     */
    public void insertCouncilMeeting(CouncilMeetingModel councilMeetingModel) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            councilMeetingModel.insert(db);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getDesignations() {
        return DesignationTables.getAll();
    }

    public ArrayList getNsbReceipts(int key, int secondKey) {
        return NsbReceiptTables.getList(key, secondKey);
    }

    /**
     * All meetings share one transaction, so when the insert of any meeting throws, the meetings
     * inserted before it are rolled back too. An empty list commits an empty transaction.
     */
    public void insertCouncilMeetings(ArrayList<CouncilMeetingModel> meetings) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (CouncilMeetingModel obj: meetings) {
                obj.insert(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getOfflineActivities() {
        return OfflineActivityTables.getAll();
    }

    public int deleteOfflineActivity(int id) {
        return OfflineActivityTables.delete(id);
    }

    /**
     * Besides being printed, the error message is logged under the cpdMonth tag; the month is not
     * stored when CpdMonthTables.insert throws.
     */
    public void saveCpdMonth(CpdMonth month) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            CpdMonthTables.insert(month, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("cpdMonth", e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public OfflineActivity getOfflineActivity(String whereClause) {
        return OfflineActivityTables.get(whereClause);
    }

    /**
     * Same all-or-nothing pattern for the CPD school rows.
     */
    public void insertCpdSchools(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            CpdSchoolTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The clause is passed through to PecResultTables unchanged, as raw SQL text written by the
     * caller.
     */
    public ArrayList getPecResults(String whereClause) {
        return PecResultTables.getList(whereClause);
    }

    /**
     * Takes any List rather than an ArrayList; the e-learning rows commit together or not at all.
     */
    public void insertELearnModels(List list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ELearnTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getPecSummaries(String whereClause) {
        return PecSummaryTables.getList(whereClause);
    }

    public void insertStudentEditRequest(StudentEditRequest request) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            request.insert(db);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getDesignationList() {
        return DesignationTables.getList();
    }

    public ArrayList getPecSummaries(String first, String second) {
        return PecSummaryTables.getList(first, second);
    }

    /**
     * One transaction for every request; each request writes itself through its own insert, and
     * one failure discards the whole batch.
     */
    public void insertStudentEditRequests(ArrayList<StudentEditRequest> requests) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (StudentEditRequest request: requests) {
                request.insert(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getExpenseSummaries() {
        return ExpenseSummaryTables.getAll();
    }

    public ArrayList getTrees() {
        return TreeTables.getAll();
    }

    /**
     * Posts are inserted in one transaction, like the other list inserts.
     */
    public void insertPosts(List list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            PostTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getResultStatuses() {
        return ResultStatusTables.getAll();
    }

    public ArrayList getSchoolSummaryDetails() {
        return SchoolSummaryDetailTables.getAll();
    }

    /**
     * Transfer summary rows commit together or not at all.
     */
    public void insertTransferSummaries(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            TransferSummaryTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getResultStatuses(String whereClause) {
        return ResultStatusTables.getList(whereClause);
    }

    public ArrayList getSchoolConfigurations(String whereClause) {
        return SchoolConfigTables.getList(whereClause);
    }

    /**
     * All expenses of the list commit together; compare insertNsbExpense below, which writes one
     * expense with no transaction.
     */
    public void insertNsbExpenses(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            NsbExpenseTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getTeacherSubjects() {
        return TeacherSubjectTables.getAll();
    }

    public ArrayList getSancPosts(String whereClause) {
        return SancPostTables.getList(whereClause);
    }

    public void insertNsbReceipts(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            NsbReceiptTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getClassDataList(String whereClause) {
        return ClassDataTables.getList(whereClause);
    }

    public SancPost getSancPost(String whereClause) {
        return SancPostTables.get(whereClause);
    }

    /**
     * Writes one expense with no transaction or catch here, so anything NsbExpenseTables.insert
     * throws reaches the caller.
     */
    public void insertNsbExpense(NsbExpense expense) {
        NsbExpenseTables.insert(expense, getWritableDatabase());
    }

    public ArrayList getStudents(String whereClause) {
        return StudentsDataTables.getStudents(whereClause);
    }

    public ArrayList getSancPostSummary(String whereClause) {
        return SancPostTables.getSummary(whereClause);
    }

    /**
     * Same as insertNsbExpense but for a single receipt.
     */
    public void insertNsbReceipt(NsbReceipt receipt) {
        NsbReceiptTables.insert(receipt, getWritableDatabase());
    }

    public ArrayList getStudentSummaries(String whereClause) {
        return StudentsDataTables.getStudentSummaries(whereClause);
    }

    public SchoolCensusModel getSchoolCensus(String whereClause) {
        return SchoolCensusTables.get(whereClause);
    }

    public long insertOfflineActivity(OfflineActivity activity, String whereClause) {
        return OfflineActivityTables.insert(activity, whereClause);
    }

    public ArrayList getStudentDetails(String whereClause) {
        return StudentsDataTables.getStudentDetails(whereClause);
    }

    public SchoolInfo getSchoolInfo(String whereClause) {
        return SchoolInfoTables.get(whereClause);
    }

    /**
     * Writes one account on the writable database with no transaction or catch here.
     */
    public void insertAccount(Account account) {
        AccountTables.insert(account, getWritableDatabase());
    }

    /**
     * Removes the census rows matching the clause through SchoolCensusTables.
     */
    public void deleteSchoolCensus(String whereClause) {
        SchoolCensusTables.delete(whereClause);
    }

    public ArrayList getStudentRecords(String whereClause) {
        return StudentsDataTables.getStudentRecords(whereClause);
    }

    public ArrayList getSchoolResults(String whereClause) {
        return SchoolResultTables.getList(whereClause);
    }

    /**
     * Updates one e-learning model inside its own transaction; an exception rolls it back and is
     * only printed.
     */
    public void updateELearnModel(ELearnNewModel eLearnModel) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ELearnTables.update(eLearnModel, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getTeacherGrades() {
        return TeacherGradeTables.getAll();
    }

    public ArrayList getSbipStatuses() {
        return SbipStatusTables.getAll();
    }

    public void insertFacility(Facility facility) {
        facility.insert(null);
    }

    public void deleteTransferLogs(String whereClause) {
        TransferLogTables.delete(whereClause);
    }

    public ArrayList getSupportStaff() {
        return SupportStaffTables.getAll();
    }

    public ArrayList getCensusStatuses() {
        return CensusStatusTables.getAll();
    }

    public void insertSchoolInfo(SchoolInfo school) {
        school.insert(null);
    }

    public ArrayList getTablets(String whereClause) {
        return TabletTables.getList(whereClause);
    }

    /**
     * Selects AEO teacher rows kept at school level: the school id must match and the markaz,
     * district and tehsil keys must all be 0, the convention getSummaryList also uses for a school
     * user. schoolId is placed into the SQL unquoted.
     */
    public ArrayList getSchoolAeoTeachers(String schoolId) {
        return AeoTeacherTables.getList("school_idFk = " + schoolId + " AND markaz_idFk = 0 AND district_idFk = 0 AND tehsil_idFk = 0");
    }

    public void insertTablet(Tablet tablet) {
        tablet.insert(null);
    }

    public void deleteTransferApplications(String whereClause) {
        TransferApplicationTables.delete(whereClause);
    }

    public ArrayList getTeachers() {
        return TeacherTables.getAll();
    }

    // Counts class sections that have enrolled or pending students
    public int countEnrolledSections() {

        int sections = 0;

        // The LEFT JOIN keeps every ClassData section even when it has no students. The school
        // filter sits in the ON clause rather than in WHERE, so students of other schools drop out
        // while the section row stays. For a section with no match, every CASE yields 0, so the
        // sums are 0 and not NULL.
        String query =
                "SELECT ClassData.class_id, ClassData.class_name, ClassData.class_section_id, ClassData.class_section_name,"
                        + " SUM(case when StudentsData.status == 2 then 1 else 0 end) AS total_enrolled_status, COUNT(StudentsData.student_id) as total_enrolled, StudentsData.class_section_id, \n" +
                        "SUM(case when StudentsData.status == 1 then 1 else 0 end) AS total_pending, SUM(case when StudentsData.status == 0 then 1 else 0 end) AS total_rejected" +
                        "  FROM ClassData LEFT JOIN StudentsData ON StudentsData.class_id = ClassData.class_id AND StudentsData.class_section_id = ClassData.class_section_id " +
                        " AND StudentsData.school_id = " + AppPreferences.getInt("schools", 0) +
                        " GROUP BY ClassData.class_id, ClassData.class_section_id " +
                        " ORDER BY ClassData.class_id, ClassData.class_section_name asc";

        // Reading is enough here; nothing is written.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null ) {
            if  (cursor.moveToFirst()) {
                do {
                    String total_enrolled_status = cursor.getString(cursor.getColumnIndexOrThrow("total_enrolled_status"));
                    String total_pending = cursor.getString(cursor.getColumnIndexOrThrow("total_pending"));

                    int enrolled_count = AppUtil.getIntValue(total_enrolled_status);
                    int pending_count = AppUtil.getIntValue(total_pending);

                    // Example: a section with 0 enrolled and 2 pending students counts, because
                    // pending_count is 2. A section with only 3 rejected students has both counts
                    // at 0 and is skipped.
                    if (enrolled_count > 0 || pending_count > 0) {
                        sections++;
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        // Returns 0 when ClassData is empty or no cursor came back.
        return sections;
    }

    public void insertTransferRequest(TransferRequest transferRequest) {
        transferRequest.insert(null);
    }

    public ArrayList getTeacherList() {
        return TeacherTables.getList();
    }

    public boolean hasResultStatus(String whereClause) {
        return ResultStatusTables.exists(whereClause);
    }

    /**
     * Tree rows are inserted in one transaction.
     */
    public void insertTrees(List list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            TreeTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getTransferApplications(String whereClause) {
        return TransferApplicationTables.getList(whereClause);
    }

    public StudentResultData getStudentResult(String whereClause) {
        return StudentResultTables.get(whereClause);
    }

    /**
     * Stores one tree record on the writable database with no transaction here.
     */
    public void insertTreeDetails(TreeDetails treeDetails) {
        TreeTables.insert(treeDetails, getWritableDatabase());
    }

    public ArrayList getResultSummaries(String first, String second) {
        return ResultSummaryTables.getList(first, second);
    }

    // Builds the where clause for the logged in user's level, then loads the requested summary
    public ArrayList getSummaryList(Constants.SummaryType type, String userType, String schoolId) {
        // Stays empty when userType matches none of the five levels, and the summary helpers then
        // receive an empty clause.
        String whereClause = "";

        // Each level filters on its own id, read from preferences (markazes, districts, tehsils)
        // or taken from the schoolId argument, and requires the other three keys to be 0. That is
        // how rows kept for one level are told apart from rows of the other levels.
        if (userType.equals(Constants.USER_TYPE_MARKAZ)) {
            whereClause = "markaz_idFk = " + AppPreferences.getInt("markazes", 0)
                    + " AND district_idFk = 0 AND tehsil_idFk = 0 AND school_idFk = 0";
        } else if (userType.equals(Constants.USER_TYPE_DISTRICT)) {
            whereClause = "district_idFk = " + AppPreferences.getInt("districts", 0)
                    + " AND markaz_idFk = 0 AND tehsil_idFk = 0 AND school_idFk = 0";
        } else if (userType.equals(Constants.USER_TYPE_TEHSIL)) {
            whereClause = "tehsil_idFk = " + AppPreferences.getInt("tehsils", 0)
                    + " AND markaz_idFk = 0 AND district_idFk = 0 AND school_idFk = 0";
        } else if (userType.equals(Constants.USER_TYPE_SCHOOL)) {
            whereClause = "school_idFk = " + schoolId + " AND markaz_idFk = 0 AND district_idFk = 0 AND tehsil_idFk = 0";
        } else if (userType.equals(Constants.USER_TYPE_PROVINCE)) {
            // Province rows have all four keys at 0, so no stored id is needed.
            whereClause = "tehsil_idFk = 0 AND markaz_idFk = 0 AND district_idFk = 0 AND school_idFk = 0";
        }

        // School-wise and student-stat summaries read the same table with the same clause; the
        // type only chooses which table is read.
        if (type == Constants.SummaryType.SCHOOL_WISE || type == Constants.SummaryType.STUDENT_STAT_SUMMARY) {
            return SchoolSummaryTables.getList(whereClause);
        }

        if (type == Constants.SummaryType.CLASS_WISE) {
            return ClassSummaryTables.getList(whereClause);
        }

        // Above school level, TeacherSummaryTables receives the user type string itself, not the
        // clause built above.
        if (type == Constants.SummaryType.AEO_TEACHER_SUMMARY && !userType.equals(Constants.USER_TYPE_SCHOOL)) {
            return TeacherSummaryTables.getList(userType);
        }

        // A school user instead gets the school's AEO teacher rows followed by the rows
        // TeacherTables.getForAeoSummary returns, appended to the same list.
        if (type == Constants.SummaryType.AEO_TEACHER_SUMMARY && userType.equals(Constants.USER_TYPE_SCHOOL)) {
            ArrayList list = AeoTeacherTables.getList(whereClause);
            list.addAll(TeacherTables.getForAeoSummary());
            return list;
        }

        if (type == Constants.SummaryType.WATCH_LIST) {
            return WatchListTables.getList(whereClause);
        }

        // Any other summary type gets a new empty list.
        return new ArrayList<>();
    }

    /**
     * Stamps obj as created and updated now by the stored school name, inserts values with
     * replace-on-conflict and copies the new row id into obj's pk_id. As in updateRecord, the
     * stamps reach the table only if values already holds them.
     */
    public int insertRecord(SQLiteDatabase db, String TABLE_NAME, ContentValues values, CommonInfo obj) {
        //set created date and updated date
        String currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        obj.setS_created_at(currentTimeStamp);

        //created by
        String user_name = AppPreferences.getString("school_name", "");
        obj.setS_created_by(user_name);

        //update date
        obj.setS_updated_at(currentTimeStamp);
        obj.setS_updated_by(user_name);

        // insertWithOnConflict returns -1 when the insert fails, so obj's pk_id then becomes -1
        // and -1 is also returned to the caller.
        int row = (int) db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        obj.setPk_id(row);
        Log.e(TABLE_NAME + "  Inserted - Row ID ", row + "");

        return row;
    }

    public ArrayList getTransferRequests(String whereClause) {
        return TransferRequestTables.getList(whereClause);
    }

    public int countStudents(String whereClause) {
        return StudentsDataTables.countStudents(whereClause);
    }

    /**
     * Writes the sanctioned posts with no transaction or catch here.
     */
    public void insertSancPosts(ArrayList list) {
        SancPostTables.insertAll(list, getWritableDatabase());
    }

    public void deleteNsbExpenses(int key) {
        NsbExpenseTables.delete(key);
    }

    /**
     * Each drop runs in its own try, so a failure on one table is printed and the remaining tables
     * are still dropped. IF EXISTS means names of tables that were never created cause no error.
     */
    public void dropTables(SQLiteDatabase db, String... table_names) {
        for (String table_name: table_names) {
            try {
                db.execSQL("DROP TABLE IF EXISTS " + table_name);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public ArrayList getSchoolClasses(String whereClause) {
        return SchoolClassTables.getList(whereClause);
    }

    public int countStudentRecords(String whereClause) {
        return StudentsDataTables.countStudentRecords(whereClause);
    }

    /**
     * Writes the census model on the writable database with no transaction here.
     */
    public void saveCensus(SchoolCensusModel model) {
        SchoolCensusTables.insert(model, getWritableDatabase());
    }

    public void deleteNsbReceipts(int key) {
        NsbReceiptTables.delete(key);
    }

    public ArrayList getStudentList(String whereClause) {
        return StudentsDataTables.getStudentList(whereClause);
    }

    public int countStudentEntries(String whereClause) {
        return StudentsDataTables.countStudentEntries(whereClause);
    }

    /**
     * The configuration, census-detail and config-detail lists commit together. On failure the
     * message is both printed and logged.
     */
    public void saveSchoolConfigurations(
            ArrayList configurations,
            ArrayList censusDetails,
            ArrayList configDetails
    ) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            SchoolConfigTables.insertAll(configurations, db);
            CensusDetailTables.insertAll(censusDetails, db);
            ConfigDetailTables.insertAll(configDetails, db);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("DbHelper", "insertSchoolConfigurations function error: " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every row but keeps the table and its columns. It runs without a transaction or
     * catch, so a missing table makes execSQL throw to the caller.
     */
    public void clearTable(String table) {
        getWritableDatabase().execSQL("delete from " + table);
    }

    public ArrayList getStudentsByClass(String first, String second) {
        return StudentsDataTables.getStudentsByClass(first, second);
    }

    public Person getStudentPerson(String whereClause) {
        return StudentsDataTables.getPerson(whereClause);
    }

    public void insertSbipStatuses(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            SbipStatusTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Clears each table with its own statement and no shared transaction. If one throws, the
     * tables before it stay emptied and those after it are left untouched.
     */
    public void clearTables(String... tables) {
        for (String table: tables) {
            clearTable(table);
        }
    }

    public ArrayList getCpdMonths() {
        return CpdMonthTables.getAll();
    }

    /**
     * Builds one Summary per section from one of two queries. ATTENDANCE_SUMMARY reads the
     * attendance table for the stored attendance date; every other type uses the ClassData and
     * StudentsData join of countEnrolledSections. Columns 1 to 3 hold class name, section id and
     * section name in both queries, so they are read by position; the counts are read by alias.
     */
    public ArrayList<Summary> getSummaries(Constants.SummaryType type) {
        ArrayList<Summary> summaries = new ArrayList<>();

        // The stored attendance date is converted to digit form by
        // AppUtil.convertDateMonthFromWordToDigit and quoted into the query, so only rows of that
        // date count. Present means any status other than 'Absent'. Example: 30 rows for a section
        // with 3 marked Absent give total_enrolled 30, total_present 27 and total_absent 3.
        String query = type == Constants.SummaryType.ATTENDANCE_SUMMARY
                ? "SELECT att_s.student_class_id, att_s.student_class_name, att_s.student_section_id, att_s.student_section_name,"
                        + " COUNT(att_s.pk_id) AS total_enrolled, SUM(case when att_s.attendance_status != 'Absent' then 1 else 0 end) AS total_present," +
                        " SUM(case when att_s.attendance_status = 'Absent' then 1 else 0 end) AS total_absent" +
                        "  FROM table_attendance_revamped AS att_s WHERE att_s.attendance_date = '" +
                        AppUtil.convertDateMonthFromWordToDigit(AppPreferences.getString(Constants.KEY_ATTENDANCE_DATE, "")) +
                        "' GROUP BY att_s.student_section_id ORDER BY cast(att_s.student_class_id as integer), att_s.student_section_name ASC"
                : "SELECT ClassData.class_id, ClassData.class_name, ClassData.class_section_id, ClassData.class_section_name,"
                        + " SUM(case when StudentsData.status == 2 then 1 else 0 end) AS total_enrolled_status, COUNT(StudentsData.student_id) as total_enrolled, StudentsData.class_section_id, \n" +
                        "SUM(case when StudentsData.status == 1 then 1 else 0 end) AS total_pending, SUM(case when StudentsData.status == 0 then 1 else 0 end) AS total_rejected" +
                        "  FROM ClassData LEFT JOIN StudentsData ON StudentsData.class_id = ClassData.class_id AND StudentsData.class_section_id = ClassData.class_section_id " +
                        " AND StudentsData.school_id = " + AppPreferences.getInt("schools", 0) +
                        " GROUP BY ClassData.class_id, ClassData.class_section_id " +
                        " ORDER BY ClassData.class_id, ClassData.class_section_name asc";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Summary summary = new Summary();
                    summary.setClass_name(cursor.getString(1));
                    summary.setClass_section_id(cursor.getString(2));
                    summary.setClass_section_name(cursor.getString(3));

                    // For attendance the class id column is not copied, and the enrolled count is
                    // the number of attendance rows of the section.
                    if (type == Constants.SummaryType.ATTENDANCE_SUMMARY) {
                        summary.setPresent_count(cursor.getString(cursor.getColumnIndexOrThrow("total_present")));
                        summary.setAbsent_count(cursor.getString(cursor.getColumnIndexOrThrow("total_absent")));
                        summary.setEnrolled_count(cursor.getString(cursor.getColumnIndexOrThrow("total_enrolled")));
                    } else if (type == Constants.SummaryType.ENROLLMENT_SUMMARY || type == Constants.SummaryType.BULK_STUDENT_PROMOTION) {
                        summary.setPending_count(cursor.getString(cursor.getColumnIndexOrThrow("total_pending")));
                        summary.setRejected_count(cursor.getString(cursor.getColumnIndexOrThrow("total_rejected")));
                        summary.setEnrolled_count(cursor.getString(cursor.getColumnIndexOrThrow("total_enrolled_status")));
                        summary.setClass_id(cursor.getString(0));
                    }

                    summaries.add(summary);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return summaries;
    }

    public void insertCensusStatuses(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            CensusStatusTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getCpdSchools() {
        return CpdSchoolTables.getAll();
    }

    public Person getSupportStaffPerson(String whereClause) {
        return SupportStaffTables.getPerson(whereClause);
    }

    /**
     * Saves the eight summary and result lists fetched for a user's level. Everything written
     * commits in one transaction, so a failure in any helper discards every list of the call.
     */
    public void saveAllLists(
            ArrayList schoolSummaries,
            ArrayList classSummaries,
            ArrayList pecSummaries,
            ArrayList teacherSummaries,
            ArrayList aeoTeachers,
            ArrayList pecResults,
            ArrayList schoolResults,
            ArrayList aeoVisits
    ) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            // A transaction is opened only when at least one of the lists has rows; otherwise
            // nothing is written.
            if (
                    schoolSummaries.size() > 0 ||
                    classSummaries.size() > 0 ||
                    pecSummaries.size() > 0 ||
                    teacherSummaries.size() > 0 ||
                    aeoTeachers.size() > 0 ||
                    pecResults.size() > 0 ||
                    schoolResults.size() > 0 ||
                    aeoVisits.size() > 0
            ) {
                db.beginTransaction();
                SchoolSummaryTables.insertAll(schoolSummaries, db);
                ClassSummaryTables.insertAll(classSummaries, db);
                PecSummaryTables.insertAll(pecSummaries, db);
                TeacherSummaryTables.insertAll(teacherSummaries, db);
                AeoTeacherTables.insertAll(aeoTeachers, db);
                PecResultTables.insertAll(pecResults, db);
                SchoolResultTables.insertAll(schoolResults, db);
                AeoVisitTables.insertAll(aeoVisits, db);

                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Repeats the size test of the try block exactly, so endTransaction runs only when
            // beginTransaction did. Changing one condition without the other would end a
            // transaction never begun or leave one open.
            if (schoolSummaries.size() > 0 ||
                    classSummaries.size() > 0 ||
                    pecSummaries.size() > 0 ||
                    teacherSummaries.size() > 0 ||
                    aeoTeachers.size() > 0 ||
                    pecResults.size() > 0 ||
                    schoolResults.size() > 0 ||
                    aeoVisits.size() > 0
            ) {
                db.endTransaction();
            }
        }
    }

    public ArrayList getCpdSchools(String first, String second) {
        return CpdSchoolTables.getList(first, second);
    }

    public ArrayList getSupportStaffDesignations() {
        return SupportStaffDesignationTable.getAll();
    }

    /**
     * Designations and grades commit together or not at all.
     */
    public void saveSupportStaffConfig(ArrayList designations, ArrayList grades) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            SupportStaffDesignationTable.insertAll(designations, db);
            SupportStaffGradeTable.insertAll(grades, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getCpdSchools(String whereClause) {
        return CpdSchoolTables.getList(whereClause);
    }

    public ArrayList getSupportStaffGrades() {
        return SupportStaffGradeTable.getAll();
    }

    public void insertTeacherPhoto(TeacherPhoto photo) {
        TeacherPhotoTables.insert(photo, null);
    }

    /**
     * Runs each statement independently and prints failures instead of throwing, so one failing
     * statement does not stop the rest. onCreate and onUpgrade use it for batches of create
     * statements.
     */
    public void execAll(SQLiteDatabase db, String... queries) {
        for (String query: queries) {
            try {
                db.execSQL(query);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ClassData getClassData(String whereClause) {
        return ClassDataTables.get(whereClause);
    }

    public Tablet getTablet(String whereClause) {
        return TabletTables.get(whereClause);
    }

    /**
     * beginTransaction sits inside the try here; the logs commit only when
     * TransferLogTables.insertAll returns normally.
     */
    public void saveTransferLogs(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            TransferLogTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public int countClassData(String whereClause) {
        return ClassDataTables.count(whereClause);
    }

    public TeacherPhoto getTeacherPhoto(String whereClause) {
        return TeacherPhotoTables.get(whereClause);
    }

    /**
     * Inserts one transfer application inside its own transaction; a failure is printed and rolled
     * back.
     */
    public void insertTransferApplication(TransferApplicationModel obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            TransferApplicationTables.insert(obj, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Executes any statement on the writable database; unlike execAll, an error is not caught and
     * reaches the caller.
     */
    public void execSql(String query) {
        getWritableDatabase().execSQL(query);
    }

    public ArrayList getClasses(String whereClause) {
        return ClassDataTables.getClasses(whereClause);
    }

    public ArrayList getTeacherTypes() {
        return TeacherTypeTables.getAll();
    }

    /**
     * One transaction for every application, so a throw from any model's insert rolls back the
     * whole batch.
     */
    public void insertTransferApplicationsForComments(ArrayList<TransferApplicationsForCommentsModel> applications) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            for (TransferApplicationsForCommentsModel obj: applications) {
                obj.insert(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getSections(String whereClause) {
        return ClassDataTables.getSections(whereClause);
    }

    public Person getTeacherPerson(String whereClause) {
        return TeacherTables.getPerson(whereClause);
    }

    /**
     * Admin orders commit together or not at all.
     */
    public void insertAdminOrders(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            AdminOrderTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public void insertTransferApplications(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            TransferApplicationTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // Counts classes with enrolled or pending students, each class once
    public int countEnrolledClasses() {

        int classes = 0;

        // Same query as countEnrolledSections. Its ORDER BY on class_id keeps all sections of a
        // class on adjacent rows, which the loop below relies on.
        String query =
                "SELECT ClassData.class_id, ClassData.class_name, ClassData.class_section_id, ClassData.class_section_name,"
                + " SUM(case when StudentsData.status == 2 then 1 else 0 end) AS total_enrolled_status, COUNT(StudentsData.student_id) as total_enrolled, StudentsData.class_section_id, \n" +
                "SUM(case when StudentsData.status == 1 then 1 else 0 end) AS total_pending, SUM(case when StudentsData.status == 0 then 1 else 0 end) AS total_rejected" +
                "  FROM ClassData LEFT JOIN StudentsData ON StudentsData.class_id = ClassData.class_id AND StudentsData.class_section_id = ClassData.class_section_id " +
                " AND StudentsData.school_id = " + AppPreferences.getInt("schools", 0) +
                " GROUP BY ClassData.class_id, ClassData.class_section_id " +
                " ORDER BY ClassData.class_id, ClassData.class_section_name asc";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null ) {
            if  (cursor.moveToFirst()) {
                // Holds the id of the last class counted, not of the last row seen; it changes
                // only when a class is counted.
                String previous_class_id = "";
                do {
                    String class_id = cursor.getString(0);
                    // continue inside a do-while jumps to the moveToNext() test, so skipped rows
                    // still advance the cursor.
                    if (class_id.contentEquals(previous_class_id)) continue;

                    String total_enrolled_status = cursor.getString(cursor.getColumnIndexOrThrow("total_enrolled_status"));
                    String total_pending = cursor.getString(cursor.getColumnIndexOrThrow("total_pending"));

                    int enrolled_count = AppUtil.getIntValue(total_enrolled_status);
                    int pending_count = AppUtil.getIntValue(total_pending);

                    // Example: class 3 with sections A (no students), B (5 enrolled) and C (2
                    // pending). A is skipped without touching previous_class_id; B counts and
                    // records 3; C is then skipped as the same class. Result: 1.
                    if (enrolled_count <= 0 && pending_count <= 0) {
                        continue;
                    }

                    classes++;
                    previous_class_id = class_id;
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return classes;
    }

    public ArrayList getTransferLogs(String whereClause) {
        return TransferLogTables.getList(whereClause);
    }

    /**
     * One transaction for all logs; each log writes itself through its own insert.
     */
    public void insertTransferLogs(ArrayList<TransferLog> logs) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            for (TransferLog log: logs) {
                log.insert(db);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Opening the writable database makes SQLiteOpenHelper run onCreate or onUpgrade now, instead
     * of at the first query that needs the database.
     */
    public void openWritableDatabase() {
        getWritableDatabase();
    }

    public ArrayList getSchoolLists() {
        return SchoolListTables.getAll();
    }

    public ArrayList getTeacherRecords() {
        return TeacherTables.getRecords();
    }

    /**
     * One transaction for the whole list; a single failing request discards every request of the
     * call.
     */
    public void insertTransferRequests(ArrayList<TransferRequest> localData) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            for (TransferRequest obj: localData) {
                obj.insert(db);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs only when SIS.db does not exist yet and creates the tables directly, so a new install
     * never passes through onUpgrade. A table added to the schema has to be created both here and
     * in a new onUpgrade branch, or either fresh or upgraded installs will lack it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each execSQL here throws on failure, which aborts creation; only the CpdSchool
        // statements below go through execAll, where failures are printed and skipped.
        db.execSQL(StudentsDataTables.getCreateTableQuery());
        db.execSQL(OfflineActivityTables.getCreateTableQuery());
        db.execSQL(SchemaTables.getCreateTableQuery());
        db.execSQL(ClassDataTables.getCreateTableQuery());
        db.execSQL(TeacherTables.getCreateTableQuery());
        db.execSQL(TeacherTypeTables.getCreateTableQuery());
        db.execSQL(TeacherTypeDesignationTables.getCreateTableQuery());
        db.execSQL(DesignationTables.getCreateTableQuery());
        db.execSQL(DesignationGradeTables.getCreateTableQuery());
        db.execSQL(DesignationSubjectTables.getCreateTableQuery());
        db.execSQL(TeacherSubjectTables.getCreateTableQuery());
        db.execSQL(SanctionTables.getCreateTableQuery());
        db.execSQL(TeacherGradeTables.getCreateTableQuery());
        db.execSQL(TabletTables.getCreateTableQuery());
        db.execSQL(TransferRequestTables.getCreateTableQuery());
        db.execSQL(SchoolClassTables.getCreateTableQuery());
        db.execSQL(SupportStaffTables.getCreateTableQuery());
        db.execSQL(SupportStaffDesignationTable.getCreateTableQuery());
        db.execSQL(SupportStaffGradeTable.getCreateTableQuery());
        db.execSQL(FacilityTables.getCreateTableQuery());
        db.execSQL(AccountTables.getCreateTableQuery());
        db.execSQL(NsbReceiptTables.getCreateTableQuery());
        db.execSQL(NsbExpenseTables.getCreateTableQuery());
        db.execSQL(SancPostTables.getCreateTableQuery());
        db.execSQL(SchoolInfoTables.getCreateTableQuery());
        db.execSQL(SchoolSummaryDetailTables.getCreateTableQuery());
        db.execSQL(SchoolListTables.getCreateTableQuery());
        db.execSQL(SchoolSummaryTables.getCreateTableQuery());
        db.execSQL(ClassSummaryTables.getCreateTableQuery());
        db.execSQL(PecSummaryTables.getCreateTableQuery());
        db.execSQL(AeoTeacherTables.getCreateTableQuery());
        db.execSQL(TeacherSummaryTables.getCreateTableQuery());
        db.execSQL(PecResultTables.getCreateTableQuery());
        db.execSQL(SchoolResultTables.getCreateTableQuery());
        db.execSQL(WatchListTables.getCreateTableQuery());
        db.execSQL(ReportTables.getCreateTableQuery());
        db.execSQL(AeoVisitTables.getCreateTableQuery());
        db.execSQL(SchoolCensusTables.getCreateTableQuery());
        db.execSQL(CensusStatusTables.getCreateTableQuery());
        db.execSQL(ExpenseSummaryTables.getCreateTableQuery());
        db.execSQL(ExpenseDetailTables.getCreateTableQuery());
        db.execSQL(PostTables.getCreateTableQuery());
        db.execSQL(SupportStaffDetailTables.getCreateTableQuery());
        db.execSQL(TreeTables.getCreateTableQuery());
        db.execSQL(TransferApplicationTables.getCreateTableQuery());
        db.execSQL(AdminOrderTables.getCreateTableQuery());
        db.execSQL(TransferLogTables.getCreateTableQuery());
        db.execSQL(TeacherPhotoTables.getCreateTableQuery());
        db.execSQL(CouncilTables.getCreateTableQuery());
        db.execSQL(SbipStatusTables.getCreateTableQuery());
        db.execSQL(TransferSummaryTables.getCreateTableQuery());
        db.execSQL(SubjectMappingTables.getCreateTableQuery());
        db.execSQL(SchoolConfigTables.getCreateTableQuery());
        db.execSQL(CensusDetailTables.getCreateTableQuery());
        db.execSQL(ConfigDetailTables.getCreateTableQuery());
        db.execSQL(CpdMonthTables.getCreateTableQuery());
        db.execSQL(ELearnDetailTables.getCreateTableQuery());
        // CpdSchoolTables supplies several statements, so they are run one by one through execAll.
        execAll(db, CpdSchoolTables.getCreateTableQueries());
        db.execSQL(ELearnTables.getCreateTableQuery());
        db.execSQL(ResultStatusTables.getCreateTableQuery());
        db.execSQL(ResultSummaryTables.getCreateTableQuery());
        db.execSQL(ResultTables.getCreateTableQuery());
        db.execSQL(StudentResultTables.getCreateTableQuery());
        db.execSQL(BulkDataTables.getCreateTableQuery());
        db.execSQL(StudentEditRequestTables.getCreateTableQuery());
    }

    /**
     * The branches test only oldVersion and are cumulative: a file at version N runs every branch
     * whose bound is above N, in order. Example: oldVersion 100 runs the <101, <102, <103, <104
     * and <105 branches, while a version-1 file runs all of them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading a version-1 file logs the user out, clears old school data through AppUtil and
        // upgrades the student, class and offline-activity tables.
        if (oldVersion < 2){
            AppUtil.logout(context);
            AppUtil.clearOldSchoolData();
            // StudentsDataTables.upgradeLegacy is called again in the <3, <5, <9, <11 and <12
            // branches, each time with the same oldVersion.
            StudentsDataTables.upgradeLegacy(db, oldVersion);
            ClassDataTables.upgrade(db, oldVersion);
            OfflineActivityTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 3){
            StudentsDataTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 5){
            // Resets the stored u_id to 0 before the teacher tables are rebuilt.
            AppPreferences.putInt("u_id", 0);

            // These nine tables are dropped and created again from their create queries, so their
            // stored rows are discarded, not migrated.
            dropTables(db,
                    "table_teacher_types",
                    "table_teacher_types_designation",
                    "table_designation",
                    "table_designation_grade",
                    "table_designation_subjects",
                    "teacher_subjects",
                    "teacher_grades",
                    "Teachers",
                    "Tablets"
            );

            execAll(db,
                    TeacherTables.getCreateTableQuery(),
                    TeacherTypeTables.getCreateTableQuery(),
                    TeacherTypeDesignationTables.getCreateTableQuery(),
                    DesignationTables.getCreateTableQuery(),
                    DesignationGradeTables.getCreateTableQuery(),
                    DesignationSubjectTables.getCreateTableQuery(),
                    TeacherSubjectTables.getCreateTableQuery(),
                    TeacherGradeTables.getCreateTableQuery(),
                    TabletTables.getCreateTableQuery()
            );

            StudentsDataTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 6){
            db.execSQL(TransferRequestTables.getCreateTableQuery());
        }

        if (oldVersion < 7){
            TeacherTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 9){
            StudentsDataTables.upgradeLegacy(db, oldVersion);
            TabletTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 11){
            StudentsDataTables.upgradeLegacy(db, oldVersion);
            TransferRequestTables.upgradeLegacy(db, oldVersion);
            TabletTables.upgradeLegacy(db, oldVersion);
            TeacherTables.upgradeLegacy(db, oldVersion);

            db.execSQL(SupportStaffTables.getCreateTableQuery());
            db.execSQL(SupportStaffDesignationTable.getCreateTableQuery());
            db.execSQL(SupportStaffGradeTable.getCreateTableQuery());
            FacilityTables.upgradeLegacy(db, oldVersion);
            AccountTables.upgradeLegacy(db, oldVersion);
            SchoolInfoTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 12){
            StudentsDataTables.upgradeLegacy(db, oldVersion);
            SchoolInfoTables.upgradeLegacy(db, oldVersion);
            FacilityTables.upgradeLegacy(db, oldVersion);
            AccountTables.upgradeLegacy(db, oldVersion);
            SancPostTables.upgradeLegacy(db, oldVersion);
        }

        if (oldVersion < 13){
            SchoolSummaryDetailTables.upgrade(db, oldVersion);
            // Unlike the line above, TeacherTables gets the constant 13 rather than oldVersion;
            // the following branches pass constants from 14 to 26 the same way.
            TeacherTables.upgrade(db, 13);
        }

        if (oldVersion < 14){
            SchoolListTables.upgrade(db, oldVersion);
            TeacherTables.upgrade(db, 14);
            SchoolInfoTables.alterColumns(db);
            FacilityTables.upgrade(db, 14);
            AccountTables.alterColumns(db);
        }

        if (oldVersion < 15){
            TeacherTables.upgrade(db, 15);

            StudentsDataTables.upgrade(db, 15);
            SupportStaffTables.upgrade(db, 15);

            SchoolInfoTables.alterColumns(db);
            FacilityTables.upgrade(db, 14);
            AccountTables.alterColumns(db);
            // The three initialization flags are set to false as part of this step.
            AppPreferences.putBoolean("app_initialized", false);
            AppPreferences.putBoolean("teacher_initialized", false);
            AppPreferences.putBoolean("support_staff_initialized", false);

        }

        if (oldVersion < 16){
            SchoolSummaryTables.upgrade(db, 16);
            ClassSummaryTables.upgrade(db, 16);
            PecSummaryTables.upgrade(db, 16);
            TeacherSummaryTables.upgrade(db, 16);
            AeoTeacherTables.upgrade(db, 16);
            PecResultTables.upgrade(db, 16);
            SchoolResultTables.upgrade(db, 16);

            StudentsDataTables.upgrade(db, 16);
        }

        if (oldVersion < 17){
            AppUtil.clearSyncTimePrefValues();
            SchoolSummaryTables.upgrade(db, 17);
            ClassSummaryTables.upgrade(db, 17);
            PecSummaryTables.upgrade(db, 17);
            TeacherSummaryTables.upgrade(db, 17);
            AeoTeacherTables.upgrade(db, 17);
            PecResultTables.upgrade(db, 17);
            SchoolResultTables.upgrade(db, 17);

            TransferRequestTables.upgrade(db, 17);
        }

        if (oldVersion < 18){
            WatchListTables.upgrade(db, 18);
        }

        if (oldVersion < 19){
            ReportTables.upgrade(db, 19);
        }

        if (oldVersion < 20){
            TeacherTables.upgrade(db, 20);
        }

        if (oldVersion < 21){
            SupportStaffTables.upgrade(db, 21);
        }

        if (oldVersion < 22){
            StudentsDataTables.upgrade(db, 22);
        }

        if (oldVersion < 23){
            SchoolInfoTables.upgrade(db, 23);
            TabletTables.upgrade(db, 23);
            StudentsDataTables.upgrade(db, 23);
        }

        if (oldVersion < 24){
            AccountTables.upgrade(db, 24);
            NsbReceiptTables.upgrade(db, 24);
            NsbExpenseTables.upgrade(db, 24);
        }

        if (oldVersion < 25){
            AeoVisitTables.upgrade(db, 25);
        }

        if (oldVersion < 26){
            AeoVisitTables.upgrade(db, 26);
            SchoolCensusTables.upgrade(db, 26);
            CensusStatusTables.upgrade(db, 26);
        }

        // Drops fifteen tables and recreates them from their create queries, discarding their
        // rows, then clears the sync-time preference values through AppUtil.
        if (oldVersion < 29){

            Log.d("GeneralDebug", "DbHelper tables cleared");

            dropTables(db,
                    "Teachers",
                    "StudentsData",
                    "SupportStaff",
                    "OfflineActivity",
                    "ClassData",
                    "TRANSFER_REQUEST",
                    "SanctionedPosts",
                    "school_summary",
                    "class_summary",
                    "pec_summary",
                    "aeo_teachers",
                    "teacher_summary",
                    "pec_result",
                    "school_result",
                    "School_Info"
            );

            execAll(db,
                    TeacherTables.getCreateTableQuery(),
                    StudentsDataTables.getCreateTableQuery(),
                    SupportStaffTables.getCreateTableQuery(),
                    OfflineActivityTables.getCreateTableQuery(),
                    ClassDataTables.getCreateTableQuery(),
                    TransferRequestTables.getCreateTableQuery(),
                    SancPostTables.getCreateTableQuery(),
                    SchoolSummaryTables.getCreateTableQuery(),
                    ClassSummaryTables.getCreateTableQuery(),
                    PecSummaryTables.getCreateTableQuery(),
                    AeoTeacherTables.getCreateTableQuery(),
                    TeacherSummaryTables.getCreateTableQuery(),
                    PecResultTables.getCreateTableQuery(),
                    SchoolResultTables.getCreateTableQuery(),
                    SchoolInfoTables.getCreateTableQuery()
            );

            AppUtil.clearSyncTimePrefValues();
        }

        if (oldVersion < 31){
            dropTables(db,
                    "table_schools_census"
            );

            execAll(db,
                    SchoolCensusTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 33){
            execAll(db,
                    ExpenseSummaryTables.getCreateTableQuery(),
                    ExpenseDetailTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 35){
            execAll(db,
                    PostTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 36){
            execAll(db,
                    SupportStaffDetailTables.getCreateTableQuery(),
                    TreeTables.getCreateTableQuery(),
                    SchoolClassTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 46){
            execAll(db,
                    TransferApplicationTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 47){
            execAll(db,
                    TransferLogTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 49){
            execAll(db,
                    TeacherPhotoTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 53){
            execAll(db,
                    CouncilTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 57){
            execAll(db,
                    SbipStatusTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 58){
            execAll(db,
                    TransferSummaryTables.getCreateTableQuery(),
                    SubjectMappingTables.getCreateTableQuery()
            );
        }

        if (oldVersion < 59){
            db.execSQL(SchoolConfigTables.getCreateTableQuery());
            db.execSQL(CensusDetailTables.getCreateTableQuery());
            db.execSQL(ConfigDetailTables.getCreateTableQuery());
        }

        // The lower bound of 29 skips files that went through the drop-and-recreate of the <29
        // branch above.
        if (oldVersion >= 29 && oldVersion < 60) {
            TeacherTables.upgrade(db, oldVersion);
            SupportStaffTables.upgrade(db, oldVersion);
            SancPostTables.upgrade(db, oldVersion);
            TeacherSummaryTables.upgrade(db, oldVersion);
            SchoolInfoTables.upgrade(db, oldVersion);
            StudentsDataTables.upgrade(db, oldVersion);
            SchoolClassTables.upgrade(db, oldVersion);
        }

        // The lower bound of 5 skips files whose designation table was dropped and recreated in
        // the <5 branch.
        if (oldVersion >= 5 && oldVersion < 60){
            DesignationTables.upgrade(db, oldVersion);
        }

        // Files below 47 had the transfer-log table created in the <47 branch, and this condition
        // skips its upgrade for them.
        if (oldVersion >= 47 && oldVersion < 60){
            TransferLogTables.upgrade(db, oldVersion);
        }

        // Only files at version 59 or 60 run these; older files created the three configuration
        // tables in the <59 branch.
        if (oldVersion >= 59 && oldVersion < 61){
            SchoolConfigTables.upgrade(db, oldVersion);
            CensusDetailTables.upgrade(db, oldVersion);
            ConfigDetailTables.upgrade(db, oldVersion);
        }

        // Files below 60 get the CPD month table and the CPD school statements, the latter through
        // execAll.
        if (oldVersion < 60){
            db.execSQL(CpdMonthTables.getCreateTableQuery());
            execAll(db, CpdSchoolTables.getCreateTableQueries());
        }

        if (oldVersion < 62){
            db.execSQL(ELearnDetailTables.getCreateTableQuery());
        }

        if (oldVersion < 64){
            db.execSQL(ELearnTables.getCreateTableQuery());
        }

        if (oldVersion < 66){
            TransferApplicationTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 69){
            db.execSQL(ResultStatusTables.getCreateTableQuery());
        }

        if (oldVersion < 70){
            // ResultStatusTables.upgrade runs in the <70, <71 and <79 branches with the same
            // oldVersion, so a file below 70 calls it three times.
            ResultStatusTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 71){
            ResultStatusTables.upgrade(db, oldVersion);
            TeacherTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 72){
            db.execSQL(ResultSummaryTables.getCreateTableQuery());
        }


        if (oldVersion < 73){
            ResultTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 76){
            TeacherTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 77){
            FacilityTables.upgrade(db, oldVersion);
            AccountTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 79){
            ResultStatusTables.upgrade(db, oldVersion);
            FacilityTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 80){
            // StudentsDataTables.upgrade is called in nine branches from <80 to <101 with the same
            // oldVersion; a file at 79 calls it in each of them.
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 81){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 82){
            SbipStatusTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 83){
            SbipStatusTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 85){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 86){
            ClassDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 88){
            TransferApplicationTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 89){
            TransferApplicationTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 90){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 91){
            TransferApplicationTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 92){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 93){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 95){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 96){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 97){
            FacilityTables.upgrade(db, oldVersion);
            TeacherTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 98){
            FacilityTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 99){
            ClassDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 100){
            TeacherTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 101){
            StudentsDataTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 102){
            FacilityTables.upgrade(db, oldVersion);
        }

        if (oldVersion < 103){
            // Runs the copy, drop and rename of replaceStudentsTable after every earlier
            // StudentsData upgrade for this file has run.
            replaceStudentsTable(db);
        }

        if (oldVersion < 104){
            StudentResultTables.upgrade(db, oldVersion);
        }

        // Last step: a schema change beyond version 105 needs a higher version in the constructor
        // and a new branch after this one.
        if (oldVersion < 105){
            AdminOrderTables.upgrade(db, oldVersion);
        }
    }

    public Account getAccount(String whereClause) {
        return AccountTables.get(whereClause);
    }

    public ArrayList getDesignationSubjects(String whereClause) {
        return DesignationSubjectTables.getList(whereClause);
    }

    public ArrayList getExpenseDetails(String whereClause) {
        return ExpenseDetailTables.getList(whereClause);
    }

    /**
     * Bulk rows commit together or not at all.
     */
    public void insertBulkData(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            BulkDataTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteSchoolClasses(String whereClause) {
        SchoolClassTables.delete(whereClause);
    }

    public ArrayList getELearnModels() {
        return ELearnTables.getAll();
    }

    public int countELearnModels(String first, String second) {
        return ELearnTables.count(first, second);
    }

    /**
     * Support staff details commit in one transaction; a failure discards the whole list.
     */
    public void insertSupportStaffDetails(List list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            SupportStaffDetailTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteClassData(String whereClause) {
        ClassDataTables.delete(whereClause);
    }

    public ArrayList getELearnDetails() {
        return ELearnDetailTables.getAll();
    }

    public ArrayList getPosts(String whereClause) {
        return PostTables.getList(whereClause);
    }

    /**
     * Like the class query of getSummaries, but counts every student whose status is not 0, so
     * enrolled and pending students count together; it also returns each section's scs_is_veranda
     * value. Every ClassData section appears, with 0 when it has no students.
     */
    public ArrayList<Summary> getClassSectionSummaries() {
        ArrayList<Summary> summaries = new ArrayList<>();

        String query =
                "SELECT ClassData.class_id, ClassData.class_name, ClassData.class_section_id, ClassData.class_section_name, ClassData.scs_is_veranda,"
                        + " SUM(case when (StudentsData.status != 0) then 1 else 0 end) AS total_non_rejected_students" +
                        "  FROM ClassData LEFT JOIN StudentsData ON StudentsData.class_id = ClassData.class_id AND StudentsData.class_section_id = ClassData.class_section_id " +
                        " AND StudentsData.school_id = " + AppPreferences.getInt("schools", 0) +
                        " GROUP BY ClassData.class_id, ClassData.class_section_id " +
                        " ORDER BY ClassData.class_id, ClassData.class_section_name asc";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Summary summary = new Summary();
                    summary.setClass_id(cursor.getString(0));
                    summary.setClass_name(cursor.getString(1));
                    summary.setClass_section_id(cursor.getString(2));
                    summary.setClass_section_name(cursor.getString(3));
                    summary.setScs_is_veranda(cursor.getString(4));
                    // Example: a section with 4 enrolled, 2 pending and 1 rejected student gets an
                    // enrolled count of 6.
                    summary.setEnrolled_count(cursor.getString(cursor.getColumnIndexOrThrow("total_non_rejected_students")));

                    summaries.add(summary);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return summaries;
    }

    public long updateOfflineActivity(OfflineActivity activity, String whereClause) {
        return OfflineActivityTables.update(activity, whereClause);
    }

    public ArrayList getCensusDetails(String whereClause) {
        return CensusDetailTables.getList(whereClause);
    }

    public TransferApplicationModel getTransferApplication(String whereClause) {
        return TransferApplicationTables.get(whereClause);
    }

    /**
     * With an empty list no transaction is begun and nothing is written; the finally repeats the
     * size test so that endTransaction pairs only with a begun transaction.
     */
    public void insertWatchList(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            if (list.size() > 0) {
                db.beginTransaction();
                WatchListTables.insertAll(list, db);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (list.size() > 0) {
                db.endTransaction();
            }
        }
    }

    public ArrayList getConfigDetails(String first, String second) {
        return ConfigDetailTables.getList(first, second);
    }

    public ArrayList getReports(String whereClause) {
        return ReportTables.getList(whereClause);
    }

    /**
     * Returns true when the query finds at least one row; a null whereClause matches every row.
     * Any exception, for example from an unknown table, is logged and gives false instead of being
     * thrown.
     */
    public boolean existsRow(String table, String whereClause) {
        boolean exist = false;

        try {
            Cursor cur = getWritableDatabase().query(table, null, whereClause, null, null, null, null, null);
            try {
                // On a fresh cursor, moveToNext moves to the first row, so it is true exactly when
                // the result is not empty.
                if (cur != null && cur.moveToNext()) {
                    exist = cur.getCount() > 0 ? true : false;
                    return exist;
                }
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        } catch (Exception e) {
            Log.d("Exception", "" + e);
            e.printStackTrace();
        }

        return false;
    }

    public Facility getFacility(String whereClause) {
        return FacilityTables.get(whereClause);
    }

    public Person getTransferRequestPerson(String whereClause) {
        return TransferRequestTables.getPerson(whereClause);
    }

    public void updateCensus(SchoolCensusModel model) {
        SchoolCensusTables.update(model, getWritableDatabase());
    }

    public ArrayList getSbipStatusList() {
        return SbipStatusTables.getList();
    }

    public TreeDetails getTreeDetails(String whereClause) {
        return TreeTables.get(whereClause);
    }

    /**
     * Updates the census row and then the census status row keyed on the model's four ids. These
     * are two separate writes with no shared transaction, so when the status update throws, the
     * census change stays.
     */
    public void updateCensusAndStatus(SchoolCensusModel model) {
        SchoolCensusTables.update(model, getWritableDatabase());
        CensusStatusTables.updateStatus("district_idFk = " + model.getDistrict_id()
                +" AND tehsil_idFk = " + model.getTehsil_id()
                +" AND markaz_idFk = " + model.getMarkaz_id()
                +" AND school_idFk = " + model.getSchool_id()
                , getWritableDatabase(), model.getStatus());
    }

    public void insertELearnModel(ELearnNewModel eLearnModel) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ELearnTables.insert(eLearnModel, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList getCouncils() {
        return CouncilTables.getAll();
    }

    public ArrayList getTransferSummaries() {
        return TransferSummaryTables.getAll();
    }

    public ArrayList getSupportStaffDetails() {
        return SupportStaffDetailTables.getAll();
    }

    public void updateNsbExpense(NsbExpense expense) {
        NsbExpenseTables.update(expense, getWritableDatabase());
    }

    public void insertAccounts(ArrayList accounts) {
        AccountTables.insertAll(accounts, getWritableDatabase());
    }

    public void updateNsbReceipt(NsbReceipt receipt) {
        NsbReceiptTables.update(receipt, getWritableDatabase());
    }

    /**
     * Builds a level clause like getSummaryList but leaves school_idFk unchecked. School and
     * province users match no branch and pass an empty clause.
     */
    public ArrayList getAeoVisits(String userType) {
        String whereClause = "";

        if (userType.equals(Constants.USER_TYPE_MARKAZ)) {
            whereClause = "markaz_idFk = " + AppPreferences.getInt("markazes", 0) + " AND district_idFk = 0 AND tehsil_idFk = 0 ";
        } else if (userType.equals(Constants.USER_TYPE_DISTRICT)) {
            whereClause = "district_idFk = " + AppPreferences.getInt("districts", 0) + " AND markaz_idFk = 0 AND tehsil_idFk = 0 ";
        } else if (userType.equals(Constants.USER_TYPE_TEHSIL)) {
            whereClause = "tehsil_idFk = " + AppPreferences.getInt("tehsils", 0) + " AND markaz_idFk = 0 AND district_idFk = 0 ";
        }

        return AeoVisitTables.getList(whereClause);
    }

    /**
     * Council rows commit together or not at all.
     */
    public void insertCouncils(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            CouncilTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores one CPD school inside its own transaction; a failure is printed and rolled back.
     */
    public void saveCpdSchool(CpdSchool cpdSchool) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            CpdSchoolTables.insert(cpdSchool, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public int countOfflineActivities(String whereClause) {
        return OfflineActivityTables.count(whereClause);
    }

    public ArrayList getAllClassData() {
        return ClassDataTables.getAll();
    }

    public ArrayList getTeacherEntries() {
        return TeacherTables.getEntries();
    }

    /**
     * E-learning details commit in one transaction.
     */
    public void insertELearnDetails(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ELearnDetailTables.insertAll(list, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public void updateTreeDetails(TreeDetails treeDetails) {
        TreeTables.update(treeDetails, getWritableDatabase());
    }

    /**
     * Returns the same rows as getOfflineActivities.
     */
    public ArrayList loadCpdRows() {
        return getOfflineActivities();
    }

    /**
     * Returns the count from countEnrolledSections: sections with enrolled or pending students.
     */
    public int countIncompleteClasses() {
        return countEnrolledSections();
    }

    /**
     * Counts through StudentsDataTables.countByGender with the given gender.
     */
    public int countRows(String gender) {
        return StudentsDataTables.countByGender(gender);
    }

    /**
     * Deletes through TransferApplicationTables, exactly as deleteTransferApplications does.
     */
    public void deleteSchoolPosts(String whereClause) {
        deleteTransferApplications(whereClause);
    }

    /**
     * This method and getClassStudents below both return getStudents' rows for the clause.
     */
    public ArrayList getAllStudents(String whereClause) {
        return getStudents(whereClause);
    }

    public ArrayList getClassStudents(String whereClause) {
        return getStudents(whereClause);
    }

    /**
     * Passes a null clause to getClasses.
     */
    public ArrayList getClassSpinnerItems() {
        return getClasses(null);
    }

    /**
     * The number of rows of the table that match; a null clause counts them all.
     */
    public int getCount(String table, String whereClause) {
        return DatabaseQuery.count(table, whereClause);
    }

    /**
     * Reads the ConfigDetailTables rows under the key country with no second key; getDistricts and
     * getEducationSubjects below make the same call with their own keys.
     */
    public ArrayList getCountries() {
        return ConfigDetailTables.getList("country", null);
    }

    public ArrayList getDistricts() {
        return ConfigDetailTables.getList("district", null);
    }

    public ArrayList getEducationSubjects() {
        return ConfigDetailTables.getList("education_subject", null);
    }

    /**
     * This method and the three after it forward to getDesignationList, getTeacherGrades and
     * getTeacherSubjects.
     */
    public ArrayList getDesignationItems() {
        return getDesignationList();
    }

    public ArrayList getGrades() {
        return getTeacherGrades();
    }

    public ArrayList getSubjects() {
        return getTeacherSubjects();
    }

    /**
     * This method and getPersonByCode below both look the person up in TeacherTables with the
     * caller's clause.
     */
    public Person getTeacher(String whereClause) {
        return getTeacherPerson(whereClause);
    }

    public Person getPersonByCode(String whereClause) {
        return getTeacherPerson(whereClause);
    }

    public ArrayList getSchoolSbipStatuses() {
        return getSbipStatuses();
    }

    public boolean recordExists(String table, String whereClause) {
        return existsRow(table, whereClause);
    }

    /**
     * The enrollment counts per section for the enrollment and promotion lists, the attendance
     * counts of the chosen date for the others.
     */
    public ArrayList<Summary> loadAttendanceSummary(Constants.ListMode listMode) {
        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY) {
            return getSummaries(Constants.SummaryType.ENROLLMENT_SUMMARY);
        }
        if (listMode == Constants.ListMode.BULK_STUDENT_PROMOTION) {
            return getSummaries(Constants.SummaryType.BULK_STUDENT_PROMOTION);
        }
        return getSummaries(Constants.SummaryType.ATTENDANCE_SUMMARY);
    }

    public ArrayList<Summary> loadNonRejectedSummary() {
        return getClassSectionSummaries();
    }

    /**
     * Returns getTeacherList's rows.
     */
    public ArrayList loadBatchRows() {
        return getTeacherList();
    }

    /**
     * Reads every AdminOrderTables row.
     */
    public ArrayList loadCategoryRows() {
        return AdminOrderTables.getAll();
    }

    /**
     * Same rows as getDistricts.
     */
    public ArrayList loadSectionRows() {
        return getDistricts();
    }

    /**
     * Tehsil entries of ConfigDetailTables for the given district id.
     */
    public ArrayList loadFacilityRows(String districtId) {
        return ConfigDetailTables.getList("tehsil", districtId);
    }

    /**
     * Same rows as getEducationSubjects.
     */
    public ArrayList loadSummaryRows() {
        return getEducationSubjects();
    }

    /**
     * Sanctioned-post summary for the clause.
     */
    public ArrayList loadCensusRows(String whereClause) {
        return getSancPostSummary(whereClause);
    }

    /**
     * Every teacher, from getTeachers.
     */
    public ArrayList loadClassRowsAll() {
        return getTeachers();
    }

    public ArrayList loadClassRowsByName(String whereClause) {
        return getClassDataList(whereClause);
    }

    /**
     * Returns getDesignations' rows.
     */
    public ArrayList loadGradeRows() {
        return getDesignations();
    }

    /**
     * This method and loadTeacherGradeRows below both return getStudents' rows for the clause.
     */
    public ArrayList loadGradeRowsByCode(String whereClause) {
        return getStudents(whereClause);
    }

    public ArrayList loadTeacherGradeRows(String whereClause) {
        return getStudents(whereClause);
    }

    /**
     * Transfer logs for the clause.
     */
    public ArrayList loadHistoryRows(String whereClause) {
        return getTransferLogs(whereClause);
    }

    /**
     * Returns getTeacherSubjects' rows.
     */
    public ArrayList loadPersonRows() {
        return getTeacherSubjects();
    }

    /**
     * The applications awaiting comments of one school (level school) or one markaz.
     */
    public ArrayList loadRowsByPair(String level, String id) {
        return TransferSummaryTables.getList(level, id);
    }

    /**
     * The enrolled students of a section, for the promotion list.
     */
    public ArrayList loadRowsByRange(String sectionId, String startDate) {
        return StudentsDataTables.getSectionStudents(sectionId, startDate);
    }

    /**
     * BulkDataTables rows matching the clause.
     */
    public ArrayList loadSectionsByKey(String whereClause) {
        return BulkDataTables.getList(whereClause);
    }

    public SchoolCensusModel loadSchoolCensus(String whereClause) {
        return getSchoolCensus(whereClause);
    }

    public SchoolInfo loadSchoolInfo(String whereClause) {
        return getSchoolInfo(whereClause);
    }

    /**
     * Returns getTransferRequests' rows for the clause.
     */
    public ArrayList loadSchoolTeachers(String whereClause) {
        return getTransferRequests(whereClause);
    }

    /**
     * The transfer applications of one applicant.
     */
    public ArrayList loadSectionRowsByClass(String applicantId) {
        return TransferApplicationTables.getByApplicant(applicantId);
    }

    public StudentResultData loadStudentResult(String whereClause) {
        return getStudentResult(whereClause);
    }

    /**
     * The students' edit requests as the last fetch stored them.
     */
    public ArrayList getStudentEditRequests() {
        // Each cursor row is turned into a StudentEditRequest by DatabaseQuery.readModel.
        return DatabaseQuery.queryTable("table_student_edit_requests", null,
                cursor -> DatabaseQuery.readModel(cursor, StudentEditRequest.class));
    }

    /**
     * The stored transfer requests of one type, "transfer_in" or "transfer_out".
     */
    public ArrayList getTransferRequestsByType(String requestType) {
        // The type is bound to the ? placeholder, so it travels as an argument rather than being
        // spliced into the SQL text.
        return DatabaseQuery.query("SELECT * FROM TRANSFER_REQUEST WHERE request_type = ?",
                new String[]{requestType}, cursor -> DatabaseQuery.readModel(cursor, TransferRequest.class));
    }

    /**
     * The enrolled students of one gender whose class id lies from fromClassId to toClassId, by
     * class and name.
     */
    public ArrayList getEnrolledStudents(String gender, int fromClassId, int toClassId) {
        // Status is matched against the ordinal of StatusType.COMPLETED, so reordering that enum
        // changes which students match. The casts compare class ids as numbers, and BETWEEN
        // includes both ends: fromClassId 1 and toClassId 5 admit classes 1 to 5, whereas a text
        // comparison would also let class 10 in. COLLATE NOCASE lets male match Male.
        return DatabaseQuery.query("SELECT * FROM StudentsData WHERE gender = ? COLLATE NOCASE AND status = ?"
                        + " AND CAST(class_id AS INTEGER) BETWEEN ? AND ?"
                        + " ORDER BY CAST(class_id AS INTEGER), student_name COLLATE NOCASE",
                new String[]{gender, String.valueOf(Constants.StatusType.COMPLETED.ordinal()),
                        String.valueOf(fromClassId), String.valueOf(toClassId)},
                cursor -> DatabaseQuery.readModel(cursor, pk.gov.valletia.sis.models.ClassStudent.class));
    }

    /**
     * The PEC summary rows of one school, the latest year first.
     */
    public ArrayList getSchoolPecSummaries(String schoolId) {
        // The cast orders class ids numerically within each year, so class 10 comes after class 9.
        return DatabaseQuery.query("SELECT * FROM pec_summary WHERE school_idFk = ?"
                        + " ORDER BY year DESC, CAST(class_id AS INTEGER)",
                new String[]{schoolId}, cursor -> DatabaseQuery.readModel(cursor, pk.gov.valletia.sis.models.PECSummary.class));
    }

    /**
     * The stored information of one school, or null when there is none.
     */
    public SchoolInfo getSchoolInfoById(String schoolId) {
        // When several rows share the school id, only the first returned is used; the query has no
        // ORDER BY, so SQLite decides which row that is.
        ArrayList<SchoolInfo> rows = DatabaseQuery.query("SELECT * FROM School_Info WHERE school_idFk = ?",
                new String[]{schoolId}, cursor -> DatabaseQuery.readModel(cursor, SchoolInfo.class));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
