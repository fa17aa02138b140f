/*
 * Declares one injection entry point that takes a RadioApp instance.
 */
package com.cydevex.radio;

public interface RadioApp_GeneratedInjector {
  void injectRadioApp(RadioApp radioApp);
}
