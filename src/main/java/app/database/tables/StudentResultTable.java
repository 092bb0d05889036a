/*
 * Builds the SQLite schema and an INSERT OR REPLACE statement for per-student yearly results,
 * writes one StudentResultData through a compiled statement and reads one back. The thirty column
 * constants are repeated in the same order in createTableSql, insertSql, bindStudentResult and
 * queryStudentResult, so bind index N always targets the N-th column of the insert. Adding or
 * reordering a column means changing all four places together. saveStudentResult compiles
 * insertSql, fills it through bindStudentResult and executes it on a database the caller supplies.
 * queryStudentResult opens its own readable database through DbHelper, and upgradeTable rebuilds
 * the table from scratch for schema versions below 104.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.DbHelper;
import pk.gov.valletia.sis.models.result.StudentResultData;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Declared abstract and holding only static members, so it acts as a namespace of helpers rather
 * than an object; the protected constants are reachable from this package and from subclasses.
 */
public abstract class StudentResultTable {

    /**
     * Default table name used by every overload that takes no table name, and always used by
     * upgradeTable and saveStudentResult, even if a copy of the schema was created under another
     * name.
     */
    protected static final String TABLE_NAME = "StudentResultTable";

    /**
     * Student id and year together form the composite primary key, so each student has at most one
     * row per year. src_id is stored alongside but is not part of the key, so two saves with the
     * same student and year but different src_id still overwrite each other.
     */
    protected static final String COL_STUDENT_ID                = "src_student_idFk";
    protected static final String COL_YEAR                      = "src_year";
    protected static final String COL_ID                        = "src_id";
    /**
     * Term one marks, one column per subject, bound at indices 4 to 12; the same nine subjects
     * repeat in this order for term two and the final term.
     */
    protected static final String COL_TERM_ONE_ENGLISH_OBTAINED = "src_term_one_english_obtained";
    protected static final String COL_TERM_ONE_URDU_OBTAINED    = "src_term_one_urdu_obtained";
    protected static final String COL_TERM_ONE_MATHS_OBTAINED   = "src_term_one_maths_obtained";
    protected static final String COL_TERM_ONE_GENERAL_SCIENCE_OBTAINED = "src_term_one_general_science_obtained";
    protected static final String COL_TERM_ONE_SOCIAL_STUDIES_OBTAINED  = "src_term_one_social_studies_obtained";
    protected static final String COL_TERM_ONE_ISLAMIYAT_OBTAINED       = "src_term_one_islamiyat_obtained";
    protected static final String COL_TERM_ONE_QURAN_OBTAINED           = "src_term_one_quran_obtained";
    protected static final String COL_TERM_ONE_COMPUTER_OBTAINED        = "src_term_one_computer_obtained";
    protected static final String COL_TERM_ONE_ETHICS_OBTAINED          = "src_term_one_ethics_obtained";
    /**
     * Term two marks, bound at indices 13 to 21.
     */
    protected static final String COL_TERM_TWO_ENGLISH_OBTAINED = "src_term_two_english_obtained";
    protected static final String COL_TERM_TWO_URDU_OBTAINED    = "src_term_two_urdu_obtained";
    protected static final String COL_TERM_TWO_MATHS_OBTAINED   = "src_term_two_maths_obtained";
    protected static final String COL_TERM_TWO_GENERAL_SCIENCE_OBTAINED = "src_term_two_general_science_obtained";
    protected static final String COL_TERM_TWO_SOCIAL_STUDIES_OBTAINED  = "src_term_two_social_studies_obtained";
    protected static final String COL_TERM_TWO_ISLAMIYAT_OBTAINED       = "src_term_two_islamiyat_obtained";
    protected static final String COL_TERM_TWO_QURAN_OBTAINED           = "src_term_two_quran_obtained";
    protected static final String COL_TERM_TWO_COMPUTER_OBTAINED        = "src_term_two_computer_obtained";
    protected static final String COL_TERM_TWO_ETHICS_OBTAINED          = "src_term_two_ethics_obtained";
    /**
     * Final-term marks, bound at indices 22 to 30; index 30 is the last placeholder of the insert.
     */
    protected static final String COL_TERM_FINAL_ENGLISH_OBTAINED = "src_term_final_english_obtained";
    protected static final String COL_TERM_FINAL_URDU_OBTAINED    = "src_term_final_urdu_obtained";
    protected static final String COL_TERM_FINAL_MATHS_OBTAINED   = "src_term_final_maths_obtained";
    protected static final String COL_TERM_FINAL_GENERAL_SCIENCE_OBTAINED = "src_term_final_general_science_obtained";
    protected static final String COL_TERM_FINAL_SOCIAL_STUDIES_OBTAINED  = "src_term_final_social_studies_obtained";
    protected static final String COL_TERM_FINAL_ISLAMIYAT_OBTAINED       = "src_term_final_islamiyat_obtained";
    protected static final String COL_TERM_FINAL_QURAN_OBTAINED           = "src_term_final_quran_obtained";
    protected static final String COL_TERM_FINAL_COMPUTER_OBTAINED        = "src_term_final_computer_obtained";
    protected static final String COL_TERM_FINAL_ETHICS_OBTAINED          = "src_term_final_ethics_obtained";

    /**
     * Schema for the default table; the overload builds the statement.
     */
    public static String createTableSql() {
        return createTableSql(TABLE_NAME);
    }

    /**
     * Every column, keys included, is declared TEXT, so marks are stored and compared as strings
     * and any numeric ordering or arithmetic on them needs a cast. tableName is concatenated
     * unquoted, so it must be a valid SQL identifier.
     */
    public static String createTableSql(String tableName) {

        StringBuilder tableBuilder = new StringBuilder();
        StringBuilder constraints = new StringBuilder();

        tableBuilder.append("CREATE TABLE ").append(tableName).append(" (");
        tableBuilder.append(COL_STUDENT_ID).append(" TEXT, ");
        tableBuilder.append(COL_YEAR).append(" TEXT, ");
        tableBuilder.append(COL_ID).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_ENGLISH_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_URDU_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_MATHS_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_GENERAL_SCIENCE_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_SOCIAL_STUDIES_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_ISLAMIYAT_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_QURAN_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_COMPUTER_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_ONE_ETHICS_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_ENGLISH_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_URDU_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_MATHS_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_GENERAL_SCIENCE_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_SOCIAL_STUDIES_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_ISLAMIYAT_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_QURAN_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_COMPUTER_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_TWO_ETHICS_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_ENGLISH_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_URDU_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_MATHS_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_GENERAL_SCIENCE_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_SOCIAL_STUDIES_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_ISLAMIYAT_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_QURAN_OBTAINED).append(" TEXT, ");
        tableBuilder.append(COL_TERM_FINAL_COMPUTER_OBTAINED).append(" TEXT, ");
        // Every column, including the last, ends with a comma because the table constraint
        // follows, giving "... src_term_final_ethics_obtained TEXT,  CONSTRAINT pk_student_result
        // PRIMARY KEY (src_student_idFk, src_year));".
        tableBuilder.append(COL_TERM_FINAL_ETHICS_OBTAINED).append(" TEXT, ");

        // The constraint name is assembled from two fragments into pk_student_result.
        constraints.append(" CONSTRAINT ").append("pk_student")
                .append("_result PRIMARY KEY (")
                .append(COL_STUDENT_ID).append(", ")
                .append(COL_YEAR).append(")");


        // Closes the column list and adds a trailing semicolon, which SQLite accepts at the end of
        // a single statement.
        tableBuilder.append(constraints).append(");");

        return tableBuilder.toString();

    }

    /**
     * Insert statement for the default table; this is the form saveStudentResult compiles.
     */
    public static String insertSql() {
        return insertSql(TABLE_NAME);
    }

    /**
     * Builds the column list and an equal number of ? placeholders in parallel, 30 of each, so
     * placeholder N lines up with column N and with bindString(N, ...) in bindStudentResult.
     * Because the statement is INSERT OR REPLACE, a row whose student id and year already exist is
     * removed and replaced instead of failing on the primary key.
     */
    public static String insertSql(String tableName) {

        StringBuilder columns = new StringBuilder();
        StringBuilder params = new StringBuilder();


        columns.append(COL_STUDENT_ID).append(", ");
        params.append("?, ");

        columns.append(COL_YEAR).append(", ");
        params.append("?, ");

        columns.append(COL_ID).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_ENGLISH_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_URDU_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_MATHS_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_GENERAL_SCIENCE_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_SOCIAL_STUDIES_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_ISLAMIYAT_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_QURAN_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_COMPUTER_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_ONE_ETHICS_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_ENGLISH_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_URDU_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_MATHS_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_GENERAL_SCIENCE_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_SOCIAL_STUDIES_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_ISLAMIYAT_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_QURAN_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_COMPUTER_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_TWO_ETHICS_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_ENGLISH_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_URDU_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_MATHS_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_GENERAL_SCIENCE_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_SOCIAL_STUDIES_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_ISLAMIYAT_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_QURAN_OBTAINED).append(", ");
        params.append("?, ");

        columns.append(COL_TERM_FINAL_COMPUTER_OBTAINED).append(", ");
        params.append("?, ");

        // Only the last column and placeholder get no trailing separator. A column added after
        // this one must take over this position and drop its separator.
        columns.append(COL_TERM_FINAL_ETHICS_OBTAINED);
        params.append("?");

        return "INSERT OR REPLACE INTO " + tableName + " (" + columns.toString() + ") VALUES (" + params.toString() + ")";
    }

    /**
     * Binds by position, matching the column order of insertSql. The two key fields and src_id go
     * straight to bindString, which on Android throws IllegalArgumentException for a null value;
     * in saveStudentResult that exception is caught and the row is not written. The 27 mark fields
     * pass through AppUtil.getValue before binding.
     */
    public static void bindStudentResult(SQLiteStatement stmt, StudentResultData result) {
        stmt.bindString(1,  result.getSrcStudentIdFk());
        stmt.bindString(2,  result.getSrcYear());
        stmt.bindString(3,  result.getSrcId());
        stmt.bindString(4,  AppUtil.getValue(result.getSrcTermOneEnglishObtained()        ));
        stmt.bindString(5,  AppUtil.getValue(result.getSrcTermOneUrduObtained()           ));
        stmt.bindString(6,  AppUtil.getValue(result.getSrcTermOneMathsObtained()          ));
        stmt.bindString(7,  AppUtil.getValue(result.getSrcTermOneGeneralScienceObtained() ));
        stmt.bindString(8,  AppUtil.getValue(result.getSrcTermOneSocialStudiesObtained() ));
        stmt.bindString(9,  AppUtil.getValue(result.getSrcTermOneIslamiyatObtained()      ));
        stmt.bindString(10, AppUtil.getValue(result.getSrcTermOneQuranObtained()          ));
        stmt.bindString(11, AppUtil.getValue(result.getSrcTermOneComputerObtained()       ));
        stmt.bindString(12, AppUtil.getValue(result.getSrcTermOneEthicsObtained()         ));
        stmt.bindString(13, AppUtil.getValue(result.getSrcTermTwoEnglishObtained()        ));
        stmt.bindString(14, AppUtil.getValue(result.getSrcTermTwoUrduObtained()           ));
        stmt.bindString(15, AppUtil.getValue(result.getSrcTermTwoMathsObtained()          ));
        stmt.bindString(16, AppUtil.getValue(result.getSrcTermTwoGeneralScienceObtained() ));
        stmt.bindString(17, AppUtil.getValue(result.getSrcTermTwoSocialStudiesObtained() ));
        stmt.bindString(18, AppUtil.getValue(result.getSrcTermTwoIslamiyatObtained()      ));
        stmt.bindString(19, AppUtil.getValue(result.getSrcTermTwoQuranObtained()          ));
        stmt.bindString(20, AppUtil.getValue(result.getSrcTermTwoComputerObtained()       ));
        stmt.bindString(21, AppUtil.getValue(result.getSrcTermTwoEthicsObtained()         ));
        stmt.bindString(22, AppUtil.getValue(result.getSrcTermFinalEnglishObtained()        ));
        stmt.bindString(23, AppUtil.getValue(result.getSrcTermFinalUrduObtained()           ));
        stmt.bindString(24, AppUtil.getValue(result.getSrcTermFinalMathsObtained()          ));
        stmt.bindString(25, AppUtil.getValue(result.getSrcTermFinalGeneralScienceObtained() ));
        stmt.bindString(26, AppUtil.getValue(result.getSrcTermFinalSocialStudiesObtained() ));
        stmt.bindString(27, AppUtil.getValue(result.getSrcTermFinalIslamiyatObtained()      ));
        stmt.bindString(28, AppUtil.getValue(result.getSrcTermFinalQuranObtained()          ));
        stmt.bindString(29, AppUtil.getValue(result.getSrcTermFinalComputerObtained()       ));
        stmt.bindString(30, AppUtil.getValue(result.getSrcTermFinalEthicsObtained()         ));
    }

    /**
     * Looks up a row in the default table; whereClause follows the rules of the overload.
     */
    public static StudentResultData queryStudentResult(String whereClause) {
        return queryStudentResult(whereClause, TABLE_NAME);
    }

    /**
     * Runs a query for all columns with whereClause as raw SQL and no selection arguments, so any
     * values in it must already be quoted by the caller; a null whereClause selects every row.
     * Only the first row is read and there is no ORDER BY, so a clause matching several rows
     * returns whichever row SQLite yields first. The result is never null: on no match or an
     * exception, the caller gets an object with no fields set, or only those set before the
     * failure.
     */
    public static StudentResultData queryStudentResult(String whereClause, String tableName) {
        StudentResultData studentResultData = new StudentResultData();
        try {
            SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
            // A null projection requests every column, which getColumnIndexOrThrow then finds by
            // name. A missing or renamed column throws IllegalArgumentException, which the catch
            // below absorbs.
            Cursor cursor = db.query(tableName, null, whereClause, null, null, null, null, null);
            if (cursor != null) {
                // moveToFirst returns false for an empty result, leaving the new object with no
                // fields set.
                if (cursor.moveToFirst()) {
                    studentResultData.setSrcStudentIdFk(cursor.getString(cursor.getColumnIndexOrThrow(COL_STUDENT_ID)));
                    studentResultData.setSrcYear(cursor.getString(cursor.getColumnIndexOrThrow(COL_YEAR)));
                    studentResultData.setSrcId(cursor.getString(cursor.getColumnIndexOrThrow(COL_ID)));
                    studentResultData.setSrcTermOneEnglishObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_ENGLISH_OBTAINED)));
                    studentResultData.setSrcTermOneUrduObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_URDU_OBTAINED)));
                    studentResultData.setSrcTermOneMathsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_MATHS_OBTAINED)));
                    studentResultData.setSrcTermOneGeneralScienceObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_GENERAL_SCIENCE_OBTAINED)));
                    studentResultData.setSrcTermOneSocialStudiesObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_SOCIAL_STUDIES_OBTAINED)));
                    studentResultData.setSrcTermOneIslamiyatObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_ISLAMIYAT_OBTAINED)));
                    studentResultData.setSrcTermOneQuranObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_QURAN_OBTAINED)));
                    studentResultData.setSrcTermOneComputerObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_COMPUTER_OBTAINED)));
                    studentResultData.setSrcTermOneEthicsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_ONE_ETHICS_OBTAINED)));
                    studentResultData.setSrcTermTwoEnglishObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_ENGLISH_OBTAINED)));
                    studentResultData.setSrcTermTwoUrduObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_URDU_OBTAINED)));
                    studentResultData.setSrcTermTwoMathsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_MATHS_OBTAINED)));
                    studentResultData.setSrcTermTwoGeneralScienceObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_GENERAL_SCIENCE_OBTAINED)));
                    studentResultData.setSrcTermTwoSocialStudiesObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_SOCIAL_STUDIES_OBTAINED)));
                    studentResultData.setSrcTermTwoIslamiyatObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_ISLAMIYAT_OBTAINED)));
                    studentResultData.setSrcTermTwoQuranObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_QURAN_OBTAINED)));
                    studentResultData.setSrcTermTwoComputerObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_COMPUTER_OBTAINED)));
                    studentResultData.setSrcTermTwoEthicsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_TWO_ETHICS_OBTAINED)));
                    studentResultData.setSrcTermFinalEnglishObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_ENGLISH_OBTAINED)));
                    studentResultData.setSrcTermFinalUrduObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_URDU_OBTAINED)));
                    studentResultData.setSrcTermFinalMathsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_MATHS_OBTAINED)));
                    studentResultData.setSrcTermFinalGeneralScienceObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_GENERAL_SCIENCE_OBTAINED)));
                    studentResultData.setSrcTermFinalSocialStudiesObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_SOCIAL_STUDIES_OBTAINED)));
                    studentResultData.setSrcTermFinalIslamiyatObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_ISLAMIYAT_OBTAINED)));
                    studentResultData.setSrcTermFinalQuranObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_QURAN_OBTAINED)));
                    studentResultData.setSrcTermFinalComputerObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_COMPUTER_OBTAINED)));
                    studentResultData.setSrcTermFinalEthicsObtained(cursor.getString(cursor.getColumnIndexOrThrow(COL_TERM_FINAL_ETHICS_OBTAINED)));

                }
                cursor.close();
            }
        } catch (Exception e) {
            // Errors are only printed, and the method still returns the object built so far.
            e.printStackTrace();
        }
        return studentResultData;
    }

    /**
     * Migration step taking the previous schema version. Any version below 104 drops and recreates
     * the table, discarding all stored results: oldVersion 103 rebuilds it, while 104 or higher
     * leaves it untouched. Only the default table name is rebuilt.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion) {
        if (oldVersion < 104) {
            try {
                // A failed drop is ignored. The CREATE TABLE that follows has no IF NOT EXISTS, so
                // if the table survived the drop, the create throws to the caller.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            } catch (Exception e) {
            }
            db.execSQL(createTableSql());
        }
    }

    /**
     * Writes one result on a database handle owned by the caller, who keeps it open. The statement
     * is compiled on each call and closed in finally, so it never outlives this method. Binding
     * and execution failures are printed and swallowed, so the caller gets no signal that the row
     * was not saved.
     */
    public static void saveStudentResult(StudentResultData result, SQLiteDatabase db) {

        SQLiteStatement stmt = db.compileStatement(insertSql());
        try {
            bindStudentResult(stmt, result);
            stmt.execute();
            stmt.clearBindings();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            stmt.close();
        }

    }

}
