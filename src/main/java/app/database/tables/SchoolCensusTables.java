package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SchoolCensusModel;

/**
 * Table helper for the school census, one row per school: the census itself is the JSON text in
 * data, beside the level ids and its status.
 */
public abstract class SchoolCensusTables {

    protected static final String TABLE_NAME = "table_schools_census";

    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_STATUS = "status";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = CensusStatusTables.COLUMNS;

    // Saving the census of a school again replaces its row.
    private static final String[] CONSTRAINTS = {
            "UNIQUE (" + COL_DISTRICT_ID_FK + ", " + COL_TEHSIL_ID_FK + ", " + COL_MARKAZ_ID_FK + ", " + COL_SCHOOL_ID_FK + ")"
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    private static SchoolCensusModel read(Cursor cursor) {
        SchoolCensusModel model = new SchoolCensusModel();
        model.setDistrict_id(DatabaseQuery.text(cursor, COL_DISTRICT_ID_FK));
        model.setTehsil_id(DatabaseQuery.text(cursor, COL_TEHSIL_ID_FK));
        model.setMarkaz_id(DatabaseQuery.text(cursor, COL_MARKAZ_ID_FK));
        model.setSchool_id(DatabaseQuery.text(cursor, COL_SCHOOL_ID_FK));
        model.setStatus(DatabaseQuery.text(cursor, COL_STATUS));
        model.setData(DatabaseQuery.text(cursor, COL_DATA));
        return model;
    }

    public static void insert(SchoolCensusModel model, SQLiteDatabase db) {
        DatabaseQuery.save(db, TABLE_NAME, COLUMNS, new Object[]{
                null,
                model.getDistrict_id(),
                model.getTehsil_id(),
                model.getMarkaz_id(),
                model.getSchool_id(),
                model.getStatus(),
                model.getData()
        });
    }

    /**
     * The census of a school is kept once, so an update saves it over the stored row.
     */
    public static void update(SchoolCensusModel model, SQLiteDatabase db) {
        insert(model, db);
    }

    public static SchoolCensusModel get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, SchoolCensusTables::read);
    }

    public static void delete(String whereClause) {
        DatabaseQuery.delete(TABLE_NAME, whereClause);
    }
}
