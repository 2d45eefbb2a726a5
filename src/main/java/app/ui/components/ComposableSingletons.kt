/*
 * Keeps a fixed set of composable lambdas as properties of one object, so each is created once and
 * every caller passing it into a slot shares that instance. Each draws an Icon, a Text, or, in
 * lambda18, an icon and label in a padded row. String resources and MaterialTheme colours are read
 * only when a lambda runs during composition, so the shared instance still follows the current
 * locale and theme. The receiver type of each property decides which slot parameter it can fill.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

/**
 * ComposableSingletons: 保存所有非捕获型 Composable Lambda，避免在组合过程中
 * 频繁创建新的 lambda 实例。若 lambda 捕获外部变量则不应放入此处。
 */
object ComposableSingletons {
    /**
     * The content description comes from a string resource, so screen readers announce this 20dp
     * icon; icons given a null description are treated as decorative and skipped.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(R.string.biometric_dialog_title_description),
            modifier = Modifier.size(20.dp),
        )
    }
    /**
     * The RowScope receiver lets it fill content slots typed RowScope.() -> Unit, such as
     * Material3 Button content; a plain () -> Unit would not match that parameter type.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.common_continue))
    }
    val lambda3: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.common_cancel))
    }
    /**
     * With no size modifier, Icon uses its default 24dp size.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Warning,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            contentDescription = null
        )
    }
    val lambda5: @Composable () -> Unit = {
        Text(text = stringResource(R.string.common_content_description))
    }
    /**
     * softWrap false and maxLines 1 keep the subtitle on one line, so text wider than the space is
     * cut and ends in an ellipsis.
     */
    val lambda6: @Composable () -> Unit = {
        Text(text = stringResource(R.string.custom_field_subtitle), softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }
    /**
     * Same Lock vector as lambda16, but tinted primary, at default size and without a description.
     */
    val lambda7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }
    val lambda8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            tint = MaterialTheme.colorScheme.onSurface,
            contentDescription = stringResource(R.string.title_generator_custom)
        )
    }
    val lambda9: @Composable () -> Unit = {
        Text(text = stringResource(R.string.common_confirm))
    }
    val lambda10: @Composable () -> Unit = {
        Text(text = stringResource(R.string.custom_field_value_hint))
    }
    val lambda11: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            tint = MaterialTheme.colorScheme.onSurface,
            contentDescription = null,
        )
    }
    val lambda12: @Composable () -> Unit = {
        Text(text = stringResource(R.string.title_password_fields))
    }
    /**
     * At 16dp, this and lambda15 are smaller than the 18dp icons below and the 24dp default.
     */
    val lambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
    val lambda14: @Composable () -> Unit = {
        Text(text = stringResource(R.string.common_edit))
    }
    val lambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
    val lambda16: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = stringResource(R.string.biometric_error_no_descriptor),
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
    val lambda17: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.delete),
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    /**
     * The ColumnScope receiver means it can only fill slots typed as ColumnScope content.
     */
    val lambda18: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon repeats the meaning of the text beside it, so it has no description.
            Icon(
                imageVector = Icons.Default.Info,
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // Horizontally, 20dp padding plus the 24dp icon plus this 12dp gap puts the label 56dp
            // from the row's leading edge.
            Spacer(modifier = Modifier.width(12.dp))
            // The explicit Medium weight overrides the weight from bodyMedium and keeps its other
            // settings.
            Text(
                text = stringResource(R.string.biometric_dialog_title_description),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    /**
     * Unlike lambda13 and lambda15, this icon has a description, so it is announced.
     */
    val lambda19: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            tint = MaterialTheme.colorScheme.onSurface,
            contentDescription = stringResource(R.string.add)
        )
    }
}
