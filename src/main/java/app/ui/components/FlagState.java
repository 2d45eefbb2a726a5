/*
 * Keeps three independent booleans in Compose snapshot state, all starting false, behind plain
 * getters and setters, so composition that reads a flag observes later writes through its setter.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

public final class FlagState {
   private final MutableState flagOne;
   private final MutableState flagTwo;
   private final MutableState flagThree;

   public FlagState() {
      // structuralEqualityPolicy compares with equals, so writing the value a flag already holds
      // is not recorded as a change.
      this.flagOne = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      this.flagTwo = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      this.flagThree = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   }

   public final boolean getFlagOne() {
      // The cast and unboxing never see null, because the field is private and only ever receives
      // boolean values.
      return ((Boolean)this.flagOne.getValue()).booleanValue();
   }

   public final boolean getFlagThree() {
      return ((Boolean)this.flagThree.getValue()).booleanValue();
   }

   public final boolean getFlagTwo() {
      return ((Boolean)this.flagTwo.getValue()).booleanValue();
   }

   /**
    * Shorthand for setFlagOne(true); the other two flags have no such method.
    */
   public final void enableFlagOne() {
      this.setFlagOne(true);
   }

   public final void setFlagOne(boolean value) {
      this.flagOne.setValue(value);
   }

   public final void setFlagThree(boolean value) {
      this.flagThree.setValue(value);
   }

   public final void setFlagTwo(boolean value) {
      this.flagTwo.setValue(value);
   }
}
