package app.database.tables;

import app.data.DatabaseQuery;

/**
 * Table helper for the schemes of the configuration, kept as the server sends them.
 */
public abstract class SchemaTables {

    protected static final String TABLE_NAME = "table_schema";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }
}
