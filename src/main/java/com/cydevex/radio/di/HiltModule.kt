/*
 * Supplies one RadioRepository and one OkHttpClient for the whole app; PlayerService gets this
 * client injected to build its player.
 */
package com.cydevex.radio.di

import com.cydevex.shared.data.repository.RadioRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object HiltModule {
    @Provides
    @Singleton
    fun provideRepository() = RadioRepository()

    @Provides
    @Singleton
    fun provideOkHttpClient() = OkHttpClient()
}
