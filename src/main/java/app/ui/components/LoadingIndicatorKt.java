/*
 * Shows a column that fills the available size inside 32 dp padding and holds three things: a 48
 * dp circular progress indicator in the theme's primary color, a 16 dp spacer and one line of
 * bodyMedium text. LoadingIndicator first works out which of its two inputs changed. It skips the
 * whole body when neither did and the composer allows skipping; otherwise it fills in defaults and
 * emits the column node. When text is null or omitted, the shown text comes from
 * ResourceIds.loadingText. On exit it registers renderLoadingIndicator as the restart callback,
 * which calls LoadingIndicator again with captured values.
 */
package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.DpKt;

import app.monica.content.ResourceIds;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoadingIndicatorKt {
    /**
     * changed packs a two-bit slot per parameter: bits 1 and 2 (values 2, 4, 6) for text and bits
     * 4 and 5 (16, 32, 0x30) for modifier. defaults marks omitted parameters. dirty starts as
     * changed, and each slot that is still empty is filled below.
     */
    public static final void LoadingIndicator(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // The same key 1023109493 is passed to traceEventStart below; keep the two in step.
        Composer restartComposer = composer.startRestartGroup(1023109493);
        // Bit 0 of defaults: text omitted; bit 1: modifier omitted.
        int textDefaulted = defaults & 1;
        String currentText;
        // currentText gets text in all three branches; the branches differ only in how they fill
        // the text slot of dirty.
        if (textDefaulted != 0) {
            // Setting 6 fills the text slot without asking the composer to compare the omitted
            // value.
            dirty = changed | 6;
            currentText = text;
        } else if ((changed & 6) == 0) {
            currentText = text;
            // The slot was empty, so the composer compares text with the value it last saw and
            // returns 4 if it differs or 2 if not. Example: changed 0 and the same text give dirty
            // 2.
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        } else {
            // The caller already filled the slot, so dirty keeps its bits.
            currentText = text;
        }
        int modifierDefaulted = 2 & defaults;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            // 0x30 fills the modifier slot in the same way that 6 fills the text slot.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            // The result is 32 if modifier differs and 16 if not. Continuing the example, dirty
            // becomes 2 | 16 = 18.
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Skip the body when no input changed.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            // (dirty & 0x13) == 18 needs bits 2 and 16 set and bit 1 clear. A text slot of 4 masks
            // to 0 and blocks the skip. Omitted slots 6 and 0x30 mask to 2 and 16, so omitted
            // inputs still allow it. When the body is skipped, the previous output is kept.
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only when the body runs. On a skip, currentText and
            // currentModifier keep the passed values, and those are what the restart callback
            // captures.
            if (textDefaulted != 0) {
                // An omitted text becomes null whatever value was passed, which sends it to the
                // resource lookup below.
                currentText = null;
            }
            if (modifierDefaulted != 0) {
                // An omitted modifier becomes the empty Modifier.Companion chain.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1023109493, dirty, -1, "raltatix.ru.monica.ui.components.LoadingIndicator (LoadingIndicator.kt:21)");
            }
            // The replace group brackets the conditional stringResource call, so the group
            // structure stays the same whether or not the lookup runs.
            restartComposer.startReplaceGroup(991123701);
            // Only null triggers the lookup; any non-null text is shown as given.
            String displayText = currentText == null ? StringResources_androidKt.stringResource(ResourceIds.loadingText, restartComposer, 0) : currentText;
            restartComposer.endReplaceGroup();
            // The caller's modifier comes first in the chain, then fillMaxSize at fraction 1.0,
            // then 32 dp of padding.
            Modifier columnModifier = JavaComposeBridge.padding(SizeKt.fillMaxSize(currentModifier, 1.0F), DpKt.getDp(32));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Children are stacked from the top and centred horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, restartComposer, 54);
            // The composite key hash is narrowed from long to int with Long.hashCode before it is
            // stored on the node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // Emitting a node needs an applier; invalidApplier is called when the composer has
            // none.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // later passes the existing node is reused. startReusableNode is closed by endNode
            // after the children.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            // Each updaterSet writes one property onto the current node. The modifier is written
            // last, after updaterReconcile.
            Composer updater = JavaComposeBridge.updater(restartComposer);
            JavaComposeBridge.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaComposeBridge.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaComposeBridge.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaComposeBridge.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaComposeBridge.updaterSet(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier indicatorModifier = JavaComposeBridge.size(modifierCompanion, DpKt.getDp(48));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            // The indicator color is looked up from the current color scheme on every run that is
            // not skipped.
            JavaComposeBridge.CircularProgressIndicator(indicatorModifier, JavaComposeBridge.primary(theme.getColorScheme(restartComposer, themeKey)), DpKt.getDp(4), 0L, 0, 0.0F, restartComposer, 390, 56);
            SpacerKt.Spacer(JavaComposeBridge.height(modifierCompanion, DpKt.getDp(16)), restartComposer, 6);
            // The text uses the theme's bodyMedium style and onSurfaceVariant color, both read
            // through the composer.
            TextStyle textStyle = theme.getTypography(restartComposer, themeKey).getBodyMedium();
            JavaComposeBridge.Text(displayText, null, JavaComposeBridge.onSurfaceVariant(theme.getColorScheme(restartComposer, themeKey)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, restartComposer, 0, 0, 131066);
            // endNode closes the column node opened above; the trace ends after it, and the
            // restart group closes after the trace.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when the composer wants a restart callback; on
        // null, nothing is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // These are the values after defaulting when the body ran, or the raw arguments when
            // it was skipped. The callback also reuses the original changed and defaults.
            final String finalText = currentText;
            final Modifier finalModifier = currentModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object nextChanged) {
                    // Each restart recomposes with the values captured above, not with fresh
                    // arguments from the caller.
                    return LoadingIndicatorKt.renderLoadingIndicator(finalText, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) nextChanged);
                }
            });
        }
    }

    private static final Unit renderLoadingIndicator(String text, Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
        // changed | 1 sets the restart bit before it goes through updateChangedFlags. defaults is passed
        // back unchanged, and the result is always Unit.INSTANCE.
        LoadingIndicator(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
