package base

import android.net.Uri

/** One intruder photo in the grid. */
data class IntruderPhotoItem(val uri: Uri)
