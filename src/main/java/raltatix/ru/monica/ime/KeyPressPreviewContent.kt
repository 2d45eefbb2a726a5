/*
 * Forwards composition to the wrapped content lambda with the given composer.
 */
package raltatix.ru.monica.ime

import androidx.compose.runtime.Composer

internal class KeyPressPreviewContent(
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    fun composeContent(composer: Composer, flags: Int) {
        val captured = content
        // The incoming flags value is not forwarded; content always receives 0.
        captured(composer, 0)
    }

    override fun invoke(p1: Composer, p2: Int) {
        composeContent(p1, p2)
    }
}
