/*
 * Application entry point annotated for Hilt, enabling dependency injection app-wide.
 */
package com.prilatix.siap

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class PdamSiapApp: Hilt_PdamSiapApp()
