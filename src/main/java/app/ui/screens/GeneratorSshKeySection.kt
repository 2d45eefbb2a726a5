/*
 * Draws the SSH key options for a generator screen: an algorithm picker, an RSA key-size picker
 * that appears only when RSA is selected, and a card describing the chosen algorithm. The caller
 * owns the algorithm string and key size and gets each new choice back through the callbacks. The
 * only state kept here is whether each menu is open. The algorithm is matched to "RSA" ignoring
 * case, and any other value is shown and described as Ed25519.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import ssh.SshKeyGenerator
import androidx.compose.material3.OutlinedTextField as CustomOutlinedTextField

/**
 * Shows the RSA description when isRsa is true and the Ed25519 one otherwise. The spacer after the
 * card is emitted into the caller's Column, so it adds 4dp below the card on top of that Column's
 * 12dp spacing.
 */
@Composable
private fun AlgorithmDescriptionCard(isRsa: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null contentDescription, so accessibility services treat it as
            // decorative and skip it.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(top = 2.dp)
            )
            Text(
                text = stringResource(
                    if (isRsa) ResourceIds.sshKeyRsaDescription else ResourceIds.sshKeyEd25519Description
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
    Spacer(Modifier.height(4.dp))
}

@Composable
internal fun GeneratorSshKeySection(
    algorithm: String,
    onAlgorithmChange: (String) -> Unit,
    rsaKeySize: Int,
    onRsaKeySizeChange: (Int) -> Unit
) {
    val fieldShape = RoundedCornerShape(12.dp)
    // Values such as "rsa" and "Rsa" both count as RSA. Every other value, including an empty
    // string or "ECDSA", takes the Ed25519 branches here and in SshKeyAlgorithmDropdown.
    val isRsa = algorithm.equals("RSA", ignoreCase = true)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(ResourceIds.sshKeyTitle),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )

        SshKeyAlgorithmDropdown(
            algorithm = algorithm,
            onAlgorithmChange = onAlgorithmChange,
            shape = fieldShape
        )

        // The size picker leaves composition when the algorithm is not RSA. Nothing in this file
        // resets rsaKeySize, so whatever the caller still holds is shown again when RSA is picked.
        if (isRsa) {
            SshKeyRsaSizeDropdown(
                rsaKeySize = rsaKeySize,
                onRsaKeySizeChange = onRsaKeySizeChange,
                shape = fieldShape
            )
        }

        AlgorithmDescriptionCard(isRsa)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyAlgorithmDropdown(
    algorithm: String,
    onAlgorithmChange: (String) -> Unit,
    shape: Shape
) {
    // remember keeps the open flag across recompositions. It starts over as closed if the dropdown
    // leaves composition.
    var algorithmMenuExpanded by remember { mutableStateOf(false) }
    val algorithmLabel = if (algorithm.equals("RSA", ignoreCase = true)) {
        stringResource(ResourceIds.sshKeyAlgorithmRsa)
    } else {
        stringResource(ResourceIds.sshKeyAlgorithmEd25519)
    }
    ExposedDropdownMenuBox(
        expanded = algorithmMenuExpanded,
        onExpandedChange = { algorithmMenuExpanded = it }
    ) {
        // The field is read-only and ignores edits, so it only displays the current choice.
        // menuAnchor makes it the spot where taps toggle the menu and where the menu is placed.
        CustomOutlinedTextField(
            value = algorithmLabel,
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(ResourceIds.sshKeyAlgorithmLabel)) },
            leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = algorithmMenuExpanded) },
            shape = shape,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
        )
        ExposedDropdownMenu(
            expanded = algorithmMenuExpanded,
            onDismissRequest = { algorithmMenuExpanded = false }
        ) {
            // Each item closes the menu before reporting its choice. The reported values are the
            // fixed uppercase strings "ED25519" and "RSA", whatever case the incoming algorithm
            // used.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.sshKeyAlgorithmEd25519)) },
                onClick = {
                    algorithmMenuExpanded = false
                    onAlgorithmChange("ED25519")
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.sshKeyAlgorithmRsa)) },
                onClick = {
                    algorithmMenuExpanded = false
                    onAlgorithmChange("RSA")
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyRsaSizeDropdown(
    rsaKeySize: Int,
    onRsaKeySizeChange: (Int) -> Unit,
    shape: Shape
) {
    var rsaSizeMenuExpanded by remember { mutableStateOf(false) }
    // The options are rebuilt from SshKeyGenerator.supportedRsaKeySizes on each recomposition and
    // keep that source's order.
    val rsaSizeOptions = SshKeyGenerator.supportedRsaKeySizes.toList()
    ExposedDropdownMenuBox(
        expanded = rsaSizeMenuExpanded,
        onExpandedChange = { rsaSizeMenuExpanded = it }
    ) {
        // The field prints rsaKeySize as given, so 3072 shows as "3072 bits" whether or not 3072
        // is among the options. The "bits" suffix is literal text rather than a string resource.
        CustomOutlinedTextField(
            value = "$rsaKeySize bits",
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(ResourceIds.rsaKeySizeLabel)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = rsaSizeMenuExpanded) },
            shape = shape,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
        )
        ExposedDropdownMenu(
            expanded = rsaSizeMenuExpanded,
            onDismissRequest = { rsaSizeMenuExpanded = false }
        ) {
            // Each supported size becomes one menu item. Picking 4096, for example, closes the
            // menu and calls onRsaKeySizeChange(4096).
            rsaSizeOptions.forEach { bits ->
                DropdownMenuItem(
                    text = { Text("$bits bits") },
                    onClick = {
                        rsaSizeMenuExpanded = false
                        onRsaKeySizeChange(bits)
                    }
                )
            }
        }
    }
}
