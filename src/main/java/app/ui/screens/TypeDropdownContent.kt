package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.OtpType

/**
 * The type field with its menu, then the issuer and, for TOTP and HOTP, period, digits and
 * algorithm. Choosing Steam sets its fixed 5 digits and 30 s.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.TypeDropdownContent(
    type: OtpType,
    expandedState: MutableState<Boolean>,
    periodState: MutableState<String>,
    typeState: MutableState<OtpType>,
    issuerState: MutableState<String>,
    digitsState: MutableState<String>,
    algorithmState: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth().padding(top = 10.dp)) {
        OutlinedTextField(
            value = type.name,
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(R.string.totpnotes_otp_type)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
            OtpType.entries.forEach { entry ->
                DropdownMenuItem(text = { Text(entry.name) }, onClick = {
                    typeState.value = entry
                    if (entry == OtpType.STEAM) {
                        digitsState.value = "5"
                        periodState.value = "30"
                    }
                    expandedState.value = false
                })
            }
        }
        OutlinedTextField(
            value = issuerState.value,
            onValueChange = { issuerState.value = it },
            label = { Text(stringResource(R.string.totpnotes_issuer)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (type != OtpType.STEAM) {
            if (type == OtpType.TOTP) {
                OutlinedTextField(
                    value = periodState.value,
                    onValueChange = { periodState.value = it },
                    label = { Text(stringResource(R.string.totpnotes_period)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            OutlinedTextField(
                value = digitsState.value,
                onValueChange = { digitsState.value = it },
                label = { Text(stringResource(R.string.totpnotes_digits)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = algorithmState.value,
                onValueChange = { algorithmState.value = it },
                label = { Text(stringResource(R.string.totpnotes_algorithm)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** The scan button's content. */
@Composable
fun OutlinedButtonContent(secretState: MutableState<String>) {
    Icon(Icons.Default.QrCodeScanner, contentDescription = null)
    Text(stringResource(R.string.totpnotes_scan_qr), Modifier.padding(start = 8.dp))
}
