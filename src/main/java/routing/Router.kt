package routing

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

// Opens a screen shown over the activity (a dialog fragment made from its class).
object Router {
    fun open(activity: FragmentActivity, screen: Class<out DialogFragment>) {
        screen.getDeclaredConstructor().newInstance().show(activity.supportFragmentManager, screen.simpleName)
    }
}
