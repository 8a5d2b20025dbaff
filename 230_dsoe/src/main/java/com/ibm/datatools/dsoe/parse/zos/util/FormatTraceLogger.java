/*
 * Routes formatter trace output to Tracer, tagged with SQL_FORMATTER_ID. Each method is a direct
 * forwarder. Entry and exit go to Tracer.entry and Tracer.exit. Info, warning and error messages
 * all use Tracer.trace with no level distinction, and each log method matches its trace
 * counterpart. No method checks whether tracing is enabled, so callers such as DDLParser test
 * FormatConst.isTraceEnabled() first.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class FormatTraceLogger
{
    
    /**
     * Passed as the first argument to every Tracer call so output is attributed to the formatter
     * component.
     */
    public static final int SQL_FORMATTER_ID = 2;
    
    public static final void logEntry(String className, String methodName, String msg) 
    {

            Tracer.entry(SQL_FORMATTER_ID, className, methodName, msg);
           
        
    }
    
    public static final void logExit(String className, String methodName, String msg) 
    {
            Tracer.exit(SQL_FORMATTER_ID, className, methodName, msg);
        
    }
    
    public static final void logInfo(String className, String methodName, String msg) 
    {
        
            Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
        
    }
    
    public static final void logWarning(String className, String methodName, String msg) 
    {
        
            Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
        
    }
    
    public static final void logError(String className, String methodName, String msg) 
    {
       
            Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
        
    }
    
    /**
     * The message is traced before the Throwable, so the text precedes the exception details in
     * the output.
     */
    public static final void logException(Throwable ex,String className, String methodName, String msg) 
    {
       
            Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
            Tracer.exception(SQL_FORMATTER_ID, className, methodName, ex);
        
    }
    
    public static final void traceInfo(String className, String methodName, String msg) 
    {
        Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
    }
    
    public static final void traceEntry(String className, String methodName, String msg) 
    {
        Tracer.entry(SQL_FORMATTER_ID, className, methodName, msg);
    }
    
    public static final void traceExit(String className, String methodName, String msg) 
    {
        Tracer.exit(SQL_FORMATTER_ID, className, methodName, msg);
    }
    
    public static final void traceException(Throwable ex,String className, String methodName, String msg) 
    {
        Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
        Tracer.exception(SQL_FORMATTER_ID, className, methodName, ex);
    }
}
