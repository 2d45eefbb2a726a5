/*
 * Lays out eleven text inputs for a document. Each input is bound two-way to one
 * MutableState<String> that the caller owns: the field shows state.value, and each edit writes the
 * new text straight back, so the caller sees changes and recomposition redraws. It is an extension
 * on ColumnScope, so it must be called inside a Column, which stacks its children vertically.
 * Three full-width fields come first, then two rows of two half-width fields, then three more
 * full-width fields and a final multi-line one. The on-screen order differs from the parameter
 * order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField

/**
 * Holds no state of its own and neither validates nor trims input, so each value, including an
 * empty string, is stored exactly as typed.
 */
@Composable
internal fun ColumnScope.DocumentSectionsContent(
    title: MutableState<String>,
    authority: MutableState<String>,
    date: MutableState<String>,
    number: MutableState<String>,
    issuer: MutableState<String>,
    expiry: MutableState<String>,
    country: MutableState<String>,
    issueDate: MutableState<String>,
    holderName: MutableState<String>,
    notes: MutableState<String>,
    reference: MutableState<String>,
) {
    // Each of the first ten fields passes singleLine = true and the same 12 dp rounded shape; only
    // the last field sets line limits instead.
    OutlinedTextField(
        value = title.value,
        onValueChange = { title.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.titleLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    OutlinedTextField(
        value = authority.value,
        onValueChange = { authority.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.authorityLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    OutlinedTextField(
        value = date.value,
        onValueChange = { date.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.dateLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    // Modifier.weight here comes from the enclosing RowScope, and equal weights of 1f split the
    // row width, less the 8 dp gap, evenly between the two fields; on a 328 dp row each field gets
    // 160 dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = issueDate.value,
            onValueChange = { issueDate.value = it },
            modifier = Modifier.weight(1f),
            label = DocumentComposables.issueDateLabel,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        OutlinedTextField(
            value = holderName.value,
            onValueChange = { holderName.value = it },
            modifier = Modifier.weight(1f),
            label = DocumentComposables.holderNameLabel,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
    // Same even two-way split as the row above, pairing notes with reference.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = notes.value,
            onValueChange = { notes.value = it },
            modifier = Modifier.weight(1f),
            label = DocumentComposables.notesLabel,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        OutlinedTextField(
            value = reference.value,
            onValueChange = { reference.value = it },
            modifier = Modifier.weight(1f),
            label = DocumentComposables.referenceLabel,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
    // The remaining single-line fields return to full width, stacked below the two rows.
    OutlinedTextField(
        value = number.value,
        onValueChange = { number.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.numberLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    OutlinedTextField(
        value = issuer.value,
        onValueChange = { issuer.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.issuerLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    // Expiry is the last single-line field; the field that follows is the only one given minLines
    // and maxLines.
    OutlinedTextField(
        value = expiry.value,
        onValueChange = { expiry.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.expiryLabel,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    // Multi-line field: grows from 2 up to 4 lines
    OutlinedTextField(
        value = country.value,
        onValueChange = { country.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = DocumentComposables.countryLabel,
        maxLines = 4,
        minLines = 2,
        shape = RoundedCornerShape(12.dp),
    )
}
