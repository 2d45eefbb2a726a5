/*
 * Key function that returns null for every item it is given.
 */
package raltatix.ru.monica.autofill_ng

object NullItemKeyFn : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
