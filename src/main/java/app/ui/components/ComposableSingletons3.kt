/*
 * Supplies fixed composable content for a quick access card, with each piece kept as one shared
 * instance in an object. A list row builds its headline and supporting text from the first two
 * pieces. A rounded container wraps a padded lock icon, and four small pieces give icon and label
 * pairs for two actions. Every field is an immutable val, and each getter hands back that same
 * field, so callers reuse one lambda instead of building a new one.
 */
package app.ui.components

import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object ComposableSingletons3 {
    // Headline of the quick access card
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.quick_access_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    // Supporting text of the quick access card
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.quick_access_subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * The ColumnScope receiver lets this be passed where column-scoped content is expected, though
     * the body never uses it. The getters run only when the row is composed, after the object is
     * fully set up, so the order of the field declarations does not matter here.
     */
    @JvmField
    val lambda3: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = getLambda1(),
            supportingContent = getLambda2(),
            colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
        )
    }

    /**
     * Leading icon for the first action, paired with the label in lambda5. With an 18 dp size and
     * a null description it is decorative, leaving the label to describe the action.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Default.History, contentDescription = null, modifier = Modifier.size(18.dp))
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.quick_access_first_action))
    }

    /**
     * Decorative 18 dp icon for the second action, paired with the label in lambda7.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        Icon(Icons.Default.Whatshot, contentDescription = null, modifier = Modifier.size(18.dp))
    }

    @JvmField
    val lambda7: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.quick_access_second_action))
    }

    @JvmField
    val lambda8: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The onPrimaryContainer tint matches the primaryContainer colour that lambda9 gives
            // its surface, which keeps the icon readable.
            Icon(Icons.Outlined.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }

    /**
     * Corners are rounded at 16 dp, and the padded lock icon from lambda8 becomes the surface's
     * content.
     */
    @JvmField
    val lambda9: @Composable () -> Unit = {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
            content = getLambda8()
        )
    }

    /**
     * Each getter returns the stored field itself, so repeated calls yield the identical lambda.
     */
    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }

    fun getLambda3(): @Composable ColumnScope.() -> Unit {
        return lambda3
    }

    fun getLambda4(): @Composable () -> Unit {
        return lambda4
    }

    fun getLambda5(): @Composable () -> Unit {
        return lambda5
    }

    fun getLambda6(): @Composable () -> Unit {
        return lambda6
    }

    fun getLambda7(): @Composable () -> Unit {
        return lambda7
    }

    fun getLambda8(): @Composable () -> Unit {
        return lambda8
    }

    fun getLambda9(): @Composable () -> Unit {
        return lambda9
    }
}
