package app.database.tables;

import app.data.DatabaseQuery;

/**
 * Table helper for the schemes of the configuration, kept as the server sends them.
 */
public abstract class SchemaTables {

    protected static final String TABLE_NAME = "table_schema";

    private static final String[][] COLUMNS = ELearnDetailTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }
}
