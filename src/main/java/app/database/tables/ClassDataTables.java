/*
 * Maps the school's class sections between the ClassData table and ClassData models. Every read
 * goes through ordered, which adds a default sort unless the caller's clause brings its own, then
 * through read, which copies each column into the model by name; getClasses and getSections
 * reshape that list into spinner items. count and delete pass the clause to DatabaseQuery
 * unchanged.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.SpinnerItem;

/**
 * Table helper for the class sections of the school, one row per section. Rows are written from
 * ClassData.getContentValues, whose keys are the column names below.
 */
public abstract class ClassDataTables {

    protected static final String TABLE_NAME = "ClassData";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_CLASS_NAME = "class_name";
    protected static final String COL_CLASS_SECTION_ID = "class_section_id";
    protected static final String COL_CLASS_SECTION_NAME = "class_section_name";
    protected static final String COL_ENROLLED_STUDENTS = "enrolled_students";
    /**
     * These level columns carry an s_ prefix, and the school column ends in a capital K, unlike
     * the other tables; where clauses must use these exact names.
     */
    protected static final String COL_DISTRICT_ID_FK = "s_district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "s_tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "s_markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFK";
    protected static final String COL_SCS_STATUS = "scs_status";
    protected static final String COL_CREATED_AT = "s_created_at";
    protected static final String COL_CREATED_BY = "s_created_by";
    protected static final String COL_UPDATED_AT = "s_updated_at";
    protected static final String COL_UPDATED_BY = "s_updated_by";
    /**
     * The two deworm flags are the only INTEGER columns besides the key and are read with
     * DatabaseQuery.integer.
     */
    protected static final String COL_SHOW_DEWORM = "show_deworm";
    protected static final String COL_EDIT_DEWORM = "edit_deworm";
    protected static final String COL_SCS_IS_VERANDA = "scs_is_veranda";

    /**
     * Sections come in class order, and by name within a class, unless the where clause sorts.
     */
    private static final String ORDER = " ORDER BY cast(" + COL_CLASS_ID + " as integer), " + COL_CLASS_SECTION_NAME + " ASC";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_CLASS_ID, "TEXT"},
            {COL_CLASS_NAME, "TEXT"},
            // A section saved again replaces its earlier row.
            {COL_CLASS_SECTION_ID, "TEXT UNIQUE"},
            {COL_CLASS_SECTION_NAME, "TEXT"},
            {COL_ENROLLED_STUDENTS, "TEXT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_SCS_STATUS, "TEXT"},
            {COL_CREATED_AT, "TEXT"},
            {COL_CREATED_BY, "TEXT"},
            {COL_UPDATED_AT, "TEXT"},
            {COL_UPDATED_BY, "TEXT"},
            {COL_SHOW_DEWORM, "INTEGER"},
            {COL_EDIT_DEWORM, "INTEGER"},
            {COL_SCS_IS_VERANDA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static ClassData read(Cursor cursor) {
        ClassData classData = new ClassData();
        // pk_id is read as an integer, the other text columns as strings.
        classData.setPk_id(DatabaseQuery.integer(cursor, COL_PK_ID));
        classData.setClass_id(DatabaseQuery.text(cursor, COL_CLASS_ID));
        classData.setClass_name(DatabaseQuery.text(cursor, COL_CLASS_NAME));
        classData.setClass_section_id(DatabaseQuery.text(cursor, COL_CLASS_SECTION_ID));
        classData.setClass_section_name(DatabaseQuery.text(cursor, COL_CLASS_SECTION_NAME));
        classData.setEnrolled_students(DatabaseQuery.text(cursor, COL_ENROLLED_STUDENTS));
        classData.setS_district_idFk(DatabaseQuery.text(cursor, COL_DISTRICT_ID_FK));
        classData.setS_tehsil_idFk(DatabaseQuery.text(cursor, COL_TEHSIL_ID_FK));
        classData.setS_markaz_idFk(DatabaseQuery.text(cursor, COL_MARKAZ_ID_FK));
        classData.setSchool_idFK(DatabaseQuery.text(cursor, COL_SCHOOL_ID_FK));
        classData.setScs_status(DatabaseQuery.text(cursor, COL_SCS_STATUS));
        classData.setS_created_at(DatabaseQuery.text(cursor, COL_CREATED_AT));
        classData.setS_created_by(DatabaseQuery.text(cursor, COL_CREATED_BY));
        classData.setS_updated_at(DatabaseQuery.text(cursor, COL_UPDATED_AT));
        classData.setS_updated_by(DatabaseQuery.text(cursor, COL_UPDATED_BY));
        classData.setShow_deworm(DatabaseQuery.integer(cursor, COL_SHOW_DEWORM));
        classData.setEdit_deworm(DatabaseQuery.integer(cursor, COL_EDIT_DEWORM));
        classData.setScs_is_veranda(DatabaseQuery.text(cursor, COL_SCS_IS_VERANDA));
        return classData;
    }

    /**
     * With no clause it returns "1" plus the order, since 1 is a condition every row meets and
     * gives the ORDER BY something to follow. Casting class_id to integer sorts class "10" after
     * "9", where text order would put it before "2".
     */
    private static String ordered(String whereClause) {
        if (whereClause == null || whereClause.trim().isEmpty()) {
            return "1" + ORDER;
        }
        // The test is case-insensitive: a clause such as "school_idFK='7' ORDER BY pk_id" is kept
        // as it is, while "school_idFK='7'" becomes "school_idFK='7' ORDER BY cast(class_id as
        // integer), class_section_name ASC".
        return whereClause.toLowerCase().contains("order by") ? whereClause : whereClause + ORDER;
    }

    public static ClassData get(String whereClause) {
        // Because the clause is ordered first, a clause that matches several sections returns the
        // one with the lowest class id and, within it, the first section name.
        return DatabaseQuery.queryFirst(TABLE_NAME, ordered(whereClause), ClassDataTables::read);
    }

    /**
     * One ClassData per section; a null clause gives every section of the school.
     */
    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, ordered(whereClause), ClassDataTables::read);
    }

    public static ArrayList getAll() {
        // A null clause becomes "1" plus the order in ordered, so no filter is applied at all.
        return getList(null);
    }

    /**
     * One spinner item per section: the class id, named "class name:section name" (the class
     * name alone for a section without a name).
     */
    public static ArrayList getClasses(String whereClause) {
        ArrayList<SpinnerItem> items = new ArrayList<>();
        for (Object row : getList(whereClause)) {
            ClassData classData = (ClassData) row;
            String section = classData.getClass_section_name();
            // For class "Class 5" and section "A" the name is "Class 5:A"; a null or blank section
            // gives "Class 5". Each section of a class adds an item with the same class id.
            String name = section == null || section.trim().isEmpty()
                    ? classData.getClass_name() : classData.getClass_name() + ":" + section;
            items.add(new SpinnerItem(classData.getClass_id(), name));
        }
        return items;
    }

    /**
     * One spinner item per section: the section id and the section name.
     */
    public static ArrayList getSections(String whereClause) {
        ArrayList<SpinnerItem> items = new ArrayList<>();
        for (Object row : getList(whereClause)) {
            ClassData classData = (ClassData) row;
            // Unlike getClasses there is no fallback here, so a section without a name gives an
            // item with that null or blank name.
            items.add(new SpinnerItem(classData.getClass_section_id(), classData.getClass_section_name()));
        }
        return items;
    }

    public static int count(String whereClause) {
        // The clause is passed unchanged; the default order is added only on the read paths.
        return DatabaseQuery.count(TABLE_NAME, whereClause);
    }

    public static void delete(String whereClause) {
        // A null or empty clause is passed to DatabaseQuery as it stands; what that removes is
        // decided there.
        DatabaseQuery.delete(TABLE_NAME, whereClause);
    }
}
