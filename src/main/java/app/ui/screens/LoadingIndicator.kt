/*
 * Shows a small circular progress spinner while showProgress is true and a sync icon otherwise.
 * Both branches fill the same single slot, so toggling the flag swaps one for the other in place.
 * invoke forwards to Content so the object can be passed as a composable lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Sync

/**
 * 処理中は小さな円形インジケーターを、それ以外はアイコンを表示する。
 */
internal class LoadingIndicator(
    private val showProgress: Boolean
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        if (showProgress) {
            // At 18 dp with a 2 dp stroke, the spinner stays smaller than the default 24 dp
            // Material icon.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Default.Sync,
                contentDescription = null
            )
        }
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
