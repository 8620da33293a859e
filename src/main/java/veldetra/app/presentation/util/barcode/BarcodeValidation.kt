/*
 * Accepts a barcode only when containsOnlyDigits holds and its length is 5 to 24, so 1234 fails.
 */
package veldetra.app.presentation.util.barcode

import veldetra.app.presentation.util.string.containsOnlyDigits

fun isBarcodeFormatCorrect(barcode: String): Boolean {
    return barcode.containsOnlyDigits() && barcode.length in 5..24
}
