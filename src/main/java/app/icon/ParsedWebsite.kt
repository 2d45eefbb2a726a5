package app.icon

// Holds the scheme and host parsed from a website string.
internal data class ParsedWebsite(
    val scheme: String?,
    val host: String
)
