/*
 * Fills the login button's row. While loginState is Loading it shows only a spinner; otherwise it
 * shows a login icon and label. Every state that is not Loading, Error included, shows the normal
 * icon and label.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Login
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mivera.settings.LoginState

/**
 * 登录按钮内容：加载中显示进度指示器。
 */
internal class LoginButtonContent(
    private val loginState: State<LoginState>,
) {
    @Composable
    fun RowScope.content() {
        if (getLoginState(loginState) is LoginState.Loading) {
            // The 24dp size matches the default size of the Icon in the other branch. onPrimary is
            // the theme color for content drawn on primary surfaces.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Default.Login,
                contentDescription = null
            )
            Spacer(Modifier.width(8.dp))
            Text("登录")
        }
    }
}
