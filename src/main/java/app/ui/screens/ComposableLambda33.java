/*
 * Draws the default photo-camera icon. The typed invoke passes that icon and the composer to
 * JavaComposeBridge.Icon, unless Compose reports that the call may be skipped. The Object overload
 * lets Compose call this class as a Function2, and DocumentComposables.DocumentLambda33 wraps
 * INSTANCE.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.PhotoCameraKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ComposableLambda33 implements Function2 {
    /**
     * A single shared instance with no fields. DocumentComposables hands it to
     * composableLambdaInstance.
     */
    public static final ComposableLambda33 INSTANCE = new ComposableLambda33();

    ComposableLambda33() {
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when changed & 3 equals 2 and the composer is skipping. For
        // example, changed=6 gives 2 and may skip, while changed=3 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2072810892, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-33.<anonymous> (AddEditDocumentScreen.kt:788)");
            }
            JavaComposeBridge.Icon(PhotoCameraKt.getPhotoCamera(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Keeps the previously emitted icon rather than drawing it again.
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Wrong argument types throw ClassCastException, and a null changed throws
        // NullPointerException when it is unboxed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
