/*
 * A function object that accepts any value, including null, and always returns null.
 */
package raltatix.ru.monica.ime

object NoOpStringConsumer : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
