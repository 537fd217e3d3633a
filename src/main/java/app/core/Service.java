package app.core;

/** A service that a {@link ServiceRegistry} holds. */
public interface Service {
}
