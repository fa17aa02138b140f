/*
 * Supplies the SongOrderViewModel key string as a Factory: get and the static provide both call
 * SongOrderViewModel_HiltModules.KeyModule.provide and throw on a null result.
 */
package com.cydevex.radio.screens.song_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SongOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SongOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SongOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless factory that create returns, built on first access.
   */
  private static final class InstanceHolder {
    private static final SongOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
