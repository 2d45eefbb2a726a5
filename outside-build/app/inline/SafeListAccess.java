package app.inline;

import X6.u_2;

import java.util.List;

public abstract class SafeListAccess {

  /**
   * Delegates unchanged; the null fallback rule lives in elementAtOrLast.
   */
  public static final Object getOrLast(List list, int index) {
    return elementAtOrLast(list, index);
  }

  // Falls back to u_2.H0 when the lookup at the index yields null.
  private static final Object elementAtOrLast(List list, int index) {
    Object element = u_2.w0(list, index);
    return element == null ? u_2.H0(list) : element;
  }
}
