/*
 * Keeps composable lambdas for the autofill save screen as properties of one object, so each
 * lambda is created once and the same instance can be passed to other composables as slot content.
 * The plain lambdas come as label text and leading icon pairs. The RowScope lambdas are button
 * contents and must run inside a Row-based slot. Each string is resolved through stringResource at
 * composition, so text follows the current configuration.
 */
package app.autofill.compose

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.LabelImportant
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Save
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Autofill 保存信息相关的 Composable lambda 单例
 */
object AutofillSaveSingletons {

    // ===== 标签与图标 =====

    val lambda1: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.firstItemLabel))
    }

    /**
     * Decorative icon: a null contentDescription means accessibility services do not announce it.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.Lock, null)
    }

    val lambda3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondItemLabel))
    }

    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Default.Key, null)
    }

    /**
     * The only icon here with a description, so accessibility services can announce it even
     * without visible text.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = stringResource(ResourceIds.iconButtonDescription))
    }

    val lambda6: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.thirdItemLabel))
    }

    val lambda7: @Composable () -> Unit = {
        Icon(Icons.Default.TextFields, null)
    }

    val lambda8: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fourthItemLabel))
    }

    val lambda9: @Composable () -> Unit = {
        Icon(Icons.Default.Inventory, null)
    }

    val lambda10: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fifthItemLabel))
    }

    val lambda11: @Composable () -> Unit = {
        Icon(Icons.Default.LabelImportant, null)
    }

    // ===== 按钮内容 =====

    val lambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }

    /**
     * Icon, an 8.dp gap, then text; the spacer width alone sets the gap in the button row.
     */
    val lambda13: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Save, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.filledButtonLabel))
    }

    /**
     * Icon tint and text color both come from the theme's error color at 0.7 alpha, read at
     * composition so they track the active color scheme; change both together to keep them
     * matched.
     */
    val lambda14: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Block, null, tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.textButtonLabel), color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f))
    }

    /**
     * Icon-only content with no description, tinted onSurfaceVariant.
     */
    val lambda15: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Close, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

}
