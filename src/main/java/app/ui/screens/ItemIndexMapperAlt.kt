/*
 * Looks up the element at an index and returns transform of it; bad indexes throw.
 */
package app.ui.screens

class ItemIndexMapperAlt(private val transform: (Any?) -> Any?, private val list: List<*>) : Function1<Int, Any?> {
  override fun invoke(it: Int): Any? {
    return transform.invoke(list.get(it))
  }
}
