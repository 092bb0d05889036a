package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.TabletTables;

/**
 * A tablet registered to the school.
 */
public class Tablet extends CommonInfo {
    @Override
    public void insert(SQLiteDatabase database) {
        TabletTables.insert(this, database);
    }
}
