/*
 * Builds RadioViewModel instances for dependency injection. get reads a RadioRepository provider
 * and a Context provider, then passes both results to newInstance, which calls the constructor
 * directly.
 */
package com.cydevex.radio.screens.radio;

import android.content.Context;

import com.cydevex.shared.data.repository.RadioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioViewModel_Factory implements Factory<RadioViewModel> {
  private final Provider<RadioRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public RadioViewModel_Factory(Provider<RadioRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RadioViewModel get() {
    // The repository is fetched before the context, matching the constructor's argument order.
    // Each get call creates a new view model.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static RadioViewModel_Factory create(Provider<RadioRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new RadioViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static RadioViewModel newInstance(RadioRepository repository, Context context) {
    return new RadioViewModel(repository, context);
  }
}
