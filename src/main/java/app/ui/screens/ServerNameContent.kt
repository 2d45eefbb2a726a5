/*
 * Draws one line of small, 12dp-padded text with the given name, coloured for display on an error
 * container background.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The class implements a composable lambda type, so it can be passed wherever a content slot is
 * expected.
 */
internal class ServerNameContent(
    private val name: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawServerName()
    }

    @Composable
    fun drawServerName() {
        Text(
            text = name,
            modifier = Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
