/*
 * Keeps fifteen constructor arguments in final fields and, on every invoke, forwards them in the
 * same order to PlusBlurNoteEditTopBarKt.showPlusBlurNoteEditTopBar, followed by the composer and
 * changed values it receives. The fields never change after construction, so each call repeats the
 * same arguments.
 */
package app.ui.components;

import F6.j_2;
import F6.k_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.AppSettings;

// Recomposition callback that calls showPlusBlurNoteEditTopBar again with the captured arguments.
public final class DialogContentLambda implements Function2 {
   public final String title;

   public final AppSettings entry;

   public final j_2 icon;

   public final k_2 message;

   public final boolean dismissible;

   public final boolean confirmable;

   public final Function0 onConfirm;

   public final Function0 onDismiss;

   public final Function0 onCancel;

   public final Function0 onExtra;

   public final Modifier actions;

   public final boolean showIcon;

   public final int width;

   public final int height;

   public final int padding;

   /**
    * Stores each argument without checking or copying it; entry, icon, message and actions keep
    * the caller's references, and a null is kept as given.
    */
   public DialogContentLambda(String title, AppSettings entry, j_2 icon, k_2 message, boolean dismissible, boolean confirmable, Function0 onConfirm, Function0 onDismiss, Function0 onCancel, Function0 onExtra, Modifier actions, boolean showIcon, int width, int height, int padding) {
      this.title = title;
      this.entry = entry;
      this.icon = icon;
      this.message = message;
      this.dismissible = dismissible;
      this.confirmable = confirmable;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.onCancel = onCancel;
      this.onExtra = onExtra;
      this.actions = actions;
      this.showIcon = showIcon;
      this.width = width;
      this.height = height;
      this.padding = padding;
   }

   /**
    * The casts require a Composer and an Integer, and any other type throws ClassCastException.
    * Keep the argument list aligned with the constructor, since the three trailing ints width,
    * height and padding would be swapped without any compile error.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      return PlusBlurNoteEditTopBarKt.showPlusBlurNoteEditTopBar(this.title, this.entry, this.icon, this.message, this.dismissible, this.confirmable, this.onConfirm, this.onDismiss, this.onCancel, this.onExtra, this.actions, this.showIcon, this.width, this.height, this.padding, (Composer)composer, (Integer)changed);
   }
}
