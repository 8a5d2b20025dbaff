/*
 * Eclipse UI plugin activator that keeps its one instance in a static field and owns the single
 * DnDClipboard that callers reach through getDnDClipboard. It also offers resource-string lookup,
 * debug tracing and error logging. getDefault returns null until the platform constructs the
 * plugin, so the static helpers need that construction first.
 */
package com.ibm.datatools.project.integration.ui;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class IIProjectUiPlugin extends AbstractUIPlugin {
	
	private static IIProjectUiPlugin plugin;
	public static final String PLUGIN_ID = "com.ibm.datatools.project.integration.ui";
	
	private DnDClipboard dndClipboard;
	
	public IIProjectUiPlugin() {
		plugin = this;		
		dndClipboard = new DnDClipboard();
	}
	
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
	
	public static IIProjectUiPlugin getDefault() {
		return plugin;
	}    
    
	/**
	 * Falls back to the key itself when there is no bundle or the key is missing, so a caller
	 * still gets a displayable string.
	 */
	public static String getResourceString(String key) {
        ResourceBundle bundle = Platform.getResourceBundle(getDefault().getBundle());
        try {
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }
	
	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/");  //$NON-NLS-1$
	}	
	
	
	public DnDClipboard getDnDClipboard() {
		return dndClipboard;
	}
	
	/**
	 * Three gates must pass: the plugin is debugging, the debug option reads "true", and a filter
	 * option exists. Console output then needs the filter to be "*" or to contain the caller's
	 * class name as a substring; for example, filter "a.B a.C" matches class a.B. The
	 * trace-manager copy depends only on its own "*" check.
	 */
	public void trace(String message) {
		if(!plugin.isDebugging()) {
			return;
		}
		
		if (!Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.project.integration.ui/debug")).booleanValue()) {   
			return;
		}
        
        // class and method name of the caller
        String className = new Throwable().getStackTrace()[1].getClassName();
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        // Nothing is traced when the filter option is absent.
        String filter = Platform.getDebugOption("com.ibm.datatools.project.integration.ui/debug/filter"); //$NON-NLS-1$
        if (filter == null) {
            return;
        }
        filter = filter.trim();
        
        if (filter.equals("*") ||  filter.indexOf(className) != -1) {  //$NON-NLS-1$
          System.out.println(className + "." + methodName + ": " + message);  //$NON-NLS-1$ //$NON-NLS-2$
        } 
		
		if (DbservicesPlugin.getTraceManager().isTraceable("*")) { //$NON-NLS-1$
            try {
                DbservicesPlugin.getTraceManager().fine(className + "." + methodName + ": " + message);  //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (Exception loggingException) {
                // not much to recover need to continue like this has never happened
            }
        }
	}
	
	/**
	 * A null message takes the throwable's message, so the throwable must then be non-null. The
	 * entry is logged as ERROR with showDialog false.
	 */
	public void log(String message, final Throwable throwable) {
		if(message == null) {
			message = throwable.getMessage();
		}
		log(message, IStatus.ERROR, throwable, false);
	}	
	
	public void log(String message, int severity, final Throwable throwable, boolean showDialog) {
		final IStatus status = new Status(severity, PLUGIN_ID, 0, message, throwable);
		try {
			plugin.getLog().log(status);
		} catch (Exception e) {
			// we shouldn't fail just because the log fails.
		}
	}	
}
