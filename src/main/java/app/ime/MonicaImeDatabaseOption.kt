package app.ime

/**
 * One database the keyboard can limit its lists to; [scope] is what the entries are matched with.
 */
data class MonicaImeDatabaseOption(
    val scope: String,
    val label: String
)
