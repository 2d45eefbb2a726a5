package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.TipsAndUpdates

// Composable lambdas without captured state, shared by the change password screen.
internal object ChangePasswordComposables {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_title))
    }

    /**
     * This is the only icon here with a content description, so screen readers announce it. The
     * others pass null and are skipped.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
    }

    val currentPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.current_password))
    }

    /**
     * Decorative only. The field's label supplies the spoken text.
     */
    val currentPasswordIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Label, contentDescription = null)
    }

    val newPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.new_password))
    }

    val newPasswordIcon: @Composable () -> Unit = {
        Icon(Icons.Default.VpnKey, contentDescription = null)
    }

    val confirmPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.confirm_password))
    }

    /**
     * Uses the same icon as the new password field.
     */
    val confirmPasswordIcon: @Composable () -> Unit = {
        Icon(Icons.Default.VpnKey, contentDescription = null)
    }

    /**
     * The RowScope receiver means this goes into a Row-based slot. The 10.dp spacer separates the
     * icon from the label.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CheckCircleOutline, contentDescription = null)
        Spacer(Modifier.size(10.dp))
        Text(
            stringResource(R.string.change_password_button),
            style = MaterialTheme.typography.titleMedium
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Uses the same tint as tipIcon.
     */
    val dialogIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.CheckCircle,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val dialogTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_dialog_title))
    }

    val dialogText: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_dialog_message))
    }

    val tipIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.TipsAndUpdates,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val infoCard: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 44.dp circle filled with N() at 12% alpha, behind an icon tinted with full N().
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Default.VpnKey,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.change_password_title),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Companion.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Drawn at 90% alpha of the title's colour so that it reads as secondary to the
                // title.
                Text(
                    stringResource(R.string.change_password_description),
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // tipIcon is read when the card composes, not when this object initializes, so its
            // place in declaration order does not matter.
            InfoItem(tipIcon, stringResource(R.string.change_password_tip))
        }
    }
}
