/*
 * Stores, reads and deletes sync metadata rows in the password_archive_sync_meta table, looking
 * them up by entry_id. Each public method wraps its SQL in a Callable handed to
 * CoroutinesRoom.execute, so the caller suspends on its Continuation until the work finishes.
 * Writes pass true to run inside Room's transaction handling, and the single read passes false
 * with a cancellation signal. The constructor builds the insert adapter and the shared
 * delete-by-id statement once, and every later call reuses them.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PasswordArchiveSyncDaoImpl implements PasswordArchiveSyncDao {
    /**
     * The database that every statement, cursor and transaction in this class goes through.
     */
    private final RoomDatabase __db;
    /**
     * Writes a PasswordArchiveSyncMeta to the table. Because the statement is INSERT OR REPLACE, a
     * row that conflicts on a constraint is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<PasswordArchiveSyncMeta> __insertionAdapterOfPasswordArchiveSyncMeta;
    /**
     * Reused across calls. Each use must pair acquire with release so that later callers get the
     * statement back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByEntryId;

    public PasswordArchiveSyncDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPasswordArchiveSyncMeta = new EntityInsertionAdapter<PasswordArchiveSyncMeta>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes 1 to 8 used in bind below, so a
                // column added or moved must be changed in both places.
                return "INSERT OR REPLACE INTO `password_archive_sync_meta` (`entry_id`,`provider_type`,`origin_keepass_database_id`,`origin_keepass_group_path`,`origin_mivera_folder_id`,`sync_status`,`last_error`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, PasswordArchiveSyncMeta passwordArchiveSyncMeta) {
                // Entry id, provider type, sync status and updatedAt are bound as they are. The
                // three origin fields and lastError are nullable, so each is checked and bound as
                // SQL NULL when it is absent.
                supportSQLiteStatement.bindLong(1, passwordArchiveSyncMeta.getEntryId());
                supportSQLiteStatement.bindString(2, passwordArchiveSyncMeta.getProviderType());
                // The Long is unboxed only after the null check, because unboxing a null Long
                // would throw NullPointerException.
                if (passwordArchiveSyncMeta.getOriginKeepassDatabaseId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, passwordArchiveSyncMeta.getOriginKeepassDatabaseId().longValue());
                }
                if (passwordArchiveSyncMeta.getOriginKeepassGroupPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, passwordArchiveSyncMeta.getOriginKeepassGroupPath());
                }
                if (passwordArchiveSyncMeta.getOriginMiveraFolderId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, passwordArchiveSyncMeta.getOriginMiveraFolderId());
                }
                supportSQLiteStatement.bindString(6, passwordArchiveSyncMeta.getSyncStatus());
                if (passwordArchiveSyncMeta.getLastError() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, passwordArchiveSyncMeta.getLastError());
                }
                supportSQLiteStatement.bindLong(8, passwordArchiveSyncMeta.getUpdatedAt());
            }
        };
        this.__preparedStmtOfDeleteByEntryId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every row whose entry_id matches the one bound value.
                return "DELETE FROM password_archive_sync_meta WHERE entry_id = ?";
            }
        };
    }

    @Override
    public Object deleteArchiveSyncMeta(final long entryId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = PasswordArchiveSyncDaoImpl.this.__preparedStmtOfDeleteByEntryId.acquire();
                acquire.bindLong(1, entryId);
                // The outer finally releases the statement even if beginTransaction or the delete
                // throws. The inner finally ends the transaction, which rolls it back when
                // setTransactionSuccessful was never reached.
                try {
                    PasswordArchiveSyncDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PasswordArchiveSyncDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PasswordArchiveSyncDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PasswordArchiveSyncDaoImpl.this.__preparedStmtOfDeleteByEntryId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getArchiveSyncMeta(final long entryId, Continuation<? super PasswordArchiveSyncMeta> continuation) {
        // The query is acquired outside the Callable and released in its finally block, so it
        // serves exactly one run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM password_archive_sync_meta WHERE entry_id = ? LIMIT 1", 1);
        acquire.bindLong(1, entryId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<PasswordArchiveSyncMeta>() {
            @Override
            public PasswordArchiveSyncMeta call() {
                Long originKeepassDatabaseId;
                Cursor query = DBUtil.query(PasswordArchiveSyncDaoImpl.this.__db, acquire, false, null);
                try {
                    // Columns are found by name rather than by position, so SELECT * keeps working
                    // whatever the table's column order. A missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entry_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "provider_type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "origin_keepass_database_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "origin_keepass_group_path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "origin_mivera_folder_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "sync_status");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "last_error");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    PasswordArchiveSyncMeta passwordArchiveSyncMeta = null;
                    // On an empty cursor moveToFirst returns false, so the result stays null.
                    if (query.moveToFirst()) {
                        long rowEntryId = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        // Checks for NULL before calling getLong, so a NULL column maps to null
                        // rather than to whatever getLong returns for NULL.
                        if (query.isNull(columnIndexOrThrow3)) {
                            originKeepassDatabaseId = null;
                        } else {
                            originKeepassDatabaseId = Long.valueOf(query.getLong(columnIndexOrThrow3));
                        }
                        passwordArchiveSyncMeta = new PasswordArchiveSyncMeta(rowEntryId, string, originKeepassDatabaseId, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8));
                    }
                    return passwordArchiveSyncMeta;
                } finally {
                    // Closes the cursor first and then returns the query object to its pool.
                    // Neither may be used after this point.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertArchiveSyncMeta(final PasswordArchiveSyncMeta passwordArchiveSyncMeta, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PasswordArchiveSyncDaoImpl.this.__db.beginTransaction();
                try {
                    PasswordArchiveSyncDaoImpl.this.__insertionAdapterOfPasswordArchiveSyncMeta.insert(passwordArchiveSyncMeta);
                    PasswordArchiveSyncDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PasswordArchiveSyncDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Deletes the sync metadata rows of all given entry ids.
    @Override
    public Object deleteArchiveSyncMetasByIds(final List<Long> list, Continuation<? super Unit> continuation) {
        // Builds the SQL with one placeholder per id. For example, ids [4, 9, 12] give "... WHERE
        // entry_id IN (?,?,?)".
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM password_archive_sync_meta WHERE entry_id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // The placeholder count is fixed here from list.size(), so the list must keep that size
        // until the Callable runs and binds it.
        final String sb = newStringBuilder.toString();
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is compiled on each call rather than shared, because its text
                // changes with the number of ids.
                SupportSQLiteStatement compileStatement = PasswordArchiveSyncDaoImpl.this.__db.compileStatement(sb);
                int i = 1;
                // Binds the ids in list order starting at index 1. Each Long is unboxed, so a null
                // element would throw NullPointerException.
                for (Long entryId : list) {
                    compileStatement.bindLong(i, entryId);
                    i++;
                }
                PasswordArchiveSyncDaoImpl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    PasswordArchiveSyncDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PasswordArchiveSyncDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This DAO binds only longs and strings, so it declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
