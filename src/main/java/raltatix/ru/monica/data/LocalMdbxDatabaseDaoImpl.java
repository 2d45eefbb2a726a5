/*
 * Stores and reads LocalMdbxDatabase rows in the local_mdbx_databases table through Room,
 * implementing MdbxDatabaseDao with suspend functions and one Flow. Writes go through either a
 * reusable shared statement (clear, delete, last-access and credential updates) or an entity
 * adapter (insert, full update), and each write runs inside its own transaction. Reads run a
 * SELECT and turn each cursor row into an entity with one converter, while inserts and updates
 * fill their parameters with one binder, so both depend on the same 25-column order. Adding a
 * column means changing the SQL text, the binder positions and the converter together.
 */
package raltatix.ru.monica.data;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMdbxDatabaseDaoImpl implements MdbxDatabaseDao {
  // The Room database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Shared statements are compiled from their createQuery text, handed out by acquire and returned
  // by release, so each write method must release the one it took even when the update throws.
  private final SharedSQLiteStatement __preparedStmtOfClearMdbxDatabases;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMdbxDatabase;

  // Writes all 25 columns through __bindLocalMdbxDatabase and hands back the new row id.
  private final EntityInsertionAdapter<LocalMdbxDatabase> __insertionAdapterOfLocalMdbxDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastAccessedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMdbxCredentials;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<LocalMdbxDatabase> __updateAdapterOfLocalMdbxDatabase;

  // Builds each statement holder and adapter once for this DAO instance; they hold only SQL text
  // and binding logic, so the same objects serve all later calls.
  public LocalMdbxDatabaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearMdbxDatabases = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row in one statement; an empty table is left as it is.
        final String _query = "DELETE FROM local_mdbx_databases";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMdbxDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM local_mdbx_databases WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfLocalMdbxDatabase = new EntityInsertionAdapter<LocalMdbxDatabase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0, the entity's default, into NULL so SQLite assigns a new
        // id; any other id is stored as given, and with OR ABORT an id already in use makes the
        // insert fail with a constraint error.
        return "INSERT OR ABORT INTO `local_mdbx_databases` (`id`,`name`,`file_path`,`storage_location`,`source_type`,`source_id`,`tiga_mode`,`encrypted_password`,`unlock_method`,`kdf_profile`,`key_file_name`,`key_file_uri`,`key_file_fingerprint`,`description`,`created_at`,`last_accessed_at`,`last_synced_at`,`is_default`,`project_count`,`sort_order`,`working_copy_path`,`cache_copy_path`,`is_offline_available`,`last_sync_status`,`last_sync_error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalMdbxDatabase entity) {
        // Shares the binder with the update adapter, so parameters 1 to 25 follow the column list
        // above.
        __bindLocalMdbxDatabase(statement, entity);
      }
    };
    this.__preparedStmtOfUpdateLastAccessedTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE local_mdbx_databases SET last_accessed_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMdbxCredentials = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only these two columns change; key_file_name, key_file_fingerprint and unlock_method
        // keep their stored values.
        final String _query = "UPDATE local_mdbx_databases SET encrypted_password = ?, key_file_uri = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateAdapterOfLocalMdbxDatabase = new EntityDeletionOrUpdateAdapter<LocalMdbxDatabase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 26 is the WHERE id, and SET also writes id with the same value, so the row
        // keeps its key. An id with no row updates nothing and raises no error.
        return "UPDATE OR ABORT `local_mdbx_databases` SET `id` = ?,`name` = ?,`file_path` = ?,`storage_location` = ?,`source_type` = ?,`source_id` = ?,`tiga_mode` = ?,`encrypted_password` = ?,`unlock_method` = ?,`kdf_profile` = ?,`key_file_name` = ?,`key_file_uri` = ?,`key_file_fingerprint` = ?,`description` = ?,`created_at` = ?,`last_accessed_at` = ?,`last_synced_at` = ?,`is_default` = ?,`project_count` = ?,`sort_order` = ?,`working_copy_path` = ?,`cache_copy_path` = ?,`is_offline_available` = ?,`last_sync_status` = ?,`last_sync_error` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalMdbxDatabase entity) {
        __bindLocalMdbxDatabase(statement, entity);
        // Position 26 lies past the 25 that the shared binder fills, binding the id a second time
        // for the WHERE clause.
        statement.bindLong(26, entity.getId());
      }
    };
  }

  @Override
  public Object clearMdbxDatabases(final Continuation<? super Unit> $completion) {
    // CoroutinesRoom.execute runs the callable away from the caller and suspends until it returns;
    // true marks the work as a write done in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMdbxDatabases.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without setTransactionSuccessful, the endTransaction in finally rolls the change
            // back, which is what happens when executeUpdateDelete throws.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMdbxDatabases.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMdbxDatabase(final long databaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMdbxDatabase.acquire();
        // The id is bound before the try; an id that matches no row deletes nothing and still
        // returns normally.
        _stmt.bindLong(1, databaseId);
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
          __preparedStmtOfDeleteMdbxDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMdbxDatabases(final Continuation<? super List<LocalMdbxDatabase>> $completion) {
    // Rows come out by sort_order with ties broken by id: rows with sort_order/id pairs (0,3),
    // (1,2) and (0,1) are returned as ids 1, 3, 2.
    final String _sql = "SELECT * FROM local_mdbx_databases ORDER BY sort_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalMdbxDatabase>>() {
      @Override
      @Nullable
      public List<LocalMdbxDatabase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<LocalMdbxDatabase> _result = new ArrayList<LocalMdbxDatabase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LocalMdbxDatabase(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released on every path, since this query
          // runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMdbxById(final long databaseId, final Continuation<? super LocalMdbxDatabase> $completion) {
    final String _sql = "SELECT * FROM local_mdbx_databases WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalMdbxDatabase>() {
      @Override
      @Nullable
      public LocalMdbxDatabase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalMdbxDatabase _result;
          // Ids are unique, so only the first row is read; when no row matches, the result is
          // null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_LocalMdbxDatabase(_cursor);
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
  public Object insertMdbxDatabase(final LocalMdbxDatabase localMdbxDatabase, final Continuation<? super Long> $completion) {
    // An OR ABORT failure, such as a duplicate nonzero id, throws out of call, and the transaction
    // rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns either the id SQLite assigned or the nonzero id that was given, boxed as a
          // Long.
          final Long _result = __insertionAdapterOfLocalMdbxDatabase.insertAndReturnId(localMdbxDatabase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LocalMdbxDatabase>> observeMdbxDatabases() {
    final String _sql = "SELECT * FROM local_mdbx_databases ORDER BY sort_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow reruns the callable whenever Room sees local_mdbx_databases change, including after
    // the writes in this class, and emits a fresh sorted list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_mdbx_databases"}, new Callable<List<LocalMdbxDatabase>>() {
      @Override
      @Nullable
      public List<LocalMdbxDatabase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocalMdbxDatabase> _result = new ArrayList<LocalMdbxDatabase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LocalMdbxDatabase(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query object is reused on each rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released when the callable is collected rather than after one run,
        // since the flow may run the query any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public Object updateLastAccessedTime(final long databaseId, final long accessedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastAccessedTime.acquire();
        // Parameter 1 is the new time and parameter 2 the id, matching the SET-then-WHERE order of
        // the query; accessedAt is stored as given, with no check.
        _stmt.bindLong(1, accessedAt);
        _stmt.bindLong(2, databaseId);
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
          __preparedStmtOfUpdateLastAccessedTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMdbxCredentials(final long databaseId, final String password, final String keyFile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMdbxCredentials.acquire();
        // A null password or key file is written as NULL, which clears that column rather than
        // leaving it unchanged.
        if (password == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, password);
        }
        if (keyFile == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, keyFile);
        }
        _stmt.bindLong(3, databaseId);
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
          __preparedStmtOfUpdateMdbxCredentials.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMdbxDatabase(final LocalMdbxDatabase localMdbxDatabase, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE matched on localMdbxDatabase.id; the row count it returns is dropped.
          __updateAdapterOfLocalMdbxDatabase.handle(localMdbxDatabase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  private LocalMdbxDatabase __entityCursorConverter_LocalMdbxDatabase(@NonNull final Cursor cursor) {
    // Column indices are looked up by name, so the column order of SELECT * does not matter; a
    // missing column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
    final int _cursorIndexOfStorageLocation = CursorUtil.getColumnIndexOrThrow(cursor, "storage_location");
    final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(cursor, "source_type");
    final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
    final int _cursorIndexOfTigaMode = CursorUtil.getColumnIndexOrThrow(cursor, "tiga_mode");
    final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted_password");
    final int _cursorIndexOfUnlockMethod = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_method");
    final int _cursorIndexOfKdfProfile = CursorUtil.getColumnIndexOrThrow(cursor, "kdf_profile");
    final int _cursorIndexOfKeyFileName = CursorUtil.getColumnIndexOrThrow(cursor, "key_file_name");
    final int _cursorIndexOfKeyFileUri = CursorUtil.getColumnIndexOrThrow(cursor, "key_file_uri");
    final int _cursorIndexOfKeyFileFingerprint = CursorUtil.getColumnIndexOrThrow(cursor, "key_file_fingerprint");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfLastAccessedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_accessed_at");
    final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
    final int _cursorIndexOfProjectCount = CursorUtil.getColumnIndexOrThrow(cursor, "project_count");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
    final int _cursorIndexOfWorkingCopyPath = CursorUtil.getColumnIndexOrThrow(cursor, "working_copy_path");
    final int _cursorIndexOfCacheCopyPath = CursorUtil.getColumnIndexOrThrow(cursor, "cache_copy_path");
    final int _cursorIndexOfIsOfflineAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_offline_available");
    final int _cursorIndexOfLastSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_status");
    final int _cursorIndexOfLastSyncError = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_error");
    // Columns the entity declares non-null are read directly. The nullable ones below are checked
    // with isNull first, so a NULL becomes null instead of a value.
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
    final String _tmpStorageLocation = cursor.getString(_cursorIndexOfStorageLocation);
    final String _tmpSourceType = cursor.getString(_cursorIndexOfSourceType);
    final Long _tmpSourceId;
    if (cursor.isNull(_cursorIndexOfSourceId)) {
      _tmpSourceId = null;
    } else {
      _tmpSourceId = cursor.getLong(_cursorIndexOfSourceId);
    }
    final String _tmpTigaMode = cursor.getString(_cursorIndexOfTigaMode);
    final String _tmpEncryptedPassword;
    if (cursor.isNull(_cursorIndexOfEncryptedPassword)) {
      _tmpEncryptedPassword = null;
    } else {
      _tmpEncryptedPassword = cursor.getString(_cursorIndexOfEncryptedPassword);
    }
    final String _tmpUnlockMethod = cursor.getString(_cursorIndexOfUnlockMethod);
    final String _tmpKdfProfile = cursor.getString(_cursorIndexOfKdfProfile);
    final String _tmpKeyFileName;
    if (cursor.isNull(_cursorIndexOfKeyFileName)) {
      _tmpKeyFileName = null;
    } else {
      _tmpKeyFileName = cursor.getString(_cursorIndexOfKeyFileName);
    }
    final String _tmpKeyFileUri;
    if (cursor.isNull(_cursorIndexOfKeyFileUri)) {
      _tmpKeyFileUri = null;
    } else {
      _tmpKeyFileUri = cursor.getString(_cursorIndexOfKeyFileUri);
    }
    final String _tmpKeyFileFingerprint;
    if (cursor.isNull(_cursorIndexOfKeyFileFingerprint)) {
      _tmpKeyFileFingerprint = null;
    } else {
      _tmpKeyFileFingerprint = cursor.getString(_cursorIndexOfKeyFileFingerprint);
    }
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpLastAccessedAt = cursor.getLong(_cursorIndexOfLastAccessedAt);
    final Long _tmpLastSyncedAt;
    if (cursor.isNull(_cursorIndexOfLastSyncedAt)) {
      _tmpLastSyncedAt = null;
    } else {
      _tmpLastSyncedAt = cursor.getLong(_cursorIndexOfLastSyncedAt);
    }
    // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
    // reads as true.
    final boolean _tmpIsDefault = cursor.getInt(_cursorIndexOfIsDefault) != 0;
    final int _tmpProjectCount = cursor.getInt(_cursorIndexOfProjectCount);
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    final String _tmpWorkingCopyPath;
    if (cursor.isNull(_cursorIndexOfWorkingCopyPath)) {
      _tmpWorkingCopyPath = null;
    } else {
      _tmpWorkingCopyPath = cursor.getString(_cursorIndexOfWorkingCopyPath);
    }
    final String _tmpCacheCopyPath;
    if (cursor.isNull(_cursorIndexOfCacheCopyPath)) {
      _tmpCacheCopyPath = null;
    } else {
      _tmpCacheCopyPath = cursor.getString(_cursorIndexOfCacheCopyPath);
    }
    final boolean _tmpIsOfflineAvailable = cursor.getInt(_cursorIndexOfIsOfflineAvailable) != 0;
    final String _tmpLastSyncStatus = cursor.getString(_cursorIndexOfLastSyncStatus);
    final String _tmpLastSyncError;
    if (cursor.isNull(_cursorIndexOfLastSyncError)) {
      _tmpLastSyncError = null;
    } else {
      _tmpLastSyncError = cursor.getString(_cursorIndexOfLastSyncError);
    }
    // The arguments follow the data class constructor order, which matches the column order used
    // by __bindLocalMdbxDatabase.
    return new LocalMdbxDatabase(_tmpId, _tmpName, _tmpFilePath, _tmpStorageLocation, _tmpSourceType, _tmpSourceId, _tmpTigaMode, _tmpEncryptedPassword, _tmpUnlockMethod, _tmpKdfProfile, _tmpKeyFileName, _tmpKeyFileUri, _tmpKeyFileFingerprint, _tmpDescription, _tmpCreatedAt, _tmpLastAccessedAt, _tmpLastSyncedAt, _tmpIsDefault, _tmpProjectCount, _tmpSortOrder, _tmpWorkingCopyPath, _tmpCacheCopyPath, _tmpIsOfflineAvailable, _tmpLastSyncStatus, _tmpLastSyncError);
  }

  private void __bindLocalMdbxDatabase(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalMdbxDatabase entity) {
    // Binds in the column order of the INSERT and UPDATE text, from id at 1 to last_sync_error at
    // 25. The id is bound as it is; for inserts, the nullif in the SQL handles 0.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getFilePath());
    statement.bindString(4, entity.getStorageLocation());
    statement.bindString(5, entity.getSourceType());
    // Nullable fields bind NULL when absent; passing a null Long to bindLong would throw on
    // unboxing.
    if (entity.getSourceId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getSourceId());
    }
    statement.bindString(7, entity.getTigaMode());
    if (entity.getEncryptedPassword() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getEncryptedPassword());
    }
    statement.bindString(9, entity.getUnlockMethod());
    statement.bindString(10, entity.getKdfProfile());
    if (entity.getKeyFileName() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getKeyFileName());
    }
    if (entity.getKeyFileUri() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getKeyFileUri());
    }
    if (entity.getKeyFileFingerprint() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getKeyFileFingerprint());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getDescription());
    }
    statement.bindLong(15, entity.getCreatedAt());
    statement.bindLong(16, entity.getLastAccessedAt());
    if (entity.getLastSyncedAt() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getLastSyncedAt());
    }
    // true is stored as 1 and false as 0, the form the converter reads back with != 0.
    statement.bindLong(18, entity.isDefault() ? 1L : 0L);
    statement.bindLong(19, entity.getProjectCount());
    statement.bindLong(20, entity.getSortOrder());
    if (entity.getWorkingCopyPath() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getWorkingCopyPath());
    }
    if (entity.getCacheCopyPath() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getCacheCopyPath());
    }
    statement.bindLong(23, entity.isOfflineAvailable() ? 1L : 0L);
    statement.bindString(24, entity.getLastSyncStatus());
    if (entity.getLastSyncError() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getLastSyncError());
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, int, boolean or string.
    return Collections.emptyList();
  }
}
