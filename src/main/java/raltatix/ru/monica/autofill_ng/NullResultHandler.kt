/*
 * Ignores its argument and always returns null, whatever is passed in.
 */
package raltatix.ru.monica.autofill_ng

object NullResultHandler : (Any?) -> Any? {
    override fun invoke(input: Any?): Nothing? {
        return null
    }
}
