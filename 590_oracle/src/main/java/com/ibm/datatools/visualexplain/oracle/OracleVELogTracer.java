package com.ibm.datatools.visualexplain.oracle;

/**
 * Static trace state shared by every caller in the JVM. Trace methods append only when
 * traceEnabled is true, and then need startTracing to have created traceData first.
 */
public class OracleVELogTracer {
	static StringBuffer traceData = null;
    static boolean traceEnabled = false;
    
    /**
     * Logs the exception to the plug-in log and, if tracing is
     * enabled, the exception details to the trace stream
     * @param ex The exception
     * @param className The class name
     * @param methodName The metohd name
     * @param msg The message
     */
    static public void exceptionLogTrace(Throwable ex, String className, String methodName, String msg)
    {
    	// Written to the plug-in log whether or not tracing is enabled.
    	OracleExplainPlugin.writeLog(ex);
    	if (!traceEnabled) {
    		return;
    	}
		traceData.append("Exception: " + ex.getMessage()+"\n");
		Throwable cause = ex.getCause();
    	if (cause != null) {
    		traceData.append("Cause: " + cause.getMessage()+"\n");
    	}
		StackTraceElement[] stackTrace = ex.getStackTrace();
		// At most the first 10 stack frames are traced.
		for (int i = 0; i < stackTrace.length && i < 10; i ++) {
			traceData.append( stackTrace[i].toString() + "\n");
		}
		traceData.append(ex.getStackTrace()[0].toString());
    	traceData.append(className+":"+methodName+":"+"\r\n");
    	traceData.append(msg);
    	traceData.append("\r\n");
    }
    
    /**
     * Logs the message to the trace stream
     * @param className The class name
     * @param methodName The method name
     * @param msg The message
     */
    static public void traceOnly(String className, String methodName, String msg)
    {
    	// className and methodName are ignored here; only msg is written.
    	if (!traceEnabled) {
    		return;
    	}
    	traceData.append(msg);
    	traceData.append("\r\n");
    }
    
    /**
     * Logs the warning messages
     * @param className The class  name
     * @param methodName The method name
     * @param msg The message
     */
    static public void warningOnly(String className, String methodName, String msg)
    {
    	if (!traceEnabled) {
    		return;
    	}
    	traceData.append(className + ":" + methodName +":  ");
    	traceData.append(msg);
    	traceData.append("\r\n");
    }
    
    /**
     * Logs the message during the entry to the method
     * @param className The class name
     * @param methodName The method name
     * @param msg The message
     */
    static public void entryTraceOnly(String className, String methodName, String msg)
    {
    	if (!traceEnabled) {
    		return;
    	}
    	traceData.append(className + ":" + methodName+":"+"Entry \r\n");
    	traceData.append(msg);
    	traceData.append("\r\n");
    }
    
    /**
     * Logs the message during the exit from the method
     * @param className The class name
     * @param methodName The method name
     * @param msg The message
     */
    static public void exitTraceOnly(String className, String methodName, String msg)
    {
    	if (!traceEnabled) {
    		return;
    	}
    	traceData.append(className + ":" + methodName+":"+"Exit \r\n");
    	traceData.append(msg);
    	traceData.append("\r\n");
    }
    
    public static void startTracing() {
		
		// The buffer is reused and emptied, so each run's trace holds only that run's text;
		// traceEnabled is left untouched.
		if (traceData == null) {
			traceData = new StringBuffer();
		}
		else if (traceData.length() > 0) {
			traceData.delete(0,traceData.length());
		}
		
	}
}
