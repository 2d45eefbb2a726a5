package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object Lambda43 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // The eighth bank details label is taken from resources, so it follows the device language
        // setting.
        Text(text = stringResource(ResourceIds.bankDetailsEighthLabel))
    }
}
