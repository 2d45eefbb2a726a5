package app.ime

/**
 * A bank card or document in the keyboard, with the fields that can be typed.
 */
data class MonicaImeCardWalletEntry(
    val id: Long,
    val title: String,
    val typeLabel: String,
    val isFavorite: Boolean,
    val fields: List<MonicaImeCardWalletField>
)
