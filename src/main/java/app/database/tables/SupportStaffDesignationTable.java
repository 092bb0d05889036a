/*
 * Defines the SupportStaffDesignation table, writes a list of designations into it through one
 * reused INSERT OR REPLACE statement and reads back id and name pairs sorted by name.
 * getCreateTableQuery, insertAll and getAll expose the same three operations under generic names.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SupportStaffDesignation;

public abstract class SupportStaffDesignationTable {

    protected static final String TABLE_NAME = "SupportStaffDesignation";

    protected static final String COL_ID            = "id";
    protected static final String COL_NAME          = "name";
    protected static final String COL_CREATED_AT    = "created_at";
    protected static final String COL_CREATED_BY    = "created_by";
    protected static final String COL_UPDATED_AT    = "updated_at";
    protected static final String COL_UPDATED_BY    = "updated_by";

    public static String createTableSql() {

        StringBuilder tableBuilder = new StringBuilder();

        tableBuilder.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        // id is the primary key, so saving a designation with an existing id replaces that row.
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
     * Six columns paired with six placeholders; this order fixes the bind indices in
     * bindDesignation.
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
     * Concatenating with an empty string turns a null getter result into the text "null" rather
     * than SQL NULL, so bindString never receives null.
     */
    public static void bindDesignation(SQLiteStatement stmt, SupportStaffDesignation designation) {

        stmt.bindString(1, designation.getId() + "");
        stmt.bindString(2, designation.getName() + "");
        stmt.bindString(3,designation.getS_created_at() + "");
        stmt.bindString(4,designation.getS_created_by() + "");
        stmt.bindString(5,designation.getS_updated_at() + "");
        stmt.bindString(6,designation.getS_updated_by()+ "");
    }

    /**
     * The single compiled statement is rebound and executed per element. The first exception ends
     * the loop and is only printed, and rows already executed remain. An empty list writes
     * nothing.
     */
    public static void saveAllDesignations(ArrayList<SupportStaffDesignation> subjects, SQLiteDatabase db) {

        SQLiteStatement stmt = db.compileStatement(insertSql());
        try {
            for (SupportStaffDesignation designation: subjects) {
                bindDesignation(stmt, designation);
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
     * Returns id and name ordered by name as text, from DatabaseQuery.queryList. It returns null
     * if the query throws.
     */
    public static ArrayList findAllDesignations() {
        try {
            String sql = "SELECT " + COL_ID + ", " + COL_NAME + " FROM " + " " + TABLE_NAME + " ORDER BY " + COL_NAME + " " + "ASC" ;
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
     * Takes a raw ArrayList. Each element is cast to SupportStaffDesignation inside the try of
     * saveAllDesignations, so an element of another type stops the loop there and is only printed.
     */
    public static void insertAll(ArrayList list, SQLiteDatabase db) {
        saveAllDesignations(list, db);
    }

    /**
     * Alias of findAllDesignations, so it can also return null.
     */
    public static ArrayList getAll() {
        return findAllDesignations();
    }

}
