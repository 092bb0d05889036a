/*
 * Stores the school's students in StudentsData, with the fields that queries filter, group and
 * sort on as columns and the whole ClassStudent as JSON in data. insert flattens a student through
 * values and writes the new key back onto it. read rebuilds a student from data and the key
 * column. The lookups, lists and counts run their SQL through DatabaseQuery, using read or their
 * own row mappers. For a rebuild, the temp table must be created before the copy query runs.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.AttendanceModel;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.Summary;

/**
 * Table helper for the students of the school. The columns are the ones that the queries filter
 * and sort on; the whole student record is kept in data. status holds the ordinal of
 * Constants.StatusType: 0 rejected, 1 pending, 2 enrolled.
 */
public abstract class StudentsDataTables {

    protected static final String TABLE_NAME = "StudentsData";
    protected static final String TEMP_TABLE_NAME = "TempStudentsData";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_STUDENT_ID = "student_id";
    protected static final String COL_STUDENT_NAME = "student_name";
    protected static final String COL_FATHER_NAME = "father_name";
    protected static final String COL_FATHER_CNIC = "father_cnic";
    protected static final String COL_GUARDIAN_NAME = "s_guardian_name";
    protected static final String COL_GUARDIAN_CNIC = "guardian_cnic";
    protected static final String COL_FORM_B_NUMBER = "s_form_b_number";
    protected static final String COL_ENROLLMENT_NUMBER = "s_enrollment_number";
    protected static final String COL_GENDER = "gender";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_CLASS_NAME = "class_name";
    protected static final String COL_CLASS_SECTION_ID = "class_section_id";
    protected static final String COL_CLASS_SECTION_NAME = "class_section_name";
    protected static final String COL_SCHOOL_ID = "school_id";
    protected static final String COL_STATUS = "status";
    protected static final String COL_PROMOTION_DATE = "s_promotion_date";
    protected static final String COL_DATA = "data";

    /**
     * values builds its array in the same order as these rows, one entry per row. A column added,
     * removed or moved here needs the same change there.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_STUDENT_ID, "TEXT"},
            {COL_STUDENT_NAME, "TEXT"},
            {COL_FATHER_NAME, "TEXT"},
            {COL_FATHER_CNIC, "TEXT"},
            {COL_GUARDIAN_NAME, "TEXT"},
            {COL_GUARDIAN_CNIC, "TEXT"},
            {COL_FORM_B_NUMBER, "TEXT"},
            {COL_ENROLLMENT_NUMBER, "TEXT"},
            {COL_GENDER, "TEXT"},
            {COL_CLASS_ID, "TEXT"},
            {COL_CLASS_NAME, "TEXT"},
            {COL_CLASS_SECTION_ID, "TEXT"},
            {COL_CLASS_SECTION_NAME, "TEXT"},
            {COL_SCHOOL_ID, "INTEGER"},
            {COL_STATUS, "INTEGER"},
            {COL_PROMOTION_DATE, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * An empty StudentsData of the current shape, key included, that getCopyToTempTableQuery
     * fills; DbHelper then drops the old table and renames this one.
     */
    public static String getCreateTempTableQuery() {
        return DatabaseQuery.createTableQuery(TEMP_TABLE_NAME, COLUMNS);
    }

    /**
     * Copies the rows of StudentsData, keys included, into the table of getCreateTempTableQuery.
     */
    public static String getCopyToTempTableQuery() {
        StringBuilder names = new StringBuilder();
        // Joins the names with a comma before each one but the first, giving pk_id, student_id,
        // and so on through data.
        for (String[] column : COLUMNS) {
            names.append(names.length() > 0 ? ", " : "").append(column[0]);
        }
        // One list names both the target and the selected columns, so each value lands in the
        // column of its own name, key included. The statement needs StudentsData to already have
        // every column of COLUMNS.
        return "INSERT INTO " + TEMP_TABLE_NAME + " (" + names + ") SELECT " + names + " FROM " + TABLE_NAME;
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    private static Object[] values(ClassStudent student) {
        // A pk_id of 0 or less is passed as null, marking the student as not yet stored. data
        // holds the student's JSON as it is before insert writes any new key back.
        return new Object[]{
                student.getPk_id() > 0 ? student.getPk_id() : null,
                student.getPerson_id(),
                student.getPerson_name(),
                student.getFather_name(),
                student.getFather_cnic(),
                student.getGuardianName(),
                student.getGuardian_cnic(),
                student.getbFormNumber(),
                student.getEnrollmentNumber(),
                student.getPerson_gender(),
                student.getClass_id(),
                student.getClass_name(),
                student.getSection_id(),
                student.getClass_section(),
                student.getSchool_id(),
                student.getStatusType(),
                student.getS_promotion_date(),
                DatabaseQuery.toJson(student)
        };
    }

    private static ClassStudent read(Cursor cursor) {
        // A new student's JSON was written before insert set its key, so it still holds the old
        // pk_id. Taking pk_id from its own column after parsing gives the read student its real
        // key.
        ClassStudent student = DatabaseQuery.fromJson(DatabaseQuery.text(cursor, COL_DATA), ClassStudent.class);
        student.setPk_id(DatabaseQuery.integer(cursor, COL_PK_ID));
        return student;
    }

    /**
     * A student that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(ClassStudent student, SQLiteDatabase db) {
        // Example: a new student with pk_id 0 goes in with a null key. If save returns 17, the
        // student's pk_id becomes 17, and a later insert of the same student passes 17.
        long row = DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(student));
        // A result of 0 or less leaves the student's key as it was. The long is cast to int to fit
        // pk_id.
        if (row > 0) {
            student.setPk_id((int) row);
        }
        return row;
    }

    public static ClassStudent getPerson(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, StudentsDataTables::read);
    }

    /**
     * The students that match, as ClassStudent; a null or empty clause gives every student.
     */
    public static ArrayList getStudents(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, StudentsDataTables::read);
    }

    public static ArrayList getStudentDetails(String whereClause) {
        return getStudents(whereClause);
    }

    public static ArrayList getStudentRecords(String whereClause) {
        return getStudents(whereClause);
    }

    /**
     * The students of one class section.
     */
    public static ArrayList getStudentsByClass(String classId, String sectionId) {
        // classId and sectionId are bound as parameters. COLLATE NOCASE orders the names without
        // regard to letter case.
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND "
                        + COL_CLASS_SECTION_ID + " = ? ORDER BY " + COL_STUDENT_NAME + " COLLATE NOCASE",
                new String[]{classId, sectionId}, StudentsDataTables::read);
    }

    /**
     * Spinner items of the students that match: the student id and the student name.
     */
    public static ArrayList getStudentList(String whereClause) {
        // Here the clause is pasted into the SQL as given, so the caller writes it in SQL. A null
        // or blank clause adds no WHERE.
        return DatabaseQuery.queryList("SELECT " + COL_STUDENT_ID + ", " + COL_STUDENT_NAME + " FROM " + TABLE_NAME
                + (whereClause == null || whereClause.trim().isEmpty() ? "" : " WHERE " + whereClause));
    }

    /**
     * Enrolled, pending and rejected counts per class section of the students that match.
     */
    public static ArrayList getStudentSummaries(String whereClause) {
        // Each sum counts the group's rows whose status equals the ordinal of COMPLETED, PENDING
        // or REJECTED. For example, two COMPLETED rows, one PENDING and one REJECTED give 2, 1 and
        // 1. Rows group by section id alone, and the class columns come from a row of that group.
        // Class ids are cast to integer for the order, so class 10 sorts after 9 rather than
        // before 2, as text order would put it.
        String sql = "SELECT " + COL_CLASS_ID + ", " + COL_CLASS_NAME + ", " + COL_CLASS_SECTION_ID + ", " + COL_CLASS_SECTION_NAME
                + ", SUM(case when " + COL_STATUS + " = " + Constants.StatusType.COMPLETED.ordinal() + " then 1 else 0 end) AS total_enrolled"
                + ", SUM(case when " + COL_STATUS + " = " + Constants.StatusType.PENDING.ordinal() + " then 1 else 0 end) AS total_pending"
                + ", SUM(case when " + COL_STATUS + " = " + Constants.StatusType.REJECTED.ordinal() + " then 1 else 0 end) AS total_rejected"
                + " FROM " + TABLE_NAME
                + (whereClause == null || whereClause.trim().isEmpty() ? "" : " WHERE " + whereClause)
                + " GROUP BY " + COL_CLASS_SECTION_ID
                + " ORDER BY cast(" + COL_CLASS_ID + " as integer), " + COL_CLASS_SECTION_NAME;
        // The first four fields are read by index, which follows their order in the SELECT. The
        // three sums are read by alias, as text.
        return DatabaseQuery.query(sql, null, new DatabaseQuery.RowMapper<Summary>() {
            @Override
            public Summary map(Cursor cursor) {
                Summary summary = new Summary();
                summary.setClass_id(cursor.getString(0));
                summary.setClass_name(cursor.getString(1));
                summary.setClass_section_id(cursor.getString(2));
                summary.setClass_section_name(cursor.getString(3));
                summary.setEnrolled_count(DatabaseQuery.text(cursor, "total_enrolled"));
                summary.setPending_count(DatabaseQuery.text(cursor, "total_pending"));
                summary.setRejected_count(DatabaseQuery.text(cursor, "total_rejected"));
                return summary;
            }
        });
    }

    /**
     * The enrolled students of a section as attendance rows, for marking them together. A student
     * already promoted on or after the start date of the enrollment year is left out.
     */
    public static ArrayList getSectionStudents(String sectionId, String startDate) {
        // The four placeholders are bound in order: the section id, the COMPLETED ordinal as text,
        // then the start date twice. An empty date makes the first test true, so no one is dropped
        // for promotion. Otherwise a student stays if the promotion date is null, empty or earlier
        // than the start date. The comparison is on text, so both dates need a format that sorts
        // in date order.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_CLASS_SECTION_ID + " = ? AND " + COL_STATUS + " = ?"
                + " AND (? = '' OR " + COL_PROMOTION_DATE + " IS NULL OR " + COL_PROMOTION_DATE + " = '' OR " + COL_PROMOTION_DATE + " < ?)"
                + " ORDER BY " + COL_STUDENT_NAME + " COLLATE NOCASE";
        // A null start date becomes empty, so it acts as no date at all.
        String date = startDate == null ? "" : startDate;
        return DatabaseQuery.query(sql,
                new String[]{sectionId, String.valueOf(Constants.StatusType.COMPLETED.ordinal()), date, date},
                new DatabaseQuery.RowMapper<AttendanceModel>() {
                    @Override
                    public AttendanceModel map(Cursor cursor) {
                        // Only the student id, name, class id and section id are filled in; the
                        // model's other fields keep their defaults.
                        AttendanceModel model = new AttendanceModel();
                        model.setStudentId(DatabaseQuery.text(cursor, COL_STUDENT_ID));
                        model.setStudentName(DatabaseQuery.text(cursor, COL_STUDENT_NAME));
                        model.setClassId(DatabaseQuery.text(cursor, COL_CLASS_ID));
                        model.setSectionId(DatabaseQuery.text(cursor, COL_CLASS_SECTION_ID));
                        return model;
                    }
                });
    }

    public static int countStudents(String whereClause) {
        return DatabaseQuery.count(TABLE_NAME, whereClause);
    }

    public static int countStudentRecords(String whereClause) {
        return countStudents(whereClause);
    }

    /**
     * Counts distinct student ids, so a student stored twice is counted once.
     */
    public static int countStudentEntries(String whereClause) {
        // The distinct subquery goes where count takes a table name, with a null clause of its
        // own, so the count runs over the list of ids. For example, ids A, A and B give 2.
        return DatabaseQuery.count("(SELECT DISTINCT " + COL_STUDENT_ID + " FROM " + TABLE_NAME
                + (whereClause == null || whereClause.trim().isEmpty() ? "" : " WHERE " + whereClause) + ")", null);
    }

    /**
     * The number of enrolled or pending students of the given gender, compared without case.
     */
    public static int countByGender(String gender) {
        // lower on both sides makes Male match male. The status test keeps every row whose status
        // is not the REJECTED ordinal.
        ArrayList<Integer> counts = DatabaseQuery.query("SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE lower(" + COL_GENDER
                        + ") = lower(?) AND " + COL_STATUS + " != ?",
                new String[]{gender, String.valueOf(Constants.StatusType.REJECTED.ordinal())},
                new DatabaseQuery.RowMapper<Integer>() {
                    @Override
                    public Integer map(Cursor cursor) {
                        return cursor.getInt(0);
                    }
                });
        // COUNT(*) yields one row, which reads 0 when nothing matches. The empty check still gives
        // 0 if no row comes back.
        return counts.isEmpty() ? 0 : counts.get(0);
    }
}
