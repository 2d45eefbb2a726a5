/*
 * Runs the queries on the KeePass database list against a RoomDatabase. Each write runs inside a
 * transaction on Room's executors: inserts and full-row updates go through entity adapters, while
 * the single-column updates and the delete go through reusable prepared statements. Reads bind
 * their parameters to pooled queries and turn every row into a LocalKeePassDatabase with one
 * cursor converter; the observe methods return Flows that run their query again when
 * local_keepass_databases changes. Enum columns are stored as constant names by the helpers at the
 * end, and the binder and converter share one column set, so each write reads back field for
 * field.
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
import raltatix.ru.monica.data.DatabaseLocation;
import raltatix.ru.monica.data.EncryptionAlgorithm;
import raltatix.ru.monica.data.EntrySyncState;
import raltatix.ru.monica.data.KdfType;
import raltatix.ru.monica.data.StorageLocation;
import raltatix.ru.monica.data.SyncStrategy;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalKeePassDatabaseDaoImpl implements KeepassDatabaseDao {
  // Database that every statement, query, transaction and Flow in this class runs against.
  private final RoomDatabase __db;

  // This and the other prepared statements are built from their SQL once and handed out by
  // acquire; each use must release the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDatabase;

  // Builds the 27-column insert; used only by insertDatabase.
  private final EntityInsertionAdapter<LocalKeePassDatabase> __insertionAdapterOfLocalKeePassDatabase;

  // Rewrites every column of the row whose id matches the entity's id; used only by
  // updateDatabase.
  private final EntityDeletionOrUpdateAdapter<LocalKeePassDatabase> __updateAdapterOfLocalKeePassDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDatabaseSortOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDatabaseStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDatabaseStorage;

  // Builds all adapters and prepared statements up front, one for each write method.
  public LocalKeePassDatabaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM local_keepass_databases WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfLocalKeePassDatabase = new EntityInsertionAdapter<LocalKeePassDatabase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a clash on the primary key throw and undo the statement, so an insert
        // never overwrites an existing row. nullif turns an id of 0 into NULL, which lets SQLite
        // assign a new id. Example: an entity with id 0 comes back from insertDatabase with its
        // stored id, such as 7.
        return "INSERT OR ABORT INTO `local_keepass_databases` (`id`,`name`,`filePath`,`keyFileUri`,`storage_location`,`source_type`,`source_id`,`open_mode`,`working_copy_path`,`cache_copy_path`,`is_offline_available`,`encrypted_password`,`created_at`,`last_accessed_at`,`last_synced_at`,`last_sync_status`,`last_sync_error`,`is_default`,`description`,`entry_count`,`sort_order`,`kdbx_major_version`,`cipher_algorithm`,`kdf_algorithm`,`kdf_transform_rounds`,`kdf_memory_bytes`,`kdf_parallelism`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalKeePassDatabase entity) {
        // The same 27-slot binder serves both the insert and the update, so its slot order must
        // follow both column lists.
        __bindLocalKeePassDatabase(statement, entity);
      }
    };
    this.__updateAdapterOfLocalKeePassDatabase = new EntityDeletionOrUpdateAdapter<LocalKeePassDatabase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET sets id to the entity's own id, so the key stays the same, and the WHERE in slot
        // 28 selects the row. When no row has that id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `local_keepass_databases` SET `id` = ?,`name` = ?,`filePath` = ?,`keyFileUri` = ?,`storage_location` = ?,`source_type` = ?,`source_id` = ?,`open_mode` = ?,`working_copy_path` = ?,`cache_copy_path` = ?,`is_offline_available` = ?,`encrypted_password` = ?,`created_at` = ?,`last_accessed_at` = ?,`last_synced_at` = ?,`last_sync_status` = ?,`last_sync_error` = ?,`is_default` = ?,`description` = ?,`entry_count` = ?,`sort_order` = ?,`kdbx_major_version` = ?,`cipher_algorithm` = ?,`kdf_algorithm` = ?,`kdf_transform_rounds` = ?,`kdf_memory_bytes` = ?,`kdf_parallelism` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalKeePassDatabase entity) {
        __bindLocalKeePassDatabase(statement, entity);
        // Slot 28 is the WHERE id, bound after the 27 SET slots.
        statement.bindLong(28, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateDatabaseSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE local_keepass_databases SET sort_order = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDatabaseStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: a stored last_synced_at of 1000 stays 1000 for a null updatedAt and becomes
        // 2000 for an updatedAt of 2000. last_sync_error has no COALESCE, so a null message clears
        // any stored error.
        final String _query = "UPDATE local_keepass_databases SET last_sync_status = ?, last_sync_error = ?, last_synced_at = COALESCE(?, last_synced_at) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDatabaseStorage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the two storage enums and the path; the working copy path, the cache copy
        // path and source_id keep their values.
        final String _query = "UPDATE local_keepass_databases SET storage_location = ?, source_type = ?, filePath = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // COUNT(*) always yields one non-null row, so the null branches below are not reached, and the
  // result is the row count, 0 for an empty table.
  @Override
  public Object countDatabases(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM local_keepass_databases";
    // Pooled query with no argument slots; the finally returns it to the pool after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a read that runs outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Deleting an id that is not stored changes nothing and does not fail.
  // keepass_remote_sync_states declares a cascading delete on database_id for the matching sync
  // state row.
  @Override
  public Object deleteDatabase(final long databaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts; the outer finally returns the
        // statement even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDatabase.acquire();
        _stmt.bindLong(1, databaseId);
        try {
          // When this transaction ends, the Flows from the observe methods run their queries
          // again.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit; if executeUpdateDelete throws, this step is
            // skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a new list on each call, in sort_order then id order, and an empty list when no
  // database is stored.
  @Override
  public List<LocalKeePassDatabase> getAllDatabasesSnapshot() {
    final String _sql = "SELECT * FROM local_keepass_databases ORDER BY sort_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending Room transaction, where this blocking query is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list before the rows are read.
      final List<LocalKeePassDatabase> _result = new ArrayList<LocalKeePassDatabase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalKeePassDatabase(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A missing id gives null rather than an exception.
  @Override
  public Object getDatabaseById(final long databaseId, final Continuation<? super LocalKeePassDatabase> $completion) {
    final String _sql = "SELECT * FROM local_keepass_databases WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalKeePassDatabase>() {
      @Override
      @Nullable
      public LocalKeePassDatabase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalKeePassDatabase _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_LocalKeePassDatabase(_cursor);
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

  // Returns the id SQLite stored for the new row; for an entity with id 0, that is the newly
  // assigned id.
  @Override
  public Object insertDatabase(final LocalKeePassDatabase localKeePassDatabase, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure, such as an id already in use, throws here, and the transaction
          // rolls back.
          final Long _result = __insertionAdapterOfLocalKeePassDatabase.insertAndReturnId(localKeePassDatabase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the current top row, then runs the query again whenever a write invalidates
  // local_keepass_databases; it emits null while the table is empty.
  @Override
  public Flow<LocalKeePassDatabase> observeActiveDatabase() {
    final String _sql = "SELECT * FROM local_keepass_databases ORDER BY is_default DESC, last_accessed_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is a plain read; the table array names the only table whose changes
    // start a new run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_keepass_databases"}, new Callable<LocalKeePassDatabase>() {
      @Override
      @Nullable
      public LocalKeePassDatabase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalKeePassDatabase _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_LocalKeePassDatabase(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query stays held because the Flow runs it
          // again.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage collected, since every
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the whole list again, in sort_order then id order, after each change to the table; an
  // empty table emits an empty list.
  @Override
  public Flow<List<LocalKeePassDatabase>> observeDatabases() {
    final String _sql = "SELECT * FROM local_keepass_databases ORDER BY sort_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The list is built anew on each run, so a collector gets a new list object with every
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_keepass_databases"}, new Callable<List<LocalKeePassDatabase>>() {
      @Override
      @Nullable
      public List<LocalKeePassDatabase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocalKeePassDatabase> _result = new ArrayList<LocalKeePassDatabase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LocalKeePassDatabase(_cursor));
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

  // The filter is bound once when the Flow is created, so each Flow stays on one storage location;
  // a different value needs a new Flow.
  @Override
  public Flow<List<LocalKeePassDatabase>> observeDatabasesByFilter(final DatabaseLocation storageFilter) {
    final String _sql = "SELECT * FROM local_keepass_databases WHERE storage_location = ? ORDER BY sort_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Matched against the stored constant name, e.g. INTERNAL, because the column holds name()
    // strings.
    _statement.bindString(1, __DatabaseLocation_enumToString(storageFilter));
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_keepass_databases"}, new Callable<List<LocalKeePassDatabase>>() {
      @Override
      @Nullable
      public List<LocalKeePassDatabase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocalKeePassDatabase> _result = new ArrayList<LocalKeePassDatabase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_LocalKeePassDatabase(_cursor));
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

  // Overwrites every column from the passed entity, so fields left at their defaults replace the
  // stored values. Example: an entity built with only name and filePath resets sort_order to 0,
  // clears last_sync_error and sets created_at to the time the entity was built.
  @Override
  public Object updateDatabase(final LocalKeePassDatabase localKeePassDatabase, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here; that number is 0
          // when the id is not stored.
          __updateAdapterOfLocalKeePassDatabase.handle(localKeePassDatabase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one row's sort_order, and the lists then place that row among the others. Example:
  // giving id 3 the order -1 puts it before the rows at 0.
  @Override
  public Object updateDatabaseSortOrder(final long databaseId, final int sortOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDatabaseSortOrder.acquire();
        // Slot 1 is the new order and slot 2 the id, matching the SET then WHERE order of the SQL.
        _stmt.bindLong(1, sortOrder);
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
          __preparedStmtOfUpdateDatabaseSortOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDatabaseStatus(final long databaseId, final EntrySyncState status, final String message, final Long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDatabaseStatus.acquire();
        // status is non-null and is written as its constant name.
        _stmt.bindString(1, __EntrySyncState_enumToString(status));
        if (message == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, message);
        }
        // Binding NULL here is what makes COALESCE keep the stored sync time.
        if (updatedAt == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, updatedAt);
        }
        _stmt.bindLong(4, databaseId);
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
          __preparedStmtOfUpdateDatabaseStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // path is non-null in the interface and is bound as given; the row's id goes in slot 4.
  @Override
  public Object updateDatabaseStorage(final long databaseId, final DatabaseLocation storageFilter, final StorageLocation storageType, final String path, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDatabaseStorage.acquire();
        // Both enum arguments are written as constant names, the form the converter's valueOf
        // expects.
        _stmt.bindString(1, __DatabaseLocation_enumToString(storageFilter));
        _stmt.bindString(2, __StorageLocation_enumToString(storageType));
        _stmt.bindString(3, path);
        _stmt.bindLong(4, databaseId);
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
          __preparedStmtOfUpdateDatabaseStorage.release(_stmt);
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row to a LocalKeePassDatabase without moving the cursor; callers
  // position it first.
  @NonNull
  private LocalKeePassDatabase __entityCursorConverter_LocalKeePassDatabase(@NonNull final Cursor cursor) {
    // Columns are looked up by name on every call, so the column order of SELECT * does not
    // matter; a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
    final int _cursorIndexOfKeyFileUri = CursorUtil.getColumnIndexOrThrow(cursor, "keyFileUri");
    final int _cursorIndexOfStorageLocation = CursorUtil.getColumnIndexOrThrow(cursor, "storage_location");
    final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(cursor, "source_type");
    final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(cursor, "source_id");
    final int _cursorIndexOfOpenMode = CursorUtil.getColumnIndexOrThrow(cursor, "open_mode");
    final int _cursorIndexOfWorkingCopyPath = CursorUtil.getColumnIndexOrThrow(cursor, "working_copy_path");
    final int _cursorIndexOfCacheCopyPath = CursorUtil.getColumnIndexOrThrow(cursor, "cache_copy_path");
    final int _cursorIndexOfIsOfflineAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_offline_available");
    final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted_password");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfLastAccessedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_accessed_at");
    final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
    final int _cursorIndexOfLastSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_status");
    final int _cursorIndexOfLastSyncError = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_error");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfEntryCount = CursorUtil.getColumnIndexOrThrow(cursor, "entry_count");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
    final int _cursorIndexOfKdbxMajorVersion = CursorUtil.getColumnIndexOrThrow(cursor, "kdbx_major_version");
    final int _cursorIndexOfCipherAlgorithm = CursorUtil.getColumnIndexOrThrow(cursor, "cipher_algorithm");
    final int _cursorIndexOfKdfAlgorithm = CursorUtil.getColumnIndexOrThrow(cursor, "kdf_algorithm");
    final int _cursorIndexOfKdfTransformRounds = CursorUtil.getColumnIndexOrThrow(cursor, "kdf_transform_rounds");
    final int _cursorIndexOfKdfMemoryBytes = CursorUtil.getColumnIndexOrThrow(cursor, "kdf_memory_bytes");
    final int _cursorIndexOfKdfParallelism = CursorUtil.getColumnIndexOrThrow(cursor, "kdf_parallelism");
    // Non-null columns are read directly; nullable ones are checked with isNull first, because
    // getLong and getInt cannot return null.
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
    final String _tmpKeyFileUri;
    if (cursor.isNull(_cursorIndexOfKeyFileUri)) {
      _tmpKeyFileUri = null;
    } else {
      _tmpKeyFileUri = cursor.getString(_cursorIndexOfKeyFileUri);
    }
    // valueOf throws IllegalArgumentException when the stored name matches no constant, for
    // example after a constant is renamed, and the whole call then fails.
    final DatabaseLocation _tmpStorageLocation = __DatabaseLocation_stringToEnum(cursor.getString(_cursorIndexOfStorageLocation));
    final StorageLocation _tmpSourceType = __StorageLocation_stringToEnum(cursor.getString(_cursorIndexOfSourceType));
    final Long _tmpSourceId;
    if (cursor.isNull(_cursorIndexOfSourceId)) {
      _tmpSourceId = null;
    } else {
      _tmpSourceId = cursor.getLong(_cursorIndexOfSourceId);
    }
    final SyncStrategy _tmpOpenMode = __SyncStrategy_stringToEnum(cursor.getString(_cursorIndexOfOpenMode));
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
    // Booleans are stored as 1 or 0, and any nonzero value reads as true.
    final boolean _tmpIsOfflineAvailable = cursor.getInt(_cursorIndexOfIsOfflineAvailable) != 0;
    final String _tmpEncryptedPassword;
    if (cursor.isNull(_cursorIndexOfEncryptedPassword)) {
      _tmpEncryptedPassword = null;
    } else {
      _tmpEncryptedPassword = cursor.getString(_cursorIndexOfEncryptedPassword);
    }
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpLastAccessedAt = cursor.getLong(_cursorIndexOfLastAccessedAt);
    final Long _tmpLastSyncedAt;
    if (cursor.isNull(_cursorIndexOfLastSyncedAt)) {
      _tmpLastSyncedAt = null;
    } else {
      _tmpLastSyncedAt = cursor.getLong(_cursorIndexOfLastSyncedAt);
    }
    // last_sync_status holds the EntrySyncState name written by an insert, a full update or
    // updateDatabaseStatus.
    final EntrySyncState _tmpLastSyncStatus = __EntrySyncState_stringToEnum(cursor.getString(_cursorIndexOfLastSyncStatus));
    final String _tmpLastSyncError;
    if (cursor.isNull(_cursorIndexOfLastSyncError)) {
      _tmpLastSyncError = null;
    } else {
      _tmpLastSyncError = cursor.getString(_cursorIndexOfLastSyncError);
    }
    final boolean _tmpIsDefault = cursor.getInt(_cursorIndexOfIsDefault) != 0;
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final int _tmpEntryCount = cursor.getInt(_cursorIndexOfEntryCount);
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    // Read rows never take the entity's Kotlin defaults; every field, including
    // kdbx_major_version, comes from its column.
    final int _tmpKdbxMajorVersion = cursor.getInt(_cursorIndexOfKdbxMajorVersion);
    final EncryptionAlgorithm _tmpCipherAlgorithm = __EncryptionAlgorithm_stringToEnum(cursor.getString(_cursorIndexOfCipherAlgorithm));
    final KdfType _tmpKdfAlgorithm = __KdfType_stringToEnum(cursor.getString(_cursorIndexOfKdfAlgorithm));
    final long _tmpKdfTransformRounds = cursor.getLong(_cursorIndexOfKdfTransformRounds);
    final long _tmpKdfMemoryBytes = cursor.getLong(_cursorIndexOfKdfMemoryBytes);
    final int _tmpKdfParallelism = cursor.getInt(_cursorIndexOfKdfParallelism);
    // Arguments follow the constructor's parameter order, which is the declaration order of the
    // entity's fields.
    return new LocalKeePassDatabase(_tmpId, _tmpName, _tmpFilePath, _tmpKeyFileUri, _tmpStorageLocation, _tmpSourceType, _tmpSourceId, _tmpOpenMode, _tmpWorkingCopyPath, _tmpCacheCopyPath, _tmpIsOfflineAvailable, _tmpEncryptedPassword, _tmpCreatedAt, _tmpLastAccessedAt, _tmpLastSyncedAt, _tmpLastSyncStatus, _tmpLastSyncError, _tmpIsDefault, _tmpDescription, _tmpEntryCount, _tmpSortOrder, _tmpKdbxMajorVersion, _tmpCipherAlgorithm, _tmpKdfAlgorithm, _tmpKdfTransformRounds, _tmpKdfMemoryBytes, _tmpKdfParallelism);
  }

  // Fills slots 1 to 27 in the insert's column order, and the update adds slot 28 itself. Each
  // nullable field is bound as SQL NULL when null, and each enum as its name.
  private void __bindLocalKeePassDatabase(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalKeePassDatabase entity) {
    // In the insert, an id of 0 becomes NULL through nullif; in the update, the id is both the SET
    // value and the WHERE match.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getFilePath());
    if (entity.getKeyFileUri() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getKeyFileUri());
    }
    statement.bindString(5, __DatabaseLocation_enumToString(entity.getStorageLocation()));
    statement.bindString(6, __StorageLocation_enumToString(entity.getSourceType()));
    if (entity.getSourceId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getSourceId());
    }
    statement.bindString(8, __SyncStrategy_enumToString(entity.getOpenMode()));
    if (entity.getWorkingCopyPath() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getWorkingCopyPath());
    }
    if (entity.getCacheCopyPath() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCacheCopyPath());
    }
    // Booleans go in as 1 or 0, the form the converter reads back with != 0.
    statement.bindLong(11, entity.isOfflineAvailable() ? 1L : 0L);
    if (entity.getEncryptedPassword() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getEncryptedPassword());
    }
    statement.bindLong(13, entity.getCreatedAt());
    statement.bindLong(14, entity.getLastAccessedAt());
    if (entity.getLastSyncedAt() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getLastSyncedAt());
    }
    statement.bindString(16, __EntrySyncState_enumToString(entity.getLastSyncStatus()));
    if (entity.getLastSyncError() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getLastSyncError());
    }
    statement.bindLong(18, entity.isDefault() ? 1L : 0L);
    if (entity.getDescription() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getDescription());
    }
    statement.bindLong(20, entity.getEntryCount());
    statement.bindLong(21, entity.getSortOrder());
    statement.bindLong(22, entity.getKdbxMajorVersion());
    statement.bindString(23, __EncryptionAlgorithm_enumToString(entity.getCipherAlgorithm()));
    statement.bindString(24, __KdfType_enumToString(entity.getKdfAlgorithm()));
    statement.bindLong(25, entity.getKdfTransformRounds());
    statement.bindLong(26, entity.getKdfMemoryBytes());
    statement.bindLong(27, entity.getKdfParallelism());
  }

  // Empty: every enum column is handled by the private name and valueOf helpers below, so no
  // outside converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each enum is stored as its constant name; for example, DatabaseLocation.INTERNAL is stored as
  // the text INTERNAL. Renaming or removing a constant breaks reading rows that hold the old name,
  // while reordering the constants does not.
  @NonNull
  private String __DatabaseLocation_enumToString(@NonNull final DatabaseLocation _value) {
    return _value.name();
  }

  // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
  @NonNull
  private DatabaseLocation __DatabaseLocation_stringToEnum(@NonNull final String _value) {
    return DatabaseLocation.valueOf(_value);
  }

  // Uses the same name-based storage as DatabaseLocation, and the other enum helpers below follow
  // it too.
  @NonNull
  private String __EncryptionAlgorithm_enumToString(@NonNull final EncryptionAlgorithm _value) {
    return _value.name();
  }

  @NonNull
  private EncryptionAlgorithm __EncryptionAlgorithm_stringToEnum(@NonNull final String _value) {
    return EncryptionAlgorithm.valueOf(_value);
  }

  @NonNull
  private String __EntrySyncState_enumToString(@NonNull final EntrySyncState _value) {
    return _value.name();
  }

  @NonNull
  private EntrySyncState __EntrySyncState_stringToEnum(@NonNull final String _value) {
    return EntrySyncState.valueOf(_value);
  }

  @NonNull
  private String __KdfType_enumToString(@NonNull final KdfType _value) {
    return _value.name();
  }

  @NonNull
  private KdfType __KdfType_stringToEnum(@NonNull final String _value) {
    return KdfType.valueOf(_value);
  }

  @NonNull
  private String __StorageLocation_enumToString(@NonNull final StorageLocation _value) {
    return _value.name();
  }

  @NonNull
  private StorageLocation __StorageLocation_stringToEnum(@NonNull final String _value) {
    return StorageLocation.valueOf(_value);
  }

  @NonNull
  private String __SyncStrategy_enumToString(@NonNull final SyncStrategy _value) {
    return _value.name();
  }

  @NonNull
  private SyncStrategy __SyncStrategy_stringToEnum(@NonNull final String _value) {
    return SyncStrategy.valueOf(_value);
  }
}
