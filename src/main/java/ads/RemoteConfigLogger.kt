/*
 * Prints a table comparing local remote config defaults with the fetched values, as a single debug
 * log message. print() splits all keys into four sorted groups, separated by dashed lines: keys
 * with no remote value, remote values that differ from the default, remote keys without a default,
 * and remote values equal to the default. Column widths come from the longest key and the longest
 * value in rcAll.
 */
package ads

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class RemoteConfigLogger(
    private val rcAll: Map<String, FirebaseRemoteConfigValue>,
    private val defaultsMap: Map<String, Any>,
) {
    /**
     * rcAll must not be empty, because maxOf throws NoSuchElementException on an empty collection.
     * Local defaults longer than valueWidth are not truncated; they just make their row wider.
     */
    private val keyWidth = rcAll.keys.maxOf { it.length }
    private val valueWidth = rcAll.values.maxOf { it.asString().length }
    private val rowFormat = "| %-${keyWidth}s | %-${valueWidth}s | %-${valueWidth}s |"
    private val output = StringBuilder()

    private fun appendLine(s: String) {
        output.append(s)
        output.append('\n')
    }

    private fun printHeader() {
        // Every space becomes a dash, including the space in RC KEY and all padding.
        appendLine(String.format(rowFormat, "RC KEY", "LOCAL", "REMOTE").replace(" ", "-"))
    }

    private fun printSeparator() {
        appendLine(String.format(rowFormat, "", "", "").replace(" ", "-"))
    }

    private fun printRows(keys: List<String>, local: Map<String, Any?>, remote: Map<String, FirebaseRemoteConfigValue>) {
        keys.forEach { key -> appendLine(String.format(rowFormat, key, local[key] ?: "", remote[key]?.asString() ?: "")) }
    }

    fun print() {
        val active = rcAll.filterValues { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
        val activeKeys = active.keys
        val allKeys = rcAll.keys + defaultsMap.keys

        // Example: defaults {a=1, b=2} with remote values {b=3, c=4} give init [a], unique [c] and
        // overlap [b]. b counts as overridden because 3 differs from 2.
        val init = allKeys - activeKeys
        val unique = activeKeys - defaultsMap.keys
        val overlap = allKeys - init - unique
        // Values are compared as strings, so a default of 1 as an Int matches a remote value of 1
        // but not 1.0.
        val overridden = overlap.filter { rcAll[it]?.asString() != defaultsMap[it]?.toString() }

        val overriddenSorted = overridden.sorted()
        val initSorted = init.sorted()
        val uniqueSorted = unique.sorted()
        val noOverrideSorted = (overlap - overridden).sorted()

        printHeader()
        printRows(initSorted, defaultsMap, emptyMap())
        printSeparator()

        printRows(overriddenSorted, defaultsMap, rcAll)
        printSeparator()

        printRows(uniqueSorted, emptyMap(), rcAll)
        printSeparator()

        printRows(noOverrideSorted, defaultsMap, rcAll)
        printSeparator()

        Log.d("QW_RemoteConfig", output.toString())
    }
}
