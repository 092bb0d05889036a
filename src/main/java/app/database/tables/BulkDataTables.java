/*
 * Defines the revamped attendance table as a column list plus a uniqueness constraint and hands
 * both to DatabaseQuery, which builds the create statement, saves JSON rows and runs queries.
 * Reads go the other way: each row's columns are copied into a Gson JsonObject and turned into an
 * AttendanceModel.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import com.google.gson.JsonObject;
import pk.gov.valletia.sis.models.AttendanceModel;

/**
 * Table helper for the students' attendance of a day as the revamped attendance service sends it,
 * one row per student and date. The attendance summary counts these rows.
 */
public abstract class BulkDataTables {

    protected static final String TABLE_NAME = "table_attendance_revamped";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_STUDENT_ID = "student_id";
    protected static final String COL_STUDENT_NAME = "student_name";
    protected static final String COL_STUDENT_CLASS_ID = "student_class_id";
    protected static final String COL_STUDENT_CLASS_NAME = "student_class_name";
    protected static final String COL_STUDENT_SECTION_ID = "student_section_id";
    protected static final String COL_STUDENT_SECTION_NAME = "student_section_name";
    protected static final String COL_ATTENDANCE_STATUS = "attendance_status";
    protected static final String COL_ATTENDANCE_DATE = "attendance_date";
    protected static final String COL_DATA = "data";

    /**
     * Name and SQL type pairs; the same array is passed to the create statement and to both save
     * calls, so a column added here reaches each of them.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_STUDENT_ID, "TEXT"},
            {COL_STUDENT_NAME, "TEXT"},
            {COL_STUDENT_CLASS_ID, "TEXT"},
            {COL_STUDENT_CLASS_NAME, "TEXT"},
            {COL_STUDENT_SECTION_ID, "TEXT"},
            {COL_STUDENT_SECTION_NAME, "TEXT"},
            {COL_ATTENDANCE_STATUS, "TEXT"},
            {COL_ATTENDANCE_DATE, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    /**
     * The constraint names student_id and attendance_date as literal text, so renaming either
     * column constant needs a matching edit here.
     */
    private static final String[] CONSTRAINTS = {"UNIQUE (student_id, attendance_date)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    /**
     * The whole list goes to DatabaseQuery in one call rather than row by row through insert.
     */
    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
    }

    /**
     * The attendance rows that match, as AttendanceModel.
     */
    public static ArrayList getList(String whereClause) {
        // Only six columns reach the model; class name, section name and data stay in the table.
        // The JSON keys must be the names AttendanceModel expects from JSON, so a key renamed here
        // without the model no longer fills that field.
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, new DatabaseQuery.RowMapper<AttendanceModel>() {
            @Override
            public AttendanceModel map(Cursor cursor) {
                JsonObject row = new JsonObject();
                row.addProperty("studentId", DatabaseQuery.text(cursor, COL_STUDENT_ID));
                row.addProperty("studentName", DatabaseQuery.text(cursor, COL_STUDENT_NAME));
                row.addProperty("classId", DatabaseQuery.text(cursor, COL_STUDENT_CLASS_ID));
                row.addProperty("sectionId", DatabaseQuery.text(cursor, COL_STUDENT_SECTION_ID));
                row.addProperty("attendanceStatus", DatabaseQuery.text(cursor, COL_ATTENDANCE_STATUS));
                row.addProperty("attendanceDate", DatabaseQuery.text(cursor, COL_ATTENDANCE_DATE));
                return DatabaseQuery.fromJson(row, AttendanceModel.class);
            }
        });
    }
}
