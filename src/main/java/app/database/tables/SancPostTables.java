package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SancPost;
import pk.gov.valletia.sis.models.SpinnerItem;

/**
 * Table helper for the sanctioned posts of the schools. ssp_type tells teaching from non-teaching
 * posts.
 */
public abstract class SancPostTables {

    protected static final String TABLE_NAME = "SanctionedPosts";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_SSP_ID = "ssp_id";
    protected static final String COL_SSP_TYPE = "ssp_type";
    protected static final String COL_SSP_DESIGNATION_ID_FK = "ssp_designation_idFk";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_SSP_ID, "TEXT UNIQUE"},
            {COL_SSP_TYPE, "TEXT"},
            {COL_SSP_DESIGNATION_ID_FK, "TEXT"},
            {COL_DATA, "TEXT"}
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

    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    private static SancPost read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, SancPost.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(SancPost model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getSsp_id(), DatabaseQuery.field(model, "ssp_type"), model.getSsp_designation_idFk());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((SancPost) model, db));
    }

    /**
     * The first row that matches, or null.
     */
    public static SancPost get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, SancPostTables::read);
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, SancPostTables::read);
    }

    /**
     * Spinner items of the posts that match: the post id, named by its designation and subject.
     */
    public static ArrayList getSummary(String whereClause) {
        ArrayList<SpinnerItem> items = new ArrayList<>();
        for (Object row : getList(whereClause)) {
            SancPost post = (SancPost) row;
            String subject = post.getSubject();
            String name = subject == null || subject.trim().isEmpty()
                    ? post.getDesignation() : post.getDesignation() + " - " + subject;
            items.add(new SpinnerItem(post.getSsp_id(), name));
        }
        return items;
    }
}
