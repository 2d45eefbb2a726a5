/*
 * Captures a repository, key and name so a later suspend call renames that key.
 */
package app.ui.screens

import raltatix.ru.monica.data.AddressRepository

class RenameEntryLambda(
    private val repository: AddressRepository,
    private val key: String,
    private val name: String
) {
    /**
     * The block body makes invoke return Unit, dropping any value rename returns.
     */
    suspend operator fun invoke() {
        repository.rename(key, name)
    }
}
