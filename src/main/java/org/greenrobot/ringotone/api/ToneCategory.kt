/*
 * Describes one ringtone category, and is serializable so it can be passed in navigation bundles.
 */
package org.greenrobot.ringotone.api

import java.io.Serializable
import java.util.HashMap

data class ToneCategory(
        val name: String,
        val key: String,
        var source: String,
        val name_map: HashMap<String, String>
) : Serializable
