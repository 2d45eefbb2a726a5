/*
 * Ignores its argument and always returns null, for callers needing a do-nothing mapping.
 */
package app.ui.screens

object NoOpHandler : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? {
    return null
  }
}
