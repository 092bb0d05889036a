/*
 * The three scm_ fields have no accessors in this class; insert hands the whole row to
 * CouncilTables rather than the base method, which throws.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.CouncilTables;

/**
 * A school council meeting.
 */
public class CouncilMeetingModel extends CommonInfo {
    private String scm_date;
    private String scm_members_present;
    private String scm_decisions;

    @Override
    public void insert(SQLiteDatabase database) {
        CouncilTables.insert(this, database);
    }
}
