package app.autofill.compose

import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * Where the autofill save sheet puts a new login: the local vault marked default, when there is
 * one, else the app's own list. [databases] are the local vaults the sheet was opened with.
 */
class SaveTarget(
    private val defaultDatabase: LocalMdbxDatabase?,
    private val databases: List<LocalMdbxDatabase>,
) {
    /** The target's name in the log: "mdbx" for a local vault, "room" for the app's own list. */
    fun target(): String = if (defaultDatabase != null) "mdbx" else "room"

    /** The Room row id of the local vault the login goes to; null for the app's own list. */
    fun roomId(): Long? = defaultDatabase?.id

    /** The name the sheet shows for the target: the vault's name, none for the app's own list. */
    fun entryTitle(): String? = defaultDatabase?.name

    fun databases(): List<LocalMdbxDatabase> = databases
}

object SaveTargetFactory {
    /** The target of a save sheet opened now; no setting of [settings] moves it off the default vault. */
    fun create(settings: AppSettings, databases: List<LocalMdbxDatabase>): SaveTarget =
        SaveTarget(databases.firstOrNull { it.isDefault }, databases)
}
