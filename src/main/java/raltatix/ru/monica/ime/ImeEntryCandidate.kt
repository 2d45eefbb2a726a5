package raltatix.ru.monica.ime

import app.ime.ImePasswordEntry

/**
 * One row of a keyboard list: [entry] is what scope, package and query are matched on; [item] is
 * what the list shows (the entry itself, an authenticator or a card wallet entry).
 */
data class ImeEntryCandidate(
    val entry: ImePasswordEntry,
    val item: Any = entry
)
