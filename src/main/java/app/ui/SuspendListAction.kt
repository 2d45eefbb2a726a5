/*
 * Holds a repository and string ids, passing the ids to purgeTitles when executed.
 */
package app.ui

import app.vault.PasswordPageRepository

internal class SuspendListAction(
    private val repository: PasswordPageRepository,
    private val ids: List<String>,
) {
    suspend fun execute() {
        repository.purgeTitles(ids)
    }
}
