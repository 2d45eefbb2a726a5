/*
 * Index-based lazy key lambda that looks up `items[index]` and applies `keyOf` to it.
 */
package app.ui.screens

import raltatix.ru.monica.data.Tier

class ItemKeyMapper(
    private val keyOf: (Tier) -> Any,
    private val items: List<Tier>
) : (Int) -> Any {
    fun keyAt(index: Int): Any = keyOf(items[index])

    override fun invoke(index: Int): Any = keyAt(index)
}
