/*
 * Builds SongOrderViewModel instances for dependency injection. get reads a RadioRepository
 * provider and a Context provider, then passes both results to newInstance, which calls the
 * constructor directly.
 */
package com.cydevex.radio.screens.song_order;

import android.content.Context;

import com.cydevex.shared.data.repository.RadioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongOrderViewModel_Factory implements Factory<SongOrderViewModel> {
  private final Provider<RadioRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public SongOrderViewModel_Factory(Provider<RadioRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SongOrderViewModel get() {
    // The repository is fetched before the context, matching the constructor's argument order.
    // Each get call creates a new view model.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static SongOrderViewModel_Factory create(Provider<RadioRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new SongOrderViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static SongOrderViewModel newInstance(RadioRepository repository, Context context) {
    return new SongOrderViewModel(repository, context);
  }
}
