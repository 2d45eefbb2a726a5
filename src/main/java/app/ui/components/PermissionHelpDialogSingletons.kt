/*
 * Holds three composable lambdas, built once as object properties, that each forward to a
 * permission-help text object. The first one runs in a RowScope and passes that scope along.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PermissionHelpDialogSingletons {
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        PermissionHelpTextButtonContent.compose(this)
    }

    val `lambda-2`: @Composable () -> Unit = {
        PermissionHelpFirstText.compose()
    }

    val `lambda-3`: @Composable () -> Unit = {
        PermissionHelpSecondText.compose()
    }
}
