package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object Lambda34 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // The text is resolved through stringResource, so the label follows the current locale and
        // updates on a configuration change.
        Text(text = stringResource(ResourceIds.bankDetailsFirstLabel))
    }
}
