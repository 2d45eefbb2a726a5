/*
 * Renders a SyncStatus either as a coloured pill badge (SyncStatusBadge) or as a tinted icon
 * (SyncStatusIcon), driving the Compose runtime through direct Composer calls. The badge is a
 * Surface holding a Row: first a 12 dp SyncStatusIcon, then the label text when showText is true.
 * Both composables resolve their defaults from a defaultFlags bitmask, build per-parameter change
 * bits to decide whether the body can be skipped, and return without emitting UI when the status
 * is null or NONE. When the restart group yields a scope, each composable registers a lambda that
 * calls it again with bit 0 of changed set, through the private helpers. Colours pass through
 * JavaComposeBridge as boxed objects and are unpacked to long values before drawing.
 */
package app.ui.components;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;

import app.sync.SyncStatus;

import androidx.compose.ui.draw.RotateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloudDoneKt;
import androidx.compose.material.icons.filled.CloudOffKt;
import androidx.compose.material.icons.filled.CloudUploadKt;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material.icons.filled.SyncKt;
import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.DpKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.JavaComposeBridge;

public abstract class SyncStatusIndicatorKt {

    /**
     * lambda$made$0 and lambda$made$3 both forward to an identical badge helper. lambda$made$1 and
     * lambda$made$2 do the same for the icon. Each is the target of one updateScope call, so
     * renaming them means changing those lambdas too.
     */
    public static Unit lambda$made$0(SyncStatus status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        return rerenderBadge(status, modifier, showText, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$1(SyncStatus status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        return recomposeIconScope(status, modifier, size, animated, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$2(SyncStatus status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        return recomposeIcon(status, modifier, size, animated, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$3(SyncStatus status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        return rerenderBadgeAlt(status, modifier, showText, changed, defaultFlags, composer, changedArg);
    }

    /**
     * In defaultFlags, bit 1 means status is omitted, bit 2 modifier and bit 4 showText; an
     * omitted modifier becomes Modifier.Companion and an omitted showText becomes true. changed
     * holds a slot for each parameter: status in mask 6, modifier in mask 48, showText in mask
     * 384.
     */
    public static final void SyncStatusBadge(SyncStatus status, Modifier modifier, boolean showText, Composer composer, int changed, int defaultFlags) {
        int defaultMask;
        // The key passed here must match on every run so the composer can find this call's slots
        // again. The restart group must be closed by endRestartGroup on both the early-return path
        // and the normal path.
        Composer startRestartGroup = composer.startRestartGroup(372321419);
        // For each parameter, the slot is set to all-ones when the default is used, to 4/32/256
        // when the composer reports a new value, or to 2/16/128 when the value is the same. A slot
        // the caller already filled is left as it is.
        int statusDefault = defaultFlags & 1;
        if (statusDefault != 0) {
            defaultMask = changed | 6;
        } else if ((changed & 6) == 0) {
            defaultMask = changed | (startRestartGroup.changed(status) ? 4 : 2);
        } else {
            defaultMask = changed;
        }
        int modifierDefault = defaultFlags & 2;
        Modifier actualModifier = modifier;
        if (modifierDefault != 0) {
            defaultMask |= 48;
        } else if ((changed & 48) == 0) {
            defaultMask |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        int showTextDefault = defaultFlags & 4;
        if (showTextDefault != 0) {
            defaultMask |= 384;
        } else if ((changed & 384) == 0) {
            defaultMask |= startRestartGroup.changed(showText) ? 256 : 128;
        }
        boolean actualShowText = showText;
        // 147 selects bit 0 plus the low bit of each of the three slots, and 146 is those low bits
        // with bit 0 clear. The body is skipped only when nothing is forced and every parameter is
        // unchanged or defaulted. Example: a changed status adds 4, so the masked value is 16 +
        // 128 = 144, which is not 146, and the body runs.
        if ((defaultMask & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip check. A skipped run keeps the caller's raw
            // values, and those raw values are what the update scope captures.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (showTextDefault != 0) {
                actualShowText = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372321419, defaultMask, -1, "com.example.monica.ui.components.SyncStatusBadge (SyncStatusIndicator.kt:119)");
            }
            // A null or NONE status emits nothing, but the restart group is still closed and a
            // scope registered. A later change of status to a visible value can then recompose
            // this call.
            if (status == null || status == SyncStatus.NONE) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    final Modifier scopeModifier = actualModifier;
                    final boolean scopeShowText = actualShowText;
                    endRestartGroup.updateScope((obj, obj2) -> lambda$made$0(status, scopeModifier, scopeShowText, changed, defaultFlags, (Composer) obj, (Integer) obj2));
                }
                return;
            }
            // Builds the badge's container colour, content colour and label for each status. Each
            // branch runs in its own replaceable group with a distinct key, so a change of status
            // swaps slot contents instead of misreading the previous branch's data.
            Triple triple = switch (status) {
                case SYNCED -> {
                    startRestartGroup.startReplaceableGroup(-1798934072);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onPrimary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_status_synced, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case PENDING -> {
                    startRestartGroup.startReplaceableGroup(-1798926899);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.tertiary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onTertiary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_badge_pending, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case SYNCING -> {
                    startRestartGroup.startReplaceableGroup(-1798919575);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onPrimary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_badge_syncing, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case FAILED -> {
                    startRestartGroup.startReplaceableGroup(-1798912412);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.errorContainer(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onError(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_badge_failed, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case CONFLICT -> {
                    startRestartGroup.startReplaceableGroup(-1798905338);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.errorContainer(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onError(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_badge_conflict, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case NONE -> {
                    startRestartGroup.startReplaceableGroup(-1798898333);
                    Triple entry = new Triple(JavaComposeBridge.boxColor(JavaComposeBridge.outline(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), JavaComposeBridge.boxColor(JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_badge_none, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                // A status with no branch throws, so a new SyncStatus constant needs a case
                // here and in SyncStatusIcon. The group is opened and closed before the throw to
                // keep nesting balanced.
                default -> {
                    startRestartGroup.startReplaceableGroup(-1798934349);
                    startRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
            };
            // The Triple holds colours as boxed objects; colorValue turns them back into packed
            // long colours for Surface and Text.
            long containerColor = JavaComposeBridge.colorValue(triple.getFirst());
            long contentColor = JavaComposeBridge.colorValue(triple.getSecond());
            String label = (String) triple.getThird();
            // Reading the shape here, outside the content lambda, means it comes from this
            // composer, not from the Surface's inner scope.
            Shape shape = MaterialTheme.INSTANCE.getShapes(startRestartGroup, MaterialTheme.$stable).getSmall();
            // Local copies give the anonymous content class effectively final values. The badge
            // body reads status, label and the colour only through these captures.
            boolean badgeShowText = actualShowText;
            // The content lambda is remembered under a fixed key, so recompositions reuse one
            // instance. (defaultMask >> 3) & 14 moves the modifier slot down to Surface's first
            // slot: a changed modifier gives 32 >> 3 = 4, and a same modifier gives 16 >> 3 = 2.
            JavaComposeBridge.Surface(actualModifier, shape, containerColor, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1144814054, true, new Function2() {
                public final void content(Composer surfaceComposer, int surfaceChanged) {
                    // The lambda's own two-bit slot: 2 means "same and not forced", so the Row is
                    // skipped when the composer also allows skipping.
                    if ((surfaceChanged & 3) == 2 && surfaceComposer.getSkipping()) {
                        surfaceComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1144814054, surfaceChanged, -1, "com.example.monica.ui.components.SyncStatusBadge.<anonymous> (SyncStatusIndicator.kt:162)");
                        }
                        // Inner spacing comes from padding values of 6 and 2 dp. spacedBy puts 4
                        // dp between the icon and the label, and the Row centres them vertically.
                        Modifier paddedModifier = JavaComposeBridge.padding(Modifier.Companion, DpKt.getDp(6), DpKt.getDp(2));
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        Arrangement.Horizontal spacedBy = JavaComposeBridge.spacedBy(DpKt.getDp(4));
                        SyncStatus iconStatus = status;
                        boolean textVisible = badgeShowText;
                        String text = label;
                        long textColor = contentColor;
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, surfaceComposer, 54);
                        int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(surfaceComposer, 0));
                        CompositionLocalMap localMap = surfaceComposer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(surfaceComposer, paddedModifier);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0 constructor = companion.getConstructor();
                        // A layout node can only be emitted when the composer has an applier.
                        // Otherwise invalidApplier reports the misuse before any node is created.
                        if (surfaceComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // On first composition the node is created from the constructor. On later
                        // runs the existing node is reused, and the updater sets below only write
                        // values that differ.
                        surfaceComposer.startReusableNode();
                        if (surfaceComposer.getInserting()) {
                            surfaceComposer.createNode(constructor);
                        } else {
                            surfaceComposer.useNode();
                        }
                        Composer updater = JavaComposeBridge.updater(surfaceComposer);
                        JavaComposeBridge.updaterSet(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
                        JavaComposeBridge.updaterSet(updater, localMap, companion.getSetResolvedCompositionLocals());
                        JavaComposeBridge.updaterSet(updater, hash, companion.getSetCompositeKeyHash());
                        JavaComposeBridge.updaterReconcile(updater, companion.getApplyOnDeactivatedNodeAssertion());
                        JavaComposeBridge.updaterSet(updater, materializedModifier, companion.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The icon is drawn at 12 dp. 384 marks the size slot as supplied, so
                        // SyncStatusIcon never asks the composer whether the size changed. Passing
                        // 10 (2 + 8) tells it to use its defaults for modifier and animated, which
                        // is why null is accepted for the modifier.
                        SyncStatusIcon(iconStatus, null, DpKt.getDp(12), false, surfaceComposer, 384, 10);
                        // The conditional text gets its own group, so showing or hiding the label
                        // does not shift the slots of what follows.
                        surfaceComposer.startReplaceableGroup(-55948468);
                        if (textVisible) {
                            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(surfaceComposer, MaterialTheme.$stable).getLabelSmall();
                            // The label uses the labelSmall typography, is limited to one line and
                            // is cut with an ellipsis, in the badge's content colour.
                            JavaComposeBridge.Text(text, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, JavaComposeBridge.ellipsis(), false, 1, 0, null, textStyle, surfaceComposer, 0, 24960, 110586);
                        }
                        surfaceComposer.endReplaceableGroup();
                        // endNode closes the Row node opened by startReusableNode. The calls must
                        // stay paired or the node tree becomes unbalanced.
                        surfaceComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                // The runtime calls the lambda through Function2 with boxed arguments. invoke
                // unpacks the change flag and always returns Unit.
                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), startRestartGroup, 12582912 | ((defaultMask >> 3) & 14), 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The normal path also registers a scope. It captures the resolved modifier and showText
        // but passes the original defaultFlags, so defaults are applied again on each restart.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier scopeModifier = actualModifier;
            final boolean scopeShowText = actualShowText;
            endRestartGroup.updateScope((obj, obj2) -> lambda$made$3(status, scopeModifier, scopeShowText, changed, defaultFlags, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * The changed value with bit 0 set goes through updateChangedFlags before SyncStatusBadge runs
     * again, so the skip check above cannot pass on a forced restart. changedArg is not read.
     */
    private static final Unit rerenderBadge(SyncStatus status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusBadge(status, modifier, showText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    private static final Unit rerenderBadgeAlt(SyncStatus status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusBadge(status, modifier, showText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * In defaultFlags, bit 1 means status is omitted, 2 modifier, 4 size and 8 animated; the
     * defaults are Modifier.Companion, 16 dp and false. The change slots are the same as in
     * SyncStatusBadge, with size in the third slot (mask 384).
     */
    public static final void SyncStatusIcon(SyncStatus status, Modifier modifier, float size, boolean animated, Composer composer, int changed, int defaultFlags) {
        int defaultMask;
        Composer startRestartGroup = composer.startRestartGroup(-1335044725);
        int statusDefault = defaultFlags & 1;
        if (statusDefault != 0) {
            defaultMask = changed | 6;
        } else if ((changed & 6) == 0) {
            defaultMask = changed | (startRestartGroup.changed(status) ? 4 : 2);
        } else {
            defaultMask = changed;
        }
        int modifierDefault = defaultFlags & 2;
        Modifier actualModifier = modifier;
        if (modifierDefault != 0) {
            defaultMask |= 48;
        } else if ((changed & 48) == 0) {
            defaultMask |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        int sizeDefault = defaultFlags & 4;
        if (sizeDefault != 0) {
            defaultMask |= 384;
        } else if ((changed & 384) == 0) {
            defaultMask |= startRestartGroup.changed(size) ? 256 : 128;
        }
        float actualSize = size;
        boolean actualAnimated = animated;
        // Same rule as the badge: skip only when bit 0 is clear and each of status, modifier and
        // size is unchanged or defaulted. Example: a new size adds 256, giving 2 + 16 = 18 after
        // masking, so the body runs.
        if ((defaultMask & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                actualSize = DpKt.getDp(16);
            }
            if ((defaultFlags & 8) != 0) {
                actualAnimated = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1335044725, defaultMask, -1, "com.example.monica.ui.components.SyncStatusIcon (SyncStatusIndicator.kt:32)");
            }
            // As in the badge, a null or NONE status leaves the group with no node emitted but
            // still registers a restart scope, so the icon can appear once the status changes.
            if (status == null || status == SyncStatus.NONE) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    final Modifier scopeModifier = actualModifier;
                    final float scopeSize = actualSize;
                    final boolean scopeAnimated = actualAnimated;
                    endRestartGroup.updateScope((obj, obj2) -> lambda$made$2(status, scopeModifier, scopeSize, scopeAnimated, changed, defaultFlags, (Composer) obj, (Integer) obj2));
                }
                return;
            }
            // Picks the icon vector, tint colour and content description for each status. Each
            // branch gets a separate group key, like the badge's branches.
            Triple triple = switch (status) {
                case SYNCED -> {
                    startRestartGroup.startReplaceableGroup(-1795075623);
                    Triple entry = new Triple(CloudDoneKt.getCloudDone(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_status_synced, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case PENDING -> {
                    startRestartGroup.startReplaceableGroup(-1795069379);
                    Triple entry = new Triple(CloudUploadKt.getCloudUpload(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.secondary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_icon_pending, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case SYNCING -> {
                    startRestartGroup.startReplaceableGroup(-1795063014);
                    Triple entry = new Triple(SyncKt.getSync(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_icon_syncing, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case FAILED -> {
                    startRestartGroup.startReplaceableGroup(-1795056778);
                    Triple entry = new Triple(ErrorKt.getError(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_icon_failed, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case CONFLICT -> {
                    startRestartGroup.startReplaceableGroup(-1795050601);
                    Triple entry = new Triple(WarningKt.getWarning(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_icon_conflict, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case NONE -> {
                    startRestartGroup.startReplaceableGroup(-1795044524);
                    Triple entry = new Triple(CloudOffKt.getCloudOff(Icons.Filled.INSTANCE), JavaComposeBridge.boxColor(JavaComposeBridge.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable))), StringResources_androidKt.stringResource(ResourceIds.sync_icon_none, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                default -> {
                    startRestartGroup.startReplaceableGroup(-1795076045);
                    startRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
            };
            // The Triple's order is icon, colour, description. These casts depend on the branches
            // above keeping that order.
            ImageVector iconSource = (ImageVector) triple.getFirst();
            long value = JavaComposeBridge.colorValue(triple.getSecond());
            String str = (String) triple.getThird();
            // Comparing the status with SYNCING here and again when building the modifier decides
            // both whether the rotation animation is set up and whether the icon is rotated.
            SyncStatus syncing = SyncStatus.SYNCING;
            State rotation;
            // The two branches are wrapped in groups with different keys. When the status moves
            // into or out of SYNCING, the infinite transition's slots are dropped or created, not
            // reused for the fixed state.
            if (status == syncing) {
                // Endless 0..360 degree rotation while syncing
                startRestartGroup.startReplaceableGroup(188442513);
                // Repeat-mode Restart jumps from 360 back to 0 after each 2000 ms pass. With
                // linear easing the icon turns at a steady 0.18 degrees per millisecond.
                rotation = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("sync_rotation", startRestartGroup, 6, 0), 0.0f, 360.0f, JavaComposeBridge.infiniteRepeatable(AnimationSpecKt.tween(2000, 0, EasingKt.getLinearEasing()), RepeatMode.Restart), "rotation", startRestartGroup, InfiniteTransition.$stable | 25008 | (InfiniteRepeatableSpec.$stable << 9), 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(188846009);
                startRestartGroup.startReplaceableGroup(-1795023207);
                // The fixed 0 rotation is created on first composition only:
                // Composer.Companion.getEmpty marks an unused slot, and updateRememberedValue
                // stores the new state so later runs return the same object.
                Object objRememberedValue = startRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                    startRestartGroup.updateRememberedValue(objRememberedValue);
                }
                rotation = (FloatState) objRememberedValue;
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
            }
            // The tint is animated, so a change of status fades the icon from the previous colour
            // to the new one instead of switching at once.
            State animateColorAsState = JavaComposeBridge.animateColorAsState(value, null, "tint_color", null, startRestartGroup, 384, 10);
            // The Box centres its single child. The caller's modifier is applied to the Box node,
            // not to the Icon.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(startRestartGroup, actualModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = JavaComposeBridge.updater(startRestartGroup);
            JavaComposeBridge.updaterSet(updater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            JavaComposeBridge.updaterSet(updater, localMap, companion.getSetResolvedCompositionLocals());
            JavaComposeBridge.updaterSet(updater, hash, companion.getSetCompositeKeyHash());
            JavaComposeBridge.updaterReconcile(updater, companion.getApplyOnDeactivatedNodeAssertion());
            JavaComposeBridge.updaterSet(updater, modifierMaterialize, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The animated colour is read during composition, so every animation step recomposes
            // this call with the current tint.
            long tint = getAnimatedColor(animateColorAsState);
            Modifier companionModifier = Modifier.Companion;
            // The icon is sized to actualSize in all cases. Only for SYNCING is a rotate modifier
            // with the current angle chained after the size, so the image turns within its fixed
            // bounds.
            JavaComposeBridge.Icon(iconSource, str, JavaComposeBridge.size(companionModifier, actualSize).then(status == syncing ? RotateKt.rotate(companionModifier, getAnimatedFloat(rotation)) : companionModifier), tint, startRestartGroup, 0, 0);
            // Closes the Box node opened by startReusableNode, before the restart group is ended.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart scope for the normal path. It captures the resolved modifier, size
        // and animated flag while keeping the original defaultFlags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier scopeModifier = actualModifier;
            final float scopeSize = actualSize;
            final boolean scopeAnimated = actualAnimated;
            endRestartGroup.updateScope((obj, obj2) -> lambda$made$1(status, scopeModifier, scopeSize, scopeAnimated, changed, defaultFlags, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Reruns SyncStatusIcon with bit 0 of changed set, after updateChangedFlags, so the skip check
     * does not pass. This is the target of the early-return scope; changedArg is not read.
     */
    private static final Unit recomposeIcon(SyncStatus status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusIcon(status, modifier, size, animated, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The state must hold a Number, or the cast throws ClassCastException. Both the infinite
     * animation and the remembered float state produce one.
     */
    private static final float getAnimatedFloat(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * The state must hold a boxed Color. The result is its packed long colour.
     */
    private static final long getAnimatedColor(State cardSettingsState) {
        return JavaComposeBridge.colorValue(cardSettingsState.getValue());
    }

    /**
     * Same as recomposeIcon, used by the scope registered on the normal path. Both helpers call
     * SyncStatusIcon with identical arguments.
     */
    private static final Unit recomposeIconScope(SyncStatus status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusIcon(status, modifier, size, animated, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
