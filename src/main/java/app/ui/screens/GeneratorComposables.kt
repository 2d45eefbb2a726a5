/*
 * Holds ready-made composable slot lambdas that render a single Icon or Text, each resolving its
 * string from ResourceIds when composed, so the text follows the current locale and configuration.
 * Plain `() -> Unit` values fit any ordinary slot, while the ColumnScope and RowScope ones fit
 * only scoped content slots. The object keeps no state, and each value is created once, when the
 * object is first initialised.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.GeneratorCardContent

/**
 * Object holding lambda compositions for the generator screen.
 */
internal object GeneratorComposables {

    /**
     * History icon tinted with the theme's primary colour. Its content description is read from a
     * resource during composition.
     */
    val lambda1: @Composable () -> Unit = { Icon(
        Icons.Default.History,
        stringResource(ResourceIds.leadingIconDescription), tint = MaterialTheme.colorScheme.primary) }

    /**
     * Down-arrow icon with the same primary tint as lambda1, but it has its own description
     * resource.
     */
    val lambda2: @Composable () -> Unit = { Icon(
        Icons.Default.KeyboardArrowDown,
        stringResource(ResourceIds.trailingIconDescription), tint = MaterialTheme.colorScheme.primary) }

    /**
     * Has no receiver, so it fits any plain composable slot, unlike the RowScope button texts
     * further down.
     */
    val lambda3: @Composable () -> Unit = { Text(stringResource(ResourceIds.actionText)) }

    // Decorative icon without a content description
    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Default.SelectAll, null)
    }

    /**
     * The ColumnScope receiver means this can only be passed where a ColumnScope content slot is
     * expected. The card content gets 16 dp of padding.
     */
    val lambda5: @Composable ColumnScope.() -> Unit = {
        GeneratorCardContent(Modifier.padding(16.dp))
    }

    /**
     * Title and description texts for one option, each fitting a plain slot.
     */
    val lambda6: @Composable () -> Unit = { Text(stringResource(ResourceIds.optionTitle)) }
    val lambda7: @Composable () -> Unit = { Text(stringResource(ResourceIds.optionDescription)) }

    /**
     * The RowScope receiver matches the content slot type that Material3 buttons take, so these
     * texts can serve as button labels.
     */
    val lambda8: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.secondaryButtonText)) }
    val lambda9: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.outlinedButtonText)) }

    /**
     * Dialog title and message texts for plain slots.
     */
    val lambda10: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogTitle)) }
    val lambda11: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogMessage)) }
    /**
     * Shows the same secondaryButtonText resource as lambda8 but is a separate value, so either
     * can be passed on its own.
     */
    val lambda12: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.secondaryButtonText)) }

    /**
     * Five label and placeholder texts, each read from its own resource.
     */
    val lambda13: @Composable () -> Unit = { Text(stringResource(ResourceIds.sectionTitle)) }
    val lambda14: @Composable () -> Unit = { Text(stringResource(ResourceIds.fieldLabel)) }
    val lambda15: @Composable () -> Unit = { Text(stringResource(ResourceIds.fieldPlaceholder)) }
    val lambda16: @Composable () -> Unit = { Text(stringResource(ResourceIds.inputLabel)) }
    val lambda17: @Composable () -> Unit = { Text(stringResource(ResourceIds.inputPlaceholder)) }

    /**
     * Title, subtitle and hint texts for a choice.
     */
    val lambda18: @Composable () -> Unit = { Text(stringResource(ResourceIds.choiceTitle)) }
    val lambda19: @Composable () -> Unit = { Text(stringResource(ResourceIds.choiceSubtitle)) }
    val lambda20: @Composable () -> Unit = { Text(stringResource(ResourceIds.choiceHint)) }

    /**
     * No tint is passed, so Icon falls back to its default, the local content colour, rather than
     * the primary colour used by the other tinted icons.
     */
    val lambda21: @Composable () -> Unit = { Icon(
        Icons.Default.ContentCopy,
        stringResource(ResourceIds.statusIconDescription)) }

    /**
     * FilterList icon tinted primary, like lambda1 and lambda2.
     */
    val lambda22: @Composable () -> Unit = { Icon(
        Icons.Default.FilterList,
        stringResource(ResourceIds.listIconDescription), tint = MaterialTheme.colorScheme.primary) }

    /**
     * Tinted with the error colour instead of the primary one, unlike the other tinted icons here.
     */
    val lambda23: @Composable () -> Unit = { Icon(
        Icons.Default.Delete,
        stringResource(ResourceIds.highlightIconDescription), tint = MaterialTheme.colorScheme.error) }

    /**
     * The last two RowScope button labels, for the primary and bottom buttons.
     */
    val lambda24: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.primaryButtonText)) }
    val lambda25: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.bottomButtonText)) }
}
