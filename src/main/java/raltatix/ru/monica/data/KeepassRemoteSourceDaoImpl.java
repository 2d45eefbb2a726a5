/*
 * Stores and reads cloud-source records in the SQLite table keepass_remote_sources through Room,
 * mapping each row to a KeepassRemoteSource object with sixteen columns. Each public method wraps
 * its work in a Callable that CoroutinesRoom.execute runs as a suspending call, resuming the
 * caller through the Continuation. Writes use adapters or a shared statement built once in the
 * constructor and run inside a begin/commit/end transaction. Reads acquire a pooled
 * RoomSQLiteQuery, map the cursor by column name and release both in finally. The provider enum is
 * stored as text through the private encodeProviderType and decodeProviderType pair, which must
 * stay inverse to each other.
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

/**
 * Implements the DAO interface against one RoomDatabase; the four statement holders below are
 * created once per DAO instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class KeepassRemoteSourceDaoImpl implements KeepassRemoteSourceDao {
  /**
   * Shared by every adapter and query here, and the object whose begin/set/endTransaction calls
   * frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE; used only by insertSource.
   */
  private final EntityInsertionAdapter<KeepassRemoteSource> __insertionAdapterOfKeepassRemoteSource;

  /**
   * Deletes by primary key only; the constructor builds it.
   */
  private final EntityDeletionOrUpdateAdapter<KeepassRemoteSource> __deletionAdapterOfKeepassRemoteSource;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used by updateSource.
   */
  private final EntityDeletionOrUpdateAdapter<KeepassRemoteSource> __updateAdapterOfKeepassRemoteSource;

  /**
   * Deletes by a bare id, so callers need no entity object; acquired and released around each
   * deleteSourceById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSourceById;

  /**
   * Only wires the adapters to the given database; it runs no SQL itself.
   */
  public KeepassRemoteSourceDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeepassRemoteSource = new EntityInsertionAdapter<KeepassRemoteSource>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved entity with id 0 lets SQLite
        // choose a new key for an integer primary key, while a nonzero id such as 7 writes that
        // exact id and OR REPLACE removes any row already holding it first.
        return "INSERT OR REPLACE INTO `keepass_remote_sources` (`id`,`provider_type`,`display_name`,`remote_path`,`remote_parent_path`,`base_url`,`account_id`,`drive_id`,`item_id`,`username_encrypted`,`password_encrypted`,`token_ref`,`allow_metered_network`,`auto_sync_enabled`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final KeepassRemoteSource entity) {
        // Delegates to bindInsertSource so the binding logic lives in one named method.
        bindInsertSource(statement, entity);
      }

      // Placeholder numbers follow the column list in the insert SQL from 1 to 16; reordering the
      // columns there means renumbering every bind here.
      protected void bindInsertSource(SupportSQLiteStatement statement, KeepassRemoteSource entity) {
        statement.bindLong(1, entity.getId());
        // The provider is stored as its text name, for example WEBDAV becomes "WEBDAV"; an enum
        // constant not handled by encodeProviderType throws and aborts the insert.
        statement.bindString(2, encodeProviderType(entity.getProviderType()));
        // Display name and remote path are bound without a null check, so the entity must supply
        // non-null values for them.
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getRemotePath());
        // Each optional text column from 5 to 12 is written as SQL NULL when the getter returns
        // null, and as the string otherwise.
        if (entity.getRemoteParentPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemoteParentPath());
        }
        if (entity.getBaseUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBaseUrl());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAccountId());
        }
        if (entity.getDriveId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDriveId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getItemId());
        }
        if (entity.getUsernameEncrypted() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUsernameEncrypted());
        }
        if (entity.getPasswordEncrypted() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPasswordEncrypted());
        }
        if (entity.getTokenRef() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTokenRef());
        }
        // Booleans are stored as integers, true as 1 and false as 0, which the readers turn back
        // with a nonzero test.
        statement.bindLong(13, entity.getAllowMeteredNetwork() ? 1L : 0L);
        statement.bindLong(14, entity.getAutoSyncEnabled() ? 1L : 0L);
        // Timestamps are written as the raw long values the entity holds, with no conversion.
        statement.bindLong(15, entity.getCreatedAt());
        statement.bindLong(16, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfKeepassRemoteSource = new EntityDeletionOrUpdateAdapter<KeepassRemoteSource>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row, so the other field values of the passed entity do not
        // affect which row is deleted.
        return "DELETE FROM `keepass_remote_sources` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final KeepassRemoteSource entity) {
        bindDeleteSource(statement, entity);
      }

      protected void bindDeleteSource(SupportSQLiteStatement statement, KeepassRemoteSource entity) {
        // Binds the single placeholder from the entity's id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfKeepassRemoteSource = new EntityDeletionOrUpdateAdapter<KeepassRemoteSource>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET includes id, but both the new id and the WHERE id come from the same getter, so the
        // key stays the same; if no row has that id nothing changes and no error is raised.
        return "UPDATE OR ABORT `keepass_remote_sources` SET `id` = ?,`provider_type` = ?,`display_name` = ?,`remote_path` = ?,`remote_parent_path` = ?,`base_url` = ?,`account_id` = ?,`drive_id` = ?,`item_id` = ?,`username_encrypted` = ?,`password_encrypted` = ?,`token_ref` = ?,`allow_metered_network` = ?,`auto_sync_enabled` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final KeepassRemoteSource entity) {
        bindUpdateSource(statement, entity);
      }

      protected void bindUpdateSource(SupportSQLiteStatement statement, KeepassRemoteSource entity) {
        statement.bindLong(1, entity.getId());
        // Same text encoding as the insert, so a stored value always matches one of the strings
        // decodeProviderType accepts.
        statement.bindString(2, encodeProviderType(entity.getProviderType()));
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getRemotePath());
        // Optional columns follow the same null-to-SQL-NULL rule as the insert binding.
        if (entity.getRemoteParentPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemoteParentPath());
        }
        if (entity.getBaseUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBaseUrl());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAccountId());
        }
        if (entity.getDriveId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDriveId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getItemId());
        }
        if (entity.getUsernameEncrypted() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUsernameEncrypted());
        }
        if (entity.getPasswordEncrypted() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPasswordEncrypted());
        }
        if (entity.getTokenRef() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTokenRef());
        }
        statement.bindLong(13, entity.getAllowMeteredNetwork() ? 1L : 0L);
        statement.bindLong(14, entity.getAutoSyncEnabled() ? 1L : 0L);
        statement.bindLong(15, entity.getCreatedAt());
        statement.bindLong(16, entity.getUpdatedAt());
        // The 17th placeholder is the WHERE id, bound after the sixteen SET values.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteSourceById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the entity delete adapter, but keyed by a plain long.
        return "DELETE FROM keepass_remote_sources WHERE id = ?";
      }
    };
  }

  /**
   * Runs on Room's transaction path (second argument true) and resumes with the row id that
   * insertAndReturnId reports, which for an id of 0 is the newly assigned key.
   */
  @Override
  public Object insertSource(final KeepassRemoteSource source,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfKeepassRemoteSource.insertAndReturnId(source);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSource(final KeepassRemoteSource source,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, but that count is dropped, so updating a missing
          // id completes normally with no change.
          __updateAdapterOfKeepassRemoteSource.handle(source);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSourceById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the try blocks, and the outer finally returns it
        // with release even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSourceById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no matching row deletes nothing and still commits without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSourceById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The query is acquired and bound on the calling thread, then run off it; the cancellation
   * signal lets cancelling the coroutine abort a running query.
   */
  @Override
  public Object getSourceById(final long id,
      final Continuation<? super KeepassRemoteSource> $completion) {
    final String _sql = "SELECT * FROM keepass_remote_sources WHERE id = ?";
    // Takes a pooled query object sized for one argument; it must be released after use, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeepassRemoteSource>() {
      @Override
      @Nullable
      public KeepassRemoteSource call() throws Exception {
        // Runs the bound query directly against the database, without copying the cursor, so it
        // stays open until the finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name and throw if a column is missing, so the SELECT
          // * column order does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
          final int _cursorIndexOfRemoteParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_parent_path");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "username_encrypted");
          final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "password_encrypted");
          final int _cursorIndexOfTokenRef = CursorUtil.getColumnIndexOrThrow(_cursor, "token_ref");
          final int _cursorIndexOfAllowMeteredNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_metered_network");
          final int _cursorIndexOfAutoSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sync_enabled");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final KeepassRemoteSource _result;
          // Only the first row is read; when none matches, the method resumes with null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // An unrecognised provider text throws here, so one bad row makes the whole lookup
            // fail.
            final CloudProvider _tmpProviderType = decodeProviderType(_cursor.getString(_cursorIndexOfProviderType));
            final String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            final String _tmpRemoteParentPath;
            // Each nullable text column is tested with isNull first so SQL NULL comes back as Java
            // null.
            if (_cursor.isNull(_cursorIndexOfRemoteParentPath)) {
              _tmpRemoteParentPath = null;
            } else {
              _tmpRemoteParentPath = _cursor.getString(_cursorIndexOfRemoteParentPath);
            }
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDriveId;
            if (_cursor.isNull(_cursorIndexOfDriveId)) {
              _tmpDriveId = null;
            } else {
              _tmpDriveId = _cursor.getString(_cursorIndexOfDriveId);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpUsernameEncrypted;
            if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
              _tmpUsernameEncrypted = null;
            } else {
              _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
            }
            final String _tmpPasswordEncrypted;
            if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
              _tmpPasswordEncrypted = null;
            } else {
              _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
            }
            final String _tmpTokenRef;
            if (_cursor.isNull(_cursorIndexOfTokenRef)) {
              _tmpTokenRef = null;
            } else {
              _tmpTokenRef = _cursor.getString(_cursorIndexOfTokenRef);
            }
            // Any nonzero integer reads as true, for example 1 or 2 give true and 0 gives false.
            final boolean _tmpAllowMeteredNetwork;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMeteredNetwork);
            _tmpAllowMeteredNetwork = _tmp != 0;
            final boolean _tmpAutoSyncEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoSyncEnabled);
            _tmpAutoSyncEnabled = _tmp_1 != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor argument order must match the entity's constructor parameters exactly;
            // these are positional.
            _result = new KeepassRemoteSource(_tmpId, _tmpProviderType, _tmpDisplayName, _tmpRemotePath, _tmpRemoteParentPath, _tmpBaseUrl, _tmpAccountId, _tmpDriveId, _tmpItemId, _tmpUsernameEncrypted, _tmpPasswordEncrypted, _tmpTokenRef, _tmpAllowMeteredNetwork, _tmpAutoSyncEnabled, _tmpCreatedAt, _tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when mapping throws, returning
          // the query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Newest updated_at comes first and id breaks ties, for example rows (id 3, updated 100), (id 5,
   * updated 100), (id 4, updated 200) come back as ids 4, 5, 3.
   */
  @Override
  public Object getAllSources(final Continuation<? super List<KeepassRemoteSource>> $completion) {
    final String _sql = "SELECT * FROM keepass_remote_sources ORDER BY updated_at DESC, id DESC";
    // No arguments are bound, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KeepassRemoteSource>>() {
      @Override
      @NonNull
      public List<KeepassRemoteSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_path");
          final int _cursorIndexOfRemoteParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_parent_path");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "username_encrypted");
          final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "password_encrypted");
          final int _cursorIndexOfTokenRef = CursorUtil.getColumnIndexOrThrow(_cursor, "token_ref");
          final int _cursorIndexOfAllowMeteredNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_metered_network");
          final int _cursorIndexOfAutoSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sync_enabled");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<KeepassRemoteSource> _result = new ArrayList<KeepassRemoteSource>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final KeepassRemoteSource _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final CloudProvider _tmpProviderType;
            // As in getSourceById, a row whose provider text is unknown throws and fails the whole
            // list.
            _tmpProviderType = decodeProviderType(_cursor.getString(_cursorIndexOfProviderType));
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpRemotePath;
            _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            final String _tmpRemoteParentPath;
            if (_cursor.isNull(_cursorIndexOfRemoteParentPath)) {
              _tmpRemoteParentPath = null;
            } else {
              _tmpRemoteParentPath = _cursor.getString(_cursorIndexOfRemoteParentPath);
            }
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDriveId;
            if (_cursor.isNull(_cursorIndexOfDriveId)) {
              _tmpDriveId = null;
            } else {
              _tmpDriveId = _cursor.getString(_cursorIndexOfDriveId);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpUsernameEncrypted;
            if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
              _tmpUsernameEncrypted = null;
            } else {
              _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
            }
            final String _tmpPasswordEncrypted;
            if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
              _tmpPasswordEncrypted = null;
            } else {
              _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
            }
            // Token reference, like the other optional text fields, maps SQL NULL to Java null.
            final String _tmpTokenRef;
            if (_cursor.isNull(_cursorIndexOfTokenRef)) {
              _tmpTokenRef = null;
            } else {
              _tmpTokenRef = _cursor.getString(_cursorIndexOfTokenRef);
            }
            final boolean _tmpAllowMeteredNetwork;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMeteredNetwork);
            _tmpAllowMeteredNetwork = _tmp != 0;
            final boolean _tmpAutoSyncEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoSyncEnabled);
            _tmpAutoSyncEnabled = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Same positional constructor order as in getSourceById; both readers must change
            // together if the entity changes.
            _item = new KeepassRemoteSource(_tmpId,_tmpProviderType,_tmpDisplayName,_tmpRemotePath,_tmpRemoteParentPath,_tmpBaseUrl,_tmpAccountId,_tmpDriveId,_tmpItemId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpTokenRef,_tmpAllowMeteredNetwork,_tmpAutoSyncEnabled,_tmpCreatedAt,_tmpUpdatedAt);
            // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup mirrors getSourceById: cursor closed and query released whether or not mapping
          // succeeded.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no separate converter classes are used; the provider enum is
   * converted by the two private methods below.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each listed enum constant to text spelled the same as its name; a constant missing from
   * the switch reaches default and throws IllegalArgumentException.
   */
  private String encodeProviderType(@NonNull final CloudProvider _value) {
    switch (_value) {
      case WEBDAV: return "WEBDAV";
      case ONEDRIVE: return "ONEDRIVE";
      case GOOGLE_DRIVE: return "GOOGLE_DRIVE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of encodeProviderType, matching exact case-sensitive text, so "webdav" throws; a null
   * String in a Java switch throws NullPointerException before any case is tried.
   */
  private CloudProvider decodeProviderType(@NonNull final String _value) {
    switch (_value) {
      case "WEBDAV": return CloudProvider.WEBDAV;
      case "ONEDRIVE": return CloudProvider.ONEDRIVE;
      case "GOOGLE_DRIVE": return CloudProvider.GOOGLE_DRIVE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
