/*
 * Maps MiveraConflictBackup objects to rows of mivera_conflict_backups and back, running each
 * operation through Room's coroutine bridge. The constructor builds the SQL adapters and shared
 * statements once against the given RoomDatabase. insert and deleteByVault then run them inside an
 * explicit write transaction. getUnresolvedByVault runs a cancellable read and rebuilds objects
 * column by column from the cursor. All state lives in the final fields set by the constructor, so
 * one instance can serve every call once it is built.
 */
package raltatix.ru.monica.data.mivera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

/**
 * Room implementation for the mivera_conflict_backups table. Every bind position and every
 * column read below follows the column list in the insert query. If the table gains, drops or
 * reorders a column, all of them must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiveraConflictBackupDaoImpl implements MiveraConflictBackupDao {
  // Database that every adapter, shared statement, transaction and query in this class is bound
  // to.
  private final RoomDatabase __db;

  // Turns one entity into one INSERT. Because of OR ABORT, a row that breaks a constraint such as
  // an existing primary key fails with an exception instead of overwriting.
  private final EntityInsertionAdapter<MiveraConflictBackup> __insertionAdapterOfMiveraConflictBackup;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<MiveraConflictBackup> __updateAdapterOfMiveraConflictBackup;

  // Sets a row to resolved by id. The resolution text and timestamp are supplied per call.
  private final SharedSQLiteStatement __preparedStmtOfMarkResolved;

  // Purges resolved rows older than a cutoff time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteResolvedBefore;

  // Removes every backup row of one vault, whether resolved or not.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVault;

  // Only builds objects here. Each SharedSQLiteStatement compiles its SQL when it is first
  // acquired, so construction does no database work.
  public MiveraConflictBackupDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiveraConflictBackup = new EntityInsertionAdapter<MiveraConflictBackup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity with id 0 gets its key
        // from the database. A nonzero id such as 7 is stored as 7, and the insert aborts if 7 is
        // already taken.
        return "INSERT OR ABORT INTO `mivera_conflict_backups` (`id`,`vault_id`,`entry_id`,`mivera_cipher_id`,`conflict_type`,`local_data_json`,`server_data_json`,`local_revision_date`,`server_revision_date`,`entry_title`,`description`,`is_resolved`,`resolution`,`resolved_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MiveraConflictBackup entity) {
        // Binds the raw id, which the query's nullif maps to NULL when it is 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVaultId());
        // Each nullable field binds SQL NULL when absent. conflictType, localDataJson and
        // entryTitle at positions 5, 6 and 10 get no null check, so the entity must always supply
        // them.
        if (entity.getEntryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEntryId());
        }
        if (entity.getMiveraCipherId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMiveraCipherId());
        }
        statement.bindString(5, entity.getConflictType());
        statement.bindString(6, entity.getLocalDataJson());
        if (entity.getServerDataJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getServerDataJson());
        }
        if (entity.getLocalRevisionDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalRevisionDate());
        }
        if (entity.getServerRevisionDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerRevisionDate());
        }
        statement.bindString(10, entity.getEntryTitle());
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        // Booleans are stored as 1 or 0. The read path treats any nonzero value as true.
        final int _tmp = entity.isResolved() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getResolution() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResolution());
        }
        if (entity.getResolvedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getResolvedAt());
        }
        statement.bindLong(15, entity.getCreatedAt());
      }
    };
    this.__updateAdapterOfMiveraConflictBackup = new EntityDeletionOrUpdateAdapter<MiveraConflictBackup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both SET at position 1 and matched at position 16 from the same getter, so an
        // update never moves a row to another key.
        return "UPDATE OR ABORT `mivera_conflict_backups` SET `id` = ?,`vault_id` = ?,`entry_id` = ?,`mivera_cipher_id` = ?,`conflict_type` = ?,`local_data_json` = ?,`server_data_json` = ?,`local_revision_date` = ?,`server_revision_date` = ?,`entry_title` = ?,`description` = ?,`is_resolved` = ?,`resolution` = ?,`resolved_at` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MiveraConflictBackup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVaultId());
        if (entity.getEntryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEntryId());
        }
        if (entity.getMiveraCipherId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMiveraCipherId());
        }
        statement.bindString(5, entity.getConflictType());
        statement.bindString(6, entity.getLocalDataJson());
        if (entity.getServerDataJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getServerDataJson());
        }
        if (entity.getLocalRevisionDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalRevisionDate());
        }
        if (entity.getServerRevisionDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerRevisionDate());
        }
        statement.bindString(10, entity.getEntryTitle());
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        final int _tmp = entity.isResolved() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getResolution() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResolution());
        }
        if (entity.getResolvedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getResolvedAt());
        }
        statement.bindLong(15, entity.getCreatedAt());
        // The WHERE parameter comes after the fifteen SET values, which makes 16 bound arguments
        // in total.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfMarkResolved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind order is resolution at 1, resolved_at at 2 and id at 3. is_resolved is fixed to 1
        // in the SQL rather than bound.
        final String _query = "\n"
                + "        UPDATE mivera_conflict_backups \n"
                + "        SET is_resolved = 1, \n"
                + "            resolution = ?,\n"
                + "            resolved_at = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResolvedBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strict less-than: with cutoff 1000, a row resolved at 999 is deleted and one resolved at
        // 1000 is kept. A resolved row whose resolved_at is NULL never matches, because NULL < ?
        // is not true.
        final String _query = "DELETE FROM mivera_conflict_backups WHERE is_resolved = 1 AND resolved_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mivera_conflict_backups WHERE vault_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MiveraConflictBackup backup, final Continuation<? super Long> $completion) {
    // The true flag marks this as a transactional write for Room's dispatcher. The callable opens
    // its own transaction as well.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns. An abort thrown by the
        // insert therefore reaches endTransaction without it, and the work is rolled back.
        __db.beginTransaction();
        try {
          // Returns the new row's id. For an entity with id 0 this is the key the database chose.
          final Long _result = __insertionAdapterOfMiveraConflictBackup.insertAndReturnId(backup);
          __db.setTransactionSuccessful();
          return _result;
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
        // The statement is acquired and bound before the try blocks. The outer finally returns it
        // for reuse whether or not the delete or commit throws.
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
  public Object getUnresolvedByVault(final long vaultId, final Continuation<? super List<MiveraConflictBackup>> $completion) {
    // is_resolved = 0 matches the 0 that bind writes for false.
    final String _sql = "SELECT * FROM mivera_conflict_backups WHERE vault_id = ? AND is_resolved = 0";
    // The pooled query object carries one argument and must be released, which the finally block
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vaultId);
    // Lets cancelling the calling coroutine interrupt this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiveraConflictBackup>>() {
      @Override
      @NonNull
      public List<MiveraConflictBackup> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor into memory, so rows are read straight
        // from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop, so the column order of SELECT *
          // does not matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVaultId = CursorUtil.getColumnIndexOrThrow(_cursor, "vault_id");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_id");
          final int _cursorIndexOfMiveraCipherId = CursorUtil.getColumnIndexOrThrow(_cursor, "mivera_cipher_id");
          final int _cursorIndexOfConflictType = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_type");
          final int _cursorIndexOfLocalDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "local_data_json");
          final int _cursorIndexOfServerDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "server_data_json");
          final int _cursorIndexOfLocalRevisionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_revision_date");
          final int _cursorIndexOfServerRevisionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "server_revision_date");
          final int _cursorIndexOfEntryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_resolved");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Sized to the row count up front. With no matching rows the loop never runs and an
          // empty list is returned, never null.
          final List<MiveraConflictBackup> _result = new ArrayList<MiveraConflictBackup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MiveraConflictBackup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpVaultId;
            _tmpVaultId = _cursor.getLong(_cursorIndexOfVaultId);
            final Long _tmpEntryId;
            // isNull is checked first because getLong on a NULL column would yield 0, not null.
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final String _tmpMiveraCipherId;
            if (_cursor.isNull(_cursorIndexOfMiveraCipherId)) {
              _tmpMiveraCipherId = null;
            } else {
              _tmpMiveraCipherId = _cursor.getString(_cursorIndexOfMiveraCipherId);
            }
            final String _tmpConflictType;
            _tmpConflictType = _cursor.getString(_cursorIndexOfConflictType);
            final String _tmpLocalDataJson;
            _tmpLocalDataJson = _cursor.getString(_cursorIndexOfLocalDataJson);
            final String _tmpServerDataJson;
            if (_cursor.isNull(_cursorIndexOfServerDataJson)) {
              _tmpServerDataJson = null;
            } else {
              _tmpServerDataJson = _cursor.getString(_cursorIndexOfServerDataJson);
            }
            final String _tmpLocalRevisionDate;
            if (_cursor.isNull(_cursorIndexOfLocalRevisionDate)) {
              _tmpLocalRevisionDate = null;
            } else {
              _tmpLocalRevisionDate = _cursor.getString(_cursorIndexOfLocalRevisionDate);
            }
            final String _tmpServerRevisionDate;
            if (_cursor.isNull(_cursorIndexOfServerRevisionDate)) {
              _tmpServerRevisionDate = null;
            } else {
              _tmpServerRevisionDate = _cursor.getString(_cursorIndexOfServerRevisionDate);
            }
            final String _tmpEntryTitle;
            _tmpEntryTitle = _cursor.getString(_cursorIndexOfEntryTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsResolved;
            final int _tmp;
            // Any nonzero stored value reads back as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsResolved);
            _tmpIsResolved = _tmp != 0;
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final Long _tmpResolvedAt;
            if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
              _tmpResolvedAt = null;
            } else {
              _tmpResolvedAt = _cursor.getLong(_cursorIndexOfResolvedAt);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments must follow MiveraConflictBackup's constructor order, which matches the
            // column order of the insert.
            _item = new MiveraConflictBackup(_tmpId,_tmpVaultId,_tmpEntryId,_tmpMiveraCipherId,_tmpConflictType,_tmpLocalDataJson,_tmpServerDataJson,_tmpLocalRevisionDate,_tmpServerRevisionDate,_tmpEntryTitle,_tmpDescription,_tmpIsResolved,_tmpResolution,_tmpResolvedAt,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, on success and on
          // error alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column maps straight to a long, Long, int-backed boolean or
  // String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
