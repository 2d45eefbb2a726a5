/*
 * Supplies fixed pieces of Compose UI for a screen about blocked autofill fields: text labels from
 * string resources, icons, and one rounded card. Each piece lives in a nested object with a
 * Content function. The outer object exposes it as a composable lambda property whose receiver
 * (RowScope, ColumnScope, LazyItemScope or none) matches the slot it fills, so a caller can pass
 * the property straight in as a slot argument. The pieces hold no state of their own. Text comes
 * through stringResource and colors through MaterialTheme, so they follow the current locale and
 * theme.
 */
package app.ui.screens

import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object AutofillBlockedFieldsComposables {

    /**
     * Each property is a lambda built once when the object initializes and calls the matching
     * nested object's Content. The scoped variants use with(...) so that the member extension
     * Content runs on the lambda's own receiver scope.
     */
    val titleText: @Composable () -> Unit = {
        TitleText.Content()
    }
    val leadingIcon: @Composable () -> Unit = {
        LeadingIcon.Content()
    }
    val trailingIcon: @Composable () -> Unit = {
        TrailingIcon.Content()
    }
    val dismissButton: @Composable RowScope.() -> Unit = {
        with(DismissButton) { Content() }
    }
    val sectionIcon: @Composable () -> Unit = {
        SectionIcon.Content()
    }
    val cardTitle: @Composable ColumnScope.() -> Unit = {
        with(CardTitle) { Content() }
    }
    /**
     * Typed with a LazyItemScope receiver, so it can only be invoked as the body of a lazy list
     * item.
     */
    val listDivider: @Composable LazyItemScope.() -> Unit = {
        with(ListDivider) { Content() }
    }
    val cancelButton: @Composable RowScope.() -> Unit = {
        with(CancelButton) { Content() }
    }
    val okButton: @Composable RowScope.() -> Unit = {
        with(OkButton) { Content() }
    }
    val noteText: @Composable () -> Unit = {
        NoteText.Content()
    }
    val hintText: @Composable () -> Unit = {
        HintText.Content()
    }
    val confirmButton: @Composable RowScope.() -> Unit = {
        with(ConfirmButton) { Content() }
    }

    object ConfirmButton {

        @Composable
        fun RowScope.Content() {
            Text(stringResource(ResourceIds.confirmLabel))
        }
    }

    object HintText {

        @Composable
        fun Content() {
            Text(stringResource(ResourceIds.hintMessage))
        }
    }

    object NoteText {

        @Composable
        fun Content() {
            // Shows the same cancelLabel string as CancelButton and DismissButton.
            Text(stringResource(ResourceIds.cancelLabel))
        }
    }

    object OkButton {

        @Composable
        fun RowScope.Content() {
            Text(stringResource(ResourceIds.okLabel))
        }
    }

    object CancelButton {

        @Composable
        fun RowScope.Content() {
            Text(stringResource(ResourceIds.cancelLabel))
        }
    }

    object ListDivider {

        @Composable
        fun LazyItemScope.Content() {
            // Draws a full-width card with 24.dp corners on surfaceContainerLow. Its body is the
            // cardTitle property, whose ColumnScope receiver matches the Card content slot, so
            // CardTitle.Content has to remain a ColumnScope extension for this to compile.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                ),
                content = cardTitle,
            )
        }
    }

    object CardTitle {

        @Composable
        fun ColumnScope.Content() {
            val typography = MaterialTheme.typography
            // With 18.dp horizontal and 20.dp vertical padding around one line of bodyLarge text,
            // this text alone sets the card's height.
            Text(
                text = stringResource(ResourceIds.cardTitle),
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 20.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.bodyLarge,
            )
        }
    }

    object SectionIcon {

        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Outlined.Delete,
                contentDescription = null,
                modifier = Modifier.padding(10.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
    }

    object DismissButton {

        @Composable
        fun RowScope.Content() {
            Text(stringResource(ResourceIds.cancelLabel))
        }
    }

    object TrailingIcon {

        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Outlined.Remove,
                contentDescription = stringResource(ResourceIds.trailingIconDescription),
            )
        }
    }

    object LeadingIcon {

        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                contentDescription = stringResource(ResourceIds.leadingIconDescription),
            )
        }
    }

    object TitleText {

        @Composable
        fun Content() {
            Text(stringResource(ResourceIds.blockedFieldsTitle))
        }
    }
}
