/*
 * Holds reusable Compose content for a field customization screen. Each property is a composable
 * lambda created once, when the singleton object is first accessed, so callers can pass the same
 * instance to top bars, buttons, dialogs, text fields and lazy list items on every recomposition.
 * Lambdas with a LazyItemScope receiver fit LazyColumn item slots, RowScope ones fit button
 * content, and ColumnScope ones fit Card content. The card items read their content lambdas inside
 * their own bodies, at run time rather than during object initialization, so the order in which
 * properties are declared does not matter.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icon.AppIcons
import app.monica.content.ResourceIds
import k0.M1_2
import k0.P2_2
import k0.S1_2
import k0.Y0_2
import k0.d0_2
import k0.f0_2
import k0.g_2
import k0.p0_2

// Composable lambdas shared by the password field customization screen.
object PasswordFieldComposables {

    /**
     * stringResource resolves the title during composition, so the text follows the current locale
     * and configuration.
     */
    val topBarTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.field_customization_title),
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Unlike most icons here, this one has a content description, so accessibility services
     * announce it. Icons that pass null are treated as decoration and skipped.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.back,
            contentDescription = stringResource(ResourceIds.back)
        )
    }

    /**
     * Top alignment keeps the icon level with the first line of text when the message wraps onto
     * several lines. The row is inset 16dp on every side, and the text starts 12dp after the icon.
     */
    val infoCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The image is whatever Y0_2.a returns for Icons.Default, tinted with the primary
            // color.
            Icon(
                imageVector = Y0_2.a(Icons.Default),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(ResourceIds.field_customization_info),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Wraps infoCardContent in a full-width card whose container is primaryContainer at 30%
     * opacity (alpha 0.3f), so the list background partly shows through.
     */
    val infoCardItem: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            ),
            content = infoCardContent
        )
    }

    /**
     * Only 8dp of vertical padding is added, so the header keeps the horizontal edges given by the
     * list.
     */
    val sectionHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.field_section_header),
            modifier = Modifier.padding(vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * An 18dp icon and a 6dp gap put the label 24dp from the start of the button's content row.
     * The outlined button contents below use an 8dp gap instead.
     */
    val tonalButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = g_2.a(Icons.Default),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(6.dp))
        Text(stringResource(ResourceIds.tonal_button_label))
    }

    /**
     * Centered alignment, 12dp padding and a 20dp icon make this card more compact than the info
     * card, which uses 16dp padding and top alignment.
     */
    val tipCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = p0_2.a(Icons.Default),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.tertiary
            )
            Text(
                text = stringResource(ResourceIds.field_customization_tip),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Same structure as infoCardItem, but with 12dp corners and tertiaryContainer at 30% opacity,
     * which sets tips apart from the info message.
     */
    val tipCardItem: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.3f)
            ),
            content = tipCardContent
        )
    }

    /**
     * The inner Column adds 32dp of padding inside the card and centers its children horizontally.
     * It stacks the 48dp icon, the title and the hint with 12dp between each.
     */
    val emptyStateContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = M1_2.a(Icons.Default),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(ResourceIds.empty_state_title),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
            // The hint uses onSurfaceVariant at 70% opacity, so it reads as secondary to the title
            // above it.
            Text(
                text = stringResource(ResourceIds.empty_state_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * The 8dp vertical padding goes through the card's modifier. The container is the opaque
     * surfaceContainerLow, unlike the translucent accent colors of the info and tip cards.
     */
    val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            ),
            content = emptyStateContent
        )
    }

    /**
     * Shares its layout with secondOutlinedButtonContent: an 18dp icon, then an 8dp gap, then the
     * label. The two differ only in icon and string.
     */
    val firstOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = S1_2.a(Icons.Default),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.first_outlined_button_label))
    }

    val secondOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = f0_2.a(Icons.Default),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.second_outlined_button_label))
    }

    /**
     * Takes no item data. Placed as its own list item, it adds 16dp of vertical space between the
     * items around it.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Only text is drawn, with 4dp horizontal and 1dp vertical padding; any background behind the
     * tag must come from the place where it is used.
     */
    val errorTagLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.error_tag),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.labelSmall
        )
    }

    /**
     * Same spacing and style as errorTagLabel, but with onSecondaryContainer as the text color.
     */
    val secondaryTagLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondary_tag),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.labelSmall
        )
    }

    val errorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = d0_2.a(Icons.Default),
            contentDescription = stringResource(ResourceIds.confirm_action),
            tint = MaterialTheme.colorScheme.error
        )
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.confirm_action))
    }

    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    /**
     * Tinted with the error color and given no description, so the dialog's meaning comes from its
     * title and text rather than the icon.
     */
    val dialogIcon: @Composable () -> Unit = {
        Icon(
            imageVector = P2_2.a(Icons.Default),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    val dialogTitle: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialog_title))
    }

    /**
     * Shows the same cancel string as dismissButtonContent, but as a separate instance, so each
     * slot can receive its own lambda.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    /**
     * This lambda and the ones below each show one string resource for a text field's label,
     * placeholder or supporting-text slot. None sets its own style, so Text takes LocalTextStyle,
     * the style the enclosing field provides.
     */
    val firstFieldSupportingText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.first_field_supporting_text))
    }

    val firstFieldLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.first_field_label))
    }

    val firstFieldPlaceholder: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.first_field_placeholder))
    }

    val secondFieldLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.second_field_label))
    }

    val thirdFieldLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.third_field_label))
    }

    val thirdFieldPlaceholder: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.third_field_placeholder))
    }

    val fourthFieldLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fourth_field_label))
    }

    val fourthFieldPlaceholder: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fourth_field_placeholder))
    }
}
