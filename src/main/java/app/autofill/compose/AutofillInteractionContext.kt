/*
 * Holds an optional primary identifier plus aliases; allIdentifiers rebuilds the list, primary
 * first when non-null.
 */
package app.autofill.compose

data class AutofillInteractionContext(
    val primaryIdentifier: String?,
    val aliasIdentifiers: List<String>
) {
    val allIdentifiers: List<String>
        get() = buildList {
            primaryIdentifier?.let(::add)
            addAll(aliasIdentifiers)
        }
}
