package suggestions

/** Names a field offers while it is typed: the known ones that contain the typed text, each once. */
class SuggestionSource(private val names: List<String>) {
    fun suggestionsFor(query: String): List<String> {
        val typed = query.trim()
        return names.filter { it.isNotBlank() && it.contains(typed, ignoreCase = true) && !it.equals(typed, ignoreCase = true) }.distinct()
    }
}
