package app.services;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void findsARegisteredServiceByType() {
        assertTrue(ServiceLocator.lookup(AlwaysEnabledService.class) instanceof AlwaysEnabledService);
        // running on Android (Robolectric), so the conditional service is registered too
        assertTrue(ServiceLocator.lookup(ConditionalService.class) instanceof ConditionalService);
        // no registered service implements this type
        assertNull(ServiceLocator.lookup(ServiceModule.class));
    }
}
