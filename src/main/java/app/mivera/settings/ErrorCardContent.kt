/*
 * Shows the current login error as an error-tinted icon beside its message, inside a padded row
 * meant for a ColumnScope such as a card's content. It reads loginState each time it composes and
 * expects that state to hold LoginState.Error.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mivera.settings.LoginState

/**
 * 登录失败时显示错误信息。
 */
internal class ErrorCardContent(
    private val loginState: State<LoginState>,
) {
    @Composable
    fun ColumnScope.content() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative because the message text carries the meaning, so it has no
            // content description.
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Precondition: compose this only while the state is LoginState.Error. Any other
            // subtype, such as Loading, makes this unchecked cast throw ClassCastException.
            val error = getLoginState(loginState) as LoginState.Error
            Text(
                text = error.message,
                color = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    }
}
