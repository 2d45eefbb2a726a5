/*
 * Renders the secret field, the OTP type selector, an optional scan button and an animated live
 * code preview for one OTP entry. Every value sits in a state holder owned by the caller and is
 * read and written through delegated locals, so this composable, TypeDropdownContent and the
 * caller all act on the same state. Pasting an otpauth URI into the secret field fills several of
 * those holders at once, while the preview only reads the code, progress and remaining values it
 * is given.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.scan.QrScanner
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

/**
 * The hint text and the dropdown label read the plain type parameter, not typeState, so after a
 * URI paste changes typeState they show the new type only once the caller passes it back in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TotpFieldsContent(
    typeState: MutableState<OtpType>,
    issuerState: MutableState<String>,
    accountState: MutableState<String>,
    counterState: MutableState<String>,
    secretState: MutableState<String>,
    periodState: MutableState<String>,
    digitsState: MutableState<String>,
    scanner: QrScanner?,
    showPreview: Boolean,
    algorithmState: MutableState<String>,
    onTrailingIconClick: () -> Unit,
    type: OtpType,
    expandedState: MutableState<Boolean>,
    showScannerState: MutableState<Boolean>,
    data: TotpData?,
    codeState: State<String>,
    progressState: State<Float>,
    remainingState: State<Int>
) {
    // Assigning to any of these delegated locals writes straight into the caller's MutableState,
    // which is how parsed URI fields and menu picks reach the caller.
    var selectedType by typeState
    var issuer by issuerState
    var account by accountState
    var counter by counterState
    var secret by secretState
    var period by periodState
    var digits by digitsState
    var algorithm by algorithmState
    var expanded by expandedState
    var showScanner by showScannerState

    Column {
        OutlinedTextField(
            value = secret,
            onValueChange = { input ->
                // Accepts either a raw secret or a full otpauth:// URI
                val trimmed = input.trim()
                if (trimmed.startsWith("otpauth://", ignoreCase = true)) {
                    val uri = Uri.parse(trimmed)
                    // The host is matched against OtpType entry names ignoring case; an unknown
                    // host leaves the selected type as it was.
                    OtpType.entries.firstOrNull { it.name.equals(uri.host, ignoreCase = true) }?.let { selectedType = it }
                    // Only the text after the first colon is kept, so Acme:bob becomes bob; a
                    // label with no colon is kept whole.
                    uri.lastPathSegment?.let { account = it.substringAfter(':') }
                    // Each optional parameter overwrites its field only when it is present, so
                    // absent ones keep their current text; values are stored as given, without
                    // checking that they are numeric.
                    uri.getQueryParameter("issuer")?.let { issuer = it }
                    uri.getQueryParameter("counter")?.let { counter = it }
                    uri.getQueryParameter("period")?.let { period = it }
                    uri.getQueryParameter("digits")?.let { digits = it }
                    uri.getQueryParameter("algorithm")?.let { algorithm = it }
                    // The secret is always replaced, so a URI without a secret parameter leaves
                    // the field empty rather than holding the pasted URI.
                    secret = uri.getQueryParameter("secret").orEmpty()
                } else {
                    // Trimming only decides whether the input is a URI; ordinary input is stored
                    // exactly as typed.
                    secret = input
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(ResourceIds.secret_label)) },
            placeholder = { Text(stringResource(ResourceIds.secret_placeholder)) },
            leadingIcon = { Icon(Icons.Default.Key, contentDescription = null) },
            trailingIcon = {
                IconButton(onClick = onTrailingIconClick) {
                    Icon(Icons.Default.ContentPaste, contentDescription = null)
                }
            },
            supportingText = {
                Text(
                    stringResource(if (type == OtpType.STEAM) ResourceIds.steam_secret_hint else ResourceIds.secret_hint),
                    style = MaterialTheme.typography.bodySmall
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        // expandedState opens and closes the menu, and TypeDropdownContent also clears it after a
        // pick.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it }
        ) {
            TypeDropdownContent(
                type = type,
                expandedState = expandedState,
                periodState = periodState,
                typeState = typeState,
                issuerState = issuerState,
                digitsState = digitsState,
                algorithmState = algorithmState
            )
        }

        // Without a scanner, both the scan button and the issuer line are hidden; the button only
        // sets showScannerState.
        if (scanner != null) {
            OutlinedButton(
                onClick = { showScanner = true },
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                OutlinedButtonContent(secretState)
            }
            // The issuer line appears only when the issuer holds non-whitespace text.
            if (!issuer.isBlank()) {
                Text(
                    text = stringResource(ResourceIds.issuer_format, issuer),
                    modifier = Modifier.padding(top = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // On entry the block slides down from a third of its height, expanding from the top over
        // 280 ms with a 220 ms fade; on exit it takes 180 ms with a 140 ms fade.
        AnimatedVisibility(
            visible = showPreview,
            enter = slideInVertically(tween(280, easing = FastOutSlowInEasing), initialOffsetY = { -it / 3 }) +
                expandVertically(tween(280, easing = FastOutSlowInEasing), expandFrom = Alignment.Top) +
                fadeIn(tween(220, easing = FastOutSlowInEasing)),
            exit = slideOutVertically(tween(180, easing = FastOutSlowInEasing), targetOffsetY = { -it / 4 }) +
                shrinkVertically(tween(180, easing = FastOutSlowInEasing), shrinkTowards = Alignment.Top) +
                fadeOut(tween(140))
        ) {
            // The State objects are read inside this content lambda, so ticking code, progress and
            // countdown values recompose this block rather than the whole field group.
            val code by codeState
            val progress by progressState
            val remaining by remainingState
            // With no data the block stays empty even while it is visible.
            if (data != null) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Text(text = code, style = MaterialTheme.typography.headlineMedium)
                    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                    Text(text = remaining.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
