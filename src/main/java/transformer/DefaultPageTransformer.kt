package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** The pager's plain slide: the pages keep their place and look. */
class DefaultPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {}
}
