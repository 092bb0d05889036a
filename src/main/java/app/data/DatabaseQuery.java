package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pk.gov.valletia.sis.models.CommonInfo;
import pk.gov.valletia.sis.models.SpinnerItem;

/**
 * Shared reads and writes for the table classes. Where clauses come from the callers as raw SQL;
 * values that this class writes are always bound as parameters.
 */
public class DatabaseQuery {

    private static final Gson GSON = new Gson();

    /**
     * Turns the current row of a cursor into one object.
     */
    public interface RowMapper<T> {
        T map(Cursor cursor);
    }

    /**
     * Column 0 of each row becomes the item id and column 1 its name. Returns an empty list when
     * the query fails.
     */
    public static ArrayList queryList(String sql, String... args) {
        return query(sql, args, new RowMapper<SpinnerItem>() {
            @Override
            public SpinnerItem map(Cursor cursor) {
                return new SpinnerItem(cursor.getString(0), cursor.getString(1));
            }
        });
    }

    public static <T> ArrayList<T> query(String sql, String[] args, RowMapper<T> mapper) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DbHelper.getInstance().getReadableDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                list.add(mapper.map(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Every row of the table that matches the where clause; a null or empty clause matches all
     * rows. The clause may end with its own ORDER BY.
     */
    public static <T> ArrayList<T> queryTable(String table, String whereClause, RowMapper<T> mapper) {
        return query("SELECT * FROM " + table + where(whereClause), null, mapper);
    }

    /**
     * The first matching row, or null when there is none.
     */
    public static <T> T queryFirst(String table, String whereClause, RowMapper<T> mapper) {
        ArrayList<T> list = queryTable(table, whereClause, mapper);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(String table, String whereClause) {
        Cursor cursor = null;
        try {
            cursor = DbHelper.getInstance().getReadableDatabase()
                    .rawQuery("SELECT COUNT(*) FROM " + table + where(whereClause), null);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A null where clause deletes every row; its ? placeholders take whereArgs. Returns the number
     * of rows removed.
     */
    public static int delete(String table, String whereClause, String... whereArgs) {
        try {
            return DbHelper.getInstance().getWritableDatabase().delete(table, empty(whereClause) ? null : whereClause, whereArgs.length == 0 ? null : whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each column is a pair of name and type; extra constraints, if any, close the list.
     */
    public static String createTableQuery(String table, String[][] columns, String... constraints) {
        StringBuilder builder = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(columns[i][0]).append(" ").append(columns[i][1]);
        }
        for (String constraint : constraints) {
            builder.append(", ").append(constraint);
        }
        return builder.append(")").toString();
    }

    /**
     * Brings an existing table to the current columns: the table is created when it is missing,
     * and each missing column is added. Rows already stored are kept.
     */
    public static void upgradeTable(SQLiteDatabase db, String table, String[][] columns, String... constraints) {
        db.execSQL(createTableQuery(table, columns, constraints).replaceFirst("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS "));
        ArrayList<String> existing = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (String[] column : columns) {
            if (!existing.contains(column[0].toLowerCase())) {
                // SQLite cannot add a key column to a table, so only the plain type is added.
                String type = column[1].contains("PRIMARY KEY") ? "INTEGER" : column[1].replace(" UNIQUE", "");
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column[0] + " " + type);
            }
        }
    }

    /**
     * INSERT OR REPLACE of one row, values in the order of the columns and bound as parameters. A
     * null key value lets SQLite assign a new key. Returns the row id, or -1 on failure.
     */
    public static long save(SQLiteDatabase db, String table, String[][] columns, Object[] values) {
        StringBuilder names = new StringBuilder();
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            names.append(i > 0 ? ", " : "").append(columns[i][0]);
            params.append(i > 0 ? ", " : "").append("?");
        }
        SQLiteStatement stmt = writable(db).compileStatement(
                "INSERT OR REPLACE INTO " + table + " (" + names + ") VALUES (" + params + ")");
        try {
            for (int i = 0; i < values.length; i++) {
                bind(stmt, i + 1, values[i]);
            }
            return stmt.executeInsert();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            stmt.close();
        }
    }

    /**
     * Saves a stored row of the usual shape: its key (null when new), the district, tehsil, markaz
     * and school ids, then the given values, and the whole record as JSON last, in the order of
     * the columns. A new row id goes back into the model.
     */
    public static long saveInfo(SQLiteDatabase db, String table, String[][] columns, CommonInfo model, Object... values) {
        Object[] row = new Object[values.length + 6];
        row[0] = model.getPk_id() > 0 ? model.getPk_id() : null;
        row[1] = model.getS_district_idFk();
        row[2] = model.getS_tehsil_idFk();
        row[3] = model.getS_markaz_idFk();
        row[4] = model.getSchool_idFK();
        System.arraycopy(values, 0, row, 5, values.length);
        row[row.length - 1] = toJson(model);
        long id = save(db, table, columns, row);
        if (id > 0) {
            model.setPk_id((int) id);
        }
        return id;
    }

    /**
     * Each row is the object as the server sends it: the key columns take the values of the keys
     * of the same name, and the whole object is kept in the last column (data).
     */
    public static long saveRow(SQLiteDatabase db, String table, String[][] columns, JSONObject row) {
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            Object value = row.opt(columns[i][0]);
            values[i] = value == null || value == JSONObject.NULL ? null : value.toString();
        }
        values[columns.length - 1] = row.toString();
        return save(db, table, columns, values);
    }

    public static void saveRows(SQLiteDatabase db, String table, String[][] columns, List list) {
        for (Object row : list) {
            saveRow(db, table, columns, (JSONObject) row);
        }
    }

    /**
     * A row kept by saveRow. The columns win over the stored object, so a column updated on its
     * own reads back.
     */
    public static JSONObject readRow(Cursor cursor, String[][] columns) {
        JSONObject row;
        try {
            row = new JSONObject(text(cursor, "data"));
        } catch (Exception e) {
            row = new JSONObject();
        }
        try {
            for (String[] column : columns) {
                if (!column[0].equals("data")) {
                    row.put(column[0], column[0].equals("pk_id")
                            ? integer(cursor, "pk_id") : text(cursor, column[0]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Updates the given columns of the rows that match; values are bound as parameters, after them
     * the where arguments.
     */
    public static int update(SQLiteDatabase db, String table, String[] columns, Object[] values, String whereClause, String... whereArgs) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? ", " : "").append(columns[i]).append(" = ?");
        }
        sql.append(where(whereClause));
        SQLiteStatement stmt = writable(db).compileStatement(sql.toString());
        try {
            for (int i = 0; i < values.length; i++) {
                bind(stmt, i + 1, values[i]);
            }
            for (int i = 0; i < whereArgs.length; i++) {
                bind(stmt, values.length + i + 1, whereArgs[i]);
            }
            return stmt.executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            stmt.close();
        }
    }

    private static void bind(SQLiteStatement stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
            stmt.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            stmt.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            stmt.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Enum) {
            stmt.bindLong(index, ((Enum) value).ordinal());
        } else {
            stmt.bindString(index, value.toString());
        }
    }

    /**
     * The given database, or the shared writable one when a caller passes null.
     */
    private static SQLiteDatabase writable(SQLiteDatabase db) {
        return db != null ? db : DbHelper.getInstance().getWritableDatabase();
    }

    public static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static int integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /**
     * The whole record of a model, kept beside the columns that queries use.
     */
    public static String toJson(Object model) {
        return GSON.toJson(model);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            T model = json == null ? null : GSON.fromJson(json, type);
            return model != null ? model : type.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A model from named values; fields that the model lacks are skipped.
     */
    public static <T> T fromJson(JsonObject json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return fromJson((String) null, type);
        }
    }

    /**
     * Reads a model kept whole in the data column; the row key goes into its pk_id field, if the
     * model has one.
     */
    public static <T> T readModel(Cursor cursor, Class<T> type) {
        try {
            String data = text(cursor, "data");
            JsonObject object = data == null ? new JsonObject() : GSON.fromJson(data, JsonObject.class);
            if (cursor.getColumnIndex("pk_id") >= 0) {
                object.addProperty("pk_id", integer(cursor, "pk_id"));
            }
            return fromJson(object, type);
        } catch (Exception e) {
            e.printStackTrace();
            return fromJson((String) null, type);
        }
    }

    /**
     * The pk_id of a model that is not a CommonInfo, when it has one above 0; null otherwise, so
     * that a new row gets a new key.
     */
    public static Integer key(Object model) {
        String pk = field(model, "pk_id");
        try {
            int value = pk == null ? 0 : Integer.parseInt(pk);
            return value > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The value of one field of a model as text, looked up by name in its JSON form; null when the
     * model has no such field.
     */
    public static String field(Object model, String name) {
        JsonElement tree = GSON.toJsonTree(model);
        if (!tree.isJsonObject()) {
            return null;
        }
        JsonObject object = tree.getAsJsonObject();
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean empty(String whereClause) {
        return whereClause == null || whereClause.trim().isEmpty();
    }

    private static String where(String whereClause) {
        return empty(whereClause) ? "" : " WHERE " + whereClause;
    }
}
