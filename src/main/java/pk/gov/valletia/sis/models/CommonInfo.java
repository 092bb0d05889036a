package pk.gov.valletia.sis.models;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

/**
 * Base of the rows kept in the local database: the primary key, the audit columns and the level
 * ids (markaz, tehsil, district, school) that every stored row carries.
 */
public abstract class CommonInfo implements Serializable {
    private int pk_id;
    private String s_created_at;
    private String s_created_by;
    private String s_updated_at;
    private String s_updated_by;
    private String s_markaz_idFk;
    private String s_tehsil_idFk;
    private String s_district_idFk;
    private String school_idFK;

    /**
     * The shared columns of a row. Subclasses that are written through ContentValues add their own
     * columns to these.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("s_markaz_idFk", s_markaz_idFk);
        values.put("s_tehsil_idFk", s_tehsil_idFk);
        values.put("s_district_idFk", s_district_idFk);
        values.put("school_idFK", school_idFK);
        values.put("s_created_at", s_created_at);
        values.put("s_created_by", s_created_by);
        values.put("s_updated_at", s_updated_at);
        values.put("s_updated_by", s_updated_by);
        return values;
    }

    /**
     * Rows that are saved one at a time override this with their table's insert. The others (the
     * summary rows, for example) are saved in bulk by their table classes.
     */
    public void insert(SQLiteDatabase database) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is saved by its table class");
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getS_created_at() {
        return s_created_at;
    }

    public void setS_created_at(String s_created_at) {
        this.s_created_at = s_created_at;
    }

    public String getS_created_by() {
        return s_created_by;
    }

    public void setS_created_by(String s_created_by) {
        this.s_created_by = s_created_by;
    }

    public String getS_updated_at() {
        return s_updated_at;
    }

    public void setS_updated_at(String s_updated_at) {
        this.s_updated_at = s_updated_at;
    }

    public String getS_updated_by() {
        return s_updated_by;
    }

    public void setS_updated_by(String s_updated_by) {
        this.s_updated_by = s_updated_by;
    }

    public String getS_markaz_idFk() {
        return s_markaz_idFk;
    }

    public void setS_markaz_idFk(String s_markaz_idFk) {
        this.s_markaz_idFk = s_markaz_idFk;
    }

    public String getS_tehsil_idFk() {
        return s_tehsil_idFk;
    }

    public void setS_tehsil_idFk(String s_tehsil_idFk) {
        this.s_tehsil_idFk = s_tehsil_idFk;
    }

    public String getS_district_idFk() {
        return s_district_idFk;
    }

    public void setS_district_idFk(String s_district_idFk) {
        this.s_district_idFk = s_district_idFk;
    }

    public String getSchool_idFK() {
        return school_idFK;
    }

    public void setSchool_idFK(String school_idFK) {
        this.school_idFK = school_idFK;
    }
}
