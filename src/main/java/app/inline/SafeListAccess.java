package app.inline;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SafeListAccess {

  /**
   * Delegates unchanged; the null fallback rule lives in elementAtOrLast.
   */
  public static final <T> T getOrLast(List<T> list, int index) {
    return elementAtOrLast(list, index);
  }

  // Falls back to the last element when the lookup at the index yields null.
  private static final <T> T elementAtOrLast(List<T> list, int index) {
    T element = CollectionsKt.getOrNull(list, index);
    return element == null ? CollectionsKt.lastOrNull(list) : element;
  }
}
