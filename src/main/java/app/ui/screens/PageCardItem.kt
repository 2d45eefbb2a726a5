package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.Tier

/** One row of the field order card: the field, its icon and its title. */
data class PageCardItem(val tier: Tier, val icon: ImageVector, val title: String)
