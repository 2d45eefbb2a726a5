/*
 * Implements AttachmentDao on a RoomDatabase. Reads run through CoroutinesRoom.execute with a
 * cancellation signal and map each cursor row through one converter. Writes run inside explicit
 * transactions, either through entity adapters that bind all eighteen columns with one shared
 * binder, or through reusable statements for the fixed UPDATE and DELETE queries. observeById is
 * the only method that returns a Flow instead of suspending.
 */
package attachments;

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
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import raltatix.ru.monica.attachments.model.Attachment;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDaoImpl implements AttachmentDao {
  // Every adapter and statement is tied to this database, and every method runs against it.
  private final RoomDatabase __db;

  // Used by save and saveAll; each call binds one entity into the INSERT statement.
  private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  // Used by update to write a whole row, matched by its id.
  private final EntityDeletionOrUpdateAdapter<Attachment> __updateAdapterOfAttachment;

  // SharedSQLiteStatement fields are compiled once and reused: each method acquires the statement,
  // binds its arguments, and releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByType;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AttachmentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter supplies the SQL and uses __bindAttachment to fill its eighteen
    // parameters.
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any nonzero id
        // is inserted as given. OR ABORT makes a constraint conflict, such as a duplicate id,
        // throw instead of replacing the row.
        return "INSERT OR ABORT INTO `attachments` (`id`,`parent_password_id`,`source`,`file_name`,`mime_type`,`size_bytes`,`sha256_hex`,`wrapped_cek`,`local_path`,`mivera_attachment_id`,`mivera_url`,`mivera_file_key_enc`,`keepass_binary_ref`,`download_state`,`created_at`,`updated_at`,`is_deleted`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Attachment entity) {
        __bindAttachment(statement, entity);
      }
    };
    // The update adapter rewrites every column, including id, for the row whose id matches.
    this.__updateAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are nineteen parameters: the eighteen SET values come first, and the WHERE id is
        // last.
        return "UPDATE OR ABORT `attachments` SET `id` = ?,`parent_password_id` = ?,`source` = ?,`file_name` = ?,`mime_type` = ?,`size_bytes` = ?,`sha256_hex` = ?,`wrapped_cek` = ?,`local_path` = ?,`mivera_attachment_id` = ?,`mivera_url` = ?,`mivera_file_key_enc` = ?,`keepass_binary_ref` = ?,`download_state` = ?,`created_at` = ?,`updated_at` = ?,`is_deleted` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Attachment entity) {
        __bindAttachment(statement, entity);
        // Parameters 1 to 18 are filled by the shared binder, so the row's id goes into parameter
        // 19 for the WHERE clause.
        statement.bindLong(19, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its parameters are: 1 for download_state, 2 for updated_at, and 3 for id.
        final String _query = "UPDATE attachments SET download_state = ?, updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its parameters are: 1 for source, 2 for updated_at, and 3 for id.
        final String _query = "UPDATE attachments SET source = ?, updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attachments WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its parameters are: 1 for the parent id and 2 for the source string.
        final String _query = "DELETE FROM attachments WHERE parent_password_id = ? AND source = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attachments";
        return _query;
      }
    };
  }

  // Runs off the caller's thread and suspends until the rows are read. The false flag means the
  // read is not wrapped in a transaction.
  @Override
  public Object loadAttachments(final long itemId, final Continuation<? super List<Attachment>> $completion) {
    final String _sql = "SELECT * FROM attachments WHERE parent_password_id = ? ORDER BY created_at ASC, id ASC";
    // Takes a pooled query with room for one argument; it must be released after use, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, itemId);
    // Lets cancelling the calling coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      @Nullable
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list, so it never needs to grow.
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Attachment(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns them even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadAttachmentsFiltered(final long itemId, final Continuation<? super List<Attachment>> $completion) {
    // Same as loadAttachments, with is_deleted = 0 as a filter; rows with deleted set to 1 are
    // never read.
    final String _sql = "SELECT * FROM attachments WHERE parent_password_id = ? AND is_deleted = 0 ORDER BY created_at ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, itemId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      @Nullable
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Attachment(_cursor));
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
  public Object getAll(final Continuation<? super List<Attachment>> $completion) {
    final String _sql = "SELECT * FROM attachments ORDER BY id ASC";
    // Takes zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      @Nullable
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Attachment(_cursor));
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
  public Flow<Attachment> observeById(final long attachmentId) {
    final String _sql = "SELECT * FROM attachments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, attachmentId);
    // Watches the "attachments" table: each change to it invalidates the query and runs the
    // callable again, so edits to other rows also cause a re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"attachments"}, new Callable<Attachment>() {
      @Override
      @Nullable
      public Attachment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Attachment _result;
          // Only the first row is read; an id matches at most one row.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Attachment(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused across reruns of the callable, so it is released only when the
      // callable object is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadById(final long attachmentId, final Continuation<? super Attachment> $completion) {
    final String _sql = "SELECT * FROM attachments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, attachmentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Attachment>() {
      @Override
      @Nullable
      public Attachment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Attachment _result;
          // Returns null when the cursor is empty, for the Kotlin return type Attachment?.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Attachment(_cursor);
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
  public Object fetchById(final long attachmentId, final Continuation<? super Attachment> $completion) {
    final String _sql = "SELECT * FROM attachments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, attachmentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Attachment>() {
      @Override
      @Nullable
      public Attachment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Attachment _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Attachment(_cursor);
          } else {
            // An empty result throws IllegalStateException inside the callable, and that exception
            // reaches the suspended caller.
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <raltatix.ru.monica.attachments.model.Attachment>.");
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
  public Object saveAll(final List<Attachment> attachments, final Continuation<? super List<Long>> $completion) {
    // The true flag runs the work on Room's transaction path. The explicit transaction below makes
    // all of the list's inserts succeed, or none of them.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts the rows in list order and collects each new rowid in the same order.
          final List<Long> _result = __insertionAdapterOfAttachment.insertAndReturnIdsList(attachments);
          // Without this mark, endTransaction rolls back every insert made in this call.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final Attachment attachment, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or the given id when it was nonzero.
          final Long _result = __insertionAdapterOfAttachment.insertAndReturnId(attachment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Attachment attachment, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle answers the number of rows changed, which is 0 when no row has the entity's id.
          _total += __updateAdapterOfAttachment.handle(attachment);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCategory(final long id, final String downloadState, final long updatedAt, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned even when the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
        // A null downloadState would throw when bound; the Kotlin signature declares the parameter
        // non-null.
        _stmt.bindString(1, downloadState);
        _stmt.bindLong(2, updatedAt);
        _stmt.bindLong(3, id);
        try {
          __db.beginTransaction();
          try {
            // Answers the number of rows changed, which is 0 when the id does not exist.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateType(final long id, final String source, final long updatedAt, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
        // The source string is stored as given, and nothing here checks it against a known set of
        // values.
        _stmt.bindString(1, source);
        _stmt.bindLong(2, updatedAt);
        _stmt.bindLong(3, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeById(final long attachmentId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Only the id is bound; the rest of the method follows the same acquire, transaction and
        // release pattern as the updates.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
        _stmt.bindLong(1, attachmentId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeByType(final long itemId, final String source, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByType.acquire();
        // Parameter 1 is the parent entry id and parameter 2 is the source; only rows that match
        // both are deleted.
        _stmt.bindLong(1, itemId);
        _stmt.bindString(2, source);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveByType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Has no arguments; the statement empties the table inside one transaction and answers the
        // count of deleted rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds one Attachment from the cursor's current row. It looks up each column index by name on
  // every call, and getColumnIndexOrThrow throws IllegalArgumentException when a column is
  // missing.
  @NonNull
  private Attachment __entityCursorConverter_Attachment(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfParentPasswordId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_password_id");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
    final int _cursorIndexOfSizeBytes = CursorUtil.getColumnIndexOrThrow(cursor, "size_bytes");
    final int _cursorIndexOfSha256Hex = CursorUtil.getColumnIndexOrThrow(cursor, "sha256_hex");
    final int _cursorIndexOfWrappedCek = CursorUtil.getColumnIndexOrThrow(cursor, "wrapped_cek");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
    final int _cursorIndexOfMiveraAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_attachment_id");
    final int _cursorIndexOfMiveraUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_url");
    final int _cursorIndexOfMiveraFileKeyEnc = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_file_key_enc");
    final int _cursorIndexOfKeepassBinaryRef = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_binary_ref");
    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(cursor, "download_state");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
    // The non-null columns are read directly. A NULL in one of the Long columns here would read as
    // 0, and a NULL in one of the String columns would read as null.
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpParentPasswordId = cursor.getLong(_cursorIndexOfParentPasswordId);
    final String _tmpSource = cursor.getString(_cursorIndexOfSource);
    final String _tmpFileName = cursor.getString(_cursorIndexOfFileName);
    final String _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
    final long _tmpSizeBytes = cursor.getLong(_cursorIndexOfSizeBytes);
    final String _tmpSha256Hex;
    // Nullable text columns are checked with isNull first, so that a NULL maps to a Kotlin null.
    if (cursor.isNull(_cursorIndexOfSha256Hex)) {
      _tmpSha256Hex = null;
    } else {
      _tmpSha256Hex = cursor.getString(_cursorIndexOfSha256Hex);
    }
    final String _tmpWrappedCek;
    if (cursor.isNull(_cursorIndexOfWrappedCek)) {
      _tmpWrappedCek = null;
    } else {
      _tmpWrappedCek = cursor.getString(_cursorIndexOfWrappedCek);
    }
    final String _tmpLocalPath;
    if (cursor.isNull(_cursorIndexOfLocalPath)) {
      _tmpLocalPath = null;
    } else {
      _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
    }
    final String _tmpMiveraAttachmentId;
    if (cursor.isNull(_cursorIndexOfMiveraAttachmentId)) {
      _tmpMiveraAttachmentId = null;
    } else {
      _tmpMiveraAttachmentId = cursor.getString(_cursorIndexOfMiveraAttachmentId);
    }
    final String _tmpMiveraUrl;
    if (cursor.isNull(_cursorIndexOfMiveraUrl)) {
      _tmpMiveraUrl = null;
    } else {
      _tmpMiveraUrl = cursor.getString(_cursorIndexOfMiveraUrl);
    }
    final String _tmpMiveraFileKeyEnc;
    if (cursor.isNull(_cursorIndexOfMiveraFileKeyEnc)) {
      _tmpMiveraFileKeyEnc = null;
    } else {
      _tmpMiveraFileKeyEnc = cursor.getString(_cursorIndexOfMiveraFileKeyEnc);
    }
    final String _tmpKeepassBinaryRef;
    if (cursor.isNull(_cursorIndexOfKeepassBinaryRef)) {
      _tmpKeepassBinaryRef = null;
    } else {
      _tmpKeepassBinaryRef = cursor.getString(_cursorIndexOfKeepassBinaryRef);
    }
    // download_state and source hold enum names as plain text; this converter does not parse them.
    final String _tmpDownloadState = cursor.getString(_cursorIndexOfDownloadState);
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    // is_deleted is stored as an integer, and any nonzero value reads as true.
    final boolean _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
    final Long _tmpDeletedAt;
    // The isNull check is needed here because getLong returns 0 for a NULL, which would make a
    // missing deletion time look like the epoch.
    if (cursor.isNull(_cursorIndexOfDeletedAt)) {
      _tmpDeletedAt = null;
    } else {
      _tmpDeletedAt = cursor.getLong(_cursorIndexOfDeletedAt);
    }
    // The arguments follow the order of Attachment's constructor parameters.
    return new Attachment(_tmpId, _tmpParentPasswordId, _tmpSource, _tmpFileName, _tmpMimeType, _tmpSizeBytes, _tmpSha256Hex, _tmpWrappedCek, _tmpLocalPath, _tmpMiveraAttachmentId, _tmpMiveraUrl, _tmpMiveraFileKeyEnc, _tmpKeepassBinaryRef, _tmpDownloadState, _tmpCreatedAt, _tmpUpdatedAt, _tmpIsDeleted, _tmpDeletedAt);
  }

  // Fills parameters 1 to 18 in the column order shared by the INSERT and UPDATE statements. Both
  // adapters depend on this order.
  private void __bindAttachment(@NonNull final SupportSQLiteStatement statement, @NonNull final Attachment entity) {
    // The id is bound as is; only the INSERT SQL turns a 0 into NULL.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getParentPasswordId());
    statement.bindString(3, entity.getSource());
    statement.bindString(4, entity.getFileName());
    statement.bindString(5, entity.getMimeType());
    statement.bindLong(6, entity.getSizeBytes());
    // Nullable fields are bound as SQL NULL when they are null, because binding a null string
    // would throw.
    if (entity.getSha256Hex() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSha256Hex());
    }
    if (entity.getWrappedCek() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getWrappedCek());
    }
    if (entity.getLocalPath() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getLocalPath());
    }
    if (entity.getMiveraAttachmentId() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getMiveraAttachmentId());
    }
    if (entity.getMiveraUrl() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getMiveraUrl());
    }
    if (entity.getMiveraFileKeyEnc() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getMiveraFileKeyEnc());
    }
    if (entity.getKeepassBinaryRef() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getKeepassBinaryRef());
    }
    statement.bindString(14, entity.getDownloadState());
    statement.bindLong(15, entity.getCreatedAt());
    statement.bindLong(16, entity.getUpdatedAt());
    // The boolean is stored as 1 or 0 to match how the converter reads it back.
    statement.bindLong(17, entity.isDeleted() ? 1L : 0L);
    if (entity.getDeletedAt() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getDeletedAt());
    }
  }

  // Returns an empty list because every column is a primitive or a string and needs no type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
