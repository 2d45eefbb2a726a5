/*
 * Value holder for a common account template, with a helper that returns a whitespace-trimmed
 * copy.
 */
package raltatix.ru.monica.data

data class CommonAccountTemplate(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val content: String = ""
) {
    fun trimmed(): CommonAccountTemplate {
        return copy(
            id = id.trim(),
            type = type.trim(),
            title = "",
            content = content.trim()
        )
    }
}
