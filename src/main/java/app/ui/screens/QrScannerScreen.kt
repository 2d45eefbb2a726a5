/*
 * Lets the user pick an image through the system content picker and decodes a QR code from it with
 * QrScanner. Decoded text goes straight to onScanned. A picked image without a readable code sets
 * a failure flag, which shows an error under the pick button until the next pick.
 */
package app.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scan.QrScanner
import raltatix.ru.monica.R

/**
 * Reads a QR code from a picture the user picks and hands its text to [onScanned]; a picture with
 * no readable code leaves the screen open with a message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrScannerScreen(onScanned: (String) -> Unit, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Made once per screen instance and reused for every picked image.
    val scanner = remember { QrScanner(context) }
    val failed = remember { mutableStateOf(false) }
    // The result callback gets a null uri when the picker is closed without a choice.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val text = uri?.let(scanner::decode)
        // There are three cases. If text is found, it goes to onScanned. If an image was picked
        // but nothing was decoded, failed becomes true. If the picker was cancelled, failed
        // becomes false, which clears an earlier error.
        if (text != null) onScanned(text) else failed.value = uri != null
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.totpnotes_scan_qr)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = QrScannerLambdas.iconLambda)
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Button(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.qr_pick_image)) }
            if (failed.value) {
                Text(stringResource(R.string.qr_not_found), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
