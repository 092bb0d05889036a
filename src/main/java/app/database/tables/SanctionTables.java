package app.database.tables;

import app.data.DatabaseQuery;

/**
 * Table helper for the sanction orders, kept as the server sends them.
 */
public abstract class SanctionTables {

    protected static final String TABLE_NAME = "table_sanctions";

    private static final String[][] COLUMNS = ELearnDetailTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }
}
