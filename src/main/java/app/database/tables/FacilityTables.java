/*
 * Keeps each school's facility survey using the council table's column layout plus a UNIQUE
 * constraint on school_idFk. insert hands the model to DatabaseQuery.saveInfo, and get returns the
 * first match as a Facility through read. The create query and upgrade are both given CONSTRAINTS,
 * so new and upgraded installs are handed the same uniqueness rule. FieldKeys holds the request
 * keys for the survey fields.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Facility;

/**
 * Table helper for the facility survey of the school, one row per school. The level ids are
 * columns for the where clauses; the whole survey is kept in data.
 */
public abstract class FacilityTables {

    protected static final String TABLE_NAME = "school_facilities";

    /**
     * Reuses CouncilTables.COLUMNS, pk_id, four level ids and data; changing that array changes
     * this table too.
     */
    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    /**
     * A second row for the same school_idFk breaks this constraint; how the clash is settled
     * depends on how saveInfo writes the row.
     */
    private static final String[] CONSTRAINTS = {"UNIQUE (school_idFk)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Does exactly what upgrade does, passing oldVersion through unchanged.
     */
    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    private static Facility read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Facility.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(Facility model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    /**
     * The first row that matches, or null.
     */
    public static Facility get(String whereClause) {
        // Since school_idFk is unique, a clause such as school_idFk = '12' matches at most one
        // row; any other clause can match several, and only the first comes back.
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, FacilityTables::read);
    }

    /**
     * Keys of the survey fields in the requests that send the facility to the server; each is the
     * name of the field it carries.
     */
    public static final class FieldKeys {
        /**
         * Each value begins with si_ and must equal the key the server reads; the values are plain
         * strings, so a wrong key compiles and only shows up in the request.
         */
        public static final String HAS_TECHNICAL_LAB = "si_has_technical_lab";
        public static final String TECHNICAL_LAB_NAME = "si_technical_lab_name";
        public static final String COMPUTER_LAB_FUNCTIONING = "si_is_computer_lab_functioning_properly";
        public static final String SCIENCE_LAB_FUNCTIONING = "si_is_science_lab_functioning_properly";
        /**
         * Flags for the processor generations present, with OTHER_MODELS carrying the text for the
         * other-models flag.
         */
        public static final String HAS_OLDER_GENERATIONS = "si_has_older_generations";
        public static final String HAS_CORE_I3 = "si_has_core_i3";
        public static final String HAS_CORE_I5 = "si_has_core_i5";
        public static final String HAS_CORE_I7 = "si_has_core_i7";
        public static final String HAS_OTHER_MODELS = "si_has_other_models";
        public static final String OTHER_MODELS = "si_other_models";
        /**
         * Keys describing the ECE room itself: its year and source.
         */
        public static final String ECE_ROOM_YEAR = "si_ece_room_year";
        public static final String ECE_ROOM_SOURCE = "si_ece_room_source";
        public static final String HAS_ECE_STUDENTS_ONLY = "si_has_ece_students_only";
        /**
         * HAS_KATCHI_IN_ECE_ROOM and the ten keys after it give one flag per class sharing the ECE
         * room; the numbered names spell one to ten in words.
         */
        public static final String HAS_KATCHI_IN_ECE_ROOM = "si_has_katchi_in_ece_room";
        public static final String HAS_ONE_IN_ECE_ROOM = "si_has_one_in_ece_room";
        public static final String HAS_TWO_IN_ECE_ROOM = "si_has_two_in_ece_room";
        public static final String HAS_THREE_IN_ECE_ROOM = "si_has_three_in_ece_room";
        public static final String HAS_FOUR_IN_ECE_ROOM = "si_has_four_in_ece_room";
        public static final String HAS_FIVE_IN_ECE_ROOM = "si_has_five_in_ece_room";
        public static final String HAS_SIX_IN_ECE_ROOM = "si_has_six_in_ece_room";
        public static final String HAS_SEVEN_IN_ECE_ROOM = "si_has_seven_in_ece_room";
        public static final String HAS_EIGHT_IN_ECE_ROOM = "si_has_eight_in_ece_room";
        public static final String HAS_NINE_IN_ECE_ROOM = "si_has_nine_in_ece_room";
        public static final String HAS_TEN_IN_ECE_ROOM = "si_has_ten_in_ece_room";
        /**
         * Training keys, with ECE_TEACHER_NAME and ECE_TRAINING_YEAR naming the trained teacher
         * and the year.
         */
        public static final String HAS_HT_ECE_TRAINING = "si_has_ht_ece_training";
        public static final String HAS_SC_MEMBER_TRAINING = "si_has_sc_member_training";
        public static final String ECE_TEACHER_NAME = "si_ece_teacher_name";
        public static final String ECE_TRAINING_YEAR = "si_ece_training_year";
        public static final String HAS_CURRICULUM_GUIDE = "si_has_curriculum_guide";
        public static final String HAS_CARE_GIVER_TRAINING = "si_has_care_giver_training";
        public static final String HAS_AGE_APPROPRIATE_FURNITURE = "si_has_age_appropriate_furniture";
        public static final String HAS_ECE_ROOM_PAINTED = "si_has_ece_room_painted";
        public static final String HAS_ECE_ROOM_WALLPOSTERS = "si_has_ece_room_wallposters";
        /**
         * Tree keys: the two counts and the register flag.
         */
        public static final String NO_OF_TREES = "si_no_of_trees";
        public static final String NO_OF_TREES_THIS_YEAR = "si_no_of_trees_this_year";
        public static final String HAS_TREE_REGISTER = "si_has_tree_register";
        /**
         * Flags for the school's societies, club, magazine and hostel.
         */
        public static final String HAS_DEBATING_SOCIETY = "si_has_debating_society";
        public static final String HAS_SCIENCE_CLUB = "si_has_science_club";
        public static final String HAS_MAGAZINE = "si_has_magazine";
        public static final String HAS_HOSTEL = "si_has_hostel";
        /**
         * One flag per food item, ending with HAS_OTHER_FOOD for anything not listed.
         */
        public static final String HAS_DATES = "si_has_dates";
        public static final String HAS_MAIZE = "si_has_maize";
        public static final String HAS_MILK = "si_has_milk";
        public static final String HAS_EGGS = "si_has_eggs";
        public static final String HAS_CHICKPEA = "si_has_chickpea";
        public static final String HAS_CHICKEN = "si_has_chicken";
        public static final String HAS_WHEAT = "si_has_wheat";
        public static final String HAS_FRUIT = "si_has_fruit";
        public static final String HAS_RICE = "si_has_rice";
        public static final String HAS_OTHER_FOOD = "si_has_other_food";
    }
}
