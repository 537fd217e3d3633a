/*
 * Inflates the category item layout through its generated binding into a real FrameLayout under
 * Robolectric. It checks that the binding attaches one child and finds both views, and that the
 * numbers in LayoutIds and ViewIds match the resource names in the build.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.LayoutIds;
import app.res.ViewIds;

/** The build's resources carry the tables' numbers: a binding inflates its layout by number and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class CategoryItemBindingTest {
    @Test
    public void inflatesLayoutByTableNumberAndBindsViews() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the inflated root is added to parent, which is why exactly one
        // child is expected.
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(context), parent, true);

        assertEquals(1, parent.getChildCount());
        assertNotNull(binding.categoryImage);
        assertEquals(ViewIds.categoryTV, binding.categoryTitle.getId());
        // This is a reverse lookup: the number held in LayoutIds must resolve back to this entry
        // name in the app's resources.
        assertEquals("mn_wp_item_category", context.getResources().getResourceEntryName(LayoutIds.mn_wp_item_category));
    }
}
