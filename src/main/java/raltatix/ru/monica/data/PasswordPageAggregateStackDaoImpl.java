/*
 * Room-backed implementation of PasswordPageAggregateStackDao over the
 * password_page_aggregate_stack_entries table, whose rows hold item_key, stack_group_id,
 * stack_order and updated_at. Whole-row reads turn each row into an entry through
 * __entityCursorConverter_PasswordPageAggregateStackEntry, and upsertAll writes entries through
 * __bindPasswordPageAggregateStackEntry, so both must keep the same four columns in line. All
 * three writes run through CoroutinesRoom.execute with the transaction flag set and wrap their
 * statement in beginTransaction, setTransactionSuccessful and endTransaction, so a throw rolls the
 * change back. Queries taking a list build their SQL per call with one placeholder per element,
 * while observeAll hands Room a query it reruns whenever the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordPageAggregateStackDaoImpl implements PasswordPageAggregateStackDao {
  // Database that every query compiles against and every transaction opens on; all methods share
  // it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used by upsertAll and binds each entry through
  // __bindPasswordPageAggregateStackEntry.
  private final EntityInsertionAdapter<PasswordPageAggregateStackEntry> __insertionAdapterOfPasswordPageAggregateStackEntry;

  // Compiled DELETE for one stack group, kept so that deleteByTitle can reuse it instead of
  // compiling the SQL again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

  public PasswordPageAggregateStackDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasswordPageAggregateStackEntry = new EntityInsertionAdapter<PasswordPageAggregateStackEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With REPLACE, an entry that clashes with an existing row on a uniqueness constraint
        // removes that row before being written. Where the clash is on item_key, the item's old
        // group row gives way, which lets an item move between groups instead of failing.
        return "INSERT OR REPLACE INTO `password_page_aggregate_stack_entries` (`item_key`,`stack_group_id`,`stack_order`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordPageAggregateStackEntry entity) {
        __bindPasswordPageAggregateStackEntry(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM password_page_aggregate_stack_entries WHERE stack_group_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<PasswordPageAggregateStackEntry>> observeAll() {
    final String _sql = "SELECT * FROM password_page_aggregate_stack_entries ORDER BY stack_group_id ASC, stack_order ASC";
    // The SQL has no placeholders, hence zero arguments. The statement comes from a pool and has
    // to be released once it is no longer used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which invalidations rerun the Callable. Each change to
    // password_page_aggregate_stack_entries makes the flow emit a freshly read, freshly ordered
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_page_aggregate_stack_entries"}, new Callable<List<PasswordPageAggregateStackEntry>>() {
      @Override
      @Nullable
      public List<PasswordPageAggregateStackEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list to the row count, so adding the rows never has to grow it.
          final List<PasswordPageAggregateStackEntry> _result = new ArrayList<PasswordPageAggregateStackEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordPageAggregateStackEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Callable runs again on every table change, so the statement can't be released after
        // a single run. It is returned to the pool only when the Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<PasswordPageAggregateStackEntry>> $completion) {
    final String _sql = "SELECT * FROM password_page_aggregate_stack_entries ORDER BY stack_group_id ASC, stack_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordPageAggregateStackEntry>>() {
      @Override
      @Nullable
      public List<PasswordPageAggregateStackEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordPageAggregateStackEntry> _result = new ArrayList<PasswordPageAggregateStackEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordPageAggregateStackEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the statement is released right after its single run,
          // unlike in observeAll.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<PasswordPageAggregateStackEntry> entries, final Continuation<? super Unit> $completion) {
    // All entries are written inside one transaction. If any insert throws, endTransaction runs
    // without setTransactionSuccessful and no part of the list is kept. An empty list commits
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPasswordPageAggregateStackEntry.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findStackTitles(final List<String> itemKeys, final Continuation<? super List<String>> $completion) {
    // The SQL is built per call because the IN list needs one placeholder per key. For keys [a, b]
    // it reads IN (?,?) and binds a to 1 and b to 2. An empty list yields IN (), which SQLite
    // accepts and which matches no row, so the result is empty.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT stack_group_id FROM password_page_aggregate_stack_entries WHERE item_key IN (");
    final int _inputSize_1 = itemKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1. A null key binds NULL, and an IN test never matches NULL.
    int _argIndex = 1;
    for (String _item : itemKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // DISTINCT folds repeats, so two keys in the same group yield that group id once. A
            // NULL column becomes a null element in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public Object deleteTitles(final List<String> itemKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement is compiled inside the Callable on every call, not shared like the one in
        // deleteByTitle, because its placeholder count follows itemKeys. With an empty list it
        // deletes nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM password_page_aggregate_stack_entries WHERE item_key IN (");
        final int _inputSize_1 = itemKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : itemKeys) {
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
  public Object findEntriesByTitles(final List<String> stackGroupIds, final Continuation<? super List<PasswordPageAggregateStackEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM password_page_aggregate_stack_entries WHERE stack_group_id IN (");
    final int _inputSize_1 = stackGroupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The ordering comes after the IN list, so results are grouped by stack_group_id and ordered
    // by stack_order within each group, as in observeAll.
    _stringBuilder.append(") ORDER BY stack_group_id ASC, stack_order ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : stackGroupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordPageAggregateStackEntry>>() {
      @Override
      @Nullable
      public List<PasswordPageAggregateStackEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordPageAggregateStackEntry> _result = new ArrayList<PasswordPageAggregateStackEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordPageAggregateStackEntry(_cursor));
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
  public Object deleteByTitle(final String stackGroupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled statement. The outer finally gives it back even when the
        // delete or the transaction throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
        // Deletes every row of this group. A group with no rows changes nothing and raises no
        // error.
        _stmt.bindString(1, stackGroupId);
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
          __preparedStmtOfDeleteByTitle.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  private PasswordPageAggregateStackEntry __entityCursorConverter_PasswordPageAggregateStackEntry(@NonNull final Cursor cursor) {
    // Column indexes are looked up by name for every row. getColumnIndexOrThrow throws if the
    // result set lacks a column, so any query feeding this converter must select all four columns.
    final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(cursor, "item_key");
    final int _cursorIndexOfStackGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "stack_group_id");
    final int _cursorIndexOfStackOrder = CursorUtil.getColumnIndexOrThrow(cursor, "stack_order");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final String _tmpItemKey = cursor.getString(_cursorIndexOfItemKey);
    final String _tmpStackGroupId = cursor.getString(_cursorIndexOfStackGroupId);
    final int _tmpStackOrder = cursor.getInt(_cursorIndexOfStackOrder);
    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    return new PasswordPageAggregateStackEntry(_tmpItemKey, _tmpStackGroupId, _tmpStackOrder, _tmpUpdatedAt);
  }

  private void __bindPasswordPageAggregateStackEntry(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordPageAggregateStackEntry entity) {
    // Slots 1 to 4 follow the column order in the adapter's INSERT text. Reordering one side
    // without the other would write values into the wrong columns.
    statement.bindString(1, entity.getItemKey());
    statement.bindString(2, entity.getStackGroupId());
    statement.bindLong(3, entity.getStackOrder());
    statement.bindLong(4, entity.getUpdatedAt());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a String, int or long.
    return Collections.emptyList();
  }
}
