/*
 * Holds eleven composable lambdas, each of which only calls the Content function of one matching
 * ImportData object, so screens can pass stored slot content instead of writing inline lambdas.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ImportDataComposables {
    val lambda1: @Composable () -> Unit = { ImportDataLambda1.Content() }

    val lambda2: @Composable () -> Unit = { ImportDataLambda2.Content() }

    val lambda3: @Composable () -> Unit = { ImportDataLambda3.Content() }

    val lambda4: @Composable () -> Unit = { ImportDataLambda4.Content() }

    /**
     * The only lambda with a RowScope receiver, so it can be invoked only inside a row scope; it
     * forwards that scope to ImportDataLambda5.
     */
    val lambda5: @Composable RowScope.() -> Unit = { ImportDataLambda5.Content(this) }

    val lambda6: @Composable () -> Unit = { ImportDataLambda6.Content() }

    val lambda7: @Composable () -> Unit = { ImportDataLambda7.Content() }

    val lambda8: @Composable () -> Unit = { ImportDataLambda8.Content() }

    val lambda9: @Composable () -> Unit = { ImportDataLambda9.Content() }

    val lambda10: @Composable () -> Unit = { ImportDataLambda10.Content() }

    val lambda11: @Composable () -> Unit = { ImportDataLambda11.Content() }
}
