/*
 * Holds two fixed composable lambdas: one fills a card column with a blank 76 dp spacer, the other
 * draws an 18 dp expand-less icon.
 */
package app.passwords.ui

import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object PasswordGroupComposables {
    /**
     * As an object field, this lambda is created once and the same instance is reused by every
     * caller.
     */
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(76.dp))
    }

    /**
     * The icon's description comes from stringResource, which needs composition.
     */
    val titleLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ExpandLess,
            contentDescription = stringResource(ResourceIds.groupIconDescription),
            modifier = Modifier.size(18.dp),
        )
    }
}
