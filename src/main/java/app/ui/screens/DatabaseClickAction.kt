/*
 * Click callback that hands the held database itself to onClickHandler. DatabaseListItem keeps one
 * per row in the composer.
 */
package app.ui.screens

import raltatix.ru.monica.data.LocalMdbxDatabase

internal class DatabaseClickAction(
    private val onClickHandler: (LocalMdbxDatabase) -> Unit,
    private val database: LocalMdbxDatabase,
) : () -> Unit {
    override fun invoke() {
        onClickHandler(
            database
        )
    }
}
