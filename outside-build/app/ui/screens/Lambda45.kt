package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object Lambda45 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // The dialog message is read from resources with stringResource, so it honours the current
        // locale.
        Text(text = stringResource(ResourceIds.dialogMessageLabel))
    }
}
