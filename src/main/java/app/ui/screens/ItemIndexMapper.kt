/*
 * Maps a list index to transform applied to that element; an out-of-range index throws.
 */
package app.ui.screens

class ItemIndexMapper(private val transform: (Any?) -> Any?, private val list: List<*>) : Function1<Int, Any?> {
  override fun invoke(it: Int): Any? {
    return transform.invoke(list.get(it))
  }
}
