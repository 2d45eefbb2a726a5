package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

internal class ServerNameContent(
    private val name: String,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        drawServerName(composer, flags)
    }

    @Composable
    fun drawServerName(composer: Composer?, flags: Int) {
        // Skips only when the low flag bits equal 2 and the composer allows skipping.
        if ((flags and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The onErrorContainer colour is a content colour for an error-container background.
        Text(
            text = name,
            modifier = Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
