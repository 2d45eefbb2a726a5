/*
 * Declares the Room database that holds every stored entity, from password entries and passkeys to
 * KeePass, Mdbx and Mivera sync state and attachments, and hands out one DAO per area. Callers get
 * it through getDatabase or its alias getInstance. These lazily build one shared instance per
 * process, and every DAO comes from that instance.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import attachments.AttachmentDao
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.data.mivera.MiveraConflictBackup
import raltatix.ru.monica.data.mivera.MiveraConflictBackupDao
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraFolderDao
import raltatix.ru.monica.data.mivera.MiveraPendingOperation
import raltatix.ru.monica.data.mivera.MiveraPendingOperationDao
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraSendDao
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryDao
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryRecord
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.mivera.MiveraVaultDao

/**
 * The app's database (schema 68). PasswordDatabase_Impl is its Room implementation; an older
 * schema is dropped and created anew, since no migrations are kept.
 */
@Database(
    entities = [
        PasswordEntry::class, SecureItem::class, Category::class, OperationLog::class,
        LocalKeePassDatabase::class, KeepassRemoteSource::class, KeepassRemoteSyncState::class,
        KeepassGroupSyncConfig::class, CustomField::class, PasswordPageAggregateStackEntry::class,
        PasswordArchiveSyncMeta::class, PasswordHistoryEntry::class, PasskeyEntry::class,
        MiveraVault::class, MiveraFolder::class, MiveraSend::class, MiveraConflictBackup::class,
        MiveraPendingOperation::class, MiveraSyncRawEntryRecord::class, Attachment::class,
        LocalMdbxDatabase::class, MdbxRemoteSource::class
    ],
    version = 68,
    exportSchema = false
)
/**
 * Types Room cannot store directly are mapped through the functions in Converters, for all
 * entities and DAOs of this database.
 */
@TypeConverters(Converters::class)
abstract class PasswordDatabase : RoomDatabase() {
    /**
     * Room implements each accessor. Method names do not always match the DAO type:
     * passwordEntryDao returns PasswordDao, and passwordArchiveSyncMetaDao returns
     * PasswordArchiveSyncDao.
     */
    abstract fun passwordEntryDao(): PasswordDao
    abstract fun secureItemDao(): SecureItemDao
    abstract fun categoryDao(): CategoryDao
    abstract fun operationLogDao(): OperationLogDao
    abstract fun localKeePassDatabaseDao(): KeepassDatabaseDao
    abstract fun keepassRemoteSourceDao(): KeepassRemoteSourceDao
    abstract fun keepassRemoteSyncStateDao(): KeepassRemoteSyncStateDao
    abstract fun keepassGroupSyncConfigDao(): KeepassGroupSyncConfigDao
    abstract fun localMdbxDatabaseDao(): MdbxDatabaseDao
    abstract fun mdbxRemoteSourceDao(): MdbxRemoteSourceDao
    abstract fun customFieldDao(): CustomFieldDao
    abstract fun passwordPageAggregateStackDao(): PasswordPageAggregateStackDao
    abstract fun passwordArchiveSyncMetaDao(): PasswordArchiveSyncDao
    abstract fun passwordHistoryDao(): PasswordHistoryDao
    abstract fun passkeyDao(): PasskeyDao
    abstract fun miveraVaultDao(): MiveraVaultDao
    abstract fun miveraFolderDao(): MiveraFolderDao
    abstract fun miveraSendDao(): MiveraSendDao
    abstract fun miveraConflictBackupDao(): MiveraConflictBackupDao
    abstract fun miveraPendingOperationDao(): MiveraPendingOperationDao
    abstract fun miveraSyncRawEntryRecordDao(): MiveraSyncRawEntryDao
    abstract fun attachmentDao(): AttachmentDao

    companion object {
        /**
         * File name of the SQLite database. Changing it makes Room open a new, empty file and
         * leave the old data behind.
         */
        const val DATABASE_NAME = "password_database"

        /**
         * Volatile, so a thread that reads a non-null instance outside the lock sees the fully
         * built database.
         */
        @Volatile
        private var instance: PasswordDatabase? = null

        /**
         * Double-checked locking: the fast path returns the cached instance without locking. The
         * second check inside synchronized stops two threads that both saw null from building two
         * databases.
         */
        fun getDatabase(context: Context): PasswordDatabase =
            instance ?: synchronized(this) {
                // Using applicationContext keeps the singleton from holding on to a short-lived
                // context such as an Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, PasswordDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }

        /**
         * Another name for getDatabase; both return the same instance.
         */
        fun getInstance(context: Context): PasswordDatabase = getDatabase(context)
    }
}
