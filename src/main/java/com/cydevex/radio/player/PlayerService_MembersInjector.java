/*
 * Injects an OkHttpClient into a PlayerService: injectMembers pulls a client from the provider and
 * hands it to the static injectOkHttpClient, which assigns the service's okHttpClient field.
 */
package com.cydevex.radio.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PlayerService_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<PlayerService> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PlayerService_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // The provider is read on every call, so each injection gets whatever client it returns at
    // that moment.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(PlayerService instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
