/*
 * Same index-to-block mapping as its siblings: invoke calls getItem, which passes items[index] to
 * block.
 */
package app.ui.screens

class ListIndexFunction2(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = getItem(p1)

    fun getItem(index: Int): Any? = block(
        items[index]
    )
}
