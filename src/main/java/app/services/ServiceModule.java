package app.services;

import app.core.Service;

/** Marker interface for pluggable services. */
public interface ServiceModule extends Service {
}
