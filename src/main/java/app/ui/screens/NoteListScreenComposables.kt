package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Label

/**
 * Each lambda below is a val, so it is built once when this object initializes and every caller
 * gets the same instance.
 */
internal object NoteListScreenComposables {
    /**
     * Renders exactly what backIconLambda renders, since NoteListLambda1 and NoteListLambda8 have
     * identical bodies.
     */
    val topIconLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda1.Content()
    }
    val textButtonLambda1: @Composable RowScope.() -> Unit = {
        NoteListScreenComposables.NoteListLambda2.Content(this)
    }
    val textButtonLambda2: @Composable RowScope.() -> Unit = {
        NoteListScreenComposables.NoteListLambda3.Content(this)
    }
    val labelLambda: @Composable () -> Unit = { NoteListScreenComposables.NoteListLambda4.Content() }
    val textButtonLambda3: @Composable RowScope.() -> Unit = {
        NoteListScreenComposables.NoteListLambda5.Content(this)
    }
    val textButtonLambda4: @Composable RowScope.() -> Unit = {
        NoteListScreenComposables.NoteListLambda6.Content(this)
    }
    val bodyLambda: @Composable () -> Unit = { NoteListScreenComposables.NoteListLambda7.Content() }
    val backIconLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda8.Content()
    }
    val searchIconLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda9.Content()
    }
    val moreIconLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda10.Content()
    }
    val emptyTextLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda11.Content()
    }
    val spacerLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda12.Content()
    }
    val titleTextLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda13.Content()
    }
    val dividerLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda14.Content()
    }
    val emptyBodyLambda: @Composable () -> Unit = {
        NoteListScreenComposables.NoteListLambda15.Content()
    }

    object NoteListLambda1 {
        @Composable
        fun Content() {
            // Identical to NoteListLambda8; change both together or the two icons will differ.
            Icon(
                imageVector = Icons.Default.Folder,
                contentDescription = stringResource(ResourceIds.backIconDescription),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    object NoteListLambda2 {
        @Composable
        fun Content(rowScope: RowScope) {
            Text(
                text = stringResource(ResourceIds.confirmActionText),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }

    object NoteListLambda3 {
        @Composable
        fun Content(rowScope: RowScope) {
            Text(text = stringResource(ResourceIds.dismissActionText))
        }
    }

    /**
     * Shows the same string as NoteListLambda2 but without its colorScheme.E() override, so the
     * text takes the default Text color.
     */
    object NoteListLambda4 {
        @Composable
        fun Content() {
            Text(text = stringResource(ResourceIds.confirmActionText))
        }
    }

    object NoteListLambda5 {
        @Composable
        fun Content(rowScope: RowScope) {
            Text(text = stringResource(ResourceIds.secondaryConfirmText))
        }
    }

    /**
     * Shows the same dismiss string as NoteListLambda3; editing one leaves the other unchanged.
     */
    object NoteListLambda6 {
        @Composable
        fun Content(rowScope: RowScope) {
            Text(text = stringResource(ResourceIds.dismissActionText))
        }
    }

    object NoteListLambda7 {
        @Composable
        fun Content() {
            Text(text = stringResource(ResourceIds.bodyText))
        }
    }

    object NoteListLambda8 {
        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Default.Folder,
                contentDescription = stringResource(ResourceIds.backIconDescription),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    object NoteListLambda9 {
        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(ResourceIds.searchIconDescription),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    object NoteListLambda10 {
        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Default.Label,
                contentDescription = stringResource(ResourceIds.moreIconDescription),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    object NoteListLambda11 {
        @Composable
        fun Content() {
            Text(
                text = stringResource(ResourceIds.emptyStateText),
            )
        }
    }

    object NoteListLambda12 {
        @Composable
        fun Content() {
            // A null contentDescription marks this icon as decorative, so accessibility services
            // do not announce it.
            Icon(imageVector = Icons.Default.SelectAll, contentDescription = null)
        }
    }

    object NoteListLambda13 {
        @Composable
        fun Content() {
            // The two strings are joined with one space in this fixed order; a prefix "A" and a
            // suffix "B" give "A B".
            Text(text = stringResource(ResourceIds.titlePrefixText) + " " + stringResource(ResourceIds.titleSuffixText))
        }
    }

    object NoteListLambda14 {
        @Composable
        fun Content() {
            // Decorative like NoteListLambda12, so nothing is announced for it.
            Icon(imageVector = Icons.Default.Sync, contentDescription = null)
        }
    }

    object NoteListLambda15 {
        // Renders nothing.
        @Composable
        fun Content() {}
    }
}
