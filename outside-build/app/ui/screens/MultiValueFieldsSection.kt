/*
 * Renders two editable lists, one of email addresses and one of phone numbers, and writes every
 * edit straight into the caller's mutable lists at the row's index. The caller owns all state: the
 * two lists and the three MutableState holders that a slot action sets together, so another part
 * of the screen can show details for the chosen entry. Emails are checked with FieldFormatter only
 * to show an error state, while phone input is filtered before it is stored. Each "＋" button
 * appends a blank entry, and delete buttons appear only while a list holds more than one entry.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextFieldContent
import database.FieldFormatter

/**
 * Multi-valued field group for the vault editor (emails / phones).
 * The trailing slot action stores the field type and index and opens the field detail.
 */
@Composable
fun MultiValueFieldsSection(
    emails: MutableList<String>,
    phones: MutableList<String>,
    showEmailSlotActions: Boolean,
    showPhoneSlotActions: Boolean,
    selectedFieldType: MutableState<String>,
    selectedFieldIndex: MutableState<Int>,
    showFieldDetail: MutableState<Boolean>,
) = Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(ResourceIds.email),
            Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Draws one row per email, in list order; index is the row's position at this composition and
    // is used both to store edits and to delete the row.
    emails.forEachIndexed { index, email ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Every keystroke is stored unfiltered. An empty entry is never flagged, and a
            // non-empty one that isValidEmail rejects is shown as an error but still saved.
            OutlinedTextFieldContent(
                value = email,
                onValueChange = { emails[index] = it },
                modifier = Modifier.weight(1f),
                label = { Text("${stringResource(ResourceIds.email)} ${index + 1}") },
                leadingIcon = { Icon(Icons.Default.Email, null) },
                trailingIcon = if (showEmailSlotActions) {
                    {
                        // Other code reading selectedFieldType must compare against the exact
                        // literal "email", and the index it sets refers to the emails list.
                        IconButton(onClick = {
                            selectedFieldType.value = "email"
                            selectedFieldIndex.value = index
                            showFieldDetail.value = true
                        }) {
                            Icon(Icons.AutoMirrored.Filled.HelpOutline, "Slot info")
                        }
                    }
                } else null,
                isError = email.isNotEmpty() && !FieldFormatter.isValidEmail(email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // With a single entry there is no delete button, so the last row cannot be removed.
            // Deleting shifts later entries down: removing index 0 of ["a", "b"] leaves ["b"] at
            // index 0.
            if (emails.size > 1) {
                IconButton(onClick = { emails.removeAt(index) }) {
                    Icon(Icons.Default.Delete, "Delete")
                }
            }
        }
    }
    // The new blank entry shows no error because empty emails skip validation.
    TextButton(onClick = { emails.add("") }, modifier = Modifier.align(Alignment.Start)) { Text("＋") }

    HorizontalDivider(Modifier.padding(vertical = 8.dp))

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(ResourceIds.phone),
            Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Same row pattern as the emails, but applied to the phones list.
    phones.forEachIndexed { index, phone ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A rejected edit is dropped whole. Pasting "555-0100" keeps the old value because of
            // the '-', and a 16-digit string is refused. An empty string passes the check, so
            // clearing is allowed. Since only such digit strings are stored, isError stays false.
            OutlinedTextFieldContent(
                value = phone,
                onValueChange = {
                    // Digits only, at most 15 of them
                    if (it.all { c -> c.isDigit() } && it.length <= 15) phones[index] = it
                },
                modifier = Modifier.weight(1f),
                label = { Text("${stringResource(ResourceIds.phone)} ${index + 1}") },
                leadingIcon = { Icon(Icons.Default.Phone, null) },
                trailingIcon = if (showPhoneSlotActions) {
                    {
                        // Sets the literal "phone" together with an index into the phones list.
                        IconButton(onClick = {
                            selectedFieldType.value = "phone"
                            selectedFieldIndex.value = index
                            showFieldDetail.value = true
                        }) {
                            Icon(Icons.AutoMirrored.Filled.HelpOutline, "Slot info")
                        }
                    }
                } else null,
                isError = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // Same rule as for emails: a delete button is shown only when there are at least two
            // entries.
            if (phones.size > 1) {
                IconButton(onClick = { phones.removeAt(index) }) {
                    Icon(Icons.Default.Delete, "Delete")
                }
            }
        }
    }
    // Appends an empty phone entry, which the filter accepts.
    TextButton(onClick = { phones.add("") }, modifier = Modifier.align(Alignment.Start)) { Text("＋") }
}
