/*
 * Turns a list index into mapper applied to the element at that position in items.
 */
package app.ui.screens

/**
 * インデックスを受け取り、その位置のアイテムに mapper を適用した結果を返す。
 */
class ListIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    fun itemAt(i: Int): Any? = mapper(items[i])
    /**
     * A non-Number index throws ClassCastException; a Long is truncated by toInt.
     */
    override fun invoke(index: Any?): Any? = itemAt((index as Number).toInt())
}
