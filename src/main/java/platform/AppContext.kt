package platform

/** The application-context holder (app.AppContextHolder), under the name some callers use. */
typealias AppContext = app.AppContextHolder
