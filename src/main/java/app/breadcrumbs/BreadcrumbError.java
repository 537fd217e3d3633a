package app.breadcrumbs;

/** Why a breadcrumb handler could not be registered. */
public class BreadcrumbError extends Exception {
}
