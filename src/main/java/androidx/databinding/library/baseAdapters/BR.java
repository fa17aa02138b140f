package androidx.databinding.library.baseAdapters;

/**
 * The app's variable ids as seen from the base-adapters package; the numbers equal
 * com.cydevex.radio.BR, so code reading BR.data from here sets the same variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
