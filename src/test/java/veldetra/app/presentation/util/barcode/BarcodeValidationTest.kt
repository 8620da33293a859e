/*
 * Checks isBarcodeFormatCorrect at its bounds: 5 and 24 digits pass, while 4 and 25 digits, the
 * empty string and a letter among digits fail.
 */
package veldetra.app.presentation.util.barcode

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BarcodeValidationTest {

    @Test
    fun acceptsOnlyDigitsFromFiveToTwentyFourLong() {
        assertTrue(isBarcodeFormatCorrect("12345"))
        assertTrue(isBarcodeFormatCorrect("1".repeat(24)))
        assertFalse(isBarcodeFormatCorrect("1234"))
        assertFalse(isBarcodeFormatCorrect("1".repeat(25)))
        assertFalse(isBarcodeFormatCorrect(""))
        assertFalse(isBarcodeFormatCorrect("12a45"))
    }
}
