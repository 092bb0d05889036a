package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Watchlist;

/**
 * Table helper for the watch list of the summary, stored per level.
 */
public abstract class WatchListTables {

    protected static final String TABLE_NAME = "table_watch_list";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static Watchlist read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Watchlist.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(Watchlist model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((Watchlist) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, WatchListTables::read);
    }
}
