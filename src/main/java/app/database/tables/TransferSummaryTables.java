/*
 * Holds the transfer applications that await comments in a flat table, where each field has its
 * own column and there is no JSON data column. insert lays the model's getters into an array in
 * COLUMNS order with a null key and saves it through DatabaseQuery.save. When a positive row id
 * comes back, insert writes it into the model's pk_id. read reverses this column by column. getAll
 * returns every row, and getList returns the rows of one markaz or one school.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;

/**
 * Table helper for the transfer applications that wait for the comments of the head teacher or
 * the AEO, one row per application.
 */
public abstract class TransferSummaryTables {

    protected static final String TABLE_NAME = "table_transfer_applications_for_comments";

    /**
     * Column names, shared with TransferApplicationsForCommentsModel.getContentValues.
     */
    public static final class ApplicationsForComments {
        public static final String PK_ID = "pk_id";
        public static final String MARKAZ_ID = "markaz_id";
        public static final String SCHOOL_ID = "school_id";
        public static final String EMIS_CODE = "emis_code";
        public static final String SCHOOL_NAME = "school_name";
        public static final String APPLICATION_ID = "application_id";
        public static final String APPLICANT_NAME = "applicant_name";
        public static final String CNIC = "applicant_cnic";
        public static final String PERSONAL_NUMBER = "applicant_personal_number";
        public static final String DESIGNATION = "applicant_designation";
        public static final String SUBJECT = "applicant_subject";
        public static final String GRADE = "applicant_grade";
        public static final String APPLICATION_TYPE = "application_type";
        public static final String CATEGORY = "application_category";
        public static final String REMARKS = "application_remarks";
    }

    /**
     * There are fifteen columns. insert's value array and read's setters are both written against
     * this list, so a new column needs an entry in each, at the matching position in insert.
     */
    private static final String[][] COLUMNS = {
            {ApplicationsForComments.PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {ApplicationsForComments.MARKAZ_ID, "TEXT"},
            {ApplicationsForComments.SCHOOL_ID, "TEXT"},
            {ApplicationsForComments.EMIS_CODE, "TEXT"},
            {ApplicationsForComments.SCHOOL_NAME, "TEXT"},
            // An application saved again replaces its earlier row.
            {ApplicationsForComments.APPLICATION_ID, "TEXT UNIQUE"},
            {ApplicationsForComments.APPLICANT_NAME, "TEXT"},
            {ApplicationsForComments.CNIC, "TEXT"},
            {ApplicationsForComments.PERSONAL_NUMBER, "TEXT"},
            {ApplicationsForComments.DESIGNATION, "TEXT"},
            {ApplicationsForComments.SUBJECT, "TEXT"},
            {ApplicationsForComments.GRADE, "TEXT"},
            {ApplicationsForComments.APPLICATION_TYPE, "TEXT"},
            {ApplicationsForComments.CATEGORY, "TEXT"},
            {ApplicationsForComments.REMARKS, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static TransferApplicationsForCommentsModel read(Cursor cursor) {
        TransferApplicationsForCommentsModel model = new TransferApplicationsForCommentsModel();
        // pk_id is read as a number through DatabaseQuery.integer. The other fourteen columns are
        // read as text, matching their TEXT types.
        model.setPk_id(DatabaseQuery.integer(cursor, ApplicationsForComments.PK_ID));
        model.setMarkaz_id(DatabaseQuery.text(cursor, ApplicationsForComments.MARKAZ_ID));
        model.setSchool_id(DatabaseQuery.text(cursor, ApplicationsForComments.SCHOOL_ID));
        // The column names and the model fields differ here. emis_code and school_name fill
        // application_from_emis_code and application_from_school_name.
        model.setApplication_from_emis_code(DatabaseQuery.text(cursor, ApplicationsForComments.EMIS_CODE));
        model.setApplication_from_school_name(DatabaseQuery.text(cursor, ApplicationsForComments.SCHOOL_NAME));
        model.setApplication_id(DatabaseQuery.text(cursor, ApplicationsForComments.APPLICATION_ID));
        model.setApplicant_name(DatabaseQuery.text(cursor, ApplicationsForComments.APPLICANT_NAME));
        model.setApplicant_cnic(DatabaseQuery.text(cursor, ApplicationsForComments.CNIC));
        model.setApplicant_personal_number(DatabaseQuery.text(cursor, ApplicationsForComments.PERSONAL_NUMBER));
        model.setApplicant_designation(DatabaseQuery.text(cursor, ApplicationsForComments.DESIGNATION));
        model.setApplicant_subject(DatabaseQuery.text(cursor, ApplicationsForComments.SUBJECT));
        model.setApplicant_grade(DatabaseQuery.text(cursor, ApplicationsForComments.GRADE));
        model.setApplication_type(DatabaseQuery.text(cursor, ApplicationsForComments.APPLICATION_TYPE));
        model.setApplication_category(DatabaseQuery.text(cursor, ApplicationsForComments.CATEGORY));
        model.setApplication_remarks(DatabaseQuery.text(cursor, ApplicationsForComments.REMARKS));
        return model;
    }

    /**
     * Nothing is returned. The caller sees the outcome only through the model's pk_id, which is
     * set when the save yields a row id.
     */
    public static void insert(TransferApplicationsForCommentsModel model, SQLiteDatabase db) {
        // The first slot is null, so SQLite assigns pk_id itself. The other fourteen values follow
        // COLUMNS order exactly.
        long row = DatabaseQuery.save(db, TABLE_NAME, COLUMNS, new Object[]{
                null,
                model.getMarkaz_id(),
                model.getSchool_id(),
                model.getApplication_from_emis_code(),
                model.getApplication_from_school_name(),
                model.getApplication_id(),
                model.getApplicant_name(),
                model.getApplicant_cnic(),
                model.getApplicant_personal_number(),
                model.getApplicant_designation(),
                model.getApplicant_subject(),
                model.getApplicant_grade(),
                model.getApplication_type(),
                model.getApplication_category(),
                model.getApplication_remarks()
        });
        // Only a positive row id is copied, so on any other result the model keeps the pk_id it
        // had. For example, a save returning 42 leaves the model with pk_id 42, matching its
        // stored row.
        if (row > 0) {
            model.setPk_id((int) row);
        }
    }

    /**
     * Each element is cast to TransferApplicationsForCommentsModel, and each one gets its own
     * pk_id from insert. A foreign element throws a ClassCastException after the earlier ones are
     * saved.
     */
    public static void insertAll(List list, SQLiteDatabase db) {
        for (Object model : list) {
            insert((TransferApplicationsForCommentsModel) model, db);
        }
    }

    /**
     * No filter and no ORDER BY are given, so rows come back in SQLite's own order.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, TransferSummaryTables::read);
    }

    /**
     * The applications of one school (level school) or of one markaz (level markaz).
     */
    public static ArrayList getList(String level, String id) {
        // Only LEVEL_MARKAZ selects markaz_id. Because equals is called on the constant, any other
        // level, null included, filters by school_id. For example, getList(LEVEL_MARKAZ, "7") runs
        // WHERE markaz_id = ? with 7 bound, and any other level with the same id matches school_id
        // = 7.
        String column = Constants.LEVEL_MARKAZ.equals(level) ? ApplicationsForComments.MARKAZ_ID : ApplicationsForComments.SCHOOL_ID;
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + column + " = ?", new String[]{id},
                TransferSummaryTables::read);
    }
}
