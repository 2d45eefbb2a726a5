/*
 * Holds a note's text, markdown flag and tags as a kotlinx-serializable value.
 */
package notes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name apart from this Kotlin package; defaults fill absent
 * fields on decoding.
 */
@Serializable
@SerialName("raltatix.ru.monica.mivera.mapper.NoteItemData")
data class NoteItemData(
    val content: String = "",
    val isMarkdown: Boolean = false,
    val tags: List<String> = emptyList()
)
