/*
 * Copies src into dst in 4096-byte chunks until read returns -1; dst is created or truncated, and
 * use closes both streams even on failure.
 */
package org.greenrobot.callscreenthemes.ui.preview

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal fun copyFile(src: File, dst: File) {
    FileInputStream(src).use { inStream ->
        FileOutputStream(dst).use { out ->
            val buffer = ByteArray(4096)
            var bytesRead: Int

            while (inStream.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
        }
    }
}
