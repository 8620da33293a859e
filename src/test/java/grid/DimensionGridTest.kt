/*
 * Checks DimensionGrid's parsing, printing, reset and rejection of bad input through its
 * nine-character string form.
 */
package grid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** DimensionGrid: symbols read row by row into a 3x3 grid, each cell keeping its strongest. */
class DimensionGridTest {

    @Test
    fun symbolsRaiseTheirCellsRowByRowAndPrintSo() {
        val grid = DimensionGrid()
        assertEquals("FFFFFFFFF", grid.toString())
        // Cells 0 and 1 stay F while the four digits fill cells 2 to 5.
        grid.parseSymbols("*t0102")
        assertEquals("FF0102FFF", grid.toString())
        // Parsing restarts at cell 0: 2 replaces F, F leaves cell 1 as it was, and 1 outranks cell
        // 2's 0.
        grid.parseSymbols("2F1")
        assertEquals("2F1102FFF", grid.toString())
        grid.reset()
        assertEquals("FFFFFFFFF", grid.toString())
    }

    @Test
    fun unknownSymbolsAndValuesAreRefused() {
        val grid = DimensionGrid()
        assertThrows(IllegalArgumentException::class.java) { grid.parseSymbols("0X") }
        // Writing 3 into the last cell bypasses parsing, and printing then refuses it.
        grid.cells[2][2] = 3
        assertThrows(IllegalArgumentException::class.java) { grid.toString() }
    }
}
