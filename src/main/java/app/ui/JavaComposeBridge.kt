/*
 * Wraps Compose and Material calls in top-level functions with plain JVM names, and the file
 * annotation puts all of them in one JVM class named JavaComposeBridge, so Java code and code that
 * drives the composer by hand can call them. Most wrappers pass their arguments unchanged to the
 * library function or property they are named after. The colour helpers each read one ColorScheme
 * slot. boxColor and colorValue move a Color into and out of an untyped holder such as a Triple or
 * a State. The composable wrappers need a running composition, just like the functions they
 * forward to.
 */
@file:JvmName("JavaComposeBridge")

package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java reaches these library functions through here: their own JVM names are mangled (value-class
// parameters), so each is re-declared under a plain @JvmName with the same JVM argument list.

@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) = Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

/**
 * The inner call resolves to the imported Material Icon and not to this function, because Kotlin
 * ranks explicit imports above declarations in the same package. Removing the import would make
 * this function call itself without end.
 */
@Composable
@JvmName("Icon")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * Modifier extensions restated as static calls that take the chain as their first argument. Each
 * returns a new chain with one element appended, so the caller must keep the returned value. On
 * the JVM a Dp argument is passed as its underlying float.
 */
@JvmName("size") fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
@JvmName("width") fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
@JvmName("height") fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
/**
 * Applies the same padding to all four sides. The two-value overload further down has the same JVM
 * name and differs only in how many arguments it takes.
 */
@JvmName("padding") fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * Updater is a value class around the Composer, so at run time an updater is the composer itself.
 * This identity function gives Java a value to pass to the two helpers below.
 */
@JvmName("updater") fun updater(composer: Composer): Composer = composer
/**
 * set runs block on the current node only while inserting, or when value differs from the value
 * remembered on the last pass, and then remembers the new value. T is not checked at run time.
 */
@JvmName("updaterSet") fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
/**
 * reconcile applies block on every pass that reaches it and compares no value.
 */
@JvmName("updaterReconcile") fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/**
 * The ColorScheme getters return a value class, so their JVM names are mangled. These readers
 * expose single slots under plain names.
 */
@JvmName("error") fun error(scheme: ColorScheme): Color = scheme.error
@JvmName("onPrimary") fun onPrimary(scheme: ColorScheme): Color = scheme.onPrimary
@JvmName("onSecondaryContainer") fun onSecondaryContainer(scheme: ColorScheme): Color = scheme.onSecondaryContainer
@JvmName("onSurfaceVariant") fun onSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant
/**
 * copy keeps the colour's channels and colour space and replaces only alpha. For example,
 * withAlpha(primary(scheme), 0.38f) gives primary at 38 percent opacity.
 */
@JvmName("withAlpha") fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
@JvmName("primary") fun primary(scheme: ColorScheme): Color = scheme.primary

// The sheet's drag handle; the defaults are the Material 3 handle's (32 x 4 dp, extra-large shape).
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@JvmName("DragHandle")
fun DragHandle(modifier: Modifier = Modifier, width: Dp = androidx.compose.ui.unit.Dp(32f),
    height: Dp = androidx.compose.ui.unit.Dp(4f),
    shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.MaterialTheme.shapes.extraLarge,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) =
    androidx.compose.material3.BottomSheetDefaults.DragHandle(modifier, width, height, shape, color)

// SyncStatusIndicatorKt (the sync badge and icon): the status colours, the badge row and label, the
// tint animation, and Color boxed into / read out of a Triple or a State.
@JvmName("primaryContainer") fun primaryContainer(scheme: ColorScheme): Color = scheme.primaryContainer
@JvmName("secondary") fun secondary(scheme: ColorScheme): Color = scheme.secondary
@JvmName("tertiary") fun tertiary(scheme: ColorScheme): Color = scheme.tertiary
@JvmName("onTertiary") fun onTertiary(scheme: ColorScheme): Color = scheme.onTertiary
@JvmName("errorContainer") fun errorContainer(scheme: ColorScheme): Color = scheme.errorContainer
@JvmName("onError") fun onError(scheme: ColorScheme): Color = scheme.onError
@JvmName("outline") fun outline(scheme: ColorScheme): Color = scheme.outline
@JvmName("outlineVariant") fun outlineVariant(scheme: ColorScheme): Color = scheme.outlineVariant
/**
 * Returning Any forces the Color into a boxed object, which is the form a Triple or a State holds
 * it in.
 */
@JvmName("boxColor") fun boxColor(color: Color): Any = color
/**
 * Unboxes a value made by boxColor or read from a State<Color>. Anything that isn't a Color, null
 * included, makes the cast throw.
 */
@JvmName("colorValue") fun colorValue(color: Any?): Color = color as Color
/**
 * horizontal pads start and end, and vertical pads top and bottom. For example, 12 and 4 dp give a
 * wide, low inset.
 */
@JvmName("padding") fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal, vertical)
@JvmName("spacedBy") fun spacedBy(space: Dp): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(space)
/**
 * TextOverflow is also a value class, so Java gets the ellipsis constant through this call.
 */
@JvmName("ellipsis") fun ellipsis(): TextOverflow = TextOverflow.Ellipsis

/**
 * Passes every parameter through in order. contentColor defaults from the colour actually passed,
 * so a non-default background gets the theme's matching foreground.
 */
@Composable
@JvmName("Surface")
fun Surface(modifier: Modifier = Modifier, shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    contentColor: Color = androidx.compose.material3.contentColorFor(color), tonalElevation: Dp = androidx.compose.ui.unit.Dp(0f),
    shadowElevation: Dp = androidx.compose.ui.unit.Dp(0f), border: androidx.compose.foundation.BorderStroke? = null,
    content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

/**
 * The returned State moves toward each new targetValue over the animation. From Java its value
 * comes out boxed, and colorValue unwraps it.
 */
@Composable
@JvmName("animateColorAsState")
fun animateColorAsState(targetValue: Color,
    animationSpec: androidx.compose.animation.core.AnimationSpec<Color> = androidx.compose.animation.core.spring(),
    label: String = "ColorAnimation", finishedListener: ((Color) -> Unit)? = null): androidx.compose.runtime.State<Color> =
    androidx.compose.animation.animateColorAsState(targetValue, animationSpec, label, finishedListener)
/**
 * Makes a finite duration-based spec repeat without end. With Restart, each cycle starts again
 * from its first frame.
 */
@JvmName("infiniteRepeatable")
fun <T> infiniteRepeatable(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<T>,
    repeatMode: androidx.compose.animation.core.RepeatMode = androidx.compose.animation.core.RepeatMode.Restart):
    androidx.compose.animation.core.InfiniteRepeatableSpec<T> = androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

// LoadingIndicatorKt: the indeterminate circular indicator with its gap size.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    gapSize: Dp = androidx.compose.material3.ProgressIndicatorDefaults.CircularIndicatorTrackGapSize) =
    androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)
