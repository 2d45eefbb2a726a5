/*
 * Extends Android's TextPaint with setters that take brush, color, blend mode, draw style, shadow
 * and decoration values. Each setter compares the new value with the last one it applied, held in
 * a private field, and skips the native update when nothing changed. Color and shader are kept
 * apart: setting a color clears the shader state, and applying a shader brush forgets the cached
 * color.
 */
package text.paint

import text.style.ColorOps
import text.style.TextDecoration
import geometry.Size
import graphics.AndroidPaint
import graphics.ArgbColor
import graphics.BlendModeOps
import graphics.Brush
import graphics.ColorPalette
import graphics.PaintFactory
import graphics.PaintStyle
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import drawing.BlendMode
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import runtime.CardSettingsState
import runtime.SnapshotStateKt
import text.effects.ShadowBlur

class StyledTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    /**
     * Created on first use by nativePaint, from this paint itself.
     */
    private var delegate: AndroidPaint? = null
    private var textDecoration: TextDecoration = TextDecoration.none
    private var blendMode: Int = BlendMode.defaultMode
    private var shadow: Shadow = Shadow.none
    private var color: ColorPalette? = null
    private var brush: Brush? = null
    private var shaderState: CardSettingsState? = null
    private var shaderSize: Size? = null
    private var drawStyle: DrawStyle? = null
    init {
        this.density = density
    }

    /**
     * Resets all three shader fields so the next shader brush is rebuilt, and removes the shader
     * from the paint.
     */
    private fun clearShader() {
        this.shaderState = null
        this.brush = null
        this.shaderSize = null as Size?
        setShader(null)
    }

    private final fun nativePaint(): AndroidPaint {
        if (this.delegate == null) {
            this.delegate = PaintFactory.wrap(this)
        }
        return this.delegate!!
    }

    private final fun createShader(brush: Brush, size: Long): Shader {
        return (brush as ShaderBrush).createShader(size)
    }

    fun getBlendModeValue(): Int {
        return this.blendMode
    }

    fun setBlendMode(mode: Int) {
        if (BlendModeOps.isSame(mode, this.blendMode)) {
            return
        }
        nativePaint().setBlendMode(mode)
        this.blendMode = mode
    }

    fun setBrush(newBrush: Brush?, size: Long, alpha: Float) {
        if (newBrush == null) {
            clearShader()
        } else if (newBrush is SolidColor) {
            setColorValue(ColorOps.withAlpha((newBrush as SolidColor).value, alpha))
        } else if (newBrush is ShaderBrush) {
            // A shader is rebuilt only when the brush or the size differs from the cached ones,
            // and derivedStateOf defers creating it until its value is read below. With the
            // unspecified size, the cached brush, size and state stay as they were. The shader set
            // below then comes from the previous state, or is null if there is none.
            if (brush != newBrush || this.shaderSize == null || this.shaderSize != Size(size)) {
                // An unspecified size cannot produce a shader.
                if (size != 9205357640488583168L) {
                    this.brush = newBrush
                    this.shaderSize = Size(size)
                    this.shaderState = SnapshotStateKt.derivedStateOf { this.createShader(newBrush, size) }
                }
            }
            nativePaint().setShader(this.shaderState?.value as Shader?)
            // Clearing color lets the next setColorValue call apply even when it repeats the
            // earlier color.
            this.color = null
            XmlNodeFactory.applyAlpha(this, alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A change of color clears the shader, because an Android paint draws with its shader instead
     * of its flat color.
     */
    fun setColorValue(colorValue: Long) {
        // 16L stands for an unspecified color.
        if ((color == null || color != ColorPalette(colorValue)) && colorValue != 16L) {
            this.color = ColorPalette(colorValue)
            setColor(ArgbColor.toArgb(colorValue))
            clearShader()
        }
    }

    /**
     * A null style leaves the previous style in place. Fill sets FILL directly on this paint,
     * while a Stroke copies its width, miter limit, cap, join and path effect onto the native
     * paint.
     */
    fun setDrawStyle(style: DrawStyle?) {
        if (style == null) {
            return
        }
        if (this.drawStyle != style) {
            this.drawStyle = style
            if (style == Fill) {
                setStyle(Paint.Style.FILL)
            } else {
                if (style !is Stroke) {
                    throw NoWhenBranchMatchedException()
                }
                nativePaint().setStyle(PaintStyle.stroke)
                nativePaint().setStrokeWidth((style as Stroke).width)
                nativePaint().setStrokeMiterLimit((style as Stroke).miter)
                nativePaint().setStrokeCap((style as Stroke).cap)
                nativePaint().setStrokeJoin((style as Stroke).join)
                nativePaint().setPathEffect((style as Stroke).pathEffect)
            }
        }
    }

    fun setShadow(newShadow: Shadow?) {
        if (newShadow == null) {
            return
        }
        if (this.shadow != newShadow) {
            this.shadow = newShadow
            // Shadow.none clears the layer; any other shadow is applied with its blur radius
            // corrected by ShadowBlur. For example, an offset whose high 32 bits are the float
            // bits of 2.0 and whose low 32 bits are those of 1.0 gives dx 2.0 and dy 1.0.
            if (newShadow == Shadow.none) {
                clearShadowLayer()
            } else {
                // The offset packs x in the high 32 bits and y in the low 32 bits.
                setShadowLayer(ShadowBlur.correctRadius(this.shadow.blurRadius), Float.fromBits((this.shadow.offset shr 32).toInt()), Float.fromBits((this.shadow.offset and 4294967295L).toInt()), ArgbColor.toArgb(this.shadow.color))
            }
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) {
            return
        }
        if (this.textDecoration != decoration) {
            this.textDecoration = decoration
            // Underline and strike-through are set independently, so a decoration that contains
            // both turns both on, and one that contains neither turns both off.
            setUnderlineText(this.textDecoration.contains(TextDecoration.underline))
            setStrikeThruText(this.textDecoration.contains(TextDecoration.lineThrough))
        }
    }
}
