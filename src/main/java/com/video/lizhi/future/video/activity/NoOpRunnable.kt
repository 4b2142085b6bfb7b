/*
 * Provides a shared Runnable whose run method does nothing.
 */
package com.video.lizhi.future.video.activity

internal object NoOpRunnable : Runnable {

        override fun run() {

            }
    }
