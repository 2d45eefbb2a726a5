package raltatix.ru.monica.data

/**
 * Five on/off switches of a content filter. Each switch is changed on its own, by copying the
 * state with one flag replaced and handing it to [ContentUpdateScope.updateFilter].
 */
data class ContentFilterState(
    val flagA: Boolean = false,
    val flagB: Boolean = false,
    val flagC: Boolean = false,
    val flagD: Boolean = false,
    val flagE: Boolean = false
)
