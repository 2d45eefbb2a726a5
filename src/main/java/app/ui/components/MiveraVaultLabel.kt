/*
 * Shows a vault's display name on one line up to 200 dp wide, ending in an ellipsis when longer.
 */
package app.ui.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.mivera.MiveraVault

internal class MiveraVaultLabel(
    private val vault: MiveraVault
) {

    @Composable
    fun content() {
            val text = vault.displayName
            val overflow = TextOverflow.Ellipsis
            // orEmpty makes a null display name render as no text instead of passing null to Text.
            Text(text.orEmpty(), Modifier.widthIn(max = 200.dp),
                overflow = overflow, maxLines = 1)
    }
}
