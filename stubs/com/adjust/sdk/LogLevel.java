// Stand-in for com.adjust.sdk.LogLevel (Adjust SDK 5; no registry here serves it).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
