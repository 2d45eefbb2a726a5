/*
 * Room-backed data access for the operation_logs table, whose rows record operations on items.
 * Each suspend method wraps its SQL in a Callable and hands it to CoroutinesRoom, which runs it
 * and resumes the caller's Continuation with the result. observeLatest instead returns a Flow that
 * reruns its query whenever Room sees operation_logs change. Writes follow one pattern: acquire a
 * statement, bind the arguments, run it inside a transaction, then release it. Reads map each
 * cursor row into an OperationLog using the same ten columns that the insert adapter binds.
 */
package raltatix.ru.monica.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each write runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is
 * reached only when the write returns without throwing.
 */
public final class OperationLogDaoImpl implements OperationLogDao {
    /**
     * The database that every adapter and shared statement is created against; all queries and
     * transactions go through it.
     */
    private final RoomDatabase __db;
    /**
     * Builds and binds the INSERT for one or many OperationLog rows; both insert and insertAll use
     * it.
     */
    private final EntityInsertionAdapter<OperationLog> __insertionAdapterOfOperationLog;
    /**
     * Deletes by primary key only, so any other fields of the given log are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<OperationLog> __deletionAdapterOfOperationLog;
    /**
     * Each SharedSQLiteStatement lets repeated calls reuse one compiled statement. Every acquire
     * below is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByItem;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldLogs;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldMaintenanceSnapshotLogs;
    private final SharedSQLiteStatement __preparedStmtOfUpdateRevertedStatus;

    /**
     * Creates each adapter and shared statement once. Their SQL is compiled only when they are
     * first used.
     */
    public OperationLogDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfOperationLog = new EntityInsertionAdapter<OperationLog>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, OperationLog operationLog) {
                // The id is bound as given. The INSERT wraps it in nullif(?, 0), so an id of 0
                // reaches the table as NULL rather than 0, and any other id is inserted as is.
                statement.bindLong(1, operationLog.getId());
                statement.bindString(2, operationLog.getItemType());
                statement.bindLong(3, operationLog.getItemId());
                statement.bindString(4, operationLog.getItemTitle());
                statement.bindString(5, operationLog.getOperationType());
                statement.bindString(6, operationLog.getChangesJson());
                statement.bindString(7, operationLog.getDeviceId());
                statement.bindString(8, operationLog.getDeviceName());
                statement.bindLong(9, operationLog.getTimestamp());
                // The boolean is stored as 1 or 0. Readers turn it back with != 0, so any nonzero
                // stored value reads as true.
                statement.bindLong(10, operationLog.isReverted() ? 1L : 0L);
            }

            @Override
            protected String createQuery() {
                // The column order here must match bind indexes 1 to 10 above. Because of OR
                // ABORT, a constraint violation fails the statement and throws instead of being
                // skipped.
                return "INSERT OR ABORT INTO `operation_logs` (`id`,`itemType`,`itemId`,`itemTitle`,`operationType`,`changesJson`,`deviceId`,`deviceName`,`timestamp`,`isReverted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfOperationLog = new EntityDeletionOrUpdateAdapter<OperationLog>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `operation_logs` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, OperationLog operationLog) {
                // Only the id is bound, matching the single placeholder in the DELETE.
                statement.bindLong(1, operationLog.getId());
            }
        };
        // Removes every log for one item, matched on both the type and the id.
        this.__preparedStmtOfDeleteByItem = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM operation_logs WHERE itemType = ? AND itemId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM operation_logs";
            }
        };
        this.__preparedStmtOfDeleteOldLogs = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Uses a strict less-than, so a log stamped exactly at the cutoff survives.
                return "DELETE FROM operation_logs WHERE timestamp < ?";
            }
        };
        // The marker is bound as a parameter and wrapped in % on both sides, so a row matches when
        // changesJson contains the marker anywhere and the row is older than the cutoff. A % or _
        // inside the marker still acts as a LIKE wildcard.
        this.__preparedStmtOfDeleteOldMaintenanceSnapshotLogs = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM operation_logs WHERE timestamp < ? AND changesJson LIKE '%' || ? || '%'";
            }
        };
        // Sets the flag on one row by id; an id with no row changes nothing.
        this.__preparedStmtOfUpdateRevertedStatus = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE operation_logs SET isReverted = ? WHERE id = ?";
            }
        };
    }

    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final OperationLog operationLog, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // endTransaction() sits in finally and so always runs. setTransactionSuccessful() is skipped
                // when the insert throws.
                OperationLogDaoImpl.this.__db.beginTransaction();
                try {
                    // For a log with id 0, this is the key the database picked, because of the
                    // nullif in the INSERT.
                    Long insertedId = Long.valueOf(OperationLogDaoImpl.this.__insertionAdapterOfOperationLog.insertAndReturnId(operationLog));
                    OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    OperationLogDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List logs, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as insert: setTransactionSuccessful() runs only when the insert returns without
                // throwing.
                OperationLogDaoImpl.this.__db.beginTransaction();
                try {
                    OperationLogDaoImpl.this.__insertionAdapterOfOperationLog.insert(logs);
                    OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OperationLogDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final long id, Continuation continuation) {
        // The id is bound here, before the Callable runs. The statement comes from Room's shared
        // pool and is released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM operation_logs WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<OperationLog>() {
            @Override
            public OperationLog call() throws Exception {
                OperationLog operationLog;
                Cursor cursor = DBUtil.query(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read; a missing
                    // column throws IllegalArgumentException.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "operationType");
                    int cursorIndexOfChangesJson = CursorUtil.getColumnIndexOrThrow(cursor, "changesJson");
                    int cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    int cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
                    int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int cursorIndexOfIsReverted = CursorUtil.getColumnIndexOrThrow(cursor, "isReverted");
                    // Only the first row is read, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        // Arguments follow the table's column order, and isReverted maps 0 to
                        // false and anything else to true.
                        operationLog = new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0);
                    } else {
                        operationLog = null;
                    }
                    return operationLog;
                } finally {
                    // The cursor closes before _statement.release(), and both run even if reading
                    // throws.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeLatest(int limit) {
        // Bound once here and reused for every rerun of the Flow, so it is not released after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM operation_logs ORDER BY timestamp DESC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"operation_logs"}, new Callable<List>() {
            @Override
            public List call() throws Exception {
                Cursor cursor = DBUtil.query(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "operationType");
                    int cursorIndexOfChangesJson = CursorUtil.getColumnIndexOrThrow(cursor, "changesJson");
                    int cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    int cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
                    int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int cursorIndexOfIsReverted = CursorUtil.getColumnIndexOrThrow(cursor, "isReverted");
                    // Sized from the row count; an empty table yields an empty list, never null.
                    List result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here, because the statement stays in use for later
                    // reruns.
                    cursor.close();
                }
            }

            // The statement is released only when this Callable is finalized by the garbage
            // collector.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAll(Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM operation_logs ORDER BY timestamp ASC", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List>() {
            @Override
            public List call() throws Exception {
                Cursor cursor = DBUtil.query(OperationLogDaoImpl.this.__db, _statement, false, null);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "operationType");
                    int cursorIndexOfChangesJson = CursorUtil.getColumnIndexOrThrow(cursor, "changesJson");
                    int cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    int cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
                    int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int cursorIndexOfIsReverted = CursorUtil.getColumnIndexOrThrow(cursor, "isReverted");
                    List result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new OperationLog(cursor.getLong(cursorIndexOfId), cursor.getString(cursorIndexOfItemType), cursor.getLong(cursorIndexOfItemId), cursor.getString(cursorIndexOfItemTitle), cursor.getString(cursorIndexOfOperationType), cursor.getString(cursorIndexOfChangesJson), cursor.getString(cursorIndexOfDeviceId), cursor.getString(cursorIndexOfDeviceName), cursor.getLong(cursorIndexOfTimestamp), cursor.getInt(cursorIndexOfIsReverted) != 0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Unlike observeLatest, this one-shot query releases its statement right after
                    // reading.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final OperationLog operationLog, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                OperationLogDaoImpl.this.__db.beginTransaction();
                try {
                    OperationLogDaoImpl.this.__deletionAdapterOfOperationLog.handle(operationLog);
                    OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OperationLogDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByItem(final String itemType, final long itemId, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally releases it even when the delete or the transaction throws.
                SupportSQLiteStatement statement = OperationLogDaoImpl.this.__preparedStmtOfDeleteByItem.acquire();
                statement.bindString(1, itemType);
                statement.bindLong(2, itemId);
                try {
                    OperationLogDaoImpl.this.__db.beginTransaction();
                    try {
                        // The affected row count is discarded, so a type and id pair that matches
                        // nothing still commits.
                        statement.executeUpdateDelete();
                        OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OperationLogDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    OperationLogDaoImpl.this.__preparedStmtOfDeleteByItem.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OperationLogDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    OperationLogDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OperationLogDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    OperationLogDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldLogs(final long before, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OperationLogDaoImpl.this.__preparedStmtOfDeleteOldLogs.acquire();
                statement.bindLong(1, before);
                try {
                    OperationLogDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OperationLogDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    OperationLogDaoImpl.this.__preparedStmtOfDeleteOldLogs.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldMaintenanceSnapshotLogs(final long before, final String marker, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OperationLogDaoImpl.this.__preparedStmtOfDeleteOldMaintenanceSnapshotLogs.acquire();
                statement.bindLong(1, before);
                statement.bindString(2, marker);
                try {
                    OperationLogDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OperationLogDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    OperationLogDaoImpl.this.__preparedStmtOfDeleteOldMaintenanceSnapshotLogs.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRevertedStatus(final long logId, final boolean isReverted, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OperationLogDaoImpl.this.__preparedStmtOfUpdateRevertedStatus.acquire();
                statement.bindLong(1, isReverted ? 1L : 0L);
                statement.bindLong(2, logId);
                try {
                    OperationLogDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        OperationLogDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OperationLogDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    OperationLogDaoImpl.this.__preparedStmtOfUpdateRevertedStatus.release(statement);
                }
            }
        }, continuation);
    }
}
