package ads

/** The string ids the ads helpers name: the table `app.config.StringResIds`. */
typealias StringIds = app.config.StringResIds
