/*
 * Holds one class section's values and turns them into a database row. getContentValues takes the
 * row values built by CommonInfo and adds this class's nine columns, so its keys must match the
 * table's column names. The remaining members are plain accessors. Seven fields are text and two,
 * show_deworm and edit_deworm, are ints, and each is written with its own type.
 */
package pk.gov.valletia.sis.models;

import android.content.ContentValues;

/**
 * One class section of the school, as stored in the ClassData table.
 */
public class ClassData extends CommonInfo {
    private String class_id;
    private String class_name;
    private String class_section_id;
    private String class_section_name;
    /**
     * A count held as text, so it is written to the row as text.
     */
    private String enrolled_students;
    private String scs_status;
    /**
     * An int, unlike the text fields, so an unset object writes 0 to the row, not NULL.
     */
    private int show_deworm;
    private int edit_deworm;
    private String scs_is_veranda;

    @Override
    public ContentValues getContentValues() {
        // The parent's values go in first. Any key set both there and below ends up with this
        // class's value, because ContentValues keeps the last put.
        ContentValues values = super.getContentValues();
        // A null text field is put as null and reaches the table as NULL.
        values.put("class_id", class_id);
        values.put("class_name", class_name);
        values.put("class_section_id", class_section_id);
        values.put("class_section_name", class_section_name);
        values.put("enrolled_students", enrolled_students);
        values.put("scs_status", scs_status);
        values.put("show_deworm", show_deworm);
        values.put("edit_deworm", edit_deworm);
        values.put("scs_is_veranda", scs_is_veranda);
        return values;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_section_id() {
        return class_section_id;
    }

    public void setClass_section_id(String class_section_id) {
        this.class_section_id = class_section_id;
    }

    public String getClass_section_name() {
        return class_section_name;
    }

    public void setClass_section_name(String class_section_name) {
        this.class_section_name = class_section_name;
    }

    public String getEnrolled_students() {
        return enrolled_students;
    }

    public void setEnrolled_students(String enrolled_students) {
        this.enrolled_students = enrolled_students;
    }

    public String getScs_status() {
        return scs_status;
    }

    public void setScs_status(String scs_status) {
        this.scs_status = scs_status;
    }

    public int getShow_deworm() {
        return show_deworm;
    }

    public void setShow_deworm(int show_deworm) {
        this.show_deworm = show_deworm;
    }

    public int getEdit_deworm() {
        return edit_deworm;
    }

    public void setEdit_deworm(int edit_deworm) {
        this.edit_deworm = edit_deworm;
    }

    public String getScs_is_veranda() {
        return scs_is_veranda;
    }

    public void setScs_is_veranda(String scs_is_veranda) {
        this.scs_is_veranda = scs_is_veranda;
    }
}
