package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import database.OneDriveAccountSession

internal class AccountTitleText(
    private val session: MutableState<OneDriveAccountSession?>
) : @Composable () -> Unit {
    @Composable
    fun render() {
        val state = session
        // Throws if the session is null, so render it only while a session is set. A blank display
        // name falls back to the email.
        Text(
            text = readOneDriveConfig(state)!!
                .let { pendingSession ->
                    if (pendingSession.displayName.isBlank()) {
                        pendingSession.email
                    } else {
                        pendingSession.displayName
                    }
                },
            fontWeight = FontWeight.Medium
        )
    }

    @Composable
    override fun invoke() {
        render()
    }
}
