/*
 * Picks one of four icons by matching code against the four supplied codes, then draws it at 16 dp
 * with no content description.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws an icon chosen by which of the given codes matches [code].
 */
internal class CountryIconContent(
    private val code: String,
    private val copyCode: String,
    private val useCode: String,
    private val titleCode: String,
    private val reviewCode: String
) {
    @Composable
    fun drawContent() {
        // Branches are checked from the top, so if two supplied codes are equal the earlier one
        // wins. For example, with code, copyCode and useCode all equal, the icon is Email. A match
        // on reviewCode and no match at all both give Home.
        val icon = when (code) {
            copyCode -> Icons.Default.Email
            useCode -> Icons.Default.Person
            titleCode -> Icons.Default.Phone
            reviewCode -> Icons.Default.Home
            else -> Icons.Default.Home
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
