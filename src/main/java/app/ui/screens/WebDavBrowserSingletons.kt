package app.ui.screens

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Lock

/**
 * Each slot is built once when the object loads, so callers get the same lambda instance on every
 * recomposition instead of a new one each time.
 */
object WebDavBrowserSingletons {
    internal val textSlot1: @Composable () -> Unit = { Text(stringResource(ResourceIds.serverUrlLabel)) }
    /**
     * This is a fixed literal, not a string resource, so it stays the same in every locale.
     */
    internal val textSlot2: @Composable () -> Unit = { Text("https://example.com/webdav") }
    /**
     * A null contentDescription makes the icon decorative: screen readers skip it and rely on the
     * nearby label text.
     */
    internal val iconSlot3: @Composable () -> Unit = { Icon(Icons.Default.CloudDone, null) }
    internal val textSlot4: @Composable () -> Unit = { Text(stringResource(ResourceIds.usernameLabel)) }
    internal val iconSlot5: @Composable () -> Unit = { Icon(Icons.Default.Lock, null) }
    internal val textSlot6: @Composable () -> Unit = { Text(stringResource(ResourceIds.passwordLabel)) }
    internal val iconSlot7: @Composable () -> Unit = { Icon(Icons.Default.Label, null) }
    /**
     * RowScope receivers match the content slots of Button, OutlinedButton and TextButton. The
     * plain () -> Unit slots serve labels, placeholders, titles and icons.
     */
    internal val outlinedButtonTextSlot8: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.cancel)) }
    /**
     * The 8.dp spacer keeps the icon and its label apart inside the button row. The two slots
     * below use the same gap.
     */
    internal val outlinedButtonIconSlot9: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Refresh, null); Spacer(modifier = Modifier.width(8.dp)); Text(stringResource(ResourceIds.outlinedActionText)) }
    internal val outlinedButtonIconSlot10: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Create, null); Spacer(modifier = Modifier.width(8.dp)); Text(stringResource(ResourceIds.secondOutlinedActionText)) }
    internal val buttonIconSlot11: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Add, null); Spacer(modifier = Modifier.width(8.dp)); Text(stringResource(ResourceIds.primaryActionText)) }
    /**
     * This uses a wider 12.dp gap than the buttons. The second line uses onSurfaceVariant and
     * bodySmall so it reads as secondary to the title.
     */
    internal val columnSlot12: @Composable () -> Unit = { Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Default.ArrowUpward, null); Spacer(modifier = Modifier.width(12.dp)); Column { Text(stringResource(ResourceIds.infoCardTitle)); Text(stringResource(ResourceIds.infoCardDescription), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) } } }
    internal val buttonTextSlot13: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.confirmDialogConfirm)) }
    /**
     * The cancel text is repeated in separate slots, so changing one dialog's slot leaves the
     * others unchanged.
     */
    internal val textButtonTextSlot14: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.cancel)) }
    internal val textSlot15: @Composable () -> Unit = { Text(stringResource(ResourceIds.confirmDialogTitle)) }
    internal val textSlot16: @Composable () -> Unit = { Text(stringResource(ResourceIds.confirmDialogMessage)) }
    internal val buttonTextSlot17: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.formDialogConfirm)) }
    internal val textButtonTextSlot18: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.cancel)) }
    internal val textSlot19: @Composable () -> Unit = { Text(stringResource(ResourceIds.formDialogTitle)) }
    internal val textSlot20: @Composable () -> Unit = { Text(stringResource(ResourceIds.formDialogMessage)) }
    internal val textSlot21: @Composable () -> Unit = { Text(stringResource(ResourceIds.formNameLabel)) }
    internal val textSlot22: @Composable () -> Unit = { Text(stringResource(ResourceIds.formNamePlaceholder)) }
    internal val textSlot23: @Composable () -> Unit = { Text(stringResource(ResourceIds.formPathLabel)) }
    internal val textSlot24: @Composable () -> Unit = { Text(stringResource(ResourceIds.formPathPlaceholder)) }
    internal val iconSlot25: @Composable () -> Unit = { Icon(Icons.Default.FolderOpen, null) }
    internal val textSlot26: @Composable () -> Unit = { Text(stringResource(ResourceIds.databasePasswordLabel)) }
    internal val textSlot27: @Composable () -> Unit = { Text(stringResource(ResourceIds.databasePasswordPlaceholder)) }
    internal val buttonTextSlot28: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.passwordDialogConfirm)) }
    internal val textButtonTextSlot29: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.cancel)) }
    internal val textSlot30: @Composable () -> Unit = { Text(stringResource(ResourceIds.browserSectionTitle)) }
    internal val textSlot31: @Composable () -> Unit = { Text(stringResource(ResourceIds.browserFieldLabel)) }
    internal val textSlot32: @Composable () -> Unit = { Text(stringResource(ResourceIds.browserFieldPlaceholder)) }
    internal val textSlot33: @Composable () -> Unit = { Text(stringResource(ResourceIds.browserHint)) }
    internal val textSlot34: @Composable () -> Unit = { Text(stringResource(ResourceIds.browserActionText)) }
    internal val textSlot35: @Composable () -> Unit = { Text(stringResource(ResourceIds.fileOptionTitle)) }
    internal val textSlot36: @Composable () -> Unit = { Text(stringResource(ResourceIds.fileOptionSubtitle)) }
    /**
     * This shows the same icon as buttonIconSlot11, without that slot's text.
     */
    internal val iconSlot37: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = null) }
    internal val iconSlot38: @Composable () -> Unit = { Icon(Icons.Default.FolderOpen, contentDescription = null) }
    internal val textSlot39: @Composable () -> Unit = { Text(stringResource(ResourceIds.passwordDialogTitle)) }
    internal val textSlot40: @Composable () -> Unit = { Text(stringResource(ResourceIds.passwordDialogMessage)) }
    internal val textSlot41: @Composable () -> Unit = { Text(stringResource(ResourceIds.passwordDialogHint)) }
    /**
     * This matches textSlot26 and textSlot27 but is a separate instance, so each dialog can change
     * its own copy.
     */
    internal val textSlot42: @Composable () -> Unit = { Text(stringResource(ResourceIds.databasePasswordLabel)) }
    internal val textSlot43: @Composable () -> Unit = { Text(stringResource(ResourceIds.databasePasswordPlaceholder)) }
}
