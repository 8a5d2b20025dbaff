package com.ibm.datatools.dse.db2.zseries.ui;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class Activator extends AbstractUIPlugin {

    /**
     * The plugin ID.
     */
    public static final String PLUGIN_ID = "com.ibm.datatools.dse.db2.zseries.ui";

    //The shared instance.
    private static Activator plugin;
    
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Set only after super.start succeeds, so getDefault returns null until the bundle has
        // started.
        plugin = this;
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop so callers no longer reach a plugin that is shutting down.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     * 
     * @return
     *           The current plugin instance.
     */
    public static Activator getDefault() {
        // Null before start and after stop; log() dereferences this without a check.
        return plugin;
    }

    /**
     * Log the exception
     * 
     * @param e
     *           the exception
     */
	public static void log(Throwable e) {
		String message = e.getMessage();
		// Unwraps a reflective call failure so the log shows the real cause, and keeps the outer
		// message when the cause has none.
		if (e instanceof InvocationTargetException) {
			Throwable cause = e.getCause();
			if(cause != null) {
                e = cause;
                if (cause.getMessage() != null)
                    message = cause.getMessage();
            } 
		}
        // A CoreException already carries its own status, which is logged as is instead of a new
        // ERROR status.
        getDefault().getLog().log(
        		e instanceof CoreException ? ((CoreException) e).getStatus() : 
        		new Status(IStatus.ERROR, Activator.PLUGIN_ID, IStatus.OK, message, e));
	}

	/**
	 * Log the string message
	 * 
	 * @param msg
	 */
	public static void log(String msg) {
		// Wrapped in an Exception so the entry goes through the same status path and carries a
		// stack trace.
		log(new Exception(msg));
	}

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
