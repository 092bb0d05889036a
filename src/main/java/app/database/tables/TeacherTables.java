package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.AEOTeacher;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Table helper for the teachers of the school. The columns are the ones that the queries filter
 * and sort on; the whole teacher record is kept in data. std_id is the teacher's designation.
 */
public abstract class TeacherTables {

    protected static final String TABLE_NAME = "Teachers";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_TEACHER_ID = "teacher_id";
    protected static final String COL_TEACHER_NAME = "teacher_name";
    protected static final String COL_CNIC = "cnic";
    protected static final String COL_PERSONAL_NO = "personal_no";
    protected static final String COL_STD_ID = "std_id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_TEACHER_ID, "TEXT UNIQUE"},
            {COL_TEACHER_NAME, "TEXT"},
            {COL_CNIC, "TEXT"},
            {COL_PERSONAL_NO, "TEXT"},
            {COL_STD_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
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

    private static Teacher read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Teacher.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(Teacher model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getPerson_id(), model.getPerson_name(), model.getCnic(), model.getPersonal_no(), model.getDesignation());
    }

    /**
     * Every teacher, by name.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, "1 ORDER BY " + COL_TEACHER_NAME + " COLLATE NOCASE", TeacherTables::read);
    }

    /**
     * The teachers of the signed-in school, by name.
     */
    public static ArrayList getRecords() {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_SCHOOL_ID_FK + " = ? ORDER BY "
                        + COL_TEACHER_NAME + " COLLATE NOCASE",
                new String[]{String.valueOf(AppPreferences.getInt("schools", 0))}, TeacherTables::read);
    }

    public static Teacher getPerson(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TeacherTables::read);
    }

    /**
     * Spinner items of the teachers: the teacher id and name.
     */
    public static ArrayList getList() {
        return DatabaseQuery.queryList("SELECT " + COL_TEACHER_ID + ", " + COL_TEACHER_NAME + " FROM " + TABLE_NAME
                + " ORDER BY " + COL_TEACHER_NAME + " COLLATE NOCASE");
    }

    /**
     * Spinner items of the teachers keyed by name, for lists that keep the teacher's name.
     */
    public static ArrayList getEntries() {
        return DatabaseQuery.queryList("SELECT " + COL_TEACHER_NAME + ", " + COL_TEACHER_NAME + " FROM " + TABLE_NAME
                + " ORDER BY " + COL_TEACHER_NAME + " COLLATE NOCASE");
    }

    /**
     * The school's own teachers as rows of the teacher summary.
     */
    public static ArrayList getForAeoSummary() {
        ArrayList<AEOTeacher> list = new ArrayList<>();
        for (Object row : getRecords()) {
            Teacher teacher = (Teacher) row;
            AEOTeacher aeoTeacher = new AEOTeacher();
            aeoTeacher.setTeacher_id(teacher.getPerson_id());
            aeoTeacher.setTeacher_name(teacher.getPerson_name());
            aeoTeacher.setVerification_status(teacher.getSt_verification_status());
            aeoTeacher.setDesignation(teacher.getDesignation_name());
            aeoTeacher.setSubject(teacher.getSubject_id());
            aeoTeacher.setLevel(Constants.LEVEL_SCHOOL);
            list.add(aeoTeacher);
        }
        return list;
    }
}
