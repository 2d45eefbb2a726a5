/*
 * Shows one Text whose string stringResource looks up from ResourceIds.bankDetailsFirstLabel, so
 * it follows the current locale. ComposableSingletons2.lambda34 holds it.
 */
package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object Lambda34 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Text(text = stringResource(ResourceIds.bankDetailsFirstLabel))
    }
}
