/*
 * Checks both forms of formatWithThousandSeparator with the default locale pinned to US and
 * restored in finally; input that is already grouped comes back unchanged.
 */
package veldetra.app.presentation.util.string

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class StringUtilTest {

    @Test
    fun groupsDigitsByThreeFromTheRight() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals("1,234,567", "1234567".formatWithThousandSeparator())
            assertEquals("123,456", "123456".formatWithThousandSeparator())
            assertEquals("12,345", formatWithThousandSeparator("12,345"))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
