/*
 * Function object with no arguments that calls openSystemAutofillSettings with its stored Context.
 */
package app.ui.screens

import android.content.Context

internal class OpenSystemSettingsRef(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openSystemAutofillSettings(this.context)
    }
}
