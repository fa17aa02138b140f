/*
 * Assigns integer ids to bindable property names; DataBinderMapperImpl maps these ids back to
 * their names.
 */
package com.zalvavan.genericadapter;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
