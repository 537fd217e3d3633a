package navigation

import android.os.Bundle
import androidx.navigation.NavController

// Navigates to destinationId only while currentId is the current destination, so a second tap
// (or a tap during a transition) does not navigate twice.
fun NavController.navigate(currentId: Int, destinationId: Int, args: Bundle? = null) {
    if (currentDestination?.id == currentId) navigate(destinationId, args)
}
