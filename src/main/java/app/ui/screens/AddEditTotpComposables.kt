/*
 * Holds ready-made composable content pieces for slot parameters: single icons, single lines of
 * text, and icon-plus-label rows. Each field is a lambda that only runs when a caller composes it.
 * Its string resource is resolved at that point, so the text follows the current locale and
 * configuration. Fields typed RowScope.() -> Unit can only be invoked from a Row-scoped slot, such
 * as Material3 button content. The others fit any plain composable slot. No state is shared and no
 * call order is required.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LabelOff
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Calculate

/**
 * As a Kotlin object, every lambda is created once when the object is first used. Callers
 * therefore receive the same lambda instance on every recomposition.
 */
object AddEditTotpComposables {
    /**
     * The AutoMirrored variant flips the arrow in right-to-left layouts. This is the only icon
     * here with a content description, so screen readers announce it using back_description.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(
                id = R.string.back_description
            )
        )
    }
    /**
     * A plain Text with default style, so size and color come from whatever slot and theme
     * surround it.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.first_choice_title
            )
        )
    }
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.first_choice_summary
            )
        )
    }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it
     * and rely on the nearby title and summary.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Inventory2,
            contentDescription = null
        )
    }
    /**
     * Draws the same text as lambda2, and lambda6 and lambda7 mirror lambda3 and lambda4. They are
     * separate instances, so editing one pair leaves the other unchanged.
     */
    val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.first_choice_title)
        )
    }
    val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.first_choice_summary)
        )
    }
    val lambda7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Inventory2,
            contentDescription = null
        )
    }
    val lambda8: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.second_choice_title)
        )
    }
    val lambda9: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.second_choice_summary)
        )
    }
    /**
     * VpnKey icon, decorative like the other icons whose contentDescription is null.
     */
    val lambda10: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VpnKey,
            contentDescription = null
        )
    }
    /**
     * Children are laid out in call order: icon, an 8dp gap, then the label. In a right-to-left
     * layout the row mirrors, and the gap stays between icon and label.
     */
    val lambda11: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCodeScanner,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(
                id = R.string.primary_action_label
            )
        )
    }
    /**
     * Same icon, 8dp gap and label layout as lambda11, using the share icon and
     * secondary_action_label instead.
     */
    val lambda12: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.IosShare,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(
                id = R.string.secondary_action_label
            )
        )
    }
    /**
     * Title text for the third choice, resolved from resources when composed.
     */
    val lambda13: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.third_choice_title
            )
        )
    }
    val lambda14: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.third_choice_summary
            )
        )
    }
    /**
     * Calculate icon with no content description.
     */
    val lambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Calculate,
            contentDescription = null
        )
    }
    val lambda16: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fourth_choice_title)
        )
    }
    val lambda17: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fourth_choice_summary)
        )
    }
    /**
     * Lock icon with no content description.
     */
    val lambda18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null
        )
    }
    val lambda19: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fifth_choice_title)
        )
    }
    val lambda20: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fifth_choice_summary)
        )
    }
    /**
     * Label icon, while lambda25 uses LabelOff. The two differ only in the imageVector.
     */
    val lambda21: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Label,
            contentDescription = null
        )
    }
    val lambda22: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.sixth_choice_title)
        )
    }
    val lambda23: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Category,
            contentDescription = null
        )
    }
    val lambda24: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.seventh_choice_title)
        )
    }
    val lambda25: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.LabelOff,
            contentDescription = null
        )
    }
    /**
     * Summary for the seventh choice, declared after the LabelOff icon rather than next to
     * seventh_choice_title.
     */
    val lambda26: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.seventh_choice_summary
            )
        )
    }
    val lambda27: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.eighth_choice_title
            )
        )
    }
    /**
     * Pin icon with no content description.
     */
    val lambda28: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Pin,
            contentDescription = null
        )
    }
    val lambda29: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.eighth_choice_summary)
        )
    }
    val lambda30: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ninth_choice_title)
        )
    }
    val lambda31: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Tag,
            contentDescription = null
        )
    }
    val lambda32: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ninth_choice_summary)
        )
    }
    val lambda33: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.tenth_choice_title)
        )
    }
    /**
     * Dialpad icon with no content description.
     */
    val lambda34: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Dialpad,
            contentDescription = null
        )
    }
    val lambda35: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.eleventh_choice_title)
        )
    }
    val lambda36: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.eleventh_choice_summary)
        )
    }
    /**
     * Share icon identical to lambda41. The same image appears with a label in lambda12.
     */
    val lambda37: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.IosShare,
            contentDescription = null
        )
    }
    /**
     * The color is read from the current MaterialTheme during composition, so it follows the light
     * or dark scheme. It overrides the content color the enclosing slot would otherwise give the
     * Text.
     */
    val lambda38: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.destructive_action_label),
            color = MaterialTheme.colorScheme.error
        )
    }
    /**
     * Only a label with no icon. The RowScope receiver lets it be passed where a row-scoped
     * content slot is expected.
     */
    val lambda39: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.dialog_confirm
            )
        )
    }
    /**
     * Dismiss label, with the same slot type as lambda39.
     */
    val lambda40: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.dialog_dismiss
            )
        )
    }
    val lambda41: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.IosShare,
            contentDescription = null
        )
    }
    /**
     * Dialog title text, followed by the first and second option labels.
     */
    val lambda42: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_title)
        )
    }
    val lambda43: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_first_option)
        )
    }
    val lambda44: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_second_option)
        )
    }
    /**
     * fillMaxSize(1f) takes the full width and height the parent allows. Centered alignment then
     * keeps the icon in the middle whatever size the box ends up.
     */
    val lambda45: @Composable () -> Unit = {
        // Box holding a single 16dp icon
        Box(
            modifier = Modifier.fillMaxSize(1f),
            contentAlignment = Alignment.Center
        ) {
            // Tinting with the theme's surface color replaces Icon's default tint, which comes
            // from the surrounding content color.
            Icon(
                imageVector = Icons.Default.CheckCircleOutline,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.surface
            )
        }
    }
}
