/*
 * Runs the group sync config queries against a RoomDatabase. An upsert goes through one insertion
 * adapter inside a transaction. A read binds its parameters to a pooled query and maps each cursor
 * row with a shared converter. Each call runs through CoroutinesRoom.execute, so the caller
 * suspends while the work runs on Room's executors. The binder and the converter use the same
 * column set, so a row written by upsertConfig reads back field for field.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeepassGroupSyncConfigDaoImpl implements KeepassGroupSyncConfigDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every upsertConfig call.
  private final EntityInsertionAdapter<KeepassGroupSyncConfig> __insertionAdapterOfKeepassGroupSyncConfig;

  public KeepassGroupSyncConfigDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeepassGroupSyncConfig = new EntityInsertionAdapter<KeepassGroupSyncConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a clash on the id or on the unique (keepassDatabaseId, groupPath) index
        // deletes the old row before the insert. nullif turns an id of 0 into NULL so SQLite picks
        // a new id; a nonzero id is written as given.
        return "INSERT OR REPLACE INTO `keepass_group_sync_configs` (`id`,`keepassDatabaseId`,`groupPath`,`groupUuid`,`mivera_vault_id`,`mivera_folder_id`,`sync_item_types`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KeepassGroupSyncConfig entity) {
        // Parameter order must match the column list of the insert above.
        __bindKeepassGroupSyncConfig(statement, entity);
      }
    };
  }

  // Runs as a write transaction; the returned Long is the id of the inserted row.
  @Override
  public Object upsertConfig(final KeepassGroupSyncConfig config, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: a row with id 5 holds (1, "/Root/Mail"). Upserting a config with id 0 for the
          // same pair deletes row 5 and inserts a new row. The returned id is the new row's, and
          // every column, including a null groupUuid, comes from the passed config.
          final Long _result = __insertionAdapterOfKeepassGroupSyncConfig.insertAndReturnId(config);
          // Without this mark, endTransaction rolls back; an exception from the insert skips the
          // mark and so undoes the write.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getConfig(final long keepassDatabaseId, final String groupPath, final Continuation<? super KeepassGroupSyncConfig> $completion) {
    final String _sql = "SELECT * FROM keepass_group_sync_configs WHERE keepassDatabaseId = ? AND groupPath = ? LIMIT 1";
    // Takes a pooled query with two argument slots; the finally below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, keepassDatabaseId);
    _statement.bindString(2, groupPath);
    // Lets the running query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeepassGroupSyncConfig>() {
      @Override
      @Nullable
      public KeepassGroupSyncConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final KeepassGroupSyncConfig _result;
          // With no matching row the cursor is empty and the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_KeepassGroupSyncConfig(_cursor);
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

  // Rows come back in ascending text order of groupPath; a database with no configs gives an empty
  // list, not null.
  @Override
  public Object getConfigsForDatabase(final long keepassDatabaseId, final Continuation<? super List<KeepassGroupSyncConfig>> $completion) {
    final String _sql = "SELECT * FROM keepass_group_sync_configs WHERE keepassDatabaseId = ? ORDER BY groupPath ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, keepassDatabaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KeepassGroupSyncConfig>>() {
      @Override
      @Nullable
      public List<KeepassGroupSyncConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<KeepassGroupSyncConfig> _result = new ArrayList<KeepassGroupSyncConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_KeepassGroupSyncConfig(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row to a config. Columns are found by name, so their order in the
  // result does not matter; a missing column throws.
  @NonNull
  private KeepassGroupSyncConfig __entityCursorConverter_KeepassGroupSyncConfig(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfKeepassDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "keepassDatabaseId");
    final int _cursorIndexOfGroupPath = CursorUtil.getColumnIndexOrThrow(cursor, "groupPath");
    final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuid");
    final int _cursorIndexOfMiveraVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_vault_id");
    final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_folder_id");
    final int _cursorIndexOfSyncItemTypes = CursorUtil.getColumnIndexOrThrow(cursor, "sync_item_types");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpKeepassDatabaseId = cursor.getLong(_cursorIndexOfKeepassDatabaseId);
    final String _tmpGroupPath = cursor.getString(_cursorIndexOfGroupPath);
    final String _tmpGroupUuid;
    if (cursor.isNull(_cursorIndexOfGroupUuid)) {
      _tmpGroupUuid = null;
    } else {
      _tmpGroupUuid = cursor.getString(_cursorIndexOfGroupUuid);
    }
    final Long _tmpMiveraVaultId;
    // isNull is checked first so that a NULL vault id stays null; getLong cannot return null.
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
    final String _tmpSyncItemTypes;
    if (cursor.isNull(_cursorIndexOfSyncItemTypes)) {
      _tmpSyncItemTypes = null;
    } else {
      _tmpSyncItemTypes = cursor.getString(_cursorIndexOfSyncItemTypes);
    }
    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    return new KeepassGroupSyncConfig(_tmpId, _tmpKeepassDatabaseId, _tmpGroupPath, _tmpGroupUuid, _tmpMiveraVaultId, _tmpMiveraFolderId, _tmpSyncItemTypes, _tmpUpdatedAt);
  }

  // Fills statement slots 1 to 8 in the insert's column order, binding each nullable field as SQL
  // NULL when it is null.
  private void __bindKeepassGroupSyncConfig(@NonNull final SupportSQLiteStatement statement, @NonNull final KeepassGroupSyncConfig entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getKeepassDatabaseId());
    statement.bindString(3, entity.getGroupPath());
    if (entity.getGroupUuid() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getGroupUuid());
    }
    if (entity.getMiveraVaultId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getMiveraVaultId());
    }
    if (entity.getMiveraFolderId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getMiveraFolderId());
    }
    if (entity.getSyncItemTypes() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSyncItemTypes());
    }
    statement.bindLong(8, entity.getUpdatedAt());
  }

  // Empty: this class converts no custom types, and every column maps to a string, a long or NULL.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
