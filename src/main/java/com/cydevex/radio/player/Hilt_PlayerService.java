/*
 * Injects the PlayerService subclass from a component that a ServiceComponentManager provides. The
 * manager is created lazily under double-checked locking on a private lock and then reused.
 * onCreate is the call that sets off injection.
 */
package com.cydevex.radio.player;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of PlayerService: injects the service once, before its own onCreate runs.
 */
public abstract class Hilt_PlayerService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully built manager once
   * another thread has stored it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // PlayerService's own onCreate gets here through super.onCreate(), so its fields are set for
    // the code after that call.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before the injector runs, so a repeated call does nothing.
    if (!injected) {
      injected = true;
      ((PlayerService_GeneratedInjector) this.generatedComponent()).injectPlayerService(UnsafeCasts.<PlayerService>unsafeCast(this));
    }
  }
}
