/*
 * Returns null for any item; the Nothing? type admits no other result.
 */
package app.ui.screens

object NoKeyMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
