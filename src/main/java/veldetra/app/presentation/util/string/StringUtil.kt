/*
 * Checks that strings are all digits and groups digits in threes, each as an extension plus a
 * top-level wrapper whose JvmName keeps the two JVM signatures apart.
 */
package veldetra.app.presentation.util.string

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An empty string returns true, since all holds vacuously.
 */
fun String.containsOnlyDigits():Boolean{
    return this.all {
        it.isDigit()
    }
}

@JvmName("containsOnlyDigitsOf")
fun containsOnlyDigits(text: String): Boolean = text.containsOnlyDigits()

@JvmName("formatWithThousandSeparatorOf")
fun formatWithThousandSeparator(text: String): String = text.formatWithThousandSeparator()

fun String.formatWithThousandSeparator():String{
    val formattedText = StringBuilder()
    val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    val groupSeparator = symbols.groupingSeparator
    val digitsOnly = this.filter { it.isDigit() }
    for (i in digitsOnly.reversed().indices){
        formattedText.append(digitsOnly.reversed()[i])
        // Adds a separator after every third reversed digit except the last, so "1234567" becomes
        // "1,234,567" and "123456" gets no leading separator.
        if ((i + 1) % 3 == 0 && i < digitsOnly.length - 1) {
            formattedText.append(groupSeparator)
        }
    }
    return formattedText.reverse().toString()
}
