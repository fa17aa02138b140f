/*
 * Declares the entry point that injects dependencies into a MainActivity.
 */
package com.cydevex.radio.screens.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
