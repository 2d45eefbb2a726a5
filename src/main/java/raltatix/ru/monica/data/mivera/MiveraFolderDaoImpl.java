/*
 * Keeps MiveraFolder rows in mivera_folders, grouped by vault and keyed in the database by id,
 * with mivera_folder_id as a second lookup key that the shown SQL does not scope to a vault.
 * insert, update, deleteByVault and deleteNotIn each run in their own transaction through
 * CoroutinesRoom.execute. getFoldersByVault and getFolderByMiveraId run one cancellable read each.
 * observeFoldersByVault instead returns a Flow whose query object stays bound and re-runs whenever
 * the table changes. deleteNotIn builds fresh SQL on every call because the length of its IN list
 * varies. The cursor-to-object mapping is written out separately in each read method, so a column
 * change has to be repeated in all three.
 */
package raltatix.ru.monica.data.mivera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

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

/**
 * Room implementation for mivera_folders. Bind positions and column reads follow the column
 * list in the insert and update queries, and must change together with the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiveraFolderDaoImpl implements MiveraFolderDao {
  // Database shared by every adapter, statement, transaction and observed query in this class.
  private final RoomDatabase __db;

  // Unlike the conflict-backup insert, OR REPLACE means a row that collides on the primary key or
  // any unique constraint is deleted and the new one written in its place.
  private final EntityInsertionAdapter<MiveraFolder> __insertionAdapterOfMiveraFolder;

  // Deletes by primary key only. Every other field of the passed folder is ignored.
  private final EntityDeletionOrUpdateAdapter<MiveraFolder> __deletionAdapterOfMiveraFolder;

  // Writes every column of the row matched by id. Positions 1 to 10 are the SET values and
  // position 11 is the WHERE id.
  private final EntityDeletionOrUpdateAdapter<MiveraFolder> __updateAdapterOfMiveraFolder;

  // Clears all folders of one vault.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVault;

  // Delete keyed by mivera_folder_id alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMiveraId;

  // Rename keyed by mivera_folder_id alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Only builds adapter and statement objects. The shared statements compile their SQL when first
  // acquired.
  public MiveraFolderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiveraFolder = new EntityInsertionAdapter<MiveraFolder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new folder with id 0 gets a
        // database-assigned key. An existing nonzero id such as 12 replaces the stored row 12
        // instead of failing.
        return "INSERT OR REPLACE INTO `mivera_folders` (`id`,`vault_id`,`mivera_folder_id`,`name`,`encrypted_name`,`revision_date`,`last_synced_at`,`is_local_modified`,`local_monica_category_id`,`sort_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MiveraFolder entity) {
        // Binds the raw id, which the query's nullif maps to NULL when it is 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVaultId());
        // miveraFolderId, name and, below, revisionDate are bound without a null check, so the
        // folder must always supply them. encryptedName and localMonicaCategoryId are the only
        // nullable columns.
        statement.bindString(3, entity.getMiveraFolderId());
        statement.bindString(4, entity.getName());
        if (entity.getEncryptedName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEncryptedName());
        }
        statement.bindString(6, entity.getRevisionDate());
        statement.bindLong(7, entity.getLastSyncedAt());
        // Stored as 1 or 0. The read path maps any nonzero value back to true.
        final int _tmp = entity.isLocalModified() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getLocalMonicaCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLocalMonicaCategoryId());
        }
        // sortOrder is an int, widened to long for binding and read back with getInt.
        statement.bindLong(10, entity.getSortOrder());
      }
    };
    this.__deletionAdapterOfMiveraFolder = new EntityDeletionOrUpdateAdapter<MiveraFolder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `mivera_folders` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MiveraFolder entity) {
        // Only the id is bound, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMiveraFolder = new EntityDeletionOrUpdateAdapter<MiveraFolder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears in SET and in WHERE, both bound from getId, so an update never changes a
        // row's key.
        return "UPDATE OR ABORT `mivera_folders` SET `id` = ?,`vault_id` = ?,`mivera_folder_id` = ?,`name` = ?,`encrypted_name` = ?,`revision_date` = ?,`last_synced_at` = ?,`is_local_modified` = ?,`local_monica_category_id` = ?,`sort_order` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MiveraFolder entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVaultId());
        statement.bindString(3, entity.getMiveraFolderId());
        statement.bindString(4, entity.getName());
        if (entity.getEncryptedName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEncryptedName());
        }
        statement.bindString(6, entity.getRevisionDate());
        statement.bindLong(7, entity.getLastSyncedAt());
        final int _tmp = entity.isLocalModified() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getLocalMonicaCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLocalMonicaCategoryId());
        }
        statement.bindLong(10, entity.getSortOrder());
        // The WHERE id parameter comes after the ten SET values.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByVault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_folders WHERE vault_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMiveraId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed only by mivera_folder_id, so it applies across all vaults.
        final String _query = "DELETE FROM mivera_folders WHERE mivera_folder_id = ?";
        return _query;
      }
    };
    // Bind order is name at 1, encrypted_name at 2 and mivera_folder_id at 3.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed only by mivera_folder_id, not by vault. Every stored row with that id gets the
        // new name.
        final String _query = "UPDATE mivera_folders SET name = ?, encrypted_name = ? WHERE mivera_folder_id = ?";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId. For a folder with id 0 that is the newly assigned
  // key. For a replaced row with id 12 it is 12 again.
  @Override
  public Object insert(final MiveraFolder folder,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMiveraFolder.insertAndReturnId(folder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The affected-row count from handle is dropped. A folder whose id matches no row leaves the
  // table unchanged and raises no error.
  @Override
  public Object update(final MiveraFolder folder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Builds and runs the UPDATE for the single folder passed in.
          __updateAdapterOfMiveraFolder.handle(folder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByVault(final long vaultId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired and bound before the try blocks. The outer finally returns the shared statement
        // for reuse even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVault.acquire();
        _stmt.bindLong(1, vaultId);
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
          __preparedStmtOfDeleteByVault.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFoldersByVault(final long vaultId,
      final Continuation<? super List<MiveraFolder>> $completion) {
    // Unless the name column declares another collation, SQLite's default BINARY ordering puts
    // uppercase before lowercase, so "Zeta" comes before "alpha".
    final String _sql = "SELECT * FROM mivera_folders WHERE vault_id = ? ORDER BY name ASC";
    // Pooled query object with one argument, released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vaultId);
    // Lets cancelling the calling coroutine interrupt the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiveraFolder>>() {
      @Override
      @NonNull
      public List<MiveraFolder> call() throws Exception {
        // Reads the cursor directly (false means no in-memory copy).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query, so the column order of SELECT * does not
          // matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(_cursor, "vault_id");
          final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mivera_folder_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEncryptedName = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_name");
          final int _cursorIndexOfRevisionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "revision_date");
          final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfIsLocalModified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_modified");
          final int _cursorIndexOfLocalMonicaCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_monica_category_id");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          // Sized to the row count. A vault with no folders yields an empty list, not null.
          final List<MiveraFolder> _result = new ArrayList<MiveraFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MiveraFolder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpVaultId;
            _tmpVaultId = _cursor.getLong(_cursorIndexOfVaultId);
            final String _tmpMiveraFolderId;
            _tmpMiveraFolderId = _cursor.getString(_cursorIndexOfMiveraFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEncryptedName;
            // isNull is checked first because getString alone cannot tell an absent encrypted name
            // apart from a stored one.
            if (_cursor.isNull(_cursorIndexOfEncryptedName)) {
              _tmpEncryptedName = null;
            } else {
              _tmpEncryptedName = _cursor.getString(_cursorIndexOfEncryptedName);
            }
            final String _tmpRevisionDate;
            _tmpRevisionDate = _cursor.getString(_cursorIndexOfRevisionDate);
            final long _tmpLastSyncedAt;
            _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            final boolean _tmpIsLocalModified;
            final int _tmp;
            // Any nonzero stored value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalModified);
            _tmpIsLocalModified = _tmp != 0;
            final Long _tmpLocalMonicaCategoryId;
            // getLong on NULL would give 0, so the nullable category id is tested first.
            if (_cursor.isNull(_cursorIndexOfLocalMonicaCategoryId)) {
              _tmpLocalMonicaCategoryId = null;
            } else {
              _tmpLocalMonicaCategoryId = _cursor.getLong(_cursorIndexOfLocalMonicaCategoryId);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // Arguments must follow MiveraFolder's constructor order, which matches the column
            // order of the insert.
            _item = new MiveraFolder(_tmpId,_tmpVaultId,_tmpMiveraFolderId,_tmpName,_tmpEncryptedName,_tmpRevisionDate,_tmpLastSyncedAt,_tmpIsLocalModified,_tmpLocalMonicaCategoryId,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the pooled query, on both success and error, keeps
          // the pool from handing out a statement still in use.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the same list as getFoldersByVault. It emits again after any write to mivera_folders,
  // even one in another vault, because the whole table is observed.
  @Override
  public Flow<List<MiveraFolder>> observeFoldersByVault(final long vaultId) {
    // The query object is built and bound once, at the call, and reused for every emission of the
    // Flow.
    final String _sql = "SELECT * FROM mivera_folders WHERE vault_id = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vaultId);
    // The string array names the table whose invalidation triggers a re-query. The Flow emits a
    // first result when collected and a new list after each change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mivera_folders"}, new Callable<List<MiveraFolder>>() {
      @Override
      @NonNull
      public List<MiveraFolder> call() throws Exception {
        // Runs the same vault-filtered, name-ordered query on each emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(_cursor, "vault_id");
          final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mivera_folder_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEncryptedName = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_name");
          final int _cursorIndexOfRevisionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "revision_date");
          final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfIsLocalModified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_modified");
          final int _cursorIndexOfLocalMonicaCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_monica_category_id");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          // Empty vaults emit an empty list rather than nothing.
          final List<MiveraFolder> _result = new ArrayList<MiveraFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MiveraFolder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpVaultId;
            _tmpVaultId = _cursor.getLong(_cursorIndexOfVaultId);
            final String _tmpMiveraFolderId;
            _tmpMiveraFolderId = _cursor.getString(_cursorIndexOfMiveraFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEncryptedName;
            if (_cursor.isNull(_cursorIndexOfEncryptedName)) {
              _tmpEncryptedName = null;
            } else {
              _tmpEncryptedName = _cursor.getString(_cursorIndexOfEncryptedName);
            }
            final String _tmpRevisionDate;
            _tmpRevisionDate = _cursor.getString(_cursorIndexOfRevisionDate);
            final long _tmpLastSyncedAt;
            _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            final boolean _tmpIsLocalModified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalModified);
            _tmpIsLocalModified = _tmp != 0;
            final Long _tmpLocalMonicaCategoryId;
            if (_cursor.isNull(_cursorIndexOfLocalMonicaCategoryId)) {
              _tmpLocalMonicaCategoryId = null;
            } else {
              _tmpLocalMonicaCategoryId = _cursor.getLong(_cursorIndexOfLocalMonicaCategoryId);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new MiveraFolder(_tmpId,_tmpVaultId,_tmpMiveraFolderId,_tmpName,_tmpEncryptedName,_tmpRevisionDate,_tmpLastSyncedAt,_tmpIsLocalModified,_tmpLocalMonicaCategoryId,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must survive for later emissions.
          _cursor.close();
        }
      }

      // The query is re-run on every table change, so it is only released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns null when no folder has this id. If several vaults hold the same mivera_folder_id,
  // only the first row the cursor yields is returned.
  @Override
  public Object getFolderByMiveraId(final String miveraFolderId,
      final Continuation<? super MiveraFolder> $completion) {
    // No vault condition, so a match can come from any vault.
    final String _sql = "SELECT * FROM mivera_folders WHERE mivera_folder_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the string directly with no null branch, so callers must pass a non-null id.
    _statement.bindString(_argIndex, miveraFolderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiveraFolder>() {
      @Override
      @Nullable
      public MiveraFolder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(_cursor, "vault_id");
          final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mivera_folder_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEncryptedName = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_name");
          final int _cursorIndexOfRevisionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "revision_date");
          final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfIsLocalModified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_modified");
          final int _cursorIndexOfLocalMonicaCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_monica_category_id");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final MiveraFolder _result;
          // moveToFirst returns false on an empty result. That path yields null, and any rows
          // after the first are never read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpVaultId;
            _tmpVaultId = _cursor.getLong(_cursorIndexOfVaultId);
            final String _tmpMiveraFolderId;
            _tmpMiveraFolderId = _cursor.getString(_cursorIndexOfMiveraFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEncryptedName;
            if (_cursor.isNull(_cursorIndexOfEncryptedName)) {
              _tmpEncryptedName = null;
            } else {
              _tmpEncryptedName = _cursor.getString(_cursorIndexOfEncryptedName);
            }
            final String _tmpRevisionDate;
            _tmpRevisionDate = _cursor.getString(_cursorIndexOfRevisionDate);
            final long _tmpLastSyncedAt;
            _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            final boolean _tmpIsLocalModified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalModified);
            _tmpIsLocalModified = _tmp != 0;
            final Long _tmpLocalMonicaCategoryId;
            if (_cursor.isNull(_cursorIndexOfLocalMonicaCategoryId)) {
              _tmpLocalMonicaCategoryId = null;
            } else {
              _tmpLocalMonicaCategoryId = _cursor.getLong(_cursorIndexOfLocalMonicaCategoryId);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // Same column-to-constructor mapping as the list queries, built once instead of in a
            // loop.
            _result = new MiveraFolder(_tmpId,_tmpVaultId,_tmpMiveraFolderId,_tmpName,_tmpEncryptedName,_tmpRevisionDate,_tmpLastSyncedAt,_tmpIsLocalModified,_tmpLocalMonicaCategoryId,_tmpSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back after the cursor is closed, whether a folder was found or
          // not.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the vault's folders whose mivera_folder_id is not in keepIds. Folders of other
  // vaults are untouched.
  @Override
  public Object deleteNotIn(final long vaultId, final List<String> keepIds,
      final Continuation<? super Unit> $completion) {
    // The SQL is built inside the callable because its number of placeholders depends on
    // keepIds.size().
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // An empty keepIds yields NOT IN (), which SQLite accepts and treats as true for every
        // row, so all of the vault's folders are deleted.
        _stringBuilder.append("DELETE FROM mivera_folders WHERE mivera_folder_id NOT IN (");
        final int _inputSize = keepIds.size();
        // Appends one comma-separated placeholder per id. Three ids give "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND vault_id = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on every call rather than taken from a shared statement. Each id takes
        // one bound variable, so keepIds plus one must stay within SQLite's host parameter limit.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the ids to positions 1 to n in list order. For ["a", "b"], "a" goes to 1 and "b"
        // to 2. Duplicate ids just repeat a value and change nothing.
        for (String _item : keepIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The vault placeholder comes after all n ids, so with two ids vaultId binds to position
        // 3.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, vaultId);
        // setTransactionSuccessful runs only after the delete succeeds. A failure reaches
        // endTransaction without it, and nothing is removed.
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

  // Returns an empty list: every column maps directly to a long, Long, int, boolean or String, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
