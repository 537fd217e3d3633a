/*
 * Service whose enabled check returns true unconditionally, so it is always registered.
 */
package app.services;

import app.core.Service;

public class AlwaysEnabledService implements Service {

    static boolean isEnabled() {
        return true;
    }
}
