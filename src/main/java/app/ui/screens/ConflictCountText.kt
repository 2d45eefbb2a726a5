/*
 * The conflict label shows the count when it is above zero, such as 冲突 3, and a fixed text
 * otherwise.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ConflictCountText(private val count: Int) {
    @Composable
    fun drawConflictText() {
        Text(if (count > 0) "冲突 $count" else "冲突干净")
    }
}
