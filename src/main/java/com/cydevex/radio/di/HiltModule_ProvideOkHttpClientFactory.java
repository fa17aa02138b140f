/*
 * Supplies an OkHttpClient to the Dagger graph: get and the static provideOkHttpClient both call
 * HiltModule.INSTANCE.provideOkHttpClient and throw if it returns null, with no caching at this
 * level.
 */
package com.cydevex.radio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HiltModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static HiltModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(HiltModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds the one stateless factory that create returns, built the first time create runs.
   */
  private static final class InstanceHolder {
    private static final HiltModule_ProvideOkHttpClientFactory INSTANCE = new HiltModule_ProvideOkHttpClientFactory();
  }
}
