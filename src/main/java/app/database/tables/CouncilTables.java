/*
 * Stores school council meetings in SQLite: the create query is built from COLUMNS, insert and
 * insertAll hand each model to DatabaseQuery.saveInfo, and getAll reads every row back into a
 * CouncilMeetingModel through read. COLUMNS is package-private and is reused by CpdMonthTables,
 * CpdSchoolTables and FacilityTables, so a change to it changes their tables as well.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.CouncilMeetingModel;

/**
 * Table helper for the school council meetings.
 */
public abstract class CouncilTables {

    protected static final String TABLE_NAME = "table_council_meetings";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_DATA = "data";

    /**
     * pk_id, the four level ids and data; this array is shared with three other helpers, so adding
     * or renaming a column here reaches their create queries too.
     */
    static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static CouncilMeetingModel read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, CouncilMeetingModel.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(CouncilMeetingModel model, SQLiteDatabase db) {
        // No values array is built; saveInfo receives the model itself along with COLUMNS.
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        // The list is raw, so each element is cast; an element of another type throws
        // ClassCastException and stops the loop, after the elements before it have already been
        // passed to insert.
        list.forEach(model -> insert((CouncilMeetingModel) model, db));
    }

    public static ArrayList getAll() {
        // A null where clause asks queryTable for every row.
        return DatabaseQuery.queryTable(TABLE_NAME, null, CouncilTables::read);
    }
}
