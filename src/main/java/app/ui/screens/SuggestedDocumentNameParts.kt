/*
 * Holds a suggested document name as first, middle and last parts, each optional.
 */
package app.ui.screens

data class SuggestedDocumentNameParts(
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = ""
)
