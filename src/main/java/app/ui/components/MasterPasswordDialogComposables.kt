/*
 * Supplies fixed composable slots for a master password dialog. The two RowScope lambdas fit
 * button content, and the others fit plain slots; all of them render localized string resources.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object MasterPasswordDialogComposables {
    /**
     * As an object property, this lambda is created once, so each recomposition receives the same
     * instance instead of a new one.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.confirm))
    }

    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.master_password_title))
    }

    val messageLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.master_password_supporting_text))
    }

    val actionLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.master_password))
    }
}
