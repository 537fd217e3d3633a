/*
 * Builds one registry from DefaultServices at class initialization and answers every type lookup
 * from it.
 */
package app.services;

import app.core.Service;
import app.core.ServiceRegistry;

public abstract class ServiceLocator {

    private static final ServiceRegistry registry =
            new ServiceRegistry(DefaultServices.createServices());

    public static Service lookup(Class type) {
        return registry.get(type);
    }
}
