/*
 * Parses signed Int and Long text in a given radix and returns null instead of throwing on empty
 * input, a lone sign, a stray character or an out-of-range value. Both parsers build the value as
 * a negative number, so the most negative value can be reached without overflowing, and they
 * negate it at the end for positive input. A separate helper throws NumberFormatException with the
 * input in its message.
 */
package app.text

abstract class NumberParser : NumberBase() {

    companion object {
        fun throwNumberFormat(input: String): Nothing {
            throw NumberFormatException("Invalid number format: '$input'")
        }

        fun parseInt(input: String): Int? = parseIntRadix(input, 10)

        fun parseIntRadix(input: String, radix: Int): Int? {
            RadixValidator.checkRadix(radix)
            val inputLength = input.length
            if (inputLength == 0) return null

            var index = 0
            val firstChar = input[index]
            var result = 0
            var isNegative = false
            // The limit is -Int.MAX_VALUE for positive input and becomes Int.MIN_VALUE after '-',
            // because a positive result is the negated accumulator and must fit after negation.
            var limit = -2147483647
            val firstCharOrder = firstChar.compareTo('0')

            // Only characters ordered below '0' are treated as possible signs; any other non-digit
            // is rejected later by the digit lookup.
            if (firstCharOrder < 0) {
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        limit = Int.MIN_VALUE
                        if (inputLength == 1) return null
                        index++
                    }
                    '+' -> {
                        index++
                        if (inputLength == 1) return null
                    }
                    else -> return null
                }
            }

            // Starts at -Int.MAX_VALUE / 36 and is narrowed to the real radix only when needed
            var multmin = -59652323

            while (index < inputLength) {
                val digit = CharDigits.digit(input[index], radix)
                if (digit < 0) return null

                // Narrowing happens only once; falling below multmin a second time means the next
                // multiplication would pass the limit. For example, in radix 10 after "214748364"
                // the result is -214748364, multmin becomes -214748364 and the loop continues.
                if (result < multmin) {
                    if (multmin != -59652323) return null
                    multmin = limit / radix
                    if (result < multmin) return null
                }

                result *= radix
                // The check runs before subtracting, so the result never wraps. For "2147483648",
                // -2147483640 < -2147483647 + 8, so the result is null; with a leading '-' the
                // limit Int.MIN_VALUE lets -2147483648 through.
                if (result < limit + digit) return null
                result -= digit
                index++
            }
            return if (isNegative) result else -result
        }

        fun parseLong(value: String): Long? = parseLongRadix(value, 10)

        fun parseLongRadix(value: String, radix: Int): Long? {
            RadixValidator.checkRadix(radix)
            val valueLength = value.length
            if (valueLength == 0) return null

            val firstDigit = value[0]
            var index = 0
            var isPositive = true
            val firstCharOrder = firstDigit.compareTo('0')
            var maxLimit = -9223372036854775807L

            if (firstCharOrder < 0) {
                when (firstDigit) {
                    '-' -> {
                        isPositive = false
                        maxLimit = Long.MIN_VALUE
                        index = 1
                    }
                    '+' -> {
                        index = 1
                    }
                    else -> {
                        return null
                    }
                }
                if (valueLength == 1) {
                    return null
                }
            }

            var validatedValue = 0L
            // Starts at -Long.MAX_VALUE / 36 and is narrowed to the real radix only when needed
            var maxBoundary = -256204778801521550L

            while (index < valueLength) {
                val currentDigitValue = CharDigits.digit(value[index], radix)
                if (currentDigitValue < 0) return null

                // This uses the same one-time narrowing as the Int parser, with maxLimit / radix
                // as the bound for the real radix.
                if (validatedValue < maxBoundary) {
                    if (maxBoundary != -256204778801521550L) return null
                    maxBoundary = maxLimit / radix
                    if (validatedValue < maxBoundary) return null
                }

                validatedValue *= radix
                val valueToAdd = currentDigitValue
                if (validatedValue < maxLimit + valueToAdd) return null

                validatedValue -= valueToAdd
                index++
            }

            return if (isPositive) -validatedValue else validatedValue
        }
    }
}
