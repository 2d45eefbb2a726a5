/*
 * Pairs an icon with a container colour and a content colour to style a template type, and gives
 * these styles value-based equality. equals and hashCode both use all three properties, so styles
 * built from equal parts match as set members or map keys.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class TemplateTypeStyle(
    val icon: ImageVector,
    val containerColor: Color,
    val contentColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateTypeStyle) return false
        if (icon != other.icon) return false
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        return true
    }

    /**
     * Combines the three hashes with the usual multiplier of 31, using the same properties as
     * equals so that equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateTypeStyle(icon=$icon, containerColor=$containerColor, contentColor=$contentColor)"
    }
}
