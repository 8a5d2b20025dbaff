/*
 * Writes error entries to the ER plugin's log, recording a caught throwable with the class name of
 * the object passed as context.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.diagram.er.ERPlugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Logger {
	
	private static final String PLUGIN_ID = "com.ibm.datatools.diagram.er";
	/**
	 * Looked up once, when the class is initialised, so ERPlugin.getDefault() must already return
	 * the plugin by then.
	 */
	private static final ILog logger = ERPlugin.getDefault().getLog();
	
    public static void log(Object context, Throwable ex)
    {
        // The ERROR severity is reused as the status code; a null context yields the message
        // "Detected in Class : null".
        logger.log(new Status(
                IStatus.ERROR, 
                PLUGIN_ID, 
                IStatus.ERROR, 
                new StringBuffer()
             	  	.append("Detected in Class : ")
             	  	.append(context != null? context.getClass().getName():null)
             	  	.toString(), 
              	ex));
    }
}
