/*
 * Checks that NumberParser turns decimal or radix text into an Int or a Long. Empty, sign-only,
 * malformed or out-of-range text gives null instead of throwing, and the only exception expected
 * is for a radix outside 2..36.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NumberParserTest {

    @Test
    fun parsesIntsWithSignRadixAndLimits() {
        assertEquals(123, NumberParser.parseInt("123"))
        assertEquals(-42, NumberParser.parseInt("-42"))
        assertEquals(7, NumberParser.parseInt("+7"))
        assertEquals(255, NumberParser.parseIntRadix("ff", 16))
        assertEquals(Int.MAX_VALUE, NumberParser.parseInt("2147483647"))
        assertEquals(Int.MIN_VALUE, NumberParser.parseInt("-2147483648"))
        // This is one more than Int.MAX_VALUE, so it overflows and gives null, although the same
        // digits with a minus sign parse as Int.MIN_VALUE.
        assertNull(NumberParser.parseInt("2147483648"))
        // The first argument of assertNull is the message, so a failure names the input; a leading
        // space and a decimal point both count as malformed.
        for (bad in listOf("", "-", "+", "12a", " 1", "1.5")) assertNull(bad, NumberParser.parseInt(bad))
    }

    @Test
    fun parsesLongsWithSignRadixAndLimits() {
        assertEquals(9_000_000_000L, NumberParser.parseLong("9000000000"))
        assertEquals(-0x7fL, NumberParser.parseLongRadix("-7f", 16))
        assertEquals(Long.MAX_VALUE, NumberParser.parseLong("9223372036854775807"))
        assertEquals(Long.MIN_VALUE, NumberParser.parseLong("-9223372036854775808"))
        assertNull(NumberParser.parseLong("9223372036854775808"))
        assertNull(NumberParser.parseLong("-"))
        // The digit 2 is not valid in base 2, so the whole text is rejected rather than partly
        // parsed.
        assertNull(NumberParser.parseLongRadix("2", 2))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsARadixOutside2To36() {
        NumberParser.parseIntRadix("1", 37)
    }
}
