/*
 * Implements MdbxRemoteSourceDao on top of a RoomDatabase. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it on a Room dispatcher and resumes the continuation with its
 * result. insert writes an MdbxRemoteSource through __bindMdbxRemoteSource, and getById rebuilds
 * one through __entityCursorConverter_MdbxRemoteSource, so both helpers must agree on the same
 * nine columns. Both writes run between beginTransaction and endTransaction. The shared DELETE
 * statement and the pooled read query are released in finally blocks, so an exception does not
 * leak them.
 */
package raltatix.ru.monica.data;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MdbxRemoteSourceDaoImpl implements MdbxRemoteSourceDao {
  // Every statement, query and transaction below runs against this database.
  private final RoomDatabase __db;

  // Binds an entity into the INSERT built by createQuery and runs it.
  private final EntityInsertionAdapter<MdbxRemoteSource> __insertionAdapterOfMdbxRemoteSource;

  // The DELETE text never changes, so it is compiled once and handed out through acquire and
  // release. Only the bound id differs from call to call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MdbxRemoteSourceDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMdbxRemoteSource = new EntityInsertionAdapter<MdbxRemoteSource>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A source
        // built with the default id 0 therefore gets the next free id. A nonzero id is used as
        // given, and OR ABORT throws if a row with that id already exists.
        return "INSERT OR ABORT INTO `mdbx_remote_sources` (`id`,`display_name`,`remote_path`,`remote_parent_path`,`base_url`,`username_encrypted`,`password_encrypted`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MdbxRemoteSource entity) {
        __bindMdbxRemoteSource(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mdbx_remote_sources WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MdbxRemoteSource source, final Continuation<? super Long> $completion) {
    // true tells CoroutinesRoom.execute that the callable is a write transaction, so it runs on
    // Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite used. That id becomes insert's Long
          // result.
          final Long _result = __insertionAdapterOfMdbxRemoteSource.insertAndReturnId(source);
          // Without this call, the endTransaction in finally rolls the insert back. If
          // insertAndReturnId throws, this line is skipped and nothing is kept.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super MdbxRemoteSource> $completion) {
    final String _sql = "SELECT * FROM mdbx_remote_sources WHERE id = ?";
    // Takes a pooled query object with one argument slot. It must go back to the pool through
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Lets Room cancel the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MdbxRemoteSource>() {
      @Override
      @Nullable
      public MdbxRemoteSource call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MdbxRemoteSource _result;
          // moveToFirst is false when no row matches, which gives the null result.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MdbxRemoteSource(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, so the pooled object is not reused while its
          // result is still being read.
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
        // Acquired before the try, so release only runs on a statement that was actually obtained.
        // It is released even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // Deleting an id that does not exist changes no rows and raises no error.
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

  @NonNull
  private MdbxRemoteSource __entityCursorConverter_MdbxRemoteSource(@NonNull final Cursor cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter.
    // getColumnIndexOrThrow throws if a column is missing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
    final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "remote_path");
    final int _cursorIndexOfRemoteParentPath = CursorUtil.getColumnIndexOrThrow(cursor, "remote_parent_path");
    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(cursor, "base_url");
    final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(cursor, "username_encrypted");
    final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(cursor, "password_encrypted");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
    final String _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath);
    final String _tmpRemoteParentPath;
    // The optional columns are checked with isNull first, so a NULL in the table comes back as a
    // Kotlin null.
    if (cursor.isNull(_cursorIndexOfRemoteParentPath)) {
      _tmpRemoteParentPath = null;
    } else {
      _tmpRemoteParentPath = cursor.getString(_cursorIndexOfRemoteParentPath);
    }
    final String _tmpBaseUrl;
    if (cursor.isNull(_cursorIndexOfBaseUrl)) {
      _tmpBaseUrl = null;
    } else {
      _tmpBaseUrl = cursor.getString(_cursorIndexOfBaseUrl);
    }
    final String _tmpUsernameEncrypted;
    if (cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
      _tmpUsernameEncrypted = null;
    } else {
      _tmpUsernameEncrypted = cursor.getString(_cursorIndexOfUsernameEncrypted);
    }
    final String _tmpPasswordEncrypted;
    if (cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
      _tmpPasswordEncrypted = null;
    } else {
      _tmpPasswordEncrypted = cursor.getString(_cursorIndexOfPasswordEncrypted);
    }
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    // The arguments follow the parameter order of MdbxRemoteSource's constructor.
    return new MdbxRemoteSource(_tmpId, _tmpDisplayName, _tmpRemotePath, _tmpRemoteParentPath, _tmpBaseUrl, _tmpUsernameEncrypted, _tmpPasswordEncrypted, _tmpCreatedAt, _tmpUpdatedAt);
  }

  // Slots 1 to 9 follow the column list of the INSERT: id, display_name, remote_path,
  // remote_parent_path, base_url, username_encrypted, password_encrypted, created_at, updated_at.
  // A null optional field binds NULL, while the two required strings and the three longs are bound
  // directly.
  private void __bindMdbxRemoteSource(@NonNull final SupportSQLiteStatement statement, @NonNull final MdbxRemoteSource entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getDisplayName());
    statement.bindString(3, entity.getRemotePath());
    if (entity.getRemoteParentPath() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getRemoteParentPath());
    }
    if (entity.getBaseUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getBaseUrl());
    }
    if (entity.getUsernameEncrypted() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getUsernameEncrypted());
    }
    if (entity.getPasswordEncrypted() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getPasswordEncrypted());
    }
    statement.bindLong(8, entity.getCreatedAt());
    statement.bindLong(9, entity.getUpdatedAt());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field is stored as a long or a string.
    return Collections.emptyList();
  }
}
