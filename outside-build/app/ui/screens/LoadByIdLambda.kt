/*
 * Captures a repository and id so a later suspend call loads the entry with that id.
 */
package app.ui.screens

import inbox.InboxRepository

class LoadByIdLambda(
    private val repository: InboxRepository,
    private val id: Long
) {
    suspend operator fun invoke() = repository.loadById(id)
}
