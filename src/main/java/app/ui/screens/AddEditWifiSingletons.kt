/*
 * Holds seven composable lambdas, each forwarding to one AddEditWifiLambda object. They are vars,
 * so reassigning one changes it for every later reader.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AddEditWifiSingletons {
    var lambda1: @Composable () -> Unit = { AddEditWifiLambda1() }
    var lambda2: @Composable () -> Unit = { AddEditWifiLambda2() }
    /**
     * This is the only slot with a receiver: its RowScope receiver is passed on as this.
     */
    var lambda3: @Composable RowScope.() -> Unit = { AddEditWifiLambda3(this) }
    var lambda4: @Composable () -> Unit = { AddEditWifiLambda4() }
    var lambda5: @Composable () -> Unit = { AddEditWifiLambda5() }
    var lambda6: @Composable () -> Unit = { AddEditWifiLambda6() }
    var lambda7: @Composable () -> Unit = { AddEditWifiLambda7() }
}
