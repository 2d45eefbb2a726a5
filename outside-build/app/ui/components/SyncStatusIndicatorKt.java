package app.ui.components;

import animation.AnimationKt;

import animationcore.AnimationSpecKt;
import animationcore.EasingKt;
import animationcore.EffectHelpers;
import animationcore.MixedDuplicateGroup;
import animationcore.RepeatMode;
import animationcore.TransitionDefaults;

import composable.ComposableLambdas;

import core.NoWhenBranchMatchedException;
import core.Triple;
import core.Unit;

import data.LoginUriApiData;

import draw.RotateHelper;

import functions.Function0;
import functions.Function2;

import graphics.ColorPalette;

import iconvectors.DuplicateFinder;
import iconvectors.ErrorFilter;
import iconvectors.FailedFilter;
import iconvectors.PendingFilter;
import iconvectors.SyncedFilter;
import iconvectors.SyncingFilter;

import icons.Icons;

import input.VisualTransformation;

import layout.Arrangement;
import layout.BoxKt;
import layout.BoxScopeInstance;
import layout.ColumnScope;
import layout.PaddingKt;
import layout.RowMeasurePolicy;
import layout.SizeKt;

import material.IconKt;
import material.MaterialTheme;
import material.SurfaceKt;
import material.TextKt;

import measure.ComposeMeasurePolicy;

import node.ComposeUiNode;

import res.StringResolver;

import app.monica.content.ResourceIds;

import runtime.CardSettingsState;
import runtime.ComposeNodeBuilder;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.CompositionLocals;
import runtime.FloatState;
import runtime.ScopeUpdateScope;
import runtime.SnapshotStateKt;
import runtime.UpdateChangedFlags;

import shape.Shape;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;

import unit.Dp;

import vector.IconSource;

/**
 * Composable sync-status UI. SyncStatusBadge draws a filled pill with an icon and an optional
 * label. SyncStatusIcon draws the icon alone. Both draw nothing when the status is null or NONE.
 */
public abstract class SyncStatusIndicatorKt {

    /**
     * These four entry points are handed to updateScope. lambda$made$0 and $3 re-run the badge,
     * and lambda$made$1 and $2 re-run the icon, each with the arguments captured when its scope
     * was registered.
     */
    public static Unit lambda$made$0(LoginUriApiData status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        return rerenderBadge(status, modifier, showText, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$1(LoginUriApiData status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        return recomposeIconScope(status, modifier, size, animated, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$2(LoginUriApiData status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        return recomposeIcon(status, modifier, size, animated, changed, defaultFlags, composer, changedArg);
    }

    public static Unit lambda$made$3(LoginUriApiData status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        return rerenderBadgeAlt(status, modifier, showText, changed, defaultFlags, composer, changedArg);
    }

    /**
     * Each parameter gets two bits in changed: status uses mask 6, modifier 48 and showText 384. A
     * value of 4 means changed, 2 means same, and 6 means static or defaulted. Bit 0 forces a run.
     * defaultFlags bits 1, 2 and 4 mark status, modifier and showText as omitted.
     */
    public static final void SyncStatusBadge(LoginUriApiData status, Modifier modifier, boolean showText, Composer composer, int changed, int defaultFlags) {
        int defaultMask;
        Composer startRestartGroup = composer.startRestartGroup(372321419);
        int statusDefault = defaultFlags & 1;
        if (statusDefault != 0) {
            defaultMask = changed | 6;
        } else if ((changed & 6) == 0) {
            // The composer is asked to compare only when the caller has not already encoded this
            // parameter's state.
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
        // The mask 147 selects the force bit and the "same" bit of each parameter. For example,
        // status same (2), modifier defaulted (48) and showText same (128) give 178, and 178 & 147
        // = 146, so the body is skipped. Setting bit 0 gives 147, so the body runs.
        if ((defaultMask & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnding();
        } else {
            // Defaults are applied only on a running pass. The restart lambda passes defaultFlags
            // again, so an omitted argument is re-defaulted on every re-run.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (showTextDefault != 0) {
                actualShowText = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372321419, defaultMask, -1, "com.example.monica.ui.components.SyncStatusBadge (SyncStatusIndicator.kt:119)");
            }
            // Null and NONE render nothing, but the restart scope is still registered so a later
            // status change recomposes this call. Ending the trace here keeps start and end
            // paired.
            if (status == null || status == LoginUriApiData.NONE) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.getUpdateScope();
                if (endRestartGroup != null) {
                    // Lambdas may capture only effectively final locals, and actualModifier and
                    // actualShowText are reassigned above, so these copies carry them in.
                    final Modifier scopeModifier = actualModifier;
                    final boolean scopeShowText = actualShowText;
                    endRestartGroup.updateScope((obj, obj2) -> lambda$made$0(status, scopeModifier, scopeShowText, changed, defaultFlags, (Composer) obj, (Integer) obj2));
                }
                return;
            }
            // Each branch reads the theme and the string inside its own replaceable group with a
            // distinct key, so a status change swaps groups instead of mismatching slots.
            Triple triple = switch (status) {
                case SYNCED -> {
                    startRestartGroup.startReplaceableGroup(-1798934072);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getPrimaryContainer()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnPrimary()), StringResolver.resolve(ResourceIds.sync_status_synced, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case PENDING -> {
                    startRestartGroup.startReplaceableGroup(-1798926899);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getTertiary()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnTertiary()), StringResolver.resolve(ResourceIds.sync_badge_pending, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case SYNCING -> {
                    startRestartGroup.startReplaceableGroup(-1798919575);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getPrimaryContainer()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnPrimary()), StringResolver.resolve(ResourceIds.sync_badge_syncing, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case FAILED -> {
                    startRestartGroup.startReplaceableGroup(-1798912412);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getErrorContainer()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnError()), StringResolver.resolve(ResourceIds.sync_badge_failed, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case CONFLICT -> {
                    startRestartGroup.startReplaceableGroup(-1798905338);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getErrorContainer()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnError()), StringResolver.resolve(ResourceIds.sync_badge_conflict, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case NONE -> {
                    startRestartGroup.startReplaceableGroup(-1798898333);
                    Triple entry = new Triple(ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOutline()), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOnSurfaceVariant()), StringResolver.resolve(ResourceIds.sync_badge_none, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                // A status with no branch throws, so a new LoginUriApiData constant needs a case
                // here and in SyncStatusIcon. The group is opened and closed before the throw to
                // keep nesting balanced.
                default -> {
                    startRestartGroup.startReplaceableGroup(-1798934349);
                    startRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
            };
            // The first colour fills the Surface and the second colours the label. The icon inside
            // takes its own tint from the status.
            long containerColor = ((ColorPalette) triple.getFirst()).getValue();
            long contentColor = ((ColorPalette) triple.getSecond()).getValue();
            String label = (String) triple.getThird();
            Shape shape = MaterialTheme.INSTANCE.getShapes(startRestartGroup, MaterialTheme.stableFlags).getSmall();
            // The anonymous content class can capture only effectively final locals, so this copy
            // holds the resolved showText.
            boolean badgeShowText = actualShowText;
            SurfaceKt.Surface(actualModifier, shape, containerColor, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(1144814054, true, new Function2() {
                public final void content(Composer surfaceComposer, int surfaceChanged) {
                    // The content lambda skips only when its low two bits equal 2: "same" is set
                    // and no force bit is present.
                    if ((surfaceChanged & 3) == 2 && surfaceComposer.getSkipping()) {
                        surfaceComposer.skipToGroupEnding();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1144814054, surfaceChanged, -1, "com.example.monica.ui.components.SyncStatusBadge.<anonymous> (SyncStatusIndicator.kt:162)");
                        }
                        // The row has 6 dp horizontal and 2 dp vertical padding, and its children
                        // sit 4 dp apart.
                        Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, Dp.dp(6), Dp.dp(2));
                        Alignment.Horizontal centerVertically = Alignment.Companion.getCenterVertically();
                        Arrangement.Horizontal spacedBy = Arrangement.INSTANCE.spacedBy(Dp.dp(4));
                        LoginUriApiData iconStatus = status;
                        boolean textVisible = badgeShowText;
                        String text = label;
                        long textColor = contentColor;
                        ComposeMeasurePolicy rowMeasurePolicy = RowMeasurePolicy.measurePolicy(spacedBy, centerVertically, surfaceComposer, 54);
                        int hash = Long.hashCode(CompositionLocals.currentHash(surfaceComposer, 0));
                        CompositionLocalMap localMap = surfaceComposer.getCompositionContext();
                        Modifier materializedModifier = ComposedModifiers.materialize(surfaceComposer, paddedModifier);
                        ComposeUiNode.Factory companion = ComposeUiNode.Companion;
                        Function0 constructor = companion.getConstructor();
                        // The row node is emitted by hand. A null applier is reported before any
                        // node is touched.
                        if (surfaceComposer.getApplier() == null) {
                            CompositionLocals.invalidApplier();
                        }
                        // The node is created on first composition and reused afterwards. The
                        // endNode call below must close it on every path through this block.
                        surfaceComposer.startReusableNode();
                        if (surfaceComposer.getInserting()) {
                            surfaceComposer.createNode(constructor);
                        } else {
                            surfaceComposer.useNode();
                        }
                        Composer updater = ComposeNodeBuilder.composerOf(surfaceComposer);
                        ComposeNodeBuilder.setValue(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
                        ComposeNodeBuilder.setValue(updater, localMap, companion.getSetResolvedCompositionLocals());
                        ComposeNodeBuilder.setValue(updater, hash, companion.getSetCompositeKeyHash());
                        ComposeNodeBuilder.setBlock(updater, companion.getInitBlock());
                        ComposeNodeBuilder.setValue(updater, materializedModifier, companion.getSetModifier());
                        ColumnScope columnScope = ColumnScope.INSTANCE;
                        // The flag 384 marks size as static. defaultFlags 10 (2 | 8) lets modifier
                        // default to Modifier.Companion and animated default to false.
                        SyncStatusIndicatorKt.SyncStatusIcon(iconStatus, null, Dp.dp(12), false, surfaceComposer, 384, 10);
                        // The label sits in its own group so toggling showText adds or removes it
                        // without shifting the icon's slots.
                        surfaceComposer.startReplaceableGroup(-55948468);
                        if (textVisible) {
                            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(surfaceComposer, MaterialTheme.stableFlags).getLabelSmall();
                            TextKt.Text(text, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, VisualTransformation.Companion.getNone(), false, 1, 0, null, textStyle, surfaceComposer, 0, 24960, 110586);
                        }
                        surfaceComposer.endReplaceableGroup();
                        surfaceComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                // This adapts the untyped Function2 call. obj2 must be a Number or the cast
                // throws.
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
        // The restart scope is registered whether the body ran or was skipped. Its lambda
        // re-enters SyncStatusBadge with the original changed and defaultFlags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.getUpdateScope();
        if (endRestartGroup != null) {
            final Modifier scopeModifier = actualModifier;
            final boolean scopeShowText = actualShowText;
            endRestartGroup.updateScope((obj, obj2) -> lambda$made$3(status, scopeModifier, scopeShowText, changed, defaultFlags, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * OR-ing 1 into changed sets the force bit, so the 147/146 test fails and the body always
     * runs. changedArg is ignored.
     */
    private static final Unit rerenderBadge(LoginUriApiData status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusBadge(status, modifier, showText, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Same behaviour as rerenderBadge, used by the scope registered after a full pass.
     */
    private static final Unit rerenderBadgeAlt(LoginUriApiData status, Modifier modifier, boolean showText, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusBadge(status, modifier, showText, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same bit layout as SyncStatusBadge, with size at mask 384. animated reads only
     * defaultFlags bit 8 and has no changed bits. The defaults are Modifier.Companion, 16 dp and
     * false.
     */
    public static final void SyncStatusIcon(LoginUriApiData status, Modifier modifier, float size, boolean animated, Composer composer, int changed, int defaultFlags) {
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
        if ((defaultMask & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnding();
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                actualSize = Dp.dp(16);
            }
            if ((defaultFlags & 8) != 0) {
                actualAnimated = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1335044725, defaultMask, -1, "com.example.monica.ui.components.SyncStatusIcon (SyncStatusIndicator.kt:32)");
            }
            // As in the badge, nothing is drawn here, but the restart scope is still registered.
            if (status == null || status == LoginUriApiData.NONE) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.getUpdateScope();
                if (endRestartGroup != null) {
                    final Modifier scopeModifier = actualModifier;
                    final float scopeSize = actualSize;
                    final boolean scopeAnimated = actualAnimated;
                    endRestartGroup.updateScope((obj, obj2) -> lambda$made$2(status, scopeModifier, scopeSize, scopeAnimated, changed, defaultFlags, (Composer) obj, (Integer) obj2));
                }
                return;
            }
            // The Triple holds the icon vector, the tint and the content description. Each branch
            // has its own group key.
            Triple triple = switch (status) {
                case SYNCED -> {
                    startRestartGroup.startReplaceableGroup(-1795075623);
                    Triple entry = new Triple(SyncedFilter.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getPrimary()), StringResolver.resolve(ResourceIds.sync_status_synced, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case PENDING -> {
                    startRestartGroup.startReplaceableGroup(-1795069379);
                    Triple entry = new Triple(PendingFilter.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getSecondary()), StringResolver.resolve(ResourceIds.sync_icon_pending, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case SYNCING -> {
                    startRestartGroup.startReplaceableGroup(-1795063014);
                    Triple entry = new Triple(SyncingFilter.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getPrimary()), StringResolver.resolve(ResourceIds.sync_icon_syncing, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case FAILED -> {
                    startRestartGroup.startReplaceableGroup(-1795056778);
                    Triple entry = new Triple(FailedFilter.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getError()), StringResolver.resolve(ResourceIds.sync_icon_failed, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case CONFLICT -> {
                    startRestartGroup.startReplaceableGroup(-1795050601);
                    Triple entry = new Triple(DuplicateFinder.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getError()), StringResolver.resolve(ResourceIds.sync_icon_conflict, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                case NONE -> {
                    startRestartGroup.startReplaceableGroup(-1795044524);
                    Triple entry = new Triple(ErrorFilter.getVector(Icons.Filled.INSTANCE), ColorPalette.wrap(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.stableFlags).getOutlineVariant()), StringResolver.resolve(ResourceIds.sync_icon_none, startRestartGroup, 0));
                    startRestartGroup.endReplaceableGroup();
                    yield entry;
                }
                default -> {
                    startRestartGroup.startReplaceableGroup(-1795076045);
                    startRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
            };
            IconSource iconSource = (IconSource) triple.getFirst();
            long value = ((ColorPalette) triple.getSecond()).getValue();
            String str = (String) triple.getThird();
            LoginUriApiData syncing = LoginUriApiData.SYNCING;
            CardSettingsState rotation;
            // The syncing path and the idle path use separate groups. Leaving SYNCING drops the
            // infinite transition, and re-entering it starts a fresh one at 0 degrees.
            if (status == syncing) {
                // Endless 0..360 degree rotation while syncing
                startRestartGroup.startReplaceableGroup(188442513);
                // One full turn takes 2000 ms with linear easing. Restart jumps from 360 back to
                // 0, which looks identical, so the loop shows no seam or reverse sweep.
                rotation = MixedDuplicateGroup.animateFloat(MixedDuplicateGroup.rememberInfiniteTransition("sync_rotation", startRestartGroup, 6, 0), 0.0f, 360.0f, AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween$default(2000, 0, EasingKt.getLinearEasing(), 2, null), RepeatMode.Restart, 0L, 4, null), "rotation", startRestartGroup, TransitionDefaults.changedMask | 25008 | (EffectHelpers.dirtyMask << 9), 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                // Outside SYNCING, a constant 0 state is remembered once so both branches yield a
                // state. Its value is never drawn, because rotate is applied only for SYNCING.
                startRestartGroup.startReplaceableGroup(188846009);
                startRestartGroup.startReplaceableGroup(-1795023207);
                Object objRememberedValue = startRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.ComposerCompanion.getEmpty()) {
                    objRememberedValue = SnapshotStateKt.mutableFloatStateOf(0.0f);
                    startRestartGroup.updateRememberedValue(objRememberedValue);
                }
                rotation = (FloatState) objRememberedValue;
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
            }
            // The tint animates between status colours instead of snapping.
            CardSettingsState animateColorAsState = AnimationKt.animateColorAsState(value, null, "tint_color", null, startRestartGroup, 384, 10);
            // The icon is centred in a hand-built Box that uses the same create-or-reuse node
            // pattern as the badge row.
            ComposeMeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(CompositionLocals.currentHash(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCompositionContext();
            Modifier modifierMaterialize = ComposedModifiers.materialize(startRestartGroup, actualModifier);
            ComposeUiNode.Factory companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                CompositionLocals.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = ComposeNodeBuilder.composerOf(startRestartGroup);
            ComposeNodeBuilder.setValue(updater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            ComposeNodeBuilder.setValue(updater, localMap, companion.getSetResolvedCompositionLocals());
            ComposeNodeBuilder.setValue(updater, hash, companion.getSetCompositeKeyHash());
            ComposeNodeBuilder.setBlock(updater, companion.getInitBlock());
            ComposeNodeBuilder.setValue(updater, modifierMaterialize, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long tint = getAnimatedColor(animateColorAsState);
            Modifier companionModifier = Modifier.Companion;
            // Rotation is chained only for SYNCING. The angle is read here, during composition, so
            // each animation frame recomposes this call.
            IconKt.Icon(iconSource, str, SizeKt.size(companionModifier, actualSize).then(status == syncing ? RotateHelper.rotate(companionModifier, getAnimatedFloat(rotation)) : companionModifier), tint, startRestartGroup, 0, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.getUpdateScope();
        if (endRestartGroup != null) {
            final Modifier scopeModifier = actualModifier;
            final float scopeSize = actualSize;
            final boolean scopeAnimated = actualAnimated;
            endRestartGroup.updateScope((obj, obj2) -> lambda$made$1(status, scopeModifier, scopeSize, scopeAnimated, changed, defaultFlags, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Like rerenderBadge, this forces bit 0. recomposeIcon serves the early-return scope and
     * recomposeIconScope serves the full one.
     */
    private static final Unit recomposeIcon(LoginUriApiData status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusIcon(status, modifier, size, animated, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The state must hold a Number or the cast throws.
     */
    private static final float getAnimatedFloat(CardSettingsState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * The state must hold a ColorPalette. The result is its packed long colour.
     */
    private static final long getAnimatedColor(CardSettingsState cardSettingsState) {
        return ((ColorPalette) cardSettingsState.getValue()).getValue();
    }

    private static final Unit recomposeIconScope(LoginUriApiData status, Modifier modifier, float size, boolean animated, int changed, int defaultFlags, Composer composer, int changedArg) {
        SyncStatusIcon(status, modifier, size, animated, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
