/*
 * Implements BreadcrumbHandler by logging a warning through the shared Logger when handler
 * registration fails.
 */
package app.breadcrumbs;

import logging.Logger;

public class BreadcrumbHandlerFallback implements BreadcrumbHandler {
    @Override
    public void onRegisterFailed(BreadcrumbError breadcrumbCollectError) {
        Logger.getInstance().warning("Could not register handler for breadcrumbs events.");
    }
}
