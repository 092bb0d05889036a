/*
 * Defines the teacher_subjects table and writes a list of Subject objects into it through one
 * reused INSERT OR REPLACE statement. It reads back id and name pairs sorted by name.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Subject;

public abstract class SubjectTable {

    protected static final String TABLE_NAME = "teacher_subjects";

    protected static final String COL_ID            = "sts_id";
    protected static final String COL_NAME          = "sts_name";
    protected static final String COL_CREATED_AT    = "created_at";
    protected static final String COL_CREATED_BY    = "created_by";
    protected static final String COL_UPDATED_AT    = "updated_at";
    protected static final String COL_UPDATED_BY    = "updated_by";

    public static String createTableSql() {

        StringBuilder tableBuilder = new StringBuilder();

        tableBuilder.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        // sts_id is the primary key, so saving a subject whose id already exists replaces the
        // stored row.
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
     * Six columns paired with six placeholders; this order fixes the bind indices used by
     * bindSubject.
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
     * Each value is concatenated with an empty string, so a null getter result is stored as the
     * text "null" rather than SQL NULL, and bindString never receives null.
     */
    public static void bindSubject(SQLiteStatement stmt, Subject subject) {

        stmt.bindString(1, subject.getSts_id() + "");
        stmt.bindString(2, subject.getSts_name() + "");
        stmt.bindString(3,subject.getS_created_at()+ "");
        stmt.bindString(4,subject.getS_created_by() + "");
        stmt.bindString(5,subject.getS_updated_at() + "");
        stmt.bindString(6,subject.getS_updated_by() + "");
    }

    /**
     * The single compiled statement is rebound and executed once per subject. An exception stops
     * the loop and is only printed, while rows executed before it stay written. An empty list
     * writes nothing, but the statement is still compiled and closed.
     */
    public static void saveAllSubjects(ArrayList<Subject> subjects, SQLiteDatabase db) {

        SQLiteStatement stmt = db.compileStatement(insertSql());
        try {
            for (Subject subject: subjects) {
                bindSubject(stmt, subject);
                stmt.execute();
                stmt.clearBindings();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            stmt.close();
        }

    }

    /**
     * Returns only id and name, ordered by name as text, in whatever shape DatabaseQuery.queryList
     * builds. It returns null when the query throws, so callers must check for null.
     */
    public static ArrayList findAllSubjects() {
        try {
            String sql = "SELECT " + COL_ID + ", " + COL_NAME + " FROM " + " " + TABLE_NAME + " ORDER BY " + COL_NAME + " " + "ASC" ;
            return DatabaseQuery.queryList(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
