package app

/** The application-context holder, under the name some callers use. */
typealias AppContext = AppContextHolder
