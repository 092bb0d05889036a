/*
 * Holds one sanctioned post as strings: its id, type, count, filled count, grade, and designation
 * and subject, each with a foreign id. insert hands the whole object to SancPostTables, so every
 * field that must be saved has to be set before that call. Count and filled are text, so a vacancy
 * figure has to be worked out by parsing both: "5" and "3" give 2.
 */
package pk.gov.valletia.sis.models;

import android.database.sqlite.SQLiteDatabase;

import app.database.tables.SancPostTables;

/**
 * A sanctioned post of the school: its designation, subject, grade, count and how many are filled.
 */
public class SancPost extends CommonInfo {
    private String ssp_id;
    private String ssp_type;
    /**
     * ssp_count and ssp_filled are set independently; nothing here keeps filled at or below count.
     */
    private String ssp_count;
    private String ssp_filled;
    private String grade;
    /**
     * The designation id and the designation name are separate fields; neither is filled in from
     * the other.
     */
    private String ssp_designation_idFk;
    private String designation;
    private String subject;
    /**
     * The same holds for the subject: ssp_subject_idFk and subject are set separately and must be
     * kept in step by the caller.
     */
    private String ssp_subject_idFk;

    @Override
    public void insert(SQLiteDatabase database) {
        SancPostTables.insert(this, database);
    }

    public String getSsp_id() {
        return ssp_id;
    }

    public void setSsp_id(String ssp_id) {
        this.ssp_id = ssp_id;
    }

    public String getSsp_count() {
        return ssp_count;
    }

    public void setSsp_count(String ssp_count) {
        this.ssp_count = ssp_count;
    }

    public String getSsp_filled() {
        return ssp_filled;
    }

    public void setSsp_filled(String ssp_filled) {
        this.ssp_filled = ssp_filled;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSsp_designation_idFk() {
        return ssp_designation_idFk;
    }

    public void setSsp_designation_idFk(String ssp_designation_idFk) {
        this.ssp_designation_idFk = ssp_designation_idFk;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSsp_subject_idFk() {
        return ssp_subject_idFk;
    }

    public void setSsp_subject_idFk(String ssp_subject_idFk) {
        this.ssp_subject_idFk = ssp_subject_idFk;
    }
}
