/*
 * Implements PasskeyDao on top of a RoomDatabase. Fixed-text DELETE and UPDATE statements are held
 * in SharedSQLiteStatement fields and are acquired, bound and released on each call. Statements
 * with an IN list are built per call with one placeholder per element, and reads use pooled
 * RoomSQLiteQuery objects. Suspend methods hand a Callable to CoroutinesRoom.execute, with writes
 * wrapped in beginTransaction, setTransactionSuccessful and endTransaction, while the three
 * observe methods use CoroutinesRoom.createFlow on the passkeys table. Entity writes go through
 * __bindPasskeyEntry and entity reads through __entityCursorConverter_PasskeyEntry, so both must
 * follow the 32-column layout of the passkeys table.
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
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PasskeyDaoImpl implements PasskeyDao {
  // Every statement, query and transaction below runs against this database.
  private final RoomDatabase __db;

  // A SharedSQLiteStatement holds fixed SQL and hands out its compiled statement through acquire.
  // Each method below calls release in a finally block, so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPasskeys;

  // Its SQL matches __preparedStmtOfDeletePasskeysByDatabaseAndSource, but each DAO method keeps
  // its own statement object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDatabaseAndSource;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDatabaseId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDatabaseIdAndRpId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRpId;

  // Takes no arguments, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphans;

  private final SharedSQLiteStatement __preparedStmtOfDeletePasskeyById;

  private final SharedSQLiteStatement __preparedStmtOfDeletePasskeysByDatabaseAndSource;

  // The INSERT OR ABORT adapter, used only by insertPasskey.
  private final EntityInsertionAdapter<PasskeyEntry> __insertionAdapterOfPasskeyEntry;

  // The 'DELETED' literal is part of the SQL, so only the id is bound.
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  private final SharedSQLiteStatement __preparedStmtOfSetSyncedByDatabaseAndSource;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDisplayName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastUsed;

  // Runs the full-row UPDATE used by updatePasskey. It binds all 32 columns, then the id again for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PasskeyEntry> __updateAdapterOfPasskeyEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSignCount;

  // The INSERT OR REPLACE adapter for upsertPasskey. It differs from
  // __insertionAdapterOfPasskeyEntry only in how it handles a conflict.
  private final EntityInsertionAdapter<PasskeyEntry> __insertionAdapterOfPasskeyEntry_1;

  // Builds every shared statement and adapter here, but only as SQL text. Each one is compiled
  // when it is first acquired or used.
  public PasskeyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllPasskeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM passkeys";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDatabaseAndSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind order: databaseId in slot 1, source in slot 2.
        final String _query = "DELETE FROM passkeys WHERE keepass_database_id = ? AND passkey_mode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDatabaseId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM passkeys WHERE keepass_database_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDatabaseIdAndRpId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // databaseId goes in slot 1 and rpId in slot 2, so a passkey must match both to be
        // removed.
        final String _query = "DELETE FROM passkeys WHERE keepass_database_id = ? AND rp_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRpId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM passkeys WHERE rp_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphans = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Passkeys with a NULL bound_password_id are kept by the first condition. The subquery
        // then removes the rest whose entry id is absent from password_entries. For example,
        // passkeys bound to 3 and 8, with only entry 3 present, lose the one bound to 8.
        final String _query = "DELETE FROM passkeys WHERE bound_password_id IS NOT NULL AND bound_password_id NOT IN (SELECT id FROM password_entries)";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePasskeyById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM passkeys WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePasskeysByDatabaseAndSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM passkeys WHERE keepass_database_id = ? AND passkey_mode = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPasskeyEntry = new EntityInsertionAdapter<PasskeyEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 32 columns are listed in the order __bindPasskeyEntry fills them. nullif(?, 0) turns
        // id 0 into NULL, so SQLite assigns a new row id, and OR ABORT throws on a clash with an
        // existing row.
        return "INSERT OR ABORT INTO `passkeys` (`id`,`credential_id`,`rp_id`,`rp_name`,`user_id`,`user_name`,`user_display_name`,`public_key_algorithm`,`public_key`,`private_key_alias`,`created_at`,`last_used_at`,`use_count`,`icon_url`,`is_discoverable`,`is_user_verification_required`,`transports`,`aaguid`,`sign_count`,`is_backed_up`,`notes`,`bound_password_id`,`category_id`,`keepass_database_id`,`keepass_group_path`,`mdbx_database_id`,`mdbx_folder_id`,`mivera_vault_id`,`mivera_folder_id`,`mivera_cipher_id`,`sync_status`,`passkey_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasskeyEntry entity) {
        // The insert adapter, the update adapter and the REPLACE adapter all share one binding
        // routine, so each slot means the same column in all three.
        __bindPasskeyEntry(statement, entity);
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE passkeys SET sync_status = 'DELETED' WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSyncedByDatabaseAndSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 'SYNCED' literal is fixed in the SQL. Slot 1 takes databaseId and slot 2 takes
        // source.
        final String _query = "UPDATE passkeys SET sync_status = 'SYNCED' WHERE keepass_database_id = ? AND passkey_mode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDisplayName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order: userName in 1, userDisplayName in 2, id in 3.
        final String _query = "UPDATE passkeys SET user_name = ?, user_display_name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 takes the folder id or NULL, and slot 2 takes the passkey id.
        final String _query = "UPDATE passkeys SET category_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastUsed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The credential_id in the WHERE clause comes last, in slot 3, after the two SET values.
        final String _query = "UPDATE passkeys SET last_used_at = ?, use_count = ? WHERE credential_id = ?";
        return _query;
      }
    };
    this.__updateAdapterOfPasskeyEntry = new EntityDeletionOrUpdateAdapter<PasskeyEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 32 columns, including id, and matches the row with WHERE id = ? in slot 33.
        // Slots 1 and 33 carry the same id, so the row keeps its id.
        return "UPDATE OR ABORT `passkeys` SET `id` = ?,`credential_id` = ?,`rp_id` = ?,`rp_name` = ?,`user_id` = ?,`user_name` = ?,`user_display_name` = ?,`public_key_algorithm` = ?,`public_key` = ?,`private_key_alias` = ?,`created_at` = ?,`last_used_at` = ?,`use_count` = ?,`icon_url` = ?,`is_discoverable` = ?,`is_user_verification_required` = ?,`transports` = ?,`aaguid` = ?,`sign_count` = ?,`is_backed_up` = ?,`notes` = ?,`bound_password_id` = ?,`category_id` = ?,`keepass_database_id` = ?,`keepass_group_path` = ?,`mdbx_database_id` = ?,`mdbx_folder_id` = ?,`mivera_vault_id` = ?,`mivera_folder_id` = ?,`mivera_cipher_id` = ?,`sync_status` = ?,`passkey_mode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasskeyEntry entity) {
        __bindPasskeyEntry(statement, entity);
        // Slot 33 is the WHERE id. The same id already went into slot 1 through
        // __bindPasskeyEntry.
        statement.bindLong(33, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateSignCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slots: signCount in 1, lastUsedAt in 2, id in 3.
        final String _query = "UPDATE passkeys SET sign_count = ?, last_used_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPasskeyEntry_1 = new EntityInsertionAdapter<PasskeyEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Has the same column list and nullif(?, 0) as the plain insert. OR REPLACE deletes a
        // conflicting row before inserting, where the plain insert throws.
        return "INSERT OR REPLACE INTO `passkeys` (`id`,`credential_id`,`rp_id`,`rp_name`,`user_id`,`user_name`,`user_display_name`,`public_key_algorithm`,`public_key`,`private_key_alias`,`created_at`,`last_used_at`,`use_count`,`icon_url`,`is_discoverable`,`is_user_verification_required`,`transports`,`aaguid`,`sign_count`,`is_backed_up`,`notes`,`bound_password_id`,`category_id`,`keepass_database_id`,`keepass_group_path`,`mdbx_database_id`,`mdbx_folder_id`,`mivera_vault_id`,`mivera_folder_id`,`mivera_cipher_id`,`sync_status`,`passkey_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasskeyEntry entity) {
        __bindPasskeyEntry(statement, entity);
      }
    };
  }

  // COUNT(*) returns one row even for an empty table, so the result is the row count. For example,
  // 3 passkeys give 3, and none gives 0.
  @Override
  public Object countAllPasskeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM passkeys";
    // Takes a pooled query object with no argument slots. It goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the SQLite query if the coroutine waiting for it is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read that runs outside a transaction.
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
          // Released after the cursor is closed, so the pooled object is not handed out while its
          // rows are still being read.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Passkeys whose keepass_database_id is NULL never match the bound id, so they are never counted
  // here.
  @Override
  public Object countByDatabaseId(final long databaseId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM passkeys WHERE keepass_database_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Slot 1 is the only argument. The pooled query was acquired with exactly one slot.
    _statement.bindLong(1, databaseId);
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

  // Empties the table in one transaction. Once it commits, the observe flows re-run and emit an
  // empty list or 0.
  @Override
  public Object deleteAllPasskeys(final Continuation<? super Unit> $completion) {
    // true sends the callable to Room's transaction dispatcher, because it writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the try, so the outer finally releases only a statement that was
        // actually obtained.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPasskeys.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, and this method discards it.
            _stmt.executeUpdateDelete();
            // If this call is skipped because the statement threw, endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the compiled statement back so the next deleteAllPasskeys call can reuse it.
          __preparedStmtOfDeleteAllPasskeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the passkeys of one database under one source in a single statement.
  @Override
  public Object deleteByDatabaseAndSource(final long databaseId, final String source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDatabaseAndSource.acquire();
        // databaseId fills slot 1 and source fills slot 2, the order of the placeholders in the
        // shared SQL.
        _stmt.bindLong(1, databaseId);
        _stmt.bindString(2, source);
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
          __preparedStmtOfDeleteByDatabaseAndSource.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all passkeys of one database, whatever their source or status.
  @Override
  public Object deleteByDatabaseId(final long databaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDatabaseId.acquire();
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
          __preparedStmtOfDeleteByDatabaseId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the passkeys of one relying party within one database.
  @Override
  public Object deleteByDatabaseIdAndRpId(final long databaseId, final String rpId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDatabaseIdAndRpId.acquire();
        // Slot 1 takes databaseId and slot 2 takes rpId, matching the shared DELETE.
        _stmt.bindLong(1, databaseId);
        _stmt.bindString(2, rpId);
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
          __preparedStmtOfDeleteByDatabaseIdAndRpId.release(_stmt);
        }
      }
    }, $completion);
  }

  // The SQL is built per call because the number of placeholders follows the list. For example,
  // ids [2, 5, 9] give "DELETE FROM passkeys WHERE id IN (?,?,?)" with 2, 5 and 9 in slots 1 to 3.
  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM passkeys WHERE id IN (");
        final int _inputSize_1 = ids.size();
        // Appends one "?" per element, separated by commas.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a shared statement, because its text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element binds NULL, which equals no id, so it deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction starts only after every argument is bound. A failure while building or
        // binding leaves no transaction open.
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

  // Deletes every passkey with exactly this rp_id, across all databases.
  @Override
  public Object deleteByRpId(final String rpId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRpId.acquire();
        _stmt.bindString(1, rpId);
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
          __preparedStmtOfDeleteByRpId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Matches bound_password_id, not the passkey's own id. For example, ids [10] removes every
  // passkey bound to password entry 10.
  @Override
  public Object deleteEntriesByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM passkeys WHERE bound_password_id IN (");
        // The placeholder count equals the list size, and the loop below fills slots 1 to n.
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

  // databaseId takes slot 1, so list elements start at slot 2. For example, databaseId 1 with ids
  // [4, 7] binds 1, 4 and 7 and deletes that database's passkeys other than 4 and 7.
  @Override
  public Object deleteExceptIds(final long databaseId, final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM passkeys WHERE keepass_database_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id NOT IN (");
        // An empty list gives NOT IN (), which SQLite treats as true, so every passkey of the
        // database is deleted.
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, databaseId);
        _argIndex++;
        for (Long _item : ids) {
          // A NULL in a NOT IN list makes the test NULL for every row not listed, so those rows
          // would not be deleted.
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

  // Slots: databaseId in 1, source in 2, then the credential ids from slot 3. For example,
  // database 2, source "KEEPASS_COMPAT" and ids ["a", "b"] delete that pair's passkeys whose
  // credential_id is neither "a" nor "b".
  @Override
  public Object deleteNotInIdsByDatabaseAndSource(final long databaseId, final List<String> ids, final String source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM passkeys WHERE keepass_database_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND passkey_mode = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND credential_id NOT IN (");
        // With an empty ids list, every passkey of that database and source is deleted.
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, databaseId);
        _argIndex++;
        // source is bound as text with no null branch, because the Kotlin parameter is non-null.
        _stmt.bindString(_argIndex, source);
        _argIndex++;
        for (String _item : ids) {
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

  // Takes no arguments, so the shared statement runs as acquired.
  @Override
  public Object deleteOrphans(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphans.acquire();
        try {
          __db.beginTransaction();
          try {
            // The subquery in the shared SQL reads password_entries at the moment it runs, inside
            // this transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOrphans.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes at most one row, because id is the primary key. An absent id changes nothing.
  @Override
  public Object deletePasskeyById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePasskeyById.acquire();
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
          __preparedStmtOfDeletePasskeyById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the same SQL as deleteByDatabaseAndSource but through its own shared statement. The
  // source default applies on the Kotlin side.
  @Override
  public Object deletePasskeysByDatabaseAndSource(final long databaseId, final String source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePasskeysByDatabaseAndSource.acquire();
        _stmt.bindLong(1, databaseId);
        _stmt.bindString(2, source);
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
          __preparedStmtOfDeletePasskeysByDatabaseAndSource.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads one database's passkeys, most recently used first.
  @Override
  public Object getAllByDatabaseId(final long databaseId, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? ORDER BY last_used_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from getCount, so it need not grow. Rows are added in cursor order,
          // which is last_used_at DESC.
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one. An
          // empty result leaves the list empty, not null.
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every passkey. This list is also what getByMiveraVault filters in memory.
  @Override
  public Object getAllPasskeysOrdered(final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys ORDER BY last_used_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches user_id against userHandle across all databases.
  @Override
  public Object getByUserHandle(final String userHandle, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE user_id = ? ORDER BY last_used_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userHandle);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // There is no ORDER BY, so the rows come back in whatever order SQLite returns them.
  @Override
  public Object getDeletedByDatabaseId(final long databaseId, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? AND sync_status = 'DELETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // LIMIT 1 with created_at DESC, id DESC picks the newest row. moveToFirst fails on an empty
  // result, giving null.
  @Override
  public Object getLatestByDatabaseId(final long databaseId, final Continuation<? super PasskeyEntry> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? ORDER BY created_at DESC, id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PasskeyEntry>() {
      @Override
      @Nullable
      public PasskeyEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasskeyEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasskeyEntry(_cursor);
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

  // LIMIT 1 with no ORDER BY means that, if several rows share the credential id, the one returned
  // is not fixed.
  @Override
  public Object getPasskeyByCredentialId(final String credentialId, final Continuation<? super PasskeyEntry> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE credential_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, credentialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PasskeyEntry>() {
      @Override
      @Nullable
      public PasskeyEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasskeyEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasskeyEntry(_cursor);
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

  // Gives null when no row has this id.
  @Override
  public Object getPasskeyById(final long id, final Continuation<? super PasskeyEntry> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PasskeyEntry>() {
      @Override
      @Nullable
      public PasskeyEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasskeyEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasskeyEntry(_cursor);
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

  // The query has two slots: databaseId in 1 and source in 2.
  @Override
  public Object getPasskeysByDatabaseAndSource(final long databaseId, final String source, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? AND passkey_mode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, databaseId);
    _statement.bindString(2, source);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters on category_id, the column that holds the folder.
  @Override
  public Object getPasskeysByFolderId(final long folderId, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE category_id = ? ORDER BY last_used_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, folderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Unlike the write methods, this read builds and binds its SQL before calling execute, on the
  // caller's side, then runs the query on Room's dispatcher.
  @Override
  public Object getPasskeysByIds(final List<Long> ids, final Continuation<? super List<PasskeyEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM passkeys WHERE id IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is 0 fixed arguments plus one per element. For example, three ids acquire a query
    // with 3 slots.
    final int _argCount = 0 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        // Each matching id yields one row, in SQLite's order rather than the order of ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches one relying party across every database, newest use first.
  @Override
  public Object getPasskeysByRpId(final String rpId, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE rp_id = ? ORDER BY last_used_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, rpId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only rows whose sync_status is exactly 'PENDING'. There is no ORDER BY.
  @Override
  public Object getPendingSync(final long databaseId, final Continuation<? super List<PasskeyEntry>> $completion) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? AND sync_status = 'PENDING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the row id SQLite used. An entity with id 0 gets a newly assigned id.
  @Override
  public Object insertPasskey(final PasskeyEntry passkeyEntry, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the 32 columns through __bindPasskeyEntry and runs INSERT OR ABORT. A clash
          // throws before setTransactionSuccessful, so nothing is kept.
          final Long _result = __insertionAdapterOfPasskeyEntry.insertAndReturnId(passkeyEntry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flags one row 'DELETED' but leaves it in the table.
  @Override
  public Object markDeleted(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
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
          __preparedStmtOfMarkDeleted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds one placeholder per id. For example, ids [3, 4] update at most two rows to 'SYNCED'.
  @Override
  public Object markSynced(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE passkeys SET sync_status = 'SYNCED' WHERE id IN (");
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

  // Slots: databaseId in 1, source in 2, then the ids from slot 3. For example, ids [5, 6] moved
  // to database 2 under "KEEPASS_COMPAT" bind 2, "KEEPASS_COMPAT", 5 and 6.
  @Override
  public Object moveToDatabase(final List<Long> ids, final Long databaseId, final String source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE passkeys SET keepass_database_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", passkey_mode = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null databaseId binds NULL, which detaches the passkeys from any KeePass database.
        if (databaseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, databaseId);
        }
        _argIndex++;
        _stmt.bindString(_argIndex, source);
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

  // createFlow watches the passkeys table. It runs the query when collection starts and again
  // after each committed write to that table.
  @Override
  public Flow<List<PasskeyEntry>> observeAllPasskeys() {
    final String _sql = "SELECT * FROM passkeys ORDER BY last_used_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: each re-run is a plain read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"passkeys"}, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query stays alive for the next
          // run.
          _cursor.close();
        }
      }

      // The Flow may run the same query many times, so the pooled query cannot be released after
      // one run. It is released when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // databaseId is bound once, when the Flow is built, and every later emission uses it.
  @Override
  public Flow<List<PasskeyEntry>> observeByDatabaseId(final long databaseId) {
    final String _sql = "SELECT * FROM passkeys WHERE keepass_database_id = ? ORDER BY last_used_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, databaseId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"passkeys"}, new Callable<List<PasskeyEntry>>() {
      @Override
      @Nullable
      public List<PasskeyEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasskeyEntry> _result = new ArrayList<PasskeyEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasskeyEntry(_cursor));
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

  // Each write to passkeys produces a fresh count.
  @Override
  public Flow<Integer> observePasskeyCount() {
    final String _sql = "SELECT COUNT(*) FROM passkeys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"passkeys"}, new Callable<Integer>() {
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
        // As in the other observe methods, the pooled query lives as long as the callable and is
        // released only in finalize.
        _statement.release();
      }
    });
  }

  // Sets 'SYNCED' on every passkey of one database and source, including rows flagged 'DELETED'.
  @Override
  public Object setSyncedByDatabaseAndSource(final long databaseId, final String source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSyncedByDatabaseAndSource.acquire();
        _stmt.bindLong(1, databaseId);
        _stmt.bindString(2, source);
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
          __preparedStmtOfSetSyncedByDatabaseAndSource.release(_stmt);
        }
      }
    }, $completion);
  }

  // Both names are written in one statement, and an absent id changes nothing.
  @Override
  public Object updateDisplayName(final long id, final String userName, final String userDisplayName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisplayName.acquire();
        // Slots 1 and 2 take the SET values, and the WHERE id comes last in slot 3.
        _stmt.bindString(1, userName);
        _stmt.bindString(2, userDisplayName);
        _stmt.bindLong(3, id);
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
          __preparedStmtOfUpdateDisplayName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves one passkey into a folder, or out of every folder when folderId is null.
  @Override
  public Object updateFolder(final long id, final Long folderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolder.acquire();
        // A null folderId binds NULL, which clears category_id.
        if (folderId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, folderId);
        }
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
          __preparedStmtOfUpdateFolder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Matches on credential_id, so rows sharing that credential are all updated.
  @Override
  public Object updateLastUsed(final String credentialId, final long lastUsedAt, final long useCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUsed.acquire();
        // SET values first: lastUsedAt in 1, useCount in 2, credentialId in 3.
        _stmt.bindLong(1, lastUsedAt);
        _stmt.bindLong(2, useCount);
        _stmt.bindString(3, credentialId);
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
          __preparedStmtOfUpdateLastUsed.release(_stmt);
        }
      }
    }, $completion);
  }

  // handle binds the entity, runs the full-row UPDATE and returns the affected-row count, which is
  // discarded here. An entity whose id is not in the table changes nothing.
  @Override
  public Object updatePasskey(final PasskeyEntry passkeyEntry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPasskeyEntry.handle(passkeyEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Slots: signCount in 1, lastUsedAt in 2, id in 3. The stored counter is overwritten with no
  // comparison.
  @Override
  public Object updateSignCount(final long id, final long signCount, final long lastUsedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignCount.acquire();
        _stmt.bindLong(1, signCount);
        _stmt.bindLong(2, lastUsedAt);
        _stmt.bindLong(3, id);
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
          __preparedStmtOfUpdateSignCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts the entity or replaces the row it conflicts with, and returns the row id of the row
  // now stored.
  @Override
  public Object upsertPasskey(final PasskeyEntry passkeyEntry, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter, so a conflict deletes the old row instead of throwing.
          final Long _result = __insertionAdapterOfPasskeyEntry_1.insertAndReturnId(passkeyEntry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads columns by name, so the column order of SELECT * does not matter. getColumnIndexOrThrow
  // throws if the table lacks any of the 32 columns.
  @NonNull
  private PasskeyEntry __entityCursorConverter_PasskeyEntry(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfCredentialId = CursorUtil.getColumnIndexOrThrow(cursor, "credential_id");
    final int _cursorIndexOfRpId = CursorUtil.getColumnIndexOrThrow(cursor, "rp_id");
    final int _cursorIndexOfRpName = CursorUtil.getColumnIndexOrThrow(cursor, "rp_name");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
    final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "user_display_name");
    final int _cursorIndexOfPublicKeyAlgorithm = CursorUtil.getColumnIndexOrThrow(cursor, "public_key_algorithm");
    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "public_key");
    final int _cursorIndexOfPrivateKeyAlias = CursorUtil.getColumnIndexOrThrow(cursor, "private_key_alias");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_at");
    final int _cursorIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(cursor, "use_count");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
    final int _cursorIndexOfIsDiscoverable = CursorUtil.getColumnIndexOrThrow(cursor, "is_discoverable");
    final int _cursorIndexOfIsUserVerificationRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_user_verification_required");
    final int _cursorIndexOfTransports = CursorUtil.getColumnIndexOrThrow(cursor, "transports");
    final int _cursorIndexOfAaguid = CursorUtil.getColumnIndexOrThrow(cursor, "aaguid");
    final int _cursorIndexOfSignCount = CursorUtil.getColumnIndexOrThrow(cursor, "sign_count");
    final int _cursorIndexOfIsBackedUp = CursorUtil.getColumnIndexOrThrow(cursor, "is_backed_up");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
    final int _cursorIndexOfBoundPasswordId = CursorUtil.getColumnIndexOrThrow(cursor, "bound_password_id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
    final int _cursorIndexOfKeepassDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_database_id");
    final int _cursorIndexOfKeepassGroupPath = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_group_path");
    final int _cursorIndexOfMdbxDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_database_id");
    final int _cursorIndexOfMdbxFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_folder_id");
    final int _cursorIndexOfMiveraVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_vault_id");
    final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_folder_id");
    final int _cursorIndexOfMiveraCipherId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
    final int _cursorIndexOfPasskeyMode = CursorUtil.getColumnIndexOrThrow(cursor, "passkey_mode");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpCredentialId = cursor.getString(_cursorIndexOfCredentialId);
    final String _tmpRpId = cursor.getString(_cursorIndexOfRpId);
    final String _tmpRpName = cursor.getString(_cursorIndexOfRpName);
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final String _tmpUserName = cursor.getString(_cursorIndexOfUserName);
    final String _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
    // public_key_algorithm is read as an int, and __bindPasskeyEntry writes it back as a long.
    final int _tmpPublicKeyAlgorithm = cursor.getInt(_cursorIndexOfPublicKeyAlgorithm);
    final String _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
    final String _tmpPrivateKeyAlias = cursor.getString(_cursorIndexOfPrivateKeyAlias);
    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpLastUsedAt = cursor.getLong(_cursorIndexOfLastUsedAt);
    // use_count is read with getInt, although updateLastUsed writes it from a Long.
    final int _tmpUseCount = cursor.getInt(_cursorIndexOfUseCount);
    final String _tmpIconUrl;
    if (cursor.isNull(_cursorIndexOfIconUrl)) {
      _tmpIconUrl = null;
    } else {
      _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
    }
    // Booleans are stored as integers, and any nonzero value reads as true. __bindPasskeyEntry
    // only ever writes 1 or 0.
    final boolean _tmpIsDiscoverable = cursor.getInt(_cursorIndexOfIsDiscoverable) != 0;
    final boolean _tmpIsUserVerificationRequired = cursor.getInt(_cursorIndexOfIsUserVerificationRequired) != 0;
    final String _tmpTransports = cursor.getString(_cursorIndexOfTransports);
    final String _tmpAaguid = cursor.getString(_cursorIndexOfAaguid);
    final long _tmpSignCount = cursor.getLong(_cursorIndexOfSignCount);
    final boolean _tmpIsBackedUp = cursor.getInt(_cursorIndexOfIsBackedUp) != 0;
    final String _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    // The optional columns are checked with isNull first, so NULL becomes a Java null rather than
    // whatever getLong returns for a NULL value.
    final Long _tmpBoundPasswordId;
    if (cursor.isNull(_cursorIndexOfBoundPasswordId)) {
      _tmpBoundPasswordId = null;
    } else {
      _tmpBoundPasswordId = cursor.getLong(_cursorIndexOfBoundPasswordId);
    }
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
    final Long _tmpMdbxDatabaseId;
    if (cursor.isNull(_cursorIndexOfMdbxDatabaseId)) {
      _tmpMdbxDatabaseId = null;
    } else {
      _tmpMdbxDatabaseId = cursor.getLong(_cursorIndexOfMdbxDatabaseId);
    }
    // mdbx_folder_id and the two Mivera string ids are text, while mdbx_database_id and
    // mivera_vault_id are integers.
    final String _tmpMdbxFolderId;
    if (cursor.isNull(_cursorIndexOfMdbxFolderId)) {
      _tmpMdbxFolderId = null;
    } else {
      _tmpMdbxFolderId = cursor.getString(_cursorIndexOfMdbxFolderId);
    }
    final Long _tmpMiveraVaultId;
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
    final String _tmpMiveraCipherId;
    if (cursor.isNull(_cursorIndexOfMiveraCipherId)) {
      _tmpMiveraCipherId = null;
    } else {
      _tmpMiveraCipherId = cursor.getString(_cursorIndexOfMiveraCipherId);
    }
    final String _tmpSyncStatus = cursor.getString(_cursorIndexOfSyncStatus);
    final String _tmpPasskeyMode = cursor.getString(_cursorIndexOfPasskeyMode);
    // The 32 arguments follow the parameter order of PasskeyEntry's constructor, which differs
    // from the order the column indexes were looked up only in name, not in sequence.
    return new PasskeyEntry(_tmpId, _tmpCredentialId, _tmpRpId, _tmpRpName, _tmpUserId, _tmpUserName, _tmpUserDisplayName, _tmpPublicKeyAlgorithm, _tmpPublicKey, _tmpPrivateKeyAlias, _tmpCreatedAt, _tmpLastUsedAt, _tmpUseCount, _tmpIconUrl, _tmpIsDiscoverable, _tmpIsUserVerificationRequired, _tmpTransports, _tmpAaguid, _tmpSignCount, _tmpIsBackedUp, _tmpNotes, _tmpBoundPasswordId, _tmpCategoryId, _tmpKeepassDatabaseId, _tmpKeepassGroupPath, _tmpMdbxDatabaseId, _tmpMdbxFolderId, _tmpMiveraVaultId, _tmpMiveraFolderId, _tmpMiveraCipherId, _tmpSyncStatus, _tmpPasskeyMode);
  }

  // Slots 1 to 32 follow the column list of both INSERTs and the SET list of the UPDATE. Adding or
  // moving a column means changing all three SQL strings, this routine and the cursor converter
  // together.
  private void __bindPasskeyEntry(@NonNull final SupportSQLiteStatement statement, @NonNull final PasskeyEntry entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getCredentialId());
    statement.bindString(3, entity.getRpId());
    statement.bindString(4, entity.getRpName());
    statement.bindString(5, entity.getUserId());
    statement.bindString(6, entity.getUserName());
    statement.bindString(7, entity.getUserDisplayName());
    statement.bindLong(8, entity.getPublicKeyAlgorithm());
    statement.bindString(9, entity.getPublicKey());
    statement.bindString(10, entity.getPrivateKeyAlias());
    statement.bindLong(11, entity.getCreatedAt());
    statement.bindLong(12, entity.getLastUsedAt());
    statement.bindLong(13, entity.getUseCount());
    if (entity.getIconUrl() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getIconUrl());
    }
    // Writes true as 1 and false as 0. The converter reads them back with != 0.
    statement.bindLong(15, entity.isDiscoverable() ? 1L : 0L);
    statement.bindLong(16, entity.isUserVerificationRequired() ? 1L : 0L);
    statement.bindString(17, entity.getTransports());
    statement.bindString(18, entity.getAaguid());
    statement.bindLong(19, entity.getSignCount());
    statement.bindLong(20, entity.isBackedUp() ? 1L : 0L);
    statement.bindString(21, entity.getNotes());
    if (entity.getBoundPasswordId() == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, entity.getBoundPasswordId());
    }
    if (entity.getCategoryId() == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, entity.getCategoryId());
    }
    // A null KeePass database id binds NULL in slot 24. Such a passkey then matches none of the
    // keepass_database_id filters.
    if (entity.getKeepassDatabaseId() == null) {
      statement.bindNull(24);
    } else {
      statement.bindLong(24, entity.getKeepassDatabaseId());
    }
    if (entity.getKeepassGroupPath() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getKeepassGroupPath());
    }
    if (entity.getMdbxDatabaseId() == null) {
      statement.bindNull(26);
    } else {
      statement.bindLong(26, entity.getMdbxDatabaseId());
    }
    if (entity.getMdbxFolderId() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entity.getMdbxFolderId());
    }
    if (entity.getMiveraVaultId() == null) {
      statement.bindNull(28);
    } else {
      statement.bindLong(28, entity.getMiveraVaultId());
    }
    if (entity.getMiveraFolderId() == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.getMiveraFolderId());
    }
    if (entity.getMiveraCipherId() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entity.getMiveraCipherId());
    }
    // sync_status and passkey_mode are bound as plain text. The status filters compare against the
    // literals 'PENDING', 'SYNCED' and 'DELETED'.
    statement.bindString(31, entity.getSyncStatus());
    statement.bindString(32, entity.getPasskeyMode());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field is a primitive, a boxed number, a boolean
    // or a string.
    return Collections.emptyList();
  }
}
