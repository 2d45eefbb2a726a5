/*
 * Shows a copy icon button only when the message has a non-whitespace character. A click passes
 * the localized copy_content title and the message to the callback.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

private class WarningBannerContent(
    private val message: String,
    private val onCallback: (String, String) -> Unit
) {

    private fun invokeCallback(
        onCallback: (String, String) -> Unit,
        s: String,
        s1: String
    ) = onCallback.invoke(s, s1)

    @Composable
    fun content() {
        // Unlike ErrorBannerContent's isNotEmpty check, a message of only spaces hides the button
        // here.
        if (message.isNotBlank()) {
            val title = stringResource(R.string.copy_content)
            IconButton(
                onClick = { invokeCallback(onCallback, title, message) }
            ) {
                WarningTextContent(title).content()
            }
        }
    }

}
