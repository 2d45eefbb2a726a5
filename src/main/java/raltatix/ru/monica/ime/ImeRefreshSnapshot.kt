/*
 * Holds one refresh's output: sorted password candidates, authenticator and card/document
 * candidates, the database options and the scope that was settled on.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeDatabaseOption

internal data class ImeRefreshSnapshot(
    val results: List<ImeEntryCandidate>,
    val authenticatorResults: List<ImeEntryCandidate>,
    val cardWalletResults: List<ImeEntryCandidate>,
    val databaseOptions: List<MonicaImeDatabaseOption>,
    val selectedScope: String
)
