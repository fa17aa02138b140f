package com.cydevex.radio.screens

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base view model for any kind of view model objects.
 *
 * @constructor Create empty Base view model
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Exception handler for the coroutine scope of view model.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Failures in this scope's coroutines end up here and are only printed. With
        // SupervisorJob, one failed child does not cancel the scope or its other children.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Coroutine scope to run the operations.
     */
    protected val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    /**
     * Indicate the processing situation.
     */
    val processing = ObservableBoolean(false)

    override fun onCleared() {
        coroutineScope.cancel()
        super.onCleared()
    }
}
