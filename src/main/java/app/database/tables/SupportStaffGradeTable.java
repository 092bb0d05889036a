/*
 * Defines the SupportStaffGrades table, writes a list of grades into it through one reused INSERT
 * OR REPLACE statement and reads back id and name pairs sorted numerically by name.
 * getCreateTableQuery, insertAll and getAll expose the same three operations under generic names.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SupportStaffGrade;

public abstract class SupportStaffGradeTable {

    protected static final String TABLE_NAME = "SupportStaffGrades";

    protected static final String COL_ID            = "id";
    protected static final String COL_NAME          = "name";
    protected static final String COL_CREATED_AT    = "created_at";
    protected static final String COL_CREATED_BY    = "created_by";
    protected static final String COL_UPDATED_AT    = "updated_at";
    protected static final String COL_UPDATED_BY    = "updated_by";

    public static String createTableSql() {

        StringBuilder tableBuilder = new StringBuilder();

        tableBuilder.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        // id is the primary key, so saving a grade with an existing id replaces that row.
        tableBuilder.append(COL_ID + " VARCHAR PRIMARY KEY, ");
        tableBuilder.append(COL_NAME + " VARCHAR, ");
        tableBuilder.append(COL_CREATED_AT + " VARCHAR,");
        tableBuilder.append(COL_CREATED_BY + " VARCHAR,");
        tableBuilder.append(COL_UPDATED_AT + " VARCHAR,");
        tableBuilder.append(COL_UPDATED_BY + " VARCHAR");
        tableBuilder.append(")");

        return tableBuilder.toString();

    }

    /**
     * Six columns paired with six placeholders; this order fixes the bind indices in bindGrade.
     */
    private static String insertSql() {

        StringBuilder columns = new StringBuilder();
        StringBuilder params = new StringBuilder();

        columns.append(COL_ID).append(" , ")
                .append(COL_NAME).append(" , ")
                .append(COL_CREATED_AT).append(" ,")
                .append(COL_CREATED_BY).append(" ,")
                .append(COL_UPDATED_AT).append(" ,")
                .append(COL_UPDATED_BY).append(" ");

        params.append("?,?,?,?,?, ?");

        return "INSERT OR REPLACE INTO " + TABLE_NAME + " (" + columns.toString() + ") VALUES (" + params.toString() + ")";

    }

    /**
     * A null getter result becomes the text "null" through the empty-string concatenation, so
     * bindString never receives null.
     */
    public static void bindGrade(SQLiteStatement stmt, SupportStaffGrade grade) {

        stmt.bindString(1, grade.getId() + "");
        stmt.bindString(2, grade.getName() + "");
        stmt.bindString(3,grade.getS_created_at() + "");
        stmt.bindString(4,grade.getS_created_by() + "");
        stmt.bindString(5,grade.getS_updated_at() + "");
        stmt.bindString(6,grade.getS_updated_by()+ "");
    }

    /**
     * Rebinds and executes the one compiled statement per grade. The first exception ends the loop
     * and is only printed; earlier rows stay written.
     */
    public static void saveAllGrades(ArrayList<SupportStaffGrade> subjects, SQLiteDatabase db) {

        SQLiteStatement stmt = db.compileStatement(insertSql());
        try {
            for (SupportStaffGrade grade: subjects) {
                bindGrade(stmt, grade);
                stmt.execute();
                stmt.clearBindings();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            stmt.close();
        }

    }

    public static ArrayList findAllGrades() {
        try {
            // Names are TEXT, so the cast makes the sort numeric: "2", "10", "17" sort in that
            // order instead of the text order "10", "17", "2". SQLite casts text with no leading
            // digits to 0, so such names sort first.
            String sql = "SELECT " + COL_ID + ", " + COL_NAME + " FROM " + " " + TABLE_NAME + " ORDER BY cast("+ COL_NAME + " as integer) " + "ASC" ;
            return DatabaseQuery.queryList(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain alias of createTableSql.
     */
    public static String getCreateTableQuery() {
        return createTableSql();
    }

    /**
     * Takes a raw ArrayList; an element that is not a SupportStaffGrade fails its cast inside
     * saveAllGrades' try, which stops the loop and only prints the error.
     */
    public static void insertAll(ArrayList list, SQLiteDatabase db) {
        saveAllGrades(list, db);
    }

    public static ArrayList getAll() {
        return findAllGrades();
    }

}
