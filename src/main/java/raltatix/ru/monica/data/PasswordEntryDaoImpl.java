/*
 * Implements PasswordDao over SQLite through Room, turning rows of password_entries into
 * PasswordEntry objects and back. Every write runs through CoroutinesRoom.execute inside its own
 * transaction. Whole-entity writes go through the insertion, update, upsert and deletion adapters,
 * which bind columns via __bindPasswordEntry. Single-column changes reuse shared prepared
 * statements that are acquired and released on each call, and list-based changes build an IN list
 * sized to the input. One-shot reads run a pooled query once and release it; Flow reads re-run
 * their query whenever password_entries changes and release it only in finalize. Every read that
 * returns entries maps rows through __entityCursorConverter_PasswordEntry, whose column order must
 * stay in step with the binder and the two adapter query strings.
 */
package raltatix.ru.monica.data;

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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every adapter and shared statement is built once in the constructor and then shared by all calls
 * on this instance. The shared statements hand out one reusable compiled statement, so each write
 * method releases what it acquired in a finally block, even when the write throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordEntryDaoImpl implements PasswordDao {
  // This database supplies every connection, transaction and compiled statement used here. Its
  // invalidation tracking is what makes the Flow-returning reads emit again after a write to
  // password_entries.
  private final RoomDatabase __db;

  // Writes whole entries with INSERT OR ABORT, binding all 53 columns through __bindPasswordEntry.
  // It backs insert, insertAll and the first attempt inside upsert.
  private final EntityInsertionAdapter<PasswordEntry> __insertionAdapterOfPasswordEntry;

  // Overwrites all 53 columns of the row whose id equals the entry's id. It backs update,
  // updateAll and the fallback step of upsert.
  private final EntityDeletionOrUpdateAdapter<PasswordEntry> __updateAdapterOfPasswordEntry;

  // Pairs the insertion and update adapters, so both must be assigned before it in the
  // constructor.
  private final EntityUpsertionAdapter<PasswordEntry> __upsertionAdapterOfPasswordEntry;

  // Each SharedSQLiteStatement field holds one fixed SQL string. acquire returns a compiled
  // statement that a later call can reuse once it has been released, which is why every caller
  // binds all of its arguments afresh before executing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

  // Deletes by primary key alone. Only the entry's id is bound, so the entry's other field values
  // play no part in choosing which row goes.
  private final EntityDeletionOrUpdateAdapter<PasswordEntry> __deletionAdapterOfPasswordEntry;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteStatus;

  private final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotes;

  private final SharedSQLiteStatement __preparedStmtOfRestoreById;

  private final SharedSQLiteStatement __preparedStmtOfArchiveById;

  private final SharedSQLiteStatement __preparedStmtOfUnarchiveById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  private final SharedSQLiteStatement __preparedStmtOfClearCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppAssociationByTitle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMdbxDatabase;

  private final SharedSQLiteStatement __preparedStmtOfClearMdbxDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeePassDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;

  private final SharedSQLiteStatement __preparedStmtOfEmptyTrash;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBasicInfo;

  private final SharedSQLiteStatement __preparedStmtOfPermanentlyDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppAssociationByWebsite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebsite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupPath;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteStatus;

  // Turns Date values into the numbers stored in their columns and back again. It covers the
  // createdAt, updatedAt, deletedAt and archivedAt columns and the Date parameters of softDelete,
  // archiveById and updateTimestamp.
  private final Converters __converters = new Converters();

  // The constructor only prepares objects and runs no SQL; each shared statement is compiled on
  // its first acquire.
  public PasswordEntryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasswordEntry = new EntityInsertionAdapter<PasswordEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match bind indices 1 to 53 in __bindPasswordEntry. nullif(?,
        // 0) turns an id of 0 into NULL, so SQLite assigns the next key. An entry built with the
        // default id 0 therefore gets a fresh id. An entry with id 42 is inserted as 42, and if
        // row 42 already exists, OR ABORT fails the statement with a constraint error.
        return "INSERT OR ABORT INTO `password_entries` (`id`,`title`,`website`,`username`,`password`,`notes`,`createdAt`,`updatedAt`,`isFavorite`,`sortOrder`,`isGroupCover`,`appPackageName`,`appName`,`email`,`phone`,`addressLine`,`city`,`state`,`zipCode`,`country`,`creditCardNumber`,`creditCardHolder`,`creditCardExpiry`,`creditCardCVV`,`categoryId`,`boundNoteId`,`keepassDatabaseId`,`keepassGroupPath`,`keepass_entry_uuid`,`keepass_group_uuid`,`mdbx_database_id`,`mdbx_folder_id`,`authenticatorKey`,`passkey_bindings`,`ssh_key_data`,`loginType`,`ssoProvider`,`ssoRefEntryId`,`wifi_metadata`,`customIconType`,`customIconValue`,`customIconUpdatedAt`,`isDeleted`,`deletedAt`,`isArchived`,`archivedAt`,`replica_group_id`,`mivera_vault_id`,`mivera_cipher_id`,`mivera_folder_id`,`mivera_revision_date`,`mivera_cipher_type`,`mivera_local_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordEntry entity) {
        __bindPasswordEntry(statement, entity);
      }
    };
    this.__updateAdapterOfPasswordEntry = new EntityDeletionOrUpdateAdapter<PasswordEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the 53 insert columns in the same order, id included, and the WHERE
        // key comes last. Keep both lists aligned with __bindPasswordEntry whenever a column is
        // added.
        return "UPDATE OR ABORT `password_entries` SET `id` = ?,`title` = ?,`website` = ?,`username` = ?,`password` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`isFavorite` = ?,`sortOrder` = ?,`isGroupCover` = ?,`appPackageName` = ?,`appName` = ?,`email` = ?,`phone` = ?,`addressLine` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`country` = ?,`creditCardNumber` = ?,`creditCardHolder` = ?,`creditCardExpiry` = ?,`creditCardCVV` = ?,`categoryId` = ?,`boundNoteId` = ?,`keepassDatabaseId` = ?,`keepassGroupPath` = ?,`keepass_entry_uuid` = ?,`keepass_group_uuid` = ?,`mdbx_database_id` = ?,`mdbx_folder_id` = ?,`authenticatorKey` = ?,`passkey_bindings` = ?,`ssh_key_data` = ?,`loginType` = ?,`ssoProvider` = ?,`ssoRefEntryId` = ?,`wifi_metadata` = ?,`customIconType` = ?,`customIconValue` = ?,`customIconUpdatedAt` = ?,`isDeleted` = ?,`deletedAt` = ?,`isArchived` = ?,`archivedAt` = ?,`replica_group_id` = ?,`mivera_vault_id` = ?,`mivera_cipher_id` = ?,`mivera_folder_id` = ?,`mivera_revision_date` = ?,`mivera_cipher_type` = ?,`mivera_local_modified` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordEntry entity) {
        __bindPasswordEntry(statement, entity);
        // Index 54 is the WHERE id. id is also written in the SET list with the same value, so the
        // row keeps its key. An entry whose id matches no row updates nothing and raises no error.
        statement.bindLong(54, entity.getId());
      }
    };
    // upsert tries the insert first and, on a uniqueness conflict, runs the update for the same
    // entry instead. An entry with an existing id is thus overwritten in place. If an entry with
    // id 0 conflicts only on the Mivera vault and cipher pair, the fallback update looks for id 0,
    // matches no row and writes nothing.
    this.__upsertionAdapterOfPasswordEntry = new EntityUpsertionAdapter<PasswordEntry>(__insertionAdapterOfPasswordEntry, __updateAdapterOfPasswordEntry);
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM password_entries WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with exactly this title, whatever its deleted or archived state.
        final String _query = "DELETE FROM password_entries WHERE title = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfPasswordEntry = new EntityDeletionOrUpdateAdapter<PasswordEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `password_entries` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the whole table: live, archived and soft-deleted rows alike.
        final String _query = "DELETE FROM password_entries";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavoriteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets only the flag and leaves updatedAt untouched, so toggling a favourite does not move
        // the entry within the updatedAt ordering.
        final String _query = "UPDATE password_entries SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete only flags the row and stamps the time. The row stays in the table, drops
        // out of every list filtered by isDeleted = 0, and appears in observeDeleted until it is
        // restored or the trash is emptied.
        final String _query = "UPDATE password_entries SET isDeleted = 1, deletedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET notes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears both the flag and its timestamp and leaves isArchived as it was.
        final String _query = "UPDATE password_entries SET isDeleted = 0, deletedAt = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Archiving leaves isDeleted alone. An archived entry can therefore also be soft-deleted,
        // after which it shows in observeDeleted but not in observeArchived.
        final String _query = "UPDATE password_entries SET isArchived = 1, archivedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnarchiveById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET isArchived = 0, archivedAt = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes a category's rows outright. The clear-category statement below keeps them
        // instead and only sets categoryId to NULL, which moves live ones into
        // observeUncategorized.
        final String _query = "DELETE FROM password_entries WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET categoryId = NULL WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET sortOrder = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppAssociationByTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by exact title, so every row sharing the title gets the same app link and
        // updatedAt, including soft-deleted and archived rows.
        final String _query = "UPDATE password_entries SET appPackageName = ?, appName = ?, updatedAt = ? WHERE title = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMdbxDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM password_entries WHERE mdbx_database_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMdbxDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Detaches rows from one MDBX database by setting both the database id and the folder id
        // to NULL, keeping the entries locally. The delete statement above removes them instead.
        final String _query = "UPDATE password_entries SET mdbx_database_id = NULL, mdbx_folder_id = NULL WHERE mdbx_database_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET title = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKeePassDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row linked to this KeePass database id, including soft-deleted and
        // archived rows.
        final String _query = "DELETE FROM password_entries WHERE keepassDatabaseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET username = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEmptyTrash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard-deletes only rows with isDeleted = 1, whether or not they are archived.
        final String _query = "DELETE FROM password_entries WHERE isDeleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBasicInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds title, username, password and website, then id last. notes and updatedAt keep
        // their values.
        final String _query = "UPDATE password_entries SET title = ?, username = ?, password = ?, website = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPermanentlyDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the delete-by-id statement: the row is removed outright with no check of
        // isDeleted, so it also removes entries that were never soft-deleted.
        final String _query = "DELETE FROM password_entries WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppAssociationByWebsite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the title-keyed association statement, but selects rows by exact website
        // text.
        final String _query = "UPDATE password_entries SET appPackageName = ?, appName = ?, updatedAt = ? WHERE website = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebsite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE password_entries SET website = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes keepassGroupPath only. keepassDatabaseId and the KeePass UUID columns keep their
        // values.
        final String _query = "UPDATE password_entries SET keepassGroupPath = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoriteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed by replica_group_id, not by id, so every row sharing the group id loses its
        // favourite flag at once.
        final String _query = "UPDATE password_entries SET isFavorite = 0 WHERE replica_group_id = ?";
        return _query;
      }
    };
  }

  // Emits the live list: rows that are neither soft-deleted nor archived. Favourites come first,
  // then rows by ascending sortOrder, then the most recently updated. For example, two
  // non-favourites with sortOrder 0 updated at times 5 and 9 come out with the one at 9 first, and
  // any favourite precedes both.
  @Override
  public Flow<List<PasswordEntry>> observeAll() {
    final String _sql = "SELECT * FROM password_entries WHERE isDeleted = 0 AND isArchived = 0 ORDER BY isFavorite DESC, sortOrder ASC, updatedAt DESC";
    // The query object comes from Room's shared pool, sized for its argument count (none here).
    // This Flow keeps it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name makes Room re-run call() whenever password_entries is invalidated, so
    // each committed write through this database produces a fresh list. false means the read
    // itself is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presizing with getCount avoids regrowing the list. The cursor is closed on every run
          // but the statement is not, because the Flow runs it again on the next change.
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, because the Flow
      // may re-run the same bound statement any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same live filter as observeAll but keeps favourites only, so isFavorite drops out of
  // the ordering. Archived favourites are excluded here, though getFavorites still returns them.
  @Override
  public Flow<List<PasswordEntry>> observeFavorites() {
    final String _sql = "SELECT * FROM password_entries WHERE isFavorite = 1 AND isDeleted = 0 AND isArchived = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Looks up one row by key with no deleted or archived filter, returning null when the cursor is
  // empty. id is unique, so moveToFirst reads the only possible row.
  @Override
  public Object findById(final long id, final Continuation<? super PasswordEntry> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The signal goes to CoroutinesRoom.execute together with the callable, tying this one-shot
    // read to the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PasswordEntry>() {
      @Override
      @Nullable
      public PasswordEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasswordEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasswordEntry(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot reads give the pooled statement back right after their single run, unlike the
          // Flow reads, which keep it until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Exact, case-sensitive title match over all rows, soft-deleted and archived ones included. An
  // unmatched title gives an empty list, not null.
  @Override
  public Object findByTitle(final String title, final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, title);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the combined insert-or-update inside one transaction, so a failure in either step leaves
  // the table unchanged.
  @Override
  public Object upsert(final PasswordEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the write returns, and endTransaction in
        // finally then commits. When the write throws, endTransaction runs without the success
        // mark and rolls the work back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPasswordEntry.upsert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the list in order within one transaction and returns the new row ids in the same
  // order. If any entry fails under OR ABORT, such as a duplicate id or a repeated Mivera vault
  // and cipher pair, the exception skips setTransactionSuccessful and none of the list is kept.
  @Override
  public Object insertAll(final List<PasswordEntry> entries, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPasswordEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Full-row update keyed by the entry's id. Every column is rewritten from the entry, so fields
  // left at their defaults in the passed object overwrite the stored values.
  @Override
  public Object update(final PasswordEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPasswordEntry.handle(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes one row by id regardless of its flags; an unknown id removes nothing.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it whether the delete commits or throws, so the shared statement is never left
        // checked out.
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

  // One statement deletes every row with this exact title, live or not.
  @Override
  public Object deleteByTitle(final String title, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
        _stmt.bindString(1, title);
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

  // Deletes the row whose id equals the entry's id. An entry with id 0 matches no row stored
  // through the insert adapter, which turns id 0 into a new key.
  @Override
  public Object delete(final PasswordEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPasswordEntry.handle(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Matches the text as a substring of title, website, username or notes among rows that are not
  // soft-deleted; unlike observeAll it keeps archived rows. Under SQLite's default LIKE, ASCII
  // letters match regardless of case, and % or _ in the query act as wildcards. An empty query
  // becomes '%%' and returns every non-deleted row.
  @Override
  public Flow<List<PasswordEntry>> search(final String query) {
    final String _sql = "\n        SELECT * FROM password_entries\n        WHERE isDeleted = 0\n            AND (title LIKE '%' || ? || '%'\n                OR website LIKE '%' || ? || '%'\n                OR username LIKE '%' || ? || '%'\n                OR notes LIKE '%' || ? || '%')\n        ORDER BY isFavorite DESC, sortOrder ASC, updatedAt DESC\n        ";
    // The same text fills all four placeholders, one per searched column, in the order they appear
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindString(1, query);
    _statement.bindString(2, query);
    _statement.bindString(3, query);
    _statement.bindString(4, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Removes every row in one statement inside a transaction, after which the Flow reads emit empty
  // lists.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts rows that are not soft-deleted, archived ones included, so the count can exceed the
  // size of the observeAll list.
  @Override
  public Flow<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM password_entries WHERE isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so the null branches never apply to
          // this query. The same reading code does matter for MAX in getMaxSortOrder.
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

  // Live view of one category that does not filter out archived rows, ordered by sortOrder and
  // then newest update. Favourites get no priority here.
  @Override
  public Flow<List<PasswordEntry>> getEntriesByCategory(final long categoryId) {
    final String _sql = "SELECT * FROM password_entries WHERE categoryId = ? AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // The Kotlin boolean is stored as 1 or 0, the form the cursor reader turns back with != 0.
  @Override
  public Object updateFavoriteStatus(final long id, final boolean isFavorite, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteStatus.acquire();
        _stmt.bindLong(1, isFavorite ? 1L : 0L);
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
          __preparedStmtOfUpdateFavoriteStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves a set of entries to an MDBX database and folder and stamps updatedAt. The SQL is rebuilt
  // on every call because the IN list grows with the input. For three ids the text ends in 'WHERE
  // id IN (?,?,?)': the database id binds at 1, the folder at 2, updatedAt at 3 and the ids at 4
  // to 6.
  @Override
  public Object updateMdbxDatabaseForPasswords(final List<Long> entryIds, final Long mdbxDatabaseId, final String mdbxGroupPath, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET mdbx_database_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", mdbx_folder_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", updatedAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = entryIds.size();
        // appendPlaceholders writes one comma-separated ? per element, so the placeholder count
        // always equals entryIds.size() and the loop below fills them in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh each time because the text depends on the list size. A
        // list longer than SQLite's host-parameter limit fails here, before any transaction
        // starts.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null database id or folder is written as NULL, which detaches the entries from MDBX
        // rather than failing.
        if (mdbxDatabaseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, mdbxDatabaseId);
        }
        _argIndex++;
        if (mdbxGroupPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mdbxGroupPath);
        }
        _argIndex++;
        // updatedAt is bound as the raw long the caller gives, without passing through the Date
        // converter.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex++;
        // A null element is bound as NULL; id IN (..., NULL) never matches through that element,
        // so it changes no row.
        for (Long _item : entryIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // All binding is done before the transaction, so only the single UPDATE runs inside it.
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

  // Deletes each entry by its id, one after another, inside one transaction; a failure partway
  // rolls back the earlier deletes too.
  @Override
  public Object deleteAll(final List<PasswordEntry> entries, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPasswordEntry.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes all listed ids with one IN statement. An empty list yields 'id IN ()', which
  // SQLite evaluates as false, so nothing is removed.
  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM password_entries WHERE id IN (");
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

  // Assigns one category to all listed entries. Passing null unassigns them, which makes the live
  // ones appear in observeUncategorized.
  @Override
  public Object updateCategoryForPasswords(final List<Long> ids, final Long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET categoryId = ");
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

  // The Date goes through the converter before binding, and a null result is stored as NULL. Such
  // rows sort last in observeDeleted, since SQLite orders NULL below every number.
  @Override
  public Object softDelete(final long id, final Date deletedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDelete.acquire();
        final Long _tmp_1 = __converters.dateToTimestamp(deletedAt);
        if (_tmp_1 == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp_1);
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
          __preparedStmtOfSoftDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Exact, case-sensitive match on all three fields among rows that are not soft-deleted; archived
  // rows can match. LIMIT 1 without ORDER BY means that when several rows match, SQLite decides
  // which one is returned. Returns null when none match.
  @Override
  public Object findByCredentials(final String title, final String username, final String website, final Continuation<? super PasswordEntry> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE title = ? AND username = ? AND website = ? AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, title);
    _statement.bindString(2, username);
    _statement.bindString(3, website);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PasswordEntry>() {
      @Override
      @Nullable
      public PasswordEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasswordEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasswordEntry(_cursor);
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

  // Compares the folder column with groupPath by equality, so entries whose mdbx_folder_id is NULL
  // never appear for any groupPath. Archived rows are included.
  @Override
  public Flow<List<PasswordEntry>> observeByMdbxGroup(final long mdbxDatabaseId, final String groupPath) {
    final String _sql = "SELECT * FROM password_entries WHERE mdbx_database_id = ? AND mdbx_folder_id = ? AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, mdbxDatabaseId);
    _statement.bindString(2, groupPath);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Sets the database and folder for the listed ids like updateMdbxDatabaseForPasswords, but
  // leaves updatedAt alone and takes a non-null database id and folder. The database id binds at
  // 1, the folder at 2 and the ids from 3.
  @Override
  public Object moveToMdbxGroup(final List<Long> ids, final long mdbxDatabaseId, final String groupPath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET mdbx_database_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", mdbx_folder_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, mdbxDatabaseId);
        _argIndex++;
        _stmt.bindString(_argIndex, groupPath);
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

  // Replaces notes only, exactly as the caller passes them; updatedAt is not touched.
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

  // Returns the key SQLite assigned, or the explicit id the entry carried if it was non-zero. A
  // conflict aborts the insert and the exception reaches the caller.
  @Override
  public Object insert(final PasswordEntry entry, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPasswordEntry.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets the KeePass database id and group path for the listed entries. The KeePass entry and
  // group UUID columns and updatedAt keep their values.
  @Override
  public Object moveToKeePassGroup(final List<Long> ids, final long keePassDatabaseId, final String groupPath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET keepassDatabaseId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", keepassGroupPath = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, keePassDatabaseId);
        _argIndex++;
        _stmt.bindString(_argIndex, groupPath);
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

  // Brings one soft-deleted row back. A row that was archived before deletion returns to the
  // archive list, not to observeAll.
  @Override
  public Object restoreById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreById.acquire();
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
          __preparedStmtOfRestoreById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Trash view, newest deletion first, with archived rows included. SQLite puts NULL deletedAt
  // values last under DESC.
  @Override
  public Flow<List<PasswordEntry>> observeDeleted() {
    final String _sql = "SELECT * FROM password_entries WHERE isDeleted = 1 ORDER BY deletedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Changes only keepassDatabaseId for the listed ids. Passing null detaches them from KeePass,
  // while keepassGroupPath stays as it was.
  @Override
  public Object updateKeePassDatabaseForPasswords(final List<Long> ids, final Long keePassDatabaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET keepassDatabaseId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize_1 = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (keePassDatabaseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, keePassDatabaseId);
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

  // Archived rows leave observeAll, observeFavorites and observeUncategorized. search, getCount,
  // the category reads and the MDBX and KeePass views still include them.
  @Override
  public Object archiveById(final long id, final Date archivedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveById.acquire();
        final Long _tmp_2 = __converters.dateToTimestamp(archivedAt);
        if (_tmp_2 == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp_2);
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
          __preparedStmtOfArchiveById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the flag and its timestamp; a soft-deleted row stays in the trash.
  @Override
  public Object unarchiveById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnarchiveById.acquire();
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
          __preparedStmtOfUnarchiveById.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot twin of getEntriesByCategory with the same filter and order, for callers that need a
  // single snapshot rather than updates.
  @Override
  public Object getByCategory(final long categoryId, final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE categoryId = ? AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Hard-deletes every row of the category, soft-deleted ones included; clearCategory is the call
  // that keeps the entries.
  @Override
  public Object deleteByCategory(final long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
        _stmt.bindLong(1, categoryId);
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
          __preparedStmtOfDeleteByCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves every entry of this category to no category; rows with any other categoryId are
  // untouched.
  @Override
  public Object clearCategory(final long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategory.acquire();
        _stmt.bindLong(1, categoryId);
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
          __preparedStmtOfClearCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Keeps only those listed ids that belong to the given MDBX database, with no deleted or
  // archived filter. The SQL is built and bound before execution. The argument count is one for
  // the database id plus one per id, so two ids give three placeholders: the database at 1 and the
  // ids at 2 and 3.
  @Override
  public Object findInMdbxDatabase(final long mdbxDatabaseId, final List<Long> ids, final Continuation<? super List<PasswordEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM password_entries WHERE mdbx_database_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mdbxDatabaseId);
    _argIndex++;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same filter as getByCategory, with archived rows counted; for COUNT(*) the result is never
  // null.
  @Override
  public Object countByCategory(final long categoryId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM password_entries WHERE categoryId = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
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

  // Returns every row linked to the MDBX database, soft-deleted and archived ones included, in
  // SQLite's own order since there is no ORDER BY.
  @Override
  public Object getByMdbxDatabase(final long mdbxDatabaseId, final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE mdbx_database_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mdbxDatabaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Snapshot of every row in any state, ordered by sortOrder with id breaking ties, so rows that
  // share a sortOrder come back in the same order on every call.
  @Override
  public Object getAll(final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries ORDER BY sortOrder ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Writes one row's position, so reordering several entries takes one call, and one transaction,
  // per row.
  @Override
  public Object updateSortOrder(final long id, final int sortOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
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

  // Binds package name, app name, updatedAt, and then the title that selects the rows, mirroring
  // the SET-then-WHERE order of the SQL.
  @Override
  public Object updateAppAssociationByTitle(final String title, final String appPackageName, final String appName, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppAssociationByTitle.acquire();
        _stmt.bindString(1, appPackageName);
        _stmt.bindString(2, appName);
        _stmt.bindLong(3, updatedAt);
        _stmt.bindString(4, title);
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
          __preparedStmtOfUpdateAppAssociationByTitle.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all rows linked to the MDBX database, whereas clearMdbxDatabase keeps them as local
  // entries.
  @Override
  public Object deleteByMdbxDatabase(final long mdbxDatabaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMdbxDatabase.acquire();
        _stmt.bindLong(1, mdbxDatabaseId);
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
          __preparedStmtOfDeleteByMdbxDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  // Afterwards the affected rows hold NULL in both MDBX columns, so countByMdbxDatabase for this
  // id returns 0 and observeRemote no longer lists them.
  @Override
  public Object clearMdbxDatabase(final long mdbxDatabaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMdbxDatabase.acquire();
        _stmt.bindLong(1, mdbxDatabaseId);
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
          __preparedStmtOfClearMdbxDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts every row linked to the database, soft-deleted and archived ones included, so it can
  // exceed the size of observeByMdbxDatabase's list.
  @Override
  public Object countByMdbxDatabase(final long mdbxDatabaseId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM password_entries WHERE mdbx_database_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mdbxDatabaseId);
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

  // Emits the row each time the table changes, and null once the row no longer exists, for example
  // after deleteById. Soft-deleted rows are still emitted, with isDeleted set.
  @Override
  public Flow<PasswordEntry> observeById(final long id) {
    final String _sql = "SELECT * FROM password_entries WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<PasswordEntry>() {
      @Override
      @Nullable
      public PasswordEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PasswordEntry _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_PasswordEntry(_cursor);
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

  // Changes one row's title and leaves updatedAt untouched. Later title-keyed calls such as
  // findByTitle match the new value.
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

  // Counts the exact matches that findByCredentials chooses among; 0 means no non-deleted row uses
  // this title, username and website together.
  @Override
  public Object countByCredentials(final String title, final String username, final String website, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM password_entries WHERE title = ? AND username = ? AND website = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, title);
    _statement.bindString(2, username);
    _statement.bindString(3, website);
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

  // Returns all rows with this KeePass database id, in any state and in no set order.
  @Override
  public Object getByKeePassDatabase(final long keePassDatabaseId, final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE keepassDatabaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, keePassDatabaseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Removes the rows linked to this KeePass database in one statement; the Flow reads re-emit
  // without them.
  @Override
  public Object deleteByKeePassDatabase(final long keePassDatabaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeePassDatabase.acquire();
        _stmt.bindLong(1, keePassDatabaseId);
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
          __preparedStmtOfDeleteByKeePassDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  // Full-row updates for the whole list in one transaction. Entries whose id matches no row are
  // passed over without error.
  @Override
  public Object updateAll(final List<PasswordEntry> entries, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPasswordEntry.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Archive view, most recent archiving first. Archived rows that are also soft-deleted are left
  // to observeDeleted.
  @Override
  public Flow<List<PasswordEntry>> observeArchived() {
    final String _sql = "SELECT * FROM password_entries WHERE isArchived = 1 AND isDeleted = 0 ORDER BY archivedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Single-column change; findByCredentials and countByCredentials see the new username on their
  // next call.
  @Override
  public Object updateUsername(final long id, final String username, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsername.acquire();
        _stmt.bindString(1, username);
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
          __preparedStmtOfUpdateUsername.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes all soft-deleted rows at once, archived ones included, after which the trash Flow
  // emits an empty list.
  @Override
  public Object emptyTrash(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEmptyTrash.acquire();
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
          __preparedStmtOfEmptyTrash.release(_stmt);
        }
      }
    }, $completion);
  }

  // Rewrites the four fields in one statement, so the change lands in a single commit. Positions 1
  // to 4 follow the SET order and id is 5.
  @Override
  public Object updateBasicInfo(final long id, final String title, final String username, final String password, final String website, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBasicInfo.acquire();
        _stmt.bindString(1, title);
        _stmt.bindString(2, username);
        _stmt.bindString(3, password);
        _stmt.bindString(4, website);
        _stmt.bindLong(5, id);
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
          __preparedStmtOfUpdateBasicInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Snapshot of the trash in the same order observeDeleted uses.
  @Override
  public Object getAllDeleted(final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE isDeleted = 1 ORDER BY deletedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same DELETE by id as deleteById through its own shared statement, so the row goes
  // whatever its isDeleted value.
  @Override
  public Object permanentlyDeleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfPermanentlyDeleteById.acquire();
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
          __preparedStmtOfPermanentlyDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Live entries with no category: both flags are clear and categoryId is NULL. clearCategory and
  // a null updateCategoryForPasswords both feed rows into this list.
  @Override
  public Flow<List<PasswordEntry>> observeUncategorized() {
    final String _sql = "SELECT * FROM password_entries WHERE categoryId IS NULL AND isDeleted = 0 AND isArchived = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Selects rows by exact website text, so two spellings of one site, such as with and without a
  // scheme prefix, are different keys. All matching rows, in any state, get the same app link.
  @Override
  public Object updateAppAssociationByWebsite(final String website, final String appPackageName, final String appName, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppAssociationByWebsite.acquire();
        _stmt.bindString(1, appPackageName);
        _stmt.bindString(2, appName);
        _stmt.bindLong(3, updatedAt);
        _stmt.bindString(4, website);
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
          __preparedStmtOfUpdateAppAssociationByWebsite.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces the website of one row and leaves updatedAt untouched.
  @Override
  public Object updateWebsite(final long id, final String website, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebsite.acquire();
        _stmt.bindString(1, website);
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
          __preparedStmtOfUpdateWebsite.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the stored rows among the given ids in SQLite's order, not the list's. Missing ids and
  // null elements simply produce no row, and a repeated id yields its row once.
  @Override
  public Object getByIds(final List<Long> ids, final Continuation<? super List<PasswordEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM password_entries WHERE id IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount counts only the ids, since the SQL has no other parameter; it must equal the
    // number of placeholders appended above.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Batch form of restoreById. Rows that were never deleted are rewritten with the same values and
  // do not change.
  @Override
  public Object restoreByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE password_entries SET isDeleted = 0, deletedAt = NULL WHERE id IN (");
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

  // Live list of one MDBX database's rows that are not soft-deleted, archived ones included,
  // ordered by sortOrder and then newest update.
  @Override
  public Flow<List<PasswordEntry>> observeByMdbxDatabase(final long mdbxDatabaseId) {
    final String _sql = "SELECT * FROM password_entries WHERE mdbx_database_id = ? AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mdbxDatabaseId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Counts every row, deleted and archived ones included, unlike getCount.
  @Override
  public Object countAll(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM password_entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Takes MAX over all rows, deleted ones included. On an empty table MAX yields a single NULL
  // row, so this returns null rather than 0; with sortOrder values 0, 3 and 7 it returns 7.
  @Override
  public Object getMaxSortOrder(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT MAX(sortOrder) FROM password_entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // groupPath is bound with bindString, so it must be non-null; only the path changes, not the
  // KeePass database id.
  @Override
  public Object updateGroupPath(final long id, final String groupPath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupPath.acquire();
        _stmt.bindString(1, groupPath);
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
          __preparedStmtOfUpdateGroupPath.release(_stmt);
        }
      }
    }, $completion);
  }

  // Unlike observeFavorites, this keeps archived favourites and drops only soft-deleted ones.
  @Override
  public Object getFavorites(final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE isFavorite = 1 AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears favourites for every row whose replica_group_id equals key, in one statement. Rows with
  // a NULL group id are never matched.
  @Override
  public Object clearFavoriteStatus(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoriteStatus.acquire();
        _stmt.bindString(1, key);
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
          __preparedStmtOfClearFavoriteStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Compares keepassGroupPath by equality, so rows with a NULL path are never listed. Archived
  // rows are included.
  @Override
  public Flow<List<PasswordEntry>> observeByKeePassGroup(final long keePassDatabaseId, final String groupPath) {
    final String _sql = "SELECT * FROM password_entries WHERE keepassDatabaseId = ? AND keepassGroupPath = ? AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, keePassDatabaseId);
    _statement.bindString(2, groupPath);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Like updateBasicInfo, but writes notes instead of password. The bind order is title, username,
  // website, notes, then id.
  @Override
  public Object updateEntryFields(final long id, final String title, final String username, final String website, final String notes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Compiled anew on each call rather than through a shared statement. All values are bound
        // before the transaction opens.
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE password_entries SET title = ?, username = ?, website = ?, notes = ? WHERE id = ?");
        _stmt.bindString(1, title);
        _stmt.bindString(2, username);
        _stmt.bindString(3, website);
        _stmt.bindString(4, notes);
        _stmt.bindLong(5, id);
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

  // Stamps updatedAt on one row through the converter, so a Date passed here is stored in the same
  // form the insert and update adapters use.
  @Override
  public Object updateTimestamp(final long id, final Date updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE password_entries SET updatedAt = ? WHERE id = ?");
        final Long _tmp = __converters.dateToTimestamp(updatedAt);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        _stmt.bindLong(2, id);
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

  // Folds each column with SQLite's lower(), which changes only ASCII letters, and compares it
  // with the argument exactly as given. A row matches only when the argument already equals that
  // folded form: 'mail' matches a title stored as 'MAIL', while 'Mail' matches nothing.
  // Soft-deleted rows are skipped.
  @Override
  public Object findByLowercaseKeys(final String title, final String username, final String website, final Continuation<? super List<PasswordEntry>> $completion) {
    final String _sql = "SELECT * FROM password_entries WHERE lower(title) = ? AND lower(username) = ? AND lower(website) = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, title);
    _statement.bindString(2, username);
    _statement.bindString(3, website);
    return __queryList(_statement, $completion);
  }

  // Returns every row flagged as modified locally, whatever its deleted or archived state.
  @Override
  public Object getMiveraLocalModified(final Continuation<? super List<PasswordEntry>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM password_entries WHERE mivera_local_modified = 1", 0);
    return __queryList(_statement, $completion);
  }

  // Returns all rows of one Mivera vault in any state; the unique index allows each cipher id at
  // most once within the vault.
  @Override
  public Object getByMiveraVault(final long vaultId, final Continuation<? super List<PasswordEntry>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM password_entries WHERE mivera_vault_id = ?", 1);
    _statement.bindLong(1, vaultId);
    return __queryList(_statement, $completion);
  }

  // Shared runner for one-shot list reads. It runs the given statement once and releases it in
  // finally, so each caller must pass a freshly acquired statement and not touch it afterwards.
  private Object __queryList(final RoomSQLiteQuery _statement, final Continuation<? super List<PasswordEntry>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists rows linked to any MDBX database and not soft-deleted. Rows linked only to KeePass or
  // Mivera do not appear.
  @Override
  public Flow<List<PasswordEntry>> observeRemote() {
    final String _sql = "SELECT * FROM password_entries WHERE mdbx_database_id IS NOT NULL AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"password_entries"}, new Callable<List<PasswordEntry>>() {
      @Override
      @Nullable
      public List<PasswordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PasswordEntry(_cursor));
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

  // Builds one PasswordEntry from the cursor's current row, so callers must position the cursor
  // first. The query must select every column, as SELECT * does, or getColumnIndexOrThrow fails.
  @NonNull
  private PasswordEntry __entityCursorConverter_PasswordEntry(@NonNull final Cursor cursor) {
    // Column positions are looked up by name for every row, so the reader does not depend on the
    // column order of the SELECT.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
    final int _cursorIndexOfIsGroupCover = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupCover");
    final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "appPackageName");
    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
    final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(cursor, "zipCode");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
    final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "creditCardNumber");
    final int _cursorIndexOfCreditCardHolder = CursorUtil.getColumnIndexOrThrow(cursor, "creditCardHolder");
    final int _cursorIndexOfCreditCardExpiry = CursorUtil.getColumnIndexOrThrow(cursor, "creditCardExpiry");
    final int _cursorIndexOfCreditCardCVV = CursorUtil.getColumnIndexOrThrow(cursor, "creditCardCVV");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
    final int _cursorIndexOfBoundNoteId = CursorUtil.getColumnIndexOrThrow(cursor, "boundNoteId");
    final int _cursorIndexOfKeepassDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "keepassDatabaseId");
    final int _cursorIndexOfKeepassGroupPath = CursorUtil.getColumnIndexOrThrow(cursor, "keepassGroupPath");
    final int _cursorIndexOfKeepassEntryUuid = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_entry_uuid");
    final int _cursorIndexOfKeepassGroupUuid = CursorUtil.getColumnIndexOrThrow(cursor, "keepass_group_uuid");
    final int _cursorIndexOfMdbxDatabaseId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_database_id");
    final int _cursorIndexOfMdbxFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mdbx_folder_id");
    final int _cursorIndexOfAuthenticatorKey = CursorUtil.getColumnIndexOrThrow(cursor, "authenticatorKey");
    final int _cursorIndexOfPasskeyBindings = CursorUtil.getColumnIndexOrThrow(cursor, "passkey_bindings");
    final int _cursorIndexOfSshKeyData = CursorUtil.getColumnIndexOrThrow(cursor, "ssh_key_data");
    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
    final int _cursorIndexOfSsoProvider = CursorUtil.getColumnIndexOrThrow(cursor, "ssoProvider");
    final int _cursorIndexOfSsoRefEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "ssoRefEntryId");
    final int _cursorIndexOfWifiMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "wifi_metadata");
    final int _cursorIndexOfCustomIconType = CursorUtil.getColumnIndexOrThrow(cursor, "customIconType");
    final int _cursorIndexOfCustomIconValue = CursorUtil.getColumnIndexOrThrow(cursor, "customIconValue");
    final int _cursorIndexOfCustomIconUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "customIconUpdatedAt");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
    final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
    final int _cursorIndexOfReplicaGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "replica_group_id");
    final int _cursorIndexOfMiveraVaultId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_vault_id");
    final int _cursorIndexOfMiveraCipherId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
    final int _cursorIndexOfMiveraFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_folder_id");
    final int _cursorIndexOfMiveraRevisionDate = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_revision_date");
    final int _cursorIndexOfMiveraCipherType = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_type");
    final int _cursorIndexOfMiveraLocalModified = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_local_modified");
    // Non-null Kotlin String fields are read with getString and no null check. A NULL in one of
    // those columns reaches the Kotlin constructor, which throws on a null argument for a non-null
    // parameter.
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    final String _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
    final String _tmpUsername = cursor.getString(_cursorIndexOfUsername);
    final String _tmpPassword = cursor.getString(_cursorIndexOfPassword);
    final String _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    final Long _tmp_3;
    // A NULL timestamp reaches the converter as a null Long. createdAt and updatedAt must come
    // back non-null, or the whole row is rejected with IllegalStateException.
    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getLong(_cursorIndexOfCreatedAt);
    }
    final Date _tmpCreatedAt = __converters.timestampToDate(_tmp_3);
    if (_tmpCreatedAt == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final Long _tmp_4;
    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    final Date _tmpUpdatedAt = __converters.timestampToDate(_tmp_4);
    if (_tmpUpdatedAt == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    // Any non-zero stored integer reads as true, so a 2 written by other SQL still counts as a
    // favourite.
    final boolean _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite) != 0;
    final int _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    final boolean _tmpIsGroupCover = cursor.getInt(_cursorIndexOfIsGroupCover) != 0;
    final String _tmpAppPackageName = cursor.getString(_cursorIndexOfAppPackageName);
    final String _tmpAppName = cursor.getString(_cursorIndexOfAppName);
    final String _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    final String _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    final String _tmpAddressLine = cursor.getString(_cursorIndexOfAddressLine);
    final String _tmpCity = cursor.getString(_cursorIndexOfCity);
    final String _tmpState = cursor.getString(_cursorIndexOfState);
    final String _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
    final String _tmpCountry = cursor.getString(_cursorIndexOfCountry);
    final String _tmpCreditCardNumber = cursor.getString(_cursorIndexOfCreditCardNumber);
    final String _tmpCreditCardHolder = cursor.getString(_cursorIndexOfCreditCardHolder);
    final String _tmpCreditCardExpiry = cursor.getString(_cursorIndexOfCreditCardExpiry);
    final String _tmpCreditCardCVV = cursor.getString(_cursorIndexOfCreditCardCVV);
    // Nullable columns are checked with isNull first, because a primitive getLong read cannot
    // express NULL.
    final Long _tmpCategoryId;
    if (cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
    }
    final Long _tmpBoundNoteId;
    if (cursor.isNull(_cursorIndexOfBoundNoteId)) {
      _tmpBoundNoteId = null;
    } else {
      _tmpBoundNoteId = cursor.getLong(_cursorIndexOfBoundNoteId);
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
    final String _tmpAuthenticatorKey = cursor.getString(_cursorIndexOfAuthenticatorKey);
    final String _tmpPasskeyBindings = cursor.getString(_cursorIndexOfPasskeyBindings);
    final String _tmpSshKeyData = cursor.getString(_cursorIndexOfSshKeyData);
    final String _tmpLoginType = cursor.getString(_cursorIndexOfLoginType);
    final String _tmpSsoProvider = cursor.getString(_cursorIndexOfSsoProvider);
    final Long _tmpSsoRefEntryId;
    if (cursor.isNull(_cursorIndexOfSsoRefEntryId)) {
      _tmpSsoRefEntryId = null;
    } else {
      _tmpSsoRefEntryId = cursor.getLong(_cursorIndexOfSsoRefEntryId);
    }
    final String _tmpWifiMetadata = cursor.getString(_cursorIndexOfWifiMetadata);
    final String _tmpCustomIconType = cursor.getString(_cursorIndexOfCustomIconType);
    final String _tmpCustomIconValue;
    if (cursor.isNull(_cursorIndexOfCustomIconValue)) {
      _tmpCustomIconValue = null;
    } else {
      _tmpCustomIconValue = cursor.getString(_cursorIndexOfCustomIconValue);
    }
    final long _tmpCustomIconUpdatedAt = cursor.getLong(_cursorIndexOfCustomIconUpdatedAt);
    final boolean _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
    final Long _tmp_5;
    if (cursor.isNull(_cursorIndexOfDeletedAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = cursor.getLong(_cursorIndexOfDeletedAt);
    }
    // deletedAt and archivedAt may stay null, which matches rows that were never deleted or
    // archived.
    final Date _tmpDeletedAt = __converters.timestampToDate(_tmp_5);
    final boolean _tmpIsArchived = cursor.getInt(_cursorIndexOfIsArchived) != 0;
    final Long _tmp_6;
    if (cursor.isNull(_cursorIndexOfArchivedAt)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = cursor.getLong(_cursorIndexOfArchivedAt);
    }
    final Date _tmpArchivedAt = __converters.timestampToDate(_tmp_6);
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
    // mivera_cipher_type is read as a plain int with no NULL check, as the non-null Int field
    // expects.
    final int _tmpMiveraCipherType = cursor.getInt(_cursorIndexOfMiveraCipherType);
    final boolean _tmpMiveraLocalModified = cursor.getInt(_cursorIndexOfMiveraLocalModified) != 0;
    // Arguments follow the primary constructor order of PasswordEntry exactly. Adding or moving a
    // field there needs the same change here, in __bindPasswordEntry and in both adapter query
    // strings.
    return new PasswordEntry(_tmpId, _tmpTitle, _tmpWebsite, _tmpUsername, _tmpPassword, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt, _tmpIsFavorite, _tmpSortOrder, _tmpIsGroupCover, _tmpAppPackageName, _tmpAppName, _tmpEmail, _tmpPhone, _tmpAddressLine, _tmpCity, _tmpState, _tmpZipCode, _tmpCountry, _tmpCreditCardNumber, _tmpCreditCardHolder, _tmpCreditCardExpiry, _tmpCreditCardCVV, _tmpCategoryId, _tmpBoundNoteId, _tmpKeepassDatabaseId, _tmpKeepassGroupPath, _tmpKeepassEntryUuid, _tmpKeepassGroupUuid, _tmpMdbxDatabaseId, _tmpMdbxFolderId, _tmpAuthenticatorKey, _tmpPasskeyBindings, _tmpSshKeyData, _tmpLoginType, _tmpSsoProvider, _tmpSsoRefEntryId, _tmpWifiMetadata, _tmpCustomIconType, _tmpCustomIconValue, _tmpCustomIconUpdatedAt, _tmpIsDeleted, _tmpDeletedAt, _tmpIsArchived, _tmpArchivedAt, _tmpReplicaGroupId, _tmpMiveraVaultId, _tmpMiveraCipherId, _tmpMiveraFolderId, _tmpMiveraRevisionDate, _tmpMiveraCipherType, _tmpMiveraLocalModified);
  }

  // Binds positions 1 to 53 in the exact column order of the INSERT column list and the UPDATE SET
  // list, which both adapters share. The update adapter then adds the WHERE id at 54.
  private void __bindPasswordEntry(@NonNull final SupportSQLiteStatement statement, @NonNull final PasswordEntry entity) {
    // The real id is bound here. The insert SQL wraps this slot in nullif, so 0 becomes a new key,
    // while the update writes the id back unchanged.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getTitle());
    statement.bindString(3, entity.getWebsite());
    statement.bindString(4, entity.getUsername());
    statement.bindString(5, entity.getPassword());
    statement.bindString(6, entity.getNotes());
    // Dates pass through the converter, and a null result binds NULL, which the reader would then
    // reject for createdAt and updatedAt.
    final Long _tmp_7 = __converters.dateToTimestamp(entity.getCreatedAt());
    if (_tmp_7 == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmp_7);
    }
    final Long _tmp_8 = __converters.dateToTimestamp(entity.getUpdatedAt());
    if (_tmp_8 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp_8);
    }
    // Booleans are stored as 1 or 0, matching the != 0 test in the reader.
    statement.bindLong(9, entity.isFavorite() ? 1L : 0L);
    statement.bindLong(10, entity.getSortOrder());
    statement.bindLong(11, entity.isGroupCover() ? 1L : 0L);
    statement.bindString(12, entity.getAppPackageName());
    statement.bindString(13, entity.getAppName());
    statement.bindString(14, entity.getEmail());
    statement.bindString(15, entity.getPhone());
    statement.bindString(16, entity.getAddressLine());
    statement.bindString(17, entity.getCity());
    statement.bindString(18, entity.getState());
    statement.bindString(19, entity.getZipCode());
    statement.bindString(20, entity.getCountry());
    statement.bindString(21, entity.getCreditCardNumber());
    statement.bindString(22, entity.getCreditCardHolder());
    statement.bindString(23, entity.getCreditCardExpiry());
    statement.bindString(24, entity.getCreditCardCVV());
    // Nullable link fields bind NULL when unset. The KeePass, MDBX and Mivera lookups all compare
    // with =, so they never return such entries.
    if (entity.getCategoryId() == null) {
      statement.bindNull(25);
    } else {
      statement.bindLong(25, entity.getCategoryId());
    }
    if (entity.getBoundNoteId() == null) {
      statement.bindNull(26);
    } else {
      statement.bindLong(26, entity.getBoundNoteId());
    }
    if (entity.getKeepassDatabaseId() == null) {
      statement.bindNull(27);
    } else {
      statement.bindLong(27, entity.getKeepassDatabaseId());
    }
    if (entity.getKeepassGroupPath() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entity.getKeepassGroupPath());
    }
    if (entity.getKeepassEntryUuid() == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.getKeepassEntryUuid());
    }
    if (entity.getKeepassGroupUuid() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entity.getKeepassGroupUuid());
    }
    if (entity.getMdbxDatabaseId() == null) {
      statement.bindNull(31);
    } else {
      statement.bindLong(31, entity.getMdbxDatabaseId());
    }
    if (entity.getMdbxFolderId() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entity.getMdbxFolderId());
    }
    statement.bindString(33, entity.getAuthenticatorKey());
    statement.bindString(34, entity.getPasskeyBindings());
    statement.bindString(35, entity.getSshKeyData());
    statement.bindString(36, entity.getLoginType());
    statement.bindString(37, entity.getSsoProvider());
    if (entity.getSsoRefEntryId() == null) {
      statement.bindNull(38);
    } else {
      statement.bindLong(38, entity.getSsoRefEntryId());
    }
    statement.bindString(39, entity.getWifiMetadata());
    statement.bindString(40, entity.getCustomIconType());
    if (entity.getCustomIconValue() == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, entity.getCustomIconValue());
    }
    statement.bindLong(42, entity.getCustomIconUpdatedAt());
    statement.bindLong(43, entity.isDeleted() ? 1L : 0L);
    final Long _tmp_9 = __converters.dateToTimestamp(entity.getDeletedAt());
    if (_tmp_9 == null) {
      statement.bindNull(44);
    } else {
      statement.bindLong(44, _tmp_9);
    }
    statement.bindLong(45, entity.isArchived() ? 1L : 0L);
    final Long _tmp_10 = __converters.dateToTimestamp(entity.getArchivedAt());
    if (_tmp_10 == null) {
      statement.bindNull(46);
    } else {
      statement.bindLong(46, _tmp_10);
    }
    if (entity.getReplicaGroupId() == null) {
      statement.bindNull(47);
    } else {
      statement.bindString(47, entity.getReplicaGroupId());
    }
    if (entity.getMiveraVaultId() == null) {
      statement.bindNull(48);
    } else {
      statement.bindLong(48, entity.getMiveraVaultId());
    }
    if (entity.getMiveraCipherId() == null) {
      statement.bindNull(49);
    } else {
      statement.bindString(49, entity.getMiveraCipherId());
    }
    if (entity.getMiveraFolderId() == null) {
      statement.bindNull(50);
    } else {
      statement.bindString(50, entity.getMiveraFolderId());
    }
    if (entity.getMiveraRevisionDate() == null) {
      statement.bindNull(51);
    } else {
      statement.bindString(51, entity.getMiveraRevisionDate());
    }
    // The cipher type is bound as a plain number, with no NULL path, matching its non-null Int
    // field.
    statement.bindLong(52, entity.getMiveraCipherType());
    statement.bindLong(53, entity.getMiveraLocalModified() ? 1L : 0L);
  }

  // Reports no converters that the database must supply, because this class creates its own
  // Converters instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
