/*
 * Implements the send DAO over one RoomDatabase. Each DAO method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the Callable has run and then resumes it
 * with the result. Writes run inside a transaction that commits only if the work finishes without
 * throwing, so a failure rolls it back. Reads run a pooled query and turn each cursor row into a
 * MiveraSend through one converter. Insert and update share one binder for the 25 entity columns,
 * and the upsert chains the insert adapter to the update adapter.
 */
package raltatix.ru.monica.data.mivera;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiveraSendDaoImpl implements MiveraSendDao {
  private final RoomDatabase __db;

  // Cached compiled DELETE statements: each call acquires one, binds its arguments and releases
  // it, so the SQL text is compiled once rather than per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Used only as the insert half of the upsertion adapter built in the constructor; the update
  // adapter below is likewise used only as its update half.
  private final EntityInsertionAdapter<MiveraSend> __insertionAdapterOfMiveraSend;

  private final EntityDeletionOrUpdateAdapter<MiveraSend> __updateAdapterOfMiveraSend;

  // Tries the insert first. When the insert fails on a uniqueness or primary-key constraint, it
  // runs the update for the same entity instead; other failures propagate.
  private final EntityUpsertionAdapter<MiveraSend> __upsertionAdapterOfMiveraSend;

  public MiveraSendDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_sends WHERE vault_id = ? AND access_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_sends WHERE vault_id = ? AND updated_at < ?";
        return _query;
      }
    };
    this.__insertionAdapterOfMiveraSend = new EntityInsertionAdapter<MiveraSend>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list follows the binder's positions 1 to 25. An id of 0 binds 0 and nullif
        // turns it into NULL, so SQLite assigns a fresh id. An id of 12 is inserted as 12, and if
        // 12 already exists, the key violation sends the upsert to the update.
        return "INSERT OR ABORT INTO `mivera_sends` (`id`,`vault_id`,`mivera_send_id`,`access_id`,`key_base64`,`type`,`name`,`notes`,`text_content`,`is_text_hidden`,`file_name`,`file_size`,`access_count`,`max_access_count`,`has_password`,`disabled`,`hide_email`,`revision_date`,`expiration_date`,`deletion_date`,`share_url`,`last_synced_at`,`created_at`,`updated_at`,`is_dirty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MiveraSend entity) {
        __bindMiveraSend(statement, entity);
      }
    };
    this.__updateAdapterOfMiveraSend = new EntityDeletionOrUpdateAdapter<MiveraSend>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 25 columns of the row whose id matches, id included. OR ABORT fails the
        // statement if the new values break a constraint, such as the unique vault and send id
        // pair.
        return "UPDATE OR ABORT `mivera_sends` SET `id` = ?,`vault_id` = ?,`mivera_send_id` = ?,`access_id` = ?,`key_base64` = ?,`type` = ?,`name` = ?,`notes` = ?,`text_content` = ?,`is_text_hidden` = ?,`file_name` = ?,`file_size` = ?,`access_count` = ?,`max_access_count` = ?,`has_password` = ?,`disabled` = ?,`hide_email` = ?,`revision_date` = ?,`expiration_date` = ?,`deletion_date` = ?,`share_url` = ?,`last_synced_at` = ?,`created_at` = ?,`updated_at` = ?,`is_dirty` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MiveraSend entity) {
        __bindMiveraSend(statement, entity);
        // Position 26 is the WHERE id, bound after the 25 shared values, so the matched row keeps
        // its own id.
        statement.bindLong(26, entity.getId());
      }
    };
    this.__upsertionAdapterOfMiveraSend = new EntityUpsertionAdapter<MiveraSend>(__insertionAdapterOfMiveraSend, __updateAdapterOfMiveraSend);
  }

  @Override
  public Object deleteByAccount(final long vaultId, final String accountId, final Continuation<? super Unit> $completion) {
    // true runs the Callable in Room's transaction context; the database transaction itself is
    // opened inside the Callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction. The outer finally releases
        // it even when the delete throws, so the cached statement is always handed back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccount.acquire();
        _stmt.bindLong(1, vaultId);
        _stmt.bindString(2, accountId);
        try {
          // If setTransactionSuccessful is not reached, endTransaction rolls back, so an exception
          // from the delete leaves the table unchanged.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long vaultId, final long cutoff, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        _stmt.bindLong(1, vaultId);
        // Example: cutoff 1000 deletes a vault row updated at 999 and keeps one updated at 1000.
        _stmt.bindLong(2, cutoff);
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
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super MiveraSend> $completion) {
    final String _sql = "SELECT * FROM mivera_sends WHERE id = ?";
    // Query objects come from a shared pool sized by argument count and must be released; the
    // finally below does that after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraSend>() {
      @Override
      @Nullable
      public MiveraSend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MiveraSend _result;
          // An empty result leaves moveToFirst false and the method returns null; otherwise only
          // the first row is converted.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MiveraSend(_cursor);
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
  public Object getByVaultAndId(final long vaultId, final String sendId, final Continuation<? super MiveraSend> $completion) {
    final String _sql = "SELECT * FROM mivera_sends WHERE vault_id = ? AND mivera_send_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, vaultId);
    _statement.bindString(2, sendId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraSend>() {
      @Override
      @Nullable
      public MiveraSend call() throws Exception {
        // The unique vault and send id index lets at most one row match, so the LIMIT 1 in the SQL
        // drops nothing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MiveraSend _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MiveraSend(_cursor);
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
  public Object getAllForVault(final long vaultId, final Continuation<? super List<MiveraSend>> $completion) {
    final String _sql = "SELECT * FROM mivera_sends WHERE vault_id = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, vaultId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiveraSend>>() {
      @Override
      @Nullable
      public List<MiveraSend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized from the row count. No rows give an empty list, not null, and
          // rows arrive in the SQL's order, latest updated_at first.
          final List<MiveraSend> _result = new ArrayList<MiveraSend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MiveraSend(_cursor));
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
  public Object markDeleted(final long vaultId, final List<String> sendIds, final long deletedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the IN list needs one placeholder per send id, so no
        // cached statement fits. Example: ids a and b give IN (?,?), with deletedAt bound at 1,
        // vaultId at 2, a at 3 and b at 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE mivera_sends SET disabled = 1, is_dirty = 1, updated_at = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE vault_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND mivera_send_id IN (");
        final int _inputSize_1 = sendIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled before the transaction begins; only the execution runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deletedAt);
        _argIndex++;
        _stmt.bindLong(_argIndex, vaultId);
        _argIndex++;
        for (String _item : sendIds) {
          // A null id binds NULL, which no IN comparison matches, so it marks no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final MiveraSend send, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Insert and any fallback update share this transaction, so either both take effect or
        // neither does.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfMiveraSend.upsert(send);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<MiveraSend> sends, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction. A failure on any entity that is not a
          // uniqueness conflict rolls back every row of the batch. An empty list writes nothing
          // and commits.
          __upsertionAdapterOfMiveraSend.upsert(sends);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  private MiveraSend __entityCursorConverter_MiveraSend(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "vault_id");
    final int _cursorIndexOfMiveraSendId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_send_id");
    final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(cursor, "access_id");
    final int _cursorIndexOfKeyBase64 = CursorUtil.getColumnIndexOrThrow(cursor, "key_base64");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
    final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(cursor, "text_content");
    final int _cursorIndexOfIsTextHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_text_hidden");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
    final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(cursor, "access_count");
    final int _cursorIndexOfMaxAccessCount = CursorUtil.getColumnIndexOrThrow(cursor, "max_access_count");
    final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(cursor, "has_password");
    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "disabled");
    final int _cursorIndexOfHideEmail = CursorUtil.getColumnIndexOrThrow(cursor, "hide_email");
    final int _cursorIndexOfRevisionDate = CursorUtil.getColumnIndexOrThrow(cursor, "revision_date");
    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_date");
    final int _cursorIndexOfDeletionDate = CursorUtil.getColumnIndexOrThrow(cursor, "deletion_date");
    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "share_url");
    final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(cursor, "is_dirty");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpVaultId = cursor.getLong(_cursorIndexOfVaultId);
    final String _tmpMiveraSendId = cursor.getString(_cursorIndexOfMiveraSendId);
    final String _tmpAccessId = cursor.getString(_cursorIndexOfAccessId);
    final String _tmpKeyBase64;
    // Columns that are nullable in the entity are checked with isNull before they are read; the
    // others are read directly.
    if (cursor.isNull(_cursorIndexOfKeyBase64)) {
      _tmpKeyBase64 = null;
    } else {
      _tmpKeyBase64 = cursor.getString(_cursorIndexOfKeyBase64);
    }
    final int _tmpType = cursor.getInt(_cursorIndexOfType);
    final String _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    final String _tmpTextContent;
    if (cursor.isNull(_cursorIndexOfTextContent)) {
      _tmpTextContent = null;
    } else {
      _tmpTextContent = cursor.getString(_cursorIndexOfTextContent);
    }
    // Booleans are stored as integers, and any non-zero value reads as true: 1 or 2 give true, 0
    // gives false.
    final boolean _tmpIsTextHidden = cursor.getInt(_cursorIndexOfIsTextHidden) != 0;
    final String _tmpFileName;
    if (cursor.isNull(_cursorIndexOfFileName)) {
      _tmpFileName = null;
    } else {
      _tmpFileName = cursor.getString(_cursorIndexOfFileName);
    }
    final String _tmpFileSize;
    if (cursor.isNull(_cursorIndexOfFileSize)) {
      _tmpFileSize = null;
    } else {
      _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
    }
    final int _tmpAccessCount = cursor.getInt(_cursorIndexOfAccessCount);
    final Integer _tmpMaxAccessCount;
    // The null check keeps a stored NULL as null, since getInt would return 0 and lose the
    // difference between NULL and a stored 0.
    if (cursor.isNull(_cursorIndexOfMaxAccessCount)) {
      _tmpMaxAccessCount = null;
    } else {
      _tmpMaxAccessCount = cursor.getInt(_cursorIndexOfMaxAccessCount);
    }
    final boolean _tmpHasPassword = cursor.getInt(_cursorIndexOfHasPassword) != 0;
    final boolean _tmpDisabled = cursor.getInt(_cursorIndexOfDisabled) != 0;
    final boolean _tmpHideEmail = cursor.getInt(_cursorIndexOfHideEmail) != 0;
    final String _tmpRevisionDate = cursor.getString(_cursorIndexOfRevisionDate);
    final String _tmpExpirationDate;
    if (cursor.isNull(_cursorIndexOfExpirationDate)) {
      _tmpExpirationDate = null;
    } else {
      _tmpExpirationDate = cursor.getString(_cursorIndexOfExpirationDate);
    }
    final String _tmpDeletionDate;
    if (cursor.isNull(_cursorIndexOfDeletionDate)) {
      _tmpDeletionDate = null;
    } else {
      _tmpDeletionDate = cursor.getString(_cursorIndexOfDeletionDate);
    }
    final String _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
    final long _tmpLastSyncedAt = cursor.getLong(_cursorIndexOfLastSyncedAt);
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    final boolean _tmpIsDirty = cursor.getInt(_cursorIndexOfIsDirty) != 0;
    // Every constructor argument is passed, so Kotlin defaults such as the current-time timestamps
    // never replace stored values.
    return new MiveraSend(_tmpId, _tmpVaultId, _tmpMiveraSendId, _tmpAccessId, _tmpKeyBase64, _tmpType, _tmpName, _tmpNotes, _tmpTextContent, _tmpIsTextHidden, _tmpFileName, _tmpFileSize, _tmpAccessCount, _tmpMaxAccessCount, _tmpHasPassword, _tmpDisabled, _tmpHideEmail, _tmpRevisionDate, _tmpExpirationDate, _tmpDeletionDate, _tmpShareUrl, _tmpLastSyncedAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpIsDirty);
  }

  // Fills positions 1 to 25 in the column order of both the INSERT and the UPDATE text. Changing a
  // column means changing that order in both SQL strings, this binder and the converter together.
  private void __bindMiveraSend(@NonNull final SupportSQLiteStatement statement, @NonNull final MiveraSend entity) {
    // The id is always bound. In the insert, nullif maps 0 to NULL; in the update, it rewrites the
    // id with the same value bound at 26.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getVaultId());
    statement.bindString(3, entity.getMiveraSendId());
    statement.bindString(4, entity.getAccessId());
    if (entity.getKeyBase64() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getKeyBase64());
    }
    statement.bindLong(6, entity.getType());
    statement.bindString(7, entity.getName());
    statement.bindString(8, entity.getNotes());
    if (entity.getTextContent() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getTextContent());
    }
    // Booleans are written as 1 or 0, matching the non-zero test in the converter.
    statement.bindLong(10, entity.isTextHidden() ? 1L : 0L);
    if (entity.getFileName() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getFileName());
    }
    if (entity.getFileSize() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getFileSize());
    }
    statement.bindLong(13, entity.getAccessCount());
    if (entity.getMaxAccessCount() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getMaxAccessCount());
    }
    statement.bindLong(15, entity.getHasPassword() ? 1L : 0L);
    statement.bindLong(16, entity.getDisabled() ? 1L : 0L);
    statement.bindLong(17, entity.getHideEmail() ? 1L : 0L);
    statement.bindString(18, entity.getRevisionDate());
    if (entity.getExpirationDate() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getExpirationDate());
    }
    if (entity.getDeletionDate() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getDeletionDate());
    }
    // Non-null columns such as share_url and revision_date go through bindString with no null
    // branch.
    statement.bindString(21, entity.getShareUrl());
    statement.bindLong(22, entity.getLastSyncedAt());
    statement.bindLong(23, entity.getCreatedAt());
    statement.bindLong(24, entity.getUpdatedAt());
    statement.bindLong(25, entity.isDirty() ? 1L : 0L);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
