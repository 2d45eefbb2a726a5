/*
 * Holds template and analyzed name suggestions, reports whether either list has entries, and
 * matches a name against templates after normalizing both sides.
 */
package app.ui.components

data class CommonNameSuggestionState(
    val templateSuggestions: List<CommonNameSuggestion>,
    val analyzedSuggestions: List<CommonNameSuggestion>,
) {
    fun hasSuggestions(): Boolean = templateSuggestions.isNotEmpty() || analyzedSuggestions.isNotEmpty()

    fun containsTemplateName(name: String): Boolean {
        val normalized = normalizeSuggestionName(name)
        return templateSuggestions.any { normalizeSuggestionName(it.name) == normalized }
    }
}
