package raltatix.ru.monica.ime

/**
 * Accepts any argument and always returns null, doing nothing else.
 */
object NoOpConsumer : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing?
    {
        return null
    }
}
