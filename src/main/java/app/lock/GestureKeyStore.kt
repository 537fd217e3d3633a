package app.lock

import android.content.Context
import android.os.FileObserver
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stores the hashed gesture key in a single global file
 * in the app's private storage.
 */
class GestureKeyStore(context: Context) {
    private class KeyFileObserver(path: String, mask: Int) : FileObserver(path, mask) {
        override fun onEvent(event: Int, fileName: String?) {
            if (keyFileName == fileName) {
                keyExists.set(keyFile!!.length() > 0)
            }
        }
    }

    init {
        if (keyFile == null) {
            val path = context.filesDir.absolutePath
            keyFile = File(path, keyFileName)
            keyExists.set(keyFile!!.length() > 0)

            keyObserver = KeyFileObserver(path, FileObserver.CLOSE_WRITE or FileObserver.MOVED_TO or FileObserver.CREATE or FileObserver.DELETE).apply {
                this.startWatching()
            }
        }
    }

    /**
     * Verifies a candidate pattern against the stored key.
     * @return true if no key is stored or it matches; false otherwise, including when the stored key can't be read.
     */
    fun matches(pattern: List<Number>?): Boolean {
        var matched = true
        val stored = keyFile
        if (stored == null || !stored.exists() || stored.length() == 0L) {
            return matched
        }
        try {
            val file = RandomAccessFile(stored, "r")
            val passwordBuf = ByteArray(file.length().toInt())
            val read = file.read(passwordBuf, 0, passwordBuf.size)
            file.close()
            if (read > 0) {
                matched = Arrays.equals(
                    passwordBuf,
                    computeHash(pattern)
                )
            }
        } catch (e: IOException) {
            matched = false
        }
        return matched
    }

    /** Save a new key. */
    fun save(pattern: List<Number>?) {
        val bytes = computeHash(pattern)
        try {
            val file = RandomAccessFile(keyFile, "rwd")
            if (pattern == null) {
                file.setLength(0)
            } else {
                file.write(bytes!!, 0, bytes.size)
            }
            file.close()
        } catch (e: IOException) {
        }
    }

    companion object {
        private const val keyFileName = "gesture.key"
        private var keyFile: File? = null
        private var keyObserver: KeyFileObserver? = null
        val keyExists = AtomicBoolean(false)

        /**
         * SHA-1 of the pattern values, one byte per value.
         * @return null for a null pattern.
         */
        private fun computeHash(pattern: List<Number>?): ByteArray? {
            if (pattern == null) return null
            val keyBytes = ByteArray(pattern.size)
            for (i in keyBytes.indices) {
                keyBytes[i] = pattern[i].toInt().toByte()
            }

            try {
                return MessageDigest.getInstance("SHA-1").digest(keyBytes)
            } catch (e: NoSuchAlgorithmException) {
                // Fall back to the unhashed bytes
            }
            return keyBytes
        }
    }
}
