/*
 * Persists one sync-state record per database_id in the keepass_remote_sync_states table through
 * Room, mapping each KeepassRemoteSyncState to fourteen columns and back. The constructor prepares
 * three reusable statements: an INSERT OR REPLACE adapter, an update adapter keyed on database_id,
 * and a shared DELETE. The suspend methods run their work through CoroutinesRoom.execute and wrap
 * writes in explicit transactions. Reads come either as a one-shot suspend lookup or as a Flow
 * that re-queries whenever the table changes, and both yield null when no row matches. The sync
 * phase is stored as the constant's name text and converted by two switch methods that throw on
 * any value they do not list.
 */
package raltatix.ru.monica.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class KeepassRemoteSyncStateDaoImpl implements KeepassRemoteSyncStateDao {
    /**
     * Every query, prepared statement and transaction in this class runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Writes all fourteen columns; because the SQL is INSERT OR REPLACE, a row that conflicts on a
     * uniqueness constraint is removed and the new one written, so repeated inserts behave as an
     * upsert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfKeepassRemoteSyncState;
    /**
     * Binds fifteen parameters: the fourteen column values, then database_id again for the WHERE
     * clause; OR ABORT makes a constraint violation fail and undo only this statement.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfKeepassRemoteSyncState;
    /**
     * One compiled DELETE shared between calls; each user must acquire it, bind, run, then release
     * it so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteState;

    public KeepassRemoteSyncStateDaoImpl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfKeepassRemoteSyncState = new EntityInsertionAdapter<KeepassRemoteSyncState>(db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // The column order here fixes the placeholder numbers 1 to 14 used by bindState,
                // so adding or reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `keepass_remote_sync_states` (`database_id`,`remote_version_token`,`remote_etag`,`remote_last_modified`,`base_hash`,`working_hash`,`has_local_changes`,`has_remote_changes`,`sync_phase`,`last_success_at`,`last_failure_at`,`failure_code`,`failure_message`,`retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, KeepassRemoteSyncState entity) {
                // Room calls bind once per entity before running the compiled INSERT.
                bindState(statement, entity);
            }

            protected void bindState(SupportSQLiteStatement statement, KeepassRemoteSyncState entity) {
                // Placeholders are 1-based and follow the column list above; database_id is a
                // primitive and is always bound.
                statement.bindLong(1, entity.getDatabaseId());
                if (entity.getRemoteVersionToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRemoteVersionToken());
                }
                if (entity.getRemoteEtag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRemoteEtag());
                }
                // Nullable Long fields are checked first because longValue() on null would throw
                // NullPointerException; a null field becomes SQL NULL, not 0.
                if (entity.getRemoteLastModified() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getRemoteLastModified().longValue());
                }
                if (entity.getBaseHash() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBaseHash());
                }
                if (entity.getWorkingHash() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getWorkingHash());
                }
                // Booleans are stored as 1 or 0; the readers treat any nonzero integer as true.
                statement.bindLong(7, entity.getHasLocalChanges() ? 1L : 0L);
                statement.bindLong(8, entity.getHasRemoteChanges() ? 1L : 0L);
                // The phase is written as text via convertSyncPhaseToString, e.g. CONFLICT becomes
                // "CONFLICT"; a null phase makes that switch throw NullPointerException, so the
                // column is never written NULL.
                statement.bindString(9, KeepassRemoteSyncStateDaoImpl.this.convertSyncPhaseToString(entity.getSyncPhase()));
                if (entity.getLastSuccessAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getLastSuccessAt().longValue());
                }
                if (entity.getLastFailureAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getLastFailureAt().longValue());
                }
                if (entity.getFailureCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getFailureCode());
                }
                if (entity.getFailureMessage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFailureMessage());
                }
                // The int retry count widens to long for binding.
                statement.bindLong(14, entity.getRetryCount());
            }
        };
        this.__updateAdapterOfKeepassRemoteSyncState = new EntityDeletionOrUpdateAdapter<KeepassRemoteSyncState>(db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // The SET list includes database_id itself; since the WHERE value comes from the
                // same entity, the key is written back unchanged and only the other columns
                // change.
                return "UPDATE OR ABORT `keepass_remote_sync_states` SET `database_id` = ?,`remote_version_token` = ?,`remote_etag` = ?,`remote_last_modified` = ?,`base_hash` = ?,`working_hash` = ?,`has_local_changes` = ?,`has_remote_changes` = ?,`sync_phase` = ?,`last_success_at` = ?,`last_failure_at` = ?,`failure_code` = ?,`failure_message` = ?,`retry_count` = ? WHERE `database_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, KeepassRemoteSyncState entity) {
                bindState(statement, entity);
            }

            protected void bindState(SupportSQLiteStatement statement, KeepassRemoteSyncState entity) {
                // Parameters 1 to 14 mirror the insert binding exactly, so the two blocks must be
                // edited together.
                statement.bindLong(1, entity.getDatabaseId());
                if (entity.getRemoteVersionToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRemoteVersionToken());
                }
                if (entity.getRemoteEtag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRemoteEtag());
                }
                if (entity.getRemoteLastModified() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getRemoteLastModified().longValue());
                }
                if (entity.getBaseHash() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBaseHash());
                }
                if (entity.getWorkingHash() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getWorkingHash());
                }
                statement.bindLong(7, entity.getHasLocalChanges() ? 1L : 0L);
                statement.bindLong(8, entity.getHasRemoteChanges() ? 1L : 0L);
                statement.bindString(9, KeepassRemoteSyncStateDaoImpl.this.convertSyncPhaseToString(entity.getSyncPhase()));
                if (entity.getLastSuccessAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getLastSuccessAt().longValue());
                }
                if (entity.getLastFailureAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getLastFailureAt().longValue());
                }
                if (entity.getFailureCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getFailureCode());
                }
                if (entity.getFailureMessage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFailureMessage());
                }
                statement.bindLong(14, entity.getRetryCount());
                // The fifteenth placeholder feeds WHERE database_id = ?, choosing which row is
                // updated; no matching row means nothing changes.
                statement.bindLong(15, entity.getDatabaseId());
            }
        };
        this.__preparedStmtOfDeleteState = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // A single parameter, the database_id, bound at run time by
                // deleteSyncStateBySourceId.
                return "DELETE FROM keepass_remote_sync_states WHERE database_id = ?";
            }
        };
    }

    /**
     * Maps each CloudSyncState constant to its own name as text; it must stay the exact inverse of
     * convertStringToSyncPhase or rows written by one could not be read by the other.
     */
    private String convertSyncPhaseToString(final CloudSyncState value) {
        switch (value) {
            case IDLE:
                return "IDLE";
            case COMPARING:
                return "COMPARING";
            case DOWNLOADING:
                return "DOWNLOADING";
            case UPLOADING:
                return "UPLOADING";
            case CONFLICT:
                return "CONFLICT";
            case FAILED:
                return "FAILED";
            default:
                // A constant not listed above lands here, so insert and update throw
                // IllegalArgumentException instead of storing an unreadable phase.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverses convertSyncPhaseToString; matching is exact and case-sensitive, so "idle" or any
     * other text reaches default and throws, and a NULL column value read as null makes the String
     * switch throw NullPointerException.
     */
    private CloudSyncState convertStringToSyncPhase(final String value) {
        switch (value) {
            case "IDLE":
                return CloudSyncState.IDLE;
            case "COMPARING":
                return CloudSyncState.COMPARING;
            case "DOWNLOADING":
                return CloudSyncState.DOWNLOADING;
            case "UPLOADING":
                return CloudSyncState.UPLOADING;
            case "CONFLICT":
                return CloudSyncState.CONFLICT;
            case "FAILED":
                return CloudSyncState.FAILED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override // raltatix.ru.monica.data.KeepassRemoteSyncStateDao
    public Object getSyncStateBySourceId(final long databaseId, Continuation<? super KeepassRemoteSyncState> $completion) {
        // The query object comes from Room's pool and is handed back in the finally block after
        // the single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keepass_remote_sync_states WHERE database_id = ?", 1);
        _statement.bindLong(1, databaseId);
        // Room can use this signal to cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction; the Callable runs off the caller's
        // thread and its return value becomes the suspend result.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<KeepassRemoteSyncState>() {
            @Override // java.util.concurrent.Callable
            public KeepassRemoteSyncState call() {
                KeepassRemoteSyncState _result;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws,
                    // so these names must match the table's schema.
                    int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "database_id");
                    int _cursorIndexOfRemoteVersionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_version_token");
                    int _cursorIndexOfRemoteEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_etag");
                    int _cursorIndexOfRemoteLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_last_modified");
                    int _cursorIndexOfBaseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "base_hash");
                    int _cursorIndexOfWorkingHash = CursorUtil.getColumnIndexOrThrow(_cursor, "working_hash");
                    int _cursorIndexOfHasLocalChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "has_local_changes");
                    int _cursorIndexOfHasRemoteChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "has_remote_changes");
                    int _cursorIndexOfSyncPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_phase");
                    int _cursorIndexOfLastSuccessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_success_at");
                    int _cursorIndexOfLastFailureAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_failure_at");
                    int _cursorIndexOfFailureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_code");
                    int _cursorIndexOfFailureMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_message");
                    int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    // Only the first row is read; an empty result skips the mapping and returns
                    // null.
                    if (_cursor.moveToFirst()) {
                        long _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                        String _tmpRemoteVersionToken = _cursor.isNull(_cursorIndexOfRemoteVersionToken) ? null : _cursor.getString(_cursorIndexOfRemoteVersionToken);
                        String _tmpRemoteEtag = _cursor.isNull(_cursorIndexOfRemoteEtag) ? null : _cursor.getString(_cursorIndexOfRemoteEtag);
                        // NULL is checked before getLong so a missing timestamp stays null instead
                        // of reading as 0.
                        Long _tmpRemoteLastModified = _cursor.isNull(_cursorIndexOfRemoteLastModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteLastModified));
                        String _tmpBaseHash = _cursor.isNull(_cursorIndexOfBaseHash) ? null : _cursor.getString(_cursorIndexOfBaseHash);
                        String _tmpWorkingHash = _cursor.isNull(_cursorIndexOfWorkingHash) ? null : _cursor.getString(_cursorIndexOfWorkingHash);
                        // Any nonzero stored value reads as true, matching the 1 or 0 written by
                        // the binders.
                        boolean _tmpHasLocalChanges = _cursor.getInt(_cursorIndexOfHasLocalChanges) != 0;
                        boolean _tmpHasRemoteChanges = _cursor.getInt(_cursorIndexOfHasRemoteChanges) != 0;
                        // Text that is not one of the six phase names throws here and fails the
                        // whole lookup.
                        CloudSyncState _tmpSyncPhase = KeepassRemoteSyncStateDaoImpl.this.convertStringToSyncPhase(_cursor.getString(_cursorIndexOfSyncPhase));
                        Long _tmpLastSuccessAt = _cursor.isNull(_cursorIndexOfLastSuccessAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastSuccessAt));
                        Long _tmpLastFailureAt = _cursor.isNull(_cursorIndexOfLastFailureAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastFailureAt));
                        String _tmpFailureCode = _cursor.isNull(_cursorIndexOfFailureCode) ? null : _cursor.getString(_cursorIndexOfFailureCode);
                        String _tmpFailureMessage = _cursor.isNull(_cursorIndexOfFailureMessage) ? null : _cursor.getString(_cursorIndexOfFailureMessage);
                        int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        // Arguments follow the entity constructor's order, which matches the
                        // column order used by the binders.
                        _result = new KeepassRemoteSyncState(_tmpDatabaseId, _tmpRemoteVersionToken, _tmpRemoteEtag, _tmpRemoteLastModified, _tmpBaseHash, _tmpWorkingHash, _tmpHasLocalChanges, _tmpHasRemoteChanges, _tmpSyncPhase, _tmpLastSuccessAt, _tmpLastFailureAt, _tmpFailureCode, _tmpFailureMessage, _tmpRetryCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even when mapping
                    // throws, so neither leaks on a bad row.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override // raltatix.ru.monica.data.KeepassRemoteSyncStateDao
    public Flow<KeepassRemoteSyncState> observeSyncStateBySourceId(final long databaseId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keepass_remote_sync_states WHERE database_id = ?", 1);
        _statement.bindLong(1, databaseId);
        // Room re-runs the Callable on every invalidation of the listed table, so the same bound
        // query is reused across emissions.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"keepass_remote_sync_states"}, new Callable<KeepassRemoteSyncState>() {
            @Override // java.util.concurrent.Callable
            public KeepassRemoteSyncState call() {
                KeepassRemoteSyncState _result;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "database_id");
                    int _cursorIndexOfRemoteVersionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_version_token");
                    int _cursorIndexOfRemoteEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_etag");
                    int _cursorIndexOfRemoteLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_last_modified");
                    int _cursorIndexOfBaseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "base_hash");
                    int _cursorIndexOfWorkingHash = CursorUtil.getColumnIndexOrThrow(_cursor, "working_hash");
                    int _cursorIndexOfHasLocalChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "has_local_changes");
                    int _cursorIndexOfHasRemoteChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "has_remote_changes");
                    int _cursorIndexOfSyncPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_phase");
                    int _cursorIndexOfLastSuccessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_success_at");
                    int _cursorIndexOfLastFailureAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_failure_at");
                    int _cursorIndexOfFailureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_code");
                    int _cursorIndexOfFailureMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_message");
                    int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    // Each emission maps the first row, exactly as in the one-shot lookup.
                    if (_cursor.moveToFirst()) {
                        long _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                        String _tmpRemoteVersionToken = _cursor.isNull(_cursorIndexOfRemoteVersionToken) ? null : _cursor.getString(_cursorIndexOfRemoteVersionToken);
                        String _tmpRemoteEtag = _cursor.isNull(_cursorIndexOfRemoteEtag) ? null : _cursor.getString(_cursorIndexOfRemoteEtag);
                        Long _tmpRemoteLastModified = _cursor.isNull(_cursorIndexOfRemoteLastModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteLastModified));
                        String _tmpBaseHash = _cursor.isNull(_cursorIndexOfBaseHash) ? null : _cursor.getString(_cursorIndexOfBaseHash);
                        String _tmpWorkingHash = _cursor.isNull(_cursorIndexOfWorkingHash) ? null : _cursor.getString(_cursorIndexOfWorkingHash);
                        boolean _tmpHasLocalChanges = _cursor.getInt(_cursorIndexOfHasLocalChanges) != 0;
                        boolean _tmpHasRemoteChanges = _cursor.getInt(_cursorIndexOfHasRemoteChanges) != 0;
                        CloudSyncState _tmpSyncPhase = KeepassRemoteSyncStateDaoImpl.this.convertStringToSyncPhase(_cursor.getString(_cursorIndexOfSyncPhase));
                        Long _tmpLastSuccessAt = _cursor.isNull(_cursorIndexOfLastSuccessAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastSuccessAt));
                        Long _tmpLastFailureAt = _cursor.isNull(_cursorIndexOfLastFailureAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastFailureAt));
                        String _tmpFailureCode = _cursor.isNull(_cursorIndexOfFailureCode) ? null : _cursor.getString(_cursorIndexOfFailureCode);
                        String _tmpFailureMessage = _cursor.isNull(_cursorIndexOfFailureMessage) ? null : _cursor.getString(_cursorIndexOfFailureMessage);
                        int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        _result = new KeepassRemoteSyncState(_tmpDatabaseId, _tmpRemoteVersionToken, _tmpRemoteEtag, _tmpRemoteLastModified, _tmpBaseHash, _tmpWorkingHash, _tmpHasLocalChanges, _tmpHasRemoteChanges, _tmpSyncPhase, _tmpLastSuccessAt, _tmpLastFailureAt, _tmpFailureCode, _tmpFailureMessage, _tmpRetryCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after a run; the query must survive for the next
                    // re-run triggered by a table change.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this Callable is garbage collected, since
                // the Flow may run it any number of times.
                _statement.release();
            }
        });
    }

    @Override // raltatix.ru.monica.data.KeepassRemoteSyncStateDao
    public Object insertSyncState(final KeepassRemoteSyncState state, Continuation<? super Unit> $completion) {
        // The true flag tells Room this block writes and runs as a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfKeepassRemoteSyncState.insert(state);
                    // Marking success before endTransaction commits; if insert throws, this is
                    // skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths so the transaction is always closed.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // raltatix.ru.monica.data.KeepassRemoteSyncStateDao
    public Object deleteSyncStateBySourceId(final long databaseId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquiring the shared statement and binding happen before the transaction starts;
                // the outer finally returns it even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteState.acquire();
                _stmt.bindLong(1, databaseId);
                try {
                    __db.beginTransaction();
                    try {
                        // The count of removed rows is not used, so a delete that matched no row
                        // still commits.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally lets later deletes reuse the compiled
                    // statement.
                    __preparedStmtOfDeleteState.release(_stmt);
                }
            }
        }, $completion);
    }

    // This DAO needs no Room type converters.
    public static List getRequiredConverters() {
        // The enum column is converted by this class's two switch methods, so the list is empty.
        return Collections.emptyList();
    }
}
