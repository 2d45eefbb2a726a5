/*
 * Turns a per-Tier content-type function into an index-based lambda by looking up `items[index]`.
 */
package app.ui.screens

import raltatix.ru.monica.data.Tier

class ItemContentTypeMapper(
    private val typeOf: (Tier) -> Any?,
    private val items: List<Tier>
) : (Int) -> Any? {
    fun typeAt(index: Int): Any? = typeOf(items[index])

    override fun invoke(index: Int): Any? = typeAt(index)
}
