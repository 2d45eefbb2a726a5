/*
 * Keeps per-entry password history in password_history_entries, where each row ties an old
 * password and a last-used Date to an entry id. Writes go through CoroutinesRoom.execute inside a
 * transaction and reuse statements built once in the constructor, each use bracketed by acquire
 * and release. Reads map cursor rows to PasswordHistoryEntry objects, turning the stored timestamp
 * back into a Date through the shared Converters instance. Every read orders rows by last_used_at
 * descending, with id descending as the tie-break. trimToLimit uses that same order to delete all
 * but an entry's newest rows.
 */
package raltatix.ru.monica.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PasswordHistoryDaoImpl implements PasswordHistoryDao {
    /**
     * Turns a Date into a nullable Long for binding, and a Long back into a Date when reading. One
     * instance is shared by the insert adapter and every read.
     */
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    /**
     * Writes a PasswordHistoryEntry with INSERT OR REPLACE, so a row that conflicts on a
     * constraint is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<PasswordHistoryEntry> __insertionAdapterOfPasswordHistoryEntry;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByEntryId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfTrimToLimit;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePasswordById;

    public PasswordHistoryDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPasswordHistoryEntry = new EntityInsertionAdapter<PasswordHistoryEntry>(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL and passes any other id through unchanged.
                // For example, an entry with id 0 is written with a NULL id, while an entry with
                // id 7 is written with id 7 and replaces any row it conflicts with.
                return "INSERT OR REPLACE INTO `password_history_entries` (`id`,`entry_id`,`password`,`last_used_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, PasswordHistoryEntry passwordHistoryEntry) {
                supportSQLiteStatement.bindLong(1, passwordHistoryEntry.getId());
                supportSQLiteStatement.bindLong(2, passwordHistoryEntry.getEntryId());
                supportSQLiteStatement.bindString(3, passwordHistoryEntry.getPassword());
                // lastUsedAt goes through the converter first. A null converter result is bound as
                // SQL NULL instead of being unboxed.
                Long dateToTimestamp = PasswordHistoryDaoImpl.this.__converters.dateToTimestamp(passwordHistoryEntry.getLastUsedAt());
                if (dateToTimestamp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, dateToTimestamp.longValue());
                }
            }
        };
        this.__preparedStmtOfUpdatePasswordById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Changes only the password column of one row, leaving entry_id and last_used_at
                // as they were.
                return "UPDATE password_history_entries SET password = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM password_history_entries WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByEntryId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Clears the whole history of one entry in a single statement.
                return "DELETE FROM password_history_entries WHERE entry_id = ?";
            }
        };
        this.__preparedStmtOfTrimToLimit = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Keeps the newest rows of one entry and deletes the rest. entry_id is bound twice
                // because the outer DELETE and the inner subquery each need it. For example, with
                // limit 3 and five rows, only the three first in last_used_at DESC, id DESC order
                // survive. A limit of 0 empties the subquery, so every row of that entry is
                // deleted. A negative limit means no bound in SQLite, so nothing is deleted.
                return "\n        DELETE FROM password_history_entries\n        WHERE entry_id = ?\n          AND id NOT IN (\n              SELECT id\n              FROM password_history_entries\n              WHERE entry_id = ?\n              ORDER BY last_used_at DESC, id DESC\n              LIMIT ?\n          )\n        ";
            }
        };
    }

    @Override
    public Object insert(final PasswordHistoryEntry passwordHistoryEntry, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                PasswordHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    Long valueOf = Long.valueOf(PasswordHistoryDaoImpl.this.__insertionAdapterOfPasswordHistoryEntry.insertAndReturnId(passwordHistoryEntry));
                    PasswordHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    PasswordHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePassword(final long id, final String password, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = PasswordHistoryDaoImpl.this.__preparedStmtOfUpdatePasswordById.acquire();
                acquire.bindString(1, password);
                acquire.bindLong(2, id);
                // The outer finally releases the shared statement even when the transaction
                // throws. The inner finally ends the transaction, which rolls it back if
                // setTransactionSuccessful was not reached.
                try {
                    PasswordHistoryDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PasswordHistoryDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PasswordHistoryDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PasswordHistoryDaoImpl.this.__preparedStmtOfUpdatePasswordById.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = PasswordHistoryDaoImpl.this.__preparedStmtOfDeleteById.acquire();
                acquire.bindLong(1, id);
                try {
                    PasswordHistoryDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PasswordHistoryDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PasswordHistoryDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PasswordHistoryDaoImpl.this.__preparedStmtOfDeleteById.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByEntryId(final long entryId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = PasswordHistoryDaoImpl.this.__preparedStmtOfDeleteByEntryId.acquire();
                acquire.bindLong(1, entryId);
                try {
                    PasswordHistoryDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PasswordHistoryDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PasswordHistoryDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PasswordHistoryDaoImpl.this.__preparedStmtOfDeleteByEntryId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object trimToLimit(final long entryId, final int limit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = PasswordHistoryDaoImpl.this.__preparedStmtOfTrimToLimit.acquire();
                acquire.bindLong(1, entryId);
                acquire.bindLong(2, entryId);
                acquire.bindLong(3, limit);
                try {
                    PasswordHistoryDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PasswordHistoryDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PasswordHistoryDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PasswordHistoryDaoImpl.this.__preparedStmtOfTrimToLimit.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PasswordHistoryEntry>> observeByEntryId(final long entryId) {
        // Acquired once for the Flow's whole life rather than once per run, because every re-query
        // reuses it. It is released in finalize rather than after each run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM password_history_entries\n        WHERE entry_id = ?\n        ORDER BY last_used_at DESC, id DESC\n        ", 1);
        acquire.bindLong(1, entryId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"password_history_entries"}, new Callable<List<PasswordHistoryEntry>>() {
            @Override
            public List<PasswordHistoryEntry> call() {
                Cursor query = DBUtil.query(PasswordHistoryDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "entry_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used_at");
                    // The list is sized up front from the cursor's row count, since each row adds
                    // exactly one element or aborts the read.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        long rowEntryId = query.getLong(columnIndexOrThrow2);
                        String string = query.getString(columnIndexOrThrow3);
                        Long timestamp = null;
                        // A NULL last_used_at passes null to the converter. A null Date from the
                        // converter throws IllegalStateException, which fails the whole read
                        // rather than skipping the row.
                        if (!query.isNull(columnIndexOrThrow4)) {
                            timestamp = Long.valueOf(query.getLong(columnIndexOrThrow4));
                        }
                        Date timestampToDate = PasswordHistoryDaoImpl.this.__converters.timestampToDate(timestamp);
                        if (timestampToDate != null) {
                            arrayList.add(new PasswordHistoryEntry(id, rowEntryId, string, timestampToDate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Returns the shared query to its pool only when this Callable is finalized, since
            // each emission of the Flow runs the same bound query.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Object getByEntryId(final long entryId, Continuation<? super List<PasswordHistoryEntry>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM password_history_entries\n        WHERE entry_id = ?\n        ORDER BY last_used_at DESC, id DESC\n        ", 1);
        acquire.bindLong(1, entryId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<PasswordHistoryEntry>>() {
            @Override
            public List<PasswordHistoryEntry> call() {
                Cursor query = DBUtil.query(PasswordHistoryDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "entry_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used_at");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        long rowEntryId = query.getLong(columnIndexOrThrow2);
                        String string = query.getString(columnIndexOrThrow3);
                        Long timestamp = null;
                        if (!query.isNull(columnIndexOrThrow4)) {
                            timestamp = Long.valueOf(query.getLong(columnIndexOrThrow4));
                        }
                        // The same rule as in observeByEntryId applies here: a row whose timestamp
                        // converts to a null Date aborts the read with IllegalStateException.
                        Date timestampToDate = PasswordHistoryDaoImpl.this.__converters.timestampToDate(timestamp);
                        if (timestampToDate != null) {
                            arrayList.add(new PasswordHistoryEntry(id, rowEntryId, string, timestampToDate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<PasswordHistoryEntry>> continuation) {
        // Reads every history row with no bind arguments. Rows are grouped by entry_id ascending
        // and sorted newest first within each entry. For example, rows for entries 2 and 1 come
        // back as all of entry 1, newest first, followed by all of entry 2.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM password_history_entries\n        ORDER BY entry_id ASC, last_used_at DESC, id DESC\n        ", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<PasswordHistoryEntry>>() {
            @Override
            public List<PasswordHistoryEntry> call() {
                Cursor query = DBUtil.query(PasswordHistoryDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "entry_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used_at");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        long entryId = query.getLong(columnIndexOrThrow2);
                        String string = query.getString(columnIndexOrThrow3);
                        Long timestamp = null;
                        if (!query.isNull(columnIndexOrThrow4)) {
                            timestamp = Long.valueOf(query.getLong(columnIndexOrThrow4));
                        }
                        // A null Date here also throws IllegalStateException, so one bad row
                        // anywhere in the table fails the whole getAll call.
                        Date timestampToDate = PasswordHistoryDaoImpl.this.__converters.timestampToDate(timestamp);
                        if (timestampToDate != null) {
                            arrayList.add(new PasswordHistoryEntry(id, entryId, string, timestampToDate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * This method returns an empty list. The Converters instance this DAO uses is created in its
     * own field rather than listed here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
