/*
 * Holds the mutable style values that a StyleAction writes through the StyleSink mutators, and
 * marks in dirtyFlags each property group that a mutator touches. Callers first call initialize,
 * or use attachAndUpdate, to bind an owner node and a density. Actions then run, and
 * toggleKeyState and animate open nested scopes that save sequenceCounter on keyStack and restore
 * it on exit. Finished states are diffed group by group with compareStyles, and their values move
 * between states through mergeTextFrom, copyExtraTo and copyAllTo. resolveWith turns the text
 * fields into a TextStyle, falling back to a target style for any field left unset.
 */
package app.text.style

import androidx.collection.MutableIntList
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import kotlin.math.ceil

/**
 * Mutable style state filled in by [StyleAction]s.
 *
 * Property groups are tracked by bits in [dirtyFlags] (1, 2, 4, 8, 0x10, 0x20, 0x40), so that
 * [compareStyles] can report which groups differ between two states.
 */
class StyleState : StyleSink {

    // ============================================================
    // Call-site tracking
    // ============================================================

    private var changeMask: Int = 0

    /**
     * Position of the current call inside the current scope. It is reset to 0 when a scope is
     * entered and set to the saved value plus one when the scope is left. For example, with the
     * counter at 3, entering a scope pushes 3, the inner calls count 0, 1 and so on, and on exit
     * the counter becomes 4.
     */
    private var sequenceCounter: Int = 0

    /** Saved sequence counters of the enclosing scopes. */
    private var keyStack: MutableIntList? = null

    /**
     * Set by initialize. When true, animate runs its action directly on this state; when false,
     * the action is handed to the owner's StyleAnimations.
     */
    private var attached: Boolean = false

    /**
     * Set by initialize and cleared by reset. ownerNode, currentValue and the non-attached path of
     * animate dereference it with !!, so they throw a NullPointerException if called between a
     * reset and the next initialize.
     */
    private var owner: StyleNode? = null

    /**
     * Group bits set by the mutators: 1 padding and border width, 2 drawing, 4 graphics layer, 8
     * position and size, 0x10 animate, 0x20 text layout, 0x40 text colour and decoration.
     * copyAllTo copies this field along with the values.
     */
    @JvmField
    var dirtyFlags: Int = 0

    /**
     * Pixels per dp, taken from the Density passed to initialize. updateBorderWidth multiplies by
     * it, so initialize must run before that mutator.
     */
    override var density: Float = 1.0f
        private set

    /**
     * Fixed at 1.0 and not taken from the Density passed to initialize.
     */
    override val fontScale: Float = 1.0f

    // ============================================================
    // Layout (group 1, and 8)
    // ============================================================

    var paddingStart: Float = 0f
    var paddingTop: Float = 0f
    var paddingEnd: Float = 0f
    var paddingBottom: Float = 0f

    /**
     * Margins are compared under group 8 together with position and size, not under group 1 with
     * padding.
     */
    var marginStart: Float = 0f
    var marginTop: Float = 0f
    var marginEnd: Float = 0f
    var marginBottom: Float = 0f

    /** Border width in pixels. */
    var borderWidth: Float = 0f

    /**
     * NaN marks an unset position. compareStyles compares these fields by toRawBits so that two
     * unset NaN values count as equal, which a plain != between floats would not do.
     */
    var left: Float = Float.NaN
    var top: Float = Float.NaN
    var right: Float = Float.NaN
    var bottom: Float = Float.NaN

    /**
     * Sizes and offsets also use NaN for unset and are compared by raw bits, like the position
     * fields.
     */
    var width: Float = Float.NaN
    var height: Float = Float.NaN
    var minWidth: Float = Float.NaN
    var minHeight: Float = Float.NaN
    var maxWidth: Float = Float.NaN
    var maxHeight: Float = Float.NaN
    var offsetX: Float = Float.NaN
    var offsetY: Float = Float.NaN

    // ============================================================
    // Drawing (group 2)
    // ============================================================

    var borderColor: Long = 0L
        /**
         * Stores the bits of Color.value as a Long. It is black from init onward, until
         * updateBorderColor replaces it.
         */
        private set

    /**
     * Cleared by updateBorderColor, so a colour set later replaces an earlier brush.
     */
    var borderBrush: Brush? = null

    var backgroundColor: Color = Color.Transparent

    var backgroundBrush: Brush? = null

    val foregroundColor: Color = Color.Unspecified

    var foregroundBrush: Brush? = null

    /**
     * Compared with equals in compareStyles group 2, so any object type placed here needs a
     * meaningful equals.
     */
    var foregroundObject: Any? = null

    var backgroundObject: Any? = null

    var shape: Shape = RectangleShape

    // ============================================================
    // Graphics layer (group 4)
    // ============================================================

    var clip: Boolean = false

    /**
     * Graphics-layer values are compared under group 4.
     */
    var alpha: Float = 1.0f
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var rotationZ: Float = 0f
    var transformOrigin: TransformOrigin = TransformOrigin.Center

    private var scale: Float = 1.0f

    /**
     * Copied by copyAllTo but not compared in compareStyles, so a change here alone reports no
     * group.
     */
    var zIndex: Float = 0f

    // ============================================================
    // Text (groups 0x20 and 0x40)
    // ============================================================

    var contentColor: Color = Color.Unspecified
    /**
     * When non-null, resolveWith applies it to the result on top of the colour.
     */
    var contentBrush: Brush? = null
    var fontFamily: FontFamily? = null
    var textIndent: TextIndent? = null
    var fontSize: TextUnit = TextUnit.Unspecified
    var lineHeight: TextUnit = TextUnit.Unspecified
    var letterSpacing: TextUnit = TextUnit.Unspecified
    var baselineShift: BaselineShift = BaselineShift.Unspecified
    var lineBreak: LineBreak = LineBreak.Unspecified

    /**
     * Packed text fields: bits 0-1 font style, 2-4 text align, 5-7 text direction,
     * 8-9 hyphens, 10-13 font synthesis, 14-16 text decoration, 17-26 font weight.
     */
    var packedStyleBits: Int = 0

    /**
     * Bit 0 set means italic. updateFontStyle also sets bit 1 as a presence marker, so a zero
     * field means the font style was never set.
     */
    val fontStyle: FontStyle
        get() = if ((packedStyleBits and 1) == 1) FontStyle.Italic else FontStyle.Normal

    val fontSynthesis: FontSynthesis
        get() = FontSynthesis.e((packedStyleBits and 0x3c00) shr 10 and 7)

    /**
     * The weight is stored as a raw number in the 10 bits 17 to 26. resolveWith reads this getter
     * only after hasFontWeight has found a non-zero field.
     */
    val fontWeight: FontWeight
        get() = FontWeight((packedStyleBits and 0x7fe0000) shr 17)

    val textAlign: TextAlign
        get() = TextAlign.h((packedStyleBits and 0x1c) shr 2)

    val textDirection: TextDirection
        get() = TextDirection.g((packedStyleBits and 0xe0) shr 5)

    val hyphens: Hyphens
        get() = Hyphens.d((packedStyleBits and 0x300) shr 8)

    val textDecoration: TextDecoration
        get() = TextDecoration.e((packedStyleBits and 0x1c000) shr 14 and 3)

    /**
     * A zero weight field means no weight has been set, since updateFontWeight stores the weight
     * number itself.
     */
    fun hasFontWeight(): Boolean {
        return (packedStyleBits and 0x7fe0000) shr 17 != 0
    }

    init {
        // Gives the border a black default colour.
        borderColor = Color.Black.value.toLong()
    }

    // ============================================================
    // Scoped actions
    // ============================================================

    /**
     * Runs [action] inside a scope keyed by [keyHash] when [inScope] is true,
     * otherwise only advances the sequence counter.
     */
    private fun toggleSequence(
        keyHash: Int,
        inScope: Boolean,
        action: StyleAction
    ) {
        // In both branches sequenceCounter ends up exactly one higher than before. A scope that
        // runs and one that is skipped therefore leave the same counters for later sibling calls.
        if (inScope) {
            val prevSeq = sequenceCounter
            // Mixes the key hash with the call position, so the same key used at two positions
            // yields two different deltas. The same delta is later passed to removeMask on exit.
            val keyDelta = keyHash xor prevSeq
            changeMask = StylePool.applyMask(changeMask, keyDelta)
            // Saves the outer position so it can be restored after the nested action.
            val keyHashStack = obtainKeyStack(prevSeq)
            // Calls inside the scope number from zero, independent of the outer position.
            sequenceCounter = 0
            action.run(this)
            // Pops the position saved on entry. The nested action's own scopes push and pop in
            // balanced pairs, so the top entry is this scope's.
            val lastHash = keyHashStack.removeAt(keyHashStack.size - 1)
            sequenceCounter = lastHash + 1
            changeMask = StylePool.removeMask(changeMask, keyDelta)
        } else {
            // A skipped scope still uses one position, so later siblings keep their counters
            // whether or not the guard passed.
            sequenceCounter++
        }
    }

    /**
     * Creates the stack on first use and reuses it for every later scope of this state.
     */
    private fun obtainKeyStack(lastReturnHash: Int): MutableIntList {
        var stack = keyStack
        if (stack == null) {
            stack = MutableIntList()
            keyStack = stack
        }
        stack.add(lastReturnHash)
        return stack
    }

    /**
     * The guard decides whether the action runs. Only key.hashCode feeds the mask, so keys with
     * equal hashes contribute the same delta.
     */
    override fun toggleKeyState(
        key: StyleKey,
        action: StyleAction,
        guard: (StyleKey, NodeOwner) -> Boolean
    ) {
        toggleSequence(key.hashCode(), guard(key, ownerNode), action)
    }

    /**
     * Marks group 0x10 and opens a scope keyed by a constant, using the same push, reset and pop
     * steps as toggleSequence.
     */
    override fun animate(enterSpec: C.l_2, exitSpec: C.l_2, action: StyleAction) {
        dirtyFlags = dirtyFlags or 0x10
        val prevSeq = sequenceCounter
        // Fixed key of this call site.
        val keyDelta = 0x4e95b218 xor prevSeq
        changeMask = StylePool.applyMask(changeMask, keyDelta)
        val keyHashStack = obtainKeyStack(prevSeq)
        sequenceCounter = 0
        // When attached, the action runs at once. Otherwise it is registered with the owner's
        // StyleAnimations, which is created on first use. Its id is changeMask xor
        // sequenceCounter, and sequenceCounter is 0 here, so the id equals the mixed changeMask.
        if (attached) {
            runStyleAction(this, action)
        } else {
            val node = owner!!
            var animations = node.styleAnimations
            if (animations == null) {
                animations = StyleAnimations(node)
                node.styleAnimations = animations
            }
            animations.animate(changeMask xor sequenceCounter, action, enterSpec, exitSpec)
        }
        // Restores the outer position plus one, so this call counts as a single step in the
        // enclosing scope.
        sequenceCounter = keyHashStack.removeAt(keyHashStack.size - 1) + 1
        changeMask = StylePool.removeMask(changeMask, keyDelta)
    }

    /**
     * Uses one spec for both enter and exit.
     */
    override fun animate(spec: C.l_2, action: StyleAction) {
        animate(spec, spec, action)
    }

    /**
     * Needs initialize to have set owner; otherwise the !! throws.
     */
    override val ownerNode: NodeOwner
        get() {
            val node = owner!!
            return node.ownerNode
        }

    /**
     * Reads the composition local through the owner node, so it is valid only while owner is set.
     */
    override fun <T> currentValue(local: CompositionLocal<T>): T {
        val node = owner!!
        return node.currentValueOf(local)
    }

    // ============================================================
    // Mutators
    // ============================================================

    override fun updateFontSize(value: TextUnit) {
        // Font size is a text layout value, so it marks group 0x20.
        dirtyFlags = dirtyFlags or 0x20
        fontSize = value
    }

    override fun updateLetterSpacing(value: TextUnit) {
        dirtyFlags = dirtyFlags or 0x20
        letterSpacing = value
    }

    override fun updateTextDecoration(decoration: TextDecoration) {
        dirtyFlags = dirtyFlags or 0x40
        // Writes into bits 14 to 16: the decoration mask goes in the low two bits and 4 is a
        // presence marker, so even an empty decoration leaves the field non-zero. The new bits are
        // ORed into the existing word.
        packedStyleBits = ((decoration.mask or 4) shl 14) or packedStyleBits
    }

    override fun updateShape(shape: Shape) {
        // A shape affects both drawing and layer clipping, so it marks groups 2 and 4 together.
        // compareStyles likewise reports 6 for any shape difference.
        dirtyFlags = dirtyFlags or 6
        this.shape = shape
    }

    override fun updateBaselineShift(shift: BaselineShift) {
        dirtyFlags = dirtyFlags or 0x20
        baselineShift = shift
    }

    override fun updateFontWeight(weight: FontWeight) {
        dirtyFlags = dirtyFlags or 0x20
        val bits = packedStyleBits
        // Clears bits 17 to 26, then stores the weight there. For example, weight 700 becomes 700
        // shl 17 = 91750400, which lies inside the mask 0x7fe0000.
        packedStyleBits = ((weight.weight shl 17) and 0x7fe0000) or (bits and 0x7fe0000.inv())
    }

    override fun updateFontFamily(family: FontFamily) {
        dirtyFlags = dirtyFlags or 0x20
        fontFamily = family
    }

    override fun updateBorder(width: Dp, color: Color) {
        // Width is set before colour. Width marks groups 1 and 2, and colour marks group 2.
        updateBorderWidth(width)
        updateBorderColor(color)
    }

    override fun updateBorderColor(color: Color) {
        dirtyFlags = dirtyFlags or 2
        // Clears the brush so that this colour takes effect.
        borderColor = color.value.toLong()
        borderBrush = null
    }

    override fun updateBorderWidth(width: Dp) {
        // Border width counts as layout space (group 1) and as drawing (group 2). Other widths
        // round up to whole pixels: 1.2 dp at density 2.625 gives ceil(3.15) = 4 pixels.
        dirtyFlags = dirtyFlags or 3
        // Unspecified draws no border, a hairline is one pixel wide.
        borderWidth = if (width == Dp.Unspecified) 0.0f else if (width == Dp.Hairline) 1.0f else ceil(width.value * density)
    }

    override fun updateFontSynthesis(synthesis: FontSynthesis) {
        dirtyFlags = dirtyFlags or 0x20
        // The low three bits hold the synthesis value and 8 is a presence marker, shifted into
        // bits 10 to 13. A value of 0 is stored as 0x2000, so the field stays non-zero.
        packedStyleBits = (((synthesis.value and 7) or 8) shl 10) or packedStyleBits
    }

    override fun updateBackgroundColor(color: Color) {
        dirtyFlags = dirtyFlags or 2
        // Clears the background brush so this colour is drawn.
        backgroundColor = color
        backgroundBrush = null
    }

    override fun updateContentColor(color: Color) {
        dirtyFlags = dirtyFlags or 0x40
        // Clears the content brush, because resolveWith would otherwise apply the brush over this
        // colour.
        contentColor = color
        contentBrush = null
    }

    override fun updateFontStyle(style: FontStyle) {
        dirtyFlags = dirtyFlags or 0x20
        // Replaces bits 0 and 1 with the style value plus marker bit 2. Italic (1) becomes 3 and
        // Normal (0) becomes 2, so both are non-zero and can override another state in
        // mergeTextFrom.
        packedStyleBits = ((style.value or 2) and 3) or (packedStyleBits and 3.inv())
    }

    // ============================================================
    // Comparison
    // ============================================================

    /**
     * Compares this state with [other] and returns the [dirtyFlags] bits of the
     * groups that differ. Only groups set in [mask] and in both states are compared
     * field by field.
     */
    fun compareStyles(other: StyleState, mask: Int = -1): Int {
        // The result starts as the XOR of both flag words, so a group set in only one state counts
        // as different without any field checks. For example, flags 0x21 and 0x01 give result 0x20
        // and, with mask -1, checkMask 0x01.
        val flags = dirtyFlags
        val otherFlags = other.dirtyFlags
        var result = flags xor otherFlags
        val checkMask = mask and (flags and otherFlags)

        // borderWidth is checked here and again in group 2, matching updateBorderWidth, which
        // marks both groups.
        if ((checkMask and 1) != 0) {
            val changed =
                paddingStart != other.paddingStart ||
                        paddingTop != other.paddingTop ||
                        paddingEnd != other.paddingEnd ||
                        paddingBottom != other.paddingBottom ||
                        borderWidth != other.borderWidth
            if (changed) result = result or 1
        }

        if ((checkMask and 8) != 0) {
            // Raw-bit comparison keeps unset NaN fields equal to each other.
            val changed =
                left.toRawBits() != other.left.toRawBits() ||
                        top.toRawBits() != other.top.toRawBits() ||
                        right.toRawBits() != other.right.toRawBits() ||
                        bottom.toRawBits() != other.bottom.toRawBits() ||
                        marginStart != other.marginStart ||
                        marginTop != other.marginTop ||
                        marginEnd != other.marginEnd ||
                        marginBottom != other.marginBottom ||
                        width.toRawBits() != other.width.toRawBits() ||
                        height.toRawBits() != other.height.toRawBits() ||
                        minWidth.toRawBits() != other.minWidth.toRawBits() ||
                        minHeight.toRawBits() != other.minHeight.toRawBits() ||
                        offsetX.toRawBits() != other.offsetX.toRawBits() ||
                        offsetY.toRawBits() != other.offsetY.toRawBits() ||
                        maxWidth.toRawBits() != other.maxWidth.toRawBits() ||
                        maxHeight.toRawBits() != other.maxHeight.toRawBits()
            if (changed) result = result or 8
        }

        if ((checkMask and 2) != 0) {
            val changed =
                borderWidth != other.borderWidth ||
                        borderColor != other.borderColor ||
                        borderBrush != other.borderBrush ||
                        backgroundColor != other.backgroundColor ||
                        backgroundBrush != other.backgroundBrush ||
                        foregroundBrush != other.foregroundBrush ||
                        backgroundObject != other.backgroundObject ||
                        foregroundObject != other.foregroundObject ||
                        shape != other.shape
            if (changed) result = result or 2
        }

        if ((checkMask and 4) != 0) {
            val changed =
                alpha != other.alpha ||
                        scaleX != other.scaleX ||
                        scaleY != other.scaleY ||
                        translationX != other.translationX ||
                        translationY != other.translationY ||
                        rotationX != other.rotationX ||
                        rotationY != other.rotationY ||
                        rotationZ != other.rotationZ ||
                        transformOrigin != other.transformOrigin ||
                        clip != other.clip
            if (changed) result = result or 4
        }

        // A different shape affects both drawing and the layer.
        if (shape != other.shape) {
            result = result or 6
        }

        if ((checkMask and 0x40) != 0) {
            val changed =
                contentColor != other.contentColor ||
                        contentBrush != other.contentBrush
            if (changed) result = result or 0x40
        }

        if ((checkMask and 0x20) != 0) {
            val changed =
                fontFamily != other.fontFamily ||
                        textIndent != other.textIndent ||
                        fontSize != other.fontSize ||
                        lineHeight != other.lineHeight ||
                        letterSpacing != other.letterSpacing ||
                        baselineShift != other.baselineShift ||
                        lineBreak != other.lineBreak ||
                        packedStyleBits != other.packedStyleBits
            // A difference in text layout also reports the text drawing group, 0x40.
            if (changed) result = result or 0x60
        }

        return result
    }

    // ============================================================
    // Bulk operations
    // ============================================================

    fun reset() {
        // Clears only the owner binding. Style values, flags and counters stay as they were;
        // initialize resets the counters on the next use.
        owner = null
        attached = false
    }

    /** Resets all fields to the values of the pooled default state. */
    fun recycle() {
        // copyAllTo also copies dirtyFlags, so this state takes the pooled state's flags as well.
        // owner, attached and density are not touched.
        StylePool.obtain().copyAllTo(this)
    }

    /** Takes the text fields that are set in [other]; unset ones keep the current value. */
    fun mergeTextFrom(other: StyleState) {
        // Returns early when other has set no text group, even if its text fields hold values.
        val textFlags = other.dirtyFlags and 0x60
        if (textFlags == 0) {
            return
        }
        dirtyFlags = textFlags or dirtyFlags
        // For each field, an unspecified, null or zero value in other keeps this state's value,
        // and any other value replaces it.
        val otherColor = other.contentColor
        contentColor = if (otherColor.isUnspecified) contentColor else otherColor
        contentBrush = other.contentBrush ?: contentBrush
        fontFamily = other.fontFamily ?: fontFamily
        textIndent = other.textIndent ?: textIndent
        fontSize = if (other.fontSize.isUnspecified) fontSize else other.fontSize
        lineHeight = if (other.lineHeight.isUnspecified) lineHeight else other.lineHeight
        letterSpacing = if (other.letterSpacing.isUnspecified) letterSpacing else other.letterSpacing
        baselineShift = if (other.baselineShift == BaselineShift.Unspecified) baselineShift else other.baselineShift
        lineBreak = if (other.lineBreak == LineBreak.Unspecified) lineBreak else other.lineBreak

        // Each packed field is taken from [other] where it is non-zero there.
        val bits = packedStyleBits
        val otherBits = other.packedStyleBits
        // Each step replaces one packed field when it is non-zero in other. For example, with bits
        // = 3 (italic) and otherBits = 2 (normal with its marker), fontStyleBits is 2, so
        // withFontStyle = 2 and other's Normal overrides Italic.
        val fontStyleBits = otherBits and 3
        val withFontStyle = (if (fontStyleBits != 0) fontStyleBits else bits) or (bits and 3.inv())
        val alignBits = otherBits and 0x1c
        val withAlign = (if (alignBits != 0) alignBits else withFontStyle) or (withFontStyle and 0x1c.inv())
        val directionBits = otherBits and 0xe0
        val withDirection = (if (directionBits != 0) directionBits else withAlign) or (withAlign and 0xe0.inv())
        val hyphensBits = otherBits and 0x300
        val withHyphens = (if (hyphensBits != 0) hyphensBits else withDirection) or (withDirection and 0x300.inv())
        val synthesisBits = otherBits and 0x3c00
        val withSynthesis = (if (synthesisBits != 0) synthesisBits else withHyphens) or (withHyphens and 0x3c00.inv())
        val decorationBits = otherBits and 0x1c000
        val withDecoration = (if (decorationBits != 0) decorationBits else withSynthesis) or (withSynthesis and 0x1c000.inv())
        val weightBits = otherBits and 0x7fe0000
        // The weight field is taken whole from other when non-zero; otherwise the word from the
        // previous step is kept.
        packedStyleBits = (withDecoration and 0x7fe0000.inv()) or (if (weightBits != 0) weightBits else withDecoration)
    }

    /** Copies the text fields to [other]. */
    fun copyExtraTo(other: StyleState) {
        // Does not copy dirtyFlags, so the caller must set the text group bits on other if other's
        // groups should reflect these values.
        other.contentColor = this.contentColor
        other.contentBrush = this.contentBrush
        other.fontFamily = this.fontFamily
        other.textIndent = this.textIndent
        other.fontSize = this.fontSize
        other.lineHeight = this.lineHeight
        other.letterSpacing = this.letterSpacing
        other.baselineShift = this.baselineShift
        other.lineBreak = this.lineBreak
        other.packedStyleBits = this.packedStyleBits
    }

    /** Copies all style fields to [other]. */
    fun copyAllTo(other: StyleState) {
        // Copies the flags and every style value. The owner binding, density, attached and the
        // scope counters are not copied.
        other.dirtyFlags = dirtyFlags
        other.width = width
        other.height = height
        other.minWidth = minWidth
        other.minHeight = minHeight
        other.maxWidth = maxWidth
        other.maxHeight = maxHeight
        other.offsetX = offsetX
        other.offsetY = offsetY
        other.paddingStart = paddingStart
        other.paddingTop = paddingTop
        other.paddingEnd = paddingEnd
        other.paddingBottom = paddingBottom
        other.marginStart = marginStart
        other.marginTop = marginTop
        other.marginEnd = marginEnd
        other.marginBottom = marginBottom
        other.borderWidth = borderWidth
        other.shape = shape
        other.alpha = alpha
        other.scaleX = scaleX
        other.scaleY = scaleY
        other.translationX = translationX
        other.translationY = translationY
        other.rotationX = rotationX
        other.rotationY = rotationY
        other.rotationZ = rotationZ
        other.transformOrigin = transformOrigin
        other.zIndex = zIndex
        other.scale = scale
        other.borderColor = borderColor
        other.borderBrush = borderBrush
        other.backgroundColor = backgroundColor
        other.backgroundBrush = backgroundBrush
        other.foregroundBrush = foregroundBrush
        other.foregroundObject = foregroundObject
        other.backgroundObject = backgroundObject
        other.clip = clip
        other.left = left
        other.top = top
        other.right = right
        other.bottom = bottom
        // The text fields and the packed bits are copied by copyExtraTo.
        copyExtraTo(other)
    }

    fun initialize(node: StyleNode, density: Density, attached: Boolean) {
        // Resets the counters so call positions start from zero for each run.
        sequenceCounter = 0
        changeMask = 0
        owner = node
        this.density = density.density
        this.attached = attached
    }

    /**
     * Binds the node, runs the action, then clears the binding. The values written by the action
     * remain in this state.
     */
    fun attachAndUpdate(action: StyleAction, node: StyleNode, density: Density, attached: Boolean) {
        initialize(node, density, attached)
        action.run(this)
        reset()
    }

    /**
     * Builds a [TextStyle] from the text fields of this state; fields left at
     * their defaults are taken from [target].
     */
    fun resolveWith(target: TextStyle): TextStyle {
        // Compares the packed enum fields with the pooled default state. A field equal to the
        // default falls back to target even if it was set explicitly; for example, an explicit
        // Normal font style matches the default Normal, so target's style is used.
        val defaults = StylePool.obtain()
        val result = TextStyle(
            color = if (contentColor.isUnspecified) target.color else contentColor,
            fontSize = if (fontSize.isUnspecified) target.fontSize else fontSize,
            fontWeight = if (hasFontWeight()) fontWeight else target.fontWeight,
            fontStyle = if (fontStyle != defaults.fontStyle) fontStyle else target.fontStyle,
            fontSynthesis = if (fontSynthesis != defaults.fontSynthesis) fontSynthesis else target.fontSynthesis,
            fontFamily = fontFamily ?: target.fontFamily,
            fontFeatureSettings = target.fontFeatureSettings,
            letterSpacing = if (letterSpacing.isUnspecified) target.letterSpacing else letterSpacing,
            baselineShift = if (!baselineShift.multiplier.isNaN()) baselineShift else target.baselineShift,
            textGeometricTransform = target.textGeometricTransform,
            localeList = target.localeList,
            background = target.background,
            textDecoration = if (textDecoration != defaults.textDecoration) textDecoration else target.textDecoration,
            shadow = target.shadow,
            drawStyle = target.drawStyle,
            textAlign = if (textAlign != defaults.textAlign) textAlign else target.textAlign,
            textDirection = if (textDirection != defaults.textDirection) textDirection else target.textDirection,
            lineHeight = if (lineHeight.isUnspecified) target.lineHeight else lineHeight,
            textIndent = textIndent ?: target.textIndent,
            platformStyle = target.platformStyle,
            lineHeightStyle = target.lineHeightStyle,
            lineBreak = if (lineBreak != LineBreak.Unspecified) lineBreak else target.lineBreak,
            hyphens = if (hyphens != defaults.hyphens) hyphens else target.hyphens,
            textMotion = target.textMotion
        )
        // A set content brush is applied through copy on top of the colour already in the result.
        val brush = contentBrush
        return if (brush != null) result.copy(brush = brush) else result
    }
}
