/*
 * Keeps a capped log of rows in mivera_sync_raw_entry_records, keyed by vault and cipher id, on
 * top of Room. insert, trimToLimit and deleteByVault are suspending writes: each goes through
 * CoroutinesRoom.execute and runs in its own transaction. getLatest is a one-shot read, and
 * observeRecords returns a Flow that re-runs its query whenever the table changes. The constructor
 * builds three prepared statements that are reused across calls; each write acquires its
 * statement, binds it, runs it and releases it. Trim, observe and getLatest all order rows by
 * captured_at descending, then id descending, so they agree on which row is newest.
 */
package raltatix.ru.monica.data.mivera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MiveraSyncRawEntryDaoImpl implements MiveraSyncRawEntryDao {
    /**
     * Used for every query and for the explicit transactions opened by the write methods.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement trimToLimitStatement;
    private final SharedSQLiteStatement deleteByVaultStatement;

    public MiveraSyncRawEntryDaoImpl(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh rowid; any
                // other id is inserted as given, and INSERT OR ABORT fails the statement if that
                // id already exists.
                return "INSERT OR ABORT INTO `mivera_sync_raw_entry_records` (`id`,`vault_id`,`mivera_cipher_id`,`operation`,`endpoint`,`payload_cipher_text`,`payload_digest`,`payload_source`,`response_code`,`success`,`captured_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Casts the untyped value to a record; passing anything else throws
                // ClassCastException.
                bind(statement, (MiveraSyncRawEntryRecord) value);
            }

            protected void bind(SupportSQLiteStatement statement, MiveraSyncRawEntryRecord record) {
                // Placeholder indexes 1 to 11 follow the column list in createQuery, so adding or
                // reordering a column means changing both places.
                statement.bindLong(1, record.getId());
                statement.bindLong(2, record.getVaultId());
                statement.bindString(3, record.getMiveraCipherId());
                statement.bindString(4, record.getOperation());
                statement.bindString(5, record.getEndpoint());
                statement.bindString(6, record.getPayloadCipherText());
                statement.bindString(7, record.getPayloadDigest());
                statement.bindString(8, record.getPayloadSource());
                // response_code is the only column with a null branch; every other value is bound
                // as a long or string.
                if (record.getResponseCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, record.getResponseCode().intValue());
                }
                // success is stored as 1 or 0, and the readers turn any non-zero value back into
                // true.
                statement.bindLong(10, record.getSuccess() ? 1 : 0);
                statement.bindLong(11, record.getCapturedAt());
            }
        };
        trimToLimitStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Keeps the `limit` newest rows for one vault and cipher pair and deletes the
                // rest. For example, with five rows and a limit of 3, the subquery picks the three
                // newest ids and the other two rows are deleted. When captured_at values tie, the
                // higher id counts as newer. A limit of 0 gives an empty subquery, so every row
                // for the pair is deleted.
                return "\n        DELETE FROM mivera_sync_raw_entry_records\n        WHERE vault_id = ?\n          AND mivera_cipher_id = ?\n          AND id NOT IN (\n              SELECT id\n              FROM mivera_sync_raw_entry_records\n              WHERE vault_id = ? AND mivera_cipher_id = ?\n              ORDER BY captured_at DESC, id DESC\n              LIMIT ?\n          )\n        ";
            }
        };
        deleteByVaultStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches every row of the vault, whatever its cipher id.
                return "DELETE FROM mivera_sync_raw_entry_records WHERE vault_id = ?";
            }
        };
    }

    static RoomDatabase access$getDb$p(MiveraSyncRawEntryDaoImpl miveraSyncRawEntryDaoImpl) {
        return miveraSyncRawEntryDaoImpl.db;
    }

    static EntityInsertionAdapter access$getInsertionAdapter$p(MiveraSyncRawEntryDaoImpl miveraSyncRawEntryDaoImpl) {
        return miveraSyncRawEntryDaoImpl.insertionAdapter;
    }

    /**
     * The Callables in deleteByVault and trimToLimit reach the shared statements through these
     * static accessors.
     */
    static SharedSQLiteStatement access$getDeleteByVaultStatement$p(MiveraSyncRawEntryDaoImpl miveraSyncRawEntryDaoImpl) {
        return miveraSyncRawEntryDaoImpl.deleteByVaultStatement;
    }

    static SharedSQLiteStatement access$getTrimToLimitStatement$p(MiveraSyncRawEntryDaoImpl miveraSyncRawEntryDaoImpl) {
        return miveraSyncRawEntryDaoImpl.trimToLimitStatement;
    }

    /**
     * The DAO declares no type converters, so this is always an empty list.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final MiveraSyncRawEntryRecord record, Continuation<? super Long> continuation) {
        // The true flag marks the block as transactional, so Room runs it on its transaction
        // executor. The Object returned follows the Kotlin suspend convention.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns normally; an
                // exception skips it, and endTransaction then rolls the insert back.
                db.beginTransaction();
                try {
                    // For a record with id 0, this is the rowid SQLite generated.
                    Long insertedId = insertionAdapter.insertAndReturnId(record);
                    db.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByVault(final long vaultId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction opens. The outer finally returns
                // it to the shared pool even if beginTransaction throws.
                SupportSQLiteStatement stmt = access$getDeleteByVaultStatement$p(MiveraSyncRawEntryDaoImpl.this).acquire();
                stmt.bindLong(1, vaultId);
                try {
                    db.beginTransaction();
                    try {
                        // The number of deleted rows is discarded; the caller only gets Unit.
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    access$getDeleteByVaultStatement$p(MiveraSyncRawEntryDaoImpl.this).release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object trimToLimit(final long vaultId, final String cipherId, final int limit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement stmt = access$getTrimToLimitStatement$p(MiveraSyncRawEntryDaoImpl.this).acquire();
                // vaultId and cipherId are bound twice because the outer DELETE and the inner
                // subquery each have their own pair of placeholders; index 5 is the LIMIT.
                stmt.bindLong(1, vaultId);
                stmt.bindString(2, cipherId);
                stmt.bindLong(3, vaultId);
                stmt.bindString(4, cipherId);
                stmt.bindLong(5, limit);
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    access$getTrimToLimitStatement$p(MiveraSyncRawEntryDaoImpl.this).release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeRecords(final long vaultId, final String cipherId) {
        // The two bound arguments stay fixed for the life of the Flow; a different vault or cipher
        // needs a new call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM mivera_sync_raw_entry_records\n        WHERE vault_id = ? AND mivera_cipher_id = ?\n        ORDER BY captured_at DESC, id DESC\n        ", 2);
        statement.bindLong(1, vaultId);
        statement.bindString(2, cipherId);
        // Only changes to mivera_sync_raw_entry_records trigger a new emission. Edits to other
        // tables never do.
        return CoroutinesRoom.createFlow(db, false, new String[]{"mivera_sync_raw_entry_records"}, new Callable<List<MiveraSyncRawEntryRecord>>() {
            @Override
            public List<MiveraSyncRawEntryRecord> call() throws Exception {
                // This runs on every emission, so the same bound query object is reused and is not
                // released here.
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "vault_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "operation");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_cipher_text");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_digest");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_source");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "success");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "captured_at");
                    // Sized from the cursor's row count to avoid growing the list. An empty result
                    // yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL response_code becomes a null Integer; the column order in this
                        // constructor call must match the record's constructor.
                        arrayList.add(new MiveraSyncRawEntryRecord(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9)), cursor.getInt(columnIndexOrThrow10) != 0, cursor.getLong(columnIndexOrThrow11)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only when this Callable is garbage-collected, because the Flow
            // may call it any number of times until then.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object getLatest(final long vaultId, final String cipherId, Continuation<? super MiveraSyncRawEntryRecord> continuation) {
        // Uses the same ordering as observeRecords, so this returns the first element that
        // observeRecords would emit.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM mivera_sync_raw_entry_records\n        WHERE vault_id = ? AND mivera_cipher_id = ?\n        ORDER BY captured_at DESC, id DESC\n        LIMIT 1\n        ", 2);
        statement.bindLong(1, vaultId);
        statement.bindString(2, cipherId);
        // The signal lets coroutine cancellation interrupt the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this single read.
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<MiveraSyncRawEntryRecord>() {
            @Override // java.util.concurrent.Callable
            public MiveraSyncRawEntryRecord call() throws Exception {
                MiveraSyncRawEntryRecord result = null;
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "vault_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "mivera_cipher_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "operation");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_cipher_text");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_digest");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "payload_source");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "success");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "captured_at");
                    // When no row matches, result stays null and the suspend call returns null.
                    if (cursor.moveToFirst()) {
                        result = new MiveraSyncRawEntryRecord(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9)), cursor.getInt(columnIndexOrThrow10) != 0, cursor.getLong(columnIndexOrThrow11));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Released after this single use, unlike the query in observeRecords, which
                    // lives as long as its Flow.
                    statement.release();
                }
            }
        }, continuation);
    }
}
