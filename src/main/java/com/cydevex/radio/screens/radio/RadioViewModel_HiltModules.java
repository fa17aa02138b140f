/*
 * Registers RadioViewModel with Hilt's view model map. BindsModule binds it as a ViewModel under
 * its class name as a string key, and KeyModule adds that same string to the key set.
 */
package com.cydevex.radio.screens.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RadioViewModel_HiltModules {
  private RadioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string matches the one KeyModule.provide returns; changing one without the other
     * splits the map entry from its key set entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cydevex.radio.screens.radio.RadioViewModel")
    public abstract ViewModel binds(RadioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cydevex.radio.screens.radio.RadioViewModel";
    }
  }
}
