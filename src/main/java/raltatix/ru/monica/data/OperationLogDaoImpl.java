package raltatix.ru.monica.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write runs between __db.e() and __db.i(). __db.D() is reached only when the write returns
 * without throwing.
 */
public final class OperationLogDaoImpl implements OperationLogDao {
    private final androidx.room.w_2 __db;
    private final androidx.room.k_2 __insertionAdapterOfOperationLog;
    private final androidx.room.j_2 __deletionAdapterOfOperationLog;
    private final androidx.room.D_2 __preparedStmtOfDeleteByItem;
    private final androidx.room.D_2 __preparedStmtOfDeleteAll;
    private final androidx.room.D_2 __preparedStmtOfDeleteOldLogs;
    private final androidx.room.D_2 __preparedStmtOfDeleteOldMaintenanceSnapshotLogs;
    private final androidx.room.D_2 __preparedStmtOfUpdateRevertedStatus;

    public OperationLogDaoImpl(androidx.room.w_2 database) {
        this.__db = database;
        // nullif(?, 0) binds an id of 0 as NULL, so the database chooses the id for new logs. Any
        // nonzero id is inserted as given, and OR ABORT fails on a clash.
        this.__insertionAdapterOfOperationLog = new androidx.room.k_2(database) {
            protected void bind(c3.k_2 statement, OperationLog operationLog) {
                // Bind indexes 1 to 10 must follow the column list in the INSERT statement
                // exactly.
                statement.L(1, operationLog.d());
                statement.s(2, operationLog.g());
                statement.L(3, operationLog.e());
                statement.s(4, operationLog.f());
                statement.s(5, operationLog.h());
                statement.s(6, operationLog.a());
                statement.s(7, operationLog.b());
                statement.s(8, operationLog.c());
                statement.L(9, operationLog.i());
                // The boolean is stored as 1 or 0, and reads turn it back with != 0.
                statement.L(10, operationLog.j() ? 1L : 0L);
            }

            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `operation_logs` (`id`,`itemType`,`itemId`,`itemTitle`,`operationType`,`changesJson`,`deviceId`,`deviceName`,`timestamp`,`isReverted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(c3.k_2 statement, Object entity) {
                bind(statement, (OperationLog) entity);
            }
        };
        this.__deletionAdapterOfOperationLog = new androidx.room.j_2(database) {
            @Override
            protected String e() {
                return "DELETE FROM `operation_logs` WHERE `id` = ?";
            }

            @Override
            protected void i(c3.k_2 statement, Object entity) {
                bind(statement, (OperationLog) entity);
            }

            protected void bind(c3.k_2 statement, OperationLog operationLog) {
                // Only the id is bound, at index 1, to match the single placeholder in the DELETE
                // statement.
                statement.L(1, operationLog.d());
            }
        };
        this.__preparedStmtOfDeleteByItem = new androidx.room.D_2(database) {
            @Override
            public String e() {
                return "DELETE FROM operation_logs WHERE itemType = ? AND itemId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.D_2(database) {
            @Override
            public String e() {
                return "DELETE FROM operation_logs";
            }
        };
        this.__preparedStmtOfDeleteOldLogs = new androidx.room.D_2(database) {
            @Override
            public String e() {
                // The comparison is strict, so a log stamped exactly at the cutoff is kept.
                return "DELETE FROM operation_logs WHERE timestamp < ?";
            }
        };
        this.__preparedStmtOfDeleteOldMaintenanceSnapshotLogs = new androidx.room.D_2(database) {
            @Override
            public String e() {
                // The bound text is wrapped in % on both sides. Any % or _ inside that text also
                // acts as a LIKE wildcard.
                return "DELETE FROM operation_logs WHERE timestamp < ? AND changesJson LIKE '%' || ? || '%'";
            }
        };
        this.__preparedStmtOfUpdateRevertedStatus = new androidx.room.D_2(database) {
            @Override
            public String e() {
                return "UPDATE operation_logs SET isReverted = ? WHERE id = ?";
            }
        };
    }

    /**
     * No type converters are needed for this table.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final OperationLog operationLog, b7.e_2 continuation) {
        return androidx.room.f_2.c(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // i() sits in finally and so always runs. D() is skipped when l throws.
                OperationLogDaoImpl.this.__db.e();
                try {
                    Long insertedId = Long.valueOf(OperationLogDaoImpl.this.__insertionAdapterOfOperationLog.l(operationLog));
                    OperationLogDaoImpl.this.__db.D();
                    return insertedId;
                } finally {
                    OperationLogDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List logs, b7.e_2 continuation) {
        return androidx.room.f_2.c(this.__db, true, new Callable<W6.K_2>() {
            @Override
            public W6.K_2 call() throws Exception {
                // Same order as insert: D() runs only when j returns without throwing.
                OperationLogDaoImpl.this.__db.e();
                try {
                    OperationLogDaoImpl.this.__insertionAdapterOfOperationLog.j(logs);
                    OperationLogDaoImpl.this.__db.D();
                    return W6.K_2.a;
                } finally {
                    OperationLogDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, b7.e_2 continuation) {
        final androidx.room.A_2 _statement = androidx.room.A_2.h("SELECT * FROM operation_logs WHERE id = ?", 1);
        _statement.L(1, id);
        return androidx.room.f_2.b(this.__db, false, W2.b_2.a(), new Callable<OperationLog>() {
            @Override
            public OperationLog call() throws Exception {
                OperationLog operationLog;
                Cursor cursor = W2.b_2.c(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    int cursorIndexOfId = W2.a_2.d(cursor, "id");
                    int cursorIndexOfItemType = W2.a_2.d(cursor, "itemType");
                    int cursorIndexOfItemId = W2.a_2.d(cursor, "itemId");
                    int cursorIndexOfItemTitle = W2.a_2.d(cursor, "itemTitle");
                    int cursorIndexOfOperationType = W2.a_2.d(cursor, "operationType");
                    int cursorIndexOfChangesJson = W2.a_2.d(cursor, "changesJson");
                    int cursorIndexOfDeviceId = W2.a_2.d(cursor, "deviceId");
                    int cursorIndexOfDeviceName = W2.a_2.d(cursor, "deviceName");
                    int cursorIndexOfTimestamp = W2.a_2.d(cursor, "timestamp");
                    int cursorIndexOfIsReverted = W2.a_2.d(cursor, "isReverted");
                    // Only the first row is read. Any further rows with the same id are ignored.
                    if (cursor.moveToFirst()) {
                        operationLog = new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0);
                    } else {
                        operationLog = null;
                    }
                    return operationLog;
                } finally {
                    // The cursor closes before _statement.o(), and both run even if reading
                    // throws.
                    cursor.close();
                    _statement.o();
                }
            }
        }, continuation);
    }

    @Override
    public z7.f_2 observeLatest(int limit) {
        final androidx.room.A_2 _statement = androidx.room.A_2.h("SELECT * FROM operation_logs ORDER BY timestamp DESC LIMIT ?", 1);
        _statement.L(1, limit);
        return androidx.room.f_2.a(this.__db, false, new String[]{"operation_logs"}, new Callable<List>() {
            @Override
            public List call() throws Exception {
                // This call() may run more than once, so it reuses _statement and closes only its
                // own cursor.
                Cursor cursor = W2.b_2.c(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    int cursorIndexOfId = W2.a_2.d(cursor, "id");
                    int cursorIndexOfItemType = W2.a_2.d(cursor, "itemType");
                    int cursorIndexOfItemId = W2.a_2.d(cursor, "itemId");
                    int cursorIndexOfItemTitle = W2.a_2.d(cursor, "itemTitle");
                    int cursorIndexOfOperationType = W2.a_2.d(cursor, "operationType");
                    int cursorIndexOfChangesJson = W2.a_2.d(cursor, "changesJson");
                    int cursorIndexOfDeviceId = W2.a_2.d(cursor, "deviceId");
                    int cursorIndexOfDeviceName = W2.a_2.d(cursor, "deviceName");
                    int cursorIndexOfTimestamp = W2.a_2.d(cursor, "timestamp");
                    int cursorIndexOfIsReverted = W2.a_2.d(cursor, "isReverted");
                    // The list is sized to the row count up front, so it never grows while
                    // filling.
                    List result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    @Override
    public Object clearAll(b7.e_2 continuation) {
        final androidx.room.A_2 _statement = androidx.room.A_2.h("SELECT * FROM operation_logs ORDER BY timestamp ASC", 0);
        return androidx.room.f_2.b(this.__db, false, W2.b_2.a(), new Callable<List>() {
            @Override
            public List call() throws Exception {
                Cursor cursor = W2.b_2.c(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    int cursorIndexOfId = W2.a_2.d(cursor, "id");
                    int cursorIndexOfItemType = W2.a_2.d(cursor, "itemType");
                    int cursorIndexOfItemId = W2.a_2.d(cursor, "itemId");
                    int cursorIndexOfItemTitle = W2.a_2.d(cursor, "itemTitle");
                    int cursorIndexOfOperationType = W2.a_2.d(cursor, "operationType");
                    int cursorIndexOfChangesJson = W2.a_2.d(cursor, "changesJson");
                    int cursorIndexOfDeviceId = W2.a_2.d(cursor, "deviceId");
                    int cursorIndexOfDeviceName = W2.a_2.d(cursor, "deviceName");
                    int cursorIndexOfTimestamp = W2.a_2.d(cursor, "timestamp");
                    int cursorIndexOfIsReverted = W2.a_2.d(cursor, "isReverted");
                    List result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.o();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSyncState(final long logId, final boolean isReverted, b7.e_2 continuation) {
        return androidx.room.f_2.c(this.__db, true, new Callable<W6.K_2>() {
            @Override
            public W6.K_2 call() throws Exception {
                c3.k_2 statement = OperationLogDaoImpl.this.__preparedStmtOfUpdateRevertedStatus.b();
                // Bind order follows the UPDATE statement: isReverted first, then the id.
                statement.L(1, isReverted ? 1L : 0L);
                statement.L(2, logId);
                try {
                    OperationLogDaoImpl.this.__db.e();
                    try {
                        statement.u();
                        OperationLogDaoImpl.this.__db.D();
                        return W6.K_2.a;
                    } finally {
                        OperationLogDaoImpl.this.__db.i();
                    }
                } finally {
                    // Sits in the outer finally, so it runs even when the inner transaction block
                    // throws.
                    OperationLogDaoImpl.this.__preparedStmtOfUpdateRevertedStatus.h(statement);
                }
            }
        }, continuation);
    }
}
