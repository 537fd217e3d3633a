package app.breadcrumbs;

/** Told when a handler for breadcrumb events could not be registered. */
public interface BreadcrumbHandler {
    void onRegisterFailed(BreadcrumbError error);
}
