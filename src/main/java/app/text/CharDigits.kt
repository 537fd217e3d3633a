package app.text

object CharDigits {
    /** The value of [char] as a digit in [radix], or -1 when it is not one. */
    fun digit(char: Char, radix: Int): Int = Character.digit(char.code, radix)
}
