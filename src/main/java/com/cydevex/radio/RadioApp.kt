/*
 * Forces light mode on every screen at app start, whatever the system setting.
 */
package com.cydevex.radio

import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class RadioApp : Hilt_RadioApp() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
