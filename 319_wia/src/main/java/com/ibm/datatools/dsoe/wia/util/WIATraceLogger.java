/*
 * Sends trace output to the shared Tracer under one fixed component id, so callers supply only a
 * class name, a method name and a message. The log* and trace* families make the same Tracer
 * calls: entry methods use Tracer.entry, exit methods use Tracer.exit, and the info, warning and
 * error methods all use Tracer.trace. Exception variants write the message line first and then the
 * throwable.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class WIATraceLogger 
{
	/**
	 * Every Tracer call in this class passes this id.
	 */
	public static final int INDEX_ADVISOR_ID = 20;
	
	public static final void logEntry(String classname, String methodName, String msg) {
        Tracer.entry(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    public static final void logExit(String classname, String methodName, String msg) {
    	Tracer.exit(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    /**
     * Passes an empty string, not null, when the caller gives no message; the two-argument
     * traceEntry and traceExit do the same.
     */
    public static final void logExit(String classname, String methodName) {
    	Tracer.exit(INDEX_ADVISOR_ID, classname,methodName,"");
    }
    
    public static final void logInfo(String classname, String methodName, String msg) {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    /**
     * Warnings and errors go through the same Tracer.trace call as info lines, so nothing in the
     * output marks their severity.
     */
    public static final void logWarning(String classname, String methodName, String msg) {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    public static final void logError(String classname, String methodName, String msg) {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    public static final void logException(Throwable t, String classname, String methodName, String msg) {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    	Tracer.exception(INDEX_ADVISOR_ID, classname, methodName, t);
    }
 
    
    public static final void traceInfo(String classname, String methodName, String msg)
    {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    public static final void traceEntry(String classname, String methodName, String msg)
    {
    	Tracer.entry(INDEX_ADVISOR_ID, classname,methodName,msg);
    }
    
    public static final void traceEntry(String classname, String methodName)
    {
    	Tracer.entry(INDEX_ADVISOR_ID, classname,methodName, "");
    }
    
    public static final void traceExit(String classname, String methodName, String msg)
    {
    	Tracer.exit(INDEX_ADVISOR_ID, classname, methodName, msg);
    }
    
    public static final void traceExit(String classname, String methodName)
    {
    	Tracer.exit(INDEX_ADVISOR_ID, classname, methodName, "");
    }
    
    public static final void traceException(Throwable t, String classname, String methodName, String msg)
    {
    	Tracer.trace(INDEX_ADVISOR_ID, classname,methodName,msg);
    	Tracer.exception(INDEX_ADVISOR_ID, classname, methodName, t);
    }
    
    /**
     * Callers such as WIAXMLUtil check this before they build message strings, so the string
     * concatenation is skipped when tracing is off.
     */
    public static boolean isTraceEnabled(){
    	return Tracer.isEnabled();
    }
    
    /**
     * Always returns false, so a test such as isTraceEnabled() || isLogEnabled() depends on
     * tracing alone.
     */
    public static boolean isLogEnabled(){
    	return false;
    }

}
