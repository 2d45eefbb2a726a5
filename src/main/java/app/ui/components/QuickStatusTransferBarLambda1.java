/*
 * Renders an 18 dp auto-mirrored filled LibraryBooks icon inside a centre-aligned Box layout node
 * that is built by hand against the Composer. The measure policy, composite key hash, composition
 * locals and materialized modifier are collected before the node opens; the node is then created
 * or reused, those values are written to it, the icon is composed inside it, and endNode closes
 * it. The untyped invoke casts its arguments and always returns Unit.INSTANCE.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LibraryBooksKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class QuickStatusTransferBarLambda1 implements Function2 {
   public static final QuickStatusTransferBarLambda1 INSTANCE = new QuickStatusTransferBarLambda1();

   QuickStatusTransferBarLambda1() {
   }

   public final void invoke(Composer composer, int $changed) {
      // Compose the content unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2030179550, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$QuickStatusTransferBarKt.lambda-1.<anonymous> (QuickStatusTransferBar.kt:91)");
         }

         // Inlined Box: emit the layout node, then compose the sized icon inside it
         Alignment alignment = Alignment.Companion.getCenter();
         Modifier.Companion modifier = Modifier.Companion;
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
         // The long returned by getCurrentCompositeKeyHashCode is folded to an int with Long.hashCode before it is
         // written into the node.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         // Materializing the plain Modifier.Companion against this composer gives the value that
         // the updater later sets on the node.
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory = nodeCompanion.getConstructor();
         // A missing applier is caught here, before startReusableNode, so no node group is opened
         // without one.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Pairs with endNode further down, and the icon composed in between is placed inside this
         // node.
         composer.startReusableNode();
         // getInserting is true on first composition at this position, so the constructor factory
         // creates a node; otherwise useNode picks up the node already there.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // The values are written in a fixed order: measure policy, resolved locals, composite key
         // hash, then the deactivated-node assertion, with the modifier set last.
         Composer updater = JavaComposeBridge.updater(composer);
         JavaComposeBridge.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         JavaComposeBridge.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
         JavaComposeBridge.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
         JavaComposeBridge.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
         JavaComposeBridge.updaterSet(updater, materialized, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The icon's modifier is only the 18 dp size applied to Modifier.Companion; it gets no
         // content description and 0L as its color argument.
         JavaComposeBridge.Icon(LibraryBooksKt.getLibraryBooks(Icons.AutoMirrored.Filled.INSTANCE), null, JavaComposeBridge.size(modifier, DpKt.getDp(18)), 0L, composer, 432, 8);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Runs only when the skip check succeeds, so the earlier node and icon stay as they were.
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
