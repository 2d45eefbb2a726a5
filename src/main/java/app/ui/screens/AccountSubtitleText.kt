/*
 * Shows the stored session's email as the account row's supporting text; the !! throws if the
 * session is null, so it must only be drawn while a session is set.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import database.OneDriveAccountSession

internal class AccountSubtitleText(
    private val session: MutableState<OneDriveAccountSession?>
) : @Composable () -> Unit {
    @Composable
    fun render() {
        val state = session
        Text(readOneDriveConfig(state)!!.email)
    }

    @Composable
    override fun invoke() {
        render()
    }
}
