/*
 * Implements CategoryDao on Room's runtime classes. The constructor builds one reusable statement
 * holder per write, and each method hands its SQL to CoroutinesRoom, so callers suspend while
 * Room's executors do the work. Writes open a transaction, mark it successful only after the
 * statement ran and end it in finally, so an exception rolls the change back. Reads turn cursor
 * rows into Category objects through one converter, and insert and update share one binder that
 * fills the seven columns in the order the SQL lists them.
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
public final class CategoryDaoImpl implements CategoryDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Deletes by primary key only; the other columns of the passed Category play no part.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // A compiled delete-by-id statement that is acquired, bound and released on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryById;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        // Only the id is bound, matching the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteCategoryById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM categories WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A Category
        // built with the default id 0 gets the next free id, while a nonzero id is inserted as
        // given. OR ABORT makes a clash on an existing id throw instead of replacing the row.
        return "INSERT OR ABORT INTO `categories` (`id`,`name`,`sortOrder`,`mivera_vault_id`,`mivera_folder_id`,`mdbx_database_id`,`sync_item_types`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        __bindCategory(statement, entity);
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, id included, is rewritten from the entity. The eighth placeholder is the
        // WHERE id, so an update whose id matches no row changes nothing.
        return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`sortOrder` = ?,`mivera_vault_id` = ?,`mivera_folder_id` = ?,`mdbx_database_id` = ?,`sync_item_types` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        __bindCategory(statement, entity);
        // The shared binder has filled positions 1 to 7, and position 8 is the id that picks the
        // row.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public Object deleteCategory(final Category category, final Continuation<? super Unit> $completion) {
    // The true flag marks this as transactional work. The Callable runs on Room's executor and its
    // return value resumes the suspended caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCategory.handle(category);
          // Marking success before endTransaction is what commits. If handle throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoryById(final long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in the outer finally, so it
        // returns to its holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryById.acquire();
        _stmt.bindLong(1, categoryId);
        try {
          __db.beginTransaction();
          try {
            // An id with no row deletes zero rows without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCategoryById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategoryById(final long categoryId, final Continuation<? super Category> $completion) {
    final String _sql = "SELECT * FROM categories WHERE id = ?";
    // One argument slot. The query object is released in the finally below once the cursor has
    // been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      @Nullable
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Category _result;
          // The primary key yields at most one row, so only the first is read. No row gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Category(_cursor);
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
  public Object insertCategory(final Category category, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite stored; for an entity with id 0 that is the newly assigned
          // one.
          final Long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Category>> observeCategories() {
    final String _sql = "SELECT * FROM categories ORDER BY sortOrder ASC, id ASC";
    // The query object lives as long as the Flow, because the query runs again for each emission.
    // It is released in finalize rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the categories table: each committed change to it reruns call() and emits a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Category(_cursor));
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
  public Object updateCategory(final Category category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE, picking the row by the entity's id.
          __updateAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  private Category __entityCursorConverter_Category(@NonNull final Cursor cursor) {
    // Column indexes are looked up by name, so the column order of SELECT * does not matter, and a
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
    final int _cursorIndexOfMiveraVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_vault_id");
    final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_folder_id");
    final int _cursorIndexOfMdbxDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_database_id");
    final int _cursorIndexOfSyncItemTypes = CursorUtil.getColumnIndexOrThrow(cursor, "sync_item_types");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpName = cursor.getString(_cursorIndexOfName);
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    final Long _tmpMiveraVaultId;
    // Each nullable column is checked with isNull first, so SQL NULL comes back as Kotlin null
    // rather than a number or string.
    if (cursor.isNull(_cursorIndexOfMiveraVaultId)) {
      _tmpMiveraVaultId = null;
    } else {
      _tmpMiveraVaultId = cursor.getLong(_cursorIndexOfMiveraVaultId);
    }
    final String _tmpMiveraFolderId;
    if (cursor.isNull(_cursorIndexOfMiveraFolderId)) {
      _tmpMiveraFolderId = null;
    } else {
      _tmpMiveraFolderId = cursor.getString(_cursorIndexOfMiveraFolderId);
    }
    final Long _tmpMdbxDatabaseId;
    if (cursor.isNull(_cursorIndexOfMdbxDatabaseId)) {
      _tmpMdbxDatabaseId = null;
    } else {
      _tmpMdbxDatabaseId = cursor.getLong(_cursorIndexOfMdbxDatabaseId);
    }
    final String _tmpSyncItemTypes;
    if (cursor.isNull(_cursorIndexOfSyncItemTypes)) {
      _tmpSyncItemTypes = null;
    } else {
      _tmpSyncItemTypes = cursor.getString(_cursorIndexOfSyncItemTypes);
    }
    // Arguments follow the Category constructor order: id, name, sortOrder, then the four nullable
    // columns.
    return new Category(_tmpId, _tmpName, _tmpSortOrder, _tmpMiveraVaultId, _tmpMiveraFolderId, _tmpMdbxDatabaseId, _tmpSyncItemTypes);
  }

  private void __bindCategory(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
    // Positions 1 to 7 follow the column order written in both the INSERT and the UPDATE SET
    // lists. Changing one means changing both queries and this binder.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindLong(3, entity.getSortOrder());
    // A null value binds SQL NULL; otherwise the boxed Long is unboxed and bound.
    if (entity.getMiveraVaultId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getMiveraVaultId());
    }
    if (entity.getMiveraFolderId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMiveraFolderId());
    }
    if (entity.getMdbxDatabaseId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getMdbxDatabaseId());
    }
    if (entity.getSyncItemTypes() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSyncItemTypes());
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps to a plain SQLite type.
    return Collections.emptyList();
  }
}
