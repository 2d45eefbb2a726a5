/*
 * Exposes decodePasswordOrNull as an untyped one-argument function; non-String arguments fail the
 * cast.
 */
package app.vault2

internal class DecodePasswordReference(
    private val receiver: PasswordViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = decodePassword(p1 as String)
    fun decodePassword(value: String): String? = receiver.decodePasswordOrNull(value)
}
