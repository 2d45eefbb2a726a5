/*
 * Type function yielding null for any item, typed as Nothing?.
 */
package raltatix.ru.monica.autofill_ng

object NullItemTypeFn : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
