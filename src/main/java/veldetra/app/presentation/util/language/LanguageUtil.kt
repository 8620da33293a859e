/*
 * Switches the app language by setting a new default locale and recreating the activity, and maps
 * a Compose locale to the layout direction used for rendering.
 */
package veldetra.app.presentation.util.language

import android.app.Activity
import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import veldetra.app.domain.infrastructure.Language
import java.util.Locale

fun changeLanguage(activity: Activity, language: Language) {
    val selectedLocale = when (language) {
        Language.PERSIAN -> "fa"
        Language.TURKISH -> "tr"
        Language.ENGLISH -> "en"
    }

    // Every language gets the country "IR", so TURKISH becomes tr_IR and ENGLISH becomes en_IR.
    val locale = Locale(selectedLocale,"IR") // Create a new Locale object
    Locale.setDefault(locale)
    val config = activity.resources.configuration
    config.setLocale(locale)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.createConfigurationContext(config)
    }
    activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    // Recreating makes the activity reload its resources under the updated configuration.
    activity.recreate()
}

fun getDirection(locale: androidx.compose.ui.text.intl.Locale) :LayoutDirection{
    return when (locale.language) {
        Language.PERSIAN.isoName -> {
            LayoutDirection.Rtl
        }
        Language.ENGLISH.isoName -> {
            LayoutDirection.Ltr
        }
        Language.TURKISH.isoName -> {
            LayoutDirection.Ltr
        }
        else -> {
            // Any language code other than the three listed falls back to right-to-left, so "de"
            // gives Rtl.
            LayoutDirection.Rtl
        }
    }
}
