package textutil

/** Cleans text that comes from remote config: escaped line breaks become real ones, outer blanks go. */
object TextSanitizer {
    fun sanitize(text: String?): String? = text?.replace("\\n", "\n")?.trim()
}
