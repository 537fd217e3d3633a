package callbacks

import app.themepicker.DislikedBackgroundAdapter
import app.themepicker.LikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

/** A background's heart: (background, liked now, adapter, position). */
internal typealias LikeCallback = (Background, Boolean, LikedBackgroundAdapter, Int) -> Unit

/** A favourite's heart: (background, adapter) removes it from the favourites. */
internal typealias DislikeCallback = (Background, DislikedBackgroundAdapter) -> Unit
