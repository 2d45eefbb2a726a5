/*
 * Models four vault sources as a sealed set, each exposing a string key and an icon.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Source
import androidx.compose.material.icons.filled.Storage
import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Being sealed, a when over it can cover all four cases without an else branch.
 */
internal sealed interface VaultSource3 {
    /**
     * A fixed word for the local case, otherwise a kind prefix, a colon and the wrapped id; the
     * distinct prefixes keep equal ids of different kinds apart.
     */
    val key: String
    val icon: ImageVector

    /**
     * A singleton case, so it carries no data and its key never varies.
     */
    data object MonicaLocal : VaultSource3 {
        override val key: String = "monica"
        override val icon: ImageVector = Icons.Default.Source
    }

    data class MiveraVaultSource(
        val vault: MiveraVault
    ) : VaultSource3 {
        override val key: String = "mivera:${vault.id}"
        override val icon: ImageVector = Icons.Default.CloudSync
    }

    data class KeePassDatabase(
        val database: LocalKeePassDatabase
    ) : VaultSource3 {
        override val key: String = "keepass:${database.id}"
        override val icon: ImageVector = Icons.Default.InsertDriveFile
    }

    data class MdbxDatabase(
        val database: LocalMdbxDatabase
    ) : VaultSource3 {
        override val key: String = "mdbx:${database.id}"
        override val icon: ImageVector = Icons.Default.Storage
    }
}
