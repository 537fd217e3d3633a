package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

// The same helpers as utils.*, under the package other screens import them from.
typealias InsetsHelper = utils.InsetsHelper
typealias WindowUtils = utils.WindowUtils

fun View.setOnClick(action: (View) -> Unit) = utils.ViewClickUtils.setClickListener(this, action)

// The onboarding's back button: its distance from the bottom and the start edge (margins)
fun View.applyBottomInset(px: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = px }

fun View.applyStartInset(px: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = px }
