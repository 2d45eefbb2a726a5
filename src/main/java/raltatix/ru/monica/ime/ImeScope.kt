package raltatix.ru.monica.ime

/**
 * Database scopes of the keyboard lists: every database, the app's own entries, or one linked
 * database as "keepass:<id>", "mdbx:<id>" or "mivera:<id>".
 */
object ImeScope {
    const val All = "all"
    const val MAIN = "main"
}
