package admost

import ads.ConfigSource

/** Local overrides of remote config values: none, each read answers the value it is given. */
class AdMostConfig : ConfigSource {
    override fun getString(key: String, defaultValue: String): String = defaultValue

    override fun getLong(key: String, defaultValue: Long): Long = defaultValue

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue
}
