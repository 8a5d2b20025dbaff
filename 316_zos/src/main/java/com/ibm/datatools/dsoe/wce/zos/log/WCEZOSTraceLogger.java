package com.ibm.datatools.dsoe.wce.zos.log;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class WCEZOSTraceLogger {

    /**
     * Component id passed with every Tracer call made here.
     */
    public final static int WCE_ID = 41;

    /**
     * Traces info message with component id. It calls Tracer.trace(...).
     */
    public final static void traceInfo(String cls, String method, String info) {
        Tracer.trace(WCE_ID, cls, method, info);
    }

    /**
     * Traces entry message with component id. It calls Tracer.entry(...).
     */
    public final static void traceEntry(String cls, String method, String info) {
        Tracer.entry(WCE_ID, cls, method, info);
    }

    /**
     * Traces exit message with component id. It calls Tracer.exit(...).
     */
    public final static void traceExit(String cls, String method, String info) {
        Tracer.exit(WCE_ID, cls, method, info);
    }

    /**
     * Traces exception with component id. If 'info' is not null, it calls Tracer.trace(...) first.
     * It calls Tracer.exception(...) then.
     */
    public final static void traceException(Throwable ex, String cls, String method, String info) {
        // A null info skips the extra message, and only the exception is traced.
        if(info != null) {
            Tracer.trace(WCE_ID, cls, method, info);
        }
        Tracer.exception(WCE_ID, cls, method, ex);
    }

    public static boolean isTraceEnabled() {
        return Tracer.isEnabled();
    }

    public static boolean isLogEnabled() {
        // Always false, so callers that check this before logging never log through this class.
        return false;
    }
}
