/*
 * Shows the login_type_label string as the dropdown field's label. The field's empty-state text
 * comes from login_type_hint instead.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.monica.content.ResourceIds

internal class HintLabelContent(
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    private fun drawHint() {
        val hint = context.getString(ResourceIds.login_type_label)
        Text(hint)
    }

    @Composable
    override fun invoke() {
        drawHint()
    }
}
