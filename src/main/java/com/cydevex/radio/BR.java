/*
 * Integer ids for binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.cydevex.radio;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
