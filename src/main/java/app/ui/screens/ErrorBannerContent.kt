/*
 * Shows a copy icon button only when the message is non-empty. A click passes the localized
 * copy_value title and the message to the callback.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

private class ErrorBannerContent(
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
        if (message.isNotEmpty()) {
            // stringResource is composable, so the title is resolved here rather than inside the
            // onClick lambda.
            val title = stringResource(R.string.copy_value)
            IconButton(
                onClick = { invokeCallback(onCallback, title, message) }
            ) {
                SshKeyHintText(title).content()
            }
        }
    }

}
