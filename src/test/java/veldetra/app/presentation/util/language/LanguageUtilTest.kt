/*
 * Checks getDirection: Persian and Arabic locales give right-to-left and English gives
 * left-to-right, with each locale built from a Compose language tag.
 */
package veldetra.app.presentation.util.language

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LanguageUtilTest {

    @Test
    fun layoutDirectionFollowsTheLocaleLanguage() {
        assertEquals(LayoutDirection.Rtl, getDirection(Locale("fa")))
        assertEquals(LayoutDirection.Ltr, getDirection(Locale("en")))
        assertEquals(LayoutDirection.Rtl, getDirection(Locale("ar")))
    }
}
