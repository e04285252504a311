/*
 * Declares the hook that injects members into a DiagnosticsScreen instance.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.screen;

public interface DiagnosticsScreen_GeneratedInjector {
  void injectDiagnosticsScreen(DiagnosticsScreen diagnosticsScreen);
}
