package app.ui.components

import k0.P_2
import k0.a1_2
import k0.h2_2
import k0.n2_2
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Sealed, so a when over sources must cover all four kinds. Each key carries a kind prefix, so
 * keys of different kinds never collide.
 */
internal sealed interface VaultSource3 {
    val key: String
    val icon: Z0.d_2

    data object MonicaLocal : VaultSource3 {
        override val key: String = "monica"
        override val icon: Z0.d_2 = h2_2.a(h0.a_2.a.a())
    }

    data class MiveraVaultSource(
        val vault: MiveraVault
    ) : VaultSource3 {
        /**
         * Computed once at construction from the vault.
         */
        override val key: String = "mivera:${vault.p()}"
        override val icon: Z0.d_2 = P_2.a(h0.a_2.a.a())
    }

    data class KeePassDatabase(
        val database: LocalKeePassDatabase
    ) : VaultSource3 {
        override val key: String = "keepass:${database.j()}"
        override val icon: Z0.d_2 = a1_2.a(h0.a_2.a.a())
    }

    data class MdbxDatabase(
        val database: LocalMdbxDatabase
    ) : VaultSource3 {
        override val key: String = "mdbx:${database.h()}"
        override val icon: Z0.d_2 = n2_2.a(h0.a_2.a.a())
    }
}
