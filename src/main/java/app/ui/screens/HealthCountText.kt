/*
 * The health label shows the count when it is above zero, such as 健康 2, and a fixed text
 * otherwise.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class HealthCountText(private val count: Int) {
    @Composable
    fun drawHealthText() {
        Text(if (count > 0) "健康 $count" else "健康正常")
    }
}
