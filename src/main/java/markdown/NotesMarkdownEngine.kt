package markdown

import kotlinx.serialization.json.Json
import notes.NoteItemData
import raltatix.ru.monica.data.SecureItem

/** Reads a stored note's body and builds the list's previews and tags from it. */
object NotesMarkdownEngine {
    const val FLAVOR_MARKDOWN = "markdown"
    const val FLAVOR_PLAIN = "plain"
    private const val PREVIEW_LENGTH = 200
    private val json = Json { ignoreUnknownKeys = true }
    private val tagPattern = Regex("(?<![\\w#])#([\\p{L}\\p{N}_-]+)")
    private val imagePattern = Regex("!\\[[^\\]]*]\\(([^)]*)\\)")

    /** A note's body and whether it is written in Markdown. */
    class ParsedNote(val text: String, val markdownFlavor: String, val isMarkdown: Boolean)

    /** The note body kept as NoteItemData JSON, or the item's notes where it holds none. */
    fun parse(item: SecureItem): ParsedNote {
        val data = runCatching { json.decodeFromString(NoteItemData.serializer(), item.itemData) }
            .getOrDefault(NoteItemData(content = item.notes))
        return ParsedNote(data.content, if (data.isMarkdown) FLAVOR_MARKDOWN else FLAVOR_PLAIN, data.isMarkdown)
    }

    /** The #tags written in [text], in order, each once. */
    fun extractTags(text: String): List<String> = tagPattern.findAll(text).map { it.groupValues[1] }.distinct().toList()

    /** The #tags written in the names of the note's images. */
    fun extractImageTags(imagePaths: String): List<String> = extractImageIds(imagePaths).flatMap { extractTags(it.substringAfterLast('/')) }.distinct()

    /** The ids (stored paths) of the note's images. */
    fun extractImageIds(imagePaths: String): List<String> = imagePaths.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The text a card shows: the body as written, or for Markdown the body without its markup. */
    fun buildPreviewText(text: String, markdownFlavor: String): String {
        val body = if (markdownFlavor == FLAVOR_MARKDOWN) stripMarkdown(text) else text.trim()
        return body.take(PREVIEW_LENGTH)
    }

    /** The Markdown a card renders: the body, with the images it doesn't place itself added after it. */
    fun buildPreviewMarkdown(content: String, imageIds: List<String>): String {
        val placed = imagePattern.findAll(content).map { it.groupValues[1] }.toSet()
        val rest = imageIds.filterNot { it in placed }.joinToString("\n") { "![]($it)" }
        return if (rest.isEmpty()) content else content + "\n" + rest
    }

    /** [text] without headings, emphasis, quotes, list marks, code marks and image references. */
    fun stripMarkdown(text: String): String = text.lineSequence()
        .map { line ->
            line.replace(imagePattern, "")
                .replace(Regex("^\\s*(#{1,6}\\s+|>\\s?|[-*+]\\s+(\\[[ xX]]\\s+)?|\\d+[.)]\\s+)"), "")
                .replace(Regex("\\[([^\\]]*)]\\([^)]*\\)"), "$1")
                .replace(Regex("(\\*\\*|__|\\*|_|~~|`)"), "")
        }
        .filter { it.isNotBlank() }
        .joinToString("\n")
        .trim()
}
