/*
 * Supplies a RadioRepository to the Dagger graph: get and the static provideRepository both call
 * HiltModule.INSTANCE.provideRepository and throw if it returns null, so each get asks the module
 * again.
 */
package com.cydevex.radio.di;

import com.cydevex.shared.data.repository.RadioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiltModule_ProvideRepositoryFactory implements Factory<RadioRepository> {
  @Override
  public RadioRepository get() {
    return provideRepository();
  }

  public static HiltModule_ProvideRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadioRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(HiltModule.INSTANCE.provideRepository());
  }

  /**
   * Holds the one stateless factory that create returns, built the first time create runs.
   */
  private static final class InstanceHolder {
    private static final HiltModule_ProvideRepositoryFactory INSTANCE = new HiltModule_ProvideRepositoryFactory();
  }
}
