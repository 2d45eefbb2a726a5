package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once when the object initializes, so every read returns the same instance.
 */
object BillingAddressDetailComposables {
    val iconLambda: @Composable () -> Unit = {
        BillingAddressIconLambda.Content()
    }

    val textLambda: @Composable () -> Unit = {
        BillingAddressTextLambda.Content()
    }

    /**
     * The button labels take a RowScope receiver, so they can only be invoked within a row scope.
     */
    val primaryButtonLabel: @Composable RowScope.() -> Unit = {
        BillingAddressPrimaryButtonLabel.Content()
    }

    val secondaryButtonLabel: @Composable RowScope.() -> Unit = {
        BillingAddressSecondaryButtonLabel.Content()
    }
}
