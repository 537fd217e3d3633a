package app.core;

import java.util.ArrayList;
import java.util.List;

/** The registered services, looked up by type. */
public final class ServiceRegistry {

    private final List<Service> services;

    public ServiceRegistry(List<Service> services) {
        this.services = new ArrayList<>(services);
    }

    /** The first registered service that is an instance of {@code type}, or null. */
    public Service get(Class type) {
        for (Service service : services) {
            if (type.isInstance(service)) {
                return service;
            }
        }
        return null;
    }
}
