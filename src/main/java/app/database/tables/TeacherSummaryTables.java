package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TeacherSummary;

/**
 * Table helper for the teacher summary, stored per level.
 */
public abstract class TeacherSummaryTables {

    protected static final String TABLE_NAME = "teacher_summary";

    protected static final String COL_LEVEL = "level";

    private static final String[][] COLUMNS = ClassSummaryTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static TeacherSummary read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TeacherSummary.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TeacherSummary model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getId(), model.getLevel());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((TeacherSummary) model, db));
    }

    /**
     * The rows saved for the given level (district, tehsil, markaz or province).
     */
    public static ArrayList getList(String level) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_LEVEL + " = ?", new String[]{level},
                TeacherSummaryTables::read);
    }
}
