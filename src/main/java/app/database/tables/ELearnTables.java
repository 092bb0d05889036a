/*
 * Saves e-learning entries as rows whose id, class_id and subject_id are copied out of the model
 * beside its JSON, and reads them back as ELearnNewModel. Each write builds a values array in
 * COLUMNS order and passes it to DatabaseQuery.save; update makes the same call as insert. count
 * uses the class and subject columns to count entries without building any model.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.elearn.ELearnNewModel;

/**
 * Table helper for the e-learning entries.
 */
public abstract class ELearnTables {

    protected static final String TABLE_NAME = "table_elearn";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_SUBJECT_ID = "subject_id";
    protected static final String COL_DATA = "data";

    /**
     * id is UNIQUE, so a second entry with the same id clashes with the stored one; how that is
     * settled is up to DatabaseQuery.save.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT UNIQUE"},
            {COL_CLASS_ID, "TEXT"},
            {COL_SUBJECT_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static Object[] values(ELearnNewModel model) {
        // The five values follow COLUMNS one to one: the key for pk_id, then the id, class_id and
        // subject_id fields, then the JSON of the whole model; keep both arrays in the same order.
        return new Object[]{
                DatabaseQuery.key(model),
                DatabaseQuery.field(model, "id"),
                DatabaseQuery.field(model, "class_id"),
                DatabaseQuery.field(model, "subject_id"),
                DatabaseQuery.toJson(model)
        };
    }

    private static ELearnNewModel read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, ELearnNewModel.class);
    }

    /**
     * A null database means the shared writable one.
     */
    public static long insert(ELearnNewModel model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(model));
    }

    /**
     * Delegates to insert, so an update is written through save exactly as a new entry is.
     */
    public static void update(ELearnNewModel model, SQLiteDatabase db) {
        insert(model, db);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((ELearnNewModel) model, db));
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, ELearnTables::read);
    }

    /**
     * The number of entries of one class and subject.
     */
    public static int count(String classId, String subjectId) {
        // COUNT(*) yields a single row whose first column is mapped to an Integer; the class and
        // subject ids are bound as arguments, not joined into the SQL.
        ArrayList<Integer> counts = DatabaseQuery.query("SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND "
                        + COL_SUBJECT_ID + " = ?", new String[]{classId, subjectId},
                new DatabaseQuery.RowMapper<Integer>() {
                    @Override
                    public Integer map(Cursor cursor) {
                        return cursor.getInt(0);
                    }
                });
        // With no row returned the result falls back to 0; three stored entries with class "5" and
        // subject "2" give counts = [3] and a result of 3.
        return counts.isEmpty() ? 0 : counts.get(0);
    }
}
