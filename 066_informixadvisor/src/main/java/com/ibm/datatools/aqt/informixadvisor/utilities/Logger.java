package com.ibm.datatools.aqt.informixadvisor.utilities;

import com.ibm.datatools.aqt.utilities.ErrorHandler;

/**
 * 
 * Logger collecting log messages and passing them to the info log when flushed
 * 
 */
public class Logger {
    public final static boolean VERBOSE = true;
    protected final static StringBuilder sb = new StringBuilder();

    public static void appendln(String str) {
        append(str + "\n");
    }

    public static void append(String str) {
        sb.append(str);
    }

    public static void flushLog() {
        ErrorHandler.logInfo(sb.toString());
        // Clearing after logging means each flush reports only the text appended since the
        // previous flush.
        sb.delete(0, sb.length());
    }
}
