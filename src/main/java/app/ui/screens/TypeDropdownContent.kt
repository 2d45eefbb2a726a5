/*
 * Builds the read-only OTP type field and its dropdown menu inside an exposed dropdown box. The
 * field's text and icon follow the type parameter. Choosing a menu entry writes typeState and, for
 * Steam, also digits, period, algorithm and possibly issuer, then closes the menu through
 * expandedState.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.OtpType

/**
 * Needs ExposedDropdownMenuBoxScope for menuAnchor and ExposedDropdownMenu, so it must be called
 * inside an ExposedDropdownMenuBox.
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
    algorithmState: MutableState<String>
) {
    var expanded by expandedState
    var period by periodState
    var selectedType by typeState
    var issuer by issuerState
    var digits by digitsState
    var algorithm by algorithmState

    // The field is read-only with an empty change handler, so the type changes only through the
    // menu; menuAnchor attaches the menu to this field.
    OutlinedTextField(
        value = when (type) {
            OtpType.STEAM -> stringResource(ResourceIds.steam_type_label)
            else -> stringResource(ResourceIds.standard_type_label)
        },
        onValueChange = {},
        readOnly = true,
        label = { Text(stringResource(ResourceIds.otp_type_label)) },
        leadingIcon = {
            Icon(
                if (type == OtpType.STEAM) Icons.Default.VideogameAsset else Icons.Default.Schedule,
                contentDescription = null
            )
        },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
        },
        modifier = Modifier.menuAnchor().fillMaxWidth().padding(top = 10.dp),
        shape = RoundedCornerShape(12.dp)
    )

    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Each enum entry is listed under its raw name; picking a non-Steam entry changes only the
        // type, so values set by an earlier Steam pick remain.
        OtpType.entries.forEach { option ->
            DropdownMenuItem(
                text = { Text(option.name) },
                onClick = {
                    selectedType = option
                    // Steam Guard codes use fixed parameters
                    if (option == OtpType.STEAM) {
                        // These are strings because the fields hold text; a blank issuer becomes
                        // Steam, but one already filled in is kept.
                        digits = "5"
                        period = "30"
                        algorithm = "SHA1"
                        if (issuer.isBlank()) issuer = "Steam"
                    }
                    expanded = false
                }
            )
        }
    }
}
