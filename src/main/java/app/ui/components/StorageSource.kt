package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.Storage
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * A storage source for a vault item, with its icon and a unique key.
 */
internal sealed interface StorageSource {
    val icon: ImageVector
    val key: String

    /** Built-in Monica local storage. */
    data object MonicaLocal : StorageSource {
        /**
         * Fixed key and icon, so every reference to this object yields the same values.
         */
        private val KEY = "monica"
        private val ICON: ImageVector = Icons.Default.Smartphone

        override val key: String get() = KEY
        override val icon: ImageVector get() = ICON
    }

    /** Mivera vault. */
    data class MiveraVaultSource(val vault: MiveraVault) : StorageSource {
        /**
         * Prefixing the id with the source type keeps keys distinct across backends, e.g. id 5
         * gives "mivera:5" here but "keepass:5" for a KeePass database.
         */
        override val key: String = "mivera:${vault.id}"
        override val icon: ImageVector = Icons.Default.Cloud
    }

    /** Local KeePass database. */
    data class KeePassDatabase(val database: LocalKeePassDatabase) : StorageSource {
        override val key: String = "keepass:${database.id}"
        override val icon: ImageVector = Icons.Default.InsertDriveFile
    }

    /** Local MDBX database. */
    data class MdbxDatabase(val database: LocalMdbxDatabase) : StorageSource {
        override val key: String = "mdbx:${database.id}"
        override val icon: ImageVector = Icons.Default.Storage
    }
}
