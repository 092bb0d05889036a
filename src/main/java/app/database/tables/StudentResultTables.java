package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import pk.gov.valletia.sis.models.result.StudentResultData;

/**
 * The student results table as DbHelper names it; the schema and the reads are those of
 * StudentResultTable.
 */
public abstract class StudentResultTables extends StudentResultTable {

    public static String getCreateTableQuery() {
        return createTableSql();
    }

    public static StudentResultData get(String whereClause) {
        return queryStudentResult(whereClause);
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        upgradeTable(db, oldVersion);
    }
}
