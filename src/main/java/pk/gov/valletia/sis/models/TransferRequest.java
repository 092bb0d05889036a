/*
 * Extends the student record with the fields of a transfer-in request: its status, stl_id, type,
 * and the school, district, tehsil and markaz ids of the request. Saving goes through the
 * overridden insert, which hands this object and the given database to TransferRequestTables
 * instead of the inherited insert.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.TransferRequestTables;

/**
 * A transfer-in request for a student, kept until the server has handled it.
 */
public class TransferRequest extends ClassStudent {
    private String request_status;
    private String stl_id;
    private String request_type;
    /**
     * These ids are Strings like the rest of the request and are not checked for null before
     * insert.
     */
    private String request_school_id;
    private String request_district_id;
    private String request_tehsil_id;
    private String request_markaz_id;

    /**
     * The caller supplies the SQLiteDatabase. It must be open and writable, and this method
     * neither opens nor closes it.
     */
    @Override
    public void insert(SQLiteDatabase database) {
        TransferRequestTables.insert(this, database);
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getStl_id() {
        return stl_id;
    }

    public void setStl_id(String stl_id) {
        this.stl_id = stl_id;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public String getRequest_school_id() {
        return request_school_id;
    }

    public void setRequest_school_id(String request_school_id) {
        this.request_school_id = request_school_id;
    }

    public String getRequest_district_id() {
        return request_district_id;
    }

    public void setRequest_district_id(String request_district_id) {
        this.request_district_id = request_district_id;
    }

    public String getRequest_tehsil_id() {
        return request_tehsil_id;
    }

    public void setRequest_tehsil_id(String request_tehsil_id) {
        this.request_tehsil_id = request_tehsil_id;
    }

    public String getRequest_markaz_id() {
        return request_markaz_id;
    }

    public void setRequest_markaz_id(String request_markaz_id) {
        this.request_markaz_id = request_markaz_id;
    }
}
