/*
 * Supplies the RadioViewModel key string as a Factory: get and the static provide both call
 * RadioViewModel_HiltModules.KeyModule.provide and throw on a null result.
 */
package com.cydevex.radio.screens.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RadioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RadioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless factory that create returns, built on first access.
   */
  private static final class InstanceHolder {
    private static final RadioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
