/*
 * Pairs an AppLauncherTarget value with the title, subtitle and icon shown for it.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.AppLauncherTarget

internal data class AppLauncherIconOption(
    val value: AppLauncherTarget,
    val title: String,
    val subtitle: String,
    val icon: ImageVector
)
