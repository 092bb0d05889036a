/*
 * Holds a registered tablet's IMEI, model, status and registration text as private strings, and
 * stores itself by passing itself to TabletTables.insert.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.TabletTables;

/**
 * A tablet registered to the school.
 */
public class Tablet extends CommonInfo {
    private String tab_imei;
    private String tab_model;
    private String tab_status;
    private String tab_registered_on;

    @Override
    public void insert(SQLiteDatabase database) {
        TabletTables.insert(this, database);
    }
}
