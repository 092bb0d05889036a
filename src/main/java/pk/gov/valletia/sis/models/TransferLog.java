/*
 * Holds one transfer record for a person: identity details, joining and leaving dates with their
 * order numbers, and the transfer type, all as Strings. getContentValues turns it into a
 * ContentValues row. insert hands the object and database to AttendanceTables.insert, following
 * the same CommonInfo pattern used by TransferApplicationsForCommentsModel.
 */
package pk.gov.valletia.sis.models;

import app.database.tables.AttendanceTables;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class TransferLog extends CommonInfo {
    private String stt_id;
    private String st_cnic;
    private String st_name;
    private String st_urdu_name;
    private String st_gender;
    private String st_dob;
    private String st_contact_no;
    /**
     * Dates are kept as Strings, so no format is enforced; whatever text is set is stored
     * unchanged.
     */
    private String stt_joining_date;
    private String stt_joining_order_no;
    private String stt_leaving_date;
    private String stt_leaving_order_no;
    /**
     * transfer_type takes any text, as no allowed values are checked here.
     */
    private String transfer_type;

    /**
     * Puts each of the twelve fields under a key spelled exactly like the field, written as string
     * literals rather than table constants. Renaming a field therefore does not change its column,
     * and a column rename must be made here by hand. A new ContentValues is built on every call,
     * and null fields are stored as null entries.
     */
    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("stt_id", stt_id);
        values.put("st_cnic", st_cnic);
        values.put("st_name", st_name);
        values.put("st_urdu_name", st_urdu_name);
        values.put("st_gender", st_gender);
        values.put("st_dob", st_dob);
        values.put("st_contact_no", st_contact_no);
        values.put("stt_joining_date", stt_joining_date);
        values.put("stt_joining_order_no", stt_joining_order_no);
        values.put("stt_leaving_date", stt_leaving_date);
        values.put("stt_leaving_order_no", stt_leaving_order_no);
        values.put("transfer_type", transfer_type);
        return values;
    }

    public String getSt_cnic() {
        return st_cnic;
    }

    public String getSt_contact_no() {
        return st_contact_no;
    }

    public String getSt_dob() {
        return st_dob;
    }

    public String getSt_gender() {
        return st_gender;
    }

    public String getSt_name() {
        return st_name;
    }

    public String getSt_urdu_name() {
        return st_urdu_name;
    }

    public String getStt_id() {
        return stt_id;
    }

    public String getStt_joining_date() {
        return stt_joining_date;
    }

    public String getStt_joining_order_no() {
        return stt_joining_order_no;
    }

    public String getStt_leaving_date() {
        return stt_leaving_date;
    }

    public String getStt_leaving_order_no() {
        return stt_leaving_order_no;
    }

    public String getTransfer_type() {
        return transfer_type;
    }

    /**
     * The write itself, including which table receives the row, is decided in
     * AttendanceTables.insert, not here.
     */
    @Override
    public void insert(SQLiteDatabase database) {
        AttendanceTables.insert(this, database);
    }

    public void setSt_cnic(String st_cnic) {
        this.st_cnic = st_cnic;
    }

    public void setSt_contact_no(String st_contact_no) {
        this.st_contact_no = st_contact_no;
    }

    public void setSt_dob(String st_dob) {
        this.st_dob = st_dob;
    }

    public void setSt_gender(String st_gender) {
        this.st_gender = st_gender;
    }

    public void setSt_name(String st_name) {
        this.st_name = st_name;
    }

    public void setSt_urdu_name(String st_urdu_name) {
        this.st_urdu_name = st_urdu_name;
    }

    public void setStt_id(String stt_id) {
        this.stt_id = stt_id;
    }

    public void setStt_joining_date(String stt_joining_date) {
        this.stt_joining_date = stt_joining_date;
    }

    public void setStt_joining_order_no(String stt_joining_order_no) {
        this.stt_joining_order_no = stt_joining_order_no;
    }

    public void setStt_leaving_date(String stt_leaving_date) {
        this.stt_leaving_date = stt_leaving_date;
    }

    public void setStt_leaving_order_no(String stt_leaving_order_no) {
        this.stt_leaving_order_no = stt_leaving_order_no;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }
}
