/*
 * Holds fixed Compose content for a settings screen: text labels, icons, button contents and an
 * explanatory card, each stored as a lambda in a singleton. Each val is created once when the
 * object initializes, so every use shares the same lambda instance. The receiver type decides
 * which slot a lambda can fill. RowScope lambdas fit button content, LazyItemScope lambdas fit
 * lazy list items, ColumnScope fits a column body, and the plain ones fit receiver-less slots. The
 * lambdas hold no state and read only MaterialTheme while composing, so colors and typography
 * follow whatever theme surrounds the call site.
 */
package app.mivera.settings

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.HorizontalDivider

/**
 * Composable Singletons for Mivera Settings
 */
object ComposableSingletons {
    /**
     * With no receiver, this fits any composable slot without a scope, such as a dialog or app bar
     * title.
     */
    val titleLambda: @Composable () -> Unit = {
        Text("Mivera 设置")
    }
    
    // Logout confirmation dialog
    val confirmLogoutLambda: @Composable () -> Unit = {
        Text("确认登出")
    }
    
    /**
     * The RowScope receiver lets this be passed straight to a button's content, which is laid out
     * as a row.
     */
    val logoutLambda: @Composable RowScope.() -> Unit = {
        Text("登出")
    }
    
    /**
     * This has the same text as dialogCancelLambda but is a separate instance, so changing one
     * label leaves the other as it is.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
    
    /**
     * Its contentDescription is null, so screen readers skip it, and the warning has to be
     * conveyed by the dialog text next to it.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Warning,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }
    
    /**
     * An 18.dp icon, a 4.dp gap and a single-line ellipsized label keep the button one row tall
     * even when its width is tight.
     */
    val lockButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("锁定", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    
    /**
     * This repeats the lock button layout with a different icon, so size or gap changes should be
     * made to both to keep them matched.
     */
    val outlinedLogoutButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Logout,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("登出", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    
    /**
     * This uses the icon's default size and an 8.dp gap, and unlike the lock and logout buttons
     * its label has no maxLines limit.
     */
    val addAccountButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text("添加 Mivera 账户")
    }
    
    // Unlock dialog
    val vaultIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    
    val unlockVaultLambda: @Composable () -> Unit = {
        Text("解锁 Vault")
    }
    
    val masterPasswordLambda: @Composable () -> Unit = {
        Text("主密码")
    }
    
    val unlockButtonLambda: @Composable RowScope.() -> Unit = {
        Text("解锁")
    }
    
    val dialogCancelLambda: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
    
    // App bar
    val addVaultLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "添加 Vault"
        )
    }
    
    /**
     * A non-null contentDescription lets screen readers announce this icon, unlike the decorative
     * icons elsewhere in this object.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "返回"
        )
    }
    
    // List items
    val vaultConnectedLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "已连接的 Vault",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
    
    /**
     * Although it runs in a ColumnScope, it creates its own padded Column, so the 16.dp inset
     * applies inside whatever container calls it.
     */
    val integrationCardLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // CenterVertically lines the icon's center up with the title text rather than with its
            // top edge.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    "Mivera 集成",
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The two string literals are joined with + into a single paragraph.
            Text(
                "Monica 支持连接您的 Mivera 账户（包括官方服务器和自托管 Vaultwarden）。" +
                        "您的数据使用与 Mivera 相同的加密标准进行保护。",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                "支持的服务器:",
                style = MaterialTheme.typography.labelMedium
            )
            // The newlines inside one string produce three bullet lines from a single Text instead
            // of three composables.
            Text(
                "• Mivera 官方服务器\n• Vaultwarden (自托管)\n• 其他兼容 Mivera API 的服务",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
    
    /**
     * The leading 8.dp spacer separates this header from the item above, unlike
     * vaultConnectedLambda, which has no top spacer.
     */
    val syncSettingsLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "同步设置",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
    
    /**
     * The vertical padding adds 8.dp above and 8.dp below the line.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
    }
    
    val aboutLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "关于",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
    
    /**
     * This adds 80.dp of empty space as a list item, so when placed last it lets the final rows
     * scroll up past the list's bottom edge.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
