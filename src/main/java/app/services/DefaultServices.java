/*
 * Builds a new mutable list on each call: ConditionalService first when its check passes, then
 * AlwaysEnabledService.
 */
package app.services;

import app.core.Service;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultServices {

    static List<Service> createServices() {
        final List<Service> services = new ArrayList<>();
        if (ConditionalService.isAvailable()) services.add(new ConditionalService());
        if (AlwaysEnabledService.isEnabled()) services.add(new AlwaysEnabledService());
        return services;
    }
}
