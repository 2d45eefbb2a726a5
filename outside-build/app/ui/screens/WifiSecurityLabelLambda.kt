/*
 * Exposes securityLabel as a composable that turns a WifiSecurity into display text.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.model.WifiSecurity

private object WifiSecurityLabelLambda {
    @Composable
    fun label(security: WifiSecurity): String = securityLabel(security)
}
