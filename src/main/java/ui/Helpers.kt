package ui

import android.view.View

// The same helpers as utils.*, under the package other screens import them from.
typealias InsetsHelper = utils.InsetsHelper
typealias WindowUtils = utils.WindowUtils

fun View.setOnClick(action: (View) -> Unit) = utils.ViewClickUtils.setClickListener(this, action)
