package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.CouncilTables;

/**
 * A school council meeting.
 */
public class CouncilMeetingModel extends CommonInfo {
    @Override
    public void insert(SQLiteDatabase database) {
        CouncilTables.insert(this, database);
    }
}
