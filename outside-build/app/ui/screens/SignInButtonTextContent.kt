/*
 * Draws the label of a sign-in button inside a row, with a small progress spinner in front of the
 * text while readyState is true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

private class SignInButtonTextContent(private val readyState: MutableState<Boolean>, private val layoutTextState: MutableState<MicrosoftAuthLayoutText?>) {
    @Composable
    fun RowScope.Content() {
        if (readyState.value) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Any non-null layoutTextState value switches the label to sign_in_again without reading
        // its contents; null gives sign_in.
        Text(text = layoutTextState.value?.let { stringResource(ResourceIds.sign_in_again) } ?: stringResource(ResourceIds.sign_in))
    }
}
