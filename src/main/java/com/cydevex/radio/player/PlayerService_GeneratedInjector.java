/*
 * Declares the entry point that injects dependencies into a PlayerService.
 */
package com.cydevex.radio.player;

public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
