/*
 * Room-backed implementation of SecureItemDao over the secure_items table, whose 26 columns are
 * bound by __bindSecureItem and read back by __entityCursorConverter_SecureItem in one fixed
 * order. Inserts use one of three adapters that differ only in conflict handling (REPLACE, IGNORE,
 * ABORT), and whole-row updates use one of two (ABORT, IGNORE). Single-column changes use
 * SharedSQLiteStatement fields whose compiled SQL is reused between calls. Every write runs
 * through CoroutinesRoom.execute inside a transaction that commits only if
 * setTransactionSuccessful is reached. Reads either run once with a cancellation signal or return
 * Flows that rerun whenever secure_items changes. Dates pass through the Converters instance as
 * longs, and EntryType is stored as its constant name.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import raltatix.ru.monica.data.EntryType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecureItemDaoImpl implements SecureItemDao {
  // Database that every statement here compiles against and every transaction opens on.
  private final RoomDatabase __db;

  // Cached UPDATE used by clearFavoritesByType to unset isFavorite on every row of one itemType.
  private final SharedSQLiteStatement __preparedStmtOfClearFavoritesByType;

  // Cached hard DELETE used by deleteByType to remove every row of one itemType.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  // REPLACE-mode inserter behind insert. A clash on a unique key removes the old row before the
  // new one is written.
  private final EntityInsertionAdapter<SecureItem> __insertionAdapterOfSecureItem;

  // IGNORE-mode inserter behind insertIfAbsent. A clashing row is left as it is and nothing is
  // written.
  private final EntityInsertionAdapter<SecureItem> __insertionAdapterOfSecureItem_1;

  // ABORT-mode inserter behind insertStrict. A clash throws, and the surrounding transaction rolls
  // back.
  private final EntityInsertionAdapter<SecureItem> __insertionAdapterOfSecureItem_2;

  // ABORT-mode whole-row update behind update. A constraint clash throws.
  private final EntityDeletionOrUpdateAdapter<SecureItem> __updateAdapterOfSecureItem;

  // IGNORE-mode whole-row update behind updateIfNoConflict. A constraint clash silently skips the
  // row.
  private final EntityDeletionOrUpdateAdapter<SecureItem> __updateAdapterOfSecureItem_1;

  // Removes a row by the entity's id, used by delete.
  private final EntityDeletionOrUpdateAdapter<SecureItem> __deletionAdapterOfSecureItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Writes a new sortOrder for one id. The value is bound before the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  private final SharedSQLiteStatement __preparedStmtOfToggleFavoriteStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  // Clears the soft-delete flag and its timestamp together.
  private final SharedSQLiteStatement __preparedStmtOfRestoreItem;

  // Sets isDeleted only and leaves deletedAt as it was.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  // One converter instance per DAO, which turns createdAt, updatedAt and deletedAt between Date
  // and nullable long.
  private final Converters __converters = new Converters();

  public SecureItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearFavoritesByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE secure_items SET isFavorite = 0 WHERE itemType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM secure_items WHERE itemType = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfSecureItem = new EntityInsertionAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so 0 is never stored as a key and the table
        // chooses the key for a new item. Any other id is written as given, and with REPLACE it
        // overwrites the row already holding that id.
        return "INSERT OR REPLACE INTO `secure_items` (`id`,`itemType`,`title`,`notes`,`isFavorite`,`sortOrder`,`createdAt`,`updatedAt`,`itemData`,`imagePaths`,`categoryId`,`keepass_database_id`,`keepass_group_path`,`keepass_entry_uuid`,`keepass_group_uuid`,`mdbx_database_id`,`mdbx_folder_id`,`isDeleted`,`deletedAt`,`replica_group_id`,`mivera_vault_id`,`mivera_cipher_id`,`mivera_folder_id`,`mivera_revision_date`,`mivera_local_modified`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        __bindSecureItem(statement, entity);
      }
    };
    this.__insertionAdapterOfSecureItem_1 = new EntityInsertionAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list as the REPLACE form; only the conflict clause differs. When the row is
        // skipped, insertAndReturnId reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `secure_items` (`id`,`itemType`,`title`,`notes`,`isFavorite`,`sortOrder`,`createdAt`,`updatedAt`,`itemData`,`imagePaths`,`categoryId`,`keepass_database_id`,`keepass_group_path`,`keepass_entry_uuid`,`keepass_group_uuid`,`mdbx_database_id`,`mdbx_folder_id`,`isDeleted`,`deletedAt`,`replica_group_id`,`mivera_vault_id`,`mivera_cipher_id`,`mivera_folder_id`,`mivera_revision_date`,`mivera_local_modified`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        __bindSecureItem(statement, entity);
      }
    };
    this.__insertionAdapterOfSecureItem_2 = new EntityInsertionAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint violation, ABORT makes the statement throw SQLiteConstraintException,
        // which reaches the caller.
        return "INSERT OR ABORT INTO `secure_items` (`id`,`itemType`,`title`,`notes`,`isFavorite`,`sortOrder`,`createdAt`,`updatedAt`,`itemData`,`imagePaths`,`categoryId`,`keepass_database_id`,`keepass_group_path`,`keepass_entry_uuid`,`keepass_group_uuid`,`mdbx_database_id`,`mdbx_folder_id`,`isDeleted`,`deletedAt`,`replica_group_id`,`mivera_vault_id`,`mivera_cipher_id`,`mivera_folder_id`,`mivera_revision_date`,`mivera_local_modified`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        __bindSecureItem(statement, entity);
      }
    };
    this.__updateAdapterOfSecureItem = new EntityDeletionOrUpdateAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites every column, id included, and the WHERE id is bound last. Both
        // ids come from the same entity, so a row's key never changes here. An id that matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `secure_items` SET `id` = ?,`itemType` = ?,`title` = ?,`notes` = ?,`isFavorite` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`itemData` = ?,`imagePaths` = ?,`categoryId` = ?,`keepass_database_id` = ?,`keepass_group_path` = ?,`keepass_entry_uuid` = ?,`keepass_group_uuid` = ?,`mdbx_database_id` = ?,`mdbx_folder_id` = ?,`isDeleted` = ?,`deletedAt` = ?,`replica_group_id` = ?,`mivera_vault_id` = ?,`mivera_cipher_id` = ?,`mivera_folder_id` = ?,`mivera_revision_date` = ?,`mivera_local_modified` = ?,`sync_status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        __bindSecureItem(statement, entity);
        // Parameter 27 is the WHERE id, placed after the 26 SET values that __bindSecureItem
        // fills.
        statement.bindLong(27, entity.getId());
      }
    };
    this.__updateAdapterOfSecureItem_1 = new EntityDeletionOrUpdateAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The IGNORE form leaves the row as it was if rewriting it would break a constraint, and
        // raises no error.
        return "UPDATE OR IGNORE `secure_items` SET `id` = ?,`itemType` = ?,`title` = ?,`notes` = ?,`isFavorite` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`itemData` = ?,`imagePaths` = ?,`categoryId` = ?,`keepass_database_id` = ?,`keepass_group_path` = ?,`keepass_entry_uuid` = ?,`keepass_group_uuid` = ?,`mdbx_database_id` = ?,`mdbx_folder_id` = ?,`isDeleted` = ?,`deletedAt` = ?,`replica_group_id` = ?,`mivera_vault_id` = ?,`mivera_cipher_id` = ?,`mivera_folder_id` = ?,`mivera_revision_date` = ?,`mivera_local_modified` = ?,`sync_status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        __bindSecureItem(statement, entity);
        statement.bindLong(27, entity.getId());
      }
    };
    this.__deletionAdapterOfSecureItem = new EntityDeletionOrUpdateAdapter<SecureItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `secure_items` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
        // Only the id is bound, so no other field of the passed item affects which row is deleted.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM secure_items WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM secure_items";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE secure_items SET sortOrder = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfToggleFavoriteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 1 - isFavorite flips 0 to 1 and 1 to 0 in one statement inside the database, with no
        // separate read. This holds while the column stores only 0 or 1, which is what
        // __bindSecureItem writes.
        final String _query = "UPDATE secure_items SET isFavorite = 1 - isFavorite WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE secure_items SET notes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE secure_items SET title = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Undoes a soft delete by clearing both the flag and its timestamp.
        final String _query = "UPDATE secure_items SET isDeleted = 0, deletedAt = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the flag. deletedAt keeps whatever value it already had.
        final String _query = "UPDATE secure_items SET isDeleted = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<SecureItem>> observeAll() {
    // Favorites come first, then the newest updatedAt, then the higher sortOrder. There is no
    // filter on itemType or isDeleted, so soft-deleted rows appear too.
    final String _sql = "SELECT * FROM secure_items ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on every change to secure_items and emits the whole ordered list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"secure_items"}, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because every rerun of the flow reuses
        // this bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> observeCount() {
    // COUNT(*) always returns one row, so an empty table emits 0 rather than null. Soft-deleted
    // rows are counted as well.
    final String _sql = "SELECT COUNT(*) FROM secure_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"secure_items"}, new Callable<Integer>() {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadItemById(final long id, final Continuation<? super SecureItem> $completion) {
    // Returns null when no row has this id. Soft-deleted rows are still returned.
    final String _sql = "SELECT * FROM secure_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SecureItem>() {
      @Override
      @Nullable
      public SecureItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SecureItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SecureItem(_cursor);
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
  public Flow<SecureItem> observeItemById(final long id) {
    final String _sql = "SELECT * FROM secure_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Any write to secure_items reruns this query, even one that touches other rows, so the flow
    // may re-emit an unchanged item. Once the row is gone it emits null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"secure_items"}, new Callable<SecureItem>() {
      @Override
      @Nullable
      public SecureItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SecureItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SecureItem(_cursor);
          } else {
            _result = null;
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

  @Override
  public Object loadAll(final Continuation<? super List<SecureItem>> $completion) {
    // Ordered by newest updatedAt only, without putting favorites first as observeAll does.
    final String _sql = "SELECT * FROM secure_items ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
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
  public Object loadItemsPage(final EntryType type, final long offset, final int limit, final Continuation<? super List<SecureItem>> $completion) {
    // Same order as observeByType, cut down to one page. LIMIT is bound at 2 and OFFSET at 3
    // because that is their order in the SQL. With limit 20 and offset 40 the call returns rows 41
    // to 60 of the ordered list. In SQLite a negative LIMIT means no limit.
    final String _sql = "SELECT * FROM secure_items WHERE itemType = ? ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // itemType is compared with the constant's name text, the same text __EntryType_enumToString
    // writes on insert.
    _statement.bindString(1, __EntryType_enumToString(type));
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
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
  public Object loadByType(final EntryType type, final Continuation<? super List<SecureItem>> $completion) {
    // Ordered by sortOrder ascending, the opposite direction from the display flows, and without
    // putting favorites first.
    final String _sql = "SELECT * FROM secure_items WHERE itemType = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __EntryType_enumToString(type));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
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
  public Object countByType(final EntryType type, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM secure_items WHERE itemType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __EntryType_enumToString(type));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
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

  @Override
  public Object getMaxSortOrder(final EntryType type, final Continuation<? super Integer> $completion) {
    // MAX over no matching rows gives SQL NULL, which the isNull check turns into null. A type
    // with no items therefore yields null, not 0.
    final String _sql = "SELECT MAX(sortOrder) FROM secure_items WHERE itemType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __EntryType_enumToString(type));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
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

  @Override
  public Object clearFavoritesByType(final EntryType type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired for this call and released in the outer finally, so it
        // is returned for reuse even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoritesByType.acquire();
        _stmt.bindString(1, __EntryType_enumToString(type));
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
          __preparedStmtOfClearFavoritesByType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes rows outright, whether soft-deleted or not. softDeleteById is the flag-only
  // counterpart.
  @Override
  public Object deleteByType(final EntryType type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        _stmt.bindString(1, __EntryType_enumToString(type));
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
          __preparedStmtOfDeleteByType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SecureItem item, final Continuation<? super Long> $completion) {
    // Returns the row id of the written row. When the item carried id 0, this is the id the table
    // chose.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction sits in finally, and setTransactionSuccessful follows the insert. Any
        // throw from the insert therefore rolls back instead of committing.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSecureItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertIfAbsent(final SecureItem item, final Continuation<? super Long> $completion) {
    // With OR IGNORE, a clash writes nothing and the statement reports no insert, so the returned
    // value is -1 rather than an id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSecureItem_1.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertStrict(final SecureItem item, final Continuation<? super Long> $completion) {
    // A constraint clash throws out of insertAndReturnId before setTransactionSuccessful.
    // endTransaction then rolls back, and the exception reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSecureItem_2.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SecureItem item, final Continuation<? super Unit> $completion) {
    // Matches the row by item.id. A constraint clash aborts with an exception, while an id that
    // matches no row is a silent no-op.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed. The count is dropped, so the caller can't
          // tell whether a row matched.
          __updateAdapterOfSecureItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIfNoConflict(final SecureItem item, final Continuation<? super Unit> $completion) {
    // Same statement with OR IGNORE. A conflicting change is dropped without an exception, and the
    // Unit result doesn't show whether it happened.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSecureItem_1.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SecureItem item, final Continuation<? super Unit> $completion) {
    // Hard delete keyed on item.id alone.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSecureItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list is sized per call. Ids [4, 9] give IN (?,?) bound to 4 and 9. An empty list
        // gives IN (), which SQLite accepts and which matches nothing. A null element binds NULL,
        // which matches no id. The statement is compiled here, not cached, because its text
        // depends on the list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM secure_items WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSortOrder(final long id, final int sortOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
        // Binding follows the SQL order: the new value at 1, then the id at 2.
        _stmt.bindLong(1, sortOrder);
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
          __preparedStmtOfUpdateSortOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotes(final long id, final Continuation<? super String> $completion) {
    // Reads only the notes column. The result is null both when no row has this id and when notes
    // is NULL, so null doesn't prove the item is missing.
    final String _sql = "SELECT notes FROM secure_items WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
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

  @Override
  public Object updateCategoryForIds(final Long categoryId, final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The category placeholder comes first, then one per id. Category 5 with ids [3, 8] builds
        // SET categoryId = ? WHERE id IN (?,?) and binds 5, 3, 8. A null categoryId binds NULL and
        // clears the category on those rows. An empty id list updates nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE secure_items SET categoryId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, categoryId);
        }
        _argIndex++;
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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
  public Object toggleFavoriteStatus(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfToggleFavoriteStatus.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfToggleFavoriteStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNotes(final long id, final String notes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotes.acquire();
        _stmt.bindString(1, notes);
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
          __preparedStmtOfUpdateNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTitle(final long id, final String title, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        _stmt.bindString(1, title);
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
          __preparedStmtOfUpdateTitle.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object searchItems(final EntryType type, final String query, final Continuation<? super List<SecureItem>> $completion) {
    // The query string is bound three times, once for each ? after the type. The ? = '' test makes
    // an empty query return every row of the type. Otherwise a row matches when the lowered title
    // or notes contains the lowered query, so Bank finds my bank card. INSTR is a plain substring
    // test, so % and _ count as literal characters, unlike in LIKE. SQLite's LOWER folds only
    // ASCII letters by default.
    final String _sql = "\n        SELECT * FROM secure_items\n        WHERE itemType = ?\n            AND (\n                ? = ''\n                OR INSTR(LOWER(title), LOWER(?)) > 0\n                OR INSTR(LOWER(notes), LOWER(?)) > 0\n            )\n        ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindString(1, __EntryType_enumToString(type));
    _statement.bindString(2, query);
    _statement.bindString(3, query);
    _statement.bindString(4, query);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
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
  public Object restoreItem(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreItem.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfRestoreItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object softDeleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfSoftDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SecureItem>> observeByType(final EntryType type) {
    // Display order for one type: favorites first, then the newest updatedAt, then the higher
    // sortOrder. Soft-deleted rows are not filtered out.
    final String _sql = "SELECT * FROM secure_items WHERE itemType = ? ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __EntryType_enumToString(type));
    return CoroutinesRoom.createFlow(__db, false, new String[] {"secure_items"}, new Callable<List<SecureItem>>() {
      @Override
      @Nullable
      public List<SecureItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SecureItem> _result = new ArrayList<SecureItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SecureItem(_cursor));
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

  @Override
  public Flow<Integer> observeCountByType(final EntryType type) {
    // Emits a fresh count whenever any row of secure_items changes, including rows of other types,
    // so the same count may be emitted again.
    final String _sql = "SELECT COUNT(*) FROM secure_items WHERE itemType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __EntryType_enumToString(type));
    return CoroutinesRoom.createFlow(__db, false, new String[] {"secure_items"}, new Callable<Integer>() {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCountByFolder(final long folderId, final Continuation<? super Integer> $completion) {
    // Counts rows whose categoryId equals folderId, across every itemType and including
    // soft-deleted rows.
    final String _sql = "SELECT COUNT(*) FROM secure_items WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, folderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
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

  @Override
  public Object clearCategory(final long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE secure_items SET categoryId = NULL WHERE categoryId = ?");
        _stmt.bindLong(1, categoryId);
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

  @NonNull
  private SecureItem __entityCursorConverter_SecureItem(@NonNull final Cursor cursor) {
    // Indexes are looked up by column name for every row. Any query feeding this converter must
    // select all 26 columns, or getColumnIndexOrThrow throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
    final int _cursorIndexOfItemData = CursorUtil.getColumnIndexOrThrow(cursor, "itemData");
    final int _cursorIndexOfImagePaths = CursorUtil.getColumnIndexOrThrow(cursor, "imagePaths");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
    final int _cursorIndexOfKeepassDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_database_id");
    final int _cursorIndexOfKeepassGroupPath = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_group_path");
    final int _cursorIndexOfKeepassEntryUuid = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_entry_uuid");
    final int _cursorIndexOfKeepassGroupUuid = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_group_uuid");
    final int _cursorIndexOfMdbxDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_database_id");
    final int _cursorIndexOfMdbxFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_folder_id");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
    final int _cursorIndexOfReplicaGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "replica_group_id");
    final int _cursorIndexOfMiveraVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_vault_id");
    final int _cursorIndexOfMiveraCipherId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
    final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_folder_id");
    final int _cursorIndexOfMiveraRevisionDate = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_revision_date");
    final int _cursorIndexOfMiveraLocalModified = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_local_modified");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    // EntryType.valueOf needs the stored text to equal a constant name exactly. A row holding a
    // name the enum lacks throws IllegalArgumentException and fails the whole read.
    final EntryType _tmpItemType = __EntryType_stringToEnum(cursor.getString(_cursorIndexOfItemType));
    final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    final String _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    // Booleans are stored as integers, and any non-zero value reads as true.
    final boolean _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite) != 0;
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    final Long _tmp_1;
    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
    }
    final Date _tmpCreatedAt = __converters.timestampToDate(_tmp_1);
    // createdAt must convert to a Date. If the converter yields null, the row can't be built and
    // the read throws IllegalStateException; updatedAt gets the same check below.
    if (_tmpCreatedAt == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final Long _tmp_2;
    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    final Date _tmpUpdatedAt = __converters.timestampToDate(_tmp_2);
    if (_tmpUpdatedAt == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final String _tmpItemData = cursor.getString(_cursorIndexOfItemData);
    final String _tmpImagePaths = cursor.getString(_cursorIndexOfImagePaths);
    final Long _tmpCategoryId;
    if (cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
    }
    final Long _tmpKeepassDatabaseId;
    if (cursor.isNull(_cursorIndexOfKeepassDatabaseId)) {
      _tmpKeepassDatabaseId = null;
    } else {
      _tmpKeepassDatabaseId = cursor.getLong(_cursorIndexOfKeepassDatabaseId);
    }
    final String _tmpKeepassGroupPath;
    if (cursor.isNull(_cursorIndexOfKeepassGroupPath)) {
      _tmpKeepassGroupPath = null;
    } else {
      _tmpKeepassGroupPath = cursor.getString(_cursorIndexOfKeepassGroupPath);
    }
    final String _tmpKeepassEntryUuid;
    if (cursor.isNull(_cursorIndexOfKeepassEntryUuid)) {
      _tmpKeepassEntryUuid = null;
    } else {
      _tmpKeepassEntryUuid = cursor.getString(_cursorIndexOfKeepassEntryUuid);
    }
    final String _tmpKeepassGroupUuid;
    if (cursor.isNull(_cursorIndexOfKeepassGroupUuid)) {
      _tmpKeepassGroupUuid = null;
    } else {
      _tmpKeepassGroupUuid = cursor.getString(_cursorIndexOfKeepassGroupUuid);
    }
    final Long _tmpMdbxDatabaseId;
    if (cursor.isNull(_cursorIndexOfMdbxDatabaseId)) {
      _tmpMdbxDatabaseId = null;
    } else {
      _tmpMdbxDatabaseId = cursor.getLong(_cursorIndexOfMdbxDatabaseId);
    }
    final String _tmpMdbxFolderId;
    if (cursor.isNull(_cursorIndexOfMdbxFolderId)) {
      _tmpMdbxFolderId = null;
    } else {
      _tmpMdbxFolderId = cursor.getString(_cursorIndexOfMdbxFolderId);
    }
    final boolean _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
    final Long _tmp_3;
    if (cursor.isNull(_cursorIndexOfDeletedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getLong(_cursorIndexOfDeletedAt);
    }
    // deletedAt may stay null, unlike createdAt and updatedAt, because rows that were never
    // soft-deleted have no deletion time.
    final Date _tmpDeletedAt = __converters.timestampToDate(_tmp_3);
    final String _tmpReplicaGroupId;
    if (cursor.isNull(_cursorIndexOfReplicaGroupId)) {
      _tmpReplicaGroupId = null;
    } else {
      _tmpReplicaGroupId = cursor.getString(_cursorIndexOfReplicaGroupId);
    }
    final Long _tmpMiveraVaultId;
    if (cursor.isNull(_cursorIndexOfMiveraVaultId)) {
      _tmpMiveraVaultId = null;
    } else {
      _tmpMiveraVaultId = cursor.getLong(_cursorIndexOfMiveraVaultId);
    }
    final String _tmpMiveraCipherId;
    if (cursor.isNull(_cursorIndexOfMiveraCipherId)) {
      _tmpMiveraCipherId = null;
    } else {
      _tmpMiveraCipherId = cursor.getString(_cursorIndexOfMiveraCipherId);
    }
    final String _tmpMiveraFolderId;
    if (cursor.isNull(_cursorIndexOfMiveraFolderId)) {
      _tmpMiveraFolderId = null;
    } else {
      _tmpMiveraFolderId = cursor.getString(_cursorIndexOfMiveraFolderId);
    }
    final String _tmpMiveraRevisionDate;
    if (cursor.isNull(_cursorIndexOfMiveraRevisionDate)) {
      _tmpMiveraRevisionDate = null;
    } else {
      _tmpMiveraRevisionDate = cursor.getString(_cursorIndexOfMiveraRevisionDate);
    }
    // mivera_local_modified is read as a boolean from its integer value. sync_status is read as
    // text and passed through unchanged.
    final boolean _tmpMiveraLocalModified = cursor.getInt(_cursorIndexOfMiveraLocalModified) != 0;
    final String _tmpSyncStatus = cursor.getString(_cursorIndexOfSyncStatus);
    // Argument order must match the SecureItem constructor's parameters. Swapping two values of
    // the same type would compile but fill the wrong fields.
    return new SecureItem(_tmpId, _tmpItemType, _tmpTitle, _tmpNotes, _tmpIsFavorite, _tmpSortOrder, _tmpCreatedAt, _tmpUpdatedAt, _tmpItemData, _tmpImagePaths, _tmpCategoryId, _tmpKeepassDatabaseId, _tmpKeepassGroupPath, _tmpKeepassEntryUuid, _tmpKeepassGroupUuid, _tmpMdbxDatabaseId, _tmpMdbxFolderId, _tmpIsDeleted, _tmpDeletedAt, _tmpReplicaGroupId, _tmpMiveraVaultId, _tmpMiveraCipherId, _tmpMiveraFolderId, _tmpMiveraRevisionDate, _tmpMiveraLocalModified, _tmpSyncStatus);
  }

  private void __bindSecureItem(@NonNull final SupportSQLiteStatement statement, @NonNull final SecureItem entity) {
    // Slots 1 to 26 follow the column list in every INSERT and UPDATE text above, and the update
    // adapters add the WHERE id at 27. The id is bound as given, and the inserts' nullif turns 0
    // into NULL.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, __EntryType_enumToString(entity.getItemType()));
    statement.bindString(3, entity.getTitle());
    statement.bindString(4, entity.getNotes());
    // true is stored as 1 and false as 0, which keeps the 1 - isFavorite flip in
    // toggleFavoriteStatus valid.
    statement.bindLong(5, entity.isFavorite() ? 1L : 0L);
    statement.bindLong(6, entity.getSortOrder());
    // A null timestamp from the converter binds NULL here. Reading such a row back later fails in
    // the converter's null check for createdAt or updatedAt.
    final Long _tmp_4 = __converters.dateToTimestamp(entity.getCreatedAt());
    if (_tmp_4 == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmp_4);
    }
    final Long _tmp_5 = __converters.dateToTimestamp(entity.getUpdatedAt());
    if (_tmp_5 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp_5);
    }
    statement.bindString(9, entity.getItemData());
    statement.bindString(10, entity.getImagePaths());
    if (entity.getCategoryId() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getCategoryId());
    }
    if (entity.getKeepassDatabaseId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.getKeepassDatabaseId());
    }
    if (entity.getKeepassGroupPath() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getKeepassGroupPath());
    }
    if (entity.getKeepassEntryUuid() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getKeepassEntryUuid());
    }
    if (entity.getKeepassGroupUuid() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getKeepassGroupUuid());
    }
    if (entity.getMdbxDatabaseId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getMdbxDatabaseId());
    }
    if (entity.getMdbxFolderId() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getMdbxFolderId());
    }
    statement.bindLong(18, entity.isDeleted() ? 1L : 0L);
    final Long _tmp_6 = __converters.dateToTimestamp(entity.getDeletedAt());
    if (_tmp_6 == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, _tmp_6);
    }
    if (entity.getReplicaGroupId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getReplicaGroupId());
    }
    if (entity.getMiveraVaultId() == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, entity.getMiveraVaultId());
    }
    if (entity.getMiveraCipherId() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getMiveraCipherId());
    }
    if (entity.getMiveraFolderId() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getMiveraFolderId());
    }
    if (entity.getMiveraRevisionDate() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getMiveraRevisionDate());
    }
    statement.bindLong(25, entity.getMiveraLocalModified() ? 1L : 0L);
    statement.bindString(26, entity.getSyncStatus());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters need to be supplied from outside, because this DAO creates its own
    // Converters instance.
    return Collections.emptyList();
  }

  @NonNull
  private String __EntryType_enumToString(@NonNull final EntryType _value) {
    // Stores the constant name, so renaming an EntryType constant leaves old rows unreadable by
    // __EntryType_stringToEnum and unmatched by the type queries.
    return _value.name();
  }

  @NonNull
  private EntryType __EntryType_stringToEnum(@NonNull final String _value) {
    // valueOf is exact and case-sensitive, and it throws for any text that isn't a current
    // constant name.
    return EntryType.valueOf(_value);
  }
}
