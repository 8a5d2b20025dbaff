/*
 * Routes this package's log and trace calls to the shared Tracer, tagging each with the component
 * id VPH_ID. The log and trace-only variants make the same Tracer calls; callers such as Utility
 * check isLogEnabled() or isTraceEnabled() first.
 */
package com.ibm.datatools.dsoe.vph.core.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class VPHLogTracer {
    /**
     * Component id passed as the first argument of every Tracer call here.
     */
    private static final int VPH_ID = 12;

    /**
     * Writes the exception before the message; exceptionTraceOnly uses the reverse order.
     */
    public final static void exceptionLogTrace(Throwable ex, String className, String methodName,
            String msg) {
        Tracer.exception(VPH_ID, className, methodName, ex);
        Tracer.trace(VPH_ID, className, methodName, msg);
    }

    public final static void entryLogTrace(String className, String methodName, String msg) {
        Tracer.entry(VPH_ID, className, methodName, msg);
    }

    public final static void exitLogTrace(String className, String methodName, String msg) {
        Tracer.exit(VPH_ID, className, methodName, msg);
    }

    /**
     * Info, warning and error messages all reach Tracer.trace with no level attached, so the
     * output does not tell them apart.
     */
    public final static void infoLogTrace(String className, String methodName, String msg) {
        Tracer.trace(VPH_ID, className, methodName, msg);

    }

    public final static void warningLogTrace(String className, String methodName, String msg) {
        Tracer.trace(VPH_ID, className, methodName, msg);

    }

    public final static void errorLogTrace(String className, String methodName, String msg) {
        Tracer.trace(VPH_ID, className, methodName, msg);
    }

    public final static void traceOnly(String className, String methodName, String msg) {
        Tracer.trace(VPH_ID, className, methodName, msg);
    }

    public final static void exceptionTraceOnly(Throwable ex, String className, String methodName,
            String msg) {
        Tracer.trace(VPH_ID, className, methodName, msg);
        Tracer.exception(VPH_ID, className, methodName, ex);
    }

    public final static void entryTraceOnly(String className, String methodName, String msg) {
        Tracer.entry(VPH_ID, className, methodName, msg);
    }

    public final static void exitTraceOnly(String className, String methodName, String msg) {
        Tracer.exit(VPH_ID, className, methodName, msg);
    }

    public static boolean isTraceEnabled() {
        return Tracer.isEnabled();
    }

    /**
     * Always false, so the guard isLogEnabled() || isTraceEnabled() reduces to Tracer.isEnabled().
     */
    public static boolean isLogEnabled() {
        return false;
    }
}
