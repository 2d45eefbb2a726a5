package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object Lambda39 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // The label is localized through the string resource bankDetailsFourthLabel rather than
        // being hard-coded here.
        Text(text = stringResource(ResourceIds.bankDetailsFourthLabel))
    }
}
