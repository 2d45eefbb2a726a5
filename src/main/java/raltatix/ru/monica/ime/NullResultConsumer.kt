package raltatix.ru.monica.ime

/**
 * Takes any entry, including null, and always yields null.
 */
object NullResultConsumer : (Any?) -> Nothing? {
    override fun invoke(entry: Any?): Nothing? {
        return null
    }
}
