/*
 * Holds a fixed set of composable lambdas for one settings-style screen: text labels built from
 * string resources, icons built from vector images, and numbered slots that point at other lambda
 * values. Because the holder is a Kotlin object, each property is created once, when the object is
 * first accessed, and every caller then reuses the same instance across recompositions. Callers
 * pick a property and invoke it inside their own composition. No property holds state or needs a
 * particular call order.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import i0.a_2
import i0.h_2
import k0.L2_2
import k0.i1_2
import k0.j2_2

/**
 * Shared composable lambdas used by the page adjustment customization screen.
 */
object ComposableSingletons {

    /**
     * Each slot property only re-exposes an existing lambda value under a numbered name, so
     * changing what a slot draws means changing the value it points to, not this line.
     */
    val slot01: @Composable () -> Unit = TextContent1
    val slot02: @Composable () -> Unit = PageAdjustmentTitleIcon2
    val slot03: @Composable () -> Unit = ComposableLambda3
    /**
     * The content description comes from a string resource, so screen readers announce this icon.
     * stringResource reads it during composition, so a locale or configuration change shows the
     * new text on the next recomposition.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.a(Icons.AutoMirrored.Filled),
            contentDescription = stringResource(ResourceIds.navigationIconDescription),
        )
    }
    /**
     * Unlike the no-argument slots, this type takes one argument of type Any, so a caller must
     * pass a value when invoking it, and it cannot be used where a no-argument lambda is expected.
     */
    val slot04: @Composable (Any) -> Unit = LazyItemTextContent5
    val slot05: @Composable () -> Unit = PasswordEntryItem
    val slot06: @Composable (Any) -> Unit = CardTitleAndSubtitleItem
    val slot07: @Composable (Any) -> Unit = PageAdjustmentDivider
    val slot08: @Composable () -> Unit = PageAdjustmentTextLine9
    val slot09: @Composable () -> Unit = IconContent10
    val slot10: @Composable () -> Unit = TextContent11
    val slot11: @Composable () -> Unit = IconContent12
    val slot12: @Composable () -> Unit = PageAdjustmentNoteText
    val slot13: @Composable () -> Unit = PageAdjustmentIconSlot
    val slot14: @Composable () -> Unit = PageAdjustmentTextLine15
    val slot15: @Composable () -> Unit = PageAdjustmentIconSlot16
    val slot16: @Composable () -> Unit = PageAdjustmentTextLine17
    val slot17: @Composable () -> Unit = PageAdjustmentTextLine18
    val slot18: @Composable () -> Unit = PageAdjustmentTextLine19
    val slot19: @Composable () -> Unit = PageAdjustmentTextLine20
    val slot20: @Composable () -> Unit = PageAdjustmentTextLine21
    val slot21: @Composable () -> Unit = PageAdjustmentTextLine22
    val slot22: @Composable () -> Unit = PageAdjustmentIconSlot23
    val slot23: @Composable () -> Unit = PageAdjustmentTextLine24
    val slot24: @Composable () -> Unit = PageAdjustmentIconSlot25
    val slot25: @Composable () -> Unit = ComposableLambda26
    val slot26: @Composable () -> Unit = ComposableLambda27
    val slot27: @Composable () -> Unit = ComposableLambda28
    val slot28: @Composable () -> Unit = ComposableLambda29
    val slot29: @Composable (Any) -> Unit = CardContentLambda30
    val slot30: @Composable () -> Unit = ComposableLambda31
    val slot31: @Composable () -> Unit = ComposableLambda32
    /**
     * Text lambdas resolve their string at composition time rather than when the object is
     * created, so creating the object needs no Context.
     */
    val lambda33: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.sectionTitle))
    }
    /**
     * Draws the same icon and description as lambda4, but the two are separate instances, so a
     * reference comparison treats them as different.
     */
    val lambda34: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.a(Icons.AutoMirrored.Filled),
            contentDescription = stringResource(ResourceIds.navigationIconDescription),
        )
    }
    /**
     * Lambdas 35 to 45 read the first to fourth option resources as title, summary and icon
     * groups. The third option has a title and an icon but no summary lambda.
     */
    val lambda35: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.firstOptionTitle))
    }
    val lambda36: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.firstOptionSummary))
    }
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it
     * and rely on the nearby title text. Lambdas 40, 42 and 45 do the same.
     */
    val lambda37: @Composable () -> Unit = {
        Icon(
            imageVector = L2_2.a(Icons.Default),
            contentDescription = null,
        )
    }
    val lambda38: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.secondOptionTitle))
    }
    val lambda39: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.secondOptionSummary))
    }
    val lambda40: @Composable () -> Unit = {
        Icon(
            imageVector = i1_2.a(Icons.Default),
            contentDescription = null,
        )
    }
    val lambda41: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.thirdOptionTitle))
    }
    /**
     * The vector is obtained through the AutoMirrored.Filled receiver, the Material set meant to
     * flip in right-to-left layouts, whereas lambdas 37, 40 and 45 go through Icons.Default.
     */
    val lambda42: @Composable () -> Unit = {
        Icon(
            imageVector = h_2.a(Icons.AutoMirrored.Filled),
            contentDescription = null,
        )
    }
    val lambda43: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.fourthOptionTitle))
    }
    val lambda44: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.fourthOptionSummary))
    }
    val lambda45: @Composable () -> Unit = {
        Icon(
            imageVector = j2_2.a(Icons.Default),
            contentDescription = null,
        )
    }
    /**
     * Slots 32 to 45 point at other lambda values in the same way as the earlier slots. Slots 38,
     * 44 and 45 are the ones that take an Any argument.
     */
    val slot32: @Composable () -> Unit = TextContent46
    val slot33: @Composable () -> Unit = TextContent47
    val slot34: @Composable () -> Unit = IconContent48
    val slot35: @Composable () -> Unit = ContentLambda49
    val slot36: @Composable () -> Unit = TextContent50
    val slot37: @Composable () -> Unit = IconContent51
    val slot38: @Composable (Any) -> Unit = TextButtonContent52
    val slot39: @Composable () -> Unit = TextContent53
    val slot40: @Composable () -> Unit = TextContent54
    val slot41: @Composable () -> Unit = IconContent55
    val slot42: @Composable () -> Unit = TextContent56
    val slot43: @Composable () -> Unit = IconContent57
    val slot44: @Composable (Any) -> Unit = StaticInfoCardContent58
    val slot45: @Composable (Any) -> Unit = StaticInfoCardColumnContent59
}
