/*
 * Applies a Material 3 light colour scheme in which only primary is set; every other colour role
 * keeps lightColorScheme's default.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val md_theme_light_primary = Color(0xFFD1AA66)

@Composable
fun VeldetraTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = md_theme_light_primary),
        content = content
    )
}
