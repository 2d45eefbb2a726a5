/*
 * Shows one Text resolved by stringResource from ResourceIds.dialogTitleLabel, so it follows the
 * current locale. ComposableSingletons2.lambda44 holds it.
 */
package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object Lambda44 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Text(text = stringResource(ResourceIds.dialogTitleLabel))
    }
}
