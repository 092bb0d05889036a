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

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    private static final String[] CONSTRAINTS = {"UNIQUE (school_idFk)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    private static Object[] values(TreeDetails model) {
        return new Object[]{
                model.getPk_id() > 0 ? model.getPk_id() : null,
                model.getS_district_idFk(),
                model.getS_tehsil_idFk(),
                model.getS_markaz_idFk(),
                model.getSchool_idFK(),
                DatabaseQuery.toJson(model)
        };
    }

    private static TreeDetails read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TreeDetails.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TreeDetails model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(model), model::setPk_id);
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
