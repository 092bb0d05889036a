package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.OfflineActivity;

/**
 * Table helper for the requests saved while offline, one row per request under its own key: the
 * record it belongs to (pk_id, 0 when none), its type (the service it goes to) and its parameters.
 * The sync sends and removes them.
 */
public abstract class OfflineActivityTables {

    protected static final String TABLE_NAME = "OfflineActivity";

    protected static final String COL_ID = "id";
    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_TYPE = "type";
    protected static final String COL_PARAMS = "params";
    protected static final String COL_SCHOOL_ID = "school_id";

    private static final String[][] COLUMNS = {
            {COL_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_PK_ID, "INTEGER"},
            {COL_TYPE, "TEXT"},
            {COL_PARAMS, "TEXT"},
            {COL_SCHOOL_ID, "INTEGER"}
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

    private static OfflineActivity read(Cursor cursor) {
        OfflineActivity activity = new OfflineActivity();
        activity.setId(DatabaseQuery.integer(cursor, COL_ID));
        activity.setPk_id(DatabaseQuery.integer(cursor, COL_PK_ID));
        activity.setType(DatabaseQuery.text(cursor, COL_TYPE));
        activity.setParams(DatabaseQuery.text(cursor, COL_PARAMS));
        activity.setSchool_id(DatabaseQuery.integer(cursor, COL_SCHOOL_ID));
        return activity;
    }

    private static String typeOf(OfflineActivity activity, String type) {
        return activity.getType() != null ? activity.getType() : type;
    }

    /**
     * Saves a new request of the given type; returns its row id, or -1 on failure.
     */
    public static long insert(OfflineActivity activity, String type) {
        long row = DatabaseQuery.save(null, TABLE_NAME, COLUMNS, new Object[]{
                null, activity.getPk_id(), typeOf(activity, type), activity.getParams(), activity.getSchool_id()});
        if (row > 0) {
            activity.setId((int) row);
        }
        return row;
    }

    /**
     * Replaces the parameters of the stored request of the same record and type; an activity
     * without a record, or one that no stored request of its type has yet, is saved as a new
     * request. Returns the number of rows changed, or the new row id.
     */
    public static long update(OfflineActivity activity, String type) {
        long changed = activity.getPk_id() <= 0 ? 0 : DatabaseQuery.update(null, TABLE_NAME, new String[]{COL_PARAMS, COL_SCHOOL_ID},
                new Object[]{activity.getParams(), activity.getSchool_id()},
                COL_PK_ID + " = ? AND " + COL_TYPE + " = ?", String.valueOf(activity.getPk_id()), typeOf(activity, type));
        return changed > 0 ? changed : insert(activity, type);
    }

    public static OfflineActivity get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, OfflineActivityTables::read);
    }

    /**
     * Every stored request, oldest first.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, "1 ORDER BY " + COL_ID, OfflineActivityTables::read);
    }

    public static int delete(int id) {
        return DatabaseQuery.delete(TABLE_NAME, COL_ID + " = ?", String.valueOf(id));
    }

    public static int count(String whereClause) {
        return DatabaseQuery.count(TABLE_NAME, whereClause);
    }
}
