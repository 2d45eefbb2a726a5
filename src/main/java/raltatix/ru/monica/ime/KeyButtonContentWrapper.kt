/*
 * Holds a composable lambda and renders it unchanged when renderKeyContent is called.
 */
package raltatix.ru.monica.ime

import androidx.compose.runtime.Composable

internal class KeyButtonContentWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderKeyContent() {
        content()
    }
}
