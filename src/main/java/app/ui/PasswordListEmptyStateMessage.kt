/*
 * Holds string resource ids for a title and an optional subtitle.
 */
package app.ui

internal data class PasswordListEmptyStateMessage(
    val titleRes: Int,
    val subtitleRes: Int? = null,
)
