/*
 * Implements CustomFieldDao with Room: it stores, reads, updates and deletes rows of
 * custom_fields, each tied to an entry through entry_id. Insert and update adapters share one
 * binder for the six columns, and two shared statements back the bulk deletes by entry and by
 * title. Every write runs in its own transaction that commits only after its statement finished,
 * so a throw leaves the table as it was. The one read is a one-shot suspend call, not a Flow.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDaoImpl implements CustomFieldDao {
  private final RoomDatabase __db;

  // Inserts one field or a whole list through the same compiled INSERT.
  private final EntityInsertionAdapter<CustomField> __insertionAdapterOfCustomField;

  // Updates one field or a list, each matched by its id.
  private final EntityDeletionOrUpdateAdapter<CustomField> __updateAdapterOfCustomField;

  // Compiled delete of every field that belongs to one entry.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFieldsForItem;

  // Compiled delete of every field with a given title.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public CustomFieldDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomField = new EntityInsertionAdapter<CustomField>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets a field with id 0 get a new id from SQLite. insert and insertAll do
        // not return that id to the caller.
        return "INSERT OR ABORT INTO `custom_fields` (`id`,`entry_id`,`title`,`value`,`is_protected`,`sort_order`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomField entity) {
        __bindCustomField(statement, entity);
      }
    };
    this.__updateAdapterOfCustomField = new EntityDeletionOrUpdateAdapter<CustomField>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, id included, is overwritten from the entity. The seventh placeholder is
        // the WHERE id.
        return "UPDATE OR ABORT `custom_fields` SET `id` = ?,`entry_id` = ?,`title` = ?,`value` = ?,`is_protected` = ?,`sort_order` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomField entity) {
        __bindCustomField(statement, entity);
        // The binder fills positions 1 to 6, and position 7 selects the row by id.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteFieldsForItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all fields of one entry at once; an entry without fields deletes nothing.
        final String _query = "DELETE FROM custom_fields WHERE entry_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on title across every entry, so all fields with that title go, whichever entry
        // they belong to.
        final String _query = "DELETE FROM custom_fields WHERE title = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getFieldsForItem(final long itemId, final Continuation<? super List<CustomField>> $completion) {
    // Sorted by sort_order only, so fields with equal sort_order have no set order between them.
    final String _sql = "SELECT * FROM custom_fields WHERE entry_id = ? ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, itemId);
    // The signal lets cancelling the calling coroutine stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomField>>() {
      @Override
      @Nullable
      public List<CustomField> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An entry with no fields gives an empty list, not null.
          final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomField(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released only after the cursor is fully read and closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final CustomField field, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A clash on an existing id aborts, and the transaction is rolled back.
          __insertionAdapterOfCustomField.insert(field);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<CustomField> fields, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so if any row aborts, none of the list is
          // kept. For example, three fields where the second reuses an existing id leave the table
          // unchanged.
          __insertionAdapterOfCustomField.insert(fields);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CustomField field, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomField.handle(field);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFieldsForItem(final long itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFieldsForItem.acquire();
        _stmt.bindLong(1, itemId);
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
          __preparedStmtOfDeleteFieldsForItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByName(final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind and release pattern as the delete by entry, with the title bound as
        // text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        _stmt.bindString(1, name);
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
          __preparedStmtOfDeleteByName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<CustomField> fields, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per field inside the one transaction, so the batch
          // commits or rolls back as a whole. A field whose id matches no row changes nothing.
          __updateAdapterOfCustomField.handleMultiple(fields);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  private CustomField __entityCursorConverter_CustomField(@NonNull final Cursor cursor) {
    // Indexes are looked up by column name, so the SELECT * column order does not matter, and a
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "entry_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
    final int _cursorIndexOfIsProtected = CursorUtil.getColumnIndexOrThrow(cursor, "is_protected");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpEntryId = cursor.getLong(_cursorIndexOfEntryId);
    final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    final String _tmpValue = cursor.getString(_cursorIndexOfValue);
    // is_protected is stored as an integer: 0 reads as false and any other value as true, so a
    // stored 1 gives true.
    final boolean _tmpIsProtected = cursor.getInt(_cursorIndexOfIsProtected) != 0;
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    return new CustomField(_tmpId, _tmpEntryId, _tmpTitle, _tmpValue, _tmpIsProtected, _tmpSortOrder);
  }

  private void __bindCustomField(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomField entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getEntryId());
    statement.bindString(3, entity.getTitle());
    statement.bindString(4, entity.getValue());
    // Booleans are written as 1 or 0, the form the reader above expects.
    statement.bindLong(5, entity.isProtected() ? 1L : 0L);
    statement.bindLong(6, entity.getSortOrder());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a plain integer or text value.
    return Collections.emptyList();
  }
}
