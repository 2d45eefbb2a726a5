package app.ui.components;

import I1.h_2;

import L.q_2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m1.g_2;

import s0.M2_2;

final class QuickStatusDeleteBarLambda1 implements Function2 {
   public static final QuickStatusDeleteBarLambda1 INSTANCE = new QuickStatusDeleteBarLambda1();

   QuickStatusDeleteBarLambda1() {
   }

   public final void invoke(Composer composer, int $changed) {
      // Compose the content unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-742935653, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$QuickStatusDeleteBarKt.lambda-1.<anonymous> (QuickStatusDeleteBar.kt:91)");
         }

         // Inlined Box: emit the layout node, then compose the sized icon inside it
         L0.c_2 alignment = L0.c_2.a.e();
         Modifier.Companion modifier = Modifier.Companion;
         MeasurePolicy measurePolicy = q_2.i(alignment, false);
         // The long returned by s0.m_2.b is folded to an int with Long.hashCode before it is
         // written into the node.
         int compositeKeyHash = Long.hashCode(s0.m_2.b(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
         g_2.a_2 nodeCompanion = g_2.j;
         Function0 factory = nodeCompanion.b();
         if (composer.getApplier() == null) {
            s0.m_2.d();
         }

         // Opens a reusable node. On first composition a new node is built from the factory; on
         // later passes the existing node is reused. The updater below therefore runs in both
         // cases.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // Writes the measure policy, composition locals, key hash and modifier into the node.
         // These calls must come after the node is started and before endNode.
         Composer updater = M2_2.b(composer);
         M2_2.f(updater, measurePolicy, nodeCompanion.d());
         M2_2.f(updater, localMap, nodeCompanion.f());
         M2_2.f(updater, compositeKeyHash, nodeCompanion.c());
         M2_2.d(updater, nodeCompanion.a());
         M2_2.f(updater, materialized, nodeCompanion.e());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The icon is composed before endNode, so it becomes a child of this node. This differs
         // from the transfer bar only in the icon and the size argument: 16 here, 18 there.
         n0.X3_2.e(l0.q_2.a(h0.a_2.c_2.a), null, L.u1_2.q(modifier, h_2.j(16)), 0L, composer, 432, 8);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Always returns Unit. A changed value that is not a Number throws ClassCastException.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
