package raltatix.ru.monica.ime

/**
 * Ignores its argument and returns null on every call.
 */
object NoOpResultConsumer : (Any?) -> Nothing? {
    override fun invoke(entry: Any?): Nothing? {
        return null
    }
}
