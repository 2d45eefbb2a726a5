package text.paint

import android.graphics.Typeface
import androidx.compose.runtime.State

/**
 * Captures the font state's value at creation. getTypeface casts it, so that value must be a
 * Typeface. Staleness also checks the parent chain.
 */
internal class TypefaceEntry(private val font: State<Any?>, private val parent: TypefaceEntry?) {
    private val typeface: Any? = font.value
    fun getTypeface(): Typeface {
        return this.typeface as Typeface
    }

    // True once this entry's or a parent's font state no longer holds the typeface captured at creation.
    fun isStale(): Boolean {
        if (this.font.value === this.typeface) {
            val b = this.parent
            if (b == null || !b.isStale()) {
                return false
            }
        }
        return true
    }
}
