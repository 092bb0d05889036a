package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TreeDetails;

/**
 * Table helper for the tree plantation details of a school.
 */
public abstract class TreeTables {

    protected static final String TABLE_NAME = "table_tree_details";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    private static final String[] CONSTRAINTS = {"UNIQUE (school_idFk)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    private static TreeDetails read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TreeDetails.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TreeDetails model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    public static void update(TreeDetails model, SQLiteDatabase db) {
        insert(model, db);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((TreeDetails) model, db));
    }

    /**
     * The first row that matches, or null.
     */
    public static TreeDetails get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TreeTables::read);
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, TreeTables::read);
    }
}
