package ids

import androidx.navigation.ui.AppBarConfiguration

/** Fallback for navigate-up at the root of the graph: answers what the supplier gives. */
class FallbackNavigateUp(private val supplier: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = supplier()
}
