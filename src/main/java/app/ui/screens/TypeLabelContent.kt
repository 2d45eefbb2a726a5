/*
 * Shows the login_type_password string as text. It is read from the context each time it composes.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.monica.content.ResourceIds

internal class TypeLabelContent(
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    private fun drawTypeLabel() {
        val label = context.getString(ResourceIds.login_type_password)
        Text(label)
    }

    @Composable
    override fun invoke() {
        drawTypeLabel()
    }
}
