/*
 * Emits only a folder icon; its content description 打开已有数据库 is the sole text, exposed to
 * accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Icon for opening an existing database.
internal object OpenExistingDbText {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Folder, "打开已有数据库")
    }
}
