/*
 * Declares the entry point that injects dependencies into a SongOrderPopupActivity.
 */
package com.cydevex.radio.screens.song_order;

public interface SongOrderPopupActivity_GeneratedInjector {
  void injectSongOrderPopupActivity(SongOrderPopupActivity songOrderPopupActivity);
}
