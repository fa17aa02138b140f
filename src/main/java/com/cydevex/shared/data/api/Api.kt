package com.cydevex.shared.data.api

/**
 * Always returns true, so logging stays on in every build.
 */
fun loggingEnabled(): Boolean = true
