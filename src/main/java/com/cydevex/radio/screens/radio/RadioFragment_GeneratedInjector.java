/*
 * Declares the entry point that injects dependencies into a RadioFragment.
 */
package com.cydevex.radio.screens.radio;

public interface RadioFragment_GeneratedInjector {
  void injectRadioFragment(RadioFragment radioFragment);
}
