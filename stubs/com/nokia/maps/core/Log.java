// Stand-in for the map host's log: writes each entry to standard error.
package com.nokia.maps.core;

public final class Log {
    private Log() {
    }

    public static void log(int level, String tag, String message) {
        System.err.println(tag + " " + message);
    }
}
