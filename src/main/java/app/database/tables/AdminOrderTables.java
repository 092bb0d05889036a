package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TransferOrderItem;

/**
 * Table helper for the transfer orders that the admin issued to the logged-in teacher, one row per
 * order, keyed by its application.
 */
public abstract class AdminOrderTables {

    protected static final String TABLE_NAME = "table_admin_orders";

    protected static final String COL_TRANSFER_APPLICATION_ID = "transfer_application_id";
    protected static final String COL_TRANSFER_ORDER_NUMBER = "transfer_order_number";
    protected static final String COL_TRANSFER_ORDER_URL = "transfer_order_url";

    private static final String[][] COLUMNS = {
            {COL_TRANSFER_APPLICATION_ID, "TEXT PRIMARY KEY"},
            {COL_TRANSFER_ORDER_NUMBER, "TEXT"},
            {COL_TRANSFER_ORDER_URL, "TEXT"}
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

    private static TransferOrderItem read(Cursor cursor) {
        TransferOrderItem order = new TransferOrderItem();
        order.setApplicationId(DatabaseQuery.text(cursor, COL_TRANSFER_APPLICATION_ID));
        order.setOrderNumber(DatabaseQuery.text(cursor, COL_TRANSFER_ORDER_NUMBER));
        order.setOrderUrl(DatabaseQuery.text(cursor, COL_TRANSFER_ORDER_URL));
        return order;
    }

    /**
     * An order already stored for the same application is replaced. A null database means the
     * shared writable one.
     */
    public static void insertAll(List<TransferOrderItem> list, SQLiteDatabase db) {
        list.forEach(order -> DatabaseQuery.save(db, TABLE_NAME, COLUMNS,
                new Object[]{order.getApplicationId(), order.getOrderNumber(), order.getOrderUrl()}));
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, AdminOrderTables::read);
    }
}
