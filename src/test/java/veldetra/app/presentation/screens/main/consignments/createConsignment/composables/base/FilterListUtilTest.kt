/*
 * Checks takeFirstFiveElementsWithPredicate on a seven-name list where the lowercase "ab" prefix
 * test must accept mixed-case names, and only five matches may come back.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import org.junit.Assert.assertEquals
import org.junit.Test

class FilterListUtilTest {

    @Test
    fun keepsTheFirstFiveMatchesInOrderAndMatchesStringsInLowercase() {
        // Six names start with "ab" in any case and "x" does not, so "ab6", the sixth match, is
        // cut by the limit of five while the order of the input is kept.
        val names = listOf("Ab1", "x", "ab2", "AB3", "ab4", "aB5", "ab6")
        assertEquals(
            listOf("Ab1", "ab2", "AB3", "ab4", "aB5"),
            takeFirstFiveElementsWithPredicate(list = names) { it.startsWith("ab") }
        )
    }
}
