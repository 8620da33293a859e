/*
 * Application class with an empty body; all component setup and injection live in
 * Hilt_ApplicationClass.
 */
package veldetra.app.driver

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ApplicationClass : Hilt_ApplicationClass()
