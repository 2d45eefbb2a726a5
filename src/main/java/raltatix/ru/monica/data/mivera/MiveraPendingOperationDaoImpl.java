/*
 * Carries out the Mivera pending-operation queries on a Room database. Each read takes a pooled
 * query, binds the vault, cipher or row id, walks the cursor and turns each row into a
 * MiveraPendingOperation through the one converter. The two flows keep their query and run it
 * again whenever the mivera_pending_operations table changes. Each write uses the insertion
 * adapter or one shared compiled statement, inside its own transaction, run through CoroutinesRoom
 * so the caller suspends until it is done. The bind helper, the converter and the SQL column lists
 * must stay in step with the entity's constructor.
 */
package raltatix.ru.monica.data.mivera;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiveraPendingOperationDaoImpl implements MiveraPendingOperationDao {
  // Every query, statement and transaction here goes through this one database. Writes made
  // through it are what make the flows below run again.
  private final RoomDatabase __db;

  // Builds and binds whole-row INSERT statements; only insert uses it.
  private final EntityInsertionAdapter<MiveraPendingOperation> __insertionAdapterOfMiveraPendingOperation;

  // Each write query has one shared compiled statement, reused across calls. A call takes it with
  // acquire and must hand it back with release, so later calls can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCipherId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByVault;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfMarkCompleted;

  private final SharedSQLiteStatement __preparedStmtOfResetPending;

  // Only creates the statement holders; each SQL text is compiled on its first acquire.
  public MiveraPendingOperationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiveraPendingOperation = new EntityInsertionAdapter<MiveraPendingOperation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next rowid; any other id is
        // stored as given, and OR ABORT makes a clash with an existing id throw and undo the
        // statement. For example, a new operation with the default id 0 is stored under the next
        // free rowid, say 7, and insert returns 7.
        return "INSERT OR ABORT INTO `mivera_pending_operations` (`id`,`vault_id`,`entry_id`,`mivera_cipher_id`,`item_type`,`operation_type`,`target_type`,`payload_json`,`status`,`retry_count`,`max_retries`,`last_error`,`last_attempt_at`,`created_at`,`completed_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MiveraPendingOperation entity) {
        // Delegates to the shared bind helper, which fills all 15 slots in the order of the column
        // list above.
        __bindMiveraPendingOperation(statement, entity);
      }
    };
    // Removes at most one row, since id is the primary key.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_pending_operations WHERE id = ?";
        return _query;
      }
    };
    // Needs both the vault and the cipher id, so the same cipher id under another vault is left
    // alone.
    this.__preparedStmtOfDeleteByCipherId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_pending_operations WHERE vault_id = ? AND mivera_cipher_id = ?";
        return _query;
      }
    };
    // Empties one vault's queue whatever the status of its rows.
    this.__preparedStmtOfDeleteByVault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_pending_operations WHERE vault_id = ?";
        return _query;
      }
    };
    // Writes status, last attempt time and error together; retry_count is not touched.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE mivera_pending_operations SET status = ?, last_attempt_at = ?, last_error = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE mivera_pending_operations SET status = 'COMPLETED', completed_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetPending = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE mivera_pending_operations SET status = 'PENDING', retry_count = 0, last_error = NULL WHERE vault_id = ? AND mivera_cipher_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<MiveraPendingOperation>> observeAll() {
    // Has no arguments, so the pooled query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM mivera_pending_operations ORDER BY created_at ASC";
    // The pooled query lives as long as the flow's callable. Each emission runs it again, so it
    // cannot be released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction; the table name array decides when the query runs again. A write
    // to any row, even one in another vault, brings a fresh full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mivera_pending_operations"}, new Callable<List<MiveraPendingOperation>>() {
      @Override
      @Nullable
      public List<MiveraPendingOperation> call() throws Exception {
        // Reads the cursor directly with no cancellation signal; the finally closes it after every
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count sizes the list up front; an empty table gives an empty list, never null.
          final List<MiveraPendingOperation> _result = new ArrayList<MiveraPendingOperation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MiveraPendingOperation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the query back to the pool only when the callable is garbage collected, because the
      // flow may call it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MiveraPendingOperation>> observePending() {
    // Same as observeAll but filtered on the literal 'PENDING'. It still runs again on any write
    // to the table; after markCompleted, for example, the next list lacks that row.
    final String _sql = "SELECT * FROM mivera_pending_operations WHERE status = 'PENDING' ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mivera_pending_operations"}, new Callable<List<MiveraPendingOperation>>() {
      @Override
      @Nullable
      public List<MiveraPendingOperation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MiveraPendingOperation> _result = new ArrayList<MiveraPendingOperation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MiveraPendingOperation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Hands the new row id back through the continuation, the form a Kotlin suspend function takes
  // when called from Java; true asks CoroutinesRoom for a transaction context.
  @Override
  public Object insert(final MiveraPendingOperation operation, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls
        // the transaction back.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the new row, which is its id because id is
          // the integer primary key.
          final Long _result = __insertionAdapterOfMiveraPendingOperation.insertAndReturnId(operation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one cipher's rows in one vault, oldest first. Rows whose mivera_cipher_id is NULL
  // never match, because = against NULL is never true in SQL.
  @Override
  public Object getForVault(final long vaultId, final String cipherId, final Continuation<? super List<MiveraPendingOperation>> $completion) {
    final String _sql = "SELECT * FROM mivera_pending_operations WHERE vault_id = ? AND mivera_cipher_id = ? ORDER BY created_at ASC";
    // Two bind slots: the vault id goes at 1 and the cipher id at 2. The Kotlin signature makes
    // cipherId non-null, so bindString takes it without a check.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, vaultId);
    _statement.bindString(2, cipherId);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false, because a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiveraPendingOperation>>() {
      @Override
      @Nullable
      public List<MiveraPendingOperation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MiveraPendingOperation> _result = new ArrayList<MiveraPendingOperation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MiveraPendingOperation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flows, a one-shot read returns its pooled query as soon as the cursor is
          // done.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByCipherId(final long vaultId, final String cipherId, final Continuation<? super MiveraPendingOperation> $completion) {
    final String _sql = "SELECT * FROM mivera_pending_operations WHERE vault_id = ? AND mivera_cipher_id = ? ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, vaultId);
    _statement.bindString(2, cipherId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraPendingOperation>() {
      @Override
      @Nullable
      public MiveraPendingOperation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MiveraPendingOperation _result;
          // Only the first row is read, and with DESC and LIMIT 1 that is the newest. An empty
          // result gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MiveraPendingOperation(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same shape as findByCipherId with status = 'PENDING' added, so a newer COMPLETED row is passed
  // over for an older pending one.
  @Override
  public Object findPendingByCipherId(final long vaultId, final String cipherId, final Continuation<? super MiveraPendingOperation> $completion) {
    final String _sql = "SELECT * FROM mivera_pending_operations WHERE vault_id = ? AND mivera_cipher_id = ? AND status = 'PENDING' ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, vaultId);
    _statement.bindString(2, cipherId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraPendingOperation>() {
      @Override
      @Nullable
      public MiveraPendingOperation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MiveraPendingOperation _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MiveraPendingOperation(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up by primary key, so at most one row comes back; null once the id is gone, for example
  // after deleteById.
  @Override
  public Object getById(final long id, final Continuation<? super MiveraPendingOperation> $completion) {
    final String _sql = "SELECT * FROM mivera_pending_operations WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraPendingOperation>() {
      @Override
      @Nullable
      public MiveraPendingOperation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MiveraPendingOperation _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MiveraPendingOperation(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction opens; the outer finally hands it
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is ignored, so deleting an id that no longer exists passes
            // silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByCipherId(final long vaultId, final String cipherId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCipherId.acquire();
        _stmt.bindLong(1, vaultId);
        // Binds the vault at 1 and the cipher at 2, the order of the WHERE clause.
        _stmt.bindString(2, cipherId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByCipherId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByVault(final long vaultId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVault.acquire();
        _stmt.bindLong(1, vaultId);
        try {
          __db.beginTransaction();
          try {
            // Clears the vault's queue in one statement; rows of other vaults stay.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByVault.release(_stmt);
        }
      }
    }, $completion);
  }

  // The Kotlin interface's defaults for updatedAt and errorMessage are filled in by the caller, so
  // every value arrives here explicit.
  @Override
  public Object updateStatus(final long id, final String status, final long updatedAt, final String errorMessage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        // Slots follow the SET clause and then WHERE: status at 1, time at 2, error at 3, id at 4.
        _stmt.bindString(1, status);
        _stmt.bindLong(2, updatedAt);
        // A null error binds NULL, so passing null clears any message an earlier call stored.
        if (errorMessage == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, errorMessage);
        }
        _stmt.bindLong(4, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markCompleted(final long id, final long completedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkCompleted.acquire();
        // Only the time and the id are bound, because the 'COMPLETED' status is written into the
        // SQL itself.
        _stmt.bindLong(1, completedAt);
        _stmt.bindLong(2, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkCompleted.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object resetPending(final long vaultId, final String cipherId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A cipher id that has no rows in the vault changes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetPending.acquire();
        _stmt.bindLong(1, vaultId);
        _stmt.bindString(2, cipherId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetPending.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the row the cursor now points at; callers position the cursor beforehand and close it
  // afterwards.
  @NonNull
  private MiveraPendingOperation __entityCursorConverter_MiveraPendingOperation(@NonNull final Cursor cursor) {
    // Finds the columns by name, which throws if one is missing; with SELECT * all of them are
    // present. The lookups are repeated for each row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "vault_id");
    final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "entry_id");
    final int _cursorIndexOfMiveraCipherId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
    final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "operation_type");
    final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "target_type");
    final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(cursor, "payload_json");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retry_count");
    final int _cursorIndexOfMaxRetries = CursorUtil.getColumnIndexOrThrow(cursor, "max_retries");
    final int _cursorIndexOfLastError = CursorUtil.getColumnIndexOrThrow(cursor, "last_error");
    final int _cursorIndexOfLastAttemptAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_attempt_at");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "completed_at");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpVaultId = cursor.getLong(_cursorIndexOfVaultId);
    final Long _tmpEntryId;
    // Nullable columns are tested with isNull first, because getLong on NULL returns 0 and would
    // turn a missing entry id into entry 0.
    if (cursor.isNull(_cursorIndexOfEntryId)) {
      _tmpEntryId = null;
    } else {
      _tmpEntryId = cursor.getLong(_cursorIndexOfEntryId);
    }
    final String _tmpMiveraCipherId;
    if (cursor.isNull(_cursorIndexOfMiveraCipherId)) {
      _tmpMiveraCipherId = null;
    } else {
      _tmpMiveraCipherId = cursor.getString(_cursorIndexOfMiveraCipherId);
    }
    // These columns back non-null entity fields, so they are read without a null check.
    final String _tmpItemType = cursor.getString(_cursorIndexOfItemType);
    final String _tmpOperationType = cursor.getString(_cursorIndexOfOperationType);
    final String _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
    final String _tmpPayloadJson = cursor.getString(_cursorIndexOfPayloadJson);
    final String _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    final int _tmpRetryCount = cursor.getInt(_cursorIndexOfRetryCount);
    final int _tmpMaxRetries = cursor.getInt(_cursorIndexOfMaxRetries);
    final String _tmpLastError;
    if (cursor.isNull(_cursorIndexOfLastError)) {
      _tmpLastError = null;
    } else {
      _tmpLastError = cursor.getString(_cursorIndexOfLastError);
    }
    final Long _tmpLastAttemptAt;
    if (cursor.isNull(_cursorIndexOfLastAttemptAt)) {
      _tmpLastAttemptAt = null;
    } else {
      _tmpLastAttemptAt = cursor.getLong(_cursorIndexOfLastAttemptAt);
    }
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final Long _tmpCompletedAt;
    if (cursor.isNull(_cursorIndexOfCompletedAt)) {
      _tmpCompletedAt = null;
    } else {
      _tmpCompletedAt = cursor.getLong(_cursorIndexOfCompletedAt);
    }
    // Arguments follow the entity's constructor order. Several neighbours share a type, with five
    // Strings in a row, so a wrong order would still compile.
    return new MiveraPendingOperation(_tmpId, _tmpVaultId, _tmpEntryId, _tmpMiveraCipherId, _tmpItemType, _tmpOperationType, _tmpTargetType, _tmpPayloadJson, _tmpStatus, _tmpRetryCount, _tmpMaxRetries, _tmpLastError, _tmpLastAttemptAt, _tmpCreatedAt, _tmpCompletedAt);
  }

  // Fills slots 1 to 15 in the column order of the INSERT. The id is bound even when it is 0,
  // because nullif in the SQL handles that case.
  private void __bindMiveraPendingOperation(@NonNull final SupportSQLiteStatement statement, @NonNull final MiveraPendingOperation entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getVaultId());
    // Boxed nullable fields are checked before binding, because unboxing a null Long for bindLong
    // would throw.
    if (entity.getEntryId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getEntryId());
    }
    if (entity.getMiveraCipherId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMiveraCipherId());
    }
    statement.bindString(5, entity.getItemType());
    statement.bindString(6, entity.getOperationType());
    statement.bindString(7, entity.getTargetType());
    statement.bindString(8, entity.getPayloadJson());
    statement.bindString(9, entity.getStatus());
    statement.bindLong(10, entity.getRetryCount());
    statement.bindLong(11, entity.getMaxRetries());
    if (entity.getLastError() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getLastError());
    }
    if (entity.getLastAttemptAt() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getLastAttemptAt());
    }
    // created_at is always bound, so the row stores the time the object was built, not the time of
    // the insert.
    statement.bindLong(14, entity.getCreatedAt());
    if (entity.getCompletedAt() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getCompletedAt());
    }
  }

  // Returns no converters, because every column is a long, an int or a String that binds directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
