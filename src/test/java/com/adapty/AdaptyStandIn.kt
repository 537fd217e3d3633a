package com.adapty

/** Test code only: grants the stand-in's profile an access level, as a real purchase would. */
object AdaptyStandIn {
    fun grantAccessLevel(id: String) {
        Adapty.activeAccessLevels.add(id)
    }

    fun reset() {
        Adapty.activeAccessLevels.clear()
    }
}
