/*
 * Shows the Plus activation state and runs activation on demand. The description switches to the
 * active text only after an onActivate call returns success, and that result's message is listed
 * under the button.
 */
package app.ui.screens

import activation.ActivationResult
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlusActivationScreen(
    onDismiss: () -> Unit,
    onActivate: () -> ActivationResult
) {
    // Null until the button is first pressed. While it is null, the inactive description is shown.
    var result by remember { mutableStateOf<ActivationResult?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = PlusScreenComposables.textLambda,
                navigationIcon = { IconButton(onClick = onDismiss, content = PlusScreenComposables.iconLambda) }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item {
                Text(stringResource(if (result?.success == true) ResourceIds.monica_plus_active_desc else ResourceIds.monica_plus_inactive_desc))
            }
            item(content = PlusScreenComposables.itemTextLambda)
            item(content = PlusScreenComposables.dividerLambda)
            // onActivate runs synchronously in the click handler, and each new result replaces the
            // previous one.
            item { Button(onClick = { result = onActivate() }, content = PlusScreenComposables.buttonLabelLambda) }
            // This row is added only after an attempt. Its message appears whether the attempt
            // succeeded or failed.
            result?.let { item { Text(it.message) } }
        }
    }
}
