/*
 * Opens the app's PasswordDatabase from a context and exposes its passkey DAO together with five
 * small wrappers, each turning one DAO's observe call into a getAll method that the passkey
 * screens read. Nothing here holds state beyond these references.
 */
package raltatix.ru.monica.passkey

import android.content.Context
import raltatix.ru.monica.data.CategoryDao
import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.MdbxDatabaseDao
import raltatix.ru.monica.data.PasswordDao
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraVaultDao

/**
 * What the passkey screens read: the storage targets a passkey can be saved to, and the passkeys.
 */
class PasskeyCreateViewModel(context: Context) {
    /**
     * PasskeyCreateActivity, PasskeyGetActivity and PasskeyProviderService each build their own
     * instance of this class from their own context.
     */
    val database = PasswordDatabase.getDatabase(context)
    val passkeyDao = database.passkeyDao()
    val passwordRepository = PasswordEntries(database.passwordEntryDao())
    val categoryRepository = Categories(database.categoryDao())
    val keepassDatabaseRepository = KeePassDatabases(database.localKeePassDatabaseDao())
    val miveraVaultRepository = MiveraVaults(database.miveraVaultDao())
    val vaultRepository = MdbxVaults(database.localMdbxDatabaseDao())

    class PasswordEntries(private val dao: PasswordDao) {
        fun getAllPasswordEntries() = dao.observeAll()
    }

    class Categories(private val dao: CategoryDao) {
        fun getAllCategories() = dao.observeCategories()
    }

    class KeePassDatabases(private val dao: KeepassDatabaseDao) {
        fun getAllDatabases() = dao.observeDatabases()
    }

    class MiveraVaults(private val dao: MiveraVaultDao) {
        fun getAllVaults() = dao.observeAllVaults()
    }

    class MdbxVaults(private val dao: MdbxDatabaseDao) {
        fun getAllVaults() = dao.observeMdbxDatabases()
    }
}
