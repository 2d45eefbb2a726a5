/*
 * Holds nine prebuilt composable lambdas, each stored once in a static field and handed out
 * through an instance getter on the shared INSTANCE. Every lambda takes a Composer and a change
 * flag, returns Unit, and runs the same sequence: skip when the flag and composer allow it, open a
 * trace section if tracing is active, emit one Text or Icon through JavaComposeBridge, then close
 * the trace section. One lambda shows a string resource; the other eight draw Material icons,
 * several with a fixed dp size and a tint read from the current MaterialTheme colour scheme. None
 * of the lambdas captures a variable, so one instance per field can be reused.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DpKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda singletons used by the MDBX OneDrive create screen.
 */
public final class MdbxOneDriveComposables {

    /**
     * Single shared instance; its getters only read the static fields, so every caller gets the
     * same lambda objects.
     */
    public static final MdbxOneDriveComposables INSTANCE = new MdbxOneDriveComposables();

    /**
     * Each getter reads its static field at call time and returns it as a raw Function2 expecting
     * a Composer and a numeric flag.
     */
    public Function2 getLambdaTextLabel() {
        return lambdaTextLabel;
    }

    public Function2 getLambdaBackLabel() {
        return lambdaBackLabel;
    }

    /**
     * The numbers in these getter names match the dp sizes the lambdas pass to DpKt.getDp: 24, 20,
     * 18 and 16.
     */
    public Function2 getLambdaIcon24() {
        return lambdaIcon24;
    }

    public Function2 getLambdaIcon20() {
        return lambdaIcon20;
    }

    /**
     * The parent and refresh lambdas draw their icons with no size modifier and no tint, unlike
     * the numbered ones.
     */
    public Function2 getLambdaParentLabel() {
        return lambdaParentLabel;
    }

    public Function2 getLambdaRefreshLabel() {
        return lambdaRefreshLabel;
    }

    public Function2 getLambdaTintedIcon20() {
        return lambdaTintedIcon20;
    }

    public Function2 getLambdaTintedIcon18() {
        return lambdaTintedIcon18;
    }

    /**
     * This lambda passes a tint of 0L, while the other sized icons read their tint from the colour
     * scheme.
     */
    public Function2 getLambdaIcon16() {
        return lambdaIcon16;
    }

    /**
     * Title text. The key given to composableLambdaInstance is repeated in traceEventStart below, so change both together.
     */
    public static Function2 lambdaTextLabel =
        ComposableLambdaKt.composableLambdaInstance(
            -1847895901,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                // The runtime calls the lambda with the Composer and a boxed flag, so both are
                // cast first; a flag that is not a Number would throw ClassCastException.
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                // When the low two bits equal 2 and composer.getSkipping() is true, the body is skipped
                // after composer.skipToGroupEnd(); every lambda here repeats this check.
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    // Returning here, before traceEventStart, means no trace section is opened, so
                    // none has to be closed on this path.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing runs only while ComposerKt.isTraceInProgress() is true; the label string is passed as it
                // stands.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1847895901, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-1.<anonymous> (MdbxOneDriveCreateScreen.kt:147)");
                }

                // Only the title string and composer carry real values; every other positional
                // argument is null, 0, 0L or false, and the final 262142 is passed as it stands.
                JavaComposeBridge.Text(
                    StringResources_androidKt.stringResource(ResourceIds.mdbxOneDriveCreateTitle, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);

                // Closes the traceEventStart call above under the same isTraceInProgress() check, so the two stay paired
                // on every path that reaches here.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Function2 must return an object, so each exit path returns Kotlin's
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });

    /**
     * Back arrow from the auto-mirrored set, so it can flip for right-to-left layouts; the literal
     * "Back" fills the second argument, and no modifier or tint is given.
     */
    public static Function2 lambdaBackLabel =
        ComposableLambdaKt.composableLambdaInstance(
            295786819,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                // Worked example: a flag of 6 gives 6 & 3 = 2 and can skip when the composer is
                // skipping, while flags of 0, 1 or 3 never skip whatever getSkipping() returns.
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // The trace key must equal the 295786819 given to composableLambdaInstance
                    // above, as in every lambda in this class.
                    ComposerKt.traceEventStart(295786819, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-2.<anonymous> (MdbxOneDriveCreateScreen.kt:150)");
                }

                // The trailing pair 48 and 12 appears in each icon call here that passes null for
                // the modifier and 0L for the tint; the sized, tinted calls use 432 and 0 instead.
                JavaComposeBridge.Icon(
                    ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    "Back",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                // The check is repeated rather than cached, matching the one before
                // traceEventStart so start and end stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Icon at size 24, tinted with the primary colour, which is read from the composer on every
     * invocation.
     */
    public static Function2 lambdaIcon24 =
        ComposableLambdaKt.composableLambdaInstance(
            188771151,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same skip-then-trace order as the lambdas above; only the key and the traced
                // label differ.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(188771151, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-3.<anonymous> (MdbxOneDriveCreateScreen.kt:187)");
                }

                // Lock icon from the default filled icon set.
                ImageVector icon =
                    LockKt.getLock(Icons.INSTANCE.getDefault());
                long tint = JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));

                // The null second argument sits where lambdaBackLabel passes "Back", and the
                // modifier comes from Modifier.Companion sized to 24 dp.
                JavaComposeBridge.Icon(
                    icon,
                    null,
                    JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(24)),
                    tint,
                    composer,
                    432,
                    0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Each path, whether skipped or fully drawn, ends by returning Unit.INSTANCE.
                return Unit.INSTANCE;
            });

    /**
     * Same as lambdaIcon24, but with the CheckCircle icon and a size of 20.
     */
    public static Function2 lambdaIcon20 =
        ComposableLambdaKt.composableLambdaInstance(
            207197904,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Key 207197904 here must equal the key given to composableLambdaInstance for
                    // this lambda.
                    ComposerKt.traceEventStart(207197904, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-4.<anonymous> (MdbxOneDriveCreateScreen.kt:195)");
                }

                // CheckCircle comes from the same default set as the Lock icon in lambdaIcon24.
                ImageVector icon5 =
                    CheckCircleKt.getCheckCircle(Icons.INSTANCE.getDefault());
                long tint2 = JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));

                // Apart from the icon and the 20 passed to DpKt.getDp, this call matches
                // lambdaIcon24's, including the 432 and 0 pair.
                JavaComposeBridge.Icon(
                    icon5,
                    null,
                    JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(20)),
                    tint2,
                    composer,
                    432,
                    0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Upward-arrow icon with a literal string in the second argument rather than a string resource
     * like the title; no size modifier or tint is given.
     */
    public static Function2 lambdaParentLabel =
        ComposableLambdaKt.composableLambdaInstance(
            -296529776,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                // The skip check runs before anything else, so a skipped call neither traces nor
                // emits the icon.
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-296529776, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-5.<anonymous> (MdbxOneDriveCreateScreen.kt:280)");
                }

                ImageVector icon6 =
                    ArrowUpwardKt.getArrowUpward(Icons.INSTANCE.getDefault());
                // Uses the same 48 and 12 pair as lambdaBackLabel, since this call also leaves the
                // modifier null and the tint 0L.
                JavaComposeBridge.Icon(
                    icon6,
                    "上级目录",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Same shape as lambdaParentLabel, with the Refresh icon and its own literal.
     */
    public static Function2 lambdaRefreshLabel =
        ComposableLambdaKt.composableLambdaInstance(
            -292791545,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Key -292791545 must match the one given to composableLambdaInstance for this
                    // lambda.
                    ComposerKt.traceEventStart(-292791545, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-6.<anonymous> (MdbxOneDriveCreateScreen.kt:283)");
                }

                ImageVector icon7 =
                    RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
                // Apart from the icon and its literal, this call is identical to the one in
                // lambdaParentLabel.
                JavaComposeBridge.Icon(
                    icon7,
                    "刷新",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Uses onSurfaceVariant rather than primary, and shares the Folder icon with lambdaIcon16.
     */
    public static Function2 lambdaTintedIcon20 =
        ComposableLambdaKt.composableLambdaInstance(
            -351120820,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Key -351120820 pairs with this lambda's composableLambdaInstance key.
                    ComposerKt.traceEventStart(-351120820, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-7.<anonymous> (MdbxOneDriveCreateScreen.kt:334)");
                }

                ImageVector icon8 =
                    FolderKt.getFolder(Icons.INSTANCE.getDefault());
                // onSurfaceVariant is read from the composer's colour scheme on each call, just as
                // primary is elsewhere, so it also follows the active theme.
                long tintIcon20 = JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));

                // A 20 dp size modifier with a scheme tint takes the 432 and 0 pair, the same as
                // the other sized, tinted icons.
                JavaComposeBridge.Icon(
                    icon8,
                    null,
                    JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(20)),
                    tintIcon20,
                    composer,
                    432,
                    0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Size 18 with onSurfaceVariant; this is the only icon here taken from Icons.AutoMirrored.Filled.
     */
    public static Function2 lambdaTintedIcon18 =
        ComposableLambdaKt.composableLambdaInstance(
            390353549,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Key 390353549 pairs with this lambda's composableLambdaInstance key.
                    ComposerKt.traceEventStart(390353549, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-8.<anonymous> (MdbxOneDriveCreateScreen.kt:342)");
                }

                // A right-pointing arrow; taken from the auto-mirrored set, it can flip under
                // right-to-left layout.
                ImageVector icon9 =
                    KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
                long tintIcon18 = JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));

                // This is the smallest tinted icon here, at 18 dp.
                JavaComposeBridge.Icon(
                    icon9,
                    null,
                    JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(18)),
                    tintIcon18,
                    composer,
                    432,
                    0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Same Folder icon as lambdaTintedIcon20 at size 16, with tint 0L and a last argument of 8
     * instead of 0.
     */
    public static Function2 lambdaIcon16 =
        ComposableLambdaKt.composableLambdaInstance(
            -795840752,
            false,
            (Function2) (composerArg, changeFlagArg) -> {
                Composer composer = (Composer) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Key -795840752 pairs with this lambda's composableLambdaInstance key.
                    ComposerKt.traceEventStart(-795840752, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-9.<anonymous> (MdbxOneDriveCreateScreen.kt:370)");
                }

                ImageVector icon10 =
                    FolderKt.getFolder(Icons.INSTANCE.getDefault());
                // Of the sized icons, only this call combines a size modifier with a 0L tint, and
                // it is the only one whose last argument is 8.
                JavaComposeBridge.Icon(
                    icon10,
                    null,
                    JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(16)),
                    0L,
                    composer,
                    432,
                    8);
                // Closing the trace section before returning keeps it paired with the
                // traceEventStart above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            });
}
