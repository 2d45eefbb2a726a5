/*
 * Builds a per-field action menu for a secret value, offering copy, an optional toggle, a
 * large-text view, a QR code page, an optional edit and a share action. A caller remembers one
 * FlagState, places passwordFieldActionMenuHost next to the field and sets flagOne to true to open
 * the dropdown. In that state, flagOne drives the dropdown, flagThree the large-value dialog and
 * flagTwo the QR page. Each menu item does its work and then clears flagOne, and the two view
 * items also raise their own flag. Because the dialogs read the same state object, they appear as
 * the menu closes and clear their flag on dismiss.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.OpenInFull
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import database.ClipboardHelper
import icons.AppIcons
import app.monica.content.ResourceIds

/**
 * Shared by the dropdown's clip, shadow, border and theme override, so the drawn outline and the
 * container shape keep the same corners.
 */
private val menuShape = RoundedCornerShape(20.dp)

private val menuOffset = DpOffset(x = (-236).dp, y = 8.dp)

/**
 * Offset passed to the dropdown by the host: no horizontal shift and 6dp down from the zero-size
 * anchor.
 */
private val menuInset = DpOffset(0.dp, 6.dp)

/**
 * Held with remember, so the same FlagState survives recomposition of the caller but is created
 * anew when the composition is discarded, for example on activity recreation.
 */
@Composable
fun rememberPasswordFieldActionMenuState(): FlagState {
    return remember { FlagState() }
}

/**
 * Entry point for callers. value is what gets copied, shared, enlarged and encoded, while
 * displayValue is only the subtitle under the copy item, so a masked string can be shown there.
 * expanded and onDismiss together gate the toggle item, whose text and icon follow enabled.
 * content, when given, adds an edit item that receives label and value.
 */
@Composable
fun passwordFieldActionMenuHost(
    state: FlagState,
    label: String,
    value: String,
    displayValue: String,
    context: Context,
    expanded: Boolean = false,
    enabled: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    content: ((String, String) -> Unit)? = null,
) {
    // A zero-size box gives the dropdown an anchor at the host's position without taking layout
    // space; the menu itself draws in its own popup.
    Box(modifier = Modifier.size(0.dp)) {
        passwordFieldActionDropdown(
            state = state,
            label = label,
            value = value,
            displayValue = displayValue,
            context = context,
            expanded = expanded,
            enabled = enabled,
            onDismiss = onDismiss,
            content = content,
            offset = menuInset,
        )
    }
    // The dialogs are composed outside the anchor box and outside the menu, so they stay on screen
    // after flagOne goes false and the dropdown closes.
    passwordFieldActionDialogs(state, label, value, context)
}

@Composable
private fun passwordFieldActionDropdown(
    state: FlagState,
    label: String,
    value: String,
    displayValue: String,
    context: Context,
    expanded: Boolean,
    enabled: Boolean,
    onDismiss: (() -> Unit)?,
    content: ((String, String) -> Unit)?,
    offset: DpOffset,
) {
    // Menu containers take their shape from the theme's small shapes, so overriding extraSmall and
    // small here gives the popup surface the same 20dp corners as menuShape without changing the
    // theme anywhere else.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = menuShape, small = menuShape),
    ) {
        // Visibility follows flagOne alone, and an outside tap or back press clears it. Width is
        // kept between 236dp and 286dp, so long displayValue text wraps instead of widening the
        // menu.
        DropdownMenu(
            expanded = state.flagOne,
            onDismissRequest = { state.flagOne = false },
            modifier = Modifier
                .widthIn(min = 236.dp, max = 286.dp)
                .shadow(elevation = 10.dp, shape = menuShape)
                .clip(menuShape)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.28f),
                    menuShape,
                ),
            offset = offset,
        ) {
            // Copies value, not displayValue, and then closes the menu.
            DropdownMenuItem(
                text = {
                    Column {
                        Text(stringResource(ResourceIds.copy))
                        Text(
                            text = displayValue,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                },
                onClick = {
                    copyFieldValue(context, label, value)
                    state.flagOne = false
                },
                leadingIcon = { Icon(Icons.Outlined.ContentCopy, contentDescription = null) },
            )
            HorizontalDivider(
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
            )
            // Optional toggle entry, shown only when the caller supplies its action
            if (expanded && onDismiss != null) {
                // Clicking calls onDismiss and closes the menu. The label and icon reflect the
                // enabled value passed in, so they change only when the caller supplies a new one.
                DropdownMenuItem(
                    text = {
                        val toggleText = if (enabled) {
                            stringResource(ResourceIds.toggle_enabled_label)
                        } else {
                            stringResource(ResourceIds.toggle_disabled_label)
                        }
                        Text(toggleText)
                    },
                    onClick = {
                        onDismiss()
                        state.flagOne = false
                    },
                    leadingIcon = {
                        Icon(
                            if (enabled) AppIcons.toggleEnabled else AppIcons.toggleDisabled,
                            contentDescription = null,
                        )
                    },
                )
            }
            // Sets flagThree before clearing flagOne. Both writes happen in one click handler, so
            // the menu closes and the large-value dialog opens together.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.show_large)) },
                onClick = {
                    state.flagThree = true
                    state.flagOne = false
                },
                leadingIcon = { Icon(Icons.Outlined.OpenInFull, contentDescription = null) },
            )
            // Follows the same pattern with flagTwo, which opens the full-screen QR page.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.qr_code)) },
                onClick = {
                    state.flagTwo = true
                    state.flagOne = false
                },
                leadingIcon = { Icon(Icons.Outlined.QrCode, contentDescription = null) },
            )
            // The edit item exists only when the caller supplies content, and it receives the raw
            // label and value.
            if (content != null) {
                DropdownMenuItem(
                    text = { Text(stringResource(ResourceIds.edit)) },
                    onClick = {
                        content(label, value)
                        state.flagOne = false
                    },
                    leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) },
                )
            }
            // Shares the raw value as plain text, with label as the subject.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.share)) },
                onClick = {
                    startShareIntent(context, label, value)
                    state.flagOne = false
                },
                leadingIcon = { Icon(Icons.Outlined.Share, contentDescription = null) },
            )
        }
    }
}

/**
 * Each dialog is composed only while its flag is true and clears that flag itself on dismiss, so
 * both return to hidden without involving the menu.
 */
@Composable
private fun passwordFieldActionDialogs(
    state: FlagState,
    label: String,
    value: String,
    context: Context,
) {
    if (state.flagThree) {
        largeFieldValueDialog(
            value = value,
            label = label,
            context = context,
            onDismiss = { state.flagThree = false },
        )
    }

    if (state.flagTwo) {
        barcodePage(
            value = value,
            label = label,
            onDismiss = { state.flagTwo = false },
        )
    }
}

@Composable
private fun largeFieldValueDialog(
    value: String,
    label: String,
    context: Context,
    onDismiss: () -> Unit,
) {
    // Close sits in the confirm slot, while Copy sits in the dismiss slot and leaves the dialog
    // open after copying. Tapping outside the dialog also runs onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(ResourceIds.close))
            }
        },
        dismissButton = {
            TextButton(onClick = { copyFieldValue(context, label, value) }) {
                Text(text = stringResource(ResourceIds.copy))
            }
        },
        title = { Text(text = label) },
        text = {
            val scrollState = rememberScrollState()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 520.dp)
                    .verticalScroll(scrollState),
            ) {
                // Lets the user select part of the value by hand. The surrounding box caps the
                // height at 520dp and scrolls, so a long value does not push the buttons off
                // screen.
                SelectionContainer {
                    Text(
                        text = value,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displaySmall.copy(
                            fontWeight = FontWeight.Black,
                            fontFamily = FontFamily.Default,
                        ),
                    )
                }
            }
        },
    )
}

/**
 * Full-screen page that shows value as a QR code, titled with label. The back button and the close
 * button both call onDismiss.
 */
@Composable
private fun barcodePage(
    value: String,
    label: String,
    onDismiss: () -> Unit,
) {
    // Keyed on value, so the 720 by 720 pixel bitmap is encoded once per value and not again on
    // each recomposition.
    val barcodeBitmap = remember(value) {
        // Any exception from the encoder, such as content it cannot fit into a QR code, becomes
        // null. The page then shows the unavailable message instead of crashing.
        runCatching {
            BarcodeEncoder().encodeBitmap(
                value,
                BarcodeFormat.QR_CODE,
                720,
                720,
            )
        }.getOrNull()
    }

    // usePlatformDefaultWidth = false lifts the platform's dialog width limit, so the Surface's
    // fillMaxSize covers the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                    Text(
                        text = stringResource(ResourceIds.qr_code),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Black,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    ),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (barcodeBitmap != null) {
                            // The 720px bitmap is scaled into 280dp minus 14dp of padding on each
                            // side. This leaves a white margin around the code that keeps it
                            // readable when the theme's surface is dark.
                            Image(
                                bitmap = barcodeBitmap.asImageBitmap(),
                                contentDescription = stringResource(ResourceIds.qr_code),
                                modifier = Modifier
                                    .size(280.dp)
                                    .background(Color.White, RoundedCornerShape(18.dp))
                                    .padding(14.dp),
                            )
                        } else {
                            Text(
                                text = stringResource(ResourceIds.qr_code_unavailable),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(text = stringResource(ResourceIds.close))
                }
            }
        }
    }
}

/**
 * Public helper that the dropdown and the large-value dialog both use. It copies first and then
 * shows a short toast whose text is the copied_to_clipboard string formatted with label.
 */
fun copyFieldValue(
    context: Context,
    label: String,
    value: String,
) {
    // Note the argument order: value comes before label here, unlike in this function's own
    // parameters.
    ClipboardHelper.copyToClipboard(context, value, label)
    Toast.makeText(
        context,
        context.getString(ResourceIds.copied_to_clipboard, label),
        Toast.LENGTH_SHORT,
    ).show()
}

/**
 * The dropdown's share item passes label as the subject and the field value as the text.
 */
private fun startShareIntent(
    context: Context,
    subject: String,
    text: String,
) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Wrapping the intent in a chooser shows the app picker on every share, titled by the
    // share_via string, instead of reusing a default target app.
    context.startActivity(Intent.createChooser(sendIntent, context.getString(ResourceIds.share_via)))
}
