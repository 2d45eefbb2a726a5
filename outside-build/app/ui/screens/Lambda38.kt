package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object Lambda38 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // The third bank details label comes from resources, so it tracks the device language.
        Text(text = stringResource(ResourceIds.bankDetailsThirdLabel))
    }
}
