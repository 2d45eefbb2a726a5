/*
 * Paints a band of brush just inside a Compose Outline. The band's width is read from a provider
 * at draw time, and for rectangles, simple round rects and generic paths the whole shape is filled
 * once twice that width exceeds the shape's smaller side. draw builds one painter lambda per brush
 * and outline and caches it, choosing by outline kind: rectangles use an inset stroke; round rects
 * with one corner radius use a stroke, a clip or a fill; other round rects use a path rebuilt only
 * when the width changes; generic paths use an offscreen layer. The width provider is stored again
 * on every draw, so cached painters pick up the latest one without being rebuilt. draw can shift
 * all output by an offset and always restores the transform afterwards.
 */
package ui.render

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.geometry.minDimension
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize

internal class ContentDrawer {

    /**
     * Replaced on every draw call and read by the cached painters each time they run; a painter
     * invoked while this is null throws. Its value, floored at zero, is the band width in pixels.
     */
    private var sizeProvider: (() -> Number)? = null
    private var cachedDraw: ((DrawScope) -> Unit)? = null

    /**
     * The brush and outline the cached painter was built for, compared with equals, so a new but
     * equal Brush or Outline keeps the cached painter.
     */
    private var lastTransform: Brush? = null
    private var lastContent: Outline? = null

    private var cachedLayer: Path? = null

    fun draw(
        scope: DrawScope,
        sizeProvider: (() -> Number)?,
        transform: Brush,
        layerFactory: () -> GraphicsLayer,
        content: Outline,
        offsetPx: Offset = Offset.Zero
    ) {
        this.sizeProvider = sizeProvider

        // Create a new cached draw callback if it's the first time or the brush or outline has changed.
        if (transform != lastTransform || content != lastContent || cachedDraw == null) {

            lastTransform = transform
            lastContent = content

            // Outline is sealed with these three kinds, so the when is exhaustive without an else.
            cachedDraw = when (content) {
                is Outline.Generic ->
                    createLayerPainter(transform, layerFactory, content)

                is Outline.Rounded ->
                    createCachedPainter(transform, content)

                is Outline.Rectangle ->
                    createGraphicPainter(transform, content)
            }
        }

        if (offsetPx == Offset.Zero) {
            cachedDraw!!(scope)
        } else {
            // Translate by the offset, draw, then translate back.
            val dx = offsetPx.x
            val dy = offsetPx.y
            // The shift applies to everything the painter draws, and the finally undoes it even if
            // drawing throws, so later draws in this scope are not left shifted.
            scope.drawContext.transform.translate(dx, dy)
            try {
                cachedDraw!!(scope)
            } finally {
                scope.drawContext.transform.translate(-dx, -dy)
            }
        }
    }

    /**
     * Creates one Path lazily and returns that same instance from then on; the generic painter and
     * the non-simple rounded painter both write into it.
     */
    private fun getCachedLayer(): Path {
        return cachedLayer ?: Path().also {
            cachedLayer = it
        }
    }

    private fun createLayerPainter(
        paint: Brush,
        layerFactory: () -> GraphicsLayer,
        content: Outline.Generic
    ): (DrawScope) -> Unit {
        // Capture values that don't depend on the stroke width.
        val src = content.path
        val tint = paint
        val layerFactoryLocal = layerFactory

        val recordedBounds = content.path.getBounds()
        val minPxLocal = recordedBounds.minDimension

        // Mask path: the bounds minus the outline, i.e. everything outside the shape.
        val newL = getCachedLayer()

        newL.reset()
        newL.addRect(recordedBounds)
        // op writes its result into newL itself, so newL becomes the bounds minus the outline, the
        // area the Clear pass later erases.
        newL.op(newL, content.path, PathOperation.Difference)

        // The layer size rounds the bounds up to whole pixels: a width of 40.5 gives 41.
        val w = kotlin.math.ceil(recordedBounds.right - recordedBounds.left).toInt()
        val h = kotlin.math.ceil(recordedBounds.bottom - recordedBounds.top).toInt()

        val sizePx = IntSize(w, h)

        return { drawScope ->
            val blurPx = sizeProvider!!.invoke().toFloat().coerceAtLeast(0f)
            // With 40x30 bounds, minPxLocal is 30. A width of 16 gives 32 > 30, so the path is
            // simply filled. A width of 15 gives 30, which is not greater, so the layer route is
            // used.
            if (blurPx * 2 > minPxLocal) {
                drawScope.drawPath(src, tint)
            } else {
                // Render into an offscreen layer so the mask can clear pixels.
                val offscreen = layerFactoryLocal.invoke()
                // Offscreen compositing keeps the BlendMode.Clear pass inside this layer, so it
                // erases only the layer's own pixels and not what lies beneath.
                offscreen.compositingStrategy = CompositingStrategy.Offscreen

                val offX = recordedBounds.left
                val offY = recordedBounds.top
                // For bounds starting at (10, 20), the layer is placed at (10, 20) and
                // drawScaledLayer shifts by (-10, -20), so path point (10, 20) lands on layer
                // pixel (0, 0).
                drawScope.drawContext.transform.translate(offX, offY)
                try {
                    with(drawScope) {
                        offscreen.record(sizePx) {
                            drawScaledLayer(recordedBounds, src, tint, blurPx, newL, this)
                        }
                    }
                    drawScope.drawLayer(offscreen)
                } finally {
                    drawScope.drawContext.transform.translate(-offX, -offY)
                }
            }
        }
    }

    /**
     * Runs inside the layer recording. It shifts path coordinates so the bounds start at the layer
     * origin, strokes the outline at twice the width, then clears the mask over it, leaving a band
     * of the requested width inside the outline.
     */
    private fun drawScaledLayer(
        localBounds: Rect,
        src: Path,
        tint: Brush,
        blur: Float,
        newL: Path,
        brushDrawScope: DrawScope
    ) {
        val offX = -localBounds.left
        val offY = -localBounds.top

        val m = brushDrawScope.drawContext

        m.transform.translate(offX, offY)

        try {
            // Doubled stroke centered on the outline; its outer half is cleared by the mask below.
            val border = blur * 2f
            // Half of this stroke, blur pixels, falls inside the outline. A blur of 4 gives an 8px
            // stroke whose inner 4px survive the clear.
            brushDrawScope.drawPath(src, tint, style = Stroke(width = border))

            // Scale the mask up by one pixel so it also clears the edge.
            val scaleX =
                (brushDrawScope.size.width + 1) / brushDrawScope.size.width
            val scaleY =
                (brushDrawScope.size.height + 1) / brushDrawScope.size.height

            val pivot = brushDrawScope.center
            val savedM = m.size

            // The save and restore keep the scale on the Clear pass only, and the context size is
            // put back afterwards.
            m.canvas.save()

            try {
                m.transform.scale(scaleX, scaleY, pivot)
                brushDrawScope.drawPath(newL, tint, blendMode = BlendMode.Clear)
            } finally {
                m.canvas.restore()
                m.size = savedM
            }

        } finally {
            m.transform.translate(-offX, -offY)
        }
    }

    private fun createGraphicPainter(
        paint: Brush,
        content: Outline.Rectangle
    ): (DrawScope) -> Unit {

        val srcOffset = content.rect

        return { scope ->
            val stroke = sizeProvider!!.invoke().toFloat().coerceAtLeast(0f)

            // The stroke would cover the whole rectangle.
            val collapse = stroke * 2f > srcOffset.minDimension

            val topLeft: Offset
            val size: Size
            val style: DrawStyle

            if (collapse) {
                // Collapse: fill the entire rect.
                style = Fill
                topLeft = srcOffset.topLeft
                size = srcOffset.size
            } else {
                // Normal: stroke inset by half its width.
                style = Stroke(width = stroke)
                // A 100x50 rect with stroke 10 gives topLeft (5, 5) and size 90x40; the centred
                // stroke then spans 0..100 by 0..50, matching the rect's outer edge. A stroke of
                // 30 gives 60 > 50 and fills the rect instead.
                val halfStroke = stroke / 2f
                topLeft = Offset(srcOffset.left + halfStroke, srcOffset.top + halfStroke)
                size = Size(srcOffset.width - stroke, srcOffset.height - stroke)
            }

            scope.drawRect(paint, topLeft, size, style = style)
        }
    }

    private fun createCachedPainter(
        paint: Brush,
        content: Outline.Rounded
    ): (DrawScope) -> Unit {

        val contentOffset = content.roundRect

        // Same radius on every corner: draw the round rect directly.
        if (contentOffset.isSimple) {
            return { scope ->
                val b = sizeProvider!!.invoke().toFloat().coerceAtLeast(0f)
                val halfStroke = b / 2f

                val collapse = 2f * b > contentOffset.minDimension
                // isSimple holds here, so the top-left radius stands for every corner.
                val cornerRadius = contentOffset.topLeftCornerRadius

                val outerInnerStroke = Stroke(width = b)

                when {
                    // The stroke covers the whole shape: fill the round rect.
                    collapse -> {
                        scope.drawRoundRect(
                            brush = paint,
                            topLeft = Offset(contentOffset.left, contentOffset.top),
                            size = Size(contentOffset.width, contentOffset.height),
                            cornerRadius = cornerRadius
                        )
                    }

                    // Radius smaller than half the stroke: fill the round rect outside the inner rect.
                    cornerRadius.x < halfStroke -> {
                        // x and y are the inner rect's left and top, and w and h are its right and
                        // bottom edges, as clipRect takes them. For a 0..100 by 0..60 rect with b
                        // = 10, only the band outside 10..90 by 10..50 is painted, with square
                        // inner corners.
                        val x = contentOffset.left + b
                        val y = contentOffset.top + b
                        val w = contentOffset.right - b
                        val h = contentOffset.bottom - b
                        val clipMode = ClipOp.Difference

                        val m = scope.drawContext
                        val save = m.size
                        // save and restore limit the Difference clip to this one drawRoundRect.
                        m.canvas.save()
                        try {
                            m.transform.clipRect(x, y, w, h, clipMode)

                            scope.drawRoundRect(
                                brush = paint,
                                topLeft = Offset(contentOffset.left, contentOffset.top),
                                size = Size(contentOffset.width, contentOffset.height),
                                cornerRadius = cornerRadius
                            )
                        } finally {
                            m.canvas.restore()
                            m.size = save
                        }
                    }

                    else -> {
                        // Stroke inset by half its width, with the corner radius shrunk to match.
                        val xIn = contentOffset.left + halfStroke
                        val yIn = contentOffset.top + halfStroke
                        val topLeftPxInset = Offset(xIn, yIn)

                        val wIn2d = contentOffset.width - b
                        val hIn2d = contentOffset.height - b
                        val inset = Size(wIn2d, hIn2d)

                        // This branch is reached only when the radius is at least halfStroke, so
                        // the value subtracted here never exceeds the radius.
                        scope.drawRoundRect(
                            brush = paint,
                            topLeft = topLeftPxInset,
                            size = inset,
                            cornerRadius = cornerRadius.shrink(halfStroke),
                            style = outerInnerStroke
                        )
                    }
                }
            }
        }

        // Uses the same shared Path instance as the generic painter.
        val newL = getCachedLayer()
        // NaN equals no float, so the first run always builds the path.
        var outerCache = Float.NaN
        var friendshipBellLayer: Path? = null

        return { scope ->
            val border = sizeProvider!!.invoke().toFloat().coerceAtLeast(0f)

            val collapse = 2f * border > contentOffset.minDimension

            // Rebuild the border path only when the stroke width changes.
            val needsCacheUpdate = outerCache != border
            if (needsCacheUpdate) {
                // collapse depends only on the border and the fixed round rect, so keying the
                // cache on border alone is enough.
                friendshipBellLayer = createRoundRectPath(newL, contentOffset, border, collapse)
                outerCache = border
            }

            scope.drawPath(friendshipBellLayer!!, paint)
        }
    }
}
