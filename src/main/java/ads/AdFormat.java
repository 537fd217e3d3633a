/*
 * Enumerates two ad layout formats: a native banner and a large native.
 */
package ads;

public enum AdFormat {
    NATIVE_BANNER,
    NATIVE_LARGE
}
